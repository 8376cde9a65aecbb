/*
 * Hosts a full-screen account screen that shows a title bar above a container holding a fragment
 * back stack, and starts with an AccountFragment. onCreate inflates the layout, then initViews
 * binds the views and names the container, then initWindowLayout sizes the window. Only after that
 * is the first fragment added. Back presses and the title bar's back button both go through
 * popBack. Results go back to the caller as an Intent built from a Bundle.
 */
package com.wa.sdk.wa.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.wa.AccountFragment;
import com.wa.sdk.wa.LogTags;
import com.wa.sdk.wa.R;
import com.wa.sdk.wa.base.BaseActivity;
import com.wa.sdk.wa.common.utils.WAUiUtils;
import com.wa.sdk.wa.widget.TitleBar;

public class WAAccountActivity extends BaseActivity {

    private TitleBar titleBar;
    private FrameLayout accountContainer;

    private void initViews() {
        // Sets the inherited container id before onCreate adds the first fragment, so the base
        // class's stack methods target this FrameLayout.
        fragmentContainerId = R.id.wa_sdk_fl_account_container;
        titleBar = findViewById(R.id.wa_sdk_tb_account);
        accountContainer = findViewById(R.id.wa_sdk_fl_account_container);
        titleBar.setLeftButton(R.drawable.wa_sdk_ic_title_back, view -> popBack());
        titleBar.setTitleTextColor(R.color.wa_sdk_color_white);
    }

    private void initWindowLayout() {
        // The callback's bottom value is applied as the title bar's top margin. A value of 0 or
        // less leaves the layout unchanged. The cast requires the title bar's parent in
        // wa_sdk_activity_account to be a LinearLayout.
        WAUiUtils.setDisplayCountFullScreen(getWindow(), (top, bottom, left, right) -> {
            if (bottom > 0) {
                LogUtil.w(LogTags.TAG, "AccountManager", "set margin top:" + bottom);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
                lp.topMargin = bottom;
                titleBar.setLayoutParams(lp);
            }
        });

        WindowManager.LayoutParams lps = getWindow().getAttributes();
        // 获得设备完整的分辨率
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            final Point realSize = new Point();
            windowManager.getDefaultDisplay().getRealSize(realSize);
            lps.width = realSize.x;
            lps.height = realSize.y;
        } else {
            lps.width = getResources().getDisplayMetrics().widthPixels;
            lps.height = getResources().getDisplayMetrics().heightPixels;
        }
        getWindow().setAttributes(lps);
    }

    /**
     * Passes four animations to the base method: in-from-right and out-to-left for a push, then
     * in-from-left and out-to-right for going back.
     */
    public void addFragmentToStackWithAnimation(Fragment fragment) {
        super.addFragmentToStackWithAnimation(fragment,
                R.anim.wa_sdk_anim_in_from_right, R.anim.wa_sdk_anim_out_to_left,
                R.anim.wa_sdk_anim_in_from_left, R.anim.wa_sdk_anim_out_to_right);
    }

    @Override
    public void exit() {
        finish();
        // Called after finish() so this activity's exit uses the out-to-right slide and no enter
        // animation is given.
        overridePendingTransition(0, R.anim.wa_sdk_anim_out_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the common proxy reports that it consumed the result, the base class never sees it.
        if (WACommonProxy.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so back never finishes the activity directly;
        // popBack decides what happens.
        popBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wa_sdk_activity_account);
        initViews();
        initWindowLayout();
        addFragmentToStack(AccountFragment.newInstance(null));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideNavaBar(getWindow());
        }
    }

    public void setResult(int resultCode, Bundle bundle) {
        // A null bundle still sets the result, with an Intent that has no extras.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
    }

    public void setTitleText(int textId) {
        // Guards calls made before initViews has bound the title bar.
        if (titleBar == null) {
            return;
        }

        titleBar.setTitleText(textId);
    }
}
