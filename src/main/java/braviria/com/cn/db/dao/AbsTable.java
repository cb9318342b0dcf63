/*
 * Base for table classes that execute their own CREATE statement on construction and share two
 * lookup helpers taking an open database: SQLite's local current time, and a row's _id found by
 * its date column.
 */
package braviria.com.cn.db.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.sellatec.citywallet.util.LogUtil;

public abstract class AbsTable {
	protected static final String TAG = "DEMO";
	protected static final String SQL_GET_CURRENT_DATE = "SELECT STRFTIME('%Y-%m-%d %H:%M:%f','now','localtime')";

	/**
	 * Null or blank SQL is rejected before the database is touched; an SQLException is logged with
	 * the subclass name and rethrown, so construction fails.
	 */
	public AbsTable(SQLiteDatabase db, String tableSQL) {
		if (tableSQL == null || "".equals(tableSQL.trim()))
			throw new IllegalArgumentException(getClass().getName()
					+ " 数据表创建语句不可以为空");
		try {
			db.execSQL(tableSQL);
		} catch (SQLException e) {
			LogUtil.e(TAG, getClass().getName() + " 创建表失败", e);
			throw e;
		}
	}

	/**
	 * Returns the single text column of the time query in year-month-day
	 * hour:minute:seconds-with-fraction form, or null if no row; the cursor is closed in finally
	 * even on error.
	 */
	protected String getCurrentDate(SQLiteDatabase db) {
		Cursor c = null;
		try {
			c = db.rawQuery(SQL_GET_CURRENT_DATE, null);
			if (!c.moveToFirst())
				return null;
			return c.getString(0);
		} finally {
			if (c != null)
				c.close();
		}
	}

	protected String findIdByDate(SQLiteDatabase db, String tableName, String date) {
		String sql = "SELECT _id FROM " + tableName + " WHERE date=?";
		String[] selectionArgs = { date };
		Cursor c = null;
		try {
			c = db.rawQuery(sql, selectionArgs);
			// Returns the first matching _id as text, or null when no row has that date.
			if (!c.moveToFirst())
				return null;
			return c.getString(0);
		} finally {
			if (c != null)
				c.close();
		}
	}
}
