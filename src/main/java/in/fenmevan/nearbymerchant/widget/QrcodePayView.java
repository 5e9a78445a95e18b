/*
 * Wraps the pay-by-code layout as the view of a QrcodePresenter. The constructor inflates the
 * layout, wires the back, retry and change buttons to the presenter, injects the presenter through
 * a component built on the AcquiringActivity and registers as its view. show resets the offset,
 * makes the page visible and calls the presenter's create, layout setup and init in that order.
 * hide drops any loading dialog, hides the page and destroys the presenter. In between, the
 * presenter drives the page through the callbacks: channel colours and amount, title, code bitmap,
 * loading and retry states, a channel chooser, the result page and a switch to scanning.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.manager.NearDialogFactory;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.common.CashCollectionType;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.pay.qrcode.QrcodePresenter;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.pay.QrcodeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Overlay of the collect screen showing a QR code of the amount for the customer to scan, in the
 * colours of the chosen pay channel.
 */
public class QrcodePayView extends RelativeLayout implements QrcodeView {
    @Inject
    QrcodePresenter presenter;

    /**
     * Because of the constructor's cast, this view only inflates inside an AcquiringActivity,
     * which also handles navigation and finish.
     */
    private final AcquiringActivity activity;
    private final TextView tvTitle;
    private final TextView tvAmount;
    private final ImageView ivQrcode;
    private final TextView tvUseTip;
    private final TextView tvChange;
    /**
     * At most one dialog is kept; showLoading dismisses the previous dialog before making a new
     * one.
     */
    private Dialog loadingDialog;

    public QrcodePayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (AcquiringActivity) context;
        LayoutInflater.from(context).inflate(R.layout.view_qrcode_pay, this);
        // The background stays orange until initRender applies the channel colour.
        setBackgroundColor(ContextCompat.getColor(context, R.color.palette_orange));
        tvTitle = (TextView) findViewById(R.id.tv_qrcode_pay_title);
        tvAmount = (TextView) findViewById(R.id.tv_qrcode_pay_amount);
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode_pay_code);
        tvUseTip = (TextView) findViewById(R.id.tv_qrcode_pay_use_tip);
        tvChange = (TextView) findViewById(R.id.tv_qrcode_pay_change);
        findViewById(R.id.iv_qrcode_pay_back).setOnClickListener(v -> presenter.clickBack());
        findViewById(R.id.tv_qrcode_pay_retry).setOnClickListener(v -> presenter.reloadQrcode());
        tvChange.setOnClickListener(v -> presenter.clickChangePage());
        // The click lambdas read presenter only when clicked, so wiring them before injection
        // works; presenter is set by the time any click runs.
        DaggerPayComponent.builder()
                .applicationComponent(ApplicationAgency.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(activity))
                .payModule(new PayModule())
                .build()
                .inject(this);
        presenter.setView(this);
    }

    public void show(String amountText) {
        // Resets any horizontal offset so the page starts in place.
        setTranslationX(0);
        setVisibility(VISIBLE);
        presenter.create();
        presenter.initQrcodeLayoutParams();
        presenter.init(QrcodePresenter.getArgument(amountText));
    }

    public void hide() {
        hideLoading();
        setVisibility(GONE);
        // Pairs with the create in show, so one instance can be shown and hidden repeatedly.
        presenter.destroy();
    }

    /**
     * @return true when the presenter took over the back key (it cancels a shown order first)
     */
    public boolean onBackKeyPress() {
        return presenter.clickBack();
    }

    @Override
    public void closePage() {
        hide();
    }

    /**
     * @param primaryColorRes   colour of the pay channel, used as the page background
     * @param secondaryColorRes lighter channel colour, used behind the switch button
     * @param amount            amount in yuan
     */
    @Override
    public void initRender(int primaryColorRes, int secondaryColorRes, String amount) {
        setBackgroundColor(ContextCompat.getColor(getContext(), primaryColorRes));
        tvChange.setBackgroundColor(ContextCompat.getColor(getContext(), secondaryColorRes));
        // The amount string is appended as given, after the currency sign resource.
        tvAmount.setText(getContext().getString(R.string.money_sign) + amount);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(getContext(), msg);
    }

    @Override
    public void renderHeader(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showQrCodeWithBitmap(Bitmap bitmap) {
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void showPayTypeChooseDialog(List<String> payTypes) {
        // Names keep the order of payTypes, so the clicked position picks the matching raw type
        // for the presenter. Matching ignores case, and an unknown type shows as its own string.
        List<String> names = new ArrayList<>(payTypes.size());
        for (String type : payTypes) {
            if (CashCollectionType.PAY_TYPE_WX.getValue().equalsIgnoreCase(type)) {
                names.add(getContext().getString(R.string.wx_collection));
            } else if (CashCollectionType.PAY_TYPE_ALIPAY.getValue().equalsIgnoreCase(type)) {
                names.add(getContext().getString(R.string.alipay_collection));
            } else {
                names.add(type);
            }
        }
        Dialog dialog = DialogFactory.getListDialogBuilder().setData(names)
                .build(getContext(), (position, d) -> presenter.chooseCashCollectionType(payTypes.get(position)));
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void clearQrcodeBitmap() {
        ivQrcode.setImageBitmap(null);
    }

    @Override
    public void showQrCodeLoading() {
        // The loading and retry views are looked up by id on each call rather than kept in fields.
        findViewById(R.id.pb_qrcode_pay_loading).setVisibility(VISIBLE);
    }

    @Override
    public void hideQrCodeLoading() {
        findViewById(R.id.pb_qrcode_pay_loading).setVisibility(GONE);
    }

    @Override
    public void showQrCodeRetry() {
        findViewById(R.id.tv_qrcode_pay_retry).setVisibility(VISIBLE);
    }

    @Override
    public void hideQrCodeRetry() {
        findViewById(R.id.tv_qrcode_pay_retry).setVisibility(GONE);
    }

    /**
     * @param delayMillis the presenter passes 500 after the timeout toast
     */
    @Override
    public void finishActivityDelay(int delayMillis) {
        // Runs on the main thread after the delay and finishes the whole hosting activity, not
        // just this overlay.
        postDelayed(activity::finish, delayMillis);
    }

    @Override
    public void showLoading(String msg) {
        hideLoading();
        loadingDialog = NearDialogFactory.getLoadingDialogBuilder().setMsg(msg).setTouchOutDismiss(false).build(getContext());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void goToPayResultActivity(boolean isSucceeded, TradeModel tradeModel) {
        // Navigates first, then hides, which also destroys the presenter.
        activity.goToPayResultActivity(isSucceeded, tradeModel);
        hide();
    }

    @Override
    public void changeToScanPayType(String amount) {
        // Only hands the amount to the activity; nothing here hides this page.
        activity.changeToScanPayType(amount);
    }

    @Override
    public void setUseTipViewVisible(boolean visible) {
        tvUseTip.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showShort(getContext(), errorMsg);
    }

    @Override
    public void setAmountTvVisible(boolean visible) {
        tvAmount.setVisibility(visible ? VISIBLE : GONE);
    }
}
