/*
 * Printer choice strings, one for the built-in device printer and one for Bluetooth, with a
 * runtime-retained annotation that restricts annotated strings to them.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 打印服务类型
 */

public class PrinterDeviceType {

  @StringDef(value = {
      DEFAULT_SUNMI_PRINTER,
      BLUETOOTH_PRINTER
  })
  @Retention(RetentionPolicy.RUNTIME)
  public @interface PrinterDeviceTypeDef {

  }

  public static final String DEFAULT_SUNMI_PRINTER = "";
  public static final String BLUETOOTH_PRINTER = "bluetooth";
}
