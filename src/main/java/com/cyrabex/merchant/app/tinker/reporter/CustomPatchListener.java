/*
 * Tinker's default patch listener, unchanged, handed to Tinker by
 * TinkerManager.customInstallTinker.
 */
package com.cyrabex.merchant.app.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

/**
 * 自定义补丁合并监听器
 */
public class CustomPatchListener extends DefaultPatchListener {
    public CustomPatchListener(Context context) {
        super(context);
    }
}
