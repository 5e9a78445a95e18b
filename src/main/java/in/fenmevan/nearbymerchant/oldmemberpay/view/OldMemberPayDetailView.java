/*
 * Declares what the old-member pay detail screen must render: the whole detail model through
 * initRender, and the discount and actual amount as ready-made strings through renderCheapMoney.
 * Its InteractionListener adds no callbacks beyond Interaction.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.view;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface OldMemberPayDetailView extends BaseUiLogicView {
    interface InteractionListener extends Interaction {

    }

    /**
     * 初始化渲染
     *
     * @param oldMemberPayDetailModel
     */
    void initRender(OldMemberPayDetailModel oldMemberPayDetailModel);

    /**
     * 渲染优惠金额，实际金额
     *
     * @param cheapMoney 优惠金额
     * @param actualMoney 实际金额
     */
    void renderCheapMoney(String cheapMoney, String actualMoney);
}
