/*
 * Holds one payment-list transaction as display-ready strings, flags and icon Uris, and carries it
 * between Android components as a Parcelable. TradeModelMapper fills instances through the
 * setters, so most amounts and times are stored exactly as that mapper formats them. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order with the same types,
 * because Parcel data carries no field names, and booleans travel as one byte each. groupViewModel
 * is not written to the parcel, so an unparceled copy has it null.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class TradeModel implements Parcelable{
    /**
     * Leaves every field at its declared default: payTypeName, payTypeRefund, payTypeRefundName
     * and payNamePrint start as empty strings, supportRefund as true, and the rest as null, false
     * or zero.
     */
    public TradeModel() {

    }

    /**
     * TradeModelMapper sets this to the prepay amount when one is present and not "0", else to the
     * transaction amount. It is later replaced by the value resolved from the note's original
     * amount whenever that value is non-empty.
     */
    private String originMoney; //原价充值使用的字段
    private String actualMoney; //交易金额
    private String discountInfo; //折扣信息
    private String clearingTime; //结算时间
    private String orderId; //订单id
    /**
     * Empty when the order id is missing or shorter than four characters.
     */
    private String tradeListFormatOrderId; //交易列表订单号， 取后四位

    /**
     * TradeModelMapper sets this true when the business code ends in "07".
     */
    private boolean showTradeFormatId; //是否显示流水信息

    /**
     * TradeModelMapper treats any cancel flag other than "0", including null, as canceled; the
     * flag also chooses which configured icon is shown.
     */
    private boolean tradeCanceled; //流水是否撤销

    /**
     * The mapper can set this twice: first from the matching trade config, then again from the
     * note's trade_name when that is non-empty.
     */
    private String payTypeName = "";   //交易名字
    private String payTypeId;   //支付类型id
    private Uri payTypeLogo;   //支付类型logo

    private String payTypeRefund = "";   //退款支付类型
    private String payTypeRefundName = ""; //退款交易名字

    /**
     * Built from the config's choose name; a name ending in the merchant-money string resource has
     * its last two characters replaced by the customer-money string.
     */
    private String payNamePrint = "";   //用于账单信息的交易名称

    private String orderTime; //订单时间
    /**
     * Holds only the time part of orderTime, the text after the first space; it is empty when
     * orderTime is empty or has no space.
     */
    private String tradeListOrderTime; //流水列表订单时间

    /**
     * Computed by the mapper as (1 − discount/10) × original amount / 100 at two decimals; it is
     * empty when either input is missing.
     */
    private String merchantDiscount;  //折扣金额
    private String merchantCoupon;  //商户优惠金额
    /**
     * Sum of the note's coupon_fee and the order's coupon_amt, divided by 100 at two decimals;
     * either one alone is used when the other is empty.
     */
    private String nearSubsidy; //近场补贴
    /**
     * The mapper sets waitingForTrade, waitingForKeyPasswd and tradeSuccess from one response code
     * compared against three distinct values, so at most one of them is true on a mapped trade.
     */
    private boolean waitingForTrade; //等待交易
    private boolean waitingForKeyPasswd; //等待密钥
    private boolean tradeSuccess; //支付成功
    private String cashFee; //微信支付宝现金支付
    /**
     * Transaction amount minus the near-field subsidy after MoneyUtil unit conversion; it stays
     * empty when either input is empty or the calculation throws.
     */
    private String tempCashFee; //临时cashFee
    private String tradeStatusInfo; //交易状态描述

    private TradeGroupModel groupViewModel; //交易组信息


    private String customerId; //近场粉id
    private String openId; //支付Id
    private int payStyle;  //支付类型

    /**
     * Defaults to true; the mapper sets it false only when the note carries a non-empty
     * limit_refund.
     */
    private boolean supportRefund = true; //是否支持退款

    /**
     * True only for business code "700000", as set by the mapper.
     */
    private boolean hasPrepayTrade; //是否有预授权出货

    private Uri userIcon;      //用户头像
    private String userName; //用户昵称

    /**
     * Raw transaction time; orderTime uses the system time instead whenever that is present.
     */
    private String txdtm;
    private String clisn;
    private String userId;
    private String opUid;
    private String shopName; //门店名称
    private String operatorName; //操作员名称
    private String tradeInfoDesc; //凭证描述
    private String channelSn; //通道订单号
    private String memo; // 商别 ： 现金支付等
    private String unionCouponAmt; // 银联分期手续费

    /**
     * Kept as a long, unlike the string amounts, and written with writeLong.
     */
    private long refundableAmount; // 可退金额

    private String refundSourceTradeCode; //被退款流水号

    public long getRefundableAmount() {
        return refundableAmount;
    }

    public void setRefundableAmount(long refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTradeInfoDesc() {
        return tradeInfoDesc;
    }

    public void setTradeInfoDesc(String tradeInfoDesc) {
        this.tradeInfoDesc = tradeInfoDesc;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getClearingTime() {
        return clearingTime;
    }

    public void setClearingTime(String clearingTime) {
        this.clearingTime = clearingTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTradeListFormatOrderId() {
        return tradeListFormatOrderId;
    }

    public boolean isShowTradeFormatId() {
        return showTradeFormatId;
    }

    public void setShowTradeFormatId(boolean showTradeFormatId) {
        this.showTradeFormatId = showTradeFormatId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isTradeCanceled() {
        return tradeCanceled;
    }

    public void setTradeCanceled(boolean tradeCanceled) {
        this.tradeCanceled = tradeCanceled;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setPayTypeLogo(Uri logo) {
        this.payTypeLogo = logo;
    }

    public void setPayTypeRefund(String payTypeRefund) {
        this.payTypeRefund = payTypeRefund;
    }

    public String getPayTypeRefund() {
        return payTypeRefund;
    }

    public String getPayTypeRefundName() {
        return payTypeRefundName;
    }

    public void setPayTypeRefundName(String payTypeRefundName) {
        this.payTypeRefundName = payTypeRefundName;
    }

    public Uri getPayTypeLogo() {
        return payTypeLogo;
    }


    public String getPayNamePrint() {
        return payNamePrint;
    }

    public void setPayNamePrint(String payNamePrint) {
        this.payNamePrint = payNamePrint;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setTradeListOrderTime(String tradeListOrderTime) {
        this.tradeListOrderTime = tradeListOrderTime;
    }

    public String getTradeListOrderTime() {
        return tradeListOrderTime;
    }

    /**
     * Returns the part of orderTime before the first space, e.g. the date in a yyyy-MM-dd HH:mm:ss
     * value. orderTime must be non-null and contain a space: with no space, indexOf gives -1 and
     * substring throws.
     */
    public String getOrderTimeKey(){
        return getOrderTime().substring(0, getOrderTime().indexOf(" "));
    }

    /**
     * Turns the date key into a number by dropping the dashes, so yyyy-MM-dd becomes the
     * eight-digit yyyyMMdd. Trades on the same day share one id, and later days give larger ids.
     * Any other non-digit character left in the key makes parseLong throw.
     */
    public long getHeaderId() {
        return Long.parseLong(getOrderTimeKey().replace("-", ""));
    }

    public String getMerchantDiscount() {
        return merchantDiscount;
    }

    public void setMerchantDiscount(String merchantDiscount) {
        this.merchantDiscount = merchantDiscount;
    }

    public String getMerchantCoupon() {
        return merchantCoupon;
    }

    public void setMerchantCoupon(String merchantCoupon) {
        this.merchantCoupon = merchantCoupon;
    }

    public String getNearSubsidy() {
        return nearSubsidy;
    }

    public void setNearSubsidy(String nearSubsidy) {
        this.nearSubsidy = nearSubsidy;
    }

    public boolean isWaitingForTrade() {
        return waitingForTrade;
    }

    public void setWaitingForTrade(boolean waitingForTrade) {
        this.waitingForTrade = waitingForTrade;
    }

    public boolean isTradeSuccess() {
        return tradeSuccess;
    }

    public void setTradeSuccess(boolean tradeSuccess) {
        this.tradeSuccess = tradeSuccess;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getTempCashFee() {
        return tempCashFee;
    }

    public void setTempCashFee(String tempCashFee) {
        this.tempCashFee = tempCashFee;
    }

    public TradeGroupModel getGroupViewModel() {
        return groupViewModel;
    }

    public void setGroupViewModel(TradeGroupModel groupViewModel) {
        this.groupViewModel = groupViewModel;
    }

    public void setTradeListFormatOrderId(String tradeListFormatOrderId) {
        this.tradeListFormatOrderId = tradeListFormatOrderId;
    }

    public boolean isWaitingForKeyPasswd() {
        return waitingForKeyPasswd;
    }

    public void setWaitingForKeyPasswd(boolean waitingForKeyPasswd) {
        this.waitingForKeyPasswd = waitingForKeyPasswd;
    }

    public String getTradeStatusInfo() {
        return tradeStatusInfo;
    }

    public void setTradeStatusInfo(String tradeStatusInfo) {
        this.tradeStatusInfo = tradeStatusInfo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getPayStyle() {
        return payStyle;
    }

    public void setPayStyle(int payStyle) {
        this.payStyle = payStyle;
    }

    public boolean isSupportRefund() {
        return supportRefund;
    }

    public void setSupportRefund(boolean supportRefund) {
        this.supportRefund = supportRefund;
    }

    public boolean isHasPrepayTrade() {
        return hasPrepayTrade;
    }

    public void setHasPrepayTrade(boolean hasPrepayTrade) {
        this.hasPrepayTrade = hasPrepayTrade;
    }

    public Uri getUserIcon(){
        return userIcon;
    }

    public void setUserIcon(Uri userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName(){
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpUid() {
        return opUid;
    }

    public void setOpUid(String opUid) {
        this.opUid = opUid;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getChannelSn() {
        return channelSn;
    }

    public void setChannelSn(String channelSn) {
        this.channelSn = channelSn;
    }

    public String getUnionCouponAmt() {
        return unionCouponAmt;
    }

    public void setUnionCouponAmt(String unionCouponAmt) {
        this.unionCouponAmt = unionCouponAmt;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on only one side shifts every later read. Bytes become booleans by testing for
     * non-zero, and Uri fields are read with Uri's class loader so the platform creator can be
     * found.
     */
    protected TradeModel(Parcel in) {
        originMoney = in.readString();
        actualMoney = in.readString();
        discountInfo = in.readString();
        clearingTime = in.readString();
        orderId = in.readString();
        tradeListFormatOrderId = in.readString();
        showTradeFormatId = in.readByte() != 0;
        tradeCanceled = in.readByte() != 0;
        payTypeName = in.readString();
        payTypeId = in.readString();
        payTypeLogo = in.readParcelable(Uri.class.getClassLoader());
        payTypeRefund = in.readString();
        payTypeRefundName = in.readString();
        payNamePrint = in.readString();
        orderTime = in.readString();
        tradeListOrderTime = in.readString();
        merchantDiscount = in.readString();
        merchantCoupon = in.readString();
        nearSubsidy = in.readString();
        waitingForTrade = in.readByte() != 0;
        waitingForKeyPasswd = in.readByte() != 0;
        tradeSuccess = in.readByte() != 0;
        cashFee = in.readString();
        tempCashFee = in.readString();
        tradeStatusInfo = in.readString();
        customerId = in.readString();
        openId = in.readString();
        payStyle = in.readInt();
        supportRefund = in.readByte() != 0;
        hasPrepayTrade = in.readByte() != 0;
        userIcon = in.readParcelable(Uri.class.getClassLoader());
        userName = in.readString();
        clisn = in.readString();
        txdtm = in.readString();
        userId = in.readString();
        opUid = in.readString();
        shopName = in.readString();
        operatorName = in.readString();
        tradeInfoDesc = in.readString();
        channelSn = in.readString();
        memo = in.readString();
        unionCouponAmt = in.readString();
        refundableAmount = in.readLong();
        refundSourceTradeCode = in.readString();
    }

    /**
     * Required by Parcelable: Android looks up this static field by name to rebuild instances and
     * arrays of them.
     */
    public static final Creator<TradeModel> CREATOR = new Creator<TradeModel>() {
        @Override
        public TradeModel createFromParcel(Parcel in) {
            return new TradeModel(in);
        }

        @Override
        public TradeModel[] newArray(int size) {
            return new TradeModel[size];
        }
    };

    public String getRefundSourceTradeCode() {
        return refundSourceTradeCode;
    }

    public void setRefundSourceTradeCode(String refundSourceTradeCode) {
        this.refundSourceTradeCode = refundSourceTradeCode;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originMoney);
        dest.writeString(actualMoney);
        dest.writeString(discountInfo);
        dest.writeString(clearingTime);
        dest.writeString(orderId);
        dest.writeString(tradeListFormatOrderId);
        dest.writeByte((byte) (showTradeFormatId ? 1 : 0));
        dest.writeByte((byte) (tradeCanceled ? 1 : 0));
        dest.writeString(payTypeName);
        dest.writeString(payTypeId);
        dest.writeParcelable(payTypeLogo, flags);
        dest.writeString(payTypeRefund);
        dest.writeString(payTypeRefundName);
        dest.writeString(payNamePrint);
        dest.writeString(orderTime);
        dest.writeString(tradeListOrderTime);
        dest.writeString(merchantDiscount);
        dest.writeString(merchantCoupon);
        dest.writeString(nearSubsidy);
        dest.writeByte((byte) (waitingForTrade ? 1 : 0));
        dest.writeByte((byte) (waitingForKeyPasswd ? 1 : 0));
        dest.writeByte((byte) (tradeSuccess ? 1 : 0));
        dest.writeString(cashFee);
        dest.writeString(tempCashFee);
        dest.writeString(tradeStatusInfo);
        dest.writeString(customerId);
        dest.writeString(openId);
        dest.writeInt(payStyle);
        dest.writeByte((byte) (supportRefund ? 1 : 0));
        dest.writeByte((byte) (hasPrepayTrade ? 1 : 0));
        dest.writeParcelable(userIcon, flags);
        dest.writeString(userName);
        dest.writeString(clisn);
        dest.writeString(txdtm);
        dest.writeString(userId);
        dest.writeString(opUid);
        dest.writeString(shopName);
        dest.writeString(operatorName);
        dest.writeString(tradeInfoDesc);
        dest.writeString(channelSn);
        dest.writeString(memo);
        dest.writeString(unionCouponAmt);
        dest.writeLong(refundableAmount);
        dest.writeString(refundSourceTradeCode);
    }
}
