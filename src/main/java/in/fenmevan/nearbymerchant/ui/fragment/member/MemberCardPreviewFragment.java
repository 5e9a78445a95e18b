/*
 * Shows a preview of a member card activity before it is confirmed: the gathering condition, the
 * activity time, the present details and a grid of numbered point logos. The fragment is a passive
 * view. On attach it is injected and handed to its presenter. Once the activity exists,
 * presenter.init receives the arguments built by createFragment and calls back into the render and
 * show/hide methods. Back navigation and the confirm button both go to the presenter, and the host
 * activity must implement MemberCardPreviewView.InteractionListener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.MathUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewMode;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡激活活动预览fragment
 */

public class MemberCardPreviewFragment extends BaseFragment<MemberCardPreviewPresenter> implements MemberCardPreviewView {
    public static final String ARG_PREVIEW_DATA = "preview_data";
    public static final String ARG_ACTIVITY_ID = "id";
    public static final String ARG_FRAGMENT_TYPE = "fragment_type";

    private Unbinder unbinder;

    @BindView(R.id.tv_member_card_preview_condition)
    TextView tvMemberCardPreviewCondition;

    @BindView(R.id.tv_member_card_preview_time)
    TextView tvMemberCardPreviewTime;

    @BindView(R.id.tv_member_card_preview_present_detail)
    TextView tvMemberCardPreviewPresentDetail;

    @BindView(R.id.tv_member_card_preview_start_hint)
    TextView tvMemberCardPreviewStartHint;

    @BindView(R.id.tv_member_card_preview_confirm)
    TextView tvMemberCardPreviewConfirm;

    @BindView(R.id.gv_member_preview_point_type_logo)
    NoScrollGridView gvMemberPreviewPoints;

    @BindView(R.id.tv_member_card_preview_once_pay_more_points)
    TextView tvMemberCardPreviewOncePayMorePoints;

    /**
     * The argument Bundle comes from the presenter, which reads it back through presenter.init in
     * onActivityCreated.
     */
    public static MemberCardPreviewFragment createFragment(MemberCardPreviewPcl memberCardPreviewPcl){
        MemberCardPreviewFragment fragment = new MemberCardPreviewFragment();
        Bundle arg = MemberCardPreviewPresenter.createArgument(memberCardPreviewPcl);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Same as above, but a fragment type is also passed to the presenter's argument builder.
     */
    public static MemberCardPreviewFragment createFragment(MemberCardPreviewPcl memberCardPreviewPcl, String fragmentType){
        MemberCardPreviewFragment fragment = new MemberCardPreviewFragment();
        Bundle arg = MemberCardPreviewPresenter.createArgument(memberCardPreviewPcl, fragmentType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The toolbar back arrow goes through the same presenter.handleBack path as the hardware
        // back key.
        appBar.setLeftNavigation(R.drawable.btn_back_purple, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleBack();
            }
        });
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.member_card_preview_title));
    }


    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true marks the back press as handled, so the default back behaviour does not
        // also run; only the presenter decides what back does.
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens here, before onCreateView, so the presenter is set by the time the
        // later lifecycle methods use it.
        if (activity != null){
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The cast throws ClassCastException if the host activity does not implement
            // InteractionListener.
            presenter.setInteractionListener((MemberCardPreviewView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflated without a parent, so layout parameters on the root element of the layout are not
       // applied.
       View view = inflater.inflate(R.layout.fragment_member_card_preview, null);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound in onCreateView, so the presenter's render callbacks find
        // non-null view fields.
        presenter.init(getArguments());
    }

    @Override
    public void renderPreView(MemberCardPreviewMode previewData) {
        // Each text arrives from the model as HTML and is shown as styled text.
        tvMemberCardPreviewCondition.setText(Html.fromHtml(previewData.getGatherPointsConditionHtml()));
        tvMemberCardPreviewTime.setText(Html.fromHtml(previewData.getActivityTimeHtml()));
        tvMemberCardPreviewPresentDetail.setText(Html.fromHtml(previewData.getPresentsDetailInfoHtml()));
    }

    @Override
    public void renderPointTypeLogo(int num) {
        // 构建adapter
        List<MemberPointsChooseAdapter.PointsChooseModel> imgViewList = buildPointsList(num);
        // The adapter gets the application context rather than the activity.
        MemberPointsChooseAdapter adapter = MemberPointsChooseAdapter.cardPreviewAdapter(
                getContext().getApplicationContext(), imgViewList);

        // 设置分列数目
        if (imgViewList.size() <= 5) {
            // 积分种类，如果是5种，就放在一列中,方便后面积分的排版
            gvMemberPreviewPoints.setNumColumns(imgViewList.size());
        }else {
            // Above five logos, the column count is the item count divided by two at scale 0
            // through MathUtil. For example, 8 logos give 4 columns laid out in two rows.
            String youShu = MathUtil.divide(imgViewList.size() + "" , "2", 0, 0);
            gvMemberPreviewPoints.setNumColumns(Integer.parseInt(youShu));
        }
        gvMemberPreviewPoints.setAdapter(adapter);
    }

    @Override
    public void renderModifyOldHintView(String startHint, String confirmText) {
        tvMemberCardPreviewStartHint.setText(startHint);
        tvMemberCardPreviewConfirm.setText(confirmText);
    }

    @Override
    public void showGatherMorePointsHint() {
        tvMemberCardPreviewOncePayMorePoints.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGatherMorePointsHint() {
        tvMemberCardPreviewOncePayMorePoints.setVisibility(View.GONE);
    }

    /**
     * Builds num models labelled "1" up to num, in order; a num of 0 or less gives an empty list.
     */
    private List<MemberPointsChooseAdapter.PointsChooseModel> buildPointsList(int num){
        List<MemberPointsChooseAdapter.PointsChooseModel> list = new ArrayList<>();
        for (int i = 1; i <= num; i++){
            MemberPointsChooseAdapter.PointsChooseModel point =
                    new MemberPointsChooseAdapter.PointsChooseModel();
            point.setNummber(i + "");
            list.add(point);
        }
        return list;
    }

    @OnClick(R.id.tv_member_card_preview_confirm)
    public void onClickConfirm() {
        presenter.clickConfirm();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so the render and show/hide methods work only
        // between onCreateView and onDestroyView.
        unbinder.unbind();
    }
}
