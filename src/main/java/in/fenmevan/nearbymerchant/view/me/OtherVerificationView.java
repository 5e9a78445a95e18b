/*
 * Empty view type that inherits every method from BaseLogicView and adds none.
 */
package in.fenmevan.nearbymerchant.view.me;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface OtherVerificationView extends BaseLogicView {
}
