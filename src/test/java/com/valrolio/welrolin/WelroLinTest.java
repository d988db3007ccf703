/*
 * Runs each user path on fresh activities built by Robolectric, which share stored preferences,
 * the database and granted permissions within a test. start builds a new WelroLin, add walks the
 * add dialog into Add, and pick selects a row by name. The assertions read back the list, the
 * header texts, the started intents and the stored flags. A small contacts provider feeds the
 * import test.
 */
package com.valrolio.welrolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

// J1-J9, driven as a user would: touches, typing, taps and long presses on WelroLin, Add and Set.
@RunWith(RobolectricTestRunner.class)
public class WelroLinTest {
    /**
     * The two permissions the app asks for at start; granting both together stops the request.
     */
    static final String[] PERMS = {"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE"};

    /**
     * A press and then a release at (0, 0) at time 0, as a finger tap would send, so listeners see
     * a tap rather than a direct performClick.
     */
    static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Each call makes a new WelroLin through create, start and resume, so it shows what a fresh
     * launch reads from stored state.
     */
    static WelroLin start() {
        return Robolectric.buildActivity(WelroLin.class).setup().get();
    }

    static ArrayList<String> names(WelroLin app) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < app.lsvperso.getCount(); i++) {
            names.add((String) ((Map) app.lsvperso.getItemAtPosition(i)).get("Name:"));
        }
        return names;
    }

    // Through the add button, the dialog's contact (or code) button and Add's fields; true when Add closed.
    static boolean add(WelroLin app, boolean code, String name, String number) {
        touch(app.layadd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // code picks the dialog's code choice instead of the contact one, and that decides which
        // kind of row Add saves.
        touch(dialog.findViewById(code ? R.id.laysetcode : R.id.laysetcon));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Add.class.getName(), intent.getComponent().getClassName());
        // Add is built from the very intent WelroLin started, so it gets the same extras.
        Add add = Robolectric.buildActivity(Add.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.editname)).setText(name);
        ((EditText) add.findViewById(R.id.editcon)).setText(number);
        touch(add.findViewById(R.id.layadd));
        // Add finishes only when it has accepted the row; a refused row leaves it open.
        return add.isFinishing();
    }

    static int pick(WelroLin app, String name) {
        // indexOf gives -1 for a missing name, and that position is clicked as it is.
        int position = names(app).indexOf(name);
        app.lsvperso.performItemClick(null, position, position);
        return position;
    }

    @Test
    public void startAsksForPermissionsUntilBothAreGranted() {
        WelroLin app = start();
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        // 10 is the request code that onRequestPermissionsResult later reads.
        assertEquals(10, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        assertTrue(app.firstrun);
        // Without a grant, every new start asks again.
        assertEquals(10, shadowOf(start()).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        WelroLin granted = start();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        // Once both are granted, no request is made and frstrun is stored as false.
        assertFalse(granted.getSharedPreferences("com.valrolio.welrolin", 0).getBoolean("frstrun", true));
    }

    @Test
    public void addListsRowsSortedAndPickShowsThem() {
        WelroLin app = start();
        assertTrue(add(app, false, "Zoe", "555 01"));
        assertTrue(add(app, false, "ann", "123#"));
        // Mode 0 lists contact rows; the list is refilled so that the new rows show.
        app.populateList(app.lsvperso, 0);
        // Sorted without regard to case: "ann" comes before "Zoe", though a plain compare would
        // put 'Z' (90) before 'a' (97).
        assertEquals(Arrays.asList("ann", "Zoe"), names(app));
        // A fresh start reads the same sorted rows from storage.
        assertEquals(Arrays.asList("ann", "Zoe"), names(start()));

        pick(app, "ann");
        assertEquals("ann", app.txtname.getText().toString());
        assertEquals("123#", app.txtcon.getText().toString());
        // The adapter's row view shows the number in txtvphone.
        TextView row = (TextView) app.lsvperso.getAdapter().getView(0, null, app.lsvperso).findViewById(R.id.txtvphone);
        assertEquals("123#", row.getText().toString());
    }

    @Test
    public void addKeepsAddOpenForANameAlreadyThere() {
        WelroLin app = start();
        assertTrue(add(app, false, "Zoe", "555 01"));
        // "zoe" differs from "Zoe" only in case and is refused, so Add stays open.
        assertFalse(add(app, false, "zoe", "777"));
        // The same name is accepted as a code, so names clash only within one kind of row.
        assertTrue(add(app, true, "Zoe", "*100#"));
        app.populateList(app.lsvperso, 0);
        assertEquals(1, app.lsvperso.getCount());
        // The first number is kept, not the refused one.
        assertEquals("555 01", ((Map) app.lsvperso.getItemAtPosition(0)).get("Phone:"));
        app.populateList(app.lsvperso, 1);
        // Mode 1 lists the single code row.
        assertEquals(1, app.lsvperso.getCount());
    }

    @Test
    public void longPressDeletesOnYesAndKeepsOnNo() {
        WelroLin app = start();
        add(app, false, "Zoe", "555 01");
        add(app, false, "ann", "123#");
        app.populateList(app.lsvperso, 0);

        int zoe = names(app).indexOf("Zoe");
        // The long-press listener is called directly, with zoe as both the position and the id.
        app.lsvperso.getOnItemLongClickListener().onItemLongClick(app.lsvperso, null, zoe, zoe);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Zoe", ((TextView) dialog.findViewById(R.id.txtvdelname)).getText().toString());
        touch(dialog.findViewById(R.id.layvdno));
        assertFalse(dialog.isShowing());
        assertEquals(2, app.lsvperso.getCount());

        // The same index still points at Zoe, because nothing was removed.
        app.lsvperso.getOnItemLongClickListener().onItemLongClick(app.lsvperso, null, zoe, zoe);
        dialog = ShadowDialog.getLatestDialog();
        // Yes closes the dialog and removes only Zoe.
        touch(dialog.findViewById(R.id.layvdyes));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("ann"), names(app));
    }

    @Test
    public void modeButtonSwitchesToCodesAndDisablesImport() {
        WelroLin app = start();
        add(app, false, "Zoe", "555 01");
        add(app, true, "Balance", "*100#");
        // The mode button flips to codes: it stores blnconcode as false, lists only codes and
        // disables the import button layact.
        touch(app.layContact);
        assertFalse(app.contactMode);
        assertFalse(app.getSharedPreferences("com.valrolio.welrolin", 0).getBoolean("blnconcode", true));
        assertEquals(Arrays.asList("Balance"), names(app));
        assertFalse(app.layact.isEnabled());
        // The mode survives a restart through blnconcode.
        assertEquals(Arrays.asList("Balance"), names(start()));

        // A second touch flips back to contacts and enables import again.
        touch(app.layContact);
        assertTrue(app.contactMode);
        assertTrue(app.layact.isEnabled());
        assertEquals(Arrays.asList("Zoe"), names(app));
    }

    /**
     * Answers the contacts URI with each contact's id and has-phone flag. Any other URI is treated
     * as a phone lookup for the contact id in the first selection argument.
     */
    public static class PhoneContacts extends ContentProvider {
        static final String[][] ROWS = {{"1", "Mary-Jo Smith", "+1 (555) 010-0199"}, {"2", "Lee", "42"}, {"3", "No Phone", null}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (String[] row : ROWS) {
                    // A null number gives the flag "0", so the import must skip "No Phone".
                    cursor.addRow(new Object[]{row[0], row[2] == null ? "0" : "1"});
                }
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] row : ROWS) {
                // args must be non-null with the id first, or this throws.
                if (row[0].equals(args[0])) {
                    cursor.addRow(new Object[]{row[1], row[2]});
                    // Each contact also gets a second number, 999; the import test expects only
                    // one row per contact.
                    cursor.addRow(new Object[]{row[1], "999"});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not served: insert gives null, and delete and update give 0.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void importCopiesPhoneContactsOnceAndOnPermissionResult() {
        // Registers the provider under the contacts authority, so the app's queries reach it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        WelroLin app = start();
        touch(app.layact);
        // Without the permissions, the import adds nothing.
        assertEquals(0, app.lsvperso.getCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        touch(app.layact);
        // Imported names turn '-' into a space, so "Mary-Jo Smith" is listed as "Mary Jo Smith",
        // after "Lee".
        assertEquals(Arrays.asList("Lee", "Mary Jo Smith"), names(app));
        // Numbers keep only their digits: "+1 (555) 010-0199" becomes "15550100199".
        assertEquals("15550100199", ((Map) app.lsvperso.getItemAtPosition(1)).get("Phone:"));
        touch(app.layact);
        // A second import adds no duplicates.
        assertEquals(2, app.lsvperso.getCount());

        WelroLin denied = start();
        // With the database gone, a granted result imports the contacts again.
        denied.getApplicationContext().deleteDatabase("welrolin.db");
        denied.onRequestPermissionsResult(10, PERMS, new int[]{0, 0});
        assertEquals(2, denied.lsvperso.getCount());
        denied.getApplicationContext().deleteDatabase("welrolin.db");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        // With the permissions denied and denied results, the list comes back empty.
        denied.onRequestPermissionsResult(10, PERMS, new int[]{-1, -1});
        assertEquals(0, denied.lsvperso.getCount());
        // An empty result array must not throw, and it must leave the list empty.
        denied.onRequestPermissionsResult(10, PERMS, new int[0]);
        denied.populateList(denied.lsvperso, 0);
        assertEquals(0, denied.lsvperso.getCount());
    }

    @Test
    public void callButtonCallsThePickedNumber() {
        WelroLin app = start();
        add(app, false, "ann", "123#");
        app.populateList(app.lsvperso, 0);
        pick(app, "ann");
        touch(app.laycall);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // '#' is encoded as %23 while '*' stays as it is, as toTelUri shows for "*100#".
        assertEquals("tel:123%23", call.getData().toString());
        assertEquals("tel:*100%23", WelroLin.toTelUri("tel:*100#").toString());
    }

    @Test
    public void autoCallCallsAtNextStartUntilTurnedOff() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        WelroLin app = start();
        add(app, false, "ann", "123#");
        app.populateList(app.lsvperso, 0);
        // With nothing picked, the auto-call button does not turn on.
        touch(app.layexct);
        assertFalse(app.autoCall);
        pick(app, "ann");
        touch(app.layexct);
        assertTrue(app.autoCall);

        // The next start calls the stored number at once and shows the stored name.
        WelroLin next = start();
        Intent call = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:123%23", call.getData().toString());
        assertEquals("ann", next.txtname.getText().toString());

        // Turning auto-call off clears the shown number to "...", and the next start calls
        // nothing.
        touch(next.layexct);
        assertFalse(next.autoCall);
        assertEquals("...", next.txtcon.getText().toString());
        assertNull(shadowOf(start()).getNextStartedActivity());

        pick(next, "ann");
        touch(next.layexct);
        // With checkActivities on, starting an intent that no activity resolves throws, so a start
        // with auto-call on must still come up with the name shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("ann", start().txtname.getText().toString());
    }

    @Test
    public void settingsShowsVersionSharesMailsAndOpensTheStore() {
        WelroLin app = start();
        touch(app.layset);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Set set = Robolectric.buildActivity(Set.class, intent).setup().get();
        assertEquals("V 1.0", ((TextView) set.findViewById(R.id.txtvers)).getText().toString());
        // The store address built from the package name, which both the share and the version tap
        // use.
        String store = "http://play.google.com/store/apps/details?id=com.valrolio.welrolin";

        // Share goes through a chooser that wraps a plain-text send of the store address.
        touch(set.findViewById(R.id.layshare));
        Intent chooser = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));

        // Mail also goes through a chooser, wrapping a mailto send with the app's subject.
        touch(set.findViewById(R.id.laymail));
        Intent mail = shadowOf(set).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("postmaster@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Welrolin:", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // A click on the version text opens the store page for viewing.
        set.findViewById(R.id.txtvers).performClick();
        Intent view = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(store, view.getData().toString());
    }
}
