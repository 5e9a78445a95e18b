/*
 * Drives the setup screen for a network receipt printer by showing exactly one of seven panels at
 * a time: not added, searching, search results, manual IP entry, connecting, connect failed, or
 * the bound-printer summary. The presenter decides which panel to show through the
 * PrinterSettingView callbacks, and every click here is passed back to the presenter. onAttach
 * injects dependencies and registers this fragment as the presenter's view before any layout
 * exists. onCreateView then binds the fields, and onViewCreated picks the first panel. Saved
 * printer details are read from SpManager keys that end with the current user id, such as
 * "printer_ip" + userId.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterSelectAdapter;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSettingView;
import in.fenmevan.nearbymerchant.widget.IPEditText;

import java.util.Vector;

/**
 * The generic argument fixes the inherited presenter type, so every presenter call in this class
 * goes to a PrinterEthernetSettPresenter.
 */
public class PrinterEthernetSetFragment extends BaseFragment<PrinterEthernetSettPresenter> implements PrinterSettingView {

    @BindView(R.id.layout_printer_not_add)
    LinearLayout layoutPrinterNotAdd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_printer_searching)
    LinearLayout layoutPrinterSearching;
    @BindView(R.id.recycler_view_printer)
    RecyclerView printerRecyclerView;
    @BindView(R.id.tv_search_again)
    TextView tvSearchAgain;
    @BindView(R.id.layout_printer_search_list)
    View layoutPrinterSearchList;
    @BindView(R.id.tv_input_ip)
    TextView tvInputIp;
    @BindView(R.id.ip_edit_text)
    IPEditText ipEditText;
    @BindView(R.id.tv_set_ip_search)
    TextView tvSetIpSearch;
    @BindView(R.id.tv_view_printer_ip)
    TextView tvViewPrinterIp;
    @BindView(R.id.layout_printer_set_ip)
    View layoutPrinterSetIp;
    @BindView(R.id.tv_connecting_ip)
    TextView tvConnectingIp;
    @BindView(R.id.layout_printer_connecting)
    View layoutPrinterConnecting;
    @BindView(R.id.tv_connect_ip)
    TextView tvConnectIp;
    @BindView(R.id.tv_search_by_hand)
    TextView tvSearchByHand;
    @BindView(R.id.layout_printer_connect_failed)
    View layoutPrinterConnectFailed;

    @BindView(R.id.button_bind_select)
    TextView buttonBindSelect;
    @BindView(R.id.button_bind)
    TextView buttonBind;

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.line_search_list)
    View lineSearchList;

    @BindView(R.id.tv_printer_name)
    TextView tvPrinterName;
    @BindView(R.id.tv_printer_address)
    TextView tvPrinterAddress;
    @BindView(R.id.btn_print_test)
    TextView btnPrintTest;
    @BindView(R.id.btn_set_again)
    TextView btnSetAgain;
    @BindView(R.id.layout_bind_printer_view)
    LinearLayout layoutBindPrinterView;
    @BindView(R.id.switch_printer_push)
    Switch switchPrinterPush;
    @BindView(R.id.tv_printer_uuid)
    TextView tvPrinterUuid;
    @BindView(R.id.tv_push_status)
    TextView tvPushStatus;
    @BindView(R.id.ll_push_switch)
    LinearLayout llPushSwitch;
    /**
     * Holds the binding created in onCreateView so that onDestroyView can release the bound view
     * fields.
     */
    private Unbinder unbinder;

    /**
     * Stays null until the first search result arrives. After that, the same adapter is reused and
     * only its data is replaced. clickBindPrinter treats null as "nothing to select yet".
     */
    private PrinterSelectAdapter printerAdapter;

    /**
     * Created anew in each onCreateView and read only through keys suffixed with the current user
     * id.
     */
    private SpManager spManager;
    public static PrinterEthernetSetFragment createFragment() {
        return new PrinterEthernetSetFragment();
    }


    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);

        // Back navigation closes the whole host activity rather than popping this fragment.
        bar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            getActivity().finish();
        });
        // Every touch on the app bar goes to the presenter, and returning true consumes it, so the
        // bar itself never handles touches.
        bar.setOnTouchListener((view, motionEvent) -> {
            presenter.clickAppBar(motionEvent);
            return true;
        });
        bar.setShowRight(false);
        bar.setTitle(R.string.printer_setting_fragment_title);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The presenter is notified first. The return value still comes from the base class, so
        // the presenter cannot change whether the back press is consumed.
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    public PrinterEthernetSetFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The component injects this fragment's dependencies first, and setView then hands this
        // fragment to the presenter as its PrinterSettingView.
        if (activity != null) {
            getComponent(PrinterComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_printer_setting, container, false);
        // The error view is looked up by hand into the inherited field because it is not among the
        // annotated bindings.
        errorView = view.findViewById(R.id.common_v_error);
        spManager = new SpManager(getActivity());
        spManager.setCommitMode(false);
        // Binding must follow inflation, since it looks up every annotated id inside the inflated
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch is set from the stored setting before the listener is attached, so this first
        // setChecked does not reach presenter.onPushCheckedChanged.
        switchPrinterPush.setChecked(SettingConfigUtils.isPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
        switchPrinterPush.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            tvPushStatus.setText(isChecked ? R.string.push_open : R.string.push_close);
            presenter.onPushCheckedChanged(isChecked);
        });

        // When the stored plan equals 2, the bound summary is shown at once. Any other value asks
        // the presenter for the printer id, and the presenter later chooses a panel through the
        // view callbacks.
        boolean printerPlanBind = SettingConfigUtils.getPrinterPlan(getContext()) == 2;
        if(printerPlanBind){
            showBindSuccessView();
        }else{
            presenter.getPrinterId();
        }
    }

    @OnClick(R.id.ll_push_switch) void clickPushSwitch(){
        // Tapping the whole row flips the switch. The listener from onViewCreated then updates the
        // status label and notifies the presenter.
        switchPrinterPush.setChecked(!switchPrinterPush.isChecked());
    }

    @OnClick(R.id.tv_set_ip_search) void clickConnectingPrinter() {
        // The text is passed through unchecked, so any validation of the address is left to the
        // presenter.
        String ip = ipEditText.getIpText();
        presenter.connectingPrinter(ip);
    }

    @OnClick(R.id.tv_view_printer_ip) void clickViewPrinterIp() {
        // The presenter builds the Intent, and this fragment only starts it.
        startActivity(presenter.viewPrinterIp());
    }

    @OnClick(R.id.tv_search) void clickSetPrinterI() {
        // This button, tv_search_again and tv_search_by_hand all lead to the same
        // presenter.searchByHand call.
        presenter.searchByHand();
    }

    @OnClick(R.id.tv_search_by_hand) void clickSearchByHandAgain() {
        presenter.searchByHand();
    }

    @OnClick(R.id.button_bind_select) void clickBindPrinter() {
        // A null adapter means no search results have been shown yet, so a toast asks the user to
        // pick a printer instead of calling the presenter.
        if (printerAdapter == null) {
            showToast(getString(R.string.please_select_printer));
        } else {
            presenter.startBindPrinterId(getActivity(), printerAdapter.getCurrSelectPrinterModel());
        }
    }

    @OnClick(R.id.button_bind) void clickBindPrinterId() {
        // Unlike clickBindPrinter, this passes no selected model; it is used from the connecting
        // panel after a manual IP connect.
        presenter.startBindPrinterId(getActivity());
    }

    @OnClick(R.id.tv_search_again) void clickSearchAgain() {
        presenter.searchByHand();
    }

    @OnClick(R.id.btn_print_test) void clickPrintTest() {
        String userId = UserCache.getInstance(getActivity()).getUserId();
        // The stored address is used, with defaults when nothing is saved. For user id "42", the
        // keys are "printer_ip42" and "printer_port42", which fall back to "" and "9100".
        String ip = spManager.getString("printer_ip" + userId, "");
        String port = spManager.getString("printer_port" + userId, "9100");
        presenter.clickPrinterTestButton(ip, port);
    }

    @OnClick(R.id.btn_set_again) void clickSetPrintAgain() {
        presenter.getPrinterId();
    }

    @OnClick(R.id.btn_con_again) void clickReconnection() {
        presenter.clickReconnection();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The unbinder is set in onCreateView, so this relies on
        // that having run.
        unbinder.unbind();
    }

    @Override
    public void showLoadingListener(String description) {
        super.showLoading(description);
        // Pressing back while the loading dialog is up stops the search. There is no action check,
        // so both the down and up events of one press reach stopSearch. Returning false leaves the
        // key for the dialog's own handling.
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                presenter.stopSearch();
            }
            return false;
        });
    }

    @Override
    public void hasFoundPrinter(Vector<PrinterSearchModel> printerList) {
        // These two views are shown on every result and hidden again only by hasNotFoundPrinter.
        printerRecyclerView.setVisibility(View.VISIBLE);
        lineSearchList.setVisibility(View.VISIBLE);
        if (printerAdapter == null) {

            printerAdapter = new PrinterSelectAdapter(getActivity());
            // Each row's test button prints to that row's own IP and port rather than the saved
            // ones, and rows without a model are ignored.
            printerAdapter.setPrintTestListener(model -> {
                if (model != null) {
                    presenter.clickPrinterTestButton(model.getIp(), model.getPort());
                }
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            printerRecyclerView.setLayoutManager(linearLayoutManager);
            printerRecyclerView.setHasFixedSize(true);
            printerRecyclerView.setAdapter(printerAdapter);

        }
        // Each call replaces the adapter's whole data with the given list.
        printerAdapter.setData(printerList);
    }

    @Override
    public void connectPrinterSuccess(String ip) {
        // Success reuses the connecting panel with new text and reveals the bind button, which
        // connectingPrinter hides again.
        showConnectingLayout();
        tvConnectingIp.setText(String.format(getString(R.string.connect_printer_success), ip));
        buttonBind.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBindSuccessView() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.VISIBLE);

        // The summary is filled from saved preferences. A missing value shows as empty text.
        String userId = UserCache.getInstance(getActivity()).getUserId();
        String ip = spManager.getString("printer_ip" + userId, "");
        String printerName = spManager.getString("printer_device_name" + userId, "");
        String printUuid = spManager.getString("printer_device_id" + userId, "");
        tvPrinterName.setText(printerName);
        tvPrinterAddress.setText(ip);
        tvPrinterUuid.setText(printUuid);
        // The switch is resynced with the stored setting, and the presenter is then told the
        // current state explicitly, even if the switch did not change.
        switchPrinterPush.setChecked(SettingConfigUtils.isPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
        presenter.onPushCheckedChanged(switchPrinterPush.isChecked());
    }

    @Override
    public void showRightView() {
        // The right button opens the printer chooser and closes this screen, so returning does not
        // land back here.
        appBar.setRightNavigation(R.drawable.ic_change_profile, view -> {
            startActivity(PrinterChooseActivity.getCallingIntent(getActivity()));
            getActivity().finish();
        });
        appBar.setShowRight(true);
    }


    @Override
    public void hasNotAddPrinter() {
        layoutPrinterNotAdd.setVisibility(View.VISIBLE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void searchingPrinter() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.VISIBLE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
        // The searching panel is made visible before the presenter starts the search, so countdown
        // updates via setTextView land on a visible view.
        presenter.startSearch();
    }

    @Override
    public void searchByHand() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.VISIBLE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
        String userId = UserCache.getInstance(getActivity()).getUserId();
        // A previously saved IP prefills the input. When none is saved, the field is left as it
        // is.
        String ip = spManager.getString("printer_ip" + userId, "");
        if (!TextUtils.isEmpty(ip)) {
            ipEditText.setIpText(ip);
        }
    }

    @Override
    public void connectingPrinter(String ip) {
        // The keyboard is hidden first because this follows typing an IP on the manual-entry
        // panel.
        hideSoftKeyBoard();
        showConnectingLayout();
        // Hidden while connecting; connectPrinterSuccess shows it again once a connection is made.
        buttonBind.setVisibility(View.GONE);
        tvConnectingIp.setText(String.format(getString(R.string.connecting_printer), ip));
    }

    private void showConnectingLayout(){
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.VISIBLE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void connectPrinterFailed(String ip) {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.VISIBLE);
        layoutBindPrinterView.setVisibility(View.GONE);
        // The failed address is formatted into the message, so the user sees which IP did not
        // answer.
        tvConnectIp.setText(String.format(getString(R.string.connect_printer_failed), ip));
    }

    @Override
    public void printerSearchList() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.VISIBLE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void setTextView(String time) {
        // The presenter supplies the already formatted remaining time, which is inserted into the
        // searching message.
        tvCountDown.setText(String.format(getString(R.string.searching_printer), time));
    }

    @Override
    public void hasNotFoundPrinter() {
        // Hides only the list and its divider. The search-list panel's own visibility is left to
        // printerSearchList.
        printerRecyclerView.setVisibility(View.GONE);
        lineSearchList.setVisibility(View.GONE);
    }

    @Override
    public void clickErrorView() {
        // Retrying from the error view restarts the flow from presenter.getPrinterId, as the
        // initial load does for plans other than 2.
        presenter.getPrinterId();
    }
}
