package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;

/**
 * Upload tile of the shop's head picture (5:3), with a line telling what the picture is for.
 */
public class ShopHeadUpdateImageView extends CommonUploadImageView {

    public ShopHeadUpdateImageView(Context context) {
        super(context);
    }

    public ShopHeadUpdateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageDesc(String desc) {
        ((TextView) findViewById(R.id.tv_register_upload)).setText(desc);
    }
}
