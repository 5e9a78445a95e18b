/*
 * Backs a view pager with fragments added through addFragment. Page position is the list index,
 * and the page count is the list size.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Add order sets page order; nothing is ever removed here.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    public GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public boolean addFragment(Fragment fragment){
        return fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
