/*
 * Drives the screen that previews a new or edited special sale before publishing, or shows an
 * existing sale's details. init reads the launch bundle. In preview mode it renders the parcelled
 * model directly and shows the publish button. In detail mode it takes the id from that model and
 * fetches the sale again from the repository. The stored specialSaleModel is the shared state used
 * for publishing, sharing, closing and re-editing. fromCreate decides whether publishing creates
 * or changes a sale, and which notification backToSpecialSaleList sends. setView must be called
 * before init, because init and the loaders use the view straight away.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSalePreOrDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class SpecialSalePreOrDetailPresenter extends BasePresenter {
    /**
     * Chosen once in init from the enterPreview flag. Every later renderWebPage call reuses it.
     */
    private String pageTitle;
    private SpecialSaleModel specialSaleModel;
    /**
     * Launch origin read from the bundle. 0 publishes a new sale. 1 and 2 change an existing sale
     * and differ only in the statistic event they log. A missing key gives 0.
     */
    private int fromCreate;
    /**
     * Set only in detail mode. loadDetail refuses to run while it is empty.
     */
    private String saleId;
    private SpecialSalePreOrDetailView detailView;

    private MemberNotifyRepo memberNotifyRepo;
    private Context context;
    private ExecutorTransformer executorTransformer;
    private SpecialSaleModelMapper modelMapper;
    private StateChangeListenerManager stateChangeListenerManager;
    private SpManager spManager;

    @SuppressWarnings("unused")
    @Inject
    SpecialSalePreOrDetailPresenter(Context context, MemberNotifyRepo memberNotifyRepo, ExecutorTransformer executorTransformer,
                                    SpecialSaleModelMapper modelMapper, StateChangeListenerManager stateChangeListenerManager) {
        this.memberNotifyRepo = memberNotifyRepo;
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.modelMapper = modelMapper;
        this.stateChangeListenerManager = stateChangeListenerManager;
        spManager = SpManager.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
    }

    public void setView(SpecialSalePreOrDetailView detailView) {
        this.detailView = detailView;
    }

    public void init(Bundle bundle) {
        if(bundle != null){
            NearStatistic.onSdkEvent(context, "NOTIFY_SALE_PREVIEW_COUNT");
            // A missing key means preview mode.
            boolean enterPreview= bundle.getBoolean("enterPreview", true);
            fromCreate = bundle.getInt("fromCreate");
            if(enterPreview){
                pageTitle    = context.getString(R.string.notify_special_sale_preview);
            }else {
                pageTitle    = context.getString(R.string.notify_special_sale_detial);
            }
            specialSaleModel = bundle.getParcelable("previewData");
            // With no parcelled model, nothing is rendered and the buttons are left as they are.
            if(specialSaleModel != null) {
                if (enterPreview) {
                    NearStatistic.onSdkEventWithAccountRole(context, "SALE_PREVIEW_PAGE");
                    //预览：显示发布按钮
                    detailView.setCreateBtnVisible(true);
                    detailView.renderWebPage(specialSaleModel, pageTitle, false);
                } else {
                    NearStatistic.onSdkEventWithAccountRole(context, "SALE_DETAILS_PAGE");
                    //详情：不展示底部按钮，重新请求详情
                    detailView.setCreateBtnVisible(false);
                    saleId = specialSaleModel.getId();
                    // Passes isPreview as false, so the fetched sale is rendered in detail form.
                    loadDetail(false);
                }
            }
        }
    }

    /**
     * Fetches the sale by saleId and maps it to a model. The result replaces specialSaleModel, so
     * sharing, closing and re-editing use server data. An empty id shows the parameter error and
     * finishes the screen without a request.
     */
    private void loadDetail(final boolean isPreview) {
        if(TextUtils.isEmpty(saleId)){
            detailView.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
        }else {
            detailView.showLoading();
            addSubscription(memberNotifyRepo.getSpecialSaleDetail(saleId)
                    .map(new Func1<SpecialSaleEntity, SpecialSaleModel>() {
                        @Override
                        public SpecialSaleModel call(SpecialSaleEntity specialSaleEntity) {
                            return modelMapper.mapper(specialSaleEntity);
                        }
                    })
                    .compose(executorTransformer.<SpecialSaleModel>transformer())
                    .subscribe(new DefaultSubscriber<SpecialSaleModel>(context) {
                        @Override
                        public void onNext(SpecialSaleModel specialSaleModel) {
                            handleDetail(specialSaleModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            detailView.setErrorPageVisible(true);
                        }

                        public void handleDetail(SpecialSaleModel obj) {
                            super.onNext(obj);
                            // A null result leaves the earlier model, buttons and page unchanged.
                            if (obj != null) {
                                specialSaleModel = obj;
                                // Buttons depend on whether the fetched sale can still be closed.
                                // They are set before the page is rendered.
                                renderMoreButtons(specialSaleModel.isCouldClose());
                                detailView.renderWebPage(obj, pageTitle, isPreview);
                            }
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            detailView.hideLoading();
                        }
                    }));
        }
    }

    //渲染按钮
    private void renderMoreButtons(boolean canClose) {
        // A sale that can be closed gets a menu with share, re-edit and terminate, in that order.
        // Otherwise only the share button is shown.
        if(canClose){
            detailView.setMoreBtnVisible(true, buildShareActions());
        } else {
            detailView.showShareBtn();
        }
    }

    private List<ListIconTextModel> buildShareActions() {
        ListIconTextModel shareAction = new ListIconTextModel();
        shareAction.setIconUri(Uri.parse("res:///" + R.drawable.btn_temai_share));
        shareAction.setText(context.getString(R.string.common_share));
        ListIconTextModel modifyAction = new ListIconTextModel();
        modifyAction.setIconUri(Uri.parse("res:///" + R.drawable.btn_temai_edit));
        modifyAction.setText(context.getString(R.string.common_re_edit));
        ListIconTextModel closeAction = new ListIconTextModel();
        closeAction.setIconUri(Uri.parse("res:///" + R.drawable.btn_temai_stop));
        closeAction.setText(context.getString(R.string.common_termination));
        List<ListIconTextModel> actions = new ArrayList<>();
        actions.add(shareAction);
        actions.add(modifyAction);
        actions.add(closeAction);
        return actions;
    }

    public void clickCreateBtn(){
        // A fast repeat tap returns before the loading indicator appears or any request is built.
        if(TouchUtil.isFastDoubleClick()){
            return;
        }
        NearStatistic.onSdkEvent(context, "NOTIFY_SALE_CONFIRM_COUNT");
        detailView.showLoading(context.getString(R.string.common_creating_please_waite));
        Observable<Boolean> observable  = null;
        Subscription subscription = null;
        try {
            // Both stored times use the "yyyy-MM-dd HH:mm" pattern. Each one is split into a day
            // part and an hour-minute part. For example, a value ending in "09:30" gives "09:30"
            // as its time, and its leading "yyyy-MM-dd" portion as the date.
            String redeemStartTime = DateUtil.transferFormat(specialSaleModel.getRedeem_start_time(),"yyyy-MM-dd HH:mm","yyyy-MM-dd");
            String redeemEndTime   = DateUtil.transferFormat(specialSaleModel.getRedeem_end_time(),"yyyy-MM-dd HH:mm","yyyy-MM-dd");
            String safeStartTime   = DateUtil.transferFormat(specialSaleModel.getRedeem_start_time(),"yyyy-MM-dd HH:mm","HH:mm");
            String safeEndTime     = DateUtil.transferFormat(specialSaleModel.getRedeem_end_time(),"yyyy-MM-dd HH:mm","HH:mm");
            // Only fromCreate 0 creates a new sale. Any other value changes the existing one,
            // identified by the model's id.
            if(fromCreate == 0){
                observable = createSaleObservable(redeemStartTime, redeemEndTime, safeStartTime, safeEndTime);
            }else {
                if(fromCreate == 1){
                    NearStatistic.onSdkEvent(context, "SALE_REEDIT_CONFIRM_COUNT");
                }else if(fromCreate == 2){
                    NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_CONFIRM_COUNT");
                }
                observable = changeSaleObservable(redeemStartTime, redeemEndTime, safeStartTime, safeEndTime);
            }
            subscription = observable.compose(executorTransformer.<Boolean>transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context){
                        @Override
                        public void onNext(Boolean aBoolean) {
                            handleCreateResult(aBoolean);
                        }

                        public void handleCreateResult(Boolean obj) {
                            super.onNext(obj);
                            // The success dialog title follows the same create-or-modify split as
                            // the request.
                            if(fromCreate == 0) {
                                detailView.showCreateSuccessDialog(context.getString(R.string.special_sale_create_suc_alert_title));
                            }else{
                                detailView.showCreateSuccessDialog(context.getString(R.string.special_sale_modify_suc_alert_title));
                            }
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            detailView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            detailView.showToast(e.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscription(subscription);
    }

    /**
     * Prices go through MoneyUtil before sending. Times are sent as the separate date and
     * hour-minute strings built in clickCreateBtn.
     */
    private Observable<Boolean> createSaleObservable(String redeemStartTime, String redeemEndTime, String safeStartTime, String safeEndTime) throws Exception{
        return memberNotifyRepo
                .createSpecialSale(specialSaleModel.getGoods_title(),
                        specialSaleModel.getAct_desc(),
                        specialSaleModel.getGoods_image(),
                        MoneyUtil.convertToUnitPrice(specialSaleModel.getOrigin_price(), context),
                        MoneyUtil.convertToUnitPrice(specialSaleModel.getDiscount_price(), context),
                        specialSaleModel.getQuantity(),
                        redeemStartTime, redeemEndTime,
                        safeStartTime, safeEndTime,
                        specialSaleModel.getShopPhone());
    }

    /**
     * Sends the same fields as createSaleObservable, plus the id of the sale being changed.
     */
    private Observable<Boolean> changeSaleObservable(String redeemStartTime, String redeemEndTime, String safeStartTime, String safeEndTime) throws Exception{
        return memberNotifyRepo.changeSpecialSale(specialSaleModel.getId(),
                    specialSaleModel.getGoods_title(),
                    specialSaleModel.getAct_desc(),
                    specialSaleModel.getGoods_image(),
                    MoneyUtil.convertToUnitPrice(specialSaleModel.getOrigin_price(), context),
                    MoneyUtil.convertToUnitPrice(specialSaleModel.getDiscount_price(), context),
                    specialSaleModel.getQuantity(),
                    redeemStartTime, redeemEndTime,
                    safeStartTime, safeEndTime,
                    specialSaleModel.getShopPhone());
    }

    /**
     * Returns null when no model is loaded. The title puts the shop name from UserCache in 【】
     * brackets, then the goods title, then each price after its label. The link is built from the
     * sale id.
     */
    public ShareDataEntity getShareData() {
        NearStatistic.onSdkEvent(context,"SALE_DETAILS_SHARE_COUNT");
        ShareDataEntity shareDataEntity = null;
        if(specialSaleModel != null) {
            shareDataEntity = new ShareDataEntity();
            shareDataEntity.setTitle("【"+ UserCache.getInstance(context).getShopName()
                    + "】"+ specialSaleModel.getGoods_title()
                    + context.getString(R.string.origin_price) + specialSaleModel.getOrigin_price()
                    + context.getString(R.string.discount_price) + specialSaleModel.getDiscount_price());
            shareDataEntity.setDesc(specialSaleModel.getAct_desc());
            shareDataEntity.setImgUrl(specialSaleModel.getGoods_image());
            shareDataEntity.setLink("http://m.shop.example/sale.html?activity_id=" + specialSaleModel.getId());
        }
        return shareDataEntity;
    }

    /**
     * Requires the sales permission. The confirmation dialog runs deleteSale on confirm and does
     * nothing on cancel.
     */
    public void closeAct() {
        if(!hasSalePermission()){
            detailView.showToast(context.getString(R.string.permission_forbidden_tip));
        } else {
            interaction.showNormalDialog(context.getString(R.string.common_close_act_please_confirm),
                    new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onConfirm() {
                            deleteSale();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * Closes the sale by id. On success it shows a toast, tells the state-change listeners the
     * sale was deleted, and finishes the screen. On failure the screen stays open and only the
     * default subscriber error handling runs.
     */
    private void deleteSale() {
        NearStatistic.onSdkEvent(context,"SALE_STOP_COUNT");
        detailView.showLoading(context.getString(R.string.common_close_act_please_waite));
        String actId = specialSaleModel.getId();
        addSubscription(memberNotifyRepo.delSpecialSale(actId)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        handleDeleteResult(aBoolean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    public void handleDeleteResult(Boolean obj) {
                        super.onNext(obj);
                        detailView.showToast(context.getString(R.string.common_close_success));
                        stateChangeListenerManager.notifyActDeleted();
                        interaction.finishActivity();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        detailView.hideLoading();
                    }
                }));
    }


    /**
     * Requires the sales permission. It opens the create screen for this sale's id with empty
     * error info and the flag set to false, unlike the list screen's re-edit path.
     */
    public void clickReEdit() {
        if(!hasSalePermission()){
            detailView.showToast(context.getString(R.string.permission_forbidden_tip));
        } else {
            NearStatistic.onSdkEvent(context,"SALE_DETAILS_REEDIT_COUNT");
            interaction.startNearActivity(SpecialSaleCreateActivity.getCallingIntent(context, "", specialSaleModel.getId(), false));
        }
    }

    private boolean hasSalePermission(){
        // A missing preference defaults to 1, so permission is granted unless another value is
        // stored.
        return spManager.getInt("PERMISSION_SALES", 1) == 1;
    }

    /**
     * Notifies listeners that a sale was created when fromCreate is 0, and that it was modified
     * otherwise. It then returns RESULT_OK and finishes the screen.
     */
    public void backToSpecialSaleList(){
        if(fromCreate == 0){
            stateChangeListenerManager.notifyActCreated();
        }else {
            stateChangeListenerManager.notifyActModified();
        }
        interaction.setActivityResult(Activity.RESULT_OK, null);
        interaction.finishActivity();
    }

    /**
     * Fetches the sale again and renders it as a preview. This relies on saleId, which only detail
     * mode sets. Without it, loadDetail shows the parameter error and finishes the screen.
     */
    public void onMarketModify() {
        loadDetail(true);
    }
}
