// Stand-in for the ads SDK's state, one instance for the app: lock b, service c (none here) and
// request configuration f.
package s1;

import java.util.ArrayList;

import n1.n_2;

public final class h1_2 {
    private static h1_2 instance;

    public final Object b = new Object();
    public m0_2 c;
    public n_2 f = new n_2(-1, -1, null, new ArrayList());

    public static synchronized h1_2 c() {
        if (instance == null) {
            instance = new h1_2();
        }
        return instance;
    }
}
