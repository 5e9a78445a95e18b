/*
 * Takes a discount code, trims it and passes it to MemberCheapCodePresenter, which checks it and
 * reports back through the host activity's listener. The presenter builds the arguments bundle
 * itself, so creation and init agree on the keys. The app bar back button and the system back key
 * both go through the presenter's handleBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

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
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodeView;

/**
 * Checks a discount code for a service price; a valid code goes back to the caller.
 */
public class MemberCheapCodeFragment extends BaseFragment<MemberCheapCodePresenter> implements MemberCheapCodeView {

    private EditText etCheapCode;

    public static MemberCheapCodeFragment createFragment(String priceCode, String goodsCode, boolean isNewVersion) {
        MemberCheapCodeFragment fragment = new MemberCheapCodeFragment();
        // The arguments come from the presenter's own helper, which keeps the keys in one place.
        fragment.setArguments(MemberCheapCodePresenter.getArguments(priceCode, goodsCode, isNewVersion));
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_cheap_code_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The back key calls the same handleBack as the app bar button, so both paths behave
        // alike.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The host activity must implement MemberCheapCodeView.InteractionListener, or this
            // cast throws during attach.
            presenter.setInteractionListener((MemberCheapCodeView.InteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_cheap_code, container, false);
        etCheapCode = view.findViewById(R.id.et_cheap_code);
        view.findViewById(R.id.tv_cheap_code_confirm).setOnClickListener(
                v -> presenter.clickConfirm(etCheapCode.getText().toString().trim()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are handed over only after onCreateView has built the view and set
        // etCheapCode.
        presenter.init(getArguments());
    }
}
