package com.wa.sdk.track.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A tracked event: its name and the values it carries.
 */
public class WAEvent {
    private final String eventName;
    private final Map<String, Object> eventValues = new LinkedHashMap<>();

    protected WAEvent(String eventName) {
        this.eventName = eventName;
    }

    protected void put(String key, Object value) {
        eventValues.put(key, value);
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getEventValues() {
        return eventValues;
    }
}
