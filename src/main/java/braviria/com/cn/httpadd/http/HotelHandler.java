/*
 * Issues hotel API requests on behalf of an activity. Each call builds a parameter map and signs
 * it against the stored API url and method. It then runs a HotelHttpAsyncTask, which delivers the
 * reply to the given callback.
 */
package braviria.com.cn.httpadd.http;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.http.Constantparams;

import java.util.HashMap;

public class HotelHandler {
	private HttpCallback mCallback;
	private Activity mContext;

	public HotelHandler(Activity context, HttpCallback callBack) {
		mContext = context;
		mCallback = callBack;
	}

	protected void request(String method, HashMap<String, String> paramMap) {
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
		String progressInfo = "";
		// Signing runs on paramMap before execute, so the task receives the map as it stands after
		// signing.
		SignatureUtil.sign(mContext, url, method, paramMap);
		// Positional params: url, method, params, progress text (empty here), and a false flag.
		new HotelHttpAsyncTask(mContext, mCallback).execute(url, method, paramMap, progressInfo, false);
	}

	public void getCityList() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String channelid = SharedPreferencesUtil.getString(mContext, "channelid");
		paramMap.put("channelid",channelid);
		request(Constantparams.method_getGeoHotelList, paramMap);
	}
}
