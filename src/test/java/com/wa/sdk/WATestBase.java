package com.wa.sdk;

import androidx.fragment.app.FragmentActivity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.core.WASdkProperties;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Shared set-up of the WA tests: the registry read from the app's assets and a resumed host
 * activity.
 */
public abstract class WATestBase {
    protected FragmentActivity activity;

    @Before
    public void setUpWA() {
        WASdkProperties.getInstance().initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Records the last answer of a callback and counts its successes. */
    public static class Rec<T> implements WACallback<T> {
        public int code;
        public int successes;
        public T result;

        @Override
        public void onSuccess(int code, String message, T result) {
            this.code = code;
            this.result = result;
            successes++;
        }

        @Override
        public void onCancel() {
            code = Integer.MIN_VALUE;
        }

        @Override
        public void onError(int code, String message, T result, Throwable throwable) {
            this.code = code;
            this.result = result;
        }
    }
}
