/*
 * Opens the SQLite database call_guard at schema version 1 for PurchaseStore, and creates its
 * single purchased_table the first time.
 */
package com.melvidex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class PurchaseDbHelper extends SQLiteOpenHelper {

    PurchaseDbHelper(Context context) {
            super(context, "call_guard", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
            // Each row holds an autoincrement id and a purchased flag.
            db.execSQL("create table purchased_table (_id integer primary key autoincrement, purchased boolean);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs no SQL: an upgrade only writes a warning to the log.
            Log.w("DBAdapter", "Upgrading database from version " + oldVersion
                            + " to "
                            + newVersion + ", which will destroy all old data");
    }

}
