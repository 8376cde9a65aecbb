package com.wa.sdk.track.model;

/**
 * A new role.
 */
public class WAUserCreateEvent extends WAEvent {

    public WAUserCreateEvent(String serverId, String roleId, String roleName, long createTime) {
        super("user_create");
        put("serverId", serverId);
        put("roleId", roleId);
        put("roleName", roleName);
        put("createTime", createTime);
    }
}
