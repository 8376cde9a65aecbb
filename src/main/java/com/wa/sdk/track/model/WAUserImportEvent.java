package com.wa.sdk.track.model;

/**
 * A role entering a server.
 */
public class WAUserImportEvent extends WAEvent {

    public WAUserImportEvent(String serverId, String roleId, String roleName, int level, boolean isNew) {
        super("user_import");
        put("serverId", serverId);
        put("roleId", roleId);
        put("roleName", roleName);
        put("level", level);
        put("isNew", isNew);
    }
}
