/*
 * Drives the game screen through Launcher as a user would and checks what it shows: a save slot's
 * values on page one, the wrapping pager and its icons, the settings menu, saving to slots,
 * leaving with Back, the leaderboard with and without a sign-in, and the progress page. Each test
 * builds its own Launcher, usually through open, which brings up the start screen, may fill slot 1
 * with parameter/value pairs and presses the start button. The small helpers read resources of the
 * current activity or the latest AlertDialog, so they must be called while that screen or dialog
 * is in front.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	/** The start screen, slot 1 changed by parameter, value…, then Game opened on it. */
	static Launcher open(String... pairs) throws Exception {
		Launcher app = new Launcher();
		app.start();
		// Pairs are written after the start screen is up and before the button is pressed; with
		// none, slot 1 is left as it is.
		if (pairs.length > 0) Saves.set(1, pairs);
		app.step("click butStartGame");
		// Fails here, rather than in a later view lookup, when the start button did not lead to
		// the Game activity.
		assertEquals("Game", app.current().getClass().getSimpleName());
		return app;
	}

	static String s(Launcher app, int id) {
		return app.current().getString(id);
	}

	static String[] a(Launcher app, int id) {
		return app.current().getResources().getStringArray(id);
	}

	static String message(Launcher app) {
		return shadowOf((AlertDialog) app.dialog()).getMessage().toString();
	}

	static String[] items(Launcher app) {
		CharSequence[] items = shadowOf((AlertDialog) app.dialog()).getItems();
		return Arrays.stream(items).map(CharSequence::toString).toArray(String[]::new);
	}

	static long number(String text) {
		// Keeps only digits and minus signs, so "12,345" gives 12345 and "-4,000" gives -4000; a
		// text holding two numbers would run them together.
		return Long.parseLong(text.replaceAll("[^0-9-]", ""));
	}

	/** Lets time pass until the game's own threads have brought the screen to that state. */
	static void waitFor(Launcher app, BooleanSupplier done) throws InterruptedException {
		// up to 25 s: a connection task left polling holds the AsyncTask queue for up to 20 s
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) app.pass(50);
		// Fails with the final state if it never came within the 500 rounds of 50 ms.
		assertTrue(done.getAsBoolean());
	}

	static boolean drawn(View v, int drawable) {
		// Compares constant states, because each getDrawable call returns a new object; equal
		// states mean the background was made from that resource.
		return v.getBackground().getConstantState() == v.getResources().getDrawable(drawable, null).getConstantState();
	}

	@Test
	public void opensTheSelectedSaveOnPageOne() throws Exception {
		Launcher app = open("age", "30.123", "long_money", "777", "long_currency", "12", "buttle", "5", "transport_id", "1",
				"Tent", "true", "level", "1", "randomRate", "3150", "randomPriceButtle", "4", "popularity", "1234",
				"status_id", "1", "season_id", "2", "StrArrayProgress", "not json");
		// The age value splits at the dot: 30.123 is 30 years and 123 days.
		assertEquals("30 years 123 days", app.text("txtAge"));
		assertEquals("777", app.text("txtMoney"));
		assertEquals(s(app, R.string.money) + " 777", app.text("txtMoney_Head"));
		assertEquals("12", app.text("txtCurrency"));
		assertEquals("5", app.text("txtButtle"));
		assertEquals(a(app, R.array.transport)[1], app.text("txtTransport"));
		assertEquals(a(app, R.array.home)[1], app.text("txtHome"));
		// randomRate is shown divided by 100: 3150 gives 31.5.
		assertEquals("31.5", app.text("txtRate"));
		assertEquals(s(app, R.string.txtRate) + " 31.5", app.text("txtCurRate"));
		assertTrue(app.text("txtPriceButtle").startsWith("5 "));
		assertEquals(1234, number(app.text("txtPopularity")));
		assertEquals(a(app, R.array.status)[1], app.text("txtStatus"));
		// season_id 2 shows entry 1 of the season array, followed by era 0.
		assertEquals(a(app, R.array.season)[1] + " - " + a(app, R.array.array_times)[0], app.text("txtSeason"));
		// Opening the save has cleared the NewGame flag, which would read true if absent.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app.current()).getBoolean("NewGame", true));
		// an unreadable progress array starts again from zero
		app.step("page 16");
		assertEquals(0, ((RatingBar) app.view("ratingBar_rating")).getRating(), 0);
		assertEquals(a(app, R.array.progress_rating)[0], app.text("txRatingArray"));
	}

	@Test
	public void swipesWrapRoundAndIconsPickPages() throws Exception {
		Launcher app = open();
		ViewPager pager = (ViewPager) app.view("view_pager");
		// a swipe that settles on the copy at either end goes on from the other end
		pager.setCurrentItem(16, false);
		app.settle();
		assertEquals(0, pager.getCurrentItem());
		pager.setCurrentItem(1, false);
		pager.setCurrentItem(0, false);
		app.settle();
		assertEquals(16, pager.getCurrentItem());
		// Page 16 is the progress page, so after the wrap its icon has the selected background.
		assertTrue(drawn(app.view("ImageViewProgress"), R.drawable.button_style_true));
		app.step("click ImageViewFood");
		assertEquals(2, pager.getCurrentItem());
		assertTrue(drawn(app.view("ImageViewFood"), R.drawable.button_style_true));
		assertTrue(drawn(app.view("ImageViewProgress"), R.drawable.button_style));
		app.step("click ImageViewCasino");
		// The casino icon takes its own long-click style when selected, while the previously
		// selected icon returns to the plain style.
		assertEquals(11, pager.getCurrentItem());
		assertTrue(drawn(app.view("ImageViewCasino"), R.drawable.button_style_longclick));
		assertTrue(drawn(app.view("ImageViewFood"), R.drawable.button_style));
	}

	@Test
	public void gameMenuOffersNewGameSettingsHelpAndExit() throws Exception {
		Launcher app = open();
		app.step("click ImageViewSet");
		// The menu lists the dialog_set entries in order; item 2 opens the settings and item 0
		// asks about a new game, as the NewGame menu item does.
		assertEquals(Arrays.asList(a(app, R.array.dialog_set)), Arrays.asList(items(app)));
		app.step("dialog 2");
		assertEquals("SettingsActivity", app.current().getClass().getSimpleName());
		app.step("back");
		app.step("menu action_help");
		assertEquals("ViewActivity", app.current().getClass().getSimpleName());
		app.step("back");
		app.step("menu NewGame");
		assertEquals(s(app, R.string.quest_startnewgame), message(app));
		// Declining the question keeps the game open.
		app.step("dialog no");
		assertEquals("Game", app.current().getClass().getSimpleName());
		app.step("click ImageViewSet");
		app.step("dialog 0");
		app.step("dialog yes");
		// Accepting returns to the start screen, whose button then offers a fresh start; leaving
		// through action_exit instead makes it offer to continue.
		assertEquals("MainActivity", app.current().getClass().getSimpleName());
		assertEquals(s(app, R.string.start_game), app.text("butStartGame"));
		app.step("click butStartGame");
		app.step("menu action_exit");
		assertEquals("MainActivity", app.current().getClass().getSimpleName());
		assertEquals(s(app, R.string.continue_game), app.text("butStartGame"));
	}

	@Test
	public void savesToANewNamedSlotAndOverwritesAChosenOne() throws Exception {
		Launcher app = open();
		app.step("click ImageViewSet");
		app.step("dialog 1");
		// The save list opens with the new-save entry, and existing slots follow from index 1.
		assertEquals(s(app, R.string.new_save), items(app)[0]);
		app.step("dialog 0");
		app.step("type Bob's big new save game");
		app.step("dialog yes");
		assertEquals(s(app, R.string.game_is_saved), app.text("txtToast"));
		// Slot 1 plus the newly named slot.
		assertEquals(2, Saves.count());
		app.step("page 2");
		app.step("click butEatFree");
		app.step("menu SaveGame");
		// In the game's list the typed name is cut to its first 16 characters; it is entry 2,
		// after the new-save entry and slot 1.
		assertTrue(items(app)[2].startsWith("2. Bob's big new sa - "));
		app.step("dialog 2");
		assertEquals(s(app, R.string.game_is_saved), app.text("txtToast"));
		// Overwriting slot 2 after one free meal stores one day.
		assertEquals("1", Saves.get(2, "CountDays"));
		app.step("click butEatFree");
		// The second meal is never written to slot 2, so loading that slot must show the one-day
		// age.
		app.step("back");
		app.step("click butSave");
		// On the start screen the same slot is entry 1, with a line break after the cut name.
		assertTrue(items(app)[1].startsWith("2. Bob's big new sa\n"));
		app.step("dialog 1");
		app.step("click butStartGame");
		app.step("dialog yes");
		assertTrue(app.text("txtAge").matches("20 \\D+ 1 \\D+"));
	}

	@Test
	public void leavingSavesSlotOneAndTheAdStandInLetsGameStop() throws Exception {
		Launcher app = open();
		// The game has built its interstitial as soon as it opened.
		assertNotNull(((Game) app.current()).interstitial);
		app.step("page 2");
		app.step("click butEatFree");
		app.step("back");
		assertEquals("MainActivity", app.current().getClass().getSimpleName());
		// Back from the game writes the current state to slot 1: one day after one meal.
		assertEquals("1", Saves.get(1, "CountDays"));
	}

	@Test
	public void backLeavesTheRadarFirstThenTheGame() throws Exception {
		Launcher app = new Launcher();
		app.start();
		// The radar preference is stored before the game opens, so the long press on ImageViewBomj
		// can show V_LinearLayout2.
		PreferenceManager.getDefaultSharedPreferences(app.current()).edit().putString("pref_radar", "1").commit();
		app.step("click butStartGame");
		app.step("long ImageViewBomj");
		assertEquals(View.VISIBLE, app.view("V_LinearLayout2").getVisibility());
		// The first Back only hides the panel; the second leaves the game.
		app.step("back");
		assertEquals("Game", app.current().getClass().getSimpleName());
		assertEquals(View.GONE, app.view("V_LinearLayout2").getVisibility());
		app.step("back");
		assertEquals("MainActivity", app.current().getClass().getSimpleName());
	}

	@Test
	public void leaderboardNeedsAConnection() throws Exception {
		Launcher app = open();
		app.step("page 15");
		String teeth = app.text("txtGoldTeeth");
		app.step("click ivUpdate");
		// With no client connected, the refresh shows no_connection and leaves the teeth count as
		// it was.
		assertEquals(s(app, R.string.no_connection), app.text("txtToast"));
		assertEquals(teeth, app.text("txtGoldTeeth"));
		((TextView) app.view("txtToast")).setText("");
		// The toast text was cleared just before, so finding the message again proves this button
		// set it.
		app.step("click butShowLeaderboard");
		assertEquals(s(app, R.string.no_connection), app.text("txtToast"));
	}

	@Test
	public void signedInGameShowsTeethAndFriendsAndRefreshes() throws Exception {
		Launcher app = new Launcher();
		app.start();
		String board = s(app, R.string.LEADERBOARD_ID);
		Leaderboards.clearScores();
		GoogleApiClient client = new GoogleApiClient.Builder(app.current()).build();
		client.connect();
		// connect returns at once; waitFor lets time pass until the client reports a connection.
		waitFor(app, client::isConnected);
		Games.Leaderboards.submitScore(client, board, 42);
		// With Sign stored as true, the game shows the submitted score on page 15 without any
		// click.
		PreferenceManager.getDefaultSharedPreferences(app.current()).edit().putBoolean("Sign", true).commit();
		app.step("click butStartGame");
		app.step("page 15");
		waitFor(app, () -> app.text("txtGoldTeeth").equals("42"));
		ListView list = (ListView) app.view("listView_Leaderboard");
		assertEquals(1, list.getAdapter().getCount());
		ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
		// Row children 1 to 3 hold the rank, the player name and the score; the name is expected
		// to equal the JVM's user.name.
		assertEquals("1", ((TextView) row.getChildAt(1)).getText().toString());
		assertEquals(System.getProperty("user.name"), ((TextView) row.getChildAt(2)).getText().toString());
		assertEquals("42", ((TextView) row.getChildAt(3)).getText().toString());

		Games.Leaderboards.submitScore(client, board, 50);
		// performClick is used instead of step, so the state right after the click can be read
		// before settle runs the queued work: the button disabled and the list empty until the new
		// score, 50, arrives.
		app.view("ivUpdate").performClick();
		assertFalse(app.view("ivUpdate").isEnabled());
		assertEquals(0, list.getAdapter().getCount());
		waitFor(app, () -> app.text("txtGoldTeeth").equals("50"));
		assertTrue(app.view("ivUpdate").isEnabled());
		assertEquals(1, list.getAdapter().getCount());

		app.view("butShowLeaderboard").performClick();
		Intent shown = shadowOf(app.current()).getNextStartedActivity();
		// The board id from the resources travels as the leaderboard_id extra of the started
		// activity.
		assertEquals(board, shown.getStringExtra("leaderboard_id"));
	}

	@Test
	public void progressPageShowsTheSixRatingsAndADayPromotes() throws Exception {
		// Each JSON array has six entries, one per progress bar, in the order of bars below.
		Launcher app = open("StrArrayProgress", "[0,2,3,4,5,6]", "StrArrayProgressDay", "[2,0,0,0,0,0]",
				"StrArrayProgressMeasure", "[1500,0,0,-5,0,0]");
		app.step("page 16");
		String[] bars = {"popularity", "money", "bottles", "exchange", "roulette", "rating"};
		String[] texts = {"txPopularityArray", "txMoneyArray", "txBottlesArray", "txExchangeArray", "txRouletteArray", "txRatingArray"};
		int[] arrays = {R.array.progress_popularity, R.array.progress_money, R.array.progress_bottles, R.array.progress_exchange,
				R.array.progress_roulette, R.array.progress_rating};
		for (int i = 0; i < 6; i++) {
			// Tiers follow the stored array [0,2,3,4,5,6]: index 0 gives 0, and any other index i
			// gives i + 1.
			int tier = i == 0 ? 0 : i + 1;
			assertEquals(tier, ((RatingBar) app.view("ratingBar_" + bars[i])).getRating(), 0);
			assertTrue(app.text(texts[i]).startsWith(a(app, arrays[i])[tier]));
		}
		// The popularity text carries both its measure, 1500, and its day count, 2; the exchange
		// text shows a 0 where -5 is stored.
		assertTrue(app.text("txPopularityArray").matches("(?s).*\\D1500\\D.*\\D2\\D.*"));
		assertTrue(app.text("txExchangeArray").matches("(?s).*\\D0\\D.*"));
		// At the top rating tier, 6, the text is that tier's entry alone.
		assertEquals(a(app, R.array.progress_rating)[6], app.text("txRatingArray"));
		// enough popularity gained within three days raises the first bar
		app.step("page 2");
		app.step("click butEatFree");
		// One free meal passes a day and earns the progress message.
		assertTrue(app.text("txtToastGood").startsWith(s(app, R.string.you_get_progress)));
		app.step("page 16");
		assertEquals(1, ((RatingBar) app.view("ratingBar_popularity")).getRating(), 0);
	}
}
