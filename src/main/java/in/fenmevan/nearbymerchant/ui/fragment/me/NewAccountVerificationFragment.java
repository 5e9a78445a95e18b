/*
 * Last step of changing the login account: the merchant types the new phone and the SMS code sent
 * to it. The verification mode and the old account's code arrive as arguments and are given to the
 * presenter's init in onAttach. The countdown view sends a code to the number currently typed, and
 * confirm submits phone and code together. The presenter drives the countdown through the same two
 * null-checked callbacks as the first step.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.me.NewAccountVerificationPresenter;
import in.fenmevan.nearbymerchant.view.me.NewAccountVerificationView;

/**
 * Last step of changing the login account: the new phone and the SMS code sent to it.
 */
public class NewAccountVerificationFragment extends BaseFragment<NewAccountVerificationPresenter> implements NewAccountVerificationView {

    private TextView tvCountDown;

    /**
     * @param mode            how the old account was verified: "mobile" or "idnumber"
     * @param oldAccountCode  the SMS code or ID number that verified it
     */
    public static NewAccountVerificationFragment getInstance(String mode, String oldAccountCode) {
        // The keys are plain string literals, so anything reading these arguments must use the
        // same strings.
        NewAccountVerificationFragment fragment = new NewAccountVerificationFragment();
        Bundle args = new Bundle();
        args.putString("parameter_mode", mode);
        args.putString("parameter_old_account_code", oldAccountCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
        // Arguments from the factory already exist at attach, so init runs before any view is
        // created.
        presenter.init(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_account_verification, container, false);
        EditText etPhone = (EditText) view.findViewById(R.id.et_new_account_phone);
        EditText etCode = (EditText) view.findViewById(R.id.et_new_account_code);
        tvCountDown = (TextView) view.findViewById(R.id.tv_new_account_count_down);
        // The phone is read at tap time and sent untrimmed, so the code goes to whatever number is
        // typed then.
        tvCountDown.setOnClickListener(v -> presenter.clickGetVerifyCode(etPhone.getText().toString()));
        view.findViewById(R.id.tv_new_account_confirm).setOnClickListener(v ->
                presenter.changeAccount(etPhone.getText().toString(), etCode.getText().toString()));
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.change_account));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().onBackPressed());
        appBar.setShowRight(false);
    }

    @Override
    public void onTvCountDownEnabled(boolean enabled) {
        // The view is null before onCreateView runs, and the update is then dropped.
        if (tvCountDown != null) tvCountDown.setEnabled(enabled);
    }

    @Override
    public void setCountDownText(String text) {
        if (tvCountDown != null) tvCountDown.setText(text);
    }
}
