// Stand-in for the consent SDK's web view client: a finished page hands the form to its load
// listener; going to the close address closes the form and stores consent as obtained (3).
package m2;

import android.app.Application;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class m_2 extends WebViewClient {
    public static final String CLOSE = "consent://close";

    public final n_2 webView;

    public m_2(n_2 webView) {
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        i_2 listener = (i_2) webView.b.i.getAndSet(null);
        if (listener != null) {
            listener.a(webView.b);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(CLOSE)) {
            return false;
        }
        j_2 form = webView.b;
        if (form.f != null) {
            form.f.dismiss();
        }
        Application.ActivityLifecycleCallbacks callbacks = (h_2) form.k.getAndSet(null);
        if (callbacks != null) {
            form.a.unregisterActivityLifecycleCallbacks(callbacks);
        }
        d_2.a(form.a).b.edit().putInt("consent_status", 3).commit();
        g3.b listener = (g3.b) form.j.getAndSet(null);
        if (listener != null) {
            listener.loadConsentForm();
        }
        return true;
    }
}
