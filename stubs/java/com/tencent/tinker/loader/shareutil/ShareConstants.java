// Stand-in for Tinker's ShareConstants: the flags and codes used by the app and the Tinker stand-in.
package com.tencent.tinker.loader.shareutil;

public final class ShareConstants {
    public static final int TINKER_DISABLE = 0x00;
    public static final int TINKER_ENABLE_ALL = 0x07;

    public static final String INTENT_RETURN_CODE = "intent_return_code";
    public static final int ERROR_LOAD_OK = 0;
    public static final int ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST = -2;

    private ShareConstants() {
    }
}
