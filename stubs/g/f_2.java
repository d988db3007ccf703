// Stand-in with two roles: the ads SDK's ad request builder and Material's path listener, whose e
// holds the shadow holder (shape.g_2).
package g;

public final class f_2 {
    public Object e;

    public f_2(int kind) {
    }
}
