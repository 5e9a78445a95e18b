package in.fenmevan.nearbymerchant.push.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its owner weakly; messages that arrive after the owner is gone
 * are dropped.
 */
public abstract class BaseHandler<T> extends Handler {
    private final WeakReference<T> ownerRef;

    public BaseHandler(T owner) {
        super(Looper.getMainLooper());
        ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T owner = ownerRef.get();
        if (owner != null) {
            onHandleMessage(msg, owner);
        }
    }

    public abstract void onHandleMessage(Message msg, T owner);
}
