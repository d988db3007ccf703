// Stand-in for the consent SDK's listener told when a form fails to load; it reports the error.
package a1;

import m2.k0_2;

public final class c_2 {
    public final void a(k0_2 error) {
        error.a();
    }
}
