/*
 * Drives picking, uploading and showing images for a set of UploadImageView slots in a fragment.
 * bindView() gives each slot a task ID and click handlers; an add click opens a camera-or-gallery
 * dialog. The result, forwarded to handleOnActivityResult(), is stored as an UploadImageInfo and
 * uploaded. uploadInfos is the model: notifyDataChange() lays its entries onto the views by
 * position and sets each view's task ID to its entry's key, and the upload callback updates the
 * entry and its view. release() cancels uploads and drops the activity.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.utils.SecurityUtil;
import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.manage.UploadImageInfo;
import in.fenmevan.nearbymerchant.upload.FileUploader;
import in.fenmevan.nearbymerchant.upload.UploadManager;
import in.fenmevan.nearbymerchant.upload.takepicUtils.PicChooseHelper;
import in.fenmevan.nearbymerchant.upload.takepicUtils.PictureBean;
import in.fenmevan.nearbymerchant.upload.takepicUtils.UriUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadImageHelper {
    /**
     * Static, so subscribe() on any instance replaces the subscriber seen by all instances, and
     * release() or unSubscribe() on any instance clears it for all.
     */
    private static UploadSubscriber subscriber;
    private Activity activity;
    private PicChooseHelper picChooser;
    /**
     * Task ID of the slot whose add button was clicked last; handleOnActivityResult uses it to
     * tell a re-pick of an existing entry from a new one.
     */
    private String currentTaskId;

    private List<UploadImageView> views;
    /**
     * Maps task ID to upload state in insertion order; that order decides which view shows which
     * entry in notifyDataChange().
     */
    private Map<String, UploadImageInfo> uploadInfos;

    private SingleUploadListener singleUploadListener;
    private boolean singleImage = false;
    private boolean takePhotoWithCrop = true;
    private boolean alwaysUploadOriginPic = false;

    private FileUploader uploader;
    UploadManager uploadManager;

    private ImageChangeListener changeListener;

    /**
     * Reads the fragment's activity and context, so the fragment must already be attached.
     */
    UploadImageHelper(BaseFragment fragment, FileUploader uploader) {
        init(fragment);
        uploadManager = new UploadManager(fragment.getContext().getApplicationContext());
        this.uploader = uploader;
    }

    public static SingleUploadHelperBuilder uploadSingleImg() {
        return new SingleUploadHelperBuilder();
    }

    public static MultipleUploadHelperBuilder uploadMultipleImg() {
        return new MultipleUploadHelperBuilder();
    }

    public void setChangeListener(ImageChangeListener listener) {
        changeListener = listener;
    }

    public void setSingleUploadListener(SingleUploadListener listener) {
        this.singleUploadListener = listener;
    }

    SingleUploadListener getSingleUploadListener() {
        return this.singleUploadListener;
    }

    public void subscribe(UploadSubscriber subscriber) {
        UploadImageHelper.subscriber = subscriber;
    }

    public void unSubscribe() {
        subscriber = null;
    }

    void setSingleImage(boolean single) {
        this.singleImage = single;
    }

    void setTakePhotoWithCrop(boolean withCrop) {
        this.takePhotoWithCrop = withCrop;
    }

    public void setAlwaysUploadOriginPic(boolean alwaysUploadOriginPic) {
        this.alwaysUploadOriginPic = alwaysUploadOriginPic;
    }

    private void init(BaseFragment fragment) {
        this.activity = fragment.getActivity();
        picChooser = PicChooseHelper.createInstance(fragment, 1);
        views = new ArrayList<>(10);
        uploadInfos = new LinkedHashMap<>(10);
    }

    /**
     * Binding the same view twice keeps its task ID and list position, but its handlers are set
     * again, it is reset and, in non-single mode, its entry is replaced by an empty one.
     */
    void bindView(UploadImageView imageView) {
        if (!views.contains(imageView)) {
            imageView.setTaskId(SecurityUtil.createUniqueId());
            views.add(imageView);
        }
        //多图上传时，从始至终只有一个imageView在执行上传动作
        if (!singleImage) {
            uploadInfos.put(imageView.getTaskId(), UploadImageInfo.empty());
        }
        resetView(imageView);
        imageView.setOnAddClickListener(view -> {
            // Remembered before the dialog opens so the picture that comes back in
            // handleOnActivityResult() is matched to this slot.
            currentTaskId = imageView.getTaskId();
            if (subscriber != null) {
                subscriber.onClickAdd(imageView.getTaskId());
            }
            if (singleUploadListener != null) {
                singleUploadListener.onClickAdd();
            }
            // The view's crop ratio and crop choice are copied into the chooser on every click,
            // because one chooser serves all bound slots.
            CropScale cropScale = imageView.getCropScale();
            picChooser.setAspectX(cropScale.getAspectX());
            picChooser.setAspectY(cropScale.getAspectY());
            if (imageView.isTakePhotoWithCrop()) {
                picChooser.setCurrentTakePicType(1);
            } else {
                picChooser.setCurrentTakePicType(2);
            }
            showPickerDialog();
        });
        imageView.setDeleteClickListener(view -> {
            resetView(imageView);
            if (uploader != null) {
                uploader.cancelUpload(imageView.getUploadTaskId());
            }
            if (uploadInfos != null) {
                uploadInfos.remove(imageView.getTaskId());
            }
            notifyDataChange();
            if (subscriber != null) {
                subscriber.onDelete(imageView.getTaskId());
            }
            if (singleUploadListener != null) {
                singleUploadListener.onClickDelete();
            }
        });
    }

    private void showPickerDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_select)
                .setItems(new CharSequence[]{activity.getString(R.string.camera), activity.getString(R.string.gallary)},
                        (dialog, which) -> {
                            // which follows the item order above: 0 is the camera entry, 1 the
                            // gallery entry.
                            if (which == 0) {
                                picChooser.takePicture();
                            } else if (which == 1) {
                                picChooser.chooseFromGallery();
                            }
                        })
                .create().show();
    }

    /**
     * Returns a view to its empty state, where only the initial add layout stays visible.
     */
    private void resetView(UploadImageView imageView) {
        imageView.showInitialLayout();
        imageView.hideDeleteButton();
        imageView.hideProgress();
        imageView.hideImage();
        imageView.hideErrorView();
    }

    /**
     * Replaces all entries with one; an empty or null url gives an empty entry, so the slot shows
     * the add layout. Each call creates a fresh key, so the view gets a new task ID.
     */
    public void loadUrl(String url) {
        if (uploadInfos != null) {
            uploadInfos.clear();
        }
        UploadImageInfo info = TextUtils.isEmpty(url) ?
                UploadImageInfo.empty() : UploadImageInfo.createUploaded(url);
        uploadInfos.put(SecurityUtil.createUniqueId(), info);
        notifyDataChange();
    }

    public void loadUrls(List<String> urls) {
        uploadInfos.clear();
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            UploadImageInfo info = TextUtils.isEmpty(url) ?
                    UploadImageInfo.empty() : UploadImageInfo.createUploaded(url);
            uploadInfos.put(SecurityUtil.createUniqueId(), info);
        }
        notifyDataChange();
    }

    /**
     * tags is indexed alongside urls and read only where the url is non-empty, so it needs an
     * element at each such index.
     */
    public void loadUrls(List<String> urls, List<String> tags) {
        uploadInfos.clear();
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            UploadImageInfo info = TextUtils.isEmpty(url) ?
                    UploadImageInfo.empty() : UploadImageInfo.createUploaded(url);
            if (!TextUtils.isEmpty(url)) {
                info.setUploadImageTag(tags.get(i));
            }
            uploadInfos.put(SecurityUtil.createUniqueId(), info);
        }
        notifyDataChange();
    }

    /**
     * 请务必将代码写到Fragment/Activity的onActivityResult()回调中
     *
     * @param requestCode onActivityResult回调中的requestCode
     * @param resultCode  onActivityResult回调中的resultCode
     * @param data        onActivityResult回调中的data
     */
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // If receivePics throws FileNotFoundException, bean stays null and the result is ignored
        // like a cancelled pick.
        PictureBean bean = null;
        try {
            //获取原图和裁剪后的图片路径
            bean = picChooser.receivePics(requestCode, resultCode, data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //如果bean为空，说明用户没有进行选择操作，此时维护原有数据即可
        if (bean != null && !bean.isEmpty()) {
            UploadImageInfo info;
            String taskId;

            //说明当前正在处理重选操作
            if (uploadInfos.containsKey(currentTaskId)) {
                taskId = currentTaskId;
                UploadImageView view = findViewByTaskId(taskId);
                if (view != null) {
                    //拿到UploadTask Id，取消上传操作
                    uploader.cancelUpload(view.getUploadTaskId());
                    resetView(view);
                }
                info = uploadInfos.get(currentTaskId);
                info.setUploadStatus(3);
            } else {
                taskId = SecurityUtil.createUniqueId();
                info = new UploadImageInfo();
                info.setUploadStatus(3);
                uploadInfos.put(taskId, info);
            }
            // The view shows the cropped image when there is one, while the uploaded file may be
            // the original; see pickUploadPath().
            info.setLocalImageUrl(UriUtil.fileUri(pickCropPath(bean)));

            // Runs before uploadFile() so that a view laid onto this entry already carries the new
            // task ID. doUpload and ImageUploadCallback find the view by that ID; without it,
            // progress and the upload task ID would not reach the view.
            notifyDataChange();

            String path = pickUploadPath(bean);
            uploadFile(path, taskId, info);
            //通知外部taskId已发生变化
            if (changeListener != null) {
                changeListener.onChanged(taskId);
            }
        }
    }

    private String pickCropPath(PictureBean bean) {
        return !TextUtils.isEmpty(bean.getCropImgPath()) ? bean.getCropImgPath() : bean.getOriginImgPath();
    }

    /**
     * Example: with crop path a and origin path b both set, this returns b when
     * alwaysUploadOriginPic is true and a otherwise. An empty preferred path falls back to the
     * other.
     */
    private String pickUploadPath(PictureBean bean) {
        if (alwaysUploadOriginPic) {
            return !TextUtils.isEmpty(bean.getOriginImgPath()) ? bean.getOriginImgPath() : bean.getCropImgPath();
        } else {
            return !TextUtils.isEmpty(bean.getCropImgPath()) ? bean.getCropImgPath() : bean.getOriginImgPath();
        }
    }

    /**
     * notifyDataChange：这里只更新View
     */
    public void notifyDataChange() {
        // Pairs the i-th entry in insertion order with the i-th view and overwrites that view's
        // task ID with the entry's key; entries beyond the number of views are not shown.
        Iterator ite = uploadInfos.entrySet().iterator();
        UploadImageInfo info;
        String taskId;
        int i = 0;
        while (ite.hasNext()) {
            Map.Entry entry = (Map.Entry) ite.next();
            info = (UploadImageInfo) entry.getValue();
            taskId = (String) entry.getKey();

            if (i > (views.size() - 1)) {
                break;
            }

            UploadImageView imageView = views.get(i);
            imageView.setTaskId(taskId);

            renderView(info, imageView);

            i++;
        }
        //如果为单图上传，需要隐藏后面的view
        if (singleImage) {
            // Example: with three views and one entry, view 0 renders the entry, view 1 is shown
            // empty for the next add and view 2 is hidden. Both trailing views get new task IDs
            // that are not keys in uploadInfos.
            for (int j = views.size() - 1; j >= i; j--) {
                UploadImageView imageView = views.get(j);
                //modify taskId otherwise it will be deleted.
                imageView.setTaskId(SecurityUtil.createUniqueId());
                if (j == i) {
                    imageView.show();
                    resetView(imageView);
                } else {
                    imageView.hide();
                }
            }
        }
    }

    //show image according to UploadImageInfo status.
    private void renderView(UploadImageInfo info, UploadImageView imageView) {
        // The state checks run in a fixed order and the first true one wins; an entry matching
        // none of them hides the slot.
        imageView.show();
        // uploaded
        if (info.isUploaded()) {
            // Prefers the local image and falls back to the server url when no local one is set.
            imageView.showImage(!TextUtils.isEmpty(info.getLocalImageUrl()) ? info.getLocalImageUrl() : info.getUploadServerUrl());
            imageView.showDeleteButton();

            imageView.hideInitialLayout();
            imageView.hideProgress();
            imageView.hideErrorView();
        }
        // uploading
        else if (info.isUploading()) {
            imageView.showImage(info.getLocalImageUrl());
            imageView.showDeleteButton();
            imageView.showProgress();
            imageView.renderUploadProgress(info.getProgress());

            imageView.hideInitialLayout();
            imageView.hideErrorView();
        }
        // initial
        else if (info.isInitialStatus()) {
            imageView.showInitialLayout();

            imageView.hideImage();
            imageView.hideDeleteButton();
            imageView.hideProgress();
            imageView.hideErrorView();
        }
        // error
        else if (info.isUploadError()) {
            imageView.showImage(info.getLocalImageUrl());
            imageView.showDeleteButton();
            imageView.showErrorView();

            imageView.hideProgress();
            imageView.hideInitialLayout();
        }
        //如果两种方案都无法满足需求，此时可将其隐藏
        else {
            imageView.hide();
        }
    }

    /**
     * Uses the view's own upload params when none are passed. The id returned by the uploader is
     * stored on the view so that delete and re-pick can cancel this upload. Any exception from the
     * call sets status 4 on the entry and shows the failure.
     */
    private void doUpload(String filePath, Map<String, String> params, String taskId, UploadImageInfo info) {
        try {
            UploadImageView view = findViewByTaskId(taskId);
            if (params == null && view != null) {
                params = view.getUploadParams();
            }
            String uploadInfoId = uploader.upload(new File(filePath), params, new ImageUploadCallback(info, taskId));
            if (view != null) {
                view.setUploadTaskId(uploadInfoId);
            }
        } catch (Exception e) {
            NearLogger.log(e);
            info.setUploadStatus(4);
            markViewFailed(taskId);
        }
    }

    private void uploadFile(String filePath, String taskId, UploadImageInfo info) {
        doUpload(filePath, null, taskId, info);
    }

    class ImageUploadCallback implements FileUploader.UploadProgressListener {
        private UploadImageInfo info;
        private UploadImageView view;
        private String taskId;

        /**
         * The view is resolved once here, so task ID changes made on views afterwards do not
         * redirect this callback.
         */
        ImageUploadCallback(UploadImageInfo info, String taskId) {
            this.info = info;
            this.taskId = taskId;
            view = findViewByTaskId(taskId);
        }

        @Override
        public void onStart(String key) {
            // ready to upload.
        }

        @Override
        public void onProgress(double percent) {
            if (info != null) {
                // Turns a fraction into a whole percent by truncation: 0.456 gives 45, and 1.0
                // gives 100.
                int progress = (int) (percent * 100);
                info.setProgress(progress);
                if (view != null) {
                    view.renderUploadProgress(progress);
                }
            }
        }

        @Override
        public void onComplete(String key, String imgServerUrl, String response) {
            Log.d("UploadImageHelper", "onComplete() called with: key = [" + key + "], imgServerUrl = [" + imgServerUrl + "], response = [" + response + "]");
            // Stores the server url and uses the uploader's key as the tag. The view is not
            // re-rendered here; only its progress bar is hidden.
            if (info != null) {
                if (view != null) {
                    view.hideProgress();
                }
                info.setUploadStatus(2);
                info.setUploadServerUrl(imgServerUrl);
                info.setUploadImageTag(key);
                if (subscriber != null) {
                    subscriber.onUploadSuccess();
                }
                SingleUploadListener listener = getSingleUploadListener();
                if (listener != null) {
                    listener.onUploadSuccess(imgServerUrl);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Sets status 4 on the entry and shows the error on whichever view carries the task ID
            // at this moment, plus a toast.
            info.setUploadStatus(4);
            markViewFailed(taskId);
        }
    }

    /**
     * Looks the view up by task ID at call time; the toast is shown even when no view matches.
     */
    private void markViewFailed(String taskId) {
        UploadImageView view = findViewByTaskId(taskId);
        if (view != null) {
            view.showErrorView();
            view.hideProgress();
        }

        showUploadFailToast();
    }

    /**
     * True as soon as any entry reports uploading; false for an empty map.
     */
    public boolean isImageUploading() {
        Iterator iterator = uploadInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            UploadImageInfo info = (UploadImageInfo) entry.getValue();

            if (info.isUploading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty string when the view's task ID has no entry.
     */
    public String getUploadUrl(UploadImageView view) {
        UploadImageInfo info = uploadInfos.get(view.getTaskId());
        return info == null ? "" : info.getUploadServerUrl();
    }

    /**
     * Built from getUploadImgInfo(), so it holds only finished uploads with a server url, in entry
     * order.
     */
    public List<String> getUploadUrlList() {
        List<String> list = new ArrayList<>(uploadInfos.size());
        List<UploadImgModel> uploadImgInfo = getUploadImgInfo();
        for (UploadImgModel imgModel : uploadImgInfo) {
            list.add(imgModel.getServerUrl());
        }
        return list;
    }

    /**
     * Skips entries that are not uploaded or have an empty server url, so the list can be shorter
     * than the number of slots.
     */
    public List<UploadImgModel> getUploadImgInfo() {
        List<UploadImgModel> list = new ArrayList<>(uploadInfos.size());
        Iterator iterator = uploadInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            UploadImageInfo info = (UploadImageInfo) entry.getValue();

            UploadImgModel imgModel = new UploadImgModel();
            if (info.isUploaded() && !TextUtils.isEmpty(info.getUploadServerUrl())) {
                imgModel.setServerUrl(info.getUploadServerUrl());
                imgModel.setTag(info.getUploadImageTag());
                imgModel.setLocalFilePath(info.getLocalImageUrl());
                list.add(imgModel);
            }
        }
        return list;
    }

    /**
     * Counts entries that are uploaded or still uploading; empty and failed entries are not
     * counted.
     */
    public int getUploadImageSize() {
        int size = 0;
        Iterator iterator = uploadInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            UploadImageInfo info = (UploadImageInfo) entry.getValue();
            if (info.isUploaded() || info.isUploading()) {
                size++;
            }
        }
        return size;
    }

    /**
     * Clearing activity makes later failure callbacks skip the toast. unSubscribe() clears the
     * static subscriber shared by every instance.
     */
    public void release() {
        //cancel all tasks.
        Iterator iterator = uploadInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String taskId = (String) entry.getKey();
            if (uploader != null) {
                uploader.cancelUpload(taskId);
            }
        }

        activity = null;
        unSubscribe();
    }

    @Nullable
    private UploadImageView findViewByTaskId(String taskId) {
        UploadImageView imageView = null;
        for (int i = 0; i < views.size(); i++) {
            UploadImageView view = views.get(i);
            if (view.getTaskId().equalsIgnoreCase(taskId)) {
                imageView = view;
                break;
            }
        }
        return imageView;
    }

    /**
     * Skipped once release() has cleared activity.
     */
    private void showUploadFailToast() {
        if (activity != null) {
            ToastUtil.showToastOnUiThread(activity, activity.getString(R.string.upload_image_fail_please_retry));
        }
    }

    /**
     * onClickAdd and onDelete carry the task ID of the slot involved; onUploadSuccess carries no
     * ID.
     */
    public interface UploadSubscriber {
        void onClickAdd(String taskId);

        void onDelete(String taskId);

        void onUploadSuccess();
    }

    public interface ImageChangeListener {
        //照片发生改变（重新选择后回调）；taskId：当前UploadImageView的taskId；
        void onChanged(String taskId);
    }

    public interface SingleUploadListener {
        //点击添加；
        void onClickAdd();

        //点击删除；
        void onClickDelete();

        //上传成功；
        void onUploadSuccess(String serverUrl);

        //上传失败；
        void onUploadFail(String localFilePath);
    }
}
