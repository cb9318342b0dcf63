/*
 * Queries the city table of the database at the path DbHelper stores, listing names that match a
 * prefix or returning one city's code; each call opens and closes that database.
 */
package com.sellatec.citywallet.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBOperater {

	public static ArrayList<String> getCityname(String keyVal, Context context) {
		if (!DbHelper.init(context)) {
			return new ArrayList<String>();
		}
		SQLiteDatabase db = DbHelper.openDB();
		// The key "Bei" becomes "bei%", matching any name, pinyin or first-letter value that
		// starts with bei.
		Cursor cursor = db.rawQuery("SELECT name FROM citycode WHERE name LIKE ? OR pinyin Like ? OR firstletter Like ?", new String[] {keyVal.toLowerCase() + "%", keyVal.toLowerCase() + "%", keyVal.toLowerCase() + "%" });
		cursor.moveToPrevious();
		ArrayList<String> namelist = new ArrayList<String>();
		while (cursor.moveToNext()) {
			namelist.add(cursor.getString(0));
		}
		cursor.close();
		DbHelper.closeDB();
		return namelist;
	}

	public static String getCode(String keyVal, Context context) {
		if (!DbHelper.init(context)) {
			return "";
		}
		SQLiteDatabase db = DbHelper.openDB();
		Cursor cursor = db.rawQuery("SELECT code FROM citycode WHERE name LIKE ? OR pinyin Like ? OR firstletter Like ?", new String[] {keyVal, keyVal, keyVal });
		cursor.moveToPrevious();
		String code = "";
		// No wildcard is added, so the key must match a whole value; the last matching row's code
		// wins.
		while (cursor.moveToNext()) {
			code = cursor.getString(0);
			code = code.trim();
		}
		cursor.close();
		DbHelper.closeDB();
		return code;
	}

}
