/*
 * Preview contract taking an image string, a title and a description in one call.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface MemberRightPreView extends BaseLogicView {

    void renderPreData(String image, String title, String description);
}
