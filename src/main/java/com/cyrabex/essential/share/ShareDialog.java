/*
 * Shows the share sheet as a dialog at the bottom of the screen, as wide as the screen. One click
 * handler serves every target: it dismisses the dialog and then calls the matching method of
 * ShareItemClickListener. The cancel view uses the same handler but only dismisses the dialog.
 */
package com.cyrabex.essential.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyrabex.essential.R;

/**
 * Bottom sheet with the share targets.
 */
public final class ShareDialog {

    private ShareDialog() {
    }

    public static void showDialog(Activity activity, final ShareItemClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_near_share);
        // getWindow can be null, in which case the dialog keeps its default placement and size.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        View.OnClickListener onClick = v -> {
            // The dialog is dismissed before the listener runs, so it is already closed when a
            // share target opens.
            dialog.dismiss();
            int id = v.getId();
            if (id == R.id.tv_share_weixin_friend) {
                listener.clickWeixinFriend();
            } else if (id == R.id.tv_share_weixin_moments) {
                listener.clickWeixinMoments();
            } else if (id == R.id.tv_share_sina_weibo) {
                listener.clickSinaWeibo();
            } else if (id == R.id.tv_share_qq_friend) {
                listener.clickQQFriend();
            } else if (id == R.id.tv_share_qq_zone) {
                listener.clickQQZone();
            } else if (id == R.id.tv_share_copy_link) {
                listener.clickCopyLink();
            }
        };
        // tv_share_cancel has no branch above, so clicking it only dismisses the dialog.
        int[] ids = {R.id.tv_share_weixin_friend, R.id.tv_share_weixin_moments, R.id.tv_share_sina_weibo,
                R.id.tv_share_qq_friend, R.id.tv_share_qq_zone, R.id.tv_share_copy_link, R.id.tv_share_cancel};
        for (int id : ids) {
            // The layout must contain each of these ids; a missing view makes findViewById return
            // null and this line throws.
            dialog.findViewById(id).setOnClickListener(onClick);
        }
        dialog.show();
    }

    public interface ShareItemClickListener {
        void clickWeixinFriend();

        void clickWeixinMoments();

        void clickSinaWeibo();

        void clickQQFriend();

        void clickQQZone();

        void clickCopyLink();
    }
}
