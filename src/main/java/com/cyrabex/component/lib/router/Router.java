/*
 * A single process-wide registry keyed by the component's class name. register stores an
 * IApplicationLike and calls its onCreate, and a later object of the same class is ignored. The
 * string overload builds the object by reflection and logs through Timber when the class is
 * missing, cannot be created, or does not implement IApplicationLike.
 */
package com.cyrabex.component.lib.router;

import com.cyrabex.component.lib.applicationlike.IApplicationLike;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Starts the components of the app: each registered IApplicationLike runs its onCreate once.
 */
public class Router {

    private static final Router instance = new Router();

    private final Map<String, IApplicationLike> components = new HashMap<>();

    private Router() {
    }

    public static Router getInstance() {
        return instance;
    }

    public synchronized void register(IApplicationLike applicationLike) {
        String name = applicationLike.getClass().getName();
        if (!components.containsKey(name)) {
            components.put(name, applicationLike);
            // onCreate runs while the lock is held. A component that registers another one from
            // its onCreate re-enters on the same thread, which Java's reentrant monitors allow.
            applicationLike.onCreate();
        }
    }

    /**
     * Creates the IApplicationLike of that class name and registers it.
     */
    public void register(String className) {
        try {
            // Class.newInstance needs an accessible no-argument constructor. An exception thrown
            // by that constructor is not among the caught types and reaches the caller.
            Object component = Class.forName(className).newInstance();
            if (component instanceof IApplicationLike) {
                register((IApplicationLike) component);
            } else {
                Timber.w("%s is no IApplicationLike", className);
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            Timber.e(e, "cannot register %s", className);
        }
    }
}
