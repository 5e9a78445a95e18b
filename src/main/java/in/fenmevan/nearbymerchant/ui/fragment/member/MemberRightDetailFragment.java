/*
 * Shows one member right: the shop logo and name, the right's text, and buttons to change its
 * status, download the promotion poster and edit it. The model arrives as a Parcelable argument,
 * and onActivityCreated passes the bundle to presenter.initArgs, which renders it through
 * renderView. All four buttons, the custom back icon and the system back press go to the
 * presenter. The fragment draws its own title bar from its layout instead of using the host app
 * bar.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRightDetailView;

public class MemberRightDetailFragment extends BaseFragment<MemberRightDetailPresenter> implements MemberRightDetailView {
    /**
     * Key for the Parcelable model. newInstance writes it, and presenter.initArgs receives the
     * whole bundle.
     */
    public static final String ARG_ACT_DATA = "act_data";

    @BindView(R.id.act_detail_btn_status) Button btnStatus;
    @BindView(R.id.act_detail_btn_download) Button btnDownload;
    @BindView(R.id.act_detail_btn_modify) Button btnModify;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(2131493079) SimpleDraweeView sdvLogo;
    @BindView(2131493098) TextView tvName;
    @BindView(2131493097) TextView tvContent;

    private Unbinder unbinder;

    public static MemberRightDetailFragment newInstance(MemberRightDetailModel model) {
        MemberRightDetailFragment fragment = new MemberRightDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_ACT_DATA, model);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_right_detail, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // 不覆写 AppBar
        setHasAppBar(false);
        // The back icon and title come from the fragment's own layout, so this must run after
        // onCreateView has bound them.
        ivBack.setImageResource(R.drawable.btn_back_white);
        tvTitle.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_white));
        tvTitle.setText(getString(R.string.privilege_guide_navi_title));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initArgs(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((MemberComponent)getComponent(MemberComponent.class)).inject(this);

        // Injection runs first, so presenter is non-null here.
        if (null != context) {
            presenter.setView(this);
        }
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true consumes the back press and leaves the decision to exit to the presenter.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderView(MemberRightDetailModel model) {
        sdvLogo.setImageURI(model.getShopLogo());
        tvName.setText(model.getShopName());

        // set content
        if (!TextUtils.isEmpty(model.getRightContent())) {
            // Empty content keeps whatever text the layout gives tvContent.
            tvContent.setText(model.getRightContent());
        }
        // set status button
        if (model.isStatus()) {
            // When isStatus is true the button shows the remove-activity label; otherwise it shows
            // the slotting-activity label.
            btnStatus.setText(getString(R.string.privilege_home_remove_activity));
        } else {
            btnStatus.setText(getString(R.string.privilege_home_slotting_activity));
        }
        // 生成了海报，才给下载按钮
        if (!TextUtils.isEmpty(model.getPromotionUrl())){
            // Buttons are only made visible here, never hidden. A later render with an empty value
            // does not hide a button that is already shown.
            btnDownload.setVisibility(View.VISIBLE);
        }
        // 权益生成之后才给撤回、编辑按钮
        if (!TextUtils.isEmpty(model.getId())) {
            btnModify.setVisibility(View.VISIBLE);
            btnStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each click handler forwards one presenter call, with no checks on the view side.
     */
    @OnClick(R.id.act_detail_btn_modify)
    void clickModify() {
        presenter.changeContent();
    }

    @OnClick(R.id.act_detail_btn_status)
    void clickStatus() {
        presenter.changeStatus();
    }

    @OnClick(R.id.act_detail_btn_download)
    void clickDownload() {
        presenter.downloadPromotion();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        presenter.handleBack();
    }
}
