/*
 * Builds its views in code: inside the ScrollView, a vertical LinearLayout holds the image with
 * 25dp margins and a centred save text under it. The constructor injects the presenter through a
 * component built on the hosting activity and registers itself as the presenter's view, so both
 * are done before setQrcodeData passes data on. The presenter answers through onDrawQrcodeView
 * with the bitmap and setQrcodeImageViewHeight with the height. The presenter is destroyed when
 * the widget leaves the window.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.presenter.QrcodeJointPresenter;
import in.fenmevan.nearbymerchant.view.QrcodeJointView;

import javax.inject.Inject;

/**
 * Shows a merchant QR code drawn by its presenter onto the configured background picture, as wide
 * as the screen less 25dp on each side and as tall as the picture's aspect needs; the save button
 * below it puts the code into the gallery, reporting to the same callback.
 */
public class QrcodeJointWidget extends ScrollView implements QrcodeJointView {
    @Inject
    QrcodeJointPresenter presenter;

    private final ImageView ivQrcode;

    /**
     * Null until setQrcodeData is called, so a tap on save before then passes null to the
     * presenter.
     */
    private UserQrcodeEntity qrcodeData;

    /**
     * @param context the hosting activity, which scopes the injected presenter
     */
    public QrcodeJointWidget(Context context) {
        super(context);
        ivQrcode = new ImageView(context);
        // FIT_XY stretches the bitmap to the height the presenter sets, so that height fixes the
        // shown aspect.
        ivQrcode.setScaleType(ImageView.ScaleType.FIT_XY);
        int margin = ScreenUtil.dip2px(context, 25);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        TextView tvSave = new TextView(context);
        tvSave.setId(R.id.btn_save);
        tvSave.setText(R.string.save);
        tvSave.setGravity(Gravity.CENTER);
        // Integer halving of the margin: at density 2, 25dp is 50 px, so the button gets 25 px
        // above and below.
        tvSave.setPadding(margin, margin / 2, margin, margin / 2);
        tvSave.setOnClickListener(v -> presenter.saveQrcode2Gallery(qrcodeData));
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(ivQrcode, params);
        container.addView(tvSave, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The cast means the context must be an Activity; injection has to finish before
        // presenter.setView below.
        DaggerMainComponent.builder()
                .applicationComponent(ApplicationAgency.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule((Activity) context))
                .mainModule(new MainModule())
                .build()
                .inject(this);
        presenter.setView(this);
    }

    public void setHandleCallback(QrcodeHandlerCallback callback) {
        presenter.setQrcodeHandlerCallback(callback);
    }

    public void setQrcodeData(UserQrcodeEntity data) {
        qrcodeData = data;
        presenter.startHandleQrcodeData(data);
    }

    @Override
    public void onDrawQrcodeView(Bitmap bitmap) {
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void setQrcodeImageViewHeight(int height) {
        // The cast holds because the constructor gave the image LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivQrcode.getLayoutParams();
        params.height = height;
        ivQrcode.setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Injection and setView run only in the constructor, so nothing rebuilds the presenter if
        // the widget is attached again.
        presenter.destroy();
    }
}
