// Stand-in for the consent SDK's web view maker for one form; a is the activity the form shows over.
package m2;

import android.app.Activity;

public final class o_2 {
    public final j_2 form;
    public Activity a;

    public o_2(j_2 form) {
        this.form = form;
    }

    public final n_2 d() {
        return new n_2(form);
    }
}
