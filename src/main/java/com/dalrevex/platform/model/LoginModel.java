/*
 * Parsed answer of login. code and msg sit at the top level. data holds an optional notice, gres
 * with the union account's ids, signature and timestamp, and cres with the channel's id, access
 * token and content. Code sets no field, so any nested object is null when the answer leaves it
 * out.
 */
package com.dalrevex.platform.model;

/**
 * Answer of /user/login: the union account (gres), the channel account (cres) and an optional
 * notice.
 */
public class LoginModel {
    private int code;
    /**
     * Text sent with code. It may be null when the answer has no msg key.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NoticeBean notice;
        private GresBean gres;
        private CresBean cres;

        public NoticeBean getNotice() {
            return notice;
        }

        public GresBean getGres() {
            return gres;
        }

        public CresBean getCres() {
            return cres;
        }
    }

    /**
     * Every field is text, ts included, so the timestamp keeps whatever form the server sent.
     */
    public static class GresBean {
        private String openId;
        private String auth;
        private String cid;
        private String gameId;
        private String sign;
        private String signVer;
        private String tags;
        private String pcode;
        private String ts;

        public String getOpenId() {
            return openId;
        }

        public String getAuth() {
            return auth;
        }

        public String getCid() {
            return cid;
        }

        public String getGameId() {
            return gameId;
        }

        public String getSign() {
            return sign;
        }

        public String getSignVer() {
            return signVer;
        }

        public String getTags() {
            return tags;
        }

        public String getPcode() {
            return pcode;
        }

        public String getTs() {
            return ts;
        }
    }

    /**
     * channelContent is kept as one string. Any structure inside it is left for the reader to
     * parse.
     */
    public static class CresBean {
        private String channelOpenId;
        private String accessToken;
        private String channelContent;

        public String getChannelOpenId() {
            return channelOpenId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getChannelContent() {
            return channelContent;
        }
    }
}
