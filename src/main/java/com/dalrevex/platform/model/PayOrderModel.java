/*
 * Parsed answer of the two order calls. A testpay answer fills only code, so data and everything
 * under it stay null. A dopay answer nests an optional notice, the order code under app, and the
 * channel pay fields under cres.
 */
package com.dalrevex.platform.model;

/**
 * Answer of /order/dopay (the new order: its code and the channel pay fields, cres) and of
 * /order/testpay (only the code).
 */
public class PayOrderModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NoticeBean notice;
        private AppBean app;
        private CresBean cres;

        public NoticeBean getNotice() {
            return notice;
        }

        public AppBean getApp() {
            return app;
        }

        public CresBean getCres() {
            return cres;
        }
    }

    public static class AppBean {
        /**
         * Null for a testpay answer, because data itself is absent there.
         */
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }
    }

    public static class CresBean {
        private String channelOpenId;
        private String sign;
        /**
         * time and channelProductPrice are boxed, so they are null when absent, and unboxing them
         * into long or int throws a NullPointerException. UnionPurchaseParams takes both as
         * String, so they must be turned into text when copied there.
         */
        private Long time;
        private String channelProductCode;
        private String notifyUrl;
        private Integer channelProductPrice;
        /**
         * count is text here, matching the String setter setcResCount in UnionPurchaseParams.
         */
        private String count;
        private String extrasParams;
        private String key;
        private String url;
        private String token;
        private String cpprivate;

        public String getChannelOpenId() {
            return channelOpenId;
        }

        public String getSign() {
            return sign;
        }

        public Long getTime() {
            return time;
        }

        public String getChannelProductCode() {
            return channelProductCode;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public Integer getChannelProductPrice() {
            return channelProductPrice;
        }

        public String getCount() {
            return count;
        }

        public String getExtrasParams() {
            return extrasParams;
        }

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }

        public String getToken() {
            return token;
        }

        public String getCpprivate() {
            return cpprivate;
        }
    }
}
