/*
 * Runs the member-card entry screen. loadData fetches the card details, keeps the raw entity in
 * cardDetail and maps it to memberCardModel, and the subscriber then either renders the dashboard
 * or opens the creation guide. renderModel sets the notOpenService and actClosed flags, which the
 * check* guards read before the create, close and update actions run. Navigation goes through the
 * listener or interaction, and SpManager persists the one-time dialog flags and the last updated
 * activity id. create and destroy are forwarded to the download presenter. getActId and most click
 * handlers dereference memberCardModel, so they need a completed load.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardModel;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateGuideActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.MemberCardView;

import javax.inject.Inject;

/**
 * 会员特权入口的展示逻辑管理
 */
public class MemberCardPresenter extends BasePresenter {

    private Context context;
    private MemberCardView view;
    /**
     * Raw response entity kept for doUpdateAct, which needs the unformatted amounts and time
     * strings.
     */
    private MemberCardDetailEntity cardDetail;
    private MemberCardModel memberCardModel;
    private SpManager spManager;

    private MemberCardFragment.MemberCardListener listener;
    /**
     * Set by renderModel: true for account status 1 or 3, false for 0 or 2, unchanged otherwise.
     */
    private boolean notOpenService = false;
    /**
     * true for activity status 2, false for 1, left unchanged for 3 and other values.
     */
    private boolean actClosed = false;
    private MemberManagerDataRepo memberRepo;
    private DownloadPromotionPresenter downloadPresenter;
    private ExecutorTransformer executorTransformer;
    private MemberCardModelMapper modelMapper;

    /**
     * Creates the download presenter along with this one so its lifecycle follows this
     * presenter's.
     */
    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "ACTIVITY_PAGE");
        downloadPresenter.create();
    }


    @Override
    public void destroy() {
        super.destroy();
        downloadPresenter.destroy();
    }

    public void setView(MemberCardView view) {
        this.view = view;
    }

    public void setMemberCardListener(MemberCardFragment.MemberCardListener memberCardListener) {
        listener = memberCardListener;
    }

    @Inject
    MemberCardPresenter(Context context, MemberManagerDataRepo memberRepo, MemberCardModelMapper modelMapper, DownloadPromotionPresenter downloadPresenter, SpManager spManager, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.memberRepo = memberRepo;
        this.modelMapper = modelMapper;
        this.downloadPresenter = downloadPresenter;
        this.spManager = spManager;
        this.executorTransformer = executorTransformer;
    }

    public void initData(Bundle savedInstanceState) {
        loadData();
    }

    /**
     * cardDetail is assigned inside map, so the raw entity and the mapped model always come from
     * the same response. The loading indicator shown here is hidden in the subscriber's onFinally.
     */
    public void loadData() {
        view.showLoading();
        addSubscription(memberRepo.memberCard()
                .map(result -> {
                    cardDetail = result;
                    return modelMapper.transfer(result);
                })
                .compose(executorTransformer.transformer())
                .subscribe(new MemberCardSubscriber(context)));
    }

    class MemberCardSubscriber extends DefaultSubscriber {

        public MemberCardSubscriber(Context context) {
            super(context);
        }

        /**
         * The dashboard is shown only when at least one activity exists and the account status is
         * not -1; otherwise the creation guide opens.
         */
        public void handleModel(MemberCardModel data) {
            super.onNext(data);
            memberCardModel = data;
            if (memberCardModel.getHasCreatedActCount() > 0 && memberCardModel.getMemberAccountStatus() != -1) {
                renderModel(data);
                view.showRootView(true);
            } else {
                openCreateGuide(data);
            }
        }

        @Override
        public void onNext(Object responseMsg) {
            handleModel((MemberCardModel) responseMsg);
        }

        /**
         * Hides the content and toasts the error message.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showRootView(false);
            view.showToast(e.getMessage());
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }


    /**
     * Passes the server time and both limits from the loaded model into the create screen and
     * requests result code 1.
     */
    public void ClickCreateNewAct() {
        if (checkCreatable()) {
            Intent intent = MemberCardCreateActivity.getCallIntent(
                    memberCardModel.getServerTime(),
                    memberCardModel.getActStartDaysLimit(),
                    memberCardModel.getActMaxDays());
            intent.setClass(context, MemberCardCreateActivity.class);
            interaction.startNearActivityForResult(intent, 1);
        }
    }

    /**
     * Needs a listener; passes the activity id, the server time and the expiry in milliseconds.
     */
    public void clickCloseActBtn() {
        if (checkCloseable() && listener != null) {
            listener.onViewMemberCardStopAct(getActId(), memberCardModel.getServerTime(), memberCardModel.getActExpireDate().getTime());
        }
    }

    /**
     * A missing stored value defaults to 1, which counts as permitted.
     */
    private boolean hasPermission() {
        return spManager.getInt("PERMISSION_CARD", 1) == 1;
    }

    /**
     * When the stored id, written by updateActSuccess, matches the current activity, a
     * confirmation dialog is shown before updating again.
     */
    public void clickUpdateActBtn() {
        if (checkUpdatable()) {
            if (spManager.getString("updated_member_card_act_id", "").equals(getActId())) {
                view.showMultiUpdateActDialog(() -> {
                    NearStatistic.onEvent(context, "MEMBER_DOUBLE_CONFIRM_REVISIONS_CLICK");
                    doUpdateAct();
                });
            } else {
                doUpdateAct();
            }
        }
    }

    /**
     * Checks permission (toast), then an unopened service (alert), then a closed activity (alert);
     * the first failure shows its message and returns false.
     */
    private boolean checkUpdatable() {
        if (!hasPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
            return false;
        }
        if (notOpenService) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_not_open_service_tip));
            return false;
        }
        if (actClosed) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_card_act_closed));
            return false;
        }
        return true;
    }

    /**
     * Applies the same three checks as checkUpdatable.
     */
    private boolean checkCloseable() {
        if (!hasPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
            return false;
        }
        if (notOpenService) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_not_open_service_tip));
            return false;
        }
        if (actClosed) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_card_act_closed));
            return false;
        }
        return true;
    }


    /**
     * Leaves out the closed-activity check, so a new activity can still be created after the old
     * one closed.
     */
    private boolean checkCreatable() {
        if (!hasPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
            return false;
        }
        if (notOpenService) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_not_open_service_tip));
            return false;
        }
        return true;
    }

    /**
     * Sets every value that MemberCardCreatePresenter.loadModifyData reads. Amounts go through
     * MoneyUtil.convertFromUnitPrice and times are parsed with "yyyy-MM-dd HH:mm:ss". The
     * gather-more option is on when obtain_limit is "0". Any exception becomes a single toast, and
     * the listener is not called.
     */
    private void doUpdateAct() {
        if (listener != null) {
            try {
                MemberCardPreviewPcl memberCardPreviewPcl = new MemberCardPreviewPcl();
                // The condition amount must parse as an integer after conversion; a converted
                // value such as "10.5" throws and ends in the toast.
                memberCardPreviewPcl.setConditionMoney(Integer.parseInt(MoneyUtil.convertFromUnitPrice(cardDetail.getActv_info().getObtain_amt(), context)));
                memberCardPreviewPcl.setPresentMoney(Float.parseFloat(MoneyUtil.convertFromUnitPrice(cardDetail.getActv_info().getGoods_amt(), context)));
                memberCardPreviewPcl.setPresentsName(cardDetail.getActv_info().getGoods_name());
                memberCardPreviewPcl.setEndTime(DateUtil.strToLong(cardDetail.getActv_info().getExpire_time(), "yyyy-MM-dd HH:mm:ss"));
                memberCardPreviewPcl.setStartDaysLimit(memberCardModel.getActStartDaysLimit());
                memberCardPreviewPcl.setMaxActivityDays(memberCardModel.getActMaxDays());
                memberCardPreviewPcl.setStartTime(DateUtil.strToLong(cardDetail.getActv_info().getStart_time(), "yyyy-MM-dd HH:mm:ss"));
                memberCardPreviewPcl.setPointsType(Integer.parseInt(cardDetail.getActv_info().getExchange_pt()));
                memberCardPreviewPcl.setPayOnceGatherMorePoints("0".equals(cardDetail.getActv_info().getObtain_limit()));
                memberCardPreviewPcl.setServerTime(DateUtil.strToLong(cardDetail.getNow(), "yyyy-MM-dd HH:mm:ss"));

                listener.onViewUpdateAct(getActId(), memberCardPreviewPcl);
            } catch (Exception e) {
                view.showToast(context.getString(R.string.common_param_error_please_retry));
            }
        }
    }

    public void clickExchangeGiftBtn() {
        if (listener != null) {
            listener.onViewExchangeGift(getActId());
        }
    }

    public void clickCommonQuestion() {
        if (listener != null) {
            listener.onViewCommonQuestion("http://faq.example/member-card", context.getString(R.string.common_question));
        }
    }

    /**
     * Storing the id makes the next update of the same activity ask for confirmation.
     */
    public void updateActSuccess() {
        spManager.save("updated_member_card_act_id", getActId());
    }

    /**
     * Finishes only when no activity exists yet (no model or an empty id), so cancelling creation
     * then leaves this screen.
     */
    public void createActCancel() {
        if (memberCardModel == null || TextUtils.isEmpty(memberCardModel.getActId())) {
            interaction.finishActivity();
        }
    }

    private void openCreateGuide(MemberCardModel data) {
        Intent intent = MemberCardCreateGuideActivity.getCallIntent(context, data.getServerTime(), data.getActStartDaysLimit(), data.getActMaxDays(), data.getAccountFreeDays(), data.getAccountPayState());
        interaction.startNearActivityForResult(intent, 1);
    }

    /**
     * The free-days reminder is shown only when its text is non-empty and the account status is 0
     * or 2. The notify line set here can be overwritten later by the account-status switch for
     * statuses 1 and 3.
     */
    private void renderModel(MemberCardModel data) {
        if (!TextUtils.isEmpty(data.getSurplusFreeDays()) && (data.getMemberAccountStatus() == 0 || data.getMemberAccountStatus() == 2)) {
            view.showAccountWillExpireRemind(true);
            view.setFreeExpireTip(data.getSurplusFreeDays());
        } else {
            view.showAccountWillExpireRemind(false);
        }

        view.setShopName(data.getShopName());
        if (!TextUtils.isEmpty(data.getActWillExpireTip()) && data.getActStatus() == 1) {
            view.setNotify(true, data.getActWillExpireTip());
        } else {
            view.setNotify(false, null);
        }
        // Statuses 0 and 2 reset the free-expire flag so its dialog can appear again later.
        // Statuses 1 and 3 show that dialog once and replace the notify text with the
        // lost-customer count.
        switch (data.getMemberAccountStatus()) {
            case 0:
                notOpenService = false;
                view.setAccountExpireDate(data.getAccountExpireDate());
                view.setTopPayBtnText(data.getPayBtnText());
                view.setOpenOrContinueText(context.getString(R.string.common_open_now));
                spManager.save("showed_member_card_free_expire", false);
                break;
            case 1:
                notOpenService = true;
                view.onAccountExpiredStatus();
                showFreeExpireOnce();
                view.setNotify(true, data.getLoseCustomerCount());
                break;
            case 2:
                notOpenService = false;
                view.setAccountExpireDate(data.getAccountExpireDate());
                view.setOpenOrContinueText(context.getString(R.string.common_member_service_time_extend));
                view.setTopPayBtnText(data.getPayBtnText());
                spManager.save("showed_member_card_free_expire", false);
                break;
            case 3:
                notOpenService = true;
                showFreeExpireOnce();
                view.onAccountExpiredStatus();
                view.setNotify(true, data.getLoseCustomerCount());
                break;
            default:
                break;
        }

        view.setSendCardCount(data.getCardSendCount());
        view.setCollectPoints(data.getCollectedPointCount());
        view.setCompleteCount(data.getCompleteCount());
        view.setAvatars(data.getMemberAvatars());

        view.setActDetailInfo(data.getCollectPointCondition(), data.getActGift(), data.getActDuration());

        // Status 1 enables the activity operations. Status 2 marks the activity closed and shows
        // the expire dialog once. Status 3 leaves actClosed as it was and shows the stop tip.
        switch (data.getActStatus()) {
            case 1:
                actClosed = false;
                view.showActOperation(true);
                view.showCreateNewActBtn(false);
                view.showExchangeGiftBtn(true);
                view.setActExpiredTip(false, data.getActExpiredTip());
                view.showHasSettedStopActTip(false);
                break;
            case 2:
                actClosed = true;
                view.showCreateNewActBtn(true);
                view.setActExpiredTip(true, data.getActExpiredTip());
                view.showExchangeGiftBtn(false);
                showActExpireOnce();
                view.showHasSettedStopActTip(false);
                break;
            case 3:
                view.showExchangeGiftBtn(true);
                view.showCreateNewActBtn(false);
                view.setActExpiredTip(false, data.getActExpiredTip());
                view.showHasSettedStopActTip(true);
                break;
            default:
                break;
        }
        if (data.isPayOnceGatherMultiplePoints()) {
            view.showCanGatherMultiplePointsHint();
        } else {
            view.hideCanGatherMultiplePointsHint();
        }
    }

    /**
     * The persisted flag limits the dialog to one showing until account status 0 or 2 resets it.
     */
    private void showFreeExpireOnce() {
        if (!spManager.getBoolean("showed_member_card_free_expire", false)) {
            view.showFreeExpireDialog();
            spManager.save("showed_member_card_free_expire", true);
        }
    }

    /**
     * This flag is never reset in this class, so the dialog shows once per stored preferences.
     */
    private void showActExpireOnce() {
        if (!spManager.getBoolean("showed_member_act_expire", false)) {
            view.showActExpireDialog();
            spManager.save("showed_member_act_expire", true);
        }
    }

    /**
     * Reloads the card data and shows the success guide only the first time, tracked by a
     * persisted flag.
     */
    public void createActSuccess() {
        loadData();
        if (!spManager.getBoolean("showed_member_create_act_suc_guide", false)) {
            view.showCreateActSucDialog();
            spManager.save("showed_member_create_act_suc_guide", true);
        }
    }

    public void downloadActMaterial() {
        if (memberCardModel != null) {
            downloadPresenter.downloadPromotion(view, memberCardModel.getActMaterialUrl());
        }
    }

    /**
     * Throws a NullPointerException if no model has loaded yet.
     */
    public String getActId() {
        return memberCardModel.getActId();
    }

    public String getAccountState() {
        return memberCardModel.getAccountPayState();
    }
}
