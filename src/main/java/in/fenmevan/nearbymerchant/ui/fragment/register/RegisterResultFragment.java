/*
 * Shows the register success layout and routes its confirm button, the app-bar back arrow and the
 * system back key to the presenter, which gets this fragment as its view in onAttach; the fragment
 * itself keeps no state.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter;
import in.fenmevan.nearbymerchant.view.register.RegisterResultView;

/**
 * Last register screen: the sign-up went through, the user goes on to the home screen.
 */
public class RegisterResultFragment extends BaseFragment<RegisterResultPresenter> implements RegisterResultView {

    public static RegisterResultFragment createFragment() {
        return new RegisterResultFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_result, container, false);
        // The confirm tap goes straight to the presenter; what follows it is decided there.
        view.findViewById(R.id.tv_register_result_confirm).setOnClickListener(v -> presenter.clickConfirm());
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_register));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // True consumes the back press so the host does not pop this screen on its own; leaving is
        // up to presenter.handleBack, as with the app-bar arrow.
        return true;
    }
}
