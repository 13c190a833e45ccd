// Stand-in for the PDF library's FontFactory the app calls under this name, delegating to OpenPDF.
package e.h.b;

import com.lowagie.text.FontFactory;

public class o {
    public static n a(String name, float size) {
        return new n(FontFactory.getFont(name, size));
    }
}
