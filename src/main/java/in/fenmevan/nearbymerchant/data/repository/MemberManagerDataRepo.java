package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityExtendEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListHeadEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularEntity;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import rx.Observable;

/**
 * Member Manager Data Repository
 */
public interface MemberManagerDataRepo {
    /**
     * Creates a member card; thresholdStr is passed as a String while balance is an int, so amount
     * formats differ between the two parameters.
     */
    Observable<MemberCardCreateEntity> createCard(int type, String name, boolean usable, int days, String phone, String thresholdStr, int balance);

    /**
     * 修改会员卡信息
     *
     * @param cardId
     * @param cardName
     * @param cardTerm
     * @param usePhone
     * @param leastCharge
     * @param thresholdStr
     * @param state
     * @return
     */
    Observable<ResponseDataWrapper> updateCardInfo(int cardId,
                                                   String cardName,
                                                   int cardTerm,
                                                   String usePhone,
                                                   String leastCharge,
                                                   String thresholdStr,
                                                   boolean state);

    /**
     * Fetches the current member card detail; no shop or card id is passed, so the scope comes
     * from the session held by the implementation.
     */
    Observable<MemberCardDetailEntity> memberCard();

    /**
     * 获取会员服务查询
     *
     * @return
     */
    Observable<MemberServiceEntity> memberServiceInfo();


    /**
     * 购买会员服务
     * @param shopId
     * @param serviceId
     * @param joinSmsVersion
     * @return
     */
    Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String shopId, String serviceId,String joinSmsVersion);

    /**
     * 购买抬秤
     * @param shopId
     * @param serviceId
     * @param joinSmsVersion
     * @return
     */
    Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String shopId,
                                                            String serviceId,
                                                            String joinSmsVersion);

    /**
     * 查询会员服务开通状态
     *
     * @param shopId 商户id
     * @return
     */
    Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String shopId);

    /**
     * 查询会员服务开通状态
     *
     * @return
     */
    Observable<OldMemberPayEntity> oldMemberServiceInfo();

    /**
     * 查询将要开通的会员服务
     *
     * @return
     */
    Observable<MemberServiceChooseEntity> memberServiceChoose(String shopId, String oursId);

    /**
     * 查询是否是会员
     *
     * @param mobile 会员手机号
     * @return
     */
    Observable<MemberEntity> checkMember(String mobile);

    /**
     * 验证会员
     *
     * @param mobile 会员ID
     * @param code   验证码
     * @return
     */
    Observable<MemberCheapCodeEntity> checkCheapCodeOld(String mobile, String code,String shopId);

    /**
     * 验证兑换码
     * @param mobile 会员ID
     * @param code 兑换码
     * @param shopId 门店ID
     * @return
     */
    Observable<MemberCheapCodeEntity> checkCheapCode(String mobile, String code,String shopId);

    /**
     * 获取会员列表
     *
     * @param nick keyword
     * @return
     */
    Observable<MemberListInfoEntity> queryMembers(String shopId,String nick, int page, int pageSize);

    /**
     * 获取会员行列表头
     *
     * @return
     */
    Observable<MemberListHeadEntity> queryMemberHead(String shopId);

    /**
     * 获取免费试用开通
     *
     * @param shopId
     * @return
     */
    Observable<FreeTrialEntity> freeTrail(String shopId);

    /**
     * 会员兑换列表
     *
     * @param shopId 店铺id
     * @return
     */
    Observable<MemberRedeemListEntity> memberRedeemList(String shopId, String from, String to, int page, int pageSize);

    /**
     * 会员兑换记录列表
     *
     * @return
     */
    Observable<MemberExchangeListEntity> memberExchangeList(String activityId, int page, int pageSize);


    /**
     * 会员兑换提交
     *
     * @param cardId 会员卡id
     * @param mobile 会员ID
     * @return
     */
    Observable<Object> memberExchangeGood(String cardId, String mobile);

    /**
     * 会员展示列表
     *
     * @param userName 用户名
     * @return
     */
    Observable<MemberDetailEntity> getMemberDetail(String userName);

    /**
     * 创建营销活动
     *
     * @param sex       用户性别
     * @param days      订单交易
     * @param pay       交易金额
     * @return
     */
    Observable<MemberActListEntity> setPointActs(int uid, int sex, int days, int pay);

    /**
     * 查看会员服务详情
     *
     * @return
     */
    Observable<MemberRightDetailEntity> memberRightDetail();

    /**
     * 创建服务类型
     *
     * @param right
     * @return
     */
    Observable memberRightCreate(String right);

    /**
     * 编辑服务类型
     *
     * @param rightId
     * @param rightTitle
     * @param rule
     * @return
     */
    Observable memberRightModify(String rightId, String rightTitle, String rule);

    /**
     * 根据服务id和规则id获取规则
     *
     * @param id
     * @return
     */
    Observable<List<String>> memberRightRule(String id);

    /**
     * 信息发送
     *
     * @return
     */
    Observable<SmsPopularCreateEntity> smsPopularCreateInfo();

    /**
     * 创建信息发送订单
     *
     * @param joinSmsVersion
     * @param checkPeople
     * @param templateId
     * @param smsMsg
     * @param smsType
     * @return
     */
    Observable<String> createSmsPopularOrder(int joinSmsVersion, int checkPeople, String templateId, int smsMsg, String smsType);

    /**
     * 信息发送记录
     *
     * @return
     */
    Observable<List<SmsPopularEntity>> getSmsPopularList(int page, int pageSize);

    /**
     * 会员消费记录
     *
     * @param nick   member nick
     * @param from   start time
     * @param to     end time
     * @return
     */
    Observable<PurchaseHistoryEntity> purchaseHistory(String nick, String from, String to);

    /**
     * 设置实名认证状态
     * 1 手机未认证
     * 2 手机已认证并上传
     * 3 已经验证通过
     *
     * @param state
     * @return
     */
    Observable<Boolean> changeRealNameStatus(int state);


    /**
     * 获取可用的实名认证方式
     * @return
     */
    Observable<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc();

    /**
     * 获取实名认证信息
     * @return
     */
    Observable<MemberRealNameConfig> getRealNameConfig();

    /**立即停用**/
    Observable<MemberActivityStopEntity> activityStop(String activityId, String shopId,String password);

    /**延长时间**/
    Observable<MemberActivityExtendEntity> activityTimeExtend(String activityId, String endTime);
}
