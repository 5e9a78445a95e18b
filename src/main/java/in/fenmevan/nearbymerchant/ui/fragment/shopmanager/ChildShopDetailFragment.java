/*
 * Shows one shop's read-only detail screen: its logo, audit status in a status-specific color, an
 * optional reason line, and rows of account, contact and bank fields. getInstance stores the shop
 * id in the arguments. onAttach injects dependencies and onCreateView binds the views.
 * onActivityCreated then wires the app bar, makes this fragment the presenter's view and passes
 * the arguments to presenter.init. The presenter fills the screen through renderShopData. Clicks
 * on edit, sign info and QR code download go straight to the presenter with no local logic.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopDetailView;

public class ChildShopDetailFragment extends BaseFragment<ShopDetailPresenter> implements ShopDetailView {

    @BindView(R.id.appbar)
    AppBar appBar;
    @BindView(R.id.sdv_shop_logo)
    SimpleDraweeView sdvShopLogo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.view_shop_name)
    CommonItemView viewShopName;
    @BindView(R.id.view_login_account)
    CommonItemView viewLoginAccount;
    @BindView(R.id.view_register_time)
    CommonItemView viewRegisterTime;
    @BindView(R.id.view_shop_mobile)
    CommonItemView viewShopMobile;
    @BindView(R.id.view_shop_address)
    CommonItemView viewShopAddress;
    @BindView(R.id.view_payee)
    CommonItemView viewPayee;
    @BindView(R.id.view_bank_account)
    CommonItemView viewBankAccount;
    @BindView(R.id.view_bank_name)
    CommonItemView viewBankName;
    private Unbinder unbinder;

    /**
     * Keeps the id in the arguments bundle under "arg_shop_id" rather than in a field, so it
     * survives fragment recreation; the same bundle is later handed unchanged to presenter.init.
     */
    public static ChildShopDetailFragment getInstance(String shopId) {
        ChildShopDetailFragment childShopDetailFragment = new ChildShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_shop_id", shopId);
        childShopDetailFragment.setArguments(bundle);
        return childShopDetailFragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs on attach so that dependencies are in place before onActivityCreated
        // starts calling the presenter.
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back finishes the whole hosting activity instead of asking the presenter.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setTitle(getString(R.string.shop_manager_shop_detail));
        appBar.setRightNavigation(getString(R.string.edit), v -> presenter.clickEditBtn());
        // setView comes before init so that any callback init triggers, such as renderShopData,
        // already has this fragment as its view.
        presenter.setView(this);
        presenter.init(getArguments());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so renderShopData must not be called once the
        // view is destroyed.
        unbinder.unbind();
    }

    /**
     * Copies every displayed value from the model. The logo is set only when a URI exists, so a
     * shop without one keeps the drawee's default image.
     */
    @Override
    public void renderShopData(ShopModel shopModel) {
        Uri uri = shopModel.getShopLogoUri();
        if (null != uri) {
            sdvShopLogo.setImageURI(uri);
        }

        tvStatus.setText(shopModel.getAuditStatusDesc());
        setStatusColor(tvStatus, shopModel.getAuditStatus());
        String errorReason = shopModel.getErrorReason();
        // A null or empty reason hides the reason row; otherwise only its text is set.
        if (null == errorReason || TextUtils.isEmpty(errorReason)) {
            tvReason.setVisibility(View.GONE);
        } else {
            tvReason.setText(errorReason);
        }
        viewShopName.setRightTvText(shopModel.getShopName());
        viewLoginAccount.setRightTvText(shopModel.getShopAccount());
        viewRegisterTime.setRightTvText(shopModel.getRegisterTime());
        viewShopMobile.setRightTvText(shopModel.getShopMobile());
        viewShopAddress.setRightTvText(shopModel.getShopAddress());
        viewPayee.setRightTvText(shopModel.getPayee());
        viewBankAccount.setRightTvText(shopModel.getBankAccount());
        viewBankName.setRightTvText(shopModel.getBankName());

    }

    /**
     * Picks the status text color from the audit status code: "1" gives palette_orange, "2" gives
     * palette_71D321, "3" gives palette_red. Any other code keeps the current color. For example,
     * a model with audit status "3" shows its status description in palette_red.
     */
    private void setStatusColor(TextView tvStatus, String status) {
        switch (status) {
            case "1":
                tvStatus.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_orange));
                break;
            case "2":
                tvStatus.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_71D321));
                break;
            case "3":
                tvStatus.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_red));
                break;
        }
    }

    /**
     * Click on the sign info row; the binding debounces it before it reaches here.
     */
    @OnClick(R.id.view_shop_sign_info)
    public void onClickShopSignInfo() {
        presenter.clickShopSignInfo();
    }

    /**
     * Click on the download QR code button; the presenter does the download work.
     */
    @OnClick(R.id.btn_download_qrcode)
    public void onClickDownloadQrcodeBtn() {
        presenter.downloadQrcode();
    }
}
