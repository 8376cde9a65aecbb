/*
 * Stand-in for the WA app wall (not served): a plain floating entry icon on the activity's
 * content, shown and hidden on request.
 */
package com.wa.sdk.stub.waapw;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wa.sdk.apw.WAIApw;

public class WaApw implements WAIApw {
    private static final String ICON_TAG = "wa_sdk_apw_entry_icon";

    @Override
    public void showEntryFlowIcon(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.findViewWithTag(ICON_TAG) != null) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.rgb(0x2B, 0x3A, 0x4A));
        TextView icon = new TextView(activity);
        icon.setTag(ICON_TAG);
        icon.setText("Apps");
        icon.setTextColor(Color.WHITE);
        icon.setGravity(Gravity.CENTER);
        icon.setBackground(shape);
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        content.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    @Override
    public void hideEntryFlowIcon(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View icon = content.findViewWithTag(ICON_TAG);
        if (icon != null) {
            content.removeView(icon);
        }
    }
}
