/*
 * Shows one notification coupon and lets the user delete it. initData takes the coupon id from the
 * Bundle and zips the coupon detail with the preview config into a DetailPayload, so the view is
 * filled only when both requests succeed. showDetail converts the amounts back from unit price and
 * shows the delete button for status 0. Deletion asks the fragment listener for a confirm dialog,
 * then removes the stored coupon id through the repo and reports back with delSuccess.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponDetailView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NotifyCouponDetailPresenter extends BasePresenter {
    private NotifyCouponDetailView view;
    private NotifyCouponDetailFragment.OnFragmentInteraction listener;
    /**
     * Set in initData, and "" when the Bundle has no coupon_id. deleteCoupon reuses it later.
     */
    private String couponId;
    private Context context;
    private MemberNotifyRepo repo;
    private ExecutorTransformer transformer;

    @Inject
    NotifyCouponDetailPresenter(Context context, MemberNotifyRepo repo, ExecutorTransformer transformer) {
        this.context = context;
        this.repo = repo;
        this.transformer = transformer;
    }

    public void setView(NotifyCouponDetailView view) {
        this.view = view;
    }

    public void setListener(NotifyCouponDetailFragment.OnFragmentInteraction listener) {
        this.listener = listener;
    }

    /**
     * A null Bundle gives a toast and a finish request, and no request is started. Otherwise view
     * and listener must already be set.
     */
    public void initData(Bundle data) {
        if (data == null) {
            view.showToast(context.getString(R.string.param_error));
            listener.finishActivity();
        } else {
            couponId = data.getString("coupon_id","");
            view.showLoading();
            // zip pairs the detail with the preview config through the DetailPayload constructor.
            // An error from either source goes to onError and shows the error page.
            addSubscription(Observable.zip(
                    repo.getCouponDetail(couponId),
                    repo.getPreviewConfig(),
                    DetailPayload::new
            ).compose(transformer.transformer()).subscribe(new DefaultSubscriber<DetailPayload>(context){
                @Override
                public void onNext(DetailPayload notifyCouponEntity) {
                    showDetail(notifyCouponEntity);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showToast(e.getMessage());
                    view.setErrorPageVisible(true);
                }

                // Runs the base onNext and hides the error page. It then delegates to the outer
                // showDetail through the qualified this, because this method's name hides it.
                public void showDetail(DetailPayload payload) {
                    super.onNext(payload);
                    view.setErrorPageVisible(false);
                    NotifyCouponDetailPresenter.this.showDetail(payload);
                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                    view.hideLoading();
                }
            }));
        }
    }

    /**
     * price and lower_price arrive in unit price and go through MoneyUtil for display. Only status
     * 0 shows the delete button; other statuses leave it as the layout set it. Any exception, such
     * as a null coupon, becomes a retry toast.
     */
    private void showDetail(DetailPayload payload) {
        try {
            NotifyCouponEntity entity = payload.coupon;
            view.setValidateDays(String.valueOf(entity.getPeriod_days()));
            view.setUseCondition(MoneyUtil.convertFromUnitPrice(entity.getLower_price(),context));
            view.setNotifyTime(String.valueOf(entity.getNotify_time()));
            view.setCouponMoney(MoneyUtil.convertFromUnitPrice(entity.getPrice(),context));
            view.setNotifyCount(String.valueOf(entity.getMember_count()));
            if(entity.getStatus() == 0){
                view.showDelBtn();
            }
            view.showSomeExplain(payload.preShows);
        }catch (Exception e){
            view.showToast(context.getString(R.string.data_error_please_retry));
        }

    }

    /**
     * Nothing is deleted until the dialog's confirm; cancel does nothing.
     */
    public void clickDelCouponBtn() {
        listener.showNormalDialog(context.getString(R.string.sure_to_delete), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                deleteCoupon(couponId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shows loading and deletes the stored id. When a result is emitted, delSuccess is called if a
     * listener is set; errors only show their message.
     */
    private void deleteCoupon(String couponId) {
        view.showLoading();
        addSubscription(repo.delCoupon(couponId).compose(transformer.transformer()).subscribe(new DefaultSubscriber<Boolean>(context){
            @Override
            public void onNext(Boolean aBoolean) {
                handleDelete(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast(e.getMessage());
            }

            public void handleDelete(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (listener != null) {
                    listener.delSuccess();
                }
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                view.hideLoading();
            }
        }));
    }

    /**
     * Pairs the zip results for showDetail. Its fields are package-private and read directly.
     */
    public static class DetailPayload {

        NotifyCouponEntity coupon;
        List<NotifyCouponPreEntity.PreShow> preShows;

        public DetailPayload(NotifyCouponEntity coupon, List<NotifyCouponPreEntity.PreShow> preShows) {
            this.coupon = coupon;
            this.preShows = preShows;
        }
    }
}
