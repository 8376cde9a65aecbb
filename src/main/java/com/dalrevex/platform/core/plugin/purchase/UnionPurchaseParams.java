/*
 * Carries one purchase from the game's request to the channel plugin. The game fields are filled
 * only by parsing, so they have getters and no setters. The channel fields are filled afterwards
 * through setters. Of those, only the product code, the order code and extrasParams can be read
 * back. Because field names are the JSON keys, renaming a game field changes which key fills it.
 */
package com.dalrevex.platform.core.plugin.purchase;

/**
 * A purchase: the game's order fields, parsed from the game's pay JSON (keys = field names),
 * then the channel fields (cRes...) of the order the union server created.
 */
public class UnionPurchaseParams {
    /**
     * Every field from here through gameExtend stays null when the pay JSON has no key of that
     * exact name.
     */
    private String openId;
    private String gameId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleVipLevel;
    private String roleFight;
    private String serverId;
    private String serverName;
    private String signVer;
    private String gameOrderCode;
    private String gameOrderCustomInfo;
    private String gameProductCode;
    private String gameProductName;
    /** Price in cents, as text or number. */
    private String gameProductPrice;
    private String ts;
    private String sign;
    private String gameExtend;

    /**
     * From here on are the channel fields, null until their setters run. Most setter names keep
     * the field's lowercase c, as in setcResSign. setHtcUrl, setTTToken, setLianxiangPayKey and
     * setExtrasParams follow their own spelling.
     */
    private String cResChannelOpenId;
    private String cResSign;
    private String cResTime;
    /** Store product code: set as cResChannelProductCode, read as getCResChannelProductCode. */
    private String cResChannelProductCode;
    private String cResNotifyUrl;
    private String cResChannelProductPrice;
    /** Union order code: set as cResOrderCode, read as getChannelResOrderCode. */
    private String cResOrderCode;
    private String cResCount;
    /**
     * Unlike most channel fields, extrasParams has both a getter and a setter.
     */
    private String extrasParams;
    private String cResKey;
    private String htcUrl;
    private String ttToken;
    private String lianxiangPayKey;

    /**
     * The game-side getters return the parsed text unchanged. Numbers such as levels and the price
     * stay strings and must be converted by the reader.
     */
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

    public String getServerName() {
        return serverName;
    }

    public String getSignVer() {
        return signVer;
    }

    public String getGameOrderCode() {
        return gameOrderCode;
    }

    public String getGameOrderCustomInfo() {
        return gameOrderCustomInfo;
    }

    public String getGameProductCode() {
        return gameProductCode;
    }

    public String getGameProductName() {
        return gameProductName;
    }

    public String getGameProductPrice() {
        return gameProductPrice;
    }

    public String getTs() {
        return ts;
    }

    public String getSign() {
        return sign;
    }

    public String getGameExtend() {
        return gameExtend;
    }

    /**
     * The setters do not check their input. Passing null clears the field.
     */
    public void setcResChannelOpenId(String cResChannelOpenId) {
        this.cResChannelOpenId = cResChannelOpenId;
    }

    public void setcResSign(String cResSign) {
        this.cResSign = cResSign;
    }

    public void setcResTime(String cResTime) {
        this.cResTime = cResTime;
    }

    /**
     * Returns null until setcResChannelProductCode has run.
     */
    public String getCResChannelProductCode() {
        return cResChannelProductCode;
    }

    public void setcResChannelProductCode(String cResChannelProductCode) {
        this.cResChannelProductCode = cResChannelProductCode;
    }

    public void setcResNotifyUrl(String cResNotifyUrl) {
        this.cResNotifyUrl = cResNotifyUrl;
    }

    public void setcResChannelProductPrice(String cResChannelProductPrice) {
        this.cResChannelProductPrice = cResChannelProductPrice;
    }

    /**
     * Returns null when read before setcResOrderCode has run.
     */
    public String getChannelResOrderCode() {
        return cResOrderCode;
    }

    public void setcResOrderCode(String cResOrderCode) {
        this.cResOrderCode = cResOrderCode;
    }

    public void setcResCount(String cResCount) {
        this.cResCount = cResCount;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setcResKey(String cResKey) {
        this.cResKey = cResKey;
    }

    public void setHtcUrl(String htcUrl) {
        this.htcUrl = htcUrl;
    }

    /**
     * The capital TT in the method name differs from the field name ttToken.
     */
    public void setTTToken(String ttToken) {
        this.ttToken = ttToken;
    }

    public void setLianxiangPayKey(String lianxiangPayKey) {
        this.lianxiangPayKey = lianxiangPayKey;
    }
}
