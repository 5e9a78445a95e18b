/*
 * String categories for sounds. Five constants exist but only three are in the StringDef. asDef
 * folds any other string, including both printer categories, into PAY_SUCCESS.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SoundCategory {
    public static final String PAY_SUCCESS = "pay_success";
    public static final String NEW_MEAL_ORDER = "order_meal";
    public static final String NEW_TAKEOUT_ORDER = "new_takeout_order";
    public static final String PRINTER_PAPER_OUT = "printer_paper_out";
    public static final String PRINTER_ERROR = "printer_error";

    @StringDef({PAY_SUCCESS, NEW_MEAL_ORDER, NEW_TAKEOUT_ORDER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SoundCategoryDef {}

    // Maps a category to one of the known ones, falling back to PAY_SUCCESS
    public static String asDef(String category) {
        // category must not be null, since a switch on a null String throws NullPointerException.
        // Example: asDef("printer_error") returns "pay_success".
        switch (category) {
            case PAY_SUCCESS:
                return PAY_SUCCESS;
            case NEW_MEAL_ORDER:
                return NEW_MEAL_ORDER;
            case NEW_TAKEOUT_ORDER:
                return  NEW_TAKEOUT_ORDER;
            default:
                return PAY_SUCCESS;
        }
    }
}
