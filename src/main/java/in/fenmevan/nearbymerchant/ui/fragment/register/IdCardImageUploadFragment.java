/*
 * Implements the register step that collects three ID card images: front, back and a hand-held
 * photo. Each upload view is tagged with its slot, and the three are handed to the presenter, in
 * the order front, back, hand-held, before init. Through init the presenter receives either no
 * arguments or an IdCardImageInfo to show. The confirm tap, the back paths and activity results
 * are all routed to the presenter. The view-interface method showExitConfirmDialog is delegated
 * back to the presenter as well.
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
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.presenter.register.IdCardImageUploadPresenter;
import in.fenmevan.nearbymerchant.ui.custom.upload.RegisterUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.register.IdCardImageUploadView;

import java.util.Arrays;

/**
 * Register step uploading the owner's ID card: front, back and a hand-held photo.
 */
public class IdCardImageUploadFragment extends BaseFragment<IdCardImageUploadPresenter> implements IdCardImageUploadView {

    private RegisterUploadImageView uploadFront;
    private RegisterUploadImageView uploadBack;
    private RegisterUploadImageView uploadHandHold;

    public static IdCardImageUploadFragment createFragment() {
        // This variant leaves the arguments null, so init receives null and no existing images are
        // passed in.
        return new IdCardImageUploadFragment();
    }

    public static IdCardImageUploadFragment createFragment(IdCardImageInfo idCardImageInfo) {
        IdCardImageUploadFragment fragment = new IdCardImageUploadFragment();
        Bundle args = new Bundle();
        // The info travels as a Parcelable under the presenter's own key, which init reads back.
        args.putParcelable(IdCardImageUploadPresenter.ARG_ID_CARD_IMG_INFO, idCardImageInfo);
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
        View view = inflater.inflate(R.layout.fragment_id_card_image_upload, container, false);
        uploadFront = (RegisterUploadImageView) view.findViewById(R.id.upload_id_card_front);
        uploadBack = (RegisterUploadImageView) view.findViewById(R.id.upload_id_card_back);
        uploadHandHold = (RegisterUploadImageView) view.findViewById(R.id.upload_id_card_hand_hold);
        // The tags mark which of the three slots each view is, separately from the order of the
        // list given to the presenter.
        uploadFront.setTag(RegisterUploadImageView.TAG_ID_CARD_FRONT);
        uploadBack.setTag(RegisterUploadImageView.TAG_ID_CARD_BACK);
        uploadHandHold.setTag(RegisterUploadImageView.TAG_ID_CARD_HAND_HOLD);
        view.findViewById(R.id.tv_id_card_upload_confirm).setOnClickListener(v -> presenter.clickConfirm());
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.id_card_upload_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views go to the presenter first, so init can show the images passed in.
        presenter.setUploadImageView(Arrays.<UploadImageView>asList(uploadFront, uploadBack, uploadHandHold));
        // The arguments may be null when the no-argument factory was used.
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for this fragment are forwarded, so the presenter can match the requestCode and
        // update the right upload view.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The presenter's return value decides whether this fragment consumes the back press or
        // lets it continue.
        return presenter.handleBack();
    }

    @Override
    public void showExitConfirmDialog() {
        // The view-interface call is passed straight back to the presenter, which owns the dialog.
        presenter.showExitConfirmDialog();
    }
}
