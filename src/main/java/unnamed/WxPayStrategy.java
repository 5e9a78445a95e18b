/*
 * The WeChat Pay channel for the QR code collection page: it returns this channel's title, colour
 * and logo resource ids, and runs its order calls through the repository. The WeChat entities are
 * mapped into the same models that the Alipay channel returns, so the page can swap channels
 * without other changes.
 */
package unnamed;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatOrderEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.pay.CancelOrderModel;
import in.fenmevan.nearbymerchant.model.pay.CreateOrderModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * WeChat Pay QR code collection.
 */
public class WxPayStrategy implements PayTypeStrategy {
    /**
     * The injected repository that carries both order calls for this channel.
     */
    private final PayDataRepository payDataRepository;

    public WxPayStrategy(PayDataRepository payDataRepository) {
        this.payDataRepository = payDataRepository;
    }

    @Override
    public int getTitleRes() {
        return R.string.wx_collection;
    }

    @Override
    public int getRenderPrimary() {
        return R.color.qrcode_wx_primary;
    }

    @Override
    public int getRenderSecondary() {
        return R.color.qrcode_wx_secondary;
    }

    @Override
    public int getQrcodeLogoRes() {
        return R.drawable.ic_qrcode_logo_wx;
    }

    @Override
    public Observable<CreateOrderModel> createOrder(String amount) {
        // The order's code_url field becomes the QR code text, and the serial number is copied so
        // cancelOrder can name the same order later. Errors pass through map unchanged.
        return payDataRepository.createWeChatOrder(amount).map(new Func1<WeChatOrderEntity, CreateOrderModel>() {
            @Override
            public CreateOrderModel call(WeChatOrderEntity entity) {
                CreateOrderModel model = new CreateOrderModel();
                model.setSyssn(entity.getSyssn());
                model.setQrcodeUrl(entity.getCode_url());
                return model;
            }
        });
    }

    @Override
    public Observable<CancelOrderModel> cancelOrder(String amount, String sysSn) {
        // cancelWeChantOrder takes the serial number before the amount, the reverse of this
        // method's parameter order.
        return payDataRepository.cancelWeChantOrder(sysSn, amount).map(new Func1<WeChatCancelEntity, CancelOrderModel>() {
            @Override
            public CancelOrderModel call(WeChatCancelEntity entity) {
                CancelOrderModel model = new CancelOrderModel();
                // Only the response code is carried over into the model.
                model.setRespcd(entity.getResponseCode());
                return model;
            }
        });
    }
}
