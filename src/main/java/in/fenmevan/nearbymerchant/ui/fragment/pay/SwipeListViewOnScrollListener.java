/*
 * Enables a SwipeRefreshLayout's pull-to-refresh only while an AbsListView sits at its very top,
 * then passes onScroll on to an optional wrapped listener. For example, first visible item 0 with
 * its top at 0 enables refresh, while first item 3, or item 0 scrolled up by a few pixels,
 * disables it.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;

public class SwipeListViewOnScrollListener implements AbsListView.OnScrollListener {
    private SwipeRefreshLayout refreshLayout;
    private AbsListView.OnScrollListener wrappedListener;

    public SwipeListViewOnScrollListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public SwipeListViewOnScrollListener(SwipeRefreshLayout refreshLayout, AbsListView.OnScrollListener wrappedListener) {
        this.refreshLayout = refreshLayout;
        this.wrappedListener = wrappedListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View currentView = view.getChildAt(firstVisibleItem);
        // A missing child, as with an empty list, also counts as being at the top.
        if (firstVisibleItem == 0 && (currentView == null || currentView.getTop() == 0)) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
        // wrappedListener stays null when the one-argument constructor is used.
        if(wrappedListener != null){
            wrappedListener.onScroll(view , firstVisibleItem , visibleItemCount , totalItemCount);
        }
    }
}
