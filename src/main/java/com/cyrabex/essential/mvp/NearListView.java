package com.cyrabex.essential.mvp;

import com.cyrabex.essential.mvp.view.BaseLogicView;

/**
 * A refreshable list screen that loads more on scroll.
 */
public interface NearListView extends BaseLogicView {

    void startRefresh();

    void stopRefresh();

    void setLoadingMoreVisibility(boolean isLoading);
}
