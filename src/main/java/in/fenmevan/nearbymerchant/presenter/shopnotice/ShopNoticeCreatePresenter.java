/*
 * Runs the shop-notice creation screen. init fetches the posting rule and derives minDate, the
 * earliest start date, from the server's current time, then shows it and restores any cached draft
 * text. Date-picker clicks bound the range from minDate, startDate and endDate, and the chosen
 * dates are kept in those fields. Preview validates the input, fills the shared draftEntity and
 * opens the preview activity. On leaving with content, the view is asked to confirm; confirming
 * stores the draft as JSON in the cache and cancelling clears it, and both then finish the
 * activity. setView must come before init, and the rule must load before any date click.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticePreActivity;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeCreateView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

import timber.log.Timber;

public class ShopNoticeCreatePresenter extends BasePresenter {

    private Context context;
    private ShopNoticeCreateView view;
    private MemberNotifyRepo repo;
    /**
     * Earliest selectable start date, derived from the rule's server time; it is assigned only in
     * RuleSubscriber.onNext.
     */
    private Date minDate;
    private Date startDate;
    private Date endDate;
    private ShopNoticeCreateCache cache;
    /**
     * Created lazily and then reused by preview, the leave dialog and draft loading, so a restored
     * draft keeps its other fields when content or dates are overwritten.
     */
    private ShopNoticeCreateEntity draftEntity = null;

    @Inject
    ShopNoticeCreatePresenter(Context context, ShopNoticeCreateCache cache, MemberNotifyRepo repo) {
        this.context = context;
        this.cache = cache;
        this.repo = repo;

    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "NOTICE_CREATE_PAGE");
    }

    public void setView(ShopNoticeCreateView view){
        this.view = view;
    }

    /**
     * Touches the view at once through loadRule, so setView must already have been called.
     */
    public void  init(){
        loadRule();
    }

    private void loadRule() {
        // The progress shown here is hidden in RuleSubscriber.onFinally, on success and on error
        // alike.
        view.showProgress();
        addSubscription(
                repo.notifyMarketRule()
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new RuleSubscriber(context)));
    }

    class RuleSubscriber extends DefaultSubscriber<ShopNoticeRule> {

        public RuleSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ShopNoticeRule rule) {
            super.onNext(rule);
            // Hides any error page left by an earlier failed attempt.
            view.setErrorPageVisible(false, context.getString(R.string.common_net_error_retry));
            String nowdatestr = rule.getCurrent_datetime();
            // Shifts the server time through DateUtil with an offset of 1L and the same pattern,
            // then parses it back so minDate is a Date.
            String todaystr = DateUtil.getNextDayString(nowdatestr, 1L, "yyyy-MM-dd HH:mm:ss");
            minDate = DateUtil.strToDate(todaystr, "yyyy-MM-dd HH:mm:ss");
            // Defaults the start to minDate, so startDate is set before the first picker or
            // preview call.
            startDate = minDate;
            view.setStartDate(DateUtil.dateToStr(startDate, "M月d日"));

            view.renderRule(rule);
            // Loading the draft only after the rule has arrived means restored content is set
            // after the rule is rendered.
            loadDraft();
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideProgress();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
        }

    }


    /**
     * Passing false sets RESULT_CANCELED before finishing; the list screen closes itself when its
     * request code 10 returns cancelled.
     */
    public void handleBack(boolean backToCacheDialog){
        if(!backToCacheDialog){
            interaction.setActivityResult(Activity.RESULT_CANCELED,null);
        }
        interaction.finishActivity();
    }

    /**
     * Confirm writes draftEntity to the cache and cancel clears the cache; both paths end in
     * handleBack(false).
     */
    public void showCacheConfirmDialog(){
        interaction.showNormalDialog(context.getString(R.string.outreach_act_cache_msg), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                cacheActMsg(draftEntity);
            }

            @Override
            public void onCancel() {
                clearCache();
            }
        });

    }


    /**
     * The range runs from minDate to DateUtil.getMaxMonthDate(minDate), and is capped at endDate
     * once an end is chosen.
     */
    public void clickStartDateView(){
        long minlongtime = minDate.getTime();
        long maxlongtime = DateUtil.getMaxMonthDate(minDate);

        if(endDate != null){
            long endmaxtime = endDate.getTime();
            maxlongtime = maxlongtime <= endmaxtime ? maxlongtime:endmaxtime;
        }

        // Clamps the preselected day so it lies inside the range just capped by endDate.
        if(endDate!=null &&startDate.after(endDate)){
            startDate = endDate;
        }

        view.showDatePick(minlongtime, maxlongtime, startDate);
    }

    /**
     * The range spans from startDate to 30 days after it, via DateUtil.getNextDayLong; before any
     * end is chosen, the picker preselects minDate.
     */
    public void clickEndDateView(){
        long minlongtime = startDate.getTime();
        long maxlongtime = DateUtil.getNextDayLong(startDate,30L);
        if(endDate == null){
            view.showDatePick(minlongtime, maxlongtime, minDate);
        }else{

            view.showDatePick(minlongtime, maxlongtime, endDate);
        }
    }

    /**
     * month is zero-based as Calendar expects; only year, month and day are set, so the clock time
     * is taken from now.
     */
    public void onEndDateChosen(int year, int month, int day){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,day);
        endDate = calendar.getTime();
        view.setEndDate(DateUtil.dateToStr(endDate,"M月d日"));
    }

    public void onStartDateChosen(int year, int month, int day){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,day);
        startDate = calendar.getTime();
        view.setStartDate(DateUtil.dateToStr(startDate,"M月d日"));
    }

    /**
     * Fast double taps are ignored. The notice time is minDate as yyyy.M.d plus a fixed 11:00, and
     * start and end use yyyy-MM-dd.
     */
    public void clickPreviewBtn(String content) {
        if(!TouchUtil.isFastDoubleClick()){
            if(validateInput(content, startDate, endDate)){
                if(draftEntity == null){
                    draftEntity = new ShopNoticeCreateEntity();
                }
                draftEntity.setNotity_time(DateUtil.dateToStr(minDate, "yyyy.M.d")+" 11:00");
                draftEntity.setStart_time(DateUtil.dateToStr(startDate, "yyyy-MM-dd"));
                draftEntity.setEnd_time(DateUtil.dateToStr(endDate, "yyyy-MM-dd"));
                draftEntity.setContent(content);
                interaction.startNearActivity(ShopNoticePreActivity.getCallingIntent(context, draftEntity));
            }
        }
    }

    /**
     * Non-empty content updates only the draft's content and asks the view to confirm caching;
     * empty content clears the cache and leaves directly.
     */
    public void checkCacheIdNeed(String content) {
        if(!TextUtils.isEmpty(content)){
            if(draftEntity == null){
                draftEntity = new ShopNoticeCreateEntity();
            }
            draftEntity.setContent(content);
            view.showCacheConfirmDialog(draftEntity);
        }else{
           clearCache();
        }
    }

    /**
     * Checks in order content, end date, then start date and range; the first failure shows its
     * toast and returns false.
     */
    private boolean validateInput(String content, Date startDate, Date endDate){
        boolean legal = false;
        if(TextUtils.isEmpty(content)){
            view.showToast(context.getString(R.string.outreach_act_content_empty));
        }else if(endDate == null){
            view.showToast(context.getString(R.string.outreach_act_end_time_empty));
        }else if(startDate==null||startDate.after(endDate) && DateUtil.getDayOfTime(startDate)!=DateUtil.getDayOfTime(endDate)){
            view.showToast(context.getString(R.string.outreach_act_time_exception));
        }else{
            legal = true;
        }
        return  legal;
    }

    /**
     * Any exception while serializing or saving is turned into false rather than onError, so the
     * Action1 receives a value on both outcomes.
     */
    public void cacheActMsg(final ShopNoticeCreateEntity shopNoticeCreateEntity) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try{
                    Gson gson = new Gson();
                    String str = gson.toJson(shopNoticeCreateEntity);
                    Timber.v("缓存活动信息---->"+str);
                    cache.save(str);
                    subscriber.onNext(true);
                }catch (Exception e){
                    subscriber.onNext(false);
                }
            }
        })
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        if(success) {
                            if (view != null)
                                view.showToast(context.getString(R.string.shop_notice_create_page_save_draft));
                        }else{
                            if (view != null)
                                view.showToast(context.getString(R.string.shop_notice_create_page_save_draft_fail));
                        }
                        // The screen closes with a cancel result whether or not the save worked.
                        handleBack(false);
                    }
                });
    }

    /**
     * Emits null when nothing is cached or reading fails; the subscriber ignores null, so the form
     * stays blank. Only the content is pushed back to the view.
     */
    private void loadDraft() {
        Observable drafObservable = Observable.create(new Observable.OnSubscribe<ShopNoticeCreateEntity>() {
            @Override
            public void call(Subscriber<? super ShopNoticeCreateEntity> subscriber) {
                try{
                    ShopNoticeCreateEntity actMsgEntity = null;
                    if(cache.isCached()){
                        Gson gson = new Gson();
                        actMsgEntity = gson.fromJson(cache.get(), ShopNoticeCreateEntity.class);
                        // A null parse result throws here and is caught below, which emits null.
                        Timber.v("加载缓存活动信息---->"+actMsgEntity.toString());
                    }
                    subscriber.onNext(actMsgEntity);
                }catch (Exception e){
                    subscriber.onNext(null);
                }
            }
        });
        addSubscription(drafObservable
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new Action1<ShopNoticeCreateEntity>() {
                    @Override
                    public void call(ShopNoticeCreateEntity entity) {
                        if(entity!=null){
                            draftEntity = entity;
                            view.setContent(draftEntity.getContent());
                        }
                    }
                }));
    }

    /**
     * Discards the draft and leaves with a cancel result.
     */
    public void clearCache() {
        cache.clear();
        handleBack(false);
    }

    /**
     * Clears through a new ShopNoticeCreateCache built from context and, unlike clearCache, does
     * not finish the activity.
     */
    public void deleteLocalCache(){
        ShopNoticeCreateCache cache = new ShopNoticeCreateCache(context);
        cache.clear();

    }

}
