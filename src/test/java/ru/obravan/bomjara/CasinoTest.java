/*
 * Drives the casino page through a Launcher that replays user steps by view id, and checks the
 * roulette, the buying and selling of memory-game time, and the memory board itself. Each test
 * writes a save with chosen parameters to slot 1 and sets a sign-in preference, then clicks,
 * picks, touches and advances simulated time. The results are read from on-screen texts such as
 * the money header and the toast, and from the dialog that is shown. The two board helpers find
 * cards geometrically on the centred square of the MemoryTrainer view. They read a card's colour
 * by rendering the view into a bitmap, which is why native graphics mode is required.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Page 11, the casino: the roulette, buying time for the memory game, and the game itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CasinoTest {
	/**
	 * JUnit 4 builds a new instance for every test, so each test gets its own Launcher and no
	 * state carries over through this field.
	 */
	private final Launcher app = new Launcher();

	/** Starts the game on slot 1 with these parameters, on the casino page. */
	private void open(boolean signed, String... params) throws Exception {
		// The app is started first so that the application and its preferences exist. The save and
		// the Sign flag are then written before the start click, so the game reads them when it
		// loads.
		app.start();
		Saves.set(1, params);
		// commit writes synchronously, so the flag is already stored when the game reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Sign", signed).commit();
		app.step("click butStartGame");
		app.step("page 11");
	}

	private String string(int id) {
		return app.current().getString(id);
	}

	@Test
	public void rouletteSpinPaysOrTakesTheStake() throws Exception {
		// A popularity of 500 is enough for the roulette; the test below with 499 is refused.
		open(false, "long_money", "1000", "popularity", "500");
		app.step("pick spinRoulette 4"); // 10000, more than the money
		app.step("click butTurn");
		assertEquals(string(R.string.not_enough_money), app.text("txtToast"));
		app.step("pick spinRoulette 2"); // 100
		app.step("pick radioRed 1");
		app.step("click butTurn");
		// Advances simulated time so the spin settles before the winning cell is read.
		app.pass(4500);
		int cell = Integer.parseInt(app.text("txtWinCell"));
		assertTrue(cell >= 0 && cell <= 36);
		// These are the red cells. A red stake of 100 therefore turns 1,000 into 1,100 on a red
		// cell and into 900 on any other cell, including 0.
		boolean red = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36).contains(cell);
		assertEquals(red ? "Rubles: 1,100" : "Rubles: 900", app.text("txtMoney_Head"));
		assertTrue(app.text("txtToast").startsWith(string(red ? R.string.YouWinInRoulette : R.string.YouLoseInRoulette)));
		assertTrue(app.view("butTurn").isEnabled());
		app.step("pick radioTwoDozen 1"); // one bet at a time; a dozen pays twice the stake
		// Picking a dozen clears the red choice, so only the dozen bet counts in the second spin.
		assertFalse(((RadioButton) app.view("radioRed")).isChecked());
		app.step("click butTurn");
		app.pass(4500);
		cell = Integer.parseInt(app.text("txtWinCell"));
		// Worked example: after a red win (1,100), cell 15 lies in the second dozen and gives
		// 1,100 + 200 = 1,300, while cell 30 gives 1,100 - 100 = 1,000.
		int money = (red ? 1100 : 900) + (cell >= 13 && cell <= 24 ? 200 : -100);
		assertEquals("Rubles: " + String.format("%,d", money), app.text("txtMoney_Head"));
	}

	@Test
	public void buyingAndSellingMemoryTime() throws Exception {
		open(false, "long_money", "2000");
		app.step("long ImageViewCasino");
		app.step("click butBuyTime");
		app.step("click butBuyTime");
		// At the default board size each click buys 10 seconds for 500, so two clicks give 20
		// seconds and take 1,000 of the 2,000.
		assertEquals("00:00:20", app.text("txtTime"));
		assertEquals("Rubles: 1,000", app.text("txtMoney_Head"));
		// The board size cannot be changed while bought time is held.
		assertFalse(app.view("spinSizePlace").isEnabled());
		// Selling returns all the time and the full price paid for it.
		app.step("click butSaleTime");
		assertEquals("00:00:00", app.text("txtTime"));
		assertEquals("Rubles: 2,000", app.text("txtMoney_Head"));
		app.step("pick spinSizePlace 1"); // 4 x 5 costs 10,000
		assertTrue(app.text("butBuyTime").contains("10,000"));
		app.step("click butBuyTime");
		assertEquals(string(R.string.not_enough_money_for_buy_time), app.text("txtToast"));
		// A refused purchase adds no time.
		assertEquals("00:00:00", app.text("txtTime"));
	}

	@Test
	public void memoryGameWonWhenEveryPairIsOpenedInTime() throws Exception {
		// The memory game is signed in here because it will not start without a connection (see
		// the refusal test below).
		open(true, "long_money", "1000");
		app.step("long ImageViewCasino");
		app.pass(600); // the sign-in connects
		app.step("click butBuyTime");
		app.step("click butBuyTime");
		app.step("click butStartMemTrainer");
		assertEquals(string(R.string.StopMemGame), app.text("butStartMemTrainer"));
		app.pass(1000);
		// One second of play takes one second off the 20 bought.
		assertEquals("00:00:19", app.text("txtTime"));
		// A player's turn: two cards at a time, remembering the colours seen.
		int back = colour(0);
		int[] seen = new int[16];
		// The first pass opens every card in pairs and records the colour each one shows.
		for (int i = 0; i < 16; i += 2) {
			seen[i] = tap(i);
			seen[i + 1] = tap(i + 1);
			app.pass(800); // two that differ turn back
		}
		for (int i = 0; i < 16; i++) {
			for (int j = i + 1; j < 16; j++) {
				// Only pairs that are still face down are tapped. A pair that matched by chance in
				// the first pass no longer shows the back colour and is skipped, and so is a pair
				// that was already opened earlier in this loop.
				if (seen[i] == seen[j] && colour(i) == back) {
					tap(i);
					tap(j);
				}
			}
		}
		app.pass(1000);
		AlertDialog d = (AlertDialog) app.dialog();
		assertEquals(string(R.string.YouWinMemGameTitle), shadowOf(d).getTitle());
		assertTrue(shadowOf(d).getMessage().toString().startsWith(string(R.string.YouWinMemGameMSG) + " 1 "));
		assertEquals(string(R.string.StartMemGame), app.text("butStartMemTrainer"));
		assertEquals("00:00:00", app.text("txtTime"));
	}

	@Test
	public void memoryGameEndsWhenTimeRunsOut() throws Exception {
		open(true, "long_money", "500");
		app.step("long ImageViewCasino");
		app.pass(600);
		app.step("click butStartMemTrainer"); // no time bought: nothing happens
		assertEquals(string(R.string.StartMemGame), app.text("butStartMemTrainer"));
		app.step("click butBuyTime");
		app.step("click butStartMemTrainer");
		int back = colour(0);
		tap(0);
		// The ten seconds of a single purchase run out. The lone open card turns back, the size
		// spinner unlocks and no result dialog appears.
		app.pass(10000);
		assertEquals(string(R.string.StartMemGame), app.text("butStartMemTrainer"));
		assertEquals("00:00:00", app.text("txtTime"));
		assertTrue(app.view("spinSizePlace").isEnabled());
		assertEquals(back, colour(0));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void casinoRefusesWithoutPopularityOrSignIn() throws Exception {
		// 499 is one below the popularity that allowed the spin in the roulette test.
		open(false, "long_money", "1000", "popularity", "499");
		app.step("pick radioRed 1");
		app.step("click butTurn");
		assertEquals(string(R.string.small_popularity_for_roulette), app.text("txtToast"));
		app.step("long ImageViewCasino");
		app.step("click butBuyTime");
		app.pass(600);
		app.step("click butStartMemTrainer");
		assertEquals(string(R.string.no_connection), app.text("txtToast"));
		assertEquals(string(R.string.StartMemGame), app.text("butStartMemTrainer"));
		// The purchase still went through (1,000 became 500), but the bought time was not used
		// because the game refused to start without sign-in.
		assertEquals("00:00:10", app.text("txtTime"));
		assertEquals("Rubles: 500", app.text("txtMoney_Head"));
	}

	/** Taps card i of the 4 x 4 board and returns the colour it shows. */
	private int tap(int i) throws Exception {
		// The board is the largest square that fits in the view, centred. Each card is a quarter
		// of its side.
		View v = app.view("MemoryTrainer");
		int side = Math.min(v.getWidth(), v.getHeight());
		// Aims at the centre of the card: column i % 4 and row i / 4. For i = 5, both offsets are
		// 1.5 quarters of the side.
		float x = (v.getWidth() - side) / 2f + (i % 4 + 0.5f) * side / 4;
		float y = (v.getHeight() - side) / 2f + (i / 4 + 0.5f) * side / 4;
		app.step("touch MemoryTrainer " + x + " " + y);
		return colour(i);
	}

	/** The colour of card i as drawn, above its number. */
	private int colour(int i) {
		View v = app.view("MemoryTrainer");
		// The whole view is rendered into an off-screen bitmap so that single pixels can be read.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		int side = Math.min(v.getWidth(), v.getHeight());
		// The sample point is half a column (2/16 of the side) into column i % 4, and 1/20 of the
		// side into row i / 4, whose height is 5/20. That places it a fifth of the way down the
		// card, above the number. For i = 5 the point is offset by 6/16 of the side across and
		// 6/20 of the side down.
		return b.getPixel((v.getWidth() - side) / 2 + (i % 4 * 4 + 2) * side / 16, (v.getHeight() - side) / 2 + (i / 4 * 5 + 1) * side / 20);
	}
}
