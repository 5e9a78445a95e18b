/*
 * Drives the shop-information step of a merchant sign-up flow by collecting a shop name, a
 * multi-level shop type, a map-picked location, a detail address, a landline and uploaded shop
 * images. Values live in presenter fields and are mirrored into the shared RegisterInfo singleton:
 * init reads them back, while confirm and handleBack write them, so a draft survives leaving and
 * reopening the screen. Each picker screen is started through interaction with a request code (1
 * images, 2 map, 4 shop type, 3 next user-info step), and its result comes back through
 * handleActivityResult. setView must be called before init, confirm or any result handling, since
 * those call the view directly.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.ui.activity.register.AMapActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopImageUploadActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopTypeActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.UserInfoActivity;
import in.fenmevan.nearbymerchant.view.ShopInfoView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 固定物理店入驻 店铺信息
 */
public class ShopInfoPresenter extends BasePresenter {
    /**
     * Built through constructor injection with a Context; the view and all form state are set
     * later.
     */
    @Inject
    public ShopInfoPresenter(Context context) {
        this.context = context;

    }

    private ShopInfoView view;
    /**
     * Used to build intents, read string resources and log statistic events.
     */
    private Context context;
    /**
     * Location chosen on the map screen or rebuilt from RegisterInfo; null means no region has
     * been picked yet, which confirm reports as an error.
     */
    private PoiSearchModel poiModel;
    /**
     * Selected shop type; its chosen-level list feeds the ">"-joined label shown in the view.
     */
    private ShopTypeInfo shopType;
    private String shopName;
    /**
     * Non-null means the images count as uploaded, both for validation and for showing the
     * upload-success state.
     */
    private ShopImageInfo shopImage;
    private String detailAddress;
    private String landline;


    /**
     * Records a page-open statistic event on top of the base creation.
     */
    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEvent(context, "SIGNUP_SHOP_INFORMATION_COUNT");
    }

    public void setView(ShopInfoView view) {
        this.view = view;
    }


    /**
     * Restores the saved draft first, so the view is filled with whatever an earlier visit stored.
     */
    public void init(Bundle savedInstanceState) {
        loadFromRegisterInfo();
        view.resumeDataToView(shopName, formatShopType(), formatAddress(poiModel), detailAddress, landline);
        // The upload-success state is shown only when the restored draft had an inside image tag.
        if (shopImage != null) {
            view.renderUploadSuccess();
        }
    }


    /**
     * Dispatches on the request code used when the picker was started; results for any other code
     * are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Only an OK result with data replaces the image, so a cancelled or empty return keeps
            // any earlier image and the error icon appears only if there never was one.
            if (resultCode == Activity.RESULT_OK && data != null)
                shopImage = data.getParcelableExtra("shop_upload_img");
            if (shopImage == null) {
                view.renderShopImgUploadErrorIcon(true);
            } else {
                Timber.v("店铺内设图：" + shopImage.shopInsideImageUrl);
                Timber.v("店铺logo：" + shopImage.shopOutsideImageUrl);
                view.renderShopImgUploadErrorIcon(false);
                view.renderUploadSuccess();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                poiModel = data.getParcelableExtra("result");
                String address = formatAddress(poiModel);
                view.renderLocationAddress(address);
                view.renderAddressErrorIcon(false);
                // A new region may invalidate bank details already stored for the old province, so
                // the ids are compared right after the location changes.
                checkProvinceChange(poiModel.getProvinceId());
            }

        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                shopType = data.getParcelableExtra("shop_info");
                if (shopType != null) {
                    view.renderShopTypeName(formatShopType());
                }
            }
        } else if (requestCode == 3) {
            // Result code 13 from the user-info step is passed back to this screen's caller and
            // this screen closes, so the flow unwinds in one go.
            if (resultCode == 13) {
                interaction.setActivityResult(13, null);
                interaction.finishActivity();
            }

        }

    }

    /**
     * Compares the first two characters of the new province id with the stored id and clears the
     * stored bank info on a mismatch. Ids that are empty or at most two characters long become "",
     * and every string starts with "", so they never clear anything. Example: the new id "440300"
     * gives "44"; a stored "110000" does not start with "44", so bank info is cleared.
     */
    private void checkProvinceChange(String provinceId) {
        String newProvinceId;

        if (TextUtils.isEmpty(provinceId) || provinceId.length() <= 2) {
            newProvinceId = "";
        } else {
            newProvinceId = provinceId.substring(0, 2);
        }
        RegisterInfo registerInfo = RegisterInfo.getInstance();
        if (!registerInfo.getProvinceId().startsWith(newProvinceId)) {
            registerInfo.cleanBankInfo();
        }
    }

    /**
     * Joins province, city and shop address with no separator, skipping empty parts. For example,
     * "Guangdong", "" and "Main St 5" give "GuangdongMain St 5"; a null model gives "".
     */
    @NonNull
    private String formatAddress(PoiSearchModel poiModel) {
        String address;

        if (poiModel == null) {
            address = "";
        } else {
            Timber.v("address choose:" + poiModel.toString());
            StringBuilder addressB = new StringBuilder();
            if (!TextUtils.isEmpty(poiModel.getProvince())) addressB.append(poiModel.getProvince());
            if (!TextUtils.isEmpty(poiModel.getCity())) addressB.append(poiModel.getCity());
            if (!TextUtils.isEmpty(poiModel.getShopAddress()))
                addressB.append(poiModel.getShopAddress());
            address = addressB.toString();
        }

        return address;
    }

    /**
     * Joins the non-empty entries of the chosen level list with ">", adding a separator only when
     * the entry is not at the last index. Example: ["Food", "", "Snacks"] appends "Food" and ">"
     * at index 0, skips index 1, and appends "Snacks" at index 2, giving "Food>Snacks". With no
     * type selected the result is "".
     */
    @NonNull
    private String formatShopType() {
        String ret;
        if (shopType == null) {
            ret = "";
        } else {
            StringBuilder shopTypeName = new StringBuilder();
            List<String> shopTypes = shopType.getChoosedList();
            for (int i = 0; i < shopTypes.size(); i++) {
                String type = shopTypes.get(i);
                if (!TextUtils.isEmpty(type)) {
                    shopTypeName.append(type);
                    if (i != shopTypes.size() - 1)
                        shopTypeName.append(">");
                }
            }
            ret = shopTypeName.toString();
        }
        return ret;
    }

    /**
     * Validates the form, then either reports the errors or saves and moves on to the user-info
     * step under request code 3.
     */
    public void confirm(String detailAddress, String shopName, String landline) {
        //防快速点击
        if (TouchUtil.isFastDoubleClick()) return;

        // The typed values are stored before checking, so a failed confirm still keeps them for a
        // later save.
        this.detailAddress = detailAddress;
        this.shopName = shopName;
        this.landline = landline;

        // Every field is checked even after a failure, so each wrong field gets its error icon.
        // errHint keeps only the first failure's message, in the order name, type, region, detail
        // address, images. The landline is not checked.
        boolean inputIsRight = true;
        String errHint = "";
        if (TextUtils.isEmpty(this.shopName)) {
            this.view.renderShopNameErrorIcon(true);
            errHint = context.getString(R.string.layout_hint_please_input_shop_name);
            inputIsRight = false;
        } else {
            this.view.renderShopNameErrorIcon(false);
        }

        if (shopType == null) {
            this.view.renderShopTypeErrorIcon(true);
            if (TextUtils.isEmpty(errHint))
                errHint = context.getString(R.string.hint_please_choose_shop_type);
            inputIsRight = false;
        } else {
            this.view.renderShopTypeErrorIcon(false);
        }

        if (poiModel == null) {
            this.view.renderAddressErrorIcon(true);

            if (TextUtils.isEmpty(errHint))
                errHint = context.getString(R.string.layout_please_choose_region);

            inputIsRight = false;
        } else {
            this.view.renderAddressErrorIcon(false);
        }

        if (TextUtils.isEmpty(this.detailAddress)) {
            this.view.renderDetailAddressErrorIcon(true);
            if (TextUtils.isEmpty(errHint))
                errHint = context.getString(R.string.layout_hint_please_input_detail_address);
            inputIsRight = false;
        } else {
            this.view.renderDetailAddressErrorIcon(false);
        }

        if (shopImage == null) {
            this.view.renderShopImgUploadErrorIcon(true);
            if (TextUtils.isEmpty(errHint)) errHint = context.getString(R.string.shop_info_error);
            inputIsRight = false;
        } else {
            this.view.renderShopImgUploadErrorIcon(false);
        }

        // Saving before leaving keeps the draft in RegisterInfo, where init will find it if this
        // screen is shown again.
        if (!inputIsRight) {
            this.view.showError(errHint);
        } else {
            saveToRegisterInfo();

            Intent intent = UserInfoActivity.getCallIntent(context);
            interaction.startNearActivityForResult(intent, 3);
        }


    }

    /**
     * Copies form state into RegisterInfo. Name, detail address and landline are written every
     * time, even when null or empty. Images, location and type are written only when set, so
     * earlier stored values for those remain. Coordinates become strings by concatenation (113.5
     * becomes "113.5"), which loadFromRegisterInfo parses back.
     */
    private void saveToRegisterInfo() {
        RegisterInfo registerInfo = RegisterInfo.getInstance();
        if (shopImage != null) {
            registerInfo.setShopInsideImgTag(shopImage.shopInsideImageTag);
            registerInfo.setShopInsideImgUrl(shopImage.shopInsideImageUrl);
            registerInfo.setShopOutsideImgTag(shopImage.shopOutsideImageTag);
            registerInfo.setShopOutsideImgUrl(shopImage.shopOutsideImageUrl);
        }

        registerInfo.setShopname(shopName);

        if (poiModel != null) {
            registerInfo.setLongitude(poiModel.getLongitude() + "");
            registerInfo.setLatitude(poiModel.getLatitude() + "");
            registerInfo.setCurLongitude(poiModel.getCurLongitude() + "");
            registerInfo.setCurLatitude(poiModel.getCurLatitude() + "");
            registerInfo.setProvince(poiModel.getProvince());
            registerInfo.setProvinceId(poiModel.getProvinceId());
            registerInfo.setCity(poiModel.getCity());
            registerInfo.setAddress(poiModel.getShopAddress());
        }

        if (shopType != null) {
            registerInfo.setShoptype(shopType.getShopTypeName());
            registerInfo.setShopTypeId(String.valueOf(shopType.getShopTypeId()));
            registerInfo.setShopTypeLevelData(shopType.getChoosedList());
        }
        registerInfo.setDetailAddress(detailAddress);
        registerInfo.setLandline(landline);

    }

    /**
     * Rebuilds form state from RegisterInfo, the reverse of saveToRegisterInfo. Each group is
     * rebuilt only when its key field is non-empty: the inside image tag for images, the longitude
     * for location, and the type id for shop type.
     */
    private void loadFromRegisterInfo() {
        RegisterInfo registerInfo = RegisterInfo.getInstance();

        if (registerInfo != null) {

            if (!TextUtils.isEmpty(registerInfo.getShopInsideImgTag())) {
                shopImage = new ShopImageInfo();
                shopImage.shopInsideImageUrl = registerInfo.getShopInsideImgUrl();
                shopImage.shopInsideImageTag = registerInfo.getShopInsideImgTag();

                shopImage.shopOutsideImageTag = registerInfo.getShopOutsideImgTag();
                shopImage.shopOutsideImageUrl = registerInfo.getShopOutsideImgUrl();
            }

            shopName = registerInfo.getShopname();

            if (!TextUtils.isEmpty(registerInfo.getLongitude())) {
                poiModel = new PoiSearchModel();

                // The other three coordinate strings are parsed with Double.parseDouble as well,
                // so they must be numeric whenever a longitude is stored; saveToRegisterInfo
                // writes all four together.
                poiModel.setLongitude(Double.parseDouble(registerInfo.getLongitude()));
                poiModel.setLatitude(Double.parseDouble(registerInfo.getLatitude()));
                poiModel.setCurLongitude(Double.parseDouble(registerInfo.getCurLongitude()));
                poiModel.setCurLatitude(Double.parseDouble(registerInfo.getCurLatitude()));
                poiModel.setProvince(registerInfo.getProvince());
                poiModel.setProvinceId(registerInfo.getProvinceId());
                poiModel.setCity(registerInfo.getCity());
                poiModel.setShopAddress(registerInfo.getAddress());
            }

            detailAddress = registerInfo.getDetailAddress();

            if (!TextUtils.isEmpty(registerInfo.getShopTypeId())) {
                shopType = new ShopTypeInfo();

                shopType.setShopTypeId(registerInfo.getShopTypeId());
                shopType.setShopTypeName(registerInfo.getShoptype());
                shopType.setChoosedList(registerInfo.getShopTypeLevelData());
            }

            landline = registerInfo.getLandline();
        }

    }

    /**
     * Opens the shop-type picker with request code 4; the choice arrives in handleActivityResult.
     */
    public void clickChooseShopType() {
        Intent intent = ShopTypeActivity.getCallIntent(context);
        interaction.startNearActivityForResult(intent, 4);
    }

    /**
     * Opens the map picker with request code 2, ignoring rapid repeated taps.
     */
    public void clickAddressChoose() {
        //防快速点击
        if (TouchUtil.isFastDoubleClick()) return;

        Intent intent = AMapActivity.getCallingIntent(context);
        interaction.startNearActivityForResult(intent, 2);
    }

    /**
     * Passes the current image info to the upload screen's intent when there is one; the result
     * comes back under request code 1.
     */
    public void clickUploadShopImg() {
        Intent intent;
        if (shopImage != null) {
            intent = ShopImageUploadActivity.getCallIntent(context, shopImage);
        } else {
            intent = ShopImageUploadActivity.getCallIntent(context);
        }
        interaction.startNearActivityForResult(intent, 1);
    }

    /**
     * Leaving by back saves the typed values without validation and closes, so an unfinished draft
     * is kept for the next visit.
     */
    public void handleBack(String detailAddress, String shopName, String landline) {
        this.detailAddress = detailAddress;
        this.shopName = shopName;
        this.landline = landline;

        saveToRegisterInfo();
        interaction.finishActivity();


    }

}
