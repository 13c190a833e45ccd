// Stand-in for the PDF library's FontSelector the app calls under this name, delegating to OpenPDF.
package e.h.b.w0;

import com.lowagie.text.pdf.FontSelector;
import e.h.b.h0;
import e.h.b.n;

import java.util.ArrayList;
import java.util.List;

public class s {
    private final List<n> fonts = new ArrayList<>();

    public void a(n font) {
        fonts.add(font);
    }

    /** Splits text into chunks, each in the first added font that has its characters. */
    public h0 d(String text) {
        FontSelector selector = new FontSelector();
        for (n font : fonts) selector.addFont(font.synced());
        return new h0(selector.process(text));
    }
}
