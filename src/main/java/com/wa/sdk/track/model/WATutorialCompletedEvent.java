package com.wa.sdk.track.model;

/**
 * The tutorial is done.
 */
public class WATutorialCompletedEvent extends WAEvent {

    public WATutorialCompletedEvent() {
        super("tutorial_completed");
    }
}
