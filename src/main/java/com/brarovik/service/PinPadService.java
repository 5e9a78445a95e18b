/*
 * Drives the hardware PIN pad through the native PinPadInterface for PIN entry, master and working
 * key loading, encryption with the MAC key, and MAC computation. Each public operation opens the
 * pad with openPinPad, selects a key with setKey, performs its native calls and then calls
 * closePinPad. The static pinState records whether a session is open, so closePinPad only acts on
 * an opened pad. Failures come back as a negative int, false or null rather than exceptions, and a
 * captured PIN block is written into the shared SwiperController.tradeInfo.
 */
package com.brarovik.service;

import android.util.Log;

import com.brarovik.api.SwiperController;
import com.brarovik.jni.PinPadInterface;
import com.brarovik.utils.AppUtil;
import com.brarovik.utils.ByteUtil;
import com.brarovik.utils.StringUtil;

public class PinPadService extends DeviceService {
    private static final String logTag = PinPadService.class.getSimpleName();
    /**
     * Passed as the zero-length data buffer to updateMasterKey.
     */
    private static final byte emptyData[] = {};
    /**
     * OPENING and CLOSING are held only for the duration of the native open and close calls; IDLE
     * and OPENED are the resting states.
     */
    private static final byte PINPAD_STATUS_IDLE = 0;
    private static final byte PINPAD_STATUS_OPENED = 1;
    private static final byte PINPAD_STATUS_CLOSING = 2;
    private static final byte PINPAD_STATUS_OPENING = 3;
    private static byte pinState = PINPAD_STATUS_IDLE;
    /**
     * Returns -1 when the pad does not open; otherwise it returns the raw result of inputPIN.
     */
    public static int inputPin(int readerType, String cardNo, int amount, boolean is16Digit) {
        int ret = -1;
        if (openPinPad() >= 0) {

            byte pinData[];
            // The PIN block buffer is 16 bytes in 16-digit mode and 8 bytes otherwise; the
            // accepted return value below matches these sizes.
            if (is16Digit)
                pinData = new byte[16];
            else
                pinData = new byte[8];

            // The second argument picks the bound being set: 0 for the maximum, 1 for the minimum.
            PinPadInterface.setPinLength(PinPadService.swiperController.pinMax, 0);
            PinPadInterface.setPinLength(PinPadService.swiperController.pinMin, 1);
            // The last setKey argument is 2 in 16-digit mode and 1 otherwise, the same values
            // loadWorkingKey uses when it checks the PIN key.
            if (is16Digit)
                PinPadInterface.setKey(2, readerType, 0, 2);
            else
                PinPadInterface.setKey(2, readerType, 0, 1);
            // The formatted amount is shown on the pad only when it is positive; zero or a
            // negative amount shows no text.
            if(amount > 0) {
                String amountStr = AppUtil.formatAmount(amount);
                amountStr = amountStr+"";
                byte[] amountBuff = amountStr.getBytes();
                PinPadInterface.setText(0, amountBuff, amountBuff.length, 0);
            }
            // pinTimeout is in seconds and converted to milliseconds, so 60 becomes 60000.
            ret = PinPadInterface.inputPIN(cardNo.getBytes(), cardNo.length(), pinData, PinPadService.swiperController.pinTimeout * 1000, 0);
            // Only a return of 8 or 16 stores the PIN block. Any other value leaves the block in
            // tradeInfo unchanged and is passed back to the caller.
            if (ret == 8 || ret == 16) {
                SwiperController.tradeInfo.setPinBlock(pinData);
            }

            // busy is cleared whenever PIN entry ran, whatever its result; it is not touched if
            // the pad failed to open.
            SwiperController.busy = false;
            closePinPad();
        }
        return ret;
    }
    /**
     * Does nothing unless pinState is OPENED. This makes repeated calls harmless and skips the
     * native close after a failed open.
     */
    public static void closePinPad() {

        if (pinState == PINPAD_STATUS_OPENED) {
            pinState = PINPAD_STATUS_CLOSING;
            PinPadInterface.close();
            pinState = PINPAD_STATUS_IDLE;
        }

    }
    /**
     * Loads the terminal master key and returns true only when updateMasterKey returns a
     * non-negative value.
     */
    public static boolean loadMasterKey(int keyType, byte[] tmk, boolean is16Digit) {
        boolean bRet = false;
        Log.i(logTag, "updateMasterKey");
        if (openPinPad() >= 0) {
            // Only 16-digit mode selects the key first; 8-digit mode calls updateMasterKey without
            // a setKey call.
            if (is16Digit) {
                int ret= PinPadInterface.setKey(2, keyType,
                            0, 2);
                if(ret < 0) {
                    closePinPad();
                    return bRet;
                }
            }

            int ret = PinPadInterface.updateMasterKey(keyType, emptyData,
                    emptyData.length, tmk, tmk.length);
            if (ret >= 0)
                bRet = true;
            closePinPad();
        }
        return bRet;
    }

    /**
     * Selects the key and encrypts the first 8 bytes of data into an 8-byte result, returning null
     * if the pad fails to open or a native call fails.
     */
    public static byte[] encryptWithMacKey(int keyType, int readerType, byte data[]) {
        byte out[] = null;
        byte outBuf[] = new byte[8];
        Log.i(logTag, "encryptByMacKey data:" + StringUtil.toHexString(data));
        if (openPinPad() >= 0) {
            int ret = PinPadInterface.setKey(2, keyType, 0, 0);
            if (ret < 0) {
                closePinPad();
                return out;
            }
            // For any readerType other than 0 no encryption is performed, and the 8-byte buffer is
            // returned as allocated, all zero.
            if (readerType == 0) {
                ret = PinPadInterface.encrypt(data, 8, outBuf);
                if (ret < 0) {
                    closePinPad();
                    return out;
                }
            }
            out = outBuf;
            closePinPad();
        }
        return out;
    }

    /**
     * Shared by all public operations. It sets pinState to OPENED on success and back to IDLE on
     * failure.
     */
    private static int openPinPad() {
        int ret = -1;
        pinState = PINPAD_STATUS_OPENING;
        Log.i(logTag, "open Pinpad in");

        ret = PinPadInterface.open();
        if (ret < 0)
            pinState = PINPAD_STATUS_IDLE;
        else {
            pinState = PINPAD_STATUS_OPENED;
            // Any non-negative native result is normalized to 0 for callers.
            ret = 0;
        }
        Log.i(logTag, "open Pinpad out,state = " + pinState);
        return ret;
    }

    /**
     * Loads the PIN key and MAC key from f62 and verifies each against its 4-byte check value. It
     * returns true only if both keys load and both checks match.
     */
    public static boolean loadWorkingKey(int keyType, byte[] f62, boolean is16Digit) {
        boolean bRet = false;
        Log.i(logTag, "updateWorkingKey,F62:" + StringUtil.toHexString(f62));
        if (openPinPad() < 0)
            return bRet;
        int ret;
        byte tmpPin[];
        // Zero bytes encrypted with each newly loaded key; the first 4 bytes of the result must
        // equal the check value carried in f62.
        byte checkPinInput[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        byte checkBuff[] = new byte[16];

        byte encryptedPinKeyWithZmkOrTmk[] = new byte[16];
        byte pinKeyCheck[] = new byte[4];
        byte encryptedMacKeyWithZmkOrTmk[] = new byte[16];
        byte macKeyCheck[] = new byte[4];

        // f62 layout: encrypted PIN key at 0-15, its check at 16-19, encrypted MAC key from 20 (16
        // bytes, or 8 in 8-digit mode), and its check at 36-39. Fewer than 40 bytes makes
        // System.arraycopy throw.
        System.arraycopy(f62, 0, encryptedPinKeyWithZmkOrTmk, 0, 16);
        System.arraycopy(f62, 16, pinKeyCheck, 0, 4);

        if (is16Digit) {
            System.arraycopy(f62, 20, encryptedMacKeyWithZmkOrTmk, 0, 16);
        } else {
            // In 8-digit mode the MAC key is 8 bytes (20-27); its check is still read from 36.
            encryptedMacKeyWithZmkOrTmk = new byte[8];
            System.arraycopy(f62, 20, encryptedMacKeyWithZmkOrTmk, 0, 8);
        }
        System.arraycopy(f62, 36, macKeyCheck, 0, 4);

        if (is16Digit) {
            ret = PinPadInterface.setKey(2, keyType,
                    0, 2);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            // The second updateUserKey argument is 0 for the PIN key and 1 for the MAC key,
            // matching the third setKey argument used to select each key.
            ret = PinPadInterface.updateUserKey(keyType, 0, encryptedPinKeyWithZmkOrTmk,
                    encryptedPinKeyWithZmkOrTmk.length);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }

            ret = PinPadInterface.setKey(2, keyType,
                    0, 2);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            tmpPin = checkPinInput;
            // All 16 zero bytes are encrypted, and only the first 4 output bytes are compared
            // below.
            ret = PinPadInterface.encrypt(tmpPin, tmpPin.length, checkBuff);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            // A mismatch logs both values, closes the pad and returns false.
            if (ByteUtil.compareByteArray(pinKeyCheck, 0, checkBuff, 0, 4) != 0) {
                Log.e(logTag, ByteUtil.arrayToHexStr("pinKeyCheck: ", pinKeyCheck, 4));
                Log.e(logTag, ByteUtil.arrayToHexStr("pin checkResult = ", checkBuff, 8));
                closePinPad();
                return bRet;
            } else
                Log.d(logTag, "pinKey check OK");

            ret = PinPadInterface.setKey(2, keyType,
                    1, 2);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            // The MAC key goes through the same load, reselect, encrypt and compare sequence as
            // the PIN key, using slot 1.
            ret = PinPadInterface.updateUserKey(keyType, 1, encryptedMacKeyWithZmkOrTmk,
                    encryptedMacKeyWithZmkOrTmk.length);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            ret = PinPadInterface.setKey(2, keyType,
                    1, 2);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            tmpPin = checkPinInput;
            ret = PinPadInterface.encrypt(tmpPin, tmpPin.length, checkBuff);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            if (ByteUtil.compareByteArray(macKeyCheck, 0, checkBuff, 0, 4) != 0) {
                Log.e(logTag, ByteUtil.arrayToHexStr("macKeyCheck = ", macKeyCheck, 4));
                Log.e(logTag, ByteUtil.arrayToHexStr("mac checkResult = ", checkBuff, 8));
                closePinPad();
                return bRet;
            } else
                Log.d(logTag, "macKey check OK");
        } else {
            // 8-digit mode loads the PIN key without a prior setKey. It then selects with last
            // argument 1 and checks against 8 zero bytes.
            ret = PinPadInterface.updateUserKey(keyType, 0, encryptedPinKeyWithZmkOrTmk,
                    encryptedPinKeyWithZmkOrTmk.length);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }

            ret = PinPadInterface.setKey(2, keyType,
                    0, 1);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            tmpPin = checkPinInput;
            int checkPinInputSize;
            checkPinInputSize = 8;
            ret = PinPadInterface.encrypt(tmpPin, checkPinInputSize, checkBuff);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            if (ByteUtil.compareByteArray(pinKeyCheck, 0, checkBuff, 0, 4) != 0) {
                Log.e(logTag, ByteUtil.arrayToHexStr("pinKeyCheck: ", pinKeyCheck, 4));
                Log.e(logTag, ByteUtil.arrayToHexStr("pin checkResult = ", checkBuff, 8));
                closePinPad();
                return bRet;
            } else
                Log.d(logTag, "pinKey check OK");
            ret = PinPadInterface.updateUserKey(keyType, 1, encryptedMacKeyWithZmkOrTmk,
                    encryptedMacKeyWithZmkOrTmk.length);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            // The MAC key check in 8-digit mode selects with last argument 0, the same selection
            // calculateMac uses in this mode.
            ret = PinPadInterface.setKey(2, keyType,
                    1, 0);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            tmpPin = checkPinInput;

            checkPinInputSize = 8;
            ret = PinPadInterface.encrypt(tmpPin, checkPinInputSize, checkBuff);
            if (ret < 0) {
                closePinPad();
                return bRet;
            }
            if (ByteUtil.compareByteArray(macKeyCheck, 0, checkBuff, 0, 4) != 0) {
                Log.e(logTag, ByteUtil.arrayToHexStr("macKeyCheck = ", macKeyCheck, 4));
                Log.e(logTag, ByteUtil.arrayToHexStr("mac checkResult = ", checkBuff, 8));
                closePinPad();
                return bRet;
            } else
                Log.d(logTag, "macKey check OK");
        }

        // true is reached only after both key checks have matched.
        closePinPad();
        bRet = true;
        return bRet;
    }

    /**
     * Computes a MAC over data with the MAC key slot and returns 8 ASCII hex characters, or null
     * when opening, key selection or encryption fails.
     */
    public static byte[] calculateMac(int keyType, byte[] data, boolean is16Digit) {
        byte out[] = null;
        Log.i(logTag, "calculateMAC_UnionpayECB,data:" + StringUtil.toHexString(data));
        // The pad is opened before the keyType and data checks.
        if (openPinPad() < 0 || keyType < 0 || data == null)
            return out;
        byte macResult[] = new byte[8];
        Log.d("MAC", ByteUtil.arrayToHexStr("Src: ", data, 0, data.length));
        if (is16Digit) {
            if (PinPadInterface.setKey(2, keyType,
                    1, 2) < 0) {
                closePinPad();
                return out;
            }

            int len = data.length;
            int offset = 0;
            int macSub64;
            byte macKey[] = new byte[16];
            byte tmpMac[] = new byte[16];
            int tmpSubLen = 0;
            int tmpMacKeyOffset = 0;
            // XOR-folds data into a 16-byte block, restarting at block position 0 for each chunk.
            // For example, 20 bytes XOR bytes 0-15 into the block, then bytes 16-19 into positions
            // 0-3.
            while (offset < len) {
                macSub64 = Math.min(16, len - offset);
                tmpSubLen = macSub64;
                tmpMacKeyOffset = 0;
                while (tmpSubLen != 0) {
                    macKey[tmpMacKeyOffset] ^= data[offset++];
                    tmpMacKeyOffset++;
                    tmpSubLen--;
                }
            }

            // The block is turned into hex text, which is then used in two halves: the first 16
            // bytes are encrypted here, and the second half is XORed in below.
            byte tmpMacInput[] = ByteUtil.arrayToHexStr(macKey).getBytes();
            if (PinPadInterface.encrypt(tmpMacInput, 16, tmpMac) < 0) {
                closePinPad();
                return out;
            }
            tmpMacKeyOffset = 0;
            while (tmpMacKeyOffset < 16) {
                // Bytes 16 to 31 of the hex text are XORed into the first encryption result before
                // it is encrypted again.
                tmpMac[tmpMacKeyOffset] ^= tmpMacInput[tmpMacKeyOffset + 16];
                tmpMacKeyOffset++;
            }
            if (PinPadInterface.encrypt(tmpMac, 16, macKey) < 0) {
                closePinPad();
                return out;
            }

            // The final block is hex-encoded and only its first 8 characters are kept as the MAC.
            System.arraycopy(StringUtil.toHexString(macKey, false).getBytes(), 0, macResult, 0, 8);
        } else {
            if (PinPadInterface.setKey(2, keyType,
                    1, 0) < 0) {
                closePinPad();
                return out;
            }
            int len = data.length;
            int offset = 0;
            byte macKey[] = new byte[8];
            byte tmpMac[] = new byte[8];
            int tmpSubLen = 0;
            int tmpMacKeyOffset = 0;
            // Same fold with an 8-byte block. For example, 10 bytes XOR bytes 0-7 into the block,
            // then bytes 8-9 into positions 0-1.
            while (offset < len) {
                tmpSubLen = Math.min(8, len - offset);
                tmpMacKeyOffset = 0;
                while (tmpSubLen != 0) {
                    macKey[tmpMacKeyOffset] ^= data[offset++];
                    tmpMacKeyOffset++;
                    tmpSubLen--;
                }
            }

            // The 8-byte block becomes hex text; its first 8 characters are encrypted and its last
            // 8 are XORed into the result below.
            byte tmpMacInput[] = ByteUtil.arrayToHexStr(macKey).getBytes();
            if (PinPadInterface.encrypt(tmpMacInput, 8, tmpMac) < 0) {
                closePinPad();
                return out;
            }

            tmpMacKeyOffset = 0;
            while (tmpMacKeyOffset < 8) {
                tmpMac[tmpMacKeyOffset] ^= tmpMacInput[tmpMacKeyOffset + 8];
                tmpMacKeyOffset++;
            }
            if (PinPadInterface.encrypt(tmpMac, 8, macKey) < 0) {
                Log.e(logTag, "cal mac error");
                closePinPad();
                return out;
            }
            // As in 16-digit mode, the first 8 hex characters of the final encryption form the
            // MAC.
            System.arraycopy(StringUtil.toHexString(macKey, false).getBytes(), 0, macResult, 0, 8);
        }
        closePinPad();
        out = macResult;
        return out;
    }

}
