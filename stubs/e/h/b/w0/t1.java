// Stand-in for the PDF library's PdfName the app calls under this name, delegating to OpenPDF.
package e.h.b.w0;

import com.lowagie.text.pdf.PdfName;

public class t1 extends PdfName {
    public t1(String name, boolean lengthCheck) {
        super(name, lengthCheck);
    }
}
