/*
 * Connects PrinterEthernetSetFragment's annotated fields to views in its inflated layout and
 * routes clicks on eleven views to the fragment's click methods. The constructor looks up each id
 * in the source view, casts it to the field's declared type and assigns it to the fragment. For
 * clickable views, it also keeps the view and sets a DebouncingOnClickListener that calls the
 * matching method. unbind reverses all of this and may run only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.IPEditText;

/**
 * Each private View field keeps one view that has a click listener, so that unbind can detach that
 * listener after the fragment's fields are cleared.
 */
public class PrinterEthernetSetFragment_ViewBinding implements Unbinder {
  private PrinterEthernetSetFragment target;

  private View viewSearch;

  private View viewSearchAgain;

  private View viewSetIpSearch;

  private View viewViewPrinterIp;

  private View viewSearchByHand;

  private View viewBindSelect;

  private View viewBind;

  private View viewPrintTest;

  private View viewSetAgain;

  private View viewPushSwitch;

  private View viewConAgain;

  @UiThread
  public PrinterEthernetSetFragment_ViewBinding(final PrinterEthernetSetFragment target, View source) {
    this.target = target;

    View view;
    target.layoutPrinterNotAdd = Utils.findRequiredViewAsType(source, R.id.layout_printer_not_add, "field 'layoutPrinterNotAdd'", LinearLayout.class);
    // Views with both a field and a click method are looked up once, cast into the field, kept for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'clickSetPrinterI'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPrinterI();
      }
    });
    target.layoutPrinterSearching = Utils.findRequiredViewAsType(source, R.id.layout_printer_searching, "field 'layoutPrinterSearching'", LinearLayout.class);
    target.printerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_printer, "field 'printerRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_again, "field 'tvSearchAgain' and method 'clickSearchAgain'");
    target.tvSearchAgain = Utils.castView(view, R.id.tv_search_again, "field 'tvSearchAgain'", TextView.class);
    viewSearchAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchAgain();
      }
    });
    // Fields declared as plain View are assigned without a cast, so any view type in the layout
    // fits.
    target.layoutPrinterSearchList = Utils.findRequiredView(source, R.id.layout_printer_search_list, "field 'layoutPrinterSearchList'");
    target.tvInputIp = Utils.findRequiredViewAsType(source, R.id.tv_input_ip, "field 'tvInputIp'", TextView.class);
    target.ipEditText = Utils.findRequiredViewAsType(source, R.id.ip_edit_text, "field 'ipEditText'", IPEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_set_ip_search, "field 'tvSetIpSearch' and method 'clickConnectingPrinter'");
    target.tvSetIpSearch = Utils.castView(view, R.id.tv_set_ip_search, "field 'tvSetIpSearch'", TextView.class);
    viewSetIpSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConnectingPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_printer_ip, "field 'tvViewPrinterIp' and method 'clickViewPrinterIp'");
    target.tvViewPrinterIp = Utils.castView(view, R.id.tv_view_printer_ip, "field 'tvViewPrinterIp'", TextView.class);
    viewViewPrinterIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViewPrinterIp();
      }
    });
    target.layoutPrinterSetIp = Utils.findRequiredView(source, R.id.layout_printer_set_ip, "field 'layoutPrinterSetIp'");
    target.tvConnectingIp = Utils.findRequiredViewAsType(source, R.id.tv_connecting_ip, "field 'tvConnectingIp'", TextView.class);
    target.layoutPrinterConnecting = Utils.findRequiredView(source, R.id.layout_printer_connecting, "field 'layoutPrinterConnecting'");
    target.tvConnectIp = Utils.findRequiredViewAsType(source, R.id.tv_connect_ip, "field 'tvConnectIp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_by_hand, "field 'tvSearchByHand' and method 'clickSearchByHandAgain'");
    target.tvSearchByHand = Utils.castView(view, R.id.tv_search_by_hand, "field 'tvSearchByHand'", TextView.class);
    viewSearchByHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchByHandAgain();
      }
    });
    target.layoutPrinterConnectFailed = Utils.findRequiredView(source, R.id.layout_printer_connect_failed, "field 'layoutPrinterConnectFailed'");
    view = Utils.findRequiredView(source, R.id.button_bind_select, "field 'buttonBindSelect' and method 'clickBindPrinter'");
    target.buttonBindSelect = Utils.castView(view, R.id.button_bind_select, "field 'buttonBindSelect'", TextView.class);
    viewBindSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bind, "field 'buttonBind' and method 'clickBindPrinterId'");
    target.buttonBind = Utils.castView(view, R.id.button_bind, "field 'buttonBind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindPrinterId();
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.lineSearchList = Utils.findRequiredView(source, R.id.line_search_list, "field 'lineSearchList'");
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    target.tvPrinterAddress = Utils.findRequiredViewAsType(source, R.id.tv_printer_address, "field 'tvPrinterAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print_test, "field 'btnPrintTest' and method 'clickPrintTest'");
    target.btnPrintTest = Utils.castView(view, R.id.btn_print_test, "field 'btnPrintTest'", TextView.class);
    viewPrintTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrintTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_again, "field 'btnSetAgain' and method 'clickSetPrintAgain'");
    target.btnSetAgain = Utils.castView(view, R.id.btn_set_again, "field 'btnSetAgain'", TextView.class);
    viewSetAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPrintAgain();
      }
    });
    target.layoutBindPrinterView = Utils.findRequiredViewAsType(source, R.id.layout_bind_printer_view, "field 'layoutBindPrinterView'", LinearLayout.class);
    target.switchPrinterPush = Utils.findRequiredViewAsType(source, R.id.switch_printer_push, "field 'switchPrinterPush'", Switch.class);
    target.tvPrinterUuid = Utils.findRequiredViewAsType(source, R.id.tv_printer_uuid, "field 'tvPrinterUuid'", TextView.class);
    target.tvPushStatus = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'tvPushStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_push_switch, "field 'llPushSwitch' and method 'clickPushSwitch'");
    target.llPushSwitch = Utils.castView(view, R.id.ll_push_switch, "field 'llPushSwitch'", LinearLayout.class);
    viewPushSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushSwitch();
      }
    });
    // btn_con_again has no field in the fragment, only a click method, so the view is kept solely
    // to detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_con_again, "method 'clickReconnection'");
    viewConAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before any other work, so a second unbind finds null and throws instead
    // of clearing twice.
    PrinterEthernetSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding views after its view is destroyed. Any
    // later use of these fields will hit null.
    target.layoutPrinterNotAdd = null;
    target.tvSearch = null;
    target.layoutPrinterSearching = null;
    target.printerRecyclerView = null;
    target.tvSearchAgain = null;
    target.layoutPrinterSearchList = null;
    target.tvInputIp = null;
    target.ipEditText = null;
    target.tvSetIpSearch = null;
    target.tvViewPrinterIp = null;
    target.layoutPrinterSetIp = null;
    target.tvConnectingIp = null;
    target.layoutPrinterConnecting = null;
    target.tvConnectIp = null;
    target.tvSearchByHand = null;
    target.layoutPrinterConnectFailed = null;
    target.buttonBindSelect = null;
    target.buttonBind = null;
    target.tvCountDown = null;
    target.lineSearchList = null;
    target.tvPrinterName = null;
    target.tvPrinterAddress = null;
    target.btnPrintTest = null;
    target.btnSetAgain = null;
    target.layoutBindPrinterView = null;
    target.switchPrinterPush = null;
    target.tvPrinterUuid = null;
    target.tvPushStatus = null;
    target.llPushSwitch = null;

    // Detaching each listener drops the anonymous listeners, which hold the fragment as target,
    // from views that may outlive this binding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchAgain.setOnClickListener(null);
    viewSearchAgain = null;
    viewSetIpSearch.setOnClickListener(null);
    viewSetIpSearch = null;
    viewViewPrinterIp.setOnClickListener(null);
    viewViewPrinterIp = null;
    viewSearchByHand.setOnClickListener(null);
    viewSearchByHand = null;
    viewBindSelect.setOnClickListener(null);
    viewBindSelect = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewPrintTest.setOnClickListener(null);
    viewPrintTest = null;
    viewSetAgain.setOnClickListener(null);
    viewSetAgain = null;
    viewPushSwitch.setOnClickListener(null);
    viewPushSwitch = null;
    viewConAgain.setOnClickListener(null);
    viewConAgain = null;
  }
}
