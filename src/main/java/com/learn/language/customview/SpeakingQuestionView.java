/*
 * Turns touches on the speak button into listen requests for the host. initView has to run before
 * setTextViewTap, because speakButton exists only once initView has inflated the layout.
 */
package com.learn.language.customview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garmedor.learnthailand.R;

/**
 * A speak button. It asks the screen to listen when pressed; in tap mode, where the app listens
 * itself, releasing it stops listening.
 */
public class SpeakingQuestionView extends QuestionView {

    private TextView speakButton;
    private boolean tapMode;

    public SpeakingQuestionView(Context context) {
        super(context);
    }

    public void initView() {
        inflate(getContext(), R.layout.question_speaking, this);
        speakButton = findViewById(R.id.btnSpeak);
        speakButton.setOnTouchListener((v, event) -> onSpeakTouch(event));
    }

    private boolean onSpeakTouch(MotionEvent event) {
        if (listener != null) {
            // ACTION_DOWN always asks to listen; ACTION_UP stops only in tap mode, and other
            // actions such as ACTION_CANCEL are ignored.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onSpeakRequested();
            } else if (event.getAction() == MotionEvent.ACTION_UP && tapMode) {
                listener.onSpeakStopped();
            }
        }
        // Returning true consumes every event, which keeps the rest of the gesture, including
        // ACTION_UP, coming to this button.
        return true;
    }

    public void setTextViewTap(boolean tap) {
        tapMode = tap;
        speakButton.setText(tap ? R.string.label_speak_hold : R.string.label_speak);
    }
}
