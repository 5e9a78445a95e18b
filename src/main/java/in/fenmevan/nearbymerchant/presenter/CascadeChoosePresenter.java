/*
 * Drives a two-level chooser: a list of group names and, beside it, the child names of the
 * selected group. init picks one data source by the fragment_type argument. Type 1 loads shop
 * types and type 2 loads city info from the repository, both mapped into a
 * ShopTypeCollectionModel, while type 3 takes such a model already parcelled in the arguments.
 * Every source ends in applyShowData, which fills groupDataList and showDataCollection for
 * clickGroup to read; clickChild reads collectionModel to find the chosen ShopTypeModel for the
 * interaction listener. setView must be called before init, and setInteractionListener before any
 * click or back press.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModelMapper;
import in.fenmevan.nearbymerchant.view.CascadeChooseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import timber.log.Timber;

public class CascadeChoosePresenter extends BasePresenter {
    private CascadeChooseView view;
    private Context context;
    private UserDataRepository repository;
    private CascadeChooseView.InteractionListener interactionListener;
    private ExecutorTransformer transformer;

    /**
     * Maps each group name to the child names shown for it.
     */
    private HashMap<String, List<String>> showDataCollection;
    /**
     * Group names in the order they were rendered, so a clicked position maps back to its name.
     */
    private List<String> groupDataList;
    /**
     * Full model from the last load, whose origin data clickChild turns into the chosen item.
     */
    private ShopTypeCollectionModel collectionModel;

    @Inject
    CascadeChoosePresenter(UserDataRepository repository, Context context, ExecutorTransformer
            transformer) {
        this.repository = repository;
        this.context = context;
        this.transformer = transformer;
    }

    public void setView(CascadeChooseView view) {
        this.view = view;
    }

    public void setInteractionListener(CascadeChooseView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void init(Bundle arguments) {
        // Without arguments nothing is rendered or loaded.
        if (arguments == null) {
            return;
        }

        // 设置标题
        view.renderHeaderTitle(arguments.getString("header_title",
                context.getString(R.string.dialog_title_choose)));

        // 判断具体的数据选择类型， 做相应的加载数据，常见的类型有：1. 三级行业，2. 银行省市地区
        int fragmentType = arguments.getInt("fragment_type");
        // Any type other than 1, 2 or 3 shows a network-error toast and loads nothing.
        if (fragmentType == 1) {
            loadCascadeShopTypes();
        } else if (fragmentType == 2) {
            loadCityInfo();
        } else if (fragmentType == 3) {
            // The parcelled model is used as given, with no check that it holds any groups.
            collectionModel = arguments.getParcelable("data_map");
            if (collectionModel != null) {
                showDataCollection = collectionModel.getShowDataCollection();
                applyShowData(showDataCollection);
            }
        } else {
            view.showToast(context.getString(R.string.common_net_error_retry));
        }
    }

    private void applyShowData(HashMap<String, List<String>> showDataCollection) {
        this.showDataCollection = showDataCollection;

        // Group order follows the map's iteration order, which HashMap does not fix; groupDataList
        // keeps that order so that later clicks agree with what was rendered.
        List<String> groupNameList = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : showDataCollection.entrySet()) {
            groupNameList.add(e.getKey());
        }
        groupDataList = groupNameList;

        // 渲染分组的数据，默认展开第一个分组数据
        view.renderGroupDataList(groupNameList);

        // Needs at least one group, or get(0) throws. For example, groups A then B put A's
        // children on screen with position 0 selected.
        List<String> defExtList = showDataCollection.get(groupNameList.get(0));
        view.renderChildDataList(defExtList, 0);
    }

    //******************************************************************************************
    //****************  Action handle function start *******************************************//
    //******************************************************************************************

    /**
     * 处理整个fragment的关闭
     */
    public void handleBack() {
        // Closing is left to the listener.
        interactionListener.finishCascadeChooseFragment();
    }

    private void loadCityInfo() {
        view.showLoading();

        // A null argument is passed to getCityInfo here, and results are mapped to the collection
        // model before the transformer is applied.
        Observable<ShopTypeCollectionModel> bankCityInfo = repository.getCityInfo(null)
                .map(ShopTypeModelMapper::transfer)
                .compose(transformer.transformer());

        addSubscription(bankCityInfo.subscribe(new CityInfoSubscriber(context)));
    }

    private void loadCascadeShopTypes() {
        view.showLoading();
        Observable<ShopTypeCollectionModel> cascadeShopTypes = repository.getCascadeShopType()
                .compose(transformer.transformer())
                .map(ShopTypeModelMapper::transfer);

        addSubscription(cascadeShopTypes.subscribe(new CascadeShopTypeSubscriber(context)));
    }


    public void clickGroup(int position) {
        // Ignored until some data has been applied.
        if (showDataCollection != null) {
            List<String> showList = showDataCollection.get(groupDataList.get(position));
            view.renderChildDataList(showList, position);
        }
    }

    /**
     * 点击选择的按钮，获取Id
     *
     * @param groupPosition: 组的索引
     * @param childPosition: 组下的子的索引
     */
    public void clickChild(int groupPosition, int childPosition) {
        // Positions are resolved through collectionModel's group list and origin data rather than
        // the rendered lists, giving the ShopTypeModel with its id instead of just the shown name.
        String groupName = collectionModel.getGroupDataList().get(groupPosition);
        ShopTypeModel model = collectionModel.getOriginDataCollection().get(groupName).get
                (childPosition);

        Timber.v("--shop type id and name: " + model.getName() + " " + model.getId());
        interactionListener.onCascadeChoose(model);
    }

    //******************************************************************************************
    //****************  Action handle function end *******************************************//
    //******************************************************************************************

    /*
     * cityInfo的加载并处理数据
     */
    class CityInfoSubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {

        CityInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable ex) {
            super.onError(ex);
            // Loading is hidden here and in handleCityInfo, since this subscriber does not
            // override onCompleted.
            view.hideLoading();
            view.showError(ex.getMessage());
        }

        @Override
        public void onNext(ShopTypeCollectionModel dataCollectionModel) {
            handleCityInfo(dataCollectionModel);
        }

        public void handleCityInfo(ShopTypeCollectionModel dataCollectionModel) {
            super.onNext(dataCollectionModel);

            view.hideLoading();
            collectionModel = dataCollectionModel;
            // Empty group names or empty origin data show a retry message instead of rendering the
            // lists.
            if (collectionModel.getGroupDataList().size() == 0
                    || collectionModel.getOriginDataCollection().size() == 0) {
                view.showError(context.getString(R.string.common_net_error_retry));
            } else {
                showDataCollection = collectionModel.getShowDataCollection();
                applyShowData(collectionModel.getShowDataCollection());
            }
        }
    }

    /*
     * 三级行业的加载和处理数据
     */
    class CascadeShopTypeSubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {

        CascadeShopTypeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // For shop types the loading view is hidden on completion or on error, not in
            // handleShopTypes.
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(ShopTypeCollectionModel shopTypeCollectionModel) {
            handleShopTypes(shopTypeCollectionModel);
        }

        public void handleShopTypes(ShopTypeCollectionModel shopTypeCollectionModel) {
            super.onNext(shopTypeCollectionModel);

            collectionModel = shopTypeCollectionModel;
            if (collectionModel.getGroupDataList().size() == 0
                    || collectionModel.getOriginDataCollection().size() == 0) {
                view.showError(context.getString(R.string.common_net_error_retry));
            } else {
                showDataCollection = collectionModel.getShowDataCollection();
                applyShowData(collectionModel.getShowDataCollection());
            }
        }
    }
}
