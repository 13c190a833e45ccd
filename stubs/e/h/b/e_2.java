// Stand-in for the PDF library's colour constants (BaseColor) the app calls under these names, delegating to OpenPDF (java.awt.Color).
package e.h.b;

public class e_2 extends java.awt.Color {
    public static final e_2 b = new e_2(192, 192, 192), c = new e_2(128, 128, 128), d = new e_2(0, 0, 0),
            e_4 = new e_2(255, 0, 0), f = new e_2(255, 175, 175), g = new e_2(0, 255, 0);

    public e_2(int r, int g, int b) {
        super(r, g, b);
    }
}
