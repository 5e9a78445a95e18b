package in.fenmevan.nearbymerchant.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the open marketing pages that an activity was created, modified or deleted, so they can
 * reload. One instance is shared through the application component.
 */
public class StateChangeListenerManager {
    private final List<StateChangeListener> listeners = new ArrayList<>();

    public void registerChangeListener(StateChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterChangeListener(StateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners are called on a copy, so one may unregister itself while being told.
     */
    public void notifyActCreated() {
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketCreated();
        }
    }

    public void notifyActModified() {
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketModified();
        }
    }

    public void notifyActDeleted() {
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketDeleted();
        }
    }

    public interface StateChangeListener {
        void onMarketCreated();

        void onMarketModified();

        void onMarketDeleted();
    }
}
