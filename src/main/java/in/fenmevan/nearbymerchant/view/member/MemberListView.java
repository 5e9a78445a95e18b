/*
 * List view contract with a full refresh that also receives a String-to-String parameter map. It
 * adds a separate call for more data, filter views passed as Android View objects, and count
 * labels.
 */
package in.fenmevan.nearbymerchant.view.member;

import android.view.View;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;
import java.util.Map;

public interface MemberListView extends BaseListView {

    void renderFilterView(List<View> viewList);

    void setMemberCountLabel(String text);

    void setRealNameIconVisible(boolean visible);

    void refreshList(List<MemberModel> data, Map<String, String> paramMap);

    void renderMoreList(List<MemberModel> data);

    void showMemberCount(String allCount, String displayCount);

    void showOverdueButton(boolean isDone, String text);
}
