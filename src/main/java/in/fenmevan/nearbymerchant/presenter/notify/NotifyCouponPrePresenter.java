/*
 * Drives the coupon-notification preview screen. initData reads the create model from the
 * arguments, records a statistic event, and loads the preview display configuration from
 * MemberNotifyRepo; it then fills the view from both the model and the loaded list. confirmCreate
 * sends the model's use amount, coupon amount and validity days to createCoupon and reports the
 * Boolean result through the view and the fragment listener. Both requests run through the
 * injected ExecutorTransformer. setView and setListener must be called before initData or
 * confirmCreate, because both methods dereference those fields.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponPreviewView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class NotifyCouponPrePresenter extends BasePresenter {
    private NotifyCouponPreviewView view;
    private MemberNotifyRepo memberNotifyRepo;
    private Context context;
    private NotifyCouponPreviewFragment.OnFragmentInteractionListener listener;
    /**
     * Set only by initData from the "create_model" parcelable. confirmCreate and fillPreview both
     * read it, so initData must run first.
     */
    private NotifyCouponCreateModel createModel = null;
    private ExecutorTransformer executorTransformer;

    @Inject
    public NotifyCouponPrePresenter(Context context, MemberNotifyRepo memberNotifyRepo,
                                    ExecutorTransformer transformer) {
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.executorTransformer = transformer;
    }

    public void setView(NotifyCouponPreviewView view) {
        this.view = view;
    }

    public void setListener(NotifyCouponPreviewFragment.OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * If args is present but holds no model, the screen shows a parameter error and finishes
     * without loading anything. If args is null, no check is made, and loading goes ahead with
     * createModel unchanged.
     */
    public void initData(Bundle args) {
        if (args != null) {
            createModel = args.getParcelable("create_model");
            if (createModel == null) {
                view.showToast(context.getString(R.string.param_error));
                listener.finishActivity();
                return;
            }

            Timber.v("预览数据---->" + createModel.toString());
        }


        NearStatistic.onSdkEvent(context, "NOTIFY_COUPON_PREVIEW_COUNT");

        // The spinner shown here is hidden again in the subscriber's onFinally.
        view.showLoading();

        addSubscription(memberNotifyRepo
                        .getPreviewConfig()
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<List<NotifyCouponPreEntity.PreShow>>(context) {
                            @Override
                            public void onNext(List<NotifyCouponPreEntity.PreShow> data) {
                                // onNext delegates to showPreview, which forwards the list to
                                // DefaultSubscriber.onNext before filling the view.
                                showPreview(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On failure the base handler runs first; then the message is
                                // toasted and the error page is shown.
                                view.showToast(e.getMessage());
                                view.setErrorPageVisible(true);
                            }

                            public void showPreview(List<NotifyCouponPreEntity.PreShow> data) {
                                super.onNext(data);
                                fillPreview(createModel, data);
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                                view.setErrorPageVisible(false);
                            }
                        })
        );


    }

    /**
     * Copies the member count, notify time and validity days as plain strings, and passes the
     * coupon and condition amounts through MoneyUtil. It then hands the raw preShows list to the
     * view. Any exception in these calls is caught and shown as a retry toast, so it never reaches
     * the subscriber's onNext.
     */
    private void fillPreview(NotifyCouponCreateModel createModel,
                             List<NotifyCouponPreEntity.PreShow> preShows) {

        try {
            view.setNotifyCount(String.valueOf(createModel.getMemberCount()));
            view.setCouponMoney(MoneyUtil.convertFromUnitPrice(createModel.getCouponMoney(), context));
            view.setNotifyTime(String.valueOf(createModel.getNotifyTime()));
            view.setUseCondition(MoneyUtil.convertFromUnitPrice(createModel.getUseMoney(), context));
            view.setValidateDays(String.valueOf(createModel.getValidateDays()));
            view.setShowStyle(preShows);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }


    public void confirmCreate() {

        // Proceeds only when TouchUtil.isFastDoubleClick returns false, so a quick second tap does
        // not send a second create request.
        if (!TouchUtil.isFastDoubleClick()) {

            view.showLoading(context.getString(R.string.member_card_preview_creating));

            Subscription subscription = null;
            try {
                // Arguments go in the order use amount, coupon amount, validity days. Each is
                // built with String.valueOf on the model getter, so a value of 500 is sent as
                // "500".
                subscription = memberNotifyRepo.
                        createCoupon(String.valueOf(createModel.getUseMoney()),
                                String.valueOf(createModel.getCouponMoney()),
                                String.valueOf(createModel.getValidateDays()))
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<Boolean>(context) {
                            @Override
                            public void onNext(Boolean data) {
                                handleCreateResult(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.showToast(e.getMessage());
                            }

                            public void handleCreateResult(Boolean data) {
                                super.onNext(data);
                                // Only a true result counts as success: the listener returns to
                                // the previous activity with it. A false result keeps the user on
                                // this screen and shows a retry toast.
                                if (data) {
                                    view.showToast(context.getString(R.string.common_create_success));
                                    listener.backToUpActivity(data);
                                } else {
                                    view.showToast(context.getString(R.string.create_fail_please_retry));
                                }
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                            }
                        });
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }



            addSubscription(subscription);
        }

    }
}
