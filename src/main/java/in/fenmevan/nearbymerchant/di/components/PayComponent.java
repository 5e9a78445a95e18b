/*
 * Declares a Dagger component that injects the payment-result, memo, trade-list and refund
 * fragments plus two payment views. It is built from an ApplicationComponent with ActivityModule
 * and PayModule.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayMemoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundConfirmFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundHistoryFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundResultFragment;
import in.fenmevan.nearbymerchant.widget.QrcodePayView;
import in.fenmevan.nearbymerchant.widget.ScanPayView;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, PayModule.class})
public interface PayComponent {
    void inject(PayMemoFragment payMemoFragment);

    void inject(PayResultFragment payResultFragment);

    void inject(TradeListFragment tradeListFragment);

    void inject(PayRefundConfirmFragment payRefundConfirmFragment);

    void inject(PayRefundDetailFragment payRefundDetailFragment);

    void inject(PayRefundHistoryFragment payRefundHistoryFragment);

    void inject(PayRefundResultFragment payRefundResultFragment);

    // Both views receive only their injectable members; whoever creates them still calls their
    // constructors. Their @Inject members stay unset until the view is passed here.
    void inject(QrcodePayView qrcodePayView);

    void inject(ScanPayView scanPayView);
}
