/*
 * Shows the form for changing the payout bank account, where the user picks a region and a bank,
 * may upload an image, and submits. The presenter is injected in onAttach and views are bound in
 * onCreateView. onActivityCreated then hands the presenter this view, the upload widget and the
 * creation arguments, in that order. Clicks and activity results go unchanged to the presenter. It
 * answers through initView, renderBankName, renderCityName, showWheelChooseDialog and
 * postChangeInfoSuccess, so this class holds no form state of its own.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.WheelDialog;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;
import in.fenmevan.nearbymerchant.view.BankCardChangeInfoView;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BankCardChangeInfoFragment extends BaseFragment<BankCardChangeInfoPresenter>
        implements BankCardChangeInfoView {
    /**
     * Bundle keys written by getInstance; the whole arguments Bundle holding them is later passed
     * to presenter.init, so renaming a key affects both sides.
     */
    public static final String PARAMETER_UPLOAD_PIC =
            "PARAMETER_UPLOAD_PIC";

    public static final String PARAMETER_ACCOUNT_TYPE =
            "PARAMETER_ACCOUNT_TYPE";

    public static final String PARAMETER_ACCOUNT_BANK_CARD_USER =
            "PARAMETER_ACCOUNT_BANK_CARD_USER";

    public static final String PARAMETER_ACCOUNT_BANK_CARD_NUMBER =
            "PARAMETER_ACCOUNT_BANK_CARD_NUMBER";

    @BindView(R.id.rl_bankcard_area)
    View layoutBankCardArea;

    @BindView(R.id.rl_bank_open_choose)
    View layoutBankCardChoose;

    @BindView(R.id.layout_upload_image)
    View layoutUploadImage;

    @BindView(R.id.tv_bankcard_area)
    TextView tvBankCardArea;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_upload_image_title)
    TextView tvUplaodImageTitle;

    @BindView(R.id.upload_image_bank_card)
    CommonUploadImageView cuivUploadImageView;

    @BindView(R.id.btn_next)
    TextView tvNext;

    private Unbinder unbinder;

    /**
     * Inputs are stored as fragment arguments rather than fields so they are still there when the
     * framework recreates the fragment; null strings are stored as-is.
     */
    public static BankCardChangeInfoFragment getInstance(boolean needUploadLicense,
            int accountType, String accountBankCardUser, String accountBankCardNumber) {
        BankCardChangeInfoFragment fragment = new BankCardChangeInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAMETER_UPLOAD_PIC, needUploadLicense);
        args.putInt(PARAMETER_ACCOUNT_TYPE, accountType);
        args.putString(PARAMETER_ACCOUNT_BANK_CARD_USER, accountBankCardUser);
        args.putString(PARAMETER_ACCOUNT_BANK_CARD_NUMBER, accountBankCardNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection must finish before onActivityCreated touches the presenter field; the cast
        // assumes the host supplies a UserComponent.
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_bank_card_change_info, container, false);
        // The Unbinder is kept so onDestroyView can clear every bound field and click listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is set first so callbacks made during init have a target, and the tagged upload
        // widget is handed over before init for the same reason.
        presenter.setView(this);
        cuivUploadImageView.setTag("openlicence");
        presenter.setUploadImageView(cuivUploadImageView);
        presenter.init(getArguments());
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.VISIBLE);
        appBar.setTitle(R.string.bank_card_input_cash_account_info);
        appBar.setShowLeft(true);
        appBar.setShowRight(true);
        // Back closes the whole hosting activity rather than popping this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (View view) -> {
            finishHost();
        });
        // The help page is launched through the host, so the host must implement NearInteraction
        // or the cast throws ClassCastException.
        appBar.setRightNavigation(R.drawable.ic_question_orange, (View v) -> {
            ((NearInteraction) getActivity()).startNearActivity(WebActivity
                    .getIntent(getContext(), "https://bank-help.example/near-v2/bank-qa.html", "", false));
        });
    }

    @Override
    public void initView(boolean needUploadLicense, int accountType) {
        // Only types 1 and 2 change the upload title and placeholder; any other value leaves the
        // layout's defaults in place.
        if (accountType == 1) {
            tvUplaodImageTitle
                    .setText(getString(R.string.bank_card_upload_card_font_pic));
            cuivUploadImageView.setPlaceHolderImage(R.drawable.bank_card_upload_default);
        } else if (accountType == 2) {
            tvUplaodImageTitle.setText(getString(R.string.bank_card_upload_bank_account_license));
            cuivUploadImageView
                    .setPlaceHolderImage(R.drawable.bank_card_company_upload_default);
        }
        // GONE rather than INVISIBLE, so the hidden upload section takes no space in the form.
        if (needUploadLicense) {
            layoutUploadImage.setVisibility(View.VISIBLE);
        } else {
            layoutUploadImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void postChangeInfoSuccess(String text) {
        // Stops a second tap from submitting again during the 2000 ms wait before navigation.
        tvNext.setClickable(false);
        ToastUtil.showLong(getActivity(), text);
        // After 2 seconds MyBankCardActivity is started with SINGLE_TOP and CLEAR_TOP, which
        // reuses an existing instance and removes activities above it. If the fragment has been
        // detached by then, getActivity returns null, the instanceof check fails and nothing
        // happens.
        tvBankName.postDelayed(() -> {
            if (getActivity() instanceof Interaction) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Interaction) getActivity()).startNearActivity(intent, MyBankCardActivity.class);
            }
        }, 2000);
    }

    private void finishHost() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call all bound fields are null, which is why the render methods check for
        // null.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_bankcard_area)
    void onLayoutAreaClick() {
        presenter.clickChooseCity();
    }

    @OnClick(R.id.rl_bank_open_choose)
    void onLayoutBankChooseClick() {
        presenter.clickChooseBank();
    }

    @OnClick(R.id.btn_next)
    void onNextClick() {
        presenter.post();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded unchanged so the presenter decides which request codes it owns.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void renderBankName(String selectedBankName) {
        // The null check makes a presenter callback that arrives after onDestroyView a no-op
        // instead of a crash.
        if (tvBankName != null) {
            tvBankName.setText(selectedBankName);
        }
    }

    @Override
    public void renderCityName(String cityName) {
        // A null or empty city name keeps whatever text is already shown.
        if (tvBankCardArea != null && !TextUtils.isEmpty(cityName)) {
            tvBankCardArea.setText(cityName);
        }
    }

    @Override
    public void showWheelChooseDialog(Map<String, List<String>> areas) {
        // Cancel does nothing. Confirm passes the chosen province and city positions, as indexes
        // into the areas data the dialog was built with, to presenter.chooseArea.
        DialogFactory.getWheelDialogBuilder().setListener(new WheelDialog.ClickListener() {
                    @Override
                    public void onCancel(View view) {

                    }

                    @Override
                    public void onConfirm(View view, int provincePos, int cityPos) {
                        Timber.v("onConfirm() called with: view = [" + view + "], groupPosition = ["
                                + provincePos + "], childPosition = [" + cityPos + "]");
                        presenter.chooseArea(provincePos, cityPos);
                    }
                }).setData(areas).build(getActivity()).show();
    }

}
