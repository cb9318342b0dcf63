/*
 * Sends one push-related hotel request on a worker thread and returns a successful reply through a
 * callback of type com.ih.impl.base.HttpCallback. The run goes in this order: doInBackground shows
 * a loading dialog through a progress update and calls HotelPushRequest. onPostExecute hides the
 * dialog with an empty update and checks the reply with JsonHotelUtil. A good reply reaches the
 * callback with the method name, and an error reply is shown in a dialog.
 */
package braviria.com.cn.http;

import android.app.Activity;
import android.os.AsyncTask;

import braviria.com.cn.bean.JsonHotelMessage;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;

public class HttpPushAsyncTask extends AsyncTask<String, String, String>
{

    public static final String      TAG  = "HttpAsyncTask";
    /**
     * Receives the method name and raw reply text on the UI thread, and only when the reply is not
     * an error.
     */
    private com.ih.impl.base.HttpCallback mHttpCb;
    private CustomProgressDialog    mPrgDlg;
    private String                  mPrgInfo = "数据玩命加载中...";
    private String mReqMethod;
    private Pay_DialogAct dialog;

    private Activity mContext;
    public HttpPushAsyncTask(Activity mContext,com.ih.impl.base.HttpCallback pCb)
    {
        super();
        mHttpCb = pCb;
        this.mContext=mContext;
    }

    @Override
    protected String doInBackground(String... pParams)
    {
        publishProgress(mPrgInfo);
        mReqMethod = pParams[0];
        // pParams[0] is the method and pParams[1] the body; fewer than two parameters throws
        // before any request is made.
        return HotelPushRequest.requestHotelList(pParams[0], pParams[1]);
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);
        // A zero-length array takes the dismiss branch of onProgressUpdate, closing the loading
        // dialog.
        publishProgress(new String[0]);
        LogUtil.i(TAG, result);
        JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(result, "");
        if (!jsonMessage.isError())
        {
            mHttpCb.httpCallback(mReqMethod, result);
        } else
        {
            // The raw reply text becomes the dialog message; the callback is skipped.
            dialog = new Pay_DialogAct(mContext, 0, 0, "提示", result, null);
            dialog.show();
        }

    }

    @Override
    protected void onProgressUpdate(String... progress)
    {
        super.onProgressUpdate(progress);
        try
        {
            if (mPrgDlg == null)
            {
                mPrgDlg = new CustomProgressDialog(mContext, mPrgInfo);
            }
            // a non-empty update shows the dialog, an empty one hides it
            if (progress != null && (progress == null || progress.length != 0))
            {
                mPrgDlg.show();
            } else
            {
                mPrgDlg.dismiss();
            }
        } catch (Exception e)
        {
            LogUtil.ePrint(e);
        }
    }

    @Override
    protected void onCancelled()
    {
        // The dialog may still be null if no progress update has run yet; cancellation also skips
        // onPostExecute.
        if (mPrgDlg != null)
        {
            mPrgDlg.dismiss();
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }
}
