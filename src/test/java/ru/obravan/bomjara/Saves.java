/*
 * Each helper opens its own writable handle on the game's PreferenceBase database for
 * Robolectric's application. It works on tblPreference rows keyed by slot number (intSave) and
 * parameter name (strParametr), and closes the handle before returning.
 */
package ru.obravan.bomjara;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

/**
 * Test data: reads and changes the parameters of a save slot in the game's own database, to set a
 * case up before the game opens it.
 */
final class Saves {
	private Saves() {
	}

	/** Sets parameter, value, parameter, value… of the slot. */
	static void set(int slot, String... pairs) {
		SQLiteDatabase db = new PreferenceBase(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// The arguments are read two at a time, so their count must be even: set(2, "age", "33.2")
		// makes one update, while an odd count fails on pairs[i + 1].
		for (int i = 0; i < pairs.length; i += 2) {
			ContentValues row = new ContentValues();
			row.put("strValue", pairs[i + 1]);
			// update only changes rows that already exist; 0 rows means the slot has no such
			// parameter, and the throw keeps a misspelt name from passing unnoticed.
			if (db.update("tblPreference", row, "intSave = ? AND strParametr = ?", new String[] {String.valueOf(slot), pairs[i]}) == 0) {
				throw new IllegalArgumentException("slot " + slot + " has no " + pairs[i]);
			}
		}
		db.close();
	}

	/** The stored value of a parameter of the slot, or null. */
	static String get(int slot, String parameter) {
		SQLiteDatabase db = new PreferenceBase(RuntimeEnvironment.getApplication()).getWritableDatabase();
		Cursor c = db.rawQuery("SELECT strValue FROM tblPreference WHERE intSave = ? AND strParametr = ?", new String[] {String.valueOf(slot), parameter});
		// With no matching row moveToFirst is false and the result is null; with several, the
		// first one is taken.
		String value = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return value;
	}

	/** How many save slots there are. */
	static int count() {
		SQLiteDatabase db = new PreferenceBase(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Counts distinct slot numbers, not rows, since a slot holds one row per parameter.
		Cursor c = db.rawQuery("SELECT COUNT(DISTINCT intSave) FROM tblPreference", null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		db.close();
		return n;
	}
}
