package com.quavaren.praiselive.RecordPrayer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.quavaren.praiselive.AppTestSupport;
import com.quavaren.praiselive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Record a prayer or story, play it back and send it by email. */
@RunWith(RobolectricTestRunner.class)
public class RecordPrayerTest {

    /**
     * FileProvider keeps the roots it read per authority for the life of the process; each test
     * here has its own cache directory, so the roots are read again.
     */
    @Before
    public void setUp() throws Exception {
        // MediaInfo(5000, 0) is a 5,000 ms duration with no preparation delay, so playback ends
        // within the 6 seconds idled later.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // sCache is static, hence get(null) below.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static TestRecordAudioActivity start(int option, int permission) {
        return launch(option, permission).get();
    }

    /**
     * setup() runs create, start and resume, during which the activity asks for a permission; the
     * answer reuses that request's code and gives one result, so a launch that asked for nothing
     * would fail on a null request.
     */
    private static ActivityController<TestRecordAudioActivity> launch(int option, int permission) {
        Intent intent = new Intent(AppTestSupport.app(), TestRecordAudioActivity.class).putExtra("option", option);
        ActivityController<TestRecordAudioActivity> controller = Robolectric.buildActivity(TestRecordAudioActivity.class, intent).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{permission});
        return controller;
    }

    /**
     * The duration view appears while recording, and each button's selected state follows its
     * toggle.
     */
    private static Intent recordAndSend(TestRecordAudioActivity activity) {
        View record = activity.findViewById(R.id.record_btn);
        record.performClick();
        assertTrue(record.isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.duration).getVisibility());
        record.performClick();
        assertFalse(record.isSelected());

        View play = activity.findViewById(R.id.play_btn);
        play.performClick();
        assertTrue(play.isSelected());
        play.performClick();
        assertFalse(play.isSelected());

        activity.findViewById(R.id.send_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void storyIsRecordedPlayedAndSentWithItsFile() {
        Intent mail = recordAndSend(start(2, PackageManager.PERMISSION_GRANTED));
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("My Story", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"messages@station.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Uri file = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", file.getScheme());
        // The content URI uses the app's FileProvider authority, whose roots setUp forces to be
        // read for this test's cache directory.
        assertEquals("com.quavaren.praiselive", file.getAuthority());
        assertTrue(file.getPath().endsWith("/my_story.m4a"));
    }

    @Test
    public void messageGoesToItsAddressWithoutSubject() {
        Intent mail = recordAndSend(start(0, PackageManager.PERMISSION_GRANTED));
        // The subject is an empty string, not absent.
        assertEquals("", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"stories@station.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/my_message.m4a"));
    }

    @Test
    public void playersAreReleasedOnceARecordingIsMeasuredAndWhenPlaybackEnds() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TestRecordAudioActivity activity = start(1, PackageManager.PERMISSION_GRANTED);
        activity.findViewById(R.id.record_btn).performClick();
        activity.findViewById(R.id.record_btn).performClick();
        View play = activity.findViewById(R.id.play_btn);
        play.performClick();
        // 6 seconds passes the 5,000 ms duration, so playback finishes by itself and play is
        // deselected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(play.isSelected());
        play.performClick();
        assertTrue(play.isSelected());
        play.performClick();
        // Three players, one measuring the recording and one for each of the two plays, and every
        // one must reach END, the released state.
        assertEquals(3, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void leavingWhileRecordingEndsTheRecordingWhenItsMinuteRunsOutUnlessTheScreenIsClosed() {
        // A recording cut short may be a file the player cannot open.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        // The null provider means no media info for any source.
        ActivityController<TestRecordAudioActivity> home = launch(1, PackageManager.PERMISSION_GRANTED);
        View record = home.get().findViewById(R.id.record_btn);
        record.performClick();
        home.pause().stop();
        // 61 seconds passes the one-minute limit, so the backgrounded recording ends and record is
        // deselected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(record.isSelected());

        ActivityController<TestRecordAudioActivity> back = launch(1, PackageManager.PERMISSION_GRANTED);
        back.get().findViewById(R.id.record_btn).performClick();
        back.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After destroy the minute runs out without the duration reaching "done!".
        assertNotEquals("done!", ((TextView) back.get().findViewById(R.id.duration)).getText().toString());
    }

    @Test
    public void deniedPermissionFinishesAndSendingNothingSaysSo() {
        // A denied permission finishes the activity.
        assertTrue(start(1, PackageManager.PERMISSION_DENIED).isFinishing());

        TestRecordAudioActivity activity = start(1, PackageManager.PERMISSION_GRANTED);
        // Send with nothing recorded shows a toast instead of a chooser.
        activity.findViewById(R.id.send_btn).performClick();
        assertEquals("No file recorded", ShadowToast.getTextOfLatestToast());
    }
}
