/*
 * Shows the shop's own page: a header with shop name, account, logo and cover image, an operator
 * info row, a role tag, and a pull-to-refresh list of tappable tabs. The fragment is a passive
 * view for MePresenter. It forwards attach, refresh, tab taps, header taps, share picks and
 * activity results to the presenter, and the presenter calls back through the MeView methods to
 * fill in the widgets. Views are bound in onCreateView and cleared in onDestroyView, so the view
 * fields hold real widgets only between those two calls.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.share.ShareDialog;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.presenter.MePresenter;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopInfoEditActivity;
import in.fenmevan.nearbymerchant.ui.adapter.MeAndSetListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.MeTabListItemDecoration;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.FrescoUtil;
import in.fenmevan.nearbymerchant.view.MeView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import timber.log.Timber;

public class MeFragment extends BaseFragment<MePresenter> implements MeView {

    @BindView(R.id.shop_tv_name)
    TextView tvShopName;

    @BindView(R.id.shop_tv_account)
    TextView tvShopAccount;

    @BindView(R.id.shop_sdv_head)
    SimpleDraweeView sdvShopHead;

    @BindView(R.id.shop_sdv_logo)
    SimpleDraweeView sdvShopLogo;

    @BindView(R.id.iv_beer)
    ImageView ivBear;

    @BindView(R.id.srl_base_list_fragment)
    SwipeRefreshLayout srlMeItem;

    @BindView(R.id.rv_base_list_fragment)
    RecyclerView rlMine;

    @BindView(R.id.ll_op_info)
    LinearLayout llOpInfo;

    @BindView(R.id.tv_op_name)
    TextView tvOpName;

    @BindView(R.id.tv_op_id)
    TextView tvOpid;

    @BindView(R.id.shop_iv_edit)
    ImageView ivEdit;

    @BindView(R.id.tv_user_role)
    TextView tvUserRole;

    @BindView(R.id.shop_fl_content)
    RelativeLayout rlHeadContainer;

    /**
     * Created in onActivityCreated; tab data from the presenter reaches it through
     * renderClickItems.
     */
    private MeAndSetListAdapter adapter;

    private Unbinder unbinder;

    /**
     * Created only when the share dialog is first shown and null until then, which is why
     * onDestroyView checks it before releasing it.
     */
    private ShareManager shareManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter hookup happen only when an activity is attached; the presenter
        // must be injected before setView is called on it.
        if (getActivity() == null) return;
        ((MainComponent) getComponent(MainComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // The Unbinder is kept so onDestroyView can null every bound field and drop the header
        // click listener.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasAppBar(false);
        // The decorative image is hidden for the isBggroup variant and shown otherwise.
        if (CommonUtils.isBggroup(getContext())){
            ivBear.setVisibility(View.GONE);
        }else {
            ivBear.setVisibility(View.VISIBLE);
        }
        srlMeItem.setColorSchemeColors(getResources().getColor(R.color.palette_orange));
        // Pulling down reloads the tab list through the presenter; the spinner keeps turning until
        // the presenter calls hideSwipeRefresh.
        srlMeItem.setOnRefreshListener(() -> this.presenter.initTabList());

        adapter = new MeAndSetListAdapter(getContext());
        // Tab taps go to presenter.clickItem along with the tapped row view; switch changes are
        // ignored here.
        adapter.setMeTabClickListener(new MeAndSetListAdapter.MeTabClickListener() {
            @Override
            public void onClick(MeTabView meTabView, MeTabModel meTabModel) {
                presenter.clickItem(meTabView, meTabModel);
            }

            @Override
            public void onSwitchChanged(MeTabView meTabView, MeTabModel meTabModel, boolean isChecked){
            }
        });
        rlMine.setLayoutManager(new LinearLayoutManager(getContext()));
        rlMine.setItemAnimator(new DefaultItemAnimator());
        // A 70 dp bottom padding with clipToPadding off lets the last rows scroll clear of the
        // bottom edge while rows still draw through the padding area.
        rlMine.setPadding(0,0,0, ScreenUtil.dip2px(getContext(),70));
        rlMine.setClipToPadding(false);
        rlMine.addItemDecoration(new MeTabListItemDecoration(getContext()));
        rlMine.setAdapter(adapter);
        // Runs last so the adapter and refresh listener exist before the presenter can render into
        // them.
        presenter.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result Intent is passed on; request and result codes are dropped, so the
        // presenter sees just the data, which can be null when an activity finishes without
        // setting one.
        this.presenter.onActivityResult(data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The app bar is hidden again each time the fragment becomes visible, not only when it is
        // first created.
        if (!hidden) setHasAppBar(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null until the next onCreateView binds them again.
        unbinder.unbind();
        if (shareManager != null) {
            shareManager.onDestroy();
        }
    }

    @Override
    public void renderShopInfo(String shopName,String shopAccount) {
        tvShopName.setText(shopName);
        tvShopAccount.setText(shopAccount);
    }

    @Override
    public void setShopImage(Uri shopLogo, Uri shopHeader) {
        // The logo is loaded as a 60 dp square, and the cover at half the screen width by 100 dp,
        // e.g. 540 × 300 px on a 1080 px wide screen at density 3. A null URI skips that image and
        // leaves what it showed before.
        int smallWidth = ScreenUtil.dip2px(getContext(), 60);
        int bigWidth = ScreenUtil.getScreenWidth(getContext()) / 2;
        int bigHeight = ScreenUtil.dip2px(getContext(), 100);
        if (shopLogo != null) {
            FrescoUtil.resizeLoad(shopLogo,sdvShopLogo,null,smallWidth,smallWidth,null);
        }
        if (shopHeader != null) {
            FrescoUtil.resizeLoad(shopHeader, sdvShopHead,null, bigWidth, bigHeight,null);
        }
    }

    @Override
    public void onGetShareInfo(boolean standardData, ShareDataEntity dataEntity) {
        // When standardData is false, an error toast is shown instead of the dialog.
        if (standardData) {
            showShareDialog(dataEntity);
        } else {
            showToast(getString(R.string.share_invalid));
        }
    }

    @Override
    public void renderClickItems(MeModel model) {
        this.adapter.refreshData(model);
    }

    private void showShareDialog(final ShareDataEntity dataEntity) {
        // The manager is fetched before the dialog opens, the same instance is passed to each
        // share pick, and it is released in onDestroyView.
        shareManager = ShareManager.getInstance(getContext());
        ShareDialog.showDialog(getActivity(), new ShareDialog.ShareItemClickListener() {
            @Override
            public void clickWeixinFriend() {
                // Each share target passes its own fixed code, 1 to 5, to presenter.share along
                // with the shared data.
                presenter.share(shareManager, dataEntity, 1);
            }

            @Override
            public void clickWeixinMoments() {
                presenter.share(shareManager, dataEntity, 2);
            }

            @Override
            public void clickSinaWeibo() {

            }

            @Override
            public void clickQQFriend() {
                presenter.share(shareManager, dataEntity, 3);
            }

            @Override
            public void clickQQZone() {
                presenter.share(shareManager, dataEntity, 4);
            }

            @Override
            public void clickCopyLink() {
                presenter.share(shareManager, dataEntity, 5);
            }
        });
    }

    @Override
    public void showSwipeRefresh() {
        // Skips the call when the view is unbound, leaving the field null, or when the spinner is
        // already turning.
        if (srlMeItem != null && !srlMeItem.isRefreshing()) {
            srlMeItem.setRefreshing(true);
        }
    }

    @Override
    public void hideSwipeRefresh() {
        srlMeItem.setRefreshing(false);
    }

    @Override
    public void setOpInfoViewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the row gives up its space in the header.
        llOpInfo.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOpName(String name) {
        tvOpName.setText(name);
    }

    @Override
    public void setOpId(String opName) {
        tvOpid.setText(opName);
    }

    @Override
    public void showEditEntry(boolean show) {
        ivEdit.setVisibility(show ? View.VISIBLE : View.GONE);

        // Hiding also removes the header's click listener, so taps no longer reach clickEdit.
        if (!show){
            rlHeadContainer.setOnClickListener(null);
        }
    }

    @Override
    public void showShopTag(String role,Drawable drawable,int resId) {
        // With a null role or a null drawable nothing changes, and the previous tag text and icon
        // stay.
        if (role != null && drawable != null){
            tvUserRole.setText(role);
            tvUserRole.setBackgroundResource(resId);
            // setCompoundDrawables draws with the drawable's own bounds, so they are first set to
            // its intrinsic size; without this the icon has empty bounds and does not appear.
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            tvUserRole.setCompoundDrawables(drawable,null,null,null);
        }
    }

    @Override
    public void openShopInfoEditView() {
        // Uses request code 0; the result comes back through onActivityResult to the presenter.
        startActivityForResult(ShopInfoEditActivity.getCallingIntent(getContext()),0);
    }

    @Override
    public MeTabView getChildViewByTag(String tag) {
        MeTabView meTabView = null;
        MeAndSetListAdapter.ItemViewHolder viewHolder;
        if (rlMine != null && tag != null) {
            // Only rows currently attached to the RecyclerView are searched, so a tab scrolled off
            // screen returns null. Tags are compared ignoring case, and the first matching row
            // wins. A null list or a null tag logs an error and returns null.
            int count = rlMine.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = rlMine.getChildAt(i);
                viewHolder = (MeAndSetListAdapter.ItemViewHolder) rlMine.getChildViewHolder(view);
                if (viewHolder.itemView instanceof MeTabView){
                    meTabView = (MeTabView) viewHolder.itemView;
                    if (tag.equalsIgnoreCase((String) meTabView.getTag())) {
                        return meTabView;
                    }
                }
            }
        } else {
            Timber.e("the 'llMetTabGroupContent' is null or the 'tag' is null, just return.");
        }
        return null;
    }

    /**
     * Taps on the header container go to the presenter's shop-edit handling; showEditEntry(false)
     * detaches this listener.
     */
    @OnClick(R.id.shop_fl_content)
    void clickEdit(){
        presenter.clickShopInfoEdit();
    }

}
