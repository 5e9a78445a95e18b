// Stand-in for Landi's eptapi EMVL2 (EMV level-2 kernel): there is no card device, so every kernel call fails with ERROR_NO_DEVICE.
package com.landicorp.android.eptapi.emv;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.emv.data.AppInitData;
import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;
import com.landicorp.android.eptapi.emv.data.CardTypeInfo;
import com.landicorp.android.eptapi.emv.data.PublicKeyInfo;
import com.landicorp.android.eptapi.emv.data.StartAppData;
import com.landicorp.android.eptapi.emv.data.TerminalFixData;
import com.landicorp.android.eptapi.emv.data.TransData;
import com.landicorp.android.eptapi.utils.BytesBuffer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EMVL2 {
    public static final int ERROR_NO_DEVICE = -1;
    private static final EMVL2 INSTANCE = new EMVL2();

    public static EMVL2 getInstance() {
        return INSTANCE;
    }

    public void startQPBOC(QPBOCData data, QPBOCProcessListener listener) {
        // The failure reaches the listener before startQPBOC returns, on the caller's thread, and
        // a null listener throws NullPointerException, unlike the library, which reports the qPBOC
        // steps through the listener later, as the device handles them.
        listener.onTransactionInitFail(ERROR_NO_DEVICE, null);
    }

    /** Returns whether a running qPBOC could not be stopped; none ever runs. */
    public boolean abortQPBOC() {
        return false;
    }

    public int initTerminalFixData(TerminalFixData fixData) {
        return ERROR_NO_DEVICE;
    }

    public int setKernKind(int kind) {
        return ERROR_NO_DEVICE;
    }

    public int setDebugShow(int level) {
        return ERROR_NO_DEVICE;
    }

    public int delAllTerminalAIDList() {
        return ERROR_NO_DEVICE;
    }

    public int setAidListItem(byte[] aid, byte partSelect) {
        return ERROR_NO_DEVICE;
    }

    public int setKernelOption(byte option, byte value) {
        return ERROR_NO_DEVICE;
    }

    public int startAppSelection(CardTypeInfo cardType, int mode, List<CandidateAppInfo> candidates) {
        return ERROR_NO_DEVICE;
    }

    public int finalSelect(int appNo, List<CandidateAppInfo> candidates, BytesBuffer appData) {
        return ERROR_NO_DEVICE;
    }

    public int getProcOption(int appNo, StartAppData data, List<CandidateAppInfo> candidates) {
        return ERROR_NO_DEVICE;
    }

    public int initApplicationInfo(AppInitData data) {
        return ERROR_NO_DEVICE;
    }

    public int setData(byte[] tlv) {
        return ERROR_NO_DEVICE;
    }

    public int getAppData(String tag, BytesBuffer value) {
        return ERROR_NO_DEVICE;
    }

    public int getDataFromCard(String tag, BytesBuffer value) {
        return ERROR_NO_DEVICE;
    }

    public int readAppData(BytesBuffer appData) {
        return ERROR_NO_DEVICE;
    }

    public int offlineDataAuth() {
        return ERROR_NO_DEVICE;
    }

    public int delAllCAPKey() {
        return ERROR_NO_DEVICE;
    }

    public int setCAPKey(PublicKeyInfo key) {
        return ERROR_NO_DEVICE;
    }

    public int processRestrict(ProcessRestrict restrict) {
        return ERROR_NO_DEVICE;
    }

    public int terminalRiskManage(boolean forceOnline, int amount, RiskResult result) {
        return ERROR_NO_DEVICE;
    }

    public int cardHolderValidate(int approved, int mode, BytesBuffer output) {
        return ERROR_NO_DEVICE;
    }

    public int actionAnalysis(int mode, TransData transData) {
        return ERROR_NO_DEVICE;
    }

    public int getTransactionData(TransData transData) {
        return ERROR_NO_DEVICE;
    }

    public int getVISAEMVTag(List<String> tags, int mode, BytesBuffer output) {
        return ERROR_NO_DEVICE;
    }

    public int onlineDataProcess(byte[] onlineData, TransData transData) {
        return ERROR_NO_DEVICE;
    }

    public int getECBalance(BytesBuffer balance) {
        return ERROR_NO_DEVICE;
    }

    public int getEMVDeviceSn(StringBuffer sn) {
        return ERROR_NO_DEVICE;
    }

    /** No kernel ran, so there is no kernel log. */
    public String getKernelLog() {
        return "";
    }

    public interface QPBOCProcessListener {
        void onCrash();

        void onTransactionInitFail(int ret, RFCpuCardDriver cardDriver);

        void onOfflineAuthFail(int ret, RFCpuCardDriver cardDriver);

        void onCardPassFail(int ret, RFCpuCardDriver cardDriver);

        void onAppStartFail(int ret, RFCpuCardDriver cardDriver);

        void onAppSelectFail(int ret, RFCpuCardDriver cardDriver);

        void onAppDataReadFail(int ret, RFCpuCardDriver cardDriver);

        void onActivateFail(int ret, RFCpuCardDriver cardDriver);

        void onFinish(int ret, QPBOCResultData resultData);
    }

    public static class ProcessRestrict {
    }

    public static class RiskResult {
    }

    /** The result of a finished qPBOC; never made here, as no qPBOC runs. */
    public static class QPBOCResultData {
        public int getAppIndex() {
            return 0;
        }

        public String getBalance() {
            return null;
        }

        public CandidateAppInfo getCandidateAppInfo() {
            return null;
        }

        public String getPan() {
            return null;
        }

        public String getTrack2() {
            return null;
        }

        public String getExpiredDate() {
            return null;
        }

        public Date getDateTime() {
            return null;
        }

        public String getCardSn() {
            return null;
        }
    }

    public static class QPBOCData {
        private int amount;
        private int kernKind;
        private int logMode;
        private TerminalFixData terminalFixData;
        private String merchantId;
        private String merchantName;
        private String terminalId;
        private int procCode;
        private int terminalTransactionCategoryCode;
        private int riskManageCheckFlag;
        private boolean supportEC;
        private byte[] terminalCap;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setKernKind(int kernKind) {
            this.kernKind = kernKind;
        }

        public void setLogMode(int logMode) {
            this.logMode = logMode;
        }

        public void setTerminalFixData(TerminalFixData terminalFixData) {
            this.terminalFixData = terminalFixData;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setProcCode(int procCode) {
            this.procCode = procCode;
        }

        public void setTerminalTransactionCategoryCode(int terminalTransactionCategoryCode) {
            this.terminalTransactionCategoryCode = terminalTransactionCategoryCode;
        }

        public void setRiskManageCheckFlag(int riskManageCheckFlag) {
            this.riskManageCheckFlag = riskManageCheckFlag;
        }

        public void setSupportEC(boolean supportEC) {
            this.supportEC = supportEC;
        }

        public void setTerminalCap(byte[] terminalCap) {
            this.terminalCap = terminalCap;
        }
        private final List<AppParam> appParams = new ArrayList<>();
        private final List<PublicKeyInfo> keyInfos = new ArrayList<>();

        public void addAppParam(AppParam appParam) {
            appParams.add(appParam);
        }

        public void addKeyInfo(PublicKeyInfo keyInfo) {
            keyInfos.add(keyInfo);
        }

        public static class AppParam {
            private byte[] aid;
            private byte[] appVerNo;
            private byte[] ddol;
            private byte[] maxPercent;
            private byte[] percent;
            private byte[] tac_Default;
            private byte[] tac_Denial;
            private byte[] tac_Online;
            private byte[] tdol;
            private byte[] tmCapAd;
            private int ecLimt;
            private int floorLmt;
            private int lmt;
            private int rfCVMLimt;
            private int rfFloorLmt;
            private int rfLimt;
            private byte ecflag;
            private byte partSelect;
            private byte tmCap;
            private byte tmType;
            private boolean forceOnline;

            public void setAid(byte[] aid) {
                this.aid = aid;
            }

            public void setAppVerNo(byte[] appVerNo) {
                this.appVerNo = appVerNo;
            }

            public void setDdol(byte[] ddol) {
                this.ddol = ddol;
            }

            public void setMaxPercent(byte[] maxPercent) {
                this.maxPercent = maxPercent;
            }

            public void setPercent(byte[] percent) {
                this.percent = percent;
            }

            public void setTac_Default(byte[] tac_Default) {
                this.tac_Default = tac_Default;
            }

            public void setTac_Denial(byte[] tac_Denial) {
                this.tac_Denial = tac_Denial;
            }

            public void setTac_Online(byte[] tac_Online) {
                this.tac_Online = tac_Online;
            }

            public void setTdol(byte[] tdol) {
                this.tdol = tdol;
            }

            public void setTmCapAd(byte[] tmCapAd) {
                this.tmCapAd = tmCapAd;
            }

            public void setEcLimt(int ecLimt) {
                this.ecLimt = ecLimt;
            }

            public void setFloorLmt(int floorLmt) {
                this.floorLmt = floorLmt;
            }

            public void setLmt(int lmt) {
                this.lmt = lmt;
            }

            public void setRfCVMLimt(int rfCVMLimt) {
                this.rfCVMLimt = rfCVMLimt;
            }

            public void setRfFloorLmt(int rfFloorLmt) {
                this.rfFloorLmt = rfFloorLmt;
            }

            public void setRfLimt(int rfLimt) {
                this.rfLimt = rfLimt;
            }

            public void setEcflag(byte ecflag) {
                this.ecflag = ecflag;
            }

            public void setPartSelect(byte partSelect) {
                this.partSelect = partSelect;
            }

            public void setTmCap(byte tmCap) {
                this.tmCap = tmCap;
            }

            public void setTmType(byte tmType) {
                this.tmType = tmType;
            }

            public void setForceOnline(boolean forceOnline) {
                this.forceOnline = forceOnline;
            }
        }
    }
}
