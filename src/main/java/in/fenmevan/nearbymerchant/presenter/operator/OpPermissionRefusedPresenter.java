/*
 * Loads the operator list for the refund limit page. init shows loading and requests the "all"
 * list from the repository with both numeric arguments 0. It then maps the opusers through the
 * model mapper, switches threads via the executor transformer and hands the result to
 * OperatorsSubscriber, which either fills the view or shows the error page. clickErrorView retries
 * by running init again.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpPermissionRefusedView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class OpPermissionRefusedPresenter extends BasePresenter {
  private OpPermissionRefusedView view;

  private Context context;
  private OperatorDataRepo operatorDataRepo;
  private OperatorModelMapper modelMapper;
  private ExecutorTransformer executorTransformer;

  @Inject
  public OpPermissionRefusedPresenter(Context context, OperatorDataRepo operatorDataRepo,
                                      OperatorModelMapper modelMapper,
                                      ExecutorTransformer executorTransformer) {
    this.context = context;
    this.operatorDataRepo = operatorDataRepo;
    this.modelMapper = modelMapper;
    this.executorTransformer = executorTransformer;
  }

  @Override
  public void create() {
    super.create();

    NearStatistic.onSdkEventWithAccountRole(context,
            "CASHIER_REFUND_LIMIT_PAGE");
  }

  /**
   * Routes the load result to the view. Success hides loading and the error page and passes the
   * operators to initView. Failure hides loading, shows the error page and displays the error
   * message.
   */
  class OperatorsSubscriber extends DefaultSubscriber {
    public OperatorsSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onNext(Object o) {
      // The cast relies on the observable built in init emitting the mapped List<OperatorModel>.
      handleOperators((List<OperatorModel>) o);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);

      view.hideLoading();
      view.setErrorPageVisible(true);
      view.showError(e.getMessage());
    }

    public void handleOperators(List<OperatorModel> operators) {
      super.onNext(operators);

      view.hideLoading();
      view.setErrorPageVisible(false);
      view.initView(operators);
    }
  }

  public void setView(OpPermissionRefusedView view) {
    this.view = view;
  }

  /**
   * setView must run first. Each call, including retries from clickErrorView, adds a new
   * subscription.
   */
  public void init() {
    this.view.showLoading();

    Subscription subscription =
            this.operatorDataRepo
                    .getOpPermissionRefundList("all", 0, 0)
                    .map(operatorList -> this.modelMapper.transfer(operatorList.getOpusers()))
                    .compose(this.executorTransformer.transformer())
                    .subscribe(new OperatorsSubscriber(this.context));
    this.addSubscription(subscription);
  }

  @Override
  public boolean clickErrorView() {
    this.init();
    return true;
  }
}
