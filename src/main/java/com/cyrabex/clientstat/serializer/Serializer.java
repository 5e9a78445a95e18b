package com.cyrabex.clientstat.serializer;

import com.cyrabex.clientstat.event.Event;

/**
 * Turns one event into the text written to the event file.
 */
public interface Serializer {

    String serialize(Event event);
}
