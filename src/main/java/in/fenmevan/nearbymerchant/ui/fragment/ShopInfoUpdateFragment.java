/*
 * Collects the shop's name, type, region, detail address and photo, while the presenter owns all
 * state and flow. On attach the presenter is injected and given this view, plus the host activity
 * as its listener. Once the activity exists, the presenter gets the upload view and is
 * initialised. Taps on each row go to the presenter, results come back through onActivityResult,
 * and the presenter writes values back through the render methods. Back, from either source, only
 * asks the presenter to show the exit dialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

/**
 * Completes the shop info after sign-up: name, type, region, detail address and shop photo. The
 * host activity must implement {@link ShopInfoUpdateView.InteractionListener}.
 */
public class ShopInfoUpdateFragment extends BaseFragment<ShopInfoUpdatePresenter> implements ShopInfoUpdateView {

    private TextView tvShopName;
    private TextView tvShopType;
    private TextView tvRegion;
    private TextView tvAddress;
    private CommonUploadImageView uploadShopImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
        // getActivity() is cast here, not the context argument. It must implement
        // ShopInfoUpdateView.InteractionListener, or this throws.
        presenter.setListener((ShopInfoUpdateView.InteractionListener) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info_update, container, false);
        tvShopName = (TextView) view.findViewById(R.id.tv_shop_update_name);
        tvShopType = (TextView) view.findViewById(R.id.tv_shop_update_type);
        tvRegion = (TextView) view.findViewById(R.id.tv_shop_update_region);
        tvAddress = (TextView) view.findViewById(R.id.tv_shop_update_address);
        uploadShopImage = (CommonUploadImageView) view.findViewById(R.id.upload_shop_update_image);
        // Name and address taps send the label's current text, so the presenter sees what is on
        // screen rather than a stored copy.
        tvShopName.setOnClickListener(v -> presenter.clickInputShopName(tvShopName.getText().toString()));
        tvShopType.setOnClickListener(v -> presenter.setShopType());
        tvRegion.setOnClickListener(v -> presenter.clickChooseRegion());
        tvAddress.setOnClickListener(v -> presenter.clickInputDetailAddress(tvAddress.getText().toString()));
        view.findViewById(R.id.tv_shop_update_confirm).setOnClickListener(v -> presenter.clickConfirm());
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.shop_info_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.showExitDialog());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The upload view is handed over first, so it is already in place when init runs.
        presenter.setUploadImageView(uploadShopImage);
        presenter.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code. Sorting the results out is the
        // presenter's job.
        presenter.handleFragmentActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.showExitDialog();
        // Returning true consumes the back press. The fragment stays unless the presenter's exit
        // dialog leads away.
        return true;
    }

    @Override
    public void renderShopName(String shopName) {
        tvShopName.setText(shopName);
    }

    @Override
    public void renderShopDetailAddress(String address) {
        tvAddress.setText(address);
    }

    @Override
    public void renderShopTypeName(String shopType) {
        tvShopType.setText(shopType);
    }

    @Override
    public void setTextToRegionTV(String currentRegion) {
        tvRegion.setText(currentRegion);
    }

    @Override
    public void showFormFilterDialog(String message) {
        // A plain notice with one OK button that only dismisses it. Nothing else happens on OK, so
        // the form stays as it was for correction.
        new AlertDialog.Builder(getActivity()).setMessage(message)
                .setPositiveButton(getString(R.string.text_ok), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
