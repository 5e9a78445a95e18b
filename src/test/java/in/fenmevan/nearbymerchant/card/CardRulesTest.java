package in.fenmevan.nearbymerchant.card;

import com.brarovik.utils.UtilityTLV;
import com.landicorp.pbocengine.reader.TrackUtil;
import com.landicorp.pbocengine.util.TLVDataList;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.offline.listener.CalcuteBlockListener;
import com.telnora.lib.trade.offline.task.NetRefundTask;
import com.telnora.lib.trade.offline.task.NetReversalTask;
import com.telnora.lib.trade.utils.PinpadUtils;
import com.telnora.lib.trade.utils.QFUtils;

import in.fenmevan.nearbymerchant.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static in.fenmevan.nearbymerchant.card.CardFlow.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the card jobs rest on: key check values, the host's refusals, reversals, TLV and track data, the MAC. */
@RunWith(AppTestRunner.class)
public class CardRulesTest {

    /** Each work key, decrypted under the master key, encrypts zeros to its check value (as the PIN pad checks it). */
    @Test
    public void workKeysMatchTheirCheckValues() throws Exception {
        CardFlow.login();
        CardFlow.Keys keys = CardFlow.signIn();
        String tmk = keys.master.getTmk();
        assertEquals(keys.work.getPinkey_chcv().substring(0, 8), check(tmk, keys.work.getPinkey()));
        assertEquals(keys.work.getDeskey_chcv().substring(0, 8), check(tmk, keys.work.getDeskey()));
        assertEquals(keys.work.getMackey_chcv_z().substring(0, 8), check(tmk, keys.work.getMackey_z()));
    }

    /** A terminal whose master key changed has no work keys: the sale is refused and the terminal forgets its key version. */
    @Test
    public void saleWithoutWorkKeysIsRefusedAndKeysAreReloaded() throws Exception {
        CardFlow.login();
        CardFlow.Keys keys = CardFlow.signIn();
        await(cb -> new com.telnora.lib.trade.offline.task.A8GetTmKeyTask(RuntimeEnvironment.getApplication(),
                CardFlow.TERMINAL, CardFlow.PSAM).execute(CardFlow.a8(cb)));
        CyrabexManager.dataEngine.setUpdateKeyVersion(CardFlow.TERMINAL, keys.master.getKey_version());
        assertEquals("1108", CardFlow.sale("6222021234567890126", 100).getRespcd());
        assertEquals("0", CyrabexManager.dataEngine.getUpdateKeyVersion(CardFlow.TERMINAL));
    }

    @Test
    public void saleAboveTheCardsBalanceIsDeclined() throws Exception {
        CardFlow.login();
        CardFlow.signIn();
        assertEquals("1251", CardFlow.sale("6222021234567890127", 1000001).getRespcd());
    }

    /** A reversed sale is no longer a trade: it cannot be voided. */
    @Test
    public void reversalUndoesTheSale() throws Exception {
        CardFlow.login();
        CardFlow.signIn();
        QFQposTradeResultInfo sale = CardFlow.sale("6222021234567890128", 700);
        Object reversed = await(cb -> {
            NetReversalTask task = new NetReversalTask(RuntimeEnvironment.getApplication(), 1, CardFlow.net(cb));
            task.setNewParams(CyrabexManager.tradeInfo);
            task.execute();
        });
        assertEquals("0000", ((QFBlueReversalInfo) reversed).getRespcd());
        CyrabexManager.tradeInfo.setOriginSyssn(sale.getSyssn());
        CardFlow.fill("6222021234567890128");
        assertEquals("1210", CardFlow.<QFQposTradeResultInfo>await(cb ->
                new NetRefundTask(RuntimeEnvironment.getApplication(), CardFlow.trade(cb)).execute()).getRespcd());
    }

    /** Only the card of the sale can void it. */
    @Test
    public void voidWithAnotherCardIsRefused() throws Exception {
        CardFlow.login();
        CardFlow.signIn();
        QFQposTradeResultInfo sale = CardFlow.sale("6222021234567890129", 300);
        CyrabexManager.tradeInfo.setOriginSyssn(sale.getSyssn());
        CardFlow.fill("6222021234567890130");
        assertEquals("1214", CardFlow.<QFQposTradeResultInfo>await(cb ->
                new NetRefundTask(RuntimeEnvironment.getApplication(), CardFlow.trade(cb)).execute()).getRespcd());
    }

    /** Field 55 as the card gives it: two-byte tags, a long length, and a value cut short at the end. */
    @Test
    public void iccDataTlv() {
        String icc = "9F2608A1B2C3D4E5F60718" + "9F270180" + "5F2A020156" + "9F1081020102" + "8A0430";
        TLVDataList list = TLVDataList.fromBinary(icc);
        assertEquals("A1B2C3D4E5F60718", list.getTLV("9F26").getValue());
        assertEquals("80", list.getTLV("9F27").getValue());
        assertEquals("0156", list.getTLV("5F2A").getValue());
        assertEquals("0102", list.getTLV("9F10").getValue());
        assertEquals("30", list.getTLV("8A").getValue());
        byte[] data = QFUtils.hexStringToByte("8A023030" + icc);
        assertEquals("3030", QFUtils.byteArray2Hex(UtilityTLV.getTlvData(data, new byte[]{(byte) 0x8A})));
        assertNull(UtilityTLV.getTlvData(data, new byte[]{(byte) 0x9F, 0x36}));
    }

    @Test
    public void trackTwoServiceCodeAndCardSequence() {
        assertEquals("101", TrackUtil.getServiceCode("6222021234567890123=25121010000012345678"));
        assertEquals("201", TrackUtil.getServiceCode("6222021234567890123D25122010000012345678"));
        assertEquals("", TrackUtil.getServiceCode("6222021234567890123"));
        assertEquals("001", TrackUtil.getCardSN("1"));
    }

    /** Without a PIN pad the MAC fails once, and nothing else is reported. */
    @Test
    public void macWithoutPinpadFailsOnce() throws Exception {
        List<String> answers = new ArrayList<>();
        PinpadUtils.getInstence().calcMac("6222021234567890123D2512", "8A6B2C4D9E0F1A2B", new CalcuteBlockListener() {
            @Override
            public void onSuccess(String block) {
                answers.add("mac " + block);
            }

            @Override
            public void onFailure(String error) {
                answers.add(error);
            }
        });
        CardFlow.until(() -> !answers.isEmpty());
        Thread.sleep(300);
        assertEquals(1, answers.size());
    }

    /** The first four bytes of the key's encryption of zeros, the key being decrypted under the master key. */
    private static String check(String tmk, String wrapped) throws Exception {
        byte[] key = des(Cipher.DECRYPT_MODE, QFUtils.hexStringToByte(tmk), QFUtils.hexStringToByte(wrapped));
        return QFUtils.byteArray2Hex(des(Cipher.ENCRYPT_MODE, key, new byte[8])).substring(0, 8);
    }

    private static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
        byte[] k = new byte[24];
        for (int i = 0; i < 24; i++) {
            k[i] = key[i % key.length];
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(k, "DESede"));
        return cipher.doFinal(data);
    }
}
