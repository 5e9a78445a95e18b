/*
 * Loads and shows the merchant's bank card page. init zips two repository requests: the card list
 * mapped to a BankCardModel, and the change-confirm message. The message is attached to the model.
 * BankCardSubscriber then chooses between the empty view and the card details, audit block, change
 * button and remit-back icon. The loaded model is kept so changeCardInfo can show the confirm
 * dialog with its message, and clickErrorView reruns init.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.BankCardModel;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;
import in.fenmevan.nearbymerchant.view.BankCardView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;

public class BankCardPresenter extends BasePresenter {

    private Context context;

    private BankCardView view;
    private UserDataRepository userRepository;
    private ExecutorTransformer executorTransformer;
    private BankCardModelMapper mapper;
    /**
     * Set only when a card with a non-empty number loads. It is null until then, which makes
     * changeCardInfo do nothing.
     */
    private BankCardModel cardModel;

    @Inject
    BankCardPresenter(Context context, UserDataRepository userRepository, BankCardModelMapper mapper, ExecutorTransformer executorTransformer){
        this.context = context;
        this.userRepository = userRepository;
        this.mapper = mapper;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public void create(){
        super.create();

        NearStatistic.onSdkEventWithAccountRole(context, "MYPAGE_BANKCARD_PAGE");
    }

    public void setView(BankCardView view){
        this.view = view;
    }

    public void init(){
        view.showLoading();
        // zip emits only after both requests have emitted, pairing their items in order. An error
        // in either request goes to onError.
        Subscription subscription = Observable.zip(
                userRepository.getBankCardList()
                        .map(entity -> {
                            return mapper.transfer(entity);
                        }),
                userRepository.getBankCardChangeConfirmEntity(),
                new Func2() {
                    @Override
                    public Object call(Object o, Object o2) {
                        // The card model is changed in place and returned, so the message travels
                        // with the card to the subscriber.
                        return combineWithMessage((BankCardModel)o, (String) o2);
                    }

                    BankCardModel combineWithMessage(BankCardModel cardModel, String message){
                        cardModel.setMessage(message);
                        return cardModel;
                    }
                }
        )
        .compose(executorTransformer.<BankCardModel>transformer())
        .subscribe(new BankCardSubscriber(context));

        addSubscription(subscription);
    }

    public void changeCardInfo(){
        if(cardModel != null){

            // State "3" selects the change-again event. Any other state, including null, sends the
            // plain change event.
            if("3".equals(cardModel.getState())) {
                NearStatistic.onSdkEvent(context, "BANKCARD_CHANGE_AGAIN");
            }
            else {
                NearStatistic.onSdkEvent(context, "BANKCARD_CHANGE");
            }

            view.showConfirmDialog(cardModel.getMessage());
        }
    }


    @Override
    public boolean clickErrorView(){
        // Retrying reloads both requests before the base handling runs.
        init();
        return super.clickErrorView();
    }

    class BankCardSubscriber extends DefaultSubscriber {
        public BankCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            // A failed load shows the error page, and a click on it comes back through
            // clickErrorView.
            view.setErrorPageVisible(true);
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            onCardLoaded((BankCardModel)o);
        }

        void onCardLoaded(BankCardModel cardModel){
            super.onNext(cardModel);

            view.hideLoading();
            // A null model or an empty card number shows the empty view and leaves the stored
            // cardModel unchanged.
            if(cardModel == null || TextUtils.isEmpty(cardModel.getCardNum())){

                view.showEmptyView();
            }
            else {
                view.hideEmptyView();
                view.showBankCardInfo(cardModel);

                // Writes the outer presenter's field, not the parameter of the same name.
                BankCardPresenter.this.cardModel = cardModel;

                if(TextUtils.isEmpty(cardModel.getAuditTitle())){
                    // 没有审核信息
                    view.hideAuditLayout();
                }
                else {
                    // 显示审核信息
                    view.showAuditLayout(cardModel);
                    // With an audit title but no audit entries, the audit layout shows but its
                    // list is hidden.
                    if(cardModel.getAuditInfos() == null || cardModel.getAuditInfos().size() == 0){
                        view.hideAuditList();
                    }
                    else {
                        view.showAuditList(cardModel);
                    }
                }

                if(cardModel.isShowButton()){

                    String text = context.getString(R.string.bank_card_change_cash_account);
                    // The same state "3" used in changeCardInfo switches the button to the
                    // change-again text.
                    if("3".equals(cardModel.getState())){
                        text = context.getString(R.string.bank_card_change_cash_account_again);
                    }

                    view.showChangeButton(text);
                }
                else {
                    view.hideChangeButton();
                }

                // Only a remit-back value of exactly 1 shows the icon; every other value hides it.
                if(cardModel.getRemitBack() != 1){
                    view.hideRemitBackIcon();
                }
                else {
                    view.showRemitBackIcon();
                }
            }
        }



    }


}
