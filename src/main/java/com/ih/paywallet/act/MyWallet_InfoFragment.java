/*
 * Shows the wallet home screen inside MyWallet_RegisterOnlineAct and wires the offline-payment,
 * balance, top-up, history and change-user views to one shared Listener. Offline-payment taps go
 * to the host activity's UICallBack. Which callback is used depends on flags re-read from
 * SharedPreferencesUtil on each resume. Balance and top-up taps send requests through
 * WalletHandler, and the replies come back to httpCallback, told apart by request URL. There the
 * balance is shown in a dialog, and the deposit-channel reply is handed as raw JSON to
 * MyWallet_ChargeSelector.
 */
package com.ih.paywallet.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.AccountBean;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWallet_InfoFragment extends Fragment implements HttpCallback {
	private Button mOfflineBtn;
	private Listener listener = new Listener();
	/**
	 * True when a stored offline pattern exists; it is recomputed in onResume and read when the
	 * offline button is tapped.
	 */
	private boolean setOfflinePassword = false;
	private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private WalletHandler mHandler;
	private TextView paycard_balance;
	private TextView paycard_charge,paycard_history,userName;
	private Button changeUser;
	private String is_open_paycard;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host must be a MyWallet_RegisterOnlineAct or this cast throws; mCallBack is only
		// assigned when an activity is attached.
		MyWallet_RegisterOnlineAct act =(MyWallet_RegisterOnlineAct) getActivity();
		if(act!=null)
			mCallBack = act.getCallBack();
	
		// The handler delivers its results to this fragment's httpCallback.
		mHandler = new WalletHandler(getActivity(), this);
		View mView = inflater.inflate(R.layout.my_wallet_info, container, false);
		mOfflineBtn = (Button) mView.findViewById(R.id.my_wallet_info_btn_offline);
		changeUser = (Button) mView.findViewById(R.id.changeUser);
		changeUser.setOnClickListener(listener);
		// For app_key 600025 or 600026 the change-user button is hidden with INVISIBLE, so it
		// still keeps its space in the layout.
		if(SharedPreferencesUtil.getString(getActivity(), "app_key").equals("600026")|| SharedPreferencesUtil.getString(getActivity(), "app_key").equals("600025")){
			changeUser.setVisibility(View.INVISIBLE);
		}
		mOfflineBtn.setOnClickListener(listener);
		paycard_balance = (TextView)mView.findViewById(R.id.paycard_balance);
		paycard_balance.setOnClickListener(listener);
		paycard_charge = (TextView)mView.findViewById(R.id.paycard_charge);
		paycard_charge.setOnClickListener(listener);
		paycard_history = (TextView)mView.findViewById(R.id.paycard_history);
		paycard_history.setOnClickListener(listener);
		userName = (TextView)mView.findViewById(R.id.userName);
		return mView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every resume so that, after returning from the pattern set-up flow, the name
		// and button label reflect the newly stored values.
		String username = SharedPreferencesUtil.getString(getActivity(),"username");
		userName.setText(username);
		String offline_password = SharedPreferencesUtil.getString(getActivity(), "offline_password");
		// A stored value counts as a pattern only when it is longer than five characters and is
		// not the no-data marker; a six-character value sets the flag, a five-character one clears
		// it.
		if (offline_password.length() > 5 && !offline_password.equals("___no_data___")) {
			setOfflinePassword = true;
		} else
			setOfflinePassword = false;

		if (setOfflinePassword) {
			mOfflineBtn.setText("离线支付");
		} else {
			mOfflineBtn.setText("启用离线支付");
			
		}
	}

	private boolean isLogin() {
		// Logged in here means any session id other than the no-data marker.
		if (SharedPreferencesUtil.getSessionid(getActivity()).equals("___no_data___")) {
			return false;
		}
		return true;
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Replies are told apart by comparing reqUrl with the Constantparams method names, and any
		// other URL is ignored.
		if (Constantparams.method_getCardBalance.equals(reqUrl)){
			String availableBalance = "";
			try {
				JSONObject jo = new JSONObject(result);
				JSONObject joTemp = jo.getJSONObject("data");
				availableBalance = joTemp.getString("available_balance");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// If parsing fails, availableBalance stays empty and that empty string is still passed
			// to ActUtil.formatDivide and shown.
			mCallBack.showDialog("您的账户余额为: ￥"+ActUtil.formatDivide(availableBalance));
		}else if(Constantparams.method_getDepositChannels.equals(reqUrl)){
			// The channel list is not parsed here; the whole reply text goes to the selector as
			// the jsonData extra.
			Intent i = new Intent(getActivity(),MyWallet_ChargeSelector.class);
			i.putExtra("jsonData", result);
			startActivity(i);
		}
	}

	/**
	 * Only onClick does any work; the item-selection callbacks are empty, and one instance serves
	 * as click listener for every view.
	 */
	class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

		@SuppressLint("ParserError")
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.my_wallet_info_btn_offline) {
				// There are three outcomes: a pattern is set and either passwordError is true or
				// change_device is "1" gives onInputPassword(true); a pattern is set otherwise
				// gives onInputSignPassword(); no pattern gives onInputPassword(false).
				if (setOfflinePassword && ( SharedPreferencesUtil.getValue(getActivity(), "passwordError", false) ||SharedPreferencesUtil.getString(getActivity(), "change_device").equals("1"))) {
					mCallBack.onInputPassword(true);
				} else if (setOfflinePassword) {
					mCallBack.onInputSignPassword();
				} else {
					mCallBack.onInputPassword(false);
				}
			}else if(v.getId() == R.id.paycard_balance){
				// Balance, top-up and history all require ActUtil.isLogin, and when it returns
				// false the tap does nothing here.
				if(ActUtil.isLogin(getActivity())){
					mHandler.getCardBalance();	
				}	
			}else if (v.getId() == R.id.changeUser) {
				Class mLoadClass;
				try {
					// The login activity's class name is read from XmlParse at tap time; if the
					// class cannot be loaded, the stack trace is printed and nothing is started.
					mLoadClass = getActivity().getClassLoader().loadClass(
							XmlParse.getIntentLoginAction(getActivity()));
					final Intent intent3 = new Intent(getActivity(), mLoadClass);
					intent3.putExtra("changeUser", true);
					// Started for a result with request code 9, with changeUser set to true.
					startActivityForResult(intent3,9);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
			else if(v.getId() == R.id.paycard_charge){
				if(ActUtil.isLogin(getActivity())){
					mHandler.getDepositChannels();	
				}	
			}else if(v.getId() == R.id.paycard_history){
				if(ActUtil.isLogin(getActivity())){
					//1. 电子账户交易查询参数准备
					AccountBean bean = new AccountBean();
					//2、转入页面
					Intent intent=new Intent(getActivity(),B1_JYQuery.class);
					intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面", MyWallet_RegisterOnlineAct.class);
					intent.putExtra("AccountBean", bean);
					// A newly built AccountBean and isPayCard "1" are passed to the query screen
					// along with the return-target class.
					intent.putExtra("isPayCard", "1");
					startActivity(intent);
				}	
			}
		}
	}
}
