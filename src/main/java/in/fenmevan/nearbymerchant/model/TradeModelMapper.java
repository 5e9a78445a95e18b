/*
 * Converts payment-gateway order data into TradeModel and NewTradeModel objects for display. A
 * query result arrives as a header row of column names plus value rows. parseSwipeOrders turns
 * each row into a SwipeOrderEntity, and transfer then derives money strings, times, status flags
 * and refund support from it and its JSON note. setTradeModelByConfigs and entityToModel both look
 * up the pay type in the trade config list, skipping its first entry, to pick the display name,
 * user type and icon. The injected Context supplies string resources and money unit conversion.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.TradeMoreEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.SwipeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.exceptions.trade.TradeWaitingException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TradeModelMapper {
    /**
     * isTradeSuccess calls equals on the code, so a null code throws instead of returning false.
     */
    public static final String TRADE_SUCCESS = "0000";
    public static boolean isTradeSuccess(String code){
        return code.equals(TRADE_SUCCESS);
    }

    /**
     * Each status check is an exact string match, so the three status flags set in transfer can
     * never be true together.
     */
    private static final String TRADE_WAITING = "1143";
    private static final String TRADE_WAITING_KEYPASSWD = "1145";

    private static boolean isWaitingForTradeCode(String code) {
        return code.equals(TRADE_WAITING);
    }

    private static boolean isWaitingForKeyPasswdCode(String code) {
        return code.equals(TRADE_WAITING_KEYPASSWD);
    }

    private Context context;

    @Inject
    public TradeModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Maps entities one to one and keeps their order; an entity that throws aborts the whole list.
     */
    public List<TradeModel> transfer(List<SwipeOrderEntity> tradeModelEntities, List<TradeConfigEntity> tradeConfigEntities ) {
        List<TradeModel> tradeModelList = new ArrayList<>();

        for (int i = 0;i < tradeModelEntities.size();i ++) {
            tradeModelList.add(transfer(tradeModelEntities.get(i), tradeConfigEntities));
        }

        return tradeModelList;
    }

    /**
     * head holds column names, and each body row holds values in the same column order, so value j
     * of a row goes to field head[j]. A row shorter than head throws, and values beyond head's
     * length are ignored. Every row yields one entity even if no column name matched.
     */
    private List<SwipeOrderEntity> parseSwipeOrders(List<String> head, List<List<String>> bodys) {
        List<SwipeOrderEntity> result = new ArrayList<>();

        for(int i = 0;i < bodys.size();i++ ) {
            SwipeOrderEntity swipeOrderEntity = new SwipeOrderEntity();
            for(int j = 0; j < head .size(); j++) {
                setOrderField(swipeOrderEntity, head.get(j), bodys.get(i).get(j));
            }
            result.add(swipeOrderEntity);
        }
        return result;
    }

    /**
     * Unknown column names are ignored, and a null key throws because of the string switch. The
     * note column holds JSON and is parsed with Gson into a Note, so malformed JSON throws here.
     */
    private void setOrderField(SwipeOrderEntity swipeOrderEntity, String key, String fieldValue) {
        switch (key) {
            case "syssn":
                swipeOrderEntity.setSyssn(fieldValue);
                break;
            case "txamt":
                swipeOrderEntity.setTxamt(fieldValue);
                break;
            case "cancel":
                swipeOrderEntity.setCancel(fieldValue);
                break;
            case "txdtm":
                swipeOrderEntity.setTxdtm(fieldValue);
                break;
            case "contact":
                swipeOrderEntity.setContact(fieldValue);
                break;
            case "cardcd":
                swipeOrderEntity.setCardcd(fieldValue);
                break;
            case "busicd":
                swipeOrderEntity.setBusicd(fieldValue);
                break;
            case "note":
                swipeOrderEntity.setNote(new Gson().fromJson(fieldValue, SwipeOrderEntity.Note.class));
                break;
            case "chnltm":
                swipeOrderEntity.setChnltm(fieldValue);
                break;
            case "incardnm":
                swipeOrderEntity.setIncardnm(fieldValue);
                break;
            case "issuerbank":
                swipeOrderEntity.setIssuerbank(fieldValue);
                break;
            case "txcurrcd":
                swipeOrderEntity.setTxcurrcd(fieldValue);
                break;
            case "resperr":
                swipeOrderEntity.setResperr(fieldValue);
                break;
            case "outcardnm":
                swipeOrderEntity.setOutcardnm(fieldValue);
                break;
            case "clisn":
                swipeOrderEntity.setClisn(fieldValue);
                break;
            case "authid":
                swipeOrderEntity.setAuthid(fieldValue);
                break;
            case "chnluserid":
                swipeOrderEntity.setChnluserid(fieldValue);
                break;
            case "respcd":
                swipeOrderEntity.setRespcd(fieldValue);
                break;
            case "riskret":
                swipeOrderEntity.setRiskret(fieldValue);
                break;
            case "chnlid":
                swipeOrderEntity.setChnlid(fieldValue);
                break;
            case "sysdtm" :
                swipeOrderEntity.setSysdtm(fieldValue);
                break;
            case "longitude" :
                swipeOrderEntity.setLatitude(fieldValue);
                break;
            case "latitude" :
                swipeOrderEntity.setLatitude(fieldValue);
                break;
            case "coupon_amt" :
                swipeOrderEntity.setCoupon_amt(fieldValue);
                break;
            case "customer_id" :
                swipeOrderEntity.setCustomer_id(fieldValue);
                break;
            case "userid" :
                swipeOrderEntity.setUserid(fieldValue);
                break;
            case "opuid" :
                swipeOrderEntity.setOpuid(fieldValue);
                break;
            case "prepay_amt" :
                swipeOrderEntity.setPrepay_amt(fieldValue);
                break;
        }
    }

    /**
     * Returns null when the query has no trade info or no rows; every row is converted, but only
     * the first model is returned.
     */
    public TradeModel transfer(OrderQueryEntity orderQueryEntity, List<TradeConfigEntity> tradeConfigEntities) {
        TradeModel result = null;

        if (orderQueryEntity.getTradeinfo() != null ) {
            List<SwipeOrderEntity> swipeOrderEntityList = parseSwipeOrders(orderQueryEntity.getTradeinfo().getHead(), orderQueryEntity.getTradeinfo().getBody());
            List<TradeModel> tradeModels = transfer(swipeOrderEntityList, tradeConfigEntities);
            if (tradeModels.size() >= 1) {
                result = tradeModels.get(0);
            }
        }

        return result;
    }

    /**
     * Builds the model in stages: ids, amounts and times; the cancel flag; config display fields;
     * business-code flags; note values; then status from the response code. Later stages overwrite
     * earlier ones, as with originMoney and payTypeName, so the order matters.
     */
    public TradeModel transfer(SwipeOrderEntity orderEntity, List<TradeConfigEntity> tradeConfigEntities) throws TradeWaitingException {
        TradeModel result = new TradeModel();

        result.setOpenId(orderEntity.getCardcd());
        result.setActualMoney(orderEntity.getTxamt());
        // With txamt 500 and prepay_amt 800 this gives 800, while prepay_amt "0" or an empty value
        // gives 500.
        result.setOriginMoney(TextUtils.isEmpty(orderEntity.getPrepay_amt()) || "0".equals(orderEntity.getPrepay_amt()) ? orderEntity.getTxamt() : orderEntity.getPrepay_amt());
        result.setOrderId(orderEntity.getSyssn());
        result.setTradeListFormatOrderId(extractOrderIdSuffix(orderEntity.getSyssn()));
        result.setOrderTime(TextUtils.isEmpty(orderEntity.getSysdtm()) ? orderEntity.getTxdtm() : orderEntity.getSysdtm());
        result.setTxdtm(orderEntity.getTxdtm());
        result.setClisn(orderEntity.getClisn());
        // Must come after setOrderTime because it splits the time that was just chosen.
        result.setTradeListOrderTime(extractTradeTime(result.getOrderTime()));

        // Anything other than exactly "0", including a null flag, counts as canceled.
        boolean tradeCanceled = !"0".equals(orderEntity.getCancel());
        result.setTradeCanceled(tradeCanceled);

        result.setClearingTime(orderEntity.getChnltm());

        result.setPayTypeId(orderEntity.getBusicd());
        // Runs before the note is read, so a non-empty trade_name in the note can override the
        // configured pay type name.
        setTradeModelByConfigs(result, orderEntity.getBusicd(), tradeConfigEntities, tradeCanceled);
        result.setCustomerId(orderEntity.getCustomer_id());
        result.setUserId(orderEntity.getUserid());
        result.setOpUid(orderEntity.getOpuid());

        if (!TextUtils.isEmpty(orderEntity.getBusicd())) {
            result.setShowTradeFormatId(orderEntity.getBusicd().endsWith("07"));
            result.setHasPrepayTrade(orderEntity.getBusicd().equals("700000"));
        }

        SwipeOrderEntity.Note note = orderEntity.getNote();

        if (note != null) {
            // A discount of 10 gives zero merchant discount under calcMerchantDiscount (1 − 10/10
            // = 0), and any value starting with "10" is left out of discountInfo.
            if (!TextUtils.isEmpty(note.discount) && !note.discount.startsWith("10")) {
                result.setDiscountInfo(note.discount);
            }

            String originMoney = resolveOriginMoney(note.orig_amt, orderEntity.getTxamt(), note.coupon_amt);
            if (!TextUtils.isEmpty(originMoney))
                result.setOriginMoney(originMoney);

            result.setMerchantDiscount(calcMerchantDiscount(note.discount, note.orig_amt));
            result.setMerchantCoupon(calcMerchantCoupon(note.coupon_amt));
            // Uses the order-level coupon_amt here, not the note's coupon_amt that feeds the
            // merchant coupon.
            result.setNearSubsidy(calcNearSubsidy(note.coupon_fee, orderEntity.getCoupon_amt()));
            result.setCashFee(note.cash_fee);
            // Reads actualMoney and the nearSubsidy set just above, so it must stay after those
            // calls.
            result.setTempCashFee(calcRemainingMoney(result.getActualMoney(), result.getNearSubsidy()));

            if (!TextUtils.isEmpty(note.trade_name)) {
                result.setPayTypeName(note.trade_name);
            }

            // Any non-empty limit_refund disables refunds; without a note the model keeps its
            // default of true.
            if (TextUtils.isEmpty(note.limit_refund)) {
                result.setSupportRefund(true);
            } else {
                result.setSupportRefund(false);
            }
        }

        result.setTradeSuccess(isTradeSuccess(orderEntity.getRespcd()));
        result.setWaitingForTrade(isWaitingForTradeCode(orderEntity.getRespcd()));
        result.setWaitingForKeyPasswd(isWaitingForKeyPasswdCode(orderEntity.getRespcd()));
        result.setTradeStatusInfo(orderEntity.getResperr());

        return result;
    }

    /**
     * Returns "" when the amount is empty, when MoneyUtil counts the subsidy as empty, or when the
     * conversion or subtraction throws.
     */
    private String calcRemainingMoney(String actualMoney, String nearSubsidy) {
        String result = "";
        if (!TextUtils.isEmpty(actualMoney) && !MoneyUtil.isEmpty(nearSubsidy)) {
            try {
                result = MoneyUtil.subtract(actualMoney, MoneyUtil.convertToUnitPrice(nearSubsidy, context));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Adds whichever values are present and divides by 100 at two decimals: 150 and 50 give 2.00,
     * 150 alone gives 1.50, and two empty values give "".
     */
    private String calcNearSubsidy(String coupon_fee, String coupon_amt) {
        String result = "";
        if (!TextUtils.isEmpty(coupon_fee) && !TextUtils.isEmpty(coupon_amt)) {
            result = MathUtil.divide(MathUtil.add(coupon_fee, coupon_amt), "100", 2);
        } else if (!TextUtils.isEmpty(coupon_fee) && TextUtils.isEmpty(coupon_amt)) {
            result = MathUtil.divide(coupon_fee, "100", 2);
        } else if (TextUtils.isEmpty(coupon_fee) && !TextUtils.isEmpty(coupon_amt)) {
            result = MathUtil.divide(coupon_amt, "100", 2);
        }
        return result;
    }

    /**
     * Computes (1 − discount/10) × origAmt / 100: discount 8.5 and origAmt 1000 step through 0.85,
     * 0.15, 150 and then 1.50. It returns "" if either input is empty.
     */
    private String calcMerchantDiscount(String discount, String origAmt) {
        return !TextUtils.isEmpty(discount) && !TextUtils.isEmpty(origAmt) ? MathUtil
                .divide(MathUtil.multiply(MathUtil.subtract("1", MathUtil.divide(discount, "10",
                        2)), origAmt), "100", 2) : "";
    }

    private String calcMerchantCoupon(String coupon_amt) {
        return !TextUtils.isEmpty(coupon_amt) ? MathUtil.divide(coupon_amt, "100", 2) : "";
    }

    /**
     * Uses orig_amt when present. Otherwise it adds txamt and coupon_amt when both exist, so 900
     * and 100 give 1000, or falls back to txamt, which may itself be empty.
     */
    private String resolveOriginMoney(String orig_amt, String txamt, String coupon_amt) {
        String resOM = orig_amt;
        if (TextUtils.isEmpty(orig_amt)) {
            if (TextUtils.isEmpty(txamt) || TextUtils.isEmpty(coupon_amt)) {
                resOM = txamt;
            } else {
                resOM = MathUtil.add(txamt, coupon_amt);
            }
        }
        return resOM;
    }

    /**
     * Returns the second space-separated piece; with no space, index 1 throws, the exception is
     * caught, and "" is returned.
     */
    private String extractTradeTime(String orderTime) {
        String resTime = "";

        if (!TextUtils.isEmpty(orderTime)) {
            try {
                resTime = orderTime.split(" ")[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return resTime;
    }

    /**
     * "AB98765" gives "8765"; null, empty or shorter ids give an empty string.
     */
    private @Nullable String extractOrderIdSuffix(String sysSn) {
        String res = "";

        if (!TextUtils.isEmpty(sysSn) && sysSn.length() >= 4) {
            res = sysSn.substring(sysSn.length() - 4, sysSn.length());
        }

        return res;
    }

    /**
     * Entry 0 of the config list is skipped, so lists with one entry or none change nothing. The
     * first config whose pay type list contains payType wins and the method returns; if none
     * matches, the model keeps its earlier values.
     */
    public void setTradeModelByConfigs(TradeModel tradeModel, String payType, List<TradeConfigEntity> tradeConfigEntities, boolean tradeCanceled) {
        if (TextUtils.isEmpty(payType) || tradeConfigEntities == null || tradeConfigEntities.size() <= 1) {
            return;
        }

        for (int i = 1; i < tradeConfigEntities.size();i ++) {
            TradeConfigEntity tradeConfigEntity = tradeConfigEntities.get(i);

            // pos also indexes the payTypeName list, so both lists must line up within each
            // config.
            int pos = tradeConfigEntity.getPayType().indexOf(payType);
            if (pos != -1) {
                tradeModel.setPayTypeName(tradeConfigEntity.getPayTypeName().get(pos));
                tradeModel.setUserName(tradeConfigEntity.getUser_type());
                // Icon 1 is used for canceled trades and icon 0 otherwise; entityToModel uses icon
                // 2 for refunds.
                if (tradeCanceled) {
                    tradeModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(1)));
                } else {
                    tradeModel.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(0)));
                }

                if (tradeConfigEntity.getRefund() != null) {
                    tradeModel.setPayTypeRefund(tradeConfigEntity.getRefund().getBusicd());
                    tradeModel.setPayTypeRefundName(tradeConfigEntity.getRefund().getBusinm());
                }

                String payNamePrint = tradeConfigEntity.getChooseName();
                if (!TextUtils.isEmpty(payNamePrint)) {
                    // Other non-empty names are stored unchanged, and an empty name clears the
                    // field.
                    if (payNamePrint.length() > 2 && payNamePrint.endsWith(context.getString(R.string.common_merchant_money))) {
                        tradeModel.setPayNamePrint(payNamePrint.subSequence(0, payNamePrint.length() - 2) + context.getString(R.string.common_customer_money));
                    } else {
                        tradeModel.setPayNamePrint(payNamePrint);
                    }
                } else {
                    tradeModel.setPayNamePrint("");
                }

                return;
            }
        }
    }

    /**
     * Returns null when tradeMoreEntity is null; otherwise it updates models in place and returns
     * the same list object. length is an exclusive end index, not a count: startPos 10 and length
     * 20 on a 15-item list visit positions 10 to 14.
     */
    public static List<NewTradeModel> transferByUserInfo(List<NewTradeModel> newTradeModels, TradeMoreEntity tradeMoreEntity, int startPos, int length) {
        List<NewTradeModel> tradeModels = null;
        if (tradeMoreEntity == null) return tradeModels;

        tradeModels = newTradeModels;

        List<MemberEntity> memberEntities = tradeMoreEntity.getInfo();

        for (; startPos < length && newTradeModels.size() > startPos ; startPos ++) {
            NewTradeModel model = newTradeModels.get(startPos);
            String cid = model.getCustomerId();

            if (TextUtils.isEmpty(cid)) {
                continue;
            }

            // The first member with a matching customer id supplies the avatar and nickname, and
            // each is applied only if non-empty; models with no match stay unchanged.
            for (MemberEntity memberEntity : memberEntities) {
                if (memberEntity.customer_id.equals(cid)) {
                    String avatar = memberEntity.avatar;
                    String userName = memberEntity.nickname;
                    if (!TextUtils.isEmpty(avatar)) {
                        model.setUserIcon(Uri.parse(avatar));
                    }

                    if (!TextUtils.isEmpty(userName)) {
                        model.setUserName(userName);
                    }
                    break;
                }
            }
        }

        return tradeModels;
    }

    /**
     * entity 转 model
     *
     * @param tradeListEntity 实体
     * @return model
     */
    public static List<NewTradeModel> entityToModel(TradeListEntity tradeListEntity, List<TradeConfigEntity> tradeConfigEntities) {
        // No scheduler is applied, so Observable.from runs synchronously and result is complete
        // before it is returned, with one model per trade item in order.
        List<NewTradeModel> result = new ArrayList<>();
        Observable.from(tradeListEntity.getTradeItems()).forEach(t -> {
            NewTradeModel model = new NewTradeModel(t);
            result.add(model);

            // Attaches the first stat item whose date is a prefix of the trade's system time. If
            // none matches, it makes a new one dated by reformatting that time from yyyy-MM-dd
            // HH:mm:ss to yyyy-MM-dd.
            Observable.from(tradeListEntity.getStatItems()).firstOrDefault(null, statItem -> t.getSystemTime().startsWith(statItem.getDate())).subscribe(statItem -> {
                if (statItem == null) {
                    statItem = new TradeListEntity.StatItem();
                    statItem.setDate(DateUtil.transferFormat(t.getSystemTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                }
                model.setStatItem(statItem);
            });

            // Like setTradeModelByConfigs, skips the first config and takes the first one that
            // lists the trade's business code.
            Observable.from(tradeConfigEntities).skip(1).firstOrDefault(null, tradeConfigEntity ->
                    tradeConfigEntity.getPayType().indexOf(t.getBusinessCode()) != -1
            ).subscribe(tradeConfigEntity -> {
                if (tradeConfigEntity != null) {
                    model.setUserName(tradeConfigEntity.getUser_type());
                    // Payment trades get icon 0 and refunds icon 2; other trade types leave the
                    // logo unset.
                    if (TextUtils.equals(t.getTradeType(), "payment")) {
                        model.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(0)));
                    } else if (TextUtils.equals(t.getTradeType(), "refund")) {
                        model.setPayTypeLogo(Uri.parse(tradeConfigEntity.getPayIcon().get(2)));
                    }
                }
            });
        });

        return result;
    }
}
