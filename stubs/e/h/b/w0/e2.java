// Stand-in for the PDF library's table (PdfPTable) the app calls under this name, delegating to OpenPDF.
package e.h.b.w0;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;
import e.h.b.q;

public class e2 extends PdfPTable {
    public e2(int columns) {
        super(columns);
    }

    public void a(a2 cell) {
        addCell(cell.synced());
    }

    /** Adds a cell holding the image; null adds an empty cell. */
    public void b(q image) {
        addCell(image == null ? null : image.image);
    }

    public void J(int alignment) {
        setHorizontalAlignment(alignment);
    }

    public void K(float spacing) {
        setSpacingAfter(spacing);
    }

    public void M(float percent) {
        setWidthPercentage(percent);
    }

    public void N(float[] widths) throws DocumentException {
        setWidths(widths);
    }
}
