/*
 * Shows a merchant's trade list with filter bars for time, pay type and shop or operator. Loading
 * and filter state live in an injected presenter, which calls back through the TradeListView
 * methods. Filter choices arrive from dialog callbacks (clickOkButton, onConfirm) or from activity
 * results (handleActivityResult), and each path ends in a presenter refresh call. A local "new
 * trade" broadcast either reloads the list straight away, when the recent list is scrolled to the
 * top, or slides in a banner. The banner hides itself after five seconds, or reloads the list when
 * tapped.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.NewTradeModel;
import in.fenmevan.nearbymerchant.model.pay.TradeListFilterCondition;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.TradeListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.TradeListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.SingleSampleWheelDialog;
import in.fenmevan.nearbymerchant.view.pay.TradeListView;
import in.fenmevan.nearbymerchant.widget.DateChooseDialog;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.PlayVoiceSetTipDialog;
import in.fenmevan.nearbymerchant.widget.TradeItemAnimator;
import in.fenmevan.nearbymerchant.widget.TradeListNotifyBar;

import java.util.List;

import timber.log.Timber;

public class TradeListFragment extends BaseListFragment<TradeListPresenter> implements
        TradeListAdapter.OnItemClickListener,SingleSampleWheelDialog.ClickListener,TradeListView<NewTradeModel>,
        DateChooseDialog.DialogOkListener,TradeListNotifyBar.OnNotifyClickListener{

    @BindView(R.id.trade_ll_newpoint)
    LinearLayout llNewTradePoint;

    @BindView(R.id.rl_custom_notify_bar)
    TradeListNotifyBar customNotifyBar;

    @BindView(R.id.tv_notify)
    MarqueeTextView tvNotify;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_statistics)
    TextView tvStatistics;

    @BindView(R.id.iv_statistic)
    ImageView ivStatistic;

    @BindView(R.id.view_time)
    ExpandAndFoldIndicationView viewTime;

    @BindView(R.id.view_pay_type)
    ExpandAndFoldIndicationView viewPayType;

    @BindView(R.id.view_shop)
    ExpandAndFoldIndicationView viewShop;

    @BindView(R.id.include_guidance)
    ViewStub vsGuidance;
    /**
     * Set by reloadTrades and handed to tradeAdapter.initData when the presenter later calls
     * initialRenderList. It is true only for reloads triggered by the new-trade broadcast.
     */
    private boolean fromRefresh = false ;

    /**
     * Latched true once the user closes the notify bar; from then on setNotify no longer shows the
     * bar for this fragment instance.
     */
    private boolean notifyClosed = false;

    private TradeListAdapter tradeAdapter;

    private StickyHeaderDecoration stickyHeader;

    private DateChooseDialog dateChooseDialog;

    //用户缓存
    private UserCache userCache;

    /**
     * Replaced by every scheduleNewTradeHide call; onDestroyView cancels only the pair stored
     * last.
     */
    private Handler hideHandler;
    private Runnable hideRunnable;

    /**
     * Last list passed to initialRenderList; reloadTrades reads its first item to fill preOrderId.
     */
    private List<NewTradeModel> trades;

    /**
     * Trade code of the first listed trade, captured just before each reload; it can also be set
     * from outside through setPreOrderId.
     */
    private String preOrderId;


    public static TradeListFragment createFragment() {
        return new TradeListFragment();
    }


    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Runs after the base setup so the shared app bar is switched off; the layout carries its
        // own title and back view.
        setHasAppBar(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and userCache set up happen here, before onCreateView, because onCreateView
        // reads userCache and uses the injected presenter.
        if (getActivity() != null) {
            PayComponent component = getComponent(PayComponent.class);
            component.inject(this);
            presenter.setView(this);
            userCache = UserCache.getInstance(context);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            appBar.setVisibility(View.VISIBLE);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered with the view and unregistered in onDestroyView, so broadcasts are only
        // handled while the list views exist.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(newTradeReceiver, new IntentFilter("in.fenmevan.action.new_trade"));
        tradeAdapter = new TradeListAdapter(getActivity(), this);
        tradeAdapter.setOnChildItemClickListener(this);

        stickyHeader = new StickyHeaderDecoration(tradeAdapter);
        rvBaseListFragment.setItemAnimator(new TradeItemAnimator());
        rvBaseListFragment.setAdapter(tradeAdapter);
        // Inserted at index 0 so the sticky header is the first decoration applied.
        rvBaseListFragment.addItemDecoration(stickyHeader, 0);
        rvBaseListFragment.setPadding(0,(int)getResources().getDimension(R.dimen.spacing_normal),
                0,
                0);
        viewPayType.setStateChangeListener(new PayTypeArrowListener());
        viewTime.setStateChangeListener(new TimeArrowListener());
        // The shop chooser is only reachable when no operator id is cached; otherwise the shop bar
        // shows no arrow and has no listener.
        if (TextUtils.isEmpty(userCache.getOpId())){
            viewShop.setStateChangeListener(new ShopArrowListener());
        }else {
            viewShop.setArrowVisible(false);
            viewShop.setStateChangeListener(null);
        }

        showGuidance();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenter parameters must be initialised before reloadTrades asks for the default list.
        presenter.intParam();
        reloadTrades(false);
        customNotifyBar.setClickListener(this);
    }


    /**
     * Resets the title, remembers why the reload happened and snapshots the current top trade code
     * before the presenter reloads. The rows arrive later through initialRenderList.
     */
    private void reloadTrades(boolean fromRefresh) {
        tvTitle.setText(R.string.trade_flow);
        this.fromRefresh = fromRefresh;
        if(trades != null && trades.size() > 0){
            preOrderId = trades.get(0).getTradeCode();
        }
        presenter.initialDefault();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public so a host can forward results here. Code 5 reloads the default list, 256 carries a
     * custom time range and 17 carries the shop or operator choice.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == Activity.RESULT_OK){
            reloadTrades(false);
        }else if (requestCode == 256 && resultCode == Activity.RESULT_OK){
            // A missing extra falls back to 0 milliseconds.
            long startTimeMillis = data.getLongExtra("start_time", 0);
            long endTimeMillis = data.getLongExtra("end_time",0);
            // The indicator shows start and end as "MM/dd HH:mm" on two lines, while the presenter
            // receives full "yyyy-MM-dd HH:mm:ss" timestamps.
            String customTime = DateUtil.longToStr(startTimeMillis, "MM/dd HH:mm") + "\n" + DateUtil.longToStr(endTimeMillis, "MM/dd HH:mm");
            viewTime.setIndicatorText(customTime);

            String startTime = DateUtil.longToStr(startTimeMillis,"yyyy-MM-dd HH:mm:ss");
            String endTime = DateUtil.longToStr(endTimeMillis,"yyyy-MM-dd HH:mm:ss");
            TradeTimeEntity entity = new TradeTimeEntity();
            // Time type 0 marks a custom range; feedbackCondition treats only type 1 as "recent".
            entity.setTimeType(0);
            entity.setStartTime(startTime);
            entity.setEndTime(endTime);
            presenter.refreshList(entity);
        }else if (requestCode == 17 && resultCode == Activity.RESULT_OK){
            FilterShopAndOperatorPresenter.ChooseResultData resultData = data.getParcelableExtra("arg_choose_result");
            presenter.setShopAndOperatorChoice(resultData);
            presenter.refreshListByShopOrOperator(resultData.getOperatorId(),resultData.getShopId(),resultData.getOperatorName(),resultData.getShopName());
            // The arrow was unfolded to open the chooser, so it is folded back on both OK and
            // cancel.
            viewShop.animArrowFold();
        }else if (requestCode == 17 && resultCode == Activity.RESULT_CANCELED){
            viewShop.animArrowFold();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the banner animation, stops receiving broadcasts, drops the adapter and cancels a
        // pending banner hide, so nothing touches the views after they are gone.
        super.onDestroyView();
        if(llNewTradePoint != null){
            llNewTradePoint.clearAnimation();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(newTradeReceiver);
        tradeAdapter = null;
        if(hideHandler != null && hideRunnable != null){
            hideHandler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Drops cached sticky header views so headers are rebuilt for new data.
     */
    public void clearHeader(){
        if(stickyHeader != null)
            stickyHeader.clearHeaderCache();
    }


    /**
     * A new trade reloads the list at once only when the presenter is on the recent range and the
     * list is scrolled to the very top (offset 0). Otherwise it shows the banner and leaves the
     * visible rows in place.
     */
    private BroadcastReceiver newTradeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "in.fenmevan.action.new_trade".equals(intent.getAction())) {
                if (presenter.isRecent() && rvBaseListFragment != null
                        && rvBaseListFragment.computeVerticalScrollOffset() == 0) {
                    reloadTrades(true);
                } else {
                    resumeImagePipeline();
                }

            }

        }
    };

    /**
     * Slides the new-trade banner down from one full height above its place (-1.0 of itself) to 0
     * over 500 ms. fillAfter holds the end position, then the auto-hide is scheduled.
     */
    private void resumeImagePipeline(){
        if(llNewTradePoint != null){
            llNewTradePoint.setVisibility(View.VISIBLE);
            TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF,0.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            llNewTradePoint.startAnimation(animation);
            scheduleNewTradeHide();
        }
    }

    private void scheduleNewTradeHide(){
        // Each call makes a new Handler and Runnable, and the delay is 5 * 1000 = 5000 ms.
        hideHandler = new Handler();
        hideRunnable = ()->hideNewTradeBanner(false);
        hideHandler.postDelayed(hideRunnable,5*1000);
    }

    /**
     * Slides the banner up by its own height over 500 ms, skipping the slide if the banner is
     * already GONE. Only a tap (newTrade true) sets it GONE and reloads the list once the slide
     * ends. The timed hide leaves it VISIBLE but moved off by fillAfter, so a later broadcast or
     * tap still passes the GONE check.
     */
    private void hideNewTradeBanner(boolean newTrade){
        if(llNewTradePoint != null && llNewTradePoint.getVisibility() != View.GONE) {

            TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF,-1f);
            animation.setDuration(500);
            animation.setFillAfter(true);

            llNewTradePoint.startAnimation(animation);
            if(newTrade){
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llNewTradePoint.setVisibility(View.GONE);
                        reloadTrades(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }


    @Override
    public void refreshData() {
        NearStatistic.onSdkEvent(getContext(), "PULL_DOWN_REFRESH");
        presenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        NearStatistic.onSdkEvent(getContext(), "PULL_UP_VIEWMORE");
        presenter.loadMore();
    }

    @Override
    public void navigateToRefundActivity(int requestCode, Intent intent) {
        // Uses the fragment's startActivityForResult so the result returns to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void navigateToWebActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void initialRenderList(List<NewTradeModel> list) {
        Timber.d("------initialRenderList");
        trades = list;
        clearHeader();
        tradeAdapter.initData(list,fromRefresh);
        tradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDateChooseDialog(String startTime,String endTime) {
        if (dateChooseDialog == null){
            dateChooseDialog = new DateChooseDialog(getContext(), R.style.publish_dialog);
            dateChooseDialog.setShowRecentButton(true);
            dateChooseDialog.setStartTime(startTime,endTime);
            dateChooseDialog.setDialogOkListener(this);
            dateChooseDialog.setOnDismissListener((dialogInterface)->{viewTime.animArrowFold();});
        }
        dateChooseDialog.show();
    }

    @Override
    public void showPayTypeChooseDialog(int initIndex, List<String> data) {
        Dialog dialog = DialogFactory.getSingleSampleWheelDialogBuilder()
                .setData(data)
                .setMsg(getContext().getString(R.string.choose_trade_type))
                .setListener(this)
                .setSelectedIndex(initIndex)
                .build(getActivity());
        dialog.setOnDismissListener((dialogInterface)->{viewPayType.animArrowFold();});
        dialog.show();
    }

    @Override
    public void feedbackCondition(TradeListFilterCondition condition) {
        if (condition.getTimeType() == 1){
            viewTime.setIndicatorText(getString(R.string.trade_list_recent));
            setEmptyText(getString(R.string.trade_list_empty_tip));
        }else {
            setEmptyText(getString(R.string.trade_list_empty_tip_filter));
        }

        viewPayType.setIndicatorText(condition.getTradeType().getTradeTypeName());

        // No shop id gives "all shops"; a shop id without an operator uid gives the shop name;
        // both give the operator name.
        String shopName = TextUtils.isEmpty(condition.getShopId()) ? getContext().getString(R.string.common_all_shop)
                : TextUtils.isEmpty(condition.getOpUid()) ? condition.getShopName() : condition.getOpName();

        viewShop.setIndicatorText(shopName);
    }

    @Override
    public void showPermissionDialog() {
        PlayVoiceSetTipDialog.newInstance(getContext()).show();
    }

    @Override
    public void setStatisticsBtnVisible(boolean visible) {
        tvStatistics.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setH5StatisticsBtnVisible(boolean visible) {
        ivStatistic.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNotify(String msg) {
        if(customNotifyBar.getVisibility() == View.GONE && !notifyClosed){
            customNotifyBar.setNotifyText(msg);
            customNotifyBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChildClick(int position,View view) {
        presenter.onChildClick(position);
    }

    @Override
    public void showPrepayDialog() {
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(getString(R.string.trade_prepay_title))
                .setMsg(Html.fromHtml(getString(R.string.trade_prepay_content)))
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getActivity()).show();
    }

    @Override
    public void clickUserIcon(int position) {
        presenter.clickUserIcon(position);
    }

    @OnClick(R.id.trade_ll_newpoint)
    void clickNewTradePoint(){
        hideNewTradeBanner(true);
    }

    @OnClick(R.id.iv_back)
    void clickBack(){
        getActivity().finish();
    }

    @OnClick(R.id.tv_statistics)
    void clickFilter(){
        presenter.clickFilter();
    }

    @OnClick(R.id.iv_statistic)
    void clickStatistic(){
        presenter.clickH5StatisticsBtn();
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    @Override
    public void onClickNotify() {
        presenter.clickNotify();
    }

    @Override
    public void onClickClose() {
        hideNotifyBar();
        notifyClosed = true;
        presenter.closeNotify();
    }

    @Override
    public void setEmptyText(String text){
        super.setEmptyText(text);
    }

    private void hideNotifyBar(){
        customNotifyBar.setVisibility(View.GONE);
    }

    /**
     * Shows a detailed filter result. If uiTime contains "-", it is split there: part 0 is
     * reformatted from "yyyy/MM/dd HH:mm" to "MM/dd HH:mm", and part 1 is shown as is on a second
     * line. Only the first two parts are used.
     */
    public void refreshListWithQueryCondition(TradeFilterCondition condition){
        tvTitle.setText(R.string.pipeline_title_filter_detail);
        String time = condition.getUiTime();
        if (time.contains("-")){
            String[] args = time.split("-");
            String startTime = args[0];
            String endTime = args[1];

            String shortCutText = DateUtil.transferFormat(startTime,
                    "yyyy/MM/dd HH:mm", "MM/dd HH:mm") + "\n" + endTime;

            viewTime.setIndicatorText(shortCutText);
        }else {
            viewTime.setIndicatorText(condition.getUiTime());
        }
        presenter.refreshList(TradeListFilterCondition.convertFromTradeFilterCondition(condition));
    }



    /**
     * Unfolding the time arrow (isShowingArrow true) asks the presenter to open the date dialog,
     * which comes back through showDateChooseDialog.
     */
    class TimeArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener {
        private TimeArrowListener() {
        }

        @Override
        public void onArrowStateChanged(boolean isShowingArrow) {
            if (isShowingArrow){
                presenter.showDateChooseDialog();
            }
        }
    }


    @Override
    public void clickOkButton(TradeTimeEntity entity) {
        viewTime.animArrowFold();
        if (entity.getTimeType() != 1){
            String time;
            if (entity.getOriginalTime().contains(getContext().getString(R.string.day))){
                time = DateUtil.transferFormat(entity.getOriginalTime(), "yyyy年MM月dd日","yyyy/MM/dd");
            }else {
                time = DateUtil.transferFormat(entity.getOriginalTime(), "yyyy年MM月","yyyy/MM");
            }

            viewTime.setIndicatorText(time);
        }else {
            viewTime.setIndicatorText(entity.getOriginalTime());
        }
        presenter.refreshList(entity);
    }

    @Override
    public void clickCustomQuery(String startTime, String endTime) {
        viewTime.animArrowFold();
        presenter.clickCustomeTimeQuery();
    }

    /**
     * Passes the current indicator text so the presenter can work out which wheel entry to
     * preselect.
     */
    class PayTypeArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener{
        private PayTypeArrowListener() {
        }

        @Override
        public void onArrowStateChanged(boolean isShowingArrow) {
            if (isShowingArrow) {
                String content = viewPayType.getIndicatorText();
                presenter.showPayTypeChooseDialog(content);
            }
        }
    }


    /**
     * Only attached when no operator id is cached, so only those users reach the shop and operator
     * chooser.
     */
    class ShopArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener{
        private ShopArrowListener() {
        }

        @Override
        public void onArrowStateChanged(boolean isShowingArrow) {
            if (isShowingArrow) {
                presenter.navigationFilterShopAndOperatorActivity();
            }
        }
    }

    @Override
    public void onConfirm(View view, int selectedIndex) {
        presenter.selectPayType(selectedIndex);
    }

    @Override
    public void onCancel(View view) {

    }


    /**
     * Inflates the guide from its ViewStub while the shared-preference flag is unset. The flag is
     * saved only when "come try" is tapped, so the guide reappears each time the view is created
     * until then.
     */
    public void showGuidance(){
        boolean hasShowed = SpManager.getInstance(getContext()).getBoolean("BOOLEAN_HAS_SHOWED_TRADE_GUIDE", false);
        if (vsGuidance != null && !hasShowed){
            View view = vsGuidance.inflate();
            TextView btnComeTry = (TextView) view.findViewById(R.id.btn_come_try);
            btnComeTry.setOnClickListener((v)->{
                view.setVisibility(View.GONE);
                SpManager.getInstance(getContext()).save("BOOLEAN_HAS_SHOWED_TRADE_GUIDE", true);
            });
        }
    }

}
