package com.dalrevex.platform.core.plugin.analytics;

/**
 * A game report (type 1 choose server, 2 create role, 3 enter game, 4 level up, 5 exit game,
 * higher types channel events) or a dynamic function request. Parsed from the game's submit
 * JSON, whose keys are the field names.
 */
public class UnionAnalyticsParams {
    private int type;
    private String openId;
    private String gameId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleVipLevel;
    private String roleFight;
    private String serverId;
    private String serverName;
    private String ts;
    private String signVer;
    private String sign;
    /** Extra JSON of the game: set as gameExtend, read as getExtend. */
    private String gameExtend;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public String getRoleFight() {
        return roleFight;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getTs() {
        return ts;
    }

    public String getSignVer() {
        return signVer;
    }

    public String getSign() {
        return sign;
    }

    public String getExtend() {
        return gameExtend;
    }

    public void setGameExtend(String gameExtend) {
        this.gameExtend = gameExtend;
    }
}
