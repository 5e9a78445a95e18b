/*
 * Shows a special-sale activity either as a preview before it is created or as a detail page,
 * drawing its content in a child web fragment that is fed a JSON copy of the model. The factory
 * packs the preview flag, the source type and the model into the arguments. onActivityCreated
 * hands these to the presenter, which then calls back through the view methods to render the page,
 * toggle the create and more buttons and show dialogs. Detail mode also listens for state changes,
 * so a modification made elsewhere reaches presenter.onMarketModify.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.share.ShareDialog;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.SimplePopWindow;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.NotifySsCreateSuccessDialog;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSalePreOrDetailView;
import in.fenmevan.nearbymerchant.widget.CommonGuideDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SpecialSalePreOrDetailFragment extends BaseFragment<SpecialSalePreOrDetailPresenter> implements SimplePopWindow.PopWindowItemClickListener, StateChangeListenerManager.StateChangeListener, SpecialSalePreOrDetailView {
    /**
     * Keys for the arguments Bundle, which presenter.init reads back; ARG_FROM_CREATE carries an
     * int, not a boolean.
     */
    public static final String ARG_FROM_CREATE = "fromCreate";
    public static final String ARG_ENTER_PREVIEW = "enterPreview";
    public static final String ARG_PREVIEW_DATA = "previewData";

    @BindView(R.id.btn_confirm_create)
    Button btnCreate;

    @Inject
    StateChangeListenerManager stateChangeListenerManager;

    /**
     * Child fragment that hosts the web page; it is created on the first render and reused when a
     * render asks for a reload.
     */
    private WebLogicFragment webLogicFragment;
    private Unbinder unbinder;
    /**
     * Assigned only when the share dialog opens, which is why onDestroy null-checks it before
     * releasing it.
     */
    private ShareManager shareManager;

    /**
     * Puts all inputs into the arguments Bundle rather than fields, so they survive when the
     * framework recreates the fragment; putParcelable requires the model to be Parcelable.
     */
    public static SpecialSalePreOrDetailFragment newInstance(boolean ifEnterFromPreview, int fromType, SpecialSaleModel specialSaleModel) {

        SpecialSalePreOrDetailFragment detailFragment = new SpecialSalePreOrDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_ENTER_PREVIEW, ifEnterFromPreview);
        bundle.putInt(ARG_FROM_CREATE, fromType);
        bundle.putParcelable(ARG_PREVIEW_DATA, specialSaleModel);
        detailFragment.setArguments(bundle);

        return detailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_pre_or_detail, container, false);
        // Binds btnCreate and its click handler; the returned Unbinder must be released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareManager != null) {
            shareManager.onDestroy();
        }
        stateChangeListenerManager.unregisterChangeListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets the arguments before the title is chosen, and may already call back
        // into renderWebPage or the button setters.
        presenter.init(getArguments());
        // If the flag is absent, it defaults to true, which means preview mode.
        boolean ifEnterFromPreview = getArguments().getBoolean(SpecialSalePreOrDetailFragment.ARG_ENTER_PREVIEW, true);
        // Only detail mode registers, so only a detail page receives onMarketModified.
        if (!ifEnterFromPreview)
            stateChangeListenerManager.registerChangeListener(this);
        if (ifEnterFromPreview) {
            appBar.setTitle(getString(R.string.special_sale_pre_title));
        } else {
            appBar.setTitle(getString(R.string.special_sale_detail_title));
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        // Requests the app bar that onActivityCreated later titles and that the view methods fill
        // with right-side buttons.
        setHasAppBar(true);
    }

    @OnClick(R.id.btn_confirm_create)
    public void onClickCreateBtn() {
        presenter.clickCreateBtn();
    }

    /**
     * Copies the model into a JSON object under the snake_case keys the web page reads. It then
     * either pushes the object into the existing web fragment and reloads it, or creates that
     * fragment.
     */
    @Override
    public void renderWebPage(SpecialSaleModel specialSaleModel, String webUrl, boolean needReload) {
        try {
            JSONObject jsObject = new JSONObject();
            jsObject.put("goods_title", specialSaleModel.getGoods_title());
            jsObject.put("act_desc", specialSaleModel.getAct_desc());
            jsObject.put("goods_image", specialSaleModel.getGoods_image());
            jsObject.put("origin_price", specialSaleModel.getOrigin_price());
            jsObject.put("discount_price", specialSaleModel.getDiscount_price());
            jsObject.put("quantity", specialSaleModel.getQuantity());
            jsObject.put("start_time", specialSaleModel.getStart_time());
            jsObject.put("redeem_start_time", specialSaleModel.getRedeem_start_time());
            jsObject.put("end_time", specialSaleModel.getEnd_time());
            jsObject.put("redeem_end_time", specialSaleModel.getRedeem_end_time());
            jsObject.put("server_time", specialSaleModel.getServer_time());
            jsObject.put("buy_count", specialSaleModel.getBuyCount());
            // Each avatar string becomes one element of the JSON array, in list order; an empty
            // list yields an empty array.
            List<String> buyers = specialSaleModel.getBuyerAvatars();
            JSONArray jsonArray = new JSONArray();
            for (String buyer : buyers) {
                jsonArray.put(buyer);
            }
            jsObject.put("buyer_avatars", jsonArray);
            jsObject.put("shop_name", specialSaleModel.getShopName());
            jsObject.put("shop_address", specialSaleModel.getShopAddress());
            jsObject.put("shop_image_url", specialSaleModel.getShopImageUrl());
            jsObject.put("shop_phone", specialSaleModel.getShopPhone());
            Timber.v("活动预览数据---->" + jsObject.toString());

            // Reuse needs both the reload request and an existing fragment; with needReload true
            // but no fragment yet, the else branch creates one.
            if (needReload && webLogicFragment != null) {
                webLogicFragment.setJsonParams(jsObject);
                webLogicFragment.reloadCurWebView();
            }else{
                // Resolves the hybrid page by key; when no intent comes back, no web fragment is
                // added and nothing is shown.
                Intent intent = HybridUtil.getIntentByKey(getContext(), "notify_special_sale_preview", "", true);
                if (null != intent) {
                    // The intent's webURL extra and the presenter's webUrl are both passed, along
                    // with the JSON as a string.
                    webLogicFragment = WebLogicFragment.createFragment(intent.getStringExtra("webURL"), webUrl, jsObject.toString(), false);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_web_container, webLogicFragment).commit();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCreateBtnVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
        btnCreate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMoreBtnVisible(boolean visible, List<ListIconTextModel> listIconTextModels) {
        // Each call builds a new popup from the given items, and the app bar's right button
        // toggles it between shown and dismissed.
        if (visible) {
            final SimplePopWindow markerPopWin = new SimplePopWindow(getContext());
            markerPopWin.setSimpleContent(listIconTextModels);
            // The offsets are given in dp and converted to pixels for the screen density; for
            // example, 22dp becomes 66px at density 3.
            markerPopWin.setArrowRightMargin(ScreenUtil.dip2px(getContext(), 22.0F));
            markerPopWin.setListener(this);
            appBar.setRightNavigation(R.drawable.btn_more_orange, v -> {
                if (markerPopWin.isShowing()) {
                    markerPopWin.dismiss();
                } else {
                    markerPopWin.showAsDropDown(appBar.getRightNavigationBtn(), ScreenUtil.dip2px(getContext(), 100.0F), 0);
                }
            });
        } else {
            appBar.setShowRight(false);
        }
    }

    @Override
    public void showCreateSuccessDialog(String title) {
        // Confirm returns to the special-sale list, while the redeem option opens the guide dialog
        // on top.
        Dialog dialog = DialogFactory.getNotifySsSucBuiller()
                .setTitle(title)
                .setConfirmClickListener(new NotifySsCreateSuccessDialog.Builder.OnClickListener() {
                                             @Override
                                             public void onConfirm() {
                                                 presenter.backToSpecialSaleList();
                                             }

                                             @Override
                                             public void onHowRedeem() {
                                                 showCreateActSucDialog();
                                             }
                                         }
                )
                .build(getContext());
        dialog.show();
        // The back key also returns to the list. Returning false leaves the key unconsumed, so the
        // dialog's default back handling still runs.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                presenter.backToSpecialSaleList();
            }
            return false;
        });
    }

    @Override
    public void showShareBtn() {
        // Replaces the right-side button with a share button that opens the same dialog as menu
        // position 0.
        appBar.setRightNavigation(R.drawable.btn_share, v -> showShareDialog());
    }


    /**
     * Fetches the share data fresh on each call; a null result means there is nothing to share, so
     * only a toast appears. The ShareManager is kept in the field so that onDestroy can release
     * it.
     */
    private void showShareDialog() {
        ShareDataEntity shareDataEntity = presenter.getShareData();
        if (shareDataEntity == null) {
            showToast(getString(R.string.share_invalid));
            return;
        }
        shareManager = ShareManager.getInstance(getActivity());
        ShareDialog.showDialog(getActivity(), new ShareDialog.ShareItemClickListener() {
            @Override
            public void clickWeixinFriend() {
                shareManager.share2WxFriend(shareDataEntity);
            }

            @Override
            public void clickWeixinMoments() {
                shareManager.share2WxMoments(shareDataEntity);
            }

            @Override
            public void clickSinaWeibo() {
            }

            @Override
            public void clickQQFriend() {
                shareManager.share2QQFriend(shareDataEntity);
            }

            @Override
            public void clickQQZone() {
                shareManager.share2QQZone(shareDataEntity);
            }

            @Override
            public void clickCopyLink() {
                // Copy-link puts the entity's link on the clipboard and confirms with a long
                // toast.
                InputTypeUtil.saveClipBoard(getContext(), shareDataEntity.getLink());
                ToastUtil.showLong(getContext(), getString(R.string.copy_success));
            }

        });
    }


    /**
     * Shows the four guide images in the order added, titled with the success tip; it is reached
     * from the success dialog's redeem option.
     */
    public void showCreateActSucDialog() {
        List<Drawable> drawables = new ArrayList<>();
        drawables.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide1));
        drawables.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide2));
        drawables.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide3));
        drawables.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide4));
        String tips = getString(R.string.notify_create_suc_dialog_title);
        CommonGuideDialog commonGuideDialog = CommonGuideDialog.newInstance(getContext(), drawables, tips);
        commonGuideDialog.show();
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // Position 0 shares, 1 re-edits and 2 closes the activity, and any other position is
        // ignored. The menu items passed to setMoreBtnVisible must be in this order.
        switch (position) {
            case 0:
                showShareDialog();
                break;
            case 1:
                presenter.clickReEdit();
                break;
            case 2:
                presenter.closeAct();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMarketModified() {
        // Runs only while registered, that is in detail mode, and passes the modification on to
        // the presenter.
        presenter.onMarketModify();
    }

    @Override
    public void onMarketCreated() {

    }

    @Override
    public void onMarketDeleted() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references, because the fragment can outlive its view.
        unbinder.unbind();
    }
}
