package in.fenmevan.nearbymerchant.oldmemberpay.view;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

/**
 * @desc 老会员提醒支付结果界面
 */
public interface OldMemberPayResultView extends BaseUiLogicView{
    /**
     * Empty marker interface; the result screen triggers no navigation through its host.
     */
    interface InteractionListener extends Interaction {}

    /**
     * 初始化渲染
     *
     * @param isSuccess 是否支付成功
     * @param hint 提示语
     * @param expireTime 到期时间
     */
    void initRender(boolean isSuccess, String hint, String expireTime);

    /**
     * 渲染到期时间
     *
     * @param expireTime
     */
    void renderExpireTime(String expireTime);
}
