/*
 * View contract for real-name settings that takes an on/off status, total and real-name member
 * counts as strings, and a list of RealNameDesc entries.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;

import java.util.List;

public interface MemberRealNameManagerView extends BaseLogicView {

    void setRealNameStatus(boolean isOpen);

    void setMemberCount(String allCount, String realNameCount);

    void showRealNameDesc(List<MemberRealNameConfig.RealNameDesc> descInfos);
}
