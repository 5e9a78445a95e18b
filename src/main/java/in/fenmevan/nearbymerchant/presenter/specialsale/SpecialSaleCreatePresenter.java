/*
 * Drives the first step of creating a special sale: it loads server-side limits, checks the form
 * the view shows, and hands a filled SpecialSaleModel to the next fragment. setView and
 * setInteraction must come before init. init casts the view to a BaseFragment for the image upload
 * helper and then starts loadConfig, whose result sets maxDiscount, maxRedeemDays, serverTime and
 * createRules. Text changes and upload events both recompute the preview button, through
 * performValidateForm or the view's validateForm, and confirmPreview builds the model with
 * generatePreviewData. SpecialSaleEditPresenter also reads this presenter's image, server time and
 * limits.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleCreateConfigEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreate2Fragment;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleCreateView;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

public class SpecialSaleCreatePresenter extends BasePresenter {
    private SpecialSaleCreateView view;
    private Interaction interaction;
    private UploadImageHelper uploadImageHelper;
    private Context context;
    private MemberNotifyRepo memberNotifyRepo;
    private ExecutorTransformer executorTransformer;
    private List<String> createRules;

    /**
     * Default redeem window of 05:00 to 22:59; getRedeemStartTime and getRedeemEndTime fall back
     * to the same hours and minutes, written as unpadded strings.
     */
    public static final int DEFAULT_START_HOUR = 5;
    public static final int DEFAULT_START_MIN = 0;
    public static final int DEFAULT_END_HOUR = 22;
    public static final int DEFAULT_END_MIN = 59;

    /**
     * Both stay null until chooseRedeemTime stores them as zero-padded "HH:mm" strings;
     * confirmPreview passes them on as they are.
     */
    private String redeemStartTime;
    private String redeemEndTime;
    private final String timeSeparator = ":";
    /**
     * Fallbacks used until loadConfig replaces them: the discount price may be at most 0.7 times
     * the origin price, and redemption may span up to 14 days.
     */
    private float maxDiscount = 0.7f;
    private int maxRedeemDays = 14;
    /**
     * Server clock taken from the config response; it is null until loadConfig succeeds, and
     * chooseRedeemDay and generatePreviewData read it.
     */
    private Date serverTime = null;
    private String validateStartDate;
    private String validateEndDate;
    /**
     * Day counts held as strings; chooseRedeemDay parses the chosen entry as a whole number of
     * days.
     */
    private ArrayList<String> validateDayList = new ArrayList<>();

    @Inject
    public SpecialSaleCreatePresenter(Context context, MemberNotifyRepo memberNotifyRepo, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "SALE_CREATE_PAGE");
    }

    public void setView(SpecialSaleCreateView view) {
        this.view = view;
    }

    @Override
    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    /**
     * Builds a single-image upload helper with cropping, bound to the view, which must therefore
     * be a BaseFragment. The preview button is refreshed after each upload or delete. init must
     * run before setImage, getGoodImage or handleActivityResult, since each of them uses
     * uploadImageHelper.
     */
    public void init(Bundle savedInstanceState, CommonUploadImageView commonUploadImageView) {
        NearStatistic.onSdkEvent(context, "NOTIFY_SALE_CREATE_COUNT");
        SingleUploadHelperBuilder builder = new SingleUploadHelperBuilder();
        builder.setUploadImageView(commonUploadImageView).takePhotoWithCrop(true);
        uploadImageHelper = builder.build((BaseFragment) view);
        uploadImageHelper.subscribe(new UploadImageHelper.UploadSubscriber() {
            @Override
            public void onUploadSuccess() {
                // An empty or null message from the view's validateForm means the form passes, so
                // the button is enabled.
                view.setPreBtnState(TextUtils.isEmpty(view.validateForm()));
            }

            @Override
            public void onDelete(String url) {
                view.setPreBtnState(TextUtils.isEmpty(view.validateForm()));
            }

            @Override
            public void onClickAdd(String url) {

            }
        });
        loadConfig();
    }

    /**
     * Loads the given URL into the upload helper; init must have run first.
     */
    public void setImage(String url) {
        uploadImageHelper.loadUrl(url);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The helper is still null when init never ran, hence the check.
        if (uploadImageHelper != null) {
            uploadImageHelper.release();
        }
    }

    /**
     * Fetches the creation config on the transformer's schedulers and registers it through
     * addSubscription. A failed load shows the error text and closes the activity. The loading
     * indicator is hidden in onFinally after success or failure.
     */
    private void loadConfig() {
        view.showLoading();

        addSubscription(memberNotifyRepo.getSsCreateConfig()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<SpecialSaleCreateConfigEntity>(context) {
                    @Override
                    public void onNext(SpecialSaleCreateConfigEntity entity) {
                        applyConfig(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        interaction.finishActivity();
                    }

                    public void applyConfig(SpecialSaleCreateConfigEntity entity) {
                        super.onNext(entity);
                        maxDiscount = entity.getMax_dicount();
                        maxRedeemDays = entity.getMax_expire_days();
                        // The timestamp is in seconds; multiplying by 1000 gives milliseconds, so
                        // 1500000000 becomes 1500000000000.
                        long timestamp = entity.getTimestamp();
                        serverTime = DateUtil.longToDate(timestamp * 1000);
                        createRules = entity.getRule_descr();
                        int saleMaxCount = entity.getSale_max_count();
                        // The maximum goods count goes to the view twice: as the limit and inside
                        // the formatted rule text.
                        view.setMaxQuantityCount(saleMaxCount, context.getString(R.string.special_sale_goods_count_rule, saleMaxCount));
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Passes activity results on to the upload helper; init must have run first.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        uploadImageHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * Re-checks the form whenever any of the five observed text fields changes, and enables the
     * preview button only when performValidateForm returns an empty or null message. RxTextView
     * emits the current text on subscription, and skip(1) drops that, so combineLatest emits
     * nothing until each of the five fields has been edited at least once. The phone field is not
     * observed; an empty phone is passed, and performValidateForm does not check it.
     */
    public void addEditListener(final EditText goodsTitle, final EditText actDesc, final NearEditText originPrice, final NearEditText discountPrice, final EditText quanlity,
                                final EditText shopPhone) {
        addSubscription(Observable.combineLatest(
                RxTextView.textChanges(goodsTitle).skip(1),
                RxTextView.textChanges(actDesc).skip(1),
                RxTextView.textChanges(originPrice).skip(1),
                RxTextView.textChanges(discountPrice).skip(1),
                RxTextView.textChanges(quanlity).skip(1),
                (goodsTitlePra, actDescPra, originPricePra, discountPricePra, quanlityPra) ->
                        performValidateForm(goodsTitlePra.toString(), actDescPra.toString(), originPricePra.toString(),
                                discountPricePra.toString(), quanlityPra.toString(), "")).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object errMsg) {
                applyButtonState((String) errMsg);
            }

            public void applyButtonState(String errMsg) {
                view.setPreBtnState(TextUtils.isEmpty(errMsg));
            }
        }));
    }

    /**
     * Turns the chosen day count into a date range, shown as "yyyy-MM-dd~yyyy-MM-dd". The start is
     * DateUtil.getNextDay of serverTime by 1 day, and the end is the same call with the chosen
     * count. serverTime must already be loaded, and the entry must parse as an integer.
     */
    public void chooseRedeemDay(int position) {
        SpecialSaleCreatePresenter presenter = this;
        String dateString = validateDayList.get(position);
        view.setValidateDays(String.valueOf(validateDayList.get(position)));
        Date date = presenter.getServerTime();
        int calenday = Integer.parseInt(dateString);
        validateStartDate = DateUtil.longToStr(DateUtil.getNextDay(date.getTime(), 1, "days"), "yyyy-MM-dd");
        validateEndDate = DateUtil.longToStr(DateUtil.getNextDay(date.getTime(), calenday, "days"), "yyyy-MM-dd");
        view.setValidateDate(validateStartDate+"~"+validateEndDate);
    }

    /**
     * Builds the preview from the form values and the chosen redeem times. When errMsg is not
     * empty, generatePreviewData shows it and returns null, and no fragment is added. The next
     * fragment also gets the server time, the redeem-day limit and the rules from the config.
     */
    public void confirmPreview(String goodTitle, String actDesc, String originPrice, String discountPrice, String quantity, String shopPhone,
                               String errMsg) {
        SpecialSaleModel preview;
        if ((preview = generatePreviewData(goodTitle, actDesc, originPrice, discountPrice, quantity, shopPhone, redeemStartTime, redeemEndTime, errMsg)) == null) {
            return;
        }
        interaction.addFragment(SpecialSaleCreate2Fragment.newInstance(preview, serverTime, maxRedeemDays, createRules));
    }

    public Date getServerTime() {
        return serverTime;
    }

    /**
     * Returns maxRedeemDays, which is 14 until the config replaces it.
     */
    public int getMAX_REDEEM_DAYS() {
        return maxRedeemDays;
    }

    public List<String> getCreateRules() { return this.createRules; }

    /**
     * When errMsg is not empty, shows it as a toast and returns null. Otherwise fills a new model
     * with the form values, the uploaded image URL and serverTime formatted as "yyyy-MM-dd
     * HH:mm:ss", plus the shop name, address and head image from UserCache. quantity must parse as
     * an integer, so the form must pass the checks first.
     */
    public SpecialSaleModel generatePreviewData(String goodTitle, String actDesc, String originPrice, String discountPrice, String quantity, String shopPhone,
                                                String startTime, String endTime, String errMsg) {
        SpecialSaleModel preview;
        if (TextUtils.isEmpty(errMsg)) {
            preview = new SpecialSaleModel();
            preview.setGoods_title(goodTitle);
            preview.setAct_desc(actDesc);
            preview.setGoods_image(getGoodImage());
            preview.setOrigin_price(originPrice);
            preview.setDiscount_price(discountPrice);
            preview.setQuantity(Integer.valueOf(quantity));
            preview.setShopPhone(shopPhone);
            preview.setServer_time(DateUtil.dateToStr(serverTime, "yyyy-MM-dd HH:mm:ss"));
            // A new sale starts with no buyers, so the count is zero and the avatar list is empty.
            preview.setBuyCount(0);
            preview.setBuyerAvatars(new ArrayList<>());

        UserCache userCache = UserCache.getInstance(context);
        preview.setShopName(userCache.getShopName());
        preview.setShopAddress(userCache.getShopAddress());
        preview.setShopImageUrl(userCache.getHeadUrl());
        } else {
            preview = null;
            view.showToast(errMsg);
        }

        return preview;
    }

    /**
     * Runs every check in order and keeps the message of the last one that fails, so the quantity
     * message wins over the price, image and text messages. Returns null when all checks pass. For
     * example, an empty title together with a quantity of 0 yields only the quantity message.
     */
    public String performValidateForm(String goodTitle, String actDesc, String originPrice, String discountPrice, String quantity, String shopPhone) {
        String isOk = null;
        if (TextUtils.isEmpty(goodTitle)) {
            isOk = context.getString(R.string.special_sale_please_input_goods_name);
        }

        if (TextUtils.isEmpty(actDesc)) {
            isOk = context.getString(R.string.special_sale_please_input_desc);
        } else {
            // The description needs at least 20 characters; one of 19 fails with the rule message.
            if (actDesc.length() < 20) {
                isOk = context.getString(R.string.special_sale_desc_rule);
            }
        }

        // Image checks apply only once init has created the helper. A missing image wins over the
        // still-uploading message because it is checked later.
        if (uploadImageHelper != null) {
            if (uploadImageHelper.isImageUploading()) {
                isOk = context.getString(R.string.common_image_uploading_please_wait);
            }
            if (TextUtils.isEmpty(getGoodImage())) {
                isOk = context.getString(R.string.special_sale_please_choose_goods_pic);
            }
        }

        // Text starting with "." counts as missing, and the startsWith test runs before
        // parseFloat, so such text is never parsed. A value of "0" or "0.00" also counts as
        // missing.
        if (TextUtils.isEmpty(originPrice) || originPrice.startsWith(".") || Float.parseFloat(originPrice) == 0) {
            isOk = context.getString(R.string.special_sale_please_input_origin_price);
        }

        if (TextUtils.isEmpty(discountPrice) || discountPrice.startsWith(".") || Float.parseFloat(discountPrice) == 0) {
            isOk = context.getString(R.string.special_sale_please_input_discount_price);
        }

        String discountRuleMsg;
        // A ratio message from checkPriceRatio replaces the price messages above when the discount
        // price is too high.
        if (!TextUtils.isEmpty((discountRuleMsg = (checkPriceRatio(originPrice, discountPrice))))) {
            isOk = discountRuleMsg;
        }

        // An empty or zero quantity fails; quantity must be numeric text, since parseInt runs on
        // it.
        if (TextUtils.isEmpty(quantity) || Integer.parseInt(quantity) == 0) {
            isOk = context.getString(R.string.special_sale_please_input_goods_count);
        }

        return isOk;
    }

    /**
     * Returns a message when discountPrice is above originPrice times maxDiscount, and an empty
     * string otherwise. Empty or "."-prefixed input is left to the missing-price checks, and no
     * message is given while view is null. With maxDiscount 0.7 and an origin of 100, a discount
     * price of 60 passes and 75 fails. The message embeds maxDiscount times ten, formatted by
     * FormatUtil.subZeroAndDot.
     */
    public String checkPriceRatio(final String originPrice, final String discountPrice) {
        if (!TextUtils.isEmpty(originPrice) && !TextUtils.isEmpty(discountPrice)) {
            if (originPrice.startsWith(".") || discountPrice.startsWith(".")) {
                return "";
            }

            float origin = Float.parseFloat(originPrice);
            float newPrice = Float.parseFloat(discountPrice);
            boolean enable = newPrice <= origin * maxDiscount;

            if (!enable && view != null) {
                return context.getString(R.string.special_sale_discount_least_discount, FormatUtil.subZeroAndDot(String.valueOf(maxDiscount * 10)));
            }
        }
        return "";
    }

    /**
     * Asks the helper for the uploaded URL of the view's upload widget; init must have run.
     */
    public String getGoodImage() {
        return uploadImageHelper.getUploadUrl(view.getUploadView());
    }

    public List<String> getValidateDayList() {
        return validateDayList;
    }

    /**
     * Stores both ends as zero-padded "HH:mm": 5, 0, 22, 59 show as "05:00~22:59". It then
     * refreshes the preview button.
     */
    public void chooseRedeemTime(int startHour, int startMin, int endHour, int endMin) {
        redeemStartTime = formatTwoDigits(startHour) + timeSeparator + formatTwoDigits(startMin);
        redeemEndTime = formatTwoDigits(endHour) + timeSeparator + formatTwoDigits(endMin);
        view.setValidateTime(redeemStartTime + "~" + redeemEndTime);
        view.setPreBtnState(TextUtils.isEmpty(view.validateForm()));
    }

    /**
     * With no time chosen, stores the fallback "5:0" in the field, so the split yields ["5", "0"].
     * After chooseRedeemTime it yields padded parts such as ["05", "00"].
     */
    public String[] getRedeemStartTime() {
        if (TextUtils.isEmpty(redeemStartTime)) redeemStartTime = "5:0";
        return redeemStartTime.split(timeSeparator);
    }

    public String[] getRedeemEndTime() {
        if (TextUtils.isEmpty(redeemEndTime)) redeemEndTime = "22:59";
        return redeemEndTime.split(timeSeparator);
    }

    /**
     * Adds a leading zero to values below 10, so 7 gives "07" while 12 stays "12".
     */
    private String formatTwoDigits(int val) {
        return val < 10 ? "0" + val : String.valueOf(val);
    }

    /**
     * Opens the sample sale page in WebActivity.
     */
    public void checkExample() {
        interaction.startNearActivity(WebActivity.getIntent(context, "http://links.example/sale-sample", "", false));
    }
}
