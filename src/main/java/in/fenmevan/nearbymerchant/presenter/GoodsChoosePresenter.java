/*
 * Loads the take-out food list in pages of ten for a chooser and reports the picked item to an
 * interaction listener. initLoad fetches from offset 0 and loadMore fetches from loadedCount; the
 * isLoading flag makes loadMore return early while it is set. Each GoodsListSubscriber remembers
 * its offset to tell the first page from later ones, and it writes results into the shared goods
 * list that itemClick indexes.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GoodsChoosePresenter extends BasePresenter {
    private Context context;
    private GoodsChooseView<FoodInfo.Info> view;
    private GoodsChooseView.InteractionListener interactionListener;
    private ManageRepository manageRepository;
    /**
     * Items received so far, in order; positions reported by the view index into this list.
     */
    private List<FoodInfo.Info> goods;

    /**
     * Running count of items received, used as the offset of the next page.
     */
    private int loadedCount = 0;
    private boolean isLoading;
    private int pageSize = 10;

    @Inject
    GoodsChoosePresenter(ManageRepository manageRepository, Context context) {
        this.manageRepository = manageRepository;
        goods = new ArrayList<>();
        this.context = context;
    }

    public void setView(GoodsChooseView<FoodInfo.Info> view) {
        this.view = view;
    }

    public void setInteractionListener(GoodsChooseView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void initLoad() {
        isLoading = true;
        addSubscription(manageRepository.getTakeOutFoodList(0, pageSize).compose(ReactiveExecutor
                .<List<FoodInfo.Info>>asycTransformer())
                .subscribe(new GoodsListSubscriber(0)));
    }

    /**
     * For example, after a first page of 10 items loadedCount is 10, so this call requests 10
     * items starting at offset 10.
     */
    public void loadMore() {
        if (isLoading) {
            Timber.v("ignore manually update!");
            return;
        }
        isLoading = true;
        addSubscription(manageRepository.getTakeOutFoodList(loadedCount, pageSize).compose
                (ReactiveExecutor.<List<FoodInfo.Info>>asycTransformer())
                .subscribe(new GoodsListSubscriber(loadedCount)));
    }

    public void itemClick(int position) {
        // position must fall inside goods, or List.get throws.
        interactionListener.onGoodChooseListItemClick(goods.get(position));
    }

    class GoodsListSubscriber extends DefaultSubscriber<List<FoodInfo.Info>> {
        private int offset;

        GoodsListSubscriber(int offset) {
            super(context);
            this.offset = offset;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        public void handleGoodsList(List<FoodInfo.Info> foods) {
            super.onNext(foods);

            // A null page is counted as empty.
            final int size = foods != null ? foods.size() : 0;
            loadedCount += size;

            // Offset 0 replaces the list and renders it from scratch; any other offset appends and
            // asks the view to render the new rows.
            if (offset == 0) {
                if (size == 0) {
                    view.showEmptyLayout();
                } else {
                    view.hideEmptyLayout();
                    goods.clear();
                    goods.addAll(foods);
                    // The view receives the goods list object itself, which later pages append to.
                    view.initialRenderList(goods);
                    isLoading = false;
                }
            } else {
                // An empty later page shows a no-more-data message and leaves isLoading set.
                if (size == 0) {
                    view.showError(context.getString(R.string.no_more_data));
                } else {
                    goods.addAll(foods);
                    view.onMoreDataRender();
                    isLoading = false;
                }
            }

        }

        /**
         * super.onError logs the error first; loading is then hidden and the message shown.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(List<FoodInfo.Info> foods) {
            handleGoodsList(foods);
        }
    }
}
