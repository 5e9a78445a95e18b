/*
 * Drives the membership service screen. It loads the shop's current service level and the list of
 * services, renders the layout for that level, and opens the purchase detail screen for renewals
 * and upgrades. init loads the services, and ServicesSubscriber stores serviceModel, which
 * clickRenew and clickLevelUpToVip read, so those clicks need a finished load. Each click sets the
 * shared title field before openDetail copies it, together with a goods code, into the detail
 * screen's parcel. When the detail screen returns OK, the result is passed up and this screen
 * either closes or reloads, depending on ARG_IS_MAINTAIN_ACTIVITY.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;
import in.fenmevan.nearbymerchant.model.member.MemberServiceModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.PurchaseHistoryActivity;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;

import javax.inject.Inject;

public class MemberPayPresenter extends BasePresenter {
    public static final String ARG_IS_MAINTAIN_ACTIVITY = "is_maintain_activity";
    /**
     * Request code for the detail screen. handleActivityResult receives no request code, so it
     * does not check it.
     */
    public static final int REQUEST_CODE = 1;

    private Context context;
    private MemberManagerDataRepo repo;
    private MemberServiceMapper serviceMapper;
    private ExecutorTransformer transformer;
    private MemberPayView view;
    private MemberPayView.InteractionListener listener;
    private MemberServiceModel serviceModel;
    private String title;
    /**
     * Stays false when no arguments are given or the key is absent.
     */
    private boolean isMaintainActivity = false;

    @Inject
    MemberPayPresenter(Context context, MemberManagerDataRepo repo,
                       MemberServiceMapper serviceMapper,
                       ExecutorTransformer transformer) {
        this.context = context;
        this.repo = repo;
        this.serviceMapper = serviceMapper;
        this.transformer = transformer;
    }

    public void setView(MemberPayView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberPayView.InteractionListener listener) {
        this.listener = listener;
    }

    public void handleBack() {
        listener.finishActivity();
    }

    public void init(Bundle arguments) {
        // With null arguments the flag keeps its earlier value, so reloads through init(null) do
        // not reset it.
        if (arguments != null) {
            isMaintainActivity = arguments.getBoolean(ARG_IS_MAINTAIN_ACTIVITY);
        }
        // The title is reset to the default text on every init, including the reloads from
        // handleActivityResult and clickErrorView.
        title = context.getString(R.string.buy_service);
        loadServices();
    }

    void loadServices() {
        view.showLoading();
        addSubscription(repo.memberServiceInfo()
                .map(entity -> serviceMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new ServicesSubscriber(context)));
    }

    public void clickPurchaseHistory() {
        Intent intent = PurchaseHistoryActivity.getCallIntent();
        listener.startNearActivity(intent, PurchaseHistoryActivity.class);
    }

    public void clickRenew() {
        // Only "v1" counts as basic. Any other status, including "card", takes the advanced
        // branch. The current status itself becomes the goods code, so for example "v1" opens the
        // detail screen for goods code "v1".
        if (serviceModel.getCurrentStatus().equals("v1")) {
            title = context.getString(R.string.extend_basic_service);
            NearStatistic.onSdkEvent(context, "BASESERVICE_RENEW");
        } else {
            NearStatistic.onSdkEvent(context, "ADVANCEDSERVICE_RENEW");
            title = context.getString(R.string.extend_vip_service);
        }
        openDetail(serviceModel.getCurrentStatus());
    }

    public void clickLevelUpToBasic() {
        NearStatistic.onSdkEvent(context, "MYSERVICE_UPGRADE_BASE");
        title = context.getString(R.string.open_basic_service);
        // Always opens goods code "v1", whatever the current status is.
        openDetail("v1");
    }

    public void clickLevelUpToVip() {
        // From "v1", an alert is shown first, and the detail screen opens only if
        // confirmLevelUpToVip is later called, using the title set here. Any other status opens
        // the "v2" detail screen directly.
        if (serviceModel.getCurrentStatus().equals("v1")) {
            NearStatistic.onSdkEvent(context, "BASESERVICE_UPGRADE_ADVANCED");
            title = context.getString(R.string.level_to_vip_service);
            view.showLevelUpToVipAlert();
        } else {
            NearStatistic.onSdkEvent(context, "MYSERVICE_UPGRADE_ADVANCED");
            title = context.getString(R.string.open_vip_service);
            confirmLevelUpToVip();
        }
    }

    public void confirmLevelUpToVip() {
        // Uses whatever title was set by the most recent click.
        openDetail("v2");
    }

    private void openDetail(String goodsCode) {
        MemberPayDetailPcl pcl = new MemberPayDetailPcl();
        pcl.setGoodsCode(goodsCode);
        pcl.setTitle(title);
        Intent intent = MemberPayDetailActivity.getCallIntent(pcl);
        listener.startNearActivityForResult(intent, REQUEST_CODE, MemberPayDetailActivity.class);
    }

    /**
     * Results other than RESULT_OK are passed up as RESULT_CANCELED with the same data. On OK, a
     * screen started with the maintain flag reloads through init(null) instead of closing.
     */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            listener.setActivityResult(Activity.RESULT_OK, data);
            if (!isMaintainActivity) {
                listener.finishActivity();
            } else {
                init(null);
            }
        } else {
            listener.setActivityResult(Activity.RESULT_CANCELED, data);
        }
    }

    @Override
    public boolean clickErrorView() {
        super.clickErrorView();
        // Reloads with the current flag and the default title.
        init(null);
        return true;
    }

    class ServicesSubscriber extends DefaultSubscriber {

        public ServicesSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object obj) {
            renderServices((MemberServiceModel) obj);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, e.getMessage());
            // Hides the upgrade buttons so no upgrade can start without a loaded serviceModel.
            view.hideLevelUpBtn();
        }

        public void renderServices(MemberServiceModel model) {
            super.onNext(model);
            view.setErrorPageVisible(false);
            serviceModel = model;
            String currentStatus = model.getCurrentStatus();
            // Three statuses are handled. "card" hides the renew area and shows both upgrade
            // buttons. "v1" shows the renew area and one upgrade button. "v2" shows the renew area
            // and no upgrade button. Any other status changes neither the layout nor the buttons,
            // but the header and the service list are still rendered.
            if ("card".equals(currentStatus)) {
                view.hideRenewLayout();
                view.renderFreeLayoutColor();
                view.showDoubleLevelUpBtn();
            } else if ("v1".equals(currentStatus)){
                view.renderBasicLayoutColor();
                view.showRenewLayout(model.getValidTime());
                view.showSingleLevelUpBtn();
            } else if ("v2".equals(currentStatus)) {
                view.renderVipLayoutColor();
                view.showRenewLayout(model.getValidTime());
                view.hideLevelUpBtn();
            }

            view.renderCurrentStatusInfo(model.getCurrentServiceIconUrl(), model.getCurrentServiceTitle(),
                    model.getShopName());
            view.renderServices(model.getServices());
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            // Ends the loading state started in loadServices.
            view.hideLoading();
        }
    }
}
