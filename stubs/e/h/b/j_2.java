// Stand-in for the PDF library's Document the app calls under this name, delegating to OpenPDF.
package e.h.b;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;

public class j_2 extends Document {
    public void b() {
        open();
    }

    public boolean a(Element element) throws DocumentException {
        return add(element);
    }
}
