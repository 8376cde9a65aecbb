// Compile-level stand-in for the AIHelp SDK's snackbar (the AIHelp SDK is not served): only the
// nested layout type that ApiModelOutline0.kt names, as a plain FrameLayout.
package net.aihelp.ui.widget.snackbar;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseTransientBottomBar {

    public static class SnackbarBaseLayout extends FrameLayout {
        public SnackbarBaseLayout(Context context) {
            super(context);
        }
    }
}
