/*
 * Builds the help screen in code: the help text, padded by padding_left on all sides, inside a
 * scroll view so long text can be scrolled.
 */
package ru.obravan.bomjara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The help screen: how the game is played.
 */
public class ViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.help_text);
		int padding = getResources().getDimensionPixelSize(R.dimen.padding_left);
		text.setPadding(padding, padding, padding, padding);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
