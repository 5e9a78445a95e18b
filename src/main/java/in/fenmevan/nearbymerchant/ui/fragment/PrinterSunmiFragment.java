/*
 * Shows the settings screen for a SUNMI printer: a trade-push switch, its status label, and either
 * a binding-in-progress panel or the bound panel. The fragment is injected through
 * PrinterComponent when attached, then hands user actions (back, app-bar touches, switch changes,
 * retries) to PrinterAioSetPresenter. The presenter calls back through the PrinterSunmiView
 * methods to show loading, success, a device-id error, or the right-hand app-bar button. The saved
 * printer plan and push setting are read from SettingConfigUtils when the view is created.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.presenter.PrinterAioSetPresenter;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSunmiView;

public class PrinterSunmiFragment extends BaseFragment<PrinterAioSetPresenter> implements PrinterSunmiView {

    @BindView(R.id.switch_printer_sunmi)
    Switch switchPrinterSunmi; // 是否开启交易推送
    @BindView(R.id.tv_push_status)
    TextView tvPushStatus; // 交易推送状态
    @BindView(R.id.ll_push_switch)
    LinearLayout llPushSwitch; // 开启交易推送
    @BindView(R.id.tv_printer_name)
    TextView tvPrinterName; // 打印机名称
    @BindView(R.id.layout_bind_sunmi_view)
    LinearLayout layoutBindSunmiView; // 绑定SUNMI打印机后显示
    @BindView(R.id.layout_sunmi_setting_view)
    LinearLayout layoutSunmiSettingView; // 绑定SUNMI打印机前显示
    @BindView(R.id.common_v_error)
    LinearLayout commonVError;//错误页面
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    /**
     * Rotates ivSetting while binding runs. It is created lazily in showLoading and reused
     * afterwards, and it is cancelled in hideLoading and onDestroyView.
     */
    private ObjectAnimator animator;

    private Unbinder unbinder;
    private SpManager spManager;

    public static PrinterSunmiFragment createFragment() {
        return new PrinterSunmiFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        // Every touch on the app bar goes to presenter.clickAppBar and is reported as consumed.
        appBar.setOnTouchListener((view, motionEvent) -> {
            presenter.clickAppBar(motionEvent);
            return true;
        });
        appBar.setShowRight(false);
        appBar.setTitle(R.string.printer_setting_fragment_title);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // The presenter is told first, and the base class's answer still decides whether the back
        // press is consumed.
        return super.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection fills presenter, so presenter must not be used before this runs.
        if (activity != null) {
            PrinterComponent component = getComponent(PrinterComponent.class);
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View localView = inflater.inflate(R.layout.activity_printer_sunmi, container, false);
        // Keeps the base class's errorView pointing at this layout's error panel.
        errorView = localView.findViewById(R.id.common_v_error);
        spManager = new SpManager(getActivity());
        spManager.setCommitMode(false);
        // Fills the @BindView fields. It must run before onViewCreated, which reads them.
        unbinder = ButterKnife.bind(this, localView);

        return localView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*初始化SUNMI打印机推送设置*/
        switchPrinterSunmi.setChecked(SettingConfigUtils.isSunmiPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterSunmi.isChecked() ? R.string.push_open : R.string.push_close);

        // 推送开关checkbox选中状态改变
        switchPrinterSunmi.setOnCheckedChangeListener((checkbox, isChecked) -> {
            tvPushStatus.setText(isChecked ? R.string.push_open : R.string.push_close);
            presenter.onPushCheckedChanged(isChecked);
        });

        /*打印方案为1表示已绑定SUNMI打印机*/
        boolean isSunmiBinded = SettingConfigUtils.getPrinterPlan(getContext()) == 1;
        if (isSunmiBinded) {
            showBindSuccessView();
        } else {
            /*绑定打印机*/
            layoutSunmiSettingView.setVisibility(View.VISIBLE);
            // Not yet bound, so binding starts now. The presenter later reports back through
            // showLoading, showBindSuccessView or showGetDeviceIdError.
            presenter.bindSunmiPrinterId();
        }
    }

    @OnClick(R.id.ll_push_switch)
    void clickPushSwitch() {
        // Tapping anywhere on the row flips the switch's checked state.
        switchPrinterSunmi.setChecked(!switchPrinterSunmi.isChecked());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animator != null) {
            // Stops the infinitely repeating rotation before the views are released.
            animator.cancel();
        }
        // Clears the bound view fields, so view callbacks arriving after this point would find
        // them null.
        unbinder.unbind();
    }

    /**
     * 绑定SUNMI打印机后隐藏绑定进度
     */
    @Override
    public void showBindSuccessView() {
        layoutSunmiSettingView.setVisibility(View.GONE);
        // 按已保存的设置恢复推送开关
        switchPrinterSunmi.setChecked(SettingConfigUtils.isSunmiPrinterPushOpen(getActivity()));
        // 更新交易推送状态UI文字提示
        tvPushStatus.setText(switchPrinterSunmi.isChecked() ? R.string.push_open : R.string.push_close);
        // 切换交易推送状态
        presenter.onPushCheckedChanged(switchPrinterSunmi.isChecked());
        // 显示绑定SUNMI打印机后的推送设置UI
        layoutBindSunmiView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取android DeviceId失败
     */
    @Override
    public void showGetDeviceIdError() {
        // 提示获取DeviceId失败
        showToast(getString(R.string.get_deviceid_error));
    }

    @Override
    public void showRightView() {
        // The right button opens the printer chooser and finishes this activity, so going back
        // does not return to this screen.
        appBar.setRightNavigation(R.drawable.ic_change_profile, view -> {
            startActivity(PrinterChooseActivity.getCallingIntent(getActivity()));
            getActivity().finish();
        });
        appBar.setShowRight(true);
    }

    @Override
    public void clickErrorView() {
        // Retrying from the error panel simply repeats the binding request.
        presenter.bindSunmiPrinterId();
    }

    @Override
    public void showLoading() {
        if (animator == null) {
            // One full turn from 0 to 360 degrees lasts 8 * 100 = 800 ms. It restarts endlessly at
            // constant speed because of the linear interpolator.
            animator = ObjectAnimator.ofFloat(ivSetting, "rotation", 0, 360);
            animator.setDuration(8 * 100);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
        }
        // Calling start on every showLoading restarts the same animator instead of stacking new
        // ones.
        animator.start();
        layoutSunmiSettingView.setVisibility(View.VISIBLE);
        layoutBindSunmiView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (animator != null) {
            animator.cancel();
        }
        layoutSunmiSettingView.setVisibility(View.GONE);
        layoutBindSunmiView.setVisibility(View.VISIBLE);
    }

}
