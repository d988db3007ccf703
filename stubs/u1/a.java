// Stand-in for the ads SDK's interstitial ad; a plain stand-in with no network.
package u1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a {
    // Loads on the main thread: an empty ad unit id fails, any other gives an ad at once.
    public static void a(Context context, final String adUnitId, n1.f_2 request, final i2.f_2 callback) {
        // The context and request are ignored here, while the SDK's load uses both to fetch its
        // ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.h(new n1.k_2(1, "Invalid ad unit id."));
            } else {
                callback.i(new j2.x0_2(new s1.y_2()));
            }
        });
    }
}
