/*
 * Drives the goods category screen: it loads the category list, shows it, and handles adding,
 * renaming, enabling or disabling and reordering categories through the data repository. Each
 * request is a subscription added with addSubscription and run through the injected
 * ExecutorTransformer, and its subscriber updates the view and reloads the list from cache when it
 * succeeds. listEntities keeps the raw entities that list positions refer to, while goodsTypes
 * keeps the mapped models whose order is sent when a sort is saved. Sort mode, together with the
 * finishAfterSort and changeTabAfterSort flags, decides whether leaving the screen or switching
 * tabs must first ask to save the order.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;

import java.util.List;

import javax.inject.Inject;

public class GoodsTypePresenter extends BasePresenter {
    private GoodsTypeView view;
    private GoodsTypeMapper mapper;
    private GoodsManageDataRepo dataRepo;
    private ExecutorTransformer executorTransformer;
    private Context context;

    private List<GoodsTypeModel> goodsTypes;    // current order, sent when the sort is saved
    /**
     * Raw entities from the last load, which the position-based edit methods index into; null
     * until the first load succeeds.
     */
    private List<GoodsTypeListEntity.ListEntity> listEntities;
    private boolean isAddingNew = true;     // true=add new, false=update old one
    /**
     * Entity captured when a rename starts, so confirmAddNewType can send its id, availability,
     * weight and description unchanged along with the new name.
     */
    private GoodsTypeListEntity.ListEntity editingEntity;
    private boolean sortMode = false;
    private boolean finishAfterSort = false;   // set when back is pressed while sorting
    private boolean changeTabAfterSort = false;
    private GoodsTypeView.InteractionListener interactionListener;

    @Inject
    public GoodsTypePresenter(Context context, GoodsManageDataRepo dataRepo,
                              GoodsTypeMapper goodsTypeMapper, ExecutorTransformer executorTransformer) {
        this.dataRepo = dataRepo;
        this.executorTransformer = executorTransformer;
        this.context = context;
        this.mapper = goodsTypeMapper;
    }

    public void setView(GoodsTypeView view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsTypeView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "DIANCAN_CATEGORY_PAGE");
    }

    /**
     * In sort mode the list is not reloaded, because a reload would replace the order the user has
     * not saved yet; only the refresh spinner is stopped.
     */
    public void init() {
        if (!sortMode) {    // first show goods types
            loadGoodsTypes(false);
        } else {
            view.stopRefreshLayoutProgress();
        }
    }

    /**
     * While sorting, back does not close the screen: it raises finishAfterSort so the save
     * dialog's outcome closes the screen afterwards.
     */
    public void handleBack() {
        if (sortMode) {
            finishAfterSort = true;
            view.showSortSaveDialog();
        } else {
            interactionListener.finishActivity();
        }
    }

    // called by onConfirm() in interface DoubleBtnConfirmDialog.DoubleBtnClickListener
    private void onSortSaveConfirmed() {
        clickGoodsTypeSortDone();
    }

    // called by onCancel() in interface DoubleBtnConfirmDialog.DoubleBtnClickListener
    private void onSortSaveCancelled() {
        if (finishAfterSort) {
            finishAfterSort = false;
            interactionListener.finishActivity();
        } else {
            if (changeTabAfterSort) {
                changeTabAfterSort = false;
                exitSortMode();
                interactionListener.changeTabToGoodsList(500);
            }
            loadGoodsTypes(true);
        }
    }

    private void exitSortMode() {
        sortMode = false;
        view.showBottomMenu();
        view.hideSortBottomMenu();
        view.renderGoodsTypeListAsSortLayout(false);
    }

    /**
     * Returns true when the caller must hold the tab change: the flag is set and the dialog's
     * confirm or cancel path performs the switch later.
     */
    public boolean needSortSaveBeforeChangeTab() {
        if (sortMode) {
            changeTabAfterSort = true;
            view.showSortSaveDialog();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The confirm button saves the order through clickGoodsTypeSortDone, and cancel is routed to
     * onSortSaveCancelled.
     */
    public void showSortSaveDialog() {
        interaction.showNormalDialog("", context.getString(R.string.goods_save_current_sort_hint),
                context.getString(R.string.save), "", new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        onSortSaveConfirmed();
                    }

                    @Override
                    public void onCancel() {
                        onSortSaveCancelled();
                    }
                });
    }

    /**
     * The toggle is derived from the current state: available == 1 sets unavailable to true, and
     * the repository gets !unavailable, so an available category (1) is sent false and becomes
     * unavailable, while any other value is sent true.
     */
    public void editGoodsTypeAsSoldOut(int position) {
        GoodsTypeListEntity.ListEntity entity = listEntities.get(position);
        final boolean unavailable = (entity.getAvailable() == 1) ? true : false;
        String hint = unavailable ? context.getString(R.string.goods_set_unavailable) : context.getString(R.string.goods_set_available);
        view.showLoadToast(hint);
        addSubscription(dataRepo.goodsTypeAvailable(entity.getId() + "", !unavailable).compose(executorTransformer.transformer())
                .subscribe(new GoodsTypeAvailableSubscriber(unavailable)));
    }

    /**
     * Does nothing before the first load succeeds, because no entity exists to rename.
     */
    public void editGoodsTypeName(int position) {
        if (listEntities != null) {
            editingEntity = listEntities.get(position);
            isAddingNew = false;
            view.showCreateNewTypeDialog(editingEntity.getName(), context.getString(R.string.goods_type_dialog_modify_title));
        }
    }

    public void clickAddNewGoodsType() {
        isAddingNew = true;
        view.showCreateNewTypeDialog(null, context.getString(R.string.goods_type_dialog_title));
    }

    /**
     * Remembers which way the toggle went, so the success toast matches the change.
     */
    class GoodsTypeAvailableSubscriber extends DefaultSubscriber {
        private boolean unavailable = false;

        public GoodsTypeAvailableSubscriber(boolean unavailable) {
            super(context);
            this.unavailable = unavailable;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.loadToastFail();
        }

        @Override
        public void onNext(Object object) {
            onAvailableUpdated((Boolean) object);
        }

        /**
         * On success the list is reloaded from cache and the goods list screen is told to refresh,
         * since availability affects both.
         */
        public void onAvailableUpdated(Boolean result) {
            super.onNext(result);
            if (unavailable) {
                view.showToast(context.getString(R.string.goods_un_available_success));
            } else {
                view.showToast(context.getString(R.string.goods_available_success));
            }
            view.loadToastSuccess();
            loadGoodsTypes(true);
            interactionListener.notifyGoodsListRefresh();
        }
    }

    /**
     * The map step stores the raw entities before converting them to models, so listEntities and
     * goodsTypes both come from the same response.
     */
    private void loadGoodsTypes(boolean fromCache) {
        addSubscription(dataRepo.goodsTypeList("", fromCache).map((entity) -> {
            listEntities = entity.getList();
            return mapper.transfer(entity);
        }).compose(executorTransformer.transformer()).subscribe(new GoodsTypeListSubscriber(context)));
    }

    class GoodsTypeListSubscriber extends DefaultSubscriber {

        public GoodsTypeListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.setErrorPageVisible(true, e.getMessage());
        }

        @Override
        public void onNext(Object object) {
            applyGoodsTypeList((List<GoodsTypeModel>) object);
        }

        /**
         * A null or empty result shows the empty layout instead of the list. Either way the
         * spinner and the error page are cleared first.
         */
        public void applyGoodsTypeList(List<GoodsTypeModel> list) {
            super.onNext(list);
            view.stopRefreshLayoutProgress();
            view.setErrorPageVisible(false, "");
            goodsTypes = list;
            if (goodsTypes == null || goodsTypes.size() == 0) {
                view.hideTypeList();
                view.showEmptyLayout();
            } else {
                view.hideEmptyLayout();
                view.showTypeList();
                view.renderGoodsTypeList(list);
            }
        }
    }

    /**
     * Sends the type ids in the current list order; for example, models with ids "3", "5" and "2"
     * in that order give ["3","5","2"]. Nothing is sent before a list has loaded.
     */
    public void clickGoodsTypeSortDone() {
        if (goodsTypes != null) {
            String[] ids = new String[goodsTypes.size()];
            for (int i = 0; i < goodsTypes.size(); i++) {
                ids[i] = goodsTypes.get(i).getTypeId();
            }
            view.showLoadToast(context.getString(R.string.goods_sorting));
            addSubscription(dataRepo.resortGoodsTypeList(ids).compose(executorTransformer.transformer()).subscribe(new ResortSubscriber(context)));
        }
    }

    class ResortSubscriber extends DefaultSubscriber {
        ResortSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.loadToastFail();
        }

        @Override
        public void onNext(Object object) {
            onSortSaved((Boolean) object);
        }

        /**
         * Leaves sort mode and reloads. Then it runs any pending close or tab change with a 500
         * delay, so the success toast can show first; both flags are cleared so they fire only
         * once.
         */
        public void onSortSaved(Boolean result) {
            super.onNext(result);
            view.loadToastSuccess();
            view.showBottomMenu();
            view.hideSortBottomMenu();
            loadGoodsTypes(true);
            interactionListener.notifyGoodsListRefresh();
            sortMode = false;
            if (finishAfterSort) {
                finishAfterSort = false;
                interactionListener.finishActivityDelay(500);
            }
            if (changeTabAfterSort) {
                changeTabAfterSort = false;
                interactionListener.changeTabToGoodsList(500);
            }
        }
    }

    /**
     * Only switches the menus and the list layout; the order is stored when clickGoodsTypeSortDone
     * succeeds.
     */
    public void clickSortGoodsType() {
        sortMode = true;
        view.hideBottomMenu();
        view.showSortBottomMenu();
        view.renderGoodsTypeListAsSortLayout(true);
    }

    /**
     * Shared by add and rename; both reload the list and refresh the goods list when they succeed.
     */
    class SaveSubscriber extends DefaultSubscriber {
        SaveSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(Object object) {
            onSaveFinished((Boolean) object);
        }

        public void onSaveFinished(Boolean result) {
            super.onNext(result);
            view.loadToastSuccess();
            loadGoodsTypes(true);
            interactionListener.notifyGoodsListRefresh();
        }
    }

    /**
     * Null, empty or all-whitespace names show a hint toast. The name is trimmed, and over 100
     * characters it is rejected while the dialog stays open, so the user can shorten it.
     */
    public void confirmAddNewType(String typeName) {
        if (!TextUtils.isEmpty(typeName) && !TextUtils.isEmpty(typeName.trim())) {
            typeName = typeName.trim();
            if (typeName.length() > 100) {
                view.showToast(context.getString(R.string.goods_type_name_length_hint));
                return;
            }

            view.hideCreateNewTypeDialog();
            // A new category's weight is one more than the first entity's, e.g. 7 gives "8". A
            // null list or a null first entry gives "1", and an empty list throws
            // IndexOutOfBoundsException, which is logged and also gives "1".
            if (isAddingNew) {
                view.showLoadToast(context.getString(R.string.goods_type_adding));
                String weight;
                try {
                    if (listEntities != null && listEntities.get(0) != null){
                        weight = (listEntities.get(0).getWeight()+1) + "";
                    }else {
                        weight = 1 + "";
                    }
                }catch (IndexOutOfBoundsException exception){
                    NearLogger.log(exception);
                    weight = 1 + "";
                }
                addSubscription(dataRepo.addGoodsType(typeName, "",weight)
                        .compose(executorTransformer.transformer())
                        .subscribe(new SaveSubscriber(context)));
            } else {
                view.showLoadToast(context.getString(R.string.goods_type_updating));
                addSubscription(dataRepo.updateGoodsType(editingEntity.getId() + "", typeName,
                        editingEntity.getAvailable() + "", editingEntity.getWeight() + "",
                        editingEntity.getDescr())
                        .compose(executorTransformer.transformer())
                        .subscribe(new SaveSubscriber(context)));
            }
        } else {
            view.showToast(context.getString(R.string.goods_please_input_correct_type_name));
        }
    }
}
