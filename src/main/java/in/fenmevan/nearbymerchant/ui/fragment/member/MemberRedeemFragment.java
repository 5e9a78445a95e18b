/*
 * Lists member card redemptions for one activity. The activity id travels from newInstance through
 * the fragment arguments to the presenter. The presenter loads the data and calls back renderList,
 * setEmptyPageVisible and setErrorPageVisible, and item clicks go back to it by position. The host
 * activity's app bar is restyled here, and the adapter and the first refresh are set up in
 * onActivityCreated.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.cyrabex.essential.ui.BaseActivity;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberRedeemAdapter;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRedeemView;

import java.util.List;

public class MemberRedeemFragment extends BaseListFragment<MemberRedeemPresenter> implements MemberRedeemAdapter.OnRecycleViewListener, MemberRedeemView {

    private MemberRedeemAdapter adapter = null;

    /**
     * The key written here must match the "activityId" key read back in onActivityCreated.
     */
    public static MemberRedeemFragment newInstance(String activityId) {
        MemberRedeemFragment memberRedeemFragment = new MemberRedeemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        memberRedeemFragment.setArguments(bundle);
        return memberRedeemFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        // The view is set at attach time, before onActivityCreated starts the first load.
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments is null, and this line throws, if the fragment was created without
        // newInstance.
        String activityId = getArguments().getString("activityId");

        configureAppBar();

        // The id is handed over before loadData, so the first refresh is issued after it is set.
        presenter.setActivityId(activityId);

        // The adapter exists only from here on, and renderList depends on it.
        adapter = new MemberRedeemAdapter(getActivity());
        adapter.setOnRecycleViewListener(this);
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setBackgroundResource(R.color.palette_hb_bg);
        loadData();
    }

    private void configureAppBar() {
        // Requires the host to be a BaseActivity; the cast fails otherwise.
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setTitle(getString(R.string.title_member_redeem));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, v -> {
            getActivity().onBackPressed();
        });
        appBar.setBackgroundResourceX(R.color.palette_white);
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.palette_white));

        // Inflated without a parent, so it gets no layout params from a container.
        setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.include_common_empty_page, null));
        setEmptyText(getString(R.string.member_card_redeem_list_empty_tip));
    }

    private void loadData() {
        presenter.refresh();
        super.startRefresh();
    }


    @Override
    public void setEmptyPageVisible(boolean visibility) {
        if(visibility) {
            // GONE rather than INVISIBLE, so a hidden page takes no space.
            super.emptyView.setVisibility(View.VISIBLE);
        } else {
            super.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorPageVisible(boolean visibility) {
        if(visibility) {
            super.errorView.setVisibility(View.VISIBLE);
        } else {
            super.errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClicked(int position) {
        presenter.onListItemClick(position);
    }

    @Override
    public void renderList(List<MemberRedeemModel> modelList) {
        // Hands the whole list to the adapter on each call.
        adapter.setViewModels(modelList);
    }
}
