/*
 * String tags for home-screen data cards, a statistics card or an activity card, with a
 * source-only StringDef restricting annotated values to these two tags.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeDataCardType {

    //统计卡片
    public static final String CARD_TYPE_CENSUS = "census";

    //活动卡片
    public static final String CARD_TYPE_ACT = "actv";

    @StringDef({CARD_TYPE_CENSUS, CARD_TYPE_ACT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeDataCardTypeDef {

    }

}
