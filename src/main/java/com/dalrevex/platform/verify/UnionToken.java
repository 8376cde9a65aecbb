/*
 * Holds the account state of one login as plain fields, with the channel's account nested in
 * CresBean. Most fields have only a setter. They are still read wherever the object is turned into
 * JSON by field reflection, as Gson does, so each field name is also its JSON key. Every field
 * stays null until it is set.
 */
package com.dalrevex.platform.verify;

/**
 * The logged-in account: union fields from /user/login (gres), licence fields from /comm/init,
 * and the channel account (CresBean). Sent to the game as JSON.
 */
public class UnionToken {
    /**
     * Together with openId, this is one of the few account fields that has a getter as well as a
     * setter.
     */
    private String sdkUserID;
    private String openId;
    private String auth;
    private String cid;
    private String gameId;
    private String sign;
    private String signVer;
    private String tags;
    private String pcode;
    /** Login time stamp: set as ts, read as getTimeStamp. */
    private String ts;
    private String data;
    private String privacyUrl;
    private String serviceUrl;
    private String isbn;
    private String softName;
    private String publishName;
    private String authNo;
    private String operName;
    private String softNo;
    private String icp;
    private String extend;
    /**
     * Null until setCresBean is called, so getCresBean returns null for a token that has no
     * channel account attached.
     */
    private CresBean cresBean;

    public CresBean getCresBean() {
        return cresBean;
    }

    public void setCresBean(CresBean cresBean) {
        this.cresBean = cresBean;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignVer(String signVer) {
        this.signVer = signVer;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    /**
     * Under reflection-based JSON such as Gson, renaming the field ts would change its JSON key,
     * even though this getter keeps its name.
     */
    public String getTimeStamp() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public void setSoftNo(String softNo) {
        this.softNo = softNo;
    }

    public void setIcp(String icp) {
        this.icp = icp;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * The channel's own account: its open id and token, and what the union server adds to them.
     */
    public static class CresBean {
        private String channelOpenId;
        private String channelToken;
        private String channelContent;
        /**
         * channelGameId and gameName have getters but no setters. They are filled only by parsing
         * straight into the fields, as Gson does; in an object built by hand they stay null.
         */
        private String channelGameId;
        private String gameName;

        public String getChannelOpenId() {
            return channelOpenId;
        }

        public void setChannelOpenId(String channelOpenId) {
            this.channelOpenId = channelOpenId;
        }

        public String getChannelToken() {
            return channelToken;
        }

        public void setChannelToken(String channelToken) {
            this.channelToken = channelToken;
        }

        /**
         * channelContent can be set but has no getter here, so it leaves the object only through
         * its JSON form.
         */
        public void setChannelContent(String channelContent) {
            this.channelContent = channelContent;
        }

        public String getChannelGameId() {
            return channelGameId;
        }

        public String getGameName() {
            return gameName;
        }
    }
}
