/*
 * Screen for setting a new password for a child shop. It inflates the form, restricts what the
 * password field accepts, toggles whether the password is shown, and passes back and save clicks
 * to the injected presenter. The shop id travels as the arg_shop_id argument and reaches the
 * presenter through init, which runs only after the presenter has received this view.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.shopmanager.UpdatePwPresenter;

public class ChildShopUpdatePwFragment extends BaseFragment<UpdatePwPresenter> {
    @BindView(R.id.appbar)
    AppBar appBar;
    @BindView(R.id.item_view_new_passwd)
    CommonItemView itemViewNewPasswd;

    private Unbinder unbinder;
    /**
     * True while the password shows in clear text; it starts hidden and flips on each tap of the
     * right icon.
     */
    private boolean passwordVisible = false;

    /**
     * The presenter reads the shop id back from the bundle that init receives.
     */
    public static ChildShopUpdatePwFragment newInstance(String shopId) {
        ChildShopUpdatePwFragment fragment = new ChildShopUpdatePwFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_shop_update_passwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.clickBackBtn());
        appBar.setTitle(getString(R.string.set_new_password));

        // Rejects any edit that contains whitespace. Returning an empty string drops the whole
        // inserted chunk, so pasting "ab c" inserts nothing, while returning null keeps the input
        // as typed.
        InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        };
        // The whitespace filter runs before the 20-character limit, so a paste is first dropped if
        // it holds a space and is then cut to the room left.
        itemViewNewPasswd.getRightEtView()
                .setFilters(new InputFilter[] { spaceFilter, new InputFilter.LengthFilter(20) });
        itemViewNewPasswd.setRightIconClickListener((v) -> {
            if (passwordVisible) {
                passwordVisible = false;
                itemViewNewPasswd.setRightDraRes(R.drawable.ic_hide);
                itemViewNewPasswd.getRightEtView()
                        .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                passwordVisible = true;
                itemViewNewPasswd.setRightDraRes(R.drawable.ic_display);
                itemViewNewPasswd.getRightEtView()
                        .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });

        // The view is set before init so the presenter already holds this fragment when it
        // processes the arguments.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    /**
     * Sends the password as typed; the filters above have already kept it free of whitespace and
     * at most 20 characters long.
     */
    @OnClick(R.id.btn_save) public void clickSaveBtn() {
        presenter.clickSavePwBtn(itemViewNewPasswd.getRightEtContent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
