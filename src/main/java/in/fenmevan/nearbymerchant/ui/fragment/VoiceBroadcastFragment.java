/*
 * Settings screen for voice announcements. The presenter is also the switches'
 * OnCheckedChangeListener, so user toggles go straight to it. The init callbacks set the switches
 * with the listener detached so they do not echo back. The content stays hidden until initView,
 * which also decides whether the operator-voice row appears. Four shortcut items open system
 * settings screens through the host activity, only when it implements Interaction.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.VoiceBroadcastPresentation;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.VoiceBroadcastView;

/**
 * Voice broadcast settings: the local transaction voice switch, the server-side operator voice
 * switch, and shortcuts to the system settings that keep announcements alive.
 */
public class VoiceBroadcastFragment extends BaseFragment<VoiceBroadcastPresentation> implements VoiceBroadcastView {

    @BindView(R.id.rb_transaction_voice)
    Switch switchTransactionVoice;
    @BindView(R.id.rb_opreator_transaction_voice)
    Switch switchOperatorTransactionVoice;
    @BindView(R.id.layout_opreator_transaction_voice)
    View layoutOpereatorTransactionVoice;
    @BindView(R.id.layout_content)
    View layoutContent;
    @BindView(R.id.civ_push_set_guide)
    CommonItemView civPushSetGuide;

    private Unbinder unbinder;

    public static VoiceBroadcastFragment newInstance() {
        return new VoiceBroadcastFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_broadcast, container, false);
        // ButterKnife fills the @BindView fields and wires the @OnClick methods. The Unbinder is
        // kept to release them in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.voice_broadcast_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after binding, so the presenter's init callbacks find the views set.
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound fields here, which is why the dialog's cancel path checks
        // the switch for null.
        unbinder.unbind();
    }

    @Override
    public void initView(boolean enable) {
        // The content is only revealed once the presenter has reported its state.
        layoutContent.setVisibility(View.VISIBLE);
        layoutOpereatorTransactionVoice.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initTransactionVoice(boolean enable) {
        setCheckedQuietly(switchTransactionVoice, enable);
    }

    @Override
    public void initOperatorTransactionVoice(boolean enable) {
        setCheckedQuietly(switchOperatorTransactionVoice, enable);
    }

    /**
     * Shows the saved state without reporting it to the presenter as a user change.
     */
    private void setCheckedQuietly(Switch aSwitch, boolean checked) {
        // setChecked would otherwise fire the presenter as if the user had toggled it. The
        // presenter is reattached right after, so it must implement this Switch's listener type.
        aSwitch.setOnCheckedChangeListener(null);
        aSwitch.setChecked(checked);
        aSwitch.setOnCheckedChangeListener(presenter);
    }

    @Override
    public void showVoiceCloseAlertDialog() {
        // Confirm reports true to the presenter. Cancel reports false and puts the transaction
        // switch back on without a new change event.
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(getString(R.string.voice_close_msg))
                .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.clickVoiceCloseAlert(true);
                    }

                    @Override
                    public void onCancel() {
                        presenter.clickVoiceCloseAlert(false);
                        // The dialog can outlive the view; after unbind the field is null, and the
                        // restore is skipped.
                        if (switchTransactionVoice != null) setCheckedQuietly(switchTransactionVoice, true);
                    }
                })
                .build(getActivity())
                .show();
    }

    @OnClick(R.id.civ_push_set_guide)
    void onClickPushSetGuide() {
        presenter.clickPushSetGuideBtn();
    }

    @OnClick(R.id.civ_allow_restart)
    void onClickAllowRestart() {
        // The package URI selects this app's own detail page in system settings.
        openSetting(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()));
    }

    @OnClick(R.id.civ_backgroud_protect)
    void onClickBgProtect() {
        // Opens the system list of apps exempt from battery optimization.
        openSetting(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    @OnClick(R.id.civ_keep_net_connect)
    void onClickKeepNetConnect() {
        openSetting(new Intent(Settings.ACTION_WIFI_IP_SETTINGS));
    }

    @OnClick(R.id.civ_listen_notify)
    void onClickListenNotify() {
        // EXTRA_APP_PACKAGE narrows the notification settings screen to this app.
        openSetting(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName()));
    }

    private Uri packageUri() {
        // Builds a "package:" URI from the app's package name, with no fragment part.
        return Uri.fromParts("package", getContext().getPackageName(), null);
    }

    private void openSetting(Intent intent) {
        // If the host activity does not implement Interaction, the intent is dropped and nothing
        // opens.
        if (getActivity() instanceof Interaction) ((Interaction) getActivity()).startOutsideActivity(intent);
    }
}
