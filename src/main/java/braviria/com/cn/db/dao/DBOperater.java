/*
 * City lookups against the citycode table of the database whose path DbHelper reads from
 * preferences; each call runs init, queries, closes the cursor and the database, and returns an
 * empty result when init fails.
 */
package braviria.com.cn.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBOperater {
	public static ArrayList<String> getCityname(String cityname, Context con) {
		if (!DbHelper.init(con)) {
			return new ArrayList<String>();
		}
		SQLiteDatabase sd = DbHelper.openDB();
		String sql = "SELECT name FROM citycode WHERE name LIKE ? OR pinyin Like ? OR firstletter Like ?";
		// The lowercased input plus % makes a prefix match on name, pinyin or first letters, e.g.
		// Bei becomes bei%.
		Cursor cur = sd.rawQuery(
				sql,
				new String[] { cityname.toLowerCase() + "%",
						cityname.toLowerCase() + "%",
						cityname.toLowerCase() + "%" });
		cur.moveToPrevious();
		ArrayList<String> namelist=new ArrayList<String>();
		while (cur.moveToNext()) {
			String name = cur.getString(0);
			namelist.add(name);
		}
		cur.close();
		DbHelper.closeDB();
		return namelist;
	}
	public static String getCode(String city, Context con) {
		if (!DbHelper.init(con)) {
			return "";
		}
		SQLiteDatabase sd = DbHelper.openDB();
		String sql = "SELECT code FROM citycode WHERE name LIKE ? OR pinyin Like ? OR firstletter Like ?";
		Cursor cur = sd.rawQuery(
				sql, new String[] { city, city, city });
		cur.moveToPrevious();
		String code="";
		// The pattern has no wildcard and each row overwrites code, so the last matching row's
		// trimmed code wins; no match leaves an empty string.
		while (cur.moveToNext()) {
			code = cur.getString(0);
			code = code.trim();
		}
		cur.close();
		DbHelper.closeDB();
		return code;
	}
}
