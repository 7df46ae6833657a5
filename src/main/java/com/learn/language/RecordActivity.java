/*
 * Records the microphone into the place BaseActivityAll plays the phrase's recording from. A tap
 * on the record button toggles: with no recorder running it checks permissions, asks for them if
 * any is missing and starts only once all are granted; with one running it stops. recorder and
 * output hold the live session, and releaseRecorder is where both are let go, so stopping and
 * failed starts end there. onStop ends a recording still running when the screen leaves view.
 */
package com.learn.language;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garmedor.learnthailand.R;

import java.io.File;
import java.io.IOException;

/**
 * Shows a phrase and records the user saying it, where BaseActivityAll plays recordings from:
 * from Android 10 a MediaStore audio entry named by the "audio" extra and ".mp3", below it a file
 * of that name in audioDirectory.
 */
public class RecordActivity extends BaseActivityAll implements View.OnClickListener {

    /**
     * Lets onRequestPermissionsResult tell this screen's permission request from any other.
     */
    private static final int REQUEST_RECORD = 200;

    private String audio;
    private ImageView recordButton;
    private TextView statusText;
    private MediaRecorder recorder;
    private ParcelFileDescriptor output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_screen);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ((TextView) findViewById(R.id.tvKorean)).setText(extras.getString("korean"));
            ((TextView) findViewById(R.id.tvKorean1)).setText(extras.getString("korean1"));
            ((TextView) findViewById(R.id.tvMeaning)).setText(extras.getString("english"));
            // Base name of the recording; ".mp3" is added when the output is chosen.
            audio = extras.getString("audio");
        }
        setToolbarTitle(getString(R.string.app_name));
        setupToolbar();
        statusText = findViewById(R.id.tvStatus);
        recordButton = findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(this);
    }

    /**
     * From Android 10 the recording goes through MediaStore, so only the microphone is asked for;
     * below that the app writes a file path itself and needs write access as well.
     */
    private String[] neededPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onClick(View v) {
        // A non-null recorder means a recording is under way, so this tap stops it instead.
        if (recorder != null) {
            stopRecording();
            return;
        }
        for (String permission : neededPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // If any one permission is missing, the whole list is requested again; the answer
                // arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, neededPermissions(), REQUEST_RECORD);
                return;
            }
        }
        startRecording();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD) {
            // Any refused permission ends with a toast and no recording.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            startRecording();
        }
    }

    private void startRecording() {
        try {
            // MediaRecorder needs this order: source, format, encoder, output, then prepare and
            // start; calling them out of order throws IllegalStateException.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A phrase recorded again replaces its earlier recording.
                Uri uri = findAudioUri(audio + ".mp3");
                if (uri == null) {
                    ContentValues values = new ContentValues();
                    // The media store keeps the .mp3 ending only with a type that matches it.
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, audio + ".mp3");
                    values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
                    uri = getContentResolver().insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                }
                // "wt" opens for writing and truncates, so a shorter new recording leaves no tail
                // of the old one. The descriptor is kept in output because the recorder writes
                // through it until it is released.
                output = getContentResolver().openFileDescriptor(uri, "wt");
                recorder.setOutputFile(output.getFileDescriptor());
            } else {
                // mkdirs creates the folder when needed. The output path is built by plain
                // concatenation, so audioDirectory has to end with a separator for the file to
                // land inside it.
                new File(audioDirectory).mkdirs();
                recorder.setOutputFile(audioDirectory + audio + ".mp3");
            }
            recorder.prepare();
            recorder.start();
            recordButton.setImageResource(R.drawable.ic_pause_footer);
            statusText.setText(R.string.label_recording);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
        }
    }

    private void stopRecording() {
        try {
            // stop throws a RuntimeException when nothing valid was recorded, as on a tap right
            // after starting; the label then stays unchanged, but the release below still runs.
            recorder.stop();
            statusText.setText(R.string.label_recorded);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        releaseRecorder();
    }

    /**
     * The recorder is released before the descriptor it writes into is closed. Both are set to
     * null, so a second call leaves them alone; the button icon goes back to ic_voice either way.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            output = null;
        }
        recordButton.setImageResource(R.drawable.ic_voice);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a live recording needs stopping when the screen leaves view.
        if (recorder != null) {
            stopRecording();
        }
    }
}
