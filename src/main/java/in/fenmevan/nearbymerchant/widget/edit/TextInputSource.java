/*
 * Constants that say where a condition check came from: typing in the field, the complete button,
 * or a change in another field. NearEditText uses them to choose which condition flag decides
 * whether an error toast shows.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TextInputSource {
    public static final int INPUT_SOURCE_TEXTWATCHER = 1;

    //输入源为完成按钮
    public static final int INPUT_SOURCE_BUTTON = 2;

    //输入源为其它文本输入控件
    public static final int INPUT_SOURCE_OTHER_TEXT = 3;

    /**
     * SOURCE retention limits this annotation to compile-time checks on int parameters.
     */
    @IntDef({INPUT_SOURCE_TEXTWATCHER, INPUT_SOURCE_BUTTON, INPUT_SOURCE_OTHER_TEXT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextInputSourceTemplate{};

}
