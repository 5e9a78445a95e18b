/*
 * Connects PrinterSunmiFragment's annotated fields and its row click to the views of an inflated
 * layout, and disconnects them again. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the target. The push-switch row also gets a click listener
 * that calls clickPushSwitch. unbind clears every field and that listener, and it may run only
 * once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class PrinterSunmiFragment_ViewBinding implements Unbinder {
  private PrinterSunmiFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View clickView;

  @UiThread
  public PrinterSunmiFragment_ViewBinding(PrinterSunmiFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has the wrong type.
    target.switchPrinterSunmi = Utils.findRequiredViewAsType(source, R.id.switch_printer_sunmi, "field 'switchPrinterSunmi'", Switch.class);
    target.tvPushStatus = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'tvPushStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_push_switch, "field 'llPushSwitch' and method 'clickPushSwitch'");
    target.llPushSwitch = Utils.castView(view, R.id.ll_push_switch, "field 'llPushSwitch'", LinearLayout.class);
    clickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap flips
    // the switch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickPushSwitch();
      }
    });
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    target.layoutBindSunmiView = Utils.findRequiredViewAsType(source, R.id.layout_bind_sunmi_view, "field 'layoutBindSunmiView'", LinearLayout.class);
    target.layoutSunmiSettingView = Utils.findRequiredViewAsType(source, R.id.layout_sunmi_setting_view, "field 'layoutSunmiSettingView'", LinearLayout.class);
    target.commonVError = Utils.findRequiredViewAsType(source, R.id.common_v_error, "field 'commonVError'", LinearLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSunmiFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPrinterSunmi = null;
    target.tvPushStatus = null;
    target.llPushSwitch = null;
    target.tvPrinterName = null;
    target.layoutBindSunmiView = null;
    target.layoutSunmiSettingView = null;
    target.commonVError = null;
    target.ivSetting = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
