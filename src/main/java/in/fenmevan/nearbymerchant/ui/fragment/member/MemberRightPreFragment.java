/*
 * Shows a preview of a privilege from a parcelable entity passed in the arguments, and publishes
 * it through MemberRightPrePresenter when confirm is tapped. The presenter reads the entity in
 * initArgs and calls renderPreData with the image, title and description to show. Back closes the
 * whole activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter;
import in.fenmevan.nearbymerchant.view.member.MemberRightPreView;

/**
 * Shows a member privilege as members will see it and publishes it on confirm.
 */
public class MemberRightPreFragment extends BaseFragment<MemberRightPrePresenter> implements MemberRightPreView {

    private SimpleDraweeView sdvLogo;
    private TextView tvName;
    private TextView tvContent;

    public static MemberRightPreFragment newInstance(MemberRightCreateEntity entity) {
        MemberRightPreFragment fragment = new MemberRightPreFragment();
        Bundle args = new Bundle();
        // Stored under "act_data" for the presenter's initArgs.
        args.putParcelable("act_data", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Back finishes the host activity rather than popping a fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setTitle(getString(R.string.member_right_pre_title));
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // Injected from ManageComponent, so the host activity must provide that component.
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_pre, container, false);
        sdvLogo = view.findViewById(R.id.sdv_member_right_pre_logo);
        tvName = view.findViewById(R.id.tv_member_right_pre_name);
        tvContent = view.findViewById(R.id.tv_member_right_pre_content);
        view.findViewById(R.id.tv_member_right_pre_confirm).setOnClickListener(v -> presenter.confirmCreate());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initArgs(getArguments());
    }

    @Override
    public void renderPreData(String image, String title, String description) {
        // A null image leaves the logo as the layout set it.
        if (image != null) {
            sdvLogo.setImageURI(image);
        }
        tvName.setText(title);
        // Html.fromHtml turns markup in the description into styled text, so anything that looks
        // like a tag is read as one.
        tvContent.setText(Html.fromHtml(description));
    }
}
