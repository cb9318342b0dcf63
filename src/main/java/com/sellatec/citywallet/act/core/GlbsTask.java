/*
 * AsyncTask base whose start is scheduled by the owning GlbsActivity. doExecute stores the
 * parameters and hands the task to startManagingTask, which either calls start now or queues it.
 * When doBackground returns, the task reports back through stopManagingTask so the next queued
 * task can start, then drops its references. Requests made through the two server helpers are kept
 * so that stop can abort them.
 */
package com.sellatec.citywallet.act.core;

import com.ih.cbswallet.act.core.GlbsNet;

import android.os.AsyncTask;

import com.sellatec.citywallet.util.LogUtil;

import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * 自定义异步网络请求类
 */
public abstract class GlbsTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    
    public static final byte TASK_TYPE_HTTP_NONE = 7;
	public static final byte TASK_TYPE_HTTP_JSON = 8;
	public static final byte TASK_TYPE_HTTP_IMAGE = 9;
	
	/**
	 * Read by GlbsActivity to pick the queue and the limit that apply.
	 */
	final byte mTaskType;
    private GlbsActivity mGlbsActivity;
    private HttpUriRequest mHttpRequest;
    private Params[] mParams;
    
    /**
     * Rejects any type other than the three constants, and rejects a null owner.
     */
    public GlbsTask(final GlbsActivity glbsActivity, final byte taskType) {
        switch (taskType) {
            case TASK_TYPE_HTTP_NONE:
            case TASK_TYPE_HTTP_JSON:
            case TASK_TYPE_HTTP_IMAGE:
                mTaskType = taskType;
                break;
            default:
                throw new IllegalArgumentException("未知的任务类型：" + taskType);
        }
        
        if (glbsActivity == null) {
            throw new IllegalArgumentException("请指定此任务隶属的" + GlbsActivity.class.getSimpleName());
        }
        mGlbsActivity = glbsActivity;
    }
    
    @Override
    protected final Result doInBackground(final Params... params) {
        log(true);
        final Result result = doBackground(params); 
        // Must run before the references are cleared, since it needs mGlbsActivity. It runs on the
        // worker thread, which is why the activity locks its task state.
        mGlbsActivity.stopManagingTask(this);
        mGlbsActivity = null;
        mHttpRequest = null;
        mParams = null;
        log(false);
        return result;
    }
    
    protected void beforeCancel() {
    	//Do nothing
    };
    
    /**
     * Returns this task whether it started or was queued. The params are kept until start passes
     * them to execute.
     */
    public final AsyncTask<Params, Progress, Result> doExecute(final Params... params) {
    	mParams = params;
		mGlbsActivity.startManagingTask(this);
		return this;
    }
    
    protected abstract Result doBackground(final Params... params);
    
    protected final byte[] getImageFromServer(final String url) {
    	// Stored before the call so that stop, running on another thread, can abort the request
    	// while it is in progress.
    	mHttpRequest = new HttpGet();
		return GlbsNet.doGet((HttpGet) mHttpRequest, url);
    }
    
    protected final String getJsonFromServer(final String url, final Map<String, String> nameValuePairs) {
    	mHttpRequest = new HttpPost();
		return GlbsNet.doPost((HttpPost) mHttpRequest, url, nameValuePairs);
    }
    
    final void start() {
        execute(mParams);
    }
    
    /**
     * Aborts any in-flight request, lets the subclass react in beforeCancel, then cancels with
     * interruption and clears the references.
     */
    final void stop() {
        LogUtil.w("JLBANK_S2.task", "强行结束任务");
        if (mHttpRequest != null) {
            mHttpRequest.abort();
            LogUtil.w("JLBANK_S2.task", "  强行结束request");
        }
        beforeCancel();
        cancel(true);
        mGlbsActivity = null;
        mHttpRequest = null;
        mParams = null;
    }
    
    private void log(final boolean start) {
        String info = start ? "开始" : "结束";
        switch (mTaskType) {
            case TASK_TYPE_HTTP_NONE:
                info = new StringBuilder(info).append("普通任务...").toString();
                break;
            case TASK_TYPE_HTTP_JSON:
                info = new StringBuilder(info).append("Json任务...").toString();
                break;
            case TASK_TYPE_HTTP_IMAGE:
                info = new StringBuilder(info).append("Image任务...").toString();
                break;
        }
        LogUtil.v("JLBANK_S2.task", info);
    }

    /**
     * Status values for subclasses, matching HTTP 200 and 400.
     */
    protected static final int SUCCESS = 200;
    protected static final int FAILURE = 400;
}
