/*
 * Runs the member notification screen. initData zips the notification summary, the list of
 * notification types and the account pay state from the expiry-tip presenter into one bundle. The
 * subscriber then stores those three parts in this presenter and renders them. The click handlers
 * read the list, summary and pay state stored by the last successful load. A nested
 * ServiceExpireTipPresenter follows this presenter's create and destroy, and it decides whether a
 * guide page opens; that page is started for a result, and its return closes this screen. setView
 * and setListener must be set before loading or clicking.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyModelMapper;
import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCouponListActivity;
import in.fenmevan.nearbymerchant.ui.activity.notify.NotifyCreateGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.view.member.NotifyView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NotifyPresenter extends BasePresenter {
    private Context context;
    private NotifyModelMapper notifyModelMapper;
    private MemberNotifyRepo memberNotifyRepo;
    private NotifyView view;
    private Interaction interaction;
    private List<NotifyTypeModel> typeList;

    //导航Activity回调requestcode
    private final int pageRequestCode = 10;
    /**
     * Set by each initData call. When true, load errors skip the error message and the error page.
     */
    private boolean silentLoad = false;
    private ServiceExpireTipPresenter serviceExpireTipPresenter;
    private NotifySummaryModel summary;
    private AccountPayStateModel accountPayState;

    @Inject
    NotifyPresenter(Context context, MemberNotifyRepo memberNotifyRepo,
                    NotifyModelMapper notifyModelMapper, ServiceExpireTipPresenter serviceExpireTipPresenter) {
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.notifyModelMapper = notifyModelMapper;
        this.serviceExpireTipPresenter = serviceExpireTipPresenter;
    }

    @Override
    public void create() {
        super.create();
        // The nested presenter is created together with this one and destroyed with it in destroy.
        serviceExpireTipPresenter.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        serviceExpireTipPresenter.destroy();
        // After this the reference is null, so nothing that reaches the nested presenter may run
        // after destroy.
        serviceExpireTipPresenter = null;
    }

    public void setView(NotifyView view) {
        this.view = view;
    }

    public void setServiceExpireView(ServiceExpireTipView view) {
        // The expiry tip view is handed to the nested presenter rather than stored here.
        serviceExpireTipPresenter.setView(view);
    }

    public void setListener(Interaction interaction) {
        this.interaction = interaction;
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    public void initData(boolean silentLoad) {
        this.silentLoad = silentLoad;

        view.showProgress();

        // zip pairs the items of the three sources in order, so one item from each yields one
        // bundle, and an error in any source goes to onError instead. The lambda reorders its
        // arguments into the bundle constructor's order: pay state, types, summary.
        addSubscription(Observable.zip(getSummaryObservable(), getTypeListObservable(),
                serviceExpireTipPresenter.getAccountObservable("member_manage"),
                (summaryModel, typeModels, payState) -> new NotifyBundle(payState, typeModels, summaryModel))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new NotifySubscriber(context)));
    }

    public void clickItem(int position) {
        // Clicks before any list has loaded are ignored, as are positions past the end of the
        // list. For example, position 3 with three types returns here.
        if (typeList == null || typeList.size() <= position) {
            return;
        }

        NotifyTypeModel model = typeList.get(position);
        // Type ids 1, 2 and 3 each log their own statistics event. Any other id logs nothing.
        if (model.getId() == 1) {
            NearStatistic.onSdkEvent(context, "NOTIFY_COUPON_SEND_CLICK");
        } else if (model.getId() == 2) {
            NearStatistic.onSdkEvent(context, "NOTIFY_ACTIVITY_SEND_CLICK");
        } else if (model.getId() == 3) {
            NearStatistic.onSdkEvent(context, "NOTIFY_SALE_SEND_CLICK");
        }
        // A summary total of zero shows a dialog instead of opening a page, whichever type was
        // clicked. Otherwise id 1 opens the coupon list with the total count, 2 the shop notice
        // list, and 3 the special sale list.
        if (summary.getTotalCountL() == 0) {
            view.showDialog(context.getString(R.string.notify_member_num0));
        } else if (model.getId() == 1){
            interaction.startNearActivity(NotifyCouponListActivity
                    .getCallingIntent(context, summary.getTotalCountL()));
        } else if (model.getId() == 2){
            interaction.startNearActivity(ShopNoticeListActivity.getCallingIntent(context));
        } else if (model.getId() == 3){
            interaction.startNearActivity(SpecialSaleListActivity.getCallingIntent(context));
        }
    }

    private Observable<NotifySummaryModel> getSummaryObservable() {
        return memberNotifyRepo.getSummary().map(entity -> notifyModelMapper.transfer(entity));
    }

    private Observable<List<NotifyTypeModel>> getTypeListObservable() {
        return memberNotifyRepo.getTypeList().map(entityList -> notifyModelMapper.transfer(entityList));
    }

    /**
     * Passes the pay state stored by the last successful load, or null if no load has completed
     * yet.
     */
    public void clickBuyBtn() {
        interaction.startNearActivity(serviceExpireTipPresenter.startToPay(accountPayState, "notify"));
    }

    /**
     * Only request code 10, used for the guide page, closes this screen. The result code and data
     * are not checked.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == pageRequestCode) {
            interaction.finishActivity();
        }
    }

    /**
     * Hides the progress indicator whenever the stream ends, whether it ends in success or error.
     */
    class NotifySubscriber extends DefaultSubscriber<NotifyBundle> {
        NotifySubscriber(Context context) {
            super(context);
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // During a silent load, an error leaves the current content as it is, with no message
            // and no error page.
            if (!silentLoad) {
                view.showError(e.getMessage());
                view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
            }
        }

        @Override
        public void onNext(NotifyBundle notifyBundle) {
            super.onNext(notifyBundle);
            renderData(notifyBundle);
        }
    }

    /**
     * Carries the three zipped results together as a single onNext item.
     */
    class NotifyBundle {
        NotifyBundle(AccountPayStateModel pay, List<NotifyTypeModel> type, NotifySummaryModel summary) {
            // These assignments go to the bundle's own fields declared below, which shadow the
            // outer presenter's fields of the same names.
            this.accountPayState = pay;
            this.typeList = type;
            this.summary = summary;
        }

        AccountPayStateModel accountPayState;
        List<NotifyTypeModel> typeList;
        NotifySummaryModel summary;
    }

    private void renderData(NotifyBundle notifyBundle) {
        // The stored summary and type list are what clickItem reads later. Each is saved just
        // before it is rendered.
        summary = notifyBundle.summary;
        view.renderSummary(summary);
        typeList = notifyBundle.typeList;
        view.renderTypeList(typeList);
        // Hides any error page left over from an earlier failed load.
        view.setErrorPageVisible(false);
        accountPayState = notifyBundle.accountPayState;
        // If the nested presenter decides the open-service page is needed, the guide page starts
        // with request code 10, so its return ends this screen through onActivityResult.
        if (serviceExpireTipPresenter.checkIsShowOpenServicePage(accountPayState, 0)) {
            interaction.startNearActivityForResult(NotifyCreateGuideActivity
                            .getCallIntent(context, accountPayState.getFree()),
                    pageRequestCode);
        }
        // The expiry tip check runs after the guide decision, whether or not the guide page was
        // opened.
        serviceExpireTipPresenter.checkIsShowAccountExpireTip(accountPayState);
    }
}
