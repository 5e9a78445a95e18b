/*
 * Lets the user attach two shop photos, outside then inside, and returns them to the calling
 * screen. setUploadImageView builds the helper that picks and uploads images; init,
 * handleActivityResult and clickConfirm act only once it exists, so it must be called first.
 * clickConfirm refuses while an upload runs or when fewer than two images are present. Otherwise
 * it packs tags and paths into a ShopImageInfo and finishes with RESULT_OK. Back asks for
 * confirmation and leaves without a result.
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
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImgModel;
import in.fenmevan.nearbymerchant.upload.UploadManager;
import in.fenmevan.nearbymerchant.view.register.ShopImageUploadView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopImageUploadPresenter extends BasePresenter{
    /**
     * The same key is used for the saved-state bundle read in init and for the result intent
     * extra.
     */
    public final static String ARG_SHOP_IMG_UPLOAD_INFO = "shop_upload_img";
    private Context context;
    private UploadImageHelper uploadImageHelper;
    private ShopImageUploadView shopImageView;

    @Inject
    ShopImageUploadPresenter(Context context){
        this.context = context;
    }

    public void setView(ShopImageUploadView view){
        this.shopImageView = view;
    }

    public void init(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            ShopImageInfo shopImageInfo = savedInstanceState.getParcelable(ARG_SHOP_IMG_UPLOAD_INFO);
            // Restoring needs the helper, so setUploadImageView must run before init; both lists
            // keep the outside image first, matching the view order.
            if (null != shopImageInfo && null != uploadImageHelper) {
                List<String> urlList = Arrays.asList(shopImageInfo.shopOutsideImageUrl, shopImageInfo.shopInsideImageUrl);
                List<String> tagList = Arrays.asList(shopImageInfo.shopOutsideImageTag, shopImageInfo.shopInsideImageTag);
                uploadImageHelper.loadUrls(urlList, tagList);
            }
        }
    }

    public boolean handleBack() {
        shopImageView.showConfirmDialog();
        // Returns true to mark back as handled; the screen closes only if the dialog is confirmed.
        return true;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != uploadImageHelper) {
            uploadImageHelper.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    public void setUploadImageView(UploadImageView outsideImageView, UploadImageView insideImageView) {
        // The view list fixes the order: init and clickConfirm treat the first entry as the
        // outside image and the second as the inside one. The view is cast to BaseFragment, so it
        // must be one.
        uploadImageHelper = new MultipleUploadHelperBuilder()
                .setUploadImageViewList(Arrays.asList(outsideImageView, insideImageView))
                .uploader(UploadManager.cyraBexUploader())
                .alwaysUploadOriginPic(true)
                .build((BaseFragment) shopImageView);
    }

    public void clickConfirm() {
        // The event is recorded on every tap, including taps that are then rejected.
        NearStatistic.onSdkEvent(context, "SIGNUP_SHOPINFORMATION_PHOTO_COUNT");
        if (null != uploadImageHelper) {
            if (uploadImageHelper.isImageUploading()) {
                shopImageView.showError(context.getString(R.string.presenter_uploading_shop_images));
                return;
            }
            List<UploadImgModel> outputList = uploadImageHelper.getUploadImgInfo();
            for (UploadImgModel before : outputList) {
                Timber.v("upload url is:" + before.getServerUrl());
                Timber.v("local path is:" + before.getLocalFilePath());
            }
            //检查参数完整性
            if (outputList.size() < 2) {
                shopImageView.showError(context.getString(R.string.shop_image_upload_error_msg));
                return;
            }
            Intent intent = new Intent();
            ShopImageInfo shopImageInfo = new ShopImageInfo();
            shopImageInfo.shopOutsideImageTag = outputList.get(0).getTag();
            shopImageInfo.shopOutsideImageUrl = getImagePath(outputList.get(0));
            shopImageInfo.shopInsideImageTag = outputList.get(1).getTag();
            shopImageInfo.shopInsideImageUrl = getImagePath(outputList.get(1));
            intent.putExtra(ARG_SHOP_IMG_UPLOAD_INFO, shopImageInfo);
            interaction.setActivityResult(Activity.RESULT_OK, intent);
            interaction.finishActivity();
        }
    }

    /**
     * Prefers the local file path and falls back to the server URL only when the local path is
     * null or empty.
     */
    private String getImagePath(UploadImgModel model) {
        if (!TextUtils.isEmpty(model.getLocalFilePath())) {
            return model.getLocalFilePath();
        } else {
            return model.getServerUrl();
        }
    }

    public void showConfirmDialog() {
        interaction.showNormalDialog(context.getString(R.string.exit_shop_upload_msg), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                // Closes without setting a result, so the caller receives no image data.
                interaction.finishActivity();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
