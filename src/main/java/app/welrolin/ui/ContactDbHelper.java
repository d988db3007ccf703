/*
 * Opens welrolin.db at schema version 1 and creates two tables, TabGsm and TabCode, with the same
 * columns: an autoincrement ID, Name and Number. On a version change both tables are dropped and
 * recreated, so stored rows do not survive an upgrade.
 */
package app.welrolin.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ContactDbHelper extends SQLiteOpenHelper {
    public static final String codeTable = "TabCode";
    public static final String gsmTable = "TabGsm";
    public static final String keyPhone = "Number";

    public ContactDbHelper(Context context) {
        super(context, "welrolin.db", null, 1);
    }

    public final void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + gsmTable + "(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, " + keyPhone + " TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE " + codeTable + "(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, " + keyPhone + " TEXT);";
        db.execSQL(sql);
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE " + gsmTable + ";");
        db.execSQL("DROP TABLE " + codeTable + ";");
        onCreate(db);
    }

}
