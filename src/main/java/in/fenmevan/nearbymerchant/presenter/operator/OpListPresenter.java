/*
 * Presents a paged list of operators. generateRequestObservable turns repository pages into
 * OperatorModel lists, and the base list presenter feeds the results to onRefreshLoad or
 * onLoadMore; both keep the local operators list in step with the view. clickListItem records the
 * row position that notifyUpdateSuc later overwrites. changeOpStatus sends an on/off status to the
 * repository and patches that row on success, and changeOpRefundPermission edits a refund flag in
 * place. Navigation goes through an interaction supplied by setInteraction, which destroy clears.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class OpListPresenter
    extends BaseListPresenter<OpListView, List<OperatorModel>> {

  private OpListView.OpListInteraction interaction;
  private OpListView view;

  private Context context;
  private List<OperatorModel> operators;
  private OperatorDataRepo dataRepo;
  private ExecutorTransformer executorTransformer;
  private OperatorModelMapper modelMapper;
  /**
   * Index of the last row opened through clickListItem. It stays -1 until a row is clicked, and
   * notifyUpdateSuc does nothing while it is negative.
   */
  private int position = -1;

  @Inject
  public OpListPresenter(Context context, OperatorDataRepo dataRepo,
                         OperatorModelMapper modelMapper,
                         ExecutorTransformer executorTransformer) {
    super(context);
    this.context = context;
    this.dataRepo = dataRepo;
    this.modelMapper = modelMapper;
    this.executorTransformer = executorTransformer;

    this.operators = new ArrayList<>();
  }

  @Override
  public void create() {
    super.create();

    NearStatistic.onSdkEventWithAccountRole(context, "CASHIER_PAGE");
  }

  @Override
  public OpListView onGetLogicView() {
    return this.view;
  }

  @Override
  public void onRefreshLoad(List<OperatorModel> models) {
    this.view.stopRefresh();
    // An empty result sends the user to the guide page instead of showing an empty list, and the
    // stored operators are left unchanged.
    if (models.size() == 0){
      this.interaction.gotoGuidePage();
      return;
    }

    // A refresh replaces the whole stored list rather than appending to it.
    this.operators.clear();
    this.operators.addAll(models);
    this.view.refreshList(this.operators);
  }

  @Override
  public void onLoadMore(List<OperatorModel> models) {
    // The range passed to the view covers only the new rows. For example, with 10 rows stored and
    // 5 loaded, notifyAddList receives start 10 and end 15.
    int start = this.operators.size();
    this.operators.addAll(models);

    this.view.notifyAddList(this.operators, start, this.operators.size());
  }

  @Override
  public Observable<List<OperatorModel>> generateRequestObservable(int page, int offset) {
    // The page and offset arguments are passed to getOpList in the order offset, then page. Each
    // response's opusers are converted through the model mapper.
    return this.dataRepo
        .getOpList(offset, page)
        .map(entity -> this.modelMapper.transfer(entity.getOpusers()));
  }

  @Override
  public int provideListDataSize() {
    return this.operators.size();
  }

  @Override
  public void setView(OpListView view) {
    this.view = view;
  }

  @Override
  public void destroy() {
    super.destroy();
    this.interaction = null;
  }

  public void setInteraction(OpListView.OpListInteraction interaction) {
    this.interaction = interaction;
  }

  /**
   * The view must be set before init, because init starts the refresh indicator before requesting
   * data.
   */
  public void init() {
    this.view.startRefresh();
    this.refresh();
  }

  public void clickToPremissionRefused() {
    NearStatistic.onSdkEvent(context, "CASHIER_PRIVILEG");

    this.interaction.gotoPermissionRefusedPage();
  }

  public void clickAddOp() {
    NearStatistic.onSdkEvent(context, "CASHIER_ADD");

    this.interaction.gotoAddOp();
  }

  public void clickListItem(int position) {
    // Out-of-range positions are ignored, so no statistic is sent and the stored position keeps
    // its old value.
    if (position < 0 || position >= this.operators.size()) {
      return;
    }

    NearStatistic.onSdkEvent(context, "CASHIER_INFORMATION");

    this.position = position;
    this.interaction.gotoOpDetail(this.operators.get(position));
  }

  public void changeOpRefundPermission(String operatorId, boolean hasPermission) {
    if (this.operators == null) {
      return;
    }

    // Only the first operator whose id matches is updated, and an unknown id changes nothing. The
    // view is not notified here.
    Observable
        .from(this.operators)
        .takeFirst(operatorModel -> TextUtils.equals(operatorId, operatorModel.getId()))
        .subscribe(operatorModel -> {
          operatorModel.setRefundStatus(hasPermission ? 1 : 0);
        });
  }

  public void changeOpStatus(int position, final boolean isOn) {
    if (position < 0 || position >= this.operators.size()) {
      return;
    }

    this.view.showLoading();

    // isOn maps to 1 for on and 0 for off. The same value is sent to the repository and later
    // stored as the operator's status.
    final int type = isOn ? 1 : 0;
    final OperatorModel operator = this.operators.get(position);
    final int status = type;
    Subscription subscription = this.dataRepo
        .updateOperator(operator.getId(), type)
        .compose(this.executorTransformer.transformer())
        .subscribe(new DefaultSubscriber(this.context) {
          @Override
          public void onNext(Object o) {
            applyStatusResult((Boolean) o);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.showToast(e.getMessage());
          }

          // Stores the new status on the model object held in operators and refreshes its
          // description through the mapper. It then redraws that one row and shows an opened or
          // closed toast.
          public void applyStatusResult(Boolean isSuccess) {
            super.onNext(isSuccess);
            operator.setStatus(status);
            modelMapper.setStatusDesc(operator);
            view.notifyChangeOne(operators, position);

            String promptText = isOn ? context.getString(R.string.permission_opened)
                : context.getString(R.string.permission_closed);
            view.showToast(promptText);
          }

          @Override
          protected void onFinally() {
            super.onFinally();

            // Hides the loading indicator that changeOpStatus showed before the request.
            view.hideLoading();
          }
        });

    this.addSubscription(subscription);
  }

  public void notifyCreateSuc(OperatorModel operator) {
    Timber.d("add a new operator is %s", operator.toString());

    // The new operator is not inserted locally; the whole list is reloaded through refresh
    // instead.
    this.view.startRefresh();
    this.refresh();
  }

  public void notifyUpdateSuc(OperatorModel operator) {
    Timber.d("operator update info is %s, update position is %d.",
        operator.toString(), this.position);

    // Nothing is replaced unless a row was first opened through clickListItem.
    if (this.position < 0) {
      return;
    }

    this.operators.set(this.position, operator);
    this.view.notifyChangeOne(this.operators, position);
  }
}
