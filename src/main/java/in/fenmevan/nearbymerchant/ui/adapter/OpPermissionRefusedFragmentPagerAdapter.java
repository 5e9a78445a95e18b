/*
 * Supplies the pages of a ViewPager: one page per title, each an OpPermissionRefusedListFragment
 * built from its page index and the shared operator list. The titles list sets both the page count
 * and the tab labels, so it must be non-null. The operators list is handed to every page
 * unchanged.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedListFragment;

import java.util.List;

public class OpPermissionRefusedFragmentPagerAdapter extends FragmentPagerAdapter{

    private List<String> titles;
    private List<OperatorModel> operators;

    public OpPermissionRefusedFragmentPagerAdapter(FragmentManager fm, @NonNull List<String> titles, List<OperatorModel> operators) {
        super(fm);
        this.titles = titles;
        this.operators = operators;
    }

    @Override
    public Fragment getItem(int position) {
        return OpPermissionRefusedListFragment.getInstance(position, operators);
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
