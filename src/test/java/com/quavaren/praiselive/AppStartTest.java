/*
 * Starts the launcher activity through the application declared in the manifest. The test checks
 * that Dagger filled the activity's injected fields and that the notification channel 606 exists
 * with its name.
 */
package com.quavaren.praiselive;

import android.app.NotificationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launcher activity starts through the manifest's application and its Dagger graph. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // The activity binds to MediaService on start, so the service's binder is made available
        // to bindService first.
        AppTestSupport.bindMediaService();
    }

    @Test
    public void launcherIsInjectedAndTheNotificationChannelExists() {
        assertTrue(AppTestSupport.app() instanceof PraiseLiveApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle();

        // Non-null fields show that injection ran while the activity was created.
        assertNotNull(activity.audioManager);
        assertNotNull(activity.podcastRepo);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertEquals("PraiseLive", notifications.getNotificationChannel("606").getName().toString());
    }
}
