/*
 * Presenter for editing an existing shop's logo, header image, phone and map-picked address, and
 * for showing the status of a shop-name change application. init stores the view and both image
 * views, then loads the name application. When that request's onFinally hook runs, bindShopInfo
 * builds the upload helper and fills the view from cached shop info, so imageHelper is null until
 * then. A new address needs a password check first, which opens the map picker; its result feeds
 * the address fields. changeShopInfo sends every field; a true reply is written to UserCache, and
 * getActivityResultIntent hands the non-empty values back to the caller.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopNameChangeApplyActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.AMapActivity;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.ShopEditView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registered with the upload helper as its change listener, so replacing an image calls onChanged
 * and marks the form as edited.
 */
public class ShopEditPresenter extends BasePresenter implements UploadImageHelper.ImageChangeListener {
    /**
     * Extra keys under which getActivityResultIntent returns the edited values.
     */
    public static final String EXTRA_LOGO_URL = "logoUrl";
    public static final String EXTRA_HEAD_URL = "headImage";
    public static final String EXTRA_ADDRESS = "shopAddress";
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_PROVINCE = "province";
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_LATITUDE = "latitude";
    private ShopEditView view;
    private UploadImageHelper imageHelper;
    private ShopHeadUpdateImageView headImageView;
    private ShopLogoUpdateImageView logoImageView;
    private Context context;
    private UserDataRepository repository;
    private UserCache userCache;
    /**
     * Loaded from cached shop info in bindShopInfo and replaced by the number passed to
     * changeShopInfo.
     */
    private String telephone;
    /**
     * Set only in changeShopInfo, so it is null until the first save.
     */
    private String detailAddress;
    private ExecutorTransformer executorTransformer;
    /**
     * Request code for the map picker opened after a password check; handleActivityResult matches
     * it.
     */
    private final int requestCodeAddress = 1;
    private final int requestCodeShopName = 2;
    private String province;
    private String city;
    private String shopAddress;
    /**
     * Coordinates are kept as strings and are null until a map pick, because bindShopInfo does not
     * load them from the cache.
     */
    private String longitude;
    private String latitude;
    private String provinceId;
    /**
     * Edited flag read through isChange; it is set by image changes, map picks and phone edits and
     * is never reset.
     */
    private boolean changed = false;

    /**
     * Last name-change application loaded; clickShopName does nothing while it is null.
     */
    private ShopNameApplyEntity shopNameApply;

    @Inject
    ShopEditPresenter(Context context, UserDataRepository repository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.repository = repository;
        this.userCache = UserCache.getInstance(context);
        this.executorTransformer = executorTransformer;
    }

    /**
     * Every result goes to the image helper first, so photo-picker results are handled whatever
     * their code; the address and name codes are acted on only when the result is RESULT_OK.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        if (imageHelper != null) {
            imageHelper.handleOnActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeAddress) {
                // The picked place arrives as a PoiSearchModel under the "result" extra and
                // replaces all six address fields at once, including provinceId.
                PoiSearchModel result = data.getParcelableExtra("result");
                shopAddress = result.getShopAddress();
                longitude = String.valueOf(result.getLongitude());
                latitude = String.valueOf(result.getLatitude());
                provinceId = result.getProvinceId();
                province = result.getProvince();
                city = result.getCity();

                Timber.d("选择地址：%s", shopAddress);
                Timber.d("经度：%s", longitude);
                Timber.d("纬度：%s", latitude);
                view.updateShopAddress(province, city, shopAddress);
                view.showAddDetail();
                changed = true;
            } else if (requestCode == requestCodeShopName) {
                // Back from the name-change screen, the status is reloaded without showing the
                // loading spinner.
                loadShopNameApply(false);
            }
        }
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MYPAGE_SHOP_INFORMATION_PAGE");
    }

    /**
     * Must run before any method that touches the view; it keeps the views and starts the first
     * load with the spinner on.
     */
    public void init(ShopEditView view, ShopLogoUpdateImageView logoImageView, ShopHeadUpdateImageView
            headImageView) {
        this.view = view;
        this.headImageView = headImageView;
        this.logoImageView = logoImageView;
        loadShopNameApply(true);
    }

    /**
     * Fetches the "nickname" application info; the flag only decides whether a spinner is shown.
     * Each call ends in bindShopInfo, so every reload builds a fresh upload helper that replaces
     * the previous one.
     */
    private void loadShopNameApply(boolean loading) {
        if (loading) {
            view.showLoading();
        }
        addSubscription(repository.getShopNameApplyInfo("nickname").compose(executorTransformer.<ShopNameApplyEntity>transformer())
                .subscribe(new DefaultSubscriber<ShopNameApplyEntity>(context) {

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                        bindShopInfo();
                        // onNext turns SpManager commit mode off before writing an approved name;
                        // this sets it back on.
                        SpManager.getInstance(context).setCommitMode(true);
                    }

                    @Override
                    public void onNext(ShopNameApplyEntity item) {
                        super.onNext(item);
                        shopNameApply = item;
                        // The cache is rewritten only for status 3 with a non-empty new name that
                        // differs from the cached one. For example, with cached name "A" and
                        // changeName "B", the cache becomes "B" and a local broadcast is sent; if
                        // changeName is "A", nothing is written.
                        if (item.getStatus() == 3 && !TextUtils.isEmpty(item.getChangeName()) && !TextUtils.equals(item.getChangeName(), userCache.getShopName())) {
                            SpManager.getInstance(context).setCommitMode(false);
                            userCache.updateShopName(item.getChangeName());
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.fenmevan.action.shop_name_change_success"));
                        }
                        // The role check ignores case, so "BigMerchant" also takes the
                        // merchant-name rendering.
                        if (userCache.getMerchantRole().equalsIgnoreCase("bigmerchant")) {
                            view.renderMerchantNameApplyStatus(item.getStatus());
                        } else {
                            view.renderShopNameApplyStatus(item.getStatus());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Builds a multi-image helper from the logo and head views in that order, with cropping off;
     * the URL list passed to loadUrls uses the same order, logo then head. The view is cast to
     * BaseFragment, so it must be one.
     */
    private void bindShopInfo() {

        MultipleUploadHelperBuilder multipleUploadHelperBuilder = new MultipleUploadHelperBuilder();
        List<UploadImageView> list = new ArrayList<>();
        list.add(logoImageView);
        list.add(headImageView);
        imageHelper = multipleUploadHelperBuilder.setUploadImageViewList(list).takePhotoWithCrop(false).build((BaseFragment) view);
        imageHelper.setChangeListener(this);
        UserLoginEntity.ShopInfoEntity shopInfo = userCache.getShopInfo();
        // Without cached shop info the helper still exists, but telephone, address, province and
        // city keep their old values and nothing is rendered.
        if (shopInfo != null) {
            String logo_url = shopInfo.getLogo_url();
            String head_url = shopInfo.getHead_img();
            ArrayList<String> ar = new ArrayList<>();
            ar.add(logo_url);
            ar.add(head_url);

            imageHelper.loadUrls(ar);

            String name = shopInfo.getShopname();

            telephone = shopInfo.getTelephone();

            shopAddress = shopInfo.getAddress();

            province = shopInfo.getProvince();

            city = shopInfo.getCity();

            // Big merchants get company-logo and background labels and the account mobile; other
            // roles get shop labels plus the shop phone and address.
            if (userCache.getMerchantRole().equalsIgnoreCase("bigmerchant")) {
                view.showAccountImageDesc(context.getString(R.string.common_company_logo), context.getString(R.string.common_background_pic));
                String mobile = userCache.getMobile();
                view.renderBigMerchantInfo(name, mobile);
            } else {
                view.showAccountImageDesc(context.getString(R.string.mine_edit_user_info_shop_logo_item_title), context.getString(R.string.shop_picture));
                view.renderShopInfo(name, telephone, shopAddress, province, city);
            }


        }

    }

    /**
     * Does nothing before the helper exists, and refuses while an image is still uploading.
     * Otherwise it keeps the new phone and detail address and sends them with the logo and head
     * URLs, the address, the coordinates, province, city and provinceId.
     */
    public void changeShopInfo(String tel, String detail) {
        NearStatistic.onSdkEvent(context, "MYPAGE_REVISE_SAVE");

        if (imageHelper != null) {
            if (imageHelper.isImageUploading()) {
                view.showToast(context.getString(R.string.account_info_update_ing));
            } else {
                String logoUrl = imageHelper.getUploadUrl(logoImageView);
                String headUrl = imageHelper.getUploadUrl(headImageView);
                telephone = tel;
                detailAddress = detail;
                view.showLoading(context.getString(R.string.account_info_update_ing));
                addSubscription(repository.changeShopInfo(logoUrl, headUrl, shopAddress, detailAddress,
                        telephone, longitude, latitude, province, city, provinceId)
                        .compose(executorTransformer.<Boolean>transformer())
                        .subscribe(new ChangeShopInfoSubscriber(context)));
            }
        }
    }

    /**
     * Call only after bindShopInfo, since it reads the helper directly. Most values are added only
     * when non-empty, but the phone only needs to be non-null. The address is sent as shopAddress
     * followed directly by detailAddress, so "Main St" and "5" become "Main St5".
     */
    public Intent getActivityResultIntent() {
        Intent intent = new Intent();
        String logoUrl = imageHelper.getUploadUrl(logoImageView);
        String headUrl = imageHelper.getUploadUrl(headImageView);
        if (!TextUtils.isEmpty(logoUrl)) {

            intent.putExtra(EXTRA_LOGO_URL, logoUrl);
        }

        if (!TextUtils.isEmpty(headUrl)) {
            intent.putExtra(EXTRA_HEAD_URL, headUrl);

        }

        if (telephone != null) {

            intent.putExtra(EXTRA_MOBILE, telephone);
        }

        if (!TextUtils.isEmpty(province)) {

            intent.putExtra(EXTRA_PROVINCE, province);
        }

        if (!TextUtils.isEmpty(city)) {

            intent.putExtra(EXTRA_CITY, city);
        }

        if (!TextUtils.isEmpty(shopAddress) && detailAddress != null) {

            intent.putExtra(EXTRA_ADDRESS, shopAddress + detailAddress);
        }

        if (!TextUtils.isEmpty(longitude)) {
            intent.putExtra(EXTRA_LONGITUDE, longitude);
        }

        if (!TextUtils.isEmpty(latitude)) {

            intent.putExtra(EXTRA_LATITUDE, latitude);
        }
        return intent;
    }

    @Override
    public void onChanged(String result) {
        changed = true;
    }

    /**
     * Leaving asks for confirmation: confirm hands control to the view's confirmChange, and cancel
     * finishes the activity without saving.
     */
    public void onFragmentBackPress() {
        interaction.showNormalDialog("",
                context.getString(R.string.shop_edit_dialog_msg),
                context.getString(R.string.shop_edit_dialog_ok),
                context.getString(R.string.shop_edit_dialog_cancel), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        view.confirmChange();
                    }

                    @Override
                    public void onCancel() {
                        interaction.finishActivity();

                    }
                });
    }

    public void clickShopAddress() {
        NearStatistic.onSdkEvent(context, "MYPAGE_REVISE_ADDRESS");
        // Tells the view whether a manage password exists, so the prompt can ask for the right
        // password.
        view.showValidatePassword(userCache.hasSetManagePassword());
    }

    /**
     * A null number is ignored, and the comparison ignores case; the flag can only become true
     * here.
     */
    public void onShopMobileChanged(String mobile) {
        if (mobile != null) {
            if (!mobile.equalsIgnoreCase(telephone)) {
                changed = true;
            }
        }
    }

    public void validatePassword(String password) {
        view.showLoading(context.getString(R.string.common_uploading_please_waite));

        // The "manage" type is sent only when a manage password exists; otherwise the type is
        // null.
        String type = userCache.hasSetManagePassword() ? "manage" : null;
        addSubscription(repository.validatePassword(password, type)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean item) {
                        super.onNext(item);

                        // A true reply opens the map picker under requestCodeAddress and closes
                        // the password prompt; false leaves the prompt open with a retry toast.
                        if (item) {
                            Intent intent = AMapActivity.getCallingIntent(context);
                            interaction.startNearActivityForResult(intent, requestCodeAddress);
                            view.hideValidatePassword();
                        } else {
                            view.showToast(context.getString(R.string.password_error_retry));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Handles the save reply: only a true result updates the cache and reports success. The
     * loading state is cleared on completion and on error, and an error toast appears only when
     * the message is non-empty.
     */
    class ChangeShopInfoSubscriber extends DefaultSubscriber<Boolean> {

        @Override
        public void onNext(Boolean item) {
            super.onNext(item);
            handleResult(item);
        }

        ChangeShopInfoSubscriber(Context context) {
            super(context);
        }

        public void handleResult(Boolean result) {
            if (result) {
                saveLocalShopInfo();
                view.editSuccess();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            String message = e.getMessage();
            if (!TextUtils.isEmpty(message)) {
                view.showToast(message);
            }

            view.hideLoading();
        }
    }

    /**
     * Copies the saved values into UserCache, skipping empty image URLs and a null phone. Here the
     * address parts are joined with a space, so "Main St" and "5" are stored as "Main St 5".
     */
    private void saveLocalShopInfo() {
        String logoUrl = imageHelper.getUploadUrl(logoImageView);
        String headUrl = imageHelper.getUploadUrl(headImageView);
        String tel = telephone;
        String address = shopAddress + " " + detailAddress;
        if (!TextUtils.isEmpty(logoUrl)) {
            Uri uri = Uri.parse(logoUrl);
            userCache.setLogoUri(uri);

        }

        if (!TextUtils.isEmpty(headUrl)) {

            Uri uri = Uri.parse(headUrl);
            userCache.updateHeadUri(uri);
        }

        if (tel != null) {
            userCache.updateLocalShopTel(tel);
        }

        if (!TextUtils.isEmpty(address)) {
            userCache.updateLocalShopAddress(address);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The helper exists only after the first bindShopInfo, so it is released only when it was
        // built.
        if (imageHelper != null) {
            imageHelper.release();
        }
    }

    public boolean isChange() {
        return changed;
    }

    public void clickShopName() {
        if (shopNameApply != null) {
            Intent intent = ShopNameChangeApplyActivity.getCallingIntent(context, shopNameApply);
            interaction.startNearActivityForResult(intent, requestCodeShopName);
        }
    }
}
