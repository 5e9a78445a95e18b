/*
 * Collects options for a single-image upload helper and turns them into a configured
 * UploadImageHelper bound to one view. The setters can be chained in any order. build() applies
 * them, falling back to UploadManager's qiniuUploader() when no uploader was given.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.upload.FileUploader;
import in.fenmevan.nearbymerchant.upload.UploadManager;

public class SingleUploadHelperBuilder {
    private UploadImageView uploadImageView;
    /**
     * With these defaults, photos are taken with cropping and the cropped file is preferred for
     * upload over the original.
     */
    private boolean cropEnabled = true;
    private boolean uploadOriginPic = false;
    private FileUploader uploader;
    private UploadImageHelper.SingleUploadListener uploadListener;

    public SingleUploadHelperBuilder uploader(FileUploader uploader) {
        this.uploader = uploader;
        return this;
    }

    public SingleUploadHelperBuilder setUploadImageView(UploadImageView uploadImageView) {
        this.uploadImageView = uploadImageView;
        return this;
    }

    public SingleUploadHelperBuilder alwaysUploadOriginPic(boolean always) {
        this.uploadOriginPic = always;
        return this;
    }

    public SingleUploadHelperBuilder takePhotoWithCrop(boolean crop) {
        this.cropEnabled = crop;
        return this;
    }

    public SingleUploadHelperBuilder setListener(UploadImageHelper.SingleUploadListener listener) {
        this.uploadListener = listener;
        return this;
    }

    /**
     * setUploadImageView must be called first, since bindView() dereferences the view. The
     * fragment must be attached, because its context and activity are read here and in the
     * helper's constructor.
     */
    public UploadImageHelper build(BaseFragment fragment) {
        if (uploader == null) {
            uploader = new UploadManager(fragment.getContext().getApplicationContext()).qiniuUploader();
        }
        UploadImageHelper helper = new UploadImageHelper(fragment, uploader);
        helper.setAlwaysUploadOriginPic(uploadOriginPic);
        helper.setTakePhotoWithCrop(cropEnabled);
        helper.bindView(uploadImageView);
        helper.setSingleUploadListener(uploadListener);
        return helper;
    }
}
