/*
 * Checks what happens at the end of each day: ageing, the exchange rate, the bottle price,
 * birthdays and deaths, the popularity win, news, monthly payments, chance events, status and
 * seasons. Every test opens a save through GameScreenTest's open and readers, then ends one or
 * more days with the free-food click in day. dicedDay wraps that same day in a security provider
 * that replaces SHA1PRNG, so the game's random draws come out fixed and chance events can be
 * forced. Tests that read gold teeth first clear the Leaderboards scores and set the Sign
 * preference, then wait for the asynchronous connection before they look at counts.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.obravan.bomjara.GameScreenTest.a;
import static ru.obravan.bomjara.GameScreenTest.message;
import static ru.obravan.bomjara.GameScreenTest.number;
import static ru.obravan.bomjara.GameScreenTest.open;
import static ru.obravan.bomjara.GameScreenTest.s;
import static ru.obravan.bomjara.GameScreenTest.waitFor;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;

import com.google.android.gms.games.leaderboard.Leaderboards;

import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Security;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayCycleTest {
	/** The game's SHA1PRNG while installed: every draw is 5, so nextInt(n) gives 5 when n > 5 is no power of two. */
	public static class FixedDice extends SecureRandomSpi {
		@Override
		protected void engineSetSeed(byte[] seed) {
		}

		@Override
		protected void engineNextBytes(byte[] bytes) {
			// Every request, of any length, yields zeros with 10 in the final byte. The class
			// comment describes the draw this produces.
			Arrays.fill(bytes, (byte) 0);
			bytes[bytes.length - 1] = 10;
		}

		@Override
		protected byte[] engineGenerateSeed(int n) {
			return new byte[n];
		}
	}

	/** A day on which the game draws with FixedDice. */
	static void dicedDay(Launcher app) throws Exception {
		// The anonymous subclass is needed because Provider's constructor is protected.
		Provider dice = new Provider("FixedDice", "1.0", "every draw is 5") {
		};
		dice.put("SecureRandom.SHA1PRNG", FixedDice.class.getName());
		// Inserted at position 1 so it wins over the built-in providers whenever SHA1PRNG is
		// requested.
		Security.insertProviderAt(dice, 1);
		try {
			day(app);
		} finally {
			// Removed in finally so later days and tests get normal randomness even if the day
			// throws.
			Security.removeProvider("FixedDice");
		}
	}

	/** One day-ending action: free food on page 2. */
	static void day(Launcher app) throws Exception {
		// Free food on page 2 ends the day, which is why the tests here use it as their way to
		// move a day forward.
		app.step("page 2");
		app.step("click butEatFree");
	}

	static String title(Launcher app) {
		return shadowOf((AlertDialog) app.dialog()).getTitle().toString();
	}

	static int bar(Launcher app, String id) {
		return ((ProgressBar) app.view(id)).getProgress();
	}

	@Test
	public void aDayAgesAndMovesRateAndBottlePrice() throws Exception {
		// Age is written as years with days in thousandths, so 20.0 becomes 20 years 1 day after
		// one day. A randomRate of 2000 shows as a rate near 20.
		Launcher app = open("age", "20.0", "randomRate", "2000");
		day(app);
		app.step("page 1");
		assertTrue(app.text("txtAge").matches("20 \\D+ 1 \\D+"));
		// Captures the new rate and the change in brackets; the change may carry a plus sign.
		Matcher m = Pattern.compile("(\\d+\\.\\d+) \\(\\+?(-?\\d+\\.\\d+) \\) ").matcher(app.text("txtRate"));
		assertTrue(app.text("txtRate"), m.matches());
		float rate = Float.parseFloat(m.group(1)), change = Float.parseFloat(m.group(2));
		// below 25 the rate only drifts up
		assertTrue(change >= 0 && change < 1 && Math.abs(rate - 20 - change) < 0.011);
		assertEquals(s(app, R.string.txtRate) + " " + app.text("txtRate"), app.text("txtCurRate"));
		long price = number(app.text("txtPriceButtle"));
		assertTrue(price >= 1 && price <= 10);
		assertEquals(s(app, R.string.txtPiceBut) + " " + app.text("txtPriceButtle"), app.text("txtPiceBut"));
	}

	@Test
	public void day365IsABirthdayOrTheEnd() throws Exception {
		// 20.364 is the last day of the 20th year, so the next day is a birthday. The death age of
		// 70 is far away.
		Launcher app = open("age", "20.364", "intAgeOfDeath", "70", "season_id", "2");
		day(app);
		assertTrue(message(app).startsWith(s(app, R.string.birthday)));
		app.step("dialog yes");
		app.step("page 1");
		assertTrue(app.text("txtAge").matches("21 \\D+ 0 \\D+"));
		// A birthday restores health to at least 97 and gives between 50 and 150 money.
		assertTrue(bar(app, "progressBar_health") >= 97);
		long money = number(app.text("txtMoney"));
		assertTrue(money >= 50 && money <= 150);

		app.step("back");
		// At 64.364 with death set at 65, having the ageing tablet still leads to a birthday.
		Saves.set(1, "age", "64.364", "intAgeOfDeath", "65", "TabletAgeing", "true");
		app.step("click butStartGame");
		day(app);
		assertTrue(message(app).startsWith(s(app, R.string.birthday)));

		app.step("dialog yes");
		app.step("back");
		// The same age without the tablet ends in death instead.
		Saves.set(1, "age", "64.364", "intAgeOfDeath", "65", "TabletAgeing", "false");
		app.step("click butStartGame");
		day(app);
		assertEquals(s(app, R.string.death), title(app));
		assertEquals(s(app, R.string.die_no_day_to_life), message(app));
		app.step("dialog yes");
		assertEquals("MainActivity", app.current().getClass().getSimpleName());
		assertEquals(s(app, R.string.start_game), app.text("butStartGame"));
	}

	@Test
	public void aSignedInBirthdayGivesTheTwoGoldTeethItPromises() throws Exception {
		// Scores are cleared first so the gold-tooth count starts at 0, and the increase of 2 can
		// be checked exactly.
		Leaderboards.clearScores();
		Launcher app = new Launcher();
		app.start();
		PreferenceManager.getDefaultSharedPreferences(app.current()).edit().putBoolean("Sign", true).commit();
		Saves.set(1, "age", "20.364", "intAgeOfDeath", "70", "season_id", "2");
		app.step("click butStartGame");
		app.step("page 15");
		// The count arrives only after the asynchronous sign-in, so the test waits for it instead
		// of reading it at once.
		waitFor(app, () -> app.text("txtGoldTeeth").equals("0"));
		day(app);
		assertTrue(message(app).contains(s(app, R.string.TitleGoldTeeth) + " +2"));
		app.step("dialog yes");
		app.step("page 15");
		// The refresh icon re-reads the count after the birthday has reported it.
		app.step("click ivUpdate");
		waitFor(app, () -> app.text("txtGoldTeeth").equals("2"));
	}

	@Test
	public void aWeekWithoutMoneyWarnsThenKillsAndHugePopularityWins() throws Exception {
		// With negative money, each of the first seven days only warns and the eighth day kills.
		Launcher app = open("long_money", "-100", "season_id", "2");
		for (int i = 0; i < 7; i++) {
			day(app);
			assertEquals(s(app, R.string.attention_no_money), app.text("txtToast_top"));
		}
		day(app);
		assertEquals(s(app, R.string.you_die), title(app));
		assertEquals(s(app, R.string.die_no_money), message(app));
		app.step("dialog yes");
		assertEquals("MainActivity", app.current().getClass().getSimpleName());

		// A popularity of 1.5 billion wins on the next day, and afterwards it shows capped at 1
		// billion.
		Saves.set(1, "popularity", "1500000000");
		app.step("click butStartGame");
		day(app);
		assertEquals(s(app, R.string.you_win_end), title(app));
		app.step("dialog yes");
		assertEquals("Game", app.current().getClass().getSimpleName());
		app.step("page 1");
		assertEquals("1000000000", app.text("txtPopularity"));
	}

	@Test
	public void newsCountsDownAndMovesTheRateOnItsDay() throws Exception {
		// News item 1 is due in two days: the first day shows the countdown and the second day
		// applies it.
		Launcher app = open("CountDaysForNews", "2", "ActualNumNews", "1", "randomRate", "4000");
		String news = a(app, R.array.news)[1];
		day(app);
		assertTrue(app.text("txtNews").startsWith(news + " " + s(app, R.string.news_after) + " 1 "));
		day(app);
		assertEquals(news + " " + s(app, R.string.news_today), app.text("txtNews"));
		app.step("page 1");
		Matcher m = Pattern.compile(".* \\(\\+(\\d+\\.\\d+) \\) ").matcher(app.text("txtRate"));
		assertTrue(app.text("txtRate"), m.matches());
		float jump = Float.parseFloat(m.group(1));
		// On the news day the rate jumps up by between 2.3 and 3.29.
		assertTrue(jump >= 2.3f && jump <= 3.29f);
	}

	@Test
	public void monthlyAndDailyPaymentsAndIncome() throws Exception {
		// Both leases stand at day 29, so their monthly payments fall due on the next day.
		Launcher app = open("long_money", "0", "Flat", "true", "LeaseFlat", "true", "LeaseFlat_day", "29", "Rent_OnlyBed", "true",
				"Rent_OnlyBed_day", "29", "HighLife", "true", "long_currency", "5000", "Dole", "true", "happiness", "80");
		day(app);
		assertEquals(s(app, R.string.get_rent_flat), app.text("txtToastGood"));
		assertEquals(s(app, R.string.pay_room), app.text("txtToast_top"));
		app.step("page 1");
		// Worked out as flat rent of 30,000 in, the room's 15,000 out, and 50 from the dole,
		// starting from 0.
		assertEquals(30000 - 15000 + 50, number(app.text("txtMoney")));
		assertEquals(4000, number(app.text("txtCurrency")));
		assertEquals(50, bar(app, "vertical_progressbar_happiness"));
	}

	@Test
	public void chanceEventsAndAFoundGoldTooth() throws Exception {
		Launcher app = new Launcher();
		app.start();
		Leaderboards.clearScores();
		PreferenceManager.getDefaultSharedPreferences(app.current()).edit().putBoolean("Sign", true).commit();
		Saves.set(1, "long_money", "20000", "health", "80", "season_id", "2");
		app.step("click butStartGame");
		// The game's API client must be connected before the day, so the found tooth can be
		// reported.
		waitFor(app, () -> ((Game) app.current()).mGoogleApiClient.isConnected());
		// every draw 5: the robbery (money 5000 or more) and the 1-in-200 tooth both happen
		dicedDay(app);
		assertEquals(s(app, R.string.contingency_4), message(app));
		assertTrue(app.text("txtToastGood").startsWith(s(app, R.string.you_found_gold_tooth)));
		app.step("dialog yes");
		app.step("page 1");
		// The robbery takes 20,000 down to 10,000 and health falls from 80 to between 27 and 30.
		assertEquals(10000, number(app.text("txtMoney")));
		assertTrue(bar(app, "progressBar_health") >= 27 && bar(app, "progressBar_health") <= 30);
		app.step("page 15");
		app.step("click ivUpdate");
		waitFor(app, () -> app.text("txtGoldTeeth").equals("1"));

		app.step("back");
		app.pass(600); // the start screen connects again before it is left
		// With a bodyguard hired, the same fixed draw gives contingency_42 and the money is kept.
		Saves.set(1, "long_money", "20000", "HireBodyguard", "true");
		app.step("click butStartGame");
		dicedDay(app);
		assertEquals(s(app, R.string.contingency_42), message(app));
		app.step("dialog yes");
		app.step("page 1");
		assertEquals(20000, number(app.text("txtMoney")));
	}

	@Test
	public void statusRisesWithSchoolHomeAndPopularity() throws Exception {
		// School, a tent and a popularity of 2000 together raise the status from index 0 to index
		// 1.
		Launcher app = open("Shcool", "true", "Tent", "true", "popularity", "2000", "status_id", "0");
		day(app);
		String citizen = a(app, R.array.status)[1];
		assertEquals(s(app, R.string.change_status) + " " + citizen, app.text("txtToastGood"));
		app.step("page 1");
		assertEquals(citizen, app.text("txtStatus"));
	}

	@Test
	public void day90TurnsTheSeasonAndSavesTheGame() throws Exception {
		// 20.089 is day 89 of the year, so the next day is day 90. The season moves to index 1 and
		// the game saves itself, which the CountDays value in slot 1 confirms.
		Launcher app = open("age", "20.089", "season_id", "1");
		day(app);
		assertEquals(s(app, R.string.game_is_saved), app.text("txtToast"));
		assertEquals("1", Saves.get(1, "CountDays"));
		assertTrue(GameScreenTest.drawn(app.view("layout_game"), R.drawable.spring_back));
		app.step("page 1");
		assertEquals(a(app, R.array.season)[1] + " - " + a(app, R.array.array_times)[0], app.text("txtSeason"));
	}
}
