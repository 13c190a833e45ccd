// Stand-in for the PDF library's Image the app calls under this name, delegating to OpenPDF.
package e.h.b;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;

public class q {
    public final Image image;

    q(Image image) {
        this.image = image;
    }

    /** Reads encoded image bytes (PNG, JPEG, GIF, BMP...). */
    public static q N(byte[] bytes) throws BadElementException, IOException {
        return new q(Image.getInstance(bytes));
    }

    /** Scales to fit in width x height, keeping the aspect ratio. */
    public void T(float width, float height) {
        image.scaleToFit(width, height);
    }

    public void V(int alignment) {
        image.setAlignment(alignment);
    }
}
