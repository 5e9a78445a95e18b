/*
 * Integer codes for the two collection styles, with a lint-only annotation that restricts
 * annotated ints to exactly these values.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 收款方式
 */

public class PayStyle {

  @IntDef({PAY_QR_CODE, PAY_SCAN})
  @Retention(RetentionPolicy.SOURCE)
  public @interface PayStyleTemplate {

  }

  /**
   * 扫码支付
   */
  public static final int PAY_QR_CODE = 1;
  /**
   * 刷卡支付
   */
  public static final int PAY_SCAN = 2;
}
