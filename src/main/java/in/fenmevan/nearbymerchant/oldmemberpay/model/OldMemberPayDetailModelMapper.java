/*
 * Turns the parcelled purchase record into the detail model by formatting prices as yuan strings
 * and the expiry timestamp as a date. The injected Context supplies the string resources used for
 * that formatting.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;

import javax.inject.Inject;

public class OldMemberPayDetailModelMapper {
    private Context context;

    @Inject
    public OldMemberPayDetailModelMapper(Context context) {
        this.context = context;
    }

    public OldMemberPayDetailModel transfer(OldMemberPayPcl pcl) {
        OldMemberPayDetailModel model = new OldMemberPayDetailModel();

        model.setGoodsName(pcl.getGoodsName());

        // The amount actually paid is derived as origin price minus discount; both are kept as
        // strings by the parcel and subtracted by MathUtil.
        String actualMoney = MathUtil.subtract(pcl.getOriginPrice(), pcl.getCheapedMoney());
        model.setActualMoney(context.getString(R.string.common_placeholder_yuan, actualMoney));
        // An empty or exactly "0" discount leaves cheapMoney empty so no discount text is shown;
        // any other string, such as "0.00", is formatted as an amount.
        if (TextUtils.isEmpty(pcl.getCheapedMoney()) || pcl.getCheapedMoney().equalsIgnoreCase("0")) {
            model.setCheapMoney("");
        } else {
            model.setCheapMoney(context.getString(R.string.common_placeholder_yuan, pcl.getCheapedMoney()));
        }
        model.setOriginMoney(context.getString(R.string.common_placeholder_yuan, pcl.getOriginPrice()));
        // The expiry is a long timestamp rendered as yyyy.MM.dd; the parcel's zero default is
        // passed through unchanged.
        model.setExpireTime(DateUtil.longToStr(pcl.getMemberExpireTime(), "yyyy.MM.dd"));
        return model;
    }
}
