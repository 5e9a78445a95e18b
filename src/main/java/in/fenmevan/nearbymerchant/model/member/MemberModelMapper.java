/*
 * Maps member entities into MemberModel and MemberListModel, and a privilege entity into
 * MemberRightDetailModel. The list and detail entry points both end in map(MemberModel,
 * MemberEntity), which fills every member field. The detail path passes in a model that already
 * carries actvinfo, so that data survives the fill. Context supplies the placeholder, unit and
 * hint strings and the palette_orange color.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberModelMapper {

    private Context context;

    /**
     * Package-private constructor; instances come through Dagger injection, such as
     * MemberModelMapper_Factory.
     */
    @Inject
    MemberModelMapper(Context context) {
        this.context = context;
    }

    /**
     * A null input, a null overdue or members field, or a failure inside the per-entity mapping
     * all end up as ParseDomainDataException carrying the original message; an empty members list
     * yields an empty model list.
     */
    public MemberListModel map(MemberListInfoEntity in) {
        MemberListModel out = new MemberListModel();

        try {
            out.setOverdueWarn(in.overdue.warn);
            out.setOverdueNote(in.overdue.note);
            List<MemberEntity> entities = in.members;
            List<MemberModel> list = new ArrayList<>();
            for (MemberEntity entity : entities) {
                list.add(map(null, entity));
            }
            out.setMembers(list);
            return out;
        } catch (Exception e) {
            throw new ParseDomainDataException(e.getMessage());
        }
    }

    /**
     * Not wrapped in a try block, so a failure here propagates as the original exception.
     */
    public MemberModel map(MemberDetailEntity memberDetailEntity) {
        MemberModel memberModel = new MemberModel();
        memberModel.setActvinfoBeens(memberDetailEntity.getActvinfo());
        return map(memberModel, memberDetailEntity.getBaseinfo());
    }

    /**
     * Fills the given model, or a new one when it is null; is_auth counts as authenticated only
     * when it is exactly 1.
     */
    public MemberModel map(MemberModel memberModel, MemberEntity memberEntity) {
        MemberModel model;
        if (memberModel == null) {
            model = new MemberModel();
        } else {
            model = memberModel;
        }

        model.setMemberId(memberEntity.customer_id);
        // A null avatar becomes an empty Uri rather than a null one.
        model.setMemberUri(Uri.parse(memberEntity.avatar != null ? memberEntity.avatar : ""));

        switch (memberEntity.gender) {
            case 1:
                model.setSex(1);
                break;
            case 2:
                model.setSex(2);
                break;
            default:
                model.setSex(0);
                break;
        }
        model.setMemberNickName(memberEntity.nickname != null ? memberEntity.nickname : "");
        model.setBenefitTags(memberEntity.getTag());
        model.setBenefitTags(memberEntity.getTag());

        List<String> serviceIcons = new ArrayList<>();
        // getTag() must be non-null for this loop; TextUtils.isEmpty drops null and empty entries,
        // so ["a", "", null] gives ["a"].
        for (String value : memberEntity.getTag()) {
            if (!TextUtils.isEmpty(value))
                serviceIcons.add(value);
        }
        model.setServiceIcons(serviceIcons);

        //生日
        if (TextUtils.isEmpty(memberEntity.getBirthday())) {
            // Birthday, phone and real name each fall back to the common_empty text when the
            // source is null or empty.
            model.setBirthday(context.getString(R.string.common_empty));
        } else {
            model.setBirthday(memberEntity.getBirthday());
        }

        //手机
        if (TextUtils.isEmpty(memberEntity.getMobile())) {
            model.setPhone(context.getString(R.string.common_empty));
        } else {
            model.setPhone(memberEntity.getMobile());
        }

        //真实姓名
        if (TextUtils.isEmpty(memberEntity.getName())) {
            model.setRealName(context.getString(R.string.common_empty));
        } else {
            model.setRealName(memberEntity.getName());
        }

        //上次消费
        model.setLatestConsumeTime(memberEntity.getLast_txdtm());

        //平均消费
        model.setAverageConsumeMoney(context.getString(R.string.common_placeholder_yuan, MoneyUtil.convertFromUnitPrice(memberEntity.getPer_txamt(), context)));

        //累计消费次数
        model.setTotalConsumeCount(context.getString(R.string.common_place_holder_bi, String.valueOf(memberEntity.getNum())));

        // Amounts pass through MoneyUtil.convertFromUnitPrice into the common_placeholder_yuan
        // template; the count and the total money also become Spanned hints, with the number
        // colored palette_orange inside the template.
        String formatConsumeCount = FormatUtil.formatColorHtml(context, String.valueOf(memberEntity.getNum()), R.color.palette_orange);
        model.setTotalConsumeCountDes(Html.fromHtml(context.getString(R.string.member_list_page_business_times_hint, formatConsumeCount)));

        //累计消费金额
        model.setTotalConsumeMoney(context.getString(R.string.common_placeholder_yuan, MoneyUtil.convertFromUnitPrice(memberEntity.getTxamt(), context)));

        String formatTotalMoney = FormatUtil.formatColorHtml(context, MoneyUtil.convertFromUnitPrice(memberEntity.getTxamt(), context), R.color.palette_orange);
        model.setTotalConsumeMoneyDes(Html.fromHtml(context.getString(R.string.outreach_consume_money, formatTotalMoney)));

        //是否实名认证
        model.setRealName(memberEntity.getIs_auth() == 1);

        return model;
    }

    /**
     * Returns out unchanged, possibly null, when there is no privilege or its id is 0; otherwise
     * it creates out if needed and fills it. Status 1 sets true and 3 sets false, and any other
     * status leaves the previous value, so a reused model holding true keeps true for status 2.
     */
    public MemberRightDetailModel map(MemberRightDetailEntity in, MemberRightDetailModel out) {
        if (in == null || in.getPrivilege() == null || in.getPrivilege().getId() == 0) {
            //没有权益
            return out;
        }
        if (out == null) {
            out = new MemberRightDetailModel();
        }
        MemberRightDetailEntity.PrivilegeBean privilegeBean = in.getPrivilege();
        out.setId(String.valueOf(privilegeBean.getId()));
        out.setRightContent(privilegeBean.getContent());
        out.setPromotionUrl(privilegeBean.getPromotion_url());
        if (privilegeBean.getStatus() == 1) {
            out.setStatus(true);
        } else if (privilegeBean.getStatus() == 3) {
            out.setStatus(false);
        }
        return out;
    }
}
