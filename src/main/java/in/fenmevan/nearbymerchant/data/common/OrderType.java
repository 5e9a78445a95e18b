/*
 * Sort direction strings, ascending or descending, with a source-retained annotation that
 * restricts annotated values to these two.
 */
package in.fenmevan.nearbymerchant.data.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderType {

  @StringDef({
      ORDER_ASC,
      ORDER_DESC
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface OrderTypeTemplate {

  }

  public static final String ORDER_ASC = "asc";
  public static final String ORDER_DESC = "desc";

}
