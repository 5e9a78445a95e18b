/*
 * Base class for UploadImageView widgets: show and hide toggle visibility, every rendering and
 * listener hook is an empty method for subclasses to override, and two task ids are stored as
 * given. By default it asks for cropping at 4:3 and reports no upload parameters.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class DefaultUploadView extends FrameLayout implements UploadImageView {

    /**
     * The two ids are plain holders with no link between them, and each getter returns whatever
     * its setter last stored, or null.
     */
    private String uploadTaskId;

    private String taskId;

    public DefaultUploadView(@NonNull Context context) {
        super(context);
    }

    public DefaultUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultUploadView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so callers must check the
     * version before using it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DefaultUploadView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void renderUploadProgress(int progress) {

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInitialLayout() {

    }

    @Override
    public void hideInitialLayout() {

    }


    @Override
    public void showImage(String imageUrl) {

    }

    @Override
    public void hideImage() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void hideErrorView() {

    }

    @Override
    public void showDeleteButton() {

    }

    @Override
    public void hideDeleteButton() {

    }

    /**
     * Subclasses that want taps must override this, because here the listener is discarded.
     */
    @Override
    public void setOnAddClickListener(UploadImageViewAddListener listener) {

    }

    @Override
    public void setDeleteClickListener(UploadImageViewDeleteListener listener) {

    }



    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void setUploadTaskId(String uploadTaskId) {
        this.uploadTaskId = uploadTaskId;
    }

    @Override
    public String getUploadTaskId() {
        return uploadTaskId;
    }

    @Override
    public boolean isTakePhotoWithCrop() {
        return true;
    }

    @Override
    public CropScale getCropScale() {
        // Returns a new instance on each call, so a caller that changes the returned ratio does
        // not alter later results.
        return new CropScale(4,3);
    }

    @Override
    public Map<String, String> getUploadParams() {
        // Returns null rather than an empty map, so callers must handle a missing parameter set.
        return null;
    }
}
