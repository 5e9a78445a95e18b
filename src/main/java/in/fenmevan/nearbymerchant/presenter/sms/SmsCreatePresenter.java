/*
 * Runs the paid SMS campaign creation screen. It loads pricing and template information, lets the
 * user pick a template, creates an order and hands the order to PaySdkActivity. Once payment
 * returns, it queries the order status before closing with RESULT_OK. payAndSend needs both
 * popularModel (from the initial load) and selectedTemplate (from the choose methods), and does
 * nothing until both are set. The pay screen is started with request code 0, which
 * handleActivityResult matches before it reads the payment extras and calls queryPayResult; view
 * must be set before init, and the interaction used for navigation is inherited.
 */
package in.fenmevan.nearbymerchant.presenter.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.QueryOrderEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateMapper;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel.SmsTemplate;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.pay.constant.PayConstant;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.sms.SmsCreateView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class SmsCreatePresenter extends BasePresenter {
    private SmsCreateView view;
    private Context context;
    private MemberManagerDataRepo memberManagerRepo;
    private ExecutorTransformer executorTransformer;
    private SmsPopularCreateMapper popularCreateMapper;
    /**
     * The last template chosen through either choose method; its content, type and name go into
     * the order.
     */
    private SmsTemplate selectedTemplate;
    private PayDataRepository payRepo;
    /**
     * Null until the first successful load, which keeps payAndSend inert while loading or after a
     * failed load.
     */
    private SmsPopularCreateModel popularModel;

    @Inject
    public SmsCreatePresenter(Context context,
                              MemberManagerDataRepo memberManagerRepo,
                              PayDataRepository payRepo,
                              SmsPopularCreateMapper popularCreateMapper,
                              ExecutorTransformer executorTransformer) {
        this.context = context;
        this.memberManagerRepo = memberManagerRepo;
        this.executorTransformer = executorTransformer;
        this.payRepo = payRepo;
        this.popularCreateMapper = popularCreateMapper;
    }

    /**
     * Tapping the error page retries the initial load.
     */
    @Override
    public boolean clickErrorView() {
        loadSmsPopularInfo();

        return true;
    }

    public void setView(SmsCreateView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        NearStatistic.onSdkEvent(context, "MESSAGE_CREATE_PAGE");
        loadSmsPopularInfo();
    }

    private void loadSmsPopularInfo() {
        view.showLoading();

        // The mapper runs inside the chain, so the subscriber receives an SmsPopularCreateModel
        // rather than the raw entity.
        Subscription subscription = memberManagerRepo.smsPopularCreateInfo()
                .map(entity -> popularCreateMapper.transfer(entity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        renderPopularInfo((SmsPopularCreateModel)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.setErrorPageVisible(true, e.getMessage());
                    }

                    public void renderPopularInfo(SmsPopularCreateModel model) {
                        super.onNext(model);

                        popularModel = model;

                        view.setErrorPageVisible(false);
                        view.renderData(model);

                        // With a real-name count of zero the create button is shown selected, yet
                        // payAndSend still refuses to order in that case and shows the create tip
                        // instead.
                        if (popularModel.getRealNameCount() == 0) {
                            view.setCreateBtnSelected(true);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();

                        view.hideLoading();
                    }
                });

        addSubscription(subscription);
    }

    private void queryPayResult(String orderNo) {
        // Called with the syssn value from the pay result, which is passed to queryMemberService
        // as the order number.
        view.showLoading(context.getString(R.string.creating_sms_please_waite));

        Subscription subscription = payRepo.queryMemberService(orderNo)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();

                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleQueryResult((QueryOrderEntity) o);
                    }

                    public void handleQueryResult(QueryOrderEntity entity) {
                        super.onNext(entity);

                        // Only status 2 closes the screen with RESULT_OK; any other status keeps
                        // the user here with a retry toast.
                        if (entity.getStatus() == 2) {
                            view.showToast(context.getString(R.string.common_create_success));

                            interaction.setActivityResult(Activity.RESULT_OK, null);

                            interaction.finishActivity();
                        } else {
                            view.showToast(context.getString(R.string.create_fail_please_retry));
                        }
                    }
                });

        addSubscription(subscription);
    }

    /**
     * A null template is ignored and leaves any earlier choice in place; chooseCommonTemplate
     * below behaves the same way.
     */
    public void chooseMemberTemplate(SmsTemplate smsTemplate) {
        if (smsTemplate == null) {
            return;
        }

        selectedTemplate = smsTemplate;

        view.setChosenTemplateName(smsTemplate.getTemplateName());
    }

    public void chooseCommonTemplate(SmsTemplate smsTemplate) {
        if (smsTemplate == null) {
            return;
        }

        selectedTemplate = smsTemplate;

        view.setChosenTemplateName(smsTemplate.getTemplateName());
    }

    /**
     * Nothing happens, not even a toast, while no template is chosen or the load has not
     * succeeded.
     */
    public void payAndSend() {
        if (selectedTemplate == null || popularModel == null) {
            return;
        }

        // A zero real-name count blocks ordering and shows the create tip carried by popularModel.
        if(popularModel.getRealNameCount() == 0) {
            view.showToast(popularModel.getCreateTip());
        } else {
            // The statistic event carries a single entry: the template type as a string.
            Map<String,String> map = new HashMap<>(1);
            map.put("type", String.valueOf(selectedTemplate.getType()));
            NearStatistic.onSdkEvent(context, "MESSAGE_BUY_COUNT", map);

            view.showLoading();

            Subscription subscription = memberManagerRepo
                    .createSmsPopularOrder(popularModel.getSmsUnitPrice(),
                            popularModel.getSendSmsCount(),
                            selectedTemplate.getContent(),
                            selectedTemplate.getType(),
                            selectedTemplate.getTemplateName())
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context) {
                        @Override
                        public void onNext(Object o) {
                            startPay((String) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            view.showToast(e.getMessage());
                        }

                        // The returned string is the order number. Request code 0 here is what
                        // handleActivityResult matches on when the pay screen returns.
                        public void startPay(String orderNo) {
                            super.onNext(orderNo);

                            String userId = UserCache.getInstance(context).getUserId();

                            interaction.startNearActivityForResult(PaySdkActivity.getCallingIntent(context, orderNo, userId),
                                    0);
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();

                            view.hideLoading();
                        }
                    });

            addSubscription(subscription);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0: {
                // 用户支付结束后返回
                switch (resultCode) {
                    // Only result code 9 is read for payment extras. Every other result code,
                    // including RESULT_CANCELED, is reported as payment cancelled.
                    case 9: {
                        String respcd = data.getStringExtra("respcd");

                        // The comparison is called on the constant, so a missing respcd extra
                        // compares as not equal and is reported as a failed payment.
                        if (!PayConstant.PAY_RESULT_SUCCESS.equalsIgnoreCase(respcd)) {
                            view.showToast(context.getString(R.string.pay_failed));

                            return;
                        }

                        String sysSerial = data.getStringExtra("syssn");

                        // TextUtils.isEmpty covers both a missing and an empty syssn extra.
                        if (TextUtils.isEmpty(sysSerial)) {
                            view.showToast(context.getString(R.string.member_pay_order_error));

                            return;
                        }

                        queryPayResult(sysSerial);

                        break;
                    }
                    default:
                        view.showToast(context.getString(R.string.pay_cancel));
                }

                break;
            }
            // Other request codes are ignored.
            default:
        }
    }

    /**
     * SmsPopularListPresenter.handleActivityResult closes the list screen too when it gets
     * RESULT_CANCELED while its list is empty.
     */
    public void clickBackBtn() {
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);

        interaction.finishActivity();
    }
}
