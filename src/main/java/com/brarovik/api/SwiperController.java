/*
 * Runs a card-payment terminal session. It opens the magnetic-stripe, contact and contactless
 * readers, reacts to whichever reports a card first, feeds the transaction into the EMV kernel,
 * and passes results to a swipe listener or a PIN dialog listener. Reader callbacks
 * (msrReadCompleted, cardEventOccured, getPinCompleted) arrive apart from the calls that start
 * work (startSwipeCard, showPinDialog), and they share static state: the busy flag, msrFound,
 * tradeInfo and the two listeners. getInstance creates the shared services, and initService then
 * opens preferences, the AID/CAPK database and the kernel. Key, MAC and encryption calls go
 * straight to PinPadService, while writeICKey and writeICParam turn hex tag/length/value data into
 * stored and kernel-loaded parameters.
 */
package com.brarovik.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.unionpay.cloudpos.POSTerminal;
import com.unionpay.cloudpos.hsm.HSMDevice;
import com.brarovik.trade.TradeInfo2;
import com.brarovik.config.AppConfig;
import com.brarovik.db.AidDao;
import com.brarovik.db.AidInfo;
import com.brarovik.db.CapkDao;
import com.brarovik.db.CapkInfo;
import com.brarovik.db.DatabaseOpenHelper;
import com.brarovik.jni.EMVKernelInterface;
import com.brarovik.service.DeviceService;
import com.brarovik.service.EMVCardService;
import com.brarovik.service.EmvKernelService;
import com.brarovik.service.MSRService;
import com.brarovik.service.PinPadService;
import com.brarovik.utils.AppUtil;
import com.brarovik.utils.ByteUtil;
import com.brarovik.utils.NumberUtil;
import com.brarovik.utils.StringUtil;
import com.brarovik.utils.UtilityTLV;

import unnamed.PinThread;

public class SwiperController extends DeviceService {
    private final String tag = this.getClass().getSimpleName();
    private final int defaultCode = -999;
    /**
     * The reader services and tradeInfo are static and are created only inside getInstance, so
     * getInstance must run before closeAllCards, startSwipeCard or any reader callback touches
     * them.
     */
    private static MSRService msrService;
    public AidDao aidService;
    public CapkDao capkService;
    public static EMVCardService emvService;
    public static AppConfig appConfig;
    public static SharedPreferences appPref;
    public static TradeInfo2 tradeInfo;
    public static final int ID_TIMEOUT = 0;
    public static final int ID_USER_CANCEL = 1;
    public static OnSwipeCardListener swipeCardListener = null;
    public static OnPinDialogListener pinDialogListener = null;
    /**
     * Set by startSwipeCard and showPinDialog. Cleared by msrReadCompleted, the contact and
     * contactless paths of cardEventOccured, both error methods and stopIfIsSwiping, so one of
     * those must run before another swipe or PIN request is accepted.
     */
    public static boolean busy = false;
    public static EnumCommand currCommand;
    private static int pinType = 0;

    public static int getPinType() {
        return pinType;
    }
    public static String getPinCardNo() {
        return pinCardNo;
    }

    public static int getPinFormat() {
        return pinFormat;
    }

    public static boolean isPinBypass() {
        return pinBypass;
    }

    public static String getTag(SwiperController controller) {
        return controller.tag;
    }

    public String TRANS_KEY = "";

    /**
     * Parameters of the current PIN request, written by showPinDialog just before the PinThread
     * starts and exposed through the static getters above.
     */
    private static String pinCardNo = "";
    private static int pinFormat = 0;
    private static boolean pinBypass = false;
    protected Context context = null;
    /**
     * Reset by startSwipeCard and set by msrReadCompleted. A true value stops cardEventOccured
     * from starting a contactless transaction or raising an IC error, so a magnetic read takes
     * priority over a chip event that arrives later.
     */
    private boolean msrFound = false;
    public DatabaseOpenHelper dbOpenHelper = null;
    public SQLiteDatabase db = null;
    /**
     * Reset to 60 by showPinDialog for each PIN request.
     */
    public int pinTimeout = 60;
    public int pinMin = 0, pinMax = 6;

    /**
     * Closes the magnetic reader and both chip interfaces. Used once a card has been read or a
     * reader has failed, so the other readers stop reporting events.
     */
    public static void closeAllCards(){
        msrService.close();
        emvService.closeContactCard();
        emvService.closeContactlessCard();
    }

    /**
     * Registers this object in the inherited swiperController field. It does not create the static
     * services, which getInstance creates.
     */
    public SwiperController() {
        swiperController = this;
    }

    /**
     * Lazily creates the single instance, and on that first call only, a fresh trade record and
     * the reader services. Later calls return the same object and keep the existing state.
     */
    public static SwiperController getInstance() {
        if (instance == null) {
            instance = new SwiperController();
            tradeInfo = new TradeInfo2();
            msrService = new MSRService();
            emvService = new EMVCardService();
        }
        return instance;
    }

    /**
     * Static relays that do nothing when no swipe listener is registered.
     */
    public static void onSwipCardComplete(int eventType, CardInfo card){
        if (swipeCardListener != null)
            swipeCardListener.onResult(eventType, card);
    }

    public static void onSwipCardCheckOnlineResultComplete(int result) {
        if (swipeCardListener != null)
            swipeCardListener.onCheckOnlineResult(result);
    }

    /**
     * Callback for the magnetic reader. It marks the card as found and clears busy before closing
     * every reader, so a chip event that arrives afterwards is ignored by cardEventOccured.
     */
    public void msrReadCompleted(int eventType) {
        Log.d(tag, "msrReadCompleted, service Code ="+tradeInfo.getServiceCode());
        msrFound = true;
        busy = false;
        closeAllCards();
        // Event 0 builds the CardInfo from tradeInfo here, before initTrans at the end resets that
        // record.
        switch (eventType) {
            case 0:
                Log.d(tag, "OpenReader Success, card is MSR Card");
                CardInfo card = new CardInfo();
                card.setExpireDate(tradeInfo.getExpireDate());
                card.setCardNum(tradeInfo.getCardNum());
                card.setCardDate2(tradeInfo.getTrack2Data());
                card.setCardDate3(tradeInfo.getTrack3Data());
                if (swipeCardListener != null)
                    swipeCardListener.onResult(0, card);
                break;
            default:
                Log.d(tag, "OpenReader error, result = "+eventType);
                // An event of -1 ends the read without notifying the listener. Any other nonzero
                // event reports MSRError through error, which also clears busy.
                if (eventType != -1)
                    error(EnumTransErrCode.MSRError.getCode());
                break;
        }
        initTrans();
    }

    /**
     * Parses one CA public key record: the first byte is skipped and the rest is searched by tag.
     * Binary values are stored as hex text, the expiry as raw characters, and the index and the
     * two algorithm bytes as the first byte of their values.
     */
    private void loadCapkParams(byte[] data) {
        CapkInfo capkInfo = new CapkInfo();
        byte[] tlv = new byte[data.length-1];
        System.arraycopy(data, 1, tlv, 0, tlv.length);
        capkInfo.setModulus(ByteUtil.arrayToHexStr(UtilityTLV.getTlvData(tlv, new byte[]{(byte) 0xdf, 0x02})));
        capkInfo.setRid(ByteUtil.arrayToHexStr(UtilityTLV.getTlvData(tlv, new byte[]{(byte)0x9f, 0x06})));
        capkInfo.setIndex(UtilityTLV.getTlvData(tlv, new byte[]{(byte)0x9f, 0x22})[0]);
        byte[] newByte = UtilityTLV.getTlvData(
                tlv, new byte[]{(byte) 0xdf, 0x05});
        capkInfo.setExpiryDate(new String(newByte));
        capkInfo.setHashAlgorithm(UtilityTLV.getTlvData(tlv, new byte[]{(byte) 0xdf, 0x06})[0]);
        capkInfo.setPublicKeyAlgorithm(UtilityTLV.getTlvData(tlv, new byte[]{(byte) 0xdf, 0x07})[0]);
        capkInfo.setExponent(ByteUtil.arrayToHexStr(UtilityTLV.getTlvData(
                tlv, new byte[]{(byte) 0xdf, 0x04})));
        capkInfo.setChecksum(ByteUtil.arrayToHexStr(UtilityTLV.getTlvData(
                tlv, new byte[]{(byte) 0xdf, 0x03})));
        // A record without an RID is dropped. Otherwise it is saved to the database first and then
        // added to the running kernel, so it survives restarts and takes effect at once.
        if (!TextUtils.isEmpty(capkInfo.getRid())) {
            capkService.save(capkInfo);
            byte[] capk = capkInfo.toBytes();
            EmvKernelService.emv_capkparam_add(capk, capk.length);
        }
    }

    /**
     * Parses one AID record into AidInfo. The first byte is skipped, then two-byte tags with
     * one-byte lengths are read until the data ends. A truncated header or an overlong length
     * throws IllegalArgumentException, which writeICParam turns into false.
     */
    private void loadAidParams(byte[] data) {
        AidInfo aidInfo = new AidInfo();
        // each entry: two-byte tag, one-byte length, value
        int pos = 1;
        // Example: starting at pos 1, the bytes DF 16 01 50 give tag 0xDF16 and len 1; the value
        // sits at index 4, pos moves to 5, and the byte at index 4 becomes the maximum target
        // percent.
        while (pos < data.length) {
            if (data.length - pos < 3)
                throw new IllegalArgumentException("Truncated AID entry at " + pos);
            int tag = (data[pos++] & 0xff) << 8 | (data[pos++] & 0xff);
            int len = data[pos++] & 0xff;
            int value = pos;
            // Comparing against data.length - value instead of value + len keeps the check free of
            // int overflow.
            if (len > data.length - value)
                throw new IllegalArgumentException("AID entry length out of range at " + value);
            pos += len;
            byte[] newByte;
            // Tags not listed are skipped silently. If a tag appears twice, the later value
            // replaces the earlier one.
            switch (tag) {
                case 0x9f06:
                    aidInfo.setAid(ByteUtil.arrayToHexStr(data, value, len));
                    break;
                case 0x9f08:
                case 0x9f09:
                    aidInfo.setAppVersion(ByteUtil.arrayToHexStr(data, value, len));
                    break;
                case 0x9f1b:
                    aidInfo.setFloorLimit(NumberUtil.byte4ToInt(getBytesByIndexLen(data, value, len)));
                    break;
                case 0x9f7b:
                    newByte = new byte[len];
                    System.arraycopy(data, value, newByte, 0, newByte.length);
                    aidInfo.setEcTransLimit(AppUtil.toAmount(newByte));
                    break;
                case 0xdf01:
                    aidInfo.setAppSelectIndicator(data[value]);
                    break;
                case 0xdf11:
                    aidInfo.setTacDefault(ByteUtil.arrayToHexStr(data, value, len));
                    break;
                case 0xdf12:
                    aidInfo.setTacOnline(ByteUtil.arrayToHexStr(data, value, len));
                    break;
                case 0xdf13:
                    aidInfo.setTacDenial(ByteUtil.arrayToHexStr(data, value, len));
                    break;
                case 0xdf14:
                    aidInfo.setDefaultDdol(ByteUtil.arrayToHexStr(data, value, len));
                    break;
                case 0xdf15:
                    aidInfo.setThreshold(NumberUtil.byte4ToInt(getBytesByIndexLen(data, value, len)));
                    break;
                case 0xdf16:
                    aidInfo.setMaxTargetPercent(data[value]);
                    break;
                case 0xdf17:
                    aidInfo.setTargetPercent(data[value]);
                    break;
                case 0xdf18:
                    aidInfo.setOnlinePinSupport(data[value]);
                    break;
                case 0xdf19:
                    newByte = new byte[len];
                    System.arraycopy(data, value, newByte, 0, newByte.length);
                    aidInfo.setClFloorLimit(AppUtil.toAmount(newByte));
                    break;
                case 0xdf20:
                    newByte = new byte[len];
                    System.arraycopy(data, value, newByte, 0, newByte.length);
                    aidInfo.setClTransLimit(AppUtil.toAmount(newByte));
                    break;
                case 0xdf21:
                    newByte = new byte[len];
                    System.arraycopy(data, value, newByte, 0, newByte.length);
                    aidInfo.setClCvmLimit(AppUtil.toAmount(newByte));
                    break;
            }
        }
        // These fields get fixed values whatever the record contains, because no parsed tag sets
        // them.
        aidInfo.setCurrencyCode("0156");
        aidInfo.setCurrencyExponent((byte) 2);
        aidInfo.setDefaultTdol("");
        aidInfo.setMerchantId("");
        aidInfo.setMerchantName("");

        // Saved before it is loaded into the kernel, so a reload from the database matches what
        // the kernel was given.
        aidService.save(aidInfo);

        byte[] aid = aidInfo.toBytes();
        EmvKernelService.emv_aidparam_add(aid, aid.length);
    }

    /**
     * Copies len bytes starting at index. Writing the bound as len > data.length - index avoids
     * the overflow that index + len could cause. A zero len returns an empty array.
     */
    private byte[] getBytesByIndexLen(byte[] data, int index, int len) {
        if (index < 0 || len < 0 || len > data.length - index)
            throw new IllegalArgumentException("Value out of range at " + index);
        byte[] newByte = new byte[len];
        System.arraycopy(data, index, newByte, 0, newByte.length);
        return newByte;
    }

    /**
     * Replaces the swipe listener, treats a null reason as empty, hands the online result to the
     * kernel and resumes its processing, which may lead to further listener callbacks.
     */
    public synchronized void setOnlineResult(OnSwipeCardListener swipeCardListener, byte[] reason) {
        this.swipeCardListener = swipeCardListener;
        if (reason == null)
            reason = new byte[0];
        EmvKernelService.emv_set_online_result(1, new byte[]{0x30, 0x30}, reason, reason.length);
        EmvKernelService.emv_process_next();
    }

    /**
     * Callback for the chip readers. Result 0 means a card was detected, and get_card_type decides
     * the path: 1 is a contact card and 2 a contactless card, as the log lines state.
     */
    public void cardEventOccured(int result) {
        Log.i(tag, "cardEventOccured,eventType:" + result);
        Log.i(tag, "get_card_type:"
                + EMVKernelInterface.get_card_type());
        switch (result) {
            case 0:
                // A contact card closes the other two readers and starts the kernel at once. A
                // contactless card leaves the contact reader open and goes ahead only if no
                // magnetic read has completed.
                switch (EMVKernelInterface.get_card_type()) {
                    case 1:
                        msrService.close();
                        emvService.closeContactlessCard();
                        tradeInfo.setPosEntryMode((byte) 5);
                        busy = false;
                        Log.d(tag, "OpenReader Success, card is Contact Card");
                        initEmvParamsAndNext((byte) 1);
                        break;
                    case 2:
                        Log.d(tag, "Contactless card find, wait msr");
                        if(!msrFound){
                            Log.d(tag, "Contactless card find, no msr");
                            msrService.close();
                            tradeInfo.setPosEntryMode((byte) 7);
                            busy = false;
                            Log.d(tag, "OpenReader Success, card is Contactless Card");
                            initEmvParamsAndNext((byte) 2);
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Results 1 and 12 are ignored, so the readers stay open and busy stays set.
            case 1:
            case 12:
                break;
            default:
                // Any other result waits 300 ms first. If msrReadCompleted has run in that time,
                // the failure is dropped. Otherwise every reader is closed and ICError is
                // reported.
                AppUtil.trySleep(300);
                if(msrFound) break;
                closeAllCards();
                busy = false;
                error(EnumTransErrCode.ICError.getCode());
                break;
        }
    }

    /**
     * Closes the PIN pad and reports a user cancel (1 equals ID_USER_CANCEL) to the PIN listener,
     * if any. It always returns true.
     */
    public synchronized boolean dismissDialogIfIsShowing() {
        PinPadService.closePinPad();
        if (pinDialogListener != null) {
            pinDialogListener.onCancel(1);
        }
        return true;
    }

    /**
     * Result 8 or 16 delivers event 1 with the PIN block from tradeInfo. Result 0 delivers event 0
     * with no data. Every other result is reported as a user cancel.
     */
    public void getPinCompleted(int result){
        switch (result){
            case 8:
            case 16:
                PinonResult(1, tradeInfo.getPinBlock());
                break;
            case 0:
                PinonResult(0,null);
                break;
            default:
                PinonError();
                break;
        }
    }
    public void PinonResult(int eventType, byte[] response)
    {
        if (pinDialogListener != null)
            pinDialogListener.onResult(eventType, response);
    }
    public void PinonError()
    {
        if (pinDialogListener != null)
            pinDialogListener.onCancel(ID_USER_CANCEL);
    }

    /**
     * Rejects the request with a Busy error while a swipe or PIN entry is running. Otherwise it
     * stores the request in static fields, sets busy and starts a PinThread bound to this
     * controller.
     */
    public synchronized void showPinDialog(int pinType, Context context,String pinCardNo, int pinFormat, boolean pinBypass, OnPinDialogListener pinDialogListener) {

        if(busy){
            error(EnumTransErrCode.Busy.getCode());
        }
        else{
            this.pinType = pinType;
            this.pinCardNo = pinCardNo;
            this.pinBypass = pinBypass;
            this.pinFormat = pinFormat;
            this.pinDialogListener = pinDialogListener;

            this.busy = true;
            currCommand = EnumCommand.GetPin;

            Log.e(tag, "onBackCardNo received");


            PinThread pinThread = new PinThread(this);

            // Set before start so the thread sees the full timeout for each new request.
            pinTimeout = 60;
            Log.e(tag, "Start getPin2");
            pinThread.start();
        }
    }

    /**
     * Ignored without any callback while busy. Otherwise it clears the previous card data and the
     * kernel state before opening all three readers, so whichever reader reports first works on a
     * fresh trade record.
     */
    public synchronized void startSwipeCard(OnSwipeCardListener pinDialogListener)
    {
        if(!busy){
            this.busy = true;
            msrFound = false;
            currCommand = EnumCommand.OpenReader;
            tradeInfo.reset();
            EMVKernelInterface.emv_trans_initialize();
            tradeInfo.clearCardData();
            msrService.open();
            emvService.openContactCard();
            emvService.openContactlessCard();
            this.swipeCardListener = pinDialogListener;
        }
    }
    /**
     * Clears busy and passes the code with its message from EnumTransErrCode to the swipe
     * listener.
     */
    public void error(int eventType) {
        busy = false;
        if (swipeCardListener != null)
            swipeCardListener.onError(eventType, EnumTransErrCode.getMessage(eventType));
    }

    /**
     * Always clears busy, but only ID_TIMEOUT notifies the listener.
     */
    public void error(int eventType, int errorType){
        busy = false;
        switch (errorType) {
            case ID_TIMEOUT:
                if(swipeCardListener != null){
                    swipeCardListener.onError(eventType, EnumTransErrCode.getMessage(eventType));
                }
                break;
        }
    }

    /**
     * Packs an "A2" field (the log calls it field 59) from the terminal unique code, its
     * HSM-encrypted form, the last six PAN digits and the app version. It returns null when the
     * PAN is empty, no HSM device or unique code is available, or any step throws.
     */
    public synchronized byte[] getA2(String appVersion, String pan) {
        Log.d(tag, "Pack Field 59");
        byte[] buffer = new byte[128];
        int i = 0;
        int cardNoLen = 0;
        byte[] data = null;
        try {
            if (TextUtils.isEmpty(pan)) {
                Log.d(tag, "PAN is empty");
                return null;
            }
            String uniqueCode = POSTerminal.getInstance(context).getTerminalSpec().getUniqueCode();
            Log.d(tag, "uniqueCode is:" + uniqueCode);
            HSMDevice hsmDevice = (HSMDevice) POSTerminal.getInstance(context).getDevice("cloudpos.device.hsm");
            if ((hsmDevice != null) && (!TextUtils.isEmpty(uniqueCode))) {
                hsmDevice.open();
                Log.d(tag, "hsmDevice is OK");
                // A PAN shorter than six characters makes substring throw. The catch below then
                // returns null, because data is assigned only after packing finishes.
                String panSuffix = pan.substring(pan.length() - 6);
                String uniqueCode_con = hsmDevice.getEncryptedUniqueCode(uniqueCode, panSuffix);
                hsmDevice.close();
                Log.d(tag, "encryptedUniqueCode is:" + uniqueCode_con);
                byte[] label03 = {0x30, 0x31, 0x30, 0x30, 0x32, 0x30, 0x34};
                System.arraycopy(label03, 0, buffer, i, label03.length);
                i += label03.length;
                cardNoLen = uniqueCode.length();
                // The unique code length becomes two ASCII digits by adding 0x30. A 16-character
                // code gives '1' and '6'.
                byte[] label07 = {0x30, 0x32, 0x30, (byte) (0x30 + cardNoLen / 10), (byte) (0x30 + cardNoLen % 10)};
                System.arraycopy(label07, 0, buffer, i, label07.length);
                i += label07.length;
                System.arraycopy(uniqueCode.getBytes(), 0, buffer, i, cardNoLen);
                i += cardNoLen;
                Log.d(tag, "uniqueCode is OK");
                byte[] label09 = {0x30, 0x33, 0x30, 0x30, 0x36};
                System.arraycopy(label09, 0, buffer, i, label09.length);
                i += label09.length;
                String panStr = pan.substring(pan.length() - 6 );
                System.arraycopy(panStr.getBytes(), 0, buffer, i, 6);
                i += 6;
                Log.d(tag, "PAN is OK");
                byte[] label11 = {0x30, 0x34, 0x30, 0x30, 0x38};
                System.arraycopy(label11, 0, buffer, i, label11.length);
                i += label11.length;
                // Only the first eight bytes of the encrypted code are used. A shorter result
                // throws and null is returned.
                System.arraycopy(uniqueCode_con.getBytes(), 0, buffer, i, 8);
                i += 8;
                Log.d(tag, "encryptedUniqueCode is OK");
                // The version is brought to eight characters by StringUtil.fillSpace.
                String packedAppVersion = StringUtil.fillSpace(appVersion, 8);
                byte[] label13 = {0x30, 0x35, 0x30, 0x30, 0x38};
                System.arraycopy(label13, 0, buffer, i, label13.length);
                i += label13.length;
                System.arraycopy(packedAppVersion.getBytes(), 0, buffer, i, 8);
                i += 8;
                Log.d(tag, "AppVersion is OK");
                // "A2" followed by a three-digit length and the packed data
                data = new byte[3 + i + 2];
                int j = 0;
                data[j++] = 65;
                data[j++] = 50;
                // The three length digits come from i. With a 16-character unique code, i =
                // 7+5+16+5+6+5+8+5+8 = 65, giving '0','6','5' and a 70-byte result. The fixed
                // parts take 49 of the 128-byte buffer, leaving room for a code of up to 79
                // characters.
                data[j++] = (byte) (0x30 + i / 100);
                data[j++] = (byte) (0x30 + i % 100 / 10);
                data[j++] = (byte) (0x30 + i % 100 % 10);
                System.arraycopy(buffer, 0, data, j, i);
            } else {
                Log.d(tag, "hsmDevice is empty");
                return null;
            }
        } catch (Exception e) {
            Log.d(tag, "PACK59  is exption:" + e.getMessage());
        } catch (NoSuchMethodError e) {
            Log.d(tag, "PACK59  is NoSuchMethodError:" + e.getMessage());
        } catch (AbstractMethodError e) {
            Log.d(tag, "PACK59  is AbstractMethodError:" + e.getMessage());
        } catch (NoClassDefFoundError e) {
            Log.d(tag, "PACK59  is AbstractMethodError:" + e.getMessage());
        } catch (Throwable e) {
        }
        // Still null when an exception or error was caught before packing finished.
        return data;
    }


    /**
     * Decodes the hex text and loads one CAPK record. Any exception or error during parsing or
     * saving gives false.
     */
    public synchronized boolean writeICKey(int num, String dataIn) {
        Log.i(tag, "writeICKey bit62:" + dataIn);
        byte[] data = StringUtil.hexString2bytes(dataIn);
        boolean flag = false;
        try {
            loadCapkParams(data);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return flag;
    }

    /**
     * Same as writeICKey, but for one AID record through loadAidParams.
     */
    public synchronized boolean writeICParam(int num, String dataIn) {
        Log.i(tag, "writeICParam bit62:" + dataIn);
        byte[] data = StringUtil.hexString2bytes(dataIn);
        boolean flag = false;

        try {

            loadAidParams(data);

            flag = true;

        } catch (Exception e) {

            e.printStackTrace();

        } catch (Throwable e) {
        }
        return flag;
    }

    /**
     * This and the three methods below pass the call to PinPadService unchanged. Being
     * synchronized, they do not interleave with other synchronized controller calls.
     */
    public synchronized boolean writeTMk(int mKeyID, byte[] key,
                                         boolean isEncrypt) {
        boolean flag = PinPadService.loadMasterKey(mKeyID, key, isEncrypt);
        return flag;

    }

    public synchronized boolean writeWorkKey(int wKeyID, byte[] key,
                                             boolean isEncrypt) {

        return PinPadService.loadWorkingKey(wKeyID, key, isEncrypt);

    }

    public synchronized byte[] calMac(int wKeyID, byte[] sourcedata,
                                      boolean isEncrypt) {

        return PinPadService.calculateMac(wKeyID, sourcedata, isEncrypt);

    }

    public synchronized byte[] encryptOrdecryptDataByMacKey(int wKeyID, int mode,
                                                            byte[] sourcedata) {

        return PinPadService.encryptWithMacKey(wKeyID, mode, sourcedata);

    }

    /**
     * Cancels a pending swipe or PIN entry. It resets the trade and kernel, closes all readers
     * (the chip readers synchronously) and the PIN pad, and notifies the swipe listener of a user
     * cancel.
     */
    public synchronized boolean stopIfIsSwiping() {
        Log.e(tag, "cancelWaitForCard");

        initTrans();

        EmvKernelService.emv_trans_initialize();
        msrService.close();
        Log.i(tag, "start closeContactCardSync");
        emvService.closeContactCardSync();
        Log.i(tag, "end closeContactCardSync, start closeContactlessCardSync");
        emvService.closeContactlessCardSync();
        Log.i(tag, "end closeContactlessCardSync");

        PinPadService.closePinPad();

        Log.i(tag, "end closePinpad");
        if (swipeCardListener != null)
            swipeCardListener.onCancel(SwiperController.ID_USER_CANCEL);
        // wait until the MSR reader reports it is closed
        do {
            AppUtil.trySleep(200);
        } while(msrService.state != 0);
        // The poll above holds this object's monitor, so other synchronized calls wait until the
        // magnetic reader reports state 0, and only then is busy cleared.
        busy = false;
        return true;
    }

    public synchronized String getSn() {
        return Build.SERIAL;
    }


    /**
     * Starts the kernel right away, as the contact and contactless card paths need.
     */
    public void initEmvParamsAndNext(byte kernelType)
    {
        initEmvParamsAndNext(kernelType, true);
    }
    /**
     * Prepares a new kernel transaction from tradeInfo: kernel type, forced online processing,
     * amount, date, time and transaction type. With doEmvProcessNext false, the kernel is set up
     * but not advanced.
     */
    public void initEmvParamsAndNext(byte kernelType, boolean doEmvProcessNext){
        EmvKernelService.emv_trans_initialize();
        EmvKernelService.emv_set_kernel_type(kernelType);
        EmvKernelService.emv_set_force_online(1);
        EmvKernelService.setTransAmount(tradeInfo.getTransAmount());
        byte []strbyte;
        // Tag 9A takes the last two digits of the year and the month-day digits, packed as hex
        // into three bytes (YYMMDD).
        strbyte = StringUtil.hexString2bytes(tradeInfo.getTransYear().substring(2, 4) + tradeInfo.getTransMonthDay());
        EmvKernelService.emv_set_tag_data(0x9a, strbyte, 3);
        // Tag 9F21 takes the transaction time as three packed bytes, so getTransTime is expected
        // to give six hex digits.
        strbyte = StringUtil.hexString2bytes(tradeInfo.getTransTime());
        EmvKernelService.emv_set_tag_data(0x9f21, strbyte, 3);
        EmvKernelService.emv_set_trans_type(tradeInfo.getTransType());
        if(doEmvProcessNext)
            EmvKernelService.emv_process_next();
    }


    /**
     * Opens the stores and the kernel in order: preferences, then database and DAOs, then default
     * CAPK and AID data, then kernel initialisation. Any exception returns false.
     */
    public synchronized boolean initService(Context context, String cfgFileName) {
        boolean flag = false;
        if (context != null){
            try {
                this.context = context;
                // Mode 0 is Context.MODE_PRIVATE. AppConfig reads its settings from this store.
                appPref = this.context.getSharedPreferences("appConfig", 0);
                appConfig = new AppConfig(appPref);
                dbOpenHelper = new DatabaseOpenHelper(context);
                db = dbOpenHelper.getWritableDatabase();
                aidService = new AidDao(db);
                capkService = new CapkDao(db);
                // Defaults are loaded only into empty tables, so keys and AIDs written through
                // writeICKey or writeICParam are kept on later starts.
                if (0L == capkService.count())
                    capkService.loadDefaults();
                if (0L == aidService.count())
                    aidService.loadDefaults();
                EmvKernelService.initKernel(cfgFileName);
            } catch (Exception e) {
                e.printStackTrace();
                return flag;
            }
        }
        return true;
    }

    /**
     * Clears the trade record and the kernel state. It runs after a magnetic read and when swiping
     * is stopped.
     */
    public void initTrans() {
        tradeInfo.reset();
        EmvKernelService.emv_trans_initialize();
    }
}
