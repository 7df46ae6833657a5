package com.learn.language;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.core.Prefs;

/**
 * Base of the app's screens: settings, the loading spinner and the action bar's title and up
 * arrow.
 */
public class ToolbarActivity extends AppCompatActivity {

    protected Prefs prefs;
    protected ProgressBar progressBar;
    protected String wordTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = Prefs.getInstance(this);
    }

    protected void setToolbarTitle(String title) {
        wordTitle = title;
    }

    /**
     * Shows wordTitle in the action bar, with an up arrow that closes the screen.
     */
    protected void setupToolbar() {
        setScreenTitle(wordTitle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void initBaseViews() {
        setupToolbar();
    }

    protected void setScreenTitle(String title) {
        if (title != null) {
            setTitle(title);
        }
    }

    protected boolean shouldFinish() {
        return isFinishing();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
