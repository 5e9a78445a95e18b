/*
 * Shows the login phone number, lets the user request an SMS code for it, and submits the code
 * with two password entries. onAttach injects the presenter, binds it to this view and reads the
 * phone from the user cache, all before onCreateView uses the phone. Taps go to the presenter,
 * which drives the countdown label back through setCountDownText and onTvCountDownEnabled. Leaving
 * finishes the whole host activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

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
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ForgetAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.view.ForgetAdministrationPasswordView;

/**
 * Resets the administration password with an SMS code sent to the login phone.
 */
public class ForgetAdministrationPasswordFragment extends BaseFragment<ForgetAdministrationPasswordPresenter>
        implements ForgetAdministrationPasswordView {

    private TextView tvCountDown;
    /**
     * Read once on attach. The same value is shown on screen and sent with both the code request
     * and the password change.
     */
    private String phone;

    public static ForgetAdministrationPasswordFragment getInstance() {
        return new ForgetAdministrationPasswordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
        phone = UserCache.getInstance(context.getApplicationContext()).getMobile();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_administration_password, container, false);
        EditText etCode = (EditText) view.findViewById(R.id.et_forget_password_code);
        EditText etPassword0 = (EditText) view.findViewById(R.id.et_forget_password_0);
        EditText etPassword1 = (EditText) view.findViewById(R.id.et_forget_password_1);
        tvCountDown = (TextView) view.findViewById(R.id.tv_forget_password_count_down);
        ((TextView) view.findViewById(R.id.tv_forget_password_phone)).setText(phone);
        tvCountDown.setOnClickListener(v -> presenter.clickGetVerifyCode(phone));
        // The code and both password fields are passed raw and untrimmed. Comparing the two
        // entries and checking the code are left to the presenter.
        view.findViewById(R.id.tv_forget_password_ok).setOnClickListener(v -> presenter.changePassword(phone,
                etCode.getText().toString(), etPassword0.getText().toString(), etPassword1.getText().toString()));
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.reset_manage_password);
        // Back finishes the activity rather than popping a fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setShowRight(false);
    }

    @Override
    public void setCountDownText(String remainSecond) {
        // The presenter may call this before onCreateView has set the field. The guard turns such
        // a call into a no-op instead of a NullPointerException.
        if (tvCountDown != null) tvCountDown.setText(remainSecond);
    }

    @Override
    public void onTvCountDownEnabled(boolean enabled) {
        // A disabled label ignores taps, so no new code request can be sent from it while it is
        // off.
        if (tvCountDown != null) tvCountDown.setEnabled(enabled);
    }
}
