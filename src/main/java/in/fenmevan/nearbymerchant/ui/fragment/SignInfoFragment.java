/*
 * Shows the merchant's signed rate list and a review panel whose state the presenter picks through
 * the SignInfoView callbacks. The presenter comes from UserComponent in onAttach. In
 * onActivityCreated, initDescSpan runs first, then init receives the arguments that hold the
 * encoded user id. The three review states that keep the panel visible share renderAudit and
 * differ only in whether the memo, the contact-service button and the review prompt are shown. The
 * final-pass state hides the panel. All views are looked up in onCreateView, so every callback
 * expects to run after it.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter;
import in.fenmevan.nearbymerchant.view.SignInfoView;

import java.util.List;

/**
 * The merchant's signed fee rates and the state of the sign-up review.
 */
public class SignInfoFragment extends BaseFragment<SignInfoPresenter> implements SignInfoView {

    private LinearLayout llSignInfo;
    private View llAudit;
    private TextView tvAuditTitle;
    private TextView tvAuditInfo;
    private TextView tvAuditMemo;
    private TextView tvReviewPrompt;
    private TextView tvTradeLimit;
    private View vSplitLine;
    private View tvContactService;

    /**
     * Stores the encoded user id under the presenter's own argument key, and init receives these
     * arguments in onActivityCreated.
     */
    public static SignInfoFragment getInstance(String encodeUserId) {
        SignInfoFragment fragment = new SignInfoFragment();
        Bundle args = new Bundle();
        args.putString(SignInfoPresenter.ARG_ENCODE_USRE_ID, encodeUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter field is filled by this injection, so setView and every later presenter
        // call depend on it.
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_info, container, false);
        llSignInfo = (LinearLayout) view.findViewById(R.id.ll_sign_info_list);
        llAudit = view.findViewById(R.id.ll_sign_info_audit);
        tvAuditTitle = (TextView) view.findViewById(R.id.tv_sign_info_audit_title);
        tvAuditInfo = (TextView) view.findViewById(R.id.tv_sign_info_audit_info);
        tvAuditMemo = (TextView) view.findViewById(R.id.tv_sign_info_audit_memo);
        tvReviewPrompt = (TextView) view.findViewById(R.id.tv_sign_info_review_prompt);
        tvTradeLimit = (TextView) view.findViewById(R.id.tv_sign_info_trade_limit);
        vSplitLine = view.findViewById(R.id.v_sign_info_split_line);
        tvContactService = view.findViewById(R.id.tv_sign_info_contact_service);
        // Without LinkMovementMethod, clickable spans passed to setReviewPrompt would be drawn but
        // would not react to taps.
        tvReviewPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        tvContactService.setOnClickListener(v -> presenter.clickContactService());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initDescSpan runs before init. The views from onCreateView already exist, so callbacks
        // triggered by init can use them.
        presenter.initDescSpan();
        presenter.init(getArguments());
    }

    @Override
    public void showSignInfo(List<SignInfoModel> infoEntities) {
        // Removes earlier rows so each call replaces the list instead of adding to it. An empty
        // list leaves the container empty.
        llSignInfo.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (SignInfoModel model : infoEntities) {
            // Inflated with the container as parent so it gets the right layout params, but not
            // attached. It is added explicitly at the end of the loop.
            View item = inflater.inflate(R.layout.viewholder_sign_info_item, llSignInfo, false);
            ((SimpleDraweeView) item.findViewById(R.id.sdv_sign_info_icon)).setImageURI(model.getUri());
            ((TextView) item.findViewById(R.id.tv_sign_info_name)).setText(model.getName());
            ((TextView) item.findViewById(R.id.tv_sign_info_rate)).setText(model.getRate());
            llSignInfo.addView(item);
        }
    }

    @Override
    public void showReviewingView(AuditInfoModel auditInfoModel) {
        renderAudit(auditInfoModel, false);
        tvReviewPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReviewFailView(AuditInfoModel auditInfoModel) {
        // Only the failed state passes true, which shows the memo and the contact-service button.
        renderAudit(auditInfoModel, true);
        tvReviewPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReviewPassView(AuditInfoModel auditInfoModel) {
        renderAudit(auditInfoModel, false);
        // Once passed, the panel keeps its title and info but hides the prompt.
        tvReviewPrompt.setVisibility(View.GONE);
    }

    @Override
    public void showFinalPassView(AuditInfoModel auditInfoModel) {
        // Only hides the panel. The prompt and the other views keep whatever visibility they had
        // before.
        llAudit.setVisibility(View.GONE);
    }

    /**
     * Makes the panel visible and sets the title. The info span is built by the presenter only
     * when hasInfo is set. The memo text is set even while hidden, so it appears only when failed
     * is true.
     */
    private void renderAudit(AuditInfoModel auditInfoModel, boolean failed) {
        llAudit.setVisibility(View.VISIBLE);
        tvAuditTitle.setText(auditInfoModel.getTitle());
        tvAuditInfo.setVisibility(auditInfoModel.isHasInfo() ? View.VISIBLE : View.GONE);
        if (auditInfoModel.isHasInfo()) {
            tvAuditInfo.setText(presenter.createAuditInfoSpan(auditInfoModel));
        }
        tvAuditMemo.setVisibility(failed ? View.VISIBLE : View.GONE);
        tvAuditMemo.setText(auditInfoModel.getMemo());
        tvContactService.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSplitLine(boolean isShow) {
        vSplitLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReviewPrompt(Spannable spannable) {
        tvReviewPrompt.setText(spannable);
    }

    @Override
    public void showTradeLimitView(boolean hasLimit, String limit) {
        tvTradeLimit.setVisibility(hasLimit ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so the view holds the last limit it received.
        tvTradeLimit.setText(limit);
    }
}
