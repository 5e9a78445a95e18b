/*
 * Edit screen for an existing special sale, built on the create form it inherits, with a detail
 * load, an audit-failure banner and a locked mode added. The arguments from newInstance drive it:
 * the good id picks what onActivityCreated asks editPresenter to load, the audit text fills the
 * banner, and in initView the fromAuditError flag decides whether the title and prices can be
 * edited. editPresenter answers through the SpecialSaleEditView callbacks, which switch the
 * progress and error views and fill the form. Submitting goes through toNextPage to editPresenter
 * instead of the inherited flow.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleEditView;

import javax.inject.Inject;

public class SpecialSaleEditFragment extends SpecialSaleCreateFragment implements SpecialSaleEditView {
    public static final String ARG_AUDIT_INFO = "auditInfo";
    public static final String ARG_GOOD_ID = "goodId";
    public static final String ARG_FROM_AUDIT_ERROR = "fromAuditError";
    /**
     * Read from the arguments in initView and passed with every submission in toNextPage; false
     * means the title and prices are read-only.
     */
    private boolean fromAuditError;

    /**
     * A null or empty auditInfo leaves the audit banner hidden.
     */
    public static SpecialSaleEditFragment newInstance(String auditInfo,String goodId,boolean fromAuditError) {
        SpecialSaleEditFragment fragment = new SpecialSaleEditFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AUDIT_INFO, auditInfo);
        args.putString(ARG_GOOD_ID, goodId);
        args.putBoolean(ARG_FROM_AUDIT_ERROR, fromAuditError);
        fragment.setArguments(args);
        return fragment;
    }
    @Inject
    SpecialSaleEditPresenter editPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_origin_price_unit)
    TextView tvOriginPriceUnit;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_discount_price_unit)
    TextView tvDiscountPriceUnit;
    @BindView(R.id.specialsale_tv_checkerror)
    TextView tvCheckError;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.specialsale_v_progress)
    View vProgress;
    @BindView(R.id.common_v_content)
    View vContent;

    /**
     * Injection runs before super.onAttach, so editPresenter is already set when the parent's
     * attach logic runs.
     */
    @Override
    public void onAttach(Context context) {
        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the presenter is created and given its host and view before the query, so
        // querySpecialSaleDetail has a view to report results to. The cast throws if the host
        // activity does not implement Interaction.
        if (editPresenter != null) {
            editPresenter.create();
            editPresenter.setInteraction((Interaction) getActivity());
            editPresenter.setEditView(this);
            loadSpecialSaleDetail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the view, pairing with the create call in
        // onActivityCreated.
        if (editPresenter != null) {
            editPresenter.destroy();
        }
    }

    private void loadSpecialSaleDetail() {
        // A missing good id is sent as an empty string, not null.
        editPresenter.querySpecialSaleDetail(getArguments().getString(ARG_GOOD_ID,""));
    }

    @Override
    protected void initView() {
        super.initView();
        // The banner shows the localized failure label followed by the audit reason, parsed as
        // HTML so the bold markup applies.
        String auditInfo = getArguments().getString(ARG_AUDIT_INFO);
        if (!TextUtils.isEmpty(auditInfo)) {
            tvCheckError.setVisibility(View.VISIBLE);
            tvCheckError.setText(Html.fromHtml("<b>" + getString(R.string.notice_spec_sale_create_page_audit_fail_reason) + "<b>" + auditInfo));
        }
        // Defaults to false, so a missing flag opens the locked mode below: the title and both
        // prices are greyed out and disabled, and the other inherited inputs are left as they are.
        fromAuditError=getArguments().getBoolean(ARG_FROM_AUDIT_ERROR,false);
        if(!fromAuditError){
            tvTitle.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etTitle.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etTitle.setHintTextColor(getResources().getColor(R.color.palette_gray_light));
            tvOriginPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvOriginPriceUnit.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvDiscountPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvDiscountPriceUnit.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etOriginPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etDiscountPrice.setTextColor(getResources().getColor(R.color.palette_gray_light));
            etTitle.setEnabled(false);
            etOriginPrice.setEnabled(false);
            etDiscountPrice.setEnabled(false);
        }
        tvQuantity.setText(getString(R.string.notify_special_sale_quantity2));
    }

    @Override
    public void loadErrorDetail(String errorDesc) {
        // Shows the error page with the message and removes the spinner; a click on the error view
        // retries through clickError.
        errorView.setVisibility(View.VISIBLE);
        tvError.setText(errorDesc);
        vProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLoadDetail() {
        // Hides any earlier error so that a retry shows only the spinner.
        errorView.setVisibility(View.GONE);
        vProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadDetail() {
        vProgress.setVisibility(View.GONE);
    }

    @OnClick(R.id.common_v_error)
    void clickError() {
        loadSpecialSaleDetail();
    }

    @Override
    public void initSpecialSaleView(SpecialSaleModel model) {
        // The image goes to the parent's presenter only when present, so an empty image field
        // leaves whatever that presenter already holds.
        if (!TextUtils.isEmpty(model.getGoods_image())) {
            presenter.setImage(model.getGoods_image());
        }
        etTitle.setText(model.getGoods_title());
        etDesc.setText(model.getAct_desc());
        etOriginPrice.setText(model.getOrigin_price());
        etDiscountPrice.setText(model.getDiscount_price());
        etQuantity.setText(String.valueOf(model.getQuantity()));
    }

    @Override
    protected void toNextPage(String title, String desc, String quantity, String origin_price, String discount_price, String image, String sid) {
        editPresenter.confirmPreview(title,desc,quantity,origin_price,discount_price,image,sid,fromAuditError,presenter);
    }
}
