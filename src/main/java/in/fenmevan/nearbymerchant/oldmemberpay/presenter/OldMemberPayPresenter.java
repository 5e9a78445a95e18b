/*
 * Runs the price-list screen: init starts two independent requests. The first loads the price list
 * and goods code into payModel and renders them. The second loads the account pay state, from
 * which serverTime is derived. Tapping a price item builds an OldMemberPayPcl from that item,
 * serverTime and payModel, and opens the details screen. Because the requests finish in any order,
 * a tap before they complete uses a serverTime of 0 or an empty goods code.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayDetailActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;

import javax.inject.Inject;

/**
 * 老会员支付
 */

public class OldMemberPayPresenter extends BasePresenter {

    /**
     * Used when opening the details screen. handleActivityResult receives no request code, so it
     * treats any result as coming from that screen.
     */
    public static final int REQUEST_CODE = 1;

    private OldMemberPayView view;
    private OldMemberPayView.InteractionListener interactionListener;

    private OldMemberPayPriceModelMapper priceModelMapper;
    private MemberManagerDataRepo memberDataRepo;
    private UserDataRepository userDataRepo;
    private Context context;
    private ExecutorTransformer transformer;
    /**
     * Null until the price list arrives; openDetail falls back to an empty goods code while it is
     * null.
     */
    private OldMemberPayModel payModel;
    /**
     * Base instant for the expiry computed in openDetail; stays 0 until the account state arrives
     * or if that request fails.
     */
    private long serverTime;

    public void setView(OldMemberPayView v) {
        this.view = v;
    }

    public void setInteractionListener(OldMemberPayView.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Inject
    OldMemberPayPresenter(Context context, MemberManagerDataRepo memberDataRepo,
                          UserDataRepository userDataRepo, OldMemberPayPriceModelMapper priceModelMapper,
                          ExecutorTransformer transformer) {
        this.userDataRepo = userDataRepo;
        this.context = context;
        this.memberDataRepo = memberDataRepo;
        this.priceModelMapper = priceModelMapper;
        this.transformer = transformer;
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    /**
     * The two requests are not chained, so either may complete first.
     */
    public void init() {
        loadPriceList();
        loadAccountPayState();
    }

    void loadPriceList() {
        addSubscription(memberDataRepo.oldMemberServiceInfo()
                .map(entity -> priceModelMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new PriceListSubscriber(context)));
    }

    private void loadAccountPayState() {
        // The entity is used without a mapper. The "card_actv" argument is passed through
        // unchanged.
        addSubscription(userDataRepo.getAccountPayState("card_actv")
                .compose(transformer.transformer())
                .subscribe(new AccountPayStateSubscriber(context)));
    }

    class PriceListSubscriber extends DefaultSubscriber<OldMemberPayModel> {

        public PriceListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(OldMemberPayModel payModel) {
            renderPayInfo(payModel);
        }

        /**
         * 加载信息完成，界面进行渲染
         */
        public void renderPayInfo(OldMemberPayModel payModel) {
            super.onNext(payModel);
            OldMemberPayPresenter.this.payModel = payModel;
            view.renderPriceInfoList(payModel.getPriceInfoList());
            view.renderDescriptionList(payModel.getDescriptionModelList());
            view.renderHint(payModel.getDescription());
        }
    }

    class AccountPayStateSubscriber extends DefaultSubscriber<AccountPayStateEntity> {

        public AccountPayStateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(AccountPayStateEntity accountPayStateEntity) {
            syncServerTime(accountPayStateEntity);
        }

        /**
         * Failures are only logged, so serverTime keeps its previous value, 0 if never set.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            NearLogger.log(e);
        }

        /**
         * 设置服务器时间
         */
        public void syncServerTime(AccountPayStateEntity accountPayStateEntity) {
            super.onNext(accountPayStateEntity);
            long localTime = DateUtil.strToLong(accountPayStateEntity.getNow(),
                    "yyyy-MM-dd HH:mm:ss");
            if (accountPayStateEntity.getStatus() == 0) {
                serverTime = DateUtil.strToLong(accountPayStateEntity.getNow(), "yyyy-MM-dd HH:mm:ss");
            } else {
                serverTime = DateUtil.strToLong(accountPayStateEntity.getExpire_time(),
                        "yyyy-MM-dd HH:mm:ss");
                if (localTime > serverTime) {
                    serverTime = localTime;
                }
            }
        }
    }

    /**
     * Records the click event before opening the details screen.
     */
    public void clickPriceItem(OldMemberPayPriceModel priceModel) {
        NearStatistic.onEvent(context, "MEMBERSHIP_PAYLIST_CLICK");
        openDetail(priceModel, serverTime);
    }

    /**
     * 打开详情
     */
    void openDetail(OldMemberPayPriceModel priceModel, long serverTime) {
        OldMemberPayPcl pcl = new OldMemberPayPcl();
        pcl.setOriginPrice(priceModel.getPriceMoney());
        pcl.setGoodsName(priceModel.getPriceTitle());
        pcl.setPriceLevelCode(priceModel.getPriceLevelCode());
        pcl.setMemberExpireTime(DateUtil.getNextDay(serverTime, priceModel.getPurchaseTimeCount(),
                priceModel.getPurchaseTimeUnit()));
        pcl.setGoodsCode(payModel != null ? payModel.getGoodsCode() : "");
        Intent intent = OldMemberPayDetailActivity.getCallIntent(pcl);
        interactionListener.startNearActivityForResult(intent, REQUEST_CODE, OldMemberPayDetailActivity.class);
    }

    /**
     * RESULT_OK passes the data up and closes this screen. Any other result is reported as
     * RESULT_CANCELED while the screen stays open.
     */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            interactionListener.setActivityResult(Activity.RESULT_OK, data);
            interactionListener.finishActivity();
        } else {
            interactionListener.setActivityResult(Activity.RESULT_CANCELED, data);
        }
    }
}
