/*
 * Base activity that puts every subclass layout inside a shared frame. The frame has a header
 * (title, back, home, login and action image buttons), a content area and a bottom bar with two
 * buttons. onCreate must run first: it installs the frame as the real content view and wires the
 * header buttons to one shared ClickListener, so the overridden setContentView can inflate the
 * subclass layout into the frame's content container. Subclasses show or hide controls through the
 * _set* helpers, and react to dialog confirmations by overriding _SureDoThing, _DoThing or
 * clickShow, which do nothing here. Hiding back or home sets a flag that makes the hardware back
 * key be swallowed.
 */
package com.sellatec.citywallet.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsActivity;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsInit;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.ticket.TicketBean;
import com.sellatec.citywallet.ticket.TicketJsonUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;

public  abstract class AT_AppFrameAct extends GlbsActivity implements HttpCallback{
	    protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE; //设置菜单中的选项的 ID
	    /**
	     * Becomes true once _setLeftBackGone or _setRightHomeGone runs and is never reset in this
	     * class; while it is true, onKeyDown consumes the back key.
	     */
	    private boolean flag=false;
		private ClickListener listener;
		/**
		 * The count is narrowed to a byte for the superclass, so values outside -128..127 wrap;
		 * for example, 300 becomes 44.
		 */
		public AT_AppFrameAct(int suggestTaskCount) {
			super((byte) suggestTaskCount);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The superclass version is called directly because this class overrides
			// setContentView to inject into app_frame_content, and that container exists only
			// after the frame layout is set here.
			super.setContentView(R.layout.at_app_frame);
			listener = new ClickListener();
			this.findViewById(R.id.app_back_home_imagebtn).setOnClickListener(listener);
			this.findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);
			GlbsInit.initApplication(this);
			// The shared drawable cache is emptied each time any frame-based activity is created.
			DrawableCache.getInstance().clearCache();
		}

		@Override
		public void setContentView(int layoutResID) {
			//放置内容
			LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent drops the root's own layout params; the fill-parent
			// params built below are applied instead.
			View content = inflater.inflate(layoutResID, null);

			FrameLayout frameLayout =(FrameLayout) findViewById(R.id.app_frame_content);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
					(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

			// The middle argument is the child index; FILL_PARENT equals -1, which addView treats
			// as "append at the end". Each call adds one more child, so calling setContentView
			// twice stacks both layouts.
			frameLayout.addView(content,FrameLayout.LayoutParams.FILL_PARENT,layoutParams);
		}
   

		
		/**
		 * Reads the cart JSON saved under the "shopping" key and parses it with TicketJsonUtil. If
		 * the stored value is the "___no_data___" marker, or parsing throws one of the three
		 * caught errors, the empty list created up front is returned instead.
		 */
		public ArrayList<TicketBean> getCardData(){
			ArrayList<TicketBean> cart=new ArrayList<TicketBean>();
			String cartString = SharedPreferencesUtil.getString(this, "shopping");
			if(!cartString.equals("___no_data___")){
				try {
					cart = TicketJsonUtil.getTicketInfoByJson(cartString);
			}  catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
			}
			return cart;
			
			
		}
		@Override
		protected void onPause() {
			super.onPause();
			// Dismisses any open soft keyboard whenever the activity leaves the foreground.
			KeyBoardCancle();
		}
		
		public void KeyBoardCancle(){
			// peekDecorView can return null before the window has a decor view; in that case there
			// is no window token, so nothing is hidden.
			View view = getWindow().peekDecorView();
			if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		}	
		/**
		 * 设置顶部title
		 * @param text
		 */
		protected void _setHeaderTitle(String text) {
			TextView tv = (TextView)findViewById(R.id.app_header_title_tv);
			tv.setVisibility(View.VISIBLE);
			tv.setText(text);
		}
		
		/**
		 * Hides the whole header bar and returns it, so the caller can adjust it further or show
		 * it again later.
		 */
		protected View _setHeaderGone(){
			RelativeLayout  rl=(RelativeLayout)findViewById(R.id.app_heder_layout);
			rl.setVisibility(View.GONE);
			return rl;
		}
		protected View _setHeaderShown(){
			RelativeLayout  rl=(RelativeLayout)findViewById(R.id.app_heder_layout);
			rl.setVisibility(View.VISIBLE);
			return rl;
		}
		
		/**
		 * 设置中部title
		 * @param text
		 */
		protected void _setContentTitle(String text) {
			TextView tv = (TextView)findViewById(R.id.app_frame_content_title);
			tv.setVisibility(View.VISIBLE);
			tv.setText(text);
		}

		/***
		 * 设置左下角按钮事件 
		 * @param text
		 * @param clickListener
		 */
		protected void _setLeftBtnListener(String text,View.OnClickListener clickListener){
			// Showing either bottom button also shows their shared container; the matching *Gone
			// methods hide the container again only when the other button is no longer visible.
			LinearLayout btnLayout  = (LinearLayout)findViewById(R.id.app_frame_buttons);
			btnLayout.setVisibility(View.VISIBLE);
			Button btn = (Button)findViewById(R.id.app_frame_left_button);
			btn.setText(text);
			btn.setOnClickListener(clickListener);
			btn.setVisibility(View.VISIBLE);
		}
		
		/**
		 * Besides hiding the back image button, this sets flag, which also disables the hardware
		 * back key through onKeyDown.
		 */
		protected void _setLeftBackGone(){
			ImageButton btn = (ImageButton)findViewById(R.id.app_back_imagebtn);
			btn.setVisibility(View.GONE);
			flag=true;
		}
		protected void _setRightHomeGone(){
			ImageButton btn = (ImageButton)findViewById(R.id.app_back_home_imagebtn);
			btn.setVisibility(View.GONE);
			flag=true;
		}
		protected void _setRightLogin(){
			ImageButton btn = (ImageButton)findViewById(R.id.app_back_login_imagebtn);
			// The icon depends on whether StringUtils.isNull reports the global session id as
			// empty: the plain person icon if so, the logged-in icon otherwise. Clicks go to the
			// shared listener, which opens AppLoginAct.
			if (StringUtils.isNull(Constantparams.SESSION_ID)) {
				btn.setImageResource(R.drawable.app_person_selector);
			} else {
				btn.setImageResource(R.drawable.app_person_login_selector);
			}
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(listener);
		}
		
		protected void _setRightRight(View.OnClickListener listener){
			// The parameter shadows the field named listener, so the caller's handler is attached,
			// not the shared ClickListener; the same holds for the three methods below.
			ImageButton btn = (ImageButton)findViewById(R.id.app_right_imagebtn);
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(listener);
		}
		protected void _setRightAdd(View.OnClickListener listener){
			ImageButton btn = (ImageButton)findViewById(R.id.app_add_imagebtn);
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(listener);
		}
		
		protected void _setRightSave(View.OnClickListener listener){
			ImageButton btn = (ImageButton)findViewById(R.id.app_save_imagebtn);
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(listener);
		}
		protected void _setRightEdit(View.OnClickListener listener){
			ImageButton btn = (ImageButton)findViewById(R.id.app_edit_imagebtn);
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(listener);
		}
		

		protected void _setRightBtnListener(String text,View.OnClickListener clickListener){
			LinearLayout btnLayout  = (LinearLayout)findViewById(R.id.app_frame_buttons);
			btnLayout.setVisibility(View.VISIBLE);
			Button btn = (Button)findViewById(R.id.app_frame_right_button);
			btn.setText(text);
			btn.setOnClickListener(clickListener);
			// The button's text and listener are set, and it is shown along with its container.
			btn.setVisibility(View.VISIBLE);
		}
		
		/**
		 * Example: if the right button is visible, only the left one is hidden; if the right one
		 * is already gone, the whole bottom bar is hidden too.
		 */
		protected void _setLeftBtnGone(){
			Button btn = (Button)findViewById(R.id.app_frame_left_button);
			btn.setVisibility(View.GONE);
			Button btn2 = (Button)findViewById(R.id.app_frame_right_button);
			if(btn2.getVisibility()!=View.VISIBLE)
			{
				LinearLayout btnLayout  = (LinearLayout)findViewById(R.id.app_frame_buttons);	
				btnLayout.setVisibility(View.GONE);
			}
		}
		
		
		protected void _setRightBtnGone(){
			Button btn = (Button)findViewById(R.id.app_frame_right_button);
			btn.setVisibility(View.GONE);
			Button btn2 = (Button)findViewById(R.id.app_frame_left_button);
			if(btn2.getVisibility()!=View.VISIBLE)
			{
				LinearLayout btnLayout  = (LinearLayout)findViewById(R.id.app_frame_buttons);
				btnLayout.setVisibility(View.GONE);
			}
		}
		
		/**
		 * 显示dialogd
		 */
		protected void _setShowDialog(String title,String message) {
			// Builds a dialog that cannot be cancelled by back or outside taps. Confirm runs the
			// _SureDoThing hook; cancel only closes the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		     builder.setTitle(title);
		     builder.setMessage(message)
		            .setCancelable(false)
		            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		                public void onClick( DialogInterface dialog,  int id) {
		                	_SureDoThing();
		                }
		            })
		            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int id) {
		                    dialog.cancel();
		                }
		            });
		      AlertDialog alert = builder.create();
		      alert.show();		
		}
		
		/*
		 * 确定按钮事件
		 */
		protected void _SureDoThing(){
			
		}
		protected void _setShowToast(String message) {
			PromptUtil.showToast(this, message);
		}
		
		/**
		 * 显示dialogd
		 */
		protected void _setShowMessage(final String title,final String message,final Boolean flag) {
			// The title argument is shown joined to the message and also checked as a return code.
			// For "-211006", confirm opens the login screen. Otherwise the flag parameter decides:
			// true finishes this activity, false runs the _DoThing hook and closes the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		     builder.setTitle("操作提示");
		     builder.setMessage(title +"   "+message)
		            .setCancelable(false)
		            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		                public void onClick( DialogInterface dialog,  int id) {
			            	  if(title.equals("-211006")){
			                	//用户未登录
			                	Intent LoginIntent = new Intent(AT_AppFrameAct.this, AppLoginAct.class);
			                	// CLEAR_TOP makes an existing login activity in the task come to
			                	// the front, and the activities above it are closed.
			                	LoginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			                	startActivity(LoginIntent);
			            	  }else{
			            		  if(flag){
			            			  finish();
			            		  }else{
			            			  _DoThing();
				                      dialog.cancel();						            		  
			            		  }	   
			            	  }             
		                }
		            });
		      AlertDialog alert = builder.create();
		      alert.show();		
		}
		/*
		 * 确定按钮事件
		 */
		protected void _DoThing(){
			
		}
		/**
		 * The confirm handler is empty, so both buttons just close the dialog (AlertDialog buttons
		 * dismiss it by default).
		 */
		protected void setShowDialog(String title,String message,String sure,String cancle) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		     builder.setTitle(title);
		     builder.setMessage(message)
		            .setCancelable(false)
		            .setPositiveButton(sure, new DialogInterface.OnClickListener() {
		                public void onClick( DialogInterface dialog,  int id) {
		                	
		                }
		            })
		            .setNegativeButton(cancle, new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int id) {
		                    dialog.cancel();
		                }
		            });
		      AlertDialog alert = builder.create();
		      alert.show();
		}
		/**
		 * Same as setShowDialog, except that confirm calls the clickShow hook.
		 */
		protected void setDialog(String title,String message,String sure,String cancle) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		     builder.setTitle(title);
		     builder.setMessage(message)
		            .setCancelable(false)
		            .setPositiveButton(sure, new DialogInterface.OnClickListener() {
		                public void onClick( DialogInterface dialog,  int id) {
		                	clickShow();
		                }
		            })
		            .setNegativeButton(cancle, new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int id) {
		                    dialog.cancel();
		                }
		            });
		      AlertDialog alert = builder.create();
		      alert.show();
		}
		
		 //dialog 点击事件
	    protected void clickShow(){
	    	
	    }
		 
		/**
		 * Empty default for HttpCallback, so only subclasses that make requests need to override
		 * it.
		 */
		@Override
		public void httpCallback(String reqUrl, String result) {
		}
		
		/**
		 * Shared handler for the back, home and login header buttons; any other view id falls to
		 * default and does nothing.
		 */
		private final class ClickListener implements View.OnClickListener{
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.app_back_imagebtn:
					finish();
					break;
				case R.id.app_back_home_imagebtn:
					ActUtil.showHome(AT_AppFrameAct.this);
					break;
				case R.id.app_back_login_imagebtn:
					startActivity(new Intent(AT_AppFrameAct.this, AppLoginAct.class));
					break;
				default:
					break;
				}
			}
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event){
			// Returning true consumes the back key, so once flag is set the back key cannot leave
			// the activity; every other key goes to the superclass.
			if (KeyEvent.KEYCODE_BACK == keyCode && flag ) {
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		
}
