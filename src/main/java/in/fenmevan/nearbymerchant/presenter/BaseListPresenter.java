/*
 * Runs a paged list screen. refresh starts again from a given page, and loadMore asks for the next
 * one; both go through requestData. The asynchronous result comes back to loadFinish or loadError
 * along with the query type that started it. Those two methods update the shared paging state
 * (pageNum, listSize, noMoreData) and the view's refresh spinner, load-more footer, empty page,
 * error page and toasts. The refreshing and loadingMore flags, together with latestQueryType, keep
 * duplicate requests out and let a reply to an outdated request be told apart. Subclasses supply
 * the request observable, how results are merged into the list, and the current list size.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.NearListPresenter;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.view.BaseListView;

import timber.log.Timber;

public abstract class BaseListPresenter<T extends BaseListView, D> extends BasePresenter implements
        NearListPresenter<T, D> {

    /**
     * Tags passed through a request to its callbacks and stored in latestQueryType, where 0 means
     * no query has started yet.
     */
    public static final int QUERY_TYPE_REFRESH = 1;
    public static final int QUERY_TYPE_LOAD_MORE = 2;

    /**
     * Items asked for per request, ten unless a subclass calls setPageSize.
     */
    private int pageSize = 10;

    /**
     * With loadType 1 this is the next page index, raised by one after each successful load; with
     * loadType 2 it becomes the current item count.
     */
    private int pageNum = 0;

    private boolean loadingMore = false;

    private int latestQueryType = 0;

    private boolean noMoreData = false;

    /**
     * Item count after the last successful load; a load-more that does not raise it marks the end
     * of the data.
     */
    private int listSize = 0;

    /**
     * 1 selects page-number paging and 2 offset paging by the current list size; any other value
     * leaves pageNum unchanged after a load.
     */
    private int loadType = 1;

    /**
     * Lets a subclass switch load-more off through enableLoadMore.
     */
    private boolean loadMoreEnabled = true;

    private boolean refreshing = false;

    private Context context;

    public BaseListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void refresh() {
        refresh(0);
    }

    /**
     * A second refresh is ignored while one is running, but a refresh is not blocked by a running
     * load-more.
     */
    public void refresh(int pageNum) {
        if (refreshing) {
            return;
        }
        // pageNum is set before the request so that loadFinish advances it from the requested
        // page.
        loadBefore(pageNum);
        requestData(pageSize, pageNum, QUERY_TYPE_REFRESH);
    }

    protected void loadBefore(int pageNum) {
        setRefreshing(true);
        setLatestQueryType(QUERY_TYPE_REFRESH);
        this.pageNum = pageNum;
    }

    /**
     * The queryType captured by the subscriber is what loadFinish and loadError compare with
     * latestQueryType, so a reply to an older request of the other kind is not handled as the
     * current one.
     */
    private void requestData(int offset, int limit, final int queryType) {

        // Registering through addSubscription lets the base presenter hold the subscription.
        addSubscription(generateRequestObservable(offset, limit)
                .compose(ReactiveExecutor.<D>asycTransformer())
                .subscribe(new DefaultSubscriber<D>(context) {
                    @Override
                    public void onNext(D goodses) {
                        super.onNext(goodses);
                        loadFinish(goodses, queryType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadError(e, queryType);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));

    }

    protected void enableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    @Override
    public void loadMore() {
        // Skipped while a load-more is running, after the end of the data was reached, or when
        // disabled; a running refresh does not block it.
        if (loadingMore || noMoreData || !loadMoreEnabled) {
            return;
        }
        setLoadingMore(true);
        setLatestQueryType(QUERY_TYPE_LOAD_MORE);
        ((BaseListView) onGetLogicView()).setLoadingMoreVisibility(true);
        // For loadType 1 the page index is sent; otherwise the current list size is sent in its
        // place, so the next request starts after the items already shown.
        if (loadType == 1) {
            requestData(pageSize, pageNum, QUERY_TYPE_LOAD_MORE);
        } else {
            requestData(pageSize, provideListDataSize(), QUERY_TYPE_LOAD_MORE);
        }
    }

    /**
     * Clears whichever request state is active; both blocks run if both flags are set.
     */
    protected void loadError(Throwable error, int queryType) {
        if (isRefreshing()) {
            resetRefreshState();
            // The toast, and the error page when the list is empty, appear only when the failed
            // request is of the latest kind started.
            if (getLatestQueryType() == QUERY_TYPE_REFRESH
                    && queryType == QUERY_TYPE_REFRESH) {
                if (listSize == 0) {
                    ((BaseListView) onGetLogicView()).setErrorPageVisible(true);
                }
                showErrorToast(error);
            }
        }
        if (isLoadingMore()) {
            resetLoadMoreState();
            if (getLatestQueryType() == QUERY_TYPE_LOAD_MORE
                    && queryType == QUERY_TYPE_LOAD_MORE) {
                showErrorToast(error);
            }
        }
    }

    /**
     * Worked example with loadType 1 and ten items per page: refresh(0) returns 10 items, so
     * listSize becomes 10 and pageNum 1. A load-more adding 5 makes the count 15, above 10, so
     * listSize becomes 15 and pageNum 2. A further load-more adding nothing leaves the count at
     * 15, not above 15, so noMoreData is set and the no-more text is toasted. With loadType 2,
     * pageNum would be 10 and then 15.
     */
    protected final void loadFinish(D obj, int queryType) {
        Timber.d("loadFinish: LatestQueryType = %d", getLatestQueryType());
        Timber.d("loadFinish: queryType = %d", queryType);
        // The refresh branch is checked first, so when both flags are set only the refresh result
        // is handled here.
        if (isRefreshing()) {
            ((BaseListView) onGetLogicView()).stopRefresh();
            if (getLatestQueryType() == QUERY_TYPE_REFRESH
                    && queryType == getLatestQueryType()) {
                onRefreshLoad(obj);
                // A successful refresh opens load-more again after an earlier end of data.
                noMoreData = false;
                listSize = provideListDataSize();
                if (listSize == 0) {
                    ((BaseListView) onGetLogicView()).setErrorPageVisible(false);
                    ((BaseListView) onGetLogicView()).setEmptyPageVisible(true);
                } else {
                    if (loadType == 1) {
                        pageNum = pageNum + 1;
                    } else if (loadType == 2) {
                        pageNum = provideListDataSize();
                    }
                    ((BaseListView) onGetLogicView()).setEmptyPageVisible(false);
                    ((BaseListView) onGetLogicView()).setErrorPageVisible(false);
                }
            }
        } else if (isLoadingMore()) {
            ((BaseListView) onGetLogicView()).setLoadingMoreVisibility(false);
            if (getLatestQueryType() == QUERY_TYPE_LOAD_MORE
                    && queryType == getLatestQueryType()) {
                onLoadMore(obj);
                // A local count is taken so it can be compared with the stored listSize before
                // that field is updated.
                int listSize = provideListDataSize();
                if (listSize > this.listSize) {
                    this.listSize = listSize;
                    if (loadType == 1) {
                        pageNum = pageNum + 1;
                    } else if (loadType == 2) {
                        pageNum = provideListDataSize();
                    }
                } else {
                    noMoreData = true;
                    ((BaseListView) onGetLogicView()).showToast(getNoMoreText());
                }
            }
        }
        // Called on every result, even when the query type did not match.
        onLoadFinish(obj, queryType);
    }

    /**
     * Clears one flag, loadingMore before refreshing; an override should call this so that the
     * next refresh or load-more can start.
     */
    public void onLoadFinish(D obj, int queryType) {
        if (isLoadingMore()) {
            setLoadingMore(false);
        }
        else if (isRefreshing()) {
            setRefreshing(false);
        }
    }

    protected int getPageSize() {
        return pageSize;
    }

    protected void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    protected int getPageNum() {
        return pageNum;
    }

    protected void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    protected void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    private void setLatestQueryType(int queryType) {
        latestQueryType = queryType;
    }

    protected int getLatestQueryType() {
        return latestQueryType;
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    private void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    protected boolean isRefreshing() {
        return refreshing;
    }

    protected boolean isLoadingMore() {
        return loadingMore;
    }

    private void showToastMessage(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ((BaseListView) onGetLogicView()).showToast(message);
        }
    }

    private void showErrorToast(Throwable ex) {
        if (null != ex)
            showToastMessage(ex.getMessage());
    }

    /**
     * Used on failure; on success the spinner is stopped in loadFinish and the flag is cleared in
     * onLoadFinish.
     */
    protected void resetRefreshState() {
        ((BaseListView) onGetLogicView()).stopRefresh();
        setRefreshing(false);
    }

    protected void resetLoadMoreState() {
        setLoadingMore(false);
        ((BaseListView) onGetLogicView()).setLoadingMoreVisibility(false);
    }

    /**
     * Read from string resources through the context given to the constructor.
     */
    public String getNoMoreText() {
        return context.getString(R.string.no_more_data);
    }

    public abstract void setView(T view);

}
