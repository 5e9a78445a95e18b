/*
 * Maps the stored printer plan number to the Intent for the matching printer setup screen, and the
 * push service uses it as the target of its notification tap.
 */
package in.fenmevan.nearbymerchant.push.common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntDef;

import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterEthernetSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrinterPlan {
  public static final int PRINTER_PLAN_NULL = 0;
  public static final int PRINTER_PLAN_SUNMI = 1;
  public static final int PRINTER_PLAN_SUNMI_ETHERNET = 2;
  public static final int PRINTER_PLAN_ONLY_BLUETOOTH = 3;
  public static final int PRINTER_PLAN_SUMMI_BLUETOOTH = 4;

  /**
   * Example: a stored plan of 4 falls through to the Bluetooth screen, the same as plan 3. Plans 0
   * and 1 wrap the calling intent in a new Intent copy, while the other cases return it as given.
   */
  public static Intent getPrintPlanIntent(Context context, String finalBankCode) {
    Intent intent;
    int plan = SettingConfigUtils.getPrinterPlan(context);
    switch (plan) {
      case PRINTER_PLAN_NULL:
        intent = new Intent(PrinterChooseActivity.getCallingIntent(context));
        break;
      case PRINTER_PLAN_SUNMI:
        intent = new Intent(PrinterSunmiActivity.getCallingIntent(context));
        break;
      case PRINTER_PLAN_SUNMI_ETHERNET:
        intent = PrinterEthernetSetActivity.getCallingIntent(context);
        break;
      case PRINTER_PLAN_ONLY_BLUETOOTH:
      case PRINTER_PLAN_SUMMI_BLUETOOTH:
        intent = PrinterBluetoothActivity.getCallingIntent(context);
        break;
      default:
        // Any plan outside 0 to 4 opens the hybrid screen for the given bank code.
        intent = HybridUtil.getIntent(context, finalBankCode, "", true);
        break;
    }
    return intent;
  }


  /**
   * SOURCE retention means the annotation is checked only at build time, unlike the
   * runtime-retained PrinterCommandStatusDef.
   */
  @IntDef(value = {
      PRINTER_PLAN_SUNMI,
      PRINTER_PLAN_NULL,
      PRINTER_PLAN_ONLY_BLUETOOTH,
      PRINTER_PLAN_SUMMI_BLUETOOTH,
      PRINTER_PLAN_SUNMI_ETHERNET
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface PrinterPlanDef {

  }
}
