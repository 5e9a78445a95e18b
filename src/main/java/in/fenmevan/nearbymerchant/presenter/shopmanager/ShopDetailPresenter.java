/*
 * Backs a shop detail screen. It reads a shop id from the arguments, loads that shop through
 * UserDataRepository, maps the result to a ShopModel and renders it, and also offers QR code
 * download, signing info and edit navigation. The loaded ShopModel and the shop id are kept in
 * fields and reused by the click handlers. A QrcodeJointPresenter follows this presenter's
 * lifecycle and handles saving the QR code to the gallery. setView must come before init, and init
 * before the click handlers, since they use the id it stores.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.QrcodeJointPresenter;
import in.fenmevan.nearbymerchant.ui.activity.me.SignInfoActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopEditFragment;
import in.fenmevan.nearbymerchant.view.QrcodeJointView;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopDetailView;

import javax.inject.Inject;

/**
 * 店铺详情/编辑 home
 */
public class ShopDetailPresenter extends BasePresenter {

    /**
     * Bundle key from which init reads the shop id.
     */
    public static final String ARG_SHOP_ID = "arg_shop_id";

    private Context context;
    private ShopDetailView view;

    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private ShopModelMapper shopModelMapper;
    private QrcodeJointPresenter qrcodeJointPresenter;

    /**
     * Set only after a successful load; downloadQrcode does nothing while it is null.
     */
    private ShopModel shopModel;
    private String shopId;


    @Inject
    public ShopDetailPresenter(Context context,
                               UserDataRepository userDataRepository,
                               ExecutorTransformer executorTransformer,
                               ShopModelMapper shopModelMapper,
                               QrcodeJointPresenter qrcodeJointPresenter) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        this.shopModelMapper = shopModelMapper;
        this.qrcodeJointPresenter = qrcodeJointPresenter;
    }


    /**
     * Forwards creation to the QR code helper so its lifecycle matches this presenter's; destroy
     * does the same for teardown.
     */
    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "SHOP_MANAGEMENT_INFORMATION_PAGE");
        if (null != qrcodeJointPresenter) {
            qrcodeJointPresenter.create();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != qrcodeJointPresenter) {
            qrcodeJointPresenter.destroy();
        }
    }

    public void setView(ShopDetailView view) {
        this.view = view;
    }

    /**
     * An empty or missing id shows a parameter error and closes the screen instead of loading.
     */
    public void init(Bundle args) {
        shopId = args.getString(ARG_SHOP_ID);
        if (TextUtils.isEmpty(shopId)) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
        } else {
            loadShopDetail(shopId);
        }

    }

    /**
     * Shows loading, fetches the shop, maps the entity through the mapper, and applies the
     * executor transformer before subscribing, with the subscription registered through
     * addSubscription. A successful item is stored and rendered. An error toasts its message and
     * shows the error page. onFinally hides both the loading indicator and the error page.
     */
    private void loadShopDetail(String shopId) {
        view.showLoading();
        addSubscription(
                userDataRepository.getShopDetail(shopId)
                        .map(shopEntity -> shopModelMapper.map(shopEntity))
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<ShopModel>(context) {
                            @Override
                            public void onNext(ShopModel shopModel) {
                                handleShopModel(shopModel);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                view.showToast(throwable.getMessage());
                                view.setErrorPageVisible(true);
                            }

                            // Forwards to the default subscriber's onNext, then stores the model
                            // so the click handlers can use it.
                            public void handleShopModel(ShopModel shopModel) {
                                super.onNext(shopModel);
                                ShopDetailPresenter.this.shopModel = shopModel;
                                view.renderShopData(shopModel);
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                                view.setErrorPageVisible(false);
                            }
                        }));
    }

    /**
     * Tapping the error page retries the load with the stored id and reports the tap as handled by
     * returning true.
     */
    @Override
    public boolean clickErrorView() {
        loadShopDetail(shopId);
        return true;
    }

    /**
     * Requires a loaded shop. Fetches the QR code for the stored id and hands it to the QR helper
     * to save to the gallery. The loading indicator shown here is hidden by the helper callback
     * when that save succeeds or fails.
     */
    public void downloadQrcode() {
        if (shopModel != null) {
            NearStatistic.onSdkEvent(context, "SHOP_INFORMATION_QRCODE");
            view.showLoading(context.getString(R.string.common_downloading_please_waite));
            addSubscription(
                    userDataRepository.getChileShopQrcode(shopId)
                            .compose(executorTransformer.transformer())
                            .subscribe(new DefaultSubscriber<UserQrcodeEntity>(context) {
                                @Override
                                public void onNext(UserQrcodeEntity userQrcodeEntity) {
                                    handleQrcodeEntity(userQrcodeEntity);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    view.showToast(throwable.getMessage());
                                }

                                public void handleQrcodeEntity(UserQrcodeEntity userQrcodeEntity) {
                                    super.onNext(userQrcodeEntity);
                                    // The callback is set before saveQrcode2Gallery so it is in
                                    // place when the save reports back; each download replaces the
                                    // previous callback.
                                    qrcodeJointPresenter.setIsCacheCombinedResult(true);
                                    qrcodeJointPresenter.setQrcodeHandlerCallback(new QrcodeJointView.DefaultQrcodeHandleCallback() {
                                        @Override
                                        public void onError(int type, String msg) {
                                            super.onError(type, msg);
                                            view.hideLoading();
                                            view.showToast(context.getString(R.string.save_err_please_try));
                                        }

                                        @Override
                                        public void onSave2GallerySuc() {
                                            super.onSave2GallerySuc();
                                            view.hideLoading();
                                            view.showToast(context.getString(R.string.save_pic_to_gallary));
                                        }
                                    });
                                    qrcodeJointPresenter.saveQrcode2Gallery(userQrcodeEntity);
                                }

                                @Override
                                protected void onFinally() {
                                    super.onFinally();
                                }
                            })
            );
        }
    }

    /**
     * Opens the signing info screen for this shop id, and does nothing before init has stored an
     * id.
     */
    public void clickShopSignInfo() {
        if (null != shopId) {
            NearStatistic.onSdkEvent(context, "SHOP_INFORMATION_SIGNED");
            Intent intent = SignInfoActivity.getCallingIntent(context, shopId);
            interaction.startNearActivity(intent);
        }
    }

    /**
     * Reads the shop name from shopModel, which only a successful load sets, then adds the edit
     * fragment with the id and that name.
     */
    public void clickEditBtn() {
        NearStatistic.onSdkEvent(context, "SHOP_INFORMATIONO_REEDIT");
        interaction.addFragment(ChildShopEditFragment.newInstance(shopId, shopModel.getShopName()), true);
    }

}
