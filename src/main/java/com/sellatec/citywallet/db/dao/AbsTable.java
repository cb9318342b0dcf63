/*
 * Base for table classes: the constructor runs a creation statement on the given database, and
 * subclasses share cursor helpers for SQLite's local time and a row id by date.
 */
package com.sellatec.citywallet.db.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.sellatec.citywallet.util.LogUtil;

public abstract class AbsTable {
	protected static final String TAG = "DEMO";
	protected static final String SQL_GET_CURRENT_DATE = "SELECT STRFTIME('%Y-%m-%d %H:%M:%f','now','localtime')";

	public AbsTable(SQLiteDatabase db, String proSql) {
		if(proSql == null || "".equals(proSql.trim()))
			throw new IllegalArgumentException(getClass().getName() + " 数据表创建语句不可以为空");
		
		// A failing statement is logged and rethrown, so no object is built for a table that was
		// not created.
		try {
			db.execSQL(proSql);
		} catch (SQLException e) {
			LogUtil.e(TAG, getClass().getName() + " 创建表失败", e);
			throw e;
		}
	}
	
	/**
	 * Returns local time as text like YYYY-MM-DD HH:MM:SS.SSS, or null if no row comes back.
	 */
	protected String getCurrentDate(SQLiteDatabase db) {
		Cursor c = null;
		try {
			String results = null;
			
			c = db.rawQuery(SQL_GET_CURRENT_DATE, null);
			
			if(c.moveToFirst())
				results = c.getString(0);
			
			return results;
		} finally {
			if(c != null)
				c.close();
		}
	}
	
	protected String findIdByDate(SQLiteDatabase db, String tableName, String date) {
		Cursor c= null;
		try {
			String _id = null;
			
			// Only the date is bound; returns the first matching row's id, or null.
			String sql = "SELECT _id FROM " + tableName + " WHERE date=?";
			String[] bindArgs = {date};
			c = db.rawQuery(sql, bindArgs);
			
			if(c.moveToFirst())
				_id = c.getString(0);
			
			return _id;
		} finally {
			if(c != null)
				c.close();
		}
	}
}
