/*
 * startRead runs synchronously on the caller's thread and answers through the subclass.
 * onDataReaded gets the data, onReadError gets code 6 when SELECT fails or code 7 when no track 2
 * equivalent (tag 57) was read, and onServiceCrash is called when the driver refuses a request.
 * The PAN comes from tag 5A, or failing that from track 2, and the expiry date from tag 5F24, or
 * failing that from track 2. The card sequence number comes from 5F34, and track 3 from 9F1F.
 * Trailing F padding is stripped from the PAN and both tracks.
 */
package com.landicorp.pbocengine.reader;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.pbocengine.util.ByteUtil;
import com.landicorp.pbocengine.util.TLVData;
import com.landicorp.pbocengine.util.TLVDataList;

/**
 * Reads a UnionPay contactless card through an activated CPU driver: selects the UnionPay
 * application, reads the records of SFI 1 and hands PAN, tracks, card sequence number, expiry
 * date and all record TLVs to the subclass.
 */
public abstract class UPCardReader {
    private static final String UNIONPAY_AID = "A000000333010101";
    private final RFCpuCardDriver driver;

    public UPCardReader(RFCpuCardDriver driver) {
        this.driver = driver;
    }

    protected abstract void onDataReaded(String pan, String track2, String track3, byte[] cardSN, String expiredDate, TLVDataList upcardTlvList);

    protected abstract void onReadError(int error, String message);

    protected abstract void onServiceCrash();

    public void startRead() {
        try {
            // SELECT by name: 00 A4 04 00, then Lc = 16 hex digits / 2 = 08, the AID and Le 00,
            // giving "00A4040008A00000033301010100".
            if (exchange("00A40400" + String.format("%02X", UNIONPAY_AID.length() / 2) + UNIONPAY_AID + "00") == null) {
                onReadError(6, "选择应用失败");
                return;
            }
            TLVDataList tlvList = new TLVDataList();
            // Reads records 1 to 10 and stops at the first one that does not answer 9000.
            for (int record = 1; record <= 10; record++) {
                /**
                 * READ RECORD with P2 = (SFI << 3) | 4; for SFI 1 that is 8 | 4 = 0x0C.
                 */
                byte[] data = exchange("00B2" + String.format("%02X", record) + "0C00");
                if (data == null) {
                    break;
                }
                TLVDataList template = TLVDataList.fromBinary(ByteUtil.bytes2HexString(data));
                TLVData body = template.getTLV("70");
                /**
                 * Record data normally comes wrapped in template 70, which is unwrapped; a reply
                 * without it is used as it is.
                 */
                TLVDataList records = body != null ? TLVDataList.fromBinary(body.getValue()) : template;
                for (int i = 0; i < records.size(); i++) {
                    tlvList.addTLV(records.getTLV(i));
                }
            }
            TLVData track2Tlv = tlvList.getTLV("57");
            if (track2Tlv == null) {
                onReadError(7, "读卡数据失败");
                return;
            }
            // The padding F digits are stripped and the D separator becomes '=', so TrackUtil can
            // split the track, e.g. "6222021234567890D2512101F" becomes
            // "6222021234567890=2512101".
            String track2 = trimF(track2Tlv.getValue()).replace('D', '=');
            TLVData panTlv = tlvList.getTLV("5A");
            String pan = panTlv != null ? trimF(panTlv.getValue()) : TrackUtil.getPan(track2);
            TLVData snTlv = tlvList.getTLV("5F34");
            TLVData expTlv = tlvList.getTLV("5F24");
            // Tag 5F24 holds YYMMDD, so its first four hex digits give YYMM, in the same form as
            // the track 2 fallback.
            String expired = expTlv != null ? expTlv.getValue().substring(0, 4) : TrackUtil.getExpireDate(track2);
            TLVData track3Tlv = tlvList.getTLV("9F1F");
            onDataReaded(pan, track2, track3Tlv != null ? trimF(track3Tlv.getValue()) : "",
                    snTlv != null ? snTlv.getBytesValue() : new byte[0], expired, tlvList);
        } catch (RequestException e) {
            e.printStackTrace();
            onServiceCrash();
        }
    }

    /** Response data without SW1 SW2, or null unless the card answered 9000. */
    private byte[] exchange(String apdu) throws RequestException {
        BytesBuffer response = new BytesBuffer();
        // A non-zero return from the driver means the exchange itself failed.
        if (driver.exchangeApdu(ByteUtil.hexString2Bytes(apdu), response) != 0) {
            return null;
        }
        byte[] resp = response.getData();
        // Only status word 90 00 counts as success; a reply such as 6A 82, or one shorter than two
        // bytes, gives null.
        if (resp == null || resp.length < 2 || resp[resp.length - 2] != (byte) 0x90 || resp[resp.length - 1] != 0) {
            return null;
        }
        byte[] data = new byte[resp.length - 2];
        System.arraycopy(resp, 0, data, 0, data.length);
        return data;
    }

    private static String trimF(String value) {
        int end = value.length();
        // Strips only uppercase F from the end, e.g. "1234FF" gives "1234", and a value made only
        // of F gives "".
        while (end > 0 && value.charAt(end - 1) == 'F') {
            end--;
        }
        return value.substring(0, end);
    }
}
