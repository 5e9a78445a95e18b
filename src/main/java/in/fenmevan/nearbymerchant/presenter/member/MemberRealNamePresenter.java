/*
 * Drives the member real-name verification screen: it logs a page event on create, loads the
 * current setting with its descriptions, and turns the setting on or off when the user toggles the
 * switch. initData fetches the config and the description list together with Observable.zip,
 * merges them into one config object, and renders the status, member counts and descriptions. The
 * switch calls changeRealNameStatus with 1 or 0, and on failure the switch is put back to its
 * prior state. setView must be called before initData or the switch, since every path touches the
 * view at once.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.member.MemberRealNameManagerView;

import javax.inject.Inject;

import rx.Observable;

public class MemberRealNamePresenter extends BasePresenter {
    private Context context;
    private MemberManagerDataRepo dataRepo;
    /**
     * Applied with compose to each of the three requests in this class before they are subscribed.
     */
    private ExecutorTransformer executorTransformer;
    private MemberRealNameManagerView view;

    @Inject
    public MemberRealNamePresenter(Context context, MemberManagerDataRepo dataRepo, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MEMBER_REALNAME_PAGE");
    }

    public void setView(MemberRealNameManagerView view) {
        this.view = view;
    }

    /**
     * The bundle is ignored, so the screen always reloads its data from the repository.
     */
    public void initData(Bundle bundle){
        loadRealNameData();
    }

    private void openRealNameAuth() {
        view.showLoading(context.getString(R.string.member_real_name_auth_opening));
        // A value of 1 asks the repository to turn verification on; closeRealNameAuth sends 0 for
        // off.
        addSubscription( dataRepo.changeRealNameStatus(1)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is untyped, so the item is cast to Boolean here; a
                        // non-Boolean item would throw ClassCastException.
                        handleResult((Boolean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // The user switched it on but the change failed, so the switch goes back
                        // to off.
                        view.setRealNameStatus(false);
                    }

                    public void handleResult(Boolean result) {
                        // Only a true result shows the toast and confirms the switch; false shows
                        // nothing and leaves the switch where the user put it.
                        super.onNext(result);
                        if(result){
                            view.showToast(context.getString(R.string.member_real_name_auth_opened));
                            view.setRealNameStatus(true);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // The loading indicator shown before the request is dropped in the base
                        // onFinally hook.
                        view.hideLoading();
                    }
                }));
    }


    private void closeRealNameAuth() {
        view.showLoading(context.getString(R.string.member_real_name_auth_closing));
        addSubscription( dataRepo.changeRealNameStatus(0)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((Boolean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        // The close attempt failed, so the switch goes back on, which was its
                        // state before the tap.
                        view.setRealNameStatus(true);
                    }

                    public void handleResult(Boolean result) {
                        super.onNext(result);
                        if(result){
                            view.showToast(context.getString(R.string.member_real_name_auth_closed));
                            view.setRealNameStatus(false);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void loadRealNameData(){
        view.showLoading();
        // zip waits for one item from each source and pairs them, so the page renders only after
        // both the config and the description list arrive. If either source fails, nothing is
        // rendered and onError shows the error page.
        addSubscription(Observable.zip(dataRepo.getRealNameConfig(), dataRepo.getRealNameDesc(), (config, list) -> {
            config.setRealNameDescs(list);
            return config;
        })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleConfig((in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig) o);
                    }

                    public void handleConfig(MemberRealNameConfig config){
                        super.onNext(config);
                        view.setErrorPageVisible(false);
                        // An is_real_auth value of 1 means on; any other value, including 0, shows
                        // the switch off.
                        view.setRealNameStatus(config.getIs_real_auth() == 1);
                        view.setMemberCount(config.getCount(), config.getReal_count());
                        view.showRealNameDesc(config.getRealNameDescs());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error page replaces the content when either request fails.
                        view.setErrorPageVisible(true);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * isChecked is the switch's new state: true sends an open request and false sends a close
     * request. The click event is logged first in both cases.
     */
    public void clickRealNameAuthSwitch(boolean isChecked) {
        NearStatistic.onSdkEventWithAccountRole(context, "MEMBER_REALNAME_CLICK");
        if(isChecked){
            openRealNameAuth();
        }else {
            closeRealNameAuth();
        }
    }
}
