/*
 * Looks up a city for a latitude/longitude pair over HTTP GET on a background thread. Back on the
 * UI thread, it extracts the city name from the reply with MTicketJsonUtil and stores it in shared
 * preferences under city_name. execute must be given the latitude first and the longitude second.
 */
package com.sellatec.mtickets.http;

import android.app.Activity;
import android.os.AsyncTask;

import com.ih.cbswallet.act.core.GlbsNet;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;

/**
 * 根据经纬度查询城市名称并保存
 */
public class MLocationHttpAsyncTask extends AsyncTask<String ,Integer,String>{
	private Activity mContext;
	
	public MLocationHttpAsyncTask(Activity mContext){
		this.mContext = mContext;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		// Both params[0] and params[1] are required; fewer arguments throw
		// ArrayIndexOutOfBoundsException.
		String lat = params[0];
		String lon = params[1];
		String url = "http://gc.ditu.aliyun.com/regeocoding?" +
					"l=" + lat + "," + lon + "&type=010";
		
		String result = GlbsNet.doGet(url);
		LogUtil.i("test", "Location Log: " + result);
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// The save is skipped when the activity was null or is finishing, since the activity is
		// the context used for preferences.
		if(mContext!= null && !mContext.isFinishing()){
			String city_name = MTicketJsonUtil.getCityName(result);

			SharedPreferencesUtil.setString(mContext, "city_name", city_name);
		}
	}

}
