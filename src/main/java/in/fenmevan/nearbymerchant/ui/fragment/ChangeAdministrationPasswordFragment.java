/*
 * Lets the user change the management password. Three text fields collect the current password and
 * the new one twice, and the OK button passes them to the presenter. The forgot-password link
 * either opens a dialog that leads to customer contact or swaps in
 * ForgetAdministrationPasswordFragment, depending on whether the cached mobile number passes the
 * mobile-number check. onAttach injects the presenter and captures the context and host
 * interaction, onActivityCreated connects the presenter to this view, and onDestroyView unbinds
 * the fields. Statistics events are recorded for page entry, confirm, forgot-password and each
 * dialog button.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Dialog;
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

import com.cyrabex.base.lib.utils.ValidateUtil;
import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ChangeAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.utils.IntentHelper;

public class ChangeAdministrationPasswordFragment extends BaseFragment<ChangeAdministrationPasswordPresenter> {

    /**
     * Set in onAttach only when an activity is present. The click handlers and statistics calls
     * use it.
     */
    private Context context;

    private Unbinder unbinder;

    @BindView(R.id.et_password_origin)
    EditText etPasswordOrigin;

    @BindView(R.id.et_password_0)
    EditText etPassword0;

    @BindView(R.id.et_password_1)
    EditText etPassword1;

    /**
     * The host activity cast to NearInteraction, used to start activities and swap fragments. The
     * cast in onAttach throws if the host does not implement it.
     */
    private NearInteraction interaction;

    /**
     * Returns a new instance with no arguments, since the screen reads none.
     */
    public static BaseFragment getInstance() {
        return new ChangeAdministrationPasswordFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.reset_manage_password);
        // Back simply finishes the host activity, with no presenter step.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (v)-> getActivity().finish());
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        if (getActivity() != null) {
            this.context = context;
            interaction = (NearInteraction) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching, so the fragment manager adds the view
        // itself.
        View view = inflater.inflate(R.layout.fragment_change_administration_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_PAGE");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes their click listeners, so no tap can reach the fields
        // after the view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_ok)
    void clickOk() {
        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_SURE");
        // The three raw strings go to the presenter unchanged, with no trimming or checking here.
        String passwordOrigin = etPasswordOrigin.getText().toString();
        String password0 = etPassword0.getText().toString();
        String password1 = etPassword1.getText().toString();

        presenter.changeAdministrationPassword(passwordOrigin, password0, password1);
    }

    @OnClick(R.id.tv_forget_password)
    void clickForgetPassword() {
        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_FORGET");
        // The choice of path rests on whether this cached mobile number passes
        // ValidateUtil.isMobileNum.
        String mobile = UserCache.getInstance(context.getApplicationContext()).getMobile();
        if (!ValidateUtil.isMobileNum(mobile)) {
            NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_SERVICE");
            Dialog dialog = NearDialogFactory.getDoubleBtnDialogBuilder()
                    .setMsg(context.getString(R.string.contact_serice_to_modify))
                    .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onConfirm() {
                            NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_SERVICE_SURE");
                            interaction.startNearActivity(IntentHelper.getContactCustomerIntent(context));
                        }

                        @Override
                        public void onCancel() {
                            NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_REVISE_SERVICE_CANCEL");
                        }
                    }).build(context);

            // The dialog is shown only while the fragment is still attached to an activity.
            if (getActivity() != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            // A valid number leads straight to the forgot-password screen through the host.
            interaction.changeFragment(ForgetAdministrationPasswordFragment.getInstance());
        }
    }
}
