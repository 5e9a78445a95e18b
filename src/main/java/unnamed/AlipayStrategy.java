/*
 * The Alipay channel for the QR code collection page: it returns the page's title, colour and logo
 * resource ids, and runs order creation and cancellation through the repository. Each call maps
 * the channel's entity into the shared CreateOrderModel or CancelOrderModel, so the page handles
 * this channel and WeChat Pay the same way.
 */
package unnamed;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.AlipayCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AlipayOrderEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.pay.CancelOrderModel;
import in.fenmevan.nearbymerchant.model.pay.CreateOrderModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * Alipay QR code collection.
 */
public class AlipayStrategy implements PayTypeStrategy {
    /**
     * All network calls go through this injected repository.
     */
    private final PayDataRepository payDataRepository;

    public AlipayStrategy(PayDataRepository payDataRepository) {
        this.payDataRepository = payDataRepository;
    }

    @Override
    public int getTitleRes() {
        return R.string.alipay_collection;
    }

    @Override
    public int getRenderPrimary() {
        return R.color.qrcode_alipay_primary;
    }

    @Override
    public int getRenderSecondary() {
        return R.color.qrcode_alipay_secondary;
    }

    @Override
    public int getQrcodeLogoRes() {
        return R.drawable.ic_qrcode_logo_alipay;
    }

    @Override
    public Observable<CreateOrderModel> createOrder(String amount) {
        // map changes only the emitted entity; an error from the repository reaches the subscriber
        // unchanged. The serial number is kept for a later cancelOrder call, and qr_code becomes
        // the text drawn as the QR code.
        return payDataRepository.createAlipayOrder(amount).map(new Func1<AlipayOrderEntity, CreateOrderModel>() {
            @Override
            public CreateOrderModel call(AlipayOrderEntity entity) {
                CreateOrderModel model = new CreateOrderModel();
                model.setSyssn(entity.getSyssn());
                model.setQrcodeUrl(entity.getQr_code());
                return model;
            }
        });
    }

    @Override
    public Observable<CancelOrderModel> cancelOrder(String amount, String sysSn) {
        // The repository takes the serial number first and the amount second, the reverse of this
        // method's parameters.
        return payDataRepository.cancelAlipayOrder(sysSn, amount).map(new Func1<AlipayCancelEntity, CancelOrderModel>() {
            @Override
            public CancelOrderModel call(AlipayCancelEntity entity) {
                CancelOrderModel model = new CancelOrderModel();
                // Only the response code is copied; the caller decides from it whether the cancel
                // succeeded.
                model.setRespcd(entity.getResponseCode());
                return model;
            }
        });
    }
}
