/*
 * Lets the merchant pair a Bluetooth printer or manage one already set up, acting as the passive
 * view for PrinterBluetoothSetPresenter. On attach the fragment injects itself and registers with
 * the presenter. When the view is created, the saved printer plan picks one of two panels: the
 * bound-printer panel with its push switch, or the device list panel with paired and newly found
 * devices. User actions go to the presenter, which drives the screen back through the
 * PrinterBluetoothView callbacks for bluetooth state, discovered devices and connection results.
 * Both list adapters are created lazily, the first time the device list panel is shown.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterBluetoothAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterBluetoothNewAdapter;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterBluetoothView;

import java.util.List;

public class PrinterBluetoothFragment extends BaseFragment<PrinterBluetoothSetPresenter>
    implements PrinterBluetoothView {

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
   * fields are only usable between those two calls.
   */
  private Unbinder unbinder;

  @BindView(R.id.lv_paired_devices) NoScrollListView lvPairedDevices;
  @BindView(R.id.lv_new_devices) NoScrollListView lvNewDevices;
  @BindView(R.id.tv_bluetooth_scan) TextView tvBluetoothScan;
  @BindView(R.id.switch_printer_push) Switch switchPrinterPush;
  @BindView(R.id.tv_push_status) TextView tvPushStatus;
  @BindView(R.id.ll_push_switch) LinearLayout llPushSwitch;
  @BindView(R.id.tv_printer_name) TextView tvPrinterName;
  @BindView(R.id.btn_set_again) TextView btnSetAgain;
  @BindView(R.id.btn_print_test) TextView btnPrintTest;
  @BindView(R.id.rl_bluetooth_list) RelativeLayout rlBluetoothList;
  @BindView(R.id.layout_bind_printer_view) LinearLayout layoutBindPrinterView;
  @BindView(R.id.switch_bluetooth) Switch switchBluetooth;
  @BindView(R.id.bluetooth_progress_bar) ProgressBar bluetoothProgressBar;
  @BindView(R.id.scan_progress_bar) ProgressBar scanProgressBar;
  @BindView(R.id.rl_new_devices) RelativeLayout rlNewDevices;
  @BindView(R.id.line_item) View lineItem;

  /**
   * Created together by initAdapter and null until the device list panel has been shown, so the
   * callbacks that use them need showNotBindPrinterView to have run first.
   */
  private PrinterBluetoothAdapter pairedDevicesAdapter;
  private PrinterBluetoothNewAdapter newDevicesAdapter;

  public static PrinterBluetoothFragment createFragment() {
    return new PrinterBluetoothFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // When no activity is passed, both the injection and the presenter link are skipped.
    if (activity != null) {
      ((PrinterComponent)getComponent(PrinterComponent.class)).inject(this);
      presenter.setView(this);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View root = inflater.inflate(R.layout.fragment_printer_bluetooth, container, false);
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // plans 3 and 4 are the bluetooth printer plans
    int printerPlan = SettingConfigUtils.getPrinterPlan(getContext());
    // Any other plan value leads to the device list panel; for example, plan 1 shows the list
    // while plan 4 shows the bound view.
    if (printerPlan == 3 || printerPlan == 4) {
      showBindSuccessView();
    }else{
      showNotBindPrinterView();
    }

    // Returning true consumes every touch, so the switch never flips itself; only ACTION_UP asks
    // the presenter to toggle, and the checked state changes later in bluetoothTurnOn or
    // bluetoothTurnOff.
    switchBluetooth.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
          presenter.toggleBluetoothChanged();
        }
        return true;
      }
    });

  }


  @OnClick(R.id.tv_bluetooth_scan) void clickScanDevice(){
    // The scan link is hidden and old results are cleared before discovery starts, so devices from
    // an earlier scan don't mix with new ones; discoveryFinish shows the link again.
    tvBluetoothScan.setVisibility(View.GONE);
    newDevicesAdapter.clearData();
    rlNewDevices.setVisibility(View.VISIBLE);
    lvNewDevices.setVisibility(View.VISIBLE);
    scanProgressBar.setVisibility(View.VISIBLE);
    presenter.discoveryDevice();
  }

  @OnClick(R.id.btn_print_test) void clickPrintTest() {
    presenter.clickPrinterTestButton();
  }

  @OnClick(R.id.btn_set_again) void clickSetPrintAgain() {
    // The list panel is set up before the presenter is told, which also creates the adapters if
    // the fragment started in the bound view.
    showNotBindPrinterView();
    presenter.clickSetPrinterButton();
  }

  @OnClick(R.id.btn_con_again) void clickReConnect(){
    presenter.clickReconnectPrinter();
  }



  @Override
  public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    appBar.setLeftNavigation(R.drawable.btn_back_orange, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });

    // Every touch on the app bar, not only taps, is handed to the presenter and then consumed.
    appBar.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        presenter.clickAppBar(event);
        return true;
      }
    });
    // The right button stays hidden until the presenter calls showRightView.
    appBar.setShowRight(false);
    appBar.setTitle(R.string.title_bluetooth_printer);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }


  @Override
  public void showGetDeviceIdError() {

  }

  @Override
  public void showBindSuccessView() {
    rlBluetoothList.setVisibility(View.GONE);
    layoutBindPrinterView.setVisibility(View.VISIBLE);

    // The stored state is applied before the listener is attached, so this initial setChecked
    // reports nothing to the presenter.
    switchPrinterPush.setChecked(SettingConfigUtils.isBluetoothPrinterPushOpen(getActivity()));
    switchPrinterPush.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(Switch view, boolean isChecked) {
        tvPushStatus.setText(isChecked ? R.string.push_open : R.string.push_close);
        presenter.onPushCheckedChanged(isChecked);
      }
    });

    // Because the listener missed the initial state, the label and the presenter are synced by
    // hand; a stored open state shows push_open and reports true.
    tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
    presenter.onPushCheckedChanged(switchPrinterPush.isChecked());
  }

  @Override
  public void showNotBindPrinterView() {
    // Must come before newDevicesAdapter.clearData, since the adapters are null until initAdapter
    // first runs.
    initAdapter();
    presenter.initBluetoothAdapter();
    newDevicesAdapter.clearData();
    rlBluetoothList.setVisibility(View.VISIBLE);
    layoutBindPrinterView.setVisibility(View.GONE);
    rlNewDevices.setVisibility(View.GONE);
    lvNewDevices.setVisibility(View.GONE);
  }

  @Override
  public void showDialog(String string) {
    DialogFactory.getSingleBtnDialogBuilder()
        .setConfirmBtnText(getString(R.string.text_ok))
        .setMsg(string)
        .build(getActivity())
        .show();
  }

  @Override
  public void showRightView() {
    // The right button opens the printer chooser and finishes this activity, so going back does
    // not return here.
    appBar.setRightNavigation(R.drawable.ic_change_profile, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(PrinterChooseActivity.getCallingIntent(getActivity()));
        getActivity().finish();
      }
    });
    appBar.setShowRight(true);
  }

  @Override public void addNewDeviceModel(PrinterBluetoothModel model) {
    newDevicesAdapter.addModel(model);
  }

  @Override public void addPairedDevicesModel(List<PrinterBluetoothModel> models) {
    // The divider line is shown together with the paired list; showNoPairedDevicesModel hides
    // both.
    lineItem.setVisibility(View.VISIBLE);
    lvPairedDevices.setVisibility(View.VISIBLE);
    pairedDevicesAdapter.setData(models);
  }

  @Override public void discoveryFinish() {
    scanProgressBar.setVisibility(View.GONE);
    tvBluetoothScan.setVisibility(View.VISIBLE);
  }

  @Override public void bluetoothTurnOn() {
    // The switch is set from code because its own touches are consumed; bonded devices are then
    // requested and scanning is offered.
    bluetoothProgressBar.setVisibility(View.GONE);
    switchBluetooth.setChecked(true);
    presenter.getBonedDevices();
    tvBluetoothScan.setVisibility(View.VISIBLE);
  }

  @Override public void bluetoothTurnOff() {
    bluetoothProgressBar.setVisibility(View.GONE);
    switchBluetooth.setChecked(false);
    // Both lists are emptied and hidden, so no device from before stays clickable while bluetooth
    // is off.
    newDevicesAdapter.clearData();
    pairedDevicesAdapter.clearData();
    tvBluetoothScan.setVisibility(View.GONE);
    lvPairedDevices.setVisibility(View.GONE);
    rlNewDevices.setVisibility(View.GONE);
    lvNewDevices.setVisibility(View.GONE);
  }

  @Override public void bluetoothTurningOn() {
    // The bar stays visible until bluetoothTurnOn or bluetoothTurnOff hides it.
    bluetoothProgressBar.setVisibility(View.VISIBLE);
  }

  @Override public void bluetoothTurningOff() {
    bluetoothProgressBar.setVisibility(View.VISIBLE);
  }

  @Override public void notifyConnectPrinterSuccess(PrinterBluetoothModel model) {
    pairedDevicesAdapter.notifyModel(model);
  }
  @Override public void showNoPairedDevicesModel() {
    lvPairedDevices.setVisibility(View.GONE);
    lineItem.setVisibility(View.GONE);
  }

  protected void initAdapter(){
    // Only the paired adapter is checked, but both are created in this branch, so after the first
    // call neither is null and later calls do nothing.
    if(pairedDevicesAdapter == null){
      pairedDevicesAdapter = new PrinterBluetoothAdapter(getContext());
      newDevicesAdapter = new PrinterBluetoothNewAdapter(getContext());

      lvPairedDevices.setAdapter(pairedDevicesAdapter);
      pairedDevicesAdapter.setItemClickListener(new PrinterBluetoothAdapter.ItemClickListener() {
        @Override public void onItemClick(int position) {
          PrinterBluetoothModel model = pairedDevicesAdapter.getItem(position);
          // The second argument is true for the paired list and false for the new-device list
          // below; the third is false from both lists.
          presenter.onItemClick(model, true, false);
        }
      });

      lvNewDevices.setAdapter(newDevicesAdapter);
      newDevicesAdapter.setItemClickListener(new PrinterBluetoothNewAdapter.ItemClickListener() {
        @Override public void onItemClick(PrinterBluetoothModel model) {
          presenter.onItemClick(model, false, false);
        }
      });
    }
  }
}
