/*
 * Checks how NetMsgHandler turns a server reply into an error, and the money and date texts of
 * MathUtil, FormatUtil and DateUtil. Each error case builds a reply and catches what handleError
 * emits through handle. The text cases compare each call's output with a fixed string or number.
 */
package com.cyrabex.base.lib;

import com.cyrabex.base.lib.exception.NearLoginException;
import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.exception.NearResponseException;
import com.cyrabex.base.lib.network.handler.NetMsgHandler;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.base.lib.utils.MathUtil;

import org.junit.Test;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseContainer;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * How a server answer becomes an error for the screens, and the money and date texts they show.
 */
public class ResponseAndFormatRulesTest {

    /**
     * Feeds one reply through handleError, with null passed to getHandler, and returns the first
     * error the subscriber got, or null when none came.
     */
    private static Throwable handle(String respcd, String respmsg, String resperr) {
        ResponseContainer response = new ResponseContainer();
        response.respcd = respcd;
        response.respmsg = respmsg;
        response.resperr = resperr;
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        NetMsgHandler.getHandler(null).handleError(subscriber, response);
        return subscriber.getOnErrorEvents().isEmpty() ? null : subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void noSessionAndKickedOutAreLoginErrors() {
        for (String respcd : new String[]{"2002", "2100"}) {
            Throwable error = handle(respcd, "", "请重新登录");
            assertTrue(respcd, error instanceof NearLoginException);
            // The cast needs a login error to be a NearNetWorkException, which carries the reply's
            // respcd as its code.
            assertEquals(respcd, ((NearNetWorkException) error).getCode());
            assertEquals("请重新登录", error.getMessage());
        }
    }

    @Test
    public void otherFailuresAreResponseErrorsAndSuccessPasses() {
        // The message comes from respmsg here because resperr is empty; in the login case respmsg
        // was empty and it came from resperr.
        Throwable error = handle("1143", "order unpaid", "");
        assertTrue(error instanceof NearResponseException);
        assertFalse(error instanceof NearLoginException);
        assertEquals("order unpaid", error.getMessage());
        // A "0000" reply emits no error.
        assertEquals(null, handle("0000", "", ""));
    }

    @Test
    public void moneyTexts() {
        // divide keeps its scale of 2 ("12.50"), while multiply and subtract drop trailing zeros:
        // 12.5 × 100 gives "1250" and 10.00 − 2.50 gives "7.5".
        assertEquals("12.50", MathUtil.divide("1250", "100", 2));
        assertEquals("1250", MathUtil.multiply("12.5", "100"));
        assertEquals("7.5", MathUtil.subtract("10.00", "2.50"));
        assertEquals("12.50", FormatUtil.formatMoneyWithDotNumber("12.5"));
        assertEquals("8.5", FormatUtil.subZeroAndDot("8.50"));
        assertEquals("6222 0202 0011 2233", FormatUtil.formatBankCard("6222020200112233"));
    }

    @Test
    public void dateTexts() {
        assertEquals("2017.03.15", DateUtil.transferFormat("2017-03-15 10:00:00", "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
        // A month offset of -1 steps back from March 15 to February 15 and keeps the time.
        assertEquals("2017-02-15 10:00:00", DateUtil.getNextMonthOfDay("2017-03-15 10:00:00", "yyyy-MM-dd HH:mm:ss", -1));
        assertEquals(1, DateUtil.compareTime("2017-03-15 10:00:01", "2017-03-15 10:00:00", "yyyy-MM-dd HH:mm:ss"));
        // 2016 is a leap year, so February has 29 days.
        assertEquals(29, DateUtil.calculateDays(2016, 2));
        // From March 1 to March 4 is 4 − 1 = 3 days.
        assertEquals(3, DateUtil.getDaysOfDates("2017-03-01", "2017-03-04", "yyyy-MM-dd"));
        assertEquals("2017-03-05", DateUtil.getNextDayString("2017-03-04", 1, "yyyy-MM-dd"));
    }
}
