// Stand-in for the ads SDK's request configuration (a and b its child and under-age tags, -1 unset).
package n1;

import java.util.List;

public final class n_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List d;

    public n_2(int a, int b, String c, List d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
