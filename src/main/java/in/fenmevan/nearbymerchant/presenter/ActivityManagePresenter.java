/*
 * Backs a paged list of activity entries filtered by one status. initialLoad requests the first
 * page of 10, loadMore requests the next page from the running offset, and ActivityListSubscriber
 * merges each page into the shared activityInfos list that the view renders. The delete, take-down
 * and put-on actions first ask for confirmation, then send a status change for the entry's id, and
 * re-render when the returned entry carries the target status. On destroy, the current status is
 * written into the fragment arguments under TabChoice unless a value is already stored.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsChooseActivity;
import in.fenmevan.nearbymerchant.view.ActivityManageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivityManagePresenter extends BasePresenter {
    private ActivityManageView<ActivityInfo.Info> view;
    private Context context;
    private ExecutorTransformer executorTransformer;
    private ManageRepository repository;
    /**
     * The same list object is handed to initialRenderList and later appended to in place before
     * onMoreDataRender.
     */
    private ArrayList<ActivityInfo.Info> activityInfos;
    /**
     * Running count of received items, used as the start of the next loadMore request.
     */
    private int offset = 0;
    /**
     * Blocks overlapping loadMore calls. It is set before each page request and cleared only when
     * a non-empty later page arrives, or by initialLoad.
     */
    private boolean isLoading;
    private int statusType;

    @Inject
    ActivityManagePresenter(ManageRepository repository, ExecutorTransformer executorTransformer, Context context) {
        this.repository = repository;
        this.executorTransformer = executorTransformer;
        this.activityInfos = new ArrayList<>();
        this.context = context;
    }

    public void setView(ActivityManageView<ActivityInfo.Info> view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        doNothing();
        Bundle bundle = view.getFragment().getArguments();
        if (bundle != null) {
            // -1 is the default returned when TabChoice is absent, so an existing choice is never
            // overwritten.
            int tabChoice = bundle.getInt("TabChoice", -1);
            Timber.v("destroy method tab choice---" + tabChoice);
            if (-1 == tabChoice) {
                bundle.putInt("TabChoice", statusType);
            }
        }
    }

    /**
     * Passing offset 0 is what makes the subscriber replace the list instead of appending to it.
     * The running offset field is not reset here.
     */
    public void initialLoad(int status) {
        view.showLoading();
        view.hideEmptyLayout();
        statusType = status;
        isLoading = false;
        loadActivities(statusType, 0);
    }

    /**
     * Example: after a first page of 10 items, offset is 10, so the next request starts at item
     * 10.
     */
    public void loadMore() {
        if (isLoading) {
            Timber.v("ignore manually update!");
            return;
        }
        Timber.v("refreshing-----");
        isLoading = true;
        loadActivities(statusType, offset);
    }

    private void loadActivities(int statusType, int offset) {
        addSubscription(repository.getActivityList(offset, 10, statusType)
                .compose(executorTransformer.<List<ActivityInfo.Info>>transformer())
                .subscribe(new ActivityListSubscriber(offset)));
    }

    private void changeStatus(int status, int activityId) {
        addSubscription(repository.modifyActivityStatus(activityId, status)
                .compose(executorTransformer.<ActivityInfo.Info>transformer())
                .subscribe(new StatusChangeSubscriber(status)));
    }

    /**
     * Entry ids are strings. A non-numeric id is caught here and shown as a failed toast, and no
     * request is sent.
     */
    private void changeStatusById(int clickedIndex, int targetStatus) {
        try {
            changeStatus(targetStatus, Integer.parseInt(activityInfos.get(clickedIndex).id));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            view.loadToastFail();
        }
    }

    private void deleteActivity(int clickedIndex) {
        view.showLoadToast(context.getString(R.string.deleting));
        // Sends target status 4. putDownActivity sends 2 and putOnActivity sends 1 through the
        // same path.
        changeStatusById(clickedIndex, 4);
    }

    private void putDownActivity(int clickedIndex) {
        view.showLoadToast(context.getString(R.string.sale_out_handling));
        changeStatusById(clickedIndex, 2);
    }

    private void putOnActivity(int clickedIndex) {
        view.showLoadToast(context.getString(R.string.sale_on_handling));
        changeStatusById(clickedIndex, 1);
    }

    private void doNothing() {
        //NOOP
    }

    public void navigateToActivityEditFragment(int clickedIndex) {
        // Opens the goods chooser for the clicked entry with request code 10.
        interaction.startNearActivityForResult(GoodsChooseActivity.getIntent(context, activityInfos.get(clickedIndex)),
                10);
    }

    public void clickDelete(int clickedIndex) {
        interaction.showNormalDialog(context.getString(R.string.confirm_delete), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                // The deleting toast is shown here and again inside deleteActivity.
                view.showLoadToast(context.getString(R.string.deleting));
                deleteActivity(clickedIndex);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void clickPutDown(int clickedIndex) {
        interaction.showNormalDialog(context.getString(R.string.confirm_sale_out), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                putDownActivity(clickedIndex);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void clickPutOn(int clickedIndex) {
        interaction.showNormalDialog(context.getString(R.string.confirm_put_on), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                putOnActivity(clickedIndex);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Keeps the offset this request was made with, which decides between first-page and next-page
     * handling. It shadows the presenter's running offset.
     */
    class ActivityListSubscriber extends DefaultSubscriber<List<ActivityInfo.Info>> {
        private int offset;
        ActivityListSubscriber(int offset) {
            super(context);
            this.offset = offset;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(List<ActivityInfo.Info> activityInfos) {
            handleActivityList(activityInfos);
        }

        public void handleActivityList(List<ActivityInfo.Info> activityInfos) {
            super.onNext(activityInfos);
            Timber.v("activity infos size---" + activityInfos.size());
            Timber.v("activity offset --" + offset);
            // The running offset grows with every page, including the first one.
            ActivityManagePresenter.this.offset += activityInfos.size();
            if (offset == 0) {
                // An empty first page shows the empty layout only for status 2 and returns before
                // the list is cleared. For other statuses, an empty list is rendered.
                if (activityInfos.size() == 0 && statusType == 2) {
                    view.showEmptyLayout();
                    return;
                } else {
                    view.hideEmptyLayout();
                }
                ActivityManagePresenter.this.activityInfos.clear();
                ActivityManagePresenter.this.activityInfos.addAll(activityInfos);
                view.initialRenderList(ActivityManagePresenter.this.activityInfos);
            } else if (activityInfos.size() == 0) {
                view.showError(context.getString(R.string.no_more_data));
            } else {
                ActivityManagePresenter.this.activityInfos.addAll(activityInfos);
                view.onMoreDataRender();
                isLoading = false;
            }
        }
    }

    class StatusChangeSubscriber extends DefaultSubscriber<ActivityInfo.Info> {
        private int targetStatus;

        StatusChangeSubscriber(int targetStatus) {
            super(context);
            this.targetStatus = targetStatus;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.loadToastFail();
        }

        @Override
        public void onNext(ActivityInfo.Info activityInfo) {
            handleStatusResult(activityInfo);
        }

        public void handleStatusResult(ActivityInfo.Info activityInfo) {
            super.onNext(activityInfo);
            // Success requires the returned entry to carry exactly the requested status.
            // activityInfos is not edited here; the view re-renders and switches to the tab for
            // targetStatus.
            if (activityInfo != null && activityInfo.status == targetStatus) {
                view.loadToastSuccess();
                if (activityInfos.size() == 0) {
                    view.showEmptyLayout();
                } else {
                    view.hideEmptyLayout();
                    view.onDataChangeRender();
                }
                view.onTabChoose(targetStatus);
            } else {
                view.loadToastFail();
            }
        }
    }

}
