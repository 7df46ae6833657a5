package com.learn.language;

import app.core.AppUtils;

/**
 * The practice quiz over the examples of the words in the "wordId" extra ("1,2").
 */
public class ExampleTestActivity extends PracticeDetail1 {

    @Override
    public void readIntentExtras() {
        AppUtils.runTaskWithName(this, 8, getIntent().getStringExtra("wordId"));
    }
}
