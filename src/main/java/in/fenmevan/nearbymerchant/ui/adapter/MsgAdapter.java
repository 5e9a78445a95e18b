/*
 * Serves a fixed set of fragment pages with titles; the page count is taken once in the
 * constructor as the smaller of the two list sizes, so 3 fragments and 2 titles give 2 pages.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrabex.essential.ui.BaseFragment;

import java.util.List;

public class MsgAdapter extends FragmentPagerAdapter {
    private int pageCount = 0;
    private List<String> titles;
    private List<BaseFragment> fragments;

    public MsgAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        pageCount = Math.min(fragments.size(), titles.size());
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions out of range fall back to the first fragment.
        return (position >= 0 && position < fragments.size()) ? fragments.get(position) : fragments.get(0);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when titles is null or has no entry at this position.
        return titles != null && titles.size() > position ? titles.get(position) : "";
    }
}
