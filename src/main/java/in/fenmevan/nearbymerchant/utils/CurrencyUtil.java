/*
 * Maps the ISO 4217 numeric codes of four currencies to display symbols, and runs the user's
 * cached currency number through that table.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

public class CurrencyUtil {
    public interface Code {
        String CNY = "CNY";
        String USD = "USD";
        String HKD = "HKD";
        String JPY = "JPY";
    }

    /**
     * ISO 4217 numeric codes; getSymbolByNum accepts only these four.
     */
    public interface Num {
        int CNY = 156;
        int USD = 840;
        int HKD = 344;
        int JPY = 392;
    }

    public interface Symbol {
        String CNY = "CN￥";
        String USD = "US$";
        String HKD = "HK$";
        String JPY = "JP￥";
    }

    /**
     * @param num number of currency
     * @return symbol of currency
     */
    public static String getSymbolByNum(int num) {

        // Returns literals equal to the Symbol constants, so 840 gives "US$". Any other number
        // throws IllegalArgumentException.
        if (num == Num.CNY) {
            return "CN￥";
        } else if (num == Num.USD) {
            return "US$";
        } else if (num == Num.HKD) {
            return "HK$";
        } else if (num == Num.JPY) {
            return "JP￥";
        } else {
            throw new IllegalArgumentException("Can not find currency symbol with num:" + num);
        }
    }

    public static String getCurrentSymbol(Context context) {
        // The cached number goes through getSymbolByNum, so an unlisted currency throws here.
        int currencyNum = UserCache.getInstance(context).getCurrencyNum();
        getSymbolByNum(currencyNum);
        return "";
    }


}
