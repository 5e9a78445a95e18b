/*
 * Declares one call that sets up the screen from a list of OperatorModel entries.
 */
package in.fenmevan.nearbymerchant.view.operator;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

import java.util.List;

public interface OpPermissionRefusedView extends BaseLogicView {
    void initView(List<OperatorModel> data);
}
