/*
 * A singleton over one Pinpad instance that manages keys and builds the encrypted and MAC'd data
 * for transactions. Keys are loaded first: loadMainkey writes master key 1, then loadWorkkey loads
 * the MAC, PIN and track keys under it. Track data is then encrypted or passed through, and MACs
 * are calculated either on the pinpad or through a SwiperController. Results go to listener
 * callbacks, some of them from a background task. loadMainkey and calcMac close the pinpad when
 * done, while the other methods leave it open.
 */
package com.telnora.lib.trade.utils;

import android.text.TextUtils;
import android.util.Log;

import com.landicorp.android.eptapi.pinpad.Pinpad;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.pinpad.IntWraper;
import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import com.telnora.lib.trade.offline.listener.CalcuteBlockListener;
import com.telnora.lib.trade.offline.listener.LoadKeyListener;
import com.brarovik.api.SwiperController;

import java.util.ArrayList;

public class PinpadUtils {

    private Pinpad pinpad = new Pinpad(2, "IPP");

    /**
     * volatile together with the double check in getInstence means a thread can never see a
     * half-built instance.
     */
    private static volatile PinpadUtils instance;

    private PinpadUtils() {
    }


    public static PinpadUtils getInstence() {
        if (instance == null) {
            synchronized (PinpadUtils.class) {
                if (instance == null) {
                    instance = new PinpadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 加载主密钥
     */
    public void loadMainkey(String key, LoadKeyListener listener) {
        boolean success;
        if (!pinpad.open()) {
            listener.onFailure(getLastErrorMessage());
        } else {
            IntWraper rsl = new IntWraper();
            success = pinpad.getKapMode(rsl);
            if (!success && pinpad.getLastError() == 50) {
                success = pinpad.format();
            }
            if (!success) {
                listener.onFailure(getLastErrorMessage());
                pinpad.close();
                return;
            }

            if (pinpad.isWorkMode(rsl)) {
                // work mode. we should reformat the
                // pinpad in order to load master key later
                pinpad.format();
            }

            // load main key
            success = pinpad.loadMainKey(1, BytesUtil.hexString2Bytes(key), true);
            if (!success) {
                listener.onFailure(getLastErrorMessage());
                pinpad.close();
                return;
            }
            pinpad.close();
            listener.onSuccess();
        }
    }


    /**
     * 加载工作密钥
     */
    public void loadWorkkey(String mac_key, String pin_key, String track_key, LoadKeyListener listener) {

        // Checks each key in turn and then loads them in the fixed order MAC, PIN, track under
        // master key 1. Loading stops at the first failure, so keys loaded before it remain in
        // place.
        if (!pinpad.open()) {
            listener.onFailure(getLastErrorMessage());
        } else if (!isValidKey(mac_key)) {
            listener.onFailure(" The length of MACKey is wrong");
        } else if (!isValidKey(pin_key)) {
            listener.onFailure(" The length of pinKey is wrong");
        } else if (!isValidKey(track_key)) {
            listener.onFailure(" The length of tdkKey is wrong");
        } else {
            boolean isSuccess = false;

            // load mac_key
            isSuccess = pinpad.loadWorkKey(1, 1, 108,
                    BytesUtil.hexString2Bytes(mac_key));
            if (!isSuccess) {
                listener.onFailure(getLastErrorMessage());
                return;
            }

            // load pin_key
            isSuccess = pinpad.loadWorkKey(1, 2, 100,
                    BytesUtil.hexString2Bytes(pin_key));
            if (!isSuccess) {
                listener.onFailure(getLastErrorMessage());
                return;
            }

            // load track key
            isSuccess = pinpad.loadWorkKey(1, 3, 116,
                    BytesUtil.hexString2Bytes(track_key));
            if (!isSuccess) {
                listener.onFailure(getLastErrorMessage());
                return;
            }

            listener.onSuccess();
        }
    }

    /**
     * Opens the pinpad only if it is not already open. Tracks that are empty or shorter than 18
     * characters are skipped, because getSingleTrackBlock needs at least 18. The encrypted tracks
     * are joined with "-" and the trailing dash is dropped, e.g. two tracks give "A-B".
     */
    public void getTrackBlock(ArrayList<String> trackList, CalcuteBlockListener listener) {

        try {
            if (!pinpad.isOpen() && !pinpad.open()) {
                listener.onFailure(getLastErrorMessage());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(e.toString());
            return;
        }

        StringBuffer result = new StringBuffer();
        for (int i = 0; i < trackList.size(); i++) {
            if (TextUtils.isEmpty(trackList.get(i)) || trackList.get(i).length() < 18) {
                continue;
            }

            // 加密每磁道
            String track = null;
            track = getSingleTrackBlock(trackList.get(i), pinpad);
            result.append(track).append("-");
        }
        // This fails only when every track was skipped.
        if (TextUtils.isEmpty(result.toString())) {
            listener.onFailure(null);
            return;
        }

        String tracks = result.toString().substring(0, result.length() - 1);

        listener.onSuccess(tracks);

    }

    /**
     * Builds an unencrypted block, e.g. ["1234567890123456=2512"] gives
     * "noenc-1234567890123456D2512". '=' becomes 'D', and short or empty tracks are skipped as in
     * getTrackBlock. If all tracks are skipped, the trimming below leaves just "noenc".
     */
    public void getQ2TrackBlock(ArrayList<String> trackList,
                                CalcuteBlockListener listener) {
        if (null == trackList) {
            listener.onFailure("oldTracks not be null");
            return;
        }
        StringBuffer result = new StringBuffer("noenc-");
        for (int i = 0; i < trackList.size(); i++) {
            if (TextUtils.isEmpty(trackList.get(i)) || trackList.get(i).length() < 18) {
                continue;
            }
            if (trackList.get(i).contains("=")) {
                result.append(trackList.get(i).replace("=", "D"));
            } else {
                result.append(trackList.get(i));
            }

            result.append("-");
        }
        if (TextUtils.isEmpty(result.toString())) {
            listener.onFailure(null);
        }

        String tracks = result.toString().substring(0, result.length() - 1);
        listener.onSuccess(tracks);
    }

    /**
     * 获取单个加密道
     */
    public String getSingleTrackBlock(String track, Pinpad pinpad) {
        boolean padded = false;
        if (track.length() % 2 == 1) {
            track = track + "0";
            padded = true;
        }
        String result = "";
        track = track.replace("=", "D");
        String mPan = track.substring(0, track.length() - 18);
        String mTrack = track.substring(track.length() - 18, track.length() - 2);
        String revervTrack = track.substring(track.length() - 2, track.length()); // 保留的最后两位

        byte[] encrypted_track = pinpad.encryptMagTrack(
                4096, 0x74,
                BytesUtil.hexString2Bytes(mTrack));
        String oldTrack = null;
        if (encrypted_track != null) {
            oldTrack = BytesUtil.bytes2HexString(encrypted_track);// 加密后的道数据
        }
        result = mPan + oldTrack + revervTrack;

        if (padded) {
            result = result.substring(0, result.length() - 1);// 方法内去掉添加的0
        }
        return result;
    }

    /**
     * Runs on a background task, so the listener is called off the caller's thread. The two inputs
     * are folded into one 8-byte block, the pinpad then calculates the MAC with key 108 and an
     * 8-byte zero array, and the pinpad is closed afterwards.
     */
    public void calcMac(final String track1, final String track2,
                        final CalcuteBlockListener listener) {

        AsyncTaskExecutors.executeTask(new Runnable() {
            @Override
            public void run() {

                String mtrackBuffer = xorMacBlocks(track1, track2);
                Log.e("a8qfsh", "异或后--> length " + mtrackBuffer.length());
                if (!pinpad.open()) {
                    listener.onFailure("open pinpad fail!");
                    return;
                }

                // using the mac key to calculate the mac
                byte[] mac = pinpad.calcMAC(0, 0, false, 108,
                        new byte[8], BytesUtil.hexString2Bytes(mtrackBuffer));

                if (null == mac) {
                    listener.onFailure("calculate MAC wrong, reason: "
                            + getLastErrorMessage());
                    pinpad.close();
                    return;
                }
                pinpad.close();

                String macBlock = BytesUtil.bytes2HexString(mac);
                listener.onSuccess(macBlock);
            }
        });

    }


    /**
     * Removing the first 6 characters strips the "noenc-" prefix that getQ2TrackBlock adds. The
     * pinblock is then appended and all dashes are removed, e.g. "noenc-AB-CD" with "EF" gives
     * "ABCDEF". The MAC comes from the swiper, and the listener is called from the background
     * task.
     */
    public void calcQ2Mac(final SwiperController swiper, final String trackblock, final String pinblock, final CalcuteBlockListener listener) {

        if (TextUtils.isEmpty(trackblock)) {
            listener.onFailure("trackblock not be null");
            return;
        }
        if (TextUtils.isEmpty(pinblock)) {
            listener.onFailure("pinblock not be null");
            return;
        }

        final String macInput = (trackblock.substring(6, trackblock.length()) + pinblock).replace("-", "");


        AsyncTaskExecutors.executeTask(new Runnable() {
            @Override
            public void run() {
                byte[] mac = swiper.calMac(3, BytesUtil.hexString2Bytes(macInput), false);
                String macBlock = BytesUtil.bytes2HexString(mac);
                listener.onSuccess(macBlock);
            }
        });

    }


    /**
     * 异或mac各个块
     */
    private String xorMacBlocks(String oldBlock, String newBlock) {
        // Joins and de-dashes the input, then pads it with '0' up to a multiple of 16 hex
        // characters (8 bytes). Every 8-byte block is XORed into the first, e.g. 20 hex characters
        // get 12 zeros added, giving 2 blocks folded into one.
        String tmpBlock = (oldBlock + newBlock).replace("-", "");
        int padLen = tmpBlock.length() % 16;
        if (padLen != 0) {
            String padString = "0000000000000000";
            tmpBlock += padString.substring(0, 16 - padLen);
        }
        byte[] datas0 = BytesUtil.hexString2Bytes(tmpBlock);
        byte[] mac = new byte[8];
        for (int i = 0; i < 8; i++) {
            mac[i] = datas0[i];
        }
        for (int i = 1; i < datas0.length / 8; i++) {
            for (int j = 0; j < 8; j++) {
                mac[j] = (byte) (datas0[i * 8 + j] ^ mac[j]);
            }
        }
        return BytesUtil.bytes2HexString(mac);
    }

    /**
     * Any input already in progress is cancelled before the new limits and listener are set. 100
     * is the same index passed when loadWorkkey loaded the PIN key; the PAN is bound in only when
     * cardNo is non-empty.
     */
    public void inputOnlinePin(String cardNo, byte[] PinLengthLimit, Pinpad.OnPinInputListener listener) {
        if (!pinpad.isOpen()) {
            pinpad.open();
        }
        if (pinpad.isInputing()) {
            pinpad.cancelInput();
        }
        pinpad.setPinLengthLimit(PinLengthLimit);
        pinpad.setOnPinInputListener(listener);
        if (TextUtils.isEmpty(cardNo)) {
            pinpad.inputOnlinePin(100);
        } else {
            pinpad.inputOnlinePin(panToBytes(cardNo), 100);// 传入pan
        }
    }

    /**
     * 卡号补齐为16位后转为字节
     */
    private byte[] panToBytes(String pan) {
        // Builds 16 hex digits: "000" plus the last 13 digits when the PAN has 13 or more,
        // otherwise left zero-padding. For example, "1234567890123456" becomes "0004567890123456"
        // and "123456789012" becomes "0000123456789012".
        int tmp = pan.length();
        if (tmp >= 13) {
            pan = "000"
                    + pan.substring(tmp - 13, tmp);
        } else if (tmp < 13) {
            for (int i = 0; i < 16 - tmp; i++) {
                pan = "0" + pan;
            }
        }
        return BytesUtil.hexString2Bytes(pan);
    }


    /**
     * 获取Pinpad获取最后一个错误描述
     */
    private String getLastErrorMessage() {
        return Pinpad.getErrorDescription(pinpad.getLastError());
    }

    /**
     * Tips：检查密钥合法性
     */
    public boolean isValidKey(String key) {
        // Keys are hex strings whose length must be a non-zero multiple of 16, e.g. 32 characters
        // passes and 24 fails.
        if (TextUtils.isEmpty(key) || key.length() % 16 != 0) {
            return false;
        }
        return true;
    }
}
