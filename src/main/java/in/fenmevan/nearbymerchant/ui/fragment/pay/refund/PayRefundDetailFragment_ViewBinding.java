/*
 * Connects a refund detail fragment's fields to views in its inflated layout, and routes clicks on
 * five of those views to fragment methods. The constructor looks up each view by id in source and
 * stores it on the target. For each clickable view it also keeps the view in a local field and
 * installs a debouncing listener that calls the matching target method. unbind reverses this once:
 * it drops the target, nulls every bound field and detaches the five listeners, so the fragment's
 * views and this object stop holding each other.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class PayRefundDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private PayRefundDetailFragment target;

    /**
     * These five fields keep the clickable views so unbind can still remove their listeners after
     * it has nulled the matching fields on the target.
     */
    private View viewUser;
    private View viewRefundConfirm;
    private View viewMemo;
    private View viewPrintButton;
    private View viewRefundHistory;

    /**
     * Must run on the main thread with the fragment's inflated root as source. Each lookup throws
     * IllegalStateException, with the given description in its message, when the id is absent.
     * castView and findRequiredViewAsType also throw when the view is of a different class, so a
     * layout change fails here at bind time rather than at first use.
     */
    @UiThread
    public PayRefundDetailFragment_ViewBinding(final PayRefundDetailFragment target, View source) {
        this.target = target;

        View view;
        // userView is bound as a plain View, so no cast is made, and the same view receives the
        // click handler.
        view = Utils.findRequiredView(source, R.id.detail_rl_user, "field 'userView' and method 'clickUser'");
        target.userView = view;
        viewUser = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls clickUser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUser();
            }
        });
        target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.detail_sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.detail_tv_name, "field 'tvName'", TextView.class);
        target.ivPayTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_icon, "field 'ivPayTypeIcon'", SimpleDraweeView.class);
        target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
        target.tvPayActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_actual_money, "field 'tvPayActualMoney'", TextView.class);
        // Looked up once and then cast separately, so a single view serves both the field and the
        // listener; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.tv_refund_confirm, "field 'tvRefundConfirm' and method 'onRefundConfirmClick'");
        target.tvRefundConfirm = Utils.castView(view, R.id.tv_refund_confirm, "field 'tvRefundConfirm'", TextView.class);
        viewRefundConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRefundConfirmClick();
            }
        });
        target.tvRefundCannotDoHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_cannot_do, "field 'tvRefundCannotDoHint'", TextView.class);
        target.tvMoneySign = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_sign, "field 'tvMoneySign'", TextView.class);
        target.tvPayActualMoneyTxt = Utils.findRequiredViewAsType(source, R.id.tv_pay_actual_money_txt, "field 'tvPayActualMoneyTxt'", TextView.class);
        // These MeTabView rows are bound as fields only and get no click handlers.
        target.tabvOrigin = Utils.findRequiredViewAsType(source, R.id.detail_tabv_origin, "field 'tabvOrigin'", MeTabView.class);
        target.tabvConfirmCode = Utils.findRequiredViewAsType(source, R.id.detail_tabv_confirm_code, "field 'tabvConfirmCode'", MeTabView.class);
        target.tabvDiscount = Utils.findRequiredViewAsType(source, R.id.detail_tabv_discount, "field 'tabvDiscount'", MeTabView.class);
        target.tabvCoupon = Utils.findRequiredViewAsType(source, R.id.detail_tabv_coupon, "field 'tabvCoupon'", MeTabView.class);
        target.tabvSubsidy = Utils.findRequiredViewAsType(source, R.id.detail_tabv_subsidy, "field 'tabvSubsidy'", MeTabView.class);
        target.tabvPayStatus = Utils.findRequiredViewAsType(source, R.id.detail_tabv_pay_status, "field 'tabvPayStatus'", MeTabView.class);
        target.tabvPayTime = Utils.findRequiredViewAsType(source, R.id.detail_tabv_pay_time, "field 'tabvPayTime'", MeTabView.class);
        target.tabvOrderId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_order_id, "field 'tabvOrderId'", MeTabView.class);
        target.tabvRefundOrderId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_refund_order_id, "field 'tabvRefundOrderId'", MeTabView.class);
        target.tabvTradeId = Utils.findRequiredViewAsType(source, R.id.detail_tabv_trade_id, "field 'tabvTradeId'", MeTabView.class);
        target.llPrintView = Utils.findRequiredViewAsType(source, R.id.ll_print, "field 'llPrintView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'llPrintButton' and method 'onPrintButtonClick'");
        target.llPrintButton = Utils.castView(view, R.id.ll_print_button, "field 'llPrintButton'", LinearLayout.class);
        viewPrintButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrintButtonClick();
            }
        });
        target.tabShopName = Utils.findRequiredViewAsType(source, R.id.detail_shop_name, "field 'tabShopName'", MeTabView.class);
        target.tabOperateName = Utils.findRequiredViewAsType(source, R.id.detail_operate_name, "field 'tabOperateName'", MeTabView.class);
        // tabMemo is the only MeTabView with a click handler, and that handler calls clickMemo.
        view = Utils.findRequiredView(source, R.id.detail_memo, "field 'tabMemo' and method 'clickMemo'");
        target.tabMemo = Utils.castView(view, R.id.detail_memo, "field 'tabMemo'", MeTabView.class);
        viewMemo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMemo();
            }
        });
        target.tabvUnionCoupon = Utils.findRequiredViewAsType(source, R.id.detail_union_coupon, "field 'tabvUnionCoupon'", MeTabView.class);
        // layoutSuccess is bound with no type check, as a plain View.
        target.layoutSuccess = Utils.findRequiredView(source, R.id.layout_success, "field 'layoutSuccess'");
        view = Utils.findRequiredView(source, R.id.tv_refund_history, "field 'tvRefundHistory' and method 'goToRefundHistory'");
        target.tvRefundHistory = Utils.castView(view, R.id.tv_refund_history, "field 'tvRefundHistory'", TextView.class);
        viewRefundHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToRefundHistory();
            }
        });
    }

    /**
     * Single use: a second call throws IllegalStateException because the first call set target to
     * null. The local copy lets this.target be cleared before any field is touched, so the guard
     * is armed from the start of the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayRefundDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userView = null;
        target.sdvIcon = null;
        target.tvName = null;
        target.ivPayTypeIcon = null;
        target.tvPayTypeName = null;
        target.tvPayActualMoney = null;
        target.tvRefundConfirm = null;
        target.tvRefundCannotDoHint = null;
        target.tvMoneySign = null;
        target.tvPayActualMoneyTxt = null;
        target.tabvOrigin = null;
        target.tabvConfirmCode = null;
        target.tabvDiscount = null;
        target.tabvCoupon = null;
        target.tabvSubsidy = null;
        target.tabvPayStatus = null;
        target.tabvPayTime = null;
        target.tabvOrderId = null;
        target.tabvRefundOrderId = null;
        target.tabvTradeId = null;
        target.llPrintView = null;
        target.llPrintButton = null;
        target.tabShopName = null;
        target.tabOperateName = null;
        target.tabMemo = null;
        target.tabvUnionCoupon = null;
        target.layoutSuccess = null;
        target.tvRefundHistory = null;

        // Listeners are removed through the locally kept views because the target's fields were
        // just nulled. This drops the anonymous listeners, which hold the fragment.
        viewUser.setOnClickListener(null);
        viewUser = null;
        viewRefundConfirm.setOnClickListener(null);
        viewRefundConfirm = null;
        viewPrintButton.setOnClickListener(null);
        viewPrintButton = null;
        viewMemo.setOnClickListener(null);
        viewMemo = null;
        viewRefundHistory.setOnClickListener(null);
        viewRefundHistory = null;
    }
}
