/*
 * Builds Staff objects from the staff table. getAll opens the database through DbHelper, queries
 * all thirteen columns ordered by rowid, maps each row by column position, and closes the database
 * before returning.
 */
package com.ixlevo.admin.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.common.app.AppContext;
import com.ixlevo.admin.bean.Staff;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the staff kept in the staff table of the app's database; the app itself writes none.
 */
public class StaffStore {

    /**
     * The cursor indexes in getAll follow this array's order, so a column added or moved here must
     * be matched in the Staff constructor call.
     */
    private static final String[] COLUMNS = {"id", "no", "name", "phone", "rankName", "sex", "cardNo",
            "remark", "storeName", "jobDate", "brithday", "iconpath", "address"};

    /**
     * Every staff row, in the order they were stored.
     */
    public static List<Staff> getAll() {
        SQLiteDatabase db = new DbHelper(AppContext.getApplication()).getWritableDatabase();
        List<Staff> staffList = new ArrayList<>();
        try (Cursor cursor = db.query("staff", COLUMNS, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // sex, jobDate and brithday stay null when their cell is NULL, rather than taking
                // a number from the cursor getter.
                staffList.add(new Staff(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.isNull(5) ? null : cursor.getInt(5),
                        cursor.getString(6), cursor.getString(7), cursor.getString(8),
                        cursor.isNull(9) ? null : cursor.getLong(9), cursor.isNull(10) ? null : cursor.getLong(10),
                        cursor.getString(11), cursor.getString(12)));
            }
        } finally {
            db.close();
        }
        return staffList;
    }
}
