/*
 * Shows a preview of a member-privilege draft and submits it. The draft entity comes from the
 * screen arguments; its text is converted for display and rendered with the cached shop logo and
 * name. Confirming sends a create request if the draft has no id, or a modify request if it has
 * one. The isSubmitting flag is set before a request and cleared in each subscriber's onFinally,
 * which blocks overlapping submissions. After success, both paths open the detail screen, return
 * RESULT_OK and close this page.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightDetailActivity;
import in.fenmevan.nearbymerchant.view.member.MemberRightPreView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class MemberRightPrePresenter extends BasePresenter {
    private Context                 context;
    private MemberRightPreView      view;
    private MemberManagerDataRepo   dataRepo;
    private ExecutorTransformer     transformer;
    /**
     * Draft read once in initArgs and used by confirmCreate and finishWithResult, both of which
     * assume it is non-null.
     */
    private MemberRightCreateEntity entity;
    private boolean                 isSubmitting = false;

    @Inject
    MemberRightPrePresenter(Context context,
                            MemberManagerDataRepo dataRepo,
                            ExecutorTransformer transformer) {
        this.context           = context;
        this.dataRepo          = dataRepo;
        this.transformer       = transformer;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MEMBER_PRIVILEGE_PREVIEW_PAGE");
    }

    public void setView(MemberRightPreView view) {
        this.view = view;
    }

    public void initArgs(Bundle args) {
        // With null arguments nothing is rendered and the page stays open.
        if (args != null) {
            entity = args.getParcelable("act_data");

            if (entity == null) {
                view.showToast(context.getString(R.string.common_param_error_please_retry));
                interaction.finishActivity();
            } else {
                UserCache cache = UserCache.getInstance(context);
                // Content is formatted for display only; the raw content is what gets submitted.
                view.renderPreData(cache.getLogoUrl(), cache.getShopName(), formatContent());
            }
        }
    }

    private String formatContent() {
        String content = entity.getContent();
        // Line breaks become <br> for the preview. \r\n is tried first, so "a\r\nb" yields
        // "a<br>b" rather than two tags, and "a\nb" or "a\rb" also yield "a<br>b".
        Pattern p = Pattern.compile("(\r\n|\r|\n|\n\r)");
        Matcher m = p.matcher(content);
        // Text without any line break is returned unchanged.
        if (m.find()) {
            return m.replaceAll("<br>");
        } else {
            return content;
        }
    }

    public void confirmCreate() {
        // The event is logged before the double-click check, so rapid repeated taps are still
        // counted.
        NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_CONFIRM_COUNT");

        if (TouchUtil.isFastDoubleClick()) return;

        if (isSubmitting) {
            view.showToast(context.getString(R.string.outreach_create_ing));
        } else {
            // Set before the request starts, so a second confirm during the request shows the
            // in-progress toast instead of sending again.
            isSubmitting = true;

            view.showLoading();

            // An empty or null id means a new privilege. Otherwise the existing one is modified
            // and sent with status "1" together with the draft content.
            if (TextUtils.isEmpty(entity.getId())) {
                //empty id for create
                addSubscription(dataRepo.memberRightCreate(entity.getContent())
                        .compose(transformer.transformer())
                        .subscribe(new CreateSubscriber(context)));
            } else {
                //has id for modify
                addSubscription(dataRepo.memberRightModify(entity.getId(), String.valueOf(1), entity.getContent())
                        .compose(transformer.transformer())
                        .subscribe(new ModifySubscriber(context)));
            }
        }
    }

    private void finishWithResult() {
        //start new detail activity
        MemberRightDetailModel model = new MemberRightDetailModel();
        // The detail screen receives only the content, with no id or status.
        model.setRightContent(entity.getContent());
        interaction.startNearActivity(MemberRightDetailActivity.getCallingIntent(context, model));

        // report success to the caller and close this page
        interaction.setActivityResult(Activity.RESULT_OK, null);
        interaction.finishActivity();
    }

    class CreateSubscriber extends DefaultSubscriber<Object> {
        CreateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            view.showToast(context.getString(R.string.common_create_success));
            finishWithResult();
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
            // Cleared here so that a later confirm can submit again.
            isSubmitting = false;
        }
    }

    class ModifySubscriber extends DefaultSubscriber<Object> {
        ModifySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            view.showToast(context.getString(R.string.privilege_edit_textview_success));
            finishWithResult();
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
            // Same reset as the create path, so either request type releases the submit guard.
            isSubmitting = false;
        }
    }
}
