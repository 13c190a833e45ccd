// Stand-in for the PDF library's CFF font parts the app calls under these names; OpenPDF's own (CFFFont.UInt8Item) is not public.
package e.h.b.w0;

public class f_2 {
    /** One unsigned byte of a font subset. */
    public static class p {
        public final char value;

        public p(char value) {
            this.value = value;
        }
    }
}
