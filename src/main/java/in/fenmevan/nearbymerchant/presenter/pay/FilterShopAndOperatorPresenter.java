/*
 * Drives a two-step picker. The user chooses a shop, then an operator of that shop, and the choice
 * goes back to the calling activity. init restores an earlier ChooseResultData from the bundle and
 * loadShops builds the shop list. Bigmerchant accounts get every shop with an "all shops" row
 * first; other accounts get only their own shop. When the list arrives, clickShop re-selects the
 * saved shop position, which calls loadOperators. loadOperators reads ShopAndOperatorCache or the
 * repository and puts an "all operators" row first. chooseResult is shared state written by both
 * clicks; clickOperator parcels it into the result and finishes the screen.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.ShopAndOperatorCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.pay.FilterShopAndOperatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class FilterShopAndOperatorPresenter extends BasePresenter {
    private FilterShopAndOperatorView view;
    private Context context;
    private UserDataRepository userDataRepository;
    private OperatorDataRepo operatorDataRepo;
    private ExecutorTransformer executorTransformer;

    private ShopModelMapper shopModelMapper;
    private OperatorModelMapper operatorModelMapper;

    private UserCache userCache;
    private ShopAndOperatorCache shopAndOperatorCache;

    /**
     * Null until the first shop list arrives, which is why clickShop checks for null.
     */
    private List<ShopModelWrapper> shopWrappers;
    private List<OperatorModelWrapper> operatorWrappers;

    /**
     * Selection carried into and out of this screen under the key "arg_choose_result".
     */
    private ChooseResultData chooseResult;

    /**
     * Index of the highlighted row in shopWrappers, used to clear the old highlight before a new
     * one is set.
     */
    private int selectedShopPos = 0;


    @Inject
    public FilterShopAndOperatorPresenter(Context context, UserDataRepository userDataRepository,
                                          OperatorDataRepo operatorDataRepo, ExecutorTransformer executorTransformer,
                                          ShopModelMapper shopModelMapper, OperatorModelMapper operatorModelMapper) {

        this.context = context;
        this.userDataRepository = userDataRepository;
        this.operatorDataRepo = operatorDataRepo;
        this.executorTransformer = executorTransformer;
        this.shopModelMapper = shopModelMapper;
        this.operatorModelMapper = operatorModelMapper;

        userCache = UserCache.getInstance(context);
        shopAndOperatorCache = ShopAndOperatorCache.getInstance();
    }


    public void setView(FilterShopAndOperatorView view) {
        this.view = view;
    }

    /**
     * The bundle must be non-null because getParcelable is called on it directly. Without a saved
     * result, both positions start at 0.
     */
    public void init(Bundle bundle) {
        chooseResult = bundle.getParcelable("arg_choose_result");
        if (chooseResult == null) {
            chooseResult = new ChooseResultData();
        }

        loadShops();
    }

    /**
     * Retrying from the error page reloads the shop list. Returning true marks the click as
     * handled.
     */
    @Override
    public boolean clickErrorView() {
        loadShops();
        return true;
    }

    /**
     * A position at or past the end of the list only shows a param_error toast. Otherwise the
     * highlight moves, the choice is saved and that shop's operators load.
     */
    public void clickShop(int clickPosition) {
        if (shopWrappers == null || shopWrappers.size() <= clickPosition) {
            view.showToast(context.getString(R.string.param_error));
            return;
        }

        // 取消上次选择
        ShopModelWrapper prevSelectedShop = shopWrappers.get(selectedShopPos);
        // Clearing the old highlight first keeps a single selected row. After a reload the old
        // index points at a fresh, unselected wrapper, so the call does nothing.
        prevSelectedShop.setSelected(false);
        // 选中当前选择
        ShopModelWrapper shop = shopWrappers.get(clickPosition);
        shop.setSelected(true);
        // 刷新中间列表
        selectedShopPos = clickPosition;
        view.renderShopList(shopWrappers);

        // 保存选中结果
        ShopModel shopModel = shopWrappers.get(clickPosition).getShopModel();
        if (shopModel != null) {
            String shopId = shopModel.getShopId();
            String shopName = shopModel.getShopName();
            // Choosing "all shops" stores a null shop id but keeps the display name. loadOperators
            // still receives the ALL_SHOP marker.
            if (TextUtils.equals(shopId, "ALL_SHOP")) {
                chooseResult.setShopId(null);
            } else {
                chooseResult.setShopId(shopId);
            }
            chooseResult.setShopName(shopName);
            chooseResult.setChooseShopPos(clickPosition);
            // 加载对应店员
            loadOperators(shopId);
        }
    }


    /**
     * Starts with the cache and falls back to fetchOperators. Either way the list is saved back to
     * the cache, turned into models, wrapped, and given an "all operators" row with a null id at
     * index 0.
     */
    private void loadOperators(final String shopId) {
        final String allOperatorAccountId = null;

        Observable<OperatorList> operatorListOb = getCachedOperators(shopId);
        if (operatorListOb == null) {
            operatorListOb = fetchOperators(shopId);
        }

        Subscription subscription = operatorListOb
                .map(operatorList -> {
                    // 缓存
                    shopAndOperatorCache.saveOperators(shopId, operatorList.getOpusers());
                    // 转bean
                    return operatorModelMapper.transfer(operatorList.getOpusers());
                })
                .map(list -> {
                    List<OperatorModelWrapper> wrapperList = new ArrayList<>(list.size());
                    for (OperatorModel model : list) {
                        wrapperList.add(new OperatorModelWrapper(model, false));
                    }
                    // 添加所有店员
                    OperatorModel allOperator = new OperatorModel();
                    allOperator.setId(allOperatorAccountId);
                    allOperator.setName(context.getString(R.string.common_all_operator_account));
                    wrapperList.add(0, new OperatorModelWrapper(allOperator, false));
                    // 设置之前选中的收银员
                    OperatorModelWrapper previousOperator = wrapperList.get(chooseResult.getChooseOperatorPos());
                    previousOperator.setSelected(true);

                    chooseResult.setChooseOperatorPos(0);

                    return wrapperList;
                })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object t) {
                        handleOperators((List<OperatorModelWrapper>) t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure, including a fetch error, switches the view to its error
                        // page.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        // hideLoading also runs on the cache path, where fetchOperators never
                        // called showLoading.
                        super.onFinally();
                        view.hideLoading();
                    }

                    public void handleOperators(List<OperatorModelWrapper> operators) {
                        super.onNext(operators);

                        view.setErrorPageVisible(false);
                        operatorWrappers = operators;
                        view.renderOperatorList(operators);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The cache's list is used directly through size(), so the cache must return a list, never
     * null. An empty list counts as a miss: the method returns null and the caller fetches
     * instead.
     */
    private Observable<OperatorList> getCachedOperators(String shopId) {
        List<Operator> cachedOperators = shopAndOperatorCache.getOperatorsByShopId(shopId);
        if (cachedOperators.size() > 0) {
            OperatorList cachedOperatorList = new OperatorList();
            cachedOperatorList.setOpusers(cachedOperators);
            return Observable.just(cachedOperatorList);
        }
        return null;
    }

    private Observable<OperatorList> fetchOperators(String shopId) {
        // Loading is shown only here, so a cache hit does not flash the spinner.
        view.showLoading();

        // "All shops" needs no request and yields an empty list, so only the "all operators" row
        // appears. An empty result is never a cache hit, so this branch runs again on each
        // selection.
        if (TextUtils.equals(shopId, "ALL_SHOP")) {
            OperatorList list = new OperatorList();
            list.setOpusers(new ArrayList<>(1));
            return Observable.just(list);
        }
        else if (TextUtils.equals(shopId, userCache.getUserId())) {
            return operatorDataRepo.getAllValidOp(null);
        }
        else {
            return operatorDataRepo.getAllValidOp(shopId);
        }

    }


    /**
     * Saves the operator row's id, name and index, including a null id for "all operators". The
     * result is returned as RESULT_OK and the screen closes; a row with no model does nothing.
     */
    public void clickOperator(int position) {
        if (operatorWrappers == null || operatorWrappers.size() <= position) {
            view.showToast(context.getString(R.string.param_error));
            return;
        }

        OperatorModel operatorModel = operatorWrappers.get(position).getOperatorModel();

        if (operatorModel != null) {
            String operatorId = operatorModel.getId();
            String operatorName = operatorModel.getName();

            chooseResult.setOperatorId(operatorId);
            chooseResult.setOperatorName(operatorName);
            chooseResult.setChooseOperatorPos(position);

            Intent callbackIntent = new Intent();
            callbackIntent.putExtra("arg_choose_result", chooseResult);
            interaction.setActivityResult(Activity.RESULT_OK, callbackIntent);
            interaction.finishActivity();
        }
    }


    /**
     * Only the "bigmerchant" role fetches every shop. Any other role gets a one-item list built
     * from UserCache, with the user id as the shop id.
     */
    private void loadShops() {
        view.showLoading();

        Observable<List<ShopEntity>> shopListOb;
        String role = userCache.getMerchantRole();
        if ("bigmerchant".equals(role)) {
            shopListOb = userDataRepository.getAllShop();
        } else {
            List<ShopEntity> myShop = new ArrayList<>(2);
            ShopEntity localShop = new ShopEntity();
            localShop.setShopid(userCache.getUserId());
            localShop.setShopname(userCache.getShopName());
            myShop.add(localShop);

            shopListOb = Observable.just(myShop);
        }

        Subscription subscription = shopListOb
                .map(shopList -> shopModelMapper.map(shopList))
                .map(list -> {
                    List<ShopModelWrapper> wrapperList = new ArrayList<>(list.size());
                    for (ShopModel model : list) {
                        wrapperList.add(new ShopModelWrapper(model, false));
                    }

                    // 添加所有门店信息
                    if (TextUtils.equals(userCache.getMerchantRole(), "bigmerchant")) {
                        ShopModel allShop = new ShopModel("ALL_SHOP");
                        allShop.setShopName(context.getString(R.string.common_all_shop));
                        ShopModelWrapper allShopWrapper = new ShopModelWrapper(allShop, false);
                        wrapperList.add(0, allShopWrapper);
                    }

                    return wrapperList;
                })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object t) {
                        handleShops((List<ShopModelWrapper>) t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    public void handleShops(List<ShopModelWrapper> shopList) {
                        super.onNext(shopList);

                        view.setErrorPageVisible(false);
                        shopWrappers = shopList;
                        view.renderShopList(shopList);

                        // Re-applies the saved shop position. The default of 0 picks "all shops"
                        // for a bigmerchant, or the only shop otherwise.
                        clickShop(chooseResult.getChooseShopPos());
                    }
                });

        addSubscription(subscription);
    }


    /**
     * Pairs a shop with the mutable highlight flag that the list renders.
     */
    public static class ShopModelWrapper {
        private final ShopModel shopModel;
        private boolean selected;

        public ShopModelWrapper(ShopModel shopModel, boolean selected) {
            this.shopModel = shopModel;
            this.selected = selected;
        }

        public ShopModel getShopModel() {
            return shopModel;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Pairs an operator with the mutable highlight flag that the list renders.
     */
    public static class OperatorModelWrapper {
        private final OperatorModel operatorModel;
        private boolean selected;

        public OperatorModelWrapper(OperatorModel operatorModel, boolean selected) {
            this.operatorModel = operatorModel;
            this.selected = selected;
        }

        public OperatorModel getOperatorModel() {
            return operatorModel;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }


    /**
     * Parcelable selection passed between this screen and its caller. A null shop id means all
     * shops, and a null operator id means all operators.
     */
    public static class ChooseResultData implements Parcelable {
        private String shopId;
        private String shopName;
        private String operatorId;
        private String operatorName;

        // UI 编辑
        private int chooseShopPos = 0;
        /**
         * Both positions index lists that include the leading "all" row, so 0 always refers to
         * that row.
         */
        private int chooseOperatorPos = 0;

        public ChooseResultData() {
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public int getChooseShopPos() {
            return chooseShopPos;
        }

        public void setChooseShopPos(int chooseShopPos) {
            this.chooseShopPos = chooseShopPos;
        }

        public int getChooseOperatorPos() {
            return chooseOperatorPos;
        }

        public void setChooseOperatorPos(int chooseOperatorPos) {
            this.chooseOperatorPos = chooseOperatorPos;
        }

        @Override
        public String toString() {
            return "ChooseResultData{" +
                    "shopId='" + shopId + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", chooseShopPos=" + chooseShopPos +
                    ", operatorId='" + operatorId + '\'' +
                    ", operatorName='" + operatorName + '\'' +
                    ", chooseOperatorPos=" + chooseOperatorPos +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (string, string, int, string, string, int) must match the read
            // order in the Parcel constructor below, or the fields come back shifted.
            dest.writeString(this.shopId);
            dest.writeString(this.shopName);
            dest.writeInt(this.chooseShopPos);
            dest.writeString(this.operatorId);
            dest.writeString(this.operatorName);
            dest.writeInt(this.chooseOperatorPos);
        }

        protected ChooseResultData(Parcel in) {
            this.shopId = in.readString();
            this.shopName = in.readString();
            this.chooseShopPos = in.readInt();
            this.operatorId = in.readString();
            this.operatorName = in.readString();
            this.chooseOperatorPos = in.readInt();
        }

        //  创建自定义对象的对象数组
        public static final Parcelable.Creator<ChooseResultData> CREATOR = new Parcelable.Creator<ChooseResultData>() {
            public ChooseResultData createFromParcel(Parcel source) {
                return new ChooseResultData(source);
            }

            public ChooseResultData[] newArray(int size) {
                return new ChooseResultData[size];
            }
        };

    }

}
