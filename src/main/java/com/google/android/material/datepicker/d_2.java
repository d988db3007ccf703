/*
 * Routes a click by the number fixed at construction; only 4 acts, casting the owner to Set and
 * opening a view intent for that activity's store page.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrolio.welrolin.Set;

// Click actions by number; 4 is the tap on Set's version text, which opens the app's store page.
public final class d_2 implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public d_2(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
        case 4:
            // For 4 the owner must be a Set, or the cast throws.
            Set set = (Set) owner;
            set.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + set.getPackageName())));
            break;
        }
    }
}
