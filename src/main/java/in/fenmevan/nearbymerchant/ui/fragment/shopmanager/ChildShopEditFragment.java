/*
 * Runs the edit screen for one shop: its name, a login password row and a delete button. It also
 * owns two password-entry dialogs that the presenter opens and closes. newInstance stores the shop
 * id and name in the arguments, which onActivityCreated passes to presenter.init after making this
 * fragment the view. The presenter then pushes text in through setShopName and setShopPwd. Back,
 * the password row and delete all go to the presenter, which decides when to show the account
 * verify dialog or the delete confirm dialog and supplies their confirm listeners.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopEditPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopEditView;

public class ChildShopEditFragment extends BaseFragment<ShopEditPresenter> implements ShopEditView {

    @BindView(R.id.item_view_shop_name)
    CommonItemView itemViewShopName;
    @BindView(R.id.item_view_login_pw)
    CommonItemView itemViewLoginPw;
    @BindView(R.id.appbar)
    AppBar appBar;
    private Unbinder unbinder;
    private SimpleEditDialog validateAccountDialog;
    private SimpleEditDialog deleteShopDialog;

    /**
     * Stores the id under "arg_shop_id" and the name under "shop_name".
     */
    public static ChildShopEditFragment newInstance(String shopId, String shopName) {
        ChildShopEditFragment childShopEditFragment = new ChildShopEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_shop_id", shopId);
        bundle.putString("shop_name", shopName);
        childShopEditFragment.setArguments(bundle);
        return childShopEditFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_child_shop_edit, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back goes through the presenter, so it decides what leaving this screen does.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.clickBackBtn());
        appBar.setTitle(R.string.shop_manager_shop_edit);
        // The view is set before init so that setShopName and setShopPwd calls made during init
        // have a target.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    public void setShopName(String shopName) {
        itemViewShopName.setRightTvText(shopName);
    }

    @Override
    public void setShopPwd(String pwd) {
        itemViewLoginPw.setRightTvText(pwd);
    }


    @OnClick(R.id.btn_del_shop)
    public void onClickDelShopBtn() {
        presenter.clickDelShopBtn();
    }

    @Override
    public void showValidateAccountDialog(SimpleEditDialog.Builder.OnBtnClickListener onBtnClickListener) {
        if (null == validateAccountDialog) {
            // Input is capped at 20 characters, and touching outside does not close the dialog, so
            // only its buttons or hideValidateAccountDialog do.
            validateAccountDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setTitle(getString(R.string.common_account_verify))
                    .setEditInputMaxLength(20)
                    .setContent(getString(R.string.common_account_verify_tip))
                    .setEditHint(getString(R.string.common_please_input_login_password))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setRightBtnText(getString(R.string.text_ok))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(onBtnClickListener)
                    .build(getContext());
            EditText etView = validateAccountDialog.getEtView();
            if (etView != null) {
                // Password input type masks the typed characters.
                etView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            TextView titleView = validateAccountDialog.getTitleView();
            if (titleView != null) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Each dismissal closes the soft keyboard; itemViewLoginPw is the view passed to
            // closeSoftKeyBoard.
            validateAccountDialog.setOnDismissListener(dialog -> {
                //关闭弹窗的时候隐藏软键盘
                InputTypeUtil.closeSoftKeyBoard(getContext(), itemViewLoginPw);
            });
        }

        // Cleared before every show so a reopened dialog does not keep the previous entry.
        validateAccountDialog.getEtView().setText("");
        validateAccountDialog.show();
    }

    @Override
    public void hideValidateAccountDialog() {
        // Does nothing if the dialog was never built.
        if (null != validateAccountDialog) {
            validateAccountDialog.dismiss();
        }
    }

    @Override
    public void showDelConfirmDialog(SimpleEditDialog.Builder.OnBtnClickListener onBtnClickListener) {
        // Built once and reused like the verify dialog, with the same 20-character masked input
        // and dismissal handling. Here only the left button text is set, to the confirm-delete
        // string, and there is no content line.
        if (null == deleteShopDialog) {
            deleteShopDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setTitle(getString(R.string.shop_manager_del_shop_title))
                    .setEditInputMaxLength(20)
                    .setEditHint(getString(R.string.shop_manager_please_input_password))
                    .setLeftBtnText(getString(R.string.common_confirm_del))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(onBtnClickListener)
                    .build(getContext());
            EditText etView = deleteShopDialog.getEtView();
            if (etView != null) {
                etView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            TextView titleView = deleteShopDialog.getTitleView();
            if (titleView != null) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            deleteShopDialog.setOnDismissListener(dialog -> {
                //关闭弹窗的时候隐藏软键盘
                InputTypeUtil.closeSoftKeyBoard(getContext(), itemViewLoginPw);
            });
        }

        // Clears the last typed password before each show.
        deleteShopDialog.getEtView().setText("");
        deleteShopDialog.show();
    }

    @Override
    public void hideDelConfirmDialog() {
        // Does nothing if the delete dialog was never built.
        if (null != deleteShopDialog) {
            deleteShopDialog.dismiss();
        }
    }

    @OnClick(R.id.item_view_login_pw)
    public void onClickLoginPwView() {
        // The password row click goes to the presenter, which decides whether to open the verify
        // dialog.
        presenter.clickUploadPwdView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
