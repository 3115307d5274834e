/*
 * Checks that the start screen's language button steps through German, Russian and English,
 * relabelling each button and the slot's age text; that an unknown stored value is left alone; and
 * that the game applies the stored pref_lang when it opens.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
	@Test
	public void languageButtonCyclesTheStartScreenAndTheGameFollows() throws Exception {
		Launcher app = new Launcher();
		app.start();
		// Age 22.003 reads as 22 years 3 days in each language, with that language's own plural
		// forms.
		Saves.set(1, "age", "22.003");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

		// Each press moves to the next language, and the button then names the one after it.
		app.step("click butLang");
		assertEquals("Spiel starten", app.text("butStartGame"));
		assertEquals("Auf Russisch umschalten", app.text("butLang"));
		assertEquals("Hauptspielstand - 22 Jahre 3 Tage", app.text("butSave"));

		app.step("click butLang");
		assertEquals("Удалить сохранение", app.text("butDeleteSave"));
		assertEquals("Переключить на английский", app.text("butLang"));
		assertEquals("Основное сохранение - 22 года 3 дня", app.text("butSave"));

		app.step("click butLang");
		// After a full round the stored value is the language's English name.
		assertEquals("English", prefs.getString("pref_lang", ""));
		assertEquals("Switch to German", app.text("butLang"));
		assertEquals("Main save - 22 years 3 days", app.text("butSave"));

		// An unknown stored value changes neither the value nor the language.
		prefs.edit().putString("pref_lang", "Klingon").commit();
		app.step("click butLang");
		assertEquals("Klingon", prefs.getString("pref_lang", ""));
		assertEquals("Start game", app.text("butStartGame"));

		// The game applies the stored language itself when it opens.
		prefs.edit().putString("pref_lang", "Russian").commit();
		app.step("click butStartGame");
		assertEquals("22 года 3 дня", app.text("txtAge"));
		assertEquals("Бомж", app.text("txtStatus"));
		app.step("page 2");
		assertEquals("Еда с помойки (бесплатно)", app.text("butEatFree"));
	}
}
