package com.wa.sdk.track.model;

/**
 * The role's info changed.
 */
public class WAUserInfoUpdateEvent extends WAEvent {

    public WAUserInfoUpdateEvent(String roleName) {
        super("user_info_update");
        put("roleName", roleName);
    }
}
