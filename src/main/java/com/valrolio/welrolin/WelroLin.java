/*
 * Runs the main screen: a list of stored contacts read through ContactDao, a display of the last
 * chosen name and number, and buttons whose touches go to numbered ButtonTouchListener modes.
 * onCreate restores the mode, the auto-call flag and the last selection from one preferences file,
 * asks for missing contacts and call permissions on first run, may start a call at once, then
 * starts the consent request and ad loading. onRequestPermissionsResult imports phone contacts
 * into the store, and onStart reloads the list each time the screen starts. populateList and
 * importContacts both set dbHelper.database to a writable database before touching the store.
 */
package com.valrolio.welrolin;

import a1.c_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import d.f_2;

import h.h0_2;
import h.p2_2;

import app.welrolin.ui.ButtonTouchListener;
import app.welrolin.ui.ConsentFlow;
import app.welrolin.ui.ConsentLoadCallback;
import app.welrolin.ui.ContactClickListener;
import app.welrolin.ui.ContactDao;
import app.welrolin.ui.ContactLongClickListener;
import app.welrolin.ui.InitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executor;

import m2.a0_2;
import m2.d_2;
import m2.g0_2;
import m2.j_2;
import m2.k0_2;
import m2.k_2;
import m2.l;
import m2.l0_2;
import m2.m_2;
import m2.n_2;
import m2.o_2;
import m2.s_2;
import m2.x_2;

import n1.h_2;

import u1.a;

@SuppressLint("NewApi")
public class WelroLin extends Activity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Fallback used when preferences hold no "strconcode" value, so a fresh install keeps "...".
     */
    public String savedCode = "...";
    public String selectedId;
    public String displayName;
    public String displayNumber;

    /**
     * true selects the contacts view (list type 0, contact backgrounds); false selects the code
     * view (list type 1). Overwritten from preferences in onCreate.
     */
    public Boolean contactMode = true;
    public Boolean autoCall = false;

    public Dialog addDialog;
    public Dialog deleteDialog;

    public HashMap contacts;
    public s_2 contact;

    /**
     * Replaced on each populateList call by dbHelper.rows, which then backs the SimpleAdapter.
     */
    public ArrayList contactList = new ArrayList();

    public RelativeLayout
            laysetcode,
            layContact,
            layexct,
            laysetcon,
            layvdno,
            layvdyes,
            layset,
            layadd,
            laystate,
            laybk,
            laycall,
            layact;

    public TextView txtcon;
    public TextView txtname;
    public ListView lsvperso;

    public WelroLin activity;

    /**
     * These six fields all open the same "com.valrolio.welrolin" file; only the keys read through
     * them differ.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs = null;
    public SharedPreferences autocall = null;
    public SharedPreferences contactsorcode = null;
    public SharedPreferences prevCode = null;
    public SharedPreferences prevName = null;
    public SharedPreferences prevNumber = null;
    public Boolean firstrun = true;
    /**
     * Order matters: importContacts checks perms[0], the contacts permission, before reading
     * anything.
     */
    public final String[] perms = new String[]{"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE"};
    public h_2 adController;
    public l0_2 consentManager;
    public a interstitialAd;
    public FrameLayout adContainer;

    /**
     * Reloads the list from the store: opens a writable database on the helper, detaches the old
     * adapter, loads type 0 or 1, and binds each row's "Name:" and "Phone:" values to txtvname and
     * txtvphone. A type other than 0 or 1 skips the load but still rebinds whatever dbHelper.rows
     * holds.
     */
    public void populateList(ListView listView, int type) {
        dbHelper.database = dbHelper.dbHelper.getWritableDatabase();
        // Detaching first means the view shows no stale rows while the load runs.
        listView.setAdapter(null);

        switch (type) {
            case 0:
                contacts = dbHelper.loadContacts(0);
                break;
            case 1:
                contacts = dbHelper.loadContacts(1);
                break;
        }

        contactList = dbHelper.rows;

        ListAdapter adapter = new SimpleAdapter(activity, contactList, R.layout.mlsv, new String[]{"Name:", "Phone:"}, new int[]{R.id.txtvname, R.id.txtvphone});
        listView.setAdapter(adapter);
    }

    /**
     * Field initializers run at construction, so this helper exists before any lifecycle method,
     * even though it is declared below populateList.
     */
    public final ContactDao dbHelper = new ContactDao(this);

    /**
     * Builds and opens a form in a WebView. It fetches a k_2 component from d_2.a(this), requires
     * the main thread, and if component.b yields no form reports a k0_2 with code 3 instead of
     * showing anything.
     */
    public void showWebForm() {
        ConsentFlow consentFlow = new ConsentFlow(this);
        c_2 callback = new c_2();
        k_2 component = (k_2) d_2.a(this).e.d();
        // The thread check runs after the component lookup, so calling from a background thread
        // throws IllegalStateException before any form is built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        l buildForm = (l) component.b.get();
        if (buildForm == null) {
            new k0_2("No available form can be built.", 3).a();
        } else {
            androidx.activity.result.c_2 ffc = (androidx.activity.result.c_2) component.a.d();
            ffc.f = buildForm;
            p2_2 pck = new p2_2((d_2) ffc.e, buildForm);
            j_2 dialog = (j_2) ((g0_2) pck.e).d();
            n_2 webView = ((o_2) dialog.e).d();
            dialog.g = webView;
            // The WebView is transparent and runs JavaScript, with an m_2 client, and an i_2 built
            // from the ConsentFlow and callback is stored on the dialog before loading.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new m_2(webView));
            dialog.i.set(new m2.i_2(consentFlow, callback));
            // Loads the HTML string dialog.d.b with dialog.d.a as its base URL, so relative
            // references in the page resolve against that base.
            dialog.g.loadDataWithBaseURL(dialog.d.a, dialog.d.b, "text/html", "UTF-8", null);
            // f_2 in mode 11 runs on a0_2.a's handler ten seconds (10000 ms) after the load
            // starts.
            a0_2.a.postDelayed(new f_2(11, dialog), 10000L);
        }
    }

    /**
     * Only the first phone row of each contact is read. Contacts are skipped when the name already
     * exists under type 0. Nothing is read without the contacts permission.
     */
    public void importContacts() {
        if (checkPermission(perms[0], android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String name = "";
        String phone = "";
        Uri uri;
        Cursor cursor;
        Cursor phoneCursor;
        ContentResolver contentResolver = activity.getContentResolver();
        uri = ContactsContract.Contacts.CONTENT_URI;
        // A null projection asks for every contact column; only _ID and HAS_PHONE_NUMBER are read.
        cursor = contentResolver.query(uri, null, null, null, null);
        // Opened before the loop because findContact and insertContact run per contact.
        dbHelper.database = dbHelper.dbHelper.getWritableDatabase();

        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // HAS_PHONE_NUMBER is read as text and parsed, so only contacts with a value above
                // 0 get a phone query.
                if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // Selects the phone rows of this one contact, passing the id as a bound
                    // argument to the "= ?" clause.
                    phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (phoneCursor.moveToNext()) {
                        // Each run of non-word characters becomes one space, e.g. "Ann-Marie
                        // O'Neil" becomes "Ann Marie O Neil".
                        name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).replaceAll("\\W+", " ");
                        phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Keeps digits only, e.g. "+1 (555) 010-9999" becomes "15550109999", so
                        // the plus sign is lost too.
                        phone = phone.replaceAll("[^\\d]", "");
                        // These fields are overwritten per imported contact, so after the import
                        // they hold the last contact read.
                        displayName = name;
                        displayNumber = phone;
                        contact = new s_2(name, phone);
                        // Adds the contact to the data base
                        if (dbHelper.findContact(displayName, 0) == null) {
                            dbHelper.insertContact(contact, 0);
                        }
                    }
                    // Each phone cursor is closed before the next contact's query opens another.
                    phoneCursor.close();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    // Converts a string to tel: uri. Replaces # with its encoded version
    public static Uri toTelUri(String uriString) {
        // Stays empty when the input already starts with "tel:", so the scheme is never doubled.
        String protocol = "";
        if (!uriString.startsWith("tel:")) {
            protocol = "tel:";
        }

        char[] chars = uriString.toCharArray();
        for (char c : chars) {
            // Only '#' is percent-encoded, e.g. "*123#" becomes "tel:*123%23"; every other
            // character is copied as is.
            if (c == '#') {
                protocol += Uri.encode("#");
            }
            else {
                protocol += c;
            }
        }
        return Uri.parse(protocol);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // populateList and importContacts use this field as the context for the adapter and the
        // content resolver.
        this.activity = this;

        this.layContact = (RelativeLayout) findViewById(R.id.laycon);
        this.layexct = (RelativeLayout) findViewById(R.id.layexct);
        this.layset = (RelativeLayout) findViewById(R.id.layset);
        this.layadd = (RelativeLayout) findViewById(R.id.layadd);
        this.laystate = (RelativeLayout) findViewById(R.id.laystate);
        this.laybk = (RelativeLayout) findViewById(R.id.laybk);
        this.laycall = (RelativeLayout) findViewById(R.id.laycall);
        this.layact = (RelativeLayout) findViewById(R.id.layact);

        this.lsvperso = (ListView) findViewById(R.id.lsvperso);

        this.txtname = (TextView) findViewById(R.id.txtname);
        this.txtcon = (TextView) findViewById(R.id.txtcon);

        // Sets the shared preferemces
        prefs = activity.getSharedPreferences("com.valrolio.welrolin", MODE_PRIVATE);
        autocall = activity.getSharedPreferences("com.valrolio.welrolin", MODE_PRIVATE);
        contactsorcode = activity.getSharedPreferences("com.valrolio.welrolin", MODE_PRIVATE);
        prevCode = activity.getSharedPreferences("com.valrolio.welrolin", MODE_PRIVATE);
        prevName = activity.getSharedPreferences("com.valrolio.welrolin", MODE_PRIVATE);
        prevNumber = activity.getSharedPreferences("com.valrolio.welrolin", MODE_PRIVATE);

        // Gets the saved values
        autoCall = autocall.getBoolean("blexct", false);
        // Missing keys fall back to auto-call off and contacts mode on.
        contactMode = contactsorcode.getBoolean("blnconcode", true);

        firstrun = prefs.getBoolean("frstrun", true);

        // The current field values serve as defaults, so a missing key keeps "..." for the code
        // and null for the name and number.
        savedCode = prevCode.getString("strconcode", savedCode);

        displayName = prevName.getString("strshname", displayName);

        displayNumber = prevNumber.getString("strshcode", displayNumber);

        // On first run, collects each permission that is not yet granted to this process.
        if (firstrun) {
            ArrayList plst = new ArrayList();
            boolean grantedpremission;
            for (String aPerms : perms) {
                if (aPerms == null) {
                    throw new NullPointerException("permission must be non-null");
                }
                if (checkPermission(aPerms, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    plst.add(aPerms);
                }
            }
            // Any missing permission is passed to h0_2.i on API 23 and later only; frstrun stays
            // true, so the next launch checks again.
            if (!plst.isEmpty()) {
                String[] plstarr = (String[]) plst.toArray(new String[plst.size()]);

                for (String aPerm : plstarr) {
                    if (TextUtils.isEmpty(aPerm)) {
                        throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(plstarr)
                                + " must not contain null or empty values");
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    h0_2.i(this, plstarr);
                }
                grantedpremission = false;
            }
            else {
                // Only when both permissions are already granted is the first run recorded as
                // done.
                grantedpremission = true;
            }
            // Marks the first run as done once all permissions are granted
            if (grantedpremission) {
                this.prefs = activity.getSharedPreferences("com.valrolio.welrolin", MODE_PRIVATE);
                this.prefsEditor = prefs.edit();
                this.prefsEditor.putBoolean("frstrun", false);
                // commit writes synchronously, so the flag is saved before onCreate continues.
                this.prefsEditor.commit();
            }
        }

        // The mode picks matching backgrounds for the mode button and the back layer.
        if (contactMode) {
            layContact.setBackgroundResource(R.drawable.btncon);
            laybk.setBackgroundResource(R.drawable.back);
        }
        else {
            layContact.setBackgroundResource(R.drawable.btncode);
            laybk.setBackgroundResource(R.drawable.backcd);
        }

        // If the autocall is selected, starts the call, else sets the layt to its default state
        if (autoCall) {
            layexct.setBackgroundResource(R.drawable.exct);
            laystate.setBackgroundResource(R.drawable.exct);
            txtname.setTextColor(Color.parseColor("#0A9AA0"));
            txtname.setText(displayName);
            txtcon.setText(displayNumber);
            Intent i = new Intent(Intent.ACTION_CALL, toTelUri(displayNumber));
            // As with the call button, a missing CALL_PHONE permission or no handler leaves it uncalled.
            try {
                startActivity(i);
            } catch (Exception e) {
            }
        }
        else {
            // Otherwise the state layer is cleared and both texts show a grey placeholder.
            layexct.setBackgroundResource(R.drawable.exctk);
            laystate.setBackgroundResource(0);
            txtname.setTextColor(Color.parseColor("#B6B6B6"));
            txtname.setText("...");
            txtcon.setText("...");
        }
        // Always loads type 0 here; onStart runs right after onCreate and reloads by the current
        // mode.
        populateList(lsvperso, 0);

        g3.a parametersBuilder = new g3.a();
        parametersBuilder.a = false;
        g3.a consentRequestParameters = new g3.a(parametersBuilder);
        // The consent request runs on the executor held in consentManager.b, with a ConsentFlow
        // for this activity as its callback.
        consentManager = (l0_2) d_2.a(this).h.d();
        final ConsentFlow callback = new ConsentFlow(this);
        c_2 ccs = new c_2();
        b1.k_2 requestExecutor = consentManager.b;
        ((Executor) requestExecutor.d).execute(new k1.n_2(requestExecutor, this, consentRequestParameters, callback, ccs));
        // Same x_2.F call as the add screen, but with an InitListener in mode 1.
        x_2.F(this, new InitListener(1));

        // Load an ad.

        if (interstitialAd == null) {
            g.f_2 adRequestBuilder = new g.f_2(11);
            // The field is null on a fresh activity, so a load starts with an n1.f_2 built from a
            // g.f_2 in mode 11 and a ConsentLoadCallback for this activity.
            a.a(this, "ca-app-pub-0000000000000000/0000000000", new n1.f_2(adRequestBuilder), new ConsentLoadCallback(this));
        }

        adContainer = findViewById(R.id.ad_view_container);
        // Queued on the container, so f_2 in mode 17 runs on the main thread after onCreate
        // returns.
        adContainer.post(
                new f_2(17, WelroLin.this));

        // Long clicks and clicks on list rows go to separate listeners built with this activity.
        lsvperso.setOnItemLongClickListener(new ContactLongClickListener(this));

        lsvperso.setOnItemClickListener(new ContactClickListener(this));

        // Executes the call
        this.layact.setOnTouchListener(new ButtonTouchListener(this, 7));

        this.laycall.setOnTouchListener(new ButtonTouchListener(this, 8));

        // Opens the form to add a contact
        this.layadd.setOnTouchListener(new ButtonTouchListener(this, 9));

        // Switches the code mode
        this.layContact.setOnTouchListener(new ButtonTouchListener(this, 0));

        // Switches the call
        this.layexct.setOnTouchListener(new ButtonTouchListener(this, 1));

        // Opens the settings
        this.layset.setOnTouchListener(new ButtonTouchListener(this, 2));
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so this activity and
        // its fields survive.
        moveTaskToBack(true);
    }

    @Override
    public void onDestroy() {
        // Each lifecycle hook forwards to adController only when it is non-null.
        if (adController != null) {
            adController.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adController != null) {
            adController.c();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 10 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 10:
                // Android delivers an empty grantResults array when the request is cancelled. The
                // import (when contacts are granted) and the list refresh run whenever at least one
                // result arrives.
                if ((grantResults.length > 0)) {
                    String sperm = "";
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        sperm += (grantResults[0] == PackageManager.PERMISSION_DENIED ? ("\n" + permission) : "");
                    }
                    importContacts();
                    // Always reloads type 0 here, whatever contactMode holds.
                    populateList(lsvperso, 0);
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adController != null) {
            adController.d();
        }
    }

    @Override
    public void onStart() {

        // onStart also runs when the user comes back from another activity, so the list is
        // reloaded from the store each time the screen becomes visible.
        super.onStart();
        // Populates the listview according to the mode
        if (contactMode) {
            populateList(lsvperso, 0);
        }
        else {
            populateList(lsvperso, 1);
        }
    }

}
