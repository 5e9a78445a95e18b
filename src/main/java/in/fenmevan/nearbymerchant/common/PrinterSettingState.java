/*
 * String codes "1" to "10" for the steps of setting up a thermal printer. They cover searching,
 * search results, manual search, connecting and binding, and a refetch of the printer settings.
 * Connecting and binding each also have a success code and a failure code.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrinterSettingState {

    //搜索热敏打印机
    public static final String STATE_SEARCHING = "1";

    //搜索结果
    public static final String STATE_SEARCHING_RESULT = "2";

    //手动查打印机
    public static final String STATE_SEARCH_BY_HAND = "3";

    //连接热敏打印机
    public static final String STATE_CONNECTING = "4";

    //连接热敏打印机成功
    public static final String STATE_CONNECT_SUCCESS = "5";

    //连接热敏打印机失败
    public static final String STATE_CONNECT_FAILED = "6";

    //绑定热敏打印机
    public static final String STATE_BINDING = "7";

    //绑定热敏打印机成功
    public static final String STATE_BIND_SUCCESS = "8";

    //绑定热敏打印机失败
    public static final String STATE_BIND_FAILED = "9";

    //重新获取打印机setting信息
    public static final String STATE_GET_PRINTER_INFO = "10";

    /**
     * All ten codes are listed and kept at runtime; values compare as strings, so "10" is its own
     * code and is never read as a number.
     */
    @StringDef({STATE_SEARCHING, STATE_SEARCHING_RESULT, STATE_SEARCH_BY_HAND, STATE_CONNECTING, STATE_CONNECT_SUCCESS, STATE_CONNECT_FAILED, STATE_BINDING, STATE_BIND_SUCCESS, STATE_BIND_FAILED, STATE_GET_PRINTER_INFO})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PrinterSettingStateDef {

    }
}
