/*
 * Loads and shows the details of one member. setView must be called first, because initData and
 * refreshData both call the view. initData takes the member id from a Bundle. refreshData then
 * fetches that member's detail through the repository and maps it to a MemberModel. It shows the
 * result, or shows a toast and the error page; tapping the error page runs the same request again.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.member.MemberDetailView;

import javax.inject.Inject;

public class MemberDetailPresenter extends BasePresenter {
    private MemberDetailView view;
    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer executorTransformer;

    private String memberId;
    private MemberModelMapper modelMapper;

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MEMBER_INFORMATION_PAGE");
    }

    @Inject
    MemberDetailPresenter(Context context, ExecutorTransformer executorTransformer, MemberManagerDataRepo dataRepo,
                          MemberModelMapper modelMapper) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.dataRepo = dataRepo;
        this.modelMapper = modelMapper;
    }

    public void setView(MemberDetailView memberDetailView) {
        this.view = memberDetailView;
    }

    /**
     * A null bundle shows a parameter-error toast and finishes the activity, leaving memberId
     * null. A bundle without the key yields an empty id rather than null.
     */
    public void initData(Bundle bundle) {
        if (bundle == null) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }
        memberId = bundle.getString("member_id", "");
    }

    /**
     * The error page retries with the memberId already stored, so no new Bundle is needed.
     */
    @Override
    public boolean clickErrorView() {
        refreshData();
        return true;
    }

    public void refreshData() {
        view.showLoading();
        // The mapping step sits before compose, so the subscriber receives mapped MemberModels.
        // The subscription is registered through addSubscription rather than kept in a field.
        addSubscription(dataRepo.getMemberDetail(memberId)
                .map(detailEntity -> modelMapper.map(detailEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object memberModel) {
                        renderModel((MemberModel) memberModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error page shown here is what clickErrorView responds to, so the
                        // user can retry.
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    // Hiding the error page on success clears the failure state left by an earlier
                    // attempt, so a successful retry shows content again.
                    public void renderModel(MemberModel model) {
                        super.onNext(model);
                        view.setErrorPageVisible(false);
                        view.renderView(model);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Passes an empty string and true as the extra WebActivity arguments alongside the given url.
     */
    public void clickRights(String url) {
        interaction.startNearActivity(WebActivity.getIntent(context, url, "", true));
    }
}
