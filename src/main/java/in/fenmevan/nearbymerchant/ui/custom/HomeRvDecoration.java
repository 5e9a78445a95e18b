package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrabex.base.lib.utils.ScreenUtil;

/**
 * Space between the home page's blocks; the pull-to-refresh area at the top gets none.
 */
public class HomeRvDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomeRvDecoration(Context context) {
        space = ScreenUtil.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.bottom = space;
        }
    }
}
