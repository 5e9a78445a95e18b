/*
 * Adds a 10dp gap below the tab that ends each group of a MeAndSetListAdapter list, read from
 * flags on its item holders; other holder types get no offset.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.ui.adapter.MeAndSetListAdapter;

/**
 * Gap of 10dp after the last tab of each group, none after the last tab of the list.
 */
public class MeTabListItemDecoration extends RecyclerView.ItemDecoration {
    private final int groupSpace;

    public MeTabListItemDecoration(Context context) {
        groupSpace = ScreenUtil.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder instanceof MeAndSetListAdapter.ItemViewHolder) {
            MeAndSetListAdapter.ItemViewHolder tab = (MeAndSetListAdapter.ItemViewHolder) holder;
            // A tab that ends both its group and the whole list gets zero, so no space trails the
            // list.
            outRect.bottom = tab.isLastOfGroup && !tab.isLastOfAllItem ? groupSpace : 0;
        }
    }
}
