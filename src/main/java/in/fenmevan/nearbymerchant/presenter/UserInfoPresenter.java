/*
 * Drives the registration form for owner, ID card and bank details. On init it restores earlier
 * input from the shared RegisterInfo singleton, then reacts to field edits and to screen results.
 * On confirm it validates every field, writes the form back into RegisterInfo and submits it. Bank
 * data comes from three sources that feed each other: a card-prefix lookup fills bankRecord, the
 * area dialog fills province, city and cityId, and the bank chooser (request code 2) fills
 * bankName and bankCode but needs cityId first. After a successful register call it logs in with
 * the stored phone and password through LoginLogicPresenter and finishes with result 13; setView
 * must come before init, since every path renders through view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.base.lib.utils.ValidateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardInfo;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModelMapper;
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.ShopInfoUpdateActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.BankChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.IdCardImageUploadActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.RegisterResultActivity;
import in.fenmevan.nearbymerchant.view.UserInfoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UserInfoPresenter extends BasePresenter {

    /**
     * Dependencies arrive through this injected constructor; the view is not one of them and is
     * attached later through setView.
     */
    @Inject
    UserInfoPresenter(UserDataRepository userDataRepository, Context context, LoginLogicPresenter
            loginLogicPresenter, ExecutorTransformer executorTransformer) {
        this.userDataRepository = userDataRepository;
        this.context = context;
        this.loginLogicPresenter = loginLogicPresenter;
        this.executorTransformer = executorTransformer;
    }

    private Context context;
    private UserInfoView view;
    private String shopOwnerName;
    private String idCardNum;
    private String bankAccount;
    private String bankBindPhone;
    private UserDataRepository userDataRepository;

    /**
     * Area data from the last getCities response, kept so chooseArea can map the dialog's group
     * and child positions back to a province name and a city entry; null until clickChooseBankArea
     * has succeeded once.
     */
    private ShopTypeCollectionModel shopTypeCollection;
    private LoginLogicPresenter loginLogicPresenter;
    private ExecutorTransformer executorTransformer;
    //--- 缓存银行卡所在的：省市名字，cityId，以及银行名字和银行code
    private int cityId = -1;
    private String province;
    private String city;
    private String bankName;
    private String headBankName;
    private String bankCode;
    /**
     * Space-free six-character card prefix last sent to getBankInfoByAccount, used only to skip
     * repeat lookups while the user keeps typing.
     */
    private String bankCardBin;
    /**
     * First record from the latest prefix lookup; while it is null the bank chooser opens without
     * a head bank and the dial click is ignored.
     */
    private BankCardInfo.RecordsEntity bankRecord;

    /**
     * ID card photos returned by the upload screen or rebuilt from RegisterInfo; clickConfirm
     * treats null as missing photos, and clickUploadIdCard forwards a non-null value so that
     * screen starts from the earlier images.
     */
    private IdCardImageInfo idCardImageInfo;

    @Override
    public void create() {
        // super.create runs before the statistic event, and the nested login presenter is created
        // alongside this one so loginAfterRegister can use it later; destroy tears it down in the
        // same pairing.
        super.create();
        NearStatistic.onSdkEvent(context, "SIGNUP_INFORMATION_COUNT");
        loginLogicPresenter.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        loginLogicPresenter.destroy();
    }

    public void setView(UserInfoView view) {
        this.view = view;
    }

    /**
     * Only restores earlier input; the bundle argument is not read.
     */
    public void init(Bundle bundle) {
        //--- 渲染用户已经填写的信息
        renderUserInfo();
    }

    /**
     * Request code 1 answers clickUploadIdCard and 2 answers clickChooseBank; a cancelled result
     * or null data leaves the stored values untouched.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        //--- 身份证照片相关设置
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                idCardImageInfo = data.getParcelableExtra("id_card_image_info");
                // Passing true to both render calls clears any error mark set by clickConfirm and
                // shows the photos as present.
                view.renderIdCardImgErrorIcon(true);
                view.renderIdCardImgByStatus(true);
            }
        }
        //--- 银行卡相关设置
        else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //--- 获取银行名字和bankCode
                bankName = data.getStringExtra("bank_name");
                // The chooser's bank_id extra becomes bankCode, which clickConfirm requires to be
                // non-empty.
                bankCode = data.getStringExtra("bank_id");
                headBankName = data.getStringExtra("head_bank_name");
                //--- 渲染银行名字
                view.renderBankName(bankName);
            }
        }
    }

    /**
     * 查询银行信息
     *
     * @param bankCardNum 银行卡号
     */
    private void queryBankInfo(String bankCardNum) {
        // Starts empty so a failed substring still leaves a comparable value.
        String bankCardPrefix = "";
        try {
            // Spaces are stripped before taking six characters, while textChangeBankCardNum's
            // length check counts them: for '6222 0' the check passes, the stripped '62220' is too
            // short, substring throws and the prefix stays empty.
            bankCardPrefix = bankCardNum.replace(" ", "").substring(0, 6);
        } catch (StringIndexOutOfBoundsException e) {
        }

        Timber.v("截取的银行卡：" + bankCardPrefix);
        // For a card typed as '6222 0212 3456', every keystroke after the sixth digit yields the
        // same '622202', so only the first one reaches the repository.
        if (bankCardPrefix.equals(bankCardBin)) {
            Timber.v("ignore 银行卡建议信息");
        } else {
            // The prefix is recorded before the request finishes, so a failed lookup is not
            // repeated for the same prefix.
            bankCardBin = bankCardPrefix;

            addSubscription(userDataRepository.
                    getBankInfoByAccount(bankCardPrefix)
                    .compose(executorTransformer.<BankCardInfo>transformer())
                    .subscribe(new BankCardSubscriber(context)));
        }
    }

    class BankCardSubscriber extends DefaultSubscriber<BankCardInfo> {
        BankCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(BankCardInfo bankCardInfo) {
            super.onNext(bankCardInfo);

            // Only the first record is used; a null or empty list leaves bankRecord and the shown
            // contact as they were.
            if (bankCardInfo.getRecords() != null && bankCardInfo.getRecords().size() > 0) {
                BankCardInfo.RecordsEntity recordsEntity = bankCardInfo.getRecords().get(0);

                if (recordsEntity != null) {
                    bankRecord = recordsEntity;
                    Timber.v("-----head bank id---" + recordsEntity.getHeadbankid());
                    Timber.v("--head bank name--" + recordsEntity.getHeadbankname());

                    String contact = recordsEntity.getCsphone();
                    Timber.v("--bank phone--" + contact);
                    view.renderBankContacts(contact);
                }
            }

        }
    }

    /**
     * Saves the three typed values into RegisterInfo before leaving, so renderUserInfo can show
     * them on the next visit; bankBindPhone is written from its field as last stored.
     */
    public void handleBack(String shopOwnerName, String idCardNum, String bankAccount) {
        this.shopOwnerName = shopOwnerName;
        this.idCardNum = idCardNum;
        this.bankAccount = bankAccount;
        buildRegisterInfo();
        interaction.finishActivity();
    }

    public void textChangeShopOwnerName(CharSequence text) {
        //如果法人姓名输入，则对姓名输入状态进行初始化
        view.renderShopOwnerNameErrorIcon(true);
        // The owner name is mirrored into the bank account holder field as it is typed.
        view.renderBankUserName(text.toString());
    }

    public void textChangeBankCardNum(CharSequence text) {
        Timber.v("textChangeBankCardNum() called with: text = [" + text + "]");

        //如果银行卡号输入，则对银行卡号输入状态进行初始化
        view.renderBankCardNumErrorIcon(true);
        // Lookups start once six characters are present; shorter input only clears the error mark.
        if (text != null && text.length() >= 6) {
            queryBankInfo(text.toString());
        }
    }


    /**
     * 身份证号输入，自动将x 修改为 X
     */
    public void textChangeIdCardNum(CharSequence text) {
        //如果身份证输入，则对身份证输入状态进行初始化
        view.renderIdCardErrorIcon(true);
        String idNum = String.valueOf(text);
        // After the replacement no lowercase x remains, so if rendering the new text fires this
        // callback again the branch is not taken a second time.
        if (idNum.contains("x")) {
            String fixX = idNum.replace("x", "X");
            view.renderIdCardNum(fixX);
        }
    }

    /**
     * 银行绑定手机号输入，监听文本变化
     */
    public void textChangeBankBindPhone(CharSequence text) {
        //如果绑定手机号输入，则对手机号输入状态进行初始化
        view.renderBankBindPhoneErrorIcon(true);
    }

    /**
     * Positions come from the wheel dialog opened by CitySubscriber and index into the collection
     * stored there; nothing happens if no area list has been loaded yet.
     */
    public void chooseArea(int groupPosition, int childPosition) {
        if (shopTypeCollection != null) {
            // Any lookup failure, such as an out-of-range position or a province missing from the
            // map, is logged and shown as an error, and the earlier area stays selected.
            try {
                String province = shopTypeCollection.getGroupDataList().get(groupPosition);
                List<ShopTypeModel> citols = shopTypeCollection.getOriginDataCollection().get
                        (province);
                ShopTypeModel city = citols.get(childPosition);
                // Setting cityId here is what unlocks clickChooseBank, which refuses while it is
                // -1.
                cityId = city.getId();
                UserInfoPresenter.this.province = province;
                this.city = city.getName();

                view.renderBankArea(this.province + " " + this.city);
            } catch (Exception e) {
                NearLogger.log(e);
                view.showError(context.getString(R.string.address_not_the_same));
            }
        }
    }

    public void clickUploadIdCard() {
        // Both branches use request code 1, which handleActivityResult reads back.
        if (idCardImageInfo == null) {
            Intent intent = IdCardImageUploadActivity.getCallIntent(context);
            interaction.startNearActivityForResult(intent, 1);
        } else {
            Intent intent = IdCardImageUploadActivity.getCallIntent(context, idCardImageInfo);
            interaction.startNearActivityForResult(intent, 1);
        }
    }

    public void clickChooseBankArea() {
        view.showLoading();
        //--- 获取省份ID 调用接口查询该省份下的市区县
        String provinceId = RegisterInfo.getInstance().getProvinceId();

        // The province id comes from RegisterInfo, filled earlier in registration; the mapped
        // ShopTypeCollectionModel reaches CitySubscriber, which hides the loading shown here.
        addSubscription(userDataRepository
                .getCities(provinceId)
                .map(ShopTypeModelMapper::transfer)
                .compose(executorTransformer.<ShopTypeCollectionModel>transformer())
                .subscribe(new CitySubscriber(context)));
    }

    public void clickChooseBank() {
        // -1 is the initial value and means no area has been chosen in chooseArea or restored from
        // RegisterInfo.
        if (cityId == -1) {
            view.showError(context.getString(R.string.presenter_choose_bank_area_first));
            return;
        }

        // With a record from the card lookup, the chooser is told which head bank the card belongs
        // to.
        if (bankRecord != null) {
            Intent intent = BankChooseActivity.getCallIntent(context, cityId, bankRecord
                    .getHeadbankname(), bankRecord.getHeadbankid());
            interaction.startNearActivityForResult(intent, 2);
        } else {
            Intent intent = BankChooseActivity.getCallIntent(context, cityId);
            interaction.startNearActivityForResult(intent, 2);
        }
    }

    class CitySubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {
        CitySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ShopTypeCollectionModel shopTypeCollectionModel) {
            super.onNext(shopTypeCollectionModel);
            view.hideLoading();

            // The collection is stored before the emptiness check, so even an unusable response
            // replaces the previous one.
            UserInfoPresenter.this.shopTypeCollection = shopTypeCollectionModel;
            ArrayList<String> provinces = shopTypeCollectionModel.getGroupDataList();

            // Only the first province's city list is checked: a first province with zero cities
            // aborts here even if later provinces have some.
            if (provinces.size() == 0 || shopTypeCollectionModel.getOriginDataCollection().size() == 0 || shopTypeCollectionModel.getOriginDataCollection()
                    .get(provinces.get(0)).size() == 0) {
                //--- 数据集合为空时不展示数据
                view.showError(context.getString(R.string.address_not_the_same));
                return;
            }

            // The show data fills the dialog; the user's pick comes back through chooseArea.
            LinkedHashMap<String, List<String>> data = shopTypeCollectionModel.getShowDataCollection();
            view.showWheelChooseDialog(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Hides the loading started in clickChooseBankArea before showing the error.
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }

    public void clickDialBankContacts() {
        // Without a bank record from the card lookup there is no number to dial, so the click is
        // ignored.
        if (bankRecord != null) {
            view.startActionForDial(bankRecord.getCsphone());
        }
    }

    public void clickConfirm(String shopOwnerName, String idCardNum, String bankAccount, String
            bankBindPhone) {
        // Repeated taps in quick succession are dropped before any field is touched.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        this.shopOwnerName = shopOwnerName;
        this.idCardNum = idCardNum;
        this.bankAccount = bankAccount;
        this.bankBindPhone = bankBindPhone;

        // Every check below runs so each bad field gets its error icon, but errorMsg keeps only
        // the first failure in this order: name, ID number, ID photos, bank account, phone, area,
        // bank. Example: an empty name plus a bad phone marks both fields and shows the name
        // message.
        boolean result = true;
        String errorMsg = "";

        if (TextUtils.isEmpty(this.shopOwnerName)) {
            view.renderShopOwnerNameErrorIcon(false);
            result = false;

            errorMsg = context.getString(R.string
                    .shop_owner_name_error);
        }

        // The ID number must be exactly 18 characters; its content is not checked here.
        if (TextUtils.isEmpty(this.idCardNum) || this.idCardNum.length() != 18) {
            view.renderIdCardErrorIcon(false);
            result = false;

            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.id_card_num_error);
            }
        }

        if (idCardImageInfo == null) {
            view.renderIdCardImgErrorIcon(false);
            result = false;

            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.please_upload_id_card_pic);
            }
        }

        if (TextUtils.isEmpty(this.bankAccount)) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.please_input_bank_account);
            }


            view.renderBankCardNumErrorIcon(false);
            result = false;
        }

        //校验银行绑定手机号有效性
        if (!ValidateUtil.isMobileNum(this.bankBindPhone)) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.sign_up_bank_bind_phone_error_hint);
            }

            view.renderBankBindPhoneErrorIcon(false);
            result = false;
        }

        // 校验银行所在省市
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            view.renderBankAreaErrorIcon(false);
            result = false;
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.layout_hint_please_choose_area);
            }
        }

        // 校验是否已选择银行
        if (TextUtils.isEmpty(bankCode)) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = context.getString(R.string.presenter_please_choose_head_bank);
            }

            view.renderBankChooseErrorIcon(false);
            result = false;
        }

        if (!result) {
            view.showError(errorMsg);
        } else {
            //--- 注册
            RegisterInfo registerInfo = buildRegisterInfo();
            SpManager.getInstance(context).getBoolean("config_filter_post_form", false);

            // This loading stays up through the automatic login and is hidden in
            // LoginCallback.onFinally, or in RegisterSubscriber.onError if registering fails.
            view.showLoading(context.getString(R.string.presenter_registering_now));
            addSubscription(userDataRepository.register(registerInfo).compose(ReactiveExecutor
                    .<UserLoginEntity>asycTransformer()).subscribe(new RegisterSubscriber(context)));
        }
    }


    /**
     * 注册成功后做自动登陆操作
     */
    private void loginAfterRegister() {
        // The listener is set before login starts so its callbacks reach LoginCallback; phone and
        // password are read from RegisterInfo, filled earlier in registration.
        loginLogicPresenter.setLoginListener(new LoginCallback());
        addSubscription(loginLogicPresenter.login(RegisterInfo.getInstance()
                .getPhoneNum(), RegisterInfo.getInstance().getPassword(), true));
    }

    class LoginCallback implements LoginLogicPresenter.LoginListener {
        private LoginCallback() {
        }

        @Override
        public void onError(Throwable e) {
            // When automatic login fails the user is sent to the login screen; like onNext, this
            // path sets result 13 and finishes the screen.
            view.showToast(context.getString(R.string.presenter_auto_login_fail_please_login_manual));
            Intent intent = new Intent(context, LoginActivity.class);
            interaction.startNearActivity(intent);
            interaction.setActivityResult(13, null);
            interaction.finishActivity();
        }

        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            // Stores false under remember_pass_checked after the automatic login.
            SpManager.getInstance(context).save("remember_pass_checked", false);

            // The login response picks the next screen: the shop info form when more information
            // is needed, otherwise the register result screen.
            if (userLoginEntity.isNeedAddInformation()) {
                Intent intent = new Intent(context, ShopInfoUpdateActivity.class);
                interaction.startNearActivity(intent);
                interaction.setActivityResult(13, null);
                interaction.finishActivity();
            } else {
                Intent intent = RegisterResultActivity.getCallIntent(context);
                interaction.startNearActivity(intent);
                interaction.setActivityResult(13, null);
                interaction.finishActivity();
            }
        }

        @Override
        public void onFinally() {
            // Hides the loading shown by clickConfirm and calls RegisterInfo.clearInstance once
            // login has finished.
            view.hideLoading();
            RegisterInfo.clearInstance();
        }
    }

    /**
     * 构建注册信息
     */
    private RegisterInfo buildRegisterInfo() {
        // Writes into the shared instance rather than a new object, so both handleBack and
        // clickConfirm leave it holding the current form values.
        RegisterInfo registerInfo = RegisterInfo.getInstance();

        registerInfo.setBankuser(shopOwnerName);
        registerInfo.setIdCardNum(idCardNum);
        if (idCardImageInfo != null) {
            registerInfo.setImgIdCardFrontTag(idCardImageInfo.idCardFrontImgTag);
            registerInfo.setImgIdCardFrontUrl(idCardImageInfo.idCardFrontImgUrl);
            registerInfo.setImgIdCardBackTag(idCardImageInfo.idCardBackImgTag);
            registerInfo.setImgIdCardBackUrl(idCardImageInfo.idCardBackImgUrl);
            registerInfo.setImgIdCardHandHoldTag(idCardImageInfo.idCardHandHoldImgTag);
            registerInfo.setImgIdCardHandHoldUrl(idCardImageInfo.idCardBackImgUrl);
        }

        // The account is stored without spaces; renderUserInfo formats it again for display.
        if (!TextUtils.isEmpty(bankAccount)) {
            registerInfo.setBankaccount(bankAccount.replace(" ", ""));
        }

        registerInfo.setBankprovince(province);
        registerInfo.setBankcity(city);
        // cityId is stored as text, so an unchosen area is saved as '-1' and renderUserInfo parses
        // it back to -1.
        registerInfo.setBankCityId("" + cityId);
        registerInfo.setBankname(bankName);
        registerInfo.setHeadbankname(headBankName);
        registerInfo.setBankcode(bankCode);
        registerInfo.setBankOpenPhone(bankBindPhone);

        Timber.v("registerInfo json-" + registerInfo.toJson());
        return registerInfo;
    }

    class RegisterSubscriber extends DefaultSubscriber<UserLoginEntity> {
        RegisterSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(UserLoginEntity userLoginEntity) {
            // Registration succeeded: statistics are recorded, then login starts while the loading
            // stays visible.
            super.onNext(userLoginEntity);

            NearStatistic.onEvent(context, "REGISTER_SUCCESS");
            view.showToast(context.getString(R.string.presenter_register_success));
            NearStatistic.onSdkEvent(context, "SIGNUP_SUBMIT_COUNT");

            loginAfterRegister();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Only the failure path hides the loading here; success leaves it to the login
            // callback.
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }

    /**
     * 界面渲染已输入的用户信息
     */
    private void renderUserInfo() {
        // Reads back what buildRegisterInfo saved earlier, restoring both the fields and the view.
        RegisterInfo registerInfo = RegisterInfo.getInstance();
        //--- 法人姓名
        shopOwnerName = registerInfo.getBankuser();
        view.renderShopOwnerName(shopOwnerName);

        //--- 身份证号码
        idCardNum = registerInfo.getIdCardNum();
        view.renderIdCardNum(idCardNum);

        //--- 身份证照片
        if (!TextUtils.isEmpty(registerInfo.getImgIdCardBackTag())) {
            // Photos are rebuilt only when a back-image tag was saved; otherwise idCardImageInfo
            // stays null and clickConfirm asks for an upload.
            idCardImageInfo = new IdCardImageInfo();
            idCardImageInfo.idCardFrontImgUrl = registerInfo.getImgIdCardFrontUrl();
            idCardImageInfo.idCardFrontImgTag = registerInfo.getImgIdCardFrontTag();
            idCardImageInfo.idCardBackImgUrl = registerInfo.getImgIdCardBackUrl();
            idCardImageInfo.idCardBackImgTag = registerInfo.getImgIdCardBackTag();
            idCardImageInfo.idCardHandHoldImgUrl = registerInfo.getImgIdCardHandHoldUrl();
            idCardImageInfo.idCardHandHoldImgTag = registerInfo.getImgIdCardHandHoldTag();
            view.renderIdCardImgByStatus(true);
        }

        //--- 银行卡号
        if (!TextUtils.isEmpty(registerInfo.getBankaccount())) {
            // The saved account triggers a fresh prefix lookup, so bankRecord and the bank contact
            // become available again.
            queryBankInfo(registerInfo.getBankaccount());
            bankAccount = FormatUtil.formatBankCard(registerInfo.getBankaccount());
            view.renderBankAccountNum(bankAccount);
        } else {
            // With no saved account the contact line is shown empty.
            view.renderBankContacts("");
        }

        //--- 省市信息
        province = registerInfo.getBankprovince();
        city = registerInfo.getBankcity();

        if (!TextUtils.isEmpty(registerInfo.getBankCityId())) {
            // A saved cityId restores the area, so clickChooseBank works without reopening the
            // area dialog.
            cityId = Integer.parseInt(registerInfo.getBankCityId());
        }

        if (TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            view.renderBankArea(this.province + " " + this.city);
        }

        bankName = registerInfo.getBankname();
        headBankName = registerInfo.getHeadbankname();
        view.renderBankName(bankName);
        //--- 银行预留手机号
        bankBindPhone = registerInfo.getBankOpenPhone();
        view.renderBankBindPhone(bankBindPhone);
        //--- 银行code
        bankCode = registerInfo.getBankcode();
        //--- 对应银行信息
        if (!TextUtils.isEmpty(registerInfo.getBankcity()) || !TextUtils.isEmpty(registerInfo.getBankprovince())) {
            // The area text is shown when either province or city was saved, joined by a space.
            view.renderBankArea(registerInfo.getBankprovince() + " " + registerInfo.getBankcity());
        }
    }
}
