/*
 * Shows the detail screen for one coupon activity, and the detail part of the view tree only
 * exists once the presenter delivers data. onAttach injects the presenter, and onActivityCreated
 * styles the app bar, starts the presenter and requests the detail for the coupon id read in
 * onCreate. The renderView callback picks one of two layouts by coupon type, inserts it under
 * flRoot and only then binds views. It then fills the texts and avatars, records where the inline
 * summary view sits on screen, and uses that position in onScrollChanged to show or hide its
 * floating copy. Click handlers keep both copies and the expandable info block in the same open or
 * closed state.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter;
import in.fenmevan.nearbymerchant.view.coupon.CouponDetailView;
import in.fenmevan.nearbymerchant.widget.CouponActivityDetailFloatView;
import in.fenmevan.nearbymerchant.widget.CouponPreviewView;
import in.fenmevan.nearbymerchant.widget.ObservableScrollView;

import java.util.List;

/**
 * Acts as the presenter's view through CouponDetailView and listens to the scroll view through
 * ObservableScrollView.ScrollViewListener.
 */
public class CouponDetailInfoFragment extends BaseFragment<CouponDetailInfoPresenter> implements CouponDetailView,
        ObservableScrollView.ScrollViewListener {
    public static final String ARG_COUPON_ID = "coupon_id";

    private String couponId;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @Nullable
    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @Nullable
    @BindView(R.id.tv_exposure_count)
    TextView tvExposureCount;
    @Nullable
    @BindView(R.id.tv_new_customer_count)
    TextView tvNewCustomerCount;
    @Nullable
    @BindView(R.id.tv_old_customer_count)
    TextView tvOldCustomerCount;
    @Nullable
    @BindView(R.id.tv_stimulate_consumer)
    TextView tvStimulateConsumer;
    @Nullable
    @BindView(R.id.ll_avatar_container)
    LinearLayout llContainer;
    @Nullable
    @BindView(R.id.tv_coupon_process)
    TextView tvCouponProcess;
    @Nullable
    @BindView(R.id.rl_new_customers)
    RelativeLayout rlNewCustomers;
    @Nullable
    @BindView(R.id.view_coupon_preview)
    CouponPreviewView couponPreviewView;
    @Nullable
    @BindView(R.id.sv_root)
    ObservableScrollView svRoot;
    @Nullable
    @BindView(R.id.view_check_coupon_detail)
    CouponActivityDetailFloatView viewNormal;
    @Nullable
    @BindView(R.id.view_check_coupon_detail_float)
    CouponActivityDetailFloatView viewFloat;
    @BindView(R.id.ll_coupon_act_info)
    LinearLayout llCouponInfo;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_budget)
    TextView tvCouponBudget;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_coupon_date)
    TextView tvCouponDate;
    @BindView(R.id.view_title_big_merchant_create)
    View viewTitleBigMerchantCreate;


    private float normalViewScreenY = 0;    // 滑动前的详情布局距离屏幕顶边的距离
    private float floatShowThreshold = 0;   // 浮窗改为显示详情的最小距离阈值

    /**
     * Puts the id into the arguments bundle, where onCreate reads it back, so it is kept by the
     * fragment's own arguments rather than by a constructor.
     */
    public static CouponDetailInfoFragment newInstance(String couponId) {
        CouponDetailInfoFragment fragment = new CouponDetailInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_ID, couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments couponId stays null; when the key is missing, getString falls back to
        // the given default.
        Bundle args = getArguments();
        if (args != null) {
            couponId = args.getString(ARG_COUPON_ID, "1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only flRoot is looked up here; every other bound view lives in a layout that renderView
        // inflates later.
        View view = inflater.inflate(R.layout.fragment_coupon_activity_detail, container, false);
        flRoot = (FrameLayout) view.findViewById(R.id.fl_root);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must be created and given this view before the query, or the detail result
        // has no view to reach.
        setupAppBar();
        presenter.create();
        presenter.setmView(this);
        presenter.queryCouponActivityDetail(couponId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, so presenter is already set when onActivityCreated uses it.
        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);
    }

    private void setupAppBar() {
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setShowTitleImage(false);
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        appBar.setLeftNavigation(R.drawable.btn_back_white, view -> getActivity().onBackPressed());
        appBar.setBackgroundResourceX(R.color.palette_transparent);
        appBar.setBackgroundResource(R.drawable.img_coupon_title_bg);
        // When the status bar is made transparent and the bar laid out under it, the bar grows to
        // 50dp plus the status bar height so its content clears the status area.
        if (ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), appBar)) {
            appBar.getLayoutParams().height = ScreenUtil.dip2px(getActivity(), 50)
                    + ScreenUtil.getStatusBarHeight(getActivity());
        }
    }

    @Override
    public void renderView(CouponDetailModel couponDetailModel) {
        // 设置下方的视图
        View couponDetailRoot = null;
        // Type "20" gets the pay-reward layout; every other type, including null, gets the
        // share-reward layout.
        if ("20".equals(couponDetailModel.getCouponType())) {
            couponDetailRoot = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pay_reward_coupon_detail,
                    null);
        } else {
            couponDetailRoot = LayoutInflater.from(getContext()).inflate(R.layout.fragment_share_reward_coupon_detail,
                    null);
        }
        // Index 0 puts the inflated content beneath any children flRoot already has. Binding must
        // follow the add, because the required views are only in this new layout and a required
        // lookup fails when a view is absent.
        flRoot.addView(couponDetailRoot, 0);
        ButterKnife.bind(this, flRoot);

        // 监听该滑动，展示悬浮条
        svRoot.setScrollViewListener(this);
        // 显示大商户标志
        viewTitleBigMerchantCreate.setVisibility(couponDetailModel.isBigMerchantCreate() ? View.VISIBLE : View.GONE);

        // 设置右边的navigation
        boolean canForbidden = couponDetailModel.isUnderWay();
        if (canForbidden) {
            setupRightNavigation(true);
        } else {
            setupRightNavigation(false);
        }
        // 布局完成后记录详情布局的屏幕坐标
        viewNormal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int location[] = new int[2];
                if (viewNormal != null) {
                    viewNormal.getLocationOnScreen(location);
                    normalViewScreenY = location[1];
                    // Example with density 3: the view at screen y 900, 50dp giving 150px and a
                    // status height of 72px gives a threshold of 900 - 150 - 72 = 678. Until this
                    // runs the threshold stays 0.
                    floatShowThreshold = normalViewScreenY
                            - ScreenUtil.dip2px(getActivity(), 50)
                            - ScreenUtil.getStatusHeight(getActivity());
                    // The listener stays registered while the reading is 0 or less, so a later
                    // layout pass can still supply a real position; only a positive reading
                    // unregisters it.
                    if (normalViewScreenY > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            viewNormal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            viewNormal.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            }
        });

        appBar.setTitle(couponDetailModel.getActivityTitle());
        tvCouponProcess.setText(couponDetailModel.getActivityDes());
        // These four fields are @Nullable because each layout variant contains only some of them,
        // so they are checked before use.
        if (tvShareCount != null) {
            tvShareCount.setText(couponDetailModel.getShareCount());
        }
        if (tvExposureCount != null) {
            tvExposureCount.setText(couponDetailModel.getExposureCount());
        }
        if (tvNewCustomerCount != null) {
            tvNewCustomerCount.setText(couponDetailModel.getCustomerCount());
        }
        if (tvOldCustomerCount != null) {
            tvOldCustomerCount.setText(couponDetailModel.getCustomerCount());
        }
        tvStimulateConsumer.setText(couponDetailModel.getPayMoneyWithCoupon());

        // 设置新客名单
        List<NewCustomerModel> newCustomers = couponDetailModel.getNewCustomers();
        // Both a null and an empty list hide the whole new-customer row instead of showing an
        // empty avatar strip.
        if (newCustomers != null) {
            if (newCustomers.size() > 0) {
                // Each avatar is a 27dp square drawn as a circle, with a 10dp gap on its right,
                // appended in list order to llContainer.
                int radius = ScreenUtil.dip2px(getContext(), 27);
                int normalPadding = ScreenUtil.dip2px(getContext(), 10);
                for (NewCustomerModel item : newCustomers) {
                    SimpleDraweeView avatar = new SimpleDraweeView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(radius, radius);
                    layoutParams.setMargins(0, 0, normalPadding, 0);
                    avatar.setLayoutParams(layoutParams);
                    GenericDraweeHierarchy hierarchy = avatar.getHierarchy();
                    hierarchy.setPlaceholderImage(R.drawable.bear);
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                    hierarchy.setRoundingParams(RoundingParams.asCircle());
                    avatar.setHierarchy(hierarchy);
                    // 加载图片
                    Uri avatarUri = item.getCustomerAvatar();
                    Log.i("CouponDetailFragment", "renderView: avatarUri" +avatarUri.getPath());
                    avatar.setImageURI(avatarUri);
                    llContainer.addView(avatar);
                }
            } else {
                // 没有新客时隐藏
                rlNewCustomers.setVisibility(View.GONE);
            }
        } else {
            // 没有新客时隐藏
            rlNewCustomers.setVisibility(View.GONE);
        }

        // Both summary views get the same data, so the floating one shown on scroll matches the
        // inline one.
        viewNormal.setDataV2(couponDetailModel.getSurplusBudget(), couponDetailModel.getCouponReceiveCount(),
                couponDetailModel.getCouponUsedCount(), couponDetailModel.getCouponType());
        viewFloat.setDataV2(couponDetailModel.getSurplusBudget(), couponDetailModel.getCouponReceiveCount(),
                couponDetailModel.getCouponUsedCount(), couponDetailModel.getCouponType());
        tvCouponName.setText(couponDetailModel.getActivityTitle());
        tvCouponBudget.setText(couponDetailModel.getTotalBudget());
        tvCouponMoney.setText(String.valueOf(couponDetailModel.getCouponMoney()));
        tvCouponCount.setText(couponDetailModel.getCouponTotalCount());
        tvCouponDate.setText(couponDetailModel.getCouponActDuration());
        couponPreviewView.setDate(couponDetailModel.getCouponCreateViewModel());
    }

    @OnClick(R.id.btn_get_activity_materiel)
    public void getActivityMateriel() {
        presenter.downLoadActivityMateriel();
    }

    @OnClick(R.id.view_check_coupon_detail)
    public void clickCheckCouponDetail() {
        NearStatistic.onEvent(getContext(), "COUPON_DETAIL_MORE_CLICK");
        // Toggles the info block from its current visibility and sets the open state of both
        // summary views to match, so either view can close what the other opened. Only this inline
        // view logs the statistic event.
        if (llCouponInfo.getVisibility() == View.GONE) {
            setCouponInfoVisible(true);
            viewNormal.isOpenCouponDetail(true);
            viewFloat.isOpenCouponDetail(true);
        } else {
            setCouponInfoVisible(false);
            viewNormal.isOpenCouponDetail(false);
            viewFloat.isOpenCouponDetail(false);
        }
    }

    @OnClick(R.id.view_check_coupon_detail_float)
    public void clickCheckCouponDetailFloat() {
        // Same toggle as the inline view but without the statistic event.
        if (llCouponInfo.getVisibility() == View.GONE) {
            setCouponInfoVisible(true);
            viewNormal.isOpenCouponDetail(true);
            viewFloat.isOpenCouponDetail(true);
        } else {
            setCouponInfoVisible(false);
            viewNormal.isOpenCouponDetail(false);
            viewFloat.isOpenCouponDetail(false);
        }
    }

    private void setCouponInfoVisible(boolean visible) {
        if (visible) {
            llCouponInfo.setVisibility(View.VISIBLE);
        } else {
            llCouponInfo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_new_customers)
    public void checkNewCustomers() {
        presenter.onNewCustomerBtnClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 如果滑动到顶部，展示悬浮条
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example with a threshold of 678: y 700 after 650 shows the floating view, y 690 after
        // 700 leaves it as it is, and y 600 hides it. So it appears only while scrolling down past
        // the threshold and disappears only below it.
        if (y >= floatShowThreshold) {
            if (y > oldy) {
                viewFloat.setVisibility(View.VISIBLE);
            }
        } else {
            viewFloat.setVisibility(View.GONE);
        }
    }

    private void setupRightNavigation(boolean canFobidden) {
        if (canFobidden) {
            // For an activity still under way, the right button opens a one-item list. Index 0 is
            // that finish item and sends couponId to the presenter.
            appBar.setRightNavigation(R.drawable.btn_more_white, view ->
                    new AlertDialog.Builder(getContext())
                            .setItems(new CharSequence[]{getString(R.string.coupon_detail_tv_finish_coupon_activity)},
                                    (dialog, which) -> {
                                        switch (which) {
                                            case 0:
                                                presenter.clickCloseActivityBtnPerformance(couponId);
                                                break;
                                            default:
                                                break;
                                        }
                                    }).create().show()
            );
        } else {
            // Activities that are not under way get no right button at all.
            appBar.setShowRight(false);
        }
    }
}
