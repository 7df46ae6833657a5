/*
 * Runs one quiz session over shuffled items in one of four modes, chosen by the "index" extra: 1
 * listening, 2 speaking, 3 reading, and any other value writing. readIntentExtras hands the item
 * source to AppUtils task helpers, and onDataLoaded receives the list, shuffles it, shows the
 * first question and adds the mode's QuestionView under the id R.id.listening, which later code
 * looks up and casts by mode. Every answer goes through onAnswerChecked, whether it comes from a
 * view callback or from either speech recognizer; that method counts a mistake or advances the
 * progress bar, then shows the feedback panel. Pressing continue moves to the next item, wrapping
 * around the list, until ten correct answers are reached. Then the score and the daily goal count
 * are stored and a dialog closes the activity.
 */
package com.learn.language;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garmedor.learnthailand.R;
import com.learn.language.customview.ListeningQuestionView;
import com.learn.language.customview.QuestionView;
import com.learn.language.customview.ReadingQuestionView;
import com.learn.language.customview.SpeakingQuestionView;
import com.learn.language.customview.WritingQuestionView;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import app.core.AppUtils;
import app.core.DataListener;
import app.core.ResultCallback;
import app.core.SpeechListener;

import i4.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PracticeDetail1 extends BaseActivityAll implements View.OnClickListener, DataListener, QuestionView.QuestionActionListener {

    /**
     * Quiz items, filled once in onDataLoaded after shuffling and read by position through
     * currentIndex.
     */
    private final ArrayList<DetailDTO> items = new ArrayList<>();
    private DetailDTO currentItem;
    private TextView questionText;
    private TextView pinyinText;
    private TextView instructionText;
    /**
     * Counts correct answers only; it drives the progress indicator, and the session ends when it
     * reaches ten.
     */
    private int answeredCount = 0;

    /**
     * Expected answer for the current question, set by showCurrentQuestion and compared against
     * picks or recognized speech.
     */
    private String answerText;
    private String spokenText;
    private TextView answerResultText;
    private LinearProgressIndicator progressIndicator;
    private SpeechListener speechHelper = null;
    /**
     * Mode number from the "index" extra: 1 listening, 2 speaking, 3 reading, anything else
     * writing.
     */
    private int quizMode;
    /**
     * Wrong answers in this session; zero decides whether a star value is saved.
     */
    private int mistakeCount = 0;
    private int currentIndex;
    private TextView correctAnswerText;
    private TextView yourAnswerText;
    private TextView continueButton;
    /**
     * Both values come from intent extras and are only used when the score is saved.
     */
    private int startPoint = 0;
    private int initialMistakes = 0;
    private String modeName;
    /**
     * Toggled from the menu in speaking mode; true uses the in-app SpeechListener, false launches
     * the system recognizer activity.
     */
    private boolean tapEnabled;
    /**
     * -1 means no "ids" extra was given; otherwise it holds the first requested id, saved as the
     * step.
     */
    private int firstItemId = -1;

    // ActivityResultLauncher to handle the result from the voice input activity
    ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onSpeechResult
    );

    /**
     * Handle the result from the voice recognition activity
     */
    private void onSpeechResult(ActivityResult result) {
        // Results arrive through speechLauncher, which is registered in a field initializer so
        // that registration happens before the activity starts, as AndroidX requires. A cancelled
        // recognizer or a missing data Intent leaves the question unanswered and the feedback
        // panel hidden.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                handleSpeechResults(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
            }
        }
    }

    /**
     * Update mistakes count or progress based on answer correctness
     */
    private void onAnswerChecked(boolean isCorrect) {
        // A wrong answer only adds a mistake and never moves the bar, so the session lasts until
        // ten correct answers. Example: three wrong and ten right answers make thirteen questions.
        if (!isCorrect) {
            mistakeCount++;
        } else if (answeredCount <= 10) {
            // Pre-increment sets the bar to the new count, so the first correct answer shows 1.
            progressIndicator.setProgress(++answeredCount);
        }

        // The expected answer is shown for both outcomes; only the text color and the continue
        // button background differ.
        showCorrectAnswer(isCorrect, answerText);
    }

    /**
     * Called when the "Done" button is clicked in the completion dialog
     */
    private void onCompletionDismissed(DialogInterface dialog, int which) {
        // The dialog can't be cancelled, so this is its only way out, and it closes the whole quiz
        // screen.
        finish();
    }

    public void playAudio() {
        // A zero id is skipped, so an item without a matching raw sound plays nothing.
        int resourceId = getRawResourceId(currentItem.audio);
        if (resourceId != 0) {
            playResource(resourceId, PracticeDetail1.this);
        }
    }

    /**
     * Start speech recognition for speaking practice
     */
    private void startSpeechRecognition() {
        // languageName only fills the prompt text; the recognition language itself is fixed to
        // th-TH below.
        String languageName = AppUtils.getLocalizedText(getString(R.string.lang), currentItem, true);

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Offline recognition is preferred only when no network is available, and the extra is
        // added only from API 23 on.
        if (!AppUtils.isNetworkAvailable(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
        }

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "th-TH");
        intent.putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                String.format(getString(R.string.speech_prompt), languageName)
        );

        try {
            speechLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Show or hide the correct answer panel and continue button
     */
    private void setFeedbackVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the views' space in the layout, so the question view
        // constrained to tvCheck keeps its size when the panel appears.
        correctAnswerText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        continueButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Save the result of the quiz to the local database
     */
    private void saveResult(int step) {
        DatabaseHelper helper = new DatabaseHelper(PracticeDetail1.this);

        try {
            helper.createDatabase();
            helper.openDatabase();

            // A flawless run stores initialMistakes + 1 and any mistake stores -1. Example: with
            // the "mistake" extra at 2 and no mistakes, star is 3; with one mistake it is -1.
            int star = (mistakeCount == 0) ? initialMistakes + 1 : -1;
            // startPoint + 1 is stored as the point; step comes from onClick as firstItemId or the
            // current item's subId.
            helper.saveScore(modeName, startPoint + 1, step, star);

            helper.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the helper again, so it is also closed when creating,
            // opening or saving throws.
            try {
                helper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Update goal count and check if daily goal is completed
     */
    private void updateStudyCount() {
        // The count is keyed by today's date string, so each day keeps its own tally.
        String today = AppUtils.getTodayDate();
        prefs.setGoalCount(today, prefs.getGoalCount(today) + 1);
        // This checks equality, so the goal is marked complete only by the session that reaches
        // the target exactly, not again by later sessions that day.
        if (prefs.getGoalCount(today) == Integer.parseInt(prefs.getGoalTarget()))
            prefs.setGoalComplete(AppUtils.getPendingDates(PracticeDetail1.this, false));
    }

    /**
     * Process the speech recognition results and check for correctness
     */
    private void handleSpeechResults(ArrayList<String> result) {
        StringBuilder spokenBuilder = new StringBuilder();

        // A null list leaves the question unanswered; an empty list gives an empty spoken text
        // that is still compared against the answer.
        if (result != null) {
            // The recognizer returns its alternatives best first: only the best guess is compared.
            if (!result.isEmpty()) spokenBuilder.append(result.get(0));

            spokenText = spokenBuilder.toString().trim();

            // AppUtils.isSimilar is used rather than equals, against the answerText set by
            // showCurrentQuestion.
            boolean isCorrect = AppUtils.isSimilar(answerText, spokenText);
            // The system recognizer path writes into answerResultText, while the in-app
            // SpeechListener path uses yourAnswerText; onClick clears both.
            answerResultText.setText(String.format(getString(R.string.label_your_answer), spokenText));
            answerResultText.setVisibility(View.VISIBLE);

            onAnswerChecked(isCorrect);
        }
    }

    protected void showCorrectAnswer(boolean isCorrect, String answer) {
        correctAnswerText.setText(String.format(getString(R.string.label_correct_answer), answer));
        correctAnswerText.setTextColor(AppUtils.getColor(
                this,
                isCorrect ? R.color.green_check_layout : R.color.red
        ));

        continueButton.setBackgroundResource(isCorrect
                ? R.drawable.selector_upgrade
                : R.drawable.selector_false);

        setFeedbackVisible(true);
    }

    @Override
    public void onOptionSelected(boolean isCorrect) {
        onAnswerChecked(isCorrect);

    }

    public void showCurrentQuestion() {
        // currentIndex must lie inside items; onClick wraps it before calling this.
        currentItem = items.get(currentIndex);
        // Cleared so a previous question's recognized speech doesn't carry over.
        spokenText = null;

        String langText = AppUtils.getLocalizedText(getString(R.string.lang), currentItem, true);
        String listText = AppUtils.getLocalizedText(prefs.getLangueList(), currentItem, true);

        // Reading mode swaps the roles. It shows the app language text and expects the list
        // language text, while every other mode shows the list language text and expects the app
        // language text.
        answerText = (quizMode != 3) ? langText : listText;
        questionText.setText((quizMode != 3) ? listText : langText);

        // Pinyin shows only when AppUtils.echoFlag accepts the romanization preference together
        // with the item's pinyin.
        if (AppUtils.echoFlag(prefs.getShowRomanization(), currentItem.pinyin)) {
            pinyinText.setVisibility(View.VISIBLE);
            pinyinText.setText(currentItem.pinyin);
        } else pinyinText.setVisibility(View.GONE);

        // Hide text views if not needed
        if ("english".equals(getResources().getString(R.string.lang)) &&
                "english".equals(prefs.getLangueList()) ||
                getString(R.string.lang).equals(prefs.getLangueList())) {
            // These hide whenever the app language string equals the chosen list language (both
            // being english is one case of that), because the question would then show the same
            // text as the answer.
            questionText.setVisibility(View.GONE);
            pinyinText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnswerSubmitted(boolean isCorrect) {
        onAnswerChecked(isCorrect);
    }

    @Override
    public void onSpeakStopped() {
        // speechHelper is null outside speaking mode or when no recognition service exists, so the
        // call does nothing then.
        if (speechHelper != null) speechHelper.stop();

    }

    @Override
    public void onSpeakRequested() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on, every speak request asks for RECORD_AUDIO, and recognition starts
            // only in onRequestPermissionsResult under the same code 100; older versions start at
            // once.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            if (tapEnabled) {
                if (speechHelper != null) speechHelper.start();
            } else startSpeechRecognition();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPlay) {
            playAudio();
        } else if (v.getId() == R.id.tvContinue) {
            setFeedbackVisible(false);

            // Below ten correct answers the next item is shown; at ten the session is saved and
            // ended.
            if (answeredCount < 10) {
                // Wrap around to the first item after the last one
                if (currentIndex >= items.size() - 1) currentIndex = -1;

                // Example with five items: index 4 is reset to -1 and becomes 0; with a single
                // item the index stays 0.
                currentIndex++;

                showCurrentQuestion();

                // Every mode's view carries this id, so each cast below must match the view type
                // created for the same mode in onDataLoaded.
                QuestionView questionView = findViewById(R.id.listening);

                if (quizMode == 1) {
                    ((ListeningQuestionView) questionView).setQuestion(items, answerText);
                    ((ListeningQuestionView) questionView).setEnableClick(true);
                } else if (quizMode == 2) {
                    // Speaking mode only clears the previous spoken answer, from either recognizer
                    // path; its view keeps no per-question data.
                    yourAnswerText.setVisibility(View.GONE);
                    answerResultText.setVisibility(View.GONE);
                } else if (quizMode == 3) {
                    ((ReadingQuestionView) questionView).setQuestion(items, answerText);
                    ((ReadingQuestionView) questionView).setEnableClick(true);
                } else {
                    ((WritingQuestionView) questionView).setData(answerText);
                    ((WritingQuestionView) questionView).setEnableClick(true);
                }
            } else {
                // With the "ids" extra, its first id is saved as the step; otherwise the subId of
                // the item on screen is used.
                int step = firstItemId == -1 ? currentItem.subId : firstItemId;

                saveResult(step);
                updateStudyCount();
                showCompletionDialog();
            }
        }
    }

    protected void showCompletionDialog() {

        // Built with MyDialogTheme and the launcher icon; the title and button text are literal
        // strings, not resources.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PracticeDetail1.this, R.style.MyDialogTheme);
        dialogBuilder.setTitle("Congratulations!!!");
        dialogBuilder.setIcon(AppUtils.getDrawable(this, R.drawable.ic_launcher));

        String msg = "You have completed the quiz with " + mistakeCount;
        // Only a count of 1 takes the singular: 0 mistakes, 1 mistake, 2 mistakes.
        msg += (mistakeCount == 1) ? " mistake!" : " mistakes!";
        dialogBuilder.setMessage(msg);
        // With cancel disabled, back and outside taps don't dismiss it, so Done is the only exit.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Done", this::onCompletionDismissed);
        dialogBuilder.create().show();
    }

    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> data) {
        // A null or empty list finishes the activity at once; the loading bar is hidden in both
        // cases.
        if (data != null && data.size() > 0) {

            // Seeding with System.nanoTime gives a different order each session; the passed list
            // is shuffled in place before being copied into items.
            Collections.shuffle(data, new Random(System.nanoTime()));

            // Add all detail items
            items.addAll((ArrayList<DetailDTO>) data);

            // Show first question
            showCurrentQuestion();

            // The view is created after showCurrentQuestion, so answerText is already set for the
            // listening, reading and writing views.
            QuestionView questionView;

            if (quizMode == 1) {
                modeName = "listening";
                instructionText.setText(getString(R.string.label_text_choose_answer));
                questionView = new ListeningQuestionView(this);
                ((ListeningQuestionView) questionView).setQuestion(items, answerText);
            } else if (quizMode == 2) {
                modeName = "speaking";
                instructionText.setText(getString(R.string.label_text_speak_sentence));
                questionView = new SpeakingQuestionView(this);
                ((SpeakingQuestionView) questionView).initView();
            } else if (quizMode == 3) {
                modeName = "reading";
                instructionText.setText(getString(R.string.label_text_translate_sentence));
                questionView = new ReadingQuestionView(this);
                ((ReadingQuestionView) questionView).setQuestion(items, answerText);
            } else {
                modeName = "writing";
                instructionText.setText(getString(R.string.label_text_translate_sentence));
                questionView = new WritingQuestionView(this);
                ((WritingQuestionView) questionView).setData(answerText);
            }

            // The id must be set before addQuestionView, whose constraints refer to
            // R.id.listening.
            questionView.setId(R.id.listening);
            addQuestionView(questionView);
        } else finish();

        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Any exception during setup, including one from super.onCreate, is printed and not
            // rethrown.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.practice_detail1);

            initViews();
            readIntentExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the in-app recognizer, which exists only in speaking mode.
        if (speechHelper != null) speechHelper.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quiz, menu);
        // The toggle item is hidden in every mode but speaking.
        menu.findItem(R.id.action_quiz3).setVisible(quizMode == 2); // only for speaking
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_quiz3) {
            // The item is visible only in speaking mode, so the view under this id is the
            // SpeakingQuestionView.
            SpeakingQuestionView questionView = findViewById(R.id.listening);
            // The flag is flipped first, so the view shows the way the screen now listens.
            tapEnabled = !tapEnabled;
            questionView.setTextViewTap(tapEnabled);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the request in onSpeakRequested; once the permission is granted, tapEnabled
        // picks the in-app SpeechListener over the system recognizer activity.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (tapEnabled) {
                    if (speechHelper != null) speechHelper.start();

                } else startSpeechRecognition();
            } else {
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Add the question view to the layout and set constraints
     */
    protected void addQuestionView(QuestionView questionView) {
        ConstraintLayout layout = findViewById(R.id.relativeLayout);

        // A height of 0 combined with top and bottom constraints makes the view fill the space
        // between the progress indicator and the correct answer label.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, 0
        );

        questionView.setLayoutParams(params);
        layout.addView(questionView);

        ConstraintSet set = new ConstraintSet();
        // Cloning happens after addView so that the new view is part of the constraint set.
        set.clone(layout);

        set.connect(R.id.listening, ConstraintSet.BOTTOM, R.id.tvCheck, ConstraintSet.TOP, 8);
        set.connect(R.id.listening, ConstraintSet.TOP, R.id.progressBar2, ConstraintSet.BOTTOM, 8);
        set.applyTo(layout);
    }

    /**
     * Initialize UI components and set default visibility
     */
    public void initViews() {
        // Base views are set up first; progressBar is a base class field, hidden later in
        // onDataLoaded.
        initBaseViews();

        progressBar = findViewById(R.id.progressBar);
        instructionText = findViewById(R.id.tvChoose);  // Instruction label
        questionText = findViewById(R.id.tvEnglish);  // Display English text for the question
        pinyinText = findViewById(R.id.tvPinyin);  // Display Pinyin (pronunciation guide)
        ImageView playButton = findViewById(R.id.btnPlay);  // Play audio button
        playButton.setOnClickListener(this);

        answerResultText = findViewById(R.id.tvEnglishTest);

        progressIndicator = findViewById(R.id.progressBar2);

        correctAnswerText = findViewById(R.id.tvCheck);
        yourAnswerText = findViewById(R.id.tvYourAns);
        continueButton = findViewById(R.id.tvContinue);
        continueButton.setOnClickListener(this);

        // The feedback panel stays hidden until the first answer is checked.
        setFeedbackVisible(false);
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // ids is a comma-separated list; its first entry, trimmed, becomes firstItemId.
            String ids = extras.getString("ids");
            int subId = extras.getInt("subId");
            // A missing extra reads as 0, which falls to writing mode.
            quizMode = extras.getInt("index");
            startPoint = extras.getInt("point");
            initialMistakes = extras.getInt("mistake");
            String favId = extras.getString("favId");
            String cateName = extras.getString("cateName");

            setScreenTitle(cateName);

            // Only one loader runs, checked in the order ids, favId, subId; the favId value itself
            // is not passed on.
            if (ids != null) {
                AppUtils.runTaskWithName(this, 7, ids);
                firstItemId = Integer.parseInt(ids.split(",")[0].trim());
            } else if (favId != null) {
                AppUtils.runTaskWithName(this, 4, "");
            } else {
                AppUtils.runTask(this, 6, subId);
            }
        }

        // This runs even without extras; speechHelper stays null unless the mode is speaking and
        // the device has a recognition service.
        if (quizMode == 2) {
            // Initialize SpeechListener when speaking mode is active
            if (SpeechRecognizer.isRecognitionAvailable(this)) {
                speechHelper = new SpeechListener(this, new ResultCallback() {
                    @Override
                    public void onResults(ArrayList<String> spokenResults) {
                        // Handle successful recognition
                        if (spokenResults != null && spokenResults.size() > 0) {
                            // Only the top result is compared, as in the system recognizer path.
                            spokenText = spokenResults.get(0);

                            // Uses the same similarity check and answerText as the system
                            // recognizer path.
                            boolean isCorrect = AppUtils.isSimilar(answerText, spokenText);

                            // onClick hides this text again in speaking mode before the next
                            // question.
                            yourAnswerText.setText(String.format(getString(R.string.label_your_answer), spokenText));
                            yourAnswerText.setVisibility(View.VISIBLE);

                            onAnswerChecked(isCorrect);
                        }
                    }

                    // An error only stores its message in spokenText; no answer is checked and the
                    // feedback panel stays hidden, so the question remains open.
                    @Override
                    public void onError(String errorMessage) {
                        // Handle error
                        spokenText = errorMessage;
                    }
                });
            }
        }
    }
}
