/*
 * Plays the actions of the game's first five pages through Launcher and checks money, currency,
 * bottles, bars, age and messages after each one. Every test opens the game on slot 1 filled with
 * its own values and then clicks through the pages; where an effect is random it asserts only a
 * range. Readings go through text, which falls back to page 1 when an id is not on the current
 * page, so checks can follow whatever page a step left the pager on. The age text counts the days
 * an action took, or shows that a refused one took none.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the game's pages 1 to 5 (main, food, health, street, jobs), run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class Pages1to5Test {
	/**
	 * Set by open; every helper acts on it, so open must come first.
	 */
	private Launcher app;

	/** Opens the game on save slot 1, prepared with parameter, value, ... */
	private void open(String... save) throws Exception {
		app = new Launcher();
		app.start();
		// Values are written after the start screen is up and before the game opens.
		Saves.set(1, save);
		app.step("click butStartGame");
	}

	private void steps(String... steps) throws Exception {
		for (String s : steps) app.step(s);
	}

	/** A text on the screen; one of the main page is read there, as a user looks it up. */
	private String text(String id) throws Exception {
		try {
			return app.text(id);
		} catch (IllegalStateException notOnThisPage) {
			int back = ((ViewPager) app.view("view_pager")).getCurrentItem();
			app.step("page 1");
			String text = app.text(id);
			app.step("page " + back);
			return text;
		}
	}

	private long num(String id) throws Exception {
		// Example: "-4,000" gives -4000 and "Dollars: 250" gives 250.
		return Long.parseLong(text(id).replaceAll("[^0-9-]", ""));
	}

	private String message() {
		// Reads the framework's message view inside the showing dialog.
		return ((TextView) app.dialog().findViewById(android.R.id.message)).getText().toString();
	}

	private int bar(String id) {
		return ((ProgressBar) app.view(id)).getProgress();
	}

	private String str(int id) {
		return app.current().getString(id);
	}

	private String toast() {
		return app.text("txtToast");
	}

	private String[] array(int id) {
		return app.current().getResources().getStringArray(id);
	}

	private void assertRange(long min, long value, long max) {
		// The failure message shows the bounds and the value, for example "0 <= 17 <= 15".
		assertTrue(min + " <= " + value + " <= " + max, min <= value && value <= max);
	}

	@Test
	public void buyCurrencyByAmountAndWithAllMoney() throws Exception {
		// randomRate 4000 makes one unit cost 40: spinner entry 2 buys 100 units for 4,000,
		// leaving 6,000.
		open("Gram", "true", "long_money", "10000", "randomRate", "4000");
		steps("pick spinCur 2", "click butBuyCur");
		assertEquals(100, num("txtCurrency"));
		assertEquals(6000, num("txtMoney"));
		assertEquals("-4,000", toast());
		steps("pick spinCur 3", "click butBuyCur");
		// Entry 3 costs more than the 6,000 left, so nothing changes.
		assertEquals(str(R.string.not_enough_money_for_buy_currency), toast());
		assertEquals(6000, num("txtMoney"));
		// Spending all money: 6,000 / 40 = 150 units, giving 250 units and 0 money.
		steps("click butBuyCurAll", "dialog yes");
		assertEquals(0, num("txtMoney"));
		assertEquals(250, num("txtCurrency"));
		assertEquals("Dollars: 250", text("txtCurrency_Head"));
		assertEquals("+150 " + str(R.string.ye), toast());
		steps("click butBuyCur");
		// With no money left the message differs from the not-enough one.
		assertEquals(str(R.string.no_money_for_currency), toast());
	}

	@Test
	public void sellCurrencyByAmountAndAll() throws Exception {
		open("Gram", "true", "long_money", "0", "long_currency", "300", "randomRate", "4000");
		// Selling 100 units at 40 each brings 4,000.
		steps("pick spinCur 2", "click butSaleCur");
		assertEquals(4000, num("txtMoney"));
		assertEquals(200, num("txtCurrency"));
		assertEquals("+4,000", toast());
		steps("pick spinCur 3", "click butSaleCur");
		assertEquals(str(R.string.not_enough_currency_for_sale), toast());
		// Declining the sell-all question changes nothing.
		steps("click butSaleCurAll", "dialog no");
		assertEquals(200, num("txtCurrency"));
		steps("click butSaleCurAll", "dialog yes");
		// Accepting sells the 200 left: 4,000 + 200 × 40 = 12,000.
		assertEquals(12000, num("txtMoney"));
		assertEquals(0, num("txtCurrency"));
		steps("click butSaleCur");
		assertEquals(str(R.string.no_currency_for_sale), toast());
	}

	@Test
	public void changingMoneyNeedsLiteracy() throws Exception {
		open("long_money", "10000", "long_currency", "300");
		// Without Gram all four buttons give the same refusal, and money and currency stay put.
		for (String button : new String[] {"butBuyCur", "butSaleCur", "butBuyCurAll", "butSaleCurAll"}) {
			app.step("click " + button);
			assertEquals(button, str(R.string.no_gram_for_change), toast());
		}
		assertEquals(10000, num("txtMoney"));
		assertEquals(300, num("txtCurrency"));
	}

	@Test
	public void sellBottlesByAmountAndAll() throws Exception {
		open("buttle", "25", "long_money", "0");
		// The price is read from the screen, so the checks hold whatever value the game drew.
		long price = num("txtPriceButtle");
		// Spinner entry 1 sells 10 per click: two clicks leave 5 of 25 and bring 20 × price.
		steps("pick spinBut 1", "click butSaleBut", "click butSaleBut");
		assertEquals(5, num("txtButtle"));
		assertEquals(20 * price, num("txtMoney"));
		steps("click butSaleBut");
		// The 5 left are fewer than the 10 a click needs.
		assertEquals(str(R.string.not_enough_buttle_for_sale), toast());
		assertEquals(5, num("txtButtle"));
		steps("click butSaleButAll");
		assertEquals(0, num("txtButtle"));
		// Selling all takes the last 5, so 25 bottles have been paid for in total.
		assertEquals(25 * price, num("txtMoney"));
		steps("click butSaleBut");
		assertEquals(str(R.string.no_buttle_for_sale), toast());
	}

	@Test
	public void mainPageShowsTheSavedStatus() throws Exception {
		open("age", "30.123", "status_id", "2", "Farm", "true", "transport_id", "3", "Tent", "true", "home_id", "1",
				"AgeOfDeath", "true", "intAgeOfDeath", "77", "popularity", "12345", "buttle", "7", "randomRate", "3575");
		// With AgeOfDeath set, the age label ends with the stored death age.
		assertTrue(text("txtAg").endsWith("(RIP - 77):"));
		assertEquals("30 years 123 days", text("txtAge"));
		assertEquals(array(R.array.transport)[3], text("txtTransport"));
		assertEquals(array(R.array.home)[1], text("txtHome"));
		// Farm adds status entry 13 in brackets after the main status.
		assertEquals(array(R.array.status)[2] + " (" + array(R.array.status)[13] + ")", text("txtStatus"));
		assertEquals("12,345", text("txtPopularity"));
		assertEquals("7", text("txtButtle"));
		// randomRate 3575 is shown as 35.75.
		assertEquals("35.75", text("txtRate"));
	}

	@Test
	public void eat() throws Exception {
		open("long_money", "100", "satiety", "50");
		// A hot dog costs all 100 money, lifts satiety from 50 to 60 and takes one day.
		steps("page 2", "click butHotDog");
		assertEquals(0, num("txtMoney_Head"));
		assertEquals(60, bar("progressBar_satiety"));
		assertEquals("20 years 1 day", text("txtAge"));
		steps("click butHotDog");
		// A refused purchase changes no bar.
		assertEquals(str(R.string.not_enough_money), toast());
		assertEquals(60, bar("progressBar_satiety"));
		steps("click butEatFree");
		// Free food adds 5 satiety and may bring up to 3 bottles.
		assertEquals(65, bar("progressBar_satiety"));
		assertRange(0, num("txtButtle"), 3);
		assertEquals("20 years 2 days", text("txtAge"));
	}

	@Test
	public void drink() throws Exception {
		open("long_money", "250", "happiness", "20", "popularity", "0");
		// Vodka costs 200 of the 250 and lifts happiness from 20 to 50; beer then costs the last
		// 50 and adds 7.
		steps("page 2", "click butVodka");
		assertEquals(50, num("txtMoney_Head"));
		assertEquals(50, bar("vertical_progressbar_happiness"));
		assertRange(0, num("txtPopularity"), 50);
		steps("click butVodka");
		assertEquals(str(R.string.not_enough_money), toast());
		assertEquals(50, bar("vertical_progressbar_happiness"));
		steps("click butBeer");
		assertEquals(57, bar("vertical_progressbar_happiness"));
		assertEquals(0, num("txtMoney_Head"));
	}

	@Test
	public void highLifeOnAndOff() throws Exception {
		open("long_currency", "2500", "popularity", "0");
		steps("page 2", "click butHighLife");
		assertEquals(str(R.string.HighLife_true), text("butHighLife"));
		// 1000 to start, and the first day's 1000
		assertEquals(500, num("txtCurrency_Head"));
		// The first day may bring up to 4,999 popularity.
		assertRange(0, num("txtPopularity"), 4999);
		// Switching off costs nothing and adds no day.
		steps("click butHighLife");
		assertEquals(str(R.string.HighLife), text("butHighLife"));
		assertEquals(500, num("txtCurrency_Head"));
		assertEquals("20 years 1 day", text("txtAge"));
		steps("click butHighLife");
		// With 500 left it cannot be switched on again.
		assertEquals(str(R.string.not_enough_money), toast());
		assertEquals(str(R.string.HighLife), text("butHighLife"));
	}

	@Test
	public void marryAndDivorce() throws Exception {
		open("popularity", "9999", "long_money", "100000", "long_currency", "7", "happiness", "50");
		steps("page 2", "click butGetMarried");
		// 9,999 popularity is too little; a club visit on page 6 raises it enough.
		assertEquals(str(R.string.small_popularity_for_married), toast());
		steps("page 6", "click butClub", "page 2", "click butGetMarried");
		assertEquals(str(R.string.get_married_question), message());
		steps("dialog yes");
		assertEquals(str(R.string.GetDivorce), text("butGetMarried"));
		assertTrue(familyOpen());
		// Marriage lifts happiness from 50 to 70.
		assertEquals(70, bar("vertical_progressbar_happiness"));
		assertRange(10499, num("txtPopularity"), 10998);
		long money = num("txtMoney_Head");
		steps("click butGetMarried", "dialog yes");
		assertEquals(str(R.string.GetMarried), text("butGetMarried"));
		// Divorce keeps the larger half, money − money / 2, as currency 7 − 3 = 4 shows.
		assertEquals(money - money / 2, num("txtMoney_Head"));
		assertEquals(4, num("txtCurrency_Head"));
		assertFalse(familyOpen());
	}

	private boolean familyOpen() throws Exception {
		// butKissWife on page 14 is enabled only while married; the pager is left back on page 2.
		steps("page 14");
		boolean open = app.view("butKissWife").isEnabled();
		steps("page 2");
		return open;
	}

	@Test
	public void heal() throws Exception {
		open("long_money", "100", "health", "95");
		// The cure costs the 100 money and fills health from 95 to 100.
		steps("page 3", "click butGrandMa");
		assertEquals(100, bar("progressBar_health"));
		assertEquals(0, num("txtMoney_Head"));
		steps("click butGrandMa");
		// The refused cure leaves the age at one day.
		assertEquals(str(R.string.not_enough_money), toast());
		assertEquals("20 years 1 day", text("txtAge"));
	}

	@Test
	public void runNeedsShoes() throws Exception {
		open("long_money", "2000", "health", "50", "satiety", "50", "popularity", "0");
		steps("page 3", "click butRun");
		// Without shoes the run is refused and no day passes.
		assertEquals(str(R.string.no_shoes_for_run), toast());
		assertEquals("20 years 0 days", text("txtAge"));
		steps("page 7", "click butBuyShoose", "page 3", "click butRun");
		// Two days have passed once the shoes are bought and the run is done.
		assertEquals("20 years 2 days", text("txtAge"));
		// The run may add up to 15 health, cost up to 10 satiety and bring up to 15 popularity.
		assertRange(50, bar("progressBar_health"), 65);
		assertRange(40, bar("progressBar_satiety"), 50);
		assertRange(0, num("txtPopularity"), 15);
	}

	@Test
	public void fitnessAndTrainer() throws Exception {
		open("long_money", "15000", "long_currency", "2000", "Trener", "true", "Trener_day", "29");
		steps("page 3", "click butRubbishTab");
		// the 30th day of the trainer: his fee
		assertEquals(str(R.string.pay_trener), text("txtToast_top"));
		// The fee takes all 2,000 currency.
		assertEquals(0, num("txtCurrency_Head"));
		steps("click butTrener");
		assertEquals(str(R.string.trener), text("butTrener"));
		steps("click butTrener");
		assertEquals(str(R.string.not_enough_money), toast());
		int health = bar("progressBar_health");
		// Fitness takes all 15,000 money, adds 6 health and turns the button to nofit; the next
		// click turns it back to fit, and a third is refused for lack of money.
		steps("click butFit");
		assertEquals(str(R.string.nofit), text("butFit"));
		assertEquals(0, num("txtMoney_Head"));
		assertEquals(health + 6, bar("progressBar_health"));
		steps("click butFit");
		assertEquals(str(R.string.fit), text("butFit"));
		assertEquals("20 years 2 days", text("txtAge"));
		steps("click butFit");
		assertEquals(str(R.string.not_enough_money), toast());
	}

	@Test
	public void fortuneTellerShowsTheAgeOfDeath() throws Exception {
		open("Gram", "true", "long_money", "40", "randomRate", "4000", "long_currency", "999", "intAgeOfDeath", "80");
		steps("page 3", "click butTellFortunesDeath");
		assertEquals(str(R.string.not_enough_money), toast());
		// At 40 a unit, the 40 money buys spinner entry 0's single unit, bringing currency from
		// 999 to exactly the price the teller takes.
		steps("page 1", "pick spinCur 0", "click butBuyCur", "page 3", "click butTellFortunesDeath");
		assertEquals(str(R.string.getAgeofDeath), toast());
		assertEquals(0, num("txtCurrency_Head"));
		// The button stays disabled once the fortune is told.
		assertFalse(app.view("butTellFortunesDeath").isEnabled());
		assertTrue(text("txtAg").endsWith("(RIP - 80):"));
		// The telling takes no day.
		assertEquals("20 years 0 days", text("txtAge"));
	}

	@Test
	public void ageingTablet() throws Exception {
		open("Gram", "true", "long_money", "40", "randomRate", "4000", "long_currency", "99999999");
		steps("page 3", "click butTabletAgeing");
		assertEquals(str(R.string.not_enough_money), toast());
		// One more unit makes 99,999,999 + 1 = 100,000,000 currency, all of which the tablet
		// takes.
		steps("page 1", "pick spinCur 0", "click butBuyCur", "page 3", "click butTabletAgeing");
		assertEquals(str(R.string.you_tabletageing), toast());
		assertEquals(0, num("txtCurrency_Head"));
		assertFalse(app.view("butTabletAgeing").isEnabled());
	}

	@Test
	public void timeMachineChangesTheEra() throws Exception {
		open("Gram", "true", "long_money", "40", "randomRate", "4000", "long_currency", "99999", "popularity", "0");
		steps("page 3", "click butTimeMachine");
		assertEquals(str(R.string.not_enough_money), toast());
		steps("page 1", "pick spinCur 0", "click butBuyCur", "page 3", "click butTimeMachine");
		assertEquals(0, num("txtCurrency_Head"));
		assertEquals(str(R.string.TimeMachine_true), text("butTimeMachine"));
		// The machine has taken the 100,000 currency and shows an era list; item 2 is picked.
		steps("dialog 2");
		String era = array(R.array.array_times)[2];
		assertEquals(str(R.string.use_timemachine_question_true) + " " + era, toast());
		assertTrue(text("txtSeason").endsWith(" - " + era));
		steps("page 2");
		assertEquals(str(R.string.EatFree_80), text("butEatFree"));
		// the street jobs ask for neither popularity nor transport in the past
		steps("page 4", "click butOnStreet");
		assertEquals(str(R.string.onStreet_80), text("butOnStreet"));
		assertEquals("20 years 1 day", text("txtAge"));
		// Going back to era 0 is free: currency stays 0.
		steps("page 3", "click butTimeMachine", "dialog 0");
		assertEquals(0, num("txtCurrency_Head"));
		assertTrue(text("txtSeason").endsWith(" - " + array(R.array.array_times)[0]));
		steps("page 2");
		assertEquals(str(R.string.EatFree), text("butEatFree"));
		steps("page 4", "click butOnStreet");
		// Back in era 0 the street job asks for popularity again.
		assertEquals(str(R.string.small_popularity_for_street), toast());
		// left with Back, the era dialog lets the screen turn again
		steps("page 3", "click butTimeMachine", "back");
		// SCREEN_ORIENTATION_UNSPECIFIED means no orientation lock is left behind.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, app.current().getRequestedOrientation());
	}

	@Test
	public void aBankRobberyInThePastTakesABanksMoney() throws Exception {
		open("TimeMachine", "2", "long_money", "0", "health", "100");
		// three street robberies would bring at most 60,000
		steps("page 4", "click butGrabBank", "click butGrabBank", "click butGrabBank");
		assertTrue(num("txtMoney_Head") > 60000);
	}

	@Test
	public void scavenge() throws Exception {
		open("long_money", "50", "buttle", "0", "health", "50");
		steps("page 4", "click butInCenter");
		// Earns 0 to 40 on top of the 50 held, and health does not rise.
		assertRange(50, num("txtMoney_Head"), 90);
		assertRange(0, num("txtButtle"), 15);
		assertTrue(bar("progressBar_health") <= 50);
		assertEquals("20 years 1 day", text("txtAge"));
	}

	@Test
	public void streetMoneyJobsNeedPopularityAndTransport() throws Exception {
		open("long_money", "0", "popularity", "10000", "transport_id", "2");
		steps("page 4", "click butOnStreet");
		// butOnStreet brings up to 100 and butDolg up to 600 more, a day each; afterwards status
		// entry 2 is shown.
		assertRange(0, num("txtMoney_Head"), 100);
		steps("click butDolg");
		assertRange(0, num("txtMoney_Head"), 600);
		assertEquals(array(R.array.status)[2], text("txtStatus"));
		assertEquals("20 years 2 days", text("txtAge"));
		steps("click butReket");
		// butReket needs a car, which transport 2 is not, and butGrab needs more than 10,000
		// popularity; neither refusal takes a day.
		assertEquals(str(R.string.no_car_for_reket), toast());
		steps("click butGrab");
		assertEquals(str(R.string.small_popularity_for_grab), toast());
		assertEquals("20 years 2 days", text("txtAge"));
	}

	@Test
	public void salariedWorkNeedsDiplomaAndHome() throws Exception {
		open("long_money", "0", "Shcool", "true", "Tech", "true", "Tent", "true", "Dole", "true");
		steps("page 5");
		// With Shcool, Tech and a tent, the office job stays disabled and butLoad asks for a room.
		assertFalse(app.view("butInOffice").isEnabled());
		steps("click butLoad");
		assertEquals(str(R.string.no_room_for_load), toast());
		steps("click butWashCar");
		assertEquals(200, num("txtMoney_Head"));
		// The day's work ends the dole, reported at the top, and page 9 offers registering again.
		assertEquals(str(R.string.dole_end), text("txtToast_top"));
		assertEquals("20 years 1 day", text("txtAge"));
		steps("page 9");
		assertEquals(str(R.string.registrationdole), text("butRegistrationDole"));
	}

	@Test
	public void machinationNeedsPopularity() throws Exception {
		open("long_money", "1000", "long_currency", "0", "popularity", "1999999", "UniverInLondon", "true", "Office", "true");
		steps("page 5", "click butMachination");
		// After the club visit the same click earns up to 3,000 currency and lifts popularity into
		// 2,000,499 to 2,005,499.
		assertEquals(str(R.string.small_popularity_for_machination), toast());
		steps("page 6", "click butClub", "page 5", "click butMachination");
		assertRange(0, num("txtCurrency_Head"), 3000);
		assertRange(2000499, num("txtPopularity"), 2005499);
		assertEquals("20 years 2 days", text("txtAge"));
	}

	@Test
	public void politicalWorkByOffice() throws Exception {
		open("long_money", "0", "Deputat", "true", "status_id", "8", "Dole", "true");
		steps("page 5");
		// With Deputat and status 8 only the meeting is open among these jobs; it pays 60,000 and
		// ends the dole.
		assertFalse(app.view("butTradeWeapon").isEnabled());
		assertFalse(app.view("butBudget").isEnabled());
		assertFalse(app.view("butGovernCountry").isEnabled());
		steps("click butMeeting");
		assertEquals(60000, num("txtMoney_Head"));
		assertEquals(str(R.string.dole_end), text("txtToast_top"));
		assertEquals("20 years 1 day", text("txtAge"));
	}
}
