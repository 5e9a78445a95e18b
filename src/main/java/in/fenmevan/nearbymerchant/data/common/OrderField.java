/*
 * String values for the field a list is ordered by, with an annotation that lets lint check that
 * annotated strings are one of them.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderField {

  /**
   * SOURCE retention means this check exists only at compile time and cannot be inspected while
   * the app runs.
   */
  @StringDef({
      ORDER_FIELD_LAST_TXDTM,
      ORDER_FIELD_NUM,
      ORDER_FIELD_TXAMT
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface OrderFieldTemplate {

  }

  /**
   * 时间
   */
  public static final String ORDER_FIELD_LAST_TXDTM = "last_txdtm";
  /**
   * 数量，一般是交易量
   */
  public static final String ORDER_FIELD_NUM = "num";
  /**
   * 金额
   */
  public static final String ORDER_FIELD_TXAMT = "txamt";

}
