/*
 * Backs the merchant's goods list: it pages food items from ManageRepository ten at a time into
 * one shared list, shows them on FoodManageListView, and routes edit and add clicks to a
 * FoodManageListener. initialLoad fetches the first page, and loadMore appends further pages from
 * the running offset. clickDelete asks for confirmation before deleteFood removes an entry on the
 * server and locally. The view and listener setters must be called before loading; destroy cancels
 * the latest refresh and delete subscriptions.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.model.manage.GoodsModelMapper;
import in.fenmevan.nearbymerchant.view.FoodManageListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class GoodsManagePresenter extends BasePresenter {

    private ManageRepository repository;
    private FoodManageListView.FoodManageListener listener;
    /**
     * Holds only the most recent refresh; a new refresh overwrites it, so destroy cancels just
     * that one.
     */
    private Subscription refreshSubscription;
    private Subscription deleteSubscription;
    private FoodManageListView<FoodInfo.Info> listView;
    /**
     * The list instance passed to the view in initialRenderList; later pages and deletions change
     * it in place and then ask the view to re-render.
     */
    private List<FoodInfo.Info> foodList;
    private Context context;

    /**
     * Set by loadMore and cleared only when a later page with items arrives or by initialLoad.
     * After an empty page or an error, further loadMore calls are ignored until initialLoad runs.
     */
    private boolean loadingMore = false;
    /**
     * Running total of items received across all pages, used as the start of the next loadMore
     * request.
     */
    private int offset = 0;

    @Inject
    public GoodsManagePresenter(ManageRepository manageRepository, Context context) {
        repository = manageRepository;
        this.foodList = new ArrayList<>();
        this.context = context;
    }

    public void setFoodManageListView(FoodManageListView<FoodInfo.Info> infoListView) {
        listView = infoListView;
    }

    public void setFoodManageListener(FoodManageListView.FoodManageListener foodManageListener) {
        listener = foodManageListener;
    }

    @Override
    public void destroy() {
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }

        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
    }

    public void initialLoad() {
        listView.showLoading();
        listView.hideEmptyLayout();

        loadingMore = false;

        refresh(0);
    }

    public void loadMore() {
        if (loadingMore) {
            Timber.v("ignore manually update!");
        } else {
            loadingMore = true;
            // Example: a first page of 10 items leaves offset at 10, so this requests items
            // starting at 10.
            refresh(offset);
        }
    }

    public void deleteFood(int position) {
        Timber.v("delete position:" + position);
        //delete food
        listView.showLoadToast(context.getString(R.string.deleting));

        // The item's id is a string parsed with Integer.valueOf; a non-numeric id throws
        // NumberFormatException before any request is made.
        deleteSubscription = repository.deleteFoodInfo(Integer.valueOf(foodList.get(position).id))
                .compose(ReactiveExecutor.<FoodInfo.Info>asycTransformer())
                .subscribe(
                        new Subscriber<FoodInfo.Info>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                listView.loadToastFail();
                                listView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(FoodInfo.Info info) {
                                handleDeleteResult(info);
                            }

                            public void handleDeleteResult(FoodInfo.Info info) {
                                // Only status 2 counts as a successful delete; a null item or any
                                // other status shows the failure toast and keeps the list
                                // unchanged.
                                if (info != null && info.status == 2) {
                                    // Removes by the position captured when the delete was
                                    // requested, so the list must not have shifted in the
                                    // meantime.
                                    foodList.remove(position);
                                    listView.loadToastSuccess();
                                    listView.onDataChangeRender();
                                    if (foodList.size() == 0) {
                                        listView.showEmptyLayout();
                                    }

                                } else {
                                    listView.loadToastFail();
                                }


                            }
                        }
                );
    }


    public void editFood(int position) {
        Timber.v("edit item clicked");
        // The raw item is mapped to a GoodsModel before reaching the listener; with no listener
        // set the click does nothing.
        GoodsModel model = new GoodsModelMapper().transfer(foodList.get(position));
        if (listener != null) {
            listener.onListItemClick(model);
        }
    }

    public void refresh(final int offset) {
        refreshSubscription = repository.getFoodList(offset, 10)
                .compose(ReactiveExecutor.<List<FoodInfo.Info>>asycTransformer())
                .subscribe(
                        new Subscriber<List<FoodInfo.Info>>() {
                            @Override
                            public void onCompleted() {
                                listView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                listView.showLoading();
                                listView.showError(e.getMessage());
                                Timber.e(e.getMessage());
                            }

                            @Override
                            public void onNext(List<FoodInfo.Info> foodInfoList) {
                                handleListResult(foodInfoList);
                            }


                            public void handleListResult(List<FoodInfo.Info> nextList) {
                                listView.hideLoading();
                                Timber.v("food offset --" + GoodsManagePresenter.this.offset);
                                Timber.v("food info size---" + nextList.size());
                                // The field grows by every page's size, while the offset
                                // parameter, which shadows it, tells a first page (0) from a later
                                // one. Example: pages of 10 then 4 items leave the field at 14.
                                GoodsManagePresenter.this.offset += nextList.size();
                                if (offset == 0) {
                                    // An empty first page shows the empty layout and leaves
                                    // foodList as it was.
                                    if (nextList.size() == 0) {
                                        listView.showEmptyLayout();
                                    } else {
                                        listView.hideEmptyLayout();
                                        foodList.clear();
                                        foodList.addAll(nextList);
                                        listView.initialRenderList(foodList);
                                    }

                                } else {
                                    // An empty later page shows a no-more-data message and leaves
                                    // loadingMore set.
                                    if (nextList.size() == 0) {
                                        listView.showError(context.getString(R.string.no_more_data));
                                    } else {

                                        foodList.addAll(nextList);
                                        listView.onMoreDataRender();
                                        loadingMore = false;
                                    }

                                }
                            }

                        }
                );

    }

    public void addGoods() {
        if (listener != null) {
            listener.onAddGoodsClick();
        }
    }

    public void clickDelete(int position) {
        // Deletion waits for the user to confirm; cancelling does nothing.
        interaction.showNormalDialog(
                context.getString(R.string.confirm_delete),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {

                    @Override
                    public void onConfirm() {
                        deleteFood(position);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }
}
