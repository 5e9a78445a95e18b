/*
 * Shows the merchant's current bank card and the status of any change request. The presenter is
 * injected in onAttach and init runs in onActivityCreated and again from onNewIntent to refresh.
 * The presenter drives the layout through show/hide pairs: card info versus error, the empty view,
 * the audit header, the step list, the change button and the warning icon. Tapping the change
 * button goes to the presenter, and the confirm button in showConfirmDialog opens the identity
 * check screen.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.BankCardModel;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeValidateUserActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.BankCardView;
import in.fenmevan.nearbymerchant.widget.BankCardChangeValidateStepView;

public class BankCardFragment extends BaseFragment<BankCardPresenter>
        implements BankCardView {

    @BindView(R.id.sv_step_view)
    BankCardChangeValidateStepView svStepView;

    @BindView(R.id.tv_bank_name)
    BoldTextView tvBankName;

    @BindView(R.id.tv_audit_title)
    BoldTextView tvAuditTitle;

    @BindView(R.id.tv_subtitle)
    TextView tvSubTitle;

    @BindView(R.id.v_bank_card_content)
    View vBankCardContent;

    @BindView(R.id.btn_bank_card_change)
    Button btnBankCardChange;

    @BindView(R.id.v_empty)
    LinearLayout vEmpty;

    @BindView(R.id.v_error)
    LinearLayout vError;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.scroll_bank_info)
    ScrollView scrollBankInfo;

    @BindView(R.id.bankcard_v_item)
    RelativeLayout bankcardVItem;

    @BindView(R.id.sdv_bank_icon)
    SimpleDraweeView sdvBankIcon;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_card_num)
    TextView tvCardNum;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card, container, false);
        // The Unbinder is kept for onDestroyView; after that the null checks below keep late
        // presenter calls harmless.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
        presenter.init();
    }

    @Override
    public void showBankCardInfo(BankCardModel model) {
        // Card info and the error view are shown in turn, never both; showError swaps them back.
        scrollBankInfo.setVisibility(View.VISIBLE);
        vError.setVisibility(View.GONE);
        // The icon loads only for a non-empty URL; otherwise whatever image the view already holds
        // stays.
        if (!TextUtils.isEmpty(model.getBankIconUrl())) {
            sdvBankIcon.setImageURI(Uri.parse(model.getBankIconUrl()));
        }

        tvBankName.setText(model.getBankName());
        tvUserName.setText(model.getUserName());
        tvCardNum.setText(model.getCardNum());
    }

    @Override
    public void showEmptyView() {
        // Null check makes this a no-op once views are unbound.
        if (vEmpty != null) {
            vEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.bankcard_list_no_data));
        }
    }

    @Override
    public void hideEmptyView() {
        if (vEmpty != null) {
            vEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAuditLayout(BankCardModel model) {
        vBankCardContent.setVisibility(View.VISIBLE);
        tvAuditTitle.setText(model.getAuditTitle());
        tvSubTitle.setText(model.getAnditSubTitle());
    }

    @Override
    public void hideAuditLayout() {
        vBankCardContent.setVisibility(View.GONE);
    }

    @Override
    public void showChangeButton(String text) {
        if (btnBankCardChange != null) {
            btnBankCardChange.setText(text);
            btnBankCardChange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideChangeButton() {
        if (btnBankCardChange != null) {
            btnBankCardChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAuditList(BankCardModel model) {
        svStepView.setVisibility(View.VISIBLE);
        // The step view builds its rows from the whole model.
        svStepView.initView(model);
    }

    @Override
    public void hideAuditList() {
        svStepView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorInfo) {
        // The base class handles its own error display first, then the card area is swapped for
        // the error layout.
        super.showError(errorInfo);
        scrollBankInfo.setVisibility(View.GONE);
        vError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_bank_card_change)
    public void changeBankCard() {
        presenter.changeCardInfo();
    }

    private void openChangeValidateUser() {
        // The event is logged before the host check, so it is recorded even when no screen opens.
        NearStatistic.onSdkEvent(getContext(), "BANKCARD_NOTES_NEXT");
        // If the host does not implement NearInteraction, nothing is started.
        NearInteraction nearInteraction = (getActivity() instanceof NearInteraction) ? (NearInteraction) getActivity() : null;
        if (nearInteraction != null){
            nearInteraction.startNearActivity(MyBankCardChangeValidateUserActivity.getCallIntent(),
                    MyBankCardChangeValidateUserActivity.class);
        }
    }

    @Override
    public void showConfirmDialog(String tip) {
        // A null or empty tip gives no message; otherwise the tip is parsed as HTML so its markup
        // shows as styled text.
        Spanned text = !TextUtils.isEmpty(tip) ? Html.fromHtml(tip) : null;
        DialogFactory.getSingleBtnDialogBuilder().setTitle(getString(R.string.bank_card_account_change_tip))
                .setMsg(text)
                .setConfirmBtnText(getString(R.string.common_known_and_continue))
                .setTouchOutDismiss(true)
                .setConfirmClickListener(() -> openChangeValidateUser())
                .build(getActivity())
                .show();
    }

    /**
     * Not a framework override; it must be called by whoever receives the new intent. It reloads
     * through presenter.init and is skipped while no presenter has been injected.
     */
    public void onNewIntent(Intent intent) {
        if (presenter != null) {
            presenter.init();
        }
    }

    @Override
    public void hideRemitBackIcon() {
        if (tvAuditTitle != null) {
            // Passing all nulls removes the warning icon from the audit title.
            tvAuditTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void showRemitBackIcon() {
        if (tvAuditTitle != null) {
            Drawable drawable = null;
            // API 21 and later use the theme-aware getDrawable overload; older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.bank_card_waring, null);
                tvAuditTitle.setCompoundDrawables(getResources().getDrawable(R.drawable.bank_card_waring, null), null, null, null);
            } else {
                drawable = getResources().getDrawable(R.drawable.bank_card_waring);
            }
            // setCompoundDrawables draws using the drawable's bounds, so without this 20 dp square
            // the icon would not show at the intended size.
            drawable.setBounds(0,0, ScreenUtil.dip2px(getContext(), 20), ScreenUtil.dip2px(getContext(), 20));
            tvAuditTitle.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
