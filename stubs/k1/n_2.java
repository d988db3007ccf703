// Stand-in for the consent SDK's status request, with no server: the stored status stays, the
// stand-in's own page becomes the available form, and the listener is handed a form holding it.
package k1;

import android.app.Activity;

import g3.c_2;

import h.p2_2;

import m2.d_2;
import m2.g0_2;
import m2.j_2;
import m2.k_2;
import m2.l;
import m2.m_2;

public final class n_2 implements Runnable {
    public static final String BASE_URL = "https://consent.invalid/";
    public static final String PAGE = "<html><body><p>This app shows ads. Do you consent?</p>"
            + "<a href=\"" + m_2.CLOSE + "\">Consent</a></body></html>";

    public final Activity activity;
    public final c_2 listener;

    // With no server the request can't fail, so the failure listener is never told.
    public n_2(b1.k_2 executor, Activity activity, g3.a parameters, c_2 listener, a1.c_2 failure) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        d_2 consent = d_2.a(activity);
        l page = new l(BASE_URL, PAGE);
        ((k_2) consent.e.d()).b.set(page);
        j_2 form = (j_2) ((g0_2) new p2_2(consent, page).e).d();
        form.g = form.e.d();
        form.g.setWebViewClient(new m_2(form.g));
        form.g.loadDataWithBaseURL(page.a, page.b, "text/html", "UTF-8", null);
        listener.a(form);
    }
}
