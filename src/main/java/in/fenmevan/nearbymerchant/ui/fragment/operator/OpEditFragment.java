/*
 * Shows an editable form for one operator and passes the user's edits to an OpEditPresenter, which
 * pushes values back in through the OpEditView setters and receives the save request. The operator
 * to edit travels as a Parcelable in the arguments built by getInstance. onAttach injects the
 * presenter and connects it to this view and, when the host implements OpEditInteraction, to the
 * activity. onActivityCreated then sets up the widgets and hands the arguments to presenter.init,
 * which fills the form. Save reads the name, mobile and password fields as text and passes them
 * on.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;

public class OpEditFragment extends BaseFragment<OpEditPresenter> implements OpEditView {
    /**
     * Argument key under which getInstance stores the operator; presenter.init receives the whole
     * bundle through getArguments.
     */
    public static final String PARAM_OP = "operator";

    @BindView(R.id.appbar)
    AppBar appBar;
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

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those two calls.
     */
    private Unbinder unbinder;

    /**
     * Passing the operator through fragment arguments instead of a constructor parameter keeps it
     * available when the system recreates the fragment.
     */
    public static OpEditFragment getInstance(OperatorModel op) {
        OpEditFragment fragment = new OpEditFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_OP, op);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_operator_edit, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent)getComponent(ManageComponent.class)).inject(this);

        // presenter is assigned only by the inject call above, so that call must come first. The
        // interaction below is optional and stays unset if the activity does not implement
        // OpEditInteraction.
        presenter.setView(this);

        if (getActivity() instanceof OpEditInteraction) {
            presenter.setInteraction((OpEditInteraction) getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both steps need the views bound in onCreateView, which has already run by this point.
        // initViews runs first, so the filters and listeners are in place before presenter.init
        // writes values into the fields.
        initViews();
        initData();
    }

    private void initViews() {
        // Back pops this fragment only when the host is a BaseActivity; with any other host the
        // tap does nothing.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).popFragment();
            }
        });

        appBar.setTitle(getString(R.string.operator_edit_title));

        // Reject any input containing whitespace and limit the name to 20 characters
        viewOpName.getRightEtView().setFilters(new InputFilter[] {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the whole inserted span if any one of its characters is
                // whitespace, so pasting "ab c" inserts nothing at all. Returning null keeps the
                // span as typed, and the LengthFilter that follows then caps the total at 20.
                int i = start;

                while (i < end) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }

                    i++;
                }

                return null;
            }
        }, new InputFilter.LengthFilter(20)});

        // Every focus change goes to the presenter, whether focus is gained or lost, and the soft
        // keyboard is then opened for the password field.
        viewOpPassword.getRightEtView().setOnFocusChangeListener((v, hasFocus) -> {
            presenter.onPasswdETFocusChanged(v, hasFocus);
            InputTypeUtil.openSoftKeyBoard(getContext(), v);
        });
    }

    private void initData() {
        presenter.init(getArguments());
    }

    @OnClick(R.id.btn_save)
    void onClickSaveBtn() {
        // The keyboard is closed before the values are read. The three strings are passed on
        // exactly as getRightEtContent returns them; this method does no checking of its own.
        InputTypeUtil.closeSoftKeyBoard(getContext(), viewOpPassword.getRightEtView());
        String name = viewOpName.getRightEtContent();
        String mobile = viewOpMobile.getRightEtContent();
        String passwd = viewOpPassword.getRightEtContent();
        presenter.clickSaveBtn(name, mobile, passwd);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so presenter callbacks that arrive later must not
        // reach the setters below.
        unbinder.unbind();
    }

    /**
     * Editable items (name, mobile, password) are written with setRightEtText, and read-only items
     * (main mobile, uid, status) with setRightTvText; onClickSaveBtn reads back only the editable
     * ones.
     */
    @Override
    public void setOpName(String name) {
        viewOpName.setRightEtText(name);
    }

    @Override
    public void setOpMobile(String mobile) {
        viewOpMobile.setRightEtText(mobile);
    }

    @Override
    public void setMainAccountMobile(String mobile) {
        viewOpMainMobile.setRightTvText(mobile);
    }

    @Override
    public void setOpUid(String uid) {
        viewOpSerialNum.setRightTvText(uid);
    }

    @Override
    public void setPasswd(String passwd) {
        viewOpPassword.setRightEtText(passwd);
    }

    @Override
    public void setStatusDesc(String statusDesc) {
        viewOpStatus.setRightTvText(statusDesc);
    }
}
