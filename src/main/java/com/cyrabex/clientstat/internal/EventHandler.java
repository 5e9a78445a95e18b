/*
 * Accepts built events for storage and upload, together with the config to use, and exposes the
 * writer that stores them.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.event.Event;

public interface EventHandler {

	void sendEvent(@NonNull Context context, @NonNull Event event, @NonNull StatConfig config);

    EventWriter getEventWriter();
}
