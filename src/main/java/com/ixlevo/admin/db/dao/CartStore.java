package com.ixlevo.admin.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.common.app.AppContext;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.util.UuidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the goods of an operation (a check or a swap, by type and number) on the device, each row
 * keyed by the goods' uuId. Every call opens the database and closes it again.
 */
public class CartStore {

    private static final String TABLE = "cart_goods";
    private static final String WHERE_OPERATION = "type = ? AND typeNo = ?";
    private static final String[] COLUMNS = {"id", "name", "no", "imageUrl", "inventory",
            "checkedCount", "specId", "specName", "price", "barCode", "type", "typeNo", "createDate",
            "unitId", "unitNme", "modifyDate", "finished", "remark", "typeId", "typeName", "uuId"};

    /**
     * Counts the stored goods of the operation that have a count above 0.
     */
    public static long getCount(int type, String typeNo) {
        SQLiteDatabase db = new DbHelper(AppContext.getApplication()).getWritableDatabase();
        try {
            return DatabaseUtils.longForQuery(db,
                    "SELECT COUNT(*) FROM " + TABLE + " WHERE " + WHERE_OPERATION + " AND checkedCount > 0",
                    new String[]{String.valueOf(type), typeNo});
        } finally {
            db.close();
        }
    }

    /**
     * Every stored goods of the operation, counted or not, in the order they were saved.
     */
    public static List<CommonGoods> getGoods(int type, String typeNo) {
        SQLiteDatabase db = new DbHelper(AppContext.getApplication()).getWritableDatabase();
        List<CommonGoods> goodsList = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, COLUMNS, WHERE_OPERATION,
                new String[]{String.valueOf(type), typeNo}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                goodsList.add(new CommonGoods(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), getInt(cursor, 4), getInt(cursor, 5), cursor.getString(6),
                        cursor.getString(7), cursor.isNull(8) ? null : cursor.getDouble(8), cursor.getString(9),
                        getInt(cursor, 10), cursor.getString(11), getLong(cursor, 12), cursor.getString(13),
                        cursor.getString(14), getLong(cursor, 15), getInt(cursor, 16), cursor.getString(17),
                        cursor.getString(18), cursor.getString(19), cursor.getString(20)));
            }
        } finally {
            db.close();
        }
        return goodsList;
    }

    /**
     * Replaces the stored goods of the operation with the list. Each goods gets a new uuId, the
     * operation's type and number, and a count of 0 when it has none, so the objects passed in can
     * be given to updateGoods afterwards.
     */
    public static void saveGoods(List<CommonGoods> goodsList, int type, String typeNo) {
        SQLiteDatabase db = new DbHelper(AppContext.getApplication()).getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete(TABLE, WHERE_OPERATION, new String[]{String.valueOf(type), typeNo});
            for (CommonGoods goods : goodsList) {
                goods.setUuId(UuidUtils.randomUuid());
                goods.setType(type);
                goods.setTypeNo(typeNo);
                if (goods.getCheckedCount() == null) {
                    goods.setCheckedCount(0);
                }
                db.insert(TABLE, null, toValues(goods));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Writes every field of the goods to its row, found by uuId.
     */
    public static void updateGoods(CommonGoods goods) {
        SQLiteDatabase db = new DbHelper(AppContext.getApplication()).getWritableDatabase();
        try {
            db.update(TABLE, toValues(goods), "uuId = ?", new String[]{goods.getUuId()});
        } finally {
            db.close();
        }
    }

    public static void clearGoods(int type, String typeNo) {
        SQLiteDatabase db = new DbHelper(AppContext.getApplication()).getWritableDatabase();
        try {
            db.delete(TABLE, WHERE_OPERATION, new String[]{String.valueOf(type), typeNo});
        } finally {
            db.close();
        }
    }

    private static ContentValues toValues(CommonGoods goods) {
        ContentValues values = new ContentValues();
        values.put("id", goods.getId());
        values.put("name", goods.getName());
        values.put("no", goods.getNo());
        values.put("imageUrl", goods.getImageUrl());
        values.put("inventory", goods.getInventory());
        values.put("checkedCount", goods.getCheckedCount());
        values.put("specId", goods.getSpecId());
        values.put("specName", goods.getSpecName());
        values.put("price", goods.getPrice());
        values.put("barCode", goods.getBarCode());
        values.put("type", goods.getType());
        values.put("typeNo", goods.getTypeNo());
        values.put("createDate", goods.getCreateDate());
        values.put("unitId", goods.getUnitId());
        values.put("unitNme", goods.getUnitNme());
        values.put("modifyDate", goods.getModifyDate());
        values.put("finished", goods.getFinished());
        values.put("remark", goods.getRemark());
        values.put("typeId", goods.getTypeId());
        values.put("typeName", goods.getTypeName());
        values.put("uuId", goods.getUuId());
        return values;
    }

    private static Integer getInt(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private static Long getLong(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
