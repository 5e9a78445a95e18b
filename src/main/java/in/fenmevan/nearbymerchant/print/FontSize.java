/*
 * Defines three integer font-size codes, 0 to 2, and a source-retention annotation that declares
 * no members.
 */
package in.fenmevan.nearbymerchant.print;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//字体大小的常量定义
public class FontSize {
    public static final int FONT_SIZE_SMALL = 0;
    public static final int FONT_SIZE_MEDIUM = 1;
    public static final int FONT_SIZE_LARGE = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FontSizeDef {

    }
}
