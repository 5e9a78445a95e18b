/*
 * Shows contact details supplied by the presenter: step text, a help text, a logo, a name, an id
 * with hours, and a tappable phone line. onAttach injects the presenter and sets this fragment as
 * its view, onActivityCreated calls presenter.init, and the presenter answers through initRender.
 * Copy and open taps are forwarded to the presenter with no local work. onDestroyView releases the
 * bound views.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.ContactUsEntity;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.ContactUsLogicView;

public class ContactUsFragment extends BaseFragment<ContactUsPresenter> implements ContactUsLogicView {

    @BindView(R.id.contact_us_tv_step)
    TextView tvContactStep;
    @BindView(R.id.tv_contact_demonstration)
    TextView tvContactDemonstration;
    @BindView(R.id.iv_contacts_circle_logo)
    SimpleDraweeView sdvCircleLogo;
    @BindView(R.id.tv_contact_name)
    TextView tvName;
    @BindView(R.id.tv_contact_wxh)
    TextView tvWxh;
    @BindView(R.id.tv_contact_wxtime)
    TextView tvWxTime;
    @BindView(R.id.tv_contact_phone)
    TextView tvPhone;
    @BindView(R.id.contact_v_wx)
    View vWxInfo;

    private Unbinder unbinder;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.contact_us_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (v) -> getActivity().finish());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // Injection fills presenter, so it must come before setView. Both happen only when an
            // activity is present.
            getComponent(MainComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Override
    public void initRender(SpannableString contactStepText, SpannableString contactDemonstrationText, ContactUsEntity.CsinfoBean csinfoBean, SpannableString phone) {

        // The info block is made visible only once data arrives here.
        vWxInfo.setVisibility(View.VISIBLE);
        // append adds to any text already present, so a second initRender call would repeat the
        // step and help texts.
        tvContactStep.append(contactStepText);

        // When CommonUtils.isBggroup returns true, the help text is hidden and its spans are never
        // added.
        if (CommonUtils.isBggroup(getContext())) {
            tvContactDemonstration.setVisibility(View.GONE);
        } else {
            tvContactDemonstration.setVisibility(View.VISIBLE);
            // setMovementMethod lets the spans respond to taps but also turns on focus and
            // clicking for the whole view. The three calls after it turn those off again, so only
            // the links react.
            tvContactDemonstration.setMovementMethod(LinkMovementMethod.getInstance());
            tvContactDemonstration.setFocusable(false);
            tvContactDemonstration.setClickable(false);
            tvContactDemonstration.setLongClickable(false);
            tvContactDemonstration.append(contactDemonstrationText);
        }
        sdvCircleLogo.setImageURI(csinfoBean.getLogo());
        tvName.setText(csinfoBean.getName());
        // The id is inserted into a formatted string resource rather than shown on its own.
        tvWxh.setText(getString(R.string.contact_us_wx_public_id,csinfoBean.getWxh()));
        tvWxTime.setText(csinfoBean.getWx_time());
        // The movement method lets link spans in the phone text respond to taps.
        tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvPhone.setText(phone);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and removes the two click listeners.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_contact_copy_wx_id)
    public void clickCopyWxId() {
        presenter.clickCopyWxId();
    }

    @OnClick(R.id.tv_contact_open_wx)
    public void clickOpenWx() {
        presenter.clickOpenWx();
    }
}
