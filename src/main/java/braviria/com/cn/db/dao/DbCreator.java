/*
 * SQLiteOpenHelper for a fixed-name database file at version 1 whose onCreate and onUpgrade hooks
 * only log, plus thin open and close wrappers.
 */
package braviria.com.cn.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sellatec.citywallet.util.LogUtil;

final class DbCreator extends SQLiteOpenHelper {
	private static final String DB_NAME = "EnterpriseBank.sqlite";
	private static final int DB_VERSION = 1;

	public DbCreator(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		LogUtil.d("DEMO", getClass().getName() + " 实例化");
		// Opening and immediately closing forces the file to exist, running onCreate the first
		// time, as soon as the helper is built.
		getWritableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.d("DEMO", getClass().getName() + " ()onCreate...");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.d("DEMO", getClass().getName() + " ()onUpgrade...");
	}

	SQLiteDatabase openDB() {
		return getWritableDatabase();
	}

	void closeDB(SQLiteDatabase db) {
		if (db != null && db.isOpen())
			db.close();
	}
}
