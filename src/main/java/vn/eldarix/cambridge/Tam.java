/*
 * Static holder that MainActivity reads in onCreate: ma is a word to prefill, and pressButton
 * requests an immediate Cambridge lookup.
 */
package vn.eldarix.cambridge;

public class Tam {
    static String ma;
    static boolean pressButton;

    public static boolean isPressButton() {
        return pressButton;
    }

    public static void setPressButton(boolean pressButton) {
        Tam.pressButton = pressButton;
    }

    public static String getMa() {
        return ma;
    }

    public static void setMa(String ma) {
        Tam.ma = ma;
    }
}
