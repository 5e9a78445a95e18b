/*
 * Connects a SecretConfigActivity to its layout for Butter Knife. The constructor finds each
 * required view by id and stores the typed ones in the activity's fields. It also attaches
 * debounced click listeners that forward to the activity's handler methods. The clickable views
 * are also kept in this object's own fields so that unbind can later detach every listener and
 * clear the activity's fields, after which the binding cannot be used again.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SecretConfigActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private SecretConfigActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the activity has fields
   * for just two of them (the activity-jump and UI-test rows).
   */
  private View activityJumpView;
  private View uiTestView;
  private View webViewScanView;
  private View webViewOpenView;
  private View uploadLogView;
  private View delLogView;
  private View sendSystemPushView;
  private View sendDataPushView;
  private View languageSetView;
  private View printTestView;
  private View ttsTestView;
  private View appParamConfigView;
  private View deviceInfoView;


  @UiThread
  public SecretConfigActivity_ViewBinding(SecretConfigActivity target) {
    // Searches from the window's decor view, so it only finds the views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretConfigActivity_ViewBinding(final SecretConfigActivity target, View source) {
    this.target = target;

    target.tvSecretConfigTestEnvSet = Utils.findRequiredViewAsType(source, R.id.tv_secret_config_test_env_set, "field 'tvSecretConfigTestEnvSet'", TextView.class);
    target.llPartBankcardInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_bankcard_info, "field 'llPartBankcardInfo'", LinearLayout.class);
    target.tvAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_app_info, "field 'tvAppInfo'", TextView.class);

    // The activity-jump row is both a field and a click target, so it is found once untyped, cast
    // separately for the field, and the same View object receives the listener.
    View view = Utils.findRequiredView(source, R.id.rl_activity_jump, "field 'rlActivityJump' and method 'onActivityJump'");
    target.rlActivityJump = Utils.castView(view, R.id.rl_activity_jump, "field 'rlActivityJump'", RelativeLayout.class);
    activityJumpView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until a reset posted to the
    // main thread runs, so a quick double tap calls onActivityJump once; that reset state is
    // shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityJump();
      }
    });

    // The app-info row is bound as a field only, so it gets no listener and is not part of the
    // listener cleanup in unbind.
    target.rlAppInfo = Utils.findRequiredViewAsType(source, R.id.rl_app_info, "field 'rlAppInfo'", RelativeLayout.class);

    View view1 = Utils.findRequiredView(source, R.id.rl_ui_test, "field 'rlUiTest' and method 'onUiComponentTest'");
    target.rlUiTest = Utils.castView(view1, R.id.rl_ui_test, "field 'rlUiTest'", RelativeLayout.class);
    uiTestView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUiComponentTest();
      }
    });

    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_webview_url, "field 'etUrl'", EditText.class);
    // From here on, views are only click targets: no activity field is assigned, and the local
    // reference is kept solely for unbind.
    View view2 = Utils.findRequiredView(source, R.id.iv_webview_scan, "method 'onClickWebViewScan'");

    webViewScanView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWebViewScan();
      }
    });

    View view3 = Utils.findRequiredView(source, R.id.tv_webview_open, "method 'onClickWebViewOpen'");

    webViewOpenView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWebViewOpen();
      }
    });

    View view4 = Utils.findRequiredView(source, R.id.rl_upload_log, "method 'onClickUploadLog'");

    uploadLogView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadLog();
      }
    });

    View view5 = Utils.findRequiredView(source, R.id.rl_del_expired_log, "method 'onClickDelLog'");

    delLogView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelLog();
      }
    });

    View view6 = Utils.findRequiredView(source, R.id.btn_send_system_push, "method 'onClickSendSystemPushBtn'");

    sendSystemPushView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendSystemPushBtn();
      }
    });

    View view7 = Utils.findRequiredView(source, R.id.btn_send_data_push, "method 'onClickSendDataPushBtn'");

    sendDataPushView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendDataPushBtn();
      }
    });

    View view8 = Utils.findRequiredView(source, R.id.rl_activity_language, "method 'onClickLanguageSet'");

    languageSetView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLanguageSet();
      }
    });

    // To add another clickable row, it needs a View field, a listener block like these, and a
    // matching clear in unbind, or its listener would survive unbinding.
    View view9 = Utils.findRequiredView(source, R.id.rl_print_test, "method 'onClickPrintTest'");

    printTestView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrintTest();
      }
    });

    View view10 = Utils.findRequiredView(source, R.id.rl_tts_test, "method 'onClickTtsTest'");

    ttsTestView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTtsTest();
      }
    });

    View view11 = Utils.findRequiredView(source, R.id.rl_app_param_config, "method 'onClickAppParamConfig'");

    appParamConfigView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAppParamConfig();
      }
    });

    View view12 = Utils.findRequiredView(source, R.id.rl_device_info, "method 'onClickGetDeviceInfo'");

    deviceInfoView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetDeviceInfo();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target and clears it first, so a repeated call throws instead of working on views
    // that were already cleared.
    SecretConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecretConfigTestEnvSet = null;
    target.llPartBankcardInfo = null;
    target.tvAppInfo = null;
    target.rlActivityJump = null;
    target.rlAppInfo = null;
    target.rlUiTest = null;
    target.etUrl = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive it no longer reach it; a later click calls nothing.
    activityJumpView.setOnClickListener(null);
    activityJumpView = null;
    uiTestView.setOnClickListener(null);
    uiTestView = null;
    webViewScanView.setOnClickListener(null);
    webViewScanView = null;
    webViewOpenView.setOnClickListener(null);
    webViewOpenView = null;
    uploadLogView.setOnClickListener(null);
    uploadLogView = null;
    delLogView.setOnClickListener(null);
    delLogView = null;
    sendSystemPushView.setOnClickListener(null);
    sendSystemPushView = null;
    sendDataPushView.setOnClickListener(null);
    sendDataPushView = null;
    languageSetView.setOnClickListener(null);
    languageSetView = null;
    printTestView.setOnClickListener(null);
    printTestView = null;
    ttsTestView.setOnClickListener(null);
    ttsTestView = null;
    appParamConfigView.setOnClickListener(null);
    appParamConfigView = null;
    deviceInfoView.setOnClickListener(null);
    deviceInfoView = null;

  }
}
