/*
 * First step of changing the login account. It shows the current login mobile from UserCache,
 * sends an SMS code to it through the presenter, and submits the typed code for verification. A
 * second route pushes OtherVerificationFragment onto the host NearActivity. The presenter drives
 * the countdown text and enabled state through two callbacks, which check for a null view because
 * they may arrive before the view exists or after it is gone.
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
import com.cyrabex.essential.ui.NearActivity;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.me.LoginAccountChangePresenter;
import in.fenmevan.nearbymerchant.view.me.LoginAccountChangeView;

/**
 * First step of changing the login account: an SMS code sent to the current login phone, or the
 * ID number through {@link OtherVerificationFragment}.
 */
public class LoginAccountChangeFragment extends BaseFragment<LoginAccountChangePresenter> implements LoginAccountChangeView {

    private TextView tvCountDown;
    private String phone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
        // Read in onAttach so it is ready when onCreateView shows it. The same value is used both
        // to send and to verify the code.
        phone = UserCache.getInstance(context).getMobile();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_account_change, container, false);
        EditText etCode = (EditText) view.findViewById(R.id.et_account_change_code);
        tvCountDown = (TextView) view.findViewById(R.id.tv_account_change_count_down);
        ((TextView) view.findViewById(R.id.tv_account_change_phone)).setText(phone);
        // The countdown view is also the send button; the presenter disables it and updates its
        // text while counting.
        tvCountDown.setOnClickListener(v -> presenter.clickGetVerifyCode(phone));
        view.findViewById(R.id.tv_account_change_next).setOnClickListener(v ->
                presenter.verifyCode(phone, etCode.getText().toString()));
        view.findViewById(R.id.tv_account_change_other_way).setOnClickListener(v ->
                ((NearActivity) getActivity()).addFragment(new OtherVerificationFragment()));
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.change_account));
        // Uses onBackPressed rather than finish, so the activity's own back handling applies.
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
