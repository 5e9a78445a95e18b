package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.CropScale;

/**
 * Upload tile of the shop logo, cropped square, with a line telling what the logo is for.
 */
public class ShopLogoUpdateImageView extends CommonUploadImageView {

    public ShopLogoUpdateImageView(Context context) {
        super(context);
    }

    public ShopLogoUpdateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CropScale getCropScale() {
        return new CropScale(1, 1);
    }

    public void setImageDesc(String desc) {
        ((TextView) findViewById(R.id.tv_register_upload)).setText(desc);
    }
}
