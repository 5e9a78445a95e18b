/*
 * Lets a merchant enter a refund amount for one trade and then confirm it with a password.
 * createFragment stores the TradeModel in the arguments under "TradeModel". onAttach injects the
 * presenter and binds this view to it, and onActivityCreated then hands the arguments to
 * presenter.init, so injection must happen first. The PayRefundConfirmView callbacks fill the
 * form, open or close the soft keyboard, and show or hide the password dialog. User actions flow
 * the other way: the confirm button sends the raw amount text to presenter.clickConfirm, and the
 * dialog's right button sends the typed password to presenter.nextConfirm.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay.refund;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.TextEditUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundConfirmPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.PayRefundConfirmView;

public class PayRefundConfirmFragment extends BaseFragment<PayRefundConfirmPresenter> implements PayRefundConfirmView {

    /**
     * ButterKnife.bind in onCreateView assigns the bound fields, and unbind in onDestroyView sets
     * them back to null. They are only usable between those two calls.
     */
    @BindView(R.id.et_refund_amount)
    EditText etRefundAmount;
    @BindView(R.id.iv_del)
    Button ivDel;
    @BindView(R.id.tv_refund_hint)
    TextView tvRefundHint;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private Unbinder unbinder;
    /**
     * Holds the last password dialog built, so hideValidatePasswordDialog can dismiss it.
     */
    private Dialog dialog;
    private Interaction interaction;
    /**
     * The host context is saved in onAttach. renderView, the dialog builder and the statistic call
     * use it instead of getContext().
     */
    private Context context;

    /**
     * The key "TradeModel" is how the trade reaches presenter.init through getArguments().
     */
    public static PayRefundConfirmFragment createFragment(TradeModel tradeModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TradeModel", tradeModel);
        PayRefundConfirmFragment fragment = new PayRefundConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onAttach, so the presenter injected there is ready to read the
        // arguments.
        presenter.init(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pay_refund_confirm, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.filter_trade_status_refund));
        appBar.setLeftNavigation(R.drawable.btn_back_orange,
                v -> onFragmentBackPressed());
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Injection and view binding happen only once the fragment has an activity. The context is
        // cast to Interaction without a check, so a host that does not implement it fails here
        // with ClassCastException.
        if (getActivity() != null) {
            ((PayComponent) getComponent(PayComponent.class)).inject(this);
            presenter.setView(this);
            interaction = (Interaction)context;
        }
    }

    @Override
    public void showSoftKeyBoard() {
        etRefundAmount.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getActivity(), etRefundAmount);
    }

    @Override
    public void hideSoftKeyBoard() {
        InputTypeUtil.closeSoftKeyBoard(getActivity(), etRefundAmount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden before unbind, because unbind sets etRefundAmount to null.
        hideSoftKeyBoard();
        unbinder.unbind();
    }

    @Override
    public void renderView(TradeModel tradeModel) {
        // The refundable amount is formatted once by MoneyUtil.convertFromUnitPrice. That result
        // is both the maximum shown in the hint and the starting value of the amount field.
        long totalAmount = tradeModel.getRefundableAmount();
        String refundLabel = context.getString(R.string.refund_amount_max);
        String refundMax = MoneyUtil.convertFromUnitPrice(totalAmount,context);
        String refundHint = context.getString(R.string.refund_amount_max);
        refundHint += MoneyUtil.getCurrencySymbol(context);
        refundHint += refundMax;
        // refundLabel and refundHint read the same string resource, so the label's length marks
        // where the currency symbol begins, and only the symbol and amount take the primary
        // colour. For example, a 10-character label, a 1-character symbol and "25.00" give a
        // 16-character hint coloured from index 10 to 16.
        SpannableString spannableString = new SpannableString(refundHint);
        spannableString.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.primary)),
                refundLabel.length(),
                refundHint.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvRefundHint.setText(spannableString);
        TextEditUtil.setPricePoint(etRefundAmount);
        // The field starts filled with the full refundable amount, and the cursor is placed after
        // its last character.
        etRefundAmount.setText(refundMax);
        etRefundAmount.setSelection(refundMax.length());
        // For pay type ids starting with "0000", the field is disabled and the clear button
        // hidden. Confirm then sends the prefilled maximum.
        if (tradeModel.getPayTypeId().startsWith("0000")) {
            etRefundAmount.setEnabled(false);
            ivDel.setVisibility(View.GONE);
        }
    }

    /**
     * isManagePassword picks which password the hint asks for. The dialog masks the input and
     * ignores taps outside it.
     */
    @Override
    public void showValidatePasswordDialog(boolean isManagePassword) {
        String inputHint = isManagePassword ? getString(R.string.input_manage_password) :
                getString(R.string.common_please_input_login_password);
        dialog = DialogFactory.getSimpleEditDialogBuilder()
                .setTitle(getString(R.string.refund_dialog_confirm_password_title))
                .setEditHint(inputHint)
                .setEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setContent(getString(R.string.refund_dialog_confirm_password_hint))
                .setLeftBtnText(getString(R.string.text_cancel))
                .setRightBtnText(getString(R.string.text_ok))
                .setTouchOutDismiss(false)
                .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                    @Override
                    public void onLeftBtnClick(SimpleEditDialog simpleEditDialog, String s) {
                        simpleEditDialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(SimpleEditDialog simpleEditDialog, String s) {
                        // The right button logs the event and passes the typed text to
                        // presenter.nextConfirm without dismissing. The dialog stays open until
                        // hideValidatePasswordDialog or the left button closes it.
                        NearStatistic.onSdkEventWithAccountRole(context,
                                "CLICK_CONFIRM_REFUND_PASSWORD_BUTTON");
                        presenter.nextConfirm(s);
                    }
                })
                .build(context);
        // The dialog is always built and stored. It is shown only while the fragment is attached
        // and visible and its activity is not finishing.
        if (!isDetached() && isVisible() && !getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void hideValidatePasswordDialog() {
        // Dismisses only a dialog that has been built, and does nothing while the activity is
        // finishing.
        if (dialog != null && !getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * The binding's TextWatcher calls this on every text change. The clear button is visible only
     * while the field holds text.
     */
    @OnTextChanged(R.id.et_refund_amount)
    void refundAmount() {
        if (TextUtils.isEmpty(etRefundAmount.getText()) || etRefundAmount.getText().length() <= 0)
            ivDel.setVisibility(View.GONE);
        else
            ivDel.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.iv_del)
    void delAmountInput() {
        // Clearing the text fires the watcher, which hides this button.
        etRefundAmount.setText("");
        etRefundAmount.requestFocus();
    }

    @OnClick(R.id.tv_confirm)
    void confirmClick() {
        // Sends the raw, unparsed text, which may be empty.
        presenter.clickConfirm(etRefundAmount.getText().toString());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The keyboard is closed only while the view is still bound and an activity exists. The
        // fragment is then popped through the host, and the method always returns true.
        if (etRefundAmount != null && getActivity() != null) {
            hideSoftKeyBoard();
        }
        interaction.popFragment();
        return true;
    }
}
