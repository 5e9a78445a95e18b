/*
 * Presents a list of goods types for the user to pick one, and returns the choice to the calling
 * screen. The inherited BaseListPresenter drives loading through generateRequestObservable and
 * sends results to onRefreshLoad, which stores typeList and renders it. Load-more is turned off,
 * so the whole list comes from one request. clickItem reads typeList by position, puts the type's
 * name and id into a result intent under the two ARG keys, and finishes.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GoodsTypeChoosePresenter extends BaseListPresenter<GoodsTypeChooseView, List<GoodsTypeModel>> {
    public static final String ARG_GOODS_TYPE_ID = "goodsTypeId";
    public static final String ARG_GOODS_TYPE_NAME = "goodsTypeName";
    private GoodsTypeChooseView view;
    private GoodsTypeChooseView.InteractionListener listener;

    private List<GoodsTypeModel> typeList;

    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer executor;
    private GoodsTypeMapper mapper;

    @Inject
    public GoodsTypeChoosePresenter(GoodsManageDataRepo goodsRepo,
                                    ExecutorTransformer executor,
                                    GoodsTypeMapper mapper,
                                    Context context) {
        super(context);
        this.goodsRepo = goodsRepo;
        this.executor = executor;
        this.mapper = mapper;
        // Only refresh loads are used, so onLoadMore is left empty.
        enableLoadMore(false);
    }

    @Override
    public GoodsTypeChooseView onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(List<GoodsTypeModel> data) {
        typeList = data;
        view.renderTypeList(data);
    }

    @Override
    public void onLoadMore(List<GoodsTypeModel> data) {

    }

    @Override
    public Observable<List<GoodsTypeModel>> generateRequestObservable(int page, int pageSize) {
        // The paging arguments are ignored, so every refresh fetches the full list. Here the
        // second argument is false, whereas GoodsPresenter passes true.
        return goodsRepo.goodsTypeList("", false)
                .map(typeListEntity -> mapper.transfer(typeListEntity))
                .compose(executor.transformer());
    }

    @Override
    public int provideListDataSize() {
        // Reports 0 until the first refresh has stored a list.
        return typeList != null ? typeList.size() : 0;
    }

    @Override
    public void setView(GoodsTypeChooseView view) {
        this.view = view;
    }

    public void setListener(GoodsTypeChooseView.InteractionListener listener) {
        this.listener = listener;
    }

    public void handleBack() {
        listener.finishActivity();
    }

    public void clickItem(int position) {
        // Clicks before the first load are ignored. The position must be within typeList, because
        // the row is not bounds-checked here.
        if (typeList == null) return;
        GoodsTypeModel model = typeList.get(position);
        Intent intent = new Intent();
        intent.putExtra(ARG_GOODS_TYPE_NAME, model.getTypeName());
        intent.putExtra(ARG_GOODS_TYPE_ID, model.getTypeId());
        // The result is set before finishing, so the caller receives RESULT_OK with both extras.
        listener.setActivityResult(Activity.RESULT_OK, intent);
        listener.finishActivity();
    }
}
