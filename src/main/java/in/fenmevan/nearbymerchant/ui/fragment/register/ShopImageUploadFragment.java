/*
 * Holds two upload image views, one for the shop front and one for the inside, and lets the
 * presenter drive them. onAttach wires the presenter to this view, onCreateView tags each upload
 * view with its kind, and onActivityCreated gives both views to the presenter before calling init
 * with the arguments, which may carry a ShopImageInfo. Activity results, back presses and the
 * confirm dialog are all forwarded to the presenter, so the picture flow lives there.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter;
import in.fenmevan.nearbymerchant.ui.custom.upload.RegisterUploadImageView;
import in.fenmevan.nearbymerchant.view.register.ShopImageUploadView;

/**
 * Register step uploading the shop photos: the shop front and the inside.
 */
public class ShopImageUploadFragment extends BaseFragment<ShopImageUploadPresenter> implements ShopImageUploadView {

    private RegisterUploadImageView uploadOutside;
    private RegisterUploadImageView uploadInside;

    public static ShopImageUploadFragment createFragment() {
        return new ShopImageUploadFragment();
    }

    /**
     * The info goes under the presenter's own argument key, which init reads back from the same
     * bundle; the no-argument factory leaves the arguments null.
     */
    public static ShopImageUploadFragment createFragment(ShopImageInfo info) {
        ShopImageUploadFragment fragment = new ShopImageUploadFragment();
        Bundle args = new Bundle();
        args.putParcelable(ShopImageUploadPresenter.ARG_SHOP_IMG_UPLOAD_INFO, info);
        fragment.setArguments(args);
        return fragment;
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
        View view = inflater.inflate(R.layout.fragment_shop_image_upload, container, false);
        uploadOutside = (RegisterUploadImageView) view.findViewById(R.id.upload_shop_outside);
        uploadInside = (RegisterUploadImageView) view.findViewById(R.id.upload_shop_inside);
        // Both views share one class, so the tag is what tells the front view from the inside
        // view.
        uploadOutside.setTag(RegisterUploadImageView.TAG_ID_CARD_SHOP_OUTSIDE);
        uploadInside.setTag(RegisterUploadImageView.TAG_ID_CARD_SHOP_INSIDE);
        view.findViewById(R.id.tv_shop_image_upload_confirm).setOnClickListener(v -> presenter.clickConfirm());
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.shop_image_upload_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views go to the presenter first, so init can show the photos passed in.
        presenter.setUploadImageView(uploadOutside, uploadInside);
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of pictures started from this fragment arrive here; super runs first, then the
        // presenter gets all three values unchanged.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Unlike the other register screens, the presenter's answer is returned, so the back press
        // is consumed only when handleBack returns true.
        return presenter.handleBack();
    }

    @Override
    public void showConfirmDialog() {
        // The view-interface call is turned back into the presenter, which shows the dialog
        // itself.
        presenter.showConfirmDialog();
    }
}
