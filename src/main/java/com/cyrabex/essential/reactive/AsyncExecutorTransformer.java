package com.cyrabex.essential.reactive;

import rx.Observable;

/**
 * Work on the io scheduler, results on the Android main thread.
 */
public class AsyncExecutorTransformer implements ExecutorTransformer {

    @Override
    public <T> Observable.Transformer<T, T> transformer() {
        return ReactiveExecutor.asycTransformer();
    }
}
