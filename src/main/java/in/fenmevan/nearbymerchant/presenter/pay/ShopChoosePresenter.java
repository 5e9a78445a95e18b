/*
 * Runs the shop picker used by the trade filter. init marks the all-shops entry as selected and
 * loads shops from the repository, mapping them to ShopModel objects on the transformer's threads.
 * selectedIndex holds the current choice, with -1 meaning all shops. setShopSelected maps -1 to
 * the view's all-shop item and any other valid index to that ShopModel's flag. Each click updates
 * the flags, refreshes the list, reports the choice through the interaction and closes the picker,
 * so both the view and the interaction must be set before init or any click.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.pay.ShopChooseView;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopChoosePresenter extends BasePresenter {
    public static final String ARG_CHOOSE_SHOP = "arg_choose_shop";
    private TradeFilterView.TradeFilterInteraction interaction;

    private List<ShopModel> shops;
    /**
     * -1 stands for the all-shops entry, not for an empty selection.
     */
    private int selectedIndex = -1;

    private ShopChooseView view;
    private Context context;
    private UserDataRepository userDataRepository;
    private ShopModelMapper shopModelMapper;
    private ExecutorTransformer executorTransformer;

    @Inject
    public ShopChoosePresenter(Context context,
                               UserDataRepository userDataRepository,
                               ShopModelMapper shopModelMapper,
                               ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.shopModelMapper = shopModelMapper;
        this.executorTransformer = executorTransformer;
    }

    public void setView(ShopChooseView view) {
        this.view = view;
    }

    public void setInteraction(TradeFilterView.TradeFilterInteraction interaction) {
        this.interaction = interaction;
    }

    public void init(Bundle bundle) {
        // The bundle is not read; init always starts with all shops selected.
        setShopSelected(-1,true);
        loadShops();
    }

    private void loadShops() {
        view.showLoading();
        addSubscription(userDataRepository.getAllShop()
                .map(shopInfos -> shopModelMapper.map(shopInfos))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object object) {
                        renderShops((List<ShopModel>) object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The error page carries retry text; clickErrorView reloads the shops.
                        view.setErrorPageVisible(true, context.getString(R.string.common_load_failed_click_retry));
                    }

                    public void renderShops(List<ShopModel> object) {
                        super.onNext(object);
                        // Replaces the list with the freshly mapped models.
                        shops = object;
                        view.setErrorPageVisible(false);
                        view.setData(shops);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void clickShopListItem(int index) {
        // Clicks before the shops load, or at an index past the end, are ignored.
        if (shops != null && shops.size() > index) {
            // Clicking the already selected shop skips re-marking but still reports the choice and
            // closes the picker.
            if (index != selectedIndex) {
                // The old flag is cleared before the new one is set, so only one entry stays
                // marked; for example, moving from 2 to 5 clears shop 2, marks shop 5 and sets
                // selectedIndex to 5.
                setShopSelected(selectedIndex, false);
                setShopSelected(index, true);
                selectedIndex = index;
                view.notifyListDataChanged();
            }

            ShopModel shopChoose = shops.get(index);
            Timber.d("choose shop is %s", shopChoose);
            interaction.onChooseShop(shopChoose);
            interaction.hideChooseShopFragment();
        }
    }

    public void clickAllShop() {
        Timber.d("choose all shop ");
        // Clears whichever entry was selected (the all-shop view itself if selectedIndex was
        // already -1) before marking all-shops again.
        setShopSelected(selectedIndex, false);
        selectedIndex = -1;
        setShopSelected(selectedIndex, true);
        view.notifyListDataChanged();
        interaction.onChooseAllShop();
        interaction.hideChooseShopFragment();
    }

    private void setShopSelected(int index, boolean selected) {
        if (index == -1) {
            view.setAllShopViewSelected(selected);
        } else if (index >= 0 && index < shops.size()) {
           shops.get(index).setSelected(selected);
        }
    }

    public void clickBackBtn() {
        interaction.hideChooseShopFragment();
    }

    @Override
    public boolean clickErrorView() {
        loadShops();
        return true;
    }
}
