package com.cyrabex.essential.mvp;

import rx.Observable;

/**
 * Drives a NearListView: refresh, load more and the request for one page.
 */
public interface NearListPresenter<T extends NearListView, D> {

    void refresh();

    void loadMore();

    T onGetLogicView();

    void onRefreshLoad(D data);

    void onLoadMore(D newData);

    Observable<D> generateRequestObservable(int pageNum, int pageSize);

    int provideListDataSize();
}
