/*
 * Three account-role strings, with a runtime-retained annotation that restricts annotated strings
 * to exactly these three values.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShopRole {

  @StringDef({MERCHANT, SUB_MERCHANT, BIG_MERCHANT})
  @Retention(RetentionPolicy.RUNTIME)
  public @interface UserRoleTemplate {

  }

  /**
   * 员工
   */
  public static final String MERCHANT = "merchant";
  /**
   * 门店
   */
  public static final String SUB_MERCHANT = "submerchant";
  /**
   * 总部
   */
  public static final String BIG_MERCHANT = "bigmerchant";
}
