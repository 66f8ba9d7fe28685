package com.quavaren.praiselive;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavaren.media.MediaService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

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

    /** Records MediaService's state and song broadcasts from now on. */
    public static List<Intent> recordMediaBroadcasts() {
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{MediaService.ACTION_BUFFERING, MediaService.ACTION_PLAYING,
                MediaService.ACTION_PAUSED, MediaService.ACTION_STOPPED, MediaService.ACTION_NEW_SONG}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
        return received;
    }

    /** Whether a broadcast with this action and stream link was received. */
    public static boolean received(List<Intent> broadcasts, String action, String link) {
        for (Intent intent : broadcasts) {
            if (action.equals(intent.getAction()) && link.equals(intent.getStringExtra(MediaService.EXTRA_STREAM_URL))) {
                return true;
            }
        }
        return false;
    }

    /** A WAV file of 16-bit mono PCM at 8 kHz: a quiet tone of the given length. */
    public static byte[] wav(int seconds) {
        int samples = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (1000 * Math.sin(i / 10.0)));
        }
        return wav.array();
    }

    /** An ICY stream: every 2000 bytes of audio are followed by a metadata block, the first naming the song. */
    public static byte[] icy(byte[] audio, String streamTitle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] meta = ("StreamTitle='" + streamTitle + "';StreamUrl='https://art.example/cover.jpg';").getBytes();
        int blocks = (meta.length + 15) / 16;
        for (int offset = 0; offset < audio.length; offset += 2000) {
            out.write(audio, offset, Math.min(2000, audio.length - offset));
            if (offset == 0) {
                out.write(blocks);
                out.write(meta, 0, meta.length);
                out.write(new byte[blocks * 16 - meta.length], 0, blocks * 16 - meta.length);
            } else {
                out.write(0);
            }
        }
        return out.toByteArray();
    }

    /** A podcast RSS document with one item per title; each enclosure is host/<n>.wav. */
    public static String rss(String host, String... titles) {
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\">\n"
                + "<channel><title>Feed</title><link>" + host + "</link><language>en</language>\n");
        for (int i = 0; i < titles.length; i++) {
            rss.append("<item><title>").append(titles[i]).append("</title>")
                    .append("<pubDate>Mon, 0").append(i + 1).append(" Jun 2020 10:00:00 +0000</pubDate>")
                    .append("<guid>").append(host).append("/").append(i).append("</guid>")
                    .append("<description>About ").append(titles[i]).append("</description>")
                    .append("<itunes:image href=\"").append(host).append("/").append(i).append(".jpg\"/>")
                    .append("<enclosure url=\"").append(host).append("/").append(i)
                    .append(".wav\" length=\"1\" type=\"audio/wav\"/></item>\n");
        }
        return rss.append("</channel></rss>\n").toString();
    }

    /**
     * Delivers a controller's command (onPlayFromMediaId, onPlayFromSearch) to MediaService's
     * session the way the system's session service does: through the session's callback binder.
     */
    public static void sendSessionCommand(MediaService service, String command, String argument) throws Exception {
        Field field = MediaService.class.getDeclaredField("_mediaSession");
        field.setAccessible(true);
        MediaSession session = (MediaSession) ((MediaSessionCompat) field.get(service)).getMediaSession();
        Field stubField = MediaSession.class.getDeclaredField("mCbStub");
        stubField.setAccessible(true);
        Object stub = stubField.get(session);
        stub.getClass().getMethod(command, String.class, int.class, int.class, String.class, Bundle.class)
                .invoke(stub, "com.google.android.projection.gearhead", 1, 1000, argument, null);
    }

    public static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Starts MainActivity with location granted and this last known location (none for null). */
    public static MainActivity startAt(Location location) {
        return launchAt(location).get();
    }

    /** The same as startAt, keeping the controller of the activity's lifecycle. */
    public static ActivityController<MainActivity> launchAt(Location location) {
        grantLocation(location);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Grants the location permission and gives the device this last known location (none for null). */
    public static void grantLocation(Location location) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (location != null) {
            LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
    }

    /**
     * Starts MainActivity with location denied, so the pager is built for the global station. The
     * permission prompt pauses the activity until the answer comes, as on a device.
     */
    public static MainActivity startOnGlobalStation() {
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        controller.pause();
        activity.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        controller.resume();
        idle();
        return activity;
    }

    /** A response whose connection drops after the first chunk: the failure carries no message. */
    public static MockResponse cutOff() {
        return new MockResponse().setHeader("Transfer-Encoding", "chunked").setBody("5\r\n<rss>\r\n")
                .setSocketPolicy(SocketPolicy.DISCONNECT_AT_END);
    }

    /** Runs the main looper for this long, so that answers still in flight arrive. */
    public static void waitFor(long millis) {
        long until = System.currentTimeMillis() + millis;
        idleUntil(millis + " ms", () -> System.currentTimeMillis() > until);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, moving the clock on by 10 ms a turn so that
     * the delayed work of background threads (ExoPlayer's playback loop) comes due, then lets the
     * views draw what changed.
     */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
