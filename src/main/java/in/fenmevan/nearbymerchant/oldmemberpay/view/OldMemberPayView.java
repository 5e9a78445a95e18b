/*
 * Declares the old-member pay screen contract. The view renders price options, a description list
 * and a hint. Its listener offers two exits: to a pay result screen carrying an OldMemberPayPcl,
 * or to a payment SDK screen identified by a goods code and a price-level code.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.view;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.List;

/**
 * @desc 老会员提升付款界面
 */
public interface OldMemberPayView extends BaseUiLogicView{

    interface InteractionListener extends Interaction {

        void goToPayResultActivity(OldMemberPayPcl oldMemberPayModel);

        /**
         * The same pair of values appears as goodsCode and priceLevelCode on MemberPayPcl.
         */
        void goToPaySdkActivity(String goodsCode, String priceLevelCode);
    }

    /**
     * 渲染价格信息
     *
     * @param priceInfoList
     */
    void renderPriceInfoList(List<OldMemberPayPriceModel> priceInfoList);

    /**
     * 渲染描述列表
     *
     * @param descriptionList
     */
    void renderDescriptionList(List<OldMemberPayModel.DescriptionModel> descriptionList);

    /**
     * 渲染提示语
     *
     * @param hint
     */
    void renderHint(String hint);
}
