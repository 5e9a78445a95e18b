/*
 * Collects an ID number on one screen and passes it to the presenter for checking. The fragment
 * itself only wires the input to the presenter and sets up the app bar. Injection in onAttach has
 * to run before any tap can reach the presenter, because the click handler built in onCreateView
 * calls the presenter directly.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.me.OtherVerificationPresenter;
import in.fenmevan.nearbymerchant.view.me.OtherVerificationView;

/**
 * Verifies the account holder by the ID number given at sign-up, instead of an SMS code.
 */
public class OtherVerificationFragment extends BaseFragment<OtherVerificationPresenter> implements OtherVerificationView {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills the inherited presenter field, so it must happen before setView and
        // before the view's click handler can fire.
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_verification, container, false);
        EditText etIdNumber = (EditText) view.findViewById(R.id.et_other_verification_id_number);
        // The field is read on each tap rather than at creation, so the presenter gets whatever is
        // typed at that moment, untrimmed and possibly empty.
        view.findViewById(R.id.tv_other_verification_next).setOnClickListener(v ->
                presenter.verify(etIdNumber.getText().toString()));
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.security_verify));
        // Back is handed to the activity rather than popping this fragment directly.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().onBackPressed());
        appBar.setShowRight(false);
    }
}
