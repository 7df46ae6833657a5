/*
 * Builds a multiple-choice question of up to four options from a list of items and reports taps
 * through QuestionView's listener. setQuestion chooses the language the options are shown in,
 * gathers distinct wrong texts in that language, keeps at most three at random and mixes in the
 * answer. onClick compares the tapped text with the stored answer.
 */
package com.learn.language.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garmedor.learnthailand.R;
import com.learn.language.dto.DetailDTO;

import app.core.AppUtils;
import app.core.Prefs;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Four options: the answer and three other items in the answer's language. A tap reports whether
 * it was the answer and locks the options until setEnableClick(true).
 */
public class ListeningQuestionView extends QuestionView implements View.OnClickListener {

    private final TextView[] options = new TextView[4];
    private String answer;

    public ListeningQuestionView(Context context) {
        super(context);
        inflate(context, R.layout.question_options, this);
        // Same order as options, so option1 becomes options[0].
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
        for (int i = 0; i < options.length; i++) {
            options[i] = findViewById(ids[i]);
            options[i].setOnClickListener(this);
        }
    }

    public void setQuestion(ArrayList<DetailDTO> items, String answer) {
        this.answer = answer;
        // The answer is either the Thai text or the user's language: the others follow it.
        String thai = getContext().getString(R.string.lang);
        String language = Prefs.getInstance(getContext()).getLangueList();
        for (DetailDTO item : items) {
            if (answer.equals(AppUtils.getLocalizedText(thai, item, true))) {
                language = thai;
                break;
            }
        }
        ArrayList<String> others = new ArrayList<>();
        for (DetailDTO item : items) {
            String text = AppUtils.getLocalizedText(language, item, true);
            // Drops the answer and repeated texts so no option appears twice: texts A, B, B, C
            // with answer A leave others as [B, C].
            if (!text.equals(answer) && !others.contains(text)) {
                others.add(text);
            }
        }
        Collections.shuffle(others);
        // With fewer than three distinct others there are fewer options: others [B, C] give the
        // choices B, C and the answer, three in all.
        ArrayList<String> choices = new ArrayList<>(others.subList(0, Math.min(3, others.size())));
        choices.add(answer);
        Collections.shuffle(choices);
        for (int i = 0; i < options.length; i++) {
            // Options beyond the number of choices are hidden and emptied, and all are deselected,
            // so nothing from the previous question shows.
            options[i].setVisibility(i < choices.size() ? View.VISIBLE : View.GONE);
            options[i].setText(i < choices.size() ? choices.get(i) : "");
            options[i].setSelected(false);
        }
    }

    public void setEnableClick(boolean enable) {
        for (TextView option : options) {
            option.setEnabled(enable);
        }
    }

    @Override
    public void onClick(View v) {
        // All options are locked first, so a second tap cannot report again before the host calls
        // setEnableClick(true).
        setEnableClick(false);
        v.setSelected(true);
        if (listener != null) {
            // Correctness is judged by text; any other item with the answer's text was left out
            // above.
            listener.onOptionSelected(answer.equals(((TextView) v).getText().toString()));
        }
    }
}
