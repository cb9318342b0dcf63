/*
 * Runs one HTTP POST off the UI thread and routes the reply by its JSON return code, either to the
 * caller's HttpCallback or to a built-in error, re-login or top-up screen. execute() takes three
 * arguments in order: the URL, the request method name and a parameter Map. doInBackground
 * publishes the prompt text, so onProgressUpdate shows the progress dialog. onPostExecute then
 * publishes with no values to dismiss it before branching on the code.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.ih.mallstore.util.PromptUtil;
import com.ih.paywallet.act.MyWallet_ChargeSelector;
import com.sellatec.citywallet.R;
import com.ih.cbswallet.act.core.GlbsNet;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.CustomProgressDialog;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.Pay_DialogAct;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;

/**
 * 
 * 简述:异步执行HTTP请求
 * 功能:显示进度框, 提交请求并按返回码处理结果
 *
 */
public class HttpAsyncTask extends AsyncTask<Object, String, String[]>
{
	/** 日志标记 */
	public final  static String TAG = "HttpAsyncTask";

	// 打印提示信息
	private String mPrgInfo = "数据努力加载中";

	//回调接口
	private HttpCallback mHttpCb;
	
	//进度框
	private CustomProgressDialog mPrgDlg;

	// 请求的方法
	private String mReqMethod;
	
	private Activity mContext;
	
	/**
	 * Passed to ZYActUtil.setErrorAct; the two-argument constructor leaves it false.
	 */
	private boolean mFlag ;
	
	/**
	 * Held in a field so that the dialog's own click listener can dismiss it.
	 */
	private Pay_DialogAct dialog;

	/**
	 * 构造函数
	 * @param context
	 * @param httpCb
	 */
	public HttpAsyncTask(Activity context,HttpCallback httpCb)
	{
		this.mHttpCb = httpCb;
		mContext = context;
	}
	/**
	 * 构造函数
	 * @param context
	 * @param httpCb
	 * @param flag
	 */
	public HttpAsyncTask(Activity context,HttpCallback httpCb, boolean flag)
	{
	    this.mHttpCb = httpCb;
	    this.mContext = context;
	    this.mFlag = flag;
	}

	@Override
	protected String[] doInBackground(Object... params)
	{
		// Read first, because onProgressUpdate and onPostExecute both branch on the method name.
		mReqMethod = (String)params[1];
		// A non-empty value makes onProgressUpdate create and show the dialog on the UI thread.
		publishProgress(mPrgInfo);
		HttpPost mHttpRequest = new HttpPost();
		
		String[] content;
		// Both branches make the same call, so the polling method differs only in how the progress
		// and result handling treat it.
		if(Constantparams.method_pollingTicketStatus.equals(mReqMethod))
		{
			// 执行Http请求并获取返回内容
			content = new String[]
			{ GlbsNet.doPost(mHttpRequest, (String)params[0], (Map)params[2])};
		}
		else
		{
			// 执行Http请求并获取返回内容
			content = new String[]
			{ GlbsNet.doPost(mHttpRequest, (String)params[0], (Map)params[2]) };
		}

		return content;
	}

	@Override
	protected void onPostExecute(String[] result)
	{
		super.onPostExecute(result);
		// Publishing an empty array takes the dismiss branch in onProgressUpdate.
		publishProgress();
        // The dialog is dismissed first, but nothing else is shown and the callback is not run
        // once the activity is finishing.
        if (mContext.isFinishing())
        {
            return;
        }
		// An empty code is treated below as a network timeout.
		final String return_code = CityJsonUtil.getJSONCode(result[0]);
		LogUtil.i("JLBANK_S2.json", result[0]);

		// The caller's callback gets the raw body when the code is "0", and for the polling method
		// it gets it whatever the code is.
		if( !"0".equals(return_code) && !Constantparams.method_pollingTicketStatus.equals(mReqMethod))
		{
			if(return_code.equals(""))
			{
				JsonMessage jsonMessage = new JsonMessage();
				jsonMessage.setCode("");
				jsonMessage.setMessage("网络超时,数据请求失败");

				// 错误的页面判断局部提示还是全局提示
				ZYActUtil.setErrorAct(mContext, jsonMessage,mFlag);
			}
			else if(return_code.equals("-112004") || return_code.equals("-240016") || return_code.equals("-291033"))
			{
				//会话超时, 记录返回码并提示重新登录
				SharedPreferencesUtil.addData(mContext, "SESSION_CODE",return_code);
				LogUtil.i("DemoTest", "return_code---->"+return_code);
				dialog = 
				new Pay_DialogAct(mContext, R.style.dialog, 0, return_code, "会话超时, 请重新登录",
						new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Only -291033 opens the login screen; -112004 and -240016 go through
					// ActUtil.fromAct instead.
					if(return_code.equals("-291033"))
					{
						Intent intent = new Intent(mContext, AppLoginAct.class);
						mContext.startActivity(intent);
					}
					else
					{
						ActUtil.fromAct(mContext);
					}
					
					dialog.dismiss();
				}
			});
				dialog.show();				
			}
			else if(return_code.equals("-340054"))
				{
					PromptUtil.singleButtonDialog(mContext, return_code
							,CityJsonUtil.getJSONMessage(result[0])
							,new android.view.View.OnClickListener()
							{
								
								@Override
								public void onClick(View v)
								{
									ActUtil.showHome(mContext);
									PromptUtil.dialogClose();;
								}
							});
				}
				else if(return_code.equals("-345003"))//钱包余额不足
				{
				    dialog = new Pay_DialogAct(mContext, R.style.dialog, 0, return_code, "钱包余额不足，请充值",
				               new android.view.View.OnClickListener()
				    {
				        @Override
				        public void onClick(View v)
				        {
				        	Intent intent = new Intent(mContext, MyWallet_ChargeSelector.class);
				        	mContext.startActivity(intent);
				            
				            dialog.dismiss();
				        }
				    });
				    dialog.show();
				}
				else if(!mReqMethod.equals(Constantparams.method_submitCharge) &&
				        !mReqMethod.equals(Constantparams.method_transferpay_submit) &&
						!mReqMethod.equals(Constantparams.method_payRequiredFee))
				{
					try
					{
						JsonMessage jsonMessage = new JsonMessage();
						// The body is re-decoded from ISO-8859-1 bytes as UTF-8 to read the code,
						// while the message is still read from the undecoded body.
						String str = new String(result[0].getBytes("ISO-8859-1"),"UTF-8");
						jsonMessage.setCode(CityJsonUtil.getJSONCode(str));
						jsonMessage.setMessage(CityJsonUtil.getJSONMessage(result[0]));
						// 错误的页面判断局部提示还是全局提示
						ZYActUtil.setErrorAct(mContext, jsonMessage,mFlag);
					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					// For the charge, transfer-pay and required-fee methods, an unhandled error
					// code still reaches the callback, so those callers must check the code
					// themselves.
					mHttpCb.httpCallback(mReqMethod, result[0]);
				}
			
		}
		else
		{
			mHttpCb.httpCallback(mReqMethod, result[0]);
		}
	}

	@Override
	protected void onProgressUpdate(String... values)
	{
		super.onProgressUpdate(values);
        try
        {
            // A call with no values, as from onPostExecute, means finished; any other call means
            // started.
            if (values == null || values != null && values.length == 0)
            {
                // 结束且控制是否显示
                if (null != mPrgDlg)
                {
                    mPrgDlg.dismiss();
                }

            }
            // 开始
            else if (null == mPrgDlg&&!mReqMethod.equals(Constantparams.method_pollingTicketStatus))
            {
                // The dialog is created only once and is never reset to null, so a later start
                // update will not show it again. The polling method never gets one.
                mPrgDlg = progress.getProgressDialog(mContext, mPrgInfo);
                mPrgDlg.show();
            }
        }
        catch (Exception e)
        {
            LogUtil.ePrint(e);
        }
	}

	@Override
	protected void onCancelled()
	{
		// This path also closes the dialog, because onPostExecute does not run after a cancel.
		if (null != mPrgDlg)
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
