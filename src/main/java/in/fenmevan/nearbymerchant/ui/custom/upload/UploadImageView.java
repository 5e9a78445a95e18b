/*
 * Declares what UploadImageHelper needs from an image slot: two IDs, add and delete click hooks,
 * and show and hide calls for each visual part. It also supplies the crop ratio, the crop choice
 * and the extra params used when picking and uploading a picture.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.view.View;

import java.util.Map;

public interface UploadImageView {
    String getTaskId();

    void setTaskId(String taskId);

    /**
     * Separate from getTaskId: this holds the id returned by the uploader, which cancelUpload()
     * takes.
     */
    String getUploadTaskId();

    void setUploadTaskId(String uploadTaskId);

    void setDeleteClickListener(UploadImageViewDeleteListener l);

    void setOnAddClickListener(UploadImageViewAddListener l);

    void hideProgress();

    void showProgress();

    void renderUploadProgress(int progress);

    void hideErrorView();

    void showErrorView();

    void hideImage();

    void showImage(String localImgUrl);

    void hideDeleteButton();

    void showDeleteButton();

    void hideInitialLayout();

    void showInitialLayout();

    void hide();

    void show();

    CropScale getCropScale();

    boolean isTakePhotoWithCrop();

    Map<String, String> getUploadParams();

    interface UploadImageViewAddListener {
        void onClickAdd(View u);
    }

    interface UploadImageViewDeleteListener {
        void onClickDelete(View u);
    }
}
