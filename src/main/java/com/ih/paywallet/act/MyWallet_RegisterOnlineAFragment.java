/*
 * Collects the document type, document number and name for online wallet registration, checks the
 * number with the server, and hands the result to the host activity. Clicking next checks both
 * fields and then calls WalletHandler.checkId. The handler was built with this fragment as its
 * HttpCallback, so the reply arrives in httpCallback. That method reads the fields again, extracts
 * the token and calls onAFragmentNext on the host's UICallBack.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.impl.base.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWallet_RegisterOnlineAFragment extends Fragment implements HttpCallback{
	private Button mNextBtn;
	private WalletHandler mHandler;

	private EditText mNameET;
	private EditText mIDCardET;

	private Spinner mIDCardSpinner;
	private ArrayAdapter<String> mIDCardAdapter;

	private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private Listener listener = new Listener();

	/**
	 * Parallel to papersCode: the spinner position picks the code sent to the server, so position
	 * 0 maps to A and position 1 to R, and both arrays must keep the same order and length.
	 */
	private String[] mIDCardList = { "身份证", "其它" };
    private String[] papersCode = {"A", "R"};
	/**
	 * Starts as A to match the spinner's initial position 0 before any selection is reported.
	 */
	public String mIDCardType = "A";
	
    @Override  
    public void httpCallback(String reqUrl, String result) {
		String mIDCard = mIDCardET.getText().toString();
		String mName = mNameET.getText().toString();
		
		JSONObject object = null;
		String token = "";
		try {
			object = new JSONObject(result);
			// If the reply is not JSON or lacks data.token, the exception is only logged and the
			// flow still moves on with an empty token.
			token = object.getJSONObject("data").getString("token");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		mCallBack.onAFragmentNext(mIDCardType, mIDCard, mName, token);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) getActivity();
		if (act != null) {
			mCallBack = act.getCallBack();
		}

		mHandler = new WalletHandler(getActivity(), this);
		View view = inflater.inflate(R.layout.my_wallet_register_online_flow_a,
				container, false);
		mIDCardAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, mIDCardList);
		mIDCardAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		mIDCardSpinner = (Spinner) view
				.findViewById(R.id.my_wallet_register_online_flow_a_spinner);
		mIDCardSpinner.setAdapter(mIDCardAdapter);
		mIDCardSpinner.setOnItemSelectedListener(listener);

		mIDCardET = (EditText) view
				.findViewById(R.id.my_wallet_register_online_flow_a_et_idcard);
		mNameET = (EditText) view
				.findViewById(R.id.my_wallet_register_online_flow_a_et_name);
		mNextBtn = (Button) view
				.findViewById(R.id.my_wallet_register_online_flow_a_btn_next);
		mNextBtn.setOnClickListener(listener);

		return view;
	}

	class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener {

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view,
				int position, long id) {
			mIDCardType = papersCode[position];// 证件类型
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

		@Override
		public void onClick(View v) {
			String mIDCard = mIDCardET.getText().toString();
			String mName = mNameET.getText().toString();
			  
			// A failing isNull check shows a toast and returns before any request is sent; the
			// number is checked before the name, so only the first failing field is reported.
			if(StringUtils.isNull(mIDCard)){
				PromptUtil.showToast(getActivity(), "证件号码不能为空！") ;
				return;
			}
			if(StringUtils.isNull(mName)){
				PromptUtil.showToast(getActivity(), "姓名不能为空！") ;
				return;
			}
			mHandler.checkId(mIDCardType, mIDCard);
		}
	}
}
