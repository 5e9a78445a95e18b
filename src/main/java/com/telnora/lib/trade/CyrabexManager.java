package com.telnora.lib.trade;

import com.brarovik.api.SwiperController;
import com.telnora.lib.trade.bean.TradeInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state of the card trade SDK: the reader in use, the trade being built and the key data of
 * the activated terminals.
 */
public class CyrabexManager {
    private static final CyrabexManager instance = new CyrabexManager();

    /** Kind of reader in use, one of the PosType tags. */
    public static String POS_TYPE = "";
    /** Name of the connected bluetooth reader; 16 characters for the LianDi readers. */
    public static String deviceName = "";
    /** Bluetooth address of the reader that the terminal was activated with. */
    public static String deviceMac = "";
    public static TradeInfo tradeInfo = new TradeInfo();
    public static String iccdata;
    public static boolean isNeedIccNotify;
    public static SwiperController mPos;
    public static DataEngine dataEngine = new DataEngine();

    public static CyrabexManager getInstance() {
        return instance;
    }

    public SwiperController getPosApi() {
        return SwiperController.getInstance();
    }

    /**
     * Terminal id of the reader and the version of the keys loaded into each terminal; a version
     * of "0" makes the next activation fetch new keys.
     */
    public static class DataEngine {
        private final Map<String, String> keyVersions = new HashMap<>();
        private String terminalId = "";

        public synchronized void setUpdateKeyVersion(String terminalId, String version) {
            keyVersions.put(terminalId, version);
        }

        public synchronized String getUpdateKeyVersion(String terminalId) {
            String version = keyVersions.get(terminalId);
            return version == null ? "0" : version;
        }

        public synchronized void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }
    }
}
