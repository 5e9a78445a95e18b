/*
 * Int states of a sort toggle: up (1), down (2) or not selected (3), with a source-only IntDef
 * that checks annotated values.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SortSelectStatus {

    public static final int SELECT_UP = 1;

    public static final int SELECT_DOWN = 2;

    //未选中状态
    public static final int UNSELECTED = 3;

    @IntDef({SELECT_UP, SELECT_DOWN, UNSELECTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SortSelectStatusTemplate {}
}
