/*
 * Converts the server's service configuration and state entity into a HomeConfigModel and passes
 * the service list to ServiceGroupModelMapper. As a side effect it stores the audit state and
 * title for the current user in SpManager. Any exception during mapping is printed and rethrown as
 * ParseDomainDataException.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.home.HomeMemberPayStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.home.UserMainServiceConfigAndStateEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import javax.inject.Inject;

/**
 * description:  模型之间的转换
 */

public class HomeConfigModelMapper {

    private SpManager spManager;
    private Context context;
    private ServiceGroupModelMapper serviceGroupModelMapper;

    @Inject
    public HomeConfigModelMapper(Context context, SpManager spManager, ServiceGroupModelMapper serviceGroupModelMapper) {
        this.spManager = spManager;
        this.context = context;
        this.serviceGroupModelMapper = serviceGroupModelMapper;
    }

    public HomeConfigModel map(UserMainServiceConfigAndStateEntity entity) {


        try {
            HomeConfigModel model = new HomeConfigModel();

            model.setHomeService(serviceGroupModelMapper.mapServices(entity.getServices()));
            // Any balance_enable other than 1 leaves showBalance false, either through the 0
            // branch or through the field's default.
            if (entity.getBalance_enable() == 1) {//商户余额
                model.setShowBalance(true);
            } else if (entity.getBalance_enable() == 0) {
                model.setShowBalance(false);
            }
            //审核状态
            String userId = UserCache.getInstance(context).getUserId();
            // Each key ends with the user id from UserCache, so the audit values of different
            // users are stored apart.
            spManager.save("int_audit_state" + userId, entity.getAudit_state());
            spManager.save("string_audit_title" + userId, entity.getAudit_title());
            //审核更新标识位
            model.setAuditUpdate(entity.getAudit_update() == 1);

            HomeMemberPayStatusEntity homeMemberPayStatusEntity = entity.getMchnt_info();

            if (homeMemberPayStatusEntity != null) {
                //商户会员状态
                int memberStatusCode = homeMemberPayStatusEntity.getStatus();
                int memberStatusOverDue = homeMemberPayStatusEntity.getOverdue();
                // Overdue takes precedence. Overdue 1 with status 1 or 2 gives 1 and copies the
                // note; otherwise status 0 or 1 gives 3 and status 2 gives 2. Example: overdue 0
                // with status 2 gives 2, overdue 1 with status 0 gives 3, and status 5 leaves the
                // default 0.
                if (memberStatusOverDue == 1 && (memberStatusCode == 1 || memberStatusCode == 2)) {//会员逾期了
                    model.setStatus(1);
                    model.setNote(homeMemberPayStatusEntity.getNote());
                } else if (memberStatusCode == 0 || memberStatusCode == 1) {
                    model.setStatus(3);
                } else if (memberStatusCode == 2) {
                    model.setStatus(2);
                }
            }

            model.setQfGroup(entity.getIs_qfgroup() == 1);

            return model;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseDomainDataException(context);
        }
    }
}
