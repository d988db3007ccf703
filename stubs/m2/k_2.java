// Stand-in for the consent SDK's form loader: a gives a form factory, b holds the available page.
package m2;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {
    public final g0_2 a;
    public final AtomicReference b = new AtomicReference();

    public k_2(final d_2 consent) {
        this.a = () -> new androidx.activity.result.c_2(consent);
    }
}
