/*
 * Base for request handlers. Subclasses call request, which signs the parameter map in place with
 * SignatureUtil.sign and runs an HttpAsyncTask with this object as its HttpCallback. httpCallback
 * then turns the raw response into onSuccess, onFailure or onHTTPException on the CallBack given
 * at construction.
 */
package com.ih.impl.base;

import android.content.Context;

import com.ih.impl.http.HttpAsyncTask;
import com.ih.impl.util.JsonUtil;
import com.ih.impl.util.JsonValidator;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import java.util.HashMap;

/**
 * 请求 业务 处理
 */
public abstract class Handle implements HttpCallback {
	
	private static final String TAG = "Handle";
	
	protected int mUiReqId;		
	protected Context mContext;
	protected CallBack mCallBack;

	protected Handle(Context context, CallBack callBack) {
		this.mContext = context;
		this.mCallBack = callBack;
	}
	
	protected void request(String res,HashMap<String, String> value,boolean isShowDialog)
	{
		String url = SharedPreferencesUtil.getString(mContext , "url_api");
		String progress = "";
		// The return value is ignored. sign adds the "sign" entry and encodes the values inside
		// value itself, and that same map is handed to the task.
		SignatureUtil.sign(mContext, url, res, value);
		new HttpAsyncTask(mContext, this,isShowDialog).execute(url, res, value, progress,false);
	}
	
	protected void request(String res,HashMap<String, String> value)
	{
		String url = SharedPreferencesUtil.getString(mContext , "url_api");
		String progress = "";
		SignatureUtil.sign(mContext, url, res, value);
		request(url, res, value, progress);
	}
	
	/**
	 * Resolves to the String, String, String overload, which sends no parameter map.
	 */
	protected void request(String url, String res){
		request(url, res, "");
	}
	
	protected void request(String url, String res,HashMap<String, String> value , String progress){
		new HttpAsyncTask(mContext, this).execute(url, res, value, progress,false);
	}
	
	protected void request(String url, String res,String progress){
		new HttpAsyncTask(mContext, this).execute(url, res, null, progress,true);
	}
	
	@Override
	public void httpCallback(String res, String data) {
		// For these four names, valid JSON alone counts as success and invalid JSON as failure.
		// Every other response also needs code "0", and invalid JSON goes to onHTTPException.
		if("queryLeftTicket".equals(res) || "queryaTrainStopTimeByTrainNo".equals(res)||"remain".equals(res)||"query.train".equals(res) ){
			if(new JsonValidator().validate(data)){
			 mCallBack.onSuccess(res, data);
			}else{
			 mCallBack.onFailure(res, data);	
			}
		}else{
			if (new JsonValidator().validate(data)) {
				if ("0".equals(JsonUtil.getJSONCode(data))) {
					mCallBack.onSuccess(res, data);
				} else {
					mCallBack.onFailure(res, data);
				}
			} else {
				mCallBack.onHTTPException(res, data);
			}
		}
	}
}
