/*
 * Runs one request through testGet.start off the UI thread, passing a method name and a second
 * string, and shows a progress dialog while it runs. Back on the UI thread, the reply is checked
 * by JsonHotelUtil. Without an error flag it goes to the callback with the method name; otherwise
 * its message is shown in an untitled Pay_DialogAct.
 */
package braviria.com.cn.http;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.http.testget.testGet;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;

public class HttpHotelReqAsyncTask extends AsyncTask<String, String, String> {

    public static final String TAG = "HttpAsyncTask";

    private String mPrgInfo = "数据玩命加载中...";
    
    private CustomProgressDialog mPrgDlg;
    
    private Activity mContext;
    
    private com.ih.impl.base.HttpCallback mHttpCb;
    
    private String mReqMethod;
    private Pay_DialogAct dialog;

    public HttpHotelReqAsyncTask(Activity context, com.ih.impl.base.HttpCallback httpCb) {
        mHttpCb = httpCb;
        mContext = context;
    }
    
	@Override
	protected String doInBackground(String... params) {
     // Unlike HttpAsyncTask, every request shows the dialog; any non-empty progress call leads to
     // show.
     publishProgress(mPrgInfo);
        
        mReqMethod = params[0];
        // params[0] is both the method reported to the callback and the first argument to
        // testGet.start.
        return testGet.start(params[0], params[1]);
	}
	
    @Override
    protected void onPostExecute(final String result) {
        super.onPostExecute(result);
        // An empty call dismisses the dialog before the reply is handled.
        publishProgress();
        
        JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(result, "");
		if (!jsonMessage.isError()) {
			mHttpCb.httpCallback(mReqMethod, result);
		} else {
			dialog=new Pay_DialogAct(mContext, 0, 0, null, jsonMessage.getMessage(), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
    }
    
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        try {
            if(mPrgDlg==null)
                mPrgDlg = new CustomProgressDialog(mContext, mPrgInfo);
            if (values == null || (values!=null && values.length == 0)) {
                mPrgDlg.dismiss();
            } else {
                mPrgDlg.show();
            }
        } catch (Exception e) {
            LogUtil.ePrint(e);
        }
    }

    @Override
    protected void onCancelled() {
        if(mPrgDlg!=null)
            mPrgDlg.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        
    }
}
