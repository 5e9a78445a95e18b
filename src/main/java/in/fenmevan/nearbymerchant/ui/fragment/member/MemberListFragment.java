/*
 * Shows the member list screen: a collapsing header with member counts, a sortable and filterable
 * list, and a footer offering to renew an expired service. onAttach injects the presenter and
 * hands it this view. onActivityCreated then builds the views and asks the presenter for the
 * default order. The presenter pushes results back through the MemberListView callbacks such as
 * refreshList, showMemberCount and showOverdueButton, while clicks on rows, header buttons and the
 * expiry tip go to the presenter. A local broadcast receiver reloads the list after either of two
 * member actions, and the sort arrow opens a popup, built on first use, whose choice goes back to
 * the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.BasePopWindowModel;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.RecyclerViewHelper;
import in.fenmevan.nearbymerchant.view.member.MemberListView;
import in.fenmevan.nearbymerchant.widget.AppBarStateChangeListener;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.HeaderAndFooterRecyclerViewAdapter;
import in.fenmevan.nearbymerchant.widget.SingleListSelectPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's item click listener, the expiry tip's listener and the presenter's view,
 * so all three route their events through this one fragment.
 */
public class MemberListFragment extends BaseListFragment<MemberListPresenter> implements MemberListAdapter.MemberListClickListener,
        ServiceExpireTipView.ExpireTipViewListener, MemberListView {

    public static MemberListFragment newInstance() {
        return new MemberListFragment();
    }

    @BindView(R.id.tv_new) TextView tvNewMember;
    @BindView(R.id.tv_total) TextView tvMemberCount;
    @BindView(R.id.tv_total_member) TextView tvMemberCountLabel;
    @BindView(R.id.ll_top) View topView;
    @BindView(R.id.view_service_expire_tip) ServiceExpireTipView expireTipView;
    @BindView(R.id.layout_popup) View layoutPopup;
    @BindView(R.id.rl_title_bar) RelativeLayout rlTitleBar;
    @BindView(R.id.view_sort) ExpandAndFoldIndicationView mSortView;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.view_shade) View mListShade;
    @BindView(R.id.ll_search_member) LinearLayout llSearchMember;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.fab_real_name) ImageView ivRealName;
    @BindView(R.id.ll_filter_container) LinearLayout llFilterContainer;
    @BindView(R.id.tv_send_sms) TextView tvSendSms;

    /**
     * Holds the member rows; it is wrapped by mHeaderAdapter so a footer can be attached without
     * changing the row adapter.
     */
    private MemberListAdapter mAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAdapter;
    private AppBarStateChangeListener mAppBarStateListener;
    /**
     * Built on the first arrow change that finds sort names, then reused; stays null while the
     * presenter returns none.
     */
    private SingleListSelectPopWindow mSortPopWindow;
    /**
     * Set in onAttach only when an activity exists; initView reads it to decide whether the SMS
     * button shows.
     */
    private Context mContext;

    /**
     * Ignores null intents and every other action; it is registered in initView and unregistered
     * in onDestroyView, so it only reacts while the view exists.
     */
    private BroadcastReceiver mMemberActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent && presenter != null) {
                String action = intent.getAction();
                if ("in.fenmevan.action.member_pay_success".equals(action) ||
                        "in.fenmevan.action.member_free_trail".equals(action)) {
                    presenter.reloadListData();
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NearStatistic.onSdkEvent(getContext(), "MEMBER_MODULE_COUNT");
        // initView must come first: initData hands the presenter the tip view whose listener
        // initView set, and the first list result lands in the adapter created there.
        initView();
        initData();
    }

    private void initView() {
        toolbar.setNavigationIcon(R.drawable.btn_back_white);
        // The back arrow finishes the whole host activity, not just this fragment.
        toolbar.setNavigationOnClickListener(view1 -> getActivity().finish());
        toolbar.setContentInsetStartWithNavigation(0);
        tvTitle.setText(getResources().getString(R.string.common_module_title_member_manager));
        mAdapter = new MemberListAdapter(getContext());
        mAdapter.setItemClickListener(this);
        mHeaderAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        rvBaseListFragment.setAdapter(mHeaderAdapter);
        rvBaseListFragment.setItemAnimator(new DefaultItemAnimator());
        expireTipView.setOnExpireTipViewListener(this);
        setEmptyText(getString(R.string.member_list_page_no_data_tip));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in.fenmevan.action.member_pay_success");
        intentFilter.addAction("in.fenmevan.action.member_free_trail");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMemberActionReceiver, intentFilter);
        showPopupTipIfNeeded();
        mSortView.setStateChangeListener(new SortArrowStateListener());
        mSortView.setAllowAnim(false);
        // Pull-to-refresh is enabled only while the app bar is fully expanded, so a pull while the
        // header is partly or fully collapsed does not start a reload.
        mAppBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (null != srlBaseListFragment) {
                    if (state == State.EXPANDED) {
                        srlBaseListFragment.setEnabled(true);
                    } else {
                        srlBaseListFragment.setEnabled(false);
                    }
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(mAppBarStateListener);
        // Hides the SMS button when CommonUtils.isBggroup is true for the attached context and
        // shows it otherwise.
        if (CommonUtils.isBggroup(mContext)) {
            tvSendSms.setVisibility(View.GONE);
        } else {
            tvSendSms.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // The tip view is given to the presenter before showDefaultOrder asks for the first
        // ordered list.
        presenter.setExpireTipView(expireTipView);
        presenter.showDefaultOrder();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView run here, before onCreateView and onActivityCreated, so presenter
        // is ready when initView and initData use it; with no activity it stays uninjected.
        if (getActivity() != null) {
            mContext = context;
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the offset listener while appBarLayout is still bound; the null check covers a
        // view that never bound.
        if (null != appBarLayout) {
            appBarLayout.removeOnOffsetChangedListener(mAppBarStateListener);
        }
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMemberActionReceiver);

    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The layout carries its own toolbar, so the base app bar is turned off.
        setHasAppBar(false);
    }

    @Override
    public void refreshList(List<MemberModel> memberModels, Map<String, String> extras) {
        mAdapter.setData(memberModels, extras);
    }

    @Override
    public void renderMoreList(List<MemberModel> memberModels) {
        // Appends a further page for load-more without replacing the rows already shown.
        mAdapter.renderMore(memberModels);
    }

    @Override
    public void showOverdueButton(boolean isShow, String memberServiceNote) {
        // The footer is added at most once (see showOverdueFooter); false removes any footer
        // present.
        if (isShow) {
            showOverdueFooter(rvBaseListFragment, memberServiceNote);
        } else {
            RecyclerViewHelper.removeFooterView(rvBaseListFragment);
        }
    }

    @Override
    public void showMemberCount(String allCount, String newCount) {
        tvMemberCount.setText(allCount);
        tvNewMember.setText(newCount);
    }

    @Override
    public void setMemberCountLabel(String countLabel) {
        // An empty label keeps whatever text the label already has.
        if (!TextUtils.isEmpty(countLabel)) {
            tvMemberCountLabel.setText(countLabel);
        }
    }

    @Override
    public void setRealNameIconVisible(boolean isVisible) {
        ivRealName.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderFilterView(List<View> filterViews) {
        // Clearing first makes each call replace the filters instead of appending duplicates.
        llFilterContainer.removeAllViews();
        for (View v : filterViews) {
            llFilterContainer.addView(v);
        }
    }

    @OnClick(R.id.ic_qrscan)
    public void onClickQrscan() {
        presenter.clickQrcscan();
    }

    @OnClick(R.id.ll_search_member)
    public void onClickSearchMember() {
        presenter.clickSearchMember();
    }

    @OnClick(R.id.tv_send_sms)
    void clickSendSmsBtn() {
        presenter.clickSendSmsBtn();
    }

    @OnClick(R.id.layout_popup)
    void onPopupClick() {
        // Any tap on the first-run tip hides it.
        layoutPopup.setVisibility(View.GONE);
    }

    @OnClick(R.id.fab_real_name)
    void onClickRealNameBtn() {
        presenter.clickRealNameBtn();
    }

    private void showOverdueFooter(RecyclerView recyclerView, String expireServeNote) {
        // Only one footer at a time: if any footer is attached, later calls return here, so
        // repeated presenter updates never stack renew rows and the first note stays shown.
        if (mHeaderAdapter.getFooterViewsCount() > 0) {
            return;
        }
        View itemUpgrade = LayoutInflater.from(getContext()).inflate(R.layout.view_member_list_footview, recyclerView, false);
        itemUpgrade.findViewById(R.id.tv_upgrade).setOnClickListener(view -> onClickBuyBtn());
        TextView tvNote = (TextView) itemUpgrade.findViewById(R.id.tv_expire_note);
        // A blank note falls back to the built-in string; both are run through Html.fromHtml so
        // markup in the note is rendered.
        if (!TextUtils.isEmpty(expireServeNote)) {
            tvNote.setText(Html.fromHtml(expireServeNote));
        } else {
            tvNote.setText(Html.fromHtml(getString(R.string.member_serve_expire_note)));
        }
        RecyclerViewHelper.addFooterView(recyclerView, itemUpgrade);
    }

    private void showPopupTipIfNeeded() {
        SpManager spManager = new SpManager(getContext());
        // The flag defaults to true, so the tip appears while the key has never been saved; saving
        // false right after limits it to once for as long as the preference is kept.
        boolean isFirst = spManager.getBoolean("is_show_member_popup_tip", true);
        if (isFirst) {
            showPopupView();
            spManager.save("is_show_member_popup_tip", false);
        }
    }

    private void showPopupView() {
        layoutPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpireTipShow(int height) {
        // Pushes the header content down by the tip's height so the tip does not cover it; a 120px
        // tip gives a 120px top margin.
        if (null != topView) {
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) topView.getLayoutParams();
            params.topMargin = height;
            topView.setLayoutParams(params);
        }
    }

    @Override
    public void onExpireTipHide() {
        if (null != topView) {
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) topView.getLayoutParams();
            // Restores the fixed 50dp margin used when no tip is shown.
            params.topMargin = ScreenUtil.dip2px(getContext(), 50);
            topView.setLayoutParams(params);
        }
    }

    @Override
    public void onClickBuyBtn() {
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_OPEN_REMIND_CLICK");
        presenter.clickBuyBtn();
    }

    @Override
    public void onClickItem(int position) {
        presenter.clickItem(position);
    }

    private void setListShadeVisible(boolean visible) {
        // Fades the shade linearly over 100ms from its current alpha; true goes to fully opaque,
        // false to fully transparent.
        float endAlpha = visible ? 1f : 0f;
        mListShade.animate().alpha(endAlpha).setInterpolator(new LinearInterpolator()).setDuration(100).start();
    }

    /**
     * Opens and closes the sort popup as the sort arrow toggles, building the popup on first use
     * from the presenter's sort names.
     */
    class SortArrowStateListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {

        private SortArrowStateListener() {
        }

        @Override
        public void onArrowStateChanged(boolean expandState) {
            if (mSortPopWindow == null) {
                List<BasePopWindowModel> basePopWindowModels = new ArrayList<>();
                final List<String> sortNames = presenter.getSortNameList();
                // With no names nothing is built, so the next toggle tries again.
                if (sortNames == null || sortNames.size() == 0) {
                    return;
                }
                for (String name : sortNames) {
                    // 都默认设置为false
                    basePopWindowModels.add(new BasePopWindowModel(name, false));
                }
                mSortPopWindow = new SingleListSelectPopWindow(getContext(), basePopWindowModels);
                mSortPopWindow.setOperationListener(new SingleListSelectPopWindow.OperationListener() {
                    @Override
                    public void clickItem(int position) {
                        // The chosen name is read from the list captured when the popup was built,
                        // so positions match the popup rows.
                        mSortPopWindow.dismiss();
                        mSortView.animArrowFold();
                        presenter.chooseSort(sortNames.get(position));
                    }

                    @Override
                    public void onDismiss() {
                        // Runs on every dismissal, including the one from clickItem, so arrow and
                        // shade are reset however the popup closes.
                        mSortView.animArrowFold();
                        setListShadeVisible(false);

                    }
                });
                // Points the popup's arrow at the sort view's centre, measured from the right
                // screen edge: on a 1080px screen with a 200px sort view, x is 1080 - 100 = 980.
                mSortPopWindow.setArrowX(ScreenUtil.getScreenWidth(getContext()) - mSortView.getWidth() / 2);
            }
            if (expandState) {
                // Drops the popup under the app bar, raised 7dp, and fades in the shade behind it;
                // folding only fades the shade out.
                mSortPopWindow.showAsDropDown(appBarLayout, 0, -ScreenUtil.dip2px(getContext(), 7.0f));
                setListShadeVisible(true);
            } else {
                setListShadeVisible(false);
            }
        }
    }
}
