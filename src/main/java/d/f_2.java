/*
 * One runnable type carries three posted jobs, picked by number, and each reads its own kind of
 * target. One is a form's load timeout; the other two load a banner, add it to an activity's
 * container and store it on that activity.
 */
package d;

import android.app.Activity;
import android.widget.FrameLayout;

import com.valrolio.welrolin.Add;
import com.valrolio.welrolin.WelroLin;

import m2.i_2;
import m2.j_2;
import m2.k0_2;

import n1.h_2;

// Posted work by number: 11 the consent form's timeout, 16 Add's banner, 17 WelroLin's banner.
public final class f_2 implements Runnable {
    public final int action;
    public final Object target;

    public f_2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
        case 11:
            // A form whose page has not finished by now still holds its load listener.
            i_2 listener = (i_2) ((j_2) target).i.getAndSet(null);
            if (listener != null) {
                listener.b(new k0_2("Web view timed out.", 4));
            }
            break;
        case 16:
            Add add = (Add) target;
            add.adManager = loadBanner(add, add.adContainer);
            break;
        case 17:
            WelroLin welroLin = (WelroLin) target;
            welroLin.adController = loadBanner(welroLin, welroLin.adContainer);
            break;
        }
    }

    /**
     * The banner joins the container before its request goes out, and it is returned so the caller
     * can keep it for lifecycle calls.
     */
    public static h_2 loadBanner(Activity activity, FrameLayout container) {
        h_2 banner = new h_2(activity);
        container.addView(banner);
        banner.b(new n1.f_2(new g.f_2(11)));
        return banner;
    }
}
