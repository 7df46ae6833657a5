/*
 * Drives ExampleActivity, which lists the example phrases of a set of word ids and plays their
 * audio, and RecordActivity, which records the learner saying one phrase. Each test starts the
 * list with wordId and title extras and uses Screens.waitFor until the progress bar is gone before
 * reading anything. Audio is read through Screens.playing and the Screens.SpeedShadow media player
 * shadow. Every clip gets a length of one second from the media info provider set before each
 * test. The last test links the two screens: a recording kept by MediaStoreStandIn is what a later
 * Play finds instead of the bundled sound.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garmedor.learnthailand.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The examples list, the lesson audio and recording. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Screens.SpeedShadow.class)
public class ExampleActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void sounds() {
        // Robolectric's ShadowMediaPlayer needs media info for each data source it is given. This
        // provider answers for any source with 1000 ms and no preparation delay, so preparing and
        // playing go through.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private ActivityController<ExampleActivity> start(String wordId) {
        Intent intent = new Intent(app, ExampleActivity.class).putExtra("wordId", wordId).putExtra("title", "Greetings");
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class, intent).setup();
        // The controller is returned rather than the activity, so a test can drive later lifecycle
        // steps such as pause and stop.
        Screens.waitFor(() -> controller.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return controller;
    }

    private static String rowText(ListView list, int position, int id) {
        // Asking the adapter for a row with no view to reuse builds a new row view. That lets row
        // texts be read whether or not the ListView has laid its children out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheExamplesOfTheGivenWords() {
        // Words 1 and 2 give two example rows, and the title extra becomes the activity title.
        ExampleActivity activity = start("1,2").get();
        ListView list = activity.findViewById(R.id.recycleView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("สวัสดี สบายดีไหม", rowText(list, 0, R.id.tvThai));
        assertEquals("khop khun mak", rowText(list, 1, R.id.tvPinyin));
        assertEquals("Thank you very much", rowText(list, 1, R.id.tvEnglish));
        assertEquals("Greetings", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnExample).getVisibility());
    }

    @Test
    public void tapPlaysTheRowMarksItReadOnceAndStopStoresTheCount() throws Exception {
        ActivityController<ExampleActivity> controller = start("1,2");
        ExampleActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.recycleView);
        // The id passed, 7, is what the read mark is stored against, so row 6 stays unread. The
        // second tap on the same row does not count again, leaving a read count of 1.
        list.performItemClick(null, 1, 7);
        assertEquals("ex_khop_khun", Screens.playing(activity));
        // The rebuilt row view comes out selected, so the selection is kept in the adapter's
        // state, not only in the old view.
        assertTrue(list.getAdapter().getView(1, null, list).isSelected());
        list.performItemClick(null, 1, 7);
        // Pausing and then stopping, in the platform's lifecycle order, is what writes the read
        // mark and count to the database checked below.
        controller.pause().stop();
        assertEquals(1, Screens.number(app, "SELECT isRead FROM detail WHERE id = 7"));
        assertEquals(0, Screens.number(app, "SELECT isRead FROM detail WHERE id = 6"));
        assertEquals(1, Screens.number(app, "SELECT readCount FROM progress WHERE subId = 2 AND mode = 'example'"));
    }

    @Test
    public void playWithoutARecordingToastsAndPlaysTheBundledSound() throws Exception {
        ExampleActivity activity = start("1,2").get();
        // No row has been tapped, so Play uses the first row. With no recording found it shows the
        // record toast and falls back to that row's bundled sound.
        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals(app.getString(R.string.label_notification_record), ShadowToast.getTextOfLatestToast());
        assertEquals("ex_sawatdee", Screens.playing(activity));
    }

    @Test
    public void playAllGoesFromRowToRowAndASecondPressStops() throws Exception {
        ExampleActivity activity = start("1,2").get();
        // Play All starts at row 0 and each completion moves on one row; after the last row it
        // goes back to row 0. A second press of the same button stops playback.
        activity.findViewById(R.id.btnPlayAll).performClick();
        assertEquals("ex_sawatdee", Screens.playing(activity));
        shadowOf(activity.mediaPlayer).invokeCompletionListener();
        assertEquals("ex_khop_khun", Screens.playing(activity));
        shadowOf(activity.mediaPlayer).invokeCompletionListener();
        assertEquals("ex_sawatdee", Screens.playing(activity));
        activity.findViewById(R.id.btnPlayAll).performClick();
        assertNull(Screens.playing(activity));
    }

    @Test
    public void slowPlaysTheBundledSoundAtSevenTenths() throws Exception {
        ExampleActivity activity = start("1,2").get();
        // The slow button plays the first row's bundled sound at 0.7 speed, the speed the media
        // player's shadow recorded.
        activity.findViewById(R.id.btnVolume).performClick();
        assertEquals("ex_sawatdee", Screens.playing(activity));
        assertEquals(0.7f, ((Screens.SpeedShadow) Shadow.extract(activity.mediaPlayer)).speed(), 0.001f);
    }

    @Test
    public void voiceOpensTheRecorderWithTheRowsTexts() {
        ExampleActivity activity = start("1,2").get();
        ((ListView) activity.findViewById(R.id.recycleView)).performItemClick(null, 1, 7);
        // Voice sends the tapped row's texts: the Thai text as "korean", the row's tvPinyin text
        // as "korean1", the English text and the audio name.
        activity.findViewById(R.id.btnVoice).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ขอบคุณมาก", intent.getStringExtra("korean"));
        assertEquals("khop khun mak", intent.getStringExtra("korean1"));
        assertEquals("Thank you very much", intent.getStringExtra("english"));
        assertEquals("ex_khop_khun", intent.getStringExtra("audio"));
    }

    @Test
    public void examplesButtonOpensTheExamplesOfTheListedRows() {
        ExampleActivity activity = start("1,2").get();
        // btnExample is gone in this screen, but performClick still runs its handler. It passes
        // the ids of the listed rows, "6,7", and the title with " Examples" appended.
        activity.findViewById(R.id.btnExample).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExampleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6,7", intent.getStringExtra("wordId"));
        assertEquals("Greetings Examples", intent.getStringExtra("title"));
    }

    @Test
    public void quizMenuOpensTheExamplesQuizOrToastsWithNoExamples() {
        ExampleActivity activity = start("1,2").get();
        // The quiz menu passes the screen's own wordId list on unchanged to ExampleTestActivity.
        shadowOf(activity).clickMenuItem(R.id.action_quiz1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExampleTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1,2", intent.getStringExtra("wordId"));

        // With no words given the list is empty and tvEmpty shows. The quiz menu then only shows
        // the few-phrases toast and starts no activity.
        ExampleActivity empty = start("").get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvEmpty).getVisibility());
        shadowOf(empty).clickMenuItem(R.id.action_quiz1);
        assertEquals(app.getString(R.string.label_notification_few_phrase), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    /** Stands in for the system's media store: audio entries by display name, each a file. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Position i in this list holds the entry whose id is i + 1.
         */
        final List<String> names = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < names.size(); i++) {
                // Row values follow the projection order, id then name, and every entry with the
                // same name is returned.
                if (names.get(i).equals(args[0])) cursor.addRow(new Object[]{i + 1L, names.get(i)});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            names.add(values.getAsString(MediaStore.Audio.Media.DISPLAY_NAME));
            // The new id is the list size after adding, so the first entry gets 1, matching i + 1
            // in query.
            return ContentUris.withAppendedId(uri, names.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each id maps to a cache file named "audio" plus the id. parseMode turns "w" into
            // create, truncate and write-only, so the recorder's write creates the file and a
            // later read finds it.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "audio" + ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void recordingIsStoredWherePlayFindsIt() throws Exception {
        // Registering under MediaStore.AUTHORITY makes the content resolver calls from both the
        // recorder and the player reach this provider.
        MediaStoreStandIn store = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(app, RecordActivity.class).putExtra("korean", "สวัสดี สบายดีไหม")
                .putExtra("korean1", "sawatdee sabai dee mai").putExtra("english", "Hello, how are you?").putExtra("audio", "ex_sawatdee");
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        assertEquals("สวัสดี สบายดีไหม", ((TextView) recorder.findViewById(R.id.tvKorean)).getText().toString());
        assertEquals("Hello, how are you?", ((TextView) recorder.findViewById(R.id.tvMeaning)).getText().toString());

        recorder.findViewById(R.id.btnRecord).performClick();
        // Without the permission, the first press only requests RECORD_AUDIO. Once it is granted,
        // one press starts recording and the next stops it and stores the file named after the
        // audio extra plus ".mp3".
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(recorder).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        recorder.findViewById(R.id.btnRecord).performClick();
        assertEquals(app.getString(R.string.label_recording), ((TextView) recorder.findViewById(R.id.tvStatus)).getText().toString());
        recorder.findViewById(R.id.btnRecord).performClick();
        assertEquals(app.getString(R.string.label_recorded), ((TextView) recorder.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(List.of("ex_sawatdee.mp3"), store.names);

        // Any file-descriptor source is reported under the key "recording", so Screens.playing
        // shows whether Play opened the stored file or a bundled clip.
        DataSource.setFileDescriptorTransform((fd, offset) -> "recording");
        ExampleActivity activity = start("1,2").get();
        activity.findViewById(R.id.btnPlay).performClick();
        // The store now has a matching entry, so no record toast appears.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("recording", Screens.playing(activity));
    }
}
