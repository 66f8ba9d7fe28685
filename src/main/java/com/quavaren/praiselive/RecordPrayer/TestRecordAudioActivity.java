/*
 * Records up to one minute of microphone audio into an .m4a file in the external cache, plays it
 * back, and hands it to an email app through a share chooser. The "option" extra picks the
 * recipient address, the file name and the subject. Each tap flips a toggle (mStartRecording,
 * mStartPlaying) whose current value says whether that tap starts or stops. fileRecorded, set when
 * a recording stops, decides whether sending goes ahead. The microphone permission is asked for in
 * onCreate and a refusal closes the screen; onStop releases the recorder and player and onDestroy
 * cancels the countdown.
 */
package com.quavaren.praiselive.RecordPrayer;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.quavaren.media.MediaService;
import com.quavaren.praiselive.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestRecordAudioActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Static, so it is shared by every instance of this activity; each onCreate rebuilds it from
     * the cache directory and the option.
     */
    private static String mFileName = null;
    private static final String LOG_TAG = "AudioRecordTest";
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    private static final String TAG = TestRecordAudioActivity.class.getSimpleName();

    private ImageView _recordBtn;
    private ImageView _playBtn;
    private ImageView _backBtn;
    private ImageView _sendBtn;
    private TextView _duration;

    private MediaRecorder mRecorder = null;
    private MediaPlayer mPlayer = null;

    private boolean permissionToRecordAccepted = false;
    private String [] permissions = {Manifest.permission.RECORD_AUDIO};

    /**
     * A true value means the next tap on that button starts; record() and playback() flip it after
     * acting, and the end of playback or of the countdown sets it back to true.
     */
    boolean mStartPlaying = true;
    boolean mStartRecording = true;
    /**
     * Gates sendPrayer: the share intent is built only while this is true.
     */
    boolean fileRecorded = false;

    private String _email;
    private int _extra; //0=message, 1=prayer, other=story
    private CountDownTimer cd; //60 secs

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.test_layout);

        Bundle b = getIntent().getExtras();
        // The intent must carry an extras bundle, since getExtras returns null without one; inside
        // it, a missing "option" key reads as 0, a message.
        _extra = b.getInt("option");

        //kill the media player if possible
        MediaService.stop(this);

        _recordBtn = findViewById(R.id.record_btn);
        _recordBtn.setOnClickListener(this);

        _playBtn = findViewById(R.id.play_btn);
        _playBtn.setOnClickListener(this);

        _sendBtn = findViewById(R.id.send_btn);
        _sendBtn.setOnClickListener(this);

        _backBtn = findViewById(R.id.back_btn_record_prayer);
        _backBtn.setOnClickListener(this);

        _duration = findViewById(R.id.duration);



        // Record to the external cache directory
        mFileName = getExternalCacheDir().getAbsolutePath();

        // Options 0 and 1 both write to my_message.m4a and differ only in address; every other
        // value, not just 2, takes the story branch.
        if (_extra == 0) { // a message
            _email = getString(R.string.alt_destination);
            mFileName += "/my_message.m4a";

        }
        else if (_extra == 1) { // prayer
            _email = getString(R.string.record_destination);
            mFileName += "/my_message.m4a";

        }
        else{
            //story
            _email = getString(R.string.record_destination);
            mFileName += "/my_story.m4a";

        }



        // The answer arrives later in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION);
    }


    @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
                // An empty grantResults, as when the request is interrupted, counts as refused.
                permissionToRecordAccepted  = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
            // This check runs for any request code, so any result arriving while the flag is still
            // false also closes the activity.
            if (!permissionToRecordAccepted ) finish();

    }


    private void onRecord(boolean start) {
        if (start) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void onPlay(boolean start) {
        if (start) {
            startPlaying();
            _playBtn.setSelected(true);
        } else {
            stopPlaying();
            _playBtn.setSelected(false);
        }
    }

    /**
     * A fresh player is built on each start; prepare() reads the file synchronously, so an absent
     * or unreadable file ends in the log line below with no sound.
     */
    private void startPlaying() {
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            mPlayer.prepare();
            mPlayer.start();
            // Resets the play button and the toggle, so the next tap after playback ends starts
            // playing again instead of stopping, and releases the finished player.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    _playBtn.setSelected(false);
                    mStartPlaying = true;
                    mp.release();
                    mPlayer = null;
                }
            });

        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }
    }

    private void stopPlaying() {
        _playBtn.setSelected(false);
        // the player may already have been released in onStop
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void startRecording() {
        _duration.setVisibility(View.VISIBLE);
      _recordBtn.setSelected(true);

        // Recorder Setup
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this call order: audio source, then output format, then output file
        // and encoder, with prepare() before start().
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        try {
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
        }

        //add timer
        cd = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
               _duration.setText("seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Resetting the toggle makes the next tap start a new recording, as if the user
                // had tapped stop.
                mStartRecording = true;
                stopRecording();
                _duration.setText("done!");
                fileRecorded = true;
            }

        }.start();

        // The countdown is started just before the recorder, so the two run together.
        mRecorder.start();
    }

    private void stopRecording() {
        _duration.setVisibility(View.INVISIBLE);
        cd.cancel(); //kill the count down

        _recordBtn.setSelected(false);
        // Assumed true here and cleared below if stop() throws.
        fileRecorded = true;
        // The recorder may already have been released in onStop.
        if (mRecorder != null) {
          try {
              mRecorder.stop();
          } catch (RuntimeException e) {
              // stop() throws when no audio was captured, as after a quick second tap.
              fileRecorded = false;
          }
          mRecorder.release();
          mRecorder = null;
        }
        showRecording();
    }

    /**
     * Opens the file just written to read its length; MediaPlayer.create also prepares it, so it
     * is released as soon as the length is read.
     */
    private void showRecording() {
        // get duration of the audio file
        MediaPlayer mp = MediaPlayer.create(this,Uri.parse(mFileName));
        // create returns null for a file it cannot open, such as one cut short.
        if (mp == null) {
            return;
        }
        int duration = mp.getDuration();
        mp.release();

        //seconds
        int sec = duration / 1000;

        Double d = Math.rint( sec  );
        int seconds = d.intValue();


        Date current  = new Date();
        // Twelve-hour clock with an AM/PM marker, in the device's default locale and time zone.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        String prayerDate = format2.format(current);

     }

    @Override
    public void onClick(View view) {
        // Each of the four buttons registered in onCreate routes here by its view id.
        switch (view.getId()) {
            case R.id.back_btn_record_prayer:
                backToMain();
                break;
            case R.id.record_btn:
                record();
                break;
            case R.id.play_btn:
                playback();
                break;
            case R.id.send_btn:
                sendPrayer();
                break;
        }
    }

    private void backToMain(){
        finish();
    }

    private void record(){
        onRecord(mStartRecording); // selects the record button and records sound
        // Flipped after the call, so the value passed is the state from before this tap.
        mStartRecording = !mStartRecording;
    }

    private void playback(){
        onPlay(mStartPlaying);
        mStartPlaying = !mStartPlaying;
    }

    /**
     * Only the file itself is shared; the address and subject are filled in for whichever app the
     * user picks.
     */
    private void sendPrayer() {
        Log.d(TAG, "sendPrayer");
        if (fileRecorded) {
            Context context = TestRecordAudioActivity.this;
            File recording = new File(mFileName);
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the external cache, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "com.quavaren.praiselive", recording);
            Log.d(TAG, uri.getPath().concat(" : PATH"));
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("audio/mp4");

            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{_email});
            // Only option 2 gets the "My Story" subject; other values outside 0 and 1 record as a
            // story but go out with an empty subject.
            if (_extra == 2) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "My Story");
            } else {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            }
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);


            try {
                // The chooser lists apps that accept an audio/mp4 send; a failure to start it is
                // only printed.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }else{
            Log.d(TAG, "file not recorded");
            Toast.makeText(TestRecordAudioActivity.this, "No file recorded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases native recorder and player resources when the activity leaves the screen. This is
     * why stopPlaying checks mPlayer for null. A recording cut short here still ends when its
     * minute runs out, unless the screen is closed first.
     */
    @Override
     public void onStop() {
            super.onStop();
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }

            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from running stopRecording against the recorder and views
        // after the activity is gone.
        if (cd != null) {
            cd.cancel();
        }
    }

}
