/*
 * Drives the home page RecyclerView: row 0 is always a pull-to-refresh strip, and each following
 * row shows one block, so block index i sits at adapter position i + 1. The HomePDRRecycleView
 * reports drag offsets and releases through the PullToRefreshOffsetChangeListener callbacks; these
 * change the strip's height and, past a threshold, start a refresh and tell the
 * HomeOperateListener. Blocks are replaced through notifyDataChanged or refreshAdvice. A
 * main-thread Handler turns the most recently bound banner pager on a timer, paused by
 * onHiddenChanged and stopped on detach.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModel;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.widget.HomeDataCardView;
import in.fenmevan.nearbymerchant.widget.HomeNestedScrollView;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;
import in.fenmevan.nearbymerchant.widget.ModuleTagView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The home page list: a pull-to-refresh area first, then the blocks that HomePresenter builds
 * (header, services, banner, data cards, advice), each by its block type.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements HomeNestedScrollView.PullToRefreshOffsetChangeListener {

    /**
     * Callbacks to the host screen. Service, data and banner positions are indexes within that
     * block's own list, not adapter positions.
     */
    public interface HomeOperateListener {
        void onClickHeaderBtn(String clickUrl);

        void onClickNotify();

        void onRefresh();

        void onClickService(int position);

        void onClickData(int position);

        void onClickAdvice();

        void onClickBanner(int position);

        void onClickNextAdvice();
    }

    /**
     * Used only for row 0; it is never a block type.
     */
    private static final int TYPE_REFRESH = -1;
    /**
     * These values must equal what BlockDataWrapper.getBlockType returns; any other value gets an
     * empty placeholder row.
     */
    private static final int BLOCK_HEADER = 0;
    private static final int BLOCK_SERVICES = 1;
    private static final int BLOCK_DATA_CARDS = 2;
    private static final int BLOCK_ADVICE = 3;
    private static final int BLOCK_BANNER = 4;

    private final Context context;
    /**
     * The adapter keeps its own list; callers' lists are copied in, never kept.
     */
    private final List<HomePresenter.BlockDataWrapper> blocks = new ArrayList<>();
    private HomeOperateListener listener;

    /**
     * The pull distance, in pixels, that starts a refresh when reached; it is also the strip's
     * height while refreshing.
     */
    private final int refreshHeight;
    /**
     * The most recently inflated refresh strip; null until row 0 is first created.
     */
    private View refreshView;
    /**
     * Current drag height in pixels, kept between 0 and twice refreshHeight.
     */
    private float pulledHeight;
    private boolean refreshing;
    private boolean refreshable = true;

    /**
     * Posts the carousel steps on the main thread, where the pager may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pager of the most recently bound banner row; the carousel only ever turns this one.
     */
    private ViewPager bannerPager;
    /**
     * Delay between banner pages in milliseconds; 0 or less turns the carousel off.
     */
    private int carouselInterval;
    private boolean hidden;

    public HomeAdapter(Context context) {
        this.context = context;
        // 50 dp converted to pixels for this screen's density.
        refreshHeight = ScreenUtil.dip2px(context, 50);
    }

    public void setListener(HomeOperateListener listener) {
        this.listener = listener;
    }

    /**
     * @param firstLoad the blocks come in for the first time and are animated in
     */
    public void notifyDataChanged(List<HomePresenter.BlockDataWrapper> datas, boolean firstLoad) {
        // The old size is taken before clearing, so the insert animation runs only when there were
        // no blocks before.
        int oldSize = blocks.size();
        blocks.clear();
        if (datas != null) {
            blocks.addAll(datas);
        }
        if (firstLoad && oldSize == 0) {
            // Starts at 1 because row 0 is the refresh strip: four new blocks fill positions 1 to
            // 4.
            notifyItemRangeInserted(1, blocks.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the advice block, or adds it at the end when there is none.
     */
    public void refreshAdvice(HomePresenter.BlockDataWrapper wrapper) {
        // Only the first advice block is replaced; the loop returns as soon as one is found.
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get(i).getBlockType() == BLOCK_ADVICE) {
                blocks.set(i, wrapper);
                // i + 1 accounts for the refresh strip at row 0.
                notifyItemChanged(i + 1);
                return;
            }
        }
        blocks.add(wrapper);
        // After the add, size equals the new block's adapter position: with 3 blocks, the new one
        // is block index 3 and row 4.
        notifyItemInserted(blocks.size());
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public void startRefresh() {
        refreshing = true;
        // Opens the strip to its full refresh height; it has no visible effect until row 0 exists.
        setRefreshViewHeight(refreshHeight);
    }

    public void stopRefresh() {
        refreshing = false;
        // Collapses the strip; pulledHeight is not touched here.
        setRefreshViewHeight(0);
    }

    /**
     * The banner turns only while the page is visible.
     */
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        // Pending steps are removed first so showing the page twice never starts two carousel
        // chains.
        handler.removeCallbacks(carouselTask);
        if (!hidden) {
            scheduleCarousel();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only this RecyclerView type reports drag offsets, so pull-to-refresh works only there.
        if (recyclerView instanceof HomePDRRecycleView) {
            ((HomePDRRecycleView) recyclerView).setChangeListener(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the carousel so the handler does not keep posting for a list that is gone.
        handler.removeCallbacks(carouselTask);
    }

    @Override
    public boolean onOffsetChanged(float offset) {
        // Returns false, leaving the pull untouched, while pulling is off or a refresh is already
        // running.
        if (!refreshable || refreshing) return false;
        // An upward move with nothing pulled is not taken, so normal scrolling up is left alone.
        if (pulledHeight <= 0 && offset < 0) return false;
        // Half the finger's way, up to twice the refresh height.
        pulledHeight = Math.max(0, Math.min(pulledHeight + offset / 2, refreshHeight * 2));
        setRefreshViewHeight((int) pulledHeight);
        return true;
    }

    @Override
    public void onTouchBegin() {
    }

    @Override
    public void onTouchCancel() {
        // Only a release after a real pull matters; during a refresh the strip keeps its refresh
        // height.
        if (refreshing || pulledHeight <= 0) return;
        // Reaching refreshHeight starts a refresh and leaves the strip open; a shorter pull snaps
        // it shut.
        if (pulledHeight >= refreshHeight) {
            startRefresh();
            if (listener != null) listener.onRefresh();
        } else {
            setRefreshViewHeight(0);
        }
        // Reset on both branches so the next drag starts from 0.
        pulledHeight = 0;
    }

    private void setRefreshViewHeight(int height) {
        // Does nothing before the strip is inflated; onCreateViewHolder applies the current state
        // when it is.
        if (refreshView == null) return;
        ViewGroup.LayoutParams params = refreshView.getLayoutParams();
        params.height = height;
        refreshView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // The extra row is the refresh strip, so an empty list still has one row.
        return blocks.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the strip; every other position reads the block at position - 1.
        return position == 0 ? TYPE_REFRESH : blocks.get(position - 1).getBlockType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_REFRESH:
                // Kept in the field so later height changes reach this view.
                refreshView = inflater.inflate(R.layout.viewholder_home_refresh, parent, false);
                // Re-applies the state, so a refresh started before the strip existed still shows
                // it open.
                setRefreshViewHeight(refreshing ? refreshHeight : 0);
                return new SimpleHolder(refreshView);
            case BLOCK_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.viewholder_home_header, parent, false));
            case BLOCK_SERVICES:
                return new ServicesHolder(inflater.inflate(R.layout.viewholder_home_services, parent, false));
            case BLOCK_BANNER:
                return new BannerHolder(inflater.inflate(R.layout.viewholder_home_banner, parent, false));
            case BLOCK_DATA_CARDS:
                // The layout root must be a LinearLayout, because bindDataCards casts the item
                // view to one.
                return new SimpleHolder(inflater.inflate(R.layout.viewholder_home_data_cards, parent, false));
            case BLOCK_ADVICE:
                return new AdviceHolder(inflater.inflate(R.layout.viewholder_home_advice, parent, false));
            default:
                Timber.w("unknown home block type %d", viewType);
                // An empty view keeps the list working for types this adapter does not know;
                // binding skips it.
                return new SimpleHolder(new View(context));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The refresh strip has no data to bind.
        if (position == 0) return;
        Object data = blocks.get(position - 1).getBlockData();
        // Each cast relies on the block data matching its type: header HomeAppConfigModel,
        // services List of MchtServiceModel, banner BannerConfig, data cards List of
        // HomeDataCardModel, advice MchtAdviceModel; a mismatch throws ClassCastException.
        switch (getItemViewType(position)) {
            case BLOCK_HEADER:
                ((HeaderHolder) holder).bind((HomeAppConfigModel) data);
                break;
            case BLOCK_SERVICES:
                ((ServicesHolder) holder).adapter.notifyDataChanged((List<MchtServiceModel>) data);
                break;
            case BLOCK_BANNER:
                ((BannerHolder) holder).bind((BannerConfig) data);
                break;
            case BLOCK_DATA_CARDS:
                bindDataCards((LinearLayout) holder.itemView, (List<HomeDataCardModel>) data);
                break;
            case BLOCK_ADVICE:
                ((AdviceHolder) holder).bind((MchtAdviceModel) data);
                break;
            default:
                break;
        }
    }

    private void bindDataCards(LinearLayout container, List<HomeDataCardModel> cards) {
        // All card views are rebuilt on every bind, so a recycled row never keeps old cards.
        container.removeAllViews();
        for (int i = 0; i < cards.size(); i++) {
            // Copied into a final local so each click reports the index of its own card.
            final int index = i;
            HomeDataCardView cardView = new HomeDataCardView(context);
            cardView.setData(cards.get(i));
            cardView.setOnClickListener(v -> {
                if (listener != null) listener.onClickData(index);
            });
            // Each card fills the width and takes its natural height, stacked in order.
            container.addView(cardView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void scheduleCarousel() {
        // Posts the next step only when the page is visible, a banner pager exists and the
        // interval is positive.
        if (!hidden && bannerPager != null && carouselInterval > 0) {
            handler.postDelayed(carouselTask, carouselInterval);
        }
    }

    private final Runnable carouselTask = new Runnable() {
        @Override
        public void run() {
            // With no pager or adapter the task returns without rescheduling, which ends the
            // chain.
            if (bannerPager == null || bannerPager.getAdapter() == null) return;
            int count = bannerPager.getAdapter().getCount();
            if (count > 1) {
                // Wraps to the first page: with 3 pages, page 2 moves to page 0.
                bannerPager.setCurrentItem((bannerPager.getCurrentItem() + 1) % count);
            }
            // Reschedules even with one page, so the chain keeps going until removed or hidden.
            scheduleCarousel();
        }
    };

    private static void setColor(TextView view, String color) {
        try {
            // parseColor throws IllegalArgumentException for a string it cannot read; a bad or
            // null colour is logged and the current text colour stays.
            view.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            Timber.w("bad colour: %s", color);
        }
    }

    static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        final LinearLayout llHeadBtns;
        final TextView tvNotify;

        HeaderHolder(View itemView) {
            super(itemView);
            llHeadBtns = (LinearLayout) itemView.findViewById(R.id.ll_head_btns);
            tvNotify = (TextView) itemView.findViewById(R.id.tv_notify);
            tvNotify.setOnClickListener(v -> {
                if (listener != null) listener.onClickNotify();
            });
        }

        void bind(HomeAppConfigModel model) {
            // Header buttons are rebuilt on every bind so none from an earlier bind remain.
            llHeadBtns.removeAllViews();
            List<HomeAppConfigModel.HomeHeadBtnModel> btns = model.getHomeHeadBtnModels();
            if (btns != null) {
                for (HomeAppConfigModel.HomeHeadBtnModel btn : btns) {
                    // Width 0 with weight 1 gives every button an equal share of the row.
                    llHeadBtns.addView(createHeadBtn(btn), new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            NotifyMsgModel notify = model.getPageNotify();
            // The notice shows only when it exists, is marked displayable and has text; otherwise
            // it is removed from layout with GONE.
            boolean showNotify = notify != null && notify.isDisplayable() && !TextUtils.isEmpty(notify.getContent());
            tvNotify.setVisibility(showNotify ? View.VISIBLE : View.GONE);
            if (showNotify) {
                tvNotify.setText(notify.getContent());
            }
        }

        private View createHeadBtn(HomeAppConfigModel.HomeHeadBtnModel btn) {
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_home_head_btn, llHeadBtns, false);
            SimpleDraweeView sdvIcon = (SimpleDraweeView) view.findViewById(R.id.sdv_head_btn_icon);
            // A non-empty icon URL wins over the resource id; an id of 0 means no resource, so
            // with neither the icon view is left as it is.
            if (!TextUtils.isEmpty(btn.getBtnIconUrl())) {
                sdvIcon.setImageURI(Uri.parse(btn.getBtnIconUrl()));
            } else if (btn.getBtnIconId() != 0) {
                sdvIcon.setActualImageResource(btn.getBtnIconId());
            }
            ((TextView) view.findViewById(R.id.tv_head_btn_text)).setText(btn.getBtnText());
            view.setOnClickListener(v -> {
                String url = btn.getBtnClickUrl();
                // The listener hears every tap, even with an empty URL; a page is opened only when
                // the URL is non-empty.
                if (listener != null) listener.onClickHeaderBtn(url);
                if (!TextUtils.isEmpty(url)) {
                    context.startActivity(HybridUtil.getIntent(context, url, "", true));
                }
            });
            return view;
        }
    }

    class ServicesHolder extends RecyclerView.ViewHolder {
        final MchtServiceAdapter adapter;

        ServicesHolder(View itemView) {
            super(itemView);
            RecyclerView rvService = (RecyclerView) itemView.findViewById(R.id.rv_home_service);
            // A four-column grid for the service tiles.
            rvService.setLayoutManager(new GridLayoutManager(context, 4));
            // The inner grid does not scroll by itself, leaving scrolling to the outer home list.
            rvService.setNestedScrollingEnabled(false);
            adapter = new MchtServiceAdapter(context);
            adapter.setClickListener((position, v) -> {
                // The position comes from the inner service adapter, so it indexes the service
                // list.
                if (listener != null) listener.onClickService(position);
            });
            rvService.setAdapter(adapter);
        }
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        final TextView tvBannerTitle;
        final ViewPager vpBanner;
        final ModuleTagView tagView;

        BannerHolder(View itemView) {
            super(itemView);
            tvBannerTitle = (TextView) itemView.findViewById(R.id.tv_banner_title);
            vpBanner = (ViewPager) itemView.findViewById(R.id.vp_banner);
            tagView = (ModuleTagView) itemView.findViewById(R.id.iv_tag);
        }

        void bind(BannerConfig config) {
            tvBannerTitle.setText(config.getBannerTitle());
            tagView.setColor(config.getBannerTitleColor());
            // One page per image URL; an empty URL still makes a clickable page, just with no
            // image set.
            List<View> pages = new ArrayList<>();
            List<String> urls = config.getBannerImgUrls();
            for (int i = 0; i < urls.size(); i++) {
                final int index = i;
                SimpleDraweeView page = new SimpleDraweeView(context);
                if (!TextUtils.isEmpty(urls.get(i))) {
                    page.setImageURI(Uri.parse(urls.get(i)));
                }
                page.setOnClickListener(v -> {
                    if (listener != null) listener.onClickBanner(index);
                });
                pages.add(page);
            }
            // A new pager adapter on every bind replaces the previous pages.
            vpBanner.setAdapter(new ViewPagerAdapter(pages));
            // The adapter-wide field now points at this pager, so the last banner bound is the one
            // the carousel turns.
            bannerPager = vpBanner;
            carouselInterval = config.getCarouselInterval();
            // Removed before scheduling so a rebind restarts the timer instead of adding a second
            // chain.
            handler.removeCallbacks(carouselTask);
            scheduleCarousel();
        }
    }

    class AdviceHolder extends RecyclerView.ViewHolder {
        final ModuleTagView tagView;
        final TextView tvTitle;
        final TextView tvDesc;
        final TextView tvButton;

        AdviceHolder(View itemView) {
            super(itemView);
            tagView = (ModuleTagView) itemView.findViewById(R.id.iv_tag);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_advice_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_advice_desc);
            tvButton = (TextView) itemView.findViewById(R.id.tv_advice_button);
            tvButton.setOnClickListener(v -> {
                if (listener != null) listener.onClickAdvice();
            });
            itemView.findViewById(R.id.tv_advice_next).setOnClickListener(v -> {
                if (listener != null) listener.onClickNextAdvice();
            });
        }

        void bind(MchtAdviceModel model) {
            // The same colour string tints the tag and the button text; a colour that cannot be
            // parsed leaves the button's colour unchanged.
            tagView.setColor(model.getColor());
            tvTitle.setText(model.getTitle());
            tvDesc.setText(model.getDesc());
            tvButton.setText(model.getButton());
            setColor(tvButton, model.getColor());
        }
    }
}
