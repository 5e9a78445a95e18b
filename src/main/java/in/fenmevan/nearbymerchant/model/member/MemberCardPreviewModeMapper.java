/*
 * Builds the three HTML strings of a member-card preview from a MemberCardPreviewPcl: the points
 * condition, the points type with its present, and the activity period. Each variable piece is
 * colored palette_purple_royal by FormatUtil.formatColorHtml and then placed into a string
 * resource template, so the returned MemberCardPreviewMode holds markup that is ready to render.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;

import javax.inject.Inject;

public class MemberCardPreviewModeMapper {
    /**
     * Used for every string resource and color lookup in transfer, so transfer needs a live
     * Context.
     */
    private Context mContext;

    @Inject
    public MemberCardPreviewModeMapper(Context context){
        this.mContext = context;
    }

    public MemberCardPreviewMode transfer(MemberCardPreviewPcl in){
        MemberCardPreviewMode memberCardPreviewMode = new MemberCardPreviewMode();

        //获取积分条件
        String gatherPointsCondition = FormatUtil.formatColorHtml(mContext, in.getConditionMoney() + mContext.getString(R.string.common_yuan), R.color.palette_purple_royal);
        // The colored amount, with the currency word appended, fills the placeholder of
        // member_card_preview_gather_point_condition.
        memberCardPreviewMode.setGatherPointsConditionHtml(mContext.getString(R.string.member_card_preview_gather_point_condition,gatherPointsCondition));

        //获取积分类型和礼品详情
        String pointsType = FormatUtil.formatColorHtml(mContext, in.getPointsType()+ mContext.getString(R.string.dot), R.color.palette_purple_royal);
        String presentsName = FormatUtil.formatColorHtml(mContext, in.getPresentsName() + mContext.getString(R.string.common_a_part), R.color.palette_purple_royal);
        memberCardPreviewMode.setPresentsDetailInfoHtml(mContext.getString(R.string.member_card_preview_present_detail,pointsType, presentsName));

        //活动起止时间
        long startTime = in.getStartTime();
        long stopTime = in.getEndTime();
        // The end date is formatted and colored once here, and both branches below reuse it.
        String stopTimeString = DateUtil.longToStr(stopTime, "yyyy.M.d");
        String stopTimeHtml = FormatUtil.formatColorHtml(mContext, stopTimeString, R.color.palette_purple_royal);
        // A start time of 0 shows only the end date, through the member_card_preview_time
        // template; otherwise the two dates are joined by common_arrive directly, without a
        // template.
        if(startTime == 0){
            memberCardPreviewMode.setActivityTimeHtml(mContext.getString(R.string.member_card_preview_time, stopTimeHtml));
        }else{
            String startTimeString = DateUtil.longToStr(startTime, "yyyy.M.d");
            String startTimeHtml = FormatUtil.formatColorHtml(mContext, startTimeString, R.color.palette_purple_royal);
            String time = startTimeHtml + mContext.getString(R.string.common_arrive)+ stopTimeHtml;
            memberCardPreviewMode.setActivityTimeHtml(time);
        }

        return memberCardPreviewMode;
    }
}
