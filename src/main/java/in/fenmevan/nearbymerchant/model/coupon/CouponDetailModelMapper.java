/*
 * Turns an ActivityDetailEntity into the CouponDetailModel for the activity detail screen. map
 * fills the model field by field inside one try block. It calls three private helpers that build
 * the nested CouponCreateModel, the price hint and the count hint, and it passes each customer to
 * the injected NewCustomersModelMapper. Each of those three helpers reads sponsor_coupon_info when
 * the entity type is "20" and obtain_coupon_info otherwise, so the entity must carry the block
 * that matches its type. The Context supplies every string and color resource.
 * newCustomersModelMapper is set by field injection after construction, so map must not run before
 * injection.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.text.Html;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomerEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CouponDetailModelMapper {
    /**
     * Source of every string resource, color resource and formatting call in this mapper, kept for
     * the mapper's lifetime.
     */
    private Context mContext;
    /**
     * Package-visible so the generated members injector can assign it; it is null until injection,
     * and map reads it only when customer_info is non-null.
     */
    @Inject
    NewCustomersModelMapper newCustomersModelMapper;
    /**
     * Called by the generated factory, which injects newCustomersModelMapper straight afterwards.
     */
    @Inject
    CouponDetailModelMapper(Context context) {
        mContext = context;
    }

    /**
     * Builds the detail model in one pass. Any exception inside the try is printed and rethrown as
     * a ParseDomainDataException built from its message, for example a NullPointerException from a
     * missing coupon info block or a NumberFormatException from budget text, so callers see one
     * failure type and never receive a half-filled model.
     */
    public CouponDetailModel map(ActivityDetailEntity activityDetailEntity) throws RuntimeException {
        CouponDetailModel model = new CouponDetailModel();
        // Runs before the try, so a null entity fails here with a plain NullPointerException
        // rather than ParseDomainDataException.
        Timber.v("activityDetailEntity---->" + activityDetailEntity.toString());
        try {
            model.setId(activityDetailEntity.getId());
            // startDays is the day count DateUtil gives from start time to now, and endDays the
            // count from now to expiry; both timestamps must match the full pattern, or the
            // failure lands in the catch.
            int startDays = (int) DateUtil.getDaysOfDates(activityDetailEntity.getStart_time(), activityDetailEntity.getNow(), "yyyy-MM-dd HH:mm:ss");
            int endDays = (int) DateUtil.getDaysOfDates(activityDetailEntity.getNow(), activityDetailEntity.getExpire_time(), "yyyy-MM-dd HH:mm:ss");
            StringBuilder progressText = new StringBuilder();
            // Only status "1" counts as under way; every other status value takes the finished
            // branch.
            if (String.valueOf(1).equals(activityDetailEntity.getStatus())) {
                model.setUnderWay(true);
                // A non-negative startDays means the activity has begun, and the shown count adds
                // one so the start day counts as day one: startDays 0 shows 1 day and 4 shows 5.
                if(startDays >= 0) {
                    progressText.append(mContext.getString(R.string.coupon_detail_tv_activity_already_start_days, FormatUtil.formatColorHtml(mContext, startDays + 1 + mContext.getString(R.string.days), R.color.palette_black_coupon)));
                    // The remaining-days sentence is left out when endDays is exactly 0.
                    if(endDays != 0) {
                        progressText.append(mContext.getString(R.string.coupon_detail_tv_activity_end_days, FormatUtil.formatColorHtml(mContext, endDays + mContext.getString(R.string.days), R.color.palette_black_coupon)));
                    }
                } else  {
                    // A negative startDays means the start lies ahead; its absolute value plus one
                    // is shown, so -2 becomes 3 days.
                    progressText.append(mContext.getString(R.string.coupon_detail_tv_activity_start_from, FormatUtil.formatColorHtml(mContext, Math.abs(startDays) + 1 + mContext.getString(R.string.days), R.color.palette_black_coupon)));
                }
            } else {
                progressText.append(FormatUtil.formatColorHtml(mContext, mContext.getString(R.string.coupon_detail_tv_activity_finished), R.color.palette_aluminium));
                model.setUnderWay(false);
            }
            // The colored HTML fragments are joined first and parsed once, so their markup becomes
            // styling spans in activityDes.
            model.setActivityDes(Html.fromHtml(progressText.toString()));
            model.setActivityTitle(activityDetailEntity.getTitle());
            model.setPayMoneyWithCoupon(MoneyUtil.convertFromUnitPrice(activityDetailEntity.getOrder_total_amt(), mContext));
            model.setCouponUsedCount(String.valueOf(activityDetailEntity.getUse_num()));
            model.setActivityMaterielUrl(activityDetailEntity.getPromotion_url());
            model.setCouponCreateViewModel(toCouponCreateModel(activityDetailEntity));
            model.setCouponTotalCount(buildCountHint(activityDetailEntity));
            // The remaining budget is total_amt minus used_amt, subtracted by MoneyUtil before
            // formatting.
            model.setSurplusBudget(MoneyUtil.convertFromUnitPrice(MoneyUtil.subtract(activityDetailEntity.getTotal_amt(), String.valueOf(activityDetailEntity.getUsed_amt())), mContext) + mContext.getString(R.string.common_yuan));
            model.setTotalBudget(MoneyUtil.convertFromUnitPrice(activityDetailEntity.getTotal_amt(), mContext) + " " + mContext.getString(R.string.common_yuan));
            // Both timestamps are converted from the full date-time pattern to the short dotted
            // form used in the duration text.
            String start = DateUtil.transferFormat(activityDetailEntity.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.M.d");
            String end = DateUtil.transferFormat(activityDetailEntity.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.M.d");
            model.setCouponActDuration(start + " " + mContext.getString(R.string.to) + " " + end);
            model.setCouponMoney(buildPriceHint(activityDetailEntity));

            // Only the exact value 1 marks the activity as created by a big merchant.
            model.setBigMerchantCreate(activityDetailEntity.getBig_create() == 1);
            // Type "20" reports award_num as the received count; any other type is stored as "21"
            // and reports obtain_num.
            if(String.valueOf(activityDetailEntity.getType()).equals("20")) {
                model.setCouponType("20");
                model.setCouponReceiveCount(String.valueOf(activityDetailEntity.getAward_num()));
            } else {
                model.setCouponType("21");
                model.setCouponReceiveCount(String.valueOf(activityDetailEntity.getObtain_num()));
            }
            model.setCustomerCount(String.valueOf(activityDetailEntity.getCustomer_num()));
            model.setShareCount(String.valueOf(activityDetailEntity.getShare_num()));
            model.setExposureCount(String.valueOf(activityDetailEntity.getPv()));

            // A null customer list leaves newCustomers unset, while an empty list yields an empty
            // one.
            List<CustomerEntity> customerEntities = activityDetailEntity.getCustomer_info();
            if (customerEntities != null) {
                ArrayList<NewCustomerModel> newCustomerModels = new ArrayList<>();
                for (CustomerEntity customer : customerEntities) {
                    newCustomerModels.add(newCustomersModelMapper.map(customer));
                }
                model.setNewCustomers(newCustomerModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseDomainDataException(e.getMessage());
        }
        Timber.v("活动详情------>" + model.toString());
        return model;
    }

    /**
     * Copies the entity into the create-form model. Only the first ten characters of each
     * timestamp are kept, which is the date part, so a shorter time string throws and ends up in
     * map's catch.
     */
    private CouponCreateModel toCouponCreateModel(ActivityDetailEntity entity) {
        CouponCreateModel couponCreateModel = new CouponCreateModel();
        couponCreateModel.setActivityName(entity.getTitle());
        couponCreateModel.setCouponCount(entity.getNum());
        couponCreateModel.setCouponStartTime(entity.getStart_time().substring(0, 10));
        couponCreateModel.setCouponEndTime(entity.getExpire_time().substring(0, 10));
        couponCreateModel.setCouponGetConditionMoney(MoneyUtil.convertFromUnitPrice(entity.getObtain_limit_amt(), mContext));
        // Type "20" reads sponsor_coupon_info and every other type reads obtain_coupon_info; a
        // null block throws NullPointerException.
        if ("20".equals(String.valueOf(entity.getType()))) {
            couponCreateModel.setCouponType("20");
            // The coupon amount is amt_max, so a random range shows its upper bound here; the
            // converted text must parse as a float.
            couponCreateModel.setCouponMoney(Float.parseFloat(MoneyUtil.convertFromUnitPrice(entity.getSponsor_coupon_info().getAmt_max(), mContext)));
            couponCreateModel.setRandomMin(MoneyUtil.convertFromUnitPrice(entity.getSponsor_coupon_info().getAmt_min(), mContext));
            couponCreateModel.setRandomMax(MoneyUtil.convertFromUnitPrice(entity.getSponsor_coupon_info().getAmt_max(), mContext));
            couponCreateModel.setCouponValidDay(entity.getSponsor_coupon_info().getEffect_len());
            couponCreateModel.setCouponUseConditionMoney(MoneyUtil.convertFromUnitPrice(entity.getSponsor_coupon_info().getUse_limit_amt(), mContext));
            applyEffectType(couponCreateModel, entity.getSponsor_coupon_info().getEffect_offset() + "");
        } else {
            couponCreateModel.setCouponType("21");
            couponCreateModel.setCouponMoney(Float.parseFloat(MoneyUtil.convertFromUnitPrice(entity.getObtain_coupon_info().getAmt_max(), mContext)));
            couponCreateModel.setRandomMin(MoneyUtil.convertFromUnitPrice(entity.getObtain_coupon_info().getAmt_min(), mContext));
            couponCreateModel.setRandomMax(MoneyUtil.convertFromUnitPrice(entity.getObtain_coupon_info().getAmt_max(), mContext));
            // In this branch effect_len passes through a string and Integer.parseInt, so text that
            // is not an integer raises NumberFormatException.
            couponCreateModel.setCouponValidDay(Integer.parseInt(String.valueOf(entity.getObtain_coupon_info().getEffect_len())));
            couponCreateModel.setCouponUseConditionMoney(MoneyUtil.convertFromUnitPrice(entity.getObtain_coupon_info().getUse_limit_amt(), mContext));
            applyEffectType(couponCreateModel, entity.getObtain_coupon_info().getEffect_offset() + "");
        }
        return couponCreateModel;
    }

    /**
     * Offset text "0" selects effect type "0" with the valid-now text; any other text selects type
     * "1" with the valid-tomorrow text.
     */
    private void applyEffectType(CouponCreateModel couponCreateModel, String effectOffset) {
        if ("0".equals(effectOffset)) {
            couponCreateModel.setCouponEffectType("0");
            couponCreateModel.setCouponEffectTime(mContext.getString(R.string.coupon_valid_now));
        } else {
            couponCreateModel.setCouponEffectType("1");
            couponCreateModel.setCouponEffectTime(mContext.getString(R.string.coupon_valid_tomorrow));
        }
    }

    /**
     * Returns a range hint when the minimum and maximum amounts differ, and a single amount with
     * the yuan suffix when they match. With amt_min 100 and amt_max 500, the template receives the
     * converted 500 first and the converted 100 second; with both at 500 it shows only the
     * converted 500.
     */
    private String buildPriceHint(ActivityDetailEntity activityDetailEntity) {
        int amountMin;
        int amountMax;
        String couponPriceStringHint;
        String couponType = String.valueOf(activityDetailEntity.getType());
        if("20".equals(couponType)) {
            amountMax = activityDetailEntity.getSponsor_coupon_info().getAmt_max();
            amountMin = activityDetailEntity.getSponsor_coupon_info().getAmt_min();

        } else {
            amountMax = activityDetailEntity.getObtain_coupon_info().getAmt_max();
            amountMin = activityDetailEntity.getObtain_coupon_info().getAmt_min();
        }
        boolean randomMoneyType = amountMax != amountMin;

        if(randomMoneyType) {
            couponPriceStringHint = mContext.getString(R.string.coupon_detail_hint, MoneyUtil.convertFromUnitPrice(amountMax, mContext), MoneyUtil.convertFromUnitPrice(amountMin, mContext));
        } else {
            couponPriceStringHint = MoneyUtil.convertFromUnitPrice(amountMax, mContext) + " " + mContext.getString(R.string.common_yuan);
        }
        return couponPriceStringHint;
    }

    /**
     * For a random range, the total count comes from
     * CouponCreateFormPresenter.calculateCouponCount over the budget and both bounds; for a fixed
     * amount, the entity's num is used as is.
     */
    private String buildCountHint(ActivityDetailEntity activityDetailEntity) {
        int amountMin;
        int amountMax;
        String couponCountStringHint;
        String couponType = String.valueOf(activityDetailEntity.getType());
        // total_amt is parsed as a whole number even on the fixed-amount path, where budget is not
        // used, so a total that is not an integer fails in both cases.
        int budget = Integer.parseInt(activityDetailEntity.getTotal_amt());
        if("20".equals(couponType)) {
            amountMax = activityDetailEntity.getSponsor_coupon_info().getAmt_max();
            amountMin = activityDetailEntity.getSponsor_coupon_info().getAmt_min();

        } else {
            amountMax = activityDetailEntity.getObtain_coupon_info().getAmt_max();
            amountMin = activityDetailEntity.getObtain_coupon_info().getAmt_min();
        }
        boolean randomMoneyType = amountMax != amountMin;

        if(randomMoneyType) {
            couponCountStringHint = mContext.getString(R.string.coupon_count_placeholder,
                    CouponCreateFormPresenter.calculateCouponCount(budget, amountMin, amountMax));
        } else {
            couponCountStringHint = mContext.getString(R.string.coupon_count_placeholder, String.valueOf(activityDetailEntity.getNum()));
        }
        return couponCountStringHint;
    }
}
