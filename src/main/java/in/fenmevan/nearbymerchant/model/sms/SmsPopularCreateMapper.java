/*
 * Turns the server entity for the SMS creation screen into an SmsPopularCreateModel. transfer
 * copies the tip text, unit price and the two counts directly. It then converts the common and
 * member template lists one by one through convertTemplate and wraps each list in a named group
 * whose title comes from a string resource. The injected Context is used only to read those two
 * group titles.
 */
package in.fenmevan.nearbymerchant.model.sms;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularCreateEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/***
 *
 *  短信创建Mapper
 */

public class SmsPopularCreateMapper {

    private Context context;

    @Inject
    public SmsPopularCreateMapper(Context context) {
        this.context = context;
    }


    public SmsPopularCreateModel transfer(SmsPopularCreateEntity smsPopularCreateEntity) {
        SmsPopularCreateModel smsPopularCreateModel = new SmsPopularCreateModel();
        smsPopularCreateModel.setCreateTip(smsPopularCreateEntity.getItems());
        smsPopularCreateModel.setSmsUnitPrice(smsPopularCreateEntity.getPrice());
        smsPopularCreateModel.setSendSmsCount(smsPopularCreateEntity.getSend_total());
        smsPopularCreateModel.setRealNameCount(smsPopularCreateEntity.getTotal_auth());

        List<SmsPopularCreateModel.SmsTemplate> commonSmsTemplates = new ArrayList<>();
        List<SmsPopularCreateModel.SmsTemplate> memberTemplates = new ArrayList<>();
        List<SmsPopularCreateEntity.SmsTemplate> commonTemplateList = smsPopularCreateEntity.getCommon_temp();
        List<SmsPopularCreateEntity.SmsTemplate> memberTemplateList = smsPopularCreateEntity.getVip_temp();
        // A missing list from the server yields an empty list rather than null, so both groups
        // always exist and each holds a non-null, possibly empty, template list.
        if (commonTemplateList != null) {
            for (SmsPopularCreateEntity.SmsTemplate template : commonTemplateList) {
                commonSmsTemplates.add(convertTemplate(template));
            }
        }
        if (memberTemplateList != null) {
            for (SmsPopularCreateEntity.SmsTemplate template : memberTemplateList) {
                memberTemplates.add(convertTemplate(template));
            }
        }
        // Member templates come from the entity's vip_temp list.
        smsPopularCreateModel.setMemberTemplateGroup(new SmsPopularCreateModel.SmsTemplateGroup(context.getString(R.string.member_activity_template), memberTemplates));

        smsPopularCreateModel.setCommonTemplateGroup(new SmsPopularCreateModel.SmsTemplateGroup(context.getString(R.string.common_activity_template), commonSmsTemplates));
        return smsPopularCreateModel;
    }


    private SmsPopularCreateModel.SmsTemplate convertTemplate(SmsPopularCreateEntity.SmsTemplate entity) {
        // The model constructor takes only title and content, so type is copied separately; if
        // left unset it would stay 0.
        SmsPopularCreateModel.SmsTemplate template = new SmsPopularCreateModel.SmsTemplate(entity.getTitle(), entity.getContent());
        template.setType(entity.getType());
        return template;
    }
}
