/*
 * Holds the shared thread setup of the app's Rx chains; AsyncExecutorTransformer hands it out as
 * an ExecutorTransformer.
 */
package com.cyrabex.essential.reactive;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ReactiveExecutor {

    private ReactiveExecutor() {
    }

    /**
     * Subscribes on the io scheduler and observes on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> asycTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Work starts on the io scheduler and every item is then delivered on the Android
                // main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
