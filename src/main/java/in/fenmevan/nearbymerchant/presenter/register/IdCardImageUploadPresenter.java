/*
 * Presenter for the screen where three identity-card photos (front, back and hand-held) are
 * picked, uploaded and returned to the calling activity. setUploadImageView builds the
 * UploadImageHelper that owns the image slots. init prefills those slots from an earlier
 * IdCardImageInfo, and activity results are forwarded to the helper. clickConfirm checks upload
 * state and count, packs the images into a new IdCardImageInfo and finishes with RESULT_OK. Back
 * presses are routed to the view's exit confirmation.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImgModel;
import in.fenmevan.nearbymerchant.upload.UploadManager;
import in.fenmevan.nearbymerchant.view.register.IdCardImageUploadView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IdCardImageUploadPresenter extends BasePresenter {

    private Context context;

    private IdCardImageUploadView view;

    private UploadImageHelper imageHelper;

    private IdCardImageInfo imageInfo;

    /**
     * Used both as the argument-bundle key read in init and as the result extra written in
     * clickConfirm.
     */
    public static final String ARG_ID_CARD_IMG_INFO = "id_card_image_info";

    @Inject
    public IdCardImageUploadPresenter(Context context) {
        this.context = context;
    }

    public void init(Bundle argsBundle) {
        if (null != argsBundle) {
            imageInfo = argsBundle.getParcelable(ARG_ID_CARD_IMG_INFO);
        }

        // Prefill happens only if the helper already exists, so setUploadImageView must be called
        // before init. The front, back, hand-held order of both lists must match the order of the
        // image views.
        if (null != imageInfo && null != imageHelper) {
            List<String> urls = Arrays.asList(imageInfo.idCardFrontImgUrl, imageInfo.idCardBackImgUrl, imageInfo.idCardHandHoldImgUrl);
            List<String> tags = Arrays.asList(imageInfo.idCardFrontImgTag, imageInfo.idCardBackImgTag, imageInfo.idCardHandHoldImgTag);
            imageHelper.loadUrls(urls, tags);
        }
    }

    public void setView(IdCardImageUploadView view) {
        this.view = view;
    }

    public boolean handleBack() {
        // Always returns true, so the caller treats back as handled and leaves closing to the
        // confirmation dialog.
        view.showExitConfirmDialog();
        return true;
    }

    public void setUploadImageView(List<UploadImageView> views) {
        // Built only once, so later calls with other views are ignored. The view must be a
        // BaseFragment, or the cast throws ClassCastException.
        if (null == imageHelper) {
            imageHelper = UploadImageHelper.uploadMultipleImg()
                    .setUploadImageViewList(views)
                    .uploader(UploadManager.cyraBexUploader())
                    .alwaysUploadOriginPic(true)
                    .build((BaseFragment) view);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before setUploadImageView are dropped.
        if (null != imageHelper)
            imageHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    public void clickConfirm() {
        if (null != imageHelper) {
            // Confirming while an upload is still running only shows an error.
            if (imageHelper.isImageUploading()) {
                view.showError(context.getString(R.string.presenter_uploading_shop_images));
            } else {
                List<UploadImgModel> modelList = imageHelper.getUploadImgInfo();
                for (UploadImgModel imgModel : modelList) {
                    Timber.v("upload url is:" + imgModel.getServerUrl());
                    Timber.v("local path is:" + imgModel.getLocalFilePath());
                }
                // Fewer than three images blocks confirmation. With three or more, entries 0, 1
                // and 2 become front, back and hand-held, and any extras are ignored.
                if (modelList.size() < 3) {
                    view.showError(context.getString(R.string.please_complete_upload_pic));
                } else {

                    IdCardImageInfo imageInfo = new IdCardImageInfo();
                    //正面
                    imageInfo.idCardFrontImgTag = modelList.get(0).getTag();
                    imageInfo.idCardFrontImgUrl = resolveImagePath(modelList.get(0));
                    //反面
                    imageInfo.idCardBackImgTag = modelList.get(1).getTag();
                    imageInfo.idCardBackImgUrl = resolveImagePath(modelList.get(1));
                    //手持
                    imageInfo.idCardHandHoldImgTag = modelList.get(2).getTag();
                    imageInfo.idCardHandHoldImgUrl = resolveImagePath(modelList.get(2));

                    // The statistics event is recorded only on a successful confirmation.
                    NearStatistic.onSdkEvent(context, "SIGNUP_ID_COMPLETE_COUNT");

                    Intent intent = new Intent();
                    intent.putExtra(ARG_ID_CARD_IMG_INFO, imageInfo);
                    interaction.setActivityResult(Activity.RESULT_OK, intent);
                    interaction.finishActivity();
                }
            }
        }
    }

    private String resolveImagePath(UploadImgModel imgModel) {
        // Prefers the local file path when it is non-empty, otherwise uses the server URL.
        // Example: an empty local path with a server URL set yields the server URL.
        return !TextUtils.isEmpty(imgModel.getLocalFilePath()) ? imgModel.getLocalFilePath() : imgModel.getServerUrl();
    }

    public void clickExitDialogConfirm() {
        interaction.finishActivity();
    }

    public void showExitConfirmDialog() {
        // Cancel leaves the screen open; confirm closes it through clickExitDialogConfirm without
        // setting a result.
        interaction.showNormalDialog(context.getString(R.string.sureto_upload_id_info), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {

            @Override
            public void onConfirm() {
                clickExitDialogConfirm();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
