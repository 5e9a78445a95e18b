/*
 * Bridges stored configuration and the native EMV kernel. It loads the kernel library, then feeds
 * the kernel CAPKs, AIDs and a packed terminal-parameter record, and passes it the transaction
 * amount. Afterwards it copies the tag values the kernel holds into the shared
 * SwiperController.tradeInfo. initKernel has to succeed first, because parameters are only pushed
 * after loadEMVKernel reports 0. readAppData and readCardInfo only read whatever tags the kernel
 * holds at the time of the call and write them into trade fields. Every method is static and works
 * on SwiperController's static state rather than on instance fields.
 */
package com.brarovik.service;

import android.text.TextUtils;
import android.util.Log;

import com.brarovik.api.SwiperController;
import com.brarovik.db.AidInfo;
import com.brarovik.db.CapkInfo;
import com.brarovik.jni.EMVKernelInterface;
import com.brarovik.utils.AppUtil;
import com.brarovik.utils.ByteUtil;
import com.brarovik.utils.StringUtil;

import java.io.UnsupportedEncodingException;

/**
 * Inherits the native emv_* and loadEMVKernel calls from EMVKernelInterface, so the methods below
 * call them unqualified.
 */
public class EmvKernelService extends EMVKernelInterface{
    private static final String logTag = EmvKernelService.class.getSimpleName();
    /**
     * Passed as the tag list to emv_get_tag_list_data; which tags come back for an empty list is
     * decided by the native kernel.
     */
    private static final int []emptyTagList = new int[] {} ;

    /**
     * Packs the terminal configuration into one fixed-offset record for emv_terminal_param_set.
     * Traced offsets: country code 0-1, terminal ID 2-9, IFD serial 10-17, currency code 18-19,
     * capabilities 20-22, terminal type 23, currency exponent 24, additional capabilities 25-29,
     * merchant name length 30, name 31-50, transaction category 51.
     */
    public static void setTerminalParams() {
        // Only offsets 0 to 51 are written below; bytes 52 to 76 keep their zero from allocation.
        byte array[] = new byte[77];
        int i = 0;
        System.arraycopy(StringUtil.hexString2bytes(SwiperController.appConfig.getCountryCode()), 0, array, i, 2);
        i += 2;
        // A terminal ID of any length other than 8 is skipped, leaving its slot zero, but the
        // offset still advances past the 8-byte slot.
        if (SwiperController.appConfig.getTerminalId().length() == 8) {
            System.arraycopy(SwiperController.appConfig.getTerminalId().getBytes(), 0, array, i, 8);
        }
        i += 8;
        // The serial is copied at its own length, then the offset moves by 8 whatever that length
        // was.
        System.arraycopy(SwiperController.appConfig.getIfdSerialNum().getBytes(), 0, array, i, SwiperController.appConfig.getIfdSerialNum().length());
        i += 8;

        System.arraycopy(StringUtil.hexString2bytes(SwiperController.appConfig.getCurrencyCode()), 0, array, i, 2);
        i += 2;
        System.arraycopy(StringUtil.hexString2bytes(SwiperController.appConfig.getTerminalCapabilities()), 0, array, i, 3);
        i += 3;
        array[i++] = SwiperController.appConfig.getTerminalType();
        array[i++] = SwiperController.appConfig.getCurrencyExponent();
        System.arraycopy(StringUtil.hexString2bytes(SwiperController.appConfig.getAdditionalCapabilities()), 0, array, i, 5);
        i += 5;
        // The length byte is capped at 20 to match the fixed name field; for example, a
        // 25-character name stores 20 here and copies 20 bytes into offsets 31 to 50.
        array[i] = (byte) StringUtil.length(SwiperController.appConfig.getMerchantName());
        if (array[i] > 0) {
            if (array[i] > 20)
                array[i] = 20;
            try {
                System.arraycopy(SwiperController.appConfig.getMerchantName().getBytes(""), 0, array, i + 1, array[i]);
            } catch (UnsupportedEncodingException e) {
            }
        }

        // length byte followed by a fixed 20-byte field
        i += 1 + 20;
        // The transaction category lands at offset 51, right after the 21-byte name block.
        array[i++] = SwiperController.appConfig.getTransCategory();
        emv_terminal_param_set(array);

    }
    /**
     * Sends the amount as decimal ASCII digits followed by one zero byte. For example, 1250
     * becomes the five bytes '1','2','5','0',0, and that last byte is zero only because buff is
     * one element longer than the digits.
     */
    public static void setTransAmount(int amount)
    {
        byte amountBuff[] = Integer.toString(amount).getBytes();
        byte buff[] = new byte[amountBuff.length + 1];
        System.arraycopy(amountBuff, 0, buff, 0, amountBuff.length);
        emv_set_trans_amount(buff);
    }
    /**
     * Loads the kernel library and, only if that succeeds, initializes it and pushes CAPKs, AIDs
     * and terminal parameters, in that order.
     */
    public static void initKernel(String EMVLibDir)
    {
        String tmpEmvLibDir = EMVLibDir;
        // A null directory falls back to the built-in library path.
        if (tmpEmvLibDir == null)
            tmpEmvLibDir = "system/lib/libEMVKernal.so";
        Log.i(logTag, "tmpEmvLibDir:" + tmpEmvLibDir);
        // Any non-zero result from loadEMVKernel skips initialization and all parameter loading,
        // and the method returns without reporting it.
        if (0 == loadEMVKernel(tmpEmvLibDir.getBytes(), tmpEmvLibDir.getBytes().length)) {
            emv_kernel_initialize();
            // CAPKs and AIDs are loaded only when the stored count is positive. The boolean
            // results of loadCapks and loadAids are not checked here.
            if (swiperController.capkService.count() > 0)
                loadCapks();
            if (swiperController.aidService.count() > 0)
                loadAids();
            setTerminalParams();
        }
    }
    /**
     * Copies balance, card number, expiry, track 2, sequence number, AID and ICC data from kernel
     * tags into tradeInfo. It overwrites each field whenever its tag is present.
     */
    public static void readAppData()
    {
        Log.d(logTag, "getEMVAppData");
        // With kernel type 2 the balance comes from tag 9F5D. Otherwise it comes from 9F79, and
        // only if that tag is present.
        if (SwiperController.tradeInfo.getKernelType() == 2 && emv_is_tag_present(0x9f5d) >= 0) {
            byte[] valueBuff = new byte[6];

            emv_get_tag_data(0x9f5d, valueBuff, valueBuff.length);
            // The 6 bytes are fetched into a fresh 6-byte buffer so that bcdToInt decodes exactly
            // that many BCD bytes.
            SwiperController.tradeInfo.setBalance(ByteUtil.bcdToInt(valueBuff));
        } else if (emv_is_tag_present(0x9f79) >= 0) {
            byte[] valueBuff = new byte[6];

            emv_get_tag_data(0x9f79, valueBuff, valueBuff.length);
            SwiperController.tradeInfo.setBalance(ByteUtil.bcdToInt(valueBuff));
        }

        // get card number
        byte[] buff = new byte[100];

        // The card number is read without a presence check; a non-positive length leaves it unset.
        // The BCD digits become ASCII and trailing F padding is removed, so bytes 12 34 5F give
        // "12345F" and then "12345".
        int len = emv_get_tag_data(0x005a, buff, buff.length);
        if (len > 0) {
            String str = StringUtil.toString(AppUtil.removeTailF(ByteUtil.bcdToAscii(buff, 0, len)));
            SwiperController.tradeInfo.setCardNum(str);
        }
    //get the expiration date
        if (emv_is_tag_present(0x5f24) >= 0) {
            len = emv_get_tag_data(0x5f24, buff, buff.length);
            // Takes the first 3 bytes as hex and keeps the first 4 characters, so bytes 25 12 31
            // give "251231" and then "2512".
            SwiperController.tradeInfo.setExpireDate(StringUtil.toHexString(buff, 0, 3, false).substring(0, 4));
        }
        if (emv_is_tag_present(0x0057) >= 0) {
            len = emv_get_tag_data(0x0057, buff, buff.length);
            SwiperController.tradeInfo.setTrack2Data(StringUtil.toString(AppUtil.removeTailF(ByteUtil.bcdToAscii(buff, 0, len))));
            // Card number and expiry are derived from track 2 only when tag 5A gave no card
            // number.
            if (TextUtils.isEmpty(SwiperController.tradeInfo.getCardNum())) {
                SwiperController.tradeInfo.setCardNum(AppUtil.getCardNoFromTrack2(SwiperController.tradeInfo.getTrack2Data()));
                SwiperController.tradeInfo.setExpireDate(AppUtil.getExpirationFromTrack2(SwiperController.tradeInfo.getTrack2Data()));
            }
        }
        if (emv_is_tag_present(0x5f34) >= 0) {
            len = emv_get_tag_data(0x5f34, buff, buff.length);
            // Only the first byte of the tag value is kept as the sequence number.
            SwiperController.tradeInfo.setCardSeqNum(buff[0]);
        }
        if (emv_is_tag_present(0x9f06) >= 0) {
            len = emv_get_tag_data(0x9f06, buff, buff.length);
            SwiperController.tradeInfo.setAid(StringUtil.toHexString(buff, 0, len, false));
            if (!"".equals(SwiperController.tradeInfo.getAid().substring(0, 10))) {
                SwiperController.tradeInfo.setCardOrg("");
            }
        }
        int []tagList = emptyTagList;
        byte []tagData = new byte[512];
        // At most 512 bytes are requested; ICC data is stored only when the kernel returns a
        // positive length.
        len = emv_get_tag_list_data(tagList, tagList.length, tagData, tagData.length);
        if (len > 0) {
            SwiperController.tradeInfo.setIccData(tagData, 0, len);
        }
    }

    /**
     * Fills tradeInfo from kernel tags. Application label, track 2, card sequence number (a
     * negative value counts as unset), AID and preferred name are written only when still empty,
     * so values set by readAppData survive. The remaining fields are overwritten whenever their
     * tag is present. The one 100-byte buff is reused for every tag, so each conversion uses the
     * length returned by that call.
     */
    public static void readCardInfo()
    {
        byte[] buff = new byte[100];
        byte[] tagData = new byte[512];
        int len = 0;

        Log.d(logTag, "getEMVCardInfo");
        if (TextUtils.isEmpty(SwiperController.tradeInfo.getAppLabel()) && emv_is_tag_present(0x50) >= 0) {
            len = emv_get_tag_data(0x50, buff, buff.length);
            // The label is trimmed to the returned length so the unused tail of the 100-byte
            // buffer is not converted.
            if (len > 0) {
                byte[] buff2 = new byte[len];
                System.arraycopy(buff, 0, buff2, 0, buff2.length);
                SwiperController.tradeInfo.setAppLabel(StringUtil.toString(buff2));
            }
        }

        if (TextUtils.isEmpty(SwiperController.tradeInfo.getTrack2Data()) && emv_is_tag_present(0x0057) >= 0) {
            len = emv_get_tag_data(0x0057, buff, buff.length);
            SwiperController.tradeInfo.setTrack2Data(StringUtil.toString(AppUtil.removeTailF(ByteUtil.bcdToAscii(buff, 0, len))));
            if (TextUtils.isEmpty(SwiperController.tradeInfo.getCardNum())) {
                SwiperController.tradeInfo.setCardNum(AppUtil.getCardNoFromTrack2(SwiperController.tradeInfo.getTrack2Data()));
                SwiperController.tradeInfo.setExpireDate(AppUtil.getExpirationFromTrack2(SwiperController.tradeInfo.getTrack2Data()));
            }
        }
        if (SwiperController.tradeInfo.getCardSeqNum() < 0 && emv_is_tag_present(0x5f34) >= 0) {
            len = emv_get_tag_data(0x5f34, buff, buff.length);
            SwiperController.tradeInfo.setCardSeqNum(buff[0]);
        }
        if (TextUtils.isEmpty(SwiperController.tradeInfo.getCardOrg()) && emv_is_tag_present(0x5f34) >= 0) {
            len = emv_get_tag_data(0x5f34, buff, buff.length);
            SwiperController.tradeInfo.setCardSeqNum(buff[0]);
        }
        if (emv_is_tag_present(0x0082) >= 0) {
            len = emv_get_tag_data(0x0082, buff, buff.length);
            SwiperController.tradeInfo.setAip(StringUtil.toHexString(buff, 0, len, false));
        }
        if (emv_is_tag_present(0x0091) >= 0) {
            emv_get_tag_data(0x0091, buff, buff.length);
            SwiperController.tradeInfo.setIssuerAuthData(StringUtil.toHexString(buff, 0, 8, false));
        }
        if (emv_is_tag_present(0x0095) >= 0) {
            len = emv_get_tag_data(0x0095, buff, buff.length);
            SwiperController.tradeInfo.setTvr(StringUtil.toHexString(buff, 0, len, false));
        }
        if (emv_is_tag_present(0x009b) >= 0) {
            len = emv_get_tag_data(0x009b, buff, buff.length);
            SwiperController.tradeInfo.setTsi(StringUtil.toHexString(buff, 0, len, false));
        }
        if (TextUtils.isEmpty(SwiperController.tradeInfo.getAid()) && emv_is_tag_present(0x9f06) >= 0) {
            len = emv_get_tag_data(0x9f06, buff, buff.length);
            SwiperController.tradeInfo.setAid(StringUtil.toHexString(buff, 0, len, false));
            if ("".equals(SwiperController.tradeInfo.getAid().substring(0, 10))) {
                SwiperController.tradeInfo.setCardOrg("");
            }
        }
        if (emv_is_tag_present(0x9f10) >= 0) {
            len = emv_get_tag_data(0x9f10, buff, buff.length);
            SwiperController.tradeInfo.setIad(StringUtil.toHexString(buff, 0, len, false));
        }

        if (TextUtils.isEmpty(SwiperController.tradeInfo.getAppPreferredName())) {
            if (emv_is_tag_present(0x9f12) >= 0) {
                len = emv_get_tag_data(0x9f12, buff, buff.length);
                // The returned length sizes the copy, so only this tag's bytes reach the preferred
                // name.
                byte[] temp_tradeInfo = new byte[len];
                System.arraycopy(buff, 0, temp_tradeInfo, 0, temp_tradeInfo.length);
                SwiperController.tradeInfo.setAppPreferredName(temp_tradeInfo);
            }
        }

        if (emv_is_tag_present(0x9f26) >= 0) {
            len = emv_get_tag_data(0x9f26, buff, buff.length);
            // The same tag value is stored as TC when the cryptogram type is 1, and as ARQC for
            // any other type.
            if (SwiperController.tradeInfo.getCryptogramType() == 1) {
                SwiperController.tradeInfo.setTc(StringUtil.toHexString(buff, 0, len, false));
            } else {
                SwiperController.tradeInfo.setArqc(StringUtil.toHexString(buff, 0, len, false));
            }
        }

        if (emv_is_tag_present(0x9f36) >= 0) {
            len = emv_get_tag_data(0x9f36, buff, buff.length);
            SwiperController.tradeInfo.setAtc(StringUtil.toHexString(buff, 0, len, false));
        }
        if (emv_is_tag_present(0x9f37) >= 0) {
            len = emv_get_tag_data(0x9f37, buff, buff.length);
            SwiperController.tradeInfo.setUnpredictableNumber(StringUtil.toHexString(buff, 0, len, false));
        }

        if (emv_is_tag_present(0x9f5d) >= 0) {
            // Balance is taken here only for kernel type 2; unlike readAppData, there is no 9F79
            // fallback.
            if (SwiperController.tradeInfo.getKernelType() == 2) {
                len = emv_get_tag_data(0x9f5d, buff, buff.length);
                byte[] valueBuff = new byte[6];
                // Only the first 6 bytes of the shared buffer are decoded as BCD.
                System.arraycopy(buff, 0, valueBuff, 0, valueBuff.length);
                SwiperController.tradeInfo.setBalance(ByteUtil.bcdToInt(valueBuff));
            }
        }
        if (emv_is_tag_present(0x9f63) >= 0) {
            len = emv_get_tag_data(0x9f63, buff, buff.length);
            SwiperController.tradeInfo.setCardProductId(StringUtil.toHexString(buff, 0, len, false));
        }

        int []tagList = emptyTagList;
        // The shared 512-byte tagData receives the kernel's list output, which is stored only when
        // the length is positive.
        len = emv_get_tag_list_data(tagList, tagList.length, tagData, tagData.length);
        if (len > 0) {
            SwiperController.tradeInfo.setIccData(tagData, 0, len);
        }
        // The script result from tag DF31 is read last, after the ICC data has been stored.
        if (emv_is_tag_present(0xdf31) >= 0) {
            len = emv_get_tag_data(0xdf31, buff, buff.length);
            SwiperController.tradeInfo.setScriptResult(StringUtil.toHexString(buff, 0, len, false));
        }

    }
    /**
     * Pushes every stored AID record to the kernel. It returns false when the store returns null
     * or when any add fails.
     */
    private static boolean loadAids() {
        AidInfo[] aidInfos = swiperController.aidService.loadAll();
        boolean bRet = true;
        if (null == aidInfos)
            return false;

        for (int i = 0; i < aidInfos.length; i++) {
            // Each record serializes itself with toBytes, and that byte array goes to the kernel
            // as-is.
            byte[] buff = aidInfos[i].toBytes();
            int ret = emv_aidparam_add(buff, buff.length);
            // The first negative return stops the loop; records added before it stay in the
            // kernel.
            if (ret < 0) {
                bRet = false;
                break;
            }
        }
        return bRet;
    }
    /**
     * Does the same as loadAids for CAPK records: false on a null store result or on the first
     * failed add, after which earlier keys remain loaded.
     */
    private static boolean loadCapks() {
        CapkInfo[] capkInfos = swiperController.capkService.loadAll();
        boolean bRet = true;
        if (null == capkInfos)
            return false;

        for (int i = 0; i < capkInfos.length; i++) {
            byte[] buff = capkInfos[i].toBytes();
            int ret = emv_capkparam_add(buff, buff.length);
            if (ret < 0) {
                bRet = false;
                break;

            }
        }
        return bRet;
    }
}
