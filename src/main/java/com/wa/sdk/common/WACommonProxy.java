/*
 * Routes common SDK calls to components registered under the "CMN" module, and fans out Activity
 * lifecycle events to every such component. The WINGA common component is created lazily on first
 * use and cached in a static field that all single-channel methods share. Channel-specific methods
 * first check that WASdkProperties lists the channel, then build a fresh component on every call.
 * A result passed to onActivityResult goes first to WACallbackManager and is broadcast to the
 * components only when the manager did not consume it.
 */
package com.wa.sdk.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.wa.sdk.WAActivityAnalytics;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WACallbackManager;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class WACommonProxy {
    /**
     * Holds the WINGA CMN component, set on the first successful lookup and reused afterwards. A
     * failed lookup leaves it null, so the next call tries again.
     */
    private static WAICommon mCommonComponent;

    /**
     * Returns with no effect when the component cannot be created. The same lookup, guard and
     * error log repeat in every WINGA-backed method below.
     */
    public static void enableLogcat(Activity activity) {
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent("WINGA", "CMN");
            if (mCommonComponent == null) {
                Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.enableLogcat(activity);
    }

    public static void disableLogcat(Activity activity) {
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent("WINGA", "CMN");
            if (mCommonComponent == null) {
                Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.disableLogcat(activity);
    }

    /**
     * When no CMN component exists, the message is dropped and only the platform error log is
     * written.
     */
    public static void log(String tag, String msg) {
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent("WINGA", "CMN");
            if (mCommonComponent == null) {
                Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.log(tag, msg);
    }

    /**
     * Passes all four values through unchanged; this method does no range or null check on them.
     */
    public static void logEvent(String eventId, String key, long value, String msg) {
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent("WINGA", "CMN");
            if (mCommonComponent == null) {
                Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.logEvent(eventId, key, value, msg);
    }

    /**
     * Returns true when WACallbackManager handled the request code, so callers can skip their own
     * handling. The Activity overload below depends on this return value.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return WACallbackManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When the component is missing, the callback is never invoked, so a caller waiting on it gets
     * no answer.
     */
    public static void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback) {
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent("WINGA", "CMN");
            if (mCommonComponent == null) {
                Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.checkSelfPermission(activity, permission, callback);
    }

    /**
     * Passes the rationale flag and both description texts untouched to the component.
     */
    public static void checkSelfPermission(Activity activity, String permission, boolean showRequestPermissionRationale, String permissionDescription, String goSettingDesc, WAPermissionCallback callback) {
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent("WINGA", "CMN");
            if (mCommonComponent == null) {
                Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
                return;
            }
        }

        mCommonComponent.checkSelfPermission(activity, permission, showRequestPermissionRationale, permissionDescription, goSettingDesc, callback);
    }

    /**
     * Returns false when the component is missing, the same value as a permission result that was
     * not handled.
     */
    public static boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent("WINGA", "CMN");
            if (mCommonComponent == null) {
                Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
                return false;
            }
        }

        return mCommonComponent.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Unlike the other WINGA methods, this one reports a missing component to the callback with
     * code 400, null data and a null throwable. A null callback is accepted and skipped.
     */
    public static void getAppUpdateLink(WACallback<String> callback) {
        if (mCommonComponent == null) {
            mCommonComponent = (WAICommon) WAComponentFactory.createComponent("WINGA", "CMN");
            if (mCommonComponent == null) {
                Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
                if (callback != null) {
                    callback.onError(400, "WINGA platform not support module CMN", null, null);
                }
                return;
            }
        }

        mCommonComponent.getAppUpdateLink(callback);
    }

    /**
     * Two checks must pass: WASdkProperties must list a CMN component for the channel, and the
     * factory must build it. Either failure logs and returns. The built component is not stored in
     * mCommonComponent.
     */
    public static void floatView(Activity activity, String channel, boolean show) {
        if (WASdkProperties.getInstance().getComponent(channel, "CMN") == null) {
            Log.e("WA_INTERFACE_4.5.0", "Common module dose not supported");
            return;
        }
        WAICommon waiCommon = (WAICommon) WAComponentFactory.createComponent(channel, "CMN");
        if (waiCommon == null) {
            Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
            return;
        }

        waiCommon.floatView(activity, show);
    }

    /**
     * Uses the same two-step channel check as floatView, and nothing is returned to the caller.
     */
    public static void getAnnouncementInfo(Activity activity, String channel){
        if (WASdkProperties.getInstance().getComponent(channel, "CMN") == null) {
            Log.e("WA_INTERFACE_4.5.0", "Common module dose not supported");
            return;
        }
        WAICommon waiCommon = (WAICommon) WAComponentFactory.createComponent(channel, "CMN");
        if (waiCommon == null) {
            Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
            return;
        }

        waiCommon.getAnnouncementInfo(activity);
    }

    /**
     * Returns null when either check fails, and the callback is then never invoked, so callers
     * must null-check the returned page.
     */
    public static WAActivityAdPage getActivityAdPage(Activity activity,String channel ,WACallback<WAResult> callback){
        if (WASdkProperties.getInstance().getComponent(channel, "CMN") == null) {
            Log.e("WA_INTERFACE_4.5.0", "Common module dose not supported");
            return null;
        }
        WAICommon waiCommon = (WAICommon) WAComponentFactory.createComponent(channel, "CMN");
        if (waiCommon == null) {
            Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
            return null;
        }

        return waiCommon.getActivityAdPage(activity, callback);
    }

    /**
     * Returns null on either failed check; otherwise it returns whatever the channel component
     * gives back.
     */
    public static WAActivityAnalytics getActivityAnalytics(Activity activity,String channel) {
        if (WASdkProperties.getInstance().getComponent(channel, "CMN") == null) {
            Log.e("WA_INTERFACE_4.5.0", "Common module dose not supported");
            return null;
        }
        WAICommon waiCommon = (WAICommon) WAComponentFactory.createComponent(channel, "CMN");
        if (waiCommon == null) {
            Log.e("WA_INTERFACE_4.5.0", "Logcat dose not supported");
            return null;
        }

        return waiCommon.getActivityAnalytics(activity);
    }


    /**
     * Calls onCreate on the component for every CMN key. A key whose component cannot be created
     * is skipped without logging. The calls follow the iteration order of the map's key set, which
     * depends on the map WASdkProperties returns.
     */
    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        // An empty map makes this and every other lifecycle method a no-op; a null map throws a
        // NullPointerException at keySet().
        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            // The factory is asked again on every event; this class keeps no component between
            // lifecycle calls.
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onCreate(activity, savedInstanceState);
            }
        }

    }

    /**
     * Same fan-out as onCreate, forwarding onStart to each listed component.
     */
    public static void onStart(Activity activity){
        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onStart(activity);
            }
        }
    }

    /**
     * Same fan-out, forwarding onResume; no component is skipped except those the factory cannot
     * build.
     */
    public static void onResume(Activity activity) {
        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onResume(activity);
            }
        }
    }

    /**
     * Same fan-out, forwarding onPause in map iteration order.
     */
    public static void onPause(Activity activity) {
        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onPause(activity);
            }
        }
    }

    /**
     * Same fan-out, forwarding onStop.
     */
    public static void onStop(Activity activity) {
        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onStop(activity);
            }
        }
    }

    /**
     * Same fan-out, forwarding onRestart.
     */
    public static void onRestart(Activity activity) {
        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onRestart(activity);
            }
        }
    }

    /**
     * Same fan-out; every component receives the same Intent instance.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onNewIntent(activity, intent);
            }
        }
    }

    /**
     * Results that are consumed stop here, and no component sees them.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // For example, a request code registered with WACallbackManager returns true and ends the
        // call, while an unregistered code returns false and falls through to the broadcast below.
        if(onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onActivityResult(activity, requestCode, resultCode, data);
            }
        }
    }

    /**
     * This is the last lifecycle fan-out. mCommonComponent is not cleared here, so the cached
     * WINGA component is still used by later calls.
     */
    public static void onDestroy(Activity activity) {
        Map<String, WAComponent> componentsMap = WASdkProperties.getInstance().getComponentsByModule("CMN");
        Set<String> componentsKey = componentsMap.keySet();
        Iterator<String> it = componentsKey.iterator();
        while(it.hasNext()) {
            String component = it.next();
            WAICommon waICommon = (WAICommon) WAComponentFactory.createComponent(component, "CMN");
            if (waICommon != null) {
                waICommon.onDestroy(activity);
            }
        }
    }



}
