/*
 * Lists example sentences for the word ids passed in the "wordId" extra, the comma-separated list
 * built by BaseActivity's examples button. onCreate sets the layout before initView looks up
 * views, then starts loading through AppUtils.runTaskWithName with task code 8 and the id list.
 * The results come back in onDataLoaded, which fills the inherited list and builds the adapter in
 * example mode. The menu hides the quiz item, and quiz1 opens ExampleTestActivity with the same
 * ids.
 */
package com.learn.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.garmedor.learnthailand.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import c4.DetailAdapter;

import app.core.AppUtils;
import app.core.DataListener;

import java.util.ArrayList;
import java.util.Collection;

public class ExampleActivity extends BaseActivity implements DataListener {

	private String title, wordId;

	public void initView() {
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			wordId = bundle.getString("wordId");
			title = bundle.getString("title");
		}
		// title stays null when the intent carries no extras.
		setToolbarTitle(title);
		setupToolbar();
		initViews();
		// The examples button is hidden because this screen already shows examples.
		exampleButton.setVisibility(View.GONE);
		progressBar = findViewById(R.id.progressBar);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lesson_detail_screen);
		initView();
		loadExamples();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.lesson_menu, menu);
		final MenuItem item = menu.findItem(R.id.action_quiz);
		item.setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case R.id.action_quiz1:
			// Starting the test needs at least one loaded example; otherwise a toast is shown
			// instead.
			if (details == null || details.size() <= 0) {
				Toast.makeText(ExampleActivity.this, getString(R.string.label_notification_few_phrase), Toast.LENGTH_SHORT).show();
				break;
			}
			final Intent i = new Intent(ExampleActivity.this, ExampleTestActivity.class);
			i.putExtra("wordId", wordId);
			startActivity(i);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	public void loadExamples() {
		AppUtils.runTaskWithName(this, 8, wordId);
	}

	@Override
	public void onDataLoaded(ArrayList<? extends BaseData> details) {
		if (details != null && details.size() > 0) {
			// The unchecked cast assumes the loader delivers DetailDTO items for this task.
			this.details.addAll((Collection<? extends DetailDTO>) details);
			adapter = new DetailAdapter(this, this.details);
			adapter.setExampleMode(true);
			listView.setAdapter(adapter);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		// The progress bar is hidden in both outcomes, whether data arrived or the empty view is
		// shown.
		progressBar.setVisibility(View.GONE);
	}

}
