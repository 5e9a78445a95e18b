/*
 * Each public connect call raises runId and starts a chain of attempts on the main-thread handler.
 * Every attempt, timeout and answer carries the id of its run and does nothing once runId has
 * moved on. An attempt ends with the printer's answer or with the timeout, whichever comes first,
 * guarded by a flag for that attempt. A failed attempt schedules the next one with the delay grown
 * by the step, until maxCount is reached and the caller's onConnectFail runs. Starting a run
 * cancels a pending delayed disconnect.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.os.Handler;
import android.os.Looper;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.external.ExternalPrinter;

import timber.log.Timber;

/**
 * Connects an external printer with retries and closes idle connections after a delay. An
 * attempt that gets no answer within CONNECT_TIMEOUT_MS counts as failed. Only one connect run and
 * one pending disconnect exist at a time; a new run replaces the old one.
 */
public class PrinterConnScheduler {
    private static final long CONNECT_TIMEOUT_MS = 10 * 1000;

    private final ExternalPrinter printer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingDisconnect;
    /**
     * Id of the current run. Scheduled work that carries an older id is ignored.
     */
    private int runId;

    private PrinterConnScheduler(ExternalPrinter printer) {
        this.printer = printer;
    }

    public static PrinterConnScheduler createInstance(ExternalPrinter printer) {
        return new PrinterConnScheduler(printer);
    }

    /**
     * Tries at most maxCount times, one attempt right after the other.
     */
    public void repeatConnWithLimitCount(Printer.ConnectCallBack callBack, int maxCount) {
        start(callBack, 0, 0, maxCount);
    }

    /**
     * Tries at most maxCount times, waiting delayMs before each attempt.
     */
    public void repeatConnDelayWithLimitCount(Printer.ConnectCallBack callBack, long delayMs, int maxCount) {
        start(callBack, delayMs, 0, maxCount);
    }

    /**
     * Tries at most maxCount times; the first attempt waits firstDelayMs and every later one
     * stepMs more than the one before.
     */
    public void repeatConnWithIncreaseDelay(Printer.ConnectCallBack callBack, long stepMs, long firstDelayMs, int maxCount) {
        start(callBack, firstDelayMs, stepMs, maxCount);
    }

    public void disConnectPrinterDelay(final PrinterConnection connection, long delayMs) {
        // Only one delayed disconnect is kept; a new request replaces the earlier one.
        cancelDisconnect();
        pendingDisconnect = new Runnable() {
            @Override
            public void run() {
                // This is cleared before disconnecting so that cancelDisconnect does not try to
                // remove a runnable that has already run.
                pendingDisconnect = null;
                connection.disConnect();
            }
        };
        handler.postDelayed(pendingDisconnect, delayMs);
    }

    public void stopReconnect() {
        // Raising the id also silences printer answers that arrive after this call.
        // removeCallbacksAndMessages drops the attempts, timeouts and disconnect already queued.
        runId++;
        handler.removeCallbacksAndMessages(null);
        pendingDisconnect = null;
    }

    private void cancelDisconnect() {
        if (pendingDisconnect != null) {
            handler.removeCallbacks(pendingDisconnect);
            pendingDisconnect = null;
        }
    }

    private void start(Printer.ConnectCallBack callBack, long delayMs, long stepMs, int maxCount) {
        cancelDisconnect();
        // A maxCount below 1 is treated as 1, so each run makes at least one attempt.
        schedule(++runId, callBack, delayMs, stepMs, 1, Math.max(1, maxCount));
    }

    private void schedule(final int id, final Printer.ConnectCallBack callBack, final long delayMs,
                          final long stepMs, final int attempt, final int maxCount) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                attempt(id, callBack, delayMs, stepMs, attempt, maxCount);
            }
        }, delayMs);
    }

    private void attempt(final int id, final Printer.ConnectCallBack callBack, final long delayMs,
                         final long stepMs, final int attempt, final int maxCount) {
        if (id != runId) {
            return;
        }
        Timber.d("connect printer, attempt %d of %d", attempt, maxCount);
        // A one-element array lets the timeout and both callbacks share one flag. The first of
        // them to run sets it, and the others then do nothing.
        final boolean[] answered = {false};
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                answered[0] = true;
                onAttemptFailed(id, callBack, delayMs, stepMs, attempt, maxCount);
            }
        };
        handler.postDelayed(timeout, CONNECT_TIMEOUT_MS);
        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(final PrinterConnection connection) {
                // The printer's answer is moved onto the main handler so that it runs in order
                // with the timeout and the flag is only touched on one thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(timeout);
                        // A success that arrives for an old run is not passed to the caller.
                        if (!answered[0] && id == runId) {
                            answered[0] = true;
                            callBack.onConnectSuc(connection);
                        }
                    }
                });
            }

            @Override
            public void onConnectFail() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(timeout);
                        if (!answered[0]) {
                            answered[0] = true;
                            onAttemptFailed(id, callBack, delayMs, stepMs, attempt, maxCount);
                        }
                    }
                });
            }
        });
    }

    private void onAttemptFailed(int id, Printer.ConnectCallBack callBack, long delayMs, long stepMs,
                                 int attempt, int maxCount) {
        if (id != runId) {
            return;
        }
        // Example: repeatConnWithIncreaseDelay with a step of 2000, a first delay of 1000 and a
        // maxCount of 3 waits 1000, 3000 and then 5000 ms before attempts 1 to 3. Each attempt may
        // take up to the 10 s timeout. After the third failure, onConnectFail is called.
        if (attempt >= maxCount) {
            callBack.onConnectFail();
        } else {
            schedule(id, callBack, delayMs + stepMs, stepMs, attempt + 1, maxCount);
        }
    }
}
