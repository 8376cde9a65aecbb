package com.dalrevex.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.f5game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EasyWindowTest {

    @Test
    public void showsOverTheActivityClosesAfterItsDurationAndPassesClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        int before = wm.getViews().size();

        EasyWindow.with(activity).setDuration(2000).setContentView(R.layout.union_toast)
                .setAnimStyle(R.style.union_anim).setText(R.id.union_toast_msg, "Saved").show();
        assertEquals(before + 1, wm.getViews().size());
        assertEquals("Saved", ((TextView) wm.getViews().get(before).findViewById(R.id.union_toast_msg)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(before + 1, wm.getViews().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(before, wm.getViews().size());

        final View[] clicked = new View[1];
        EasyWindow.with(activity).setContentView(R.layout.union_user_center_float)
                .setImageDrawable(android.R.id.icon, R.drawable.union_center)
                .setOnClickListener(android.R.id.icon, new EasyWindow.OnClickListener<ImageView>() {
                    @Override
                    public void onClick(EasyWindow<?> window, ImageView view) {
                        clicked[0] = view;
                    }
                }).show();
        View icon = wm.getViews().get(before).findViewById(android.R.id.icon);
        assertTrue(icon.performClick());
        assertSame(icon, clicked[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(before + 1, wm.getViews().size());
    }
}
