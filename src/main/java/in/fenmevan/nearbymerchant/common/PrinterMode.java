/*
 * Int codes 1 to 4 for the printer flow's mode: automatic detection test, manual printer switch
 * test, normal manual reconnect, or plain print setup. The IntDef is also kept at runtime.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrinterMode {

    // 自动检测测试模式中
    public static final int AUTOMATIC_PRINT_TEST = 1;

    // 手动切换打印机测试模式中
    public static final int HAND_SWITCH_PRINT_TEST = 2;

    // 正常手动重连打印机
    public static final int HAND_NORMAL_RECONNECT = 3;

    // 单纯设置打印
    public static final int PRINTER_MODE_NONE = 4;


    @IntDef({AUTOMATIC_PRINT_TEST, HAND_SWITCH_PRINT_TEST, HAND_NORMAL_RECONNECT, PRINTER_MODE_NONE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PrinterModeStatusDef {

    }
}
