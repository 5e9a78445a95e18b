/*
 * Drives the member service screen: it loads the list of purchasable services, opens a service
 * order, and queries the payment result of a trade through the pay repository. Each request runs
 * through the shared async transformer and is registered with addSubscription. Results reach one
 * of three inner subscribers, which call the stored view. setView must come before getData,
 * openService or queryService, because the view is used without null checks. The user cache is
 * read once at construction and supplies the user id that goes with an opened service's payment.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.QueryOrderEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.MemberServiceListModel;
import in.fenmevan.nearbymerchant.model.MemberServiceListModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.member.MemberServiceView;

import javax.inject.Inject;

public class MemberServicePresenter extends BasePresenter{

    private Context context;
    private PayDataRepository payDataRepository;
    private UserCache userCache;

    @Inject
    MemberServicePresenter(Context context, PayDataRepository payDataRepository) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        // The cache is obtained once here. The open-service subscriber reads the user id from it
        // when a result arrives.
        userCache = UserCache.getInstance(context);
    }

    private MemberServiceView view;

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MYPAGE_SERVIC_MEMBER_PAGE");
    }

    public void setView(MemberServiceView view) {
        this.view = view;
    }

    public void getData() {
        // Only getData shows the loading indicator, but each subscriber hides it in onFinally.
        view.showLoading();
        addSubscription(payDataRepository.getMemberServiceList()
                .compose(ReactiveExecutor.asycTransformer())
                .map(MemberServiceListModelMapper::transfer)
                .subscribe(new ServiceListSubscriber(context)));
    }
    /**
     * Neither this method nor queryService shows loading before starting, but their subscribers
     * still hide it when the stream ends.
     */
    public void openService(String goodsCode, String userId) {
        addSubscription(payDataRepository.openMemberService(goodsCode,userId)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new OpenServiceSubscriber(context)));
    }

    public void queryService(String tradeNo) {
        addSubscription(payDataRepository.queryMemberService(tradeNo)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new QueryServiceSubscriber(context)));
    }


    /**
     * Handles the service list stream. onNext casts each item to MemberServiceListModel, the type
     * produced by the mapper in getData.
     */
    class ServiceListSubscriber extends DefaultSubscriber {
        public ServiceListSubscriber(final Context context) {
            super(context);
        }
        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        /**
         * The base onNext runs first, then the model is rendered into the view.
         */
        public void renderServiceList(MemberServiceListModel result) {
            super.onNext(result);
            view.renderData(result);
        }

        @Override
        public void onNext(Object o) {
            renderServiceList((MemberServiceListModel) o);
        }
    }

    /**
     * Receives the string result of opening a service and hands it to the view's pay step together
     * with the cached user id.
     */
    class OpenServiceSubscriber extends DefaultSubscriber {
        public OpenServiceSubscriber(final Context context){
            super(context);
        }

        public void onOpenServiceSuccess(String result) {
            super.onNext(result);
            view.payService(result, userCache.getUserId());
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onNext(Object o) {
            onOpenServiceSuccess((String) o);
        }
    }

    /**
     * Turns a queried order into one of three toasts according to its status code.
     */
    class QueryServiceSubscriber extends DefaultSubscriber {
        public QueryServiceSubscriber(final Context context) {
            super(context);
        }

        public void showPayResult(QueryOrderEntity result) {
            super.onNext(result);
            // Status 2 shows the success text and 1 the failure text. Any other value, such as 0,
            // falls through to the unknown-result text.
            if (result.getStatus() == 2) {
                view.showToast(context.getString(R.string.member_pay_success));
            } else if (result.getStatus() == 1) {
                view.showToast(context.getString(R.string.member_pay_failed));
            } else {
                view.showToast(context.getString(R.string.unknown_result));
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onNext(Object o) {
            showPayResult((QueryOrderEntity) o);
        }
    }
}
