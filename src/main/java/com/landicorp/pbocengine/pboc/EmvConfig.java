/*
 * Builds one shared pair of EMV terminal settings, the fixed terminal data and the terminal
 * capability configuration, the first time init is called. The two getters then return those same
 * objects. Until init has run, both getters return null, so init must be called first. Later calls
 * to init do nothing, because the isInited check wraps the whole body.
 */
package com.landicorp.pbocengine.pboc;

import com.landicorp.android.eptapi.emv.data.TerminalConfiguration;
import com.landicorp.android.eptapi.emv.data.TerminalFixData;
import com.landicorp.android.eptapi.utils.BytesUtil;

import java.io.UnsupportedEncodingException;

public class EmvConfig {
    private static TerminalFixData fixData;
    private static TerminalConfiguration termConfig;
    /**
     * Set only after both objects are fully built, so a repeat call keeps the existing objects
     * instead of replacing them.
     */
    private static boolean isInited;
    public static void init() {
        if (!isInited) {
            fixData = new TerminalFixData();
            fixData.setAquirerID(BytesUtil.hexString2Bytes("012345678900"));
            fixData.setCountryCode(BytesUtil.hexString2Bytes("0156"));
            fixData.setTransactionCurrency(BytesUtil.hexString2Bytes("0156"));
            fixData.setMerchantCategoryCode(BytesUtil.hexString2Bytes("5311"));
            fixData.setReferenceCurrency(BytesUtil.hexString2Bytes("0156"));
            fixData.setReferenceCurrencyExp((byte) 2);

            termConfig = new TerminalConfiguration();
            termConfig.setTmType((byte) 0x22);
            termConfig.setTmCap(BytesUtil.hexString2Bytes("E0F0C8"));
            // Five raw capability bytes; written in hex, the decimal casts are 0x6F and 0xF0.
            termConfig.setTmCapAd(new byte[]{(byte) 111, 0x00, (byte) 240, (byte) 240, 0x01});
            termConfig.setSupPSESelect((byte) 1);
            termConfig.setSupAppConfirm((byte) 1);
            termConfig.setSupAppDispOrder((byte) 1);
            termConfig.setSupMulLang((byte) 0);
            termConfig.setSupIssCertCheck((byte) 1);
            termConfig.setSupDDOLFlag((byte) 1);
            termConfig.setSupBypassPIN((byte) 1);
            termConfig.setSupFlrLmtCheck((byte) 1);
            termConfig.setSupRndOnlineSlt((byte) 1);
            termConfig.setSupVeloCheck((byte) 1);
            termConfig.setSupTransLog((byte) 1);
            termConfig.setTmRmCheckFlag((byte) 1);
            termConfig.setSupTmActionCode((byte) 1);
            termConfig.setSupForceOnline((byte) 1);
            termConfig.setSupForceAccept((byte) 1);
            termConfig.setSupAdvice((byte) 1);
            termConfig.setSupIssCertCheck((byte) 1);
            termConfig.setSupCardVoiceRef((byte) 1);
            termConfig.setSupBatchCollect((byte) 1);
            termConfig.setSupOnlineCollect((byte) 0);
            termConfig.setSupTDOLFlag((byte) 1);
            try {
                // The entry mode is stored as the GBK bytes of the digit string, which is three
                // single-byte characters for "025", not as a packed numeric value.
                termConfig.setPOSEntryMode("025".getBytes("GBK"));
            } catch (UnsupportedEncodingException ignored) {
            }

            isInited = true;
        }
    }

    public static TerminalFixData getTerminalFixData() {
        // Null before init; the shared instance itself is returned, so any change a caller makes
        // is seen by every later caller.
        return fixData;
    }

    public static TerminalConfiguration getTerminalConfig() {
        return termConfig;
    }
}
