/*
 * Developer settings screen that gathers test actions: it shows version and channel, opens scanned
 * or typed links, demos dialog components, uploads or cleans log files, replays canned push
 * messages, and opens further test screens. Views are bound with ButterKnife in onCreate and
 * unbound in onDestroy. A QR scan is started for result with REQUEST_CODE_QRCODE_SCAN. Its text
 * comes back through onActivityResult, which launches the intent HybridUtil builds from it, or
 * shows the text in a dialog when there is none.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import in.fenmevan.nearbymerchant.common.log.LogFileManager;
import in.fenmevan.nearbymerchant.common.log.LogUploadManager;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.common.log.task.CleanExpireLogFileTask;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeSetListener;
import in.fenmevan.nearbymerchant.utils.HybridUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

public class SecretConfigActivity extends ComponentBaseActivity {

    /**
     * Passed to startActivityForResult for ScanActivity and matched in onActivityResult; results
     * with any other code are ignored here.
     */
    public static final int REQUEST_CODE_QRCODE_SCAN = 1; //qr code scan request code

    @BindView(R.id.rl_activity_jump)
    RelativeLayout rlActivityJump;

    @BindView(R.id.rl_ui_test)
    RelativeLayout rlUiTest;

    @BindView(R.id.rl_app_info)
    RelativeLayout rlAppInfo;

    @BindView(R.id.tv_app_info)
    TextView tvAppInfo;

    @BindView(R.id.tv_secret_config_test_env_set)
    TextView tvSecretConfigTestEnvSet;

    @BindView(R.id.et_url)
    EditText etUrl;

    @BindView(R.id.ll_part_bankcard_info)
    LinearLayout llPartBankcardInfo;

    /**
     * Holds the binding made in onCreate, so onDestroy can release it.
     */
    private Unbinder unbinder;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SecretConfigActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_secret_config);
        // Must follow setContentView, because the bound views are looked up in the layout just
        // set.
        unbinder = ButterKnife.bind(this);

        applyScreenStayLit();

        int versionCode = ApkUtil.getVersionCode(getApplicationContext());
        String versionName = ApkUtil.getVersionName(getApplicationContext());
        String channel = ApkUtil.getChannel(getApplicationContext());
        // With version name 2.1.0, code 210 and channel x, the label ends in 2.1.0_210 x; the
        // fixed Locale keeps the %d output independent of the device language.
        tvAppInfo.setText(String.format(Locale.CHINA, "版本:%s_%d %s", versionName, versionCode, channel));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // No fragment is supplied; the content is the layout set in onCreate.
        return null;
    }

    /**
     * Configures only the app bar: a title, a back arrow that finishes the activity, and no
     * right-hand button.
     */
    private void applyScreenStayLit() {
        setHasAppBar(true);
        getAppBar().setTitle(getString(R.string.env_config));
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> {
            finish();
        });
        getAppBar().setShowRight(false);
    }


    /**
     * 扫码结果监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled; a cancelled scan does nothing.
        if (requestCode == REQUEST_CODE_QRCODE_SCAN) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // getStringExtra returns null when the scanner did not set scan_result.
                String result = data.getStringExtra("scan_result");
                // When HybridUtil yields no intent, the raw text is shown in a dialog whose button
                // callbacks do nothing.
                Intent intent = HybridUtil.getIntent(getContext(), result, "", true);
                if (intent != null) {
                    startActivity(intent);
                } else {
                    showNormalDialog("扫码结果:" + result, new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        }
    }

    @OnClick(R.id.rl_ui_test)
    void onUiComponentTest() {
        List<String> data = new ArrayList<>();
        data.add("等待提示框");
        data.add("时间选择提示框");
        // Positions follow the order of data: 0 shows the loading dialog, and 1 opens the time
        // chooser.
        DialogFactory.getListDialogBuilder().setTitle("UI组件测试").setData(data).build(this, (position, dialog) -> {
            if (position == 0) {
                showLoadingDialog();
            }
            if (position == 1) {
                clearScreenStayLit();
            }
        }).show();
    }

    @OnClick(R.id.rl_activity_jump)
    void onActivityJump() {
        startActivity(WebActivity.getIntent(this, "file:///android_asset/jsbridge_test.html", "", false));
    }

    @OnClick(R.id.btn_webview_scan)
    void onClickWebViewScan() {
        startActivityForResult(ScanActivity.getCallingIntent(this), REQUEST_CODE_QRCODE_SCAN);
    }

    @OnClick(R.id.btn_web_view_open)
    void onClickWebViewOpen() {
        String url = etUrl.getText().toString();
        // Empty input is ignored; any other text goes through HybridUtil, and the resulting intent
        // is handed to startNearActivity.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = HybridUtil.getIntent(this, url, "", true);
            startNearActivity(intent);
        }
    }

    private void clearScreenStayLit() {
        // Opens a time-range chooser preset to 6:00–19:00, and toasts the values picked.
        DialogFactory.getTimeChooseDialogBuilder()
                .setStartTime(6, 0)
                .setEndTime(19, 0)
                .build(this, new TimeSetListener() {
                    @Override
                    public void onSetTime(int startHour, int startMin, int endHour, int endMin) {
                        // Values are appended as plain ints without zero-padding, so a choice of
                        // 8:30 to 18:00 gives ":30-18-0".
                        String targetTime = ":" + startMin + "-" + endHour + "-" + endMin;
                        ToastUtil.showToastOnUiThread(SecretConfigActivity.this, "选择时间为--->" + targetTime);

                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    private void showLoadingDialog() {
        DialogFactory.getLoadingDialogBuilder().setMsg("测试等待框组件").build(this).show();
    }

    @OnClick(R.id.btn_upload_log)
    void onClickUploadLog() {
        // Existence is checked on the calling thread, and a missing file only produces a toast;
        // the upload itself runs inside the Observable below.
        final File logFile = LogFileManager.getInstance().getLogFile();
        if (!logFile.exists()) {
            ToastUtil.showLong(this, "Log文件不存在！");
        } else {
            // The OnSubscribe body performs the upload and emits one Boolean; the stream is
            // composed with ReactiveExecutor.asycTransformer before subscribing.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // An exception thrown during the upload reaches onError below, which runs
                    // DefaultSubscriber's handling and then shows the failure toast.
                    boolean uploadSuccess = LogUploadManager.uploadLogFile(logFile).isUploadSuccess();
                    subscriber.onNext(uploadSuccess);
                }
            }).compose(ReactiveExecutor.asycTransformer()).subscribe(new DefaultSubscriber(getContext()) {
                @Override
                public void onNext(Object o) {
                    // The value is cast back to Boolean because DefaultSubscriber is subscribed
                    // untyped.
                    Boolean uploadSuccess = (Boolean) o;
                    onUploadResult(uploadSuccess);
                }


                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showLong(SecretConfigActivity.this.getContext(), "日志文件上传失败！");
                }


                // Forwards the value to DefaultSubscriber's onNext, then shows the success toast.
                public void onUploadResult(Boolean uploadResult) {
                    super.onNext(uploadResult);

                    ToastUtil.showLong(SecretConfigActivity.this.getContext(), "日志文件上传成功！");
                }
            });
        }
    }

    @OnClick(R.id.btn_del_log)
    void onClickDelLog() {
        // Builds a log library configuration with expirePeriod 1, and runs CleanExpireLogFileTask
        // with it through AsyncTaskExecutors.
        CyrabexLogLibrary libary = new CyrabexLogLibrary.Builder().expirePeriod(1).build();
        AsyncTaskExecutors.executeTask(new CleanExpireLogFileTask(getContext(), libary));
    }

    @OnClick(R.id.btn_send_system_push)
    public void onClickSendSystemPushBtn() {
        // Canned push payload with type 0. It is passed directly to handlePushMsg with an empty
        // second argument and the source gtpush.
        String content = "{\"sound\": \"default\", \"notice\": \"\", \"title\": \"\", \"logo\": \"\", \"msgid\": 6224491380856874195, \"content\": \"\\u5c0f\\u8fd1\\u63d0\\u9192\\u4f60\\uff1a\\u4f60\\u7684yyk003\\u6d3b\\u52a8\\u5df2\\u7ed3\\u675f\\uff0c\\u8d34\\u5fc3\\u5907\\u597d\\u6570\\u636e\\u62a5\\u544a\\uff0c\\u6e05\\u6670\\u5448\\u73b0\\u6d3b\\u52a8\\u6548\\u679c\\uff01#\\u6233~\\u7acb\\u5373\\u67e5\\u770b#\", \"actiontype\": 1, \"send_server_ts\": 1484034390634, \"act\": \"\", \"link\": \"http://wx.merchant-service.example/near-v2/data-record.html?id=6222663908527977582\", \"type\": 0}";

        PushPresenter p = new PushPresenter(getApplicationContext());

        Bundle extras = new Bundle();

        extras.putByteArray("payload", content.getBytes());

        p.handlePushMsg(content, "", "gtpush");
    }

    @OnClick(R.id.btn_send_data_push)
    public void onClickSendDataPushBtn() {
        // Identical to the system-push payload except for the type field, which is 31 instead of
        // 0.
        String content = "{\"sound\": \"default\", \"notice\": \"\", \"title\": \"\", \"logo\": \"\", \"msgid\": 6224491380856874195, \"content\": \"\\u5c0f\\u8fd1\\u63d0\\u9192\\u4f60\\uff1a\\u4f60\\u7684yyk003\\u6d3b\\u52a8\\u5df2\\u7ed3\\u675f\\uff0c\\u8d34\\u5fc3\\u5907\\u597d\\u6570\\u636e\\u62a5\\u544a\\uff0c\\u6e05\\u6670\\u5448\\u73b0\\u6d3b\\u52a8\\u6548\\u679c\\uff01#\\u6233~\\u7acb\\u5373\\u67e5\\u770b#\", \"actiontype\": 1, \"send_server_ts\": 1484034390634, \"act\": \"\", \"link\": \"http://wx.merchant-service.example/near-v2/data-record.html?id=6222663908527977582\", \"type\": 31}";
        PushPresenter p = new PushPresenter(getApplicationContext());

        Bundle extras = new Bundle();

        extras.putByteArray("payload", content.getBytes());

        p.handlePushMsg(content, "", "gtpush");
    }

    @OnClick(R.id.rl_language_set)
    public void onClickLanguageSet() {
        // Opens language settings by handing a nearmcht scheme link to HybridUtil instead of
        // naming a screen directly.
        Intent webIntent = HybridUtil.getIntent(this, "nearmcht://view-setting-language", "", true);
        startNearActivity(webIntent);
    }

    @OnClick(R.id.rl_print_test)
    public void onClickPrintTest() {
        // Each test entry from here on opens its screen through startNearActivity, using that
        // screen's calling intent.
        startNearActivity(PrintTestActivity.getCallingIntent(this));
    }

    @OnClick(R.id.rl_tts_test)
    public void onClickTtsTest() {
        startNearActivity(TtsTestActivity.getCallingIntent(this));
    }

    @OnClick(R.id.rl_app_param_config)
    public void onClickAppParamConfig() {
        startNearActivity(AppParamConfigActivity.getCallingIntent(this));
    }

    @OnClick(R.id.rl_device_info)
    public void onClickGetDeviceInfo() {
        startNearActivity(DeviceInfoActivity.getCallingIntent(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A second unbind on a ButterKnife binding throws, so this must remain the only unbind
        // call.
        unbinder.unbind();
    }
}
