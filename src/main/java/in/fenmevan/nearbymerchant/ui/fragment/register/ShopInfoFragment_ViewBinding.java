/*
 * Connects the views of a ShopInfoFragment layout to the fragment's fields and sends their clicks
 * and text edits to the fragment's handler methods, and undoes all of it on unbind. The
 * constructor looks up each view by id in the source view, casts it to the field's type and stores
 * it on the target. For the five views that have a handler, it also keeps the view in a private
 * field so the listener can be removed later. Clicks pass through a debouncing listener before
 * they reach the fragment, and the two edit boxes forward each onTextChanged call to the fragment.
 * unbind may be called only once after construction: it clears every fragment field, removes the
 * listeners and drops the target.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and callbacks. It is set to null by unbind, which is how a
   * second unbind call is detected.
   */
  private ShopInfoFragment target;

  /**
   * The views held in these fields are kept only so unbind can detach the listeners attached here.
   * The matching fields on the target are cleared separately.
   */
  private View nextStepView;

  private View shopNameView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher shopNameTextWatcher;

  private View setFoodTypeView;

  private View addressChooseView;

  private View detailAddressView;

  private TextWatcher detailAddressTextWatcher;

  private View shopImgUploadView;

  /**
   * Must run on the UI thread. If any listed id is missing from source, or a view has the wrong
   * type, findRequiredView or castView throws and binding stops at that view.
   */
  @UiThread
  public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or
    // cannot be cast.
    view = Utils.findRequiredView(source, R.id.tv_shopinfo_next_step, "field 'tvShopinfoNextStep' and method 'onNextStepClick'");
    target.tvShopinfoNextStep = Utils.castView(view, R.id.tv_shopinfo_next_step, "field 'tvShopinfoNextStep'", TextView.class);
    nextStepView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // being handled, so a quick double tap calls onNextStepClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepClick();
      }
    });
    target.tvShopNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_label, "field 'tvShopNameLabel'", TextView.class);
    target.ivShopNameErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_name_error_icon, "field 'ivShopNameErrorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'onTextChangeShopName'");
    target.etShopName = Utils.castView(view, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    shopNameView = view;
    // Only onTextChanged forwards anything, and it passes the whole current text s, not only the
    // changed range. beforeTextChanged and afterTextChanged are left empty.
    shopNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeShopName(s);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(shopNameTextWatcher);
    target.tvShopTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_label, "field 'tvShopTypeLabel'", TextView.class);
    target.ivShopTypeErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_type_error_icon, "field 'ivShopTypeErrorIcon'", ImageView.class);
    target.tvShopTypeName = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_name, "field 'tvShopTypeName'", TextView.class);
    // Same pattern as the next-step button: look up, cast, remember the view for unbind, then
    // attach a debounced click that calls onSetFoodTypeClick.
    view = Utils.findRequiredView(source, R.id.rl_set_food_type, "field 'rlSetFoodType' and method 'onSetFoodTypeClick'");
    target.rlSetFoodType = Utils.castView(view, R.id.rl_set_food_type, "field 'rlSetFoodType'", RelativeLayout.class);
    setFoodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetFoodTypeClick();
      }
    });
    target.tvShopAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_address_label, "field 'tvShopAddressLabel'", TextView.class);
    target.ivShopAddressErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_address_error_icon, "field 'ivShopAddressErrorIcon'", ImageView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_choose, "field 'rlAddressChoose' and method 'onAddressChoose'");
    target.rlAddressChoose = Utils.castView(view, R.id.rl_address_choose, "field 'rlAddressChoose'", RelativeLayout.class);
    addressChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressChoose();
      }
    });
    target.tvShopDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail_address, "field 'tvShopDetailAddress'", TextView.class);
    target.ivShopDetaiAddressErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_detai_address_error_icon, "field 'ivShopDetaiAddressErrorIcon'", ImageView.class);
    // The detail-address box gets its own watcher, kept in detailAddressTextWatcher so unbind can
    // remove it. Like the shop-name watcher, it forwards the full text on every change.
    view = Utils.findRequiredView(source, R.id.et_shop_detail_address, "field 'etShopDetailAddress' and method 'onTextChangeDetailAddress'");
    target.etShopDetailAddress = Utils.castView(view, R.id.et_shop_detail_address, "field 'etShopDetailAddress'", EditText.class);
    detailAddressView = view;
    detailAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeDetailAddress(s);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(detailAddressTextWatcher);
    // From here on, views without a handler are only stored on the target. unbind nulls them, and
    // they need no listener cleanup.
    target.rlShopDetailAddressClick = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail_address_click, "field 'rlShopDetailAddressClick'", RelativeLayout.class);
    target.llPartFood = Utils.findRequiredViewAsType(source, R.id.ll_part_food, "field 'llPartFood'", LinearLayout.class);
    target.tvDetailAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'", TextView.class);
    target.tvShopImgUpload = Utils.findRequiredViewAsType(source, R.id.tv_shop_img_upload, "field 'tvShopImgUpload'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvShopImgLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_img_label, "field 'tvShopImgLabel'", TextView.class);
    target.ivShopImgErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_img_error_icon, "field 'ivShopImgErrorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_img_upload, "field 'rlShopImgUpload' and method 'onClickUploadShopImg'");
    target.rlShopImgUpload = Utils.castView(view, R.id.rl_shop_img_upload, "field 'rlShopImgUpload'", RelativeLayout.class);
    shopImgUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUploadShopImg();
      }
    });
    target.tvShopContactsLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_contacts_label, "field 'tvShopContactsLabel'", TextView.class);
    // This field is bound as an ImageView, and castView fails if the layout view with this id is
    // not one.
    target.tvShopNameErrorIcon = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_error_icon, "field 'tvShopNameErrorIcon'", ImageView.class);
    target.etShopinfoContacts = Utils.findRequiredViewAsType(source, R.id.et_shopinfo_contacts, "field 'etShopinfoContacts'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoFragment target = this.target;
    // A second unbind, or an unbind after the target was cleared, throws IllegalStateException
    // instead of failing with a null dereference later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the fragment even
    // while its fields are being reset.
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after the layout is
    // destroyed. Any fragment code that runs later must expect these fields to be null.
    target.tvShopinfoNextStep = null;
    target.tvShopNameLabel = null;
    target.ivShopNameErrorIcon = null;
    target.etShopName = null;
    target.tvShopTypeLabel = null;
    target.ivShopTypeErrorIcon = null;
    target.tvShopTypeName = null;
    target.rlSetFoodType = null;
    target.tvShopAddressLabel = null;
    target.ivShopAddressErrorIcon = null;
    target.tvShopAddress = null;
    target.rlAddressChoose = null;
    target.tvShopDetailAddress = null;
    target.ivShopDetaiAddressErrorIcon = null;
    target.etShopDetailAddress = null;
    target.rlShopDetailAddressClick = null;
    target.llPartFood = null;
    target.tvDetailAddressHint = null;
    target.tvShopImgUpload = null;
    target.linearLayout = null;
    target.tvShopImgLabel = null;
    target.ivShopImgErrorIcon = null;
    target.rlShopImgUpload = null;
    target.tvShopContactsLabel = null;
    target.tvShopNameErrorIcon = null;
    target.etShopinfoContacts = null;

    // Detaching the listeners matters because each anonymous listener captured the final target
    // parameter. Without this, the views would keep the fragment reachable.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    ((TextView) shopNameView).removeTextChangedListener(shopNameTextWatcher);
    // The watcher is removed from its view before the reference is dropped, so the edit box stops
    // calling onTextChangeShopName.
    shopNameTextWatcher = null;
    shopNameView = null;
    setFoodTypeView.setOnClickListener(null);
    setFoodTypeView = null;
    addressChooseView.setOnClickListener(null);
    addressChooseView = null;
    ((TextView) detailAddressView).removeTextChangedListener(detailAddressTextWatcher);
    detailAddressTextWatcher = null;
    detailAddressView = null;
    // This is the last of the five listener-bearing views. After this, the binding holds no
    // references.
    shopImgUploadView.setOnClickListener(null);
    shopImgUploadView = null;
  }
}
