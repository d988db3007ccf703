/*
 * A plain holder with public, unchecked fields.
 */
package m2;

// A saved row of TabGsm or TabCode: its ID, name and number.
public final class s_2 {
    public String a;
    public String b;
    public String c;

    public s_2() {
    }

    /**
     * Leaves a null.
     */
    public s_2(String name, String number) {
        this.b = name;
        this.c = number;
    }
}
