/*
 * Gives both activities a shared Google client field, a screen orientation lock and dialog
 * helpers. Subclasses build the client with buildGoogleApiClient and connect it themselves. A
 * dialog shown after BlockOrientation(true) can take releaseOrientationOnCancel, so cancelling it
 * unlocks the screen.
 */
package ru.obravan.bomjara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Base of MainActivity and Game: the Google client, the orientation lock and the information
 * dialog. Each activity connects the client itself and polls its state.
 */
public class TrackedActivity extends Activity {
	/**
	 * Null while Play services are missing. Connection tasks read it from their own threads.
	 */
	protected volatile GoogleApiClient mGoogleApiClient;
	protected boolean mSignInClicked;

	/**
	 * True when Play services can be used, so a client may be built.
	 */
	protected boolean checkPlayServices() {
		return true;
	}

	/**
	 * Builds the client; the caller connects it.
	 */
	protected void buildGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(this).build();
	}

	/**
	 * Keeps the screen in its current orientation, so a rotation can't recreate the activity, or
	 * lets it turn again.
	 */
	protected void BlockOrientation(boolean block) {
		// SCREEN_ORIENTATION_LOCKED holds whatever orientation is current; UNSPECIFIED hands the
		// choice back to the system.
		setRequestedOrientation(block ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	/**
	 * Lets the screen turn again when a dialog shown under the lock is cancelled (Back, a touch
	 * outside it, or a button that calls cancel()).
	 */
	protected final DialogInterface.OnCancelListener releaseOrientationOnCancel = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			BlockOrientation(false);
		}
	};

	/**
	 * Shows an information dialog with an OK button.
	 */
	protected void GetDialog(String title, String message) {
		// A null listener on OK just dismisses the dialog. This dialog sets no cancel listener, so
		// it never releases a lock.
		new AlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(R.string.ok, null)
			.show();
	}
}
