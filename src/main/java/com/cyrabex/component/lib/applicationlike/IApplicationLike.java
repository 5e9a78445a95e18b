package com.cyrabex.component.lib.applicationlike;

/**
 * A component's part of the application start, run by the Router.
 */
public interface IApplicationLike {

    void onCreate();

    void onStop();

    /**
     * True when the component registers itself with the Router.
     */
    boolean isAutoRegister();
}
