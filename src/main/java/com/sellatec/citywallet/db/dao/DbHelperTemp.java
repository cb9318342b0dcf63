/*
 * Lazily builds one DbCreator behind a lock and hands out its database; init must run before
 * openDB or closeDB, which throw otherwise.
 */
package com.sellatec.citywallet.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DbHelperTemp {
	public static final String TAG = "DEMO";
	
    private static final Object LOCK = new Object();
    private static DbHelperTemp thiz = null;

    private final DbCreator mDbCreator;
    
    private DbHelperTemp(Context context) {
    	mDbCreator = new DbCreator(context);
    }
    
    public static void init(Context context) {
        synchronized(LOCK) {
            // Later init calls keep the first instance, so the context passed first is the one
            // used.
            if(thiz == null) {
            	thiz = new DbHelperTemp(context);
            }
        }
    }

    public static SQLiteDatabase openDB() {
        synchronized(LOCK) {
        	checkInit();
        	return thiz.mDbCreator.openDB();
        }
    }
    
    public static void closeDB(SQLiteDatabase db) {
        synchronized(LOCK) {
        	checkInit();
            // Delegates to DbCreator, which skips null or already closed handles.
            thiz.mDbCreator.closeDB(db);
        }
    }
    
    private static void checkInit() {
    	if(thiz == null)
    		throw new IllegalStateException(DbHelperTemp.class.getName() + " 请先执行DbHelper.init(Context)初始化数据库！");
    }
}
