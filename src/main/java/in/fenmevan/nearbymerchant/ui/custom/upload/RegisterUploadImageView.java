/*
 * Renders one upload slot: taps go to an add listener, and the view shows the upload percentage,
 * the uploaded image and a failure overlay. The layout is inflated into this view and bound with
 * ButterKnife during construction, so the bound fields are ready once a constructor returns.
 * Upload parameters are built once, with the user id taken from RegisterInfo, and the TAG
 * constants are values for setTag. Crops are fixed at 5:3, and a delete listener is stored when
 * one is given.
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
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class RegisterUploadImageView extends DefaultUploadView {

    /**
     * Tag values for setTag, each stored as the tag entry of the upload params.
     */
    public static final String TAG_ID_CARD_HAND_HOLD = "idcardinhand";
    public static final String TAG_ID_CARD_SHOP_OUTSIDE = "shopphoto";
    public static final String TAG_ID_CARD_SHOP_INSIDE = "goodsphoto";
    public static final String TAG_ID_CARD_FRONT = "idcardfront";
    public static final String TAG_ID_CARD_BACK = "idcardback";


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
    private UploadImageViewDeleteListener deleteListener;

    /**
     * A single map, built in initView, is returned live by getUploadParams and changed in place by
     * setTag.
     */
    private Map<String, String> uploadParams;

    public RegisterUploadImageView(Context context) {
        super(context);
        initView(context);
    }

    public RegisterUploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public RegisterUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Calls the four-argument FrameLayout constructor, which is available only from API 21.
     */
    public RegisterUploadImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void setPlaceHolderImage(@DrawableRes int resId){
        sdvRegisterUpload.getHierarchy().setPlaceholderImage(resId);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_uploadimageview_register, this);

        // Binding must finish before any bound field is used, which is why it runs inside the
        // constructor.
        ButterKnife.bind(this, view);

        // The listener covers the whole view, and taps are ignored while addListener is null.
        setOnClickListener(view1 -> {
            if(addListener != null){
                addListener.onClickAdd(view1);
            }
        });

        uploadParams = new HashMap<String, String>();
        uploadParams.put("category", "1");
        uploadParams.put("source", "2");
        // The user id is read from RegisterInfo only once, so later changes there do not reach
        // these params.
        uploadParams.put("userid", RegisterInfo.getInstance().getUploadImageUserId());
        uploadParams.put("tag", "");
    }

    /**
     * Overloads View.setTag(Object). String arguments resolve here and change only the upload tag,
     * not the view tag.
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
        // Hides ivUploadSubscript and switches the label to the reupload string.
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
        // Returns a new 5:3 ratio on each call, so changing the returned object does not affect
        // later crops.
        return new CropScale(5,3);
    }

    @Override
    public void setOnAddClickListener(UploadImageViewAddListener listener) {
        this.addListener = listener;
    }


    @Override
    public void setDeleteClickListener(UploadImageViewDeleteListener listener) {
        this.deleteListener = listener;
    }


    @Override
    public Map<String, String> getUploadParams() {
        return uploadParams;
    }

}
