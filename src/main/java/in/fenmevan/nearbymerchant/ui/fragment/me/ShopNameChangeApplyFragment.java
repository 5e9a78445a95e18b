/*
 * Lets the merchant propose a new shop name. The editor is pre-filled with the cached name, a note
 * lists suggestions and naming rules, and a clear button is shown or hidden as the text changes.
 * Tapping commit hands the text to the presenter's validate. The presenter may then call
 * showValidatePasswordDialog, whose confirm button passes the typed password to presenter.commit.
 * Views are bound in onCreateView and released in onDestroyView, and presenter.setView runs in
 * onActivityCreated once the views are filled.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.me.ShopNameChangeApplyPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.me.ShopNameChangeApplyView;

public class ShopNameChangeApplyFragment extends BaseFragment<ShopNameChangeApplyPresenter> implements ShopNameChangeApplyView {

    /**
     * Kept from onAttach so onCreate can reach the user cache and record statistics, and so
     * showValidatePasswordDialog can build its dialog later.
     */
    private Context context;
    private UserCache userCache;

    private Unbinder unbinder;

    @BindView(R.id.et_shop_name)
    EditText etShopName;

    @BindView(R.id.iv_del)
    Button ivDel;

    @BindView(R.id.tv_note)
    TextView tvNote;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host's component is cast to UserComponent and injects this fragment during attach,
        // ahead of the later lifecycle callbacks that use the presenter.
        this.context = context;
        ((UserComponent) this.getComponent(UserComponent.class)).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is already set here because onAttach always runs before onCreate.
        userCache = UserCache.getInstance(context);
        NearStatistic.onSdkEventWithAccountRole(context, "EXCHANGE_MERCHANT_NAME_PAGE");
    }

    /**
     * No arguments are set, because the form takes its starting name from the user cache instead.
     */
    public static ShopNameChangeApplyFragment newInstance() {
        ShopNameChangeApplyFragment fragment = new ShopNameChangeApplyFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_name_change_apply, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views and detach their
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The note is assembled as HTML, with the two headings coloured using the primary colour
        // and every line separated by <br/> so Html.fromHtml renders them on separate lines. In
        // order it holds the suggestion heading, its explanation, the attention heading and four
        // name rules.
        StringBuffer sb = new StringBuffer();
        sb.append(FormatUtil.formatColorHtml(context, getString(R.string.suggest_input) + "：",
                R.color.primary)).append("<br/>").append(getString(R.string.suggest_input_explain))
                .append("<br/>")
                .append(FormatUtil.formatColorHtml(context, getString(R.string.attention) + "：",
                        R.color.primary))
                .append("<br/>").append(getString(R.string.shop_name_rule1)).append("<br/>")
                .append(getString(R.string.shop_name_rule2)).append("<br/>")
                .append(getString(R.string.shop_name_rule3)).append("<br/>")
                .append(getString(R.string.shop_name_rule4));
        tvNote.setText(Html.fromHtml(sb.toString()));
        // Setting the text fires the bound text watcher, so the clear button's visibility also
        // matches the pre-filled name.
        etShopName.setText(userCache.getShopName());
        // The view is registered with the presenter only after the note and name are in place.
        presenter.setView(this);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    @OnTextChanged(R.id.et_shop_name)
    void shopNameChanged() {
        // The clear button is visible only when the field holds at least one character. Typing "A"
        // shows it, and deleting back to an empty field sets it to GONE, which frees its layout
        // space.
        if (!TextUtils.isEmpty(etShopName.getText()) && etShopName.getText().length() > 0) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_commit)
    void commitAudit() {
        // The raw text, untrimmed, goes to the presenter, which decides whether it passes and what
        // happens next.
        presenter.validate(etShopName.getText().toString());
    }

    @OnClick(R.id.iv_del)
    void clearShopName() {
        NearStatistic.onSdkEventWithAccountRole(context, "CLEAR_NEW_MERCHANT_NAME");
        // Clearing the text fires the text watcher, which then hides the clear button.
        etShopName.setText("");
    }

    @Override
    public void showValidatePasswordDialog(boolean isManage) {
        // isManage chooses which password is requested: true asks for the manage password, false
        // for the login password. The title and buttons are the same either way.
        String title = getString(R.string.security_verify);
        String hint;
        String content;
        if (isManage) {
            hint = getString(R.string.input_manage_password);
            content = getString(R.string.verify_manage_password);
        } else {
            hint = getString(R.string.common_please_input_login_password);
            content = getString(R.string.verify_login_password);
        }
        Dialog dialog = DialogFactory.getSimpleEditDialogBuilder()
                .setTitle(title)
                .setEditHint(hint)
                .setEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setContent(content)
                .setLeftBtnText(getString(R.string.text_cancel))
                .setRightBtnText(getString(R.string.text_ok))
                .setTouchOutDismiss(false)
                .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                    @Override
                    public void onLeftBtnClick(SimpleEditDialog dialog, String inputStr) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(SimpleEditDialog dialog, String inputStr) {
                        // The entered password, which may be empty, goes to the presenter; this
                        // handler does not dismiss the dialog itself.
                        presenter.commit(inputStr);
                    }
                })
                .build(context);
        // A new dialog is built on every call but shown only while the fragment is attached and
        // visible and its activity is not finishing, so a late callback after leaving the screen
        // shows nothing.
        if (!isDetached() && isVisible() && !this.getActivity().isFinishing()) {
            dialog.show();
        }
    }
}
