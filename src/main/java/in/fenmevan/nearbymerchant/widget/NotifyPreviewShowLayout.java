/*
 * Turns a list of preview entries into stacked rows. Each setPreviewData call drops all earlier
 * rows, then inflates one row per entry and sets its content text. It loads the entry's image
 * address into the picture view, or hides that view when the address is empty.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;

import java.util.List;

/**
 * Shows how a notice will look to customers: one text and example picture per entry.
 */
public class NotifyPreviewShowLayout extends LinearLayout {

    public NotifyPreviewShowLayout(Context context) {
        this(context, null);
    }

    public NotifyPreviewShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the shown entries.
     */
    public void setPreviewData(List<NotifyCouponPreEntity.PreShow> shows) {
        // Rows are removed before the null check, so passing null empties the layout instead of
        // keeping the old rows.
        removeAllViews();
        if (shows == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (NotifyCouponPreEntity.PreShow show : shows) {
            // Passing this parent with attach false gives the row LinearLayout params from its
            // XML; addView below then attaches it.
            View item = inflater.inflate(R.layout.include_common_preview_show_example, this, false);
            ((TextView) item.findViewById(R.id.tv_text)).setText(show.content);
            SimpleDraweeView dvImage = (SimpleDraweeView) item.findViewById(R.id.dv_image);
            // isEmpty is true for both a null and an empty address.
            if (TextUtils.isEmpty(show.img)) {
                dvImage.setVisibility(GONE);
            } else {
                dvImage.setImageURI(Uri.parse(show.img));
            }
            addView(item);
        }
    }
}
