package in.fenmevan.nearbymerchant.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Timers built on Rx intervals, delivered on the main thread.
 */
public class RxTimer {

    /**
     * Emits the remaining seconds once a second, from seconds down to 0, then completes.
     */
    public static Observable<Integer> countDown(int seconds) {
        final int countTime = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(passed -> countTime - passed.intValue())
                .take(countTime + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
