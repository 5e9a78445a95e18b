/*
 * Converts server SMS promotion entities into display-ready SmsPopular objects. The list overload
 * maps each entity in order through the single-entity overload. That overload reformats the send
 * time, turns the amount into a money string with a suffix, picks a sent or unsent label, and
 * builds the template from the entity's title, content and type. Context supplies all localized
 * strings.
 */
package in.fenmevan.nearbymerchant.model.sms;

import android.content.Context;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/***
 *
 * 短信推广Mapper
 */

public class SmsPopularMapper {

    private Context context;

    @Inject
    public SmsPopularMapper(Context context) {
        this.context = context;
    }


    public List<SmsPopular> transfer(List<SmsPopularEntity> smsPopularEntities) {
        List<SmsPopular> smsPopulars = new ArrayList<>();
        // A null input list gives an empty list, never null.
        if (smsPopularEntities != null) {
            for (SmsPopularEntity entity : smsPopularEntities) {
                smsPopulars.add(transfer(entity));
            }
        }
        return smsPopulars;
    }


    public SmsPopular transfer(SmsPopularEntity entity) {
        SmsPopular smsPopular = new SmsPopular();
        // Reformats the time string, dropping the seconds and swapping dashes for slashes in the
        // date.
        smsPopular.setSendTime(DateUtil.transferFormat(entity.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        smsPopular.setSmsServicePrice(MoneyUtil.moneyAddSuffix(MoneyUtil.convertFromUnitPrice(entity.getTxamt(), context)));
        // Only status 1 counts as sent; every other value, including 0, shows the unsent label.
        if (entity.getStatus() == 1) {
            smsPopular.setStatus(context.getString(R.string.common_already_send));
        } else {
            smsPopular.setStatus(context.getString(R.string.common_unsent));
        }
        smsPopular.setSendCount(context.getString(R.string.common_placeholder_strip, entity.getNum()));

        SmsPopularCreateModel.SmsTemplate smsTemplate = new SmsPopularCreateModel.SmsTemplate(entity.getTitle(), entity.getContent());
        smsTemplate.setType(entity.getType());
        smsPopular.setSmsTemplate(smsTemplate);
        return smsPopular;
    }

}
