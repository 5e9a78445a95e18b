/*
 * Presents the detail page of one operator handed over in the launch bundle. It fills the view's
 * fields, saves the operator's QR code to the gallery, and changes the operator's refund
 * permission when its Switch is toggled. The held operator is the shared state: init and updateOp
 * set it, and the QR and permission calls read its id. A nested QrcodeJointPresenter does the
 * image work, and its create and destroy follow this presenter's own. setView and setInteraction
 * must be called before init.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.QrcodeJointPresenter;
import in.fenmevan.nearbymerchant.view.QrcodeJointView;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;

import javax.inject.Inject;

public class OpDetailPresenter extends BasePresenter implements Switch.OnCheckedChangeListener {
    private Context context;
    private OpDetailView view;
    private OpDetailView.OpDetailInteraction interaction;

    private UserDataRepository userRepo;
    private OperatorDataRepo operatorRepo;
    private ExecutorTransformer executorTransformer;
    private QrcodeJointPresenter qrcodePresenter;

    /**
     * Operator on show. It stays null if init finds no parcelable, and every click handler reads
     * its id.
     */
    private OperatorModel operator;

    @Inject
    public OpDetailPresenter(Context context, UserDataRepository userRepo
            , ExecutorTransformer executorTransformer, OperatorDataRepo operatorRepo, QrcodeJointPresenter qrcodePresenter) {
        this.context = context;
        this.userRepo = userRepo;
        this.executorTransformer = executorTransformer;
        this.operatorRepo = operatorRepo;
        this.qrcodePresenter = qrcodePresenter;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "CASHIER_INFORMATION_PAGE");

        // The nested presenter shares this page's lifecycle: it is started here and stopped in
        // destroy.
        if (null != qrcodePresenter) {
            qrcodePresenter.create();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != qrcodePresenter) {
            qrcodePresenter.destroy();
        }
    }

    public void setView(OpDetailView view) {
        this.view = view;
    }

    public void setInteraction(OpDetailView.OpDetailInteraction interaction) {
        this.interaction = interaction;
    }

    /**
     * A missing "operator" parcelable shows a parameter error and closes the page, leaving
     * operator null.
     */
    public void init(Bundle bundleExtras) {
        operator = bundleExtras.getParcelable("operator");
        if (null == operator) {
            view.showToast(context.getString(R.string.param_error));
            interaction.closePage();
        } else {
            showOperatorInfo(operator);
            // 校验状态为正常，才显示二维码保存 按钮
            view.setQrcodeDownloadBtnVisible(operator.isActive());
        }
    }

    /**
     * Only the shared edit placeholder is shown, never a real password. The refund switch is on
     * exactly when refundStatus is 1.
     */
    private void showOperatorInfo(OperatorModel operator) {
        view.setOpName(operator.getName());
        view.setOpMobile(operator.getMobile());
        view.setMainAccountMobile(operator.getBelongAccountMobile());
        view.setOpUid(operator.getId());
        view.setPasswd(OpEditPresenter.PASSWORD_PLACE_HOLDER);
        view.setStatusDesc(operator.getStatusDesc());
        view.setPermissionRefund(operator.getRefundStatus() == 1);
    }

    public void onClickOpEditBtn() {
        interaction.gotoOpEditPage(operator);
    }

    /**
     * Fetches the operator's QR code entity, then hands it to the QR presenter to be combined and
     * written to the gallery. The loading shown here is hidden only by the save callback or by a
     * fetch error, so it stays up through both the download and the save.
     */
    public void clickSaveQrcodeBtn() {
        NearStatistic.onSdkEvent(context, "CASHIER_QRCODE");
        view.showLoading(context.getString(R.string.common_downloading_please_waite));
        addSubscription(userRepo.getOperatorQrcode(operator.getId())
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleQrcode((UserQrcodeEntity) obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }

                    public void handleQrcode(UserQrcodeEntity qrcodeEntity) {
                        super.onNext(qrcodeEntity);

                        // 执行保存 下载至本地操作
                        qrcodePresenter.setIsCacheCombinedResult(true);
                        // The callback is replaced on each save and is set before
                        // saveQrcode2Gallery, so this save's outcome reaches this page's loading
                        // and toast.
                        qrcodePresenter.setQrcodeHandlerCallback(new QrcodeJointView.DefaultQrcodeHandleCallback() {
                            @Override
                            public void onError(int errCode, String errTip) {
                                super.onError(errCode, errTip);
                                view.hideLoading();
                                view.showToast(context.getString(R.string.save_err_please_try));
                            }

                            @Override
                            public void onSave2GallerySuc() {
                                super.onSave2GallerySuc();
                                view.hideLoading();
                                view.showToast(context.getString(R.string.save_pic_to_gallary));
                            }
                        });

                        qrcodePresenter.saveQrcode2Gallery(qrcodeEntity);
                    }

                    // Adds nothing to the base onFinally. The loading is hidden in the save
                    // callbacks instead, because the save finishes after this subscriber does.
                    @Override
                    protected void onFinally() {
                        super.onFinally();
                    }
                })
        );
    }

    /**
     * Replaces the held operator and redraws the fields from it. The QR button visibility set in
     * init is left as it was.
     */
    public void updateOp(OperatorModel updatedOp) {
        operator = updatedOp;
        showOperatorInfo(operator);
    }

    /**
     * Reacts to the refund Switch by sending 1 to open or 0 to close this operator's refund
     * permission. onFinally hides the loading whatever the outcome. Only a true result updates the
     * local refundStatus and shows the opened or closed tip. False changes nothing here, and an
     * error goes to showError.
     */
    @Override
    public void onCheckedChanged(Switch switchView, boolean isChecked) {
        String tip = isChecked ? context.getString(R.string.operator_opening_refund_permission) : context.getString(R.string.operator_closing_refund_permission);
        view.showLoading(tip);
        addSubscription(operatorRepo
                .changeOperatorPermission(operator.getId(), ConstValue.OperatorPermission.REFUND, isChecked ? 1 : 0)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handlePermissionResult((Boolean) obj);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    public void handlePermissionResult(Boolean changeSuc) {
                        super.onNext(changeSuc);

                        if (changeSuc) {
                            String tip = isChecked ? context.getString(R.string.permission_opened) : context.getString(R.string.permission_closed);
                            view.showToast(tip);
                            operator.setRefundStatus(isChecked ? 1 : 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                    }
                }));
    }
}
