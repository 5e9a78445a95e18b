/*
 * Hosts the member search layout on top of BaseListFragment, binding views with ButterKnife into
 * the inherited unbinder and sending cancel taps to MemberSearchPresenter. List refresh and
 * load-more do nothing here.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberSearchPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.view.member.MemberSearchView;

/**
 * Member search box over the member list; cancel goes back to the list.
 */
public class MemberSearchFragment extends BaseListFragment<MemberSearchPresenter> implements MemberSearchView {

    public static MemberSearchFragment newInstance() {
        return new MemberSearchFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        rootView.findViewById(R.id.tv_member_search_cancel).setOnClickListener(v -> {
            // The keyboard is hidden before the presenter handles cancel, so it does not stay open
            // over the screen shown next.
            hideSoftKeyBoard();
            presenter.clickSearchCancel();
        });
        return rootView;
    }

    /**
     * The search presenter loads no list, so pulling and scrolling request nothing.
     */
    @Override
    public void refreshData() {
        // Ends the refresh indicator that the pull gesture started.
        stopRefresh();
    }

    @Override
    protected void loadMoreData() {
    }
}
