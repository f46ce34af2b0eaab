/*
 * Checks PurchaseStore's single purchased flag: it is inserted, read back as 0 or 1, and updated
 * by row id.
 */
package com.melvidex;

import static org.junit.Assert.*;

import android.database.Cursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseStoreTest {

    private static int purchased(PurchaseStore store) {
        try (Cursor cursor = store.queryPurchased()) {
            // Exactly one row is expected; the try block closes the cursor.
            assertEquals(1, cursor.getCount());
            return cursor.getInt(cursor.getColumnIndexOrThrow("purchased"));
        }
    }

    @Test
    public void thePurchasedFlagIsStoredQueriedAndUpdated() {
        PurchaseStore store = new PurchaseStore(RuntimeEnvironment.getApplication()).open();
        long row = store.insertPurchased(false);
        assertEquals(0, purchased(store));

        assertTrue(store.updatePurchased(row, true));
        assertEquals(1, purchased(store));
        // An id past the only inserted row matches nothing, so the update reports false.
        assertFalse(store.updatePurchased(row + 1, false));
    }
}
