/*
 * Each test drives the start screen through a Launcher with text commands such as "click id",
 * "dialog 1", "dialog yes", "menu id", "set key value" and "back". It then checks the screen's
 * texts, the dialog on show, the default SharedPreferences and the slot rows read through Saves.
 * Extra slots come from copySlot, which clones slot 1, so any such setup runs after app.start().
 * The leaderboard tests reach the Leaderboards class's static scores map by reflection to read or
 * backdate the stored score. After each sign-in app.pass(600) is called, which is longer than the
 * 100 ms connect delay of GoogleApiClient.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen's jobs A1–A13, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets its own Launcher.
	 */
	private final Launcher app = new Launcher();

	/**
	 * Holds the settings the screen reads and writes, such as pref_level, start_age, pref_lang and
	 * Sign.
	 */
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * The string is resolved through the activity that app currently shows, so it can only be used
	 * after app.start().
	 */
	private String str(int id) {
		return app.current().getString(id);
	}

	/** Adds a save slot as a copy of slot 1 under another name, as a save made in the game would be. */
	private static void copySlot(int slot, String name) {
		SQLiteDatabase db = new PreferenceBase(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// The bind values follow tblPreference's column order, where the first two columns take
		// the name and then the slot number. Every parameter row of slot 1 is copied with its date
		// and value, so the new slot starts equal to slot 1 as it is now.
		db.execSQL("INSERT INTO tblPreference SELECT ?, ?, dtSave, strParametr, strValue FROM tblPreference WHERE intSave = 1", new Object[] {name, slot});
		db.close();
	}

	private static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	@Test
	public void a1FirstStartCreatesTheDefaultSaveAndNormalisesBadSettings() {
		// An out-of-range level "7" and a non-numeric background "x" are stored before the first
		// start; they are expected back as "1" and "0".
		prefs().edit().putString("pref_level", "7").putString("pref_backgroud", "x").commit();
		app.start();
		assertEquals(1, Saves.count());
		assertEquals(str(R.string.default_save) + " - 20 years 0 days", app.text("butSave"));
		assertEquals(str(R.string.start_game), app.text("butStartGame"));
		assertEquals("50", Saves.get(1, "long_money"));
		assertEquals("50", Saves.get(1, "health"));
		// The age of death is random, so only its range of 65 to 90 is checked.
		int death = Integer.parseInt(Saves.get(1, "intAgeOfDeath"));
		assertTrue(death >= 65 && death <= 90);
		assertEquals("1", prefs().getString("pref_level", ""));
		assertEquals("0", prefs().getString("pref_backgroud", ""));
	}

	@Test
	public void a2PickingASaveShowsAndSelectsIt() throws Exception {
		app.start();
		copySlot(2, "mine");
		// The stored age 33.2 must appear as 33 years 200 days, both in the list and on the
		// button.
		Saves.set(2, "age", "33.2");
		app.step("click butSave");
		CharSequence[] items = shadowOf((AlertDialog) app.dialog()).getItems();
		// Index 0 of the list is slot 1, so "dialog 1" below picks slot 2, and intSelectSave
		// becomes 2.
		assertEquals(2, items.length);
		assertTrue(items[1].toString().startsWith("2. mine\n33 years 200 days\n"));
		app.step("dialog 1");
		assertEquals("mine - 33 years 200 days", app.text("butSave"));
		assertEquals(2, (int) ((MainActivity) app.current()).intSelectSave);
	}

	@Test
	public void a3DeletingASaveRenumbersTheOnesAboveAndSlot1CannotGo() throws Exception {
		app.start();
		copySlot(2, "two");
		copySlot(3, "three");
		// Marking slot 3 with 333 lets the test trace its rows as they move down to slot 2 after
		// the delete.
		Saves.set(3, "long_money", "333");
		app.step("click butDeleteSave");
		// Slot 1 is selected at this point, so the delete is refused with a toast and all three
		// slots remain.
		assertEquals(str(R.string.you_cant_delete_save), app.text("txtToastDown"));
		assertEquals(3, Saves.count());

		app.step("click butSave");
		app.step("dialog 1");
		app.step("click butDeleteSave");
		assertTrue(message((AlertDialog) app.dialog()).contains("two - 20 years 0 days?"));
		app.step("dialog no");
		assertEquals(3, Saves.count());
		app.step("click butDeleteSave");
		app.step("dialog yes");
		assertEquals(2, Saves.count());
		// Deleting slot 2 renumbers slot 3 as 2: its money 333 is now found at 2 and nothing is
		// left at 3. The selection then falls back to the default save.
		assertEquals("333", Saves.get(2, "long_money"));
		assertNull(Saves.get(3, "long_money"));
		assertEquals(str(R.string.default_save) + " - 20 years 0 days", app.text("butSave"));
	}

	@Test
	public void a4NewGameResetsSlot1FromTheSettingsAndOpensTheGame() throws Exception {
		app.start();
		// These settings are written after the start, so only the confirmed new game can have
		// applied them to slot 1.
		prefs().edit().putString("pref_level", "0").putString("start_age", "30").commit();
		Saves.set(1, "long_money", "777", "health", "5");
		app.step("menu NewGame");
		assertEquals(str(R.string.quest_startnewgame), message((AlertDialog) app.dialog()));
		app.step("dialog no");
		assertTrue(app.current() instanceof MainActivity);
		// Answering "no" leaves slot 1 as it was, with money still 777.
		assertEquals("777", Saves.get(1, "long_money"));

		app.step("menu NewGame");
		app.step("dialog yes");
		assertTrue(app.current() instanceof Game);
		assertEquals(1, app.current().getIntent().getIntExtra(MainActivity.NumberSave, 0));
		// After "yes", slot 1 is rebuilt from the settings: level 0 gives money 3000, start_age
		// "30" is stored as "30.0", and health is back at 50.
		assertEquals("3000", Saves.get(1, "long_money"));
		assertEquals("30.0", Saves.get(1, "age"));
		assertEquals("50", Saves.get(1, "health"));
	}

	@Test
	public void a5SettingsAreWrittenIntoTheSelectedSlotAndBadValuesReset() throws Exception {
		app.start();
		copySlot(2, "two");
		app.step("click butSave");
		app.step("dialog 1");
		app.step("click butPref");
		assertTrue(app.current() instanceof SettingsActivity);
		// The setting is written into the selected slot 2: list index 3 is stored as level "4"
		// together with randomRate "5000", while slot 1 is left alone.
		app.step("set pref_level 3");
		assertEquals("4", Saves.get(2, "level"));
		assertEquals("5000", Saves.get(2, "randomRate"));
		assertFalse("4".equals(Saves.get(1, "level")));

		// An age of 10 is refused with the put_age toast and reset to "20"; money of 600000000 is
		// refused in the same way and reset to "300".
		app.step("set start_age 10");
		assertEquals(str(R.string.put_age), ShadowToast.getTextOfLatestToast());
		assertEquals("20", prefs().getString("start_age", ""));
		app.step("set start_money 600000000");
		assertEquals(str(R.string.put_money), ShadowToast.getTextOfLatestToast());
		assertEquals("300", prefs().getString("start_money", ""));
		// 99999999999 is above the int maximum of 2147483647, and it must also end as the default
		// value.
		app.step("set start_money 99999999999");
		assertEquals("300", prefs().getString("start_money", ""));
		app.step("set start_age 99999999999");
		assertEquals("20", prefs().getString("start_age", ""));

		app.step("back");
		assertTrue(app.current() instanceof MainActivity);
		app.step("menu action_settings");
		assertTrue(app.current() instanceof SettingsActivity);
	}

	@Test
	public void a6HelpOpensFromTheButtonAndTheMenu() throws Exception {
		app.start();
		app.step("click butHelp");
		assertTrue(app.current() instanceof ViewActivity);
		app.step("back");
		app.step("menu action_help");
		assertTrue(app.current() instanceof ViewActivity);
	}

	@Test
	public void a7LanguageButtonCyclesAndNamesTheNextLanguage() throws Exception {
		app.start();
		// The button names the language that the next click switches to: "Lang_de" here, and a
		// click then stores "Deutsch". The cycle runs Deutsch, Russian, English and back to
		// Deutsch.
		assertEquals(str(R.string.Lang_de), app.text("butLang"));
		app.step("click butLang");
		assertEquals("Deutsch", prefs().getString("pref_lang", ""));
		assertEquals(str(R.string.Lang_ru), app.text("butLang"));
		app.step("click butLang");
		assertEquals("Russian", prefs().getString("pref_lang", ""));
		assertEquals(str(R.string.Lang_eng), app.text("butLang"));
		app.step("click butLang");
		assertEquals("English", prefs().getString("pref_lang", ""));
		assertEquals(str(R.string.Lang_de), app.text("butLang"));

		// A name outside the three is left unchanged by a click.
		prefs().edit().putString("pref_lang", "Klingon").commit();
		app.step("click butLang");
		assertEquals("Klingon", prefs().getString("pref_lang", ""));
	}

	@Test
	public void a8LeaderboardNeedsASignIn() throws Exception {
		app.start();
		app.step("click butShowLeaderboard");
		// Without a connected client the button only shows the no_connection toast.
		assertEquals(str(R.string.no_connection), app.text("txtToastDown"));
		app.step("click btn_sign_in");
		app.pass(600);
		app.step("click butShowLeaderboard");
		// Once signed in, the board is opened for a result with REQUEST_LEADERBOARD, and the
		// Intent carries the id under "leaderboard_id".
		ShadowActivity.IntentForResult started = shadowOf(app.current()).getNextStartedActivityForResult();
		assertEquals(MainActivity.REQUEST_LEADERBOARD, started.requestCode);
		assertEquals(str(R.string.LEADERBOARD_ID), started.intent.getStringExtra("leaderboard_id"));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> board() throws Exception {
		// scores is a private static field, so f.get(null) reads it without an instance. Its
		// values are the private Entry type, which is why they are typed as Object.
		Field f = Leaderboards.class.getDeclaredField("scores");
		f.setAccessible(true);
		return (Map<String, Object>) f.get(null);
	}

	private long score() throws Exception {
		// Throws NullPointerException when nothing has been stored for the board.
		return ((LeaderboardScore) board().get(str(R.string.LEADERBOARD_ID))).getRawScore();
	}

	/** Puts a score on the stand-in's board as if it had been set at that time. */
	private void putScore(long score, long when) throws Exception {
		// Entry is found by its binary name Leaderboards$Entry and built directly. This bypasses
		// submitScore, so the best-score rule and the sign-in check do not apply, and the
		// timestamp can lie in the past.
		Constructor<?> c = Class.forName(Leaderboards.class.getName() + "$Entry").getDeclaredConstructor(long.class, long.class, String.class);
		c.setAccessible(true);
		board().put(str(R.string.LEADERBOARD_ID), c.newInstance(score, when, "me"));
	}

	private void reconnect() throws Exception {
		// Signing out first makes the next sign-in a fresh connect, which is the point where the
		// award is checked again.
		app.step("click btn_sign_out");
		app.step("click btn_sign_in");
		app.pass(600);
	}

	@Test
	public void a9SignInShowsThePlayerAndAwardsGoldTeethFirstAndOnceADay() throws Exception {
		// The scores map is static and lives as long as the process, so earlier tests could have
		// left a score in it.
		Leaderboards.clearScores();
		app.start();
		app.step("click btn_sign_in");
		// The client is still connecting, so only the progress bar shows.
		assertTrue(app.view("progressBarWait").isShown());
		assertFalse(app.view("btn_sign_in").isShown());
		app.pass(600);
		assertTrue(app.view("btn_sign_out").isShown());
		assertFalse(app.view("progressBarWait").isShown());
		// The player's name is the JVM's user.name property, which is the name that submitScore
		// stores.
		assertEquals(System.getProperty("user.name"), app.text("textLoginUser"));
		AlertDialog d = (AlertDialog) app.dialog();
		long first = score();
		// The first award is between 10 and 19 teeth; the dialog's message ends with that same
		// number, for example "+12 teeth".
		assertTrue(first >= 10 && first <= 19);
		assertEquals(str(R.string.TitleGoldTeeth), shadowOf(d).getTitle().toString());
		assertTrue(message(d).startsWith(str(R.string.TextGoldTeeth)) && message(d).endsWith("+" + first + " teeth"));
		d.dismiss();

		reconnect();
		// The dismissed award dialog is still the latest one, so "not showing" proves that a
		// same-day reconnect opened no new dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(first, score());

		// The score is backdated by one day plus one minute (86 400 000 + 60 000 ms), so it is
		// more than 24 hours old. The next sign-in must then add exactly one tooth.
		putScore(first, System.currentTimeMillis() - 86_400_000L - 60_000L);
		reconnect();
		assertEquals(str(R.string.TextGoldTeethEveryDay), message((AlertDialog) app.dialog()));
		assertEquals(first + 1, score());
	}

	@Test
	public void a10SignOutStaysSignedOutOnTheNextStart() throws Exception {
		app.start();
		app.step("click btn_sign_in");
		app.pass(600);
		// A second Launcher starts the screen anew with the Sign preference still set, so it signs
		// in by itself.
		Launcher again = new Launcher();
		again.start();
		again.pass(600);
		assertTrue(again.view("btn_sign_out").isShown());

		again.step("click btn_sign_out");
		assertTrue(again.view("btn_sign_in").isShown());
		assertFalse(again.view("btn_sign_out").isShown());
		assertFalse(again.view("textLoginUser").isShown());
		// The default passed here is true, so false proves that sign-out actually wrote the flag.
		assertFalse(prefs().getBoolean("Sign", true));
		Launcher third = new Launcher();
		third.start();
		third.pass(600);
		assertTrue(third.view("btn_sign_in").isShown());
	}

	@Test
	public void a11AHigherSlotAsksBeforeTheGameOpensIt() throws Exception {
		app.start();
		copySlot(2, "two");
		Saves.set(2, "long_money", "555");
		app.step("click butSave");
		app.step("dialog 1");
		app.step("click butStartGame");
		// Starting from slot 2 asks load_save_question first, and "no" keeps the start screen.
		assertEquals(str(R.string.load_save_question), message((AlertDialog) app.dialog()));
		app.step("dialog no");
		assertTrue(app.current() instanceof MainActivity);
		app.step("click butStartGame");
		app.step("dialog yes");
		Intent opened = app.current().getIntent();
		assertEquals(2, opened.getIntExtra(MainActivity.NumberSave, 0));
		// The game opens slot 2, so it shows that slot's money of 555.
		assertEquals("555", app.text("txtMoney"));
	}

	@Test
	public void a12ExitClosesTheStartScreenFromTheButtonAndTheMenu() throws Exception {
		app.start();
		app.step("click butExit");
		assertTrue(app.current().isFinishing());
		// A second Launcher is used because the first activity is already finishing.
		Launcher other = new Launcher();
		other.start();
		other.step("menu action_exit");
		assertTrue(other.current().isFinishing());
	}

	@Test
	public void a13TheBannerIsRequestedOnTheStartScreen() throws Exception {
		app.start();
		// The show_ad flag must be on, otherwise the test would not say anything about the banner.
		assertTrue(app.current().getResources().getBoolean(R.bool.show_ad));
		app.pass(100);
		// This AdView loads nothing, so the check only covers that the view is in the layout and
		// visible.
		assertTrue(app.view("adView") instanceof AdView);
		assertEquals(View.VISIBLE, app.view("adView").getVisibility());
	}
}
