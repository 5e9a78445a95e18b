/*
 * Drives the member-privilege detail screen. It takes a privilege model from the screen arguments
 * or fetches one from MemberManagerDataRepo, adds the shop logo and name from UserCache, and hands
 * the result to MemberRightDetailView. Editing content and switching the privilege on or off are
 * both gated by a stored permission flag. Switching sends a status update and flips the shared
 * model only after the request succeeds. Promotion downloads are delegated to a
 * DownloadPromotionPresenter whose create and destroy follow this presenter's own lifecycle.
 * setView must be called before initArgs, because both rendering and loading use the view.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightCreateActivity;
import in.fenmevan.nearbymerchant.view.member.MemberRightDetailView;

import javax.inject.Inject;

public class MemberRightDetailPresenter extends BasePresenter {
    private Context                     context;
    private MemberRightDetailView       view;
    private ExecutorTransformer         transformer;
    private MemberManagerDataRepo       dataRepo;
    private MemberModelMapper           modelMapper;
    /**
     * Single model shared by rendering, editing, status switching and promotion download; the
     * subscribers read and update it after requests succeed.
     */
    private MemberRightDetailModel      model;
    private DownloadPromotionPresenter  promotionPresenter;
    /**
     * Read only for the PERMISSION_MEMBER flag in hasPermission.
     */
    private SpManager                   spManager;

    @Inject
    MemberRightDetailPresenter(Context context,
                               ExecutorTransformer transformer,
                               MemberManagerDataRepo dataRepo,
                               MemberModelMapper modelMapper,
                               DownloadPromotionPresenter promotionPresenter) {
        this.context = context;
        this.transformer = transformer;
        this.dataRepo = dataRepo;
        this.modelMapper = modelMapper;
        this.promotionPresenter = promotionPresenter;
        spManager = SpManager.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MEMBER_PRIVILEGE_PAGE");
        // The nested presenter is started and stopped together with this one, so it follows this
        // presenter's lifecycle.
        promotionPresenter.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        promotionPresenter.destroy();
    }

    public void setView(MemberRightDetailView view) {
        this.view = view;
    }

    public void initArgs(Bundle args) {
        // init data
        if (args != null) {
            // Reads the parcelable stored under "act_data"; with null args the field keeps
            // whatever it already held, which is null on a first call.
            model = args.getParcelable("act_data");
        }

        // A model without an id counts as absent. For example, a model passed with an empty id
        // takes this branch, and its passed fields are replaced by a fresh model.
        if (model == null || TextUtils.isEmpty(model.getId())) {
            //no right passed in, load it from the repository
            model = new MemberRightDetailModel();
            UserCache cache = UserCache.getInstance(context);
            // Shop logo and name come from the local cache in both branches, so they are set
            // before either the load or the direct render.
            model.setShopLogo(cache.getLogoUri());
            model.setShopName(cache.getShopName());
            loadRightDetail();
        } else {
            //right passed in, render it directly
            UserCache cache = UserCache.getInstance(context);
            model.setShopLogo(cache.getLogoUri());
            model.setShopName(cache.getShopName());

            view.renderView(model);
        }
    }

    private void loadRightDetail() {
        view.showLoading();

        // The current model, already holding the cached shop fields, is passed to the mapper
        // together with the fetched entity; the subscriber then renders whatever the mapper
        // returns.
        addSubscription(dataRepo.memberRightDetail()
                .compose(transformer.<MemberRightDetailEntity>transformer())
                .map(entity -> modelMapper.map(entity, model))
                .subscribe(new RightDetailSubscriber(context)));
    }

    public void changeContent() {
        if (!hasPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
        } else {
            NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_REVISE");
            // Opens the editor with the current id and content under request code 2.
            interaction.startNearActivityForResult(MemberRightCreateActivity.getCallIntent(context, model.getId(), model.getRightContent()), 2);
        }
    }

    private boolean hasPermission() {
        // Defaults to 1 when nothing is stored, so access is allowed unless a different value has
        // been saved; for example, a stored 0 makes every edit or status action show the forbidden
        // toast.
        return spManager.getInt("PERMISSION_MEMBER", 1) == 1;
    }

    public void changeStatus() {
        if (!hasPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
        } else {
            // Only switching off an active privilege asks for confirmation. Cancelling does
            // nothing, and switching on proceeds straight away.
            if (model.isStatus()) {
                interaction.showNormalDialog(context.getString(R.string.privilege_home_remove_activity_alert_title),
                        new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                            @Override
                            public void onConfirm() {
                                toggleStatus();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                toggleStatus();
            }
        }
    }

    private void toggleStatus() {
        view.showLoading();

        String status;

        // The status to send is derived from the state before the request: an active model sends
        // "3" and an inactive one sends "1". The local flag is not changed here;
        // ModifyStatusSubscriber flips it on success, so a failed request leaves the screen state
        // as it was.
        if (model.isStatus()) {
            NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_STOP");
            status = String.valueOf(3);
        } else {
            NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_START");
            status = String.valueOf(1);
        }

        // The current content is resent unchanged alongside the new status.
        addSubscription(dataRepo.memberRightModify(model.getId(), status, model.getRightContent())
                .compose(transformer.<Object>transformer())
                .subscribe(new ModifyStatusSubscriber(context)));
    }

    public void downloadPromotion() {
        NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_DOWNLOAD");
        promotionPresenter.downloadPromotion(view, model.getPromotionUrl());
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    /**
     * Renders a freshly loaded privilege and hides the loading indicator in its onFinally hook.
     */
    class RightDetailSubscriber extends DefaultSubscriber<MemberRightDetailModel> {
        RightDetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberRightDetailModel model) {
            super.onNext(model);
            // Renders the emitted model parameter, which shadows the presenter field; the field
            // itself is not reassigned here.
            view.renderView(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only errors carrying a message are shown as a toast; others get only the base class
            // handling.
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

    class ModifyStatusSubscriber extends DefaultSubscriber<Object> {
        ModifyStatusSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null && e.getMessage() != null) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            // Flips the local status only after the server accepts the change. For example, an
            // active model sent as "3" becomes inactive here and shows the unavailable-success
            // toast.
            model.setStatus(!model.isStatus());

            if (model.isStatus()) {
                view.showToast(context.getString(R.string.privilege_home_available_success));
            } else {
                view.showToast(context.getString(R.string.privilege_home_un_available_success));
            }

            view.renderView(model);
        }
    }
}
