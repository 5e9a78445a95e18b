/*
 * Drives the screen for editing one shop. It shows the shop's name and a masked password, and puts
 * a password check against the user repository in front of two actions. Both deleting the shop and
 * opening the password-change page go through verifyPassword, which reports success or failure
 * through a callback. On success, deletion closes the activity with RESULT_OK, and a password
 * change pushes a child fragment for the same shop. init must run after setView and before either
 * action, because it fills shopId.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopUpdatePwFragment;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopEditView;

import javax.inject.Inject;

public class ShopEditPresenter extends BasePresenter {
    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;

    public static final String ARG_SHOP_NAME = "shop_name";
    /**
     * Fixed placeholder for the password row; this class never loads the real password.
     */
    private final String maskedPassword="******";

    private ShopEditView view;

    /**
     * Id of the shop being edited, set in init. It is null before init runs and an empty string
     * when the bundle lacks the key.
     */
    private String shopId;

    @Inject
    public ShopEditPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "SHOP_MANAGEMENT_EDIT_PAGE");
    }

    public void setView(ShopEditView view) {
        this.view = view;
    }

    /**
     * The bundle must not be null and the view must already be set. Each missing value falls back
     * to an empty string.
     */
    public void init(Bundle bundle){
        String shopName = bundle.getString(ARG_SHOP_NAME, "");
        shopId = bundle.getString("arg_shop_id", "");
        view.setShopName(shopName);
        view.setShopPwd(maskedPassword);
    }


    /**
     * Runs only after verifyPassword succeeds. The delete request goes through the shared executor
     * transformer and is handed to addSubscription.
     */
    private void deleteShop() {
        view.showLoading(context.getString(R.string.common_deleting_please_waite));
        addSubscription(
                userDataRepository.delShop(shopId)
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<Boolean>(context){
                            @Override
                            public void onNext(Boolean result) {
                                super.onNext(result);
                                view.hideDelConfirmDialog();
                                view.showToast(context.getString(R.string.common_delete_suc));
                                // Any value emitted by delShop counts as success. The caller of
                                // this activity gets RESULT_OK with no data, and then the activity
                                // closes.
                                interaction.setActivityResult(Activity.RESULT_OK,null);
                                interaction.finishActivity();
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
                        })
        );
    }

    /**
     * Sends the typed password to the repository. A true result calls onSuccess, false calls
     * onFailure with the retry message, and an error calls onFailure with the error's message. An
     * empty password only shows a prompt toast: no request starts and no callback method runs. A
     * null callback is allowed and simply drops the outcome.
     */
    private void verifyPassword(String password, PasswordCheckCallback callback){
        if(TextUtils.isEmpty(password)){
            view.showToast(context.getString(R.string.shop_manager_please_input_password));
        }else{
            view.showLoading(context.getString(R.string.refund_check_please_wait));
            addSubscription(
                    userDataRepository
                            .validatePassword(password, null)
                            .compose(executorTransformer.transformer())
                            .subscribe(new DefaultSubscriber<Boolean>(context) {
                                @Override
                                public void onNext(Boolean result) {
                                    super.onNext(result);
                                    // result is unboxed here, so the repository must not emit a
                                    // null Boolean.
                                    if (result) {
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onFailure(context.getString(R.string.password_error_retry));
                                        }
                                    }
                                }

                                @Override
                                protected void onFinally() {
                                    super.onFinally();
                                    view.hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (callback != null)
                                        callback.onFailure(e.getMessage());
                                }
                            })
            );
        }
    }

    /**
     * Logs the tap and opens the confirm dialog that takes the password. The left button verifies
     * the password and deletes on success; the right button only dismisses. On a wrong password
     * this code leaves the dialog up and shows the reason as a toast.
     */
    public void clickDelShopBtn() {
        NearStatistic.onSdkEvent(context, "SHOP_INFORMATION_DELETE");
        view.showDelConfirmDialog(new SimpleEditDialog.Builder.OnBtnClickListener() {
            @Override
            public void onLeftBtnClick(SimpleEditDialog dialog, String password) {
                verifyPassword(password, new PasswordCheckCallback() {
                    @Override
                    public void onSuccess() {
                        deleteShop();
                    }

                    @Override
                    public void onFailure(String message) {
                        view.showToast(message);
                    }
                });
            }

            @Override
            public void onRightBtnClick(SimpleEditDialog dialog, String password) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for the account password before a password change. The buttons are swapped compared
     * with the delete dialog: here the right button verifies and the left one only dismisses.
     */
    public void clickUploadPwdView() {
        NearStatistic.onSdkEvent(context, "SHOP_INFORMATIONO_REEDIT_PASSWORD");
        view.showValidateAccountDialog(new SimpleEditDialog.Builder.OnBtnClickListener() {
            @Override
            public void onLeftBtnClick(SimpleEditDialog dialog, String password) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(SimpleEditDialog dialog, String password) {
                verifyPassword(password, new PasswordCheckCallback() {
                    @Override
                    public void onSuccess() {
                        // The check dialog is hidden before the password-change fragment for the
                        // same shopId is added.
                        view.hideValidateAccountDialog();
                        interaction.addFragment(
                                ChildShopUpdatePwFragment.newInstance(shopId), true
                        );
                    }

                    @Override
                    public void onFailure(String message) {
                        view.showToast(message);
                    }
                });
            }
        });
    }

    public void clickBackBtn(){
        interaction.popFragment();
    }

    /**
     * Outcome of verifyPassword. onFailure receives either the retry message or an error's
     * message, which may be null.
     */
    interface PasswordCheckCallback {
        void onSuccess();
        void onFailure(String message);
    }
}
