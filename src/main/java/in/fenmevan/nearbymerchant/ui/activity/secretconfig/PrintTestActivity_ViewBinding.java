/*
 * Wires the seven print-test buttons of a PrintTestActivity to its click handlers, and later
 * detaches them. The constructor looks up each button by id in the source view and keeps a
 * reference to it. It then installs a DebouncingOnClickListener whose doClick calls the matching
 * activity method. unbind clears the activity and, for each stored button, removes its listener
 * and drops the reference. The one-argument constructor uses the window's decor view as the
 * source, so the activity's content must be set before binding. A binding can be unbound once; a
 * second call throws.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrintTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private PrintTestActivity activity;

  /**
   * Each button view is kept only so unbind can remove its listener; all seven are set in the
   * constructor and nulled in unbind.
   */
  private View printTextButton;
  private View printTradeInfoButton;
  private View printBarCodeButton;
  private View printQrcodeButton;
  private View printImageButton;
  private View feedLineButton;
  private View cutPaperButton;

  @UiThread
  public PrintTestActivity_ViewBinding(PrintTestActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PrintTestActivity_ViewBinding(final PrintTestActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView fails, naming the given description, if the id is absent from source, so a
    // layout missing any of these buttons stops binding at that button.
    view = Utils.findRequiredView(source, R.id.btn_print_text, "method 'onClickPrintText'");
    printTextButton = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a rapid
    // double tap calls onClickPrintText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickPrintText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_trade_info, "method 'onClickTradeInfo'");
    printTradeInfoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickTradeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_barcode, "method 'onClickBarCode'");
    printBarCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickBarCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_qrcode, "method 'onClickQrcode'");
    printQrcodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickQrcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_image, "method 'clickPrintImage'");
    printImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickPrintImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feed_line, "method 'clickFeedLine'");
    feedLineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickFeedLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cut_paper, "method 'clickCutPaper'");
    cutPaperButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickCutPaper();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views, so a repeated unbind always reaches the check above.
    activity = null;

    // Removing the listener releases the anonymous class, which holds the activity captured in the
    // constructor.
    printTextButton.setOnClickListener(null);
    printTextButton = null;
    printTradeInfoButton.setOnClickListener(null);
    printTradeInfoButton = null;
    printBarCodeButton.setOnClickListener(null);
    printBarCodeButton = null;
    printQrcodeButton.setOnClickListener(null);
    printQrcodeButton = null;
    printImageButton.setOnClickListener(null);
    printImageButton = null;
    feedLineButton.setOnClickListener(null);
    feedLineButton = null;
    cutPaperButton.setOnClickListener(null);
    cutPaperButton = null;
  }
}
