/*
 * Shows operators filtered by refund permission and lets the user switch that permission per row.
 * init stores the filter and the full operator list. refresh copies the matching operators into
 * filteredOperators and updates the view. onChangePermissionStatus sends the change to the
 * repository, updates the model and announces it with a local broadcast; it also drops the row
 * when the operator no longer fits the filter. setView and init must both run before refresh,
 * which uses them.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpPermissionRefusedListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class OpPermissionRefusedListPresenter extends BasePresenter {
  /**
   * The full list received in init. The filtered list shown in the view is rebuilt from it on each
   * refresh.
   */
  private List<OperatorModel> allOperators;
  private List<OperatorModel> filteredOperators;

  private OperatorDataRepo operatorDataRepo;
  private Context context;
  private OpPermissionRefusedListView view;
  /**
   * A value of 0 shows every operator, 1 only those with refundStatus 1, and 2 only those with
   * refundStatus 0. Any other value leaves the list empty and shows the empty view.
   */
  private int refundStatusFilter;
  private ExecutorTransformer executorTransformer;

  @Inject
  public OpPermissionRefusedListPresenter(Context context, OperatorDataRepo operatorDataRepo,
                                          ExecutorTransformer executorTransformer) {
    this.context = context;
    this.allOperators = new ArrayList<>();
    this.filteredOperators = new ArrayList<>();
    this.operatorDataRepo = operatorDataRepo;
    this.executorTransformer = executorTransformer;
  }

  public void init(int refundStatusFilter, List<OperatorModel> operators) {
    this.refundStatusFilter = refundStatusFilter;
    // The given list itself is kept, so later changes to the caller's list show up on the next
    // refresh.
    this.allOperators = operators;
  }

  public void refresh() {
    this.filteredOperators.clear();

    if (this.refundStatusFilter == 0) {
      this.filteredOperators.addAll(this.allOperators);
    } else if (this.refundStatusFilter == 1) {
      this.filteredOperators.clear();
      for (OperatorModel operator : this.allOperators) {
        if (operator.getRefundStatus() == 1) {
          this.filteredOperators.add(operator);
        }
      }
    } else if (this.refundStatusFilter == 2) {
      this.filteredOperators.clear();
      for (OperatorModel operator : this.allOperators) {
        if (operator.getRefundStatus() == 0) {
          this.filteredOperators.add(operator);
        }
      }
    }

    // When nothing matches, refreshList is not called; only the empty view is shown.
    if (this.filteredOperators.isEmpty()) {
      this.view.showEmptyView(true);
      return;
    }

    this.view.refreshList(this.filteredOperators);
    this.view.showEmptyView(false);
  }

  public void setView(OpPermissionRefusedListView view) {
    this.view = view;
  }

  public void onChangePermissionStatus(final int position, final boolean shouldOpen) {
    // position indexes filteredOperators, the list the view shows, not allOperators.
    final OperatorModel operatorModel = this.filteredOperators.get(position);
    String loadingText = shouldOpen
            ? this.context.getString(R.string.operator_opening_refund_permission)
            : this.context.getString(R.string.operator_closing_refund_permission);

    this.view.showLoading(loadingText);
    Subscription subscription =
            this.operatorDataRepo
                    .changeOperatorPermission(
                            operatorModel.getId(), ConstValue.OperatorPermission.REFUND, shouldOpen ? 1 : 0)
                    .compose(this.executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(this.context) {
                      @Override
                      public void onNext(Object o) {
                        applyPermissionResult((Boolean) o);
                      }

                      public void applyPermissionResult(Boolean isSuccess) {
                        super.onNext(isSuccess);
                        // A false result leaves the model, the filtered list and the view
                        // unchanged, apart from whatever the base subscriber does.
                        if (!isSuccess) {
                          return;
                        }

                        String promptMsg = shouldOpen ? context.getString(R.string.permission_opened)
                                : context.getString(R.string.permission_closed);
                        view.showToast(promptMsg);
                        // The model object is shared with allOperators, so the next refresh also
                        // sees the new refund status.
                        operatorModel.setRefundStatus(shouldOpen ? 1 : 0);

                        broadcastPermissionChange(shouldOpen, operatorModel);

                        // Under filter 1 or 2, the changed operator no longer matches. For
                        // example, under filter 2 an operator switched on to status 1 must leave
                        // the list, so it is removed at the position captured when the request
                        // began. With filter 0 the row stays.
                        if (refundStatusFilter != 0) {
                          filteredOperators.remove(position);

                          if (filteredOperators.isEmpty()) {
                            view.showEmptyView(true);
                          } else {
                            view.notifyDataSetChanged();
                          }
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                      }

                      @Override
                      protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                      }
                    });
    addSubscription(subscription);
  }

  /**
   * Announces the change with the new permission flag and the operator id as extras.
   * LocalBroadcastManager delivers it only to receivers registered in the same app process.
   */
  private void broadcastPermissionChange(boolean shouldOpen, OperatorModel refundOperator) {
    String intentAction = "opListFragment://broadcast";
    Intent intent = new Intent(intentAction);
    intent.putExtra("PARAMETER_HAS_PERMISSION", shouldOpen);
    intent.putExtra("PARAMETER_OPERATOR_ID", refundOperator.getId());
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
  }
}
