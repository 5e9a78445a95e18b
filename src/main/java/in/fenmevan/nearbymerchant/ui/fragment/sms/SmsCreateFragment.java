/*
 * Builds the SMS campaign creation screen. The presenter pushes a model into renderData, which
 * fills in the counts and unit price, builds two collapsible template groups (member and common),
 * and preselects a template. Picking any template unchecks every row in both groups, checks the
 * tapped one and reports it to the presenter, so at most one template is checked at a time. The
 * presenter sets the chosen-name text and the buy button state through the view callbacks. Back
 * presses, the buy-and-send tap and activity results are all forwarded to it.
 */
package in.fenmevan.nearbymerchant.ui.fragment.sms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;
import in.fenmevan.nearbymerchant.presenter.sms.SmsCreatePresenter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.sms.SmsCreateView;
import in.fenmevan.nearbymerchant.widget.SmsTemplateView;

import java.util.ArrayList;
import java.util.List;

public class SmsCreateFragment extends BaseFragment<SmsCreatePresenter> implements SmsCreateView {

    @BindView(R.id.tv_attention_note)
    TextView tvAttentionNote;
    @BindView(R.id.civ_real_member_count)
    CommonItemView civRealMemberCount;
    @BindView(R.id.civ_sms_send_count)
    CommonItemView civSmsSendCount;
    @BindView(R.id.civ_sms_unit_price)
    CommonItemView civSmsUnitPrice;
    @BindView(R.id.civ_choose_sms_template)
    CommonItemView civChooseSmsTemplate;
    @BindView(R.id.sms_template_group_name)
    TextView smsTemplateGroupName;
    @BindView(R.id.iv_activity_template_arrow)
    ImageView ivActivityTemplateArrow;
    @BindView(R.id.ll_activity_template_list)
    LinearLayout llActivityTemplateList;
    @BindView(R.id.ll_activity_template)
    LinearLayout llActivityTemplate;
    @BindView(R.id.sms_common_template_group_name)
    TextView smsCommonTemplateGroupName;
    @BindView(R.id.iv_common_template_arrow)
    ImageView ivCommonTemplateArrow;
    @BindView(R.id.ll_common_template_list)
    LinearLayout llCommonTemplateList;
    @BindView(R.id.ll_common_template)
    LinearLayout llCommonTemplate;
    @BindView(R.id.tv_buy_and_send)
    TextView tvBuyAndSend;

    private Unbinder unbinder;

    /**
     * Rows built for each group, in the same order as the model's templates. A tapped row's
     * position therefore indexes straight into its own list.
     */
    List<SmsTemplateView> memberTemplateViews = new ArrayList<>();
    List<SmsTemplateView> commonTemplateViews = new ArrayList<>();

    public static SmsCreateFragment newInstance() {
        return new SmsCreateFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_sms_popular_create, container, false);
        unbinder = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both the app bar back arrow and the system back press go to presenter.clickBackBtn.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.clickBackBtn());
        // The view is attached before init receives the arguments.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.clickBackBtn();
        // Returns true to report the back press as consumed once the presenter has been told.
        return true;
    }

    @OnClick(R.id.ll_member_template_title)
    public void onClickMemberTemplateTitle() {
        // isFold is true when the list was showing. In that case the list is hidden and the arrow
        // turns down; otherwise the list is shown and the arrow turns up.
        boolean isFold = llActivityTemplateList.getVisibility() == View.VISIBLE;
        llActivityTemplateList.setVisibility(isFold ? View.GONE : View.VISIBLE);
        if (!isFold) {
            ivActivityTemplateArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            ivActivityTemplateArrow.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    @OnClick(R.id.ll_common_template_title)
    public void onClickCommonTemplateTitle() {
        // Same toggle as the member group, applied to the common template list and its arrow.
        boolean isFold = llCommonTemplateList.getVisibility() == View.VISIBLE;
        llCommonTemplateList.setVisibility(isFold ? View.GONE : View.VISIBLE);
        if (!isFold) {
            ivCommonTemplateArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            ivCommonTemplateArrow.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void renderData(SmsPopularCreateModel model) {
        // The note is built from the attention label, then a colon string, then the model's tip.
        SpannableString spannableString = new SpannableString(getString(R.string.attention) +
                getString(R.string.china_colon) + model.getCreateTip());
        // Colours characters 0 to 2 orange (the end index 3 is exclusive). The range is fixed, so
        // it covers exactly the label and colon only when together they are three characters long.
        spannableString.setSpan(new ForegroundColorSpan(
                        ResourceUtil.getColor(getResources(), R.color.palette_orange)),
                0,
                3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvAttentionNote.setText(spannableString);
        civRealMemberCount.setRightTvText(getString(R.string.common_placeholder_person,
                model.getRealNameCount()));
        civSmsSendCount.setRightTvText(getString(R.string.common_placeholder_strip,
                model.getSendSmsCount()));
        // The unit price is turned into a string and formatted by MoneyUtil before it fills the
        // per-strip placeholder.
        civSmsUnitPrice.setRightTvText(getString(R.string.common_placeholder_yuan_per_strip,
                MoneyUtil.convertFromUnitPrice(String.valueOf(model.getSmsUnitPrice()), getContext())));
        // The groups are built before the preselection below, because that step reads the row
        // lists they fill.
        renderMemberTemplates(model.getMemberTemplateGroup());
        renderCommonTemplates(model.getCommonTemplateGroup());

        // Preselection prefers the member group: it expands that group and taps one of its rows.
        // Only when there are no member rows does it expand the common group and tap its first
        // row. Each toggle expands its group only if the list is not visible at that moment.
        if (memberTemplateViews != null && memberTemplateViews.size() > 0) {
            onClickMemberTemplateTitle();
            // getChildAt returns null when the list has fewer children than the index, and the
            // check below covers that case.
            View view = llActivityTemplateList.getChildAt(1);
            if (view != null) {
                view.performClick();
            }
        } else if (commonTemplateViews != null && commonTemplateViews.size() > 0) {
            onClickCommonTemplateTitle();
            View view = llCommonTemplateList.getChildAt(0);
            if (view != null) {
                view.performClick();
            }
        }
    }

    @Override
    public void setChosenTemplateName(String name) {
        // A null name leaves the previously shown choice in place.
        if (name == null)
            return;
        civChooseSmsTemplate.setRightTvText(getString(R.string.common_placeholder_chosen, name));
    }

    @Override
    public void setCreateBtnSelected(boolean isSelected) {
        tvBuyAndSend.setSelected(isSelected);
    }

    /**
     * The member block is shown only when it has at least one template. Otherwise the whole block
     * is hidden and the row list is left as it is.
     */
    private void renderMemberTemplates(SmsPopularCreateModel.SmsTemplateGroup smsTemplateGroups) {
        if (smsTemplateGroups == null || smsTemplateGroups.getSmsTemplates() == null
                || smsTemplateGroups.getSmsTemplates().size() <= 0) {
            llActivityTemplate.setVisibility(View.GONE);
            return;
        }

        // The row list is emptied before rebuilding, so positions restart at 0 and line up with
        // the new templates.
        memberTemplateViews.clear();
        llActivityTemplate.setVisibility(View.VISIBLE);
        smsTemplateGroupName.setText(smsTemplateGroups.getGroupName());
        List<SmsPopularCreateModel.SmsTemplate> templates = smsTemplateGroups.getSmsTemplates();
        int categoryLen = templates.size();
        for (int index = 0; index < categoryLen; index++) {
            final SmsPopularCreateModel.SmsTemplate tmpTemplate = templates.get(index);
            SmsTemplateView smsTemplateView = new SmsTemplateView(getContext());
            smsTemplateView.setTemplateTitle(tmpTemplate.getTemplateName());
            smsTemplateView.setTemplateContent(tmpTemplate.getContent());
            smsTemplateView.setChecked(false);
            // Every row except the last gets a divider. With 3 templates, rows 0 and 1 show one
            // and row 2 does not.
            smsTemplateView.setDividerVisible(index != categoryLen - 1);
            // The listener gets the row's index back as position1 and captures its template. A tap
            // on row 1 unchecks all rows in both groups, checks memberTemplateViews.get(1), and
            // sends that template to chooseMemberTemplate.
            smsTemplateView.setClickListener((view, position1) -> {
                clearAllTemplateChecks();
                memberTemplateViews.get(position1).setChecked(true);
                presenter.chooseMemberTemplate(tmpTemplate);
            }, index);
            llActivityTemplateList.addView(smsTemplateView);
            memberTemplateViews.add(smsTemplateView);
        }
    }

    /**
     * Mirrors renderMemberTemplates for the common group, reporting picks through
     * chooseCommonTemplate instead.
     */
    private void renderCommonTemplates(SmsPopularCreateModel.SmsTemplateGroup commonTemplateGroup) {
        if (commonTemplateGroup == null || commonTemplateGroup.getSmsTemplates() == null || commonTemplateGroup.getSmsTemplates().size() <= 0) {
            llCommonTemplate.setVisibility(View.GONE);
            return;
        }

        commonTemplateViews.clear();
        llCommonTemplate.setVisibility(View.VISIBLE);
        smsCommonTemplateGroupName.setText(commonTemplateGroup.getGroupName());

        List<SmsPopularCreateModel.SmsTemplate> templates = commonTemplateGroup.getSmsTemplates();
        int categoryLen = templates.size();
        for (int index = 0; index < categoryLen; index++) {
            final SmsPopularCreateModel.SmsTemplate tmpTemplate = templates.get(index);

            SmsTemplateView smsTemplateView = new SmsTemplateView(getContext());
            smsTemplateView.setTemplateTitle(tmpTemplate.getTemplateName());
            smsTemplateView.setTemplateContent(tmpTemplate.getContent());
            smsTemplateView.setChecked(false);
            smsTemplateView.setDividerVisible(index != categoryLen - 1);
            smsTemplateView.setClickListener((view, position) -> {
                clearAllTemplateChecks();
                commonTemplateViews.get(position).setChecked(true);
                presenter.chooseCommonTemplate(tmpTemplate);
            }, index);
            llCommonTemplateList.addView(smsTemplateView);
            commonTemplateViews.add(smsTemplateView);
        }
    }

    /**
     * Clears both groups, so a pick in one group also unchecks the other and only one choice stays
     * on the screen.
     */
    private void clearAllTemplateChecks() {
        clearMemberTemplateChecks();
        clearCommonTemplateChecks();
    }

    private void clearMemberTemplateChecks() {
        if (memberTemplateViews != null && memberTemplateViews.size() > 0) {
            for (SmsTemplateView view : memberTemplateViews) {
                view.setChecked(false);
            }
            // After unchecking, the last row's divider is hidden again, matching how the rows were
            // first laid out.
            memberTemplateViews.get(memberTemplateViews.size() - 1).setDividerVisible(false);
        }
    }

    private void clearCommonTemplateChecks() {
        if (commonTemplateViews != null && commonTemplateViews.size() > 0) {
            for (SmsTemplateView view : commonTemplateViews) {
                view.setChecked(false);
            }
            commonTemplateViews.get(commonTemplateViews.size() - 1).setDividerVisible(false);
        }
    }

    @OnClick(R.id.tv_buy_and_send)
    public void onClickBuyAndSend() {
        // Payment and sending are left entirely to the presenter. The button's selected look comes
        // from setCreateBtnSelected.
        presenter.payAndSend();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started from this screen go to the presenter after the default
        // handling.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }
}
