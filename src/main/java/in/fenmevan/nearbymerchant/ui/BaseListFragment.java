/*
 * Base fragment for a paged list screen. It inflates a RecyclerView inside a SwipeRefreshLayout,
 * along with load-more, empty and error views, and binds them with ButterKnife. Pull-to-refresh
 * calls presenter.refresh(), scrolling near the end calls presenter.loadMore(), and taps on the
 * error or empty view call presenter.clickErrorView(). The presenter answers through the
 * BaseListView methods, which show or hide the spinner and the state views. Bound fields are valid
 * only between onCreateView and onDestroyView, and the scroll listener and handler exist only
 * after onActivityCreated.
 */
package in.fenmevan.nearbymerchant.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.anim.SlideInRightAnimator;
import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.BaseListView;

public class BaseListFragment<M extends BaseListPresenter> extends BaseFragment<M> implements BaseListView {

    @BindView(R.id.rv_base_list_fragment)
    public RecyclerView rvBaseListFragment;
    @BindView(R.id.srl_base_list_fragment)
    public SwipeRefreshLayout srlBaseListFragment;
    /**
     * Optional binding: a layout without this container leaves it null, and setEmptyView then does
     * nothing.
     */
    @Nullable
    @BindView(R.id.fl_content_root)
    public FrameLayout flContentRoot;
    @BindView(R.id.pv_loadmore)
    public ProgressView pvLoadmore;
    @BindView(R.id.common_v_empty)
    public View emptyView;
    @BindView(R.id.common_v_error)
    public View errorView;
    @BindView(R.id.common_tv_empty)
    public TextView tvEmpty;

    /**
     * The scroll listener reads positions from this instance, so replacing the RecyclerView's
     * layout manager elsewhere would leave those reads stale.
     */
    public LinearLayoutManager layoutManager;

    protected Unbinder unbinder;
    /**
     * Created in onActivityCreated on the main thread, so startRefresh and stopRefresh throw a
     * NullPointerException if called before that.
     */
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        srlBaseListFragment.setColorSchemeResources(R.color.palette_orange);
        rvBaseListFragment.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rvBaseListFragment.setLayoutManager(layoutManager);
        // 自定义的动画
        SlideInRightAnimator animator = new SlideInRightAnimator();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setAddDuration(300);
        rvBaseListFragment.setItemAnimator(animator);
        srlBaseListFragment.setOnRefreshListener(this::refreshData);
        rvBaseListFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int firstCompleteVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                int verticalOffset = rvBaseListFragment.computeVerticalScrollOffset();

                // Swipe-to-refresh is turned off once the list is scrolled away from the top, so a
                // downward drag scrolls the list instead of refreshing. It is not disabled while a
                // refresh is already running.
                if (firstCompleteVisibleItem != 0 && verticalOffset != 0) {
                    if (!srlBaseListFragment.isRefreshing()) {
                        srlBaseListFragment.setEnabled(false);
                    }
                } else {
                    enableSwipeRefreshLayout();
                }

                // Fires when the last visible position reaches the second-to-last item while
                // scrolling down. With 20 items, position 18 or 19 triggers it. It fires on every
                // qualifying scroll event, so one fling can call loadMoreData several times.
                if (lastVisibleItem >= layoutManager.getItemCount() - 2 && dy > 0) {
                    loadMoreData();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fresco image loading is paused while the list is dragged or settling, and
                // resumed once it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    resumeImagePipeline();
                } else {
                    pauseImagePipeline();
                }
            }
        });

        handler = new Handler();
    }

    public void enableSwipeRefreshLayout() {
        srlBaseListFragment.setEnabled(true);
    }

    protected void loadMoreData() {
        presenter.loadMore();
    }

    public void refreshData() {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran. Unbinding nulls every bound field, which
        // the posted refresh runnables check for.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void startRefresh() {
        // Posting defers the change to the handler's thread. By the time it runs the view may be
        // destroyed, hence the null check.
        handler.post(() -> {
            if (srlBaseListFragment != null) {
                srlBaseListFragment.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefresh() {
        handler.post(() -> {
            if (srlBaseListFragment != null) {
                srlBaseListFragment.setRefreshing(false);
            }
        });
    }

    @Override
    public void setLoadingMoreVisibility(boolean isLoading) {
        if (isLoading) {
            pvLoadmore.setVisibility(View.VISIBLE);
        } else {
            pvLoadmore.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorPageVisible(boolean isShow) {
        if (isShow) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyPageVisible(boolean isShow) {
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps in a custom empty view and picks up its common_tv_empty text so setEmptyText keeps
     * working. The view is inserted before the last child: with three children it goes to index 2,
     * and with none, index -1 appends it. The previous empty view stays in the layout, and only
     * the new one is toggled afterwards.
     */
    protected void setEmptyView(View emptyView) {
        if (flContentRoot != null) {
            this.emptyView = emptyView;
            TextView txtEmpty = (TextView) emptyView.findViewById(R.id.common_tv_empty);
            if (txtEmpty!=null){
                tvEmpty = txtEmpty;
            }
            flContentRoot.addView(emptyView, flContentRoot.getChildCount() - 1);
        }
    }

    /**
     * tvEmpty is null after onDestroyView, so call this only while the view exists.
     */
    public void setEmptyText(String emptyText) {
        tvEmpty.setText(emptyText);
    }

    /**
     * 暂停图片加载
     */
    private void pauseImagePipeline() {
        Fresco.getImagePipeline().pause();
    }

    /**
     * 恢复图片加载
     */
    private void resumeImagePipeline() {
        Fresco.getImagePipeline().resume();
    }

    @OnClick(R.id.common_v_error)
    public void onClickCommonErrorView() {
        presenter.clickErrorView();
    }

    @OnClick(R.id.common_v_empty)
    public void onClickCommonEmptyView() {
        presenter.clickErrorView();
    }
}
