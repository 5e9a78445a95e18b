/*
 * Feeds a paged list of shops to the view through the base list presenter.
 * generateRequestObservable fetches one page for the current status filter and maps it to
 * ShopModel, and the base class hands the result to onRefreshLoad or onLoadMore. The shops list is
 * the only copy held here and goes to the view after every change. Clicking a row opens that
 * shop's detail activity for a result, and an OK result reloads the list. Changing the filter also
 * reloads from scratch.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ShopDetailActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ShopListPresenter extends BaseListPresenter<ShopListView, List<ShopModel>> {
    private List<ShopModel> shops = new ArrayList<>();
    private ShopListView view;
    private Context context;
    private UserDataRepository userDataRepository;
    /**
     * Index of the last clicked row. -1 means no row has been opened yet, which stops
     * handleActivityResult from reloading.
     */
    private int selectedPosition = -1;
    /**
     * Status code sent with each request. "0" is the default and is the value isFilterAll treats
     * as showing all shops.
     */
    private String statusFilter = "0";
    private ShopModelMapper shopModelMapper;

    @Inject
    public ShopListPresenter(Context context, UserDataRepository userDataRepository, ShopModelMapper shopModelMapper) {
        super(context);
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.shopModelMapper = shopModelMapper;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "SHOP_MANAGEMENT_PAGE");
    }

    @Override
    public boolean clickErrorView() {
        view.startRefresh();
        refresh();
        return super.clickErrorView();
    }

    @Override
    public ShopListView onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(List<ShopModel> shops) {
        // A refresh replaces the contents in place rather than swapping in a new list, so the view
        // always receives the same instance.
        this.shops.clear();
        this.shops.addAll(shops);
        view.setData(this.shops);
    }

    @Override
    public void onLoadMore(List<ShopModel> shops) {
        this.shops.addAll(shops);
        view.setData(this.shops);
    }

    @Override
    public Observable<List<ShopModel>> generateRequestObservable(int page, int pageSize) {
        // The repository takes pageSize before page, the reverse of this method's parameter order.
        return userDataRepository.getShops(statusFilter, pageSize, page).map(r -> shopModelMapper.map(r));
    }

    @Override
    public int provideListDataSize() {
        return shops == null ? 0 : shops.size();
    }

    @Override
    public void setView(ShopListView view) {
        this.view = view;
    }

    public void clickQuestionBtn() {
        NearStatistic.onSdkEvent(context, "SHOP_MANAGEMENT_QA");
        interaction.startNearActivity(WebActivity.getIntent(context, "https://shop-help.example/near-v2/branchshop-qa.html", "", true));
    }

    public void init(@Nullable Bundle args) {
        view.startRefresh();
        refresh();
    }

    public void clickItem(int position) {
        Timber.d("click shop list position is %s", position);
        // Positions outside the loaded list are ignored; for example, position 5 with five shops
        // loaded would otherwise throw.
        if (position < 0 || position >= shops.size()) {
            Timber.e("some error happened, the click position is out of range!");
            return;
        }
        // The position is stored before the null checks, so a row without a shop id still counts
        // as clicked for handleActivityResult.
        selectedPosition = position;
        ShopModel shop = shops.get(position);
        if (shop != null && shop.getShopId() != null) {
            NearStatistic.onSdkEvent(context, "SHOP_INFORMATION");
            Intent intent = ShopDetailActivity.getCallingIntent(
                    context,
                    shop.getShopId()
            );
            interaction.startNearActivityForResult(
                    intent,
                    0);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and data are not checked. Any OK result after at least one row click reloads
        // the list.
        if (resultCode == Activity.RESULT_OK && selectedPosition != -1) {
            view.startRefresh();
            refresh();
        }
    }

    public void clickContactServiceBtn() {
        interaction.startNearActivity(IntentHelper.getContactCustomerIntent(context));
    }

    /**
     * Maps indexes 0 to 3 to the codes "0" to "3", so 2 becomes "2". Any other index keeps the
     * current filter but still reloads.
     */
    public void filterStatus(int statusIndex) {
        switch (statusIndex) {
            case 0:
                statusFilter = "0";
                break;
            case 1:
                statusFilter = "1";
                break;
            case 2:
                statusFilter = "2";
                break;
            case 3:
                statusFilter = "3";
                break;
            default:
                break;
        }
        view.startRefresh();
        refresh();
    }

    public boolean isFilterAll() {
        return statusFilter != null && statusFilter.equalsIgnoreCase("0");
    }
}
