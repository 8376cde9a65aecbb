package com.wa.sdk.track.model;

/**
 * The role reached level X.
 */
public class WALvXEvent extends WAEvent {

    public WALvXEvent(int level) {
        super("lv_x");
        put("level", level);
    }
}
