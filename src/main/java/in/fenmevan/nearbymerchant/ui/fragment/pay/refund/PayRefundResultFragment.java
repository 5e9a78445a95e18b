/*
 * Shows the outcome of a refund, either a success panel with amount, transaction id and pay type
 * or an error panel with a message, each with its own status icon. createFragment stores the
 * result model in the arguments. After onAttach injects and links the presenter, onActivityCreated
 * hands those arguments to presenter.handleArgument, and the model reaches the screen through
 * renderDetail. Both the confirm button and the back key end in presenter.resultConfirm. Views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay.refund;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundResultPresenter;
import in.fenmevan.nearbymerchant.view.PayRefundResultView;

public class PayRefundResultFragment extends BaseFragment<PayRefundResultPresenter> implements PayRefundResultView {
    @BindView(R.id.civ_refund_amount) CommonItemView civRefundAmount;
    @BindView(R.id.civ_refund_type) CommonItemView civRefundType;
    @BindView(R.id.civ_transaction_id) CommonItemView civTransactionId;
    @BindView(R.id.layout_success) LinearLayout layoutSuccess;
    @BindView(R.id.layout_error) LinearLayout layoutError;
    @BindView(R.id.iv_refund_status) SimpleDraweeView ivRefundStatus;
    @BindView(R.id.tv_error_message) TextView tvErrorMessage;

    /**
     * Set in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;


    /**
     * A null model throws RuntimeException here, at creation, instead of later when the presenter
     * reads the arguments.
     */
    public static PayRefundResultFragment createFragment(RefundResultModel model) {
        if (model == null) {
            throw new RuntimeException("model can not be null");
        }

        Bundle args = new Bundle();
        args.putParcelable("argument_refund_result", model);
        PayRefundResultFragment fragment = new PayRefundResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The left button is hidden, so the only ways out are the confirm button and the back key.
     */
    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.VISIBLE);
        appBar.setShowLeft(false);
        appBar.setShowRight(false);

        appBar.setTitle(getString(R.string.refund_result_title));
    }

    /**
     * inject must run first because it supplies presenter; attach and setView then link the
     * presenter to the host context and to this view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(PayComponent.class).inject(this);
        presenter.attach(context);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against the container. The Unbinder returned by bind is kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_refund_result,
                null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle=getArguments();
        presenter.handleArgument(bundle);
    }

    /**
     * Clears the bound fields and the confirm click listener when the view goes; a second unbind
     * on the same binding would throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Back leads to the same resultConfirm as the confirm button, and returning true stops the
     * default back handling from also running.
     */
    @Override
    protected boolean onFragmentBackPressed() {
        presenter.resultConfirm();
        return true;
    }

    /**
     * Both loading callbacks are left empty, so this screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Makes only one panel visible and hides neither. In the success branch the first two
     * characters of the refund money are drawn at 70% size: for a six-character string, characters
     * 0 and 1 shrink while 2 to 5 stay full size. A refund money string shorter than two
     * characters makes setSpan throw IndexOutOfBoundsException.
     */
    @Override
    public void renderDetail(RefundResultModel model) {
        if (model.isSuccess()) {
            layoutSuccess.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(model.getRefundMoney());
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at index 0 would take the smaller size,
            // while text inserted at index 2 would not.
            spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            civRefundAmount.setRightTvText(spannableString);
            civTransactionId.setRightTvText(model.getOrderId());
            civRefundType.setRightTvText(model.getPayTypeName());
            ivRefundStatus.setActualImageResource(R.drawable.ic_pay_refund_success);
        } else {
            layoutError.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(model.getErrorMessage());
            ivRefundStatus.setActualImageResource(R.drawable.ic_pay_refund_error);
        }
    }

    /**
     * Logs the click event, then confirms the result in the same way as the back key.
     */
    @OnClick(R.id.tv_refund_result_confirm)
    public void onResultConfirm() {
        NearStatistic.onSdkEventWithAccountRole(getContext(), "CLICK_BACK_REFUND_RESULT_BUTTON");
        presenter.resultConfirm();
    }



}
