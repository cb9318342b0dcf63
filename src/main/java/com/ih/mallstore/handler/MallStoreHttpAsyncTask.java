/*
 * Extends the framework HttpAsyncTask to record which API method a request targets, then delegates
 * the network work to the superclass. doInBackground reads the method name from params[1], which
 * matches the argument order BaseHandler.request uses, and sets unDone when that name is a key of
 * unDoneMethod. The pre-execute and post-execute hooks only call the superclass.
 */
package com.ih.mallstore.handler;

import android.app.Activity;

import com.ih.impl.base.Handle;
import com.ih.impl.base.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;

import java.util.HashMap;
import java.util.Map;

public class MallStoreHttpAsyncTask extends HttpAsyncTask
{
    private String mPrgInfo = "数据加载中...";
    private Activity mContext;
    private HttpCallback mHttpCb;
    private String method;
    private Map<String, String> unDoneMethod = new HashMap<String, String>();
    private Map<String, String> noProgressMethod = new HashMap<String, String>();
    private boolean unDone = false;

    public MallStoreHttpAsyncTask(Activity context, Handle httpCb)
    {
        super(context, httpCb);
        mContext = context;
        mHttpCb = httpCb;
    }

    public MallStoreHttpAsyncTask(Activity context, Handle httpCb, boolean needPrgDlg)
    {
        super(context, httpCb, needPrgDlg);
        mContext = context;
        mHttpCb = httpCb;

        // When a progress dialog is requested, it cannot be dismissed with back or by touching
        // outside it.
        if (needPrgDlg)
        {
            mPrgDlg.setCancelable(false);
            mPrgDlg.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Object... params)
    {
        // params[1] 为接口方法名
        if(unDoneMethod.containsKey((String)params[1]))unDone=true;
        // The cast requires params[1] to be a String; any other type there throws
        // ClassCastException.
        method=(String)params[1];
        return super.doInBackground(params);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
    }

}
