/*
 * Drives a three-level shop-category picker and returns the chosen category to the calling screen.
 * init() loads the category tree through the repository and caches it in shopTypeEntity, and later
 * calls reuse that cache. The level field records which depth the view is listing; clickItem,
 * handleBack and the nav methods read it and move it between 1 and 3. A pick ends on a childless
 * second-level item or any third-level item, and the names along the path plus the leaf id are
 * sent back in a ShopTypeInfo.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.view.ShopTypeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ShopTypePresenter extends BasePresenter {

  /**
   * Intent extra key under which the picked ShopTypeInfo is returned; the receiving screen must
   * read the same key.
   */
  public static final String ACTIVITY_RESULT_SHOP_INFO = "shop_info";

  private ShopTypeView view;

  /**
   * Lists backing each depth; the position passed to clickItem indexes into the list for the
   * current level. They start empty, so they are non-null before any data arrives.
   */
  private List<ShopTypeEntity.ShopTypesEntity> firstLevelList;
  private List<ShopTypeEntity.ShopTypesEntity> secondLevelList;
  private List<ShopTypeEntity.ShopTypesEntity> thirdLevelList;

  private ShopTypeEntity shopTypeEntity;
  private ShopTypeEntity.ShopTypesEntity firstLevelItem;
  private ShopTypeEntity.ShopTypesEntity secondLevelItem;
  /**
   * Depth currently shown, 1 to 3; every click and back press branches on it.
   */
  private int level = 1;

  private UserDataRepository repository;
  private ExecutorTransformer transformer;

  private Context context;

  @Inject
  ShopTypePresenter(
      UserDataRepository repository,
      Context context,
      ExecutorTransformer transformer) {

    this.repository = repository;
    this.context = context;
    this.transformer = transformer;
    this.firstLevelList = new ArrayList<>(0);
    this.secondLevelList = new ArrayList<>(0);
    this.thirdLevelList = new ArrayList<>(0);
  }

  public void setView(ShopTypeView view) {
    this.view = view;
  }

  public void init() {
    view.showLoading();
    level = 1;
    // The tree is fetched only while no copy is cached; afterwards the cached copy is redrawn
    // without a network call.
    if (null == shopTypeEntity) {
      addSubscription(
          repository.getShopType()
              .compose(transformer.transformer())
              .subscribe(new ShopTypeSubscriber(context)));
    } else {
      navToFirstLevel();
    }
  }

  public void navToFirstLevel() {
    level = 1;
    view.clearToFirstNav();
    if (null != shopTypeEntity) {
      view.renderList(shopTypeEntity.getShop_types());
    }
  }

  public void navToSecondLevel() {
    level = 2;
    if (null != firstLevelItem) {
      view.clearToSecondNav();
      view.renderList(firstLevelItem.getShoptypes());
    }
  }

  public void clickItem(int position) {
    if (level == 1) {
      firstLevelItem = firstLevelList.get(position);
      view.renderFirstNav(firstLevelItem);
      if (null != shopTypeEntity) {
        level = 2;
        // Reads the children from the cached tree at the same position; once renderShopTypes has
        // run, this is the same list as firstLevelList.
        secondLevelList = shopTypeEntity.getShop_types().get(position).getShoptypes();
        view.renderList(secondLevelList);
      }
    } else if (level == 2) {
      secondLevelItem = secondLevelList.get(position);
      view.renderSecondNav(secondLevelItem);

      if (null != shopTypeEntity) {
        level = 3;
        thirdLevelList = secondLevelItem.getShoptypes();
        // A second-level item with no children (null or empty) is itself the leaf, so the pick
        // completes with a two-name path [first name, second name] and the second item's id as a
        // string.
        if (null != thirdLevelList && thirdLevelList.size() > 0) {
          view.renderList(thirdLevelList);
        } else {
          List<String> choosedList =
              Arrays.asList(firstLevelItem.getName(), secondLevelItem.getName());
          ShopTypeInfo shopTypeInfo = new ShopTypeInfo();
          shopTypeInfo.setShopTypeId("" + secondLevelItem.getId());
          shopTypeInfo.setShopTypeName(secondLevelItem.getName());
          shopTypeInfo.setChoosedList(choosedList);
          returnShopInfo(shopTypeInfo);
        }
      }
    } else if (level == 3) {
      // A position outside thirdLevelList is only logged, leaving the screen as it is.
      try {
        ShopTypeEntity.ShopTypesEntity shopTypesEntity = thirdLevelList.get(position);
        List<String> choosedList =
            Arrays.asList(firstLevelItem.getName(), secondLevelItem.getName(),
                shopTypesEntity.getName());
        ShopTypeInfo shopTypeInfo = new ShopTypeInfo();
        shopTypeInfo.setShopTypeId("" + shopTypesEntity.getId());
        shopTypeInfo.setShopTypeName(shopTypesEntity.getName());
        shopTypeInfo.setChoosedList(choosedList);
        returnShopInfo(shopTypeInfo);
      } catch (IndexOutOfBoundsException e) {
        NearLogger.log(e);
      }
    }
  }

  /**
   * Sets the result before finishing so that the result is attached when the host activity ends.
   */
  private void returnShopInfo(ShopTypeInfo shopTypeInfo) {
    Intent intent = new Intent();
    intent.putExtra(ACTIVITY_RESULT_SHOP_INFO, shopTypeInfo);
    interaction.setActivityResult(Activity.RESULT_OK, intent);
    interaction.finishActivity();
  }

  public void handleBack() {
    // Back steps up one depth at a time: 3 to 2, 2 to 1, and from level 1 it closes the picker
    // without setting a result.
    if (level == 3) {
      navToSecondLevel();
    } else if (level == 2) {
      navToFirstLevel();
    } else {
      interaction.finishActivity();
    }
  }

  class ShopTypeSubscriber extends DefaultSubscriber {

    ShopTypeSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onNext(Object o) {
      // Emitted items are cast to ShopTypeEntity; any other type throws ClassCastException here.
      renderShopTypes((ShopTypeEntity) o);
    }

    @Override
    public void onCompleted() {
      super.onCompleted();
      view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.hideLoading();
      view.showError(e.getMessage());
    }

    public void renderShopTypes(ShopTypeEntity shopTypeEntity) {
      super.onNext(shopTypeEntity);
      ShopTypePresenter.this.shopTypeEntity = shopTypeEntity;
      List<ShopTypeEntity.ShopTypesEntity> shopTypes = shopTypeEntity.getShop_types();
      firstLevelList = shopTypes;
      // An empty top level is shown as a retry error instead of an empty list. The empty tree
      // stays cached, so a later init redraws it instead of fetching again.
      if (0 == shopTypes.size()) {
        view.showError(context.getString(R.string.common_net_error_retry));
      } else {
        view.renderList(shopTypes);
      }
    }
  }
}
