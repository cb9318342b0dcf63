/*
 * Static holder for one SQLiteDatabase opened from the path saved under the DBpath preference;
 * init or OpenParkDB must run before openDB or closeDB, which throw IllegalStateException while no
 * database has been set. Every public method works under one lock.
 */
package braviria.com.cn.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sellatec.citywallet.util.SharedPreferencesUtil;

public class DbHelper {

	private static SQLiteDatabase database = null;
	private static final Object LOCK = new Object();
	public static final String TAG = "test";

	public static Boolean init(Context context) {
		synchronized (LOCK) {
			String dir = SharedPreferencesUtil.getString(context, "DBpath");
			Boolean isOpen = false;
			// The value ___no_data___ marks an unset path, so init reports false without opening
			// anything.
			if (!dir.equals("___no_data___")) {
				// Each call opens again and replaces the held reference.
				database = SQLiteDatabase.openOrCreateDatabase(dir, null);
				if (database == null)
					isOpen = false;
				else
					isOpen = true;
			} else {
				isOpen = false;
			}
			return isOpen;
		}
	}

	public static SQLiteDatabase OpenParkDB(Context context) {
		synchronized (LOCK) {
			String dir = SharedPreferencesUtil.getString(context, "DBpath");
			database = SQLiteDatabase.openOrCreateDatabase(dir, null);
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
			database.close();
		}
	}

	private static void checkInit() {
		if (database == null)
			throw new IllegalStateException(DbHelper.class.getName()
					+ " 请先执行DbHelper.init(Context)初始化数据库！");
	}
}
