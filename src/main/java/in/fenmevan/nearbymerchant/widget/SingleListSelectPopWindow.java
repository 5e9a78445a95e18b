/*
 * A drop-down popup: a small white triangle sits above a white ListView that shows the given
 * models. Each row's text colour comes from the model's selected flag. A click marks only the
 * clicked model selected, redraws the rows and reports the position to the listener. The models
 * list is the caller's own and its flags are changed in place, so the caller can read the choice
 * back from it. Dismissal is reported through the same listener. setArrowX and setArrowHeight move
 * and resize the triangle after construction.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.BasePopWindowModel;

import java.util.List;

/**
 * Drop-down list under a small arrow where one entry is selected at a time; the selected entry is
 * drawn orange.
 */
public class SingleListSelectPopWindow extends PopupWindow {
    /**
     * Kept as a field so the arrow setters can change its layout params after construction.
     */
    private final ArrowView arrowView;
    /**
     * Stays null until setOperationListener is called; both callbacks check for null, so clicks
     * and dismissals before that are simply not reported.
     */
    private OperationListener operationListener;

    public SingleListSelectPopWindow(Context context, List<BasePopWindowModel> models) {
        super(context);
        // Turns dp values into pixels; with density 2 the arrow is 28 × 14 px and rows are at
        // least 88 px tall.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        arrowView = new ArrowView(context);
        // The arrow starts at left margin 0 until setArrowX centres it under an anchor.
        content.addView(arrowView, new LinearLayout.LayoutParams((int) (14 * density), (int) (7 * density)));
        ListView listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.widget_divider)));
        // The divider height is 1 pixel, not 1 dp, so it stays a hairline on any screen.
        listView.setDividerHeight(1);
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int selectedColor = ContextCompat.getColor(context, R.color.palette_orange);
        int normalColor = ContextCompat.getColor(context, R.color.palette_black);
        // Resource id 0 is never inflated, because getView always returns a TextView built in
        // code.
        ArrayAdapter<BasePopWindowModel> adapter = new ArrayAdapter<BasePopWindowModel>(context, 0, models) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A reused view keeps the style it was built with, so only text and colour are set
                // on every call; the colour must be set each time, or a recycled row would keep
                // another row's colour.
                TextView textView = (TextView) convertView;
                if (textView == null) {
                    textView = new TextView(parent.getContext());
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
                    textView.setMinHeight((int) (44 * density));
                }
                BasePopWindowModel model = getItem(position);
                textView.setText(model.getText());
                textView.setTextColor(model.isSelected() ? selectedColor : normalColor);
                return textView;
            }
        };
        listView.setAdapter(adapter);
        // Setting every other flag to false keeps at most one model selected. The adapter reads
        // these same objects, so notifyDataSetChanged repaints the colours.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < models.size(); i++) {
                models.get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
            // The position is an index into models, because the list has no headers.
            if (operationListener != null) {
                operationListener.clickItem(position);
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the arrow and the list are painted and the space
        // beside the arrow shows what is behind it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // A focusable popup receives key events, so the back key can dismiss it; a touch outside
        // also dismisses it because of the line above.
        setFocusable(true);
        // Runs on every dismissal, whether from an outside touch, the back key or a call to
        // dismiss.
        setOnDismissListener(() -> {
            if (operationListener != null) {
                operationListener.onDismiss();
            }
        });
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * @param x screen x of the arrow's tip
     */
    public void setArrowX(int x) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        // Centres the triangle's tip on x. The margin is measured from the content's left edge, so
        // this equals screen x only while the popup starts at the screen's left edge. Example: x =
        // 100 and width 28 give a margin of 86; any x below 14 clamps to 0.
        params.leftMargin = Math.max(0, x - params.width / 2);
        // The params are set again so the view lays itself out with the new margin.
        arrowView.setLayoutParams(params);
    }

    public void setArrowHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        // The height is in pixels; the width is unchanged, so the triangle only becomes taller or
        // flatter.
        params.height = height;
        arrowView.setLayoutParams(params);
    }

    public interface OperationListener {
        void clickItem(int position);

        void onDismiss();
    }

    private static class ArrowView extends View {
        /**
         * Anti-aliasing smooths the two slanted edges.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context) {
            super(context);
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The path is rebuilt from the current size on every draw, so a height change from
            // setArrowHeight is picked up, and one Path object is reused instead of being
            // allocated per frame.
            path.reset();
            // The apex at the top middle and the base along the bottom make the triangle point up
            // toward the anchor above the popup.
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
