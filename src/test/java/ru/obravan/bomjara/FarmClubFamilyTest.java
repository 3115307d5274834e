/*
 * Runs the farm, club and family pages as a player would: each test opens a fresh Launcher on slot
 * 1 with a save, goes to the page, and clicks or holds its buttons. The effects are read from the
 * money header, the unit counters, the progress bars and seek bars, the in-screen toasts and the
 * shown dialogs. Several family actions pass a day, which explains the daily costs subtracted in
 * the expected money. says clears the toast before a step so that only the message of that step is
 * returned. dialog looks a dialog up by its text because more than one may be open.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of page 12 (farm), page 13 (club) and page 14 (family), run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class FarmClubFamilyTest {
	/**
	 * Set by open, which every test calls first.
	 */
	private Launcher app;

	/** Opens the game on slot 1 set up with parameter, value… and goes to the page. */
	private void open(int page, String... save) throws Exception {
		app = new Launcher();
		app.start();
		Saves.set(1, save);
		app.step("click butStartGame");
		app.step("page " + page);
	}

	/** Carries out the step and returns the in-screen message it showed ("" for none). */
	private String says(String step) throws Exception {
		((TextView) app.view("txtToast")).setText("");
		// The toast was emptied just before, so a step that shows no message returns "" instead of
		// an older text.
		app.step(step);
		return app.text("txtToast");
	}

	private String string(int id) {
		return app.current().getString(id);
	}

	private long money() {
		// Removes everything except digits and minus signs, so "Rubles: 1,100" becomes 1100.
		return Long.parseLong(app.text("txtMoney_Head").replaceAll("[^0-9-]", ""));
	}

	private int count(String id) {
		return Integer.parseInt(app.text(id));
	}

	private int bar(String id) {
		return ((ProgressBar) app.view(id)).getProgress();
	}

	/** The shown dialog that has this title or message, or null. */
	private static AlertDialog dialog(String text) {
		// The shown-dialogs list also keeps dialogs that have been dismissed, so isShowing filters
		// them out. String.valueOf turns a missing title or message into "null", which avoids a
		// null check.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && d.isShowing() && (text.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))
					|| text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	@Test
	public void farmUnitsAreBoughtAndSoldWithinTheFieldsAndALongPressRepeats() throws Exception {
		// Season 1: a field costs 1,200,000, a cow 100,000, a chicken 3,000.
		open(12, "Farm", "true", "StrArrayFarm", "[1,2,0,0,0,0,0]", "long_money", "150000");
		assertEquals(string(R.string.cant_buy_Cows), says("click butPlusCows"));
		assertEquals(string(R.string.cant_sell_Field), says("click butMinusFields"));
		assertEquals(2, count("txtCountCows"));

		app.step("click butMinusCows");
		assertEquals(1, count("txtCountCows"));
		// A cow sells back for its price of 100,000, giving 150,000 + 100,000.
		assertEquals(250000, money());
		// 1 field and 1 cow: (160 - 200) + (1000 - 150)
		assertEquals("810", app.text("txtIncomeExpense"));
		// 250,000 is far below the 1,200,000 a field costs.
		assertEquals(string(R.string.not_enough_money), says("click butPlusFields"));

		app.step("click butPlusChicken");
		assertEquals(1, count("txtCountChicken"));
		assertEquals(247000, money());

		// Held, the button buys one chicken after another at a chicken's price, though the money
		// would not buy a field.
		app.step("long butPlusChicken");
		// The count includes the chicken bought by the single click, so the money falls by 3,000
		// for every chicken counted.
		int chickens = count("txtCountChicken");
		assertTrue(chickens + " chickens", chickens > 2 && chickens <= 10);
		assertEquals(250000 - 3000 * chickens, money());
		// A held press that the system cancels stops as a lift does.
		View minus = app.view("butMinusChicken");
		// The press is built by hand: a down event, then a wait longer than the long-press timeout
		// so that the repeat has started, then a cancel instead of a lift.
		long down = SystemClock.uptimeMillis();
		minus.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 30));
		minus.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 5, 5, 0));
		int held = count("txtCountChicken");
		// A further 100 ms adds no chickens, which shows the cancel stopped the repeat.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(held, count("txtCountChicken"));
		app.step("long butMinusChicken");
		// Holding the minus button sells more than one chicken.
		assertTrue(count("txtCountChicken") < chickens - 1);
		assertEquals(250000 - 3000 * count("txtCountChicken"), money());
	}

	@Test
	public void workOnTheFarmBooksItsNetResultAndEndsTheDole() throws Exception {
		open(12, "Farm", "true", "StrArrayFarm", "[2,3,3,0,0,0,0]", "long_money", "100000", "Dole", "true");
		// The net result is read from the page before the work, and the work then changes the
		// money by exactly that amount.
		long net = Long.parseLong(app.text("txtIncomeExpense"));
		int health = bar("progressBar_health");
		app.step("click butWorkFarm");
		assertEquals(100000 + net, money());
		// 0..10, and 2 more in season 1
		assertTrue(bar("progressBar_health") >= health - 12 && bar("progressBar_health") <= health - 2);
		assertEquals(string(R.string.dole_end), app.text("txtToast_top"));
	}

	@Test
	public void aFarmManagerIsHiredForPayAndTakesOverTheWork() throws Exception {
		// HireManager true means a manager is already working, so the work button is disabled.
		open(12, "Farm", "true", "StrArrayFarm", "[2,3,3,0,0,0,0]", "long_money", "200000", "HireManager", "true");
		assertEquals(string(R.string.hiremanager_true), app.text("butHireManager"));
		assertFalse(app.view("butWorkFarm").isEnabled());

		// The first click lets the manager go without charging any money.
		app.step("click butHireManager");
		assertEquals(string(R.string.hiremanager), app.text("butHireManager"));
		assertTrue(app.view("butWorkFarm").isEnabled());
		assertEquals(200000, money());

		// Hired, the manager costs 150,000 and books the farm's day.
		long net = Long.parseLong(app.text("txtIncomeExpense"));
		app.step("click butHireManager");
		assertEquals(50000 + net, money());
		assertFalse(app.view("butWorkFarm").isEnabled());
		// The third click dismisses the manager again. The fourth click is refused, because 50,000
		// + net is less than the 150,000 the manager costs.
		app.step("click butHireManager");
		assertEquals(string(R.string.not_enough_money), says("click butHireManager"));
		assertEquals(string(R.string.hiremanager), app.text("butHireManager"));
	}

	@Test
	public void clubUnitsAreBoughtAndSoldWithinTheHallsAndALongPressPaysEachPrice() throws Exception {
		// Season 1: a bar costs 500,000, a drinks stock 300,000, a snack set 210,000; staff cost nothing.
		open(13, "Club", "true", "StrArrayClub", "[1,2,0,0,10,0,0]", "long_money", "500000");
		assertEquals(string(R.string.cant_buy_Bars), says("click butPlusBars"));
		assertEquals(string(R.string.cant_buy_Tables), says("click butPlusTables"));
		assertEquals(string(R.string.cant_sell_Hall), says("click butMinusHall"));

		app.step("click butPlusAlcohol");
		assertEquals(1, count("txtCountAlcohol"));
		// 500,000 minus the 300,000 for a drinks stock.
		assertEquals(200000, money());
		// Held, the snack button asks a snack set's price, not a waiter's.
		assertEquals(string(R.string.not_enough_money), says("long butPlusAppetizers"));
		assertEquals(0, count("txtCountAppetizers"));
		assertEquals(200000, money());

		// Waiters cost nothing, so holding the button keeps adding them.
		app.step("long butPlusWaiters");
		assertTrue(count("txtCountWaiters") > 2);
		app.step("click butMinusAlcohol");
		assertEquals(0, count("txtCountAlcohol"));
		// The drinks stock sells back for its full 300,000.
		assertEquals(500000, money());
	}

	@Test
	public void workInTheClubBooksItsNetResult() throws Exception {
		open(13, "Club", "true", "StrArrayClub", "[1,2,10,1,10,10,5]", "long_money", "400000");
		long net = Long.parseLong(app.text("txtIncomeExpense"));
		assertTrue(net < 0);
		int health = bar("progressBar_health");
		app.step("click butWorkClub");
		assertEquals(400000 + net, money());
		// A day's work in the club costs between 2 and 14 health.
		assertTrue(bar("progressBar_health") >= health - 14 && bar("progressBar_health") <= health - 2);
	}

	@Test
	public void anUnpaidClubManagerLeavesAfterAMonth() throws Exception {
		// The administrator's day stands at 29 and only 1,000 is held, so the next day's pay
		// cannot be met.
		open(13, "Club", "true", "long_money", "1000", "HireAdministrator", "true", "HireAdministrator_day", "29");
		assertEquals(string(R.string.hireadministrator_true), app.text("butHireAdministrator"));
		assertFalse(app.view("butWorkClub").isEnabled());
		app.step("page 2");
		app.step("click butEatFree");
		// The dialog is found by its message and confirmed, which ends the administrator's hire.
		dialog(string(R.string.no_money_for_HireAdministrator)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		app.step("page 13");
		assertEquals(string(R.string.hireadministrator), app.text("butHireAdministrator"));
		assertTrue(app.view("butWorkClub").isEnabled());
		assertEquals(string(R.string.not_enough_money), says("click butHireAdministrator"));
	}

	@Test
	public void presentsRaiseTheWifesLoyalty() throws Exception {
		open(14, "GetMarried", "true", "WifeLoyalty", "50", "long_money", "20000");
		// Each day she costs 25 and may lose 1 loyalty.
		app.step("click butKissWife");
		// Kissing passes a day: the money falls by 25 and loyalty may drop by 1 before the kiss
		// adds to it.
		assertTrue(bar("seekBar_WifeLoyalty") >= 50 && bar("seekBar_WifeLoyalty") <= 51);
		assertEquals(19975, money());
		int loyalty = bar("seekBar_WifeLoyalty");
		app.step("click butByuFlawersForWife");
		// Flowers add 15, less a possible point lost over the day they also pass. They cost 3,000
		// plus that day's pay at the new, higher rate.
		assertTrue(bar("seekBar_WifeLoyalty") >= loyalty + 14 && bar("seekBar_WifeLoyalty") <= loyalty + 15);
		// A more loyal wife costs more a day, as the page says.
		long perDay = Long.parseLong(app.text("txtMoneyForWife").replaceAll("[^0-9]", ""));
		assertTrue(perDay > 25);
		assertEquals(19975 - 3000 - perDay, money());
		loyalty = bar("seekBar_WifeLoyalty");
		// The diamond is refused, and loyalty and money stay the same, so a refused purchase
		// passes no day.
		assertEquals(string(R.string.not_enough_money), says("click butByuDiamondForWife"));
		assertEquals(loyalty, bar("seekBar_WifeLoyalty"));
		assertEquals(19975 - 3000 - perDay, money());
	}

	@Test
	public void theWifeGrowsLessLoyalInTheSecondYear() throws Exception {
		open(14, "GetMarried", "true", "DaysOfMarried", "2.1", "WifeLoyalty", "50", "long_money", "20000");
		// Ten days are passed with free food; loyalty falls below its starting 50.
		for (int day = 0; day < 10; day++) {
			app.step("page 2");
			app.step("click butEatFree");
		}
		app.step("page 14");
		assertTrue(bar("seekBar_WifeLoyalty") < 50);
	}

	@Test
	public void aChildIsConceivedWithEnoughPopularity() throws Exception {
		open(14, "GetMarried", "true", "popularity", "10000", "long_money", "100000");
		// A popularity of 10,000 is not enough here. Buying the suit on page 6 is what lets the
		// next attempt succeed.
		assertEquals(string(R.string.small_popularity_for_ConceiveChild), says("click butConceiveChild"));
		assertTrue(app.view("butConceiveChild").isEnabled());
		app.step("page 6");
		app.step("click butBuySuit");
		app.step("page 14");
		app.step("click butConceiveChild");
		assertTrue(dialog(string(R.string.Title_Pregnancy)) != null);
		assertFalse(app.view("butConceiveChild").isEnabled());
		// The pregnancy bar starts at 1 on the day the child is conceived.
		assertEquals(1, bar("progressBar_Baby"));
	}

	@Test
	public void theChildIsBornOnThe280thDay() throws Exception {
		open(14, "GetMarried", "true", "ConceiveChild", "true", "Pregnancy", "278", "SexBoyGirl", "2", "long_money", "1000");
		// Each kiss passes a day: the first moves the pregnancy from 278 to 279 and the second
		// reaches 280, when the child is born.
		app.step("click butKissWife");
		assertEquals(279, bar("progressBar_Baby"));
		assertFalse(app.view("butBuyToyForChild").isEnabled());
		app.step("click butKissWife");
		assertTrue(dialog(string(R.string.Result_Pregnancy)) != null);
		// A SexBoyGirl value of 2 shows as girl.
		assertEquals("girl", app.text("txtSexBoyGirl"));
		assertEquals("0 years 1 day", app.text("txtAgeChild"));
		assertTrue(app.view("butBuyToyForChild").isEnabled());
	}

	@Test
	public void anUltrasoundTellsTheSexFromDay119() throws Exception {
		open(14, "GetMarried", "true", "ConceiveChild", "true", "Pregnancy", "118", "long_money", "20000");
		// At day 118 the ultrasound is refused and the sex stays unknown; one more day makes it
		// allowed.
		assertEquals(string(R.string.not_enough_pregnancy_for_ultrasonography), says("click butUltrasonography"));
		assertEquals("unknown", app.text("txtSexBoyGirl"));
		app.step("click butKissWife");
		app.step("click butUltrasonography");
		// The kiss takes 25. The ultrasound costs 10,000 and passes another day at 25.
		assertEquals(19975 - 10000 - 25, money());
		String sex = app.text("txtSexBoyGirl");
		assertTrue(sex, sex.equals("boy") || sex.equals("girl"));
		assertTrue(dialog(string(R.string.Result_Ultrasonography)) != null);
		assertFalse(app.view("butUltrasonography").isEnabled());
	}

	@Test
	public void spendingOnTheChildFollowsItsAgeAndTheMoney() throws Exception {
		open(14, "GetMarried", "true", "ConceiveChild", "true", "Pregnancy", "365", "SexBoyGirl", "1", "AgeChild", "3.1",
				"Upbringing", "50", "Care", "50", "long_money", "1500");
		// A child aged 3.1 is too young to be given money.
		assertEquals(string(R.string.not_enough_age_for_present), says("click butSpendingMoney"));
		app.step("click butBuyToyForChild");
		// 1,500 less the toy's 1,000 and a day's 25.
		assertEquals(475, money());
		// +8 and +10, less a day's 2 and 3
		assertEquals(56, bar("seekBar_upbringing"));
		assertEquals(57, bar("seekBar_care"));
		// The 475 left cannot buy another toy, and the refusal leaves the bars unchanged.
		assertEquals(string(R.string.not_enough_money), says("click butBuyToyForChild"));
		assertEquals(56, bar("seekBar_upbringing"));
	}

	@Test
	public void aGrownChildGivesPresentsWhileWellCaredFor() throws Exception {
		// 17.364 becomes 18 after one day. Care loses 5 a day, so it goes from 25 to 20, then to
		// 15.
		open(14, "GetMarried", "true", "ConceiveChild", "true", "Pregnancy", "365", "SexBoyGirl", "1", "AgeChild", "17.364",
				"Upbringing", "50", "Care", "25", "long_money", "1000");
		assertEquals(string(R.string.not_enough_age_for_present_from_child), says("click butPresentFromChild"));
		app.step("click butKissWife");
		assertEquals("18 years 0 days", app.text("txtAgeChild"));
		app.step("click butPresentFromChild");
		// The present of 10,000 comes with another day's 25 taken.
		assertEquals(975 + 10000 - 25, money());
		// Care 20 is enough; a day later it is 15 and the child gives nothing.
		assertEquals(15, bar("seekBar_care"));
		assertEquals(string(R.string.spoilt_for_present_from_child), says("click butPresentFromChild"));
		// The refusal changes the money no further.
		assertEquals(10950, money());
	}
}
