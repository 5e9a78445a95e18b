/*
 * A singleton wrapper around the PBOC engine that reads a bank card and hands the result to a
 * SwipeCardListener. swipeCard starts detection for magnetic, contact and contactless cards. A
 * swipe goes straight to the listener, while power-up or activation starts a PBOC transaction
 * driven by the handler field. The handler answers every engine prompt itself and passes the
 * online-processing data on. Every path funnels card data through setCardInfo, which merges it
 * into one CardInfo that is reset per swipe; the cardActivated flag, set before each PBOC start,
 * decides where the ICC data comes from.
 */
package com.telnora.lib.trade.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.landicorp.pbocengine.PBOCEngine;
import com.landicorp.pbocengine.PBOCFactory;
import com.telnora.lib.trade.bean.CardInfo;
import com.telnora.lib.trade.offline.listener.SwipeCardListener;

import java.util.List;

public class PBOCUtils {
    /**
     * Created lazily by getInstance, which is also the only place that sets the shared engine, so
     * the engine is null until getInstance has run once.
     */
    private static PBOCUtils instance;
    private static PBOCEngine engine;
    private CardInfo cardInfo;
    private SwipeCardListener listener;
    /**
     * Written just before each startPBOC call: false on contact power-up and true on contactless
     * activation. setCardInfo reads it to choose between the engine's tag read and the raw
     * ARQC_TLV string.
     */
    private boolean cardActivated=false;

    /**
     * The first call builds both the instance and the engine; every later call returns the same
     * object without touching the engine again.
     */
    public static PBOCUtils getInstance() {
        if (instance == null) {
            instance = new PBOCUtils();
            initEngine();
        }
        return instance;
    }

    /**
     * 初始化pboc引擎
     */
    private static void initEngine() {
        engine = PBOCFactory.getDefault();
    }

    /**
     * 刷卡
     */
    public void swipeCard(final SwipeCardListener listener) {
        // Clearing cardInfo makes the next setCardInfo start a fresh CardInfo, so fields from a
        // previous card can't leak into this one. The listener is kept in a field because the
        // handler's callbacks, which run later, read it from there.
        cardInfo = null;
        this.listener = listener;
        // toBundle sets all three card-type flags to true whether or not enable() was called.
        Bundle bundle = new CardTypeSupport()
                .enable()
                .toBundle();
        // Only one of these callbacks is expected per detection; each forwards to the stored
        // listener and null-checks it first.
        engine.checkCard(bundle, 62, new PBOCEngine.CheckCardListener() {
            @Override
            public void onTimeout() {
                if (PBOCUtils.this.listener != null) {
                    PBOCUtils.this.listener.onTimeout("onTimeout");
                }
            }

            @Override
            public void onError(int returnCode, String failureReason) {
                if (PBOCUtils.this.listener != null) {
                    PBOCUtils.this.listener.onError(returnCode, failureReason);
                }
            }

            @Override
            public void onCardSwiped(Bundle track) {
                // Merges the swipe data into cardInfo before the listener sees it, so
                // getMagCardInfo receives the filled object.
                setCardInfo(track);
                Log.e("track_new", "onCardSwiped");
                // 磁条卡
                if (PBOCUtils.this.listener != null) {
                    PBOCUtils.this.listener.getMagCardInfo(cardInfo);
                }
            }

            @Override
            public void onCardPowerUp() {
                Log.e("track_new", "onCardPowerUp");
                // Contact path: the authorised amount is fixed at 1 here rather than asked for
                // later, and cardActivated is cleared so ARQC_TLV is stored as-is.
                Bundle bundle = new PBOCBuilder()
                        .authAmount(1)
                        .create();
                // 开启PBOC
                cardActivated=false;
                engine.startPBOC(7, bundle, handler);
            }

            @Override
            public void onCardActivate() {
                Log.e("track_new", "onCardActivate");
                // Contactless path: same fixed amount plus cardType 1; cardActivated is set so
                // setCardInfo rebuilds the ICC data from the engine's tags.
                Bundle bundle = new PBOCBuilder()
                        .authAmount(1)
                        .cardType(1)
                        .create();
                Log.e("track_new", "onCardActivate2");
                cardActivated=true;
                engine.startPBOC(8, bundle, handler);
                Log.e("track_new", "onCardActivate3");
            }
        });
    }

    /**
     * 刷IC卡回调
     */
    final PBOCEngine.PBOCHandler handler = new PBOCEngine.PBOCHandler() {
        @Override
        public void onRequestAmount() {
            Log.e("track_new", "onRequestAmount");
            //这里其实要询问用户输入金额的..我们是在构建PBOC时就设置好的现在
        }

        /**
         * 当支持多应用时, 调用importAppSelect选择应用.
         *
         * @param appNameList
         *            可供选择的应用列表
         */
        @Override
        public void onSelectApplication(List<String> appNameList) {
            Log.e("track_new", "onSelectApplication");
            // Picks application 1 without looking at appNameList.
            engine.importAppSelect(1);
        }

        /**
         * 确认持卡人信息
         *
         * <p/>
         * 通过engine.importCardConfirmResult(result)允许/拒绝交易
         */
        @Override
        public void onConfirmCardInfo(Bundle cardInfo) {
            Log.e("track_new", "onConfirmCardInfo");
            // Merges the card details into cardInfo before accepting, so they are already present
            // when the online-process callback adds more.
            setCardInfo(cardInfo);
            engine.importCardConfirmResult(true);
        }

        /**
         * 确认证件信息
         *
         * <p/>
         * 通过engine.importCertConfirmResult(result)允许/拒绝交易
         */
        @Override
        public void onConfirmCertInfo(String certName, String certValue) {
            Log.e("track_new", "onConfirmCertInfo");
            // Always confirms the certificate with 1, ignoring certName and certValue.
            engine.importCertConfirmResult(1);
        }

        /**
         * 密码录入 通过engine.importPin(type,pin)传参
         *
         * @param isOfflinePin
         *            是否为脱机密码
         * @param leftCount
         *            剩余允许输入次数
         */
        @Override
        public void onRequestInputPIN(boolean isOfflinePin, int leftCount) {
            Log.e("track_new", "onRequestInputPIN");
            // Chooses PIN type 1 for offline and 0 for online, always with a null PIN; leftCount
            // is not used.
            if (isOfflinePin)
                engine.importPin(1, null);
            else
                engine.importPin(0, null);
        }

        /**
         * 请求联机处理
         *
         * @param result
         *            包括持卡人信息、ARQC、磁道等信息
         */
        @Override
        public void onRequestOnlineProcess(Bundle result) {
            Log.e("track_new", "onRequestOnlineProcess");
            T.i("PBOCUtils", "iccdata received");
            // When cardActivated is true, this merge rebuilds the ICC data through buildIccData
            // instead of copying ARQC_TLV.
            setCardInfo(result);
            if (listener != null) {
                listener.geICCardInfo(cardInfo);
            }
        }

        /**
         * 交易结束回调(交易结果为失败)
         *
         * @param result
         *            处理结果
         */
        @Override
        public void onTransactionResult(int result, Bundle data) {
            Log.e("track_new", "onTransactionResult");
            if (listener != null) {
                // Bundle.getString yields null when PBOC_ERROR is absent, so the listener may
                // receive a null reason.
                listener.onError(result, data.getString("PBOC_ERROR"));
            }
        }
    };

    /**
     * Reads the listed tags from the engine in one call, then appends three more tags one at a
     * time. When the engine returns an empty value for one of those three, a fixed TLV hex string
     * is appended instead, so all three always appear, in the order 9F27, 9F03, 9F34.
     */
    private String buildIccData() {
        String[] tagList = { "9F26", "9F10", "9F37", "9F36", "95", "9A", "9C",
                "9F02", "5F2A", "82", "9F1A", "9F33", "9F35", "9F1E", "8A",
                "9F09", "9F41" };
        String mIccData = engine.getAppTLVList(tagList);
        String field_9f27 = get9F27tagData();
        if (!TextUtils.isEmpty(field_9f27)) {
            mIccData = mIccData + field_9f27;
        } else {
            mIccData = mIccData + "9F270180";
        }
        String field_9f03 = get9F03tagData();
        if (!TextUtils.isEmpty(field_9f03)) {
            mIccData = mIccData + field_9f03;
        } else {
            mIccData = mIccData + "9F0306000000000000";
        }
        String field_9f34 = get9F34tagData();
        if (!TextUtils.isEmpty(field_9f34)) {
            mIccData = mIccData + field_9f34;
        } else {
            mIccData = mIccData + "9F3403020000";
        }

        return mIccData;
    }

    /**
     * Each of these three getters asks the engine for a single tag and returns its answer
     * unchanged; buildIccData treats an empty or null answer as missing.
     */
    public String get9F27tagData() {
        String[] taglist = { "9F27" };
        String result_9F27 = engine.getAppTLVList(taglist);
        return result_9F27;
    }

    public String get9F03tagData() {
        String[] taglist = { "9F03" };
        String result_9F03 = engine.getAppTLVList(taglist);
        return result_9F03;
    }

    public String get9F34tagData() {
        String[] taglist = { "9F34" };
        String result_9F34 = engine.getAppTLVList(taglist);
        return result_9F34;
    }

    /**
     * Collects PBOC start parameters into a Bundle. Unset values stay at their defaults: card type
     * and amount 0, every support flag false, and the merchant and terminal strings shown below.
     */
    public static class PBOCBuilder {

        private int cardTypeValue = 0;

        private int authAmountValue = 0;

        private String merchantNameValue = "Fujian LANDI Commercial Equipment Co.,Ltd";

        private String merchantIdValue = "350003000000001";

        private String terminalIdValue = "88888888";

        private boolean supportEC;

        private boolean supportQ;

        private boolean supportSM;

        private boolean supportPBOCFirst;

        private boolean forceQPBOCOnline;

        public PBOCBuilder cardType(int cardType) {
            cardTypeValue = cardType;
            return this;
        }

        public PBOCBuilder authAmount(int authAmount) {
            authAmountValue = authAmount;
            return this;
        }

        public PBOCBuilder supprotEC() {
            this.supportEC = true;
            return this;
        }

        public PBOCBuilder supportQ() {
            this.supportQ = true;
            return this;
        }

        public PBOCBuilder supportPBOCFirst() {
            this.supportPBOCFirst = true;
            return this;
        }

        public PBOCBuilder supportSM() {
            this.supportSM = true;
            return this;
        }

        public PBOCBuilder forceQPBOCOnline() {
            this.forceQPBOCOnline = true;
            return this;
        }

        public PBOCBuilder merchantName(String merchName) {
            merchantNameValue = merchName;
            return this;
        }

        public PBOCBuilder merchantId(String merchId) {
            merchantIdValue = merchId;
            return this;
        }

        public PBOCBuilder terminalId(String termId) {
            terminalIdValue = termId;
            return this;
        }

        /**
         * Writes every field under its fixed key, so the Bundle always carries all ten entries
         * even when only one setter was called.
         */
        public Bundle create() {
            Bundle bundle = new Bundle();
            bundle.putInt("cardType", cardTypeValue);
            bundle.putInt("authAmount", authAmountValue);
            bundle.putBoolean("isSupportEC", supportEC);
            bundle.putBoolean("isSupportQ", supportQ);
            bundle.putBoolean("isSupportPBOCFirst", supportPBOCFirst);
            bundle.putBoolean("isSupportSM", supportSM);
            bundle.putBoolean("isQPBOCForceOnline", forceQPBOCOnline);
            bundle.putString("merchantName", merchantNameValue);
            bundle.putString("merchantId", merchantIdValue);
            bundle.putString("terminalId", terminalIdValue);
            return bundle;
        }
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    /**
     * Merges a bundle into cardInfo. A field is overwritten only when the bundle holds a non-empty
     * value, so a later bundle without a PAN keeps the PAN from an earlier one. Tracks are also
     * checked after trimming, so whitespace-only tracks are ignored, but they are stored
     * untrimmed. The bundle must not be null.
     */
    public void setCardInfo(Bundle track) {
        Log.e("track_new", "setCardInfo");
        if (cardInfo == null) {
            cardInfo = new CardInfo();
        }
        if (!TextUtils.isEmpty(track.getString("PAN"))) {
            // 卡号
            cardInfo.setPan(track.getString("PAN"));
        }
        // 1磁道
        if (track.getString("TRACK1") != null && !TextUtils.isEmpty(track.getString("TRACK1").trim())) {
            cardInfo.setTrack1(track.getString("TRACK1"));
        }
        // 2磁道
        if (track.getString("TRACK2") != null && !TextUtils.isEmpty(track.getString("TRACK2").trim())) {
            cardInfo.setTrack2(track.getString("TRACK2"));
        }
        // 3磁道
        if (track.getString("TRACK3") != null && !TextUtils.isEmpty(track.getString("TRACK3").trim())) {
            cardInfo.setTrack3(track.getString("TRACK3"));
        }
        // 服务代码
        if (!TextUtils.isEmpty(track.getString("SERVICE_CODE"))) {
            cardInfo.setService_code(track.getString("SERVICE_CODE"));
        }
        // 有效期
        if (!TextUtils.isEmpty(track.getString("EXPIRED_DATE"))) {
            cardInfo.setExpired_date(track.getString("EXPIRED_DATE"));
        }
        // ICC 数据
        if (!TextUtils.isEmpty(track.getString("ARQC_TLV"))) {
            // The flag rather than the bundle decides the source: after contactless activation the
            // engine is queried directly, otherwise the bundle's ARQC_TLV string is stored.
            if (cardActivated){
                cardInfo.setIccdata(buildIccData());
            }else{
                cardInfo.setIccdata(track.getString("ARQC_TLV"));
            }

        }
        // 卡片序列号
        if (!TextUtils.isEmpty(track.getString("CARD_SN"))) {
            cardInfo.setCardSN(track.getString("CARD_SN"));
        }
    }

    /**
     * 配置需要检测的卡类型<br/>
     * 磁条卡、IC卡、非接卡均开启.
     */
    static class CardTypeSupport {

        /**
         * Set by enable() but never read; toBundle does not depend on it.
         */
        private boolean enabled;

        public CardTypeSupport() {
        }

        public CardTypeSupport enable() {
            this.enabled = true;
            return this;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("supportMagCard", true);
            bundle.putBoolean("supportICCard", true);
            bundle.putBoolean("supportRFCard", true);
            return bundle;
        }
    }
}
