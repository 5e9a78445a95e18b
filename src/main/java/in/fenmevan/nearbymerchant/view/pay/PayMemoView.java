/*
 * Declares one callback that receives the memo string once it is saved.
 */
package in.fenmevan.nearbymerchant.view.pay;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface PayMemoView extends BaseLogicView {
    void saveMemoSuccess(String memo);
}
