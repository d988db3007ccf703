// Stand-in for the consent SDK's web view of a form (b).
package m2;

import android.webkit.WebView;

import org.json.JSONObject;

public final class n_2 extends WebView {
    public final j_2 b;

    public n_2(j_2 form) {
        super(form.a);
        this.b = form;
    }

    // Posts a message with its arguments to the page.
    public final void a(String name, String args) {
        evaluateJavascript("window.postMessage({name: " + JSONObject.quote(name) + ", args: "
                + JSONObject.quote(args) + "}, '*')", null);
    }
}
