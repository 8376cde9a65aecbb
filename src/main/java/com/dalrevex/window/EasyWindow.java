package com.dalrevex.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A small floating window over one activity, built by chained calls and shown with show().
 * Its view is added to the activity's own WindowManager as an application window that wraps its
 * content, takes no key focus and lets touches outside it reach the activity. With a duration it
 * removes itself when that time has passed; without one it stays until the activity goes.
 *
 * @param <X> the window type the chained calls return
 */
public class EasyWindow<X extends EasyWindow<?>> {

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private View contentView;
    private int duration;

    private final Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            // The activity may already have taken the window down with itself.
            if (contentView.getParent() != null) {
                windowManager.removeView(contentView);
            }
        }
    };

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow(Activity activity) {
        this.activity = activity;
        windowManager = activity.getWindowManager();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    /** Time in ms after show() at which the window closes itself; 0 keeps it open. */
    public X setDuration(int duration) {
        this.duration = duration;
        return self();
    }

    public X setContentView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        return self();
    }

    /** A style with windowEnterAnimation / windowExitAnimation. */
    public X setAnimStyle(int styleId) {
        params.windowAnimations = styleId;
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return self();
    }

    public X setText(int viewId, String text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
        return self();
    }

    public X setImageDrawable(int viewId, int drawableId) {
        ((ImageView) contentView.findViewById(viewId)).setImageResource(drawableId);
        return self();
    }

    /** The listener gets this window and the clicked view. */
    public <V extends View> X setOnClickListener(int viewId, final OnClickListener<V> listener) {
        final V view = contentView.findViewById(viewId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(EasyWindow.this, view);
            }
        });
        return self();
    }

    public X show() {
        windowManager.addView(contentView, params);
        if (duration > 0) {
            handler.postDelayed(cancelRunnable, duration);
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }
}
