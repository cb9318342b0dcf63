/*
 * Starts three parameterless rate queries; each signs an empty map and hands it to a new
 * HttpAsyncTask with the shared API URL and its own method name.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

public class CalculatorHandler {

	/**
	 * Activity handed to every HttpAsyncTask this handler starts.
	 */
	private Activity mContext;
	/**
	 * Shared by all three requests made through this instance.
	 */
	private HttpCallback mCallback;
	
	
	
	/** 
	 * 构造 
	 * @param mContext
	 * @param mCallBack 
	 */
	public CalculatorHandler(Activity mContext,HttpCallback mCallBack){
		this.mContext = mContext;
		this.mCallback = mCallBack;
	}


	/**
	 * No parameters are added, so the signature covers only the URL and method name; the value
	 * sign returns is not used.
	 */
	public void getDepositRates() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_getDepositRates, paramMap);
		// 请求http
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, Constantparams.method_getDepositRates, paramMap);
	}


	/**
	 * Same pattern as getDepositRates under method_getLendingRates.
	 */
	public void getLendingRates() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_getLendingRates, paramMap);
		// 请求http
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, Constantparams.method_getLendingRates, paramMap);
		
	}


	/**
	 * Same pattern under method_getFinancialProductRates.
	 */
	public void getFinancialProductRates() {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		SignatureUtil.sign(Constantparams.url_api, Constantparams.method_getFinancialProductRates, paramMap);
		// 请求http
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, Constantparams.method_getFinancialProductRates, paramMap);
		
	}

}
