/*
 * Runs one of ten touch handlers for the main screen and its dialogs, chosen by the action code
 * given when the listener is built. Handlers set a pressed drawable on ACTION_DOWN and do their
 * work on ACTION_UP. Every event returns true, so the view keeps the gesture through to ACTION_UP.
 * All state lives in fields of the owning WelroLin activity: the selected row, contactMode,
 * autoCall, the add and delete dialogs and the shared preferences. Dialog buttons need their
 * dialog to exist first: actions 5 and 6 dismiss the addDialog that onAddTouch creates, and
 * actions 3 and 4 dismiss the deleteDialog that ContactLongClickListener creates.
 */
package app.welrolin.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.valrolio.welrolin.Add;
import com.valrolio.welrolin.WelroLin;
import com.valrolio.welrolin.R;
import com.valrolio.welrolin.Set;

import j2.x0_2;
import j2.y2_2;

import m2.s_2;

import s1.y_2;

// One listener class for all main screen buttons; action selects the button.
public final class ButtonTouchListener implements View.OnTouchListener {

    /**
     * Selects the handler: 0 mode toggle, 1 auto-call, 2 settings, 3 delete confirm, 4 delete
     * cancel, 5 add contact, 6 add code, 7 import, 8 call; any other value opens the add dialog.
     */
    public final int action;
    /**
     * The activity whose fields every handler reads and writes; this listener keeps no state
     * beyond action and owner.
     */
    public final WelroLin owner;

    public ButtonTouchListener(WelroLin owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (action) {
        case 0:
            return this.onModeTouch(event);
        case 1:
            return this.onAutoCallTouch(event);
        case 2:
            return this.onSettingsTouch(event);
        case 3:
            return this.onDeleteConfirmTouch(event);
        case 4:
            return this.onDeleteCancelTouch(event);
        case 5:
            return this.onAddContactTouch(event);
        case 6:
            return this.onAddCodeTouch(event);
        case 7:
            return this.onImportTouch(event);
        case 8:
            return this.onCallTouch(event);
        default:
            return this.onAddTouch(event);
        }
    }
    /**
     * Builds a new add dialog on each tap and stores it in owner.addDialog, replacing any earlier
     * one. Its two buttons get actions 5 and 6, which start the Add screen and dismiss this
     * dialog. The screen is locked to portrait before the dialog is shown.
     */
    public final boolean onAddTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.layadd.setBackgroundResource(R.drawable.addk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.layadd.setBackgroundResource(R.drawable.add);
            owner.addDialog = new Dialog(owner.activity);
            owner.addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            owner.addDialog.setContentView(R.layout.codeset);
            owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            dim.setAlpha(130);
            owner.addDialog.getWindow().setBackgroundDrawable(dim);
            owner.laysetcon = (RelativeLayout) owner.addDialog.findViewById(R.id.laysetcon);
            owner.laysetcode = (RelativeLayout) owner.addDialog.findViewById(R.id.laysetcode);
            owner.laysetcon.setOnTouchListener(new ButtonTouchListener(owner, 5));
            owner.laysetcode.setOnTouchListener(new ButtonTouchListener(owner, 6));
            owner.addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            owner.addDialog.show();
        }
        // Returning true for ACTION_DOWN is what lets ACTION_UP reach this listener; other event
        // types change nothing here.
        return true;
    }

    /**
     * Toggles auto-call only when the number text equals displayNumber, which holds right after a
     * list row is tapped. Example: after tapping a row with number 555, txtcon shows 555, so a tap
     * turns autoCall on and commits blexct true, 555 under strconcode and strshcode, and the row's
     * name under strshname.
     */
    public final boolean onAutoCallTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!owner.autoCall) {
                owner.layexct.setBackgroundResource(R.drawable.exctk);
            } else {
                owner.layexct.setBackgroundResource(R.drawable.exct);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.autoCall) {
                // Turning off also sets both texts to "...", so later taps change no state until a
                // row is tapped again and txtcon once more matches displayNumber.
                if (owner.txtcon.getText().toString().equals(owner.displayNumber)) {
                    owner.layexct.setBackgroundResource(R.drawable.exctk);
                    owner.laystate.setBackgroundResource(0);
                    owner.txtname.setTextColor(Color.parseColor("#B6B6B6"));
                    owner.autoCall = false;
                    // All keys share one preferences file. commit writes synchronously, so the
                    // flag is stored before the texts change.
                    owner.autocall = owner.activity.getSharedPreferences("com.valrolio.welrolin", Context.MODE_PRIVATE);
                    owner.prefsEditor = owner.autocall.edit();
                    owner.prefsEditor.putBoolean("blexct", owner.autoCall);
                    owner.prefsEditor.commit();
                    owner.txtname.setText("...");
                    owner.txtcon.setText("...");
                }
            } else if (owner.txtcon.getText().toString().equals(owner.displayNumber)) {
                owner.layexct.setBackgroundResource(R.drawable.exct);
                owner.laystate.setBackgroundResource(R.drawable.exct);
                owner.txtname.setTextColor(Color.parseColor("#0A9AA0"));
                owner.autoCall = true;
                owner.autocall = owner.activity.getSharedPreferences("com.valrolio.welrolin", Context.MODE_PRIVATE);
                owner.prefsEditor = owner.autocall.edit();
                owner.prefsEditor.putBoolean("blexct", owner.autoCall);
                owner.prefsEditor.commit();
                // strconcode takes the shown text, which equals displayNumber on this path, so
                // strconcode and strshcode always receive the same value here.
                String str = owner.txtcon.getText().toString();
                owner.prevCode = owner.activity.getSharedPreferences("com.valrolio.welrolin", Context.MODE_PRIVATE);
                owner.prefsEditor = owner.prevCode.edit();
                owner.prefsEditor.putString("strconcode", str);
                owner.prefsEditor.commit();
                str = owner.displayName;
                owner.prevName = owner.activity.getSharedPreferences("com.valrolio.welrolin", Context.MODE_PRIVATE);
                owner.prefsEditor = owner.prevName.edit();
                owner.prefsEditor.putString("strshname", str);
                owner.prefsEditor.commit();
                str = owner.displayNumber;
                owner.prevNumber = owner.activity.getSharedPreferences("com.valrolio.welrolin", Context.MODE_PRIVATE);
                owner.prefsEditor = owner.prevNumber.edit();
                owner.prefsEditor.putString("strshcode", str);
                owner.prefsEditor.commit();
            }
        }
        return true;
    }

    /**
     * Opens the Set screen with request code 0, the same code the Add screens are started with.
     */
    public final boolean onSettingsTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.layset.setBackgroundResource(R.drawable.abbk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.layset.setBackgroundResource(R.drawable.abb);
            owner.startActivityForResult(new Intent(owner.activity, Set.class), 0);
        }
        return true;
    }

    /**
     * Deletes the row chosen by the long press. selectedId holds its "Id:" value, which becomes the
     * row ID. contactMode true targets table 0, false table 1.
     */
    public final boolean onDeleteConfirmTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.layvdyes.setBackgroundResource(R.drawable.vldk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.layvdyes.setBackgroundResource(R.drawable.vld);
            // deleteContact works on dbHelper.database, which loadContacts leaves closed, so a
            // writable handle is opened first.
            owner.dbHelper.database = owner.dbHelper.dbHelper.getWritableDatabase();
            owner.contact = new s_2();
            owner.contact.a = owner.selectedId;
            owner.contact.b = owner.displayName;
            owner.contact.c = owner.displayNumber;
            // The list is reloaded with the same index the row was deleted from, so the view
            // matches the table just changed.
            if (owner.contactMode) {
                owner.dbHelper.deleteContact(owner.contact, 0);
                owner.populateList(owner.lsvperso, 0);
            } else {
                owner.dbHelper.deleteContact(owner.contact, 1);
                owner.populateList(owner.lsvperso, 1);
            }
            // deleteDialog must already exist; only the long-press listener creates it.
            owner.deleteDialog.dismiss();
        }
        return true;
    }

    /**
     * Closes the delete dialog without touching the database; the selected row fields stay as the
     * long press set them.
     */
    public final boolean onDeleteCancelTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.layvdno.setBackgroundResource(R.drawable.delk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.layvdno.setBackgroundResource(R.drawable.del);
            owner.deleteDialog.dismiss();
        }
        return true;
    }

    /**
     * Sets Add.layoutMode to 0 before starting Add, so ShareTouchListener.onAddTouch saves into
     * the gsm table. If ConsentLoadCallback has stored an interstitial ad, an h2.b_2 for the owner
     * is passed to its binder's g. A RemoteException goes to y2_2.g instead of propagating. The
     * add dialog from onAddTouch is dismissed last.
     */
    public final boolean onAddContactTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.laysetcon.setBackgroundResource(R.drawable.btnconk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.laysetcon.setBackgroundResource(R.drawable.btncon);
            Add.layoutMode = 0;
            owner.startActivityForResult(new Intent(owner.activity, Add.class), 0);
            u1.a interstitialAd = owner.interstitialAd;
            if (interstitialAd != null) {
                try {
                    y_2 binder = ((x0_2) interstitialAd).c;
                    if (binder != null) {
                        binder.g(new h2.b_2(owner));
                    }
                } catch (RemoteException e) {
                    y2_2.g(e);
                }
            }
            owner.addDialog.dismiss();
        }
        return true;
    }

    /**
     * Same flow as onAddContactTouch but with Add.layoutMode 1, so the Add screen saves into the
     * code table.
     */
    public final boolean onAddCodeTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.laysetcode.setBackgroundResource(R.drawable.btncodek);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.laysetcode.setBackgroundResource(R.drawable.btncode);
            Add.layoutMode = 1;
            owner.startActivityForResult(new Intent(owner.activity, Add.class), 0);
            u1.a interstitialAd = owner.interstitialAd;
            if (interstitialAd != null) {
                try {
                    y_2 binder = ((x0_2) interstitialAd).c;
                    if (binder != null) {
                        binder.g(new h2.b_2(owner));
                    }
                } catch (RemoteException e) {
                    y2_2.g(e);
                }
            }
            owner.addDialog.dismiss();
        }
        return true;
    }

    /**
     * Imports through owner.importContacts, then reloads the list for the current mode.
     * onModeTouch disables layact in code mode, and a disabled view does not pass touches to its
     * listener. Once code mode is chosen there, this handler does not run until contact mode
     * returns.
     */
    public final boolean onImportTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.layact.setBackgroundResource(R.drawable.actk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.layact.setBackgroundResource(R.drawable.act);
            owner.importContacts();
            if (owner.contactMode) {
                owner.populateList(owner.lsvperso, 0);
            } else {
                owner.populateList(owner.lsvperso, 1);
            }
        }
        return true;
    }

    /**
     * Starts ACTION_CALL with the URI WelroLin.toTelUri builds from displayNumber. Any exception
     * from startActivity, for example a missing call permission or no matching app, is caught and
     * dropped, so a failed call shows nothing.
     */
    public final boolean onCallTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.laycall.setBackgroundResource(R.drawable.callk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.laycall.setBackgroundResource(R.drawable.call);
            try {
                owner.startActivity(new Intent("android.intent.action.CALL", WelroLin.toTelUri(owner.displayNumber)));
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Flips contactMode, commits it under blnconcode, then reloads the list with index 1 when
     * switching to code mode or index 0 when switching to contacts. Code mode also swaps the
     * background and disables the import button with its pressed drawable; contact mode restores
     * both.
     */
    public final boolean onModeTouch(MotionEvent event) {
        // The pressed drawable reflects the mode in force before the tap, since the switch happens
        // only on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (owner.contactMode) {
                owner.layContact.setBackgroundResource(R.drawable.btnconk);
            } else {
                owner.layContact.setBackgroundResource(R.drawable.btncodek);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.contactMode) {
                owner.contactMode = false;
                owner.layContact.setBackgroundResource(R.drawable.btncode);
                owner.contactsorcode = owner.activity.getSharedPreferences("com.valrolio.welrolin", Context.MODE_PRIVATE);
                owner.prefsEditor = owner.contactsorcode.edit();
                owner.prefsEditor.putBoolean("blnconcode", owner.contactMode);
                owner.prefsEditor.commit();
                owner.populateList(owner.lsvperso, 1);
                owner.laybk.setBackgroundResource(R.drawable.backcd);
                owner.layact.setEnabled(false);
                owner.layact.setBackgroundResource(R.drawable.actk);
            } else {
                owner.contactMode = true;
                owner.layContact.setBackgroundResource(R.drawable.btncon);
                owner.contactsorcode = owner.activity.getSharedPreferences("com.valrolio.welrolin", Context.MODE_PRIVATE);
                owner.prefsEditor = owner.contactsorcode.edit();
                owner.prefsEditor.putBoolean("blnconcode", owner.contactMode);
                owner.prefsEditor.commit();
                owner.populateList(owner.lsvperso, 0);
                owner.laybk.setBackgroundResource(R.drawable.back);
                owner.layact.setEnabled(true);
                owner.layact.setBackgroundResource(R.drawable.act);
            }
        }
        return true;
    }

}
