/*
 * Shares a link to WeChat or QQ by starting a plain-text ACTION_SEND intent aimed at that app, and
 * shows a toast for each result the Tencent listener callbacks report. A single shared instance
 * holds the context that every share and toast uses; each getInstance call replaces it, and
 * onDestroy clears it. While the context is null, shares and result callbacks do nothing. The
 * message shown when no app takes the intent is chosen per target.
 */
package com.cyrabex.essential.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Shares a link to WeChat or QQ through the apps' share screens, and reports the QQ result.
 */
public class ShareManager implements IUiListener {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WX_MOMENTS_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";

    private static ShareManager instance;

    private Context context;

    private ShareManager() {
    }

    /**
     * The manager shows its messages in the given context until onDestroy.
     */
    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager();
        }
        // The context is replaced on every call, so the most recent caller's context is the one
        // used until the next call or onDestroy.
        instance.context = context;
        return instance;
    }

    public void share2WxFriend(ShareDataEntity entity) {
        share(entity, new ComponentName(WX_PACKAGE, WX_FRIEND_UI), R.string.wx_app_not_install);
    }

    public void share2WxMoments(ShareDataEntity entity) {
        share(entity, new ComponentName(WX_PACKAGE, WX_MOMENTS_UI), R.string.wx_app_not_install);
    }

    public void share2QQFriend(ShareDataEntity entity) {
        share(entity, QQ_PACKAGE, R.string.share_failed);
    }

    public void share2QQZone(ShareDataEntity entity) {
        share(entity, QZONE_PACKAGE, R.string.share_failed);
    }

    public void onDestroy() {
        context = null;
    }

    /**
     * The target must be either a ComponentName, which names an exact screen, or a String package
     * name, which lets that app pick its own screen.
     */
    private void share(ShareDataEntity entity, Object target, int notInstalledMsg) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareText(entity));
        if (target instanceof ComponentName) {
            intent.setComponent((ComponentName) target);
        } else {
            intent.setPackage((String) target);
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; Android refuses the start without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // WeChat targets show the not-installed message, while QQ targets show the
            // share-failed message.
            ToastUtil.showShort(context, context.getString(notInstalledMsg));
        }
    }

    private static String shareText(ShareDataEntity entity) {
        StringBuilder text = new StringBuilder();
        // Parts are kept in the order title, description, link, and null or empty parts are
        // skipped. A newline goes only between kept parts: title "Sale", no description and link
        // "L" give "Sale\nL".
        for (String part : new String[]{entity.getTitle(), entity.getDesc(), entity.getLink()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) text.append('\n');
                text.append(part);
            }
        }
        return text.toString();
    }

    @Override
    public void onComplete(Object response) {
        showResult(R.string.share_success);
    }

    @Override
    public void onError(UiError error) {
        showResult(R.string.share_failed);
    }

    @Override
    public void onCancel() {
        showResult(R.string.share_cancel);
    }

    private void showResult(int msg) {
        // A result that arrives after onDestroy shows no toast.
        if (context != null) {
            ToastUtil.showShort(context, context.getString(msg));
        }
    }
}
