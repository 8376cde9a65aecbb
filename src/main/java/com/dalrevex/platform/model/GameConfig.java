package com.dalrevex.platform.model;

/**
 * Answer of /comm/policy: the game's privacy and service terms.
 */
public class GameConfig {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String privacyUrl;
        private String serviceUrl;

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }
    }
}
