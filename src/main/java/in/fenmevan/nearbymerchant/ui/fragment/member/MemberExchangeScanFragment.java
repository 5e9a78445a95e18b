/*
 * Camera scan screen that reads a code and redeems it through a MemberExchangePresenter. After
 * injection in onAttach, onActivityCreated checks the activityId argument. Without one, it shows a
 * toast and closes the host activity. Otherwise it styles the scan surface, registers itself for
 * scan results and hands the presenter both itself and the id. Each decoded code goes to
 * clickExchangeButton. On failure the screen shows a message and restarts the preview; on success
 * it finishes the host activity with RESULT_OK. The scan surface is paused, resumed and destroyed
 * along with the fragment.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

import java.util.List;

public class MemberExchangeScanFragment extends BaseFragment<MemberExchangePresenter>
    implements MemberExchangeView, ScanSurfaceView.ScanSuccessListener {

  @BindView(R.id.scan_surface) ScanSurfaceView scanSurface;

  private Unbinder unbind;

  public static MemberExchangeScanFragment newInstance(String activityId) {
    MemberExchangeScanFragment memberExchangeScanFragment = new MemberExchangeScanFragment();
    Bundle args = new Bundle();
    args.putString("activityId", activityId);
    memberExchangeScanFragment.setArguments(args);
    return memberExchangeScanFragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflated with attachToRoot false, so the container only supplies layout params and the
    // fragment adds the view itself.
    View root = inflater.inflate(R.layout.common_qrcode_scan, container, false);
    unbind = ButterKnife.bind(this, root);
    return root;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    ManageComponent component = getComponent(ManageComponent.class);
    // setView is deferred to onActivityCreated, so the presenter gets a view only when a valid
    // activityId exists.
    component.inject(this);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    String activityId = getArguments().getString("activityId");
    // Both a missing and an empty activityId count as absent.
    if (TextUtils.isEmpty(activityId)) {
      showToast(getString(R.string.member_activity_not_exist));
      getActivity().finish();
    } else {
      configureScanView();
      scanSurface.setScanSuccessListener(this);
      presenter.setView(this);
      presenter.setActivityId(activityId);
    }
  }

  private void configureScanView() {
    scanSurface.setScanBackgroundResource(R.drawable.qr_scaner);
    scanSurface.setScanLineSource(R.drawable.qr_scan_line);
  }

  /**
   * These list callbacks of MemberExchangeView have no counterpart on a scan-only screen, so they
   * do nothing.
   */
  @Override public void renderList(List<MemberExchangeModel> exchangeModels) {

  }

  @Override public void startRefresh() {

  }

  @Override public void stopRefresh() {

  }

  @Override public void setLoadingMoreVisibility(boolean visible) {

  }

  @Override public void onExchangeError(String msg) {
    showToast(TextUtils.isEmpty(msg) ? getString(R.string.member_code_error) : msg);
    // unbind nulls scanSurface in onDestroyView, so an error that arrives after that must not
    // touch it.
    if (scanSurface != null) {
      scanSurface.restartPreviewAfterDelay(200);
    }
  }

  @Override public void onExchangeStart() {
    showLoading();
  }

  @Override public void onExchangeEnd() {
    hideLoading();
  }

  @Override public void onExchangeSuccess() {
    // The Intent carries no data; the caller only checks the RESULT_OK code.
    Intent intent = new Intent();
    getActivity().setResult(Activity.RESULT_OK, intent);
    getActivity().finish();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbind.unbind();
  }

  @Override public void onPause() {
    // The scan surface is paused before the fragment itself pauses.
    scanSurface.onPause();
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    scanSurface.onResume();
  }

  @Override public void onDestroy() {
    if (scanSurface != null) {
      scanSurface.onDestory();
    }
    super.onDestroy();
  }

  @Override public void onScanSuccess(Message message) {
    // message.obj holds the decoded content; when it is null nothing usable was read, so the
    // preview restarts instead of calling the presenter.
    if (message.obj != null) {
      presenter.clickExchangeButton(message.obj.toString());
    } else {
      scanSurface.restartPreviewAfterDelay(200);
    }
  }
}
