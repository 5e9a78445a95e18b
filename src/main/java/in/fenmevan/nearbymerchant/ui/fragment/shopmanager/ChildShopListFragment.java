/*
 * Lists the merchant's shops in the pull-to-refresh RecyclerView that BaseListFragment provides,
 * with a dropdown filter by status. Status labels come from the shop_status string array, and the
 * first one starts selected and shown on the indicator. Turning the indicator's arrow up opens the
 * popup beneath it and fades in a shade over the list. Picking a row folds the arrow, updates the
 * label and passes the row index to presenter.filterStatus. While the presenter reports
 * isFilterAll, an empty result shows a custom page with a contact-service button instead of the
 * base empty page.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.BasePopWindowModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopListView;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.SingleListSelectPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ChildShopListFragment extends BaseListFragment<ShopListPresenter>
        implements ShopListAdapter.OnItemClickListener, ShopListView {
    @BindView(R.id.status_filter_indicator)
    ExpandAndFoldIndicationView statusFilterIndicator;
    @BindView(R.id.list_shade)
    View mListShade;

    private View emptyView;
    private ShopListAdapter adapter;
    private SingleListSelectPopWindow statusPopWindow;
    private List<BasePopWindowModel> statusList;

    public static ChildShopListFragment newInstance() {
        return new ChildShopListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shop_list, container, false);
        // The Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initPresenter so the adapter, empty view and popup exist before the
        // presenter can push data or empty state.
        initView();
        initPresenter();
    }

    private void initView() {
        appBar.setRightNavigation(R.drawable.ic_question_orange, v -> presenter.clickQuestionBtn());

        // flContentRoot is passed only to supply layout params; the view is attached and detached
        // later in setEmptyPageVisible.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.include_shop_manager_list_empty, flContentRoot, false);
        Button btnContactService = (Button) emptyView.findViewById(R.id.btn_contact_service);
        btnContactService.setOnClickListener(v -> presenter.clickContactServiceBtn());
        adapter = new ShopListAdapter(getContext());
        adapter.setClickListener(this);
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new DefaultItemAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
        srlBaseListFragment.setOnRefreshListener(() -> presenter.refresh());


        // One unselected popup model per array entry, in array order, so a popup position equals
        // the array index given to the presenter.
        String[] shopStatusArr = getResources().getStringArray(R.array.shop_status);
        statusList = new ArrayList<>(shopStatusArr.length);
        for (String status : shopStatusArr) {
            BasePopWindowModel basePopWindowModel = new BasePopWindowModel();
            basePopWindowModel.setText(status);
            basePopWindowModel.setSelected(false);
            statusList.add(basePopWindowModel);
        }
        // Skipped for an empty array; otherwise entry 0 is selected and its text labels the
        // indicator.
        if (statusList.size() > 0) {
            statusList.get(0).setSelected(true);
            statusFilterIndicator.setIndicatorText(statusList.get(0).getText());
        }
        statusPopWindow = new SingleListSelectPopWindow(getContext(), statusList);
        statusPopWindow.setOperationListener(new PopWindowOperationListener());
        statusPopWindow.setArrowHeight(0);
        // The popup is driven by the arrow state: IndicatorStateListener opens or closes it as the
        // arrow turns.
        statusFilterIndicator.setStateChangeListener(new IndicatorStateListener());
    }

    private void initPresenter() {
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    public void setEmptyPageVisible(boolean visibility) {
        if (presenter.isFilterAll()) {
            super.setEmptyPageVisible(false);
            if (visibility) {
                statusFilterIndicator.setVisibility(View.GONE);
                flContentRoot.addView(emptyView);
            } else {
                flContentRoot.removeView(emptyView);
                statusFilterIndicator.setVisibility(View.VISIBLE);
            }
        } else {
            super.setEmptyPageVisible(visibility);
        }
    }

    @Override
    public void onClickItem(int position) {
        presenter.clickItem(position);
    }

    @Override
    public void setData(List<ShopModel> shopModelList) {
        adapter.setData(shopModelList);
    }

    @Override
    public void setIndicatorText(String text) {
        statusFilterIndicator.setIndicatorText(text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the presenter after the base class handles them.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * A 100 ms linear fade of the shade to fully opaque when shown or fully transparent when
     * hidden.
     */
    private void animateListShade(boolean show) {
        float endAlpha = show ? 1.0f : 0.0f;
        mListShade.animate()
                .alpha(endAlpha)
                .setInterpolator(new LinearInterpolator())
                .setDuration(100)
                .start();
    }

    class PopWindowOperationListener implements SingleListSelectPopWindow.OperationListener {
        @Override
        public void clickItem(int position) {
            // Closes the popup and folds the arrow before filtering, so the list updates under a
            // closed dropdown.
            statusPopWindow.dismiss();
            statusFilterIndicator.animArrowFold();
            // A position beyond the list leaves the label unchanged, but the presenter still
            // receives that position.
            if (position < statusList.size()) {
                statusFilterIndicator.setIndicatorText(statusList.get(position).getText());
            }
            presenter.filterStatus(position);
        }

        @Override
        public void onDismiss() {
            // Folds the arrow and fades the shade out when the popup reports that it was
            // dismissed.
            statusFilterIndicator.animArrowFold();
            animateListShade(false);
        }
    }

    class IndicatorStateListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {
        @Override
        public void onArrowStateChanged(boolean turnToUp) {
            // When turnToUp is true, the open is logged as SHOP_MANAGEMENT_FILTER and the popup is
            // shown under the indicator. Its y offset is 7 dp converted to pixels and negated, so
            // it overlaps the indicator's bottom edge by that amount. Turning down just dismisses
            // it.
            if (statusPopWindow != null) {
                if (turnToUp) {
                    NearStatistic.onSdkEvent(getContext(), "SHOP_MANAGEMENT_FILTER");
                    statusPopWindow.showAsDropDown(statusFilterIndicator, 0, -ScreenUtil.dip2px(getContext(), 7.0f));
                    animateListShade(true);
                } else {
                    statusPopWindow.dismiss();
                }
            }
        }
    }
}
