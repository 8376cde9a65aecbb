/*
 * Reports SDK integration mistakes. crash shows a long toast, then after the error's delay throws
 * a RuntimeException carrying its detail text, so the message is visible before the app stops.
 * tipsDebug toasts only in debug mode and logs at error level unless told not to.
 */
package com.wa.sdk.common.utils;

import android.os.Handler;

import com.wa.sdk.core.WASdkProperties;

public class WACPHelper {
    public static void crash(IntegrationError error) {
        crash(error.tips, error.info, error.delay);
    }

    private static void crash(String tips, final String info, long delay) {
        tipsAll(tips + ",请查看错误日志");
        doDelay(() -> {
            throw new RuntimeException(info);
        }, delay);
    }

    public static void tipsDebug(String msg) {
        tipsDebug(msg, true);
    }

    public static void tipsDebug(String msg, boolean e) {
        if (WASdkProperties.getInstance().isDebugMode()) {
            ToastUtils.showLongToast(msg);
        }
        if (e) {
            LogUtil.e("WA_INTERFACE_4.5.0", msg);
        }
    }

    public static void tipsAll(String msg) {
        ToastUtils.showLongToast(msg);
    }

    private static void doDelay(Runnable runnable, long delay) {
        // new Handler() binds to the calling thread's Looper, so crash must run on a thread that
        // has one, and the exception is thrown on that thread.
        new Handler().postDelayed(runnable, delay);
    }

    public enum IntegrationError {
        ConsentActivityError("同意屏幕Activity错误",
                "Consent同意屏幕配置错误，WACoreProxy.initialize() 初始化传入的Activity必须是FragmentActivity类型"),
        ;
        private final String tips;
        private final String info;
        /**
         * Defaults to 3000 ms. setDelay changes the shared enum constant, so a new delay stays in
         * effect for every later crash with that error.
         */
        private long delay = 3000;//还要显示3s才报错

        IntegrationError(String tips, String info) {
            this.tips = tips;
            this.info = info;
        }

        public IntegrationError setDelay(long delay) {
            this.delay = delay;
            return this;
        }
    }

}
