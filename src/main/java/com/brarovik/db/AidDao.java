/*
 * Keeps AID parameter records in the aid table as hex text of their TLV bytes, one row per AID
 * value. save serialises an AidInfo through EmvParams.toBytes, loadAll parses each row back with
 * the AidInfo TLV constructor, and loadDefaults seeds the table from the built-in records.
 */
package com.brarovik.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.brarovik.utils.StringUtil;

/**
 * Stored AID parameters; defaults are the UnionPay debit, credit, quasi-credit and e-cash AIDs.
 */
public class AidDao {
    static final String TABLE = "aid";
    /**
     * Each entry is one hex-encoded TLV record in the layout EmvParams parses; the adjacent
     * literals are joined into one string per record.
     */
    private static final String[] DEFAULTS = {
            "9F0608A000000333010106DF0101009F08020020DF1105D84000A800DF1205D84004F800DF130500100000009F1B0400"
                    + "000001DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06000000100000DF1906000000100000DF20"
                    + "06000999999999DF2106000000100000",
            "9F0608A000000333010103DF0101009F08020020DF1105D84000A800DF1205D84004F800DF130500100000009F1B0400"
                    + "000001DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06000000100000DF1906000000100000DF20"
                    + "06000999999999DF2106000000100000",
            "9F0608A000000333010102DF0101009F08020020DF1105D84000A800DF1205D84004F800DF130500100000009F1B0400"
                    + "000001DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06000000100000DF1906000000100000DF20"
                    + "06000999999999DF2106000000100000",
            "9F0608A000000333010101DF0101009F08020020DF1105D84000A800DF1205D84004F800DF130500100000009F1B0400"
                    + "000001DF150400000000DF160199DF170199DF14039F3704DF1801019F7B06000000100000DF1906000000100000DF20"
                    + "06000999999999DF2106000000100000"
    };
    private final SQLiteDatabase db;

    public AidDao(SQLiteDatabase db) {
        this.db = db;
    }

    public void save(AidInfo info) {
        ContentValues values = new ContentValues();
        // getAid returns an empty string when tag 9F06 is missing, so all such records share one
        // key and replace each other.
        values.put("aid", info.getAid());
        values.put("data", StringUtil.toHexString(info.toBytes()));
        // CONFLICT_REPLACE on the aid primary key turns save into an upsert: saving the same AID
        // twice leaves one row holding the latest data.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public long count() {
        return DatabaseUtils.queryNumEntries(db, TABLE);
    }

    public AidInfo[] loadAll() {
        Cursor cursor = db.query(TABLE, new String[]{"data"}, null, null, null, null, null);
        try {
            // The array is sized from the cursor count before reading, so an empty table yields a
            // zero-length array, not null.
            AidInfo[] infos = new AidInfo[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                infos[i] = new AidInfo(StringUtil.hexString2bytes(cursor.getString(0)));
            }
            return infos;
        } finally {
            // Closed in finally so the cursor is released even when parsing a row throws.
            cursor.close();
        }
    }

    public void loadDefaults() {
        for (String tlv : DEFAULTS) {
            AidInfo info = new AidInfo(StringUtil.hexString2bytes(tlv));
            // put replaces any value the record already had for these two tags; a tag not yet
            // present is appended, so it serialises last.
            info.setCurrencyCode("0156");
            info.setCurrencyExponent((byte) 2);
            save(info);
        }
    }
}
