/*
 * Formatting helpers for trade lists. One joins pay type codes into a single comma-separated
 * string, one turns a Chinese-style month label into the first and last timestamps of that month,
 * and one labels a list group's date as today or yesterday. Each call builds its own
 * SimpleDateFormat, so the methods share no formatter state.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;

public class TradeUtil {

    /**
     * The codes of all given types joined by ",", empty codes skipped.
     */
    public static String getAllPayTypeString(List<TradeType> tradeTypes) {
        StringBuilder builder = new StringBuilder();
        for (TradeType tradeType : tradeTypes) {
            String code = tradeType.getTradeTypeCode();
            if (!TextUtils.isEmpty(code)) {
                // The comma goes before every kept code but the first, so codes "A", "" and "B"
                // give "A,B" with no empty slot.
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(code);
            }
        }
        return builder.toString();
    }

    /**
     * First and last moment of a month given as "yyyy年MM月", as "yyyy-MM-dd HH:mm:ss"; null when
     * the text does not parse.
     */
    public static String[] getStartAndEndTimeOfMonth(String month) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The parse yields midnight on the first of the month, so the start already reads
            // 00:00:00 on day 1.
            calendar.setTime(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).parse(month));
        } catch (ParseException e) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String start = format.format(calendar.getTime());
        // getActualMaximum gives the month's real length, so a February label ends on day 28 or 29
        // at 23:59:59, and an April label on day 30.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return new String[]{start, format.format(calendar.getTime())};
    }

    /**
     * "Today" or "Yesterday" for those dates ("yyyy-MM-dd"), otherwise the date itself.
     */
    public static String getTradeListGroupDate(Context context, String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // The check compares text, so date must be exactly yyyy-MM-dd with zero padding; a month
        // or day written without the leading zero never matches and is returned unchanged.
        if (format.format(calendar.getTime()).equals(date)) {
            return context.getString(R.string.today);
        }
        // Going back one day rolls over month and year borders, so on the first of a month the
        // last day of the previous month counts as yesterday.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        if (format.format(calendar.getTime()).equals(date)) {
            return context.getString(R.string.yesterday);
        }
        return date;
    }
}
