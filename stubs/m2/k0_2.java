// Stand-in for the consent SDK's error: a() reports its message in the log.
package m2;

import android.util.Log;

public final class k0_2 {
    public final String b;
    public final int c;

    public k0_2(String message, int code) {
        this.b = message;
        this.c = code;
    }

    public final void a() {
        Log.w("Consent", b);
    }
}
