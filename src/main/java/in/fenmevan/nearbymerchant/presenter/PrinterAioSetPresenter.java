/*
 * Runs the printer setup screen. bindSunmiPrinterId sends the device serial number and the shop
 * name to the printer repository. On success, BindPrinterSubscriber stores that serial for the
 * current user, turns push printing on, saves print plan 1, starts the push service with the
 * printer-changed command, and closes the printer chooser screen. The push switch saves its
 * setting and starts or stops the push service to match. Counted app-bar presses reveal a hidden
 * view. Statistic events from this class carry print_plan "1". setView must be called before
 * binding or clicking, since both use the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DeviceUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSunmiView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PrinterAioSetPresenter extends BasePresenter {

    private Context context;
    private PrinterSunmiView view;
    private PrinterDataRepository repository;
    private String deviceId;
    private SpManager spManager;
    private ExecutorTransformer transformer;

    /**
     * Counts ACTION_DOWN presses on the app bar and goes back to 0 once the hidden view is shown.
     */
    private int clickCount = 0;

    @Inject
    public PrinterAioSetPresenter(PrinterDataRepository repository, Context context,
                                  ExecutorTransformer transformer, PrinterIdModelMapper mapper) {
        this.repository = repository;
        this.context = context;
        this.transformer = transformer;
        spManager = new SpManager(context);
        spManager.setCommitMode(false);
    }

    public void setView(PrinterSunmiView view) {
        this.view = view;
    }

    public void handleBack() {

    }

    public void bindSunmiPrinterId() {
        trackPrintPlanEvent("config_sm_printer_bind");
        view.showLoading();
        // Read again on each bind and kept in the field, so that onBindResponse saves the same
        // serial that was sent.
        deviceId = DeviceUtil.getSNNum();
        String customerName = UserCache.getInstance(context).getShopName();
        if (TextUtils.isEmpty(deviceId)) {
            view.showGetDeviceIdError();
        }
        addSubscription(repository.bindSunmiAndBtPrinter(deviceId, customerName, "")
                .compose(transformer.transformer())
                .subscribe(new BindPrinterSubscriber(context)));
    }

    public void onPushCheckedChanged(boolean isChecked) {
        // The saved flag and the running service are changed together, so the stored setting
        // matches the service state.
        SettingConfigUtils.setSunmiPrinterPushOpen(context, isChecked);
        if (isChecked) {
            CommonUtils.startPushService(context);
        } else {
            CommonUtils.stopPushService(context);
        }
    }

    class BindPrinterSubscriber extends DefaultSubscriber {

        public BindPrinterSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            onBindResponse((BindPrinterResponse) o);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Unsubscribes once the sequence completes, then clears the loading state.
            unsubscribe();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the message is shown and the error page is made visible. onBindResponse
            // hides that page again after a later successful bind.
            view.showError(e.getMessage());
            view.setErrorPageVisible(true);
        }

        public void onBindResponse(BindPrinterResponse bindPrinterResponse) {
            super.onNext(bindPrinterResponse);
            trackPrintPlanEvent("config_sm_printer_bind_suc");
            view.setErrorPageVisible(false);
            view.showToast(context.getString(R.string.bind_printer_success));
            String userId = UserCache.getInstance(context).getUserId();
            // The key ends with the user id, so each account keeps its own bound serial. For
            // example, user "42" uses the key "sunmi_printer_device_id42".
            spManager.save("sunmi_printer_device_id" + userId, deviceId);
            SettingConfigUtils.setSunmiPrinterPushOpen(context, true);
            SettingConfigUtils.savePrinterPlan(context, 1);
            // The push flag and plan are saved before the service starts with the printer-changed
            // command, so the service starts after the new plan is stored.
            CommonUtils.startPushService(context, Command.COMMAND_PRINTER_CHANGED);
            // Closes the chooser screen left in the back stack, so that going back does not return
            // to printer selection.
            AppManager.getAppManager().finishActivity(PrinterChooseActivity.class);
            view.showBindSuccessView();
            view.hideLoading();
        }
    }

    // The right view appears after repeated presses on the app bar.
    public void clickAppBar(MotionEvent motionEvent) {
        // The count is checked before it is incremented. Six ACTION_DOWN events bring it to 6, and
        // the next event of any action, such as the ACTION_UP of that sixth press, shows the view
        // and resets the count to 0.
        if (clickCount == 6) {
            clickCount = 0;
            view.showRightView();
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                clickCount++;
            }
        }
    }

    private void trackPrintPlanEvent(String eventName) {
        Map<String, String> appendProperty = new HashMap<>();
        // The print_plan property is always "1", the same plan that a successful bind saves.
        appendProperty.put("print_plan", String.valueOf(1));
        NearStatistic.onSdkEvent(context, eventName, appendProperty);
    }
}
