/*
 * Runs the membership renewal screen. It loads the account's pay state and maps it to a model, and
 * the subscriber then either picks which layouts to show or jumps straight to the pay page.
 * setView and setListener must both be called before init, refresh or the click handlers, since
 * those paths use view and listener without null checks. The pay page is started for a result with
 * request code 11. handleActivityResult reloads the state when that page returns RESULT_OK.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.PurchaseHistoryActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

import javax.inject.Inject;

public class MemberTimeExtendPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer transformer;
    private MemberTimeExtendView.InteractionListener listener;
    private MemberTimeExtendModelMapper modelMapper;
    private MemberTimeExtendView view;

    public void setView(MemberTimeExtendView view) {
        this.view = view;
    }

    public void setListener(MemberTimeExtendView.InteractionListener listener) {
        this.listener = listener;
    }

    @Inject
    MemberTimeExtendPresenter(Context context, UserDataRepository userDataRepository,
                      ExecutorTransformer transformer, MemberTimeExtendModelMapper modelMapper) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.transformer = transformer;
        this.modelMapper = modelMapper;
    }

    public void init() {
        // init shows the loading indicator before the request. refresh skips that step, but the
        // subscriber still hides the indicator at the end.
        view.showLoading();
        loadPayState();
    }

    private void loadPayState() {
        // The entity is mapped to a MemberTimeExtendModel before the executor transformer is
        // applied, and the resulting subscription is registered with addSubscription.
        addSubscription(userDataRepository.getAccountPayState("")
                .map(entity -> modelMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new PayStateSubscriber(context)));
    }

    public void refresh() {
        loadPayState();
    }

    public void handleBack() {
        listener.finishActivity();
    }

    public void clickConfirm() {
        NearStatistic.onEvent(context, "MEMBERSHIP_MYSERVICE_CLICK");
        openPayPage();
    }

    private void openPayPage() {
        // Request code 11 here must match the check in handleActivityResult, or a returning pay
        // page will not trigger a reload.
        listener.startNearActivityForResult(IntentHelper.getInstance().getMemberPayIntent(context, false),
                11);
    }

    public void clickAppBarRight() {
        Intent intent = PurchaseHistoryActivity.getCallIntent();
        listener.startNearActivity(intent, PurchaseHistoryActivity.class);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results carrying other request codes are ignored, as are results for code 11 other than
        // RESULT_OK.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                view.showLoading();
                loadPayState();
            }
        }
    }

    class PayStateSubscriber extends DefaultSubscriber {
        public PayStateSubscriber(final Context context) {
            super(context);
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        /**
         * Status "1" sends the user straight to the pay page and closes this screen. Every other
         * status rebuilds the layouts.
         */
        public void applyPayStatus(MemberTimeExtendModel result) {
            super.onNext(result);
            if ("1".equals(result.getPayStatus())) {
                openPayPage();
                listener.finishActivity();
            } else {
                // Both optional layouts are hidden first, so a reload never leaves one showing
                // from an earlier status.
                view.hideExpireLayout();
                view.hideFreeTrailLayout();
                // Statuses "3" and "5" show the expiry layout, and "2" shows the free-trial
                // layout. Any other value, for example "4", shows neither, and initRender runs for
                // every status except "1".
                if("3".equals(result.getPayStatus())
                        || "5".equals(result.getPayStatus())) {
                    view.showExpireLayout();
                }
                if("2".equals(result.getPayStatus())){
                    view.showFreeTrailLayout();
                }
                view.initRender(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The throwable's message can be null, and it is passed to showError as is.
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            applyPayStatus((MemberTimeExtendModel) o);
        }
    }
}
