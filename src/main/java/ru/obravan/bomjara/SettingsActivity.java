/*
 * Shows the preference screen described by R.xml.preferences; the framework stores each change
 * without any code here.
 */
package ru.obravan.bomjara;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. Its edits go to the default shared preferences, where MainActivity
 * listens for them.
 */
public class SettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
