package com.brarovik.jni;

import com.brarovik.service.DeviceService;

/**
 * JNI binding of the terminal's EMV kernel library, which also drives the IC and contactless
 * readers. Methods return a negative value on failure.
 */
public class EMVKernelInterface extends DeviceService {
    static {
        try {
            System.loadLibrary("jni_cloudpos_emv");
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.e("EMVKernelInterface", "EMV library not available: " + e.getMessage());
        }
    }

    public static native int loadEMVKernel(byte[] libPath, int length);

    public static native int emv_kernel_initialize();

    public static native int emv_terminal_param_set(byte[] params);

    public static native int emv_aidparam_add(byte[] aid, int length);

    public static native int emv_capkparam_add(byte[] capk, int length);

    public static native int emv_trans_initialize();

    public static native int emv_set_kernel_type(byte kernelType);

    public static native int emv_set_force_online(int forceOnline);

    public static native int emv_set_trans_amount(byte[] amount);

    public static native int emv_set_trans_type(byte transType);

    public static native int emv_set_tag_data(int tag, byte[] data, int length);

    public static native int emv_is_tag_present(int tag);

    public static native int emv_get_tag_data(int tag, byte[] buffer, int length);

    public static native int emv_get_tag_list_data(int[] tags, int count, byte[] buffer, int length);

    public static native int emv_set_online_result(int result, byte[] respCode, byte[] issuerData, int length);

    public static native int emv_process_next();

    /** 1 contact card, 2 contactless card. */
    public static native int get_card_type();

    /** Opens a reader (1 contact, 2 contactless) and waits for a card; 0 when one is found. */
    public static native int open_reader(int readerType);

    public static native int close_reader(int readerType);
}
