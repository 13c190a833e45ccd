// Stand-in for the PDF library's PdfWriter the app calls under this name, delegating to OpenPDF.
package e.h.b.w0;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

public class d3 {
    public static PdfWriter L(Document document, OutputStream out) throws DocumentException {
        return PdfWriter.getInstance(document, out);
    }
}
