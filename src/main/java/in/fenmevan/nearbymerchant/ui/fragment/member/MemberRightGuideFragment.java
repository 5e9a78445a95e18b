/*
 * Presents an introduction screen whose content stays hidden until the presenter calls
 * renderInitView, and forwards the create and other-case buttons to MemberRightGuidePresenter. The
 * presenter is injected in onAttach and initialised with the arguments in onActivityCreated, after
 * the view exists.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter;
import in.fenmevan.nearbymerchant.view.member.MemberRightGuideView;

/**
 * Introduces member privileges when the shop has none yet; an existing one opens its detail.
 */
public class MemberRightGuideFragment extends BaseFragment<MemberRightGuidePresenter> implements MemberRightGuideView {

    /**
     * Set in onCreateView and needed by renderInitView, so the presenter must not call
     * renderInitView before the view is created.
     */
    private View llGuideContent;

    /**
     * No arguments are set, so getArguments returns null when init is called.
     */
    public static MemberRightGuideFragment createFragment() {
        return new MemberRightGuideFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.privilege_guide_navi_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The back key calls the same handleBack as the app bar button.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_guide, container, false);
        llGuideContent = view.findViewById(R.id.ll_member_right_guide_content);
        view.findViewById(R.id.tv_member_right_guide_create).setOnClickListener(v -> presenter.clickCreateNow());
        view.findViewById(R.id.tv_member_right_guide_other_case).setOnClickListener(v -> presenter.clickOtherCase());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void renderInitView() {
        // This only reveals the content; nothing in this class hides it again.
        llGuideContent.setVisibility(View.VISIBLE);
    }
}
