// Stand-in for the ads SDK's loaded interstitial: c is its binder.
package j2;

import s1.y_2;

public final class x0_2 extends u1.a {
    public final y_2 c;

    public x0_2(y_2 c) {
        this.c = c;
    }
}
