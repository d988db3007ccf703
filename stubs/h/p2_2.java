// Stand-in with two roles: AndroidX's ShareCompat intent builder (a context, b intent, c chooser
// title, d/e/f/g the to, cc, bcc and stream lists) and the consent SDK's form factory (e gives the form).
package h;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import m2.d_2;
import m2.g0_2;
import m2.j_2;
import m2.l;

public final class p2_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public p2_2(Context context, int kind) {
        this.a = context;
        // ShareCompat's builder also puts the calling package into its intent; here the intent is
        // a bare send intent.
        this.b = new Intent(Intent.ACTION_SEND);
    }

    public p2_2(final d_2 consent, final l page) {
        this.a = consent;
        this.b = page;
        this.e = (g0_2) () -> new j_2(consent.c, page);
    }

    // Adds the list's entries after those the intent's extra already holds.
    public final void a(String extra, ArrayList list) {
        Intent intent = (Intent) b;
        String[] old = intent.getStringArrayExtra(extra);
        ArrayList all = new ArrayList();
        if (old != null) {
            all.addAll(Arrays.asList(old));
        }
        all.addAll(list);
        intent.putExtra(extra, (String[]) all.toArray(new String[0]));
    }
}
