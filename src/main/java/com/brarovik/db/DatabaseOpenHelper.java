package com.brarovik.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the swiper's EMV parameters: one TLV record per AID and per CA public key.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    public DatabaseOpenHelper(Context context) {
        super(context, "emv_params.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + AidDao.TABLE + " (aid TEXT PRIMARY KEY, data TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + CapkDao.TABLE + " (rid TEXT NOT NULL, idx TEXT NOT NULL, data TEXT NOT NULL, PRIMARY KEY (rid, idx))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
