/*
 * Four push SDK identifier strings, with a runtime-retained annotation that restricts annotated
 * strings to these values.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushSdkType {

  @StringDef(value = {
      PUSH_SDK_GETUI,
      PUSH_SDK_CYRABEX,
      PUSH_SDK_XIAOMI,
      PUSH_SDK_HUAWEI
  })
  @Retention(RetentionPolicy.RUNTIME)
  public @interface PushSdkTypeDef {

  }

  public static final String PUSH_SDK_GETUI = "getui";
  /**
   * The value "pushcore" does not match the constant's name, so code must compare against the
   * constant.
   */
  public static final String PUSH_SDK_CYRABEX = "pushcore";
  public static final String PUSH_SDK_XIAOMI = "xiaomi";
  public static final String PUSH_SDK_HUAWEI = "huawei";
}
