/*
 * Drives the login screen by validating input and handing the real login to a LoginLogicPresenter,
 * whose outcome comes back through LoginResultListener. setView() must run before init() or
 * login(), since both call loginView directly. init() reads the register-button flag and the two
 * remember-password flags from SpManager, then loads the cached merchant and operator accounts.
 * The loginType field is set to 1 or 2 by clickMerchantLogin/clickOperatorLogin. It decides
 * whether the operator id is required and which remember flag saveIsRememberPass changes. Both
 * flags are written back to SpManager only after a successful login.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.SecurityUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.room.table.SimpleAccountInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.exception.LoginFailAlertException;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.LoginLogicView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter {

  private LoginLogicView loginView;
  private Context context;
  private SpManager spManager;

  private boolean rememberMerchantPass = false;
  private boolean rememberOperatorPass = false;
  private UserDataRepository userDataRepository;
  private ExecutorTransformer executorTransformer;
  private SimpleAccountInfo merchantAccount = null;
  private SimpleAccountInfo operatorAccount = null;

  // 1: merchant login, 2: operator login
  private int loginType;

  /**
   * Lifecycle calls (create, destroy) and the interaction object are forwarded to this presenter,
   * which performs the login request.
   */
  private LoginLogicPresenter loginLogicPresenter;

  @Inject
  LoginPresenter(Context context, SpManager spManager, UserDataRepository userDataRepository,
                 ExecutorTransformer executorTransformer, LoginLogicPresenter loginLogicPresenter) {
    this.spManager = spManager;
    this.context = context;
    this.loginLogicPresenter = loginLogicPresenter;
    this.userDataRepository = userDataRepository;
    this.executorTransformer = executorTransformer;

    // Non-null empty accounts let the fallback branch in loadCachedAccounts call setters directly,
    // and let the click methods render blank fields if the cache has not loaded yet.
    merchantAccount = SimpleAccountInfo.getEmtptyAccount();
    operatorAccount = SimpleAccountInfo.getEmtptyAccount();
  }

  @Override
  public void create() {
    super.create();
    loginLogicPresenter.create();
  }

  public void setView(LoginLogicView loginView) {
    this.loginView = loginView;
    loginLogicPresenter.setInteraction(interaction);
  }

  public void init() {
    //hide register button if not have signup_control in SpManager
    if (TextUtils.isEmpty(spManager.getString("signup_control", ""))) {
      loginView.hideRegisterBtn();
    } else {
      loginView.showRegisterBtn();
    }

    // Both flags default to true when nothing has been stored yet, replacing the false field
    // initializers.
    this.rememberMerchantPass = spManager.getBoolean("remember_pass_checked", true);
    this.rememberOperatorPass = spManager.getBoolean("operator_remember_pw_checked", true);

    loadCachedAccounts();
  }

  private void loadCachedAccounts() {
    // The operator cache (true) is queried only after the merchant cache (false) has been
    // resolved, because it is chained with flatMap. The executor transformer then applies to the
    // whole chain.
    addSubscription(
        userDataRepository.getCachedAccount(false)
            .flatMap(list -> {
              // Only the first cached merchant row is used. With no rows, the name and
              // Base64-decoded password are taken from SpManager and written into the empty
              // account object.
              if (list != null && list.size() > 0) {
                merchantAccount = list.get(0);
              } else {
                String name = spManager.getString("username", "");
                String pass =
                    SecurityUtil.decodeBase64(spManager.getString("encrpt", ""));
                merchantAccount.setUserName(name);
                merchantAccount.setPassWord(pass);
              }
              Timber.d("cached merchant account is %s", merchantAccount);
              return userDataRepository.getCachedAccount(true);
            })
            .compose(executorTransformer.transformer())
            .subscribe(new DefaultSubscriber<List<SimpleAccountInfo>>(context) {
              @Override
              public void onNext(List<SimpleAccountInfo> accounts) {
                loadOperatorAccount(accounts);
              }

              // Runs once the load ends, so the page is shown even when a query fails.
              // last_login_way defaults to 1, and any other stored value, e.g. 2, selects the
              // operator page.
              @Override
              protected void onFinally() {
                super.onFinally();
                int lastLoginWay = spManager.getInt("last_login_way", 1);
                Timber.d("update login way page...");
                if (lastLoginWay == 1) {
                  clickMerchantLogin();
                } else {
                  clickOperatorLogin();
                }
              }

              // A null or empty list keeps the current operatorAccount, which is the empty one
              // from the constructor unless it was set earlier.
              public void loadOperatorAccount(List<SimpleAccountInfo> accounts) {
                super.onNext(accounts);
                if (accounts != null && accounts.size() > 0) {
                  operatorAccount = accounts.get(0);
                }
                Timber.d("cached operator account is %s", operatorAccount);
              }
            }));
  }

  /**
   * Checks run in order: username, then the operator id only when loginType is 2, then password.
   * The first failure marks the field and returns before loading is shown.
   */
  public void login(String username, String opUid, String password, boolean isMerchantLogin) {
    if (TextUtils.isEmpty(username)) {
      loginView.setUsernameError();
      return;
    }
    if (loginType == 2 && TextUtils.isEmpty(opUid)) {
      loginView.setOpUidError(context.getString(R.string.opuid_error));
      return;
    }
    if (TextUtils.isEmpty(password)) {
      loginView.setPasswordError();
      return;
    }

    loginView.showLoading(context.getString(R.string.longining_please_wait));
    // A new listener is set before subscribing, so this presenter's LoginResultListener handles
    // the result of this call.
    loginLogicPresenter.setLoginListener(new LoginResultListener());
    addSubscription(loginLogicPresenter.login(username, opUid, password, isMerchantLogin));
  }

  public void clickForgetPwd() {
    Intent intent =
        WebActivity.getIntent(context, "http://wx.merchantpay.example/pwd-reset.html", "", true);
    interaction.startNearActivity(intent);
  }

  /**
   * Also called from onFinally after the cache load; merchant login always renders an empty
   * operator id.
   */
  public void clickMerchantLogin() {
    loginType = 1;
    loginView.showMerchantLoginView();
    loginView.setRememberChecked(this.rememberMerchantPass);
    if (merchantAccount != null) {
      loginView.renderLasLoginUserInfo(
          merchantAccount.getUserName(), "", merchantAccount.getPassWord());
    }
  }

  /**
   * Unlike the merchant page, this fills the operator id from the cached account as well.
   */
  public void clickOperatorLogin() {
    loginType = 2;
    loginView.showOperatorLoginView();
    loginView.setRememberChecked(this.rememberOperatorPass);
    if (operatorAccount != null) {
      loginView.renderLasLoginUserInfo(
          operatorAccount.getUserName(), operatorAccount.getOperatorId(), operatorAccount.getPassWord());
    }
  }

  private void navigateToMain() {
    loginView.onSuccess();
    loginView.hideLoading();
    interaction.startNearActivity(MainActivity.getCallingIntent(context));
    interaction.finishActivityWithAnim(R.anim.activity_animation_right_left,
        R.anim.activity_animation_right_left_exit);
  }

  public void clickIKnow() {
    NearStatistic.onSdkEvent(context, "SIGNUP_POPUP_KNOW");
  }

  public void clickRegister() {
    NearStatistic.onSdkEvent(context, "REGISTER_MOBILE");
    Intent intent;
    String signUrl = spManager.getString("signup_control", "");
    // Only values starting with "http" open in WebActivity with the register title; any other
    // value is parsed as a URI for an implicit intent.
    if (!TextUtils.isEmpty(signUrl) && signUrl.startsWith("http")) {
      intent =
          WebActivity.getIntent(context, signUrl, context.getString(
              R.string.title_register), true);
    } else {
      intent = new Intent();
      intent.setData(Uri.parse(signUrl));
    }
    interaction.startNearActivity(intent);
  }

  private void contactCustomer() {
    NearStatistic.onSdkEvent(context, "SIGNUP_POPUP_CONTACT");
    interaction.startNearActivity(
        IntentHelper.getContactCustomerIntent(context, loginView.getInputAccount() + loginView
            .getInputOpId()));
  }

  public void saveIsRememberPass(boolean isRemember) {
    // Before either login page is chosen, loginType is still 0, so the toggle is ignored.
    switch (loginType) {
      case 1:
        this.rememberMerchantPass = isRemember;
        break;
      case 2:
        this.rememberOperatorPass = isRemember;
        break;
      default:
        break;
    }
  }

  /**
   * Never consumes the touch event.
   */
  public boolean touchLogo(MotionEvent event) {
    return false;
  }

  public void handleBack() {
    // Back closes every activity tracked by AppManager instead of only this screen.
    AppManager.finishAllActivity();
  }

  @Override
  public void destroy() {
    super.destroy();
    // Hides any loading indicator before the nested presenter is torn down.
    loginView.hideLoading();
    loginLogicPresenter.destroy();
  }

  /**
   * Turns login results into view updates; every callback hides the loading indicator first.
   */
  class LoginResultListener implements LoginLogicPresenter.LoginListener {

    @Override
    public void onFinally() {
      loginView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
      loginView.hideLoading();
      //主包弹出"联系我们"提示弹窗
      if (e instanceof LoginFailAlertException && loginView != null) {
        if (ApkUtil.isPackageMain(context)) {
          interaction.showNormalDialog("", e.getMessage(),
              context.getString(R.string.contact_us_title),
              context.getString(R.string.i_know_it), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                @Override
                public void onConfirm() {
                  contactCustomer();
                }

                @Override
                public void onCancel() {
                  clickIKnow();
                }
              });
        } else {
          loginView.showLoginFailDialog(e.getMessage());
        }

      } else {
        loginView.onFailed(e.getMessage());
      }
    }

    @Override
    public void onNext(UserLoginEntity userLoginEntity) {
      navigateToMain();
      loginView.onSuccess();
      // Saving the remember flags here means a checkbox change persists only if a login succeeds.
      spManager.save("remember_pass_checked", rememberMerchantPass);
      spManager.save("operator_remember_pw_checked", rememberOperatorPass);
    }
  }
}
