/*
 * Analytics plugin stub whose hooks for levels, tasks, payments, item purchase, use and bonus, and
 * login or logout all have empty bodies, so every event is dropped and no state is kept.
 */
package com.dalrevex.platform.imlp.analytics;

import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsPlugin;

/**
 * 分析插件Demo
 */
public class TracingIOAnalytics implements UnionAnalyticsPlugin {
    @Override
    public void levelup(int level) {

    }

    @Override
    public void payRequest(String accountId, String orderId, double amount, String currencyType) {

    }

    @Override
    public void pay(String payType, double currencyAmount, int virtualCurrencyAmount) {

    }

    @Override
    public void buy(String item, int itemNumber, double priceInVirtualCurrency) {

    }

    @Override
    public void use(String item, int itemNumber, double priceInVirtualCurrency) {

    }

    @Override
    public void bonus(String item, int itemNumber, double priceInVirtualCurrency, int bonusReason) {

    }

    @Override
    public void startLevel(String levelId) {

    }

    @Override
    public void finishLevel(String levelId) {

    }

    @Override
    public void failLevel(String levelId) {

    }

    @Override
    public void startTask(String taskId, String taskType) {

    }

    @Override
    public void finishTask(String taskId) {

    }

    @Override
    public void failTask(String taskId) {

    }

    @Override
    public boolean isAvailable(String location) {
        // Reports every location as unavailable; the hooks above still accept direct calls and
        // ignore them.
        return false;
    }

    @Override
    public void login(String loginId) {

    }

    @Override
    public void logout() {

    }
}
