/*
 * Presenter for the shop-setup form that collects a region, detail address, shop name, shop type
 * and one image, then submits them with addShopInfo. Callers set the view, listener and upload
 * image view before init; init renders cached values and any region or type already chosen.
 * clickConfirm checks the fields in order. A stored config flag can show the assembled form in a
 * dialog instead of sending it. A true reply updates UserCache, clears the need-update flag, opens
 * MainActivity and finishes the screen.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.RegionChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopTypeActivity;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

import java.util.List;

import javax.inject.Inject;

public class ShopInfoUpdatePresenter extends BasePresenter {
    private ShopInfoUpdateView view;
    private ShopInfoUpdateView.InteractionListener listener;
    private UserDataRepository repository;
    private Context context;
    private UploadImageView uploadImageView;
    private UploadImageHelper uploadImageHelper;
    /**
     * Request code for the region chooser; the shop-type screen uses the literal 3 instead.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    public static final int REQUEST_CODE_SHOP_NAME = 2;

    /**
     * regionName, regionId and the coordinates are set only together, by setRegion.
     */
    private String regionId;

    private ShopTypeInfo shopType;

    private String regionName;

    private String shopDetailAddress;

    /**
     * The coordinates are boxed and stay null until a region is chosen; they are passed on as they
     * are.
     */
    private Double longitude;

    private Double latitude;
    private String shopName;

    @Inject
    ShopInfoUpdatePresenter(UserDataRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public void setView(ShopInfoUpdateView view) {
        this.view = view;
    }

    public void setListener(ShopInfoUpdateView.InteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Address and name are read from the cache each time, while the region and shop type come from
     * this presenter's own fields, so choices made earlier survive a re-init.
     */
    public void init() {
        UserCache userCache = UserCache.getInstance(context);
        shopDetailAddress = userCache.getShopAddress();
        if (!TextUtils.isEmpty(shopDetailAddress)) {
            view.renderShopDetailAddress(shopDetailAddress);
        }
        shopName = userCache.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            view.renderShopName(shopName);
        }
        if (!TextUtils.isEmpty(regionName) && !TextUtils.isEmpty(regionId)) {
            view.setTextToRegionTV(regionName);
        }
        if (shopType != null) {
            view.renderShopTypeName(getShopTypeName());
        }

    }

    /**
     * The helper is built around the given view with the presenter's view cast to BaseFragment;
     * clickConfirm reads its upload URL, so this must be called first.
     */
    public void setUploadImageView(CommonUploadImageView uploadImageView) {
        this.uploadImageView = uploadImageView;
        uploadImageHelper = new SingleUploadHelperBuilder().setUploadImageView(uploadImageView).build((BaseFragment) view);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {

                        String name = data.getStringExtra("region_name");
                        String regionId = data.getStringExtra("region_id");
                        String latitude = data.getStringExtra("region_latitude");
                        String longitude = data.getStringExtra("region_longitude");

                        // The region extras arrive as strings and are parsed to Double, for
                        // example "12.5" becomes 12.5.
                        setRegion(name, regionId, Double.parseDouble(longitude), Double.parseDouble(latitude));
                    }
                }
                break;
            // Result of the shop-type screen opened by setShopType with request code 3.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        shopType = data.getParcelableExtra("shop_info");
                        if (shopType != null) {
                            view.renderShopTypeName(getShopTypeName());
                        }
                    }

                }
                break;

        }


    }

    /**
     * Image-picker results come through the fragment path and are handed only to the upload
     * helper.
     */
    public void handleFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploadImageHelper != null) {
            uploadImageHelper.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @NonNull
    private String getShopTypeName() {
        String shopTypeName;

        if (shopType == null) {
            return "";
        } else {

            StringBuilder stringBuilder = new StringBuilder();
            List<String> list = shopType.getChoosedList();

            for (int i = 0; i < list.size(); i++) {
                String e = list.get(i);
                if (!TextUtils.isEmpty(e)) {
                    stringBuilder.append(e);
                    if (i != list.size() - 1) {
                        stringBuilder.append(">");
                    }
                }
            }

            shopTypeName = stringBuilder.toString();

        }
        return shopTypeName;
    }

    /**
     * Fields are checked in the order name, detail address, region, shop type, upload in progress;
     * the first failure shows its message and stops the submit.
     */
    public void clickConfirm() {
        if (TextUtils.isEmpty(shopName)) {
            view.showError(context.getString(R.string.pelase_input_shop_name));
            return;
        }

        if (TextUtils.isEmpty(shopDetailAddress)) {
            view.showError(context.getString(R.string.please_input_detail_address));
            return;
        }
        if (TextUtils.isEmpty(regionId)) {
            view.showError(context.getString(R.string.please_choose_region));
            return;
        }
        if (shopType == null) {
            view.showError(context.getString(R.string.please_choose_shop_type));

            return;
        }
        if (uploadImageHelper != null && uploadImageHelper.isImageUploading()) {
            view.showError(context.getString(R.string.pic_is_uploading));
            return;
        }

        // The "config_filter_post_form" flag defaults to false; when true, nothing is sent and the
        // form is shown in a dialog instead.
        boolean filterPostForm = SpManager.getInstance(context).getBoolean("config_filter_post_form", false);
        String uploadUrl = uploadImageHelper.getUploadUrl(uploadImageView);

        if (filterPostForm) {
            // Each label is followed by its value on its own line, except that the image URL label
            // follows the shop type id on the same line.
            String msg = context.getString(R.string.shop_id) + regionId + "\n"
                    + context.getString(R.string.shop_address) + shopDetailAddress + "\n"
                    + context.getString(R.string.shop_type_id) + shopType.getShopTypeId() + context.getString(R.string.pic_upload_url) + uploadUrl + "\n"
                    + context.getString(R.string.longitude) + longitude + "\n"
                    + context.getString(R.string.latitude) + latitude + "\n"
                    + context.getString(R.string.shop_name_) + shopName;

            view.showFormFilterDialog(msg);
        } else {
            view.showLoadToast(context.getString(R.string.committing_now));
            // The shop type id is sent as a string, and the request runs through
            // ReactiveExecutor's async transformer.
            addSubscription(repository.addShopInfo(regionId, shopDetailAddress, String.valueOf(shopType.getShopTypeId()), uploadUrl, longitude, latitude, shopName)
                    .compose(ReactiveExecutor.<Boolean>asycTransformer())
                    .subscribe(new AddShopInfoSubscriber(context)));
        }
    }

    public void showExitDialog() {
        // Confirming gives up the setup by clearing the session and returning to login; cancel
        // does nothing.
        interaction.showNormalDialog(context.getString(R.string.sure_exit_edit_shop_info), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                CommonUtils.clearAndReLogin(context, false);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * onNext skips the parent call and goes straight to handleResult, which makes that parent call
     * itself before handling the result.
     */
    class AddShopInfoSubscriber extends DefaultSubscriber<Boolean> {

        @Override
        public void onNext(Boolean item) {
            handleResult(item);
        }

        AddShopInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            if (view != null) {
                view.showError(e.getMessage());
            }
        }

        public void handleResult(Boolean result) {
            super.onNext(result);
            if (view != null) {
                if (result) {
                    view.loadToastSuccess();
                    // On success the cache gets the entered name, the uploaded image as the head
                    // URI and a cleared need-update flag, before MainActivity is opened and this
                    // screen finishes.
                    UserCache userCache = UserCache.getInstance(context);
                    String url = uploadImageHelper.getUploadUrl(uploadImageView);
                    userCache.updateShopName(shopName);
                    userCache.updateHeadUri(Uri.parse(url));
                    userCache.setNeedUpdateInfo(false);

                    interaction.startNearActivity(MainActivity.getCallingIntent(context));
                    interaction.finishActivity();
                } else {
                    view.loadToastFail();
                }
            }
        }
    }

    public void clickChooseRegion() {
        Intent intent = RegionChooseActivity.getCallIntent(context);
        interaction.startNearActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * An empty field opens the address input with a hint and the flag true; otherwise the current
     * text is passed with the flag false.
     */
    public void clickInputDetailAddress(String content) {
        if (TextUtils.isEmpty(content)) {
            String hint = context.getString(R.string.shop_info_update_address_hint);
            listener.goToInputAddressFragment(hint, true);
        } else {
            listener.goToInputAddressFragment(content, false);

        }
    }

    /**
     * Called back from the address input; it stores the value and shows it, so clickConfirm sees
     * it.
     */
    public void setShopDetailAddress(String address) {
        shopDetailAddress = address;
        view.renderShopDetailAddress(address);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        view.renderShopName(shopName);
    }

    public void clickInputShopName(String shopName) {
        listener.goToInputShopNameFragment(shopName);
    }

    /**
     * The literal 3 here must match the case 3 branch in handleActivityResult.
     */
    public void setShopType() {
        Intent intent = ShopTypeActivity.getCallIntent(context);
        interaction.startNearActivityForResult(intent, 3);
    }

    private void setRegion(String name, String regionId, Double longitude, Double latitude) {
        regionName = name;
        this.regionId = regionId;
        this.longitude = longitude;
        this.latitude = latitude;
        view.setTextToRegionTV(name);
    }

}
