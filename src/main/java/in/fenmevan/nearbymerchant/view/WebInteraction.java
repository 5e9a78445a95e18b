/*
 * Narrows the library web listener and redeclares its return-to-main-activity callback in this
 * package.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.NearWebLogicView;

public interface WebInteraction extends NearWebLogicView.WebLogicListener{
    @Override
    void returnToMainActivity();
}
