package com.brarovik.jni;

/**
 * JNI binding of the terminal's PIN pad library. Methods return a negative value on failure.
 */
public class PinPadInterface {
    static {
        try {
            System.loadLibrary("jni_cloudpos_pinpad");
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.e("PinPadInterface", "PIN pad library not available: " + e.getMessage());
        }
    }

    public static native int open();

    public static native int close();

    /** Selects the key: keyType master key index, userKey 0 PIN key or 1 MAC key, algorithm 0 single DES, 1 3DES-8, 2 3DES-16. */
    public static native int setKey(int keyType, int masterKeyId, int userKey, int algorithm);

    public static native int updateMasterKey(int masterKeyId, byte[] oldKey, int oldKeyLength, byte[] newKey, int newKeyLength);

    public static native int updateUserKey(int masterKeyId, int userKey, byte[] cipherKey, int cipherKeyLength);

    public static native int encrypt(byte[] data, int dataLength, byte[] out);

    public static native int setPinLength(int length, int flag);

    public static native int setText(int line, byte[] text, int length, int flag);

    /** Returns the PIN block length (8 or 16) when a PIN was entered. */
    public static native int inputPIN(byte[] cardNo, int cardNoLength, byte[] pinBlock, int timeoutMillis, int flag);
}
