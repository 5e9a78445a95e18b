/*
 * Backs a fragment pager with titled pages kept in two parallel lists. addFragment extends both
 * lists together, so index i in each belongs to the same page. getCount follows the fragment list,
 * and a position past the end throws from List.get.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponManagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments =new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();

    public CouponManagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment,String title){
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
