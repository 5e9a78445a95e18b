/*
 * Keeps an open flag and a worker thread per reader, indexed by reader type. openReader sets the
 * flag and starts a thread blocking in open_reader, while closeReader clears the flag and calls
 * close_reader; both flag changes happen under this object's lock, so a result that arrives after
 * a close is dropped. The Sync close variants then join the worker.
 */
package com.brarovik.service;

import com.brarovik.jni.EMVKernelInterface;

/**
 * Contact and contactless readers of the EMV kernel. Opening a reader waits for a card on a worker
 * thread and reports through SwiperController.cardEventOccured, unless the reader was closed
 * meanwhile.
 */
public class EMVCardService {
    private static final int READER_CONTACT = 1;
    private static final int READER_CONTACTLESS = 2;

    /**
     * Size 3 so reader types 1 and 2 index directly; slot 0 is unused.
     */
    private final Thread[] workers = new Thread[3];
    private final boolean[] open = new boolean[3];

    public void openContactCard() {
        openReader(READER_CONTACT);
    }

    public void openContactlessCard() {
        openReader(READER_CONTACTLESS);
    }

    private synchronized void openReader(final int readerType) {
        open[readerType] = true;
        workers[readerType] = new Thread(new Runnable() {
            @Override
            public void run() {
                int result = EMVKernelInterface.open_reader(readerType);
                // Testing and clearing the flag under the lock closeReader takes means only one of
                // close and result delivery wins for each open.
                synchronized (EMVCardService.this) {
                    if (!open[readerType]) {
                        return;
                    }
                    open[readerType] = false;
                }
                DeviceService.swiperController.cardEventOccured(result);
            }
        }, "emv-reader-" + readerType);
        workers[readerType].start();
    }

    private synchronized Thread closeReader(int readerType) {
        if (open[readerType]) {
            open[readerType] = false;
            EMVKernelInterface.close_reader(readerType);
        }
        return workers[readerType];
    }

    public void closeContactCard() {
        closeReader(READER_CONTACT);
    }

    public void closeContactlessCard() {
        closeReader(READER_CONTACTLESS);
    }

    /** Closes the contact reader and waits until its worker has ended. */
    public void closeContactCardSync() {
        join(closeReader(READER_CONTACT));
    }

    public void closeContactlessCardSync() {
        join(closeReader(READER_CONTACTLESS));
    }

    private static void join(Thread thread) {
        // Skips joining the current thread, which would happen when the card callback itself
        // closes the reader; the 3 s timeout bounds the wait if open_reader does not return.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(3000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }
}
