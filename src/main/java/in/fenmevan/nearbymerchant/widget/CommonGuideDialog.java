/*
 * A dialog without a title that pages through a list of drawables. index holds the page on show,
 * and showPage updates the picture, the n/total counter and the button label together. A click on
 * the button either moves to the next page or, on the last page, dismisses the dialog.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

import java.util.List;

/**
 * Steps through guide pictures under a title: "next" shows the following picture and the last
 * page's button closes the dialog.
 */
public class CommonGuideDialog extends Dialog {
    private final List<Drawable> drawables;
    private final ImageView ivImage;
    private final TextView tvPage;
    private final TextView tvNext;
    private int index;

    private CommonGuideDialog(Context context, List<Drawable> drawables, String title) {
        super(context);
        this.drawables = drawables;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_guide);
        ((TextView) findViewById(R.id.tv_guide_title)).setText(title);
        ivImage = (ImageView) findViewById(R.id.iv_guide_image);
        tvPage = (TextView) findViewById(R.id.tv_guide_page);
        tvNext = (TextView) findViewById(R.id.tv_guide_next);
        tvNext.setOnClickListener(v -> {
            // index < size - 1 means another page follows; with a single picture, the first click
            // closes the dialog.
            if (index < drawables.size() - 1) {
                showPage(index + 1);
            } else {
                dismiss();
            }
        });
        showPage(0);
    }

    public static CommonGuideDialog newInstance(Context context, List<Drawable> drawables, String title) {
        return new CommonGuideDialog(context, drawables, title);
    }

    private void showPage(int index) {
        this.index = index;
        // The guard protects the list lookup, so an empty list shows no picture, a counter of 1/0
        // and the closing label from the start.
        if (index < drawables.size()) {
            ivImage.setImageDrawable(drawables.get(index));
        }
        tvPage.setText((index + 1) + "/" + drawables.size());
        tvNext.setText(index < drawables.size() - 1 ? R.string.widget_next_step : R.string.i_know_it);
    }
}
