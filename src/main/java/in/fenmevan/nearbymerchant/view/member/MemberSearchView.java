/*
 * Search list view that adds nothing beyond the methods inherited from BaseListView.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseListView;

public interface MemberSearchView extends BaseListView {
}
