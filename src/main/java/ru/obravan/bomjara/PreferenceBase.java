/*
 * Opens or creates preference.db at schema version 1, and creates the save table the first time
 * the file is made.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The save database: table tblPreference holds one row per save slot and parameter.
 */
public class PreferenceBase extends SQLiteOpenHelper {

	public PreferenceBase(Context context) {
		super(context, "preference.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each row is one parameter of one save: profile, save number, save-date text, parameter
		// name and its value as text.
		db.execSQL("CREATE TABLE tblPreference (strProfile TEXT, intSave INTEGER, dtSave TEXT, strParametr TEXT, strValue TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
