package com.cyrabex.essential.reactive;

import rx.Subscriber;

/**
 * Base subscriber of the app's Rx chains.
 */
public abstract class NearSubscriber<T> extends Subscriber<T> {
}
