package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void startsTheGameOnTheDefaultSave() throws Exception {
		Launcher app = new Launcher();
		app.start();
		Saves.set(1, "long_money", "777");
		app.step("click butStartGame");
		assertEquals("Game", app.current().getClass().getSimpleName());
		assertEquals("777", app.text("txtMoney"));
	}
}
