/*
 * Runs hotel HTTP requests one at a time on a single background Looper thread and sends each
 * result back to the caller's Handler. A caller gets the singleton and queues a task with a
 * request key, a callback Handler, a parameter string and a method. The task is stored in taskMap
 * under a random id, and a Message carrying that id is posted to the worker. The worker looks the
 * id up, runs the request for that key, replies and drops the entry; clearTask removes queued
 * messages and forgets every stored task.
 */
package braviria.com.cn.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.apache.http.client.methods.HttpPost;

/**
 * 基于单独的线程逐个顺序处理http请求的类
 */
public class HotelHttpHandler
{
    public static int Brand=0;
	/**
	 * Built when the class loads, so the worker thread has started and the constructor has waited
	 * for its Handler before any caller can reach the instance.
	 */
	private static HotelHttpHandler httpHandler=new HotelHttpHandler();
	private ThreadWithMessageHandle threadWithMsg=null;//网络请求线程
	private Handler threadHandler=null;
	/**
	 * The worker counts this down right after it assigns threadHandler, so threadHandler is set
	 * before the add methods use it.
	 */
	private final CountDownLatch handlerReady=new CountDownLatch(1);//工作线程handler创建完成
	private Looper myLooper=null;
	/**
	 * Both callers and the worker thread read and write this map; an entry lives from an add call
	 * until the worker finishes it or clearTask runs.
	 */
	private Map<String, TaskItem> taskMap=new HashMap<String, TaskItem>();//保存任务
	private String allChar="0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";//随机id使用的字符集
	private HttpPost mHttpRequest;

	private HotelHttpHandler(){
		threadWithMsg=new ThreadWithMessageHandle();
		threadWithMsg.start();
		try {
			// If the wait is interrupted, the interrupt flag is restored and the constructor
			// returns, which may happen before threadHandler is set.
			handlerReady.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		
	}
	public static HotelHttpHandler getHttpHandler(){
		return httpHandler;
	}
	
	/**
	 * 向消息处理线程添加请求任务
	 * @param key 请求类型
	 * @param backHandle 结果回调handler
	 */
	public void addHttpTaskLast(int key,Handler backHandle,String param,String method){
		// Ids are 8 characters drawn from the 62 in allChar; an id drawn twice replaces the
		// earlier entry in taskMap.
		String itemId=getRandomId(8);
		TaskItem taskItem=new TaskItem(key, itemId,backHandle,param,method);
		taskMap.put(itemId, taskItem);
		Message msg=new Message();
		msg.what=key;
		// The same String instance that keys taskMap goes into obj, so clearTask can later match
		// this message by it.
		msg.obj=itemId;
		threadHandler.sendMessage(msg);
	}
	
	/**
	 * 向消息处理线程添加请求任务，优先执行
	 * @param key 请求类型
	 * @param backHandle 结果回调handler
	 */
	public void addHttpTaskFirst(int key,Handler backHandle,String param,String method){
		String itemId=getRandomId(8);
		TaskItem taskItem=new TaskItem(key, itemId,backHandle,param,method);
		taskMap.put(itemId, taskItem);
		Message msg=new Message();
		msg.what=key;
		msg.obj=itemId;
		// The task goes ahead of every queued task but does not interrupt one the worker is
		// already running.
		threadHandler.sendMessageAtFrontOfQueue(msg);
	}
	
	
	/**
	 * 清空所有请求与时间队列
	 */
	public void clearTask(){
		for(String key:taskMap.keySet()){//清空taskMap中的message
			TaskItem ti=taskMap.get(key);
			// removeMessages matches both the what value and this exact obj instance, so only this
			// task's pending message is removed.
			threadHandler.removeMessages(ti.msgId,ti.itemId);
		}
		
		if (mHttpRequest!=null && !mHttpRequest.isAborted()) { // 终止未执行完的http请求
			mHttpRequest.abort();
		}

		// A message that was not removed now finds no entry and is skipped by the worker's
		// containsKey check.
		taskMap.clear();//清空消息任务map
		System.gc();//垃圾回收处理
	}
	
	public void stopTask(){
		
	}
	
	private class TaskItem{//任务item
		public int msgId;
		public String itemId;
		public Handler taskHandler;
		public String jsonString;
		public String method;
		public TaskItem(int msgId,String itemId,Handler taskHandler,String jsonString,String method){
			this.msgId=msgId;
			this.itemId=itemId;
			this.taskHandler=taskHandler;
			this.jsonString=jsonString;
			this.method=method;
		}
	}
	
	private class ThreadWithMessageHandle extends Thread{//工作线程
		public void run(){
			Looper.prepare();
			threadHandler=new Handler(Looper.myLooper()){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// Key 0 and key 1 choose different request classes; any other key does nothing
					// and leaves its entry in taskMap until clearTask.
					switch(msg.what){
					case 0:
						if(taskMap.containsKey(msg.obj.toString())){
							TaskItem taskitem=taskMap.get(msg.obj.toString());
							String json=HotelRequest.requestHotelList(taskitem.method,taskitem.jsonString);
							Message callmsg=new Message();
							callmsg.what=msg.what;
							Bundle data=new Bundle();
							data.putString("json", json);
							callmsg.setData(data);
							// The reply keeps the request key as what, so one callback Handler can
							// tell request kinds apart; the body is stored under "json".
							taskitem.taskHandler.sendMessage(callmsg);
							taskMap.remove(msg.obj.toString());
						}
						break;
					case 1:
						if(taskMap.containsKey(msg.obj.toString())){
							TaskItem taskitem=taskMap.get(msg.obj.toString());
							String json=HotelPartnerRequest.requestHotelList(taskitem.method,taskitem.jsonString);
							Message callmsg=new Message();
							callmsg.what=msg.what;
							Bundle data=new Bundle();
							data.putString("json", json);
							callmsg.setData(data);
							// For key 1 a failed request still sends a reply, with
							// HotelPartnerRequest's failure text in place of JSON.
							taskitem.taskHandler.sendMessage(callmsg);
							taskMap.remove(msg.obj.toString());
						}
						break;
					default:
						break;
					}
				}
			};
			
			// Readiness must be signalled before loop(), because loop() blocks for the life of the
			// thread and any code after it would not run.
			handlerReady.countDown();
			Looper.loop();
		}
	}
	
	private String getRandomId(int idLength){//获取随机生成的id
		StringBuffer sb=new StringBuffer();
		Random random=new Random();
		for(int i=0;i<idLength;i++){
			// nextInt(62) yields 0 to 61, which is a valid index for every character in allChar.
			sb.append(allChar.charAt(random.nextInt(allChar.length())));
		}
		return sb.toString();
	}
}
