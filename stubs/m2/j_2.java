// Stand-in for the consent SDK's form: a the application, b and e its web view maker (b.a the
// activity it shows over), d its page, f its dialog, g its web view, h whether it was shown, i its
// load listener until the page finishes, j its close listener, k its lifecycle callbacks.
package m2;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    public final Application a;
    public final o_2 b;
    public final l d;
    public final o_2 e;
    public Dialog f;
    public n_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference i = new AtomicReference();
    public final AtomicReference j = new AtomicReference();
    public final AtomicReference k = new AtomicReference();

    public j_2(Application a, l d) {
        this.a = a;
        this.d = d;
        this.b = new o_2(this);
        this.e = this.b;
    }
}
