/*
 * Screen for the merchant's member service expiry and renewal, driven by its presenter. The
 * fragment only finds views and forwards back, history and confirm taps. The presenter, started by
 * init once the activity exists, decides which of the expire and free-trial blocks to show and
 * fills the title and expiry time through initRender. Injection, the view and the hosting activity
 * as interaction listener are all set in onAttach, before init runs.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

/**
 * The merchant's member service: its expiry, a free-trial or expired notice, and renewal.
 */
public class MemberTimeExtendFragment extends BaseFragment<MemberTimeExtendPresenter> implements MemberTimeExtendView {

    private View llExpire;
    private View llFreeTrail;
    private TextView tvServiceTitle;
    private TextView tvExpireTime;

    public static MemberTimeExtendFragment createFragment() {
        return new MemberTimeExtendFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Back goes through the presenter rather than finishing the activity here, so the
        // presenter chooses what leaving does.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_time_extend_title));
        // The right action opens the purchase history, again through the presenter.
        appBar.setRightNavigation(getString(R.string.member_purchase_history_title), v -> presenter.clickAppBarRight());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The hosting activity must implement MemberTimeExtendView.InteractionListener, or
            // this cast throws ClassCastException on attach.
            presenter.setListener((MemberTimeExtendView.InteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_time_extend, container, false);
        llExpire = view.findViewById(R.id.ll_member_time_extend_expire);
        llFreeTrail = view.findViewById(R.id.ll_member_time_extend_free_trail);
        tvServiceTitle = view.findViewById(R.id.tv_member_time_extend_service_title);
        tvExpireTime = view.findViewById(R.id.tv_member_time_extend_expire_time);
        view.findViewById(R.id.tv_member_time_extend_confirm).setOnClickListener(v -> presenter.clickConfirm());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view the presenter's callbacks touch has already been
        // found.
        presenter.init();
    }

    @Override
    public void hideExpireLayout() {
        llExpire.setVisibility(View.GONE);
    }

    @Override
    public void showExpireLayout() {
        llExpire.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFreeTrailLayout() {
        llFreeTrail.setVisibility(View.GONE);
    }

    @Override
    public void showFreeTrailLayout() {
        llFreeTrail.setVisibility(View.VISIBLE);
    }

    @Override
    public void initRender(MemberTimeExtendModel memberTimeExtendModel) {
        // The model must not be null; both texts are shown exactly as the model gives them.
        tvServiceTitle.setText(memberTimeExtendModel.getServiceTitle());
        tvExpireTime.setText(memberTimeExtendModel.getServiceExpireTime());
    }
}
