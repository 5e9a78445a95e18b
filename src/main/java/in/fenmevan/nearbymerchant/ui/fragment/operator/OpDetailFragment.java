/*
 * Shows one operator's details — name, mobiles, serial number, password, status and refund
 * permission — as OpDetailPresenter pushes them through the OpDetailView setters. getInstance
 * stores the OperatorModel in the arguments under PARAM_OP. onAttach injects the presenter and
 * gives it this view, plus the activity when that implements OpDetailInteraction.
 * onActivityCreated passes the arguments to presenter.init. The app bar's edit action, the save
 * button and changes to the refund switch all go back to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;

public class OpDetailFragment extends BaseFragment<OpDetailPresenter> implements OpDetailView {
    /**
     * Key of the Parcelable OperatorModel in the arguments bundle; any reader of the bundle must
     * use this same key.
     */
    public static final String PARAM_OP = "operator";

    @BindView(R.id.appbar)
    AppBar     appBar;
    @BindView(R.id.view_op_name)
    CommonItemView viewOpName;
    @BindView(R.id.view_op_mobile)
    CommonItemView viewOpMobile;
    @BindView(R.id.view_op_main_mobile)
    CommonItemView viewOpMainMobile;
    @BindView(R.id.view_op_serial_num)
    CommonItemView viewOpSerialNum;
    @BindView(R.id.view_op_password)
    CommonItemView viewOpPassword;
    @BindView(R.id.view_op_status)
    CommonItemView viewOpStatus;
    @BindView(R.id.btn_save)
    Button        btnSave;
    @BindView(R.id.switch_permission_refund)
    Switch        switchPermissionRefund;
    private Unbinder viewUnbinder;

    public static OpDetailFragment getInstance(OperatorModel op) {
        Bundle param = new Bundle();
        // putParcelable needs OperatorModel to be Parcelable; a null op is stored as a null value
        // under the key.
        param.putParcelable(PARAM_OP, op);
        OpDetailFragment fragment = new OpDetailFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator_detail, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) this.getComponent(ManageComponent.class)).inject(this);
        // The view is set in onAttach, before init runs in onActivityCreated, so the presenter has
        // its view as soon as it starts.
        presenter.setView(this);

        // A host that is not an OpDetailInteraction leaves the presenter without an interaction.
        if (getActivity() instanceof OpDetailInteraction) {
            presenter.setInteraction((OpDetailInteraction) getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAppBar();
        initPresenter();
    }

    private void initPresenter() {
        presenter.init(getArguments());
    }

    private void initAppBar() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).popFragment();
            }
        });
        appBar.setTitle(getString(R.string.operator_detail_info));
        // The right-hand edit action only notifies the presenter; this fragment does not switch
        // into an edit mode itself.
        appBar.setRightNavigation(getString(R.string.edit), v -> {
            presenter.onClickOpEditBtn();
        });
    }


    @OnClick(R.id.btn_save)
    void onClickSaveBtn() {
       // The button can only be tapped while setQrcodeDownloadBtnVisible(true) has made it
       // visible.
       presenter.clickSaveQrcodeBtn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound views are null, so the setters below must not run once the view
        // is destroyed.
        viewUnbinder.unbind();
    }


    @Override
    public void setOpName(String opName) {
        viewOpName.setRightTvText(opName);
    }

    @Override
    public void setOpMobile(String opMobile) {
        viewOpMobile.setRightTvText(opMobile);
    }

    @Override
    public void setMainAccountMobile(String mobile) {
        viewOpMainMobile.setRightTvText(mobile);
    }

    @Override
    public void setOpUid(String opUid) {
        viewOpSerialNum.setRightTvText(opUid);
    }

    @Override
    public void setPasswd(String passwd) {
        viewOpPassword.setRightTvText(passwd);
    }

    @Override
    public void setStatusDesc(String statusDesc) {
        viewOpStatus.setRightTvText(statusDesc);
    }

    @Override
    public void setQrcodeDownloadBtnVisible(boolean visible) {
        // GONE removes the button from the layout, not just from sight.
        btnSave.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPermissionRefund(boolean checked) {
        // Detaching the listener first keeps the programmatic setChecked from reaching the
        // presenter as a user toggle. Reattaching the presenter afterwards means it serves as the
        // switch's change listener.
        switchPermissionRefund.setOnCheckedChangeListener(null);
        switchPermissionRefund.setChecked(checked);
        switchPermissionRefund.setOnCheckedChangeListener(presenter);
    }

    public void updateOpSuc(OperatorModel operatorModel) {
        // Forwards the given model to the presenter unchanged; the fields are refreshed only
        // through the setters the presenter calls.
        presenter.updateOp(operatorModel);
    }
}
