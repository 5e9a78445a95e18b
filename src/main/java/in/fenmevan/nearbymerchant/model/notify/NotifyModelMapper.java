/*
 * Turns notification entities into display models for a notify overview screen. One transfer
 * overload formats the member summary into labeled counts while also keeping the raw numbers. The
 * other maps each notification type into a NotifyTypeModel with a parsed icon Uri, a usage-limit
 * text and a create flag.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.content.Context;
import android.net.Uri;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummary;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotifyModelMapper {

    private Context context;

    @Inject
    NotifyModelMapper(Context mContext) {
        this.context = mContext;
    }

    public NotifySummaryModel transfer(NotifySummary summary) {
        NotifySummaryModel model = new NotifySummaryModel();

        // Only the total count is left without a unit suffix; the active and inactive counts below
        // get the person unit.
        model.setTotalCount(String.valueOf(summary.getMember_count()));
        model.setActiveCount(summary.getActive_member_count() + context.getString(R.string.common_person));
        model.setInActiveCount(summary.getInactive_member_count() + context.getString(R.string.common_person));
        // The period value goes before a localized description, making a single sentence.
        model.setInActiveDes(summary.getPeriod() + context.getString(R.string.notify_inactive_count_des));
        // Raw counts are kept next to the text so callers can compute with them.
        model.setTotalCountL(summary.getMember_count());
        model.setInActiveCountL(summary.getInactive_member_count());

        return model;
    }

    public List<NotifyTypeModel> transfer(List<NotifyType> types) {
        List<NotifyTypeModel> list = new ArrayList<>();
        for (NotifyType type : types) {
            NotifyTypeModel model = new NotifyTypeModel();
            model.setId(type.getId());
            model.setTitle(type.getName());
            model.setIcon(Uri.parse(type.getIcon_url()));
            model.setDes(type.getDescr());
            // The template gets used count first and maximum count second, so its placeholders
            // must follow that order.
            model.setLimitDes(String.format(context.getString(R.string.notify_type_limit_des), type.getUsed_count(), type.getMax_count()));
            model.setUsedCount(type.getUsed_count());
            // A type that has already used its coupon is marked as not creatable.
            model.setCreateAble(!type.isUsed_coupon());

            list.add(model);
        }

        return list;
    }
}
