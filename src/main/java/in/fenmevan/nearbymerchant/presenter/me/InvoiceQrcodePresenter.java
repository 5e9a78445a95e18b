/*
 * Loads the invoice QR code entity from the user repository and hands it to the view to render. It
 * then reacts to the view's render and save-to-gallery callbacks by switching the loading
 * indicator and showing toasts. The view is attached with setView and set to null in destroy,
 * which is why the subscriber's error path checks it for null.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.QrcodeDisplayView;
import in.fenmevan.nearbymerchant.view.QrcodeJointView;

import javax.inject.Inject;

public class InvoiceQrcodePresenter extends BasePresenter {
    /**
     * Null until setView is called, and null again after destroy.
     */
    private QrcodeDisplayView view = null;
    private UserDataRepository userDataRepository = null;
    private Context context;
    private ExecutorTransformer executorTransformer;

    @Inject
    InvoiceQrcodePresenter(Context context, ExecutorTransformer executorTransformer,
                           UserDataRepository userDataRepository) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.userDataRepository = userDataRepository;
    }

    @Override
    public void create() {
        super.create();
    }

    public void setView(QrcodeDisplayView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (view != null)
            view = null;
    }

    /**
     * Shows loading before the request; a successful render or any error hides it. The request is
     * passed to addSubscription on the base presenter.
     */
    public void getMerchantQrcodePic() {
        view.showLoading();
        addSubscription(userDataRepository.getInvoiceQrcode()
                .compose(executorTransformer.<UserQrcodeEntity>transformer())
                .subscribe(new DefaultSubscriber(context) {
                    // Gives the view the entity and a callback. Each override below calls its
                    // super method first and then updates the view.
                    public void renderQrcode(UserQrcodeEntity entity) {
                        view.renderQrcodeData(new QrcodeJointView.DefaultQrcodeHandleCallback() {
                            @Override
                            public void onRenderSuc() {
                                super.onRenderSuc();
                                view.hideLoading();
                            }

                            @Override
                            public void onStartSave2Gallery() {
                                super.onStartSave2Gallery();
                                // Saving logs an event and replaces the plain loading indicator
                                // with one that carries a please-wait message.
                                NearStatistic.onSdkEventWithAccountRole(context, "CLICK_SAVE_INVOICE_CODE_IMAGE_TO_GALLERY");
                                view.showLoading(context.getString(R.string.save_qrcode_please_wait));
                            }

                            @Override
                            public void onSave2GallerySuc() {
                                super.onSave2GallerySuc();
                                view.hideLoading();
                                view.showToast(context.getString(R.string.save_pic_to_gallary));
                            }

                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                view.hideLoading();
                                // Loading is hidden first in every case. Code 0 shows the
                                // download-failed text, 3 shows the save-error text, and any other
                                // code shows the generate-failed text.
                                switch (code) {
                                    case 0:
                                        view.showToast(context.getString(R.string.download_qrcode_failed));
                                        break;
                                    case 3:
                                        view.showToast(context.getString(R.string.save_err_please_try));
                                        break;
                                    default:
                                        view.showToast(context.getString(R.string.generate_qrcode_err));
                                        break;
                                }
                            }
                        }, entity);
                    }

                    @Override
                    public void onNext(Object o) {
                        renderQrcode((UserQrcodeEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After destroy the view is null, so the error is dropped.
                        if (view != null) {
                            view.hideLoading();
                            view.showToast(e.getMessage());
                        }
                    }
                }));
    }
}
