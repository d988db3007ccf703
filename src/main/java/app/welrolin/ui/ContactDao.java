/*
 * Reads and writes contact rows through a ContactDbHelper, picking the table by a mode argument.
 * The database field is shared state. loadContacts opens a readable handle and closes it when
 * done. deleteContact, findContact and insertContact use whatever handle the caller has assigned,
 * so callers put a writable database there first. loadContacts also refills the shared rows list
 * with one map per row.
 */
package app.welrolin.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import m2.s_2;

// Mode 0 works on the gsm table, mode 1 on the code table.
public final class ContactDao {
    public final ContactDbHelper dbHelper;
    /**
     * The last row map built by loadContacts.
     */
    public HashMap currentRow;
    public SQLiteDatabase database;
    /**
     * Cleared and refilled, never replaced, by each loadContacts call, so any holder of this list
     * sees the new rows.
     */
    public final ArrayList rows = new ArrayList();

    /**
     * Deletes rows whose ID column matches contact.a; a mode other than 0 or 1 deletes nothing.
     */
    public final void deleteContact(s_2 contact, int row) {
        switch (row) {
        case 0:
            this.database.delete(ContactDbHelper.gsmTable, "ID = " + contact.a, null);
            return;
        case 1:
            this.database.delete(ContactDbHelper.codeTable, "ID = " + contact.a, null);
            return;
        }
    }

    /**
     * Returns the first row whose Name matches str under SQL LIKE, or null when none does; only
     * modes 0 and 1 name a table. The name is bound as an argument, so % and _ in it act as
     * wildcards and ASCII letters match regardless of case: "bob" finds a row named "Bob".
     */
    public final s_2 findContact(String str, int mode) {
        Cursor cursor;
        String str2;
        s_2 contact = null;
        switch (mode) {
        case 0:
            str2 = ContactDbHelper.gsmTable;
            break;
        case 1:
            str2 = ContactDbHelper.codeTable;
            break;
        default:
            str2 = null;
        }
        cursor = str2 == null ? null
                : this.database.query(str2, new String[] { "ID", "Name", "Number" }, "Name LIKE ?",
                        new String[] { String.valueOf(str) }, null, null, null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            contact = new s_2();
            contact.a = cursor.getString(0);
            contact.b = cursor.getString(1);
            contact.c = cursor.getString(2);
        }
        cursor.close();
        return contact;
    }

    /**
     * Writes only Name and Number; AUTOINCREMENT assigns the ID. No duplicate check happens here,
     * so ShareTouchListener.onAddTouch calls findContact first.
     */
    public final void insertContact(s_2 contact, int row) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Name", contact.b);
        contentValues.put("Number", contact.c);
        switch (row) {
        case 0:
            this.database.insert(ContactDbHelper.gsmTable, null, contentValues);
            return;
        case 1:
            this.database.insert(ContactDbHelper.codeTable, null, contentValues);
            return;
        }
    }

    public ContactDao(Context context) {
        this.dbHelper = new ContactDbHelper(context);
    }

    public final HashMap loadContacts(int mode) {
        String queryString = null;
        this.database = this.dbHelper.getReadableDatabase();
        this.rows.clear();
        switch (mode) {
        case 0:
            queryString = "SELECT  * FROM " + ContactDbHelper.gsmTable;
            break;
        case 1:
            queryString = "SELECT  * FROM " + ContactDbHelper.codeTable;
            break;
        }
        // SELECT * returns columns in declared order, so indexes 0, 1 and 2 below are ID, Name and
        // Number.
        Cursor rawQuery = this.database.rawQuery(queryString, null);
        if (rawQuery.moveToFirst()) {
            do {
                this.currentRow = new HashMap();
                this.currentRow.put("Id:", rawQuery.getString(0));
                this.currentRow.put("Name:", rawQuery.getString(1));
                this.currentRow.put("Phone:", rawQuery.getString(2));
                this.rows.add(this.currentRow);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        // The handle is closed here, so later writes need a fresh database assigned to this field.
        this.database.close();
        // Sorted with an m.g_2 built with this DAO. The return value is currentRow, the last row
        // read, while the full sorted list is in rows.
        Collections.sort(this.rows, new m.g_2(2, this));
        return this.currentRow;
    }

}
