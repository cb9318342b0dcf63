/*
 * Runs the "find someone to pay" screen for an order passed in the intent. The user either asks a
 * specific wallet holder to pay or sends the request to a general help platform. A phone number
 * comes from the input field, its number pad or the contacts picker, and is sent to
 * `queryContactByPhone`. `httpCallback` turns the matching accounts into a confirm dialog, a pick
 * list or an error message. The chosen account then goes to `replaceApply`. Fields such as `bean`,
 * `name`, `phone`, `payByContact` and `items` carry state between these asynchronous callbacks and
 * the dialogs, and `inSearch` drives the search-mode animations.
 */
package com.ih.paywallet.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.OrderInfoBean;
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

public class Pay_ByOtherPhone extends WalletAppFrameAct implements NewNumberKeyboardUtil.BtnNewListener{
	
	private WalletHandler walletHandler;
	
	/**
	 * Account that the pay request targets; it is set from the query result and read again by the
	 * OK button and the final success message.
	 */
	private PayWalletNameBean bean = new PayWalletNameBean();
	
	private ArrayList<PayWalletNameBean>  payWalletNameBeans = new ArrayList<PayWalletNameBean>();
	
		private RelativeLayout listLayout;
		private TextView enptyView;
		private View contentView;
		private ScrollView padScrollView;
		private TextView toContacelayout;
		
		private EditText inPutEt;
		private TextView hintTxtByInput;
		private LinearLayout hintLayout,hiddenLayout;
		private LinearLayout cancelBtn;
		
		private TextView amountTxt;
		private TextView checkbox1;
		private TextView checkbox2;
		private Button nextBtn;
		
		private WalletViewDialog dialog;
		AlertDialog alert;
		
		/**
		 * True while the input has focus in search mode; the text watcher, the cancel-button
		 * animation and the final snap in postTranslateDur all branch on it.
		 */
		private boolean inSearch = false;
		
		/**
		 * Last number typed or picked from contacts; it is used in the "not opened" message when a
		 * query returns no accounts.
		 */
		private String phone = "";
		
		Drawable checked,uncheck;
		
		
		OrderInfoBean infoBean;
		
		
		private Handler mHandler = new Handler();
		  
		/**
		 * Tells the replaceApply callback which flow started the request: a contact query sets it
		 * true, and the platform button sets it false.
		 */
		private boolean payByContact = true;

		private String name;

		private View exline;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.pay_by_others);
			
			// The order bean must be present, because initView reads its amount right away.
			infoBean = (OrderInfoBean) getIntent().getSerializableExtra("社区参数bean");
			
			_setHeaderTitle("找人代付");
			
			initView();
			_setHeaderGone();
			setHeader();
			walletHandler = new WalletHandler(this, this);
		}
		
		private void setHeader() {
			View layout = findViewById(R.id.zy_app_heder_layout_sp1);
			TextView textView = (TextView) layout.findViewById(R.id.mallstore_app_header_title_tv);
			textView.setVisibility(View.VISIBLE);
			textView.setText("手机号代付");

			ImageButton imageButton = (ImageButton) layout.findViewById(R.id.mallstore_app_back_home_imagebtn);
			imageButton.setOnClickListener(listener);
			imageButton.setVisibility(View.VISIBLE);

			ImageButton imageback = (ImageButton) layout.findViewById(R.id.mallstore_app_back_imagebtn);
			imageback.setOnClickListener(listener);
			imageback.setVisibility(View.VISIBLE);
		}
		
		/**
		 * One listener serves the header buttons, both mode toggles, the platform button and the
		 * OK button of the confirm dialog built in httpCallback.
		 */
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				if (id == R.id.mallstore_app_back_home_imagebtn) {
					ActUtil.showHome(Pay_ByOtherPhone.this);
				} else if (id == R.id.mallstore_app_back_imagebtn) {
					Pay_ByOtherPhone.this.finish();
				}else if(id == R.id.view_dialog_button_ok){
					// Sends the request for the single matching account stored in bean by
					// httpCallback.
					dialog.dismiss();
					walletHandler.replaceApply(infoBean.getProduce_code(),infoBean.getCode(),ActUtil.getCashs(infoBean.getAmount()),bean.getUsercode(),bean.getPhone());
				}else if(id == R.id.checkbox1){
					checkbox1.setCompoundDrawables(checked,null,null,null);
					checkbox2.setCompoundDrawables(uncheck,null,null,null);
					
					nextBtn.setVisibility(View.GONE);
					exline.setVisibility(View.VISIBLE);
					toContacelayout.setVisibility(View.VISIBLE);
					findViewById(R.id.b2_in_money_phone_query_layout).setVisibility(View.VISIBLE);
				}else if(id == R.id.checkbox2){
					
					checkbox1.setCompoundDrawables(uncheck,null,null,null);
					checkbox2.setCompoundDrawables(checked,null,null,null);
					
					toContacelayout.setVisibility(View.GONE);
					exline.setVisibility(View.GONE);
					findViewById(R.id.b2_in_money_phone_query_layout).setVisibility(View.GONE);
					nextBtn.setVisibility(View.VISIBLE);
				}else if(id == R.id.nextBtn){
					// Marks this as the platform flow, so the callback goes straight to the finish
					// screen; no payer code or phone is sent.
					payByContact = false;
					walletHandler.replaceApply(infoBean.getProduce_code(),infoBean.getCode(),ActUtil.getCashs(infoBean.getAmount()),null,null);
					
				}
			}
		};
		
		private void initView(){
			checked = getResources().getDrawable(R.drawable.wallet_check_box);
			// setCompoundDrawables draws nothing unless the bounds are set, so both icons are
			// fixed at 45x45 px.
			checked.setBounds(0, 0, 45,45);
			
			uncheck = getResources().getDrawable(R.drawable.wallet_uncheck_box);
			uncheck.setBounds(0, 0, 45,45);
			
			ClickListener clickListener = new ClickListener();

			exline = findViewById(R.id.exline);
			contentView = findViewById(R.id.b2_in_money_phone_contentView);
			enptyView = (TextView) findViewById(R.id.b2_in_money_phone_enptyView);
			padScrollView = (ScrollView) findViewById(R.id.b2_in_money_phone_padScrollView);
			inPutEt = (EditText) findViewById(R.id.b2_in_money_phone_num_et);
			cancelBtn = (LinearLayout) findViewById(R.id.b2_in_money_phone_cancelBtn);

			padScrollView.setVisibility(View.GONE);
			
			amountTxt = (TextView) findViewById(R.id.amountTxt);
			amountTxt.setText("￥"+infoBean.getAmount());
			
			checkbox1 = (TextView) findViewById(R.id.checkbox1);
			checkbox1.setCompoundDrawables(checked,null,null,null);
			checkbox1.setOnClickListener(listener);
			
			checkbox2 = (TextView) findViewById(R.id.checkbox2);
			checkbox2.setCompoundDrawables(uncheck,null,null,null);
			checkbox2.setOnClickListener(listener);
			
			nextBtn = (Button) findViewById(R.id.nextBtn);
			nextBtn.setOnClickListener(listener);
			
			hintTxtByInput = (TextView)findViewById(R.id.b2_in_money_phone_hintTxtByInput);
					
			inPutEt.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				
				// listLayout and hintLayout are assigned further down, which is fine because this
				// watcher only runs on later text changes. One character turns the list white, and
				// clearing the text while searching turns it gray again.
				@Override
				public void afterTextChanged(Editable s) {
					
					if (s.length()> 0) {
						if(s.length()==1){
							listLayout.setBackgroundColor(Color.WHITE);
						}
						hintLayout.setVisibility(View.VISIBLE);
						phone = s.toString();
						hintTxtByInput.setText("给  "+s.toString()+" 代付");
					}else {
						if(inSearch){
							listLayout.setBackgroundColor(Color.GRAY);
						}
						hintLayout.setVisibility(View.GONE);
					}
				}
			});
			cancelBtn = (LinearLayout) findViewById(R.id.b2_in_money_phone_cancelBtn);
			hiddenLayout = (LinearLayout) findViewById(R.id.b2_in_money_phone_hiddenLayout);
			hintLayout = (LinearLayout) findViewById(R.id.b2_in_money_phone_hintLayout);
			
			hintLayout.setVisibility(View.GONE);
			hintLayout.setOnClickListener(clickListener);
			cancelBtn.setOnClickListener(clickListener);
			inPutEt.setOnClickListener(clickListener);
			
			toContacelayout = (TextView) findViewById(R.id.b2_in_money_phone_toContacelayout);
			listLayout = (RelativeLayout) findViewById(R.id.b2_in_money_phone_listLayout);
			
			toContacelayout.setOnClickListener(clickListener);
			
		}
		

		@Override
		protected void onResume() {
			super.onResume();
			if(NewNumberKeyboardUtil.ISOPENKEYBOARD){
				// With the custom keypad enabled, the pad is bound to the input and cancel button,
				// the pad scroll view is hidden, and this activity is registered so the pad's
				// action key calls btnAction.
				NewNumberKeyboardUtil.setPopupWindow(this, inPutEt, R.id.b2_in_money_phone_padView,true,cancelBtn,false);
				NewNumberKeyboardUtil.setGoneView(padScrollView);
				NewNumberKeyboardUtil.setInterface(this);
			}
		}

		@Override
		public void httpCallback(String url, String response) {
			if(Constantparams.method_queryContactByPhone.equals(url)){
				payByContact = true;
				 payWalletNameBeans = WalletJsonUtil.getContactByPhone(response);
			     // A query can match no account, one account or several accounts bound to the same
			     // phone.
			     if(payWalletNameBeans.size()>0){
			    	 if(payWalletNameBeans.size()==1){
			    		 bean = payWalletNameBeans.get(0);
			    		 name = payWalletNameBeans.get(0).getName();
			    		 String numberPhone =payWalletNameBeans.get(0).getPhone();
			    		 String contactName = "是否确定找(" + ActUtil.hideName(name) + ")代付？";
			    		 String status = payWalletNameBeans.get(0).getWallet_status();
			    		 // Status "1" asks for confirmation first, "2" means unusable, and every
			    		 // other value, including null, counts as not opened.
			    		 if("1".equals(status)){
			    				dialog = new WalletViewDialog(this, numberPhone,contactName,"取   消","确   定",listener);
								dialog.show();
			    			}else if("2".equals(status)){
			    				setMess( numberPhone , "手机银行不能用");
			    			}else {
								setMess( numberPhone , "没有开通手机银行");
							}
			    	 }else{
			    			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    			builder.setTitle("该手机号绑定多个账号，请选择");
			    			
			    			// One slot larger than the list so that a final "cancel" entry fits;
			    			// for example, 3 accounts give 4 items with cancel at index 3.
			    			items = new CharSequence[payWalletNameBeans.size()+1];
							for (int i = 0 ;i<payWalletNameBeans.size();i++) {
								items[i] = "(" + ActUtil.hideName(payWalletNameBeans.get(i).getName()) + ")" + " " + payWalletNameBeans.get(i).getPhone();
							}
							items[payWalletNameBeans.size()] = "取消";
			    			builder.setItems(items,new DialogInterface.OnClickListener() {
			    				@Override
			    				public void onClick(DialogInterface dialog, int which) {
			    					// The index equal to the list size is the cancel entry, which
			    					// does nothing. A usable account here is sent at once, without
			    					// the confirm dialog of the single-match case.
			    					if(which!=payWalletNameBeans.size()){
			    						bean = payWalletNameBeans.get(which);
							    		 name = bean.getName();
							    		 String status = bean.getWallet_status();
							    		 // Here only "0", "1" and "2" are handled; a null status or
							    		 // any other value shows nothing.
							    		 if("1".equals(status)){
												walletHandler.replaceApply(infoBean.getProduce_code(),infoBean.getCode(),ActUtil.getCashs(infoBean.getAmount()),bean.getUsercode(),bean.getPhone());
							    		 }else if("0".equals(status)){
							    			 setMess( bean.getPhone() , "没有开通手机银行");
							    		 }else if("2".equals(status)){
							    			 setMess( bean.getPhone() , "手机银行不能用");
							    		 }
			    					}
			    				}
			    			});
			    			alert = builder.create();
			    			alert.show();
			    	 }
			     }else {
			    	// No accounts were found, so the message names the number held in the phone
			    	// field.
			    	setMess(phone, "没有开通手机银行");
			     }
			}else if(Constantparams.method_replaceApply.equals(url)){
				// The platform flow finishes at once, while the contact flow first shows a notice
				// and then opens the finish screen with the masked name and phone.
				if(!payByContact){
					Intent intent = new Intent(this, Pay_ByOtherPhone_Finish.class);
					intent.putExtra("Name", "已成功发送至求助平台");
					startActivity(intent);
				}else {
					
					dialog = new WalletViewDialog(Pay_ByOtherPhone.this,
							"提示", "请求已发出","确定",
							new View.OnClickListener(){

								@Override
								public void onClick(View v) {
									dialog.dismiss();
									Intent intent = new Intent(Pay_ByOtherPhone.this, Pay_ByOtherPhone_Finish.class);
									intent.putExtra("Name", "您已成功向"+ActUtil.hideName(name)+"("+ActUtil.hidePhone(bean.getPhone())+")发出代付请求");
									startActivity(intent);
								}
							});
					dialog.show();
					
				}
			}
		}

		
		/**
		 * The phone parameter hides the field of the same name; only mess reaches the dialog.
		 */
		private void setMess(String phone, String mess) {
			JsonMessage message = new JsonMessage();
			message.setMessage(mess);
			message.setCode(phone);
			dialog = new WalletViewDialog(Pay_ByOtherPhone.this, "提示",mess, "确   定");
			dialog.show();
		}
		
		

		/**
		 * Slides the cancel button horizontally from start to end.
		 */
		public void startAnimationUp(int start, int end) {
			AnimationSet animationSetList = new AnimationSet(true);
			TranslateAnimation translateAnimation_in = new TranslateAnimation(start, end, 0, 0);
			translateAnimation_in.setDuration(300);
			animationSetList.addAnimation(translateAnimation_in);
			cancelBtn.startAnimation(animationSetList);
			animationSetList.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// The button is shown when it slides in, and hidden only after it has slid
					// out.
					if (inSearch) {
						cancelBtn.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (!inSearch) {
						cancelBtn.setVisibility(View.GONE);
					}
				}
			});
		}

		/**
		 * Handles the search-related views: entering search mode, cancelling it, opening the
		 * contact picker and submitting the typed number.
		 */
		private final class ClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				if (id == R.id.b2_in_money_phone_num_et) {
					// Guarded so that repeated taps on the input do not stack further upward moves
					// of 50dp.
					if (!inSearch) {
						inSearch = true;
						postTranslateDur(-ImageUtil.dip2px(Pay_ByOtherPhone.this, 50), 150 * 2);
						startAnimationUp(150, 0);
						hiddenLayout.setVisibility(View.GONE);
						listLayout.setBackgroundColor(Color.GRAY);
					}
				} else if (id == R.id.b2_in_money_phone_cancelBtn) {
					runAction();
				} else if (id == R.id.b2_in_money_phone_toContacelayout) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_PICK);
					intent.setData(ContactsContract.Contacts.CONTENT_URI);
					startActivityForResult(intent, 4);
				} else if (id == R.id.b2_in_money_phone_hintLayout) {

					// Numbers shorter than 11 characters are rejected before any query is made;
					// the keypad path in btnAction skips this check.
					if (inPutEt.getText().length() < 11) {
						JsonMessage jsonMessage = new JsonMessage();
						PromptUtil.showToast(Pay_ByOtherPhone.this, "请输入11位手机号");
					} else {
						walletHandler.queryContactByPhone(inPutEt.getText().toString());
					}

				}
			}

		}

		/**
		 * Total offset already applied by the running postTranslateDur animation; each frame
		 * applies only the difference from it.
		 */
		float _dy = 0;

		public void postTranslate(float dx, float dy) {
			// Shifts contentView by adding dy, truncated to an int, to its top margin.
			RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
			llp.topMargin += (int) dy;
			contentView.setLayoutParams(llp);
		}

		/**
		 * Moves contentView vertically by dy over durationMs, then snaps its top margin
		 * to the final position for the current search state.
		 */
		protected void postTranslateDur(final float dy, final float durationMs) {

			_dy = 0;
			// For example, dy=-150 px over 300 ms gives -0.5 px/ms; at 120 ms the target is -60,
			// so if -40 is already applied this frame adds -20.
			final float incrementPerMs = dy / durationMs;
			final long startTime = System.currentTimeMillis();
			mHandler.post(new Runnable() {
				long now = startTime;

				@Override
				public void run() {
					now = System.currentTimeMillis();
					// Elapsed time is capped at the duration, so the last frame lands exactly on
					// dy.
					float currentMs = Math.min(durationMs, now - startTime);
					postTranslate(0, incrementPerMs * currentMs - _dy);
					_dy = incrementPerMs * currentMs;
					if (currentMs < durationMs) {
						mHandler.post(this);
					} else {
						// The int truncation in each step can drift, so the margin is reset to
						// -50dp or 0 to match the final search state.
						RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) contentView
								.getLayoutParams();
						if (inSearch) {
							llp.topMargin = -ImageUtil.dip2px(Pay_ByOtherPhone.this, 50);
						} else {
							llp.topMargin = 0;
						}
						contentView.setLayoutParams(llp);
					}
				}
			});
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
			super.onActivityResult(requestCode, resultCode, intent);
			/**
			 * 通讯录联系人返回方法
			 */
			if (requestCode == 4 && !(intent == null)) {
				Uri result = intent.getData();
				String contactId = result.getLastPathSegment();

				Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
						new String[] { "contact_id", "display_name" }, "contact_id=?", new String[] { String.valueOf(contactId) }, null);

				if (cursor.moveToFirst()) {
					// Keeps the contact's display name for the final message; if no row is found,
					// the previous name stays.
					name = cursor.getString(cursor.getColumnIndex("display_name"));
				}

				Cursor rs = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { String.valueOf(contactId) }, null);
				ArrayList<String> phonelist = new ArrayList<String>();
				if (rs != null) {
					while (rs.moveToNext()) {
						phonelist.add(rs.getString(rs.getColumnIndex("data1")));
					}
				}
				// items is reused here for the contact's numbers, replacing any account list from
				// earlier.
				items = new CharSequence[phonelist.size()];
				for(int i =0;i<items.length;i++){
					items[i] = phonelist.get(i);
				}
				if (items.length > 1) {// 多个手机号
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("请选择电话号码");
					builder.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							phone =  items [which].toString();
							alert.dismiss();
							setContact(phone,name);
						}
					});
					alert = builder.create();
					alert.show();
				}else if(items.length == 1){
					phone = items[0].toString();
					setContact(phone,name);
				}else {
					phone = "";
					setContact(phone,name);
				}
			}
		}
		
			private void setContact(String phonenumber,String userName) {
				System.out.println("1.phont = " + phonenumber);
				// Dashes and spaces from the contacts app are removed before the cellphone format
				// check and the query.
				phonenumber = phonenumber.replace("-", "").replace(" ", "");
				System.out.println("2.phont = " + phonenumber);
				if (ActUtil.isCellphone(phonenumber)) {
					walletHandler.queryContactByPhone(phonenumber);
					
				} else {
					// 电话不对
					PromptUtil.showToast(this, "手机号码格式不正确");
				}
			}
		
		@Override
		public void btnAction() {
			walletHandler.queryContactByPhone(inPutEt.getText().toString());
		}
		
		/**
		 * Labels of whichever list dialog was last built; the click handlers read from it by
		 * index.
		 */
		CharSequence[] items;
		
		private void runAction(){
			// inSearch is cleared before the text is emptied, so the text watcher does not turn
			// the list back to gray.
			inSearch = false;
			postTranslateDur(ImageUtil.dip2px(Pay_ByOtherPhone.this, 50), 150 * 2);
			startAnimationUp(0, 150);
			hiddenLayout.setVisibility(View.VISIBLE);
			listLayout.setBackgroundColor(Color.WHITE);
			inPutEt.setText("");
		}

}
