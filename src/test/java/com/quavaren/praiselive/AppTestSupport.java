package com.quavaren.praiselive;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.quavaren.media.MediaService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests need of a host: a real MediaService whose binder bindService hands over, the
 * delivery of started-service intents, and running the main looper.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates MediaService and makes every bindService in the app receive its binder. */
    public static MediaService bindMediaService() {
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), MediaService.class), service.onBind(new Intent()));
        return service;
    }

    /** Hands the intents started for MediaService so far to the service, as the system would. */
    public static List<Intent> deliverStarted(MediaService service) {
        List<Intent> delivered = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && MediaService.class.getName().equals(intent.getComponent().getClassName())) {
                service.onStartCommand(intent, 0, delivered.size() + 1);
                delivered.add(intent);
            }
        }
        return delivered;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background threads run meanwhile. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
