/*
 * Shows a merchant's member-card preview screen and routes the user's actions from it. The shop
 * name, service expiry, activity details, points and completion counts, consumer avatars and
 * notices are filled in through the MemberCardView methods, which the injected presenter calls
 * after initData receives the fragment arguments. Lifecycle order matters: onAttach injects and
 * captures the host listener, onCreateView binds the views, onActivityCreated wires and starts the
 * presenter, and onDestroyView unbinds. Taps on bound views are logged with NearStatistic and then
 * either forwarded to the presenter or start other screens. Those screens report back through
 * onActivityResult, which is keyed by the REQ_CODE constants and may send a local broadcast and
 * reload the data.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.AnimationUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRedeemActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.member.MemberCardView;
import in.fenmevan.nearbymerchant.widget.CommonGuideDialog;
import in.fenmevan.nearbymerchant.widget.MemberActExpireDialog;
import in.fenmevan.nearbymerchant.widget.MemberCardFreeExpireDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the popup's callbacks (common question, card teaching, activity history) and the view
 * contract the presenter uses to fill the screen.
 */
public class MemberCardFragment extends BaseFragment<MemberCardPresenter> implements MemberCardMorePopWindow.MemberCardMoreOperationListener, MemberCardView {

    /**
     * Request codes that onActivityResult switches on. Each value picks one branch, so the five
     * values must stay distinct.
     */
    public static final int REQ_CODE_CREATE_MEMBER_ACT = 1;
    public static final int REQ_CODE_REDEEM_GIFT = 2;
    public static final int REQ_CODE_STOP_ACT = 3;
    public static final int REQ_CODE_UPDATE_ACT = 4;
    public static final int REQ_CODE_MEMBER_PAY = 5;

    /**
     * Card container whose height adjustCardHeight recomputes from the screen width.
     */
    @BindView(R.id.rl_member_card)
    ViewGroup rlMemberCard;

    /*********************************************会员卡预览中上方面板*********************************************/
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_member_act_operation)
    TextView tvActOpt;
    @BindView(R.id.tv_member_act_reward)
    TextView tvActReward;
    @BindView(R.id.tv_member_act_duration)
    TextView tvActDuration;
    @BindView(R.id.tv_member_act_gather_more_points)       //叠加积分
    TextView tvActOptGatherMorePoints;

    @BindView(R.id.ll_activity_info)
    LinearLayout llActInfo;//活动信息
    @BindView(R.id.ll_check_activity_detail)
    LinearLayout llCheckActDetail;//查看活动详情
    @BindView(R.id.ll_member_act_operation)
    LinearLayout llActOperation; // 活动操作行

    /*********************************************会员卡预览中下方面板*********************************************/
    // 待领取多少张
    @BindView(R.id.tv_member_card_gift_count)
    TextView tvCardSendCount;
    //有会员过期提示
    @BindView(R.id.ll_customer_lose_notify)
    LinearLayout llCustomerLoseNotify;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.tv_member_card_buy_tip)
    TextView tvMemberCardBuyTip;
    @BindView(R.id.tv_member_card_has_setted_stop_act_tip)
    TextView tvHasSettedStopActTip;
    @BindView(R.id.tv_member_card_collect_points) // 累计 xxx 积分
    TextView tvMemberActCollectCount;
    @BindView(R.id.tv_member_card_completed_count) // 完成xxx人次
    TextView tvMemberActReachCount;
    @BindView(R.id.tv_expiration_date)
    TextView tvExpirationDate;
    @BindView(R.id.tv_open_or_continue)
    TextView tvOpenOrContinue; // 开通或者续费按钮
    @BindView(R.id.tv_exchange_gift)
    TextView tvExchangeGift; // 兑换礼物
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow; // 立即开通
    //领取头像列表（消费者）
    @BindView(R.id.rl_avatars)
    RelativeLayout rlAvatars;
    @BindView(R.id.ll_avatar_container)
    LinearLayout llAvatarContainer;
    //活动结束提示
    @BindView(R.id.tv_activity_over_tip)
    TextView tvActOverTip;
    //查看活动详情
    @BindView(R.id.tv_check_activity_detail)
    TextView tvCheckActDetail;
    @BindView(R.id.ll_create_new_act)
    LinearLayout llCreateNewAct; //新建活动
    // 查看详情按钮的图标
    @BindView(R.id.iv_member_act_detail_arrow)
    ImageView ivMemberActDetailArrow;
    // 服务过期提示
    @BindView(R.id.service_expire_tip_view)
    ServiceExpireTipView serviceExpireTipView;
    //下载素材
    @BindView(R.id.ll_download_material)
    LinearLayout llDownloadMaterial;
    //活动操作行的虚线分隔
    @BindView(R.id.view_act_dash_divider)
    View viewActDashDivider;

    // 根布局
    @BindView(R.id.sv_root)
    ScrollView svRoot;

    /**
     * Created lazily on the first tap of the right app-bar button and reused for later taps, so
     * its listener is set only once.
     */
    private MemberCardMorePopWindow morePopWindow;

    /**
     * Returned by ButterKnife in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Stays null when the host activity does not implement MemberCardListener. onClickActHistory
     * checks for null, but the same possibly-null value is also handed to the presenter.
     */
    private MemberCardListener listener;
    // 查看详情是否展开
    private boolean actDetailExpanded = false;

    public static MemberCardFragment newInstance() {
        return new MemberCardFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection has to run here, before onActivityCreated, because initPresenter needs the
        // injected presenter to exist.
        super.onAttach(activity);
        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
        // The host activity becomes the listener only if it implements the interface. Otherwise
        // listener keeps its previous value.
        if (activity instanceof MemberCardListener) {
            listener = (MemberCardListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_member_card_detail, container, false);
        // Fills every @BindView field from this view. Until this runs, the view setters below
        // would hit null fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound, so presenter callbacks made during initData can safely
        // update them.
        initPresenter(getArguments());
        adjustCardHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs the module event each time this runs, which includes activity re-creation. If injection
     * left presenter null, the view, the listener and the data load are all skipped.
     */
    private void initPresenter(Bundle bundle) {
        NearStatistic.onEvent(getContext(), "MEMBER_MODULE_CLICK");
        if (presenter != null) {
            presenter.setView(this);
            presenter.setMemberCardListener(listener);
            presenter.initData(bundle);
        }
    }

    /**
     * 按屏幕宽度调整会员卡高度，保持卡片宽高比
     */
    private void adjustCardHeight() {
        ViewGroup.LayoutParams params = rlMemberCard.getLayoutParams();
        // Height is 0.6 of the card width, where the width is the screen width minus 40dp. For
        // example, with a 1080-px screen and dip2px(40) returning 120, the height is (int)(0.6 ×
        // 960) = 576. The cast drops any fraction.
        params.height = (int) (0.6f * (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 40)));
        rlMemberCard.setLayoutParams(params);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Back arrow finishes the whole host activity, not just this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> getActivity().finish());
        // The same button toggles the popup: a tap while it is showing dismisses it, and otherwise
        // it opens.
        appBar.setRightNavigation(R.drawable.btn_more_purple, view -> {
            if (morePopWindow == null) {
                morePopWindow = new MemberCardMorePopWindow(getContext());
                morePopWindow.setOperationListener(this);
            }
            if (morePopWindow.isShowing()) {
                morePopWindow.dismiss();
            } else {
                // Negative offsets move the popup 103dp left and 18dp up from the anchor's
                // bottom-left, so it lines up under the right edge.
                int offsetX = -ScreenUtil.dip2px(getContext(), 103);
                int offsetY = -ScreenUtil.dip2px(getContext(), 18);
                morePopWindow.showAsDropDown(appBar.getRightNavigationBtn(), offsetX, offsetY);
            }
        });
    }

    @Override
    public void showRootView(boolean show) {
        svRoot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /*
     * 显示会员即将过期提醒
     */
    @Override
    public void showAccountWillExpireRemind(boolean show) {
        serviceExpireTipView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /*
     * 显示免费用户过期 text
     */
    @Override
    public void setFreeExpireTip(SpannableStringBuilder text) {
        serviceExpireTipView.setText(text);
    }

    /*
     * 店铺名称
     */
    @Override
    public void setShopName(String shopName) {
        tvShopName.setText(shopName);
    }

    /*
     * 会员过期文案 期限
     */
    @Override
    public void setAccountExpireDate(String expireDate) {
        tvExpirationDate.setText(expireDate);
    }

    /*
     * 显示服务已经过期
     */
    @Override
    public void onAccountExpiredStatus() {
        // Replaces whatever setAccountExpireDate wrote with the fixed expired text, and swaps the
        // open/renew button for the buy-now button. Nothing in this fragment switches them back.
        tvExpirationDate.setText(R.string.common_member_service_has_expired);
        tvOpenOrContinue.setVisibility(View.GONE);
        tvBuyNow.setVisibility(View.VISIBLE);
    }

    /*
     * 设置开通或续费
     */
    @Override
    public void setOpenOrContinueText(String text) {
        tvOpenOrContinue.setText(text);
    }

    /*
     * 领取会员卡数量
     */
    @Override
    public void setSendCardCount(SpannableStringBuilder content) {
        // toString drops any spans in the builder, so only plain text reaches the view.
        tvCardSendCount.setText(content.toString());
    }

    /*
     * 设置提醒
     */
    @Override
    public void setNotify(boolean act, SpannableStringBuilder content) {
        // act decides visibility. When it is false, content is ignored and the notice row is
        // hidden.
        if (act) {
            llCustomerLoseNotify.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for a ClickableSpan inside a TextView to receive taps.
            tvNotify.setMovementMethod(LinkMovementMethod.getInstance());
            String text = content.toString();
            String clickText = getString(R.string.member_card_click_update_act);
            // The span covers only the first occurrence of the update-activity phrase. If the
            // phrase is absent, the text is shown without a link. For example, a phrase of length
            // 6 found at index 10 spans [10, 16).
            if (text.contains(clickText)) {
                // The span is added to the caller's builder itself, so a builder passed in twice
                // ends up with two spans.
                content.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Recolors the link without calling super, so the default link color and
                        // underline are not applied.
                        ds.setColor(getResources().getColor(R.color.palette_purple_royal));
                    }

                    @Override
                    public void onClick(View widget) {
                        // Tapping the phrase triggers the same presenter action as the
                        // update-activity button.
                        presenter.clickUpdateActBtn();
                    }
                }, text.indexOf(clickText), text.indexOf(clickText) + clickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvNotify.setText(content);
        } else {
            llCustomerLoseNotify.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActExpiredTip(boolean show, String message) {
        // When show is false, the old message stays in the view but is hidden.
        if (show) {
            tvActOverTip.setVisibility(View.VISIBLE);
            tvActOverTip.setText(message);
        } else {
            tvActOverTip.setVisibility(View.GONE);
        }
    }

    /*
     * 兑换礼品
     */
    @Override
    public void showExchangeGiftBtn(boolean show) {
        tvExchangeGift.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /*
     * 集点信息
     */
    @Override
    public void setCollectPoints(String points) {
        tvMemberActCollectCount.setText(points);
    }

    /*
     * 完成人次
     */
    @Override
    public void setCompleteCount(String completeCount) {
        tvMemberActReachCount.setText(completeCount);
    }

    /*
     * 消费者列表
     */
    @Override
    public void setAvatars(List<Uri> avatars) {
        // A null or empty list hides the whole avatar row.
        if (avatars != null && avatars.size() > 0) {
            //头像列表可见
            rlAvatars.setVisibility(View.VISIBLE);
            // Clearing first means repeated calls replace the avatars instead of appending to
            // them.
            llAvatarContainer.removeAllViews();
            // Each avatar is a 27dp square with a 10dp gap on its right, laid out in list order.
            int avatarSize = ScreenUtil.dip2px(getContext(), 27);
            int rightMargin = ScreenUtil.dip2px(getContext(), 10);
            for (Uri avatarUri : avatars) {
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                params.setMargins(0, 0, rightMargin, 0);
                simpleDraweeView.setLayoutParams(params);

                // The bear placeholder shows until the image loads. The image is scaled
                // centre-inside and clipped to a circle.
                GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
                hierarchy.setPlaceholderImage(R.drawable.bear);
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                hierarchy.setRoundingParams(RoundingParams.asCircle());
                simpleDraweeView.setHierarchy(hierarchy);
                simpleDraweeView.setImageURI(avatarUri);
                llAvatarContainer.addView(simpleDraweeView);
            }
        } else {
            rlAvatars.setVisibility(View.GONE);
        }
    }

    /*
     * 设置活动信息
     */
    @Override
    public void setActDetailInfo(SpannableStringBuilder operation,
                                 SpannableStringBuilder reward,
                                 SpannableStringBuilder duration) {
        tvActOpt.setText(operation);
        tvActReward.setText(reward);
        tvActDuration.setText(duration);
    }

    /**
     * 是否显示活动操作行及其分隔线
     */
    @Override
    public void showActOperation(boolean showActOperation) {
        // Row and dashed divider are toggled together so the divider never shows without the row.
        llActOperation.setVisibility(showActOperation? View.VISIBLE : View.GONE);
        viewActDashDivider.setVisibility(showActOperation? View.VISIBLE : View.GONE);
    }
    /*
     * 新建活动
     */
    @Override
    public void showCreateNewActBtn(boolean show) {
        llCreateNewAct.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFreeExpireDialog() {
        MemberCardFreeExpireDialog.newInstance(getContext()).show();
    }

    @Override
    public void showActExpireDialog() {
        MemberActExpireDialog.newInstance(getContext()).show();
    }

    @Override
    public void showCreateActSucDialog() {
        // The six guide images are passed to the dialog in this order, which sets the page order.
        // onClickCardTeach shows the same dialog.
        List<Drawable> drawables = new ArrayList<>();
        drawables.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_1));
        drawables.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_2));
        drawables.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_3));
        drawables.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_4));
        drawables.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_5));
        drawables.add(getResources().getDrawable(R.drawable.img_member_card_create_succ_guide_6));
        CommonGuideDialog.newInstance(getContext(), drawables, getString(R.string.member_card_create_succ_tip_title)).show();
    }

    @Override
    public void showMultiUpdateActDialog(SingleBtnConfirmDialog.Builder.OnConfirmClickListener confirmClickListener) {
        // Empty title. Confirming calls the listener the caller supplied.
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(getString(R.string.member_card_has_updated))
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(confirmClickListener)
                .build(getContext())
                .show();
    }

    @Override
    public void showForbiddenOperateAlert(String message) {
        // Same one-button dialog as above but with the caller's message and no confirm listener.
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(message)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getContext())
                .show();
    }

    @Override
    public void showHasSettedStopActTip(boolean setted) {
        tvHasSettedStopActTip.setVisibility(setted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTopPayBtnText(String text) {
        serviceExpireTipView.setPayBtnText(text);
    }

    @Override
    public void showCanGatherMultiplePointsHint() {
        tvActOptGatherMorePoints.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCanGatherMultiplePointsHint() {
        tvActOptGatherMorePoints.setVisibility(View.GONE);
    }


    /**
     * Three pay entry points. Each logs its own statistic event and then shares openMemberPay. The
     * two card buttons log the same event name.
     */
    @OnClick(R.id.tv_buy_now)
    void clickBuyNow() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_CARD_CLICK");
        openMemberPay();
    }

    @OnClick(R.id.tv_open_or_continue)
    void clickOpenOrContinue() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_CARD_CLICK");
        openMemberPay();
    }

    @OnClick(R.id.tv_top_buy_now)
    void clickFreeBuyNow() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_TITEL_CLICK");
        openMemberPay();
    }

    // 查看集点信息
    @OnClick(R.id.ll_collect_points)
    void clickCollectedPoints() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_MEMBERLIST_CLICK");
        // Opens the member list for the presenter's current activity id, with no result expected.
        startActivity(MemberRedeemActivity.getCallingIntent(getContext(), presenter.getActId()));
    }

    @OnClick(R.id.ll_member_card_completed_count)
    void clickCompletedCount() {
        // Started for a result so that a confirmed redemption returns RESULT_OK and
        // onActivityResult reloads the data.
        startActivityForResult(MemberExchangeActivity.getCallingIntent(getContext(), presenter.getActId()), REQ_CODE_REDEEM_GIFT);
    }

    @OnClick(R.id.rl_avatars)
    void clickAvatars() {
        // Same destination as clickCollectedPoints, but logged through onEvent rather than
        // onSdkEvent.
        NearStatistic.onEvent(getContext(), "MEMBER_MEMBERLIST_CLICK");
        startActivity(MemberRedeemActivity.getCallingIntent(getContext(), presenter.getActId()));
    }

    @OnClick(R.id.ll_check_activity_detail)
    void clickActDetailBtn() {
        // Each tap flips actDetailExpanded. Collapsing rotates the arrow back to 0 and hides the
        // info. Expanding logs an event, rotates the arrow to 180 and shows the info.
        if (actDetailExpanded) {
            actDetailExpanded = false;
            llActInfo.setVisibility(View.GONE);
            AnimationUtil.rotationClockWise(ivMemberActDetailArrow, 0, 100);
            tvCheckActDetail.setText(getString(R.string.common_show_act_detail));
        } else {
            NearStatistic.onEvent(getContext(), "MEMBER_EVENTDETAILS_CLICK");
            actDetailExpanded = true;
            llActInfo.setVisibility(View.VISIBLE);
            AnimationUtil.rotationAnticlockwise(ivMemberActDetailArrow, 180, 100);
            tvCheckActDetail.setText(getString(R.string.common_hide_act_detail));
            // Posted so the scroll runs after the layout pass that makes llActInfo visible,
            // letting fullScroll reach the new bottom.
            llActInfo.post(() -> svRoot.fullScroll(ScrollView.FOCUS_DOWN));
        }
    }

    @OnClick(R.id.btn_close_act)
    void clickCloseAct() {
        NearStatistic.onEvent(getContext(), "MEMBER_STOP_CLICK");
        // The presenter decides how closing the activity proceeds.
        presenter.clickCloseActBtn();
    }

    @OnClick(R.id.btn_update_act)
    void clickUpdateAct() {
        NearStatistic.onEvent(getContext(), "MEMBER_REVISIONS_CLICK");
        presenter.clickUpdateActBtn();
    }

    @OnClick(R.id.tv_exchange_gift)
    void clickExchangeGift() {
        NearStatistic.onEvent(getContext(), "MEMBER_EXCHANGE_CLICK");
        presenter.clickExchangeGiftBtn();
    }

    @OnClick(R.id.tv_download_material)
    void clickDownloadMaterial() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_POSTERDOWNLOAD_CLICK");
        // The presenter performs the material download for the current activity.
        presenter.downloadActMaterial();
    }

    @OnClick(R.id.ll_create_new_act)
    void clickCreateNewAct() {
        presenter.ClickCreateNewAct();
    }

    /**
     * Does nothing unless the host is a BaseActivity. Account states "2"/"3" log the new-purchase
     * event, "4"/"5" log the renewal event, and any other or null state logs neither before the
     * pay screen opens.
     */
    private void openMemberPay() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            String state = presenter.getAccountState();
            if(state != null){
                if(state.equals("2") || state.equals("3")){
                    NearStatistic.onSdkEvent(getContext(), "MEMBER_NEWPAY_REMIND_CLICK");
                }else if(state.equals("4") || state.equals("5")){
                    NearStatistic.onSdkEvent(getContext(), "MEMBER_RENEW_REMIND_CLICK");
                }
            }
            Activity activity = getActivity();
            // Started through the activity, not the fragment, so the result goes to the activity's
            // onActivityResult with REQ_CODE_MEMBER_PAY as given.
            activity.startActivityForResult(IntentHelper.getInstance().getMemberPayIntent(activity, false), REQ_CODE_MEMBER_PAY);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. View fields must not be used until the next onCreateView binds
        // them again.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no presenter, every result is ignored.
        if (presenter != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            // One empty intent is shared, and only the branches that broadcast give it an action.
            Intent intent = new Intent();
            switch (requestCode) {
                // A successful creation informs the presenter before broadcasting the create
                // action. Any result other than RESULT_OK counts as a cancel.
                case REQ_CODE_CREATE_MEMBER_ACT:
                    if (resultCode == Activity.RESULT_OK) {
                        // 新建活动返回
                        presenter.createActSuccess();
                        intent.setAction("in.fenmevan.action.jd_create");
                        localBroadcastManager.sendBroadcast(intent);
                    } else {
                        // 取消新建活动
                        presenter.createActCancel();
                    }
                    break;
                // On RESULT_OK, the update is broadcast, the data is reloaded and then the
                // presenter is told the update succeeded. Other results are ignored.
                case REQ_CODE_UPDATE_ACT:
                    if (resultCode == Activity.RESULT_OK) {
                        // 更新活动返回
                        intent.setAction("in.fenmevan.action.jd_update");
                        localBroadcastManager.sendBroadcast(intent);
                        presenter.loadData();
                        presenter.updateActSuccess();
                    }
                    break;
                case REQ_CODE_REDEEM_GIFT:
                    if (resultCode == Activity.RESULT_OK) {
                        // 确认兑换返回
                        presenter.loadData();
                    }
                    break;
                // A confirmed stop broadcasts the delete action and reloads the data.
                case REQ_CODE_STOP_ACT:
                    if (resultCode == Activity.RESULT_OK) {
                        // 终止活动返回
                        intent.setAction("in.fenmevan.action.jd_delete");
                        localBroadcastManager.sendBroadcast(intent);
                        presenter.loadData();
                    }
                    break;
                // A successful payment reloads the data so the expiry and buttons reflect the new
                // account state. Request codes not listed here are ignored.
                case REQ_CODE_MEMBER_PAY:
                    if (resultCode == Activity.RESULT_OK) {
                        // 支付返回, 刷新数据
                        presenter.loadData();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClickCommonQuestion() {
        // Popup's common-question item is handled entirely by the presenter.
        presenter.clickCommonQuestion();
    }

    @Override
    public void onClickCardTeach() {
        // Popup's card-teaching item reuses the post-creation guide dialog.
        showCreateActSucDialog();
    }

    @Override
    public void onClickActHistory() {
        // Activity history is delegated to the host, so the item does nothing when no listener was
        // captured.
        if (listener != null) {
            listener.onViewMemberActHistory();
        }
    }

    /**
     * Navigation callbacks the host activity can implement. onAttach captures it, and it is handed
     * to the presenter, which can route the screen's actions to other pages.
     */
    public interface MemberCardListener extends Interaction {
        void onViewCommonQuestion(String url, String title);

        /**
         * start and end are passed as longs alongside the activity id.
         */
        void onViewMemberCardStopAct(String actId, long start, long end);

        /**
         * Passes the card preview parcelable with the activity id for the update screen.
         */
        void onViewUpdateAct(String actId, MemberCardPreviewPcl preview);

        void onViewExchangeGift(String actId);

        void onViewMemberActHistory();
    }
}
