/*
 * Adds one Log(String) callback to BaseLogicView and declares no loading methods.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface BaseNoUiLogicView extends BaseLogicView{

  void Log(String message);

}
