// Stand-in for the PDF library's table cell (PdfPCell) the app calls under this name, delegating to OpenPDF.
package e.h.b.w0;

import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import e.h.b.e_2;

public class a2 extends PdfPCell {
    /** Holds the horizontal alignment in g. */
    public static class Column {
        public int g;
    }

    /** Background colour, border sides, border colour and text layout; applied when the cell is added. */
    public e_2 u, C;
    public int v;
    public final Column H = new Column();

    public a2(Phrase phrase) {
        super(phrase);
        v = getBorder();
        H.g = getHorizontalAlignment();
    }

    public a2(PdfPTable table) {
        super(table);
        v = getBorder();
        H.g = getHorizontalAlignment();
    }

    /**
     * Values set through u, C, v and H.g reach OpenPDF only here, so a cell added any other way
     * keeps its constructor values.
     */
    PdfPCell synced() {
        setBackgroundColor(u);
        setBorderColor(C);
        setBorder(v);
        setHorizontalAlignment(H.g);
        return this;
    }

    public void P(int colspan) {
        setColspan(colspan);
    }

    public void Q(int alignment) {
        H.g = alignment;
    }

    public void R(float padding) {
        setPadding(padding);
    }

    public void S(int runDirection) {
        setRunDirection(runDirection);
    }

    public void y(float width) {
        setBorderWidth(width);
    }

    public void z(float width) {
        setBorderWidthBottom(width);
    }

    public void B(float width) {
        setBorderWidthRight(width);
    }

    public void C(float width) {
        setBorderWidthTop(width);
    }
}
