/*
 * Shows the current account's details above a list of OperatorModel accounts and drives switching
 * to one of them through ChangeAccountPresenter. onAttach injects the presenter. onActivityCreated
 * builds the list adapter, routes item taps to presenter.clickAccount by position, then gives the
 * presenter this view and calls init with the arguments. From then on the presenter calls the
 * ChangeAccountView methods to fill the header, replace or extend the list, ask for the login
 * password in a dialog and show or hide a loading dialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BaseRvAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.ChangeAccountListAdapter;
import in.fenmevan.nearbymerchant.view.operator.ChangeAccountView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.List;

public class ChangeAccountFragment extends BaseListFragment<ChangeAccountPresenter> implements ChangeAccountView {

    @BindView(R.id.tv_account_name)
    BoldTextView    tvAccountName;
    @BindView(R.id.ltv_account_type)
    LabelTextView   ltvAccountType;
    @BindView(R.id.ltv_login_account)
    LabelTextView   ltvLoginAccount;
    @BindView(R.id.ltv_op_id)
    LabelTextView   ltvOpId;

    /**
     * Created in onActivityCreated, so refreshList and loadMore must not be called before then.
     */
    private ChangeAccountListAdapter listAdapter;
    /**
     * Built on first use and reused afterwards; later shows only swap the names and listener and
     * clear the typed text.
     */
    private CaInputPasswdDialog      passwdDialog = null;
    /**
     * Created lazily on the first showAccountChangeLoading and reused after that.
     */
    private Dialog                   loadingDialog = null;

    public static ChangeAccountFragment newInstance() {
        ChangeAccountFragment fragment = new ChangeAccountFragment();

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ManageComponent component = this.getComponent(ManageComponent.class);
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_account, container, false);
        // unbinder is not declared here, so it is the field inherited from BaseListFragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listAdapter = new ChangeAccountListAdapter(getContext());
        listAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                presenter.clickAccount(pos);
            }
        });
        // rvBaseListFragment is inherited from the base list fragment and is already bound at this
        // point, so the adapter can be attached.
        rvBaseListFragment.setAdapter(listAdapter);
        // setView comes before init so the presenter already has a view when init runs.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    public void setCurAccountInfo(OperatorModel currentOp) {
        String accountName = currentOp.getName();
        String operatorId = currentOp.getId();
        String mainAccountMobile = currentOp.getBelongAccountMobile();

        // A null name leaves the previous header text in place rather than clearing it.
        if (accountName != null) {
            tvAccountName.setText(accountName);
        }

        // A null or empty operator id is shown as the store's own account: store type,
        // shop-account label and the nothing text as id. Any non-empty id is shown as a cashier
        // with that id.
        if (TextUtils.isEmpty(operatorId)) {
            ltvAccountType.setText(getString(R.string.common_store));
            ltvLoginAccount.setLabel(getString(R.string.shop_account_with_colon));
            ltvOpId.setText(getString(R.string.nothing));
        } else {
            ltvAccountType.setText(getString(R.string.common_cashier));
            // This placeholder is replaced below whenever the main-account mobile is non-null.
            ltvLoginAccount.setText(getString(R.string.common_cashier));
            ltvLoginAccount.setLabel(getString(R.string.operator_main_account_with_colon));
            ltvOpId.setText(operatorId);
        }

        // Applies in both branches; when the mobile is null, the login field keeps its earlier
        // text.
        if (mainAccountMobile != null) {
            ltvLoginAccount.setText(mainAccountMobile);
        }

    }

    @Override
    public void refreshList(List<OperatorModel> ops) {
        // The whole list goes to onDataSetChanged, while loadMore passes only the new batch to
        // onDataInsert.
        listAdapter.onDataSetChanged(ops);
    }

    @Override
    public void loadMore(List<OperatorModel> ops) {
        listAdapter.onDataInsert(ops);
    }

    @Override
    public void showInputPasswdDialog(String sourceName, String destName, CaInputPasswdDialog.Builder.OnBtnClickListener listener) {
        // The first request builds the dialog with hint, tip, both names, button texts and the
        // confirm listener.
        if (passwdDialog == null) {
            passwdDialog = CaInputPasswdDialog.builder()
                    .setEditHint(getString(R.string.common_please_input_login_password))
                    .setContent(getString(R.string.change_account_verify_passwd_tip))
                    .setSourrceName(sourceName)
                    .setDestName(destName)
                    .setRightBtnText(getString(R.string.text_ok))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setConfirmClickListener(listener)
                    .build(getContext());
        } else {
            // Clearing the input keeps a password typed for an earlier switch from showing up
            // again.
            passwdDialog.setEditMsg("");
            passwdDialog.setSourceName(sourceName);
            passwdDialog.setDestName(destName);
            passwdDialog.setOnBtnClickListener(listener);
        }

        passwdDialog.show();
    }

    @Override
    public void hideInputPasswdDialog() {
        // Stays null if the dialog was never shown, in which case there is nothing to dismiss.
        if (passwdDialog != null) {
            passwdDialog.dismiss();
        }
    }

    @Override
    public void showAccountChangeLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getContext(), R.style.theme_dialog);
            loadingDialog.setContentView(R.layout.dialog_change_account_loading);
        }

        loadingDialog.show();
    }

    @Override
    public void hideAccountChangeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
