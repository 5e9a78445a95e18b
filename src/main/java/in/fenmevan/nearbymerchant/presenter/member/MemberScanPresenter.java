/*
 * Checks a scanned customer id through MemberManagerDataRepo. On success it opens
 * MemberDetailActivity for the customer id returned by the server. On an error that carries a
 * message, it shows a one-button dialog whose confirmation asks MemberScanView to scan again. The
 * loading indicator shown at the start is hidden in the subscriber's onFinally hook.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.view.member.MemberScanView;

import javax.inject.Inject;

public class MemberScanPresenter extends BasePresenter {
    private MemberManagerDataRepo dataRepo;
    private MemberScanView        view;
    private ExecutorTransformer   transformer;
    private Context               context;

    @Inject
    public MemberScanPresenter(Context context, MemberManagerDataRepo dataRepo, ExecutorTransformer transformer) {
        this.context   = context;
        this.dataRepo  = dataRepo;
        this.transformer = transformer;
    }

    public void setView(MemberScanView view) {
        this.view = view;
    }

    public void checkCustomer(String customer_id) {
        view.showLoading();
        addSubscription(dataRepo.checkMember(customer_id)
                .compose(transformer.<MemberEntity>transformer())
                .subscribe(new DefaultSubscriber<MemberEntity>(context) {
                    @Override
                    public void onNext(MemberEntity o) {
                        // Routed through openMemberDetail, which calls the base onNext before
                        // navigating.
                        openMemberDetail(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error without a message shows no dialog, so the view is not told to
                        // restart scanning from here.
                        if (e != null && e.getMessage() != null) {
                            showMessageDialog(e.getMessage());
                        }
                    }

                    public void openMemberDetail(MemberEntity o) {
                        super.onNext(o);
                        // Uses the id from the returned entity, not the scanned input.
                        interaction.startNearActivity(MemberDetailActivity.getCallingIntent(context, o.customer_id));
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void showMessageDialog(String msg) {
        // The dialog has an empty title; the error message is the body and the button uses the
        // i_know_it string.
        interaction.showSingleBtnDialog("", msg, context.getString(R.string.i_know_it), new SingleBtnConfirmDialog.Builder.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // restart scan
                view.restartScan();
            }
        });
    }
}
