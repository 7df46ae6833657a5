package com.learn.language.customview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Answer area of the practice quiz. The hosting screen hears the answers through
 * QuestionActionListener, which it implements itself.
 */
public class QuestionView extends LinearLayout {

    public interface QuestionActionListener {
        void onOptionSelected(boolean isCorrect);

        void onAnswerSubmitted(boolean isCorrect);

        void onSpeakRequested();

        void onSpeakStopped();
    }

    protected QuestionActionListener listener;

    public QuestionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        if (context instanceof QuestionActionListener) {
            listener = (QuestionActionListener) context;
        }
    }
}
