// Stand-in for the ads SDK's log.
package j2;

import android.util.Log;

public final class y2_2 {
    public static void d(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void g(Throwable e) {
        Log.w("Ads", "Remote call failed.", e);
    }
}
