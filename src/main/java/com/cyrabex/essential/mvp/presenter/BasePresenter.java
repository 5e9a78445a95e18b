package com.cyrabex.essential.mvp.presenter;

import com.cyrabex.essential.mvp.Interaction;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: follows the screen's lifecycle and cancels its requests when the view goes.
 */
public abstract class BasePresenter {

    protected Interaction interaction;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public void create() {
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * Cancels the pending requests; the presenter stays usable for a later view.
     */
    public void destroy() {
        subscriptions.clear();
    }

    /**
     * @return true when the click on the error page was handled here
     */
    public boolean clickErrorView() {
        return false;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
