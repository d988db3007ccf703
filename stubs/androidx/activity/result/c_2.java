// Stand-in for the consent SDK's form factory: e its component, f the page it builds from.
package androidx.activity.result;

import m2.d_2;
import m2.l;

public final class c_2 {
    public final d_2 e;
    public l f;

    public c_2(d_2 e) {
        this.e = e;
    }
}
