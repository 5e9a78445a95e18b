/*
 * Defines three printer command modes as int constants, with an IntDef annotation kept at runtime
 * so that lint restricts annotated ints to these values.
 */
package in.fenmevan.nearbymerchant.push.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrinterCommandStatus {

  public static final int NORMAL_MODE = 0x1;//普通模式
  public static final int TEST_MODE = 0x2;// 测试模式
  public static final int ONLY_CONNECT = 0x3;// 只连接

  @IntDef(value = {
      NORMAL_MODE,
      TEST_MODE,
      ONLY_CONNECT
  })
  @Retention(RetentionPolicy.RUNTIME)
  public @interface PrinterCommandStatusDef {

  }
}
