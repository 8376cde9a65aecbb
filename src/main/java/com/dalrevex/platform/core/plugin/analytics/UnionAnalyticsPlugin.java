/*
 * One method per game event: level ups, the pay request and payment, item buy, use and bonus,
 * level and task start, finish and fail, and login and logout. There is also a location check.
 */
package com.dalrevex.platform.core.plugin.analytics;

/**
 * A channel's analytics events.
 */
public interface UnionAnalyticsPlugin {
    void levelup(int level);

    void payRequest(String accountId, String orderId, double amount, String currencyType);

    /**
     * The real amount is a double, while the virtual currency amount is a whole count.
     */
    void pay(String payType, double currencyAmount, int virtualCurrencyAmount);

    void buy(String item, int itemNumber, double priceInVirtualCurrency);

    void use(String item, int itemNumber, double priceInVirtualCurrency);

    void bonus(String item, int itemNumber, double priceInVirtualCurrency, int bonusReason);

    void startLevel(String levelId);

    void finishLevel(String levelId);

    void failLevel(String levelId);

    void startTask(String taskId, String taskType);

    void finishTask(String taskId);

    void failTask(String taskId);

    boolean isAvailable(String location);

    void login(String loginId);

    void logout();
}
