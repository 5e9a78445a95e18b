/*
 * Collects the shop's register data: name, type, map location, detail address, photos and contact
 * number. Text fields are read only on demand: next step passes detail address, name and contacts
 * to presenter.confirm, and back passes the same three in the same order to handleBack. The type,
 * address and photo rows only notify the presenter, which answers through the render methods.
 * Error marks go through RegisterUiHelper, and typing a name or detail address, or setting a type,
 * clears that field's mark. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.ShopInfoPresenter;
import in.fenmevan.nearbymerchant.view.ShopInfoView;

/**
 * Register step for the shop: name, type, location on the map, detail address, photos and phone.
 */
public class ShopInfoFragment extends BaseSoftKeyBoardFragment<ShopInfoPresenter> implements ShopInfoView {

    /**
     * These ButterKnife fields are set by bind in onCreateView and hold views only until unbind in
     * onDestroyView.
     */
    @BindView(R.id.tv_shopinfo_next_step)
    TextView tvShopinfoNextStep;
    @BindView(R.id.tv_shop_name_label)
    TextView tvShopNameLabel;
    @BindView(R.id.iv_shop_name_error_icon)
    ImageView ivShopNameErrorIcon;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_shop_type_label)
    TextView tvShopTypeLabel;
    @BindView(R.id.iv_shop_type_error_icon)
    ImageView ivShopTypeErrorIcon;
    @BindView(R.id.tv_shop_type_name)
    TextView tvShopTypeName;
    @BindView(R.id.rl_set_food_type)
    RelativeLayout rlSetFoodType;
    @BindView(R.id.tv_shop_address_label)
    TextView tvShopAddressLabel;
    @BindView(R.id.iv_shop_address_error_icon)
    ImageView ivShopAddressErrorIcon;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.rl_address_choose)
    RelativeLayout rlAddressChoose;
    @BindView(R.id.tv_shop_detail_address)
    TextView tvShopDetailAddress;
    @BindView(R.id.iv_shop_detai_address_error_icon)
    ImageView ivShopDetaiAddressErrorIcon;
    @BindView(R.id.et_shop_detail_address)
    EditText etShopDetailAddress;
    @BindView(R.id.rl_shop_detail_address_click)
    RelativeLayout rlShopDetailAddressClick;
    @BindView(R.id.ll_part_food)
    LinearLayout llPartFood;
    @BindView(R.id.tv_detail_address_hint)
    TextView tvDetailAddressHint;
    @BindView(R.id.tv_shop_img_upload)
    TextView tvShopImgUpload;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_shop_img_label)
    TextView tvShopImgLabel;
    @BindView(R.id.iv_shop_img_error_icon)
    ImageView ivShopImgErrorIcon;
    @BindView(R.id.rl_shop_img_upload)
    RelativeLayout rlShopImgUpload;
    @BindView(R.id.tv_shop_contacts_label)
    TextView tvShopContactsLabel;
    @BindView(R.id.tv_shop_name_error_icon)
    ImageView tvShopNameErrorIcon;
    @BindView(R.id.et_shopinfo_contacts)
    EditText etShopinfoContacts;

    /**
     * Kept from bind so onDestroyView can release the views bound to this fragment.
     */
    private Unbinder unbinder;
    private RegisterUiHelper uiHelper;

    public static ShopInfoFragment createFragment() {
        return new ShopInfoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The helper reads its two hint colours once here, so only resources are needed and the
        // application context suffices.
        uiHelper = RegisterUiHelper.create(inflater.getContext().getApplicationContext());
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.shop_info_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> handleBackWithInput());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the arguments other register screens pass, this is the saved state, which is null
        // on a first creation.
        presenter.init(savedInstanceState);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        handleBackWithInput();
        return true;
    }

    private void handleBackWithInput() {
        // All three values are strings, so the order detail address, shop name, contacts must
        // match the presenter's parameters; confirm uses the same order.
        presenter.handleBack(etShopDetailAddress.getText().toString(), etShopName.getText().toString(),
                etShopinfoContacts.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View getNextView() {
        return tvShopinfoNextStep;
    }

    @Override
    public void renderUploadSuccess() {
        tvShopImgUpload.setText(R.string.upload_already);
    }

    /**
     * Fills the five inputs in parameter order; the landline value lands in the contacts field.
     */
    @Override
    public void resumeDataToView(String shopName, String shopTypeName, String locationAddress,
                                 String shopAddress, String landline) {
        etShopName.setText(shopName);
        tvShopTypeName.setText(shopTypeName);
        tvShopAddress.setText(locationAddress);
        etShopDetailAddress.setText(shopAddress);
        etShopinfoContacts.setText(landline);
    }

    @Override
    public void renderAddressErrorIcon(boolean show) {
        // show is inverted because renderErrorView takes isRight: show true gives isRight false,
        // so the icon is visible and the hint turns red.
        uiHelper.renderErrorView(!show, ivShopAddressErrorIcon, tvShopAddress);
    }

    @Override
    public void renderShopNameErrorIcon(boolean show) {
        uiHelper.renderErrorView(!show, ivShopNameErrorIcon, etShopName);
    }

    @Override
    public void renderShopTypeErrorIcon(boolean show) {
        uiHelper.renderErrorView(!show, ivShopTypeErrorIcon, tvShopTypeName);
    }

    @Override
    public void renderDetailAddressErrorIcon(boolean show) {
        uiHelper.renderErrorView(!show, ivShopDetaiAddressErrorIcon, etShopDetailAddress);
    }

    @Override
    public void renderShopImgUploadErrorIcon(boolean show) {
        uiHelper.renderErrorView(!show, ivShopImgErrorIcon, tvShopImgUpload);
    }

    @Override
    public void renderShopTypeName(String shopTypeName) {
        tvShopTypeName.setText(shopTypeName);
        // Choosing a type clears its error mark at once.
        renderShopTypeErrorIcon(false);
    }

    @Override
    public void renderLocationAddress(String locationAddress) {
        // Unlike renderShopTypeName, this leaves the address error mark as it is; only
        // renderAddressErrorIcon changes it.
        tvShopAddress.setText(locationAddress);
    }

    @OnClick(R.id.tv_shopinfo_next_step)
    public void onNextStepClick() {
        // Same three values in the same order as handleBackWithInput.
        presenter.confirm(etShopDetailAddress.getText().toString(), etShopName.getText().toString(),
                etShopinfoContacts.getText().toString());
    }

    /**
     * Fires on any change, including the setText in resumeDataToView, so restored data also clears
     * the name error.
     */
    @OnTextChanged(R.id.et_shop_name)
    public void onTextChangeShopName(CharSequence s) {
        renderShopNameErrorIcon(false);
    }

    @OnClick(R.id.rl_set_food_type)
    public void onSetFoodTypeClick() {
        presenter.clickChooseShopType();
    }

    @OnClick(R.id.rl_address_choose)
    public void onAddressChoose() {
        presenter.clickAddressChoose();
    }

    /**
     * Like the name field, any change here, typed or restored, clears the detail address error.
     */
    @OnTextChanged(R.id.et_shop_detail_address)
    public void onTextChangeDetailAddress(CharSequence s) {
        renderDetailAddressErrorIcon(false);
    }

    @OnClick(R.id.rl_shop_img_upload)
    public void onClickUploadShopImg() {
        // The presenter opens the photo step; renderUploadSuccess later marks the row as uploaded.
        presenter.clickUploadShopImg();
    }
}
