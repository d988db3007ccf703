/*
 * Dispatches touches by action code to share, mail or save handlers. The host is cast to Set or
 * Add inside each handler, so an activity of the wrong kind throws ClassCastException on its first
 * touch. The save handler reads Add.layoutMode, which ButtonTouchListener sets to 0 or 1 before
 * starting Add, to pick the table, and skips the insert when findContact already finds the name.
 */
package app.welrolin.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.welrolin.Add;
import com.valrolio.welrolin.R;
import com.valrolio.welrolin.Set;

import h.p2_2;

import java.util.ArrayList;

import m2.s_2;

// Actions 0 and 1 serve the Set screen, any other action the Add screen.
public final class ShareTouchListener implements View.OnTouchListener {

    public final int action;
    public final Activity host;

    public ShareTouchListener(Activity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (action) {
        case 0:
            return this.onShareTouch(event);
        case 1:
            return this.onMailTouch(event);
        default:
            return this.onAddTouch(event);
        }
    }
    /**
     * Builds a plain-text share of a store link made from the host's package name and opens a
     * chooser titled by builder.c. The p2_2 builder is read through casts: b as the Intent, a as
     * the Context that starts the chooser, d, e and f as recipient lists, and g as stream URIs.
     */
    public final boolean onShareTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((Set)host).shareLayout.setBackgroundResource(R.drawable.sharek);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((Set)host).shareLayout.setBackgroundResource(R.drawable.share);
            p2_2 builder = new p2_2(((Set)host), 1);
            Intent intent = (Intent) builder.b;
            intent.setType("text/plain");
            builder.c = "Chooser title";
            intent.putExtra(
                    "android.intent.extra.TEXT",
                    (CharSequence) ("http://play.google.com/store/apps/details?id=" + ((Set)host).getPackageName()));
            Context context = (Context) builder.a;
            ArrayList to = (ArrayList) builder.d;
            // Each non-null recipient list is copied into its extra through builder.a and then set
            // to null on the builder.
            if (to != null) {
                builder.a("android.intent.extra.EMAIL", to);
                builder.d = null;
            }
            ArrayList cc = (ArrayList) builder.e;
            if (cc != null) {
                builder.a("android.intent.extra.CC", cc);
                builder.e = null;
            }
            ArrayList bcc = (ArrayList) builder.f;
            if (bcc != null) {
                builder.a("android.intent.extra.BCC", bcc);
                builder.f = null;
            }
            // Attach any streams to the intent and grant read access through its clip data.
            ArrayList streams = (ArrayList) builder.g;
            // The action follows the stream count. Null or empty gives SEND with no stream extra
            // or clip data, one gives SEND with EXTRA_STREAM, and two or more give SEND_MULTIPLE
            // with the whole list.
            boolean hasStreams = true;
            if (streams == null || streams.size() <= 1) {
                intent.setAction("android.intent.action.SEND");
                if (streams == null || streams.isEmpty()) {
                    intent.removeExtra("android.intent.extra.STREAM");
                    intent.setClipData(null);
                    // Clearing the read grant keeps a text-only share from carrying one.
                    intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    hasStreams = false;
                } else {
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) streams.get(0));
                }
            } else {
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
            }
            if (hasStreams) {
                CharSequence text = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                String htmlText = intent.getStringExtra("android.intent.extra.HTML_TEXT");
                // The first clip item carries the text, HTML text and first URI; each further URI
                // gets its own item. Example: three URIs give one combined item plus two URI
                // items, all covered by the read grant added below.
                ClipData clipData = new ClipData(null, new String[] { intent.getType() },
                        new ClipData.Item(text, htmlText, null, (Uri) streams.get(0)));
                int size = streams.size();
                for (int index = 1; index < size; index++) {
                    Uri uri = (Uri) streams.get(index);
                    clipData.addItem(new ClipData.Item(uri));
                }
                intent.setClipData(clipData);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(Intent.createChooser(intent, (CharSequence) builder.c));

        }
        return true;
    }

    /**
     * Opens a chooser of apps that handle a SENDTO mailto intent with a fixed subject and empty
     * body; the address travels in the URI, not in an extra.
     */
    public final boolean onMailTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((Set)host).mailLayout.setBackgroundResource(R.drawable.mailk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((Set)host).mailLayout.setBackgroundResource(R.drawable.mail);
            Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "postmaster@mail.example", null));
            emailIntent.putExtra("android.intent.extra.SUBJECT", "Welrolin:");
            emailIntent.putExtra("android.intent.extra.TEXT", "");
            ((Set)host).startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }
        return true;
    }

    /**
     * On ACTION_UP saves the entered name and content into the table chosen by Add.layoutMode: 0
     * for the gsm table, 1 for the code table. Example: with layoutMode 0 and a name already in
     * the gsm table, findContact returns a row, nothing is inserted and the Add screen stays open.
     * A new name is inserted and the screen finishes.
     */
    public final boolean onAddTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Values other than 0 and 1 show no pressed state and save nothing.
            switch (Add.layoutMode) {
                case 0:
                    ((Add)host).addLayout.setBackgroundResource(R.drawable.stcoaddk);
                    break;
                case 1:
                    ((Add)host).addLayout.setBackgroundResource(R.drawable.stcodeaddk);
                    break;
                default:
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (Add.layoutMode) {
            case 0:
                ((Add)host).addLayout.setBackgroundResource(R.drawable.stcoadd);
                ((Add)host).dbHelper.database = ((Add)host).dbHelper.dbHelper.getWritableDatabase();
                ((Add)host).pendingContact = new s_2();
                ((Add)host).key = ((Add)host).nameEdit.getText().toString();
                String gsmNumber = ((Add)host).contentEdit.getText().toString();
                ((Add)host).pendingContact.b = ((Add)host).key;
                ((Add)host).pendingContact.c = gsmNumber;
                // The duplicate check is on the name alone and uses LIKE, so a name differing only
                // in ASCII case also counts as present.
                if (((Add)host).dbHelper.findContact(((Add)host).pendingContact.b, 0) != null) {
                    return true;
                }
                ((Add)host).dbHelper.insertContact(((Add)host).pendingContact, 0);
                ((Add)host).finish();
                return true;
            case 1:
                ((Add)host).addLayout.setBackgroundResource(R.drawable.stcodeadd);
                ((Add)host).dbHelper.database = ((Add)host).dbHelper.dbHelper.getWritableDatabase();
                ((Add)host).pendingContact = new s_2();
                ((Add)host).key = ((Add)host).nameEdit.getText().toString();
                String codeNumber = ((Add)host).contentEdit.getText().toString();
                ((Add)host).pendingContact.b = ((Add)host).key;
                ((Add)host).pendingContact.c = codeNumber;
                if (((Add)host).dbHelper.findContact(((Add)host).pendingContact.b, 1) != null) {
                    return true;
                }
                ((Add)host).dbHelper.insertContact(((Add)host).pendingContact, 1);
                ((Add)host).finish();
                return true;
            default:
                return true;
            }
        }
        return true;
    }

}
