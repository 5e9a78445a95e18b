package in.fenmevan.nearbymerchant.common.log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A handy class to manager executing tasks.
 */
public class AsyncTaskExecutors {
    /**
     * A single thread keeps submitted tasks strictly in submission order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Submit a runnable to task queue.
     * @param task task
     * @return a future represented the task.
     */
    public static Future<?> executeTask(Runnable task) {
        // After shutdown() or shutdownNow() a fresh executor is made, so later submissions still
        // run instead of being rejected.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor.submit(task);
    }

    /**
     * Cancel being executed task
     * @param param future
     * @param isInterrupted whether allow interrupt the task.
     */
    public static void cancelTask(Future<?> param, boolean isInterrupted) {
        param.cancel(isInterrupted);
    }

    /**
     * Cancel being executed task
     * @param tasks future
     */
    public static void cancelTask(Future<?> tasks) {
        cancelTask(tasks, true);
    }

    /**
     * Stops accepting tasks but lets queued ones finish; the next executeTask call replaces the
     * executor.
     */
    public static void shutdown(){
        executor.shutdown();
    }

    /**
     * Returns the queued tasks that never started.
     */
    public static List<Runnable> shutdownNow(){
        return executor.shutdownNow();
    }
}
