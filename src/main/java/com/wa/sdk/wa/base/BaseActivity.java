package com.wa.sdk.wa.base;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Activity that shows its screens as a fragment back stack in {@link #fragmentContainerId}.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Id of the view the fragments go into; set before the first fragment is added.
     */
    protected int fragmentContainerId;

    public void addFragmentToStack(Fragment fragment) {
        addFragmentToStackWithAnimation(fragment, 0, 0, 0, 0);
    }

    /**
     * Shows the fragment in the container and puts it on the back stack.
     */
    public void addFragmentToStackWithAnimation(Fragment fragment, int enter, int exit, int popEnter, int popExit) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .replace(fragmentContainerId, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * Goes back one fragment; on the last one the activity exits.
     */
    public void popBack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            exit();
        }
    }

    public void exit() {
        finish();
    }

    /**
     * Hides the navigation bar (immersive sticky).
     */
    public void hideNavaBar(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
