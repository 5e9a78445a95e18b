/*
 * Drives a goods edit screen that either creates a new item or updates an existing one, keeping
 * one GoodsEditRequest in step with every user edit. setView must come before
 * setUploadImageHelper, which casts the view to BaseFragment. The helper must exist before init
 * for an existing image to load. init picks the mode from the bundle and, when updating, fills
 * both the display models and the request from the passed goods entity. Each setter, and each
 * result from the category, spec or attribute screens, rewrites part of the request and reruns
 * validation, which toggles the save button and stores an error hint. Saving or deleting goes
 * through GoodsManageDataRepo on the executor transformer and, on success, finishes the activity
 * with the category id.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSpecificationRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.goods.AddOrUpdateAttrActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.AddOrUpdateSpecActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsTypeListActivity;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.goods.NewGoodsEditView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class NewGoodsEditPresenter extends BasePresenter {

    /**
     * Bundle keys read by init. The edit type is compared with the two constants below, and the
     * weight is only read when creating new goods.
     */
    public static final String ARG_EDIT_TYPE = "edit_type";
    public static final int EDIT_TYPE_UPDATE_OLD = 1;
    public static final int EDIT_TYPE_CREATE_NEW = 2;
    public static final String ARG_GOODS_INFO = "goods_info";
    public static final String ARG_NEW_GOODS_WEIGHT = "new_goods_weight";

    private NewGoodsEditView view;
    private Context context;
    private NewGoodsMapper mapper;
    private GoodsManageDataRepo dataRepo;
    private ExecutorTransformer executorTransformer;
    private GoodsEditRequest editRequest;
    /**
     * Request codes for the spec and attribute editor screens. The category chooser uses the
     * literal 1, and handleActivityResult hands any other code to the image upload helper.
     */
    private final int specRequestCode = 2;
    private final int attrRequestCode = 3;
    /**
     * Display model built from the goods entity. It is only set when editing an existing item, and
     * clickDelGoods reads its goods id.
     */
    private NewGoodsModel goodsModel;
    //用来存放规格列表展示的数据源
    private List<GoodsSpecificationModel> specModels;
    //用来存放商品属性列表展示的数据源
    private List<GoodsAttrModel> attrModels;
    private int editType;
    /**
     * Entity passed in when editing and null in create mode, so the refresh methods copy its
     * available value only when editing.
     */
    private GoodsListEntity.ListEntity goodsInfo;
    //用来存放被删除的规格
    private List<GoodsSpecificationModel> removedSpecs;
    /**
     * Attributes deleted after they already had a server id. refreshAttrRequests appends them with
     * available set to "2" so the request still lists them.
     */
    private List<GoodsAttrModel> removedAttrs;

    private UploadImageHelper uploadImageHelper;
    /**
     * Message from the last failed validation, shown by clickSave when saving is refused.
     */
    private String errorHint = "";
    /**
     * Result of the last validateRequest run, kept in step with the save button's enabled state.
     */
    private boolean saveEnabled = true;

    @Inject
    NewGoodsEditPresenter(Context context, NewGoodsMapper mapper,
                          GoodsManageDataRepo dataRepo,
                          ExecutorTransformer executorTransformer) {
        this.context = context;
        this.mapper = mapper;
        this.executorTransformer = executorTransformer;
        this.dataRepo = dataRepo;
        // A single request object lives for the whole screen. Every setter changes it and
        // clickSave sends it.
        this.editRequest = new GoodsEditRequest();
        this.removedSpecs = new ArrayList<>();
        this.removedAttrs = new ArrayList<>();
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "DIANCAN_GOODS_EDIT_PAGE");
    }

    public void setView(NewGoodsEditView view) {
        this.view = view;
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    /**
     * Reads the edit mode from the bundle and fills the screen. A null bundle changes nothing and
     * leaves specModels and attrModels null.
     */
    public void init(Bundle bundle) {
        if (bundle != null) {
            // A missing key reads as 0. Like any value other than 1, it takes the create branch.
            editType = bundle.getInt(ARG_EDIT_TYPE);
            if (editType == EDIT_TYPE_UPDATE_OLD) {
                view.renderTitle(context.getString(R.string.goods_edit_title));
                view.setDelBtnVisible(true);
                goodsInfo = bundle.getParcelable(ARG_GOODS_INFO);
                // Without the entity there is nothing to edit, so the screen shows a toast and
                // closes before any model is built.
                if (goodsInfo == null) {
                    view.showToast(context.getString(R.string.data_error_please_retry));
                    interaction.finishActivity();
                    return;
                }
                goodsModel = mapper.transfer(goodsInfo);
                //设置新的规格
                specModels = goodsModel.getSpecificationModels();
                //设置新的属性
                attrModels = goodsModel.getAttrModels();
                //设置新的图片
                if (uploadImageHelper != null) {
                    uploadImageHelper.loadUrl(goodsModel.getImageUri());
                }
                //设置基本信息
                view.renderUpdateOldLayout(goodsModel.getImageUri(), goodsModel.getDescription(),
                        goodsModel.getGoodsName(), goodsModel.getTypeName());
                // Goods without specs show the single price fields. With specs the price layout is
                // hidden, because each spec carries its own price.
                if (specModels.size() == 0) {
                    view.showPricePartLayout();
                    view.renderPriceLayoutInfo(goodsModel.getOriginPrice(), goodsModel.getCheapPrice());
                } else {
                    view.hidePricePartLayout();
                    view.renderSpecList(specModels);
                }

                editRequest.setCate_id(goodsInfo.getCate_id());
                editRequest.setId(goodsInfo.getId());
                // Amounts are turned into strings by concatenation. The discount is set only when
                // it differs from the original, so an equal pair loads as no discount, which
                // matches what clickSave fills back in before sending.
                editRequest.setOrigamt(goodsInfo.getOrigamt() + "");
                if (goodsInfo.getTxamt() != goodsInfo.getOrigamt()) {
                    editRequest.setTxamt(goodsInfo.getTxamt() + "");
                }
                editRequest.setWeight(goodsInfo.getWeight() + "");
                editRequest.setAvailable(goodsInfo.getAvailable() + "");
                editRequest.setDescr(goodsInfo.getDescr());
                editRequest.setImg(goodsInfo.getImg());
                editRequest.setUnionid(goodsInfo.getUnionid());
                if (goodsInfo.getSpec_list() != null) {
                    List<GoodsListEntity.ListEntity.SpecListEntity> old_spec_list = goodsInfo.getSpec_list();
                    List<GoodsSpecificationRequest> new_spec_list = new ArrayList<>();
                    // Copies each existing spec into request form, keeping its id and giving it
                    // the goods' available value.
                    for (int i = 0; i < old_spec_list.size(); i++) {
                        GoodsSpecificationRequest new_item = new GoodsSpecificationRequest();
                        new_item.origamt = old_spec_list.get(i).getOrigamt() + "";
                        new_item.spec = old_spec_list.get(i).getSpec();
                        new_item.txamt = old_spec_list.get(i).getTxamt() + "";
                        new_item.id = old_spec_list.get(i).getId();
                        new_item.available = goodsInfo.getAvailable() + "";
                        new_spec_list.add(new_item);
                    }
                    editRequest.setSpecificList(new_spec_list);
                }
                if (goodsInfo.getAttr_list() != null) {
                    editRequest.setAttr_list(goodsInfo.getAttr_list());
                }
                // Save is enabled here directly, without running validateRequest.
                view.enableSaveBtn();
            } else {
                view.renderTitle(context.getString(R.string.add_goods));
                // New goods start with the weight given by the caller and with empty spec and
                // attribute lists.
                editRequest.setWeight(bundle.getInt(ARG_NEW_GOODS_WEIGHT) + "");
                specModels = new ArrayList<>();
                attrModels = new ArrayList<>();
                view.setDelBtnVisible(false);
            }
            // Both modes end by rendering the spec and attribute lists.
            view.renderSpecList(specModels);
            view.rendAttrList(attrModels);
        }
    }

    /**
     * Builds the image helper for the given view. Deleting the image clears the request's img, and
     * a successful upload stores the returned url; both then rerun validation.
     */
    public void setUploadImageHelper(UploadImageView uploadImageView) {
        uploadImageHelper = new SingleUploadHelperBuilder().setUploadImageView(uploadImageView).setListener(new UploadImageHelper.SingleUploadListener() {
            @Override
            public void onClickDelete() {
                clearImage();
            }

            @Override
            public void onClickAdd() {

            }

            @Override
            public void onUploadSuccess(String url) {
                updateImage(url);
            }

            @Override
            public void onUploadFail(String msg) {

            }
        }).build((BaseFragment) view);

    }

    private void clearImage() {
        editRequest.setImg("");
        checkSaveEnabled(editRequest);
    }

    /**
     * 点击添加规格的回调方法
     */
    public void clickAddNewSpc() {
        // When the first spec is added, it is seeded with the current single prices, turned back
        // into display form by MoneyUtil.convertFromUnitPrice. Position -1 marks it as a new
        // entry. Otherwise the spec screen opens empty.
        Intent intent;
        if (specModels.size() == 0) {
            GoodsSpecificationModel base = new GoodsSpecificationModel();
            String origamtStr = editRequest.getOrigamt();
            String txamtStr = editRequest.getTxamt();
            if (!TextUtils.isEmpty(origamtStr)) {
                base.setOriginPrice(MoneyUtil.convertFromUnitPrice(origamtStr, context));
            }
            if (!TextUtils.isEmpty(txamtStr)) {
                base.setCheapPrice(MoneyUtil.convertFromUnitPrice(txamtStr, context));
            }
            intent = AddOrUpdateSpecActivity.getCallingIntent(context, base, -1);
        } else {
            intent = AddOrUpdateSpecActivity.getCallingIntent(context);
        }
        interaction.startNearActivityForResult(intent, specRequestCode);
    }

    /**
     * 点击添加属性的回调事件
     */
    public void clickAddNewAttr() {
        Intent intent = AddOrUpdateAttrActivity.getCallingIntent(context);
        interaction.startNearActivityForResult(intent, attrRequestCode);
    }

    /**
     * 点击选择商品类别的回调事件
     */
    public void clickChooseType() {
        Intent intent = GoodsTypeListActivity.getCallIntent();
        interaction.startNearActivityForResult(intent, 1, GoodsTypeListActivity.class);
    }

    /**
     * Routes results by request code: 1 is the category chooser, specRequestCode and
     * attrRequestCode are the editor screens, and every other code goes to the image helper. A
     * cancelled result or missing data changes nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                String typeName = data.getStringExtra("goodsTypeName");
                view.renderGoodsTypeName(typeName);
                String typeId = data.getStringExtra("goodsTypeId");
                updateCategoryId(typeId);
            }

        } else if (requestCode == specRequestCode) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                GoodsSpecificationModel specModel = data.getParcelableExtra("spec");
                // An update position of -1, which is also the default when the extra is absent,
                // appends a new spec. Any other value replaces the spec at that index in place.
                int updatePosition = data.getIntExtra("spec_update_position", -1);
                Timber.d("add spec is %s, update position is %d", specModel, updatePosition);
                if (specModel != null) {
                    // Any returned spec hides the single price fields, since prices now live on
                    // the specs.
                    view.hidePricePartLayout();
                    if (updatePosition != -1) {
                        specModels.set(updatePosition, specModel);
                        view.renderUpdateSpec(updatePosition);
                    } else {
                        specModels.add(specModel);
                        view.renderSpecListAddNewItem(specModels);
                    }
                    // After every change the request's spec list is rebuilt from the models, not
                    // edited in place.
                    refreshSpecRequests();

                }
            }
        } else if (requestCode == attrRequestCode) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                GoodsAttrModel attrModel = data.getParcelableExtra("attr");
                int updatePosition = data.getIntExtra("attr_update_position", -1);
                Timber.d("add attr is %s, update position is %d", attrModel, updatePosition);
                if (attrModel != null) {
                    if (updatePosition != -1) {
                        attrModels.set(updatePosition, attrModel);
                        view.renderUpdateAttr(updatePosition);
                    } else {
                        attrModels.add(attrModel);
                        view.renderAttrListAddNewItem(attrModels);
                    }
                    refreshAttrRequests();
                }
            }
        } else {
            if (uploadImageHelper != null) {
                uploadImageHelper.handleOnActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 更新商品图片
     */
    private void updateImage(String url) {
        editRequest.setImg(url);
        checkSaveEnabled(editRequest);
    }

    /**
     * 更新商品名称
     */
    public void setGoodsTitle(String goodsName) {
        // The name is trimmed first, so a name of only spaces stays empty and fails validation.
        goodsName = goodsName.trim();
        editRequest.setName(goodsName);
        checkSaveEnabled(editRequest);
    }

    /**
     * 更新分组id
     */
    private void updateCategoryId(String typeId) {
        editRequest.setCate_id(typeId);
        checkSaveEnabled(editRequest);
    }

    /**
     * 更新商品描述
     */
    public void setGoodsDescription(String description) {
        editRequest.setDescr(description);
        checkSaveEnabled(editRequest);
    }

    /**
     * 更新商品原始价格
     */
    public void setOriginPrice(String originPrice) {
        // Converts the typed price with MoneyUtil.convertToUnitPrice. If the result still holds a
        // decimal point, e.g. "12.5", the stored origamt is kept instead. Empty input or any
        // conversion exception sets the amount to null, which validation rejects when there are no
        // specs.
        try {
            if (!TextUtils.isEmpty(originPrice)) {
                originPrice = MoneyUtil.convertToUnitPrice(originPrice, context);
                if (originPrice.contains(".")) {
                    originPrice = editRequest.getOrigamt();
                }
            } else {
                originPrice = null;
            }
        } catch (Exception e) {
            originPrice = null;
            e.printStackTrace();
        }

        editRequest.setOrigamt(originPrice);
        checkSaveEnabled(editRequest);
    }

    /**
     * 设置便宜后的价格
     */
    public void setCheapPrice(String cheapPrice) {
        // Same conversion rules as setOriginPrice, applied to the discount. Null here means no
        // discount.
        try {
            if (!TextUtils.isEmpty(cheapPrice)) {
                cheapPrice = MoneyUtil.convertToUnitPrice(cheapPrice, context);
                if (cheapPrice.contains(".")) {
                    cheapPrice = editRequest.getTxamt();
                }
            } else {
                cheapPrice = null;
            }
        } catch (Exception e) {
            cheapPrice = null;
            e.printStackTrace();
        }
        editRequest.setTxamt(cheapPrice);
        checkSaveEnabled(editRequest);
    }

    /**
     * Rebuilds the whole spec list for the request: current specs first, then removed ones with
     * available "2". For example, two remaining specs and one removed spec give three entries, and
     * only the last is marked "2". When editing, current specs take the goods' available value.
     */
    private void refreshSpecRequests() {
        List<GoodsSpecificationRequest> specificList = new ArrayList<>();
        GoodsSpecificationRequest specificationRequest;
        for (int i = 0; i < specModels.size(); i++) {
            specificationRequest = toSpecRequest(specModels.get(i));
            if (goodsInfo != null) {
                specificationRequest.available = goodsInfo.getAvailable() + "";
            }
            specificList.add(specificationRequest);
        }
        for (int i = 0; i < removedSpecs.size(); i++) {
            specificationRequest = toSpecRequest(removedSpecs.get(i));
            specificationRequest.available = "2";
            specificList.add(specificationRequest);
        }
        editRequest.setSpecificList(specificList);
        checkSaveEnabled(editRequest);
    }

    /**
     * Works like refreshSpecRequests for attributes. When editing, each remaining attribute takes
     * the goods' available value, overriding the one copied by toAttrEntity, and removed ones are
     * sent with "2".
     */
    private void refreshAttrRequests() {
        List<GoodsListEntity.ListEntity.AttrListEntity> attrListEntities = new ArrayList<>();
        GoodsListEntity.ListEntity.AttrListEntity attrListEntity;
        for (GoodsAttrModel attrModel : attrModels) {
            attrListEntity = toAttrEntity(attrModel);
            if (goodsInfo != null) {
                attrListEntity.setAvailable(String.valueOf(goodsInfo.getAvailable()));
            }
            attrListEntities.add(attrListEntity);
        }
        for (GoodsAttrModel attrModel : removedAttrs) {
            attrListEntity = toAttrEntity(attrModel);
            attrListEntity.setAvailable("2");
            attrListEntities.add(attrListEntity);
        }
        editRequest.setAttr_list(attrListEntities);
        checkSaveEnabled(editRequest);
    }

    /**
     * Converts one spec model into request form, and a missing id becomes an empty string. Prices
     * are converted with MoneyUtil.convertToUnitPrice and cut at the decimal point, so "1999.9"
     * becomes "1999". A conversion exception is logged and leaves the price fields not yet filled
     * unset.
     */
    private GoodsSpecificationRequest toSpecRequest(GoodsSpecificationModel specModel) {
        GoodsSpecificationRequest request = new GoodsSpecificationRequest();
        if (TextUtils.isEmpty(specModel.getId())) {
            request.id = "";
        } else {
            request.id = specModel.getId();
        }
        request.spec = specModel.getTitle();
        try {
            if (!TextUtils.isEmpty(specModel.getOriginPrice())) {
                String convertToUnitPrice = MoneyUtil.convertToUnitPrice(specModel.getOriginPrice(), context);
                if (convertToUnitPrice.contains(".")) {
                    convertToUnitPrice = convertToUnitPrice.substring(0, convertToUnitPrice.indexOf("."));
                }
                request.origamt = convertToUnitPrice;
            }
            if (!TextUtils.isEmpty(specModel.getCheapPrice())) {
                String convertToUnitPrice = MoneyUtil.convertToUnitPrice(specModel.getCheapPrice(), context);
                if (convertToUnitPrice.contains(".")) {
                    convertToUnitPrice = convertToUnitPrice.substring(0, convertToUnitPrice.indexOf("."));
                }
                request.txamt = convertToUnitPrice;
            }
        } catch (Exception e) {
            NearLogger.log(e);
        }
        return request;
    }

    /**
     * Copies an attribute model and each of its values into entity form. A null id becomes empty,
     * and the model's own available value is kept unless the caller overrides it.
     */
    private GoodsListEntity.ListEntity.AttrListEntity toAttrEntity(GoodsAttrModel attrModel) {
        GoodsListEntity.ListEntity.AttrListEntity request = new GoodsListEntity.ListEntity.AttrListEntity();
        request.setAttr_id(attrModel.getId() == null ? "" : attrModel.getId());
        request.setAttr_name(attrModel.getName());
        request.setAvailable(attrModel.getAvailable());
        List<GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity> attrListEntities = new ArrayList<>();
        List<GoodsAttrModel.AttrValueModel> attrValueModels = attrModel.getValues();
        GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity attrValueEntity;
        for (GoodsAttrModel.AttrValueModel attrValueModel : attrValueModels) {
            attrValueEntity = new GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity();
            attrValueEntity.setValue_id(attrValueModel.getId());
            attrValueEntity.setValue_name(attrValueModel.getValue());
            attrValueEntity.setAvailable(attrValueModel.getAvailable());
            attrListEntities.add(attrValueEntity);
        }
        request.setAttr_value_list(attrListEntities);
        return request;
    }

    /**
     * Runs validation, stores the result in saveEnabled and enables or disables the save button to
     * match. clickSave proceeds only when this returns true.
     */
    private boolean checkSaveEnabled(GoodsEditRequest request) {
        saveEnabled = validateRequest(request);
        if (saveEnabled) {
            view.enableSaveBtn();
        } else {
            view.unableSaveBtn();
        }
        return saveEnabled;
    }

    /**
     * Checks the name and category first. Price checks run only when there are no specs, since
     * specs carry their own prices. Each failure stores a message in errorHint, and range or
     * ordering failures also show a toast at once.
     */
    private boolean validateRequest(GoodsEditRequest request) {
        if (TextUtils.isEmpty(request.getName())) {
            errorHint = context.getString(R.string.goods_edit_name_err_hint);
            return false;
        }
        if (TextUtils.isEmpty(request.getCate_id())) {
            errorHint = context.getString(R.string.goods_edit_type_err_hint);
            return false;
        }
        if (specModels == null || specModels.size() == 0) {
            try {
                // origamt must parse as an integer from 1 to 999999. Empty or 0 gives the zero
                // hint, and below 0 or 1000000 and above gives the range hint.
                if (TextUtils.isEmpty(request.getOrigamt()) || Integer.parseInt(request.getOrigamt()) == 0) {
                    errorHint = context.getString(R.string.price_zero_error_hint);
                    return false;
                } else {
                    if (Integer.parseInt(request.getOrigamt()) < 0 || Integer.parseInt(request.getOrigamt()) >= 1000000) {
                        errorHint = context.getString(R.string.origin_price_error);
                        view.showToast(errorHint);
                        return false;
                    }
                    // A discount, if present, must also be from 1 to 999999 and strictly below the
                    // original. With origamt "1000", a txamt of "1000" fails and "999" passes.
                    if (!TextUtils.isEmpty(request.getTxamt()) && Integer.parseInt(request.getTxamt()) == 0) {
                        errorHint = context.getString(R.string.cheap_price_zero_error);
                        return false;
                    } else if (!TextUtils.isEmpty(request.getTxamt())
                            && (Integer.parseInt(request.getTxamt()) < 0 || Integer.parseInt(request.getTxamt()) >= 1000000)) {
                        errorHint = context.getString(R.string.cheap_price_error);
                        view.showToast(errorHint);
                        return false;
                    } else if (!TextUtils.isEmpty(request.getTxamt()) && Integer.parseInt(request.getOrigamt()) <= Integer.parseInt(request.getTxamt())) {
                        errorHint = context.getString(R.string.goods_edit_price_error_hint);
                        view.showToast(errorHint);
                        return false;
                    }
                }
            } catch (NumberFormatException e) {
                NearLogger.log(e);
            }
        }

        return true;
    }

    /**
     * Saves only when validation passes; otherwise the last error hint is shown.
     */
    public void clickSave() {
        if (checkSaveEnabled(editRequest)) {
            view.showLoadToast(context.getString(R.string.committing_now));
            //便宜活动价为空，设置为原价
            if (TextUtils.isEmpty(editRequest.getTxamt())) {
                editRequest.setTxamt(editRequest.getOrigamt());
            }
            // Specs with no discount likewise get their original price as the discount before
            // sending. SaveGoodsSubscriber.onError clears discounts equal to the original again.
            List<GoodsSpecificationRequest> specificList = editRequest.getSpecificList();
            if (specificList != null) {
                for (int i = 0; i < specificList.size(); i++) {
                    GoodsSpecificationRequest item = specificList.get(i);
                    if (TextUtils.isEmpty(item.txamt)) {
                        item.txamt = item.origamt;
                    }
                }
            }
            // The add or update call runs through the executor transformer, and addSubscription
            // tracks it.
            Subscription subscription = buildSaveObservable()
                    .compose(executorTransformer.<Boolean>transformer())
                    .subscribe(new SaveGoodsSubscriber(context));
            addSubscription(subscription);
            return;
        }
        view.showError(errorHint);
    }

    /**
     * Out-of-range positions are ignored. Only attributes with a server id are kept for removal,
     * marked available "2"; an attribute not yet saved is simply dropped.
     */
    public void clickDeleteAttr(int position) {
        if (position >= 0 && position < attrModels.size()) {
            GoodsAttrModel attrModel = attrModels.get(position);
            if (!TextUtils.isEmpty(attrModel.getId())) {
                attrModel.setAvailable("2");
                removedAttrs.add(attrModel);
            }
            attrModels.remove(position);
            view.renderRemoveAttrListItem(attrModels, position);
            refreshAttrRequests();
        }
    }

    /**
     * 执行真正的删除动作
     */
    public void clickDelGoods() {
        // Asks for confirmation, then deletes by goods id and union id. Both come from goodsModel
        // and goodsInfo, which init sets only for an existing item, the only mode where the delete
        // button is shown.
        interaction.showNormalDialog(context.getString(R.string.goods_manager_confirm_delete), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                view.showLoading(context.getString(R.string.deleting));
                Subscription subscription = dataRepo.delGoods(goodsModel.getGoodsId(), goodsInfo.getUnionid())
                        .compose(executorTransformer.<Boolean>transformer())
                        .subscribe(new DefaultSubscriber<Boolean>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.showToast(e.getMessage());
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                Intent intent = new Intent();
                                // On success the category id goes back to the caller in the same
                                // extra that a save uses.
                                intent.putExtra("create_new_type_id", editRequest.getCate_id());
                                interaction.setActivityResult(Activity.RESULT_OK, intent);
                                interaction.finishActivity();
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                            }
                        });
                addSubscription(subscription);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Opens the attribute editor with the chosen model and its index. The index comes back as
     * attr_update_position, so handleActivityResult replaces that attribute in place.
     */
    public void updateAttr(int position) {
        if (position >= 0 && position < attrModels.size()) {
            GoodsAttrModel attrModel = attrModels.get(position);
            Intent intent = AddOrUpdateAttrActivity.getCallingIntent(context, attrModel, position);
            interaction.startNearActivityForResult(intent, attrRequestCode);
        }
    }

    /**
     * Opens the spec editor with the chosen spec and its index. The index comes back as
     * spec_update_position, so handleActivityResult replaces that spec in place.
     */
    public void updateSpec(int position) {
        if (position >= 0 && position < specModels.size()) {
            GoodsSpecificationModel specModel = specModels.get(position);
            Intent intent = AddOrUpdateSpecActivity.getCallingIntent(context, specModel, position);
            interaction.startNearActivityForResult(intent, specRequestCode);
        }
    }


    /**
     * Only edit type 2 adds new goods. Every other value, including 1, updates existing goods.
     */
    private Observable<Boolean> buildSaveObservable() {
        return editType == EDIT_TYPE_CREATE_NEW ? dataRepo.addNewGoods(editRequest) : dataRepo.updateGoods(editRequest);
    }

    /**
     * Handles the save result. Success finishes with the category id. Failure shows the error and
     * clears any discount equal to its original amount, undoing clickSave's fills so later edits
     * and validation see an empty discount again.
     */
    class SaveGoodsSubscriber extends DefaultSubscriber<Boolean> {

        SaveGoodsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
            if (editRequest.getTxamt() != null && editRequest.getTxamt().equals(editRequest.getOrigamt())) {
                editRequest.setTxamt(null);
            }
            List<GoodsSpecificationRequest> specificList = editRequest.getSpecificList();
            if (specificList != null) {
                for (int i = 0; i < specificList.size(); i++) {
                    GoodsSpecificationRequest item = specificList.get(i);
                    if (item.origamt.equals(item.txamt)) {
                        item.txamt = null;
                    }
                }
            }
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            view.loadToastSuccess();
            final Intent intent = new Intent();
            intent.putExtra("create_new_type_id", editRequest.getCate_id());
            interaction.setActivityResult(Activity.RESULT_OK, intent);
            interaction.finishActivity();
        }
    }

    /**
     * Removes the spec at a valid position; an out-of-range position is only logged. Specs with a
     * server id are kept in removedSpecs so they are sent as removed.
     */
    public void clickDeleteSpec(int position) {
        if (position >= 0 && position < specModels.size()) {
            GoodsSpecificationModel specModel = specModels.get(position);
            if (!TextUtils.isEmpty(specModel.getId())) {
                //当前存在的规格，需要在下次提交更新数据时，将它保存下来并清除
                removedSpecs.add(specModel);
            }
            specModels.remove(position);
            view.renderRemoveSpecListItem(specModels, position);
            // When the last spec goes, the single price fields return, filled from the request's
            // amounts turned back into display form. A null discount shows as empty.
            if (specModels.size() == 0) {
                view.showPricePartLayout();
                String origamtStr = editRequest.getOrigamt();
                String txamtStr = editRequest.getTxamt();
                if (!TextUtils.isEmpty(origamtStr)) {
                    origamtStr = MoneyUtil.convertFromUnitPrice(origamtStr, context);
                    txamtStr = txamtStr == null ? "" : MoneyUtil.convertFromUnitPrice(txamtStr, context);
                    view.renderPriceLayoutInfo(origamtStr, txamtStr);
                }
            }
            refreshSpecRequests();
        } else {
            Timber.e("clickDeleteSpec position is %d, over the size of specList", position);
        }
    }
}
