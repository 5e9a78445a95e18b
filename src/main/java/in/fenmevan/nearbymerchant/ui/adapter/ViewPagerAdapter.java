/*
 * Pager adapter over a list of page views that are added to and removed from the pager as it asks,
 * and that can be replaced all at once by an update.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> pageViews;

    /**
     * Fraction of the pager's width each page takes; 0.98 leaves a thin strip of the next page
     * visible.
     */
    private float pageWidthRatio = 0.98f;

    public ViewPagerAdapter(List<View> datas) {
        // The pages are copied into a list the adapter owns, so a null argument just gives zero
        // pages.
        pageViews = new ArrayList<View>();
        if (datas != null) {
            pageViews.addAll(datas);
        }
    }

    public void updateViewPagerViews(List<View> datas) {
        if (pageViews != null && datas != null) {
            pageViews.clear();
            pageViews.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setChildPagerWidthRatio(float pageWidthRatio) {
        this.pageWidthRatio = pageWidthRatio;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pageViews != null ? pageViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = pageViews.get(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After an update shrinks the list, the pager may still destroy an old position past its
        // end; this check skips it.
        if (pageViews.size() > position) {
            container.removeView(pageViews.get(position));
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // so views from updateViewPagerViews appear.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidthRatio;
    }
}
