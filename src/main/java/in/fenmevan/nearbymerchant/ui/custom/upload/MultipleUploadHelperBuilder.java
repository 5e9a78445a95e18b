/*
 * Collects options for an UploadImageHelper and creates the helper in build, binding each listed
 * view in list order. The defaults are unordered upload, cropping on, and original upload off.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.upload.FileUploader;
import in.fenmevan.nearbymerchant.upload.UploadManager;

import java.util.List;

public class MultipleUploadHelperBuilder {

    private List<UploadImageView> uploadImageViews;

    /**
     * 七牛上传图片
     */
    private FileUploader uploader;

    /**
     * 是否按顺序上传
     */
    private boolean orderly = false;
    /**
     * 是否剪裁
     */
    private boolean cropPhoto = true;
    /**
     * 总是上传原图
     */
    private boolean alwaysUploadOrigin;

    public MultipleUploadHelperBuilder uploader(FileUploader uploader){
        this.uploader = uploader;
        return this;
    }

    public MultipleUploadHelperBuilder setUploadImageViewList(List<UploadImageView> imageViews){
        this.uploadImageViews = imageViews;
        return this;
    }

    public MultipleUploadHelperBuilder alwaysUploadOriginPic(boolean alwaysUploadOrigin){
        this.alwaysUploadOrigin = alwaysUploadOrigin;
        return this;
    }

    public MultipleUploadHelperBuilder takePhotoWithCrop(boolean cropPhoto){
        this.cropPhoto = cropPhoto;
        return this;
    }

    public MultipleUploadHelperBuilder uploadOrderly(boolean orderly){
        this.orderly = orderly;
        return this;
    }

    /**
     * Each call makes a new helper, but all the helpers share one uploader once it has been set or
     * created.
     */
    public UploadImageHelper build(BaseFragment baseFragment){
        if(uploader == null){
            // Falls back to the UploadManager's uploader, built on the application context. The
            // fallback is kept in this builder, so later builds reuse it.
            uploader = new UploadManager(baseFragment.getContext().getApplicationContext()).qiniuUploader();
        }

        UploadImageHelper helper = new UploadImageHelper(baseFragment, uploader);
        helper.setSingleImage(orderly);
        helper.setTakePhotoWithCrop(cropPhoto);
        helper.setAlwaysUploadOriginPic(alwaysUploadOrigin);
        // A null view list leaves the helper with no bound views.
        if(uploadImageViews != null){
            for(int i = 0; i<uploadImageViews.size(); i++){
                helper.bindView(uploadImageViews.get(i));
            }
        }
        return helper;
    }
}
