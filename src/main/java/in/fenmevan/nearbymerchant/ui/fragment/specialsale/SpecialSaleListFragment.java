/*
 * List screen for special sales, built on BaseListFragment with SpecialSaleListPresenter. onAttach
 * injects and connects the presenter, and onActivityCreated attaches the adapter and starts the
 * first load. The presenter then calls back through SpecialSaleListView to fill the list, the
 * header summary and the create-button color. Header buttons and item clicks go to the presenter.
 * StateChangeListenerManager reports created, deleted and modified sales so the list can update,
 * and the registration made in onActivityCreated is undone in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.SpecialSaleListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleListView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

import java.util.List;

import javax.inject.Inject;

public class SpecialSaleListFragment extends BaseListFragment<SpecialSaleListPresenter>
        implements StateChangeListenerManager.StateChangeListener, SpecialSaleListAdapter.OnItemClickListener, SpecialSaleListView {

  @BindView(R.id.list_v_header)
  NotifyListHeaderView headerView;
  @BindView(R.id.tv_right) TextView tvExchange;
  @BindView(R.id.iv_question) ImageView ivQuestion;
  @BindView(R.id.list_tv_create) TextView tvCreate;
  @BindView(R.id.specialsale_v_progress) View vProgress;
  @BindView(R.id.specialsale_v_content) View vContent;

  /**
   * A shared registry of state listeners; this fragment stays registered while its view exists.
   */
  @Inject StateChangeListenerManager stateChangeListenerManager;

  /**
   * Created in onActivityCreated, so view callbacks that use it depend on that step having run.
   */
  private SpecialSaleListAdapter adapter;

  public static SpecialSaleListFragment newInstance() {
    return new SpecialSaleListFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_specialsale_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    ivQuestion.setVisibility(View.VISIBLE);
    tvExchange.setVisibility(View.VISIBLE);
    tvExchange.setText(getString(R.string.notify_special_sale_list_exchange));
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    adapter = new SpecialSaleListAdapter(getContext());
    adapter.setListener(this);
    rvBaseListFragment.setAdapter(adapter);
    // Request type 0 is the first load; a deletion reloads with 2 and a modification with 3.
    loadList(0);
    stateChangeListenerManager.registerChangeListener(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection and presenter wiring happen after super.onAttach and only when an activity is
    // present; the cast throws if that activity does not implement Interaction.
    if (getActivity() != null) {
      ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
      presenter.setView(this);
      presenter.setListener((Interaction) getActivity());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    stateChangeListenerManager.unregisterChangeListener(this);
  }

  @OnClick(R.id.iv_back)
  void clickBack() {
    presenter.handleBack();
  }

  @OnClick(R.id.list_tv_create)
  void clickCreate() {
    presenter.createNotify();
  }

  @OnClick(R.id.tv_right)
  void clickExchange() {
    presenter.clickExchange();
  }

  @OnClick(R.id.iv_question)
  void clickQuestion() {
    presenter.enterGuide(false, false);
  }

  @Override
  public void renderList(List<SpecialSaleItemModel> markets) {
    adapter.setData(markets);
  }

  @Override
  public void addSingleMarketModel(SpecialSaleItemModel marketModel) {
    // The Handler uses the calling thread's looper, so this must run on a thread that has one. The
    // model is added after 500 ms, and the null check skips the insert if the list view reference
    // has been cleared by then. After the insert the list scrolls to its first position.
    Handler handler = new Handler();
    handler.postDelayed(() -> {
      if (rvBaseListFragment != null) {
        adapter.addData(marketModel);
        rvBaseListFragment.scrollToPosition(0);
      }
    }, 500);
  }

  private void loadList(int requestType) {
    presenter.reloadListData(requestType);
  }

  @Override
  public void renderSummary(String leftText, String rightText) {
    headerView.setLeftText(leftText);
    headerView.setRightText(rightText);
  }

  @Override
  public void renderCreateBtnState(boolean canCreate) {
    // Only the background color changes; a click still reaches presenter.createNotify either way.
    if (canCreate) {
      tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_orange));
    } else {
      tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_gray));
    }
  }

  @Override
  public void showTipDialog(String message) {
    // Built with an empty title, so only the message and the acknowledgement button carry text.
    DialogFactory.getSingleBtnDialogBuilder()
        .setTitle("")
        .setMsg(message)
        .setConfirmBtnText(getString(R.string.i_know_it))
        .build(getActivity())
        .show();
  }
  
  @Override
  public void onInitAppBar(AppBar appBar) {
    // The parent sets up the bar first and it is then turned off; this screen uses the back and
    // header views bound in its layout instead.
    super.onInitAppBar(appBar);
    setHasAppBar(false);
  }

  @Override
  public void setErrorPageVisible(boolean visible) {
    super.setErrorPageVisible(visible);
    // The create button is hidden while the error page shows and comes back when the page hides.
    if (visible) {
      tvCreate.setVisibility(View.GONE);
    } else {
      tvCreate.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // The spinner is swapped for the content only after the base class has done its own loading
    // cleanup.
    vProgress.setVisibility(View.GONE);
    vContent.setVisibility(View.VISIBLE);
  }

  @Override
  public void clickDetail(int pos) {
    presenter.clickItem(pos);
  }

  @Override
  public void clickSeeStatistic(int pos) {
    presenter.clickItemSeeStatistic(pos);
  }

  @Override
  public void onMarketCreated() {
    presenter.onMarketCreate();
  }

  @Override
  public void onMarketDeleted() {
    // A local broadcast tells other receivers in the app about the change before the list reloads
    // with request type 2.
    Intent intent = new Intent();
    intent.setAction("in.fenmevan.action.tm_create");
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

    loadList(2);
  }

  @Override
  public void onMarketModified() {
    loadList(3);
  }

}
