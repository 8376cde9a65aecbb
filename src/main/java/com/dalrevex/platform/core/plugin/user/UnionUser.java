package com.dalrevex.platform.core.plugin.user;

import android.text.TextUtils;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.imlp.user.DefaultUser;
import com.dalrevex.platform.log.UnionLog;

/**
 * Holds the user plugin that union_config.json names (userPlugin), or the demo DefaultUser when
 * it names none or the class can't be loaded.
 */
public class UnionUser {
    private static UnionUser instance;
    private UnionUserPlugin plugin;

    public static UnionUser getInstance() {
        if (instance == null) {
            instance = new UnionUser();
        }
        return instance;
    }

    /**
     * Loads the plugin once: the named class through its static getInstance(), or DefaultUser.
     */
    public void earlyInit() {
        if (plugin != null) {
            return;
        }
        String name = UnionChannelSDK.getInstance().getConfig().getUserPlugin();
        if (!TextUtils.isEmpty(name)) {
            try {
                plugin = (UnionUserPlugin) Class.forName(name).getMethod("getInstance").invoke(null);
            } catch (Exception e) {
                UnionLog.e("user plugin " + name + " not loaded: " + e);
            }
        }
        if (plugin == null) {
            plugin = new DefaultUser();
        }
        UnionLog.i("user plugin: " + plugin.getClass().getName());
    }

    public void init() {
        earlyInit();
        plugin.init();
    }

    public void login() {
        plugin.login();
    }

    public void logout() {
        plugin.logout();
    }

    public void report(UnionAnalyticsParams params) {
        plugin.report(params);
    }

    public void exit() {
        plugin.exit();
    }

    public void showDynamicFunction(UnionAnalyticsParams params) {
        plugin.showDynamicFunction(params);
    }
}
