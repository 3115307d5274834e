/*
 * Robolectric tests that drive the game's pages 6 to 10 through a Launcher and check the results
 * the player would see. Each test seeds save slot 1 with name/value pairs, starts a game from it,
 * moves to a page and clicks buttons. It then reads the toast, the money and currency counters in
 * the head, the texts on the main pager page and any Yes/No dialog. Buying the tent is used as a
 * way to let one day pass, which is when the thirtieth-day rents, leases, pensions and daily
 * incomes are settled. The exchange tests instead let time run in small steps until the share list
 * grows.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of the game's pages 6 to 10: study, housing and transport, income, politics, the exchange. */
@RunWith(RobolectricTestRunner.class)
public class Pages6to10Test {
	/**
	 * One launcher per test instance; every helper below reads and acts on the activity it
	 * currently holds.
	 */
	private final Launcher app = new Launcher();

	/**
	 * The slot arguments are read as alternating save keys and values, e.g. "long_money", "60000".
	 * The app must be started before the slot is written, and the game must be started only after
	 * the slot is written, so that it loads these values.
	 */
	private void open(String... slot) throws Exception {
		app.start();
		Saves.set(1, slot);
		app.step("click butStartGame");
	}

	private void page(int n) throws Exception {
		app.step("page " + n);
	}

	/** Clicks a button with the in-screen toasts cleared, so that each check reads this click's toast. */
	private void click(String id) throws Exception {
		// Without clearing, a refused click that shows no new toast would still pass on the text
		// left by an earlier click.
		for (String t : new String[] {"txtToast", "txtToast_top", "txtToastGood"}) ((TextView) app.view(t)).setText("");
		app.step("click " + id);
	}

	/**
	 * The button id is the assertion message, so a failure names the button that was not refused
	 * as expected.
	 */
	private void refused(String id, int message) throws Exception {
		click(id);
		assertEquals(id, s(message), toast());
	}

	private String s(int id) {
		return app.current().getString(id);
	}

	/**
	 * Index into the status string array; the tests use 8 for deputy, 9 for minister of finance,
	 * 10 and 11 for president, 12 for pensioner and 13 for the farm status.
	 */
	private String status(int i) {
		return app.current().getResources().getStringArray(R.array.status)[i];
	}

	private String home(int i) {
		return app.current().getResources().getStringArray(R.array.home)[i];
	}

	private String toast() {
		return app.text("txtToast");
	}

	/**
	 * Keeps only digits and minus signs, so a head text such as "Money: -5 500" gives -5500; a
	 * text with no digits makes parseLong throw.
	 */
	private static long number(String text) {
		return Long.parseLong(text.replaceAll("[^0-9-]", ""));
	}

	private long money() {
		return number(app.text("txtMoney_Head"));
	}

	private long currency() {
		return number(app.text("txtCurrency_Head"));
	}

	/** A view of a pager page, whichever page is shown. */
	private View on(int page, String id) {
		// Goes through the pager adapter's page list rather than the shown page, so a button on
		// another page can be checked without switching to it; index 1 is the page holding home,
		// status, age and popularity.
		return ((MainPagerAdapter) ((ViewPager) app.view("view_pager")).getAdapter()).pages.get(page).findViewById(app.id(id));
	}

	private String main(String id) {
		return ((TextView) on(1, id)).getText().toString();
	}

	/** The shown Yes/No dialog whose message starts with that text (a random event may show another one). */
	private AlertDialog dialog(int message) {
		// Scans every dialog Robolectric has recorded, skipping closed ones, and matches by prefix
		// because some messages carry a suffix such as " 1/5".
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith(s(message))) return (AlertDialog) d;
		}
		throw new AssertionError("no dialog " + s(message));
	}

	private void answer(int message, boolean yes) {
		// Settling after the click lets the handlers the answer starts finish before the test
		// reads the screen.
		dialog(message).getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		app.settle();
	}

	@Test
	public void studyNeedsLiteracySchoolTransportAndMoney() throws Exception {
		// Starts with a passport and transport 1 but no literacy.
		open("long_money", "60000", "GetPass", "true", "transport_id", "1");
		page(6);
		// School is refused first, because literacy is missing.
		refused("butShcool", R.string.no_gram_for_shcool);
		click("butGram");
		assertEquals(s(R.string.you_learn_gram), toast());
		// Literacy costs 150: 60000 - 150 = 59850.
		assertEquals(59850, money());
		assertFalse(app.view("butGram").isEnabled());
		refused("butTech", R.string.no_shcool_for_tech);
		click("butShcool");
		assertEquals(s(R.string.you_finish_shcool), toast());
		// School costs 5000 more: 59850 - 5000 = 54850, and it unlocks car washing on page 5.
		assertEquals(54850, money());
		assertFalse(app.view("butShcool").isEnabled());
		assertTrue(on(5, "butWashCar").isEnabled());
		// Technical school is still refused with transport 1, and the university is refused for
		// money, with nothing charged for either refusal.
		refused("butTech", R.string.no_bike_for_tech);
		refused("butUniver", R.string.not_enough_money);
		assertEquals(54850, money());
	}

	@Test
	public void popularityIsBoughtWithMoneyOrCurrency() throws Exception {
		open("long_money", "50999", "long_currency", "10000");
		page(6);
		click("butClub");
		assertEquals(s(R.string.get_club), toast());
		// The club costs 1000 of money and gives 500 popularity.
		assertEquals(49999, money());
		assertEquals(500, number(main("txtPopularity")));
		refused("butBuySuit", R.string.not_enough_money);
		click("butRecVideo");
		assertEquals(s(R.string.get_reklama), toast());
		// The video spends all 10000 of currency and adds 100000 popularity: 500 + 100000 =
		// 100500.
		assertEquals(0, currency());
		assertEquals(100500, number(main("txtPopularity")));
		refused("butBuyCompany", R.string.not_enough_money);
		assertEquals(49999, money());
	}

	@Test
	public void homesAreBoughtAndSoldAndTheFlatSaleEndsItsLease() throws Exception {
		// Owns a flat (home 4) that is leased out.
		open("long_money", "1000", "Flat", "true", "LeaseFlat", "true", "home_id", "4");
		page(7);
		refused("butBuyOffice", R.string.not_enough_money);
		click("butBuyTent");
		assertEquals(s(R.string.you_buy_tent), toast());
		// The tent costs 500 and changes the button to its sale text, while the shown home stays
		// the flat, home 4.
		assertEquals(500, money());
		assertEquals(s(R.string.saletent), app.text("butBuyTent"));
		assertEquals(home(4), main("txtHome"));
		click("butBuyFlat");
		assertEquals(s(R.string.you_sale_flat), toast());
		// Selling the flat pays 300000 in currency, drops the home to 1 and enables leasing again
		// on page 8, since the old lease ended with the sale.
		assertEquals(300000, currency());
		assertEquals(s(R.string.buyflat), app.text("butBuyFlat"));
		assertEquals(home(1), main("txtHome"));
		assertTrue(on(8, "butLeaseFlat").isEnabled());
		click("butBuyTent");
		assertEquals(s(R.string.you_sale_tent), toast());
		// Selling the tent returns 400: 500 + 400 = 900, and with nothing owned the home falls to
		// 0.
		assertEquals(900, money());
		assertEquals(home(0), main("txtHome"));
	}

	@Test
	public void bedAndMortgageAreRentedAndGivenUp() throws Exception {
		open("long_money", "55000");
		page(7);
		click("butOnlyBed");
		assertEquals(s(R.string.you_rent_room), toast());
		// The bed costs 15000 (55000 to 40000) and the mortgage costs the other 40000, leaving
		// exactly 0.
		assertEquals(40000, money());
		assertEquals(s(R.string.norentroom), app.text("butOnlyBed"));
		assertEquals(home(2), main("txtHome"));
		click("butFlatCredit");
		assertEquals(s(R.string.you_rent_flat), toast());
		assertEquals(0, money());
		assertEquals(home(3), main("txtHome"));
		click("butOnlyBed");
		assertEquals(s(R.string.no_you_rent_room), toast());
		assertEquals(s(R.string.rentroom), app.text("butOnlyBed"));
		// Giving up the bed keeps home 3 while the mortgage is held; giving up the mortgage too
		// drops to home 0.
		assertEquals(home(3), main("txtHome"));
		click("butFlatCredit");
		assertEquals(s(R.string.no_you_rent_flat), toast());
		assertEquals(home(0), main("txtHome"));
		// With 0 money, renting the bed again is refused.
		refused("butOnlyBed", R.string.not_enough_money);
	}

	@Test
	public void theBedIsChargedOnItsThirtiethDayEvenIntoDebt() throws Exception {
		// Day 29 of the bed rent, so the next day is its thirtieth.
		open("long_money", "10000", "Rent_OnlyBed", "true", "Rent_OnlyBed_day", "29", "home_id", "2");
		page(7);
		click("butBuyTent");
		assertEquals(9500, money());
		answer(R.string.pay_room, true);
		// The tent's day charges the 15000 rent after the Yes: 9500 - 15000 = -5500, so money may
		// go below zero.
		assertEquals(-5500, money());
	}

	@Test
	public void transportRaisesTheLevelAndLocksWhatIsOwned() throws Exception {
		open("long_money", "11999", "long_currency", "2000");
		page(7);
		click("butBuyShoose");
		assertEquals(s(R.string.you_buy_shoes), toast());
		// Shoes cost 2000 of money (11999 to 9999), leaving too little for the bike.
		assertEquals(9999, money());
		assertFalse(app.view("butBuyShoose").isEnabled());
		refused("butBuyBike", R.string.not_enough_money);
		click("butBuyCar");
		assertEquals(s(R.string.you_buy_car), toast());
		// The car takes all 2000 of currency and sets transport 3.
		assertEquals(0, currency());
		assertFalse(app.view("butBuyCar").isEnabled());
		assertEquals(app.current().getResources().getStringArray(R.array.transport)[3], main("txtTransport"));
		refused("butBuyExpCar", R.string.not_enough_money);
	}

	@Test
	public void farmAndClubAreBoughtAtOnceAndSoldAfterAYes() throws Exception {
		open("long_currency", "600000");
		// Day text read before the purchases, to show that buying does not move the day on but a
		// sale does.
		String day = main("txtAge");
		page(7);
		click("butBuyFarm");
		assertEquals(s(R.string.you_buy_Farm), toast());
		// The farm sets a combined status, status 0 with status 13 in brackets, and unlocks farm
		// work on page 12.
		assertEquals(s(R.string.change_status) + " " + status(0) + " (" + status(13) + ")", app.text("txtToastGood"));
		assertEquals(500000, currency());
		assertTrue(on(12, "butWorkFarm").isEnabled());
		click("butBuyClub");
		assertEquals(s(R.string.you_buy_Club), toast());
		// Farm 100000 and club 500000: 600000 - 100000 - 500000 = 0.
		assertEquals(0, currency());
		assertEquals(day, main("txtAge"));
		click("butBuyClub");
		// Answering No to the club sale leaves the club owned, so the button keeps its sale text.
		answer(R.string.sale_Club, false);
		assertEquals(s(R.string.saleClub), app.text("butBuyClub"));
		click("butBuyFarm");
		answer(R.string.sale_farm, true);
		assertTrue(toast().startsWith(s(R.string.you_sale_Farm)));
		// Selling the farm returns 90000 of currency and disables farm work again; 90000 is then
		// too little to buy it back.
		assertEquals(90000, currency());
		assertEquals(s(R.string.buyFarm), app.text("butBuyFarm"));
		assertFalse(on(12, "butWorkFarm").isEnabled());
		assertNotEquals(day, main("txtAge"));
		refused("butBuyFarm", R.string.not_enough_money);
	}

	@Test
	public void onlyAnOwnedFlatOrOfficeIsLeasedOut() throws Exception {
		// Owns a flat but no office.
		open("Flat", "true", "home_id", "4");
		page(8);
		refused("butLeaseOffice", R.string.no_office_for_lease);
		click("butLeaseFlat");
		assertEquals(s(R.string.you_lease_flat), toast());
		// The lease button gets its leased text and is disabled once leased.
		assertEquals(s(R.string.leaseflat_true), app.text("butLeaseFlat"));
		assertFalse(app.view("butLeaseFlat").isEnabled());
	}

	@Test
	public void aSavedLeasePaysTheRentOnItsThirtiethDay() throws Exception {
		open("long_money", "1000", "Flat", "true", "home_id", "4", "LeaseFlat", "true", "LeaseFlat_day", "29");
		page(7);
		click("butBuyTent");
		// Lease day 29 plus the tent's day makes the thirtieth: 1000 - 500 + 30000.
		assertEquals(1000 - 500 + 30000, money());
	}

	@Test
	public void businessesNeedPopularityAndBringIncomeDaily() throws Exception {
		// Enough popularity and currency for every business; only money is short.
		open("long_money", "3000", "popularity", "10000000", "long_currency", "9999999");
		page(8);
		refused("butOpenBank", R.string.not_enough_money);
		click("butCreateWeb");
		assertEquals(s(R.string.you_make_web), toast());
		assertEquals(s(R.string.createweb_true), app.text("butCreateWeb"));
		// After the web business the expected currency is 9999999 + 3000.
		assertEquals(9999999 + 3000, currency());
		click("butOpenBank");
		assertEquals(s(R.string.you_open_bank), toast());
		assertFalse(app.view("butOpenBank").isEnabled());
		click("butAutoBottles");
		assertEquals(s(R.string.you_become_major), toast());
		// Becoming the bottle boss takes all 3000 of money and sets the bottle figure on the main
		// page to 5.
		assertEquals(0, money());
		assertEquals(5, number(main("txtButtle")));
		assertFalse(app.view("butAutoBottles").isEnabled());
	}

	@Test
	public void protectionIsBoughtOrHiredAndDismissedWithoutADay() throws Exception {
		open("long_money", "15000", "long_currency", "75000");
		page(8);
		click("butLifeGuard");
		assertEquals(s(R.string.you_buy_lifeguard), toast());
		// The lifeguard takes all 15000 of money.
		assertEquals(0, money());
		assertFalse(app.view("butLifeGuard").isEnabled());
		click("butHireBodyguard");
		// The bodyguard takes 25000 and the advocate the other 50000 of currency.
		assertEquals(50000, currency());
		assertEquals(s(R.string.HireBodyguard_true), app.text("butHireBodyguard"));
		click("butHireAdvocate");
		assertEquals(0, currency());
		assertEquals(s(R.string.HireAdvocate_true), app.text("butHireAdvocate"));
		String day = main("txtAge");
		click("butHireAdvocate");
		assertEquals(s(R.string.HireAdvocate), app.text("butHireAdvocate"));
		// Dismissing the advocate returns no currency and does not pass a day, so with 0 currency
		// hiring him again is refused.
		assertEquals(day, main("txtAge"));
		refused("butHireAdvocate", R.string.not_enough_money);
	}

	@Test
	public void aBodyguardNotPaidOnHisThirtiethDayIsDismissed() throws Exception {
		// A hired bodyguard on day 29, with 10000 of currency, which is not enough to keep him.
		open("long_money", "15000", "long_currency", "10000", "HireBodyguard", "true", "HireBodyguard_day", "29");
		page(8);
		assertEquals(s(R.string.HireBodyguard_true), app.text("butHireBodyguard"));
		click("butLifeGuard");
		answer(R.string.no_money_for_HireBodyguard, true);
		assertEquals(s(R.string.HireBodyguard), app.text("butHireBodyguard"));
		// After the thirtieth-day notice he is dismissed and the 10000 is untouched.
		assertEquals(10000, currency());
	}

	@Test
	public void withoutPassportOrPopularityTheOfficesAndBenefitsAreRefused() throws Exception {
		// Rich, old enough, literate and mobile, but without a passport and with only 999
		// popularity.
		open("popularity", "999", "age", "65", "Gram", "true", "transport_id", "1", "long_money", "100000", "long_currency", "20000000", "status_id", "8");
		page(9);
		refused("butGetPass", R.string.small_popularity_for_getpass);
		refused("butRegistrationDole", R.string.no_registration_for_getdole);
		refused("butRegistrationFavourable", R.string.no_registration_for_getfavourable);
		refused("butRegistrationPension", R.string.no_registration_for_pension);
		refused("butBecomeDeputat", R.string.small_popularity_for_deputat);
		refused("butBecomeMinisterFinance", R.string.small_popularity_for_minister);
		refused("butBecomePresident", R.string.small_popularity_for_president);
		refused("butOrganizeRevolution", R.string.small_popularity_for_revolution);
		page(8);
		refused("butAutoBottles", R.string.small_popularity_for_autobottles);
		refused("butCreateWeb", R.string.small_popularity_for_createweb);
		refused("butOpenBank", R.string.small_popularity_for_openbank);
		page(6);
		refused("butShcool", R.string.no_registration_for_shcool);
		// No refusal on pages 9, 8 or 6 takes money or currency.
		assertEquals(100000, money());
		assertEquals(20000000, currency());
	}

	@Test
	public void thePassportIsFreeFrom2000Popularity() throws Exception {
		open("popularity", "2000", "long_money", "100");
		String day = main("txtAge");
		page(9);
		click("butGetPass");
		assertEquals(s(R.string.you_getpass), toast());
		assertFalse(app.view("butGetPass").isEnabled());
		// The passport costs no money and passes no day.
		assertEquals(100, money());
		assertEquals(day, main("txtAge"));
	}

	@Test
	public void doleAndBenefitPay50ADayAndCapHappinessAndHealth() throws Exception {
		// Happiness and health start at 90, above the cap the benefits impose.
		open("GetPass", "true", "happiness", "90", "health", "90", "long_money", "1000");
		page(9);
		// The pension is refused for age before anything else is checked.
		refused("butRegistrationPension", R.string.no_age_for_pension);
		click("butRegistrationDole");
		answer(R.string.dole_question, true);
		assertEquals(s(R.string.registrationdole_true), app.text("butRegistrationDole"));
		click("butRegistrationFavourable");
		answer(R.string.favourable_question, true);
		assertEquals(s(R.string.reg_favourable_true), app.text("butRegistrationFavourable"));
		page(7);
		click("butBuyTent");
		// One day pays 50 from the dole and 50 from the benefit, on top of the 500 tent.
		assertEquals(1000 - 500 + 50 + 50, money());
		// Both bars are capped at 50 or below while registered.
		assertTrue(((ProgressBar) app.view("vertical_progressbar_happiness")).getProgress() <= 50);
		assertTrue(((ProgressBar) app.view("progressBar_health")).getProgress() <= 50);
		page(9);
		click("butRegistrationDole");
		// A second click asks a different question, and Yes ends the dole registration.
		answer(R.string.dole_question_true, true);
		assertEquals(s(R.string.registrationdole), app.text("butRegistrationDole"));
	}

	@Test
	public void thePensionChangesTheStatusAndPaysOnItsThirtiethDay() throws Exception {
		// Age 60 with a passport, and pension day 29, so the tent's day is the thirtieth.
		open("GetPass", "true", "age", "60", "Pension_day", "29", "long_money", "1000");
		page(9);
		click("butRegistrationPension");
		String pensioner = status(0) + " (" + status(12) + ")";
		assertEquals(pensioner, main("txtStatus"));
		assertEquals(s(R.string.change_status) + " " + pensioner, app.text("txtToastGood"));
		assertFalse(app.view("butRegistrationPension").isEnabled());
		page(7);
		click("butBuyTent");
		// The thirtieth day pays a 10000 pension: 1000 - 500 + 10000.
		assertEquals(1000 - 500 + 10000, money());
	}

	@Test
	public void aDeputyMayBecomeMinisterForCurrency() throws Exception {
		open("popularity", "2000000", "long_currency", "1499999");
		page(9);
		// A minister post is refused for not being a deputy.
		refused("butBecomeMinisterDefence", R.string.no_deputat_for_minister);
		click("butBecomeDeputat");
		assertEquals(s(R.string.you_became_deputat), toast());
		// Becoming deputy costs 500000 of currency (1499999 to 999999), and minister of finance
		// another 500000, leaving 499999, too little for defence.
		assertEquals(999999, currency());
		assertFalse(app.view("butBecomeDeputat").isEnabled());
		assertEquals(status(8), main("txtStatus"));
		click("butBecomeMinisterFinance");
		assertEquals(s(R.string.you_became_ministerfinance), toast());
		assertEquals(499999, currency());
		assertEquals(status(9), main("txtStatus"));
		refused("butBecomeMinisterDefence", R.string.not_enough_money);
		// Minister of finance unlocks meetings and the budget on page 5, but not the weapons
		// trade.
		assertTrue(on(5, "butMeeting").isEnabled());
		assertTrue(on(5, "butBudget").isEnabled());
		assertFalse(on(5, "butTradeWeapon").isEnabled());
	}

	@Test
	public void theElectionNeedsStatusAndCostsAMillionWinOrLose() throws Exception {
		// A deputy with status 5, which is not enough for the election.
		open("popularity", "2000000", "long_currency", "1999999", "Deputat", "true", "status_id", "5", "long_money", "1000");
		page(9);
		refused("butBecomePresident", R.string.no_status_for_president);
		page(7);
		// The tent passes a day before the second try.
		click("butBuyTent");
		page(9);
		click("butBecomePresident");
		// The question's suffix shows the attempt number, here the first of 5.
		assertEquals(s(R.string.president_question) + " 1/5", String.valueOf(shadowOf(dialog(R.string.president_question)).getMessage()));
		answer(R.string.president_question, true);
		// The election costs 1000000 of currency whether it is won or not.
		assertEquals(999999, currency());
		// The result is not fixed, so both outcomes are checked: a win gives status 10, and
		// resigning drops back to deputy, status 8.
		if (app.text("butBecomePresident").equals(s(R.string.becomepresident_true))) {
			assertEquals(s(R.string.yes_president), toast());
			assertEquals(status(10), main("txtStatus"));
			click("butBecomePresident");
			answer(R.string.president_question_true, true);
			assertEquals(s(R.string.becomepresident), app.text("butBecomePresident"));
			assertEquals(status(8), main("txtStatus"));
		} else {
			// A loss leaves 999999, too little for another election.
			assertEquals(s(R.string.no_president), app.text("txtToast_top"));
			refused("butBecomePresident", R.string.not_enough_money);
		}
	}

	@Test
	public void aRevolutionMakesYouPresidentOnce() throws Exception {
		open("popularity", "3000000", "long_currency", "10000000", "status_id", "6");
		page(9);
		click("butOrganizeRevolution");
		answer(R.string.revolution_question, true);
		// The revolution takes all 10000000 of currency and gives status 11 with the president
		// button set.
		assertEquals(0, currency());
		assertEquals(s(R.string.yes_president), toast());
		assertEquals(s(R.string.becomepresident_true), app.text("butBecomePresident"));
		assertEquals(status(11), main("txtStatus"));
		// Once president, a second revolution is refused.
		refused("butOrganizeRevolution", R.string.you_president_for_revolution);
	}

	private ListAdapter rows() {
		return ((ListView) app.view("listView_Share")).getAdapter();
	}

	/** Lets time pass until the exchange list has n rows. */
	private void tick(int n) throws Exception {
		// Caps the wait at 100 steps of 50, then asserts the exact count, so a list that
		// overshoots n fails as well.
		for (int i = 0; i < 100 && rows().getCount() < n; i++) app.pass(50);
		assertEquals(n, rows().getCount());
	}

	private share_item last() {
		// The newest price row is the last one in the adapter.
		return (share_item) rows().getItem(rows().getCount() - 1);
	}

	private void enterExchange() throws Exception {
		click("butEnterExchange");
		answer(R.string.EnterExchange_question, true);
		// The entry only counts once the button shows its entered text and the first price row has
		// arrived.
		assertEquals(s(R.string.txtEnterExchange_True), app.text("butEnterExchange"));
		tick(1);
	}

	@Test
	public void theExchangeNeedsLiteracyAndEachPriceCostsTheFeeShown() throws Exception {
		open("long_money", "1000000");
		page(10);
		refused("butEnterExchange", R.string.no_gram_for_change);
		page(6);
		click("butGram");
		page(10);
		// Picks entry 4 of the share spinner before entering.
		app.step("pick spinShare 4");
		enterExchange();
		for (int i = 0; i < 3; i++) {
			long before = money();
			tick(rows().getCount() + 1);
			// Every new price row takes the fee, the first space-separated token of the fee text,
			// from money.
			assertEquals(before - number(app.text("txtFee").split(" ")[0]), money());
		}
		click("butEnterExchange");
		assertEquals(s(R.string.txtEnterExchange), app.text("butEnterExchange"));
		int n = rows().getCount();
		// After leaving, 2000 of further time adds no rows.
		app.pass(2000);
		assertEquals(n, rows().getCount());
	}

	@Test
	public void theExchangeStopsWhenTheFeesTakeAllMoney() throws Exception {
		// 1 money with literacy, so the first fees use it up.
		open("long_money", "1", "Gram", "true");
		page(10);
		app.step("pick spinShare 4");
		click("butEnterExchange");
		answer(R.string.EnterExchange_question, true);
		// Up to 200 steps of 50, until the button shows its leave text again.
		for (int i = 0; i < 200 && !app.text("butEnterExchange").equals(s(R.string.txtEnterExchange)); i++) app.pass(50);
		assertEquals(s(R.string.txtEnterExchange), app.text("butEnterExchange"));
		assertEquals(s(R.string.attention_no_money), app.text("txtToast_top"));
		// The exchange stops with a top warning once money is at or below zero.
		assertTrue(money() <= 0);
	}

	@Test
	public void sharesAreBoughtAndSoldAtTheLastPrice() throws Exception {
		open("long_money", "1000", "Gram", "true");
		page(10);
		// Buying is refused before entering the exchange, and selling is refused while nothing is
		// held.
		refused("butBuyCurExchange", R.string.please_push_startexchane);
		enterExchange();
		refused("butSaleCurExchange", R.string.no_share_for_sale);
		tick(rows().getCount() + 1);
		long before = money();
		click("butBuyCurExchange");
		// One share is bought at the last row's header price, rounded: a header of "12.6" takes
		// 13.
		assertEquals(before - Math.round(Float.parseFloat(last().header)), money());
		assertTrue(last().subBuySale.endsWith(s(R.string.bought) + "1"));
		assertTrue(app.text("countShare").startsWith("1 "));
		// Spinner entry 2 asks for a quantity that 1 share and the remaining money cannot cover;
		// entry 0 sells a single share.
		app.step("pick spinCurShare 2");
		refused("butSaleCurExchange", R.string.not_enough_share_for_sale);
		refused("butBuyCurExchange", R.string.not_enough_money_for_buy_share);
		app.step("pick spinCurShare 0");
		tick(rows().getCount() + 1);
		before = money();
		click("butSaleCurExchange");
		// The sale adds the newest price, rounded the same way, and the row ends with the sold
		// mark and 1.
		assertEquals(before + Math.round(Float.parseFloat(last().header)), money());
		assertTrue(last().subBuySale.endsWith(s(R.string.sold) + "1"));
		assertTrue(app.text("countShare").startsWith("0 "));
		// Leaves the exchange so that no more price rows arrive.
		click("butEnterExchange");
	}
}
