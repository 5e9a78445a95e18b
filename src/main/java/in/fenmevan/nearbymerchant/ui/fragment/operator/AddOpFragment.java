/*
 * Collects a new operator's name, mobile and password and passes them to the injected
 * AddOpPresenter when Save is tapped; the presenter fills in the read-only main-account mobile and
 * serial number and toggles the error page through the AddOpView methods. onAttach injects the
 * presenter and, only when the host activity implements AddOpInteraction, gives it this view and
 * the activity. onActivityCreated then sets up the views and calls presenter.init with the
 * fragment arguments. Views are bound in onCreateView and released in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;

public class AddOpFragment extends BaseFragment<AddOpPresenter> implements AddOpView {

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
    @BindView(R.id.btn_save)
    Button        btnSave;
    @BindView(R.id.common_v_error)
    View                          errorView;
    /**
     * Whether the password field currently shows plain text; it starts false, so the first icon
     * tap reveals the text.
     */
    private boolean passwordVisible = false;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView; its unbind nulls
     * every bound view field, so no view may be touched after that.
     */
    private Unbinder viewUnbinder;

    public static AddOpFragment getInstance() {
        return new AddOpFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_operator, container, false);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without an attached activity, both injection and presenter wiring are skipped.
        if (getActivity() == null) {
            return;
        }

        ((ManageComponent) this.getComponent(ManageComponent.class)).inject(this);
        // With any host that is not an AddOpInteraction, the presenter is injected but receives
        // neither this view nor an interaction.
        if (getActivity() instanceof AddOpInteraction) {
            presenter.setIneraction((AddOpInteraction) getActivity());
            presenter.setView(this);
            if (getActivity() instanceof AddOpInteraction) {
                presenter.setIneraction((AddOpInteraction) getActivity());
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initPresenter();
    }

    private void initViews() {
        // The back arrow pops this fragment only when the host is a BaseActivity; otherwise the
        // tap does nothing.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).popFragment();
            }
        });
        appBar.setTitle(getString(R.string.operator_new));
        // Rejects any input that contains whitespace.
        InputFilter inputFilter= (sequence, start, end, dest, dstart, dend) -> {
            for(int i = start; i < end; ++i) {
                if(Character.isWhitespace(sequence.charAt(i))) {
                    // Returning an empty string replaces the whole source range start..end, so
                    // pasting "ab c" inserts nothing at all rather than "abc".
                    return "";
                }
            }
            // Null tells the framework to accept the source text unchanged.
            return null;
        };
        // The whitespace filter runs first and LengthFilter then caps the name at 20 characters;
        // setFilters replaces any filters the field already had.
        viewOpName.getRightEtView().setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        // Each tap flips passwordVisible and swaps both the icon and the input type, so the flag,
        // icon and masking stay in step.
        viewOpPassword.setRightIconClickListener(v->{
            if (passwordVisible) {
                passwordVisible = false;
                viewOpPassword.setRightDraRes(R.drawable.ic_hide);
                // Combining TYPE_CLASS_TEXT with the password variation masks the characters
                // again.
                viewOpPassword.getRightEtView().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                passwordVisible = true;
                viewOpPassword.setRightDraRes(R.drawable.ic_display);
                viewOpPassword.getRightEtView().setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });
    }

    private void initPresenter() {
        // getInstance sets no arguments, so this passes null unless a caller supplied a bundle.
        presenter.init(getArguments());
    }

    @OnClick(R.id.btn_save)
    public void onClickSaveBtn() {
        // Only the three editable fields are read; main mobile and serial number are display
        // values set by the presenter. No emptiness check happens here, so the raw strings go
        // straight to clickSave.
        String opName = viewOpName.getRightEtContent();
        String opMobile = viewOpMobile.getRightEtContent();
        String opPasswd = viewOpPassword.getRightEtContent();
        presenter.clickSave(opName, opMobile, opPasswd);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden error view takes no layout space.
        errorView.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is closed before unbind because unbind nulls appBar, which is the view
        // passed to closeSoftKeyBoard.
        InputTypeUtil.closeSoftKeyBoard(getContext(),appBar);
        viewUnbinder.unbind();
    }

    @Override
    public void setMainAccountMobile(String mobile) {
        // Written as right-hand display text, which onClickSaveBtn never reads back.
        viewOpMainMobile.setRightTvText(mobile);
    }

    @Override
    public void setSerialNum(String serialNum) {
        viewOpSerialNum.setRightTvText(serialNum);
    }
}
