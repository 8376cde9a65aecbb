/*
 * Robolectric test of the crash handler with init run twice. One uncaught exception must reach the
 * earlier default handler exactly once. It must also leave exactly one record file under the app's
 * files/crash folder, and that file must name the front activity and the exception.
 */
package com.dalrevex.platform.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnionCrashHandlerTest {

    @After
    public void dropHandler() {
        // Clears the process-wide default handler so the one set during the test cannot leak into
        // later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Set up twice (as the app does), a crash is recorded with the front activity and handed on once. */
    @Test
    public void recordsCrashAndHandsItOnOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        UnionCrashHandler.getInstance().init(app);
        // The second init must not make the crash reach the recording list twice; the single-entry
        // assertion below checks this.
        UnionCrashHandler.getInstance().init(app);
        Robolectric.buildActivity(Activity.class).setup();

        RuntimeException crash = new RuntimeException("boom");
        // Invokes whatever default handler init left installed, directly on this thread, so the
        // crash passes through it without killing the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(List.of(crash), handedOn);
        File[] records = new File(app.getFilesDir(), "crash").listFiles();
        assertEquals(1, records.length);
        String record = new String(Files.readAllBytes(records[0].toPath()));
        assertTrue(record, record.contains("activity: android.app.Activity") && record.contains("java.lang.RuntimeException: boom"));
    }
}
