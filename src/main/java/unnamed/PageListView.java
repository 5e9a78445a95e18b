package unnamed;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.List;

/**
 * A screen showing a paged list: first page, further pages, changes, and an empty state.
 */
public interface PageListView<T> extends BaseUiLogicView {

    void showEmptyLayout();

    void hideEmptyLayout();

    void initialRenderList(List<T> dataList);

    void onMoreDataRender();

    void onDataChangeRender();

    void showError(String msg);
}
