/*
 * Enforces a session timeout of mData minutes with one static Timer and preference flags. While a
 * session id is stored and bank_time_out is unset, each setTime call restarts the timer, compares
 * now with the stamp in glbs_whenTime and, past the limit, sets bank_time_out, clears the session
 * id and opens the configured home activity. When the timer fires first, BackTask does the same,
 * or, if the app is not in front, sets isAlive false so the next setTime opens home.
 */
package com.ih.impl.util;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.ih.impl.xml.XmlParse;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * 创建一个定时器。
 * </p>
 */
public class MyTime extends Timer{
	
	private int mData;
	
	private Context mContext;
	
	/**
	 * Holds the only live Timer; endCancel nulls it and startTask replaces it, so it may be a
	 * different instance from the one whose methods are running.
	 */
	private static  MyTime time=null;
	
	private  MyTime(Context mContext,int data){
		this.mContext=mContext;
		this.mData=data;
	}
	/**
	 * <p>
	 * 单例模式，创建时间内实例。只有当这个数据实例为null时才进行重新创建。
	 * </p>
	 */
	public static MyTime getInstance(Context mContext, int data){
		// Once an instance exists, later calls return it and ignore their context and data until
		// endCancel has cleared it.
		if(time ==null){
			time=new MyTime(mContext, data);
		}
		return time; 
	}

	/**
	 * <p>
	 * 启动定时任务，mData分钟后执行超时操作
	 * </p>
	 */
	private  void startTask() {
		endCancel();
		// A cancelled Timer rejects new tasks with IllegalStateException, so after endCancel a
		// fresh instance is made and the task is scheduled on it, not on this.
		if(time==null){ //判断时间对象如果为空，则使用单例模式重新创建对象
			time=MyTime.getInstance(mContext, mData);
		}
		// The delay is mData minutes in milliseconds computed in int, e.g. 5 gives 300000; it
		// stays positive only up to 35791 minutes.
		time.schedule(new BackTask(), 1000 * 60 * mData);
		LogUtil.i("DemoTest", "timer is start ");
	}

	/**
	 * <p>
	 * 只是对Timer的结束操作，取消当前Timer并置空
	 * </p>
	 */
	private void endCancel() {
		if (time != null) {
			time.cancel();
			time = null;
			LogUtil.i("DemoTest","timer is end....");
		}
	}

	/**
	 * <p>
	 * 进行存储在本地时间的操作
	 * </p>
	 */
	public void setTime() {
		LogUtil.i("DemoTest", "setTime is_start");
		//当用户手动的将应用程序关闭后，下次在进行打开的时候自动的切换到首页界面
		boolean isalive=SharedPreferencesUtil.getValue(mContext, "isAlive", true);
		if(!isalive){
			// mContext must be an Activity here and wherever showHome is called, or the cast
			// throws ClassCastException.
			Intent intent=new Intent(mContext, showHome((Activity)mContext));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mContext.startActivity(intent);
			SharedPreferencesUtil.setValue(mContext, "isAlive", true);
		}else{
			
		 String sessiond=	SharedPreferencesUtil.getSessionid(mContext);
		boolean bank_time_out=SharedPreferencesUtil.getBooleanSharedPreference(mContext, "bank_time_out", false);
		//当本地存有sessionid并且bank_time_out的值为假的时候，就启动定时器并检查是否超时
		if((!sessiond.equals("___no_data___"))&&(!bank_time_out)){
			startTask();
			// -1 means no stamp yet; one is saved as now, so the first call sees an elapsed time
			// near zero.
			Long time =SharedPreferencesUtil.getLongSharedPreference(mContext, "glbs_whenTime", -1L);
			if (time == -1) {
				SharedPreferencesUtil.saveLongSharedPreference(mContext,"glbs_whenTime", System.currentTimeMillis());
			}
			time = SharedPreferencesUtil.getLongSharedPreference(mContext,"glbs_whenTime", -1L);
			Long curTime = System.currentTimeMillis() - time;
			LogUtil.i("DemoTest", "curTime--" + curTime);
			LogUtil.i("DemoTest", "time--" + time);
			LogUtil.i("DemoTest", "System.currentTimeMillis()--"+ System.currentTimeMillis());
			boolean flag = false;
			// For example, with mData 5 and a stamp 6 minutes old, 360000 exceeds 300000 and the
			// session is ended.
			if (curTime > 1000 * 60 * mData) {
				flag = true;
			}

			if (flag) {
				endCancel();
				SharedPreferencesUtil.saveBooleanSharedPreference(mContext,
						"bank_time_out", true);
				Intent intent = new Intent(mContext, showHome((Activity)mContext)); // 切换默认的首页面
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(intent);
				LogUtil.i("DemoTest", "DEFAULT_TAB_INDEX is curTime ");
				SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
				SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
				SharedPreferencesUtil.delString(mContext,"glbs_whenTime");
			}
			// Reached whether or not a timeout occurred, so the stamp is rewritten to now even
			// right after it was deleted.
			SharedPreferencesUtil
					.saveLongSharedPreference(mContext,
							"glbs_whenTime", System.currentTimeMillis());
		}
		}
	}

	/**
	 * <p>
	 * 检查App的活动状态
	 * </p>
	 * 
	 * @return true：App处于活动状态 false：App没有处于活动状态
	 */
	private boolean isAlive() {
		boolean isAppInTop = false;
		String packageName = mContext.getPackageName();
		ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> appTask = manager.getRunningTasks(1);

		if (appTask != null && appTask.size() > 0) {
			// 判断运行的第一个activity的包名是否和传进来的一致
			if (appTask.get(0).topActivity.getPackageName().equals(packageName)) {
				isAppInTop = true;
				LogUtil.i("DemoTest", "packageNa—————》" + packageName);
				LogUtil.i("DemoTest", "getPackageName—————》"+ appTask.get(0).topActivity.getPackageName());
				LogUtil.i("DemoTest", "isAppInTop IS TRUE");
			}
		}

		return isAppInTop;

	}

	/**
	 * 获取配置文件的首页activity
	 * */
	private Class<?> showHome(Activity activity) {
		Class<?> mLoadClass = null;
		try {
			// Returns null when the class named by XmlParse.getIntentHomeAction cannot be loaded.
			mLoadClass = activity.getClassLoader().loadClass(XmlParse.getIntentHomeAction(activity));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return mLoadClass;
	}

	/** <p>
	 * 时间过期时候的回调操作内部类
	 * </p>
	 */
	private class BackTask extends TimerTask {

		@Override
		public void run() {
			endCancel();
			SharedPreferencesUtil.saveBooleanSharedPreference(mContext,"bank_time_out", true);
			if (isAlive()) {
				Intent intent = new Intent(mContext, showHome((Activity)mContext));
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 切换默认的首页面
				mContext.startActivity(intent);
				LogUtil.i("DemoTest", "ISALIVE true");
			} else {
				SharedPreferencesUtil.setValue(mContext, "isAlive", false);
				LogUtil.i("DemoTest", "ISALIVE");
			}
			SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
			SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
		}

	}

}
