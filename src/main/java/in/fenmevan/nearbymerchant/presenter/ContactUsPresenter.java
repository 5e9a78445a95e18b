/*
 * Loads customer-service contact info and turns it into three styled texts for the contact screen:
 * follow steps with a bold name and id, a use guide with a clickable link, and a phone line whose
 * number opens a call dialog. setView must run before init, because init and every callback write
 * to view. The phone and wxId fields are shared state. They hold defaults until the response
 * arrives, then the span builders overwrite them, and clickCopyWxId and the call dialog read
 * whatever value is current at that moment. Opening the other app and dialing both go through
 * interaction.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.ContactUsLogicView;

import javax.inject.Inject;

public class ContactUsPresenter extends BasePresenter {
    private Context context;
    private ExecutorTransformer executorTransformer;
    private UserDataRepository userDataRepository;
    private ContactUsLogicView view;
    /**
     * Number shown in the call dialog; init sets it from a string resource and buildPhoneSpan
     * replaces it with the server value.
     */
    private String phone;
    /**
     * Value copied by clickCopyWxId; it keeps this default until buildFollowStepsText stores the
     * server's wxh.
     */
    private String wxId = "samplewx";

    @Inject
    ContactUsPresenter(Context context, ExecutorTransformer executorTransformer, UserDataRepository userDataRepository) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.userDataRepository = userDataRepository;
    }

    public void setView(ContactUsLogicView view) {
        this.view = view;
    }

    /**
     * Shows loading first, then fetches the entity on the threads chosen by the injected
     * transformer and registers the subscription with addSubscription.
     */
    public void init() {
        phone = context.getString(R.string.contact_us_phone);
        view.showLoading();
        addSubscription(userDataRepository.getContactUsEntity()
                .compose(executorTransformer.transformer())
                .subscribe(new ContactUsInfoSubscriber(context)));
    }

    /**
     * Renders the response; loading is hidden in onFinally, which DefaultSubscriber calls both on
     * completion and on error.
     */
    class ContactUsInfoSubscriber extends DefaultSubscriber<ContactUsEntity> {

        ContactUsInfoSubscriber(Context context) {
            super(context);
        }

        public void renderEntity(ContactUsEntity entity) {
            super.onNext(entity);
            // With no csinfo nothing is rendered, but loading is still hidden when the stream
            // completes.
            if (entity.getCsinfo() != null) {
                view.initRender(buildFollowStepsText(entity.getCsinfo()),
                        buildUseGuideText(), entity.getCsinfo(), buildPhoneSpan(entity.getCsinfo()));
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        /**
         * super.onError logs the error and runs onFinally, so loading is hidden before the message
         * is shown.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(ContactUsEntity contactUsEntity) {
            renderEntity(contactUsEntity);
        }
    }

    /**
     * Formats the phone time and number into one string and makes the number clickable. The span
     * covers the last phone-length characters, so the number must sit at the end of the formatted
     * resource: for a formatted text of length 20 and phone "12345", the span runs from 15 to 20.
     */
    private SpannableString buildPhoneSpan(ContactUsEntity.CsinfoBean entity) {
        phone = entity.getPhone();
        String fullPhoneTime = context.getString(R.string.contact_us_call_phone, entity.getPhone_time(), entity.getPhone());
        SpannableString spannableString = new SpannableString(fullPhoneTime);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showCallConfirmDialog();
            }
        }, fullPhoneTime.length() - entity.getPhone().length(), fullPhoneTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Stores wxh for copying and inserts "name(wxh)" into the follow-steps resource; the bold
     * ranges are fixed character offsets into that resource text, so they line up only with its
     * current wording.
     */
    private SpannableString buildFollowStepsText(ContactUsEntity.CsinfoBean entity) {
        wxId = entity.getWxh();
        String wxNameAndId = entity.getName() + "(" + entity.getWxh() + ")";
        String wficBold = wxNameAndId;
        String fullFollowSteps = context.getString(R.string.contact_us_follow_steps, wficBold);
        SpannableString spannableString = new SpannableString(fullFollowSteps);
        // The first bold range starts at offset 17 and covers the inserted text: with name "Ab"
        // and wxh "cd" the insert is "Ab(cd)", length 6, so the range is 17 to 23.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 17, 17 + wficBold.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second bold range sits after the insert, so both of its ends shift by the insert's
        // length: with length 6 it runs from 39 to 49. INCLUSIVE_EXCLUSIVE lets text inserted at
        // its start join the span.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 33 + wficBold.length(), 43
                + wficBold.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The bold style and the click target share one range, from offset 26 to the end of the
     * resource text; a click opens WebActivity on a fixed guide page.
     */
    @NonNull
    private SpannableString buildUseGuideText() {
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        String fullUseGuideText = context.getString(R.string.contact_us_use_guide);
        SpannableString spannableString = new SpannableString(fullUseGuideText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                interaction.startNearActivity(WebActivity.getIntent(context,
                        "http://guide.example/take-out-use-guide", "", true));
            }
        };
        spannableString.setSpan(styleSpan, 26, fullUseGuideText.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, 26, fullUseGuideText.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Copies the current wxId, which is still the default if contact info has not arrived yet.
     */
    public void clickCopyWxId() {
        InputTypeUtil.saveClipBoard(context, wxId);
        view.showToast(context.getString(R.string.contact_us_copy_wx_id_success));
    }

    public void clickOpenWx() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);

        // resolveActivity returns null when no installed app provides this explicit launcher
        // component, so an error is shown instead of starting a missing activity.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            interaction.startNearActivity(intent);
        } else {
            view.showError(context.getString(R.string.contact_us_not_install_wx_yet));
        }
    }

    /**
     * Asks for confirmation with the current phone appended to the message; cancel does nothing.
     */
    private void showCallConfirmDialog() {
        interaction.showNormalDialog(context.getString(R.string.sure_call_service) + phone,
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        interaction.startOutsideActivity(new Intent(Intent.ACTION_DIAL, Uri.parse
                                ("tel:" + phone)));
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                });
    }
}
