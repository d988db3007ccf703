// Stand-in for the ads SDK's start: makes its state and tells the listener at once.
package m2;

import android.content.Context;

import app.welrolin.ui.InitListener;

public final class x_2 {
    public static void F(Context context, InitListener listener) {
        s1.h1_2.c();
        // Runs at once on the caller's thread, while the SDK tells the listener later.
        listener.onInitializationComplete();
    }
}
