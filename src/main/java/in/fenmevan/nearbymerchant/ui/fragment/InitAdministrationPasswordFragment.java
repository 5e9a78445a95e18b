/*
 * Lets the user set a management password, using two input fields and an OK button. A click logs a
 * statistic event and passes both entries to InitAdministrationPasswordPresenter. The presenter is
 * injected in onAttach and receives this view in onActivityCreated, where the page-view event is
 * also logged.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.InitAdministrationPasswordPresenter;

public class InitAdministrationPasswordFragment extends BaseFragment<InitAdministrationPasswordPresenter> {

    /**
     * The return type is BaseFragment, so callers receive the generic fragment type.
     */
    public static BaseFragment getInstance() {
        return new InitAdministrationPasswordFragment();
    }

    @BindView(R.id.et_password_0)
    EditText etPassword0;

    @BindView(R.id.et_password_1)
    EditText etPassword1;

    private Unbinder unbinder;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.set_manage_password);
        // The back arrow finishes the whole host activity rather than popping a fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view)-> getActivity().finish());
        appBar.setShowRight(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_init_administration_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
        NearStatistic.onSdkEventWithAccountRole(getContext(), "SETTING_MANAGE_PASSWORD_PAGE");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both input fields and removes the OK button's click listener.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_ok)
    void okClick(){
        NearStatistic.onSdkEventWithAccountRole(getContext(), "SETTING_MANAGE_PASSWORD_SURE");
        // Both entries are passed as raw strings; any matching or validation is left to the
        // presenter.
        String pwd0 = etPassword0.getText().toString();
        String pwd1 = etPassword1.getText().toString();
        presenter.initAdministrationPassword(pwd0, pwd1);
    }

}
