/*
 * Shows a list of MemberExchangeModel items for one activityId and lets the user redeem a code,
 * either typed into a text field or read by a separately launched scan screen. Views are bound
 * with ButterKnife in onCreateView, and the presenter is injected through Dagger in onAttach.
 * onActivityCreated then sets up the app bar, the empty and error views, and the list with a
 * sticky-header decoration before the first refresh. The presenter answers through the
 * MemberExchangeView callbacks. A successful redeem, by either route, clears the input, reloads
 * the list and flags the screen so that leaving it reports RESULT_OK to the host.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseActivity;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberExchangeAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * 会员卡验证码兑换
 */

public class MemberExchangeFragment extends BaseListFragment<MemberExchangePresenter> implements
    MemberExchangeAdapter.OnRecycleViewListener, MemberExchangeView {

  /**
   * Request code for the scan screen; onActivityResult acts only on this code, and only when the
   * result is RESULT_OK.
   */
  public static final int REQUEST_CODE = 1;

  @BindView(R.id.tv_exchange) TextView tvExchange;
  @BindView(R.id.et_exchange) EditText etExchange;

  /**
   * Created in onActivityCreated; renderList dereferences it, so list data must not arrive before
   * that point.
   */
  private MemberExchangeAdapter adapter = null;

  private Unbinder unbinder;

  /**
   * Its header cache is cleared before every reload and render, so sticky headers are rebuilt from
   * the new data.
   */
  private StickyHeaderDecoration headerDecoration;

  /**
   * Read from the arguments in onActivityCreated; it goes both to the presenter and to the scan
   * request built by the presenter.
   */
  private String activityId;

  /**
   * Set by the first successful redeem and never reset; onFragmentBackPressed uses it to decide
   * whether the host gets RESULT_OK.
   */
  private boolean exchangeSucceeded = false;

  /**
   * The activityId travels in the arguments bundle, which onActivityCreated reads, so the fragment
   * must be created through this method.
   */
  public static MemberExchangeFragment newInstance(String activityId) {
    MemberExchangeFragment memberExchangeFragment = new MemberExchangeFragment();
    Bundle args = new Bundle();
    args.putString("activityId", activityId);
    memberExchangeFragment.setArguments(args);
    return memberExchangeFragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.fragment_member_exchange, null);
    // The Unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  /**
   * 绑定dagger和presenter
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ManageComponent component = getComponent(ManageComponent.class);
    // The presenter field is filled by this injection, so setView must come after it.
    component.inject(this);
    presenter.setView(this);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // getArguments() is assumed non-null here, which holds only when the fragment was created by
    // newInstance.
    activityId = getArguments().getString("activityId");
    pauseImagePipeline();
    presenter.setActivityId(activityId);
    adapter = new MemberExchangeAdapter(getActivity());

    rvBaseListFragment.setAdapter(adapter);
    rvBaseListFragment.setItemAnimator(new SlideInUpAnimator());
    headerDecoration = new StickyHeaderDecoration(adapter);
    // Inserted at index 0, so this decoration comes first in the RecyclerView's decoration order.
    rvBaseListFragment.addItemDecoration(headerDecoration, 0);
    adapter.setOnRecycleViewListener(this);
    // The first load runs only after the adapter and decoration are in place, so the result has
    // somewhere to render.
    reloadList();
  }

  /**
   * Sets the app bar title, colours and back button, the status bar colour and the empty text. It
   * then lifts the empty and error views by 70dp through negative top margins (for example, -210
   * px on a density-3 screen). The casts assume both views sit in a RelativeLayout.
   */
  private void pauseImagePipeline() {
    appBar = ((BaseActivity) getActivity()).getAppBar();
    appBar.setTitle(getString(R.string.title_member_redeem));
    appBar.setTitleColor(getResources().getColor(R.color.palette_black));
    appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> onFragmentBackPressed());
    appBar.setShowRight(false);
    appBar.setBackgroundResourceX(R.color.palette_white);
    StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.palette_white));
    setEmptyText(getString(R.string.member_card_exchange_list_empty_tip));
    final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
    lp.topMargin = -ScreenUtil.dip2px(getContext(), 70);
    emptyView.setLayoutParams(lp);
    final RelativeLayout.LayoutParams lr =
        (RelativeLayout.LayoutParams) errorView.getLayoutParams();
    lr.topMargin = -ScreenUtil.dip2px(getContext(), 70);
    errorView.setLayoutParams(lr);
  }

  /**
   * headerDecoration is null until onActivityCreated creates it, so the null check covers calls
   * made before then.
   */
  private void resumeImagePipeline() {
    if (headerDecoration != null) {
      headerDecoration.clearHeaderCache();
    }
  }

  /**
   * Stale headers are dropped first, then the presenter reloads and the refresh indicator is
   * shown.
   */
  private void reloadList() {
    resumeImagePipeline();
    presenter.refresh();
    this.startRefresh();
  }

  /**
   * fragment返回处理
   */
  @Override
  protected boolean onFragmentBackPressed() {
    // Only a screen where a redeem succeeded reports RESULT_OK; otherwise the activity finishes
    // with whatever result it already had.
    if (exchangeSucceeded) {
      getActivity().setResult(Activity.RESULT_OK);
    }
    getActivity().finish();
    return super.onFragmentBackPressed();
  }

  /**
   * 兑换点击事件
   */
  @OnClick(R.id.tv_exchange) public void onExchangeClick() {
    // The raw text is passed on as typed; any empty or format check is left to the presenter.
    presenter.clickExchangeButton(etExchange.getText().toString());
  }

  @OnClick(R.id.et_exchange) public void onExchangeInputClick() {
    presenter.onExchangeInputClick();
  }

  @OnClick(R.id.ll_exchange) public void onScanExchangeClick() {
    // The presenter builds the Intent for the scan screen, and its outcome comes back through
    // onActivityResult with REQUEST_CODE.
    startActivityForResult(presenter.onScanExchangeClick(activityId), REQUEST_CODE);
  }

  @Override public void onItemClicked(int position) {
    presenter.onListItemClick(position);
  }

  /**
   * 初始化list
   */
  @Override
  public void renderList(List<MemberExchangeModel> exchangeModels) {
    resumeImagePipeline();
    adapter.setViewModels(exchangeModels);
  }

  @Override public void onExchangeError(String msg) {
    // A null or empty message falls back to the generic code-error string.
    showToast(TextUtils.isEmpty(msg) ? getString(R.string.member_code_error) : msg);
  }

  @Override public void onExchangeSuccess() {
    handleExchangeSuccess();
  }

  @Override public void onExchangeStart() {
    showLoading();
  }

  @Override public void onExchangeEnd() {
    hideLoading();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK, such as a cancelled scan, are ignored.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE:
          handleExchangeSuccess();
          break;
        default:
          break;
      }
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Shared success path for typed and scanned codes: it shows a toast, sets the flag read on back
   * press, clears the input and reloads the list.
   */
  private void handleExchangeSuccess() {
    showToast(getString(R.string.member_code_success));
    exchangeSucceeded = true;
    etExchange.setText("");
    reloadList();
  }
}
