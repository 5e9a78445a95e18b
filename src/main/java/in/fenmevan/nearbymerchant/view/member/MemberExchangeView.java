/*
 * List view contract for exchange items, plus start, success, error-with-text and end callbacks
 * around an exchange operation.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface MemberExchangeView extends BaseListView {
    void renderList(List<MemberExchangeModel> list);
    void onExchangeEnd();
    void onExchangeError(String text);
    void onExchangeSuccess();
    void onExchangeStart();
}
