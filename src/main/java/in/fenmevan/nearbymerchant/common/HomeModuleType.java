/*
 * Int ids 1 to 4 for home modules: member center, special sale, goods management and other. The
 * IntDef is kept only in source, so lint can flag any annotated int outside these values.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeModuleType {

    //会员中心
    public static final int MODULE_TYPE_MEMBER = 1;

    //特价快销
    public static final int MODULE_TYPE_SPECIAL_SALE = 2;

    //商品管理
    public static final int MODULE_TYPE_GOOD_MANGER = 3;

    //其它
    public static final int MODULE_TYPE_OTHER = 4;

    @IntDef({MODULE_TYPE_MEMBER, MODULE_TYPE_SPECIAL_SALE, MODULE_TYPE_GOOD_MANGER, MODULE_TYPE_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeModuleTypeDef {

    }
}
