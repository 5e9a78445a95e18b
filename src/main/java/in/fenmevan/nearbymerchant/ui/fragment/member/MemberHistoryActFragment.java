/*
 * Shows a list of MemberActHistoryModel items supplied by MemberActHistoryPresenter. In
 * onActivityCreated, the first helper injects through MemberComponent, creates the adapter and
 * attaches this fragment to the presenter. The second helper sets the adapter on the base list and
 * asks for a refresh; the data returns through renderView. The order matters: the presenter exists
 * only after inject, and refresh follows setView so renderView has a target.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberHistoryActAdapter;
import in.fenmevan.nearbymerchant.view.member.MemberActHistoryView;

import java.util.List;

public class MemberHistoryActFragment extends BaseListFragment<MemberActHistoryPresenter>
    implements MemberActHistoryView {

  private MemberHistoryActAdapter adapter;

  /**
   * Android needs a public no-argument constructor to recreate the fragment.
   */
  public MemberHistoryActFragment() {
  }

  public static MemberHistoryActFragment newInstance() {
    return new MemberHistoryActFragment();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This call must come first: it injects the presenter and creates the adapter that the next
    // call uses.
    pauseImagePipeline();
    resumeImagePipeline();
  }

  private void pauseImagePipeline() {
    MemberComponent memberComponent = getComponent(MemberComponent.class);
    memberComponent.inject(this);
    adapter = new MemberHistoryActAdapter(this.getContext());
    presenter.setView(this);
  }

  private void resumeImagePipeline() {
    rvBaseListFragment.setAdapter(adapter);
    presenter.refresh();
  }

  @Override public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    appBar.setTitle(getString(R.string.title_history_act));
    // The back button closes the whole host activity rather than just popping this fragment.
    appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> getActivity().finish());
  }

  @Override public void renderView(List<MemberActListHistoryModel.MemberActHistoryModel> data) {
    // Hands the whole list to the adapter on each render.
    adapter.setData(data);
  }
}
