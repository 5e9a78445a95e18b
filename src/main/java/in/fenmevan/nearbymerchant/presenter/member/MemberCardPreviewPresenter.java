/*
 * Drives the member-card preview screen. It reads the card settings passed in the fragment
 * arguments, renders them through the view, and on confirm sends either a create request or an
 * update request to the member repository. The static createArgument overloads build the Bundle
 * that init later reads, and the overload chosen decides whether confirm creates or modifies.
 * setView and setInteractionListener must be called before init, and init must run before
 * clickConfirm, because the confirm path reads fragmentType, cardId and previewData stored by
 * init. Each request goes through the executor transformer, and its inner subscriber reports
 * success or failure through the view and the activity listener.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.exception.RequestException;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.MathUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewMode;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Function:会员卡预览
 *
 */

public class MemberCardPreviewPresenter extends BasePresenter {

    /**
     * Values stored under the "fragment_type" key. init reads 0 when the key is absent; 0 matches
     * neither constant, so clickConfirm then sends no request.
     */
    public static final int ACTION_CREATE_MEMBER_CARD = 1;
    public static final int ACTION_MODIFY_MEMBER_CARD = 2;

    private MemberManagerDataRepo memberRepo;
    private MemberCardPreviewView view;
    private ExecutorTransformer executorTransformer;
    private Context context;
    private MemberCardPreviewView.InteractionListener interactionListener;
    private MemberCardPreviewModeMapper modeMapper;
    private int fragmentType;
    /**
     * Id of the card being modified. Only the two-argument createArgument writes it, so it is null
     * in create mode, and only updateCard sends it.
     */
    private String cardId;
    private MemberCardPreviewPcl previewData;

    /**
     * Arguments for creating a new card. No "id" entry is written, so init leaves cardId null.
     */
    public static Bundle createArgument(MemberCardPreviewPcl data) {
        Bundle argument = new Bundle();
        argument.putParcelable("preview_data", data);
        argument.putInt("fragment_type", ACTION_CREATE_MEMBER_CARD);//创建新的卡
        return argument;
    }

    /**
     * Arguments for modifying an existing card: the same keys as the create form, plus "id".
     */
    public static Bundle createArgument(MemberCardPreviewPcl data, String id) {
        Bundle argument = new Bundle();
        argument.putParcelable("preview_data", data);
        argument.putInt("fragment_type", ACTION_MODIFY_MEMBER_CARD);//修改旧卡
        argument.putString("id", id);
        return argument;
    }

    @Inject
    public MemberCardPreviewPresenter(Context context, MemberCardPreviewModeMapper modeMapper
            , MemberManagerDataRepo memberRepo, ExecutorTransformer executorTransformer) {
        this.executorTransformer = executorTransformer;
        this.context = context;
        this.modeMapper = modeMapper;
        this.memberRepo = memberRepo;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "ACTIVITY_PREVIEW_PAGE");
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    public void setView(MemberCardPreviewView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberCardPreviewView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * A missing Bundle or missing preview data shows a retry toast and finishes the activity
     * instead of rendering. Otherwise it renders the gather-more-points hint, the point-type logo
     * and the mapped preview model. Modify mode also adds the modify hint and the bottom button
     * text.
     */
    public void init(Bundle arguments) {
        if (arguments == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.finishActivity();
        } else {
            fragmentType = arguments.getInt("fragment_type");
            cardId = arguments.getString("id");
            previewData = arguments.getParcelable("preview_data");
            if (previewData == null) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                interactionListener.finishActivity();
            } else {
                if (previewData.isPayOnceGatherMorePoints()) {
                    view.showGatherMorePointsHint();
                } else {
                    view.hideGatherMorePointsHint();
                }
                view.renderPointTypeLogo(previewData.getPointsType());

                MemberCardPreviewMode memberCardPreviewMode = modeMapper.transfer(previewData);
                view.renderPreView(memberCardPreviewMode);
                if (fragmentType == ACTION_MODIFY_MEMBER_CARD) {
                    view.renderModifyOldHintView(context.getString(R.string.member_card_modify_start_hint),
                            context.getString(R.string.member_card_modify_preview_bottom_btn_text));
                }
            }
        }
    }

    /**
     * Both branches log the confirm event. Modify mode also logs a revisions event before
     * updating.
     */
    public void clickConfirm() {
        NearStatistic.onEvent(context, "MEMBER_CONFIRM_CLICK");
        if (fragmentType == ACTION_CREATE_MEMBER_CARD) {
            createCard();
        } else if (fragmentType == ACTION_MODIFY_MEMBER_CARD) {
            NearStatistic.onEvent(context, "MEMBER_CONFIRM_REVISIONS_CLICK");
            updateCard();
        }
    }

    /**
     * Builds the update request from previewData. The condition amount is whole yuan times 100, so
     * 30 becomes 3000 fen. The present amount goes through convertMoneyToFen, and both validity
     * times are formatted as yyyy-MM-dd text. The loading toast shown here is closed by
     * UpdateCardSubscriber.
     */
    private void updateCard() {
        view.showLoadToast(context.getString(R.string.member_card_modify_right_now));
        //单位元换算为分
        int rideMoney = previewData.getConditionMoney() * 100;
        int moneyBack = convertMoneyToFen(previewData.getPresentMoney());
        String startDate = DateUtil.longToStr(previewData.getStartTime(), "yyyy-MM-dd");
        String endDate = DateUtil.longToStr(previewData.getEndTime(), "yyyy-MM-dd");
        Subscription subscription = memberRepo.updateCardInfo(rideMoney, previewData.getPresentsName(),
                moneyBack, startDate, endDate, cardId, previewData.isPayOnceGatherMorePoints())
                .compose(executorTransformer.transformer())
                .subscribe(new UpdateCardSubscriber(context));
        addSubscription(subscription);
    }

    /**
     * Uses the same amount and date conversion as updateCard, but also sends the points type and
     * sends no card id. The argument order differs from the update call, so match each repository
     * signature when editing.
     */
    private void createCard() {
        view.showLoadToast(context.getString(R.string.member_card_preview_creating));
        int rideMoney = previewData.getConditionMoney() * 100;
        int moneyBack = convertMoneyToFen(previewData.getPresentMoney());
        String cardValidityStartDate = DateUtil.longToStr(previewData.getStartTime(), "yyyy-MM-dd");
        String cardValidityEndDate = DateUtil.longToStr(previewData.getEndTime(), "yyyy-MM-dd");

        Subscription subscription = memberRepo.createCard(rideMoney, previewData.getPresentsName(),
                previewData.isPayOnceGatherMorePoints(),
                moneyBack, cardValidityStartDate, cardValidityEndDate,
                previewData.getPointsType())
                .compose(executorTransformer.transformer())
                .subscribe(new CreateCardSubscriber(context));
        addSubscription(subscription);
    }

    /**
     * Multiplies the decimal text of the float by "100" through MathUtil instead of using float
     * arithmetic. An empty product yields 0. Otherwise the text must be a plain integer, since
     * Integer.parseInt throws NumberFormatException on anything else.
     */
    private int convertMoneyToFen(float money) {
        String moneyText = MathUtil.multiply(money + "", "100");
        if (TextUtils.isEmpty(moneyText)) {
            return 0;
        } else {
            return Integer.parseInt(moneyText);
        }
    }

    /**
     * Handles the create response. onNext casts the item to MemberCardCreateEntity, so the
     * repository stream must emit that type.
     */
    class CreateCardSubscriber extends DefaultSubscriber {

        @Override
        public void onNext(Object o) {
            handleCreateResult((MemberCardCreateEntity) o);
        }

        CreateCardSubscriber(Context context) {
            super(context);
        }

        /**
         * A non-null entity counts as success: the loading toast succeeds, the activity result is
         * set to true, and the activity closes after 500 ms. A null entity sets the result to
         * false and fails the toast.
         */
        public void handleCreateResult(MemberCardCreateEntity memberCardCreateEntity) {
            super.onNext(memberCardCreateEntity);
            if (memberCardCreateEntity != null) {
                view.loadToastSuccess();
                interactionListener.setActivityResult(true);
                interactionListener.delayFinishActivity(500L);
            } else {
                interactionListener.setActivityResult(false);
                view.loadToastFail();
            }
        }

        /**
         * Any error fails the toast and sets a false result. Only NearNetWorkException messages
         * are shown as-is; other errors show the generic retry text.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            interactionListener.setActivityResult(false);
            if (e instanceof NearNetWorkException) {
                view.showError(e.getMessage());
            } else {
                view.showError(context.getString(R.string.data_error_please_retry));
            }
        }
    }

    /**
     * Update counterpart of CreateCardSubscriber. Any non-null ResponseDataWrapper counts as
     * success, with the same 500 ms delayed close.
     */
    class UpdateCardSubscriber extends DefaultSubscriber {
        @Override
        public void onNext(Object o) {
            handleUpdateResult((ResponseDataWrapper) o);
        }

        UpdateCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            interactionListener.setActivityResult(false);
            // Unlike the create path, RequestException messages are also shown as-is.
            if (e instanceof NearNetWorkException || e instanceof RequestException) {
                view.showError(e.getMessage());
            } else {
                view.showError(context.getString(R.string.data_error_please_retry));
            }
        }

        public void handleUpdateResult(ResponseDataWrapper responseDataWrapper) {
            super.onNext(responseDataWrapper);
            if (responseDataWrapper != null) {
                view.loadToastSuccess();
                interactionListener.setActivityResult(true);
                interactionListener.delayFinishActivity(500L);
            } else {
                interactionListener.setActivityResult(false);
                view.loadToastFail();
            }
        }
    }
}
