/*
 * Maps the server's operator list to OperatorModels in the same order. Each model gets id, name,
 * mobile, status and refund code from its entity, plus the logged-in user's mobile from UserCache
 * and a localized status text.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns the operator entities of the server into OperatorModels of the logged-in merchant.
 */
public class OperatorModelMapper {
    private Context context;

    @Inject
    public OperatorModelMapper(Context context) {
        this.context = context;
    }

    /**
     * A null list gives an empty one.
     */
    public List<OperatorModel> transfer(List<Operator> operators) {
        List<OperatorModel> models = new ArrayList<>();
        if (operators == null) {
            return models;
        }
        // Read once per call, so every model in one list gets the same owner mobile.
        String mobile = UserCache.getInstance(context).getMobile();
        for (Operator operator : operators) {
            OperatorModel model = new OperatorModel();
            model.setId(operator.getOpuid());
            model.setName(operator.getOpname());
            model.setMobile(operator.getMobile());
            model.setBelongAccountMobile(mobile);
            model.setStatus(operator.getStatus());
            model.setRefundStatus(operator.getRefund());
            setStatusDesc(model);
            models.add(model);
        }
        return models;
    }

    /**
     * Depends on isActive(), so it must run after setStatus. Being public, it can also recompute
     * the text for a model whose status changed later.
     */
    public void setStatusDesc(OperatorModel model) {
        model.setStatusDesc(context.getString(model.isActive() ? R.string.op_status_active : R.string.op_status_inactive));
    }
}
