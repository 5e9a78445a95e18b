package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.PayCustomerInfoEntity;
import in.fenmevan.nearbymerchant.exceptions.trade.CustomerInfoCanNotZeroException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

/**
 * Builds the customer block of the pay result page: while loading, after a failed load, and from
 * the loaded customer.
 */
public class PayCustomerModelMapper {
    private Context context;

    @Inject
    public PayCustomerModelMapper(Context context) {
        this.context = context;
    }

    public PayCustomerModel empty() {
        return new PayCustomerModel(true, "", context.getString(R.string.pay_customer_loading), "", "");
    }

    public PayCustomerModel error() {
        return new PayCustomerModel(false, "", context.getString(R.string.pay_customer_load_fail), "", "");
    }

    /**
     * A missing customer or one with no payments here throws CustomerInfoCanNotZeroException, so
     * the page hides the block.
     */
    public PayCustomerModel transfer(PayCustomerInfoEntity entity) {
        if (entity == null || entity.getNum() <= 0) {
            throw new CustomerInfoCanNotZeroException();
        }
        String balance = TextUtils.isEmpty(entity.getBalance()) ? "" : context.getString(
                R.string.pay_customer_balance,
                MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(entity.getBalance(), context));
        return new PayCustomerModel(false, entity.getAvatar() == null ? "" : entity.getAvatar(),
                entity.getNickname(), context.getString(R.string.pay_customer_pay_info, entity.getNum()), balance);
    }
}
