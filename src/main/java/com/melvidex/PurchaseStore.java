/*
 * Wraps purchased_table from PurchaseDbHelper, inserting, updating and reading rows that carry a
 * purchased flag. open() must run first because it sets db; before that, every other call fails on
 * a null db.
 */
package com.melvidex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PurchaseStore {

    private final Context context;

    private SQLiteDatabase db;
    private PurchaseDbHelper dbHelper;

	public PurchaseStore(Context ctx) {
		this.context = ctx;
		dbHelper = new PurchaseDbHelper(context);
	}

    public long insertPurchased(boolean title) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("purchased", title);
        // Returns the new row id, or -1 if the insert fails.
        return db.insert("purchased_table", null, initialValues);
    }
    
    public PurchaseStore open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }
    
    public boolean updatePurchased(long rowId, boolean title) {
        ContentValues args = new ContentValues();
        args.put("purchased", title);
        // The row id goes straight into the where clause; the result is true only when at least
        // one row changed.
        return db.update("purchased_table", args, "_id=" + rowId, null) > 0;
    }
	
	public Cursor queryPurchased() {
		// A distinct query over all rows, moved to the first row so callers can read it at once;
		// on an empty table it stays before the first row.
		Cursor cursor = db.query(true, "purchased_table", new String[] {"_id", "purchased"}, null, null, null, null, null, null);
	    if (cursor != null) {
	        cursor.moveToFirst();
	    }
	    return cursor;
	}
	
}
