/*
 * A lesson list screen with a footer of audio buttons: play the current item, play all, play
 * slowly, record, and open examples. currentIndex marks the selected row and is clamped into range
 * before each use. playMode 1 makes onCompletion advance through the list with playNextItem, while
 * playMode 2 plays one item and stops. Tapping an unread row marks it read through ReadTracker and
 * counts it, and onStop writes that count under the first item's subId. Subclasses must call
 * setContentView, then initViews, then fill details and set adapter, as ExampleActivity does.
 */
package com.learn.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmedor.learnthailand.R;
import com.learn.language.dto.DetailDTO;

import app.core.AppUtils;

import c4.DetailAdapter;

import i4.ReadTracker;

import java.io.File;
import java.util.ArrayList;

public class BaseActivity extends BaseActivityAll implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Shared with subclasses, which fill it from loaded data; onDestroy empties it.
     */
    protected final ArrayList<DetailDTO> details = new ArrayList<DetailDTO>();
    protected TextView emptyView;
    protected ListView listView;
    protected ImageView voiceButton, playAllButton, volumeButton, exampleButton, playButton;
    protected DetailAdapter adapter;
    /**
     * 1 means play-all (continuous), 2 means a single item; onCompletion reads it to decide
     * whether to advance.
     */
    protected int playMode;
    protected int currentIndex = 0;
    /**
     * The number of rows marked read since the last flush in onStop; it is reset only after a
     * flush that does not throw.
     */
    private int readCount = 0;
    /**
     * Used only for slow playback below Android 6.0; it is created by loadSoundPool and freed by
     * releaseSoundPool.
     */
    protected SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Single-item playback is the default until the play-all button sets mode 1.
        playMode = 2;
    }

    /**
     * The layout must already be set, because every lookup below expects these ids to exist and
     * would throw on the listener calls otherwise.
     */
    protected void initViews() {
        listView = findViewById(R.id.recycleView);
        listView.setOnItemClickListener(this);

        exampleButton = findViewById(R.id.btnExample);
        playButton = findViewById(R.id.btnPlay);

        voiceButton = findViewById(R.id.btnVoice);
        playAllButton = findViewById(R.id.btnPlayAll);
        volumeButton = findViewById(R.id.btnVolume);

        emptyView = findViewById(R.id.tvEmpty);

        exampleButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        voiceButton.setOnClickListener(this);
        playAllButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Dropping the adapter lets the list stop referencing the adapter and its rows once the
        // window goes away.
        if (listView != null && listView.getAdapter() != null)
            listView.setAdapter(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped so that no sound continues after the screen is hidden.
        releasePlayer();
        releaseSoundPool();
        if (readCount > 0)
            try {
                // details.get(0) throws on an empty list; the catch logs it and readCount then
                // stays unreset. isUpdate true writes the whole count through updateReadByKey.
                recordRead(details.get(0).subId, adapter.isExampleMode() ? "example" : "korean", true);
                readCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (details != null) details.clear();
    }

    @Override
    public void onClick(View v) {
        // Cases that return end here; btnPlay after its missing-recording toast and btnPlayAll
        // when it starts both break and reach playItem(null) at the bottom.
        switch (v.getId()) {
            case R.id.btnExample:
                if (details != null && details.size() > 0) {
                    // Joins the item ids with commas; for ids 3, 7 and 9 the loop gives "3,7,9,"
                    // and deleteCharAt drops the trailing comma. The size check guarantees there
                    // is a comma to remove.
                    final StringBuilder sb = new StringBuilder();
                    for (DetailDTO item : details) {
                        sb.append(item.id);
                        sb.append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    Intent i = new Intent(BaseActivity.this, ExampleActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("wordId", sb.toString());
                    i.putExtra("title", wordTitle + " Examples");
                    startActivity(i);
                }
                return;
            case R.id.btnPlay:
                playMode = 2;
                // Any running playback is stopped before the recording is started, so two players
                // never play at once.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) releasePlayer();

                releaseSoundPool();
                if (details != null && details.size() > 0) {
                    playButton.setImageResource(R.drawable.ic_pause_footer);
                    // Clamps a stale index; with 5 items and currentIndex 7, it becomes 4.
                    if (currentIndex >= details.size()) currentIndex = details.size() - 1;
                    final String mp3File = details.get(currentIndex).audio;

                    // Before Android 10 the recording must exist as a file in the audio directory
                    boolean canPlay = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                        canPlay = new File(audioDirectory + mp3File + ".mp3").exists();

                    if (canPlay) {
                        // playAudio plays the user's own recording from storage, not the bundled
                        // resource.
                        playAudio(this.canPlay, details.get(currentIndex).audio);
                        // Row 0 is highlighted explicitly because starting at the first item does
                        // not go through onItemClick.
                        if (currentIndex == 0 && adapter != null) {
                            adapter.setSelectedPosition(0);
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // With no recording found, break reaches playItem(null), which plays the
                    // bundled audio for the current item instead.
                    Toast.makeText(this, getString(R.string.label_notification_record), Toast.LENGTH_SHORT).show();
                    break;
                }
                return;
            case R.id.btnPlayAll:
                playMode = 1;
                releaseSoundPool();
                // The button works as a toggle: a second press while audio plays stops it and
                // restores the play-all icon.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    releasePlayer();
                    playAllButton.setImageResource(R.drawable.ic_play_all);
                    return;
                }
                if (details != null && details.size() > 0) {
                    playAllButton.setImageResource(R.drawable.ic_pause_footer);
                    // break reaches playItem(null), which starts the current item. Because
                    // playMode is 1, its completion calls playNextItem, and each later completion
                    // does the same, so the list keeps playing.
                    break;
                }

                return;
            case R.id.btnVoice:
                releasePlayer();
                releaseSoundPool();
                if (details != null && details.size() > 0) {
                    if (currentIndex >= details.size()) currentIndex = details.size() - 1;

                    final DetailDTO item = details.get(currentIndex);

                    Intent intent = new Intent(this, RecordActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The record screen gets the item's text in the app language, its text in the
                    // user's chosen languages, its pinyin, and the audio name under which the
                    // recording is saved.
                    intent.putExtra("korean", AppUtils.getLocalizedText(getString(R.string.lang), item, true));
                    intent.putExtra("korean1", item.pinyin);
                    intent.putExtra("english", AppUtils.getLocalizedText(prefs.getLangueList(), item, true));
                    intent.putExtra("audio", item.audio);
                    startActivity(intent);
                }
                return;
            case R.id.btnVolume:
                playMode = 2;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) releasePlayer();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Slow playback through the media player's playback speed
                    slowMode = true;
                    playItem(null);
                    slowMode = false;
                } else {
                    releaseSoundPool();
                    if (details != null && details.size() > 0) {
                        if (currentIndex >= details.size()) currentIndex = details.size() - 1;
                        final String audio = details.get(currentIndex).audio;
                        if (!AppUtils.isNullOrEmpty(audio)) {
                            // getRawResourceId gives 0 when sound is turned off or the name is
                            // unknown, and then nothing is played.
                            final int id = getRawResourceId(audio);
                            if (id != 0) {
                                loadSoundPool(id);
                            }
                        }
                    }
                }
                return;
            default:
                return;
        }
        playItem(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        playMode = 2;
        // Tapping row 0 always enters this block, and so does tapping a different row; tapping the
        // row already selected (other than 0) skips marking and only replays it. For example, with
        // currentIndex 3, a tap on row 3 goes straight to playback.
        if (currentIndex == 0 || currentIndex != position) {
            currentIndex = position;

            DetailDTO item = details.get(position);
            // isRead 0 means unread; the flag is set at once, so each item is counted and recorded
            // only the first time it is tapped.
            if (item.isRead == 0) {
                item.isRead = 1;
                readCount++;
                recordRead(item.id, (adapter.isExampleMode() ? "example" : "korean"), false);
            }
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) releasePlayer();
        if (shouldFinish()) {
            finish();
        }
        playItem(null);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            // In play-all mode the player is freed without the icon resets that releasePlayer
            // does, so the pause icon stays shown while the next item starts.
            if (playMode == 1) {
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.reset();
                    this.mediaPlayer.release();
                    this.mediaPlayer.setOnCompletionListener(null);
                    this.mediaPlayer = null;
                }
                playNextItem();
            } else {
                releasePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    /**
     * This private copy hides the base class's private releasePlayer for calls made from this
     * class; unlike that one, it also restores the three button icons. Calls made inside
     * BaseActivityAll, such as from playResource, use the base version.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer = null;
            if (playButton != null) playButton.setImageResource(R.drawable.ic_play_footer);
            if (playAllButton != null) playAllButton.setImageResource(R.drawable.ic_play_all);
            if (volumeButton != null) volumeButton.setImageResource(R.drawable.ic_slow);
        }
    }

    /**
     * isUpdate true stores readCount for subId under the mode through updateReadByKey; false calls
     * markRead for a single item. Exceptions are logged and not rethrown, so callers continue
     * either way.
     */
    private void recordRead(int subId, String mode, boolean isUpdate) {
        try {
            final ReadTracker tracker = new ReadTracker(this);
            tracker.open();
            tracker.beginTransaction();
            if (isUpdate) tracker.updateReadByKey(mode, readCount, subId);
            else tracker.markRead(1, subId, mode);
            tracker.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playNextItem() {
        try {
            // Wraps at the end; with 4 items, index 3 becomes 4 and then 0.
            currentIndex++;
            if (currentIndex >= details.size()) currentIndex = 0;

            final int id = getRawResourceId(details.get(currentIndex).audio);
            if (id != 0) {
                playResource(id, this);
            } else {
                // An item with no raw resource is skipped by recursing to the following one.
                playNextItem();
            }

            if (adapter != null) {
                adapter.setSelectedPosition(currentIndex);
                adapter.notifyDataSetChanged();
                // Wrapping to the first item scrolls back to the top. Otherwise the list scrolls
                // only when the row after the current one is off screen; with last visible
                // position 5 and currentIndex 5, 5 < 6, so row 5 is selected.
                if (currentIndex == 0) {
                    listView.setSelection(0);
                } else {
                    if (listView.getLastVisiblePosition() < (currentIndex + 1)) {
                        listView.setSelection(currentIndex);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playLoadedSound(int soundId, float volume, SoundPool soundPool, int sampleId, int status) {
        try {
            // Plays once at rate 0.7 (slowed) with priority 1 and no loop; the sampleId from the
            // load callback arrives here as soundId.
            this.soundPool.play(soundId, volume, volume, 1, 0, 0.7f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void playItem(String resourceName) {
        try {
            if (shouldFinish()) {
                finish();
            }
            if (details != null && details.size() > 0) {
                if (currentIndex >= details.size()) currentIndex = details.size() - 1;

                resourceName = details.get(currentIndex).audio;
            }
            if (!AppUtils.isNullOrEmpty(resourceName)) {
                final int id = getRawResourceId(resourceName);
                if (id != 0) {
                    playResource(id, this);
                } else if (prefs.getPlaySound())
                    Toast.makeText(this, getString(R.string.label_notification_next_version), Toast.LENGTH_SHORT).show();
                // The selected row is refreshed even when no resource was found, so the highlight
                // follows currentIndex.
                if (adapter != null) {
                    adapter.setSelectedPosition(currentIndex);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void loadSoundPool(int resourceId) {
        try {
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            float volume = 1;
            if (audioManager != null) {
                // The music stream's maximum volume is used for both channels in playLoadedSound.
                volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
                // From Android 5.0 the builder sets audio attributes; earlier versions use the
                // legacy constructor with the music stream.
                soundPool = new SoundPool.Builder().setMaxStreams(25).setAudioAttributes(attr).build();
            } else
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

            final float lambdaVolume = volume;
            // load() decodes in the background, so playback waits for the load-complete callback
            // instead of following load() directly. The listener is set first: a load that
            // completes before it is set is never reported.
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> playLoadedSound(sampleId, lambdaVolume, soundPool, sampleId, status));
            soundPool.load(this, resourceId, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
