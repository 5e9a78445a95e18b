/*
 * Drives the second coupon creation page. init reads the form model passed from the first page,
 * builds the header title from coupon type and money type, and shows the template tip and
 * prefilled values when a template came along. Each edit goes through checkForm, which runs
 * validate to toggle the confirm button. confirmToCreate first tags the entry as none, recommend
 * or modify against the template, then validates again and either hands the model to the
 * interaction listener or toasts the stored error. setView and setInteractionListener must be
 * called before init whenever extras are passed.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.MathUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;

import java.math.BigDecimal;

import javax.inject.Inject;

import timber.log.Timber;

public class CouponCreateFormPresenter extends BasePresenter {

    private CouponCreateFormView view;
    private CouponCreateFormView.InteractionListener interactionListener;

    /**
     * Parceled form from the first page; stays null when init gets no extras.
     */
    private CouponCreateFormModel formModel;
    /**
     * Template carried by formModel, or null when none was sent, in which case compareWithTemplate
     * reports none.
     */
    private CouponTemplateModel templateModel;
    /**
     * Cleared at the start of each validate and set only when every check passes, so
     * confirmToCreate forwards the model that just passed.
     */
    private CouponCreateModel createModel;

    private Context context;
    private SpManager spManager;

    /**
     * Header title built in init and also handed to the preview screen.
     */
    private StringBuilder titleBuilder;
    /**
     * Set by the view through setCouponEffectType and copied into the model on every validate.
     */
    private String effectType;
    /**
     * Message of the last failed check; confirmToCreate toasts it when validate returns false.
     */
    private String errorMessage = "";
    /**
     * Forecast count for random-amount coupons, recomputed by validate from budget and the min/max
     * range.
     */
    private int couponCount;

    @Inject
    public CouponCreateFormPresenter(Context context) {
        this.context = context;
        // Preferences helper that remembers whether the template dialog has been shown.
        spManager = new SpManager(context);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context,"COUPON_CREATE_NEXT_PAGE");
    }

    public void setView(CouponCreateFormView view) {
        this.view = view;
    }

    public void setInteractionListener(CouponCreateFormView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init(Bundle extras) {
        // Without extras there is no form data; only the fallback title is set and nothing is
        // rendered.
        if (extras != null) {
            formModel = extras.getParcelable("coupon_create_form");
            // A missing parcel ends the page with a retry toast, since every later step reads
            // formModel.
            if (formModel == null) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                interactionListener.finishActivity();
                return;
            }

            // An empty coupon type falls back to "20", so the title branch below finds a known
            // type.
            if (TextUtils.isEmpty(formModel.getCouponType())) {
                formModel.setCouponType("20");
            }

            // 标题
            if ("20".equals(formModel.getCouponType())) {
                titleBuilder = new StringBuilder(context.getString(R.string.consume_return_coupon));
            } else if ("21".equals(formModel.getCouponType())) {
                titleBuilder = new StringBuilder(context.getString(R.string.share_coupon));
            }
            // 拼手气 && 定额红包
            if ("1".equals(formModel.getCouponMoneyType())) {
                titleBuilder.append(context.getString(R.string.strigula));
                titleBuilder.append(context.getString(R.string.target_money));
                view.renderConstantMoneyView();
            } else if ("2".equals(formModel.getCouponMoneyType())) {
                titleBuilder.append(context.getString(R.string.strigula));
                titleBuilder.append(context.getString(R.string.random_money));
                view.renderRandomMoneyView();
            }

            view.renderHeaderTitle(titleBuilder.toString());

            templateModel = formModel.getCouponTemplateModel();
            if (templateModel != null) {
                // 显示模版弹窗和提示
                if (spManager.getBoolean("boolean_first_coupon_template", true)) {
                    view.showTemplateTipDialog();
                    spManager.save("boolean_first_coupon_template", false);
                } else {
                    view.showTemplateTipView();
                }
                view.initViewData(templateModel, formModel.getCouponMoneyType());
            }

        } else {
            titleBuilder = new StringBuilder(context.getString(R.string.create_coupon));
        }
    }

    /**
     * Copies the form's type, dates, effect type and activity name into the given model. It then
     * runs the money checks in order and stops at the first failure, leaving that failure's
     * message in errorMessage.
     */
    private boolean  validate(CouponCreateModel couponCreateModel) {
        // Cleared first so a failed run never leaves an earlier valid model behind.
        createModel = null;
        couponCreateModel.setCouponMoneyType(formModel.getCouponMoneyType());
        couponCreateModel.setCouponType(formModel.getCouponType());
        couponCreateModel.setCouponStartTime(formModel.getStartTime());
        couponCreateModel.setCouponEndTime(formModel.getEndTime());
        couponCreateModel.setCouponEffectType(effectType);
        couponCreateModel.setActivityName(formModel.getCouponActivityTitle());

        //定额红包
        if ("1".equals(formModel.getCouponMoneyType())) {
            // A fixed amount must be nonzero and no more than 100; 100 passes, while 101 and 0
            // fail.
            if (couponCreateModel.getCouponMoney() > 100 || couponCreateModel.getCouponMoney() == 0) {
                errorMessage = context.getString(R.string.please_input_correct_coupon_money);
                return false;
            }

            if (couponCreateModel.getCouponCount() <= 0) {
                errorMessage = context.getString(R.string.please_input_correct_coupon_count);
                return false;
            }
            // 拼手气红包
        } else {
            // Random coupons take their count from the couponCount field as it stood after the
            // previous validate run, not from input.
            couponCreateModel.setCouponCount(couponCount);

            // The budget must be nonzero and below 10000; 9999 passes and 10000 fails.
            if (couponCreateModel.getRandomBudgetAll() >= 10000
                    || couponCreateModel.getRandomBudgetAll() == 0) {
                errorMessage = context.getString(R.string.please_input_correct_budget_money);
                return false;
            }
            float min;
            try {
                min = Float.parseFloat(couponCreateModel.getRandomMin());
            } catch (NumberFormatException e) {
                errorMessage = context.getString(R.string.please_input_correct_random_value_range);
                return false;
            }
            // The minimum single amount cannot exceed the whole budget; a budget of 50 with a
            // minimum of 60 fails.
            if (min > couponCreateModel.getRandomBudgetAll()) {
                errorMessage = context.getString(R.string.budget_all_big_than_coupon_value);
                return false;
            }
            try {
                float max =  Float.parseFloat(couponCreateModel.getRandomMax());
                // Max must be at least min, and a 0-to-0 range is rejected; max equal to min is
                // allowed.
                if (max < min || (max == 0 && min == 0)) {
                    errorMessage = context.getString(R.string.please_input_correct_random_value_range);
                    return false;
                }
            } catch(NumberFormatException e) {
                errorMessage = context.getString(R.string.please_input_correct_random_value_range);
                return false;
            }
            // The returned decimal string is parsed as a float and truncated; budget 100 with min
            // 1 and max 3 averages 2, giving a forecast of 50.
            couponCount = (int)Float.parseFloat((calculateCouponCount(couponCreateModel.getRandomBudgetAll(),
                     Float.parseFloat(couponCreateModel.getRandomMin()),
                     Float.parseFloat(couponCreateModel.getRandomMax()))));
            // Forces at least one coupon: budget 1 with an average of 2 divides to 0 and is raised
            // to 1.
            if (couponCount == 0) {
                couponCount = 1;
            }
            // The forecast is rendered on every random-type run, including runs that fail the
            // checks below.
            view.renderRandomBudgetForecast(couponCount+"");
        }
        if (Integer.parseInt(couponCreateModel.getCouponGetConditionMoney()) == 0) {
            errorMessage = context.getString(R.string.coupon_get_condition_can_not_be_null);
            return false;
        } else {
            // 定额红包
           if("1".equals(formModel.getCouponMoneyType())) {
               // A fixed coupon's use threshold must be nonzero and not below the amount; amount
               // 10 fails with threshold 8 and passes with threshold 10.
               if (Integer.parseInt(couponCreateModel.getCouponUseConditionMoney()) == 0
                       || Integer.parseInt(couponCreateModel.getCouponUseConditionMoney())
                       < couponCreateModel.getCouponMoney()) {
                   errorMessage = context.getString(R.string.coupon_use_condition_text);
                   return false;
               }
           } else {
               // 拼手气红包
               float maxMoney = Float.parseFloat(couponCreateModel.getRandomMax());
               // A random coupon's use threshold must be at least the maximum single amount; max
               // 5.5 with threshold 5 fails.
               if (TextUtils.isEmpty(couponCreateModel.getRandomMax())
                       || Integer.parseInt(couponCreateModel.getCouponUseConditionMoney()) < maxMoney) {
                   errorMessage = context.getString(R.string.coupon_use_condition_text);
                   return false;
               }
           }
            // Effect time and a nonzero valid-day count are checked last; either failure falls
            // through to the final false.
            if (TextUtils.isEmpty(couponCreateModel.getCouponEffectTime())) {
                errorMessage = context.getString(R.string.coupon_active_time_can_not_be_empty);
            } else if (couponCreateModel.getCouponDayLimit() == 0) {
                errorMessage = context.getString(R.string.please_choose_coupon_valid_day);
            } else {
                createModel = couponCreateModel;
                return true;
            }
        }

        return false;
    }

    /**
     * The template comparison runs before validate because validate writes form fields and the
     * forecast count into the same model, which would change what gets compared.
     */
    public void confirmToCreate(CouponCreateModel couponCreateModel) {
        String status = compareWithTemplate(couponCreateModel);

        // The status is logged before validation, so entries that then fail validation are counted
        // too.
        NearStatistic.onEvent(context, "COUPON_PREVIEW_COUNT", status);
        Timber.d("================  红包修改状态 " + status );

        if(validate(couponCreateModel)) {
            interactionListener.onCreateCouponPreview(createModel, titleBuilder.toString());
        } else {
            view.showToast(errorMessage);
        }
    }

    /**
     * Returns "none" without a template, "recommend" when the money fields, count, effect time,
     * get and use conditions and valid days all match it, and "modify" otherwise.
     */
    private String compareWithTemplate(CouponCreateModel couponCreateModel) {
        String status = "modify";

        try {
            if (templateModel == null) {
                status = "none";
            } else { // 推荐默认
                // Random coupons compare the budget as text and min/max as floats; fixed coupons
                // compare the template minimum with the coupon amount.
                if ("2".equals(formModel.getCouponMoneyType())) { // 拼手气
                    if (!templateModel.getBudgetAll().equals(String.valueOf(couponCreateModel.getRandomBudgetAll()))
                            || Float.parseFloat(templateModel.getMinMoney())
                            != Float.parseFloat(couponCreateModel.getRandomMin())
                            || Float.parseFloat(templateModel.getMaxMoney())
                            != Float.parseFloat(couponCreateModel.getRandomMax())) {
                        return status;
                    }
                } else { // 定额
                    if (Float.parseFloat(templateModel.getMinMoney()) != couponCreateModel.getCouponMoney()) {
                        return status;
                    }
                }

                // The remaining fields are compared as strings, so a template count of "05" would
                // not match a count of 5.
                status = templateModel.getCouponCount().equals(String.valueOf(couponCreateModel.getCouponCount()))
                        && templateModel.getEffectTime().equals(couponCreateModel.getCouponEffectTime())
                        && templateModel.getGetCondition().equals(String.valueOf(couponCreateModel.getCouponGetConditionMoney()))
                        && templateModel.getUseCondition().equals(String.valueOf(couponCreateModel.getCouponUseConditionMoney()))
                        && templateModel.getValidDay().equals(String.valueOf(couponCreateModel.getCouponDayLimit())) ? "recommend" : "modify";
            }
        } catch (NullPointerException ignored) {
            // 模板数据为脏数据
        }
        // A NullPointerException from missing template fields is caught before status is
        // reassigned, so the result is "modify".
        return status;
    }

    public void setCouponEffectType(String effectType) {
        this.effectType = effectType;
    }

    /**
     * Finishes with RESULT_CANCELED only when shouldExit is true; false leaves the page open.
     */
    public void handleBack(boolean shouldExit) {
        if (shouldExit) {
            interaction.setActivityResult(Activity.RESULT_CANCELED, null);
            interaction.finishActivity();
        }
    }

    /**
     * Divides the budget by the midpoint of min and max, and returns "0" instead of dividing when
     * the midpoint is zero.
     */
    public static String calculateCouponCount(int budgetAll,float min, float max) {
        float money = (min + max) / 2;
        if (money == 0) {
            return  "0";
        }
        // Both numbers reach MathUtil.divide as strings, with scale 0 and BigDecimal.ROUND_DOWN.
        return MathUtil.divide(budgetAll + "", money + "", 0, BigDecimal.ROUND_DOWN);
    }

    /**
     * Runs the full validation on each form change and enables the confirm button only on success;
     * a null model changes nothing. As side effects it renders the forecast and updates
     * errorMessage.
     */
    public void checkForm(CouponCreateModel couponCreateModel) {
        if (couponCreateModel != null) {
            if (validate(couponCreateModel)) {
                view.renderEnableConfirmBtn(true);
            } else {
                view.renderEnableConfirmBtn(false);
            }
        }
    }
}
