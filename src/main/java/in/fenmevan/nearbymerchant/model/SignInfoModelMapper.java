/*
 * Turns sign-up and audit entities from the data layer into view models. One overload turns each
 * ratio bean of a SignInfoEntity into a SignInfoModel. The other copies an AuditInfoEntity and its
 * nested audit bean into an AuditInfoModel. Both return null for a null entity.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.net.Uri;

import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SignInfoModelMapper {


    private Context context;

    @Inject
    SignInfoModelMapper(Context context) {
        this.context = context;
    }


    public List<SignInfoModel> transfer(SignInfoEntity signInfoEntity) {
        if (signInfoEntity == null) {
            return null;
        }
        List<SignInfoModel> signInfoModelList = new ArrayList<>();
        List<SignInfoEntity.RatiosBean> ratios = signInfoEntity.getRatios();
        SignInfoModel model;
        // An empty ratios list yields an empty result list, while a null one throws
        // NullPointerException at this loop.
        for (SignInfoEntity.RatiosBean ratiosBean : ratios) {
            model = new SignInfoModel();
            model.setName(ratiosBean.getName());
            model.setRate(ratiosBean.getRatio());
            // Uri.parse rejects a null string with NullPointerException, so each bean needs a
            // non-null url.
            model.setUrl(Uri.parse(ratiosBean.getUrl()));
            signInfoModelList.add(model);
        }

        return signInfoModelList;
    }

    public AuditInfoModel transfer(AuditInfoEntity auditInfoEntity) {
        if (auditInfoEntity == null) {
            return null;
        }

        AuditInfoModel auditInfoModel = new AuditInfoModel();
        auditInfoModel.setAmtPerWXPay(auditInfoEntity.getAmt_per_wxpay());
        AuditInfoEntity.AuditInfoBean auditInfoBean = auditInfoEntity.getAudit_info();

        if (auditInfoBean != null) {
            auditInfoModel.setInfo(auditInfoBean.getInfo());
            auditInfoModel.setState(auditInfoBean.getState());
            auditInfoModel.setAuditState(auditInfoBean.getTitle());
            auditInfoModel.setTitle(auditInfoBean.getTitle());
            auditInfoModel.setMemo(auditInfoBean.getMemo());
            // hasInfo tells callers whether the nested audit fields were copied; when it is false
            // those fields keep their defaults.
            auditInfoModel.setHasInfo(true);
        } else {
            auditInfoModel.setHasInfo(false);
        }


        return auditInfoModel;
    }

}
