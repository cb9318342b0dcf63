/*
 * Wraps HttpAsyncTask so the progress dialog can be made harder to dismiss. The second constructor
 * locks down the inherited mPrgDlg, and the overridden lifecycle methods only delegate to the
 * superclass.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.base.Handle;
import com.ih.impl.base.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;

public class NewHttpAsyncTask extends HttpAsyncTask {

	private String method;
	private String mPrgInfo = "数据努力加载中…";
	private boolean unDone = false;

	private Activity mContext;
	private HttpCallback mHttpCb;

	public NewHttpAsyncTask(Activity mContext, Handle httpCb) {
		super(mContext, httpCb);
		this.mContext = mContext;
		this.mHttpCb = httpCb;
	}

	/**
	 * When a dialog is shown, touching outside never closes it, and the back key cancels it only
	 * if canBeCancel is true. With showDialog false the dialog is left untouched.
	 */
	public NewHttpAsyncTask(Activity mContext, Handle httpCb, boolean showDialog, boolean canBeCancel) {
		super(mContext, httpCb, showDialog);
		this.mContext = mContext;
		this.mHttpCb = httpCb;
		if (showDialog) {
			if (!canBeCancel) {
				mPrgDlg.setCancelable(false);
			}
			mPrgDlg.setCanceledOnTouchOutside(false);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}

}
