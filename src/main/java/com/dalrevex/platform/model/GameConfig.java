/*
 * Holds the terms URL nested under data. data stays null when the answer lacks it, so check it
 * before reading the URL.
 */
package com.dalrevex.platform.model;

/**
 * Answer of /comm/policy: the game's terms.
 */
public class GameConfig {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serviceUrl;

        public String getServiceUrl() {
            return serviceUrl;
        }
    }
}
