package com.ixlevo.admin.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database: the goods kept by CartStore (table cart_goods, one row per goods
 * and operation, keyed by uuId) and the staff read by StaffStore (table staff).
 */
public class DbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "ixlevo_admin.db";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cart_goods ("
                + "uuId TEXT PRIMARY KEY, type INTEGER, typeNo TEXT, id TEXT, no TEXT, name TEXT, "
                + "imageUrl TEXT, inventory INTEGER, checkedCount INTEGER, specId TEXT, specName TEXT, "
                + "price REAL, barCode TEXT, createDate INTEGER, unitId TEXT, unitNme TEXT, "
                + "modifyDate INTEGER, finished INTEGER, remark TEXT, typeId TEXT, typeName TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS staff ("
                + "id TEXT, no TEXT, name TEXT, phone TEXT, rankName TEXT, sex INTEGER, cardNo TEXT, "
                + "remark TEXT, storeName TEXT, jobDate INTEGER, brithday INTEGER, iconpath TEXT, "
                + "address TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
