// Stand-in for the ads SDK's interstitial binder: G keeps the close callback, g shows the ad and
// closes it at once.
package s1;

import android.os.RemoteException;

public final class y_2 {
    public m_2 a;

    public final void G(m_2 callback) throws RemoteException {
        this.a = callback;
    }

    public final void g(h2.b_2 activity) throws RemoteException {
        if (a == null) {
            return;
        }
        if (activity == null || activity.a == null) {
            a.a.C();
            return;
        }
        // Both callbacks run at once with nothing put on screen, unlike a real interstitial, which
        // stays until closed.
        a.a.D();
        a.a.B();
    }
}
