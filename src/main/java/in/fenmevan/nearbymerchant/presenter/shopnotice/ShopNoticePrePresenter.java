/*
 * Drives the shop-notice preview screen: initArgs reads a draft entity from the bundle, renders it
 * through the model mapper and then fetches the preview configuration, while createMarket submits
 * the same entity to the repository. Both network calls go through ReactiveExecutor's async
 * transformer and are registered with addSubscription. Their inner subscriber classes write the
 * results back to the shared view. setView and setListener must be called before initArgs, because
 * every path uses view and both the error and success paths call interaction.finishActivity. A
 * creating flag shared between createMarket and CreateSubscriber blocks a second submission until
 * the first one finishes.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticePreView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class ShopNoticePrePresenter extends BasePresenter {
    private ShopNoticePreView view;
    private Context context;
    /**
     * Draft read from the "act_data" bundle entry; it is rendered for preview and then sent
     * unchanged to notifyMarketCreate.
     */
    private ShopNoticeCreateEntity createEntity;
    private ShopNoticeModelMapper modelMapper;
    private Interaction interaction;
    /**
     * True from the moment a create request is issued until CreateSubscriber.onFinally runs,
     * whether the request succeeds or fails.
     */
    private boolean creating = false;
    private StateChangeListenerManager stateChangeListenerManager;
    private MemberNotifyRepo memberNotifyRepo;

    @Inject
    ShopNoticePrePresenter(Context context, MemberNotifyRepo memberNotifyRepo, ShopNoticeModelMapper modelMapper, StateChangeListenerManager stateChangeListenerManager) {
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.modelMapper = modelMapper;
        this.stateChangeListenerManager = stateChangeListenerManager;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "NOTICE_PREVIEW_PAGE");
    }

    public void setView(ShopNoticePreView view) {
        this.view = view;
    }

    /**
     * A null bundle does nothing at all, not even rendering. A bundle without a parcelable under
     * "act_data" shows the parameter-error toast and closes the screen.
     */
    public void initArgs(Bundle bundle) {
        NearStatistic.onSdkEvent(context, "NOTIFY_ACTIVITY_PREVIEW_COUNT");

        if (bundle != null) {
            createEntity = bundle.getParcelable("act_data");
            if (createEntity == null) {
                view.showToast(context.getString(R.string.outreach_param_error));
                interaction.finishActivity();
            } else {
                // The local draft is rendered first so the page has content while the preview
                // configuration is still loading.
                view.renderPreData(modelMapper.transfer(createEntity));

                getPreviewData();
            }
        }
    }

    /**
     * Also serves as a retry: PreviewSubscriber's error path shows the error page, and calling
     * this again issues a new request.
     */
    public void getPreviewData() {
        view.showProgress();

        Subscription subscription = memberNotifyRepo.getMarketPreviewConfig()
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new PreviewSubscriber(context));

        addSubscription(subscription);
    }

    public void createMarket() {
        // TouchUtil drops rapid taps silently; a tap that gets past it while a request is in
        // flight gets a toast instead.
        if(TouchUtil.isFastDoubleClick()) {
            return;
        }

        if (creating) {
            view.showToast(context.getString(R.string.outreach_create_ing));

            return;
        }

        NearStatistic.onSdkEvent(context, "NOTIFY_ACTIVITY_CONFIRM_COUNT");
        // Set before the request is issued, so any tap that arrives during the network call hits
        // the guard above.
        creating = true;
        view.showLoading();

        Subscription subscription = memberNotifyRepo.notifyMarketCreate(createEntity)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new CreateSubscriber(context));

        addSubscription(subscription);
    }

    public void setListener(Interaction interaction) {
        this.interaction = interaction;
    }

    /**
     * After a successful create, the locally cached draft is discarded through a new
     * ShopNoticeCreateCache over the same context.
     */
    private void clearCache() {
        ShopNoticeCreateCache shopNoticeCreateCache = new ShopNoticeCreateCache(context);

        shopNoticeCreateCache.clear();
    }

    @Override
    public void destroy() {
        super.destroy();

        NearStatistic.onEvent(context, "MEMBER_PREVIEW_BACK_COUNT");
    }

    /**
     * Receives the preview configuration list; progress is hidden in onFinally so it goes away on
     * both success and error.
     */
    class PreviewSubscriber extends DefaultSubscriber {
        public PreviewSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.showError(e.getMessage());
            view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
        }

        @Override
        protected void onFinally() {
            super.onFinally();

            view.hideProgress();
        }

        @Override
        public void onNext(Object o) {
            // The repository result is untyped at this level, so the element is cast to a list of
            // PreShow entries.
            renderPreview((List<NotifyCouponPreEntity.PreShow>) o);
        }

        public void renderPreview(List<NotifyCouponPreEntity.PreShow> list) {
            super.onNext(list);

            view.renderPreShow(list);
            // A successful load also hides any error page left over from an earlier failed
            // attempt.
            view.setErrorPageVisible(false, context.getString(R.string.common_net_error_retry));
        }
    }

    /**
     * Handles the create result. On error only a toast with the message is shown, and the screen
     * stays open so the user can retry.
     */
    class CreateSubscriber extends DefaultSubscriber {
        public CreateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (e != null && e.getMessage() != null) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();

            view.hideLoading();
            // Clearing the flag here, rather than in onNext or onError, reopens createMarket after
            // either outcome.
            creating = false;
        }

        @Override
        public void onNext(Object o) {
            onCreateSuccess((String) o);
        }

        /**
         * On success the steps run in this order: toast, clear the cached draft, tell
         * StateChangeListenerManager that an activity was created, then close the screen.
         */
        public void onCreateSuccess(String s) {
            super.onNext(s);

            view.showToast(context.getString(R.string.common_create_success));
            clearCache();
            stateChangeListenerManager.notifyActCreated();

            interaction.finishActivity();
        }
    }
}
