/*
 * Parsed answer of init: a status code plus a data object. data nests an optional notice, app
 * (which carries the game URL) and gres (which carries the licence and policy fields). Code sets
 * no field, so each nested object is null when the answer leaves it out. Callers check data, app
 * and gres before reading through them.
 */
package com.dalrevex.platform.model;

/**
 * Answer of /comm/init: the game URL, the licence fields (gres) and an optional notice.
 */
public class InitModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * notice, app and gres can each be null independently of the others.
     */
    public static class DataBean {
        private NoticeBean notice;
        private AppBean app;
        private GresBean gres;

        public NoticeBean getNotice() {
            return notice;
        }

        public AppBean getApp() {
            return app;
        }

        public GresBean getGres() {
            return gres;
        }
    }

    public static class AppBean {
        private String gameUrl;

        public String getGameUrl() {
            return gameUrl;
        }
    }

    /**
     * Every licence field is kept as the text the server sent, including the registration numbers.
     * extend is held as one raw string.
     */
    public static class GresBean {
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

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public String getIsbn() {
            return isbn;
        }

        public String getSoftName() {
            return softName;
        }

        public String getPublishName() {
            return publishName;
        }

        public String getAuthNo() {
            return authNo;
        }

        public String getOperName() {
            return operName;
        }

        public String getSoftNo() {
            return softNo;
        }

        public String getIcp() {
            return icp;
        }

        public String getExtend() {
            return extend;
        }
    }
}
