/*
 * Decides what the member-privilege entry screen shows. It fetches the merchant's privilege
 * through MemberManagerDataRepo and maps it with a null target. When a model comes back, it
 * replaces the current fragment with the detail fragment; otherwise it asks MemberRightGuideView
 * to render the empty initial layout. Creating a privilege is gated by the stored
 * PERMISSION_MEMBER flag and opens the editor for result. setView must be called before init,
 * because loading starts there at once.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightCreateActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;
import in.fenmevan.nearbymerchant.view.member.MemberRightGuideView;

import javax.inject.Inject;

public class MemberRightGuidePresenter extends BasePresenter {
    private Context                     context;
    private MemberRightGuideView        view;
    private MemberManagerDataRepo       dataRepo;
    private MemberModelMapper           modelMapper;
    private ExecutorTransformer         transformer;
    private SpManager                   spManager;

    @Inject
    MemberRightGuidePresenter(Context context,
                              MemberManagerDataRepo dataRepo,
                              MemberModelMapper modelMapper,
                              ExecutorTransformer transformer) {
        this.context        = context;
        this.dataRepo       = dataRepo;
        this.modelMapper    = modelMapper;
        this.transformer    = transformer;
        spManager           = SpManager.getInstance(context);
    }

    public void setView(MemberRightGuideView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        // The arguments are ignored; every call to init starts a fresh load.
        loadRightDetail();
    }

    private void loadRightDetail() {
        view.showLoading();

        addSubscription(dataRepo.memberRightDetail()
                .compose(transformer.<MemberRightDetailEntity>transformer())
                .map(entity -> modelMapper.map(entity, null))
                .subscribe(new GuideDetailSubscriber(context)));
    }

    public void handleBack() {
        // The result is set to cancelled before finishing, so the caller receives no data from
        // this screen.
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        interaction.finishActivity();
    }

    public void clickOtherCase() {
        interaction.startNearActivity(WebActivity.getIntent(context, "http://links.example/4950uY","",true));
    }

    public void clickCreateNow() {
        if (!hasPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
        } else {
            NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_CREATE_COUNT");
            // The editor is opened with no id or content, unlike the detail screen's edit call,
            // under request code 2.
            interaction.startNearActivityForResult(MemberRightCreateActivity.getCallIntent(context), 2);
        }
    }

    private boolean hasPermission() {
        // A missing preference defaults to 1, so access is granted unless another value was
        // stored.
        return spManager.getInt("PERMISSION_MEMBER", 1) == 1;
    }

    class GuideDetailSubscriber extends DefaultSubscriber<MemberRightDetailModel> {
        GuideDetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberRightDetailModel model) {
            super.onNext(model);
            // A non-null model means a privilege already exists, so the detail fragment replaces
            // this one and this presenter's view is not rendered.
            if (model != null) {
                // merchant already has a right, show its detail
                interaction.changeFragment(MemberRightDetailFragment.newInstance(model));
            } else {
                //merchant without any content
                view.renderInitView();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors without a message show no toast, and neither render branch runs.
            if (e != null && e.getMessage() != null) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }
}
