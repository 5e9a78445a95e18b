/*
 * Shows the printer setup menu and opens the setup screen for the printer type the user taps.
 * After injection links the fragment to PrinterChoosePresenter, the view logs a page statistic.
 * Depending on SettingConfigUtils.isSupportPrint, it then shows either three printer rows or a
 * lone bluetooth row. Both bluetooth rows check device support before opening the bluetooth setup
 * screen, and back presses are reported to the presenter before the default handling.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter;
import in.fenmevan.nearbymerchant.ui.activity.print.BluetoothManager;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterEthernetSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterChooseView;

public class PrinterChooseFragment extends BaseFragment<PrinterChoosePresenter>
    implements PrinterChooseView{

  @BindView(R.id.ll_sunmi_printer) LinearLayout llSunmiPrinter;
  @BindView(R.id.ll_other_printer) RelativeLayout llOtherPrinter;
  @BindView(R.id.ll_bluetooth_printer) RelativeLayout llBluetoothPrinter;
  @BindView(R.id.ll_bt_printer) LinearLayout llBtPrinter;

  private Unbinder unbinder;

  public static PrinterChooseFragment createFragment(){
    return new PrinterChooseFragment();
  }

  @Override public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    appBar.setLeftNavigation(R.drawable.btn_back_orange, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
    appBar.setShowRight(false);
    appBar.setTitle(R.string.printer_setting_fragment_title);
  }

  /**
   * The presenter is told first, but the result comes from the base class alone, so handleBack
   * cannot change how the back press is handled.
   */
  @Override protected boolean onFragmentBackPressed() {
    presenter.handleBack();
    return super.onFragmentBackPressed();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // When getActivity() returns null, injection is skipped and the presenter is left unlinked.
    if (getActivity() != null) {
      ((PrinterComponent)getComponent(PrinterComponent.class)).inject(this);
      presenter.setView(this);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.activity_printer_choose, container, false);
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Logged on every view creation, so a recreated view counts again.
    NearStatistic.onSdkEventWithAccountRole(getContext(), "DIANCAN_PRINT_PAGE");
    // The two sets are exclusive: when printing is supported, three rows show and ll_bt_printer
    // hides; otherwise only ll_bt_printer is visible.
    if (SettingConfigUtils.isSupportPrint(getContext())) {
      llSunmiPrinter.setVisibility(View.VISIBLE);
      llOtherPrinter.setVisibility(View.VISIBLE);
      llBluetoothPrinter.setVisibility(View.VISIBLE);
      llBtPrinter.setVisibility(View.GONE);
    } else {
      llSunmiPrinter.setVisibility(View.GONE);
      llOtherPrinter.setVisibility(View.GONE);
      llBluetoothPrinter.setVisibility(View.GONE);
      llBtPrinter.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.ll_sunmi_printer) void clickSunmiPrinter() {
    startActivity(PrinterSunmiActivity.getCallingIntent(getContext()));
  }

  @OnClick(R.id.ll_other_printer) void clickOtherPrinter() {
    startActivity(PrinterEthernetSetActivity.getCallingIntent(getContext()));
  }

  @OnClick(R.id.ll_bluetooth_printer) void clickBluetoothPrinter() {
    // Without bluetooth support the user gets a long toast instead of the setup screen.
    if (BluetoothManager.isBluetoothSupported()) {
      startActivity(PrinterBluetoothActivity.getCallingIntent(getContext()));
    } else {
      ToastUtil.showLong(getContext(), getString(R.string.device_not_support_bluetooth));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Same check and target as clickBluetoothPrinter, reached from the row shown when printing isn't
   * supported.
   */
  @OnClick(R.id.ll_bt_printer) public void onBluetoothPrinterClick() {
    if (BluetoothManager.isBluetoothSupported()) {
      startActivity(PrinterBluetoothActivity.getCallingIntent(getContext()));
    } else {
      ToastUtil.showLong(getContext(), getString(R.string.device_not_support_bluetooth));
    }
  }
}
