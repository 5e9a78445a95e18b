/*
 * Edit screen for a member right's text, with a list of HTML rule tips, an editable text box and a
 * preview button. The arguments carry an optional id and existing content. The presenter reads
 * them in init and calls back renderRule and setContent. Back navigation and preview both go
 * through the presenter, and preview sends the trimmed text. A statistic event is recorded on
 * every onActivityCreated.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRightCreateView;
import in.fenmevan.nearbymerchant.widget.DraTextView;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

import java.util.List;

public class MemberRightCreateFragment extends BaseFragment<MemberRightCreatePresenter> implements MemberRightCreateView {
    /**
     * Keys under which newInstance stores id and content in the bundle later passed to
     * presenter.init.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CONTENT = "content";

    @BindView(R.id.create_ll_rule) LinearLayout llRule;
    @BindView(R.id.create_et_content) WordCountEditText etContent;

    private Unbinder unbinder;

    /**
     * Without arguments, presenter.init receives null.
     */
    public static MemberRightCreateFragment newInstance() {
        return new MemberRightCreateFragment();
    }

    public static MemberRightCreateFragment newInstance(String id, String content) {
        MemberRightCreateFragment fragment = new MemberRightCreateFragment();
        Bundle arg = new Bundle();
        arg.putString(EXTRA_ID,id);
        arg.putString(EXTRA_CONTENT,content);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);

        // Set at attach time, so the presenter can call back as soon as init runs in
        // onActivityCreated.
        presenter.setView(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_right_create, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Logged on every onActivityCreated, so a recreated fragment counts again.
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_ACTIVITY_CREATE_COUNT");
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        setHasAppBar(true);

        // Back in the app bar goes to presenter.handleBack instead of straight to the activity, so
        // the presenter decides whether to leave.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.handleBack());

        appBar.setShowRight(false);

        appBar.setTitle(getString(R.string.privilege_edit_navi_title));
    }

    @Override
    public void renderRule(List<String> tips) {
        // Each tip becomes one row appended to llRule. Earlier rows stay, so every call adds more.
        for (String tip : tips) {
            DraTextView textView = new DraTextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adds a 5 dp gap above each tip; the dot drawable sits 8 dp to the left of the text.
            params.setMargins(0, ScreenUtil.dip2px(getContext(), 5f), 0,0);
            textView.setLayoutParams(params);
            textView.setLeftDrawables(ResourceUtil.getDrawable(getResources(),R.drawable.shape_circle_orange_dot5));
            textView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 8f));
            textView.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Tips are parsed as HTML, so their markup is rendered, not shown as text.
            textView.setText(Html.fromHtml(tip));
            llRule.addView(textView);
        }
    }

    @Override
    public void clickErrorView() {
        // Retry runs init again, passing null instead of the fragment arguments.
        presenter.init(null);
    }

    @Override
    public void setContent(String content) {
        // Null or empty content leaves the editor unchanged.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // Moves the cursor to the end of the restored text.
            etContent.getEditor().setSelection(content.length());
        }
    }

    @OnClick(R.id.create_tv_preview)
    void clickPreview() {
        // Leading and trailing spaces are removed before the presenter sees the text.
        presenter.clickPreviewBtn(etContent.getText().toString().trim());
    }

}
