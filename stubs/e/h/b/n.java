// Stand-in for the PDF library's Font the app calls under this name, delegating to OpenPDF.
package e.h.b;

import com.lowagie.text.Font;

public class n extends Font {
    /** The colour; read when the font is used. */
    public e_2 s;

    /** family: 1 Courier, 2 Helvetica, 3 Times, 4 Symbol, 5 ZapfDingbats. */
    public n(int family, float size, int style, e_2 color) {
        super(family - 1, size, style, color);
        s = color;
    }

    n(Font font) {
        super(font);
    }

    /**
     * Copies s onto the font, so a colour put in s shows only once this runs.
     */
    public Font synced() {
        setColor(s);
        return this;
    }
}
