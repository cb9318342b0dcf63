/*
 * Lets the user choose a wallet transfer recipient and then opens the amount screen for them. A
 * number comes either from the input field or from the contact picker, and each source ends in
 * walletHandler.queryContactByPhone. httpCallback parses the lookup: several accounts get a choice
 * list, one account gets a confirm dialog, and accounts without a usable wallet get a message.
 * Confirming starts a balance query, whose callback launches Pay_Transfer_Input with the balance
 * and the selected bean's name and phone. The fields bean, name, phone and items are shared
 * between these steps. inSearch drives the search-mode animation that lifts the content 50dp and
 * slides in the cancel button.
 */
package com.ih.paywallet.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.sellatec.citywallet.bean.JsonMessage;
import com.ih.paywallet.bean.PayWalletNameBean;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.paywallet.util.NewNumberKeyboardUtil;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;
import com.ih.paywallet.view.WalletViewDialog;

import java.util.ArrayList;

/**
 * 钱包转账
 */
public class Pay_Transfer extends WalletAppFrameAct implements NewNumberKeyboardUtil.BtnNewListener{
	/**
	 * The recipient chosen from the lookup result. The balance callback reads its name and phone,
	 * so it must be set before getCardBalance runs.
	 */
	private PayWalletNameBean bean = new PayWalletNameBean();
	/**
	 * The accounts returned by the latest phone lookup. The multi-account dialog indexes into this
	 * list.
	 */
	private ArrayList<PayWalletNameBean> payWalletNameBeans= new ArrayList<PayWalletNameBean>();
	
	AlertDialog alert;//电话簿 选择提示
	private LinearLayout cancelBtn;
	private WalletHandler walletHandler;
	private ScrollView padScrollView;
	private EditText inPutEt;
	private LinearLayout  hintLayout,hiddenLayout;
	private TextView toContacelayout;
	private TextView enptyView;
	private RelativeLayout listLayout;
	/**
	 * True while search mode is active. The animation callbacks read it to decide the final margin
	 * and whether the cancel button stays visible.
	 */
	private boolean inSearch = false;
	/**
	 * The last number typed or picked. It is shown in the "no wallet" message when a lookup
	 * returns no accounts.
	 */
	private String phone = "";
	/**
	 * Comes either from the picked contact's display name or from the chosen account.
	 */
	private String name;
	/**
	 * A main-thread Handler used only for the frame-by-frame margin animation, separate from
	 * walletHandler.
	 */
	private Handler mHandler = new Handler();
	private TextView amountTxt;
	private WalletViewDialog dialog;
	/**
	 * Shared by the contact-number chooser and the account chooser; each overwrites it before
	 * showing its dialog.
	 */
	CharSequence[] items;
	private TextView hintTxtByInput;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_by_others);
		initView();
		// The frame's default header is hidden and replaced by the layout's own header, whose
		// buttons use the listener below.
		_setHeaderGone();
		setHeader();
		walletHandler = new WalletHandler(this, this);
	}
	private void setHeader() {
		View view = findViewById(R.id.zy_app_heder_layout_sp1);
		TextView headTitle = (TextView) view.findViewById(R.id.mallstore_app_header_title_tv);
		headTitle.setVisibility(View.VISIBLE);
		headTitle.setText("钱包转账");
		ImageButton imageButton = (ImageButton) view.findViewById(R.id.mallstore_app_back_home_imagebtn);
		imageButton.setOnClickListener(listener);
		imageButton.setVisibility(View.VISIBLE);
		
		ImageButton imageback = (ImageButton) view.findViewById(R.id.mallstore_app_back_imagebtn);
		imageback.setOnClickListener(listener);
		imageback.setVisibility(View.VISIBLE);
		
	}
	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			
			int id = v.getId();
			if(id == R.id.mallstore_app_back_home_imagebtn){//首页
				ActUtil.showHome(Pay_Transfer.this);
			}else if(id == R.id.mallstore_app_back_imagebtn){//返回上一页
				finish();
			}else if(id == R.id.view_dialog_button_ok){//确认转账，查询余额后进入输入金额页
				walletHandler.getCardBalance();
				dialog.dismiss();
			}
		}
	};
	
	private void initView() {
		ClickListener l = new ClickListener();
		//隐藏不需要的控件
		findViewById(R.id.topLayout).setVisibility(View.GONE);
		findViewById(R.id.checkbox1).setVisibility(View.GONE);
		findViewById(R.id.checkbox2).setVisibility(View.GONE);
		findViewById(R.id.exline).setVisibility(View.GONE);
		findViewById(R.id.exline2).setVisibility(View.GONE);
		
		contentView=findViewById(R.id.b2_in_money_phone_contentView);
		enptyView = (TextView) findViewById(R.id.b2_in_money_phone_enptyView);
		padScrollView = (ScrollView) findViewById(R.id.b2_in_money_phone_padScrollView);
		inPutEt = (EditText) findViewById(R.id.b2_in_money_phone_num_et);
		inPutEt.setHint("收款人手机号");
		cancelBtn = (LinearLayout) findViewById(R.id.b2_in_money_phone_cancelBtn);
		// Starts hidden; onResume passes it to the keypad utility, which controls it from then on.
		padScrollView.setVisibility(View.GONE);
		
		hintTxtByInput = (TextView) findViewById(R.id.b2_in_money_phone_hintTxtByInput);
		
		inPutEt.addTextChangedListener(new TextWatcher() {
			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The first typed character turns the list background white. Clearing the input
				// restores grey only while in search mode. Any non-empty text shows the hint row
				// and updates phone, e.g. typing "138" shows "给  138 转账".
				if(s.length() > 0){
					if(s.length() ==1){
						listLayout.setBackgroundColor(0xFFFFFFFF);
					}
					hintLayout.setVisibility(View.VISIBLE);
					phone = s.toString();
					hintTxtByInput.setText("给  "+s.toString()+" 转账");
				}else{
					if(inSearch)
						listLayout.setBackgroundColor(0xFF888888);
					hintLayout.setVisibility(View.GONE);
				}
				
			}
		});
		
		cancelBtn = (LinearLayout) findViewById(R.id.b2_in_money_phone_cancelBtn);
		
		hiddenLayout = (LinearLayout) findViewById(R.id.b2_in_money_phone_hiddenLayout);
		hintLayout = (LinearLayout) findViewById(R.id.b2_in_money_phone_hintLayout);
		hintLayout.setVisibility(View.GONE);
		hintLayout.setOnClickListener(l);
		cancelBtn.setOnClickListener(l);
		inPutEt.setOnClickListener(l);
		
		toContacelayout = (TextView) findViewById(R.id.b2_in_money_phone_toContacelayout);
		toContacelayout.setText("从通讯录添加收款人");
		
		listLayout = (RelativeLayout) findViewById(R.id.b2_in_money_phone_listLayout);
		toContacelayout.setOnClickListener(l);
		
	}
	/**
	 * 输入区域各控件的点击处理
	 * */
	private final class ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
				
			if(id == R.id.b2_in_money_phone_num_et){
				// The guard keeps repeated taps from replaying the animation. Entering search mode
				// lifts the content 50dp over 300 ms and slides the cancel button from x=150 to 0.
				if(!inSearch){
					inSearch = true;
					postTranslateDur(-ImageUtil.dip2px(Pay_Transfer.this, 50), 300);
					startAnimationUp(150, 0);
					hiddenLayout.setVisibility(View.GONE);
					listLayout.setBackgroundColor(0xFF888888);
				}
			}else if(id == R.id.b2_in_money_phone_cancelBtn){
				runAction();
			}else if(id == R.id.b2_in_money_phone_toContacelayout){
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK);
				intent.setData(ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(intent, 4);
			}else if(id == R.id.b2_in_money_phone_hintLayout){
				
				// Only the length is checked here. For example, "1381234" gets a toast, while any
				// text of 11 or more characters is sent to the lookup as typed.
				if(inPutEt.getText().length() < 11){
					new JsonMessage();
					PromptUtil.showToast(Pay_Transfer.this, "请输入11位手机号");
				}else{
					walletHandler.queryContactByPhone(inPutEt.getText().toString());
				}
				
			}
		}
		
	}
	
	protected void onResume() {
		super.onResume();
		if(NewNumberKeyboardUtil.ISOPENKEYBOARD){
			// setInterface makes the keypad's action key call btnAction on this activity.
			NewNumberKeyboardUtil.setPopupWindow(this, inPutEt, R.id.b2_in_money_phone_padView, true, cancelBtn, false);
			NewNumberKeyboardUtil.setGoneView(padScrollView);
			NewNumberKeyboardUtil.setInterface(this);
		}
	}
	
	@Override
	public void httpCallback(String url, String result) {
		//1.根据手机号查询联系人信息
		if(Constantparams.method_queryContactByPhone.equals(url)){
			// The parsed list replaces the previous lookup's results, so the chooser below always
			// indexes the current response.
			payWalletNameBeans = WalletJsonUtil.getContactByPhone(result);
			if(payWalletNameBeans.size() > 0){
				if(payWalletNameBeans.size() != 1){
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("该手机号绑定多个账号，请选择");
					// One extra slot is reserved for "取消". With 2 accounts, items has length 3 and
					// index 2 is cancel, which the click handler ignores because which equals the
					// list size.
					items = new CharSequence[payWalletNameBeans.size() + 1];
					for (int i = 0; i < payWalletNameBeans.size(); i++) {
						items[i] = "("+ActUtil.hideName(payWalletNameBeans.get(i).getName())+") " + payWalletNameBeans.get(i).getPhone();
					}
					items[payWalletNameBeans.size()] = "取消";
					builder.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(which != payWalletNameBeans.size()){
								bean = payWalletNameBeans.get(which);
								name = bean.getName();
								// From this list, status "1" goes straight to the balance query
								// without a confirm dialog. Statuses "0" and "2" show a message,
								// and any other status does nothing.
								if("1".equals(bean.getWallet_status())){
									walletHandler.getCardBalance();
								}else if("0".equals(bean.getWallet_status())){
									setMess(bean.getPhone(), "该用户没有开通钱包");
								}else if("2".equals(bean.getWallet_status())){
									setMess(bean.getPhone(), "该用户钱包不能用");
								}
							}
						}
					});
					alert = builder.create();
					alert.show();
				}else{
					bean = payWalletNameBeans.get(0);
					name = payWalletNameBeans.get(0).getName();
					String numberPhone = payWalletNameBeans.get(0).getPhone();
					String hideName = "是否确定给("+ActUtil.hideName(name)+")转账？";
					String status = payWalletNameBeans.get(0).getWallet_status();
					// For a single account, status "1" asks for confirmation and "2" reports an
					// unusable wallet. Any other value, "0" included, is reported as no wallet.
					if("1".equals(status)){
						dialog = new WalletViewDialog(Pay_Transfer.this,  numberPhone, hideName,
								"取   消", "确   定",listener);
						dialog.show();
					}else if("2".equals(status)){
						setMess(numberPhone, "该用户钱包不能用");
					}else{
						setMess(numberPhone, "该用户没有开通钱包");
					}
				}
			}else{
				// An empty result reports against phone, the number last typed or picked, because
				// there is no account to read one from.
				setMess(phone, "该用户没有开通钱包");
			}
		}else if(Constantparams.method_getCardBalance.equals(url)){
			// available_balance from the response is passed through ActUtil.formatDivide before it
			// is sent to the input screen as "balance".
			String balance = WalletJsonUtil.getString(WalletJsonUtil.getJSONData(result),"available_balance" );
			Intent intent = new Intent(this,Pay_Transfer_Input.class);
			intent.putExtra("balance", ActUtil.formatDivide(balance));
			intent.putExtra("name", 		bean.getName());
			intent.putExtra("phone", 		bean.getPhone());
			startActivity(intent);
		}
	};
	
	/**
	 * Shows a one-button message dialog and stores it in the dialog field, replacing any previous
	 * one.
	 */
	private void setMess(String phone,String mess){
		JsonMessage message = new JsonMessage();
		message.setMessage(mess);
		message.setCode(phone);
		dialog = new WalletViewDialog(Pay_Transfer.this,"提示", mess,"确   定");
		dialog.show();
	}
	
	/**
	 * Slides the cancel button horizontally from form to to pixels over 300 ms. Visibility changes
	 * only at the start, when entering search mode, and at the end, when leaving it, so the button
	 * stays visible for the whole slide in both directions.
	 */
	public void startAnimationUp(int form,int to){
        AnimationSet animationSetList = new AnimationSet(true);
        TranslateAnimation translateAnimation_in = new TranslateAnimation(
        	        form, to, 0, 0);
        translateAnimation_in.setDuration(300);
        animationSetList.addAnimation(translateAnimation_in);
		cancelBtn.startAnimation(animationSetList);
		animationSetList.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				if(inSearch){
					cancelBtn.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				if(!inSearch){
					cancelBtn.setVisibility(View.GONE);
				}
				
			}
		});
	}
	
	//动画
	float _dy = 0;
	/**
	 * Shifts contentView by adding dy to its top margin; dx has no effect.
	 */
	public void postTranslate(float dx, float dy) {
		RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) contentView
				.getLayoutParams();
		llp.topMargin += (int) (dy);
		contentView.setLayoutParams(llp);
	}

	/**
	 * Moves the content linearly by dy over duration_ms. Each frame applies only the difference
	 * between the target offset and _dy, the amount already applied. For example, with dy=-100 and
	 * 300 ms the rate is about -0.333 per ms, so about -50 has been applied at 150 ms.
	 */
	protected void postTranslateDur(final float dy, final float duration_ms) {
		_dy = 0;
		final float incrementPerMs = dy / duration_ms;

		final long startTime = System.currentTimeMillis();

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				long now = System.currentTimeMillis();
				// Clamped so the last frame lands exactly on dy instead of overshooting.
				float currentMs = Math.min(duration_ms, now - startTime);
				postTranslate(0, incrementPerMs * currentMs - _dy);
				_dy = incrementPerMs * currentMs;
				if (currentMs < duration_ms) {
					// Reposts itself to the main looper until the duration has elapsed.
					mHandler.post(this);
				}else{
					// At the end the margin is set outright to -50dp or 0 according to inSearch,
					// so each per-frame int truncation leaves no drift.
					RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
					if(inSearch){
						llp.topMargin = -ImageUtil.dip2px(Pay_Transfer.this, 50);
					}else{
						llp.topMargin = 0;
					}
					contentView.setLayoutParams(llp);
				}
			}
		});
	}
	/**
	 * Assigned in initView. Its layout params must be RelativeLayout.LayoutParams for the margin
	 * animation casts to work.
	 */
	private View contentView;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 4 && data != null){
		    Uri uri = data.getData();
		    // 获得联系人ID
		    String contactId = uri.getLastPathSegment();
		    // 获得联系人名字
		    Cursor c1 = getContentResolver().query(ContactsContract.Data.CONTENT_URI, 
		    		                       new String[] { ContactsContract.Data.CONTACT_ID,ContactsContract.Data.DISPLAY_NAME},
            							   ContactsContract.Data.CONTACT_ID+"=?", new String[] { String.valueOf(contactId) }, null);
		    // Uses the display name from the first matching Data row. If there is no row, name
		    // keeps its previous value.
		    if(c1.moveToFirst())
		    	name = c1.getString(c1.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)); 
		    
		 // 获得DATA表中的电话号码，条件为联系人ID,因为手机号码可能会有多个
		    Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
		    				null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { String.valueOf(contactId) }, null);
			ArrayList<String> phonelist = new ArrayList<String>();
			if (cursor != null) {
				while (cursor.moveToNext()) {
					phonelist.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
				}
			}
			// Overwrites the shared items array with this contact's numbers.
			items = new CharSequence[phonelist.size()];
			for (int i = 0; i < items.length; i++) {
				items[i] = phonelist.get(i);
			}

			if (items.length > 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择电话号码");
				builder.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						phone=items[which].toString();
						alert.dismiss();
						setContact(phone, name);
					}
				});
				alert = builder.create();
				alert.show();
			}else if (items.length == 1) {
				phone=items[0].toString();
				setContact(phone, name);
			}else{
				// A contact with no numbers still goes through setContact with an empty number, so
				// the format check decides the outcome.
				phone="";
				setContact(phone, name);
			}
		}
	}

	/**
	 * Removes dashes and spaces before validating, e.g. "138-1234 5678" becomes "13812345678".
	 * Only a number that passes isCellphone is looked up; otherwise a format toast is shown.
	 */
	private void setContact(String phone ,String name ){
		System.out.println("1.phont = "+phone);
		phone = phone.replace("-", "");
		phone = phone.replace(" ", "");
		System.out.println("2.phont = "+phone);
		if (ActUtil.isCellphone(phone)) {
			walletHandler.queryContactByPhone(phone);
		} else {
			PromptUtil.showToast(this, "手机号码格式不正确");
		}
	}
	@Override
	public void btnAction() {
		walletHandler.queryContactByPhone(inPutEt.getText().toString());
	}
	/**
	 * inSearch is cleared before the animations start, so their end handlers hide the cancel
	 * button and snap the margin to 0. Clearing the text fires the watcher, which hides the hint
	 * row.
	 */
	private void runAction(){
		inSearch = false;
		postTranslateDur(ImageUtil.dip2px(Pay_Transfer.this, 50), 300);
		startAnimationUp(0, 150);
		hiddenLayout.setVisibility(View.VISIBLE);
		listLayout.setBackgroundColor(0xFFFFFFFF);
		inPutEt.setText("");
	}
}
