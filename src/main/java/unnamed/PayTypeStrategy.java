package unnamed;

import in.fenmevan.nearbymerchant.model.pay.CancelOrderModel;
import in.fenmevan.nearbymerchant.model.pay.CreateOrderModel;

import rx.Observable;

/**
 * One QR code pay channel of the collection page: its look and its order calls.
 */
public interface PayTypeStrategy {

    /** String resource of the page title. */
    int getTitleRes();

    /** Colour resources of the page: the channel colour and its light background. */
    int getRenderPrimary();

    int getRenderSecondary();

    /** Drawable shown in the middle of the QR code. */
    int getQrcodeLogoRes();

    /** Creates a precreated order of amount (in cents) and gives its serial number and QR code text. */
    Observable<CreateOrderModel> createOrder(String amount);

    Observable<CancelOrderModel> cancelOrder(String amount, String sysSn);
}
