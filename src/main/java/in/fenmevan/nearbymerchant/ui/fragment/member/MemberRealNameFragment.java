/*
 * Shows the member real-name verification screen: a switch for requiring real-name authentication,
 * verified and total member counts, an animated percentage ring and number, and a list of
 * text-and-image explanations. The presenter fills the screen through the view interface, and the
 * fragment only reports switch changes back to presenter.clickRealNameAuthSwitch. Views are bound
 * in onCreateView and released in onDestroyView. The presenter gets the view only after the switch
 * listener exists.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.BoldTextView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRealNamePresenter;
import in.fenmevan.nearbymerchant.view.member.MemberRealNameManagerView;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

import java.util.List;

import timber.log.Timber;

public class MemberRealNameFragment extends BaseFragment<MemberRealNamePresenter> implements MemberRealNameManagerView {

    @BindView(R.id.progress_real_name)
    CircleProgress realNameProgress;
    @BindView(R.id.switch_real_name_auth)
    Switch switchRealNameAuth;
    @BindView(R.id.ll_real_name_desc)
    LinearLayout llRealNameDesc;
    @BindView(R.id.tv_percent_of_real_name)
    RiseNumberTextView tvPercentOfRealName;
    @BindView(R.id.tv_member_real_name_count)
    BoldTextView tvMemberRealNameCount;
    @BindView(R.id.tv_member_total_count)
    BoldTextView tvMemberTotalCount;

    private Unbinder unbinder;
    /**
     * One listener is reused for the whole view lifetime. setRealNameStatus detaches it and
     * reattaches it around changes made in code.
     */
    private CheckedChangeListener checkedChangeListener;

    public static MemberRealNameFragment newInstance() {
        MemberRealNameFragment fragment = new MemberRealNameFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs right after super.onAttach, so presenter is set before onViewCreated uses
        // it.
        super.onAttach(context);

        ((UserComponent) getComponent(UserComponent.class)).inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_real_name, container, false);
        // The binding is kept so onDestroyView can clear the view fields. Those fields are null
        // outside the view lifetime.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener has to exist before presenter.setView, because setRealNameStatus reattaches
        // this field once the presenter can call it. A null here would leave the switch with no
        // listener.
        checkedChangeListener = new CheckedChangeListener();
        presenter.setView(this);
        // newInstance sets no arguments, so this passes null.
        presenter.initData(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setRealNameStatus(boolean isChecked) {
        // Detaching first keeps the setChecked below from reaching
        // presenter.clickRealNameAuthSwitch, so only user taps are reported.
        switchRealNameAuth.setOnCheckedChangeListener(null);
        switchRealNameAuth.setChecked(isChecked);
        switchRealNameAuth.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setMemberCount(String totalCount, String realNameCount) {
        // If either string is null or empty, nothing is updated and the labels keep their earlier
        // text.
        if (TextUtils.isEmpty(totalCount) || TextUtils.isEmpty(realNameCount)) {
            return;
        }
        tvMemberRealNameCount.setText(getString(R.string.common_placeholder_person, realNameCount));
        tvMemberTotalCount.setText(getString(R.string.common_placeholder_person, totalCount));
        // Parsing comes after the labels are set. A non-numeric count still appears in the labels,
        // but the ring and number are not animated and the NumberFormatException is only logged.
        try {
            int integerTotalCount = Integer.parseInt(totalCount);
            int percent;
            // A zero total gives 0% instead of a division by zero.
            if (integerTotalCount == 0) {
                percent = 0;
            } else {
                // Integer math multiplies before dividing and rounds down: 37 verified of 120
                // gives 3700 / 120 = 30. The product is an int, so realNameCount above
                // Integer.MAX_VALUE / 100 wraps.
                percent = Integer.parseInt(realNameCount) * 100 / integerTotalCount;
            }
            animateRealNameProgress(percent);
            animatePercentText(percent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Timber.e(e.getMessage());
        }
    }

    /**
     * Sweeps the ring to percent over 1000 ms, slow at both ends. This matches the number's 1000
     * ms count-up, so both finish together.
     */
    private void animateRealNameProgress(float percent) {
        realNameProgress.setAnimDuration(1000);
        realNameProgress.setInterpolator(new AccelerateDecelerateInterpolator());
        realNameProgress.setSweepValue(percent);
        realNameProgress.anim();
    }

    private void animatePercentText(int percent) {
        // Zero is written directly instead of counting from 0 to 0.
        if (percent == 0) {
            tvPercentOfRealName.setText(String.valueOf(percent));
        } else {
            tvPercentOfRealName.withNumber(0, percent);
            tvPercentOfRealName.setDuration(1000);
            tvPercentOfRealName.start();
        }
    }

    @Override
    public void showRealNameDesc(List<MemberRealNameConfig.RealNameDesc> realNameDescs) {
        // Each description becomes one inflated row appended to llRealNameDesc. Existing rows are
        // not removed, so every call adds to what is shown.
        for (MemberRealNameConfig.RealNameDesc desc : realNameDescs) {
            String content = desc.getContent();
            String image = desc.getImg();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.include_common_preview_show_example, llRealNameDesc, false);
            TextView tvText = (TextView) view.findViewById(R.id.tv_text);
            // getDimension returns pixels, so the size is applied as PX to avoid scaling it twice.
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.typography_f15));
            SimpleDraweeView dvImage = (SimpleDraweeView) view.findViewById(R.id.dv_image);
            // A null content or image leaves that part of the row as inflated.
            if (content != null) {
                tvText.setText(content);
            }
            if (image != null) {
                // The image box is fixed at 256 by 389 dp with a 15 dp top margin. FIT_CENTER
                // below scales the picture inside it without cropping, and the picture fades in
                // over 300 ms.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(getContext(),256), ScreenUtil.dip2px(getContext(),389));
                ((LinearLayout.LayoutParams) layoutParams).topMargin = ScreenUtil.dip2px(getContext(), 15);
                dvImage.setLayoutParams(layoutParams);
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setFadeDuration(300)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .build();
                dvImage.setHierarchy(hierarchy);
                dvImage.setImageURI(image);
            }
            llRealNameDesc.addView(view);
        }
    }

    /**
     * Forwards every checked change to the presenter. setRealNameStatus suppresses it for changes
     * made in code.
     */
    class CheckedChangeListener implements Switch.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(Switch aSwitch, boolean checked) {
            presenter.clickRealNameAuthSwitch(checked);
        }
    }
}
