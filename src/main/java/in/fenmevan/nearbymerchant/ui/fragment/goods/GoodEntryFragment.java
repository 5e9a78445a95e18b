/*
 * Entry screen for goods and ordering. Most text buttons log a statistics event, and each one
 * opens the goods activity, a web page in WebActivity, or the printer plan screen. On creation it
 * shows the web description panel only on the very first visit, remembered through a stored
 * boolean. It also hides the web entry and bear image when CommonUtils.isBggroup is true. Tapping
 * the web entry or the bear toggles the description panel.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.constants.ConstUrl;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;

public class GoodEntryFragment extends BaseFragment {
    private Unbinder unbinder;
    /**
     * Bound together with the click handlers by GoodEntryFragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.entry_v_web)
    View vWeb;
    @BindView(R.id.entry_v_web_des)
    View vWebDes;
    @BindView(R.id.entry_iv_bear)
    ImageView ivBear;
    private SpManager spManager;

    public GoodEntryFragment() {
    }

    public static GoodEntryFragment createFragment() {
        return new GoodEntryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_good_entry, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NearStatistic.onSdkEventWithAccountRole(getContext(),"DIANCAN_PAGE");
        spManager = SpManager.getInstance(getContext());
        // The flag defaults to true when it was never stored, so the description is visible on the
        // first visit. Saving false right away keeps it hidden on all later visits until the user
        // taps the web entry.
        if (spManager.getBoolean("is_first_goodentry",true)){
            vWebDes.setVisibility(View.VISIBLE);
            spManager.save("is_first_goodentry",false);
        }else {
            vWebDes.setVisibility(View.GONE);
        }
        // Hides the web entry and the bear image together, since both open the same description
        // toggle.
        if (CommonUtils.isBggroup(getContext())){
            vWeb.setVisibility(View.GONE);
            ivBear.setVisibility(View.GONE);
        }else {
            vWeb.setVisibility(View.VISIBLE);
            ivBear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        appBar.setTitle(getString(R.string.good_entry_title));
        // Back finishes the whole host activity rather than popping this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
    }
    @OnClick(R.id.entry_tv_good_management)
    void clickGoodManagement(){
        NearStatistic.onSdkEvent(getActivity(), "ORDER_MANAGEMENT_GOODS_COUNT");
        startActivity(GoodsActivity.getCallIntent(getContext()));
    }
    @OnClick(R.id.entry_tv_good_order)
    void clickGoodOrder(){
        NearStatistic.onSdkEvent(getActivity(), "ORDER_ORDER_COUNT");
        startActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url("/near-v2/restaurant-order-list.html"), "", true));
    }
    @OnClick(R.id.entry_tv_print)
    void clickPrint(){
        NearStatistic.onSdkEvent(getActivity(), "ORDER_PRINT_COUNT");
        startActivity(PrinterPlan.getPrintPlanIntent(getContext(),""));
    }
    @OnClick({R.id.entry_v_web,R.id.entry_iv_bear})
    void clickWeb(){
        // Flips the description panel; its first-visit state was set in onActivityCreated.
        if(vWebDes.getVisibility() == View.GONE){
            vWebDes.setVisibility(View.VISIBLE);
        }else {
            vWebDes.setVisibility(View.GONE);
        }
    }
    @OnClick(R.id.entry_tv_take_out_order)
    void clickTakeOutOrder(){
        startActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url("/near-v2/takeout-order-list-v2.html"), "", true));
    }
    @OnClick(R.id.entry_tv_take_out_set)
    void clickTakeOutSet(){
        startActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url("/nearapp/takeout-settings.html"), "", true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; the fields stay null until the next onCreateView.
        unbinder.unbind();
    }
}
