package com.dalrevex.platform.core.plugin.purchase;

import android.text.TextUtils;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.imlp.pay.DefaultPurchase;
import com.dalrevex.platform.log.UnionLog;

/**
 * Holds the purchase plugin that union_config.json names (purchasePlugin), or the demo
 * DefaultPurchase when it names none or the class can't be loaded.
 */
public class UnionPurchase {
    private static UnionPurchase instance;
    private UnionPurchasePlugin plugin;

    public static UnionPurchase getInstance() {
        if (instance == null) {
            instance = new UnionPurchase();
        }
        return instance;
    }

    /**
     * Loads the plugin once: the named class through its static getInstance(), or DefaultPurchase.
     */
    public void init() {
        if (plugin != null) {
            return;
        }
        String name = UnionChannelSDK.getInstance().getConfig().getPurchasePlugin();
        if (!TextUtils.isEmpty(name)) {
            try {
                plugin = (UnionPurchasePlugin) Class.forName(name).getMethod("getInstance").invoke(null);
            } catch (Exception e) {
                UnionLog.e("purchase plugin " + name + " not loaded: " + e);
            }
        }
        if (plugin == null) {
            plugin = new DefaultPurchase();
        }
        UnionLog.i("purchase plugin: " + plugin.getClass().getName());
    }

    public void purchase(UnionPurchaseParams params) {
        plugin.purchase(params);
    }
}
