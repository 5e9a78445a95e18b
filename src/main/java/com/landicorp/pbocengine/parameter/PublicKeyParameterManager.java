/*
 * Keeps one shared store of EMV public key entries, each identified by its 5-byte RID plus key
 * index, and carries an extra needUpdate flag that is written and read alongside the stored data
 * through the base class's syncOtherData and loadOtherData hooks.
 */
package com.landicorp.pbocengine.parameter;

import com.landicorp.android.eptapi.emv.data.PublicKeyInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

public class PublicKeyParameterManager extends ParameterManager<PublicKeyInfo> {
    private static final String TAG = "PublicKeyParameterManager";
    private static PublicKeyParameterManager instance = new PublicKeyParameterManager();
    /**
     * Starts true and changes only through setNeedUpdate, which also calls sync after each change.
     */
    private boolean needUpdate = true;

    private PublicKeyParameterManager() {
    }

    public static PublicKeyParameterManager getInstance() {
        return instance;
    }

    @Override
    public boolean init(String data) {
        return super.init(data);
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
        sync();
    }

    public boolean deleteByAID(byte[] aid) {
        boolean b = false;
        List<PublicKeyInfo> list = getData();
        if (list != null) {
            // i advances only when nothing was removed, so adjacent matching entries are not
            // skipped; the whole RID must equal aid, length included.
            for (int i = 0; i < list.size(); ) {
                if (Arrays.equals(list.get(i).getRid(), aid)) {
                    list.remove(i);
                    b = true;
                } else {
                    i++;
                }
            }
        }
        return b;
    }

    @Override
    protected byte[] getParameterId(PublicKeyInfo data) {
        return makeParameterId(data.getRid(), data.getIndex());
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    public static byte[] makeParameterId(byte[] rid, byte index) {
        // Only the first 5 RID bytes are copied, and a shorter rid makes arraycopy throw. Example:
        // RID A0 00 00 00 03 with index 0x92 gives A0 00 00 00 03 92.
        byte[] rt = new byte[6];
        System.arraycopy(rid, 0, rt, 0, 5);
        rt[5] = index;
        return rt;
    }

    @Override
    protected void syncOtherData(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeObject(isNeedUpdate());
    }

    @Override
    protected void loadOtherData(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Reads back the single Boolean written by syncOtherData, so the two methods must keep the
        // same order and type.
        setNeedUpdate((Boolean) inputStream.readObject());
    }
}
