/*
 * Maps notification-effect entities into CouponNotifyItemModel rows for a list screen. mapList
 * runs map on each entity in order; map fills the text fields and calls mapTheme to attach
 * resource ids for the status. Status 0 shows empty placeholders for the effect figures. Status 1
 * and 2 get their own styles, and any other value gets an "unknown" label with the status 2
 * visuals.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEffectEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CouponNotifyListModelMapper {

    /**
     * Used for every string lookup and for MoneyUtil formatting.
     */
    private Context context;

    @Inject
    public CouponNotifyListModelMapper(Context mContext) {
        this.context = mContext;
    }

    /**
     * All or nothing: any failure while mapping one entity throws away the whole list.
     */
    public List<CouponNotifyItemModel> mapList(List<NotifyCouponEffectEntity> list) {
        List<CouponNotifyItemModel> models = new ArrayList<>();
        try {
            // A null list also fails here and comes out as the same parse exception.
            for (NotifyCouponEffectEntity notifyCouponEffectEntity : list) {
                models.add(map(notifyCouponEffectEntity));
            }
        } catch (Exception e) {
            // Only the message is kept, so the original exception type and stack trace are lost.
            throw new ParseDomainDataException(e.getMessage());
        }

        return models;
    }

    public CouponNotifyItemModel map(NotifyCouponEffectEntity entity) {

        CouponNotifyItemModel model = new CouponNotifyItemModel();

        model.setCouponId(entity.getId());
        model.setStatus(entity.getStatus());
        // The notify time is put into a localized template instead of being shown bare.
        model.setNotifyTime(context.getString(R.string.notify_coupon_time, entity.getNotify_time()));
        // status 0: no effect figures yet
        if (entity.getStatus() == 0) {
            model.setCouponUsedCount(context.getString(R.string.common_empty));
            model.setStimulateConsume(context.getString(R.string.common_empty));
            model.setReturnMemberCount(context.getString(R.string.common_empty));
        } else {
            // Concatenating with an empty string turns the numeric count into the String argument
            // the placeholder template expects.
            model.setCouponUsedCount(context.getString(R.string.common_placeholder_ge, entity.getUsed_coupon_count() + ""));
            // The payment amount is first converted by MoneyUtil, then wrapped in the yuan
            // template.
            model.setStimulateConsume(context.getString(R.string.common_placeholder_yuan, MoneyUtil.convertFromUnitPrice(entity.getPayment_count(), context)));
            model.setReturnMemberCount(context.getString(R.string.common_placeholder_wei, entity.getReturn_member_count() + ""));
        }

        // Set outside the status branch, so even a pending notification shows how many members it
        // targets.
        model.setNotifyMemberCount(context.getString(R.string.common_placeholder_wei, entity.getCoupon_count() + ""));
        model.setCouponTheme(mapTheme(entity.getStatus()));
        return model;
    }

    /**
     * Returns a new theme object on each call, even for the same status.
     */
    public CouponNotifyItemModel.CouponTheme mapTheme(int status) {
        CouponNotifyItemModel.CouponTheme theme = new CouponNotifyItemModel.CouponTheme();

        switch (status) {
            case 0:
                theme.setStatusText(context.getString(R.string.notify_waiting));
                theme.setNotifyIconId(R.drawable.ic_member_notify_not_send);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_waiting_corner);
                theme.setNotifyTimeColorId(R.color.palette_notify_coupon_status_waiting);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_waiting_bg);
                break;

            case 1:
                theme.setStatusText(context.getString(R.string.notify_send));
                theme.setNotifyIconId(R.drawable.ic_member_notify_send);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_notified_corner);
                theme.setNotifyTimeColorId(R.color.palette_purple_royal);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_notified_bg);
                break;

            case 2:
                theme.setStatusText(context.getString(R.string.notify_over));
                theme.setNotifyIconId(R.drawable.ic_member_notify_overdue);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_overed_corner);
                theme.setNotifyTimeColorId(R.color.palette_black_light);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_overed_bg);
                break;

            // Unknown codes reuse the status 2 drawables and color and change only the label.
            default:
                theme.setStatusText(context.getString(R.string.unknown_status));
                theme.setNotifyIconId(R.drawable.ic_member_notify_overdue);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_overed_corner);
                theme.setNotifyTimeColorId(R.color.palette_black_light);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_overed_bg);
                break;
        }

        return theme;
    }
}
