/*
 * Drives PracticeDetail1, the practice quiz over words 1 to 5 in the mode set by its index extra.
 * It also drives ExampleTestActivity, which extends PracticeDetail1 and asks example phrases
 * instead. The tests look up the expected answer from the question text through ANSWERS, then
 * answer by tapping an option, typing into etAnswer or returning a recognizer result. Progress is
 * read from progressBar2, which rises only on right answers. After each check, tvContinue moves to
 * the next question. After the tenth right answer it ends the round: it stores a score row, adds
 * one to today's goal count and opens a dialog whose button finishes the screen.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garmedor.learnthailand.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowSpeechRecognizerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AppUtils;
import app.core.Prefs;

/** The practice quiz in its four modes, its completion and the examples quiz. */
@RunWith(RobolectricTestRunner.class)
public class PracticeQuizTest {

    /** The shipped sample's texts, each way round. */
    private static final Map<String, String> ANSWERS = Map.ofEntries(
            Map.entry("Hello", "สวัสดี"), Map.entry("Thank you", "ขอบคุณ"), Map.entry("Yes", "ใช่"),
            Map.entry("No", "ไม่"), Map.entry("Goodbye", "ลาก่อน"),
            Map.entry("สวัสดี", "Hello"), Map.entry("ขอบคุณ", "Thank you"), Map.entry("ใช่", "Yes"),
            Map.entry("ไม่", "No"), Map.entry("ลาก่อน", "Goodbye"),
            Map.entry("Hello, how are you?", "สวัสดี สบายดีไหม"), Map.entry("Thank you very much", "ขอบคุณมาก"));
    /**
     * These are the four answer views, scanned in this order by choose.
     */
    private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends PracticeDetail1> T start(Class<T> screen, Intent intent) {
        // setClass points the given intent at the screen being built, so one helper serves both
        // screen classes. The wait then holds until the progress bar is gone.
        T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        Screens.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    private PracticeDetail1 start(int mode) {
        // The index extra picks the mode: the tests below use 1 for listening, 2 for speaking, 3
        // for reading and 4 for writing.
        return start(PracticeDetail1.class, new Intent().putExtra("index", mode).putExtra("ids", "1,2,3,4,5").putExtra("cateName", "Basic words"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String answer(Activity activity) {
        // The question always appears in tvEnglish, in Thai or English depending on the mode, and
        // ANSWERS maps it to the expected reply. A question not in the map gives null.
        return ANSWERS.get(text(activity, R.id.tvEnglish));
    }

    private static int progress(Activity activity) {
        return ((LinearProgressIndicator) activity.findViewById(R.id.progressBar2)).getProgress();
    }

    /** Taps the right option, or a wrong one. */
    private static void choose(Activity activity, boolean right) {
        for (int id : OPTIONS) {
            TextView option = activity.findViewById(id);
            if (option.getVisibility() == View.VISIBLE && option.getText().toString().equals(answer(activity)) == right) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    private static void write(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.etAnswer)).setText(text);
        activity.findViewById(R.id.btnCheck).performClick();
    }

    @Test
    public void listeningOffersThaiOptionsAndCountsOnlyRightAnswers() {
        PracticeDetail1 activity = start(1);
        assertEquals(app.getString(R.string.label_text_choose_answer), text(activity, R.id.tvChoose));
        List<String> options = new ArrayList<>();
        for (int id : OPTIONS) options.add(text(activity, id));
        assertTrue(options.contains(answer(activity)));
        // In listening mode all four options are in Thai script: characters of the Unicode Thai
        // block U+0E00 to U+0E7F, plus spaces.
        assertTrue(options.stream().allMatch(o -> o.matches("[\\u0E00-\\u0E7F ]+")));

        // A wrong choice leaves progress at 0 and shows the correct answer in red through
        // label_correct_answer. It also disables the options until Continue is pressed.
        choose(activity, false);
        assertEquals(0, progress(activity));
        assertEquals(String.format(app.getString(R.string.label_correct_answer), answer(activity)), text(activity, R.id.tvCheck));
        assertEquals(app.getColor(R.color.red), ((TextView) activity.findViewById(R.id.tvCheck)).getCurrentTextColor());
        assertTrue(!activity.findViewById(R.id.option1).isEnabled());

        activity.findViewById(R.id.tvContinue).performClick();
        assertTrue(activity.findViewById(R.id.option1).isEnabled());
        choose(activity, true);
        assertEquals(1, progress(activity));
    }

    @Test
    public void readingAsksInThaiAndOffersTheUsersLanguage() {
        PracticeDetail1 activity = start(3);
        // Reading mode asks in Thai, and a right answer is shown in the green check colour.
        assertTrue(text(activity, R.id.tvEnglish).matches("[\\u0E00-\\u0E7F ]+"));
        choose(activity, true);
        assertEquals(1, progress(activity));
        assertEquals(app.getColor(R.color.green_check_layout), ((TextView) activity.findViewById(R.id.tvCheck)).getCurrentTextColor());
    }

    @Test
    public void writingAcceptsASimilarTextAndRejectsAnother() {
        PracticeDetail1 activity = start(4);
        // Thai letters unrelated to the answer are rejected. The right answer with a trailing "!"
        // is accepted, so the check tolerates the added punctuation.
        write(activity, "ก ข ค ง จ ฉ");
        assertEquals(0, progress(activity));
        activity.findViewById(R.id.tvContinue).performClick();
        write(activity, answer(activity) + "!");
        assertEquals(1, progress(activity));
    }

    @Test
    public void speakingTakesTheRecognizersResult() {
        PracticeDetail1 activity = start(2);
        // Pressing Speak first asks for RECORD_AUDIO. The grant is then passed to
        // onRequestPermissionsResult by hand with request code 100, after which this mode starts
        // the recognizer as an activity for result.
        Screens.touch(activity.findViewById(R.id.btnSpeak), MotionEvent.ACTION_DOWN);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());

        ArrayList<String> heard = new ArrayList<>(List.of(answer(activity), "another"));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals(1, progress(activity));
        // The first entry of the returned list is taken as the answer and shown through
        // label_your_answer.
        assertEquals(String.format(app.getString(R.string.label_your_answer), heard.get(0)), text(activity, R.id.tvEnglishTest));
    }

    /** Counts the sessions that the in-app recognizer is asked to start. */
    @Implements(className = "android.speech.SpeechRecognizerImpl")
    public static class CountingRecognizer extends ShadowSpeechRecognizerImpl {
        static int sessions;

        @Implementation
        protected void startListening(Intent intent) {
            sessions++;
            super.startListening(intent);
        }
    }

    @Test
    @Config(shadows = CountingRecognizer.class)
    public void speakingInTapModeListensInTheApp() {
        // The static count outlives a single test, so it is reset first.
        CountingRecognizer.sessions = 0;
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "recognizer";
        service.serviceInfo.name = "Recognizer";
        // The resolve entry registers a speech recognition service. The action_quiz3 menu item
        // then switches Speak to the mode that shows label_speak_hold.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
        PracticeDetail1 activity = start(2);
        shadowOf(activity).clickMenuItem(R.id.action_quiz3);
        View speak = activity.findViewById(R.id.btnSpeak);
        assertEquals(app.getString(R.string.label_speak_hold), ((TextView) speak).getText().toString());

        // A quick tap: the grant arrives after the release, so listening starts with no stop to follow.
        Screens.touch(speak, MotionEvent.ACTION_DOWN);
        Screens.touch(speak, MotionEvent.ACTION_UP);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The in-app recognizer is asked to listen in Thai, th-TH.
        assertEquals("th-TH", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(answer(activity))));
        // Results delivered to the recognizer's listener count like any other answer: progress
        // rises to 1 and tvYourAns is shown.
        shadowOf(recognizer).triggerOnResults(results);
        assertEquals(1, progress(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvYourAns).getVisibility());

        // The finished session lets the next press start another.
        activity.findViewById(R.id.tvContinue).performClick();
        Screens.touch(speak, MotionEvent.ACTION_DOWN);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Two sessions mean the finished first session did not block the second press.
        assertEquals(2, CountingRecognizer.sessions);
    }

    @Test
    public void tenRightAnswersSaveTheScoreCountTheGoalAndEndTheRound() {
        Prefs prefs = Prefs.getInstance(app);
        // Today's goal count is read first, so the check below depends only on the increase and
        // not on the starting value.
        int goal = prefs.getGoalCount(AppUtils.getTodayDate());
        PracticeDetail1 activity = start(3);
        // One wrong answer and then ten right ones make eleven questions. The Continue before each
        // answer moves past the previous check, and the wrong answer does not end the round.
        choose(activity, false);
        for (int right = 0; right < 10; right++) {
            activity.findViewById(R.id.tvContinue).performClick();
            choose(activity, true);
        }
        assertEquals(10, progress(activity));
        // Continue after the tenth right answer ends the round.
        activity.findViewById(R.id.tvContinue).performClick();

        // Mode 3 is stored as "reading" at level 1, step 1, with star -1 recorded for this round.
        assertEquals(1, Screens.number(app, "SELECT COUNT(*) FROM score WHERE mode = 'reading' AND level = 1 AND step = 1 AND star = -1"));
        assertEquals(goal + 1, prefs.getGoalCount(AppUtils.getTodayDate()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog counts the mistakes: the one wrong answer gives "1 mistake".
        assertEquals("You have completed the quiz with 1 mistake!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is idled after the button press so that anything it posted has run
        // before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void examplesQuizAsksTheExamplesOfTheWords() {
        // With words 1 and 2, the question is one of their two example phrases, and the Thai
        // answer typed in from ANSWERS counts as right.
        ExampleTestActivity activity = start(ExampleTestActivity.class, new Intent().putExtra("wordId", "1,2"));
        assertTrue(List.of("Hello, how are you?", "Thank you very much").contains(text(activity, R.id.tvEnglish)));
        write(activity, answer(activity));
        assertEquals(1, progress(activity));
    }
}
