/*
 * Keeps one static database opened from a path stored in shared preferences; init or OpenParkDB
 * opens it, and openDB and closeDB share it under one lock.
 */
package com.sellatec.citywallet.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sellatec.citywallet.util.SharedPreferencesUtil;

public class DbHelper {
	public static final String TAG = "test";
	private static final Object LOCK = new Object();
	private static SQLiteDatabase database = null;

	public static Boolean init(Context context) {
		synchronized (LOCK) {
			String dbpath = SharedPreferencesUtil.getString(context, "DBpath");
			// Returns false when the stored path equals the marker string, leaving any earlier
			// database in place.
			if (!dbpath.equals("___no_data___")) {
				database = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
				if (database == null) {
					return false;
				} else {
					return true;
				}
			}else{
				return false;
			}

		}
	}
	
	public static SQLiteDatabase OpenParkDB(Context context){
		synchronized (LOCK) {
			String dbpath = SharedPreferencesUtil.getString(context, "DBpath");
			database = SQLiteDatabase.openOrCreateDatabase(dbpath, null);
			return database;
		}
	}
	
	public static SQLiteDatabase openDB() {
		synchronized (LOCK) {
			checkInit();
			return database;
		}
	}

	public static void closeDB() {
		synchronized (LOCK) {
			checkInit();
			// The closed instance stays in the field, so callers run init again before the next
			// openDB, as DBOperater does.
			database.close();
		}
	}

	private static void checkInit() {
		if (database == null)
			throw new IllegalStateException(DbHelper.class.getName() + " 请先执行DbHelper.init(Context)初始化数据库！");
	}

}
