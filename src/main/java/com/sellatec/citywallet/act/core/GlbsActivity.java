/*
 * Base activity holding a task scheduler and the code for a five-minute session timeout. A
 * GlbsTask calls startManagingTask to start now or wait in a queue, and calls stopManagingTask
 * when it finishes, which frees a slot and starts the newest queued task. All task state is
 * guarded by mLock because completion reports arrive from worker threads. One static Timer, shared
 * by every instance, fires BackTask after five minutes to clear the stored session and return to
 * AppMainForVip. onDestroy stops every running task and drops the queues.
 */
package com.sellatec.citywallet.act.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import com.ih.cbswallet.act.core.GlbsNet;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.zhang_yin_act.AppHomeAct;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义{@code Activity}实现类。
 */
public abstract class GlbsActivity extends FragmentActivity {

	/**
	 * Points at the most recently constructed or resumed instance. GlbsToast and GlbsInit use it
	 * as their Context, so one of these activities must exist before they run.
	 */
	public static GlbsActivity GLOBAL_CONTEXT;

	/**
	 * Guards the task stacks, the running list and the JSON counter, which are touched both from
	 * the UI thread and from task worker threads.
	 */
	private final Object mLock;
	/**
	 * Limit for image tasks, compared against the total number of running tasks of every type, not
	 * only images.
	 */
	private final byte mSuggestTaskCount;
	/**
	 * At most two JSON tasks run at once; further ones wait in mHttpJsonTasks.
	 */
	private final byte mMaxHttpJsonTaskCount;
    private byte mRunningHttpJsonTaskCount;
	/**
	 * Pending tasks are kept in stacks, so the most recently queued one is started first.
	 */
	private Stack<GlbsTask<?, ?, ?>> mHttpJsonTasks;
	private Stack<GlbsTask<?, ?, ?>> mHttpImageTasks;
	private LinkedList<GlbsTask<?, ?, ?>> mRunningTasks;
	 private boolean mFlag;
	 /**
	  * Static, so one countdown is shared by all instances; endCancel from any activity cancels
	  * it.
	  */
	 private static Timer timer;  
    
	public GlbsActivity(final byte suggestTaskCount) {
		GLOBAL_CONTEXT = this;
	
		mLock = new Object();
		mSuggestTaskCount = suggestTaskCount;
		mMaxHttpJsonTaskCount = 2;
	    mRunningHttpJsonTaskCount = 0;
		mFlag = true;
		mHttpJsonTasks = new Stack<GlbsTask<?, ?, ?>>();
		mHttpImageTasks = new Stack<GlbsTask<?, ?, ?>>();
		mRunningTasks = new LinkedList<GlbsTask<?, ?, ?>>();
	}
	/**
	 * 开启倒计时
	 * */
	private void startTask(){
		// Cancels any running countdown first and nulls the field, so a fresh Timer is created; a
		// cancelled Timer cannot schedule again.
		endCancel();
		if(timer == null){
		        timer = new Timer();   
		}
		 // 5*60*1000 = 300000 ms, the same five minutes that setTime compares elapsed time
		 // against.
		 timer.schedule(new BackTask(),5*60*1000L);
		 LogUtil.i("DemoTest", "timer is start ");
	}
	/**
	 * 取消倒计时
	 * */
	protected void endCancel(){
		if(timer != null){
			timer.cancel();
			timer = null;
			LogUtil.i("DemoTest", "timer is end....");
		}
	}
	/**
	 * activity创建
	 * */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
        ActUtil.display(this);
        // Registers the shared disconnect listener with the network layer each time an activity is
        // created.
        GlbsNet.init(this, NetDisconnHandler.getInstance());
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-points the global context on return to this activity, since constructing another
		// instance may have replaced it.
		GLOBAL_CONTEXT = this;
	}
	
	/**
	 * 检查会话是否超时，超时则清除会话并返回主界面
	 */
	private void setTime() {
		ActUtil.display(this);
		// BackTask sets isAlive to false when the timeout fired while the app was in the
		// background; a missing value reads as true.
		boolean isalive = SharedPreferencesUtil.getValue(getApplicationContext(), "isAlive", true);
		if(!isalive){
			Intent intent = new Intent(getApplicationContext(),AppMainForVip.class);
			// CLEAR_TOP removes the activities above an existing AppMainForVip instead of stacking
			// another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			// Resets the flag so the redirect happens only once per background timeout.
			SharedPreferencesUtil.setValue(getApplicationContext(), "isAlive", true);
		}else{
			String sessiond = SharedPreferencesUtil.getSessionid(this);
			boolean bank_time_out = SharedPreferencesUtil.getBooleanSharedPreference(this, "bank_time_out", false);
			// The countdown and the elapsed-time check run only when a session id is stored (not
			// the '___no_data___' marker that the timeout code writes) and no timeout has been
			// recorded.
			if(!sessiond.equals("___no_data___")&& !bank_time_out){
				startTask();
	        	// glbs_whenTime records when this check last ran. A missing value (-1) is first
	        	// replaced by now, which gives an elapsed time near zero.
	        	Long time = SharedPreferencesUtil.getLongSharedPreference(getApplicationContext(), "glbs_whenTime", -1L);
	        	if(time == -1){
	        		SharedPreferencesUtil.saveLongSharedPreference(this, "glbs_whenTime", System.currentTimeMillis());
	        	}
	        	time = SharedPreferencesUtil.getLongSharedPreference(getApplicationContext(), "glbs_whenTime", -1L);
	        	Long curTime = System.currentTimeMillis() - time;
	        	LogUtil.i("DemoTest", "curTime--" + curTime);
	        	LogUtil.i("DemoTest", "time--" + time);
	        	LogUtil.i("DemoTest", "System.currentTimeMillis()--" + System.currentTimeMillis());
	        	boolean flag = false;
	        	// Example: a last check at t and now at t + 300001 ms give curTime 300001, over
	        	// five minutes, so the session is ended.
	        	if(curTime > 300000){
	        		flag = true;
	        	}
	        	if(flag){
	        		// Ending the session stops the countdown, marks the timeout, sends the user to
	        		// AppMainForVip and clears both the session id and the stored check time.
	        		endCancel();
	        		SharedPreferencesUtil.saveBooleanSharedPreference(getApplicationContext(), "bank_time_out", true);
		    		Intent intent = new Intent(getApplicationContext(),AppMainForVip.class);
		    		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    		startActivity(intent);
		    		LogUtil.i("DemoTest", "DEFAULT_TAB_INDEX is curTime ");
		    		SharedPreferencesUtil.setSessionid(getApplicationContext(), "___no_data___");
		    		com.sellatec.citywallet.util.SharedPreferencesUtil.setSessionid(getApplicationContext(), "___no_data___");
		    		SharedPreferencesUtil.delString(getApplicationContext(), "glbs_whenTime");
	        	}
	        	// Runs in both cases so the next call measures from now; after a timeout this
	        	// recreates the key just deleted.
	        	SharedPreferencesUtil.saveLongSharedPreference(this, "glbs_whenTime", System.currentTimeMillis());
			}
	      
		}
		
	}
	
    @Override
    protected void onDestroy() {
        // Stops every running task, which aborts its HTTP request, and drops both queues under the
        // lock so a task finishing on a worker thread cannot start a queued one meanwhile.
        if (mFlag) {
        	synchronized (mLock) {
                LinkedList<GlbsTask<?, ?, ?>> tasks = mRunningTasks;

                GlbsTask<?, ?, ?> task;
                while ((task = tasks.poll()) != null) {
                	task.stop();
                }

                mHttpJsonTasks.clear();
                mHttpImageTasks.clear();
                mHttpJsonTasks = null;
                mHttpImageTasks = null;
                // After this, stopManagingTask sees null and does nothing.
                mRunningTasks = null;
            }
		}
        mFlag = true;
        super.onDestroy();
    }
    
    /**
     * Starts the task at once or queues it, depending on its type. JSON tasks need fewer than two
     * running JSON tasks, image tasks need fewer than mSuggestTaskCount running tasks of any type,
     * and plain tasks always start. Example: with mSuggestTaskCount 3 and three tasks running, a
     * new image task is pushed onto mHttpImageTasks.
     */
    final void startManagingTask(final GlbsTask<?, ?, ?> task) {
    	synchronized (mLock) {
    		switch (task.mTaskType) {
    			case GlbsTask.TASK_TYPE_HTTP_JSON:
    			    if(mRunningHttpJsonTaskCount < mMaxHttpJsonTaskCount){
    			        task.start();
                        mRunningTasks.add(task);
                        mRunningHttpJsonTaskCount ++;
    			    }else{
    			        mHttpJsonTasks.push(task);
    			    }
    				break;
    			case GlbsTask.TASK_TYPE_HTTP_IMAGE:
    				if (mRunningTasks.size() < mSuggestTaskCount) {
    					task.start();
    					mRunningTasks.add(task);
    				} else {
    					mHttpImageTasks.push(task);
    				}
    				break;
    			case GlbsTask.TASK_TYPE_HTTP_NONE:
    				task.start();
    				mRunningTasks.add(task);
    				break;
    		}
    	}
    }
    
    /**
     * Called from a task's worker thread once doBackground returns. It removes the task and lowers
     * the JSON count only if the task was really in the running list. Then it starts one queued
     * task, taking JSON before image and the newest first; a dequeued task starts without
     * rechecking the limits.
     */
    final void stopManagingTask(final GlbsTask<?, ?, ?> task) {
    	synchronized (mLock) {
    		if(mRunningTasks != null && task != null){
	    		boolean ok = mRunningTasks.remove(task);
	    		if(ok &&  GlbsTask.TASK_TYPE_HTTP_JSON == task.mTaskType){
	    		    mRunningHttpJsonTaskCount --;
	    		}
	    		GlbsTask<?, ?, ?> nextTask = mHttpJsonTasks.isEmpty() ? null : mHttpJsonTasks.pop();
	    		if (nextTask == null) {
	    			nextTask = mHttpImageTasks.isEmpty() ? null : mHttpImageTasks.pop();
	    		}
	    		if (nextTask != null) {
	    			nextTask.start();
	    			mRunningTasks.add(nextTask);
	    			if(GlbsTask.TASK_TYPE_HTTP_JSON == nextTask.mTaskType){
	                    mRunningHttpJsonTaskCount ++;
	                }
	    		}
    		}
    	}
    }

    /**
     * Returns to AppHomeAct, clearing the activities above it, and passes exitFlag 9 in the
     * intent.
     */
    protected void exitApplication(){
    	Intent intent = new Intent(this,AppHomeAct.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("exitFlag", 9);
		startActivity(intent);
    }
	
	
	/**
	 * activity 关闭
	 * */
	@Override
	protected void onStop() {
		super.onStop();

		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		LogUtil.i("DemoTest", "onWindowFocusChanged--");
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			LogUtil.i("DemoTest", "onTouchEvent--");
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}
	
	/**
     * 判断当前应用程序是否在前台
     *
     * @return true 在前台， false 后台
     */
	private boolean isAlive(){
		boolean isAppInTop = false;
        String packageName = this.getPackageName(); 
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
        // Asks only for the most recent task; its top activity's package tells whether this app is
        // in the foreground.
        List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(1);//RunningTaskInfo是用来存储ActivityStack里面每一个栈的信息的
        if (appTask != null && appTask.size() > 0 && appTask.get(0).topActivity.getPackageName().equals(packageName)) { 
           LogUtil.i("DemoTest", "packageNa———————》" + packageName); 
           LogUtil.i("DemoTest", "getPackageName———————》" + appTask.get(0).topActivity.getPackageName());
           isAppInTop = true; 
           LogUtil.i("DemoTest", "isAppInTop IS TRUE");
        }
        return isAppInTop;
	}

	
	/**
	 * Runs on the Timer's own thread when the five-minute countdown expires, so it writes
	 * preferences and starts activities off the UI thread.
	 */
	private class BackTask extends TimerTask{

		@Override
		/**
		 * bank_time_out -- 是否被回收的标志
		 * ISALIVE 是否程序在后台运行的标志 
		 * */
		public void run() {
			endCancel();
			SharedPreferencesUtil.saveBooleanSharedPreference(getApplicationContext(), "bank_time_out", true);
			// In the foreground the user is sent to AppMainForVip now. In the background, isAlive
			// is stored as false so that setTime does the redirect on its next run.
			if(isAlive()){
				Intent intent = new Intent(getApplicationContext(),AppMainForVip.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				LogUtil.i("DemoTest", "ISALIVE true");
			}else{
				SharedPreferencesUtil.setValue(getApplicationContext(), "isAlive", false);
				LogUtil.i("DemoTest", "ISALIVE");
			}
			SharedPreferencesUtil.setSessionid(getApplicationContext(), "___no_data___");
			com.sellatec.citywallet.util.SharedPreferencesUtil.setSessionid(getApplicationContext(), "___no_data___");
		}
		
	}
	
}
