package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.mvp.view.BaseLogicView;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

/**
 * Shared part of the pages that set, change or reset the administration password: the check of
 * the two entries and the handling of the request's end.
 */
public abstract class AbstractAdministrationPasswordPresenter<V extends BaseLogicView> extends BasePresenter {
    protected final Context mContext;
    protected final UserDataRepository userDataRepository;
    protected final ExecutorTransformer executorTransformer;
    protected V mView;

    AbstractAdministrationPasswordPresenter(Context context, UserDataRepository userDataRepository,
                                            ExecutorTransformer executorTransformer) {
        this.mContext = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(V view) {
        this.mView = view;
    }

    /**
     * The password must be at least 6 characters and both entries equal; a failure shows a toast.
     */
    protected boolean validateTwoPassword(String password, String rePassword) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword)) {
            mView.showToast(mContext.getString(R.string.input_manage_password));
            return false;
        }
        if (password.length() < 6) {
            mView.showToast(mContext.getString(R.string.common_password_length_must_not_less_than_six));
            return false;
        }
        if (!password.equals(rePassword)) {
            mView.showToast(mContext.getString(R.string.manage_password_not_same));
            return false;
        }
        return true;
    }

    protected void requestSuccess() {
        mView.showToast(mContext.getString(R.string.common_set_new_password_success));
        interaction.finishActivity();
    }

    /**
     * A null or empty message shows the general failure text.
     */
    protected void requestError(String message) {
        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.common_save_fail_please_retry) : message);
    }

    protected void requesetFinally() {
        mView.hideLoading();
    }
}
