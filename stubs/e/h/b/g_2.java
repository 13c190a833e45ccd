// Stand-in for the PDF library's Chunk the app calls under this name, delegating to OpenPDF.
package e.h.b;

import com.lowagie.text.Chunk;

public class g_2 extends Chunk {
    public g_2(String text, n font) {
        super(text, font.synced());
    }

    /** Makes the text a link to url. */
    public void g(String url) {
        setAnchor(url);
    }
}
