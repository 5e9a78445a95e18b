/*
 * Drives the screen where a logged-in user picks another account of the same merchant and switches
 * to it. init builds the current account from UserCache and starts a refresh. Pages from
 * generateRequestObservable arrive in onRefreshLoad and onLoadMore, which keep operatorList in
 * step with the shown list so clickAccount can map a tapped position to an account. A switch runs
 * as a chain: password check, then push token update, then a fresh login, and only a successful
 * login restarts MainActivity. The loading shown in changeAccount is hidden by whichever step ends
 * the chain.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.operator.ChangeAccountView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ChangeAccountPresenter extends BaseListPresenter<ChangeAccountView, List<OperatorModel>> {
    private Context context;
    private ChangeAccountView view;

    private UserDataRepository userRepo;
    private OperatorDataRepo operatorRepo;
    private ExecutorTransformer executorTransformer;
    private LoginLogicPresenter loginPresenter;
    private OperatorModelMapper operatorMapper;

    private UserCache userCache;
    /**
     * Account the user is logged in as, rebuilt from UserCache in init. generateRequestObservable
     * reads its id, so init must run before any page is requested.
     */
    private OperatorModel curAccount;
    /**
     * Holds the rows the view shows, in the same order, including the main account row added in
     * onRefreshLoad. clickAccount and provideListDataSize index into it, so it must change only
     * alongside the view's list.
     */
    private List<OperatorModel> operatorList;

    @Inject
    public ChangeAccountPresenter(Context context, UserDataRepository userRepo
            , LoginLogicPresenter loginPresenter, OperatorDataRepo operatorRepo, OperatorModelMapper operatorMapper
            , ExecutorTransformer executorTransformer) {
        super(context);
        this.context = context;
        this.userRepo = userRepo;
        this.operatorRepo = operatorRepo;
        this.loginPresenter = loginPresenter;
        this.executorTransformer = executorTransformer;
        this.operatorMapper = operatorMapper;

        userCache = UserCache.getInstance(context);
        operatorList = new ArrayList<>();
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "CHOOSE_EXCHANGE_ACCOUNT_LIST_PAGE");
    }

    @Override
    public void setView(ChangeAccountView view) {
        this.view = view;
    }

    /**
     * Needs setView first, since it writes to the view. A main-account login has an empty operator
     * name in the cache, so the label falls back to the main account string.
     */
    public void init(Bundle args) {
        curAccount = new OperatorModel();
        curAccount.setId(userCache.getOpId());
        String opName = userCache.getOpName();
        if (TextUtils.isEmpty(opName)) {
            opName = context.getString(R.string.operator_main_account);
        }
        curAccount.setName(opName);
        curAccount.setBelongAccountMobile(userCache.getMobile());
        curAccount.setMobile(userCache.getMobile());

        view.setCurAccountInfo(curAccount);

        // curAccount is set above before the refresh starts, because the page filter in
        // generateRequestObservable reads its id.
        view.startRefresh();
        refresh();
    }

    @Override
    public ChangeAccountView onGetLogicView() {
        return view;
    }

    /**
     * A refresh replaces the whole list, so the copy is emptied before the new page is added. A
     * non-empty cached operator id means an operator is logged in, so a main account row with no
     * id is put first in the delivered list itself, letting the user switch back. For a
     * main-account login no row is added.
     */
    @Override
    public void onRefreshLoad(List<OperatorModel> data) {
        operatorList.clear();
        if (!TextUtils.isEmpty(userCache.getOpId())) {
            OperatorModel mainAccount = new OperatorModel();
            mainAccount.setBelongAccountMobile(userCache.getMobile());
            mainAccount.setMobile(userCache.getMobile());
            mainAccount.setName(context.getString(R.string.operator_main_account));
            data.add(0, mainAccount);
        }
        operatorList.addAll(data);
        view.refreshList(data);
    }

    /**
     * Later pages are appended, so a position in operatorList still matches the same row in the
     * view.
     */
    @Override
    public void onLoadMore(List<OperatorModel> data) {
        operatorList.addAll(data);
        view.loadMore(data);
    }

    /**
     * Passes page size before page number, plus a fixed third argument, maps the entities to
     * models, then drops the logged-in operator so it is not offered as a target. Ids are compared
     * ignoring case and only the first match is removed: with current id "a7" and ids [A7, b2],
     * index 0 is found and the page becomes [b2]. An empty current id, as for a main-account
     * login, leaves the page unchanged.
     */
    @Override
    public Observable<List<OperatorModel>> generateRequestObservable(int page, int pageSize) {
        return operatorRepo.getOpList(pageSize, page, 1)
                .map(operatorListEntity -> operatorMapper.transfer(operatorListEntity.getOpusers()))
                .map(operatorModels -> {
                    String curOpId = curAccount.getId();
                    if (!TextUtils.isEmpty(curOpId) && operatorModels.size() > 0) {
                        int size = operatorModels.size();
                        int index = -1;
                        for (int i = 0; i < size; ++i) {
                            if (curOpId.equalsIgnoreCase(operatorModels.get(i).getId())) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0 && index < size) {
                            operatorModels.remove(index);
                        }
                    }

                    return operatorModels;
                })
                .compose(executorTransformer.transformer());
    }

    /**
     * Counts the kept copy, so the prepended main account row is included.
     */
    @Override
    public int provideListDataSize() {
        return operatorList.size();
    }

    /**
     * Positions outside operatorList are logged and ignored instead of throwing. The target's name
     * and the current account's name label the password dialog.
     */
    public void clickAccount(int pos) {
        if (pos < 0 || pos >= operatorList.size()) {
            Timber.e("the click position '%s' is out of range.", pos);
            return;
        }

        NearStatistic.onSdkEventWithAccountRole(context, "CLICK_EXCHANGE_ACCOUNT_LIST_EXCHANGE");

        OperatorModel account = operatorList.get(pos);
        Timber.d("the current operator info is %s", curAccount.toString());
        Timber.d("the change operator info is %s", account.toString());

        String destAccount = account.getName();
        String srcAccount = curAccount.getName();

        view.showInputPasswdDialog(srcAccount, destAccount, new CaInputPasswdDialog.Builder.OnBtnClickListener() {
            @Override
            public void onLeftBtnClick(String passwd) {

            }

            @Override
            public void onRightBtnClick(String passwd) {
                NearStatistic.onSdkEventWithAccountRole(context, "CLICK_SUBMIT_EXCHANGE_ACCOUNT");

                // An empty password stops here with a prompt. Otherwise the switch passes the
                // target's owning account mobile, not the operator's own mobile, together with the
                // target's id.
                if (TextUtils.isEmpty(passwd)) {
                    view.showToast(context.getString(R.string.common_please_input_login_password));
                } else {
                    changeAccount(account.getBelongAccountMobile(), passwd, account.getId());
                }
            }
        });
    }

    /**
     * Step one of the switch checks the password against the target operator id with the fixed
     * type "opuser". False ends the chain with a retry prompt, and true moves on to
     * updatePushToken. Any error hides the loading and shows the error message.
     */
    public void changeAccount(final String mobile, final String passwd, final String opId) {
        view.showAccountChangeLoading();
        addSubscription(userRepo.validatePassword(passwd, "opuser", opId)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handlePasswordResult((Boolean) obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideAccountChangeLoading();
                        view.showToast(e.getMessage());
                    }

                    public void handlePasswordResult(Boolean valid) {
                        super.onNext(valid);

                        if (valid) {
                            updatePushToken(mobile, passwd, opId);
                        } else {
                            view.showToast(context.getString(R.string.password_error_retry));
                            view.hideAccountChangeLoading();
                        }
                    }
                }));
    }

    /**
     * Step two: retry(2) resubscribes up to twice on error, so the push token call is tried at
     * most three times before onError hides the loading. The wrapper's content is not inspected,
     * and any emitted value leads to loginNewAccount.
     */
    private void updatePushToken(String mobile, String passwd, String opId) {
        addSubscription(userRepo.pushTokenSet(true)
                .retry(2)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handlePushTokenResult((ResponseDataWrapper) obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideAccountChangeLoading();
                        view.showToast(e.getMessage());
                    }

                    public void handlePushTokenResult(ResponseDataWrapper wrapper) {
                        super.onNext(wrapper);
                        loginNewAccount(mobile, passwd, opId);
                    }
                }));
    }

    /**
     * Step three: the listener is set before the login is subscribed, so its callbacks reach this
     * switch. onFinally hides the loading, and a failed login shows a toast, clears the session
     * and sends the user to log in by hand.
     */
    private void loginNewAccount(String mobile, String passwd, String opId) {
        loginPresenter.setLoginListener(new LoginLogicPresenter.LoginListener() {
            @Override
            public void onFinally() {
                view.hideAccountChangeLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast(context.getString(R.string.change_fail_login_manual));
                CommonUtils.clearAndReLogin(context);
            }

            @Override
            public void onNext(UserLoginEntity userLoginEntity) {
                view.hideInputPasswdDialog();
                // On success the cached main configuration and all open activities are dropped.
                // MainActivity then starts with CLEAR_TOP and NEW_TASK as the new entry point for
                // the switched account.
                CommonUtils.clearAppMainConfigCache(context);
                AppManager.finishAllActivity();

                Intent intent = MainActivity.getCallingIntent(context);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
                interaction.startNearActivity(intent);

                view.showToast(context.getString(R.string.change_success));
            }
        });

        addSubscription(loginPresenter.login(mobile, opId, passwd, true));
    }
}
