/*
 * Hosts the create-or-edit form for a goods item as a passive view. User input goes out to the
 * injected presenter, and the presenter calls back into the render, show/hide, enable and
 * visibility methods to change widgets. One of the two factory methods fixes the mode through the
 * "edit_type" argument, and presenter.init reads those arguments only after every watcher and
 * helper is wired in onActivityCreated. The presenter must be injected in onAttach before any of
 * this runs. The bound view fields exist only between onCreateView and onDestroyView. After a list
 * is handed to an adapter, later additions, removals and edits reach the adapter only as position
 * notifications.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.TextEditUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsAttrListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsSpecificationListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.CropScale;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.goods.NewGoodsEditView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class NewGoodsEditFragment extends BaseFragment<NewGoodsEditPresenter> implements NewGoodsEditView {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * every bound view field below back to null, so those fields are usable only while the view
     * exists.
     */
    private Unbinder unbinder;
    @BindView(R.id.uploadIv_goods_head_image)
    CommonUploadImageView uploadIvGoodsHeadImage;
    @BindView(R.id.et_goods_title)
    EditText etGoodsTitle;
    @BindView(R.id.rl_goods_title)
    RelativeLayout rlGoodsTitle;
    @BindView(R.id.tv_goods_type_name)
    TextView tvGoodsTypeName;
    @BindView(R.id.rl_goods_type_choose)
    RelativeLayout rlGoodsTypeChoose;
    @BindView(R.id.et_goods_description)
    EditText etGoodsDescription;
    @BindView(R.id.rl_goods_description)
    RelativeLayout rlGoodsDescription;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodPrice;
    @BindView(R.id.et_goods_price)
    EditText etGoodsPrice;
    @BindView(R.id.rl_goods_price)
    RelativeLayout rlGoodsPrice;
    @BindView(R.id.tv_goods_cheap_price)
    TextView tvGoodsCheapPrice;
    @BindView(R.id.et_goods_cheap_price)
    EditText etGoodsCheapPrice;
    @BindView(R.id.rl_goods_cheap_price)
    RelativeLayout rlGoodsCheapPrice;
    @BindView(R.id.rv_goods_specification)
    RecyclerView rvGoodsSpecification;
    @BindView(R.id.rv_goods_attr)
    RecyclerView rvGoodsAttr;
    @BindView(R.id.ll_goods_add_new_specification)
    LinearLayout llGoodsAddNewSpecification;
    @BindView(R.id.tv_goods_edit_save)
    TextView tvSaveBtn;
    @BindView(R.id.tv_del_goods)
    TextView tvDel;
    @BindView(R.id.nsv_goods_edit_content)
    NestedScrollView nsvGoodsEditContent;
    @BindView(R.id.iv_line_desc)
    View viewDescLine;
    @BindView(R.id.rl_goods_img)
    RelativeLayout rlGoodsImg;
    @BindView(R.id.ll_part_goods_base_info)
    LinearLayout llPartGoodsBaseInfo;

    /**
     * Recreated on every onCreateView; their listeners pass row positions straight to the
     * presenter, and the data comes later through renderSpecList and rendAttrList.
     */
    private GoodsSpecificationListAdapter specificationAdapter;
    private GoodsAttrListAdapter attrAdapter;

    /**
     * New-item mode: edit_type 2 together with the given weight under "new_goods_weight", both
     * read back by presenter.init through getArguments.
     */
    public static NewGoodsEditFragment createEditNewFragment(int weight) {
        NewGoodsEditFragment fragment = new NewGoodsEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("edit_type", 2);
        bundle.putInt("new_goods_weight", weight);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Existing-item mode: edit_type 1 plus the entity stored as a Parcelable under "goods_info",
     * which is why the entity type must be Parcelable.
     */
    public static NewGoodsEditFragment createEditOldFragment(GoodsListEntity.ListEntity goodsListEntity) {
        NewGoodsEditFragment fragment = new NewGoodsEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("edit_type", 1);
        bundle.putParcelable("goods_info", goodsListEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The toolbar arrow calls presenter.handleBack, the same call the hardware back key makes in
     * onFragmentBackPressed, so both exits take one path.
     */
    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.new_goods_edit_fragment_title);
        appBar.setLeftNavigation(R.drawable.btn_back_orange,
                view -> presenter.handleBack());
    }

    /**
     * handleBack runs first, and the base class still decides the return value, so the presenter's
     * handling adds to the default back behaviour rather than replacing it.
     */
    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    /**
     * Every later method dereferences presenter, so injection and setView happen here, before
     * onCreateView and onActivityCreated; when no activity is attached, nothing is injected.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_new_goods_edit, container, false);
        unbinder = ButterKnife.bind(this, root);
        specificationAdapter = new GoodsSpecificationListAdapter(getContext());
        specificationAdapter.setListener(new GoodsSpecificationListAdapter.SpecListener() {
            @Override
            public void onDelete(int position) {
                presenter.clickDeleteSpec(position);
            }

            @Override
            public void onClickItem(int position) {
                presenter.updateSpec(position);
            }
        });
        attrAdapter = new GoodsAttrListAdapter(getContext());
        attrAdapter.setListener(new GoodsAttrListAdapter.AttrListener() {
            @Override
            public void onDelete(int position) {
                presenter.clickDeleteAttr(position);
            }

            @Override
            public void onClickItem(int position) {
                presenter.updateAttr(position);
            }
        });
        uploadIvGoodsHeadImage.setInitialBackground(R.color.common_background_color);
        // Each list gets its own animator instance with a 400 ms add duration, so inserted rows
        // slide in from the right.
        SlideInRightAnimator slideInRightAnimator = new SlideInRightAnimator();
        slideInRightAnimator.setAddDuration(400);
        rvGoodsSpecification.setItemAnimator(slideInRightAnimator);
        rvGoodsSpecification.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodsSpecification.setAdapter(specificationAdapter);

        SlideInRightAnimator attrSlideInRightAnimator = new SlideInRightAnimator();
        attrSlideInRightAnimator.setAddDuration(400);
        rvGoodsAttr.setItemAnimator(attrSlideInRightAnimator);
        rvGoodsAttr.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodsAttr.setAdapter(attrAdapter);


        return root;
    }


    /**
     * Runs after the views exist. The watchers are added before presenter.init, so text that init
     * writes back, for example through renderUpdateOldLayout or renderPriceLayoutInfo, also flows
     * back into the presenter setters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The label is the string resource followed by the currency symbol in parentheses: the
        // resource text, "(", the symbol, ")".
        tvGoodPrice.setText(getString(R.string.price) + "(" + MoneyUtil.getCurrencySymbol
                (getContext()) + ")");
        tvGoodsCheapPrice.setText(getString(R.string.goods_cheap_price) + "(" + MoneyUtil.getCurrencySymbol
                (getContext()) + ")");
        etGoodsTitle.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                presenter.setGoodsTitle(editable.toString());
            }
        });
        etGoodsDescription.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                presenter.setGoodsDescription(editable.toString());
            }
        });
        TextEditUtil.setPricePoint(etGoodsPrice);
        etGoodsPrice.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                presenter.setOriginPrice(editable.toString());
            }
        });
        TextEditUtil.setPricePoint(etGoodsCheapPrice);
        etGoodsCheapPrice.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                presenter.setCheapPrice(editable.toString());
            }
        });
        uploadIvGoodsHeadImage.setCropScale(new CropScale(1, 1));
        // The upload view is handed over only after its crop scale is set, so the presenter
        // receives it fully configured.
        presenter.setUploadImageHelper(uploadIvGoodsHeadImage);
        presenter.init(getArguments());
    }

    /**
     * Fills the existing item's name, description and type, then focuses the title with the caret
     * at its end. For a 5-character name, setSelection(5) is called; the isEmpty check skips
     * setSelection for an empty title.
     */
    @Override
    public void renderUpdateOldLayout(String goodPic, String goodsDes, String goodsName,
                                      String goodsType) {
        etGoodsTitle.setText(goodsName);
        etGoodsDescription.setText(goodsDes);
        tvGoodsTypeName.setText(goodsType);
        etGoodsTitle.requestFocus();
        if (!TextUtils.isEmpty(etGoodsTitle.getText())) {
            etGoodsTitle.setSelection(etGoodsTitle.getText().length());
        }
    }

    @OnClick(R.id.iv_add_spec)
    public void onClickAddNewSpec() {
        presenter.clickAddNewSpc();
    }


    /**
     * Reports an insert at data.size(); for a list of 3 models, position 3 is notified. The scroll
     * to the bottom waits 500 ms, longer than the 400 ms add animation set on this list.
     */
    @Override
    public void renderSpecListAddNewItem(List<GoodsSpecificationModel> data) {
        int pos = data.size();
        specificationAdapter.notifyItemInserted(pos);
        nsvGoodsEditContent.postDelayed(() -> nsvGoodsEditContent.fullScroll(View.FOCUS_DOWN), 500);
    }

    /**
     * Results are forwarded only when presenter is non-null, which depends on onAttach having
     * injected it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only pos is used. RecyclerView expects the adapter's data to already lack that row when
     * notifyItemRemoved is called.
     */
    @Override
    public void renderRemoveSpecListItem(List<GoodsSpecificationModel> goodsSpcModelList, int pos) {
        specificationAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void renderGoodsTypeName(String name) {
        tvGoodsTypeName.setText(name);
    }

    /**
     * Only the background changes; the save click listener stays attached in both states. The null
     * check covers calls that arrive after unbind has cleared tvSaveBtn.
     */
    @Override
    public void enableSaveBtn() {
        if (tvSaveBtn != null) {
            tvSaveBtn.setBackgroundResource(R.drawable.shape_orange_corner_solid);
        }
    }

    @Override
    public void unableSaveBtn() {
        if (tvSaveBtn != null) {
            tvSaveBtn.setBackgroundResource(R.drawable.shape_gray_corner_solid);
        }
    }

    @Override
    public void renderSpecList(List<GoodsSpecificationModel> goodsSpcModelList) {
        rvGoodsSpecification.setVisibility(View.VISIBLE);
        specificationAdapter.setData(goodsSpcModelList);
    }

    /**
     * GONE removes both price rows and the divider under the description from layout, so the rows
     * below move up.
     */
    @Override
    public void hidePricePartLayout() {
        rlGoodsCheapPrice.setVisibility(View.GONE);
        rlGoodsPrice.setVisibility(View.GONE);
        viewDescLine.setVisibility(View.GONE);
    }

    @Override
    public void showPricePartLayout() {
        rlGoodsCheapPrice.setVisibility(View.VISIBLE);
        rlGoodsPrice.setVisibility(View.VISIBLE);
        viewDescLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderPriceLayoutInfo(String originPrice, String cheapPrice) {
        etGoodsCheapPrice.setText(cheapPrice);
        etGoodsPrice.setText(originPrice);
    }

    /**
     * appBar is checked for null before the presenter's title replaces the one set in
     * onInitAppBar.
     */
    @Override
    public void renderTitle(String title) {
        if (appBar != null) {
            appBar.setTitle(title);
        }
    }

    /**
     * Same insert-and-scroll pattern as renderSpecListAddNewItem, with the insert reported at
     * attrModelList.size().
     */
    @Override
    public void renderAttrListAddNewItem(List<GoodsAttrModel> attrModelList) {
        int pos = attrModelList.size();
        attrAdapter.notifyItemInserted(pos);
        nsvGoodsEditContent.postDelayed(() -> nsvGoodsEditContent.fullScroll(View.FOCUS_DOWN), 500);
    }

    /**
     * Makes the attribute list visible and gives its data to the adapter; later changes arrive
     * only through renderAttrListAddNewItem, renderRemoveAttrListItem and renderUpdateAttr.
     */
    @Override
    public void rendAttrList(List<GoodsAttrModel> goodsAttrModelList) {
        rvGoodsAttr.setVisibility(View.VISIBLE);
        attrAdapter.setData(goodsAttrModelList);
    }

    @Override
    public void renderRemoveAttrListItem(List<GoodsAttrModel> goodsAttrModelList, int pos) {
        attrAdapter.notifyItemRemoved(pos);
    }

    /**
     * Rebinds one row in place after the presenter changes the model at pos.
     */
    @Override
    public void renderUpdateSpec(int pos) {
        specificationAdapter.notifyItemChanged(pos);
    }

    @Override
    public void renderUpdateAttr(int pos) {
        attrAdapter.notifyItemChanged(pos);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden delete button takes no space.
     */
    @Override
    public void setDelBtnVisible(boolean visible) {
        tvDel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * After unbind, every bound field is null, so presenter callbacks that touch views without a
     * null check must not arrive after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reached through the click listener that the binding class sets on iv_add_attr; the view
     * itself has no field here.
     */
    @OnClick(R.id.iv_add_attr)
    public void onClickAddNewAttr() {
        presenter.clickAddNewAttr();
    }

    @OnClick(R.id.rl_goods_type_choose)
    public void onClickTypeChoose() {
        presenter.clickChooseType();
    }

    /**
     * Called for every tap on save, whether enableSaveBtn or unableSaveBtn set the current look.
     */
    @OnClick(R.id.tv_goods_edit_save)
    public void onClickSave() {
        presenter.clickSave();
    }

    @OnClick(R.id.tv_del_goods)
    public void onClickDelGoods() {
        presenter.clickDelGoods();
    }
}
