/*
 * Offers another way to prove ownership before changing the login account. The user enters an ID
 * number and the repository validates it. A result then opens NewAccountVerificationFragment,
 * through the inherited interaction, with the mode idnumber and that ID number. setView must be
 * called before verify, because every path writes to the view.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.me.NewAccountVerificationFragment;
import in.fenmevan.nearbymerchant.view.me.OtherVerificationView;

import javax.inject.Inject;

public class OtherVerificationPresenter extends BasePresenter {

    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private Context context;

    private OtherVerificationView view;

    @Inject
    public OtherVerificationPresenter(UserDataRepository userDataRepository, ExecutorTransformer executorTransformer
            , Context context) {
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        this.context = context;
    }

    public void setView(OtherVerificationView view) {
        this.view = view;
    }

    /**
     * An empty ID number only shows a toast. Otherwise a click event is logged and loading is
     * shown before validIdNumber runs. Loading is hidden in onFinally, and errors show the
     * exception message.
     */
    public void verify(final String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            view.showToast(context.getString(R.string.input_in_net_id_number_hint));
        } else {
            NearStatistic.onSdkEventWithAccountRole(context, "CLICK_NEXTSTEP_OTHER_METHODS_CHANGE_ACCOUNT_BUTTON");
            view.showLoading();
            userDataRepository.validIdNumber(idNumber)
                    .compose(executorTransformer.<Boolean>transformer())
                    .subscribe(new DefaultSubscriber(context){

                        public void handleValidResult(Boolean result) {
                            super.onNext(result);
                            // idNumber is final so this anonymous subscriber can capture it and
                            // pass it to the next step.
                            interaction.changeFragment(NewAccountVerificationFragment.getInstance("idnumber", idNumber));
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {
                            handleValidResult((Boolean) o);
                        }
                    });
        }
    }
}
