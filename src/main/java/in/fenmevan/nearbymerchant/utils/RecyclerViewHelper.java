/*
 * Adds a footer to, or strips every footer from, a RecyclerView through its
 * HeaderAndFooterRecyclerViewAdapter. Both methods read the adapter at call time, so the adapter
 * must already be set, and with any other adapter type they do nothing.
 */
package in.fenmevan.nearbymerchant.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.fenmevan.nearbymerchant.widget.HeaderAndFooterRecyclerViewAdapter;

/**
 * Footer views of a RecyclerView whose adapter is a HeaderAndFooterRecyclerViewAdapter; other
 * adapters are left alone.
 */
public class RecyclerViewHelper {

    public static void addFooterView(RecyclerView recyclerView, View footer) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            ((HeaderAndFooterRecyclerViewAdapter) adapter).addFooterView(footer);
        }
    }

    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter footerAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            // Repeats while the adapter reports footers, each time passing the footer that
            // getFooterView returns to removeFooterView; an adapter with no footers skips the
            // loop.
            while (footerAdapter.getFooterViewsCount() > 0) {
                footerAdapter.removeFooterView(footerAdapter.getFooterView());
            }
        }
    }
}
