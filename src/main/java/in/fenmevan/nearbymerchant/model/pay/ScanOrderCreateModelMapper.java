/*
 * Converts a SwipeOrderEntity into the ScanOrderCreateModel used by the scan-pay order flow.
 */
package in.fenmevan.nearbymerchant.model.pay;

import in.fenmevan.nearbymerchant.data.entity.pay.SwipeOrderEntity;

import javax.inject.Inject;

public class ScanOrderCreateModelMapper {

    @Inject
    public ScanOrderCreateModelMapper() {
    }

    /**
     * The order id comes from the entity's syssn and the error text from getResponseError. A null
     * entity throws NullPointerException.
     */
    public ScanOrderCreateModel transfer(SwipeOrderEntity swipeOrderEntity) {
        ScanOrderCreateModel scanOrderCreateModel = new ScanOrderCreateModel();
        scanOrderCreateModel.setOrderId(swipeOrderEntity.getSyssn());
        scanOrderCreateModel.setErrorMsg(swipeOrderEntity.getResponseError());
        return scanOrderCreateModel;
    }
}
