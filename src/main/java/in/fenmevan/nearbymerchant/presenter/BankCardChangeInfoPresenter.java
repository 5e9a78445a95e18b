/*
 * Drives the form for changing the payout bank card: it gathers an area, a bank and, when enabled,
 * one uploaded picture, checks them, then sends them with the card holder and card number to the
 * user repository. init reads the account type, holder name, card number and upload flag from the
 * arguments. clickChooseCity loads the city list once and caches it, chooseArea stores the picked
 * province and city, and clickChooseBank opens the bank chooser for that city, whose answer
 * returns through handleActivityResult. Changing the area clears the chosen bank. setView must
 * precede init, and setUploadImageView must precede post when uploads are enabled.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModelMapper;
import in.fenmevan.nearbymerchant.ui.activity.register.BankChooseActivity;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImgModel;
import in.fenmevan.nearbymerchant.upload.UploadManager;
import in.fenmevan.nearbymerchant.view.BankCardChangeInfoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import timber.log.Timber;

public class BankCardChangeInfoPresenter extends BasePresenter {

    private Context context;
    private BankCardChangeInfoView view;
    private UserDataRepository userRepository;
    private ExecutorTransformer executorTransformer;
    private UploadImageHelper uploadImageHelper;

    private String bankName;
    private String bankId;
    private String headBankName;
    private int accountType;
    private String provinceName;
    private String cityName;
    /**
     * -1 means no city has been chosen yet. clickChooseBank refuses to open the bank chooser until
     * chooseArea stores a real city id here.
     */
    private int bankAreaId = -1;
    /**
     * When false, post skips every picture check and sends a null picture and tag.
     */
    private boolean uploadPicEnabled;
    /**
     * Cached city list, null until the first load succeeds; after that clickChooseCity reuses it
     * without another request.
     */
    private ShopTypeCollectionModel cityCollection;
    private String bankCardUserName;
    private String bankCardNumber;

    @Inject
    BankCardChangeInfoPresenter(Context context, UserDataRepository userRepository, ExecutorTransformer executorTransformer){
        this.context = context;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(BankCardChangeInfoView view){
        this.view = view;
    }

    public void init(Bundle args){
        // Missing keys give 0 for the account type and null for the holder name and card number.
        // The upload flag defaults to true.
        accountType = args.getInt("PARAMETER_ACCOUNT_TYPE");
        uploadPicEnabled = args.getBoolean("PARAMETER_UPLOAD_PIC", true);
        bankCardUserName = args.getString("PARAMETER_ACCOUNT_BANK_CARD_USER");
        bankCardNumber = args.getString("PARAMETER_ACCOUNT_BANK_CARD_NUMBER");

        view.initView(uploadPicEnabled, accountType);
    }

    public void setUploadImageView(UploadImageView uploadImage){
        // The view is cast to BaseFragment, so the view passed to setView must be one; the helper
        // always uploads the original picture.
        uploadImageHelper = new SingleUploadHelperBuilder()
                .setUploadImageView(uploadImage)
                .uploader(UploadManager.cyraBexUploader())
                .alwaysUploadOriginPic(true)
                .build((BaseFragment) view);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data){
        // request code 1: bank chosen in BankChooseActivity
        if(requestCode == 1){
            // -1 is Activity.RESULT_OK. A cancelled pick or a null intent leaves the previously
            // chosen bank untouched.
            if(requestCode == 1 && resultCode == -1 && data != null){
                this.bankName = data.getStringExtra("bank_name");
                this.bankId = data.getStringExtra("bank_id");
                this.headBankName = data.getStringExtra("head_bank_name");
                view.renderBankName(bankName);
            }
        }
        else {
            // Every other request code goes to the upload helper, which stays null until
            // setUploadImageView has run.
            if(uploadImageHelper !=  null) {
                uploadImageHelper.handleOnActivityResult(requestCode, resultCode, data);
            }
        }


    }

    public void post(){

        // Each failing check below overwrites errorMsg, so only the last failing one is shown. For
        // example, with no bank and no area chosen, the user sees the area message.
        String errorMsg = null;
        String key = null;

        if(uploadPicEnabled) {

            // Upload Pic Detection, if uploadPicEnabled == true
            if (uploadImageHelper.isImageUploading()) {
                // This message survives only if a picture key is found, since the empty-key check
                // below replaces it.
                errorMsg = context.getString(R.string.presenter_uploading_shop_images);
            }

            // The tag of the first uploaded picture becomes the key sent to the server. An empty
            // list or an empty tag counts as no picture.
            List<UploadImgModel> uploadPics = uploadImageHelper.getUploadImgInfo();
            for (UploadImgModel model : uploadPics) {
                Timber.v("upload url is:" + model.getServerUrl());
                Timber.v("local path is:" + model.getLocalFilePath());
            }

            if (uploadPics.size() > 0) {
                key = uploadPics.get(0).getTag();
            }

            if (TextUtils.isEmpty(key)) {
                // account type 2: company account
                if (accountType == 2) {
                    errorMsg = context.getString(R.string.bank_card_please_upload_bank_account_license);
                } else {
                    errorMsg = context.getString(R.string.bank_card_please_upload_card_font_pic);
                }
            }
        }

        if(TextUtils.isEmpty(bankId)){
            errorMsg = context.getString(R.string.presenter_please_choose_head_bank);
        }

        if(TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)){
            errorMsg = context.getString(R.string.layout_hint_please_choose_area);
        }

        if(!TextUtils.isEmpty(errorMsg)){
            view.showToast(errorMsg);
        }
        else {

            // The statistic event is sent only once every check has passed.
            NearStatistic.onSdkEvent(context, "BANKCARD_ACCOUNT_INFORMATION_CONFIRM");

            // Validator OK
            view.showLoading(context.getString(R.string.common_uploading_please_waite));

            final String pic;
            final String picTag;

            pic = key;
            // The picture tag is the account type as text and is sent only with a picture. For
            // example, accountType 2 with key "k1" gives pic "k1" and picTag "2", while no picture
            // gives null for both.
            picTag = pic != null ? String.valueOf(accountType) : null;

            Subscription subscription =
                    userRepository.changeBankCard(accountType,
                            bankCardUserName,
                            bankCardNumber,
                            bankId,
                            bankName,
                            headBankName,
                            provinceName,
                            cityName,
                            pic,
                            picTag)
                            .compose(executorTransformer.transformer())
                            .subscribe(new DefaultSubscriber(context) {
                                @Override
                                public void onNext(Object o) {
                                    // The repository result is cast to String and shown as the
                                    // success message. Any other type throws ClassCastException.
                                    onChangeSuccess((String) o);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    view.showError(e.getMessage());
                                }

                                void onChangeSuccess(String msg) {
                                    super.onNext(msg);
                                    view.postChangeInfoSuccess(msg);
                                }

                                @Override
                                protected void onFinally() {
                                    super.onFinally();
                                    view.hideLoading();
                                }
                            });

            addSubscription(subscription);
        }
    }

    public void clickChooseBank(){
        // bankAreaId is set only by chooseArea, and the chosen city id is what BankChooseActivity
        // receives.
        if(bankAreaId == -1){
            view.showError(context.getString(R.string.presenter_choose_bank_area_first));
        }
        else {
            Intent intent = BankChooseActivity.getCallIntent(context, bankAreaId);
            // Request code 1 routes the answer back into the bank branch of handleActivityResult.
            interaction.startNearActivityForResult(intent, 1);
        }
    }

    public void clickChooseCity(){

        // The first call requests the list, and CityListSubscriber opens the dialog when it
        // arrives. Later calls open the dialog from the cache at once.
        if(cityCollection == null){

            // load data
            view.showLoading();

            Subscription subscription = userRepository.getBankCardChangeCities()
                    .map(ShopTypeModelMapper::transfer)
                    .compose(executorTransformer.transformer())
                    .subscribe(new CityListSubscriber(context));

            addSubscription(subscription);
        }
        else {
            // data already loaded.
            showCityChooseDialog();
        }
    }

    private void showCityChooseDialog(){
        ArrayList<String> groupList = cityCollection.getGroupDataList();
        // The list is rejected if there are no provinces, the province-to-city map is empty, or
        // the first province has no cities. In that case the address error is shown instead of the
        // dialog.
        if(groupList.size() == 0 ||
                cityCollection.getOriginDataCollection().size() == 0 ||
                cityCollection.getOriginDataCollection().get(groupList.get(0)).size() == 0){
            // 返回的 城市列表信息不正确.
            view.showError(context.getString(R.string.address_not_the_same));
        }
        else {
            // The dialog gets the display map, but chooseArea resolves the picked positions
            // against getGroupDataList and getOriginDataCollection instead.
            LinkedHashMap<String, List<String>> dataCollection = cityCollection.getShowDataCollection();
            view.showWheelChooseDialog(dataCollection);
        }
    }

    /**
     * fromJson is the province position in the group list and toJson the city position within that
     * province. Out-of-range positions, or a province missing from the map, throw and are caught
     * below as an address error.
     */
    public void chooseArea(int fromJson, int toJson){
        // Before any city list has loaded there is nothing to index, so the call is ignored.
        if(cityCollection == null){
            return;
        }

        try {
            String provinceName = cityCollection.getGroupDataList().get(fromJson);

            List<ShopTypeModel> cityList = cityCollection.getOriginDataCollection().get(provinceName);
            ShopTypeModel city = cityList.get(toJson);

            // Picking the same city again keeps the current bank. A different city id replaces the
            // province, city and area id together.
            if(bankAreaId != city.getId()) {
                bankAreaId = city.getId();
                this.provinceName = provinceName;
                this.cityName = city.getName();

                view.renderCityName(this.provinceName + " " + this.cityName);

                // 地区与以前不同，需要重置银行卡
                bankName = null;
                headBankName = null;
                bankId = null;
                // The empty name clears the shown bank, matching the null bankId that post will
                // now reject.
                view.renderBankName("");
            }

        } catch (Exception ex){
            NearLogger.log(ex);
            view.showError(context.getString(R.string.address_not_the_same));
        }
    }

    /**
     * Handles the city list request started by clickChooseCity. On failure it hides the loading
     * and shows the error, leaving cityCollection null so the next click requests again.
     */
    class CityListSubscriber extends DefaultSubscriber {

        CityListSubscriber(Context context){
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            onCitiesLoaded((ShopTypeCollectionModel) o);
        }

        void onCitiesLoaded(ShopTypeCollectionModel collectionModel){
            super.onNext(collectionModel);

            view.hideLoading();

            // Cached before the dialog opens, so later clicks and chooseArea use this same list.
            cityCollection = collectionModel;
            showCityChooseDialog();
        }

    }

}
