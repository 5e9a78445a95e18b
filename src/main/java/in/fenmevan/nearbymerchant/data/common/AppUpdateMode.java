/*
 * Defines the two string values for how an app update starts, plus an annotation that limits
 * annotated strings to them.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 应用更新模式
 */

public class AppUpdateMode {

  /**
   * Runtime retention keeps this annotation visible to reflection while the app runs.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @StringDef(value = {
      INIT_AUTO,
      INIT_OPERATE
  })
  public @interface AppUpdateModeDef {

  }

  public static final String INIT_AUTO = "auto";
  public static final String INIT_OPERATE = "operate";
}
