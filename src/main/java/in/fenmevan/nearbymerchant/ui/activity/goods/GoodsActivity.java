/*
 * Builds its own two-page ViewPager with a TabLayout instead of one base fragment: page 0 is a
 * GoodsFragment and page 1 is a GoodsTypeFragment. As the listener for both pages, it switches
 * tabs after a delay when asked. It also reloads the goods page when the type page reports a
 * change, and forwards every activity result to the goods page's presenter. The goods fragment is
 * kept in a field because each of these paths reaches it.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsPagerAdapter;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

/**
 * Goods management with two tabs: the goods list (0) and the goods types (1).
 */
public class GoodsActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>,
        GoodsView.InteractionListener, GoodsTypeView.InteractionListener {

    /**
     * Kept for the delayed tab switches, which run later on the pager's message queue.
     */
    private ViewPager vpGoods;
    private GoodsFragment goodsFragment;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, GoodsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the pager and the tabs are looked up.
        setContentView(R.layout.activity_goods);
        vpGoods = findViewById(R.id.vp_goods);
        TabLayout tabGoods = findViewById(R.id.tab_goods);
        goodsFragment = GoodsFragment.createFragment();
        GoodsPagerAdapter adapter = new GoodsPagerAdapter(getSupportFragmentManager());
        // The order of addFragment fixes the page index: the goods list is first (0) and the types
        // page second (1). The tab titles and the setCurrentItem calls rely on that order.
        adapter.addFragment(goodsFragment);
        adapter.addFragment(GoodsTypeFragment.createFragment());
        vpGoods.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so tabs 0 and 1 exist because two
        // pages were added. Setting the titles afterwards replaces whatever titles the setup gave
        // them.
        tabGoods.setupWithViewPager(vpGoods);
        tabGoods.getTabAt(0).setText(R.string.goods_tab_list);
        tabGoods.getTabAt(1).setText(R.string.goods_classify);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Null, because the pager supplies the content and no base fragment is placed.
        return null;
    }

    @Override
    public void changeToTypeManageTabDelay(long delayMillis) {
        // Posted on the pager with a delay. For example, 300 leaves the current page for 300 ms
        // before page 1 is shown. A delay of 0 still runs after the current message finishes.
        vpGoods.postDelayed(() -> vpGoods.setCurrentItem(1), delayMillis);
    }

    @Override
    public void changeTabToGoodsList(long delayMillis) {
        // Same delayed posting as above, but it returns to page 0.
        vpGoods.postDelayed(() -> vpGoods.setCurrentItem(0), delayMillis);
    }

    /**
     * The categories changed on the type tab (added, renamed, shown, hidden or sorted): the goods tab
     * reloads them, and with them the goods of its first category.
     */
    @Override
    public void notifyGoodsListRefresh() {
        // The presenter can be null before the goods page has been set up, and the reload is
        // skipped then.
        if (goodsFragment.getPresenter() != null) {
            goodsFragment.getPresenter().init();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the goods page's presenter whatever its request code, and the
        // presenter decides which ones it handles. Nothing is forwarded while the presenter is
        // null.
        if (goodsFragment.getPresenter() != null) {
            goodsFragment.getPresenter().handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ManageComponent getComponent() {
        // A new component per call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
