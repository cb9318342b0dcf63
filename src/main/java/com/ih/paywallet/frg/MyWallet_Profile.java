/*
 * Shows the user's reserved profile details from a JSON reply passed in as the "jsonData"
 * argument, and lets the user change the avatar, name and message and submit them. initView fills
 * the views once from the arguments. The submit listener validates the input and calls
 * WalletHandler.setProfile. When the save reply arrives, httpCallback stores values in shared
 * preferences and leaves the screen.
 */
package com.ih.paywallet.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.JsonUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.StringUtils;
import com.ih.paywallet.view.PhotoDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyWallet_Profile extends FragmentBase implements HttpCallback {
	WalletHandler mHandler;
	ImageView photo_icon;
	TextView user_my_phone;
	EditText userMessage;
	EditText userName;
	ImageLoader imageloader;
	
	String msgtxt;
	String phonetxt;
	/**
	 * Starts empty, so submit is refused until an avatar URL is known; it is filled from the
	 * reply's "avatar" field or later through setImageUrl.
	 */
	String picUrl = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mywallet_profile, container,
				false);
		_setTitle("预留信息");
		mHandler = new WalletHandler(getActivity(), this);
		imageloader = ImageLoader.getInstance();
		_setTitleButton(true, false);
		initView(view);
		return view;
	}

	private void initView(View view) {

		String jsonData = JsonUtil.getJSONData(getArguments().getString(
				"jsonData"));

			picUrl = JsonUtil.getString(jsonData, "avatar");
			// The literal text "null" counts as no avatar. The same rule applies below for phone,
			// username and message, whose views are then left untouched.
			if ("null".equals(picUrl)) {
				picUrl = "";
			}
		

		photo_icon = (ImageView) view.findViewById(R.id.photo_icon);
		photo_icon.setOnClickListener(listener);
		imageloader.displayImage(picUrl, photo_icon);

		user_my_phone = (TextView) view.findViewById(R.id.user_my_phone);
		phonetxt = JsonUtil.getString(jsonData, "phone");

		if (phonetxt.length() > 0 && !phonetxt.equals("null")) {
			user_my_phone.setText(phonetxt);
		}
        String usertxt = JsonUtil.getString(jsonData, "username");
        userName = (EditText) view.findViewById(R.id.userName);
        if (usertxt.length() > 0 && !usertxt.equals("null")) {
        	userName.setText(usertxt);
        }
		msgtxt = JsonUtil.getString(jsonData, "message");
		userMessage = (EditText) view.findViewById(R.id.userMessage);
		if (msgtxt.length() > 0 && !msgtxt.equals("null")) {
			userMessage.setText(msgtxt);
		}
		view.findViewById(R.id.profileSubmit).setOnClickListener(listener);
	}

	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int resId = v.getId();
			if (resId == R.id.photo_icon) {
				new PhotoDialog(getActivity()).show();
			} else if (resId == R.id.profileSubmit) {
			
				// The checks run in order: avatar, then message, then name, and only the first
				// missing one is reported; the request is sent only when all three are present.
				if (picUrl!=null&&picUrl.length()!=0) {
					if (StringUtils.isEmptyEditText(userMessage)) {
						PromptUtil.showToast(getActivity(), "请设置预留信息");
					}else if(StringUtils.isEmptyEditText(userName)) {
						PromptUtil.showToast(getActivity(), "请设置姓名");
					}
				 else {
					msgtxt = userMessage.getText().toString();
					mHandler.setProfile(msgtxt, picUrl,userName.getText().toString());
				}
				} else {
					PromptUtil.showToast(getActivity(), "请设置头像");
				}

			}
		}

	};

	/**
	 * Replaces the avatar URL used on submit and shows the image at once; photo_icon must already
	 * exist, so this only works after initView.
	 */
	public void setImageUrl(String url) {
		picUrl = url;

		imageloader.displayImage(picUrl, photo_icon);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		if (Constantparams.method_setProfile.equals(reqUrl)) {
			// The stored phone is the one loaded at start, because the phone is only shown and
			// never edited; the name is sent to the server but not stored here.
			SharedPreferencesUtil.setString(getActivity(), "phone", phonetxt);
			SharedPreferencesUtil.setString(getActivity(), "userImageUrl", picUrl);
			SharedPreferencesUtil.setString(getActivity(), "UserMessage", msgtxt);
			((WalletAppFrameAct) getActivity()).onBackPressed();
		}
	}
}
