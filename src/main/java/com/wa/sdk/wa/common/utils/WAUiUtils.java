package com.wa.sdk.wa.common.utils;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers of the WA screens.
 */
public class WAUiUtils {

    /**
     * Receives the display cutout's safe insets.
     */
    public interface CutoutInsetsListener {
        void onInsets(int top, int bottom, int left, int right);
    }

    private WAUiUtils() {
    }

    /**
     * Lets the window use the cutout area and hands the cutout's safe insets to the listener each
     * time the window gets insets from a display with a cutout.
     */
    public static void setDisplayCountFullScreen(Window window, CutoutInsetsListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(lp);
        window.getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                listener.onInsets(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom(),
                        cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
            }
            return v.onApplyWindowInsets(insets);
        });
    }
}
