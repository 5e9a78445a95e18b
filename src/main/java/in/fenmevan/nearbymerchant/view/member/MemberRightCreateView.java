/*
 * Logic view contract taking a content string and a list of rule strings.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import java.util.List;

public interface MemberRightCreateView extends BaseLogicView {

    void setContent(String content);

    void renderRule(List<String> rules);
}
