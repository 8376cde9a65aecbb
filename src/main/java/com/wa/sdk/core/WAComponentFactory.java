package com.wa.sdk.core;

import com.wa.sdk.common.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the registered components: one instance per (plaf, module), made on first use.
 */
public class WAComponentFactory {
    private static final Map<String, Object> sInstances = new HashMap<>();

    private WAComponentFactory() {
    }

    /**
     * @return the component registered for plaf and module, or null when none is registered or its
     * class cannot be loaded
     */
    public static synchronized Object createComponent(String plaf, String module) {
        WAComponent component = WASdkProperties.getInstance().getComponent(plaf, module);
        if (component == null) {
            return null;
        }
        String key = plaf + "/" + module;
        Object instance = sInstances.get(key);
        if (instance == null) {
            try {
                instance = Class.forName(component.getClassName()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                LogUtil.e("WA_INTERFACE_4.5.0", "load component " + key + " failed: " + e);
                return null;
            }
            sInstances.put(key, instance);
        }
        return instance;
    }
}
