package com.learn.language.customview;

import android.content.Context;

/**
 * Reading: the Thai text is the question, the options are in the user's language.
 */
public class ReadingQuestionView extends ListeningQuestionView {

    public ReadingQuestionView(Context context) {
        super(context);
    }
}
