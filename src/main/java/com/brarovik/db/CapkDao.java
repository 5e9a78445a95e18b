/*
 * Keeps CA public key records in the capk table as hex text of their TLV bytes, keyed by RID
 * together with key index, so one RID can hold several keys. Writes go through CapkInfo.toBytes,
 * reads through the CapkInfo TLV constructor, and loadDefaults seeds the table from the built-in
 * records, following the same path as AidDao.
 */
package com.brarovik.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.brarovik.utils.StringUtil;

/**
 * Stored CA public keys; defaults are the UnionPay keys.
 */
public class CapkDao {
    static final String TABLE = "capk";
    /**
     * Each entry is one hex-encoded TLV record that CapkInfo parses as is; the adjacent literals
     * are joined into one string per record.
     */
    private static final String[] DEFAULTS = {
            "9F0605A0000003339F220104DF05083230313731323331DF060101DF070101DF0281F8BC853E6B5365E89E7EE9317C94"
                    + "B02D0ABB0DBD91C05A224A2554AA29ED9FCB9D86EB9CCBB322A57811F86188AAC7351C72BD9EF196C5A01ACEF7A4EB0D"
                    + "2AD63D9E6AC2E7836547CB1595C68BCBAFD0F6728760F3A7CA7B97301B7E0220184EFC4F653008D93CE098C0D93B4520"
                    + "1096D1ADFF4CF1F9FC02AF759DA27CD6DFD6D789B099F16F378B6100334E63F3D35F3251A5EC78693731F5233519CDB3"
                    + "80F5AB8C0F02728E91D469ABD0EAE0D93B1CC66CE127B29C7D77441A49D09FCA5D6D9762FC74C31BB506C8BAE3C79AD6"
                    + "C2578775B95956B5370D1D0519E37906B384736233251E8F09AD79DFBE2C6ABFADAC8E4D8624318C27DAF1DF040103DF"
                    + "0314F527081CF371DD7E1FD4FA414A665036E0F5E6E5",
            "9F0605A0000003339F220102DF05083230313431323331DF060101DF070101DF028190A3767ABD1B6AA69D7F3FBF28C0"
                    + "92DE9ED1E658BA5F0909AF7A1CCD907373B7210FDEB16287BA8E78E1529F443976FD27F991EC67D95E5F4E96B127CAB2"
                    + "396A94D6E45CDA44CA4C4867570D6B07542F8D4BF9FF97975DB9891515E66F525D2B3CBEB6D662BFB6C3F338E93B0214"
                    + "2BFC44173A3764C56AADD202075B26DC2F9F7D7AE74BD7D00FD05EE430032663D27A57DF040103DF031403BB335A8549"
                    + "A03B87AB089D006F60852E4B8060",
            "9F0605A0000003339F220101DF05083230303931323331DF060101DF070101DF028180BBE9066D2517511D239C7BFA77"
                    + "884144AE20C7372F515147E8CE6537C54C0A6A4D45F8CA4D290870CDA59F1344EF71D17D3F35D92F3F06778D0D511EC2"
                    + "A7DC4FFEADF4FB1253CE37A7B2B5A3741227BEF72524DA7A2B7B1CB426BEE27BC513B0CB11AB99BC1BC61DF5AC6CC4D8"
                    + "31D0848788CD74F6D543AD37C5A2B4C5D5A93BDF040103DF0314E881E390675D44C2DD81234DCE29C3F5AB2297A0"
    };
    private final SQLiteDatabase db;

    public CapkDao(SQLiteDatabase db) {
        this.db = db;
    }

    public void save(CapkInfo info) {
        ContentValues values = new ContentValues();
        values.put("rid", info.getRid());
        // The index column holds the hex text of tag 9F22, e.g. setIndex((byte) 4) stores "04"; a
        // missing RID or index tag gives an empty string in that column.
        values.put("idx", info.getIndex());
        values.put("data", StringUtil.toHexString(info.toBytes()));
        // CONFLICT_REPLACE on the (rid, idx) primary key: saving a key with the same RID and index
        // overwrites its data, while a new index under the same RID adds a row.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public long count() {
        return DatabaseUtils.queryNumEntries(db, TABLE);
    }

    public CapkInfo[] loadAll() {
        Cursor cursor = db.query(TABLE, new String[]{"data"}, null, null, null, null, null);
        try {
            // Sized from the cursor count, so an empty table yields a zero-length array.
            CapkInfo[] infos = new CapkInfo[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                infos[i] = new CapkInfo(StringUtil.hexString2bytes(cursor.getString(0)));
            }
            return infos;
        } finally {
            // Released in finally even when parsing a row throws.
            cursor.close();
        }
    }

    public void loadDefaults() {
        for (String tlv : DEFAULTS) {
            // Unlike AidDao.loadDefaults, each record is saved exactly as parsed, with no tags
            // overridden.
            save(new CapkInfo(StringUtil.hexString2bytes(tlv)));
        }
    }
}
