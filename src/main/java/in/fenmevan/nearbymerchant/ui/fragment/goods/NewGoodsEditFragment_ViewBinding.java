/*
 * Connects NewGoodsEditFragment's fields to views in an inflated layout and sends clicks on five
 * views to the fragment's handler methods. The constructor looks up each view by id under the
 * source root, and the Utils helpers throw if an id is missing or has the wrong type. Each view is
 * assigned to the matching fragment field, and clickable views are kept here so their listeners
 * can be removed later. unbind reverses all of this and works only once, because a second call
 * finds target null and throws. ButterKnife.bind in the fragment's onCreateView creates this
 * object, and the fragment's onDestroyView calls unbind.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;

public class NewGoodsEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it first.
   */
  private NewGoodsEditFragment target;

  /**
   * Views that got click listeners, kept only so unbind can detach those listeners.
   */
  private View viewTypeChoose;

  private View viewAddSpec;

  private View viewSave;

  private View viewDelGoods;

  private View viewAddAttr;

  @UiThread
  public NewGoodsEditFragment_ViewBinding(final NewGoodsEditFragment target, View source) {
    this.target = target;

    View view;
    target.uploadIvGoodsHeadImage = Utils.findRequiredViewAsType(source, R.id.uploadIv_goods_head_image, "field 'uploadIvGoodsHeadImage'", CommonUploadImageView.class);
    target.rlGoodsImg = Utils.findRequiredViewAsType(source, R.id.rl_goods_img, "field 'rlGoodsImg'", RelativeLayout.class);
    target.etGoodsTitle = Utils.findRequiredViewAsType(source, R.id.et_goods_title, "field 'etGoodsTitle'", EditText.class);
    target.rlGoodsTitle = Utils.findRequiredViewAsType(source, R.id.rl_goods_title, "field 'rlGoodsTitle'", RelativeLayout.class);
    target.tvGoodsTypeName = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_name, "field 'tvGoodsTypeName'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView fetches it untyped,
    // castView checks the type, and the same View is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_goods_type_choose, "field 'rlGoodsTypeChoose' and method 'onClickTypeChoose'");
    target.rlGoodsTypeChoose = Utils.castView(view, R.id.rl_goods_type_choose, "field 'rlGoodsTypeChoose'", RelativeLayout.class);
    viewTypeChoose = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread message, so a rapid double tap runs onClickTypeChoose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTypeChoose();
      }
    });
    target.etGoodsDescription = Utils.findRequiredViewAsType(source, R.id.et_goods_description, "field 'etGoodsDescription'", EditText.class);
    target.rlGoodsDescription = Utils.findRequiredViewAsType(source, R.id.rl_goods_description, "field 'rlGoodsDescription'", RelativeLayout.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodPrice'", TextView.class);
    target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", EditText.class);
    target.rlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_price, "field 'rlGoodsPrice'", RelativeLayout.class);
    target.tvGoodsCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_cheap_price, "field 'tvGoodsCheapPrice'", TextView.class);
    target.etGoodsCheapPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_cheap_price, "field 'etGoodsCheapPrice'", EditText.class);
    target.rlGoodsCheapPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_cheap_price, "field 'rlGoodsCheapPrice'", RelativeLayout.class);
    target.llPartGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_goods_base_info, "field 'llPartGoodsBaseInfo'", LinearLayout.class);
    target.rvGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.rv_goods_specification, "field 'rvGoodsSpecification'", RecyclerView.class);
    target.rvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.rv_goods_attr, "field 'rvGoodsAttr'", RecyclerView.class);
    target.llGoodsAddNewSpecification = Utils.findRequiredViewAsType(source, R.id.ll_goods_add_new_specification, "field 'llGoodsAddNewSpecification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_edit_save, "field 'tvSaveBtn' and method 'onClickSave'");
    target.tvSaveBtn = Utils.castView(view, R.id.tv_goods_edit_save, "field 'tvSaveBtn'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    target.nsvGoodsEditContent = Utils.findRequiredViewAsType(source, R.id.nsv_goods_edit_content, "field 'nsvGoodsEditContent'", NestedScrollView.class);
    // viewDescLine is declared as a plain View, so no typed lookup is needed.
    target.viewDescLine = Utils.findRequiredView(source, R.id.iv_line_desc, "field 'viewDescLine'");
    view = Utils.findRequiredView(source, R.id.tv_del_goods, "field 'tvDel' and method 'onClickDelGoods'");
    target.tvDel = Utils.castView(view, R.id.tv_del_goods, "field 'tvDel'", TextView.class);
    viewDelGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelGoods();
      }
    });
    // iv_add_spec and iv_add_attr are click targets only; the fragment has no fields for them, so
    // these locals are their only references here.
    view = Utils.findRequiredView(source, R.id.iv_add_spec, "method 'onClickAddNewSpec'");
    viewAddSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNewSpec();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_attr, "method 'onClickAddNewAttr'");
    viewAddAttr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNewAttr();
      }
    });
  }

  /**
   * Clears target before anything else so a repeated call fails fast. It then nulls each fragment
   * field and detaches the five listeners, because each anonymous listener holds the fragment
   * through target.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewGoodsEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadIvGoodsHeadImage = null;
    target.rlGoodsImg = null;
    target.etGoodsTitle = null;
    target.rlGoodsTitle = null;
    target.tvGoodsTypeName = null;
    target.rlGoodsTypeChoose = null;
    target.etGoodsDescription = null;
    target.rlGoodsDescription = null;
    target.tvGoodPrice = null;
    target.etGoodsPrice = null;
    target.rlGoodsPrice = null;
    target.tvGoodsCheapPrice = null;
    target.etGoodsCheapPrice = null;
    target.rlGoodsCheapPrice = null;
    target.llPartGoodsBaseInfo = null;
    target.rvGoodsSpecification = null;
    target.rvGoodsAttr = null;
    target.llGoodsAddNewSpecification = null;
    target.tvSaveBtn = null;
    target.nsvGoodsEditContent = null;
    target.viewDescLine = null;
    target.tvDel = null;

    // Removing each listener drops the view's reference back to the fragment, and nulling the
    // field drops this binding's reference to the view.
    viewTypeChoose.setOnClickListener(null);
    viewTypeChoose = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDelGoods.setOnClickListener(null);
    viewDelGoods = null;
    viewAddSpec.setOnClickListener(null);
    viewAddSpec = null;
    viewAddAttr.setOnClickListener(null);
    viewAddAttr = null;
  }
}
