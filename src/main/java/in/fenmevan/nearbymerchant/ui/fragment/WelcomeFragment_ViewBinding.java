/*
 * Binds the launch screen's views into WelcomeFragment's fields and routes taps on four of them to
 * its handler methods. The constructor finds each view in `source` and casts those that need a
 * typed field. It wires a debouncing click listener on each tappable view and keeps that view so
 * `unbind` can later remove the listener. `unbind` clears every field and listener and may be
 * called only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until `unbind`, which treats null as already cleared.
   */
  private WelcomeFragment target;

  /**
   * The four tappable views are held here only to detach their listeners in `unbind`.
   */
  private View viewLoginGuideLogin;

  private View viewLoginGuideRegister;

  private View viewStartImage;

  private View viewJump;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming both the field and the method. A wrong type
    // fails in the following cast.
    view = Utils.findRequiredView(source, R.id.tv_login_guide_login, "field 'tvLoginGuideLogin' and method 'onLoginClick'");
    target.tvLoginGuideLogin = Utils.castView(view, R.id.tv_login_guide_login, "field 'tvLoginGuideLogin'", TextView.class);
    viewLoginGuideLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // A view found with `findRequiredViewAsType` has no listener, so nothing is kept for it here.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_guide_register, "field 'tvLoginGuideRegister' and method 'onLoginGuideRegister'");
    target.tvLoginGuideRegister = Utils.castView(view, R.id.tv_login_guide_register, "field 'tvLoginGuideRegister'", TextView.class);
    viewLoginGuideRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginGuideRegister();
      }
    });
    target.rlRegisterGuide = Utils.findRequiredViewAsType(source, R.id.rl_register_guide, "field 'rlRegisterGuide'", RelativeLayout.class);
    target.rlStartPageLayout = Utils.findRequiredViewAsType(source, R.id.rl_start_page_layout, "field 'rlStartPageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sdv_start_image, "field 'sdvStartImage' and method 'onImageClick'");
    target.sdvStartImage = Utils.castView(view, R.id.sdv_start_image, "field 'sdvStartImage'", SimpleDraweeView.class);
    viewStartImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.tvRegisterHint = Utils.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'tvRegisterHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'btnSkip' and method 'jumpNext'");
    target.btnSkip = Utils.castView(view, R.id.btn_jump, "field 'btnSkip'", TextView.class);
    viewJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // A repeated call throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginGuideLogin = null;
    target.llLogin = null;
    target.tvLoginGuideRegister = null;
    target.rlRegisterGuide = null;
    target.rlStartPageLayout = null;
    target.sdvStartImage = null;
    target.tvRegisterHint = null;
    target.btnSkip = null;

    // The listeners capture the fragment, so they are removed even though the fields are already
    // null.
    viewLoginGuideLogin.setOnClickListener(null);
    viewLoginGuideLogin = null;
    viewLoginGuideRegister.setOnClickListener(null);
    viewLoginGuideRegister = null;
    viewStartImage.setOnClickListener(null);
    viewStartImage = null;
    viewJump.setOnClickListener(null);
    viewJump = null;
  }
}
