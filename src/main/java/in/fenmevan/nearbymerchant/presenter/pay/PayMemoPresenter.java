/*
 * Saves a note on an order for PayMemoPresenter's view. saveMemo logs an event, shows a saving
 * indicator and calls the repository's addNote. It then sends the result back to the view as a
 * toast, plus the saved text on success. setView must be called before saveMemo, because every
 * step and callback dereferences the view field.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.pay.PayMemoView;

import javax.inject.Inject;

public class PayMemoPresenter extends BasePresenter {
    private final PayDataRepository payDataRepository;
    private final ExecutorTransformer executorTransformer;
    private final Context context;
    private PayMemoView view;

    @Inject
    public PayMemoPresenter(PayDataRepository payDataRepository,
                            ExecutorTransformer executorTransformer,
                            Context context) {
        this.payDataRepository = payDataRepository;
        this.executorTransformer = executorTransformer;
        this.context = context;
    }

    public void setView(PayMemoView view) {
        this.view = view;
    }

    /**
     * 保存备注信息，将备注信息设置给交易单
     *
     * @param orderId 交易单的orderId
     * @param memo    备注信息
     */
    public void saveMemo(String orderId, final String memo) {
        // The event is recorded before any network work, so it counts taps even when the save
        // later fails.
        NearStatistic.onSdkEventWithAccountRole(context, "ORDERLIST_DETAIL_REMARK_SAVE");
        view.showLoading(context.getString(R.string.saving));
        // Registered through addSubscription from BasePresenter; memo is final so the anonymous
        // subscriber can hand it to saveMemoSuccess.
        addSubscription(payDataRepository.addNote(orderId, memo).compose(executorTransformer.transformer()).subscribe(new DefaultSubscriber<Boolean>(context) {
            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                // A false result is shown as a network problem with a toast, but it does not go
                // through onError.
                if (success) {
                    view.showToast(context.getString(R.string.save_success));
                    view.saveMemoSuccess(memo);
                } else {
                    view.showToast(context.getString(R.string.network_err_please_check));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast(e.getMessage());
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                // The saving indicator shown before the request is hidden here, not in onNext or
                // onError.
                view.hideLoading();
            }
        }));
    }
}
