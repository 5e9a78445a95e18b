/*
 * Shows one member's avatar, name, gender, contact details, consumption figures, service icons and
 * privilege section. ButterKnife binds the fields in onCreateView and releases them in
 * onDestroyView. The presenter takes the member id from the arguments, loads the data, and returns
 * it through renderView. renderView rebuilds the icon row on every call, so repeated renders do
 * not stack icons.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberDetailView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

/**
 * One member's profile and consumption figures.
 */
public class MemberDetailFragment extends BaseFragment<MemberDetailPresenter> implements MemberDetailView {

    @BindView(R.id.detail_sdv_icon) SimpleDraweeView sdvIcon;
    @BindView(R.id.ll_member_service) LinearLayout llService;
    @BindView(R.id.detail_tv_name) TextView tvName;
    @BindView(R.id.detail_iv_sex) ImageView ivSex;
    @BindView(R.id.detail_tv_birthday) TextView tvBirthday;
    @BindView(R.id.detail_tv_phone) TextView tvPhone;
    @BindView(R.id.detail_tabv_name) MeTabView tabvName;
    @BindView(R.id.detail_tabv_time) MeTabView tabvTime;
    @BindView(R.id.detail_tabv_count) MeTabView tabvCount;
    @BindView(R.id.detail_tabv_money) MeTabView tabvMoney;
    @BindView(R.id.detail_tabv_money_total) MeTabView tabvMoneyTotal;
    /**
     * Heading shown together with rightsView, only when the member has privileges.
     */
    @BindView(R.id.detail_ll_title2) View rightsRitle;
    @BindView(R.id.detail_ll_rights) LinearLayout rightsView;

    /**
     * Returned by bind in onCreateView and used in onDestroyView. A recreated view gets a new
     * unbinder.
     */
    private Unbinder unbinder;

    /**
     * The id is stored under "member_id" for the presenter's initData.
     */
    public static MemberDetailFragment newInstance(String memberId) {
        MemberDetailFragment fragment = new MemberDetailFragment();
        Bundle args = new Bundle();
        args.putString("member_id", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setTitle(getString(R.string.member_detail_title));
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The tab labels are fixed here; renderView fills in only the right-hand values.
        tabvName.setTabInfo(getString(R.string.member_detail_real_name));
        tabvTime.setTabInfo(getString(R.string.member_detail_latest_time));
        tabvCount.setTabInfo(getString(R.string.member_detail_consume_count));
        tabvMoney.setTabInfo(getString(R.string.member_detail_average_money));
        tabvMoneyTotal.setTabInfo(getString(R.string.member_detail_total_money));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are passed in before refreshData is called.
        presenter.initData(getArguments());
        presenter.refreshData();
    }

    @Override
    public void renderView(MemberModel model) {
        sdvIcon.setImageURI(model.getMemberUri());
        tvName.setText(model.getMemberNickName());
        // Sex 0 hides the icon. 1 shows the male icon, and any other value shows the female icon.
        if (model.getSex() == 0) {
            ivSex.setVisibility(View.GONE);
        } else {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(model.getSex() == 1 ? R.drawable.ic_member_sex_male : R.drawable.ic_member_sex_female);
        }
        tvBirthday.setText(model.getBirthday());
        tvPhone.setText(model.getPhone());
        tabvName.setRightText(model.getRealName());
        tabvTime.setRightText(model.getLatestConsumeTime());
        tabvCount.setRightText(model.getTotalConsumeCount());
        tabvMoney.setRightText(model.getAverageConsumeMoney());
        tabvMoneyTotal.setRightText(model.getTotalConsumeMoney());

        // Cleared first so that each render shows only the current icons.
        llService.removeAllViews();
        // Each icon is a square of dip2px(15) with a left margin of dip2px(5), and the layout is
        // set before the icon is added to the row.
        int size = ScreenUtil.dip2px(getContext(), 15);
        for (String icon : model.getServiceIcons()) {
            SimpleDraweeView sdv = new SimpleDraweeView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = ScreenUtil.dip2px(getContext(), 5);
            sdv.setLayoutParams(params);
            sdv.setImageURI(icon);
            llService.addView(sdv);
        }
        // An empty icon list hides the whole row.
        llService.setVisibility(llService.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // A null or empty list hides both the heading and the privileges block. The block's
        // content is not filled in here.
        boolean hasRights = model.getActvinfoBeens() != null && !model.getActvinfoBeens().isEmpty();
        rightsRitle.setVisibility(hasRights ? View.VISIBLE : View.GONE);
        rightsView.setVisibility(hasRights ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so renderView must not run after the view is
        // destroyed.
        unbinder.unbind();
    }
}
