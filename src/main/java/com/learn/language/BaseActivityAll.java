/*
 * Audio playback for the lesson screens, built around one MediaPlayer that is null when idle.
 * playItem and playResource play bundled raw resources, while playAudio and playFromFile play user
 * recordings from external storage or, from Android 10, from MediaStore. Each new start releases
 * the previous player first, and onCompletion and onStop release it too. configurePlayer runs
 * before each start and applies slowMode. Resource lookup goes through getRawResourceId, which
 * depends on prefs.getPlaySound().
 */
package com.learn.language;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Toast;

import com.garmedor.learnthailand.R;

import app.core.AppUtils;

import java.io.IOException;

public class BaseActivityAll extends ToolbarActivity implements MediaPlayer.OnCompletionListener {

    protected MediaPlayer mediaPlayer;
    /**
     * Read by configurePlayer when playback starts, so it must be set before the play call and has
     * no effect on audio that is already playing.
     */
    protected boolean slowMode;
    /**
     * Recordings live here before Android 10 as <name>.mp3.
     */
    protected String audioDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LearnLanguage/";
    /**
     * Passed by subclasses to playAudio; false makes playAudio stop playback instead of playing.
     */
    protected boolean canPlay = true;

    @Override
    public void onCompletion(MediaPlayer mp) {
        releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * Because it is private, a subclass method with the same name does not replace it; every call
     * made in this class runs this version.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer = null;
        }
    }

    /**
     * Needs a non-null mediaPlayer that has not started yet; a speed of 0.7 plays at 70 percent of
     * normal speed and exists only from Android 6.0.
     */
    private void configurePlayer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
            mediaPlayer.setAudioAttributes(builder.build());
            if (slowMode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(0.7f));
            }
        } else mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    private void playFromFile(String filename) {
        try {
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 recordings are found through MediaStore by display name,
                // <name>.mp3, instead of by file path.
                final Uri audioUri = findAudioUri(filename + ".mp3");
                if (audioUri == null) {
                    Toast.makeText(this, getString(R.string.label_notification_record), Toast.LENGTH_SHORT).show();
                    playItem(filename);
                    return;
                }
                // The descriptor is opened read-only and closed right after setDataSource; the
                // player no longer needs it once that call returns.
                final ParcelFileDescriptor parcelFileDescriptor = getApplicationContext().getContentResolver().openFileDescriptor(audioUri, "r");
                mediaPlayer.setDataSource(parcelFileDescriptor.getFileDescriptor());
                parcelFileDescriptor.close();
            } else {
                mediaPlayer.setDataSource(audioDirectory + filename + ".mp3");
            }
            mediaPlayer.setOnCompletionListener(this);
            configurePlayer();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException ioe) {
            Toast.makeText(this, getString(R.string.label_notification_record), Toast.LENGTH_SHORT).show();
            playItem(filename);
        }
    }

    private void stopPlayback() {
        releasePlayer();
    }

    protected final void playResource(int resourceId, MediaPlayer.OnCompletionListener listener) {
        try {
            // An idle player, such as the one playFromFile leaves when it falls back, is freed too.
            if (mediaPlayer != null) {
                releasePlayer();
            }
            mediaPlayer = MediaPlayer.create(this, Uri.parse("android.resource://" + getPackageName() + "/raw/" + resourceId));
            configurePlayer();
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The base version plays only the resource named by the argument and does nothing when the
     * name is null or empty.
     */
    protected void playItem(String resourceName) {
        try {
            if (shouldFinish()) {
                finish();
            }
            if (!AppUtils.isNullOrEmpty(resourceName)) {
                final int id = getRawResourceId(resourceName);
                if (id != 0) {
                    playResource(id, this);
                } else if (prefs.getPlaySound())
                    Toast.makeText(this, getString(R.string.label_notification_next_version), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 means no resource. It is returned whenever prefs.getPlaySound() is false, and
     * getIdentifier also gives 0 for unknown names.
     */
    protected int getRawResourceId(String audio) {
        if (prefs.getPlaySound())
            return getResources().getIdentifier(audio, "raw", getPackageName());
        return 0;
    }

    /**
     * Matches the display name exactly, for example "hello.mp3". When several rows match, the loop
     * keeps the last one; it returns null when none match or the query gives no cursor.
     */
    protected Uri findAudioUri(String fileName) {
        final ContentResolver contentResolver = getApplicationContext().getContentResolver();
        final Uri baseUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        final Cursor cursor = contentResolver.query(baseUri, new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME}, MediaStore.Audio.Media.DISPLAY_NAME + "=?", new String[]{fileName}, null);
        Uri uri = null;
        if (cursor != null) {
            final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(columnIndex);
                uri = ContentUris.withAppendedId(baseUri, id);
            }
            cursor.close();
        }
        return uri;
    }

    /**
     * The flag chooses between playing the recording and stopping any current playback.
     */
    protected void playAudio(boolean canPlay, String fileName) {
        if (canPlay) playFromFile(fileName);
        else stopPlayback();
    }

}
