// Stand-in for the PDF library's Paragraph the app calls under this name, delegating to OpenPDF.
package e.h.b;

import com.lowagie.text.Paragraph;

public class g0 extends Paragraph {
    public g0(String text) {
        super(text);
    }
}
