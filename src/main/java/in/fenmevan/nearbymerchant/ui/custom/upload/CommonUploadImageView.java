/*
 * Renders a single upload slot: a tappable area that forwards taps to an add listener, a
 * percentage overlay during upload, the uploaded image, and a failure overlay. The layout is
 * inflated into this view and its children are bound by ButterKnife, so every bound field is
 * usable once a constructor returns. Upload parameters are built once during construction, with
 * the user id taken from UserCache, and setTag rewrites only the tag entry. The crop ratio can be
 * replaced with setCropScale, while delete listeners fall through to the base class's empty
 * method.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CommonUploadImageView extends DefaultUploadView {


    @BindView(R.id.sdv_register_upload)
    SimpleDraweeView sdvRegisterUpload;
    @BindView(R.id.iv_upload_subscript)
    ImageView ivUploadSubscript;

    @BindView(R.id.progress_register_upload_status)
    ProgressBar ivRegisterUploadStatus;
    @BindView(R.id.tv_register_upload_alert)
    TextView tvRegisterUploadAlert;
    @BindView(R.id.rl_register_upload_progress)
    RelativeLayout rlRegisterUploadProgress;
    @BindView(R.id.tv_register_upload)
    TextView tvRegisterUpload;
    @BindView(R.id.rl_upload_fail)
    RelativeLayout rlUploadFail;

    private UploadImageViewAddListener addListener;


    /**
     * A single map, built in initView, is returned by getUploadParams and changed in place by
     * setTag.
     */
    private Map<String, String> uploadParams;
    private CropScale cropScale = new CropScale(5, 3);

    public static final String TAG_OPEN_LICENCE = "openlicence";

    public CommonUploadImageView(Context context) {
        super(context);
        initView(context);
    }

    public CommonUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Calls the four-argument FrameLayout constructor, which exists only on API 21 and later.
     */
    public CommonUploadImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setPlaceHolderImage(@DrawableRes int resId){
        sdvRegisterUpload.getHierarchy().setPlaceholderImage(resId);
    }

    public void setInitialImg(@DrawableRes int resId) {
        setPlaceHolderImage(resId);
    }

    public void setInitialBackground(int resId) {
        sdvRegisterUpload.setBackgroundResource(resId);
    }

    public void setCropScale(CropScale cropScale) {
        this.cropScale = cropScale;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_uploadimageview_register, this);

        // ButterKnife.bind must run before any bound field is touched. It locates
        // CommonUploadImageView_ViewBinding by name.
        ButterKnife.bind(this, view);

        // The click listener covers the whole view, and taps do nothing while addListener is null.
        setOnClickListener(view1 -> {
            if(addListener != null){
                addListener.onClickAdd(view1);
            }
        });

        uploadParams = new HashMap<String, String>();
        uploadParams.put("category", "1");
        uploadParams.put("source", "2");
        // The user id is read only once here, so a later change in UserCache does not reach these
        // params.
        uploadParams.put("userid", UserCache.getInstance(context).getUserId());
        uploadParams.put("tag", "");
    }

    /**
     * Overloads View.setTag(Object). A call with a String argument lands here and changes only the
     * upload tag, leaving the view tag untouched.
     */
    public void setTag(String tag){
        uploadParams.put("tag", tag);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void renderUploadProgress(int progress) {
        Timber.v(getTaskId() + " register upload progress:" + progress);
        // A progress of 42 is shown as 42%.
        tvRegisterUploadAlert.setText(progress + "%");
    }

    @Override
    public void showProgress() {
        Timber.v(getTaskId() + " register upload show progress");
        rlRegisterUploadProgress.setVisibility(VISIBLE);
        // Resets the label so a new upload does not start by showing the previous upload's
        // percentage.
        tvRegisterUploadAlert.setText("0%");

    }

    @Override
    public void hideProgress() {
        Timber.v(getTaskId() + " register upload hide progress");
        rlRegisterUploadProgress.setVisibility(GONE);
    }

    @Override
    public void showImage(String imageUrl) {
        // Hides ivUploadSubscript and switches the label to the reupload string once an image is
        // shown.
        ivUploadSubscript.setVisibility(GONE);
        sdvRegisterUpload.setImageURI(Uri.parse(imageUrl));
        tvRegisterUpload.setText(R.string.reupload);
    }

    @Override
    public void hideImage() {
        sdvRegisterUpload.setImageURI("");
    }

    @Override
    public void showErrorView() {
        rlUploadFail.setVisibility(VISIBLE);
    }

    @Override
    public void hideErrorView() {
        rlUploadFail.setVisibility(GONE);
    }

    @Override
    public boolean isTakePhotoWithCrop() {
        return true;
    }

    @Override
    public CropScale getCropScale() {
        // Crops at 5:3 unless setCropScale gave another ratio, not the 4:3 default from
        // DefaultUploadView.
        return cropScale;
    }

    @Override
    public void setOnAddClickListener(UploadImageViewAddListener listener) {
        this.addListener = listener;
    }

    @Override
    public Map<String, String> getUploadParams() {
        return uploadParams;
    }

}
