/*
 * Finds the shift summary views by id, stores eight of them in the fragment's fields, and attaches
 * click listeners that call the matching fragment methods. The listeners sit on the start time,
 * print and change-account views. These three views are also kept in private fields so that unbind
 * can remove their listeners after nulling the fragment's fields. unbind may run only once,
 * because the first call clears the target.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class ShiftClassFragment_ViewBinding implements Unbinder {

    private ShiftClassFragment target;

    @UiThread
    public ShiftClassFragment_ViewBinding(final ShiftClassFragment target, View source) {
        this.target = target;

        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", LabelTextView.class);

        // The start time view is both a field and a click target. It is fetched once as a plain
        // View and then cast, and the description names both uses for the error raised when the
        // view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClickStartTime'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        startTimeView = view;
        // The debouncing listener filters out rapid repeat taps before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStartTime();
            }
        });

        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);

        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", LabelTextView.class);

        target.tvDealMoney = Utils.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'tvDealMoney'", BoldTextView.class);

        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", BoldTextView.class);

        target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tvTradeCount'", BoldTextView.class);

        view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClickPrint'");
        target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrint();
            }
        });

        // The change-account view has no fragment field; it is held only in changeAccountView.
        view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'onClickChangeAccount'");
        changeAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChangeAccount();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShiftClassFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvAccountName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvPayTypeName = null;
        target.tvDealMoney = null;
        target.tvOrderMoney = null;
        target.tvTradeCount = null;
        target.btnPrint = null;

        // Removing the listeners means the views no longer reference the fragment through the
        // anonymous listener classes that captured target.
        startTimeView.setOnClickListener(null);
        startTimeView = null;

        printView.setOnClickListener(null);
        printView = null;

        changeAccountView.setOnClickListener(null);
        changeAccountView = null;
    }

    //region view

    private View startTimeView;

    private View printView;

    private View changeAccountView;

    //endregion
}
