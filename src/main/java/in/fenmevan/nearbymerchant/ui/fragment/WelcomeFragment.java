/*
 * Shows the launch screen, which either displays a start image or a register/login guide, and
 * passes every tap to a WelcomePresenter. `onAttach` injects the presenter and attaches this view.
 * `onCreateView` inflates the layout and binds the annotated fields. `onDestroyView` unbinds them
 * and releases the presenter. The presenter switches between the two panels through the show
 * methods and controls the skip button's text and visibility.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.EnvironmentComponent;
import in.fenmevan.nearbymerchant.presenter.WelcomePresenter;
import in.fenmevan.nearbymerchant.view.WelcomeView;

public class WelcomeFragment extends BaseFragment<WelcomePresenter> implements
        WelcomeView {

    /**
     * Set in `onCreateView` and used once in `onDestroyView`.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_login_guide_login)
    TextView tvLoginGuideLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login_guide_register)
    TextView tvLoginGuideRegister;
    @BindView(R.id.rl_register_guide)
    RelativeLayout rlRegisterGuide;
    @BindView(R.id.rl_start_page_layout)
    RelativeLayout rlStartPageLayout;
    @BindView(R.id.sdv_start_image)
    SimpleDraweeView sdvStartImage;
    @BindView(R.id.tv_register_hint)
    TextView tvRegisterHint;
    @BindView(R.id.btn_jump)
    TextView btnSkip;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getActivity() != null) {
            ((EnvironmentComponent) getComponent(EnvironmentComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_login_guide,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null. The null checks in `showRegisterGuide` and
        // `showDefaultStartPage` let those two run after this point.
        unbinder.unbind();
        presenter.releaseResource();
    }

    @Override
    public void showStartPage(String url, String startUrl) {
        rlStartPageLayout.setVisibility(View.VISIBLE);
        rlRegisterGuide.setVisibility(View.GONE);
        sdvStartImage.setImageURI(Uri.parse(url));
        // The tag carries `startUrl` until a tap, when `onImageClick` passes it to the presenter.
        sdvStartImage.setTag(startUrl);
    }

    @Override
    public void showRegisterGuide() {
        if (rlStartPageLayout != null) {
            rlStartPageLayout.setVisibility(View.GONE);
        }

        if (rlRegisterGuide != null) {
            rlRegisterGuide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDefaultStartPage() {
        if (rlStartPageLayout != null) {
            rlStartPageLayout.setVisibility(View.VISIBLE);
        }

        if (rlRegisterGuide != null) {
            rlRegisterGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSkipButtonText(String string) {
        btnSkip.setText(string);
    }

    @Override
    public void setSkipButtonVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the button also gives up its space in the layout.
        btnSkip.setVisibility(isVisible? View.VISIBLE: View.GONE);
    }

    @OnClick(R.id.tv_login_guide_register)
    public void onLoginGuideRegister() {
        presenter.clickRegister();
    }

    @OnClick(R.id.tv_login_guide_login)
    public void onLoginClick() {
        presenter.clickLogin();
    }

    @OnClick(R.id.sdv_start_image)
    public void onImageClick() {
        presenter.clickAdImage(sdvStartImage.getTag());
    }

    @OnClick(R.id.btn_jump)
    public void jumpNext() {
        // The skip is recorded as a statistic event before the presenter moves on.
        NearStatistic.onSdkEventWithAccountRole(getContext(),"START_PAGE_PASS");
        presenter.changeToNextView();
    }
}
