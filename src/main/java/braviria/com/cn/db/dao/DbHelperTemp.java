/*
 * Lazily created singleton wrapping a DbCreator; init must run before openDB or closeDB, and later
 * init calls are ignored, so the first Context passed is the one kept. Every access is serialized
 * on one lock.
 */
package braviria.com.cn.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DbHelperTemp {
	private static final Object LOCK = new Object();
	public static final String TAG = "DEMO";

	private static DbHelperTemp instance;

	private final DbCreator mDbCreator;

	private DbHelperTemp(Context context) {
		mDbCreator = new DbCreator(context);
	}

	public static void init(Context context) {
		synchronized (LOCK) {
			if (instance == null)
				instance = new DbHelperTemp(context);
		}
	}

	public static SQLiteDatabase openDB() {
		synchronized (LOCK) {
			checkInit();
			return instance.mDbCreator.openDB();
		}
	}

	public static void closeDB(SQLiteDatabase db) {
		synchronized (LOCK) {
			checkInit();
			// Closing is delegated to DbCreator, which skips a null or already closed database.
			instance.mDbCreator.closeDB(db);
		}
	}

	private static void checkInit() {
		if (instance == null)
			throw new IllegalStateException(DbHelperTemp.class.getName()
					+ " 请先执行DbHelper.init(Context)初始化数据库！");
	}
}
