package com.learn.language.customview;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.garmedor.learnthailand.R;

import app.core.AppUtils;

/**
 * A text field and a check button; the typed text is right when it is similar enough to the
 * answer once punctuation and bracketed notes are dropped.
 */
public class WritingQuestionView extends QuestionView {

    private final EditText answerField;
    private final TextView checkButton;
    private String answer;

    public WritingQuestionView(Context context) {
        super(context);
        inflate(context, R.layout.question_writing, this);
        answerField = findViewById(R.id.etAnswer);
        checkButton = findViewById(R.id.btnCheck);
        checkButton.setOnClickListener(v -> submit());
    }

    public void setData(String answer) {
        this.answer = answer;
        answerField.setText("");
    }

    public void setEnableClick(boolean enable) {
        answerField.setEnabled(enable);
        checkButton.setEnabled(enable);
    }

    private void submit() {
        setEnableClick(false);
        boolean isCorrect = AppUtils.isSimilar(AppUtils.cleanText(answer), AppUtils.cleanText(answerField.getText().toString()));
        if (listener != null) {
            listener.onAnswerSubmitted(isCorrect);
        }
    }
}
