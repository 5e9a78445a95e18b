/*
 * Loads the merchant's shop QR code and hands it to the display view, which renders it and can
 * save it to the gallery. getMerchantQrcodePic shows a loading indicator and fetches the code
 * through the repository, on the threads chosen by the executor transformer. It then passes the
 * code, with a callback, to renderQrcodeData. The callback hides or replaces the loading state and
 * shows toasts as rendering and saving proceed or fail. setView must be called before the fetch,
 * and destroy clears the view reference.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.QrcodeDisplayView;
import in.fenmevan.nearbymerchant.view.QrcodeJointView;

import javax.inject.Inject;

public class MerchantQrcodeScanPresenter extends BasePresenter {

    private QrcodeDisplayView qrcodeDisplayView = null;
    private UserDataRepository userDataRepository = null;
    private ExecutorTransformer executorTransformer;
    private Context context;

    @Inject
    MerchantQrcodeScanPresenter(Context context, ExecutorTransformer executorTransformer, UserDataRepository userDataRepository) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.userDataRepository = userDataRepository;
    }

    @Override
    public void create() {
        super.create();
        // Records the QR page-view statistic tagged with the account role.
        NearStatistic.onSdkEventWithAccountRole(context, "MYPAGE_SHOP_QR_PAGE");
    }

    public void setView(QrcodeDisplayView qrcodeDisplayView) {
        this.qrcodeDisplayView = qrcodeDisplayView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (qrcodeDisplayView != null) {
            // After this, the fetch error handler below skips the view.
            qrcodeDisplayView = null;
        }
    }

    /**
     * 获取我的店二维码
     */
    public void getMerchantQrcodePic() {
        // Loading stays visible until rendering succeeds, an error callback fires, or the fetch
        // fails.
        qrcodeDisplayView.showLoading();
        addSubscription(this.userDataRepository
                .getUserQrcode()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        // The repository stream is not mapped, so the item is cast straight to
                        // UserQrcodeEntity.
                        UserQrcodeEntity userQrcodeEntity = (UserQrcodeEntity) o;
                        renderQrcode(userQrcodeEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called here, so only the view reports the message.
                        // The null check covers a view cleared by destroy.
                        if (qrcodeDisplayView != null) {
                            qrcodeDisplayView.hideLoading();
                            qrcodeDisplayView.showToast(e.getMessage());
                        }
                    }

                    public void renderQrcode(UserQrcodeEntity userQrcodeEntity) {
                        QrcodeJointView.DefaultQrcodeHandleCallback callback = new QrcodeJointView.DefaultQrcodeHandleCallback() {
                            @Override
                            public void onRenderSuc() {
                                super.onRenderSuc();
                                qrcodeDisplayView.hideLoading();
                            }

                            @Override
                            public void onStartSave2Gallery() {
                                super.onStartSave2Gallery();
                                // Replaces the render loading state with a saving message while
                                // the image is written to the gallery.
                                qrcodeDisplayView.showLoading(context.getString(R.string.save_qrcode_please_wait));
                            }

                            @Override
                            public void onSave2GallerySuc() {
                                super.onSave2GallerySuc();
                                qrcodeDisplayView.hideLoading();
                                qrcodeDisplayView.showToast(context.getString(R.string.save_pic_to_gallary));

                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                super.onError(errCode, errMsg);
                                qrcodeDisplayView.hideLoading();
                                // Error code 0 shows the download-failed text. Code 3 records a
                                // download-failure statistic and asks the user to retry saving.
                                // Any other code shows the generation error text.
                                switch (errCode) {
                                    case 0:
                                        qrcodeDisplayView.showToast(context.getString(R.string.download_qrcode_failed));
                                        break;
                                    case 3:
                                        NearStatistic.onSdkEvent(context, "QR_download_fail");
                                        qrcodeDisplayView.showToast(context.getString(R.string.save_err_please_try));
                                        break;
                                    default:
                                        qrcodeDisplayView.showToast(context.getString(R.string.generate_qrcode_err));
                                        break;
                                }
                            }
                        };

                        qrcodeDisplayView.renderQrcodeData(callback, userQrcodeEntity);
                    }
                }));
    }

}
