/*
 * Backs the screen where a privilege text is written and previewed. init reads the activity id and
 * any existing content from the bundle, shows that content, and then loads the rule lines from the
 * repository into the view. clickPreviewBtn checks the typed text and opens the preview screen
 * with an entity carrying the id and the text. handleBack closes the screen with a cancelled
 * result. setView must come before init, because init writes to the view at once.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightPreActivity;
import in.fenmevan.nearbymerchant.view.member.MemberRightCreateView;

import java.util.List;

import javax.inject.Inject;

public class MemberRightCreatePresenter extends BasePresenter {

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private MemberRightCreateView view;
    /**
     * Created on the first valid preview and reused after that, so each later preview sends the
     * same object with its id and content overwritten.
     */
    private MemberRightCreateEntity entity = null;
    private String activityId;
    private String content;

    @Inject
    MemberRightCreatePresenter(Context context, MemberManagerDataRepo dataRepo) {
        this.context = context;
        this.dataRepo = dataRepo;
    }

    @Override
    public void create(){
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MEMBER_PRIVILEGE_CREATE_PAGE");
    }

    public void setView(MemberRightCreateView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        if (bundle != null) {
            // With no bundle, activityId and content stay null, but the rule still loads.
            activityId = bundle.getString("id");
            content = bundle.getString("content");
            view.setContent(content);
        }
        loadRule();
    }

    private void loadRule() {
        view.showProgress();
        // The request is registered with addSubscription, and its result goes to RuleSubscriber.
        addSubscription(dataRepo.memberRightRule("rule")
                 .compose(ReactiveExecutor.asycTransformer())
                 .subscribe(new RuleSubscriber(context)));
    }

    public void handleBack() {
        // Reports a cancelled result with no data before finishing, so the calling screen receives
        // no content.
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        interaction.finishActivity();
    }

    public void clickPreviewBtn(String content) {
        NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_PREVIEW_COUNT");
        // The preview event is logged before this check, so taps rejected as fast double clicks
        // are still counted.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }

        if (validateContent(content)) {
            if (entity == null)
                entity = new MemberRightCreateEntity();
            entity.setId(activityId);
            entity.setContent(content);
            // Request code 2 marks the preview screen's result when it comes back to this
            // activity.
            interaction.startNearActivityForResult(MemberRightPreActivity.getCallingIntent(context, entity), 2);
        }
    }

    private boolean validateContent(String content) {
        // TextUtils.isEmpty treats both null and "" as empty; text made only of whitespace passes.
        if (TextUtils.isEmpty(content)) {
            view.showToast(context.getString(R.string.privilege_edit_textview_nil_notice));
            return false;
        }

        return true;
    }

        /**
         * An inner class, so it can reach the enclosing presenter's view and context.
         */
        class RuleSubscriber extends DefaultSubscriber {

            public RuleSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onNext(Object o) {
                // This cast is unchecked: the list's element type is not verified at run time, so
                // a wrong element type fails only later, when an element is used.
                handleRule((List<String>) o);
            }

            public void handleRule(List<String> rule) {
                super.onNext(rule);
                // Hides the error page on success; the retry label is passed along in both the
                // success and the error case.
                view.setErrorPageVisible(false, context.getString(R.string.common_net_error_retry));
                view.renderRule(rule);
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
            }
        }


}
