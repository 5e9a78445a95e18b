/*
 * Turns the reply from closing or cancelling a scan-pay order into one ScanOrderCloseModel.
 * Callers get the same shape whether the reply came from WeChat, Alipay or the common cancel call.
 */
package in.fenmevan.nearbymerchant.model.pay;

import in.fenmevan.nearbymerchant.data.entity.pay.AlipayCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CommonScanPayOrderCancelResultEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatCloseOrderEntity;

import javax.inject.Inject;

public class ScanOrderCloseModelMapper {
    @Inject
    public ScanOrderCloseModelMapper(){}
    /**
     * Each overload builds a fresh model and copies only syssn, dropping every other field of the
     * entity. A null entity throws NullPointerException.
     */
    public ScanOrderCloseModel transfer(WeChatCloseOrderEntity weChatCloseOrderEntity){
        ScanOrderCloseModel closeModel = new ScanOrderCloseModel();
        closeModel.setSyssn(weChatCloseOrderEntity.getSyssn());

        return closeModel;
    }

    public ScanOrderCloseModel transfer(AlipayCancelEntity alipayCancelEntity){
        ScanOrderCloseModel closeModel = new ScanOrderCloseModel();
        closeModel.setSyssn(alipayCancelEntity.getSyssn());

        return closeModel;
    }

    public ScanOrderCloseModel transfer(CommonScanPayOrderCancelResultEntity commonScanPayOrderCancelResultEntity){
        ScanOrderCloseModel closeModel = new ScanOrderCloseModel();
        closeModel.setSyssn(commonScanPayOrderCancelResultEntity.getSyssn());

        return closeModel;
    }
}
