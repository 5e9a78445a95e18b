/*
 * Defines int result codes for the download, install and load steps. Each failure code is the
 * negative of its success code, so -2 pairs with 2.
 */
package com.cyrabex.patch.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PatchOperationCode {

    /**
     * This marker has SOURCE retention and no members, so the compiler drops it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PatchOperationCodeDef {
    }

    /**
     * 补丁下载失败
     */
    public static final int CODE_DOWNLOAD_FAIL = -1;

    /**
     * 补丁下载成功
     */
    public static final int CODE_DOWNLOAD_SUC = 1;

    /**
     * 补丁加载失败
     */
    public static final int CODE_LOAD_FAIL = -3;

    /**
     * 补丁加载成功
     */
    public static final int CODE_LOAD_SUC = 3;

    /**
     * 补丁安装失败
     */
    public static final int CODE_PATCH_FAIL = -2;

    /**
     * 补丁安装成功
     */
    public static final int CODE_PATCH_SUC = 2;


}
