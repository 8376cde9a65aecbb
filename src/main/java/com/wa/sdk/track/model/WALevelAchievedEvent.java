package com.wa.sdk.track.model;

/**
 * A level achieved.
 */
public class WALevelAchievedEvent extends WAEvent {

    public WALevelAchievedEvent(int level) {
        super("level_achieved");
        put("level", level);
    }
}
