// Stand-in for the PDF library's Phrase the app calls under this name, delegating to OpenPDF.
package e.h.b;

import com.lowagie.text.Phrase;

public class h0 extends Phrase {
    public h0(float leading) {
        super(leading);
    }

    public h0(Phrase phrase) {
        super(phrase);
    }
}
