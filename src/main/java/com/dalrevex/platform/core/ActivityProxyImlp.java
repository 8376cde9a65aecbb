/*
 * Empty hooks that mirror the activity lifecycle, window focus, key, touch, result and permission
 * callbacks. A subclass overrides only the hooks it needs, and any hook it leaves alone has no
 * effect.
 */
package com.dalrevex.platform.core;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Receives the game activity's lifecycle calls that UnionChannelSDK forwards. Every method does
 * nothing; a plugin overrides the ones it needs.
 */
public class ActivityProxyImlp {

    /**
     * This overload is separate from onCreate(Bundle), so overriding one does not cover the other.
     */
    public void onCreate() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Returns nothing, so an override can react to the key but cannot mark it as handled.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    public void onBackPressed() {
    }

    public void attachBaseContext() {
    }

    public void onInstall() {
    }

    /**
     * Returns nothing, so the event's handling is not affected by what an override does.
     */
    public void dispatchTouchEvent(MotionEvent event) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
