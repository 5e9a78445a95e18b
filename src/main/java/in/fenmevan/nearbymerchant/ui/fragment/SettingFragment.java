/*
 * Shows the settings screen as a pull-to-refresh list of tabs. List taps, switch changes, app bar
 * touches and dialog choices go to an injected SettingPresenter, which answers through the
 * SettingLogicView methods to render the list, toggle the spinner, open dialogs or start an app
 * update. The setup runs in a fixed order: onAttach injects and registers this view, onCreateView
 * binds the views, and onActivityCreated builds the list and adapter before the first
 * presenter.init(). Pulling down reruns that same init, and activity results are passed on to the
 * presenter unchanged.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.DeviceUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.MeAndSetListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.MeTabListItemDecoration;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.UpdateDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.SettingLogicView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class SettingFragment extends BaseFragment<SettingPresenter> implements SettingLogicView {
    /**
     * Kept from onCreateView and released in onDestroyView, after which the three bound view
     * fields are null.
     */
    private Unbinder unbinder;
    /**
     * Context saved in onAttach; the password dialog reads its strings through it and is built
     * with it.
     */
    private Context context;

    @BindView(R.id.setting_iv_bottombg)
    ImageView ivBottomBg;

    @BindView(R.id.srl_base_list_fragment)
    SwipeRefreshLayout srlSetting;

    @BindView(R.id.rv_base_list_fragment)
    RecyclerView rvSetting;

    /**
     * Created only in onActivityCreated, so renderClickItems relies on the presenter not rendering
     * before that point.
     */
    private MeAndSetListAdapter adapter;


    public static SettingFragment createFragment() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The back arrow finishes the hosting activity directly, without going through the
        // presenter.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v-> getActivity().finish());
        // Every MotionEvent that reaches this listener is handed to presenter.clickAppBar, and
        // returning true marks it consumed, so the app bar's own touch handling does not run for
        // it.
        appBar.setOnTouchListener((v, event) -> {
            presenter.clickAppBar(event);
            return true;
        });
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.setting_title));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection, storing the context and registering this view with the presenter all happen
        // only when getActivity() is non-null; inject runs first, so setView is called after the
        // component has filled in its fields.
        if (getActivity() != null) {
            this.context = context;

            UserComponent component = getComponent(UserComponent.class);
            component.inject(SettingFragment.this);

            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Fills the three @BindView fields through SettingFragment_ViewBinding; the returned
        // Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(SettingFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // A pull gesture calls presenter.init() again, the same call that does the first load at
        // the end of this method.
        srlSetting.setColorSchemeColors(getResources().getColor(R.color.palette_orange));
        srlSetting.setOnRefreshListener(() -> {
            presenter.init();
        });

        if (CommonUtils.isBggroup(getContext())) {
            ivBottomBg.setVisibility(View.GONE);
        } else {
            ivBottomBg.setVisibility(View.VISIBLE);
        }

        adapter = new MeAndSetListAdapter(getContext());
        // Tab taps and switch flips are passed straight to the presenter with the touched
        // MeTabView and its MeTabModel, so the fragment itself decides nothing about a tab.
        adapter.setMeTabClickListener(new MeAndSetListAdapter.MeTabClickListener() {
            @Override
            public void onClick(MeTabView tab, MeTabModel model) {
                presenter.clickItem(tab, model);
            }

            @Override
            public void onSwitchChanged(MeTabView tab, MeTabModel model, boolean value) {
                presenter.itemSwitchChanged(tab, model, value);
            }
        });

        rvSetting.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSetting.setItemAnimator(new DefaultItemAnimator());
        // Leaves 70 dp (converted to pixels) of empty space below the last row; with clipToPadding
        // turned off, rows scroll through that space instead of being cut off at its edge.
        rvSetting.setPadding(0, 0, 0, ScreenUtil.dip2px(getContext(), 70));
        rvSetting.setClipToPadding(false);
        rvSetting.addItemDecoration(new MeTabListItemDecoration(getContext()));
        rvSetting.setAdapter(adapter);
        // The first load runs only after the adapter is attached, because renderClickItems writes
        // into it.
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which is why showSwipeRefresh and
        // hideSwipeRefresh check srlSetting for null when the presenter calls them late.
        unbinder.unbind();
    }

    @Override
    public void renderClickItems(MeModel model) {
        adapter.refreshData(model);
    }

    @Override
    // 设置屏幕常亮
    public void setScreenStayLitTabStatus(boolean isOpen) {
        DeviceUtil.setIsScreenStayLight(getActivity(), isOpen);
    }


    @Override
    public void showValidateLoginPasswordDialog(final MeTabModel model) {
        // On OK, the typed password and the tab's click URL go to presenter.validatePassword. The
        // dialog closes only when the presenter runs the callback passed with them, so it stays
        // open until the presenter calls back.
        SimpleEditDialog loginPwdDialog = NearDialogFactory.getSimpleEditDialogBuilder()
                .setEditHint(context.getString(R.string.common_please_input_login_password))
                .setEditInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                .setTitle(context.getString(R.string.common_account_verify))
                .setContent(context.getString(R.string.common_account_verify_tip))
                .setLeftBtnText(context.getString(R.string.text_cancel))
                .setRightBtnText(context.getString(R.string.text_ok))
                .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                    @Override
                    public void onLeftBtnClick(SimpleEditDialog dialog, String text) {
                        // Cancel logs its event, then dismisses only while the dialog is showing
                        // and the fragment still has an activity.
                        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_VERIFICATION_CANCEL");
                        if (dialog != null && dialog.isShowing() && getActivity() != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onRightBtnClick(SimpleEditDialog dialog, String text) {
                        NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_VERIFICATION_SURE");
                        // The model parameter is final, so its click URL is read when OK is
                        // pressed, not when the dialog is built.
                        String clickUrl = model.getClickUrl();
                        presenter.validatePassword(dialog.getEditMsg(), clickUrl, () -> {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .build(context);

        // The dialog is shown only when build returned one, it is not already on screen, and the
        // fragment still has an activity.
        if (loginPwdDialog != null && !loginPwdDialog.isShowing() && getActivity() != null) {
            loginPwdDialog.show();
        }
    }

    @Override
    public void showVoiceCloseAlertDialog() {
        // Both buttons report to presenter.clickVoiceCloseAlert, with true for confirm and false
        // for cancel, so the outcome is decided in the presenter.
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(getContext().getString(R.string.voice_close_msg))
                .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.clickVoiceCloseAlert(true);
                    }

                    @Override
                    public void onCancel() {
                        presenter.clickVoiceCloseAlert(false);
                    }
                })
                .build(getActivity())
                .show();
    }

    @Override
    public void updateApp(UpdateInfoModel updateInfoModel) {
        // Only confirm is logged as an event, and cancel does nothing; showing the update dialog
        // and doing the update are left to UpdateManager.
        UpdateDialog.Builder.UpdateBtnClickListener clickListener = new UpdateDialog.Builder.UpdateBtnClickListener() {
            @Override
            public void onConfirm() {
                NearStatistic.onSdkEvent(getContext(), "MYPAGE_SETTING_UPDATE_CONFIRM_COUNT");
            }

            @Override
            public void onCancel() {

            }
        };
        UpdateManager.getUpdateManager().normalUpdateApp(getActivity(), updateInfoModel, clickListener);
    }


    @Override
    public void showSwipeRefresh() {
        // The isRefreshing check skips setting the spinner again when a user pull has already
        // started it.
        if (null != srlSetting && !srlSetting.isRefreshing()) {
            srlSetting.setRefreshing(true);
        }
    }

    @Override
    public void hideSwipeRefresh() {
        if (null != srlSetting) {
            srlSetting.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment handles no request codes itself; every result goes to the presenter
        // unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
