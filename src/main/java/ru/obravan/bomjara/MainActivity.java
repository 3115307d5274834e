/*
 * Runs the game's main menu: it manages save slots, the interface language, the background, start
 * settings, Google sign-in and a leaderboard reward. Each save slot lives in the SQLite table
 * tblPreference as one row per parameter, all tagged with the slot number intSave, and
 * intSelectSave holds the slot the buttons act on. onResume normalizes the level and background
 * preferences and may reset slot 1. It then applies the language, loads the save label (creating a
 * default slot 1 when the table has none) and starts ConnectionTask. ConnectionTask, updateUI and
 * the "Sign" preference share the flags connectingWait and mSignInClicked. Reaching the signed-in
 * state loads the player's leaderboard entry and may submit a reward score.
 */
package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.sthh.utils.STApi;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One object serves as click listener for every menu button and as listener for default
 * shared-preference changes; onResume registers it for the latter, so settings edited in
 * SettingsActivity reach onSharedPreferenceChanged while this activity is active.
 */
public class MainActivity extends TrackedActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Intent extra key under which Start_Game passes the selected slot number to Game.
	 */
	public static final String NumberSave = "ru.obravan.bomjara.NumberSave";
	/**
	 * Selected save slot. LoadSave and StartNewGame set it to 1, Select_save sets it to the chosen
	 * list position plus one. Delete_save and Start_game unbox it, so they depend on LoadSave
	 * having run from onResume first.
	 */
	Integer intSelectSave;
	/**
	 * Background index 0..4 parsed from pref_backgroud by SetBackgroud; 1 to 4 pick a season
	 * drawable, any other value keeps the summer one.
	 */
	int int_backgroud = 0;

	/**
	 * Request code passed with the leaderboard intent in onClick.
	 */
	public static final int REQUEST_LEADERBOARD = 54353;
	
	//Google+
	private SignInButton btnSignIn;
	/**
	 * Shown only in the signed-in state (updateUI case 2); the sign-in button and the progress bar
	 * take the other two states.
	 */
	private Button btnSignOut;
	private ProgressBar progressBarWait;
	/**
	 * True while ConnectionTask waits for a connect that its onPreExecute started; doInBackground
	 * polls it, and updateUI(1) or onPostExecute clear it, which ends the wait loop early.
	 */
	private boolean connectingWait = false;
	private Thread tStartConnection = null;
	/**
	 * Snapshot of the "Sign" preference taken by StartConnection just before the task runs; true
	 * means the last state shown was signed in, so onPreExecute reconnects without a button press.
	 */
	boolean blnSign;

	// not for DB
	int countWait = 0;
	long DatetimeLastStart = 0;
	long LastDateTime = 0;

	// connection finished: show the signed-in state
	Runnable runnable_ApiClient = new Runnable() {
		@Override
		public void run() {
			connectingWait = false;
			mSignInClicked = false;
			updateUI(2);
		}
	};

	// connection aborted: drop a pending connect and show the signed-out state
	Runnable runnable_ApiClientStop = new Runnable() {
		@Override
		public void run() {
			connectingWait = false;
			mSignInClicked = false;
			if (mGoogleApiClient != null && mGoogleApiClient.isConnecting())
			{
				mGoogleApiClient.disconnect();
			}
			updateUI(1);
		}
	};

	/**
	 * Finds the banner AdView and loads it with a default AdRequest; it touches a view, so it is
	 * posted to the UI thread.
	 */
	Runnable runnable_LoadAD_bottom = new Runnable() {
		@Override
		public void run() {
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest_banner = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest_banner);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		STApi.onCreate(this);
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.activity_main);
				
		// These three views are kept in fields because updateUI switches their visibility on every
		// sign-in state change.
		btnSignIn = (SignInButton) findViewById(R.id.btn_sign_in);
        btnSignOut = (Button) findViewById(R.id.btn_sign_out);
        progressBarWait = (ProgressBar) findViewById(R.id.progressBarWait);
        
		// Every menu button routes to this activity's onClick, which dispatches on the view id.
		Button btnLeaderboard = (Button) findViewById(R.id.butShowLeaderboard);
		btnLeaderboard.setOnClickListener(this);
		btnSignIn.setOnClickListener(this);
		btnSignOut.setOnClickListener(this);
		
		Button butStartGame = (Button) findViewById(R.id.butStartGame);
		butStartGame.setOnClickListener(this);

		Button butSave = (Button) findViewById(R.id.butSave);
		butSave.setOnClickListener(this);

		Button butDeleteSave = (Button) findViewById(R.id.butDeleteSave);
		butDeleteSave.setOnClickListener(this);

		Button butHelp = (Button) findViewById(R.id.butHelp);
		butHelp.setOnClickListener(this);

		Button butPref = (Button) findViewById(R.id.butPref);
		butPref.setOnClickListener(this);

		Button butLang = (Button) findViewById(R.id.butLang);
		butLang.setOnClickListener(this);

		Button butExit = (Button) findViewById(R.id.butExit);
		butExit.setOnClickListener(this);

        // Ads are loaded only when the boolean resource show_ad is true, so a build can turn the
        // banner off without code changes.
        if (getResources().getBoolean(R.bool.show_ad))
        {
        	// The helper thread does nothing but hand runnable_LoadAD_bottom back through
        	// runOnUiThread, so the ad request itself is built and started on the UI thread.
        	Thread tStartThread =  new Thread(new Thread() { public void run() { runOnUiThread(runnable_LoadAD_bottom); }});
        	tStartThread.start();
        }

        // The API client is built only when checkPlayServices() returns true; the sign-in code
        // below checks mGoogleApiClient for null before using it.
        if (checkPlayServices())
		{
            // Building the GoogleApi client
            buildGoogleApiClient();
        }
	}
	
    /**
     * Reads the "Sign" flag into blnSign and starts a new ConnectionTask; onResume and
     * signInWithGplus call it, and the flag must be read first because onPreExecute decides from
     * it whether to connect at all.
     */
    private void StartConnection()
    {
        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        blnSign = MainPref.getBoolean("Sign", false);

    	ConnectionTask ConnectTask = new ConnectionTask();
		ConnectTask.execute();
    }

    /**
     * Connection wait in three steps: onPreExecute (UI thread) shows the spinner and may call
     * connect(), doInBackground (worker thread) polls until connected, cleared or timed out, and
     * onPostExecute (UI thread) shows the final state.
     */
    private class ConnectionTask extends AsyncTask<Void, Void, Void> {

		@Override
        protected void onPreExecute() {
			super.onPreExecute();

			// The spinner is shown first in every run; the signed-out branch replaces it at once,
			// the connect branch leaves it until onPostExecute.
			updateUI(0);
			// Connects only if the user was signed in before, has just pressed sign-in, or a wait
			// is already running. Example: first launch with Sign false and no click gives
			// updateUI(1), connectingWait stays false, and doInBackground exits at once with
			// countWait 0.
			if (!blnSign && !mSignInClicked && connectingWait == false)
			{
				updateUI(1);
			}
			else
			{
		        // connect() is not called twice: when the client is already connecting,
		        // connectingWait keeps whatever value it had, and the poll loop only runs if it is
		        // still true.
		        if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting())
		        {
					connectingWait = true;
			
		            mGoogleApiClient.connect();
		        }
			}
		}
	
		@Override
		protected Void doInBackground(Void... params) {
			
			// Reset on every run; onPostExecute reads the final count to tell a timeout (100) from
			// an early exit.
			countWait = 0;
			
			// wait up to 100 * 200 ms for the client to connect
			while(mGoogleApiClient != null && connectingWait == true && countWait < 100 && !mGoogleApiClient.isConnected())
			{
				// Budget is 100 polls of 200 ms, 20 seconds. The loop also stops once the client
				// reports connected or once connectingWait is cleared on the UI thread, leaving
				// countWait below 100.
				countWait++;
				try
				{
					// An interrupt only cuts this one sleep short; the loop condition is checked
					// again and keeps waiting.
					TimeUnit.MILLISECONDS.sleep(200);
				}
				catch (InterruptedException e)
				{
				}
				catch (NullPointerException e)
				{
				}
			}
	        
	        return null;
		}
	
	    @Override
	    protected void onPostExecute(Void result) {
	    	super.onPostExecute(result);

			// A timeout, or a device without a client, aborts any pending connect and shows the
			// signed-out state. If the loop ended because connectingWait was cleared elsewhere,
			// nothing changes here.
			if(countWait >= 100 || mGoogleApiClient == null)
			{
				connectingWait = false;
				mSignInClicked = false;

				if (mGoogleApiClient != null && mGoogleApiClient.isConnecting())
				{
					mGoogleApiClient.disconnect();
				}
				updateUI(1);
			}
			else
	        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {

				// Both flags are cleared before the signed-in state is shown, so a later
				// StartConnection starts from a clean state.
				connectingWait = false;
				mSignInClicked = false;

	        	updateUI(2);
	        }
	    }
    }
    
    /**
     * Applies one of three sign-in states: 0 shows only the spinner, 1 shows the sign-in button,
     * stores Sign=false and clears the wait flags, 2 shows the sign-out button, stores Sign=true
     * and starts the leaderboard reward check. Other values change nothing, though an editor is
     * still created.
     */
    private void updateUI(int isSignedIn) {

		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();

        switch(isSignedIn)
        {
	        // Waiting: both buttons hidden so the user cannot start a second sign-in or sign-out
	        // while a connect is pending.
	        case 0:	//wait
	    		progressBarWait.setVisibility(View.VISIBLE);
	            btnSignIn.setVisibility(View.GONE);
	            btnSignOut.setVisibility(View.GONE);
	        	break;
	        case 1:	//no connect
	    		progressBarWait.setVisibility(View.GONE);
	            btnSignIn.setVisibility(View.VISIBLE);
	            btnSignOut.setVisibility(View.GONE);
	            // With no connected client, GetInfoUser clears and hides the user name label.
	            GetInfoUser();
	    		// Storing false stops the next onResume from reconnecting automatically; only the
	    		// sign-in button sets it back to true.
	    		editor.putBoolean("Sign", false);
	    		editor.apply();
	    		
			    // Clearing connectingWait here also ends a running doInBackground loop before its
			    // 20-second limit.
			    connectingWait = false;
			    mSignInClicked = false;
	            break;
	        case 2:	//connected
	    		progressBarWait.setVisibility(View.GONE);
	            btnSignIn.setVisibility(View.GONE);
	            btnSignOut.setVisibility(View.VISIBLE);
	            // With a connected client, GetInfoUser shows the account's display name.
	            GetInfoUser();
	    		// Storing true makes StartConnection in the next onResume reconnect without a
	    		// button press.
	    		editor.putBoolean("Sign", true);
	    		editor.apply();
	    		
	            // The reward check runs every time the signed-in state is reached, including each
	            // resume that reconnects; the 24-hour test in the callback limits the daily
	            // reward.
	            GetScore();
	            break;
        }
    }

    /**
     * Marks the click and stores Sign=true before starting the task, so
     * ConnectionTask.onPreExecute takes its connect branch even on a first sign-in.
     */
    private void signInWithGplus()
    {
    	mSignInClicked = true;

		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();
		// apply() updates the in-memory preferences at once, so the getBoolean in StartConnection
		// a moment later already reads true.
		editor.putBoolean("Sign", true);
		editor.apply();

    	StartConnection();
    }
 
    /**
     * Does nothing unless the client is connected; the default account is cleared before
     * disconnecting because that call needs a connected client.
     */
    private void signOutFromGplus() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Clearing the default account makes the next connect ask which account to use instead
            // of silently reusing this one.
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            updateUI(1);
            
            GetInfoUser();
        }
    }
    
    /**
     * Shows the connected account's display name in textLoginUser; if the person is null a toast
     * reports it. Any exception from the Plus API is caught and shown as a toast rather than
     * crashing the menu.
     */
    private void GetInfoUser()
    {
    	if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
	    	try
	    	{
		    	if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null)
		    	{
		    		Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
		    		String personName = currentPerson.getDisplayName();
		
		    		TextView textLoginUser = (TextView) findViewById(R.id.textLoginUser);
		    		textLoginUser.setVisibility(View.VISIBLE);
		    		textLoginUser.setText(personName);
		    	}
		    	else
		    	{
		    		ShowToast_top("Person information is null");
		    	}
	    	}
	    	catch (Exception e) {
	    		ShowToast_top("Show Leaderboard filed");
	    	}
	    }
    	else
    	{
    		// Not connected: the label is emptied and removed from layout so no stale name stays
    		// visible after sign-out or a failed connect.
    		TextView textLoginUser = (TextView) findViewById(R.id.textLoginUser);
    		textLoginUser.setText("");
    		textLoginUser.setVisibility(View.GONE);
    	}
    }

    /**
     * Current wall-clock time in epoch milliseconds, compared against the leaderboard entry's
     * timestamp.
     */
    private static long getCurrentLongTime()
    {
    	return new Date().getTime();
    }

	@Override
	public void onClick(View v) {
		// Single dispatcher for every button wired in onCreate; ids not listed here are ignored.
		switch (v.getId()) {
		case R.id.butStartGame:
			Start_game();
			break;
		case R.id.butSave:
			Select_save();
			break;
		case R.id.butDeleteSave:
			Delete_save();
			break;
		case R.id.butShowLeaderboard:
        	// The leaderboard screen needs a connected client; otherwise the no_connection text is
        	// shown in the in-layout toast.
        	if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
        		try {
			        // The leaderboard id comes from the LEADERBOARD_ID string resource, the same
			        // one SubmitScore and GetScore use, so all three act on one board.
			        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID)), REQUEST_LEADERBOARD);
        		}
		    	catch (Exception e) {
		    		ShowToast_top("Show Leaderboard filed");
		    	}
        	}
        	else
        	{
        		ShowToast_top(getResources().getString(R.string.no_connection));
        	}
			break;
		case R.id.butHelp:
			Intent intentGame = new Intent(this, ViewActivity.class);
			startActivity(intentGame);
			break;
		case R.id.butPref:
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.butLang:
			// true means the button cycles to the next language rather than only re-applying the
			// stored one.
			ChangeLang(true);
			break;
		case R.id.butExit:
			// Ends only this activity.
			super.finish();
			break;
		case R.id.btn_sign_in:
			signInWithGplus();
        	break;
        case R.id.btn_sign_out:
			signOutFromGplus();
        	break;
		}
	}

	/**
	 * Asks for confirmation before deleting the selected slot; the dialog text repeats the slot
	 * label currently shown on butSave.
	 */
	public void Delete_save() {
		Button butSave = (Button) findViewById(R.id.butSave);
		String strselectSave = butSave.getText().toString();
		// Slot 1 is the default save and cannot be deleted; the other slots can.
		if(intSelectSave == 1)
		{
			ShowToast_top(getResources().getString(R.string.you_cant_delete_save));
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setTitle("");
			builder.setMessage(getResources().getString(R.string.delete_save_question) + "\n"+ strselectSave + "?");
			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.yes),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Each button releases the orientation lock taken just before show(); the
					// dialog is not cancelable, so one of the two buttons always runs.
					BlockOrientation(false);
					// Passes the field as it is when the button is pressed.
					DeleteSave(intSelectSave);
				}
			});
			builder.setNegativeButton(getResources().getString(R.string.no),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					BlockOrientation(false);
				}
			});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			// BlockOrientation(true) is called only once the dialog is built, directly before
			// show().
			BlockOrientation(true);
			Dialog.show();
		}
	}
	
	/**
	 * This holds the last entry loaded for the reward check. Each load clears it first.
	 */
	private LeaderboardScore PlayerScoreResult;
	/**
	 * Raw score of that entry, or 0 when no entry could be read; the reward logic treats 0 as
	 * "never rewarded".
	 */
	private long longPlayerScoreResult;
    
    /**
     * Submits the given value to the LEADERBOARD_ID board; any exception is reported in the
     * in-layout toast instead of propagating.
     */
    private void SubmitScore(long longPlayerScoreResult2)
    {
    	try {
            Games.Leaderboards.submitScore(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID), longPlayerScoreResult2);
        } catch (Exception e) {
    		ShowToast_top("Leaderboards Submit Score Filed");
        }
    }
    
    /**
     * Handles the result of GetScore and hands out "gold teeth" as leaderboard score: a first
     * grant when the player has no score, then one more per call once 24 hours have passed since
     * the loaded entry's timestamp.
     */
    private final ResultCallback<Leaderboards.LoadScoresResult> LoadLeaderboardAllResultCallback = new ResultCallback<Leaderboards.LoadScoresResult>() {
		@Override
		public void onResult(Leaderboards.LoadScoresResult result) {
	        // A failed load shows a toast and grants nothing; the reward is tried again on the
	        // next signed-in state.
	        if (result.getStatus().isSuccess()) {

	        	LeaderboardScoreBuffer LeaderboardAllResult = result.getScores();

				// The loop leaves the last entry of the buffer in the field. If the buffer is
				// empty, the field stays null, and the exception below turns that into a score of 0.
				PlayerScoreResult = null;
				for (LeaderboardScore m : LeaderboardAllResult)
				{
					PlayerScoreResult = m;
				}
				
				try
				{
					longPlayerScoreResult = PlayerScoreResult.getRawScore();
				}
				catch (Exception e)
				{
					longPlayerScoreResult = 0;
				}
				
				// A score of 0 covers both "no entry yet" and "entry with raw score 0"; either one
				// receives the first grant.
				if(longPlayerScoreResult == 0)
				{	// присвоение золотых зубов
					final SecureRandom randomizer = new SecureRandom();
					// nextInt(10) gives 0..9, so the first grant is 10..19. Example: a draw of 7
					// submits 17 and the dialog text ends in " +17 teeth".
					int lng =  randomizer.nextInt(10);
					SubmitScore(lng + 10);
					GetDialog(getResources().getString(R.string.TitleGoldTeeth), getResources().getString(R.string.TextGoldTeeth) + " +" + String.valueOf(lng + 10) + " teeth");
				}
				else
				{	// присвоение золотых зубов каждый день
					// Local variable with the same name as the field; only this timestamp of the
					// loaded entry is used, and the field is left unchanged.
					long LastDateTime = PlayerScoreResult.getTimestampMillis();
					long Currentdatetime = getCurrentLongTime();
					// 86400000 ms is 24 x 60 x 60 x 1000, one day. Example: an entry from 30 hours
					// ago gives 108000000 >= 86400000, so the score rises by one; one from 10
					// hours ago gives no reward.
					if((Currentdatetime - LastDateTime) >= 86400000)
					{
						SubmitScore(longPlayerScoreResult + 1);
						GetDialog(getResources().getString(R.string.TitleGoldTeeth), getResources().getString(R.string.TextGoldTeethEveryDay));
					}
				}
				// The score buffer holds loaded data and is released once the reward decision is
				// made.
				LeaderboardAllResult.close();
	        } else {
	        	ShowToast_top("Error Leaderboard All");
	            return;
	        }
		}
    };

    /**
     * Loads the player's own entry from the LEADERBOARD_ID board asynchronously;
     * LoadLeaderboardAllResultCallback receives the result. Called from updateUI(2), when the
     * client is connected.
     */
    private void GetScore()
    {
    	try {
    		// The trailing 1 and true ask for a single entry around the player and a reload from
    		// the server rather than cached data.
    		Games.Leaderboards.loadPlayerCenteredScores(mGoogleApiClient
                    , getResources().getString(R.string.LEADERBOARD_ID)
                    , 2
                    , 1
                    , 1
                    , true).setResultCallback(LoadLeaderboardAllResultCallback);
        } catch (Exception e) {
    		ShowToast_top("Leaderboards Submit Score Filed");
        }
    }

	/**
	 * Reads pref_lang, applies a locale, relabels the menu buttons in it and reloads the save
	 * label. With Change true it first advances the stored language one step in the cycle English,
	 * Deutsch, Russian, English.
	 */
	private void ChangeLang(Boolean Change) {

		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Kept as "English" when the stored value is not a String, because the ClassCastException
		// is swallowed.
		String lang = "English";
		try {
			lang = MainPref.getString("pref_lang", "English");
		} catch (ClassCastException e) {
		} catch (NullPointerException e) {
		}

		if (Change) {
			Button butLang = (Button) findViewById(R.id.butLang);
	
			SharedPreferences.Editor editor = MainPref.edit();

			// The language button always names the next language in the cycle. Example: from
			// English the stored value becomes Deutsch, the locale de, and the button shows the
			// Lang_ru text for the following press.
			if (lang.equals("English")) {
				editor.putString("pref_lang", "Deutsch");
				setLocale("de");
				butLang.setText(getResources().getString(R.string.Lang_ru));
			} else if (lang.equals("Deutsch")) {
				editor.putString("pref_lang", "Russian");
				setLocale("ru");
				butLang.setText(getResources().getString(R.string.Lang_eng));
			} else if (lang.equals("Russian")) {
				editor.putString("pref_lang", "English");
				setLocale("en");
				butLang.setText(getResources().getString(R.string.Lang_de));
			}
			// A stored value outside the three names puts nothing, so this apply writes no change
			// and the locale is left as it was.
			editor.apply();
		} else {
			if (lang.equals("English")) {
				setLocale("en");
			} else if (lang.equals("Deutsch")) {
				setLocale("de");
			} else if (lang.equals("Russian")) {
				setLocale("ru");
			}
		}
		// Buttons are relabeled after setLocale so each text is looked up in the new
		// configuration; the start button also switches between start and continue according to
		// the NewGame flag.
		Button butChange = (Button) findViewById(R.id.butStartGame);
		if (ThisNewGame()) {
			butChange.setText(R.string.start_game);
		} else {
			butChange.setText(R.string.continue_game);
		}

		butChange = (Button) findViewById(R.id.butDeleteSave);
		butChange.setText(getResources().getString(R.string.delete_save));

		butChange = (Button) findViewById(R.id.butShowLeaderboard);
		butChange.setText(getResources().getString(R.string.Leaderboard));

		butChange = (Button) findViewById(R.id.butHelp);
		butChange.setText(getResources().getString(R.string.help));

		butChange = (Button) findViewById(R.id.butPref);
		butChange.setText(getResources().getString(R.string.pref));

		butChange = (Button) findViewById(R.id.butExit);
		butChange.setText(getResources().getString(R.string.exit));

		// Reloading the save label renders the age plurals in the new language; true lets it
		// create the default slot when the table has no save.
		LoadSave(true);
	}

	/**
	 * Chooses the language button label from pref_lang. If pref_lang is empty it first sets the
	 * value from the device language.
	 */
	private void SetLang() {

		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		String lang = MainPref.getString("pref_lang", "");
		Button butLang = (Button) findViewById(R.id.butLang);

		if ("".equals(lang)) {

			Configuration config = getBaseContext().getResources()
					.getConfiguration();
			// Only en, de and ru are mapped; for any other device language pref_lang stays empty,
			// the button keeps its layout text, and the next onResume checks again.
			String localeLang = config.locale.getLanguage();

			SharedPreferences.Editor editor = MainPref.edit();

			if (localeLang.equals("en")) {
				editor.putString("pref_lang", "English");
				butLang.setText(getResources().getString(R.string.Lang_de));
			} else if (localeLang.equals("de")) {
				editor.putString("pref_lang", "Deutsch");
				butLang.setText(getResources().getString(R.string.Lang_ru));
			} else if (localeLang.equals("ru")) {
				editor.putString("pref_lang", "Russian");
				butLang.setText(getResources().getString(R.string.Lang_eng));
			}

			editor.apply();
		} else {
			if (lang.equals("English")) {
				butLang.setText(getResources().getString(R.string.Lang_de));
			} else if (lang.equals("Deutsch")) {
				butLang.setText(getResources().getString(R.string.Lang_ru));
			} else if (lang.equals("Russian")) {
				butLang.setText(getResources().getString(R.string.Lang_eng));
			}
		}
	}

	/**
	 * Makes lang the JVM default locale and updates the base context's resources, so later
	 * getString calls and resource lookups resolve in that language.
	 */
	public void setLocale(String lang) {
		try {
			Locale locale = new Locale(lang);
			Locale.setDefault(locale);
			// A fresh Configuration carries only the locale; updateConfiguration merges it into
			// the current resources configuration.
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes sure pref_level holds one of "0".."3", writing "1" when it is empty, another value or
	 * not a String. Runs in onResume before StartNewGame and the settings listener parse it.
	 */
	private void SetLevel() {
		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();
		try {
			String pref_level = MainPref.getString("pref_level", "");
			if (!"".equals(pref_level)) {
				// The non-short-circuit | evaluates all four equals calls; the result is the same
				// as with ||.
				if ("0".equals(pref_level)
						| "1".equals(pref_level)
						| "2".equals(pref_level)
						| "3".equals(pref_level)
						) {
				}else{
					editor.putString("pref_level", "1");
				}
			}
			else{
				editor.putString("pref_level", "1");
			}
			
		} catch (ClassCastException e) {
			editor.putString("pref_level", "1");
		} catch (NullPointerException e) {
			editor.putString("pref_level", "1");
		}
		// When the value was already valid nothing was put, and apply writes no change.
		editor.apply();
	}
	
	/**
	 * Normalizes pref_backgroud to "0".."4" (default "0"), parses it into int_backgroud and sets
	 * the matching season drawable as the main layout's background.
	 */
	private void SetBackgroud() {
		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();
		try {
			String pref_backgroud = MainPref.getString("pref_backgroud", "");
			if (!"".equals(pref_backgroud)) {
				if ("0".equals(pref_backgroud)
						| "1".equals(pref_backgroud)
						| "2".equals(pref_backgroud)
						| "3".equals(pref_backgroud)
						| "4".equals(pref_backgroud)
						) {
				}else{
					editor.putString("pref_backgroud", "0");
				}
			}
			else{
				editor.putString("pref_backgroud", "0");
			}
			
		} catch (ClassCastException e) {
			editor.putString("pref_backgroud", "0");
		} catch (NullPointerException e) {
			editor.putString("pref_backgroud", "0");
		}
		editor.apply();
		
		try {
			// After the normalization above the string is always a digit 0..4; the catches cover a
			// value that parseInt cannot read.
			int_backgroud = Integer.parseInt(MainPref.getString("pref_backgroud", "0"));
		} catch (NumberFormatException e) {
			int_backgroud = 0;
		} catch (NullPointerException e) {
			int_backgroud = 0;
		}

		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.l_activity_main);
		Resources res = getResources(); 
		// Summer is preloaded, so index 0, index 3 and any value outside the switch all give the
		// summer background.
		Drawable portrait = res.getDrawable(R.drawable.summer_back);
		Drawable landscape = res.getDrawable(R.drawable.summer_back);
			
		switch (int_backgroud)
		{
		case 1:	//winter
			portrait = res.getDrawable(R.drawable.winter_back);
			landscape = res.getDrawable(R.drawable.winter_back);
			break;
		case 2:	//spring
			portrait = res.getDrawable(R.drawable.spring_back);
			landscape = res.getDrawable(R.drawable.spring_back);
			break;
		case 3:	//summer
			portrait = res.getDrawable(R.drawable.summer_back);
			landscape = res.getDrawable(R.drawable.summer_back);
			break;
		case 4:	//autumn
			portrait = res.getDrawable(R.drawable.autumn_back);
			landscape = res.getDrawable(R.drawable.autumn_back);
			break;
		}
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();
		// getRotation returns 0..3 for the four rotations; each case picks portrait or landscape,
		// and for every season above the two hold the same drawable.
		int num = display.getRotation();
		switch (num)
		{
		case 0:	//portrait
			linearLayout.setBackgroundDrawable(portrait);
			break;
		case 1:	//landscape
			linearLayout.setBackgroundDrawable(landscape);
			break;
		case 2:	//portrait revers
			linearLayout.setBackgroundDrawable(portrait);
			break;
		case 3:	//landscape revers
			linearLayout.setBackgroundDrawable(landscape);
			break;
		default:
			linearLayout.setBackgroundDrawable(portrait);
		}
	}
	
	/**
	 * Shows the lowest-numbered save slot's name and age on butSave and selects slot 1. With
	 * blInsert true and no saved age row at all, it creates the default slot 1 instead; afterwards
	 * it removes the old per-game keys from default preferences.
	 */
	private void LoadSave(Boolean blInsert) {

		Button butSave = (Button) findViewById(R.id.butSave);

		PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();

		// ORDER BY 1 sorts by the first column, intSave, and LIMIT 1 keeps the lowest slot's age
		// row.
		String sqlQuery = "SELECT distinct intSave, strProfile, dtSave, strValue FROM tblPreference "
				+ "WHERE strParametr = 'age' ORDER BY 1 LIMIT 1;";

		Cursor c = datebase.rawQuery(sqlQuery, null);
		if (c.moveToFirst()) {
				// The selection is always reset to 1 here, whichever slot the row came from;
				// callers after a delete or a new game rely on that.
				Integer intSave = 1;
				String strProfile = c.getString(1);
	
				// Age is stored as years plus thousandths. Example: "20.123" gives age_full 20,
				// fraction about 0.123 and age_day 123, rendered as 20 with both plural words and
				// 123.
				float age = Float.parseFloat(c.getString(3));
				int age_full = Math.round(age);
				float age_day_f = age - age_full;
				int age_day = Math.round(age_day_f * 1000);
				// Profile names containing "default" are shown with the localized default_save
				// text instead of the stored name.
				if (strProfile.contains("default"))
				{
					strProfile = getResources().getString(R.string.default_save);
				}
				butSave.setText(strProfile + " - " + String.valueOf(age_full) + " " + Plurals_Age(age_full) + " " + String.valueOf(age_day) + " " +Plurals_Day(age_day));
				intSelectSave = intSave;
		} else {
			// InsertDefaultPreference ends by calling LoadSave(false); the false stops a second
			// insert, so the two methods cannot call each other endlessly.
			if (blInsert) {
				InsertDefaultPreference();
			}
		}
		
		// Cursor and database are closed on every path before ClearOldPref touches preferences.
		c.close();
		datebase.close();
		
		ClearOldPref();
	}
	
	/**
	 * Deletes keys that game state once kept in default preferences; game state now lives in
	 * tblPreference per slot. Removing a key that is absent does nothing. level, age, CountDays,
	 * status_id and randomPriceButtle are not removed, and InsertDefaultPreference still reads
	 * them from there.
	 */
	private void ClearOldPref(){
		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = MainPref.edit();

		try { editor.remove("money"); } catch (Exception e) { }
		try { editor.remove("long_money"); } catch (Exception e) { }
		try { editor.remove("currency"); } catch (Exception e) { }
		try { editor.remove("long_currency"); } catch (Exception e) { }
		try { editor.remove("buttle"); } catch (Exception e) { }
		try { editor.remove("transport_id"); } catch (Exception e) { }
		try { editor.remove("home_id"); } catch (Exception e) { }
		try { editor.remove("health"); } catch (Exception e) { }
		try { editor.remove("satiety"); } catch (Exception e) { }
		try { editor.remove("happiness"); } catch (Exception e) { }
		try { editor.remove("popularity"); } catch (Exception e) { }
		try { editor.remove("PopularityForWin"); } catch (Exception e) { }
		try { editor.remove("Gram"); } catch (Exception e) { }
		try { editor.remove("Shcool"); } catch (Exception e) { }
		try { editor.remove("Tech"); } catch (Exception e) { }
		try { editor.remove("Univer"); } catch (Exception e) { }
		try { editor.remove("UniverInLondon"); } catch (Exception e) { }
		try { editor.remove("LeaseFlat"); } catch (Exception e) { }
        try { editor.remove("LeaseOffice"); } catch (Exception e) { }
        try { editor.remove("Fit"); } catch (Exception e) { }
        try { editor.remove("Trener"); } catch (Exception e) { }
        try { editor.remove("Tent"); } catch (Exception e) { }
        try { editor.remove("Flat"); } catch (Exception e) { }
        try { editor.remove("Office"); } catch (Exception e) { }
        try { editor.remove("Cottage"); } catch (Exception e) { }
        try { editor.remove("Villa"); } catch (Exception e) { }
        try { editor.remove("Farm"); } catch (Exception e) { }
        try { editor.remove("Club"); } catch (Exception e) { }
        try { editor.remove("Rent_OnlyBed"); } catch (Exception e) { }
        try { editor.remove("Credit_Flat"); } catch (Exception e) { }
        try { editor.remove("GetMarried"); } catch (Exception e) { }
        try { editor.remove("HighLife"); } catch (Exception e) { }
        try { editor.remove("AutoBottles"); } catch (Exception e) { }
        try { editor.remove("CreateWeb"); } catch (Exception e) { }
        try { editor.remove("OpenBank"); } catch (Exception e) { }
        try { editor.remove("HireBodyguard"); } catch (Exception e) { }
        try { editor.remove("LifeGuard"); } catch (Exception e) { }
		try { editor.remove("LeaseFlat_day"); } catch (Exception e) { }
        try { editor.remove("LeaseOffice_day"); } catch (Exception e) { }
        try { editor.remove("Fit_day"); } catch (Exception e) { }
        try { editor.remove("Trener_day"); } catch (Exception e) { }
        try { editor.remove("Rent_OnlyBed_day"); } catch (Exception e) { }
        try { editor.remove("Credit_Flat_day"); } catch (Exception e) { }
        try { editor.remove("HireBodyguard_day"); } catch (Exception e) { }
        try { editor.remove("StrArrayShare"); } catch (Exception e) { }
        try { editor.remove("StrArrayShareRate"); } catch (Exception e) { }
        try { editor.remove("Favourable"); } catch (Exception e) { }
        try { editor.remove("Dole"); } catch (Exception e) { }
        try { editor.remove("Pension"); } catch (Exception e) { }
        try { editor.remove("Pension_day"); } catch (Exception e) { }
        try { editor.remove("President"); } catch (Exception e) { }
        try { editor.remove("MinisterFinance"); } catch (Exception e) { }
        try { editor.remove("MinisterDefence"); } catch (Exception e) { }
        try { editor.remove("Deputat"); } catch (Exception e) { }
        try { editor.remove("AgeOfDeath"); } catch (Exception e) { }
        try { editor.remove("GetPass"); } catch (Exception e) { }
        try { editor.remove("TabletAgeing"); } catch (Exception e) { }
        try { editor.remove("StrArrayProgress"); } catch (Exception e) { }
        try { editor.remove("StrArrayProgressDay"); } catch (Exception e) { }
        try { editor.remove("StrArrayProgressMeasure"); } catch (Exception e) { }
        try { editor.remove("StrArrayFarm"); } catch (Exception e) { }
        try { editor.remove("StrArrayClub"); } catch (Exception e) { }
        try { editor.remove("HireManager"); } catch (Exception e) { }
        try { editor.remove("HireManager_day"); } catch (Exception e) { }
        try { editor.remove("HireAdministrator"); } catch (Exception e) { }
        try { editor.remove("HireAdministrator_day"); } catch (Exception e) { }
        try { editor.remove("TimeMachine"); } catch (Exception e) { }
        try { editor.remove("intAgeOfDeath"); } catch (Exception e) { }
        
		// All removals take effect together in this one apply.
		editor.apply();
	}
	
	/**
	 * Picks the year word by the last digit. Example: age 21 gives names[1], age 25 gives
	 * names[5]; the plurals_age array must hold ten entries.
	 */
	String Plurals_Age(int age) {
		String[] names = getResources().getStringArray(R.array.plurals_age);
		return names[age%10];
	}

	/**
	 * Days 11..20 use names[0]; other days use the last digit. Example: 12 gives names[0], 23
	 * gives names[3], 120 gives names[0].
	 */
	private String Plurals_Day(int day) {
		String[] names = getResources().getStringArray(R.array.plurals_day);
		if(day > 10 && day < 21){return names[0];}
		else{return names[day%10];}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Slot 1 starts directly; any higher slot first asks whether to load it, with the orientation
	 * lock held while the dialog is open.
	 */
	public void Start_game() {
		if (intSelectSave > 1)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setTitle("");
			builder.setMessage(getResources().getString(R.string.load_save_question));
			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					BlockOrientation(false);
					Start_Game();
				}
			});
			builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					BlockOrientation(false);
				}
			});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			BlockOrientation(true);
			Dialog.show();
		}
		else
		{
			Start_Game();
		}
	}

	/**
	 * Opens Game with the selected slot number under the NumberSave extra; Game reads that slot
	 * from tblPreference.
	 */
	private void Start_Game() {
		Intent intentGame = new Intent(this, Game.class);
		
		intentGame.putExtra(NumberSave, intSelectSave);

		startActivity(intentGame);
	}
	
	/**
	 * Lists every slot in a picker dialog. The chosen position becomes intSelectSave and its label
	 * goes onto butSave; the choice is not stored anywhere.
	 */
	public void Select_save() {
		PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		
		// Same query as LoadSave without LIMIT, so the list shows one age row per slot in slot
		// order.
		String sqlQuery = "SELECT distinct intSave, strProfile, dtSave, strValue FROM tblPreference "
				+ "WHERE strParametr = 'age' ORDER BY 1;";
		
		Cursor c = datebase.rawQuery(sqlQuery, null);
		Integer intSave = 0;
		Integer i = 0;
		
		// The two arrays are parallel: spinadapter holds the three-line dialog entries, mSave the
		// one-line button labels, both indexed by list position.
		String[] spinadapter = new String[c.getCount()];
		final String[] mSave = new String[c.getCount()];
		if (c.moveToFirst()) {
			do {
				intSave = c.getInt(0);
				String strProfile = c.getString(1);
				String dtSave = c.getString(2);
				float age = Float.parseFloat(c.getString(3));

				int age_full = Math.round(age);
				float age_day_f = age - age_full;
				int age_day = Math.round(age_day_f * 1000);
				if (strProfile.contains("default"))
				{
					strProfile = getResources().getString(R.string.default_save);
				}
				// Example entry: slot 2, profile "Bob", age 20.123 gives "2. Bob", then "20
				// <years> 123 <days>", then the save date.
				spinadapter[i] = String.valueOf(intSave) + ". " + strProfile + "\n" + String.valueOf(age_full) + " " + Plurals_Age(age_full)
						+ " " + String.valueOf(age_day) + " " + Plurals_Day(age_day) + "\n" + dtSave;
				mSave[i] = strProfile + " - " + String.valueOf(age_full) + " " 
						+ Plurals_Age(age_full) + " " 
						+ String.valueOf(age_day) + " " + Plurals_Day(age_day);
				i++;
			} while (c.moveToNext());
		}

		// The cursor and database are closed before the dialog opens; the click handler only uses
		// the captured arrays.
		c.close();
		
		datebase.close();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// This dialog can be cancelled, so releaseOrientationOnCancel handles the lock on back or
		// outside taps, where no item handler runs.
		builder.setCancelable(true);
		builder.setTitle(getResources().getString(R.string.select_save));
		
		builder.setItems(spinadapter, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				BlockOrientation(false);

				Button butSave = (Button) findViewById(R.id.butSave);
				butSave.setText(mSave[item]);
				// Position plus one equals the slot number as long as slots are numbered 1..n in
				// order; DeleteSave shifts higher slots down to keep the numbers contiguous.
				intSelectSave = item + 1;
			}
		});
		builder.setOnCancelListener(releaseOrientationOnCancel);
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(this);
		BlockOrientation(true);
		Dialog.show();
	}

	/**
	 * Deletes one slot's rows and shifts every higher slot down by one inside one transaction,
	 * then reloads the label, which selects slot 1.
	 */
	private void DeleteSave(Integer intSelectSave) {
		
		PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		
		// Without setTransactionSuccessful, endTransaction rolls back, so a failed UPDATE also
		// undoes the DELETE.
		datebase.beginTransaction();
		try
		{
			String sqlQuery = "DELETE FROM tblPreference WHERE intSave = " + intSelectSave + ";";
			datebase.execSQL(sqlQuery);

			// Example: slots 1, 2, 3 and 4 with slot 2 deleted: rows of 3 become 2 and rows of 4
			// become 3, leaving 1, 2, 3.
			sqlQuery = "UPDATE tblPreference SET intSave = intSave-1 WHERE intSave>" + intSelectSave + ";";
			datebase.execSQL(sqlQuery);
			
			datebase.setTransactionSuccessful();
		}
		finally
		{
			datebase.endTransaction();
		}
		
		datebase.close();
		// true lets LoadSave recreate the default slot if the table ended up empty.
		LoadSave(true);
	}


	/**
	 * Message display through the txtToastDown view in this layout, faded in and out by AnimToast,
	 * rather than a system Toast.
	 */
	private void ShowToast_top(String Message)
	{
		TextView TxtChange = (TextView) findViewById(R.id.txtToastDown);
		TxtChange.setText(Message);
		AnimToast(TxtChange);
	}
	/**
	 * Timeline: fade in over 0..200 ms, stay visible, fade out over 2200..4000 ms.
	 * AnimationSet(false) lets each part keep its own interpolator.
	 */
	private void AnimToast(View v) {
		
		AlphaAnimation animation_vi = new AlphaAnimation(0,1);
		animation_vi.setDuration(200);
		
		AlphaAnimation animation_invi = new AlphaAnimation(1,0);
		animation_invi.setDuration(1800);
		animation_invi.setStartOffset(2200);
		
		AnimationSet sum_animation = new AnimationSet(false);
		
		sum_animation.addAnimation(animation_vi);
		sum_animation.addAnimation(animation_invi);
		
		v.startAnimation(sum_animation);
		// Set right after starting: the parent still draws a view while an animation runs on it,
		// and once the animation ends the view stays hidden.
		v.setVisibility(View.INVISIBLE);
	}


	/**
	 * Reads the NewGame flag; true when the key was never stored.
	 */
	private boolean ThisNewGame() {

		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		return MainPref.getBoolean("NewGame", true);
	}
	
	/**
	 * Resets slot 1 to new-game values from the difficulty setting, the start age and the start
	 * money. Only rows that exist are changed; parameters without a row in the slot are not
	 * created.
	 */
	private void StartNewGame() {

		
		// A new game always uses slot 1 and selects it.
		intSelectSave = 1;
		int pref_level;
		float age;
		String start_money;
		int Level;
		int randomRate;
		int randomPriceButtle;

		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		
		try {
			pref_level = Integer.parseInt(MainPref.getString("pref_level", "1"));
		} catch (NumberFormatException e) {
			pref_level = 1;
		} catch (NullPointerException e) {
			pref_level = 1;
		}
		start_money = MainPref.getString("start_money", "300");
		// start_age is parsed as a float, so "20" is written to the save as "20.0".
		age = Float.parseFloat(MainPref.getString("start_age", "20"));
		
		// pref_level 0..3 maps to stored level 1..4 with start money 3000, 300, 200, 50 and
		// randomRate 3500, 4000, 4500, 5000; any other value is treated like 1. The start_money
		// read above is always replaced by this table.
		if (pref_level == 0)
		{
			start_money = "3000";
			Level = 1;
			randomRate = 3500;
			randomPriceButtle = 2;
		}
		else if (pref_level == 1)
		{
			start_money = "300";
			Level = 2;
			randomRate = 4000;
			randomPriceButtle = 2;
		}
		else if (pref_level == 2)
		{
			start_money = "200";
			Level = 3;
			randomRate = 4500;
			randomPriceButtle = 2;
		}
		else if (pref_level == 3)
		{
			start_money = "50";
			Level = 4;
			randomRate = 5000;
			randomPriceButtle = 2;
		}
		else
		{
			start_money = "300";
			Level = 2;
			randomRate = 4000;
			randomPriceButtle = 2;
		}

		// ----------- всё остальное сажаем в БД

		PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		Date dtDatetime = new Date();
		// A fixed locale keeps the dtSave text in the same form whatever default locale setLocale
		// has set.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
		String strDatetime = String.valueOf(sdf.format(dtDatetime));
		
		datebase.beginTransaction();
		try
		{
			// One UPDATE rewrites every listed parameter of the slot via CASE; parameters not
			// listed keep their value through ELSE strValue, and every row of the slot gets the
			// new dtSave.
			String sqlQuery = "UPDATE tblPreference SET dtSave = '" + strDatetime + "', "
				+ "strValue = CASE "
				+ "WHEN strParametr = 'level' THEN '" + Level + "' "
				+ "WHEN strParametr = 'start_age' THEN '" + age + "' "
				+ "WHEN strParametr = 'start_money' THEN '" + start_money + "' "
				+ "WHEN strParametr = 'age' THEN '" + age + "' "
				+ "WHEN strParametr = 'money' THEN '" + start_money + "' "
				+ "WHEN strParametr = 'long_money' THEN '" + start_money + "' "
				+ "WHEN strParametr = 'season_id' THEN '0' "
				+ "WHEN strParametr = 'health' THEN '50' "
				+ "WHEN strParametr = 'satiety' THEN '50' "
				+ "WHEN strParametr = 'happiness' THEN '50' "
				+ "WHEN strParametr = 'popularity' THEN '0' "
				+ "WHEN strParametr = 'PopularityForWin' THEN '1000000000' "
				+ "WHEN strParametr = 'currency' THEN '0' "
				+ "WHEN strParametr = 'long_currency' THEN '0' "
				+ "WHEN strParametr = 'buttle' THEN '0' "
				+ "WHEN strParametr = 'transport_id' THEN '0' "
				+ "WHEN strParametr = 'home_id' THEN '0' "
				+ "WHEN strParametr = 'CountDays' THEN '0' "
				+ "WHEN strParametr = 'randomRate' THEN '" + randomRate + "' "
				+ "WHEN strParametr = 'randomPriceButtle' THEN '" + randomPriceButtle + "' "
				+ "WHEN strParametr = 'Gram' THEN 'false' "
				+ "WHEN strParametr = 'Shcool' THEN 'false' "
				+ "WHEN strParametr = 'Tech' THEN 'false' "
				+ "WHEN strParametr = 'Univer' THEN 'false' "
				+ "WHEN strParametr = 'UniverInLondon' THEN 'false' "
				+ "WHEN strParametr = 'LeaseFlat' THEN 'false' "
				+ "WHEN strParametr = 'LeaseOffice' THEN 'false' "
				+ "WHEN strParametr = 'Fit' THEN 'false' "
				+ "WHEN strParametr = 'Trener' THEN 'false' "
				+ "WHEN strParametr = 'Tent' THEN 'false' "
				+ "WHEN strParametr = 'Flat' THEN 'false' "
				+ "WHEN strParametr = 'Office' THEN 'false' "
				+ "WHEN strParametr = 'Cottage' THEN 'false' "
				+ "WHEN strParametr = 'Villa' THEN 'false' "
				+ "WHEN strParametr = 'Farm' THEN 'false' "
				+ "WHEN strParametr = 'Club' THEN 'false' "
				+ "WHEN strParametr = 'Rent_OnlyBed' THEN 'false' "
				+ "WHEN strParametr = 'Credit_Flat' THEN 'false' "
				+ "WHEN strParametr = 'GetMarried' THEN 'false' "
				+ "WHEN strParametr = 'HighLife' THEN 'false' "
				+ "WHEN strParametr = 'AutoBottles' THEN 'false' "
				+ "WHEN strParametr = 'CreateWeb' THEN 'false' "
				+ "WHEN strParametr = 'OpenBank' THEN 'false' "
				+ "WHEN strParametr = 'HireBodyguard' THEN 'false' "
				+ "WHEN strParametr = 'LifeGuard' THEN 'false' "
				+ "WHEN strParametr = 'HireAdvocate' THEN 'false' "
				+ "WHEN strParametr = 'LeaseFlat_day' THEN '0' "
				+ "WHEN strParametr = 'LeaseOffice_day' THEN '0' "
				+ "WHEN strParametr = 'Fit_day' THEN '0' "
				+ "WHEN strParametr = 'Trener_day' THEN '0' "
				+ "WHEN strParametr = 'Rent_OnlyBed_day' THEN '0' "
				+ "WHEN strParametr = 'Credit_Flat_day' THEN '0' "
				+ "WHEN strParametr = 'HireBodyguard_day' THEN '0' "
				+ "WHEN strParametr = 'HireAdvocate_day' THEN '0' "
				+ "WHEN strParametr = 'StrArrayShare' THEN '' "
				+ "WHEN strParametr = 'StrArrayShareRate' THEN '' " 
				+ "WHEN strParametr = 'StrArrayProgress' THEN '' " 
				+ "WHEN strParametr = 'StrArrayProgressDay' THEN '' " 
				+ "WHEN strParametr = 'StrArrayProgressMeasure' THEN '' " 
				+ "WHEN strParametr = 'StrArrayFarm' THEN '' " 
				+ "WHEN strParametr = 'StrArrayClub' THEN '' " 
				+ "WHEN strParametr = 'StrArrayChildren' THEN '' " 
				+ "WHEN strParametr = 'StrArrayArtefakt' THEN '' " 
				+ "WHEN strParametr = 'Favourable' THEN 'false' " 
				+ "WHEN strParametr = 'Dole' THEN 'false' "
				+ "WHEN strParametr = 'Pension' THEN 'false' "
				+ "WHEN strParametr = 'Pension_day' THEN '0' "
				+ "WHEN strParametr = 'President' THEN 'false' "
				+ "WHEN strParametr = 'MinisterFinance' THEN 'false' "
				+ "WHEN strParametr = 'MinisterDefence' THEN 'false' "
				+ "WHEN strParametr = 'Deputat' THEN 'false' "
				+ "WHEN strParametr = 'AgeOfDeath' THEN 'false' "
				+ "WHEN strParametr = 'intAgeOfDeath' THEN '0' "
				+ "WHEN strParametr = 'status_id' THEN '0' "
				+ "WHEN strParametr = 'GetPass' THEN 'false' "
				+ "WHEN strParametr = 'TabletAgeing' THEN 'false' "
				+ "WHEN strParametr = 'CountDaysForNews' THEN '0' "
				+ "WHEN strParametr = 'ActualNumNews' THEN '0' "
				+ "WHEN strParametr = 'HireManager' THEN 'false' "
				+ "WHEN strParametr = 'HireManager_day' THEN '0' "
				+ "WHEN strParametr = 'HireAdministrator' THEN 'false' "
				+ "WHEN strParametr = 'HireAdministrator_day' THEN '0' "
				+ "WHEN strParametr = 'TimeMachine' THEN '0' "
				+ "WHEN strParametr = 'GoldBottle' THEN '0' "
				+ "WHEN strParametr = 'DaysOfMarried' THEN '0' "
				+ "WHEN strParametr = 'WifeLoyalty' THEN '0' "
				+ "WHEN strParametr = 'ConceiveChild' THEN 'false' "
				+ "WHEN strParametr = 'Pregnancy' THEN '0' "
				+ "WHEN strParametr = 'SexBoyGirl' THEN '0' "
				+ "WHEN strParametr = 'AgeChild' THEN '0' "
				+ "WHEN strParametr = 'Upbringing' THEN '0' "
				+ "WHEN strParametr = 'Care' THEN '0' "
				+ "WHEN strParametr = 'Oppositionist' THEN 'false' "
				+ "ELSE strValue END WHERE intSave = " + intSelectSave + ";";
			
			// Runs inside the transaction, so either the whole reset is stored or none of it.
			datebase.execSQL(sqlQuery);

			datebase.setTransactionSuccessful();
		}
		finally
		{
			datebase.endTransaction();
		}
		datebase.close();
	}

	@Override
	public void onResume() {
		// Preferences are normalized before StartNewGame and the settings listener parse
		// pref_level and pref_backgroud.
		SetLevel();
		SetBackgroud();

		Button butStart_Game = (Button) findViewById(R.id.butStartGame);
		if (ThisNewGame()) {
			butStart_Game.setText(R.string.start_game);
			// On a first launch slot 1 has no rows yet, so this UPDATE changes nothing;
			// ChangeLang(false) below then creates them through LoadSave(true) and
			// InsertDefaultPreference.
			StartNewGame();
		} else {
			butStart_Game.setText(R.string.continue_game);
		}

		Context context = getApplicationContext();
		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Registered on each resume, so settings changed in SettingsActivity are handled as soon
		// as they are stored.
		MainPref.registerOnSharedPreferenceChangeListener(this);
		// SetLang must come first: it fills an empty pref_lang from the device language before
		// ChangeLang(false) applies the stored value.
		SetLang();
		ChangeLang(false);
		// Reconnects if the last state was signed in; onStop disconnected the client.
		StartConnection();
		
		super.onResume();
		STApi.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		
		// The client is disconnected whenever the activity leaves the screen; the next onResume
		// decides through the Sign flag whether to reconnect.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
		{
            mGoogleApiClient.disconnect();
		}
	    super.onStop();
	}

	@Override
	protected void onPause() {
	    
	    if (tStartConnection != null)
	    {
		    Thread dummy = tStartConnection;
		    tStartConnection.interrupt();
		    tStartConnection = null;
		    dummy.interrupt();
	    }
		super.onPause();
		STApi.onPause(this);
	}

	/**
	 * Menu actions: a confirmed new game, settings, help and exit. Every item returns true, so the
	 * menu event counts as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.NewGame:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setTitle("");
			builder.setMessage(getResources().getString(R.string.quest_startnewgame));
			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					BlockOrientation(false);
					// StartNewGame resets and selects slot 1 before Start_Game passes that slot to
					// Game.
					StartNewGame();
					Start_Game();
				}
			});
			builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					BlockOrientation(false);
				}
			});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			BlockOrientation(true);
			Dialog.show();
			break;
		case R.id.action_settings:
			Intent intent = new Intent();
			intent.setClass(this, SettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.action_help:
			Intent intent_h = new Intent();
			intent_h.setClass(this, ViewActivity.class);
			startActivity(intent_h);
			break;
		case R.id.action_exit:
			super.finish();
			break;
		}
		return true;
	}

	/**
	 * Runs for pref_level, start_age and start_money; other keys, such as pref_lang or the
	 * "Sign" written at sign-in, leave the save alone. It checks start_age against 18..70 and
	 * start_money against 0..500000000, writing defaults back and showing a toast when they fail.
	 * It then writes level, start_age, start_money, randomRate and randomPriceButtle into the
	 * currently selected slot.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences MainPref, String key) {

		// Only the three start settings concern the save; every other changed key returns here
		// without touching the database.
		if (!key.equals("pref_level") && !key.equals("start_age") && !key.equals("start_money")) {
			return;
		}

		String age = MainPref.getString("start_age", "20");
		String money = MainPref.getString("start_money", "300");
		String start_money = "300";
		int Level = 1;
		int randomRate;
		int randomPriceButtle;
		int pref_level;
		try {
			pref_level = Integer.parseInt(MainPref.getString("pref_level", "1"));
		} catch (NumberFormatException e) {
			pref_level = 1;
		} catch (NullPointerException e) {
			pref_level = 1;
		}

		SharedPreferences.Editor editor = MainPref.edit();

		// Example: "45" passes; "17", "71" and text that is not a whole number (parsed as 0) reset
		// start_age to "20" and show the put_age toast.
		if (!age.isEmpty() && age.length() != 0) {
			int int_age;
			try {
				int_age = Integer.parseInt(age);
			} catch (NumberFormatException e) {
				int_age = 0;
			}
			// Ages outside 18..70, or text that is no int, are reset to 20.
			if (int_age == 0 | int_age < 18 | int_age > 70) {
				// apply() on a changed value fires this listener again for start_age, so a second
				// pass checks "20" and writes it into the save.
				editor.putString("start_age", "20");
				Toast toast = Toast.makeText(
						this,
						getResources().getString(R.string.put_age),
						Toast.LENGTH_LONG);
				toast.show();
			}
		} else {
			editor.putString("start_age", "20");
			Toast toast = Toast
					.makeText(this,
							getResources().getString(R.string.put_age),
							Toast.LENGTH_LONG);
			toast.show();
		}

		// As in StartNewGame, the stored level is pref_level + 1 (1..4).
		if (pref_level == 0)
		{
			start_money = "3000";
			Level = 1;
			randomRate = 3500;
			randomPriceButtle = 2;
		}
		else if (pref_level == 1)
		{
			start_money = "300";
			Level = 2;
			randomRate = 4000;
			randomPriceButtle = 2;
		}
		else if (pref_level == 2)
		{
			start_money = "200";
			Level = 3;
			randomRate = 4500;
			randomPriceButtle = 2;
		}
		else if (pref_level == 3)
		{
			start_money = "50";
			Level = 4;
			randomRate = 5000;
			randomPriceButtle = 2;
		}
		else
		{
			start_money = "300";
			Level = 2;
			randomRate = 4000;
			randomPriceButtle = 2;
		}

		if (!money.isEmpty() && money.length() != 0) {
			int int_money;
			try {
				int_money = Integer.parseInt(money);
			} catch (NumberFormatException e) {
				int_money = -1;
			}
			// Money outside 0..500000000, or text that is no int, resets the stored start_money
			// to 300; money within it goes into the save.
			if (int_money < 0 | int_money > 500000000) {
				editor.putString("start_money", "300");
				Toast toast = Toast.makeText(
						this,
						getResources().getString(R.string.put_money),
						Toast.LENGTH_LONG);
				toast.show();
			} else {
				// A valid entry overrides the level's start money. Example: pref_level 2 with
				// "1000" stores 1000; "abc" becomes -1, resets start_money to "300" and the save
				// keeps the level's "200".
				start_money = money;
			}
		} else {
			editor.putString("start_money", "300");
			Toast toast = Toast.makeText(this,
					getResources().getString(R.string.put_money),
					Toast.LENGTH_LONG);
			toast.show();
		}

		// All resets are stored together; each changed key calls this listener again.
		editor.apply();

		PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		
		Date dtDatetime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
		String strDatetime = String.valueOf(sdf.format(dtDatetime));
		
		datebase.beginTransaction();
		try
		{
			// Only level, start_age, start_money, randomRate and randomPriceButtle change, in the
			// selected slot alone; every row of that slot gets the new dtSave.
			String sqlQuery = "UPDATE tblPreference SET dtSave = '" + strDatetime + "', "
					+ "strValue = CASE "
					+ "WHEN strParametr = 'level' THEN '" + Level + "' "
					+ "WHEN strParametr = 'start_age' THEN '" + age + "' "
					+ "WHEN strParametr = 'start_money' THEN '" + start_money + "' "
					+ "WHEN strParametr = 'randomRate' THEN '" + randomRate + "' "
					+ "WHEN strParametr = 'randomPriceButtle' THEN '" + randomPriceButtle + "' ELSE strValue END WHERE intSave = " + intSelectSave + ";";
				
				datebase.execSQL(sqlQuery);

			datebase.setTransactionSuccessful();
		}
		finally
		{
			datebase.endTransaction();
		}
		datebase.close();
	}
	
	/**
	 * Rebuilds save slot 1, profile "default", inside one transaction, writing one tblPreference
	 * row per game parameter. Most values are fixed; level, CountDays, age, status_id and
	 * randomPriceButtle are read from default preferences when present.
	 */
	public void InsertDefaultPreference() {

		PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();
		// One generator serves both the bottle-price fallback and the age-of-death draw below.
		final SecureRandom randomizer = new SecureRandom();
		//------рандомные значения------
		int randomRate = 0;
		int randomPriceButtle = 0;
		//------показатели------
		int health = 50;
		int satiety = 50;
		int happiness = 50;
		int popularity = 0;

		int money = 50; 
		int currency = 0;
		long long_money = 50;
		long long_currency = 0; 
		int buttle = 0;
		int transport_id = 0;
		int home_id = 0;
		boolean Gram = false;
		boolean Shcool = false;
		boolean Tech = false;
		boolean Univer = false;
		
		boolean UniverInLondon = false;
		boolean LeaseFlat = false;
		int LeaseFlat_day = 0;
		boolean LeaseOffice = false;
		int LeaseOffice_day = 0;
		boolean Fit = false;
		int Fit_day = 0;
		boolean Trener = false;
		int Trener_day = 0;
		boolean Tent = false;
		boolean Flat = false;
		boolean Office = false;
		boolean Cottage = false;
		boolean Villa = false;
		boolean Farm = false;
		boolean Club = false;
		
		boolean Rent_OnlyBed = false;
		int Rent_OnlyBed_day = 0;
		
		boolean Credit_Flat= false;
		int Credit_Flat_day = 0;
		
		boolean GetMarried= false;
		
		boolean HighLife= false;

		boolean AutoBottles= false;
		boolean CreateWeb= false;
		boolean OpenBank= false;
		
		boolean HireBodyguard= false;
		int HireBodyguard_day = 0;
		boolean LifeGuard= false;
		
		boolean HireAdvocate= false;
		int HireAdvocate_day = 0;
		
		boolean AgeOfDeath = false;
		int intAgeOfDeath = 0;
		
		String StrArrayShare = "";
		String StrArrayShareRate = "";

		String StrArrayProgress = "";
		String StrArrayProgressDay = "";
		String StrArrayProgressMeasure = "";
		String StrArrayFarm = "";
		String StrArrayClub = "";
		String StrArrayChildren = "";
		String StrArrayArtefakt = "";
		
		boolean HireManager= false;
		int HireManager_day = 0;
		boolean HireAdministrator= false;
		int HireAdministrator_day = 0;

		boolean Favourable= false;
		boolean Dole= false;	
		boolean Pension= false;
		int Pension_day = 0;	
		
		boolean President= false;	
		boolean MinisterFinance= false;
		boolean MinisterDefence= false;
		boolean Deputat = false;
		boolean Oppositionist= false;

		boolean GetPass= false;	
		boolean TabletAgeing= false;
		int CountDaysForNews = 0;
		int ActualNumNews = 0;
		int TimeMachine = 0;
		int GoldBottle = 0;
		
		int DaysOfMarried = 0;
		int WifeLoyalty = 50;

		boolean ConceiveChild = false;
		int Pregnancy = 0;
		int SexBoyGirl = 0;
		float AgeChild = 0;
		int Upbringing = 50;
		int Care = 50;
				
		
		SharedPreferences MainPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		Boolean NewGame = MainPref.getBoolean("NewGame", true);

		//------- Уровень игры -------
		int Level = MainPref.getInt("level", 2);
		int CountDays = MainPref.getInt("CountDays", 0);
		
		// Example: with no stored age the save starts at 20.0, and age_full 20 feeds the
		// age-of-death check.
		float age = MainPref.getFloat("age", 20);
		int age_full = Math.round(age);
		int season_id = 0;
		if (money < -10000000)
		{
			money = 2000000000;
		}
		
		// randomRate follows the level as in StartNewGame. A stored randomPriceButtle wins;
		// otherwise nextInt gives 0..6 for levels 0 and 2, 0..9 for level 1, 0..4 for levels 3 and
		// 4. Levels outside 0..4 leave both values at 0.
		switch (Level) {
        case 0:
        	randomRate = 4000;
        	randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(7));
        	break;
        case 1:
        	randomRate = 3500;
        	randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(10));
            break;
        case 2:
        	randomRate = 4000;
        	randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(7));
            break;
        case 3:
        	randomRate = 4500;
    		randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(5));
        	break;
        case 4:
        	randomRate = 5000;
    		randomPriceButtle = MainPref.getInt("randomPriceButtle", randomizer.nextInt(5));
    		break;
		}
		
		int PopularityForWin = 1000000000;
		
        if (intAgeOfDeath == 0)
        {   // рандомом раздается возраст смерти
        	// Draws 65..90. Example: age 20 gives at least 65, above 25, so the draw stays; for
        	// age 88 a draw of 80 is at most 93, so it is replaced by 88 plus 0..15, that is
        	// 88..103.
        	intAgeOfDeath = randomizer.nextInt(26) + 65;
            if(intAgeOfDeath <= age_full + 5) {
            	intAgeOfDeath = age_full + randomizer.nextInt(16);
            }
        }
        
		//------общие показатели------
        int status_id = MainPref.getInt("status_id", 0);

		// The name "default" makes LoadSave and Select_save show the localized default_save text
		// for this slot.
		String strNameSave = "default";
		
		Integer intSave = 1;
		Date dtDatetime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
		String strDatetime = String.valueOf(sdf.format(dtDatetime));
		
		datebase.beginTransaction();
		try
		{
			// Old slot 1 rows are deleted first, so running this again leaves one row per
			// parameter instead of duplicates.
			String sqlQuery = "DELETE FROM tblPreference WHERE intSave = " + intSave + ";";
			datebase.execSQL(sqlQuery);
		
			// Every row carries the same profile, slot number and timestamp, so the slot queries
			// find them together; the age row is the one LoadSave and Select_save list.
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','level','" + String.valueOf(Level) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','health','" + String.valueOf(health) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','satiety','" + String.valueOf(satiety) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','happiness','" + String.valueOf(happiness) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','popularity','" + String.valueOf(popularity) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','PopularityForWin','" + String.valueOf(PopularityForWin) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','age', '" + String.valueOf(age) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','season_id','" + String.valueOf(season_id) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','money','" + String.valueOf(money) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','long_money','" + String.valueOf(long_money) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','currency','" + String.valueOf(currency) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','long_currency','" + String.valueOf(long_currency) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','buttle','" + String.valueOf(buttle) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','transport_id','" + String.valueOf(transport_id) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','home_id','" + String.valueOf(home_id) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','CountDays','" + String.valueOf(CountDays) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','randomRate','" + String.valueOf(randomRate) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','randomPriceButtle','" + String.valueOf(randomPriceButtle) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Gram','" + String.valueOf(Gram) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Shcool','" + String.valueOf(Shcool) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Tech','" + String.valueOf(Tech) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Univer','" + String.valueOf(Univer) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','UniverInLondon','" + String.valueOf(UniverInLondon) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','LeaseFlat','" + String.valueOf(LeaseFlat) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','LeaseOffice','" + String.valueOf(LeaseOffice) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Fit','" + String.valueOf(Fit) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Trener','" + String.valueOf(Trener) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Tent','" + String.valueOf(Tent) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Flat','" + String.valueOf(Flat) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Office','" + String.valueOf(Office) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Cottage','" + String.valueOf(Cottage) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Villa','" + String.valueOf(Villa) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Farm','" + String.valueOf(Farm) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Club','" + String.valueOf(Club) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Rent_OnlyBed','" + String.valueOf(Rent_OnlyBed) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Credit_Flat','" + String.valueOf(Credit_Flat) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','GetMarried','" + String.valueOf(GetMarried) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HighLife','" + String.valueOf(HighLife) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','AutoBottles','" + String.valueOf(AutoBottles) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','CreateWeb','" + String.valueOf(CreateWeb) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','OpenBank','" + String.valueOf(OpenBank) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HireBodyguard','" + String.valueOf(HireBodyguard) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','LifeGuard','" + String.valueOf(LifeGuard) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HireAdvocate','" + String.valueOf(HireAdvocate) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','LeaseFlat_day','" + String.valueOf(LeaseFlat_day) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','LeaseOffice_day','" + String.valueOf(LeaseOffice_day) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Fit_day','" + String.valueOf(Fit_day) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Trener_day','" + String.valueOf(Trener_day) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Rent_OnlyBed_day','" + String.valueOf(Rent_OnlyBed_day) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Credit_Flat_day','" + String.valueOf(Credit_Flat_day) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HireBodyguard_day','" + String.valueOf(HireBodyguard_day) + "');";
			datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HireAdvocate_day','" + String.valueOf(HireAdvocate_day) + "');";
			datebase.execSQL(sqlQuery);
			
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayShare','" + String.valueOf(StrArrayShare) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayShareRate','" + String.valueOf(StrArrayShareRate) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Favourable','" + String.valueOf(Favourable) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Dole','" + String.valueOf(Dole) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Pension','" + String.valueOf(Pension) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Pension_day','" + String.valueOf(Pension_day) + "');";
	        datebase.execSQL(sqlQuery);	
	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','President','" + String.valueOf(President) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','MinisterFinance','" + String.valueOf(MinisterFinance) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','MinisterDefence','" + String.valueOf(MinisterDefence) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Deputat','" + String.valueOf(Deputat) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','AgeOfDeath','" + String.valueOf(AgeOfDeath) + "');";
	        datebase.execSQL(sqlQuery);	   
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','intAgeOfDeath','" + String.valueOf(intAgeOfDeath) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','status_id','" + String.valueOf(status_id) + "');";
	        datebase.execSQL(sqlQuery);	
	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','GetPass','" + String.valueOf(GetPass) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','TabletAgeing','" + String.valueOf(TabletAgeing) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Oppositionist','" + String.valueOf(Oppositionist) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','CountDaysForNews','" + String.valueOf(CountDaysForNews) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','ActualNumNews','" + String.valueOf(ActualNumNews) + "');";
	        datebase.execSQL(sqlQuery);	        
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayProgress','" + String.valueOf(StrArrayProgress) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayProgressDay','" + String.valueOf(StrArrayProgressDay) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayProgressMeasure','" + String.valueOf(StrArrayProgressMeasure) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayFarm','" + String.valueOf(StrArrayFarm) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayClub','" + String.valueOf(StrArrayClub) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayChildren','" + String.valueOf(StrArrayChildren) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','StrArrayArtefakt','" + String.valueOf(StrArrayArtefakt) + "');";
	        datebase.execSQL(sqlQuery);	
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HireManager','" + String.valueOf(HireManager) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HireManager_day','" + String.valueOf(HireManager_day) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HireAdministrator','" + String.valueOf(HireAdministrator) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','HireAdministrator_day','" + String.valueOf(HireAdministrator_day) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','TimeMachine','" + String.valueOf(TimeMachine) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','GoldBottle','" + String.valueOf(GoldBottle) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','DaysOfMarried','" + String.valueOf(DaysOfMarried) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','WifeLoyalty','" + String.valueOf(WifeLoyalty) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','ConceiveChild','" + String.valueOf(ConceiveChild) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Pregnancy','" + String.valueOf(Pregnancy) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','SexBoyGirl','" + String.valueOf(SexBoyGirl) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','AgeChild','" + String.valueOf(AgeChild) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Upbringing','" + String.valueOf(Upbringing) + "');";
	        datebase.execSQL(sqlQuery);
			sqlQuery = "INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) "
					+ "VALUES('" + strNameSave + "'," + String.valueOf(intSave) + ",'" + strDatetime + "','Care','" + String.valueOf(Care) + "');";
	        datebase.execSQL(sqlQuery);

			// If any insert throws, nothing is marked successful and endTransaction rolls back the
			// delete and all inserts.
			datebase.setTransactionSuccessful();
		}
		finally
		{
			datebase.endTransaction();
		}
		datebase.close();
		// Shows the new slot on the button; false stops LoadSave from calling this method again
		// when it finds no age row.
		LoadSave(false);
	}
}
