/*
 * Drives the goods management screen: it loads goods types, shows the goods of the selected type,
 * and handles editing, creating, selling or marking items sold out, and reordering them. A
 * successful type load appends a synthetic sold-out type as the last tab, selects index 0 and
 * loads that tab's goods. Each request runs through the repository, then the executor transformer,
 * then an inner subscriber that updates the view and the shared fields typeList, goodsList,
 * goodsListEntity and currentType. While sortMode is on, leaving the screen, switching tab or
 * picking another type first shows a save-order dialog. One of three after-save flags records the
 * action that was waiting, and the confirm path or the cancel path replays it.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.goods.NewGoodsEditActivity;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class GoodsPresenter extends BasePresenter {
    /**
     * Type id given to the appended sold-out tab. loadGoodsList, clickSort and handleResult all
     * compare against it.
     */
    public static final String TYPE_ID_SOLD_OUT = "-1";
    /**
     * Request codes for launching the goods editor; handleResult reacts only to results that carry
     * one of these two codes.
     */
    public static final int REQUEST_CODE_EDIT_GOODS = 11;
    public static final int REQUEST_CODE_CREATE_NEW_GOODS = 12;
    private Context context;
    private List<GoodsTypeModel> typeList;
    private List<NewGoodsModel> goodsList;
    /**
     * Raw response for the current tab, kept beside the mapped goodsList so that clickEditGoods,
     * clickSoldOut and clickAddNewGoods can read entity fields by row position.
     */
    private GoodsListEntity goodsListEntity;
    private GoodsTypeModel currentType;
    private String currentTypeId;
    private int currentTypeIndex;
    /**
     * True while the list is shown in reorder mode; it is cleared by a successful sort save or by
     * resetSortState.
     */
    private boolean sortMode = false;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer executor;
    private GoodsTypeMapper typeMapper;
    private NewGoodsMapper goodsMapper;
    private GoodsView view;
    private GoodsView.InteractionListener interactionListener;
    /**
     * Each of these flags records which action to replay once the save-order dialog is answered:
     * finishing the screen, switching to the type-management tab, or selecting currentTypeIndex.
     */
    private boolean finishAfterSave = false;
    private boolean changeTabAfterSave = false;
    private boolean clickTypeAfterSave = false;

    @Inject
    public GoodsPresenter(Context context, GoodsManageDataRepo goodsRepo,
                          ExecutorTransformer executor, GoodsTypeMapper typeMapper,
                          NewGoodsMapper goodsMapper) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.executor = executor;
        this.typeMapper = typeMapper;
        this.goodsMapper = goodsMapper;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "DIANCAN_GOODS_PAGE");
    }

    public void setView(GoodsView view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init() {
        loadGoodsTypes();
    }

    /**
     * The second argument is true here, unlike the type chooser's false. The refresh indicator
     * shown here is hidden in GoodsTypeListSubscriber.onFinally, on success or error alike.
     */
    private void loadGoodsTypes() {
        view.showRefresh();
        Subscription subscription =
                goodsRepo.goodsTypeList("", true).map(typeListEntity ->
                        typeMapper.transfer(typeListEntity))
                        .compose(executor.transformer())
                        .subscribe(new GoodsTypeListSubscriber(context));
        addSubscription(subscription);
    }

    public void handleBack() {
        if (sortMode) {
            finishAfterSave = true;
            view.showSortSaveDialog();
        } else {
            interactionListener.finishActivity();
        }
    }

    /**
     * Confirming starts a sort save; the action waiting in a flag runs only after the save
     * succeeds, in SortSaveSubscriber.
     */
    public void confirmSaveSort() {
        clickSortDone();
    }

    /**
     * Cancelling discards the new order but still performs the waiting action. The finish path
     * does not reset sort state, so when sortMode is still on, the closing refreshGoodsList only
     * stops the refresh spinner.
     */
    public void cancelSaveSortDialog() {
        if (finishAfterSave) {
            finishAfterSave = false;
            interactionListener.finishActivity();
        }

        if (changeTabAfterSave) {
            changeTabAfterSave = false;
            resetSortState();
            interactionListener.changeToTypeManageTabDelay(500);
        }

        if (clickTypeAfterSave) {
            clickTypeAfterSave = false;
            resetSortState();
            clickGoodsType(currentTypeIndex);
        }

        refreshGoodsList();
    }

    private void resetSortState() {
        sortMode = false;
        view.renderGoodsListAsSortType(false);
        view.hideBottomSortMenu();
        view.showBottomMenu();
    }

    /**
     * Returns true when sort mode blocks the tab change; the caller should not switch tabs,
     * because the change is replayed after the dialog is answered.
     */
    public boolean needSortSaveBeforeChangeTab() {
        if (sortMode) {
            changeTabAfterSave = true;
            view.showSortSaveDialog();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a two-button dialog through the inherited interaction helper; confirm saves the order
     * and cancel discards it, and both paths go on to the waiting action.
     */
    public void showSortSaveDialog() {
        interaction.showNormalDialog("", context.getString(R.string.goods_save_current_sort_hint),
                context.getString(R.string.save), "", new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        confirmSaveSort();
                    }

                    @Override
                    public void onCancel() {
                        cancelSaveSortDialog();
                    }
                });
    }

    public void clickGoodsType(int index) {
        // The index is stored before the sortMode check, so a click that is deferred by the dialog
        // later replays this same index.
        currentTypeIndex = index;
        if (sortMode) {
            clickTypeAfterSave = true;
            view.showSortSaveDialog();
        } else {
            view.renderChoosedType(index);
            // Before the type list has loaded only the highlight changes; no goods request is
            // made.
            if (typeList != null) {
                currentType = typeList.get(index);
                currentTypeId = currentType.getTypeId();
                loadGoodsList(currentTypeId);
            }
        }
    }

    private void loadGoodsList(String typeId) {
        Subscription subscription;
        // The sold-out tab queries with first argument "0" and no type id. Every other tab passes
        // an empty first argument and its own type id.
        if (typeId.equals(TYPE_ID_SOLD_OUT)) {
            subscription =
                    goodsRepo.goodsList("0", "").map(entity -> {
                        // The raw entity is cached inside the map step, before mapping, so it
                        // always belongs to the list that the subscriber will show.
                        this.goodsListEntity = entity;
                        return goodsMapper.transfer(entity);
                    }).compose(executor.transformer())
                            .subscribe(new GoodsListSubscriber(context));
        } else {
            subscription =
                    goodsRepo.goodsList("", typeId).map(entity -> {
                        this.goodsListEntity = entity;
                        return goodsMapper.transfer(entity);
                    }).compose(executor.transformer())
                            .subscribe(new GoodsListSubscriber(context));
        }

        addSubscription(subscription);
    }

    public void clickEditGoods(int position) {
        if (goodsListEntity != null && goodsListEntity.getList() != null) {
            // The row position indexes the cached raw entity list, and the editor is given that
            // entity.
            GoodsListEntity.ListEntity listEntity = goodsListEntity.getList().get(position);
            Intent intent = NewGoodsEditActivity.getEditOldIntent(listEntity);
            interactionListener.startNearActivityForResult(intent, REQUEST_CODE_EDIT_GOODS, NewGoodsEditActivity.class);
        }
    }

    public void clickAddNewGoods() {
        // Without any type, goods cannot be added: the user sees a hint and the screen switches to
        // type management after a delay.
        if (typeList == null || typeList.size() == 0) {
            view.showError(context.getString(R.string.goods_add_no_type_hint));
            interactionListener.changeToTypeManageTabDelay(1700);
        } else {
            int weight;
            // The new item's weight is one more than the first listed item's weight. For example,
            // a first weight of 7 gives 8, and an empty or missing list gives 1.
            if (goodsListEntity != null && goodsListEntity.getList() != null && goodsListEntity.getList().size() > 0) {
                weight = goodsListEntity.getList().get(0).getWeight() + 1;
            } else {
                weight = 1;
            }

            Intent intent = NewGoodsEditActivity.getCreateNewIntent(weight);
            interactionListener.startNearActivityForResult(intent, REQUEST_CODE_CREATE_NEW_GOODS, NewGoodsEditActivity.class);
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Only results from the edit and create editors count; other request codes are ignored.
        boolean hasChanged = (requestCode == REQUEST_CODE_EDIT_GOODS || requestCode == REQUEST_CODE_CREATE_NEW_GOODS);

        if (hasChanged && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String createNewTypeId = data.getStringExtra("create_new_type_id");
                // On a normal tab, the tab whose id matches the returned type id is selected; no
                // match leaves the selection as it is. On the sold-out tab, the last index is
                // selected, which is the appended sold-out tab itself.
                if (!"-1".equals(currentTypeId)) {
                    for (int i = 0; i < typeList.size(); i++) {
                        if (typeList.get(i).getTypeId().equals(createNewTypeId)) {
                            clickGoodsType(i);
                            break;
                        }
                    }
                } else {
                    clickGoodsType(typeList.size() - 1);
                }
            }
        }
    }

    public void clickSoldOut(int position) {
        if (goodsListEntity == null || goodsListEntity.getList() == null) return;

        GoodsListEntity.ListEntity entity = goodsListEntity.getList().get(position);
        Subscription subscription;
        // An available value of 0 means the item is currently not for sale, so the click puts it
        // back on sale. Any other value marks it sold out. The subscriber flag is the new state,
        // so it chooses the matching success toast.
        if (entity.getAvailable() == 0) {
            view.showLoadToast(context.getString(R.string.goods_doing_set_available));
            // 设为在售
            subscription = goodsRepo.goodsAvailable(entity.getUnionid(), true)
                    .compose(executor.transformer())
                    .subscribe(new SoldOutSubscriber(false));
        } else {
            // 设为售罄
            view.showLoadToast(context.getString(R.string.goods_doing_set_unavailable));
            subscription = goodsRepo.goodsAvailable(entity.getUnionid(), false)
                    .compose(executor.transformer())
                    .subscribe(new SoldOutSubscriber(true));
        }
        addSubscription(subscription);
    }

    public void refreshGoodsList() {
        // In sort mode a reload would replace goodsList, the list being reordered, so only the
        // pull-to-refresh progress is stopped.
        if (!sortMode && typeList != null) {
            loadGoodsList(typeList.get(currentTypeIndex).getTypeId());
        } else {
            view.stopRefreshLayoutProgress();
        }
    }

    public void clickSort() {
        // Sorting is refused on the sold-out tab and when the current tab has no goods.
        if (currentType != null && currentType.getTypeId().equals(TYPE_ID_SOLD_OUT)) {
            view.showError(context.getString(R.string.goods_sort_error_type_hint));
        } else if (goodsList == null || goodsList.size() == 0) {
            view.showError(context.getString(R.string.goods_sort_empty_hint));
        } else {
            view.hideBottomMenu();
            view.showBottomSortMenu();
            sortMode = true;
            view.renderGoodsListAsSortType(true);
        }
    }

    public void clickSortDone() {
        if (goodsList == null) return;

        // The request lists goods in the current goodsList order, each with its id and the ids of
        // its specifications in their listed order. Null specifications give an empty spec_list.
        GoodsSortRequest request = new GoodsSortRequest();
        List<GoodsSortRequest.GoodsSort> goodsSortList = new ArrayList<>();

        for (int i = 0; i < goodsList.size(); i++) {
            GoodsSortRequest.GoodsSort goodsSort = new GoodsSortRequest.GoodsSort();
            NewGoodsModel goodsModel = goodsList.get(i);
            goodsSort.id = goodsModel.getGoodsId();
            goodsSort.spec_list = new ArrayList<>();
            List<GoodsSpecificationModel> specificationModels = goodsModel.getSpecificationModels();
            if (specificationModels != null) {
                for (int j = 0; j < specificationModels.size(); j++) {
                    GoodsSpecificationModel specificationModel = specificationModels.get(j);
                    GoodsSortRequest.SpecificationRequest group = new GoodsSortRequest.SpecificationRequest(specificationModel.getId());
                    goodsSort.spec_list.add(group);
                }
            }
            goodsSortList.add(goodsSort);
        }

        request.goods = goodsSortList;

        view.showLoadToast(context.getString(R.string.goods_sorting));
        addSubscription(goodsRepo.sortGoodsList(request)
                .compose(executor.transformer())
                .subscribe(new SortSaveSubscriber(context)));
    }

    /**
     * Handles the type list result and selects the first type.
     */
    class GoodsTypeListSubscriber extends DefaultSubscriber<List<GoodsTypeModel>> {

        public GoodsTypeListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(List<GoodsTypeModel> typeModels) {
            handleTypeList(typeModels);
        }

        public void handleTypeList(List<GoodsTypeModel> typeModels) {
            // The list from the mapper is kept by reference, and the sold-out entry is added to it
            // in place. The list passed to renderClassifyList therefore already ends with that
            // tab.
            super.onNext(typeModels);
            view.setErrorPageVisible(false, "");
            typeList = typeModels;

            // With no types, neither the sold-out tab nor any goods list is loaded, and typeList
            // stays empty, which makes clickAddNewGoods show its hint.
            if (typeList == null || typeList.size() == 0) {
                // 无类型
                view.showEmptyView();
                view.hideListLayout();
            } else {
                GoodsTypeModel soldOutModel = new GoodsTypeModel();
                soldOutModel.setAvailable(true);
                soldOutModel.setTypeId(TYPE_ID_SOLD_OUT);
                soldOutModel.setTypeName(context.getString(R.string.goods_type_name_sold_out));
                typeList.add(soldOutModel);

                view.hideEmptyView();
                view.showListLayout();
                view.renderClassifyList(typeModels);
                // 默认显示第一个
                currentType = typeModels.get(0);
                currentTypeIndex = 0;
                currentTypeId = currentType.getTypeId();
                view.renderChoosedType(currentTypeIndex);
                if (currentType != null) {
                    loadGoodsList(currentType.getTypeId());
                }
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideRefresh();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, e.getMessage());
        }
    }

    /**
     * Stores the mapped goods of the current tab and switches between the empty view and the list.
     */
    class GoodsListSubscriber extends DefaultSubscriber<List<NewGoodsModel>> {

        public GoodsListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(List<NewGoodsModel> models) {
            handleGoodsList(models);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, e.getMessage());
        }

        public void handleGoodsList(List<NewGoodsModel> models) {
            super.onNext(models);
            view.stopRefreshLayoutProgress();
            view.setErrorPageVisible(false, "");

            goodsList = models;
            view.renderGoodsList(goodsList);
            if (goodsList.size() == 0) {
                view.showGoodsListEmptyView();
                view.hideSoldOutHintView();
            } else {
                view.hideGoodsListEmptyView();
                // The sold-out hint depends on currentType's availability. The synthetic sold-out
                // type is created available, so its tab never shows the hint.
                if (!currentType.isAvailable()) {
                    view.showSoldOutHintView();
                } else {
                    view.hideSoldOutHintView();
                }
            }
        }

    }

    /**
     * Reports the result of a sale-state change; the list is reloaded only when the server reports
     * success.
     */
    class SoldOutSubscriber extends DefaultSubscriber<Boolean> {
        // 标识设为在售还是售罄
        private boolean soldOut = false;

        public SoldOutSubscriber(boolean soldOut) {
            super(context);
            this.soldOut = soldOut;
        }

        @Override
        public void onNext(Boolean success) {
            handleSoldOutResult(success);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.loadToastFail();
        }

        public void handleSoldOutResult(Boolean success) {
            super.onNext(success);
            if (success) {
                view.loadToastSuccess();

                if (soldOut) {
                    view.showToast(context.getString(R.string.goods_un_available_success));
                } else {
                    view.showToast(context.getString(R.string.goods_available_success));
                }

                refreshGoodsList();
            }
        }

    }

    /**
     * After a successful save it leaves sort mode, reloads the list, and then runs any action
     * waiting in a flag.
     */
    class SortSaveSubscriber extends DefaultSubscriber<Boolean> {

        public SortSaveSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean success) {
            handleSortResult(success);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        public void handleSortResult(Boolean success) {
            super.onNext(success);
            view.loadToastSuccess();
            view.renderGoodsListAsSortType(false);
            view.hideBottomSortMenu();
            view.showBottomMenu();
            sortMode = false;

            refreshGoodsList();

            // These delays are longer than on the cancel path, where the tab switch waits 500 ms
            // against 1000 here; the extra time falls after the success toast.
            if (finishAfterSave) {
                finishAfterSave = false;
                interactionListener.finishActivityDelay(500);
            }

            if (changeTabAfterSave) {
                changeTabAfterSave = false;
                interactionListener.changeToTypeManageTabDelay(1000);
            }

            if (clickTypeAfterSave) {
                clickTypeAfterSave = false;
                clickGoodsType(currentTypeIndex);
            }
        }
    }
}
