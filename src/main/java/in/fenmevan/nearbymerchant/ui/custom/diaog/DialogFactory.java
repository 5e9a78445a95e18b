/*
 * Single place to get a dialog builder: the static getters return builders from the shared
 * NearDialogFactory and SingleBtnConfirmDialog or from the app's own dialog classes, and two
 * builders are defined here. KnowItDialogBuilder and ListDialogBuilder collect settings through
 * chained setters and touch no views until build. Each build call inflates a new untitled Dialog
 * and wires its button or rows to dismiss before calling back.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;

import java.util.Arrays;
import java.util.List;

/**
 * Builders of the app's dialogs, shared and app-specific, in one place.
 */
public final class DialogFactory {

    /**
     * No instances; only the static getters are meant to be used.
     */
    private DialogFactory() {
    }

    public static SingleBtnConfirmDialog.Builder getSingleBtnDialogBuilder() {
        return SingleBtnConfirmDialog.builder();
    }

    public static DoubleBtnConfirmDialog.Builder getDoubleBtnDialogBuilder() {
        return NearDialogFactory.getDoubleBtnDialogBuilder();
    }

    public static SimpleEditDialog.Builder getSimpleEditDialogBuilder() {
        return NearDialogFactory.getSimpleEditDialogBuilder();
    }

    public static NearDialogFactory.LoadingDialogBuilder getLoadingDialogBuilder() {
        return NearDialogFactory.getLoadingDialogBuilder();
    }

    /**
     * A new builder on each call, so settings never carry over between dialogs.
     */
    public static KnowItDialogBuilder getKnowItDialogBuilder() {
        return new KnowItDialogBuilder();
    }

    public static ListDialogBuilder getListDialogBuilder() {
        return new ListDialogBuilder();
    }

    public static ChooseTimeDialog.Builder getChooseTimeDialogBuilder() {
        return ChooseTimeDialog.builder();
    }

    public static TimeChooseDialog.Builder getTimeChooseDialogBuilder() {
        return TimeChooseDialog.builder();
    }

    public static MemberServiceIntroDialog.Builder getMemberServiceIntroDialogBuilder() {
        return MemberServiceIntroDialog.builder();
    }

    public static NotifySsCreateSuccessDialog.Builder getNotifySsSucBuiller() {
        return NotifySsCreateSuccessDialog.builder();
    }

    public static OpenServiceDialog.Builder getOpenServiceDialogBuilder() {
        return OpenServiceDialog.builder();
    }

    public static PrinterNameDialog.Builder getPrinterNameDialogBuilder() {
        return PrinterNameDialog.builder();
    }

    public static ProgressLineDialog.Builder getProgressDialogBuilder() {
        return ProgressLineDialog.builder();
    }

    public static StatusChangeDialog.Builder getStatusChangeDialogBuilder() {
        return StatusChangeDialog.builder();
    }

    public static UpdateDialog.Builder getUpdateDialogBuilder() {
        return UpdateDialog.builder();
    }

    public static WheelDialog.Builder getWheelDialogBuilder() {
        return WheelDialog.builder();
    }

    public static SingleSampleWheelDialog.Builder getSingleSampleWheelDialogBuilder() {
        return SingleSampleWheelDialog.builder();
    }

    /**
     * A notice with a title, a highlighted subtitle, a message and an "I know" button.
     */
    public static class KnowItDialogBuilder {
        private String title;
        private String subtitle;
        private String msg;
        /**
         * Defaults to true; a tap outside then closes the dialog without calling the listener.
         */
        private boolean touchOutDismiss = true;
        private SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener;

        public KnowItDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public KnowItDialogBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public KnowItDialogBuilder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public KnowItDialogBuilder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public KnowItDialogBuilder setConfirmClickListener(SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog build(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_know_it);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            ((TextView) dialog.findViewById(R.id.tv_know_it_title)).setText(title);
            TextView tvSubtitle = (TextView) dialog.findViewById(R.id.tv_know_it_subtitle);
            tvSubtitle.setText(subtitle);
            // An empty or null subtitle hides its view, so no blank highlighted line is left.
            tvSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.tv_know_it_msg)).setText(msg);
            // Dismisses first, then calls the listener, which may be null.
            dialog.findViewById(R.id.tv_know_it_confirm).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
            });
            return dialog;
        }
    }

    /**
     * A titled list; a tapped row closes the dialog and is passed to the listener.
     */
    public static class ListDialogBuilder {
        private String title;
        private List<String> data;
        /**
         * When set, this adapter is used and the data list is ignored.
         */
        private android.widget.ListAdapter adapter;

        public ListDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ListDialogBuilder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public ListDialogBuilder setData(String[] data) {
            // Arrays.asList wraps the array without copying, so later changes to the array show in
            // the rows.
            this.data = Arrays.asList(data);
            return this;
        }

        /**
         * An adapter for custom rows; it is used instead of the data.
         */
        public ListDialogBuilder setAdapter(android.widget.ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Dialog build(Context context, OnItemClickListener listener) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_list);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_list_dialog_title);
            tvTitle.setText(title);
            // An empty title is hidden, so the list starts at the top of the dialog.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            ListView listView = (ListView) dialog.findViewById(R.id.lv_list_dialog);
            // Either an adapter or data must be given before build; data rows use the platform's
            // one-line text layout.
            listView.setAdapter(adapter != null ? adapter
                    : new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                // position is the row index in the adapter, e.g. 0 for the first string; the
                // dialog passed along has already been dismissed.
                if (listener != null) listener.onItemClick(position, dialog);
            });
            return dialog;
        }

        public interface OnItemClickListener {
            void onItemClick(int position, DialogInterface dialog);
        }
    }
}
