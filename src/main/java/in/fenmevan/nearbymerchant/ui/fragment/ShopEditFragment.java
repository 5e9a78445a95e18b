/*
 * Lets a merchant view and edit shop details. It renders shop or big-merchant info that an
 * injected ShopEditPresenter pushes to it, and sends mobile-number edits, name and address taps,
 * the save button and password entries back to the presenter. onAttach injects, onCreateView binds
 * the views, and onActivityCreated attaches the mobile watcher and passes this fragment and both
 * image views to the presenter, so rendering can only happen after that. A successful edit returns
 * RESULT_OK with the presenter's intent and closes the activity, and the back key is taken over
 * while the presenter reports changes.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.ShopEditView;

public class ShopEditFragment extends BaseFragment<ShopEditPresenter> implements ShopEditView {

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.et_shop_mobile)
    EditText etShopMobile;
    @BindView(R.id.view_account_mobile)
    CommonItemView viewAccountMobile;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.ll_merchant_info)
    LinearLayout llMerchantInfo;
    @BindView(R.id.ll_big_merchant_info)
    LinearLayout llBigMerchantInfo;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.et_shop_add_detail)
    EditText etShopAddDetail;
    @BindView(R.id.iv_add_detail_line)
    ImageView ivAddDetailLine;
    @BindView(R.id.rl_add_detail)
    RelativeLayout rlAddDetail;
    @BindView(R.id.view_shop_edit_logo)
    ShopLogoUpdateImageView vShopEditLogo;
    @BindView(R.id.view_shop_edit_head)
    ShopHeadUpdateImageView vShopEditHead;
    @BindView(R.id.tv_shop_name_audit_status)
    TextView tvShopNameAuditStatus;
    @BindView(R.id.tv_merchant_name_audit_status)
    TextView tvMerchantNameAuditStatus;

    private Unbinder unbinder;
    private Context context;
    /**
     * Holds the most recent password dialog from showValidatePassword; hideValidatePassword
     * dismisses whichever dialog this field holds.
     */
    private Dialog dialog;

    public static ShopEditFragment newInstance() {
        ShopEditFragment fragment = new ShopEditFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        UserComponent component = getComponent(UserComponent.class);
        component.inject(ShopEditFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_edit, container, false);
        unbinder = ButterKnife.bind(ShopEditFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().onBackPressed());

        // Save reads the mobile and address-detail text at the moment of the tap; confirmChange
        // sends the same pair of values.
        appBar.setRightNavigation(getString(R.string.save),
                view -> presenter.changeShopInfo(etShopMobile.getText().toString(), etShopAddDetail.getText().toString()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        etShopMobile.addTextChangedListener(shopMobileWatcher);
        // Gaining focus on the mobile field is logged as an event; losing focus does nothing.
        etShopMobile.setOnFocusChangeListener((view, hasFocous) -> {
            if (hasFocous) {
                NearStatistic.onSdkEvent(getContext(), "MYPAGE_REVISE_TELEPHONE");
            }
        });

        // The watcher is attached before init, so a number that renderShopInfo later writes into
        // etShopMobile also triggers onShopMobileChanged.
        presenter.init(ShopEditFragment.this, vShopEditLogo, vShopEditHead);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void editSuccess() {
        showToast(getString(R.string.edit_account_info_success));
        // setResult has to come before finish so that the caller receives RESULT_OK together with
        // the presenter's intent.
        getActivity().setResult(Activity.RESULT_OK, presenter.getActivityResultIntent());
        getActivity().finish();
    }

    @Override
    public void renderShopInfo(String shopName, String shopMobile, String shopAddressDetail, String city, String province) {
        // An empty name or mobile leaves the current text in place. The address joins city,
        // province and detail, with a space after each non-empty city or province; for example
        // city "Pune", an empty province and detail "12 MG Road" gives "Pune 12 MG Road".
        rootView.setVisibility(View.VISIBLE);
        llMerchantInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(shopName)) {
            tvShopName.setText(shopName);
        }
        if (!TextUtils.isEmpty(shopMobile)) {
            etShopMobile.setText(shopMobile);
        }
        StringBuilder shopAddressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            shopAddressBuilder.append(city).append(" ");
        }
        if (!TextUtils.isEmpty(province)) {
            shopAddressBuilder.append(province).append(" ");
        }

        if (!TextUtils.isEmpty(shopAddressDetail)) {
            shopAddressBuilder.append(shopAddressDetail);
        }

        tvShopAddress.setText(shopAddressBuilder);
        tvShopAddress.requestFocus();
    }

    @OnClick(2131493514)
    void clickShopName() {
        presenter.clickShopName();
    }

    @OnClick(2131493503)
    void clickMerchantName() {
        presenter.clickShopName();
    }

    @Override
    public void renderBigMerchantInfo(String merchantName, String managerName) {
        rootView.setVisibility(View.VISIBLE);
        llBigMerchantInfo.setVisibility(View.VISIBLE);
        // Unlike renderShopInfo, these values are written as they are, even when empty.
        tvMerchantName.setText(merchantName);
        viewAccountMobile.setRightTvText(managerName);
    }

    @Override
    public void updateShopAddress(String city, String province, String addressDetail) {
        // The address is replaced only when city, province and detail are all non-empty, and any
        // empty part keeps the old text; for example "Pune", "MH" and "12 MG Road" give "Pune MH
        // 12 MG Road".
        if (!TextUtils.isEmpty(addressDetail) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(province)) {
            String shopAddress = city + " " + province + " " + addressDetail;
            tvShopAddress.setText(shopAddress);

        }
    }

    @OnClick(2131493943)
    void onClickShopAddress() {
        presenter.clickShopAddress();
    }

    @Override
    public void showAddDetail() {
        // Shows the address-detail row and its divider line; nothing in this fragment hides them
        // again.
        rlAddDetail.setVisibility(View.VISIBLE);
        ivAddDetailLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void confirmChange(){
        presenter.changeShopInfo(etShopMobile.getText().toString(),etShopAddDetail.getText().toString());
    }

    @Override
    public void showAccountImageDesc(String shopLogoDesc, String shopHeadDesc) {
        // A null description keeps the image view's current text, while an empty string is still
        // applied.
        if (shopLogoDesc != null) {
            vShopEditLogo.setImageDesc(shopLogoDesc);
        }

        if (shopHeadDesc != null) {
            vShopEditHead.setImageDesc(shopHeadDesc);
        }
    }

    @Override
    public void renderShopNameApplyStatus(int status) {
        renderAuditStatus(tvShopNameAuditStatus, status);
    }

    @Override
    public void renderMerchantNameApplyStatus(int status) {
        renderAuditStatus(tvMerchantNameAuditStatus, status);
    }

    @Override
    public void showValidatePassword(boolean isPayPassword) {
        // The pay-password flag selects the manage-password hint and message, otherwise the
        // login-password ones are used; the title and buttons are the same in both cases.
        String title = getString(R.string.security_verify);

        String hint;
        String content;
        if (isPayPassword) {
            hint = getString(R.string.input_manage_password);
            content = getString(R.string.verify_manage_password);
        } else {
            hint = getString(R.string.common_please_input_login_password);
            content = getString(R.string.verify_login_password);
        }

        // Each call builds a new dialog and overwrites the field. Touching outside does not close
        // it. OK passes the raw text to presenter.validatePassword and leaves closing the dialog
        // to hideValidatePassword.
        dialog = DialogFactory.getSimpleEditDialogBuilder()
                .setTitle(title)
                .setEditHint(hint)
                .setEditInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                .setContent(content)
                .setLeftBtnText(getString(R.string.text_cancel))
                .setRightBtnText(getString(R.string.text_ok))
                .setTouchOutDismiss(false)
                .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                    @Override
                    public void onLeftBtnClick(SimpleEditDialog dialog, String text) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(SimpleEditDialog dialog, String text) {
                        presenter.validatePassword(text);
                    }
                })
                .build(context);
        // The dialog is shown only while the fragment is attached and visible and its activity is
        // not finishing; otherwise it is built but never shown.
        if (!isDetached() && isVisible() && !getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void hideValidatePassword() {
        if (dialog != null && !isDetached() && isVisible() && !getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    // status 3 hides the label, 1 shows "in audit", 4 shows "audit failed"
    private void renderAuditStatus(TextView view, int status) {
        // Any status other than 3, 1 or 4 changes nothing, so the label keeps whatever state it
        // already had.
        if (status == 3) {
            view.setVisibility(View.GONE);
        } else if (status == 1) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.regist_auditing);
            view.setBackgroundResource(R.drawable.shape_shop_name_in_audit);
        } else if (status == 4) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.common_audit_failure);
            view.setBackgroundResource(R.drawable.shape_shop_name_audit_error);
        }
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true consumes the back press and lets presenter.onFragmentBackPress deal with
        // the changes; false leaves the back press to the default handling.
        if (presenter.isChange()) {
            presenter.onFragmentBackPress();
            return true;
        } else {
            return false;
        }
    }

    private TextWatcher shopMobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit sends the whole current text to the presenter, not just the changed range.
            presenter.onShopMobileChanged(s.toString());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The watcher is removed before unbind, while etShopMobile is still bound and not yet set
        // to null.
        etShopMobile.removeTextChangedListener(shopMobileWatcher);
        unbinder.unbind();
    }
}
