/*
 * Gives every screen of the app a shared frame: a header bar with back, home, login and optional
 * action buttons, plus a content area that subclass layouts are inflated into. onCreate installs
 * the frame layout and the shared header click handler, so it must run before any subclass calls
 * setContentView or a header helper, since these all look up views inside that frame. Hiding the
 * back or home button sets a field that makes onKeyDown swallow the Back key. The dialog helpers
 * call empty hook methods that subclasses override to react to the positive button.
 */
package com.sellatec.citywallet.plane.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsActivity;
import com.sellatec.citywallet.act.core.GlbsInit;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.plane.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.plane.util.PromptUtil;
import com.sellatec.citywallet.plane.util.StringUtils;

/**
 * Subclasses supply screen content and override the empty hooks; HTTP responses arrive through
 * httpCallback, which is a no-op here.
 */
public abstract class AT_AppFrameAct extends GlbsActivity implements HttpCallback {

		
		protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;
		/**
		 * One shared instance routes clicks for the back, home and login header buttons by view
		 * id.
		 */
		private ClickListener listener ;

		/**
		 * 为true时屏蔽返回键
		 */
		private boolean flag = false;

		
		
		/**
		 * The count is narrowed to a byte, so values outside -128..127 wrap around; for example
		 * 300 becomes 44.
		 */
		public AT_AppFrameAct(int suggestTaskCount) {
			super((byte) suggestTaskCount);
		}
		

		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Calls the superclass version directly, because this class's override inserts into
			// app_frame_content, which does not exist until the frame layout itself is set.
			super.setContentView(R.layout.at_app_frame);
			
			listener = new ClickListener();

			findViewById(R.id.app_back_home_imagebtn).setOnClickListener(listener);

			findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);

			GlbsInit.initApplication(this);

			//清除缓存
			DrawableCache.getInstance().clearCache();

		}

		

		/**
		 * Subclass layouts go inside the frame's content area rather than replacing the whole
		 * window, so the header stays on every screen.
		 */
		@Override
		public void setContentView(int layoutResID) {
			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View content = mInflater.inflate(layoutResID, null);
			FrameLayout fl_frameLayout = (FrameLayout) findViewById(R.id.app_frame_content);
			FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			// The index argument here is FILL_PARENT, whose value is -1, which addView treats as
			// append after any existing children; calling this twice stacks both layouts in the
			// same FrameLayout.
			fl_frameLayout.addView(content, ViewGroup.LayoutParams.FILL_PARENT, params2);
		}

		/**
		 * 用于设置头部标题
		 */
		protected void _setHeaderTitle(String title) {
			TextView tv_title = (TextView) findViewById(R.id.app_header_title_tv);
			tv_title.setVisibility(View.VISIBLE);
			tv_title.setText(title);
		}

		/**
		 * 隐藏头部栏框
		 * @return 头部栏布局
		 */
		protected View _setHeaderGone() {
			RelativeLayout view = (RelativeLayout) findViewById(R.id.app_heder_layout);
			view.setVisibility(View.GONE);
			return view;
		}

		/**
		 * 用于设置左边按钮显示及监听
		 * 
		 * @param text
		 *            按钮名称
		 * @param clickListener
		 *            按钮监听
		 */
		protected void _setLeftBtnListener(String text, View.OnClickListener clickListener) {
			// The left and right text buttons share one container, which starts hidden and is
			// shown whenever either button is configured.
			LinearLayout ll_buttons = (LinearLayout) findViewById(R.id.app_frame_buttons);
			ll_buttons.setVisibility(View.VISIBLE);
			Button btn = (Button) findViewById(R.id.app_frame_left_button);
			btn.setText(text);
			btn.setOnClickListener(clickListener);
			btn.setVisibility(View.VISIBLE);
		}

		/**
		 * 设置返回键消失
		 */
		protected void _setLeftBackGone() {
			ImageButton backButton = (ImageButton) findViewById(R.id.app_back_imagebtn);
			backButton.setVisibility(View.GONE);
			// From here on the Back key is swallowed by onKeyDown, so the screen can only be left
			// through other controls.
			flag = true;
		}

		/**
		 * 设置Home键消失
		 */
		protected void _setRightHomeGone() {
			ImageButton backButton = (ImageButton) findViewById(R.id.app_back_home_imagebtn);
			backButton.setVisibility(View.GONE);
			// This sets the same Back-blocking field as hiding the back button does, so hiding
			// only the home button also stops the Back key from closing the screen.
			flag = true;
		}

		/**
		 * 用于设置右边登陆按钮显示及监听
		 */
		protected void _setRightLogin() {
			// 设置监听
			ImageButton btnLogin = (ImageButton) findViewById(R.id.app_back_login_imagebtn);

			// 设置图片
			if (StringUtils.isNull(Constantparams.SESSION_ID)) {// 判断是否登录
				// The icon reflects whether a session id is present at the time of the call; it is
				// not refreshed later if the user logs in or out.
				btnLogin.setImageResource(R.drawable.at_app_person_selector);
			} else {
				btnLogin.setImageResource(R.drawable.at_app_person_login_selector);
			}

			btnLogin.setVisibility(View.VISIBLE);
			// Clicks go to the shared listener, which picks the personal centre or the login
			// screen based on the session id at click time.
			btnLogin.setOnClickListener(listener);
		}

		/**
		 * 设置右侧按钮监听
		 */
		protected void _setRightRight(View.OnClickListener listener){
			ImageButton right = (ImageButton) findViewById(R.id.app_right_imagebtn);
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(listener);
		}

		/**
		 * 设置增加监听
		 */
		protected void _setRightAdd(View.OnClickListener listener){
			ImageButton right = (ImageButton) findViewById(R.id.app_add_imagebtn);
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(listener);

		}

		/**
		 * 设置保存监听
		 */
		protected void _setRightSave(View.OnClickListener listener){
			ImageButton right = (ImageButton) findViewById(R.id.app_save_imagebtn);
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(listener);
		}

			/**
			 * 设置编辑监听
			 */
		protected void _setRightEdit(View.OnClickListener listener) {
			ImageButton btneEdit = (ImageButton) findViewById(R.id.app_edit_imagebtn);
			btneEdit.setVisibility(View.VISIBLE);
			btneEdit.setOnClickListener(listener);
		}
		
		

		/**
		 * 用于设置右边按钮显示及监听
		 * 
		 * @param text
		 *            按钮名称
		 * @param clickListener
		 *            按钮监听
		 */
		protected void _setRightBtnListener(String text, View.OnClickListener clickListener) {
			LinearLayout ll_buttons = (LinearLayout) findViewById(R.id.app_frame_buttons);
			ll_buttons.setVisibility(View.VISIBLE);
			Button btn = (Button) findViewById(R.id.app_frame_right_button);
			btn.setText(text);
			btn.setOnClickListener(clickListener);
			// The right text button is made visible along with its container; _setLeftBtnGone
			// therefore keeps the bar shown while it is visible.
			btn.setVisibility(View.VISIBLE);
		}

		/**
		 * 用于隐藏左按钮
		 */
		protected void _setLeftBtnGone() {
			Button btn = (Button) findViewById(R.id.app_frame_left_button);
			btn.setVisibility(View.GONE);
			Button btn2 = (Button) findViewById(R.id.app_frame_right_button);
			// The container is hidden only when neither text button is visible; if the right
			// button is still shown, the bar stays and just the left button disappears.
			if (btn2.getVisibility() != View.VISIBLE) {
				LinearLayout ll_buttons = (LinearLayout) findViewById(R.id.app_frame_buttons);
				ll_buttons.setVisibility(View.GONE);
			}
		}

		/**
		 * 用于隐藏右按钮
		 */
		protected void _setRightBtnGone() {
			Button btn = (Button) findViewById(R.id.app_frame_right_button);
			btn.setVisibility(View.GONE);
			Button btn2 = (Button) findViewById(R.id.app_frame_left_button);
			// Mirrors _setLeftBtnGone: hiding the right button collapses the bar only when the
			// left button is not visible either.
			if (btn2.getVisibility() != View.VISIBLE) {
				LinearLayout ll_buttons = (LinearLayout) findViewById(R.id.app_frame_buttons);
				ll_buttons.setVisibility(View.GONE);
			}
		}

		/**
		 * 对话框
		 */
		protected void _setShowDialog(String title, String message) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			// Not cancelable, so the user must press one of the two buttons; the positive one runs
			// the _SureDoThing hook, which does nothing unless a subclass overrides it.
			builder.setMessage(message).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					_SureDoThing();

				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();

			alert.show();
		}

		/**
		 * 点击确定后执行的事件
		 */
		protected void _SureDoThing() {

		}
		
		/**
		 * 提示信息
		 */
		protected void _setShowToast(String messgae){
			PromptUtil.showToast(this,messgae);
		}

		
		/**
		 * 对话框 3个信息 title 对话框标题，msg 对话消息，flag 操作完成后是否finish（true finish方法，
		 * false _DoThing方法）
		 **/
		protected void _setShowMessage(final String title, String msg, final Boolean flag) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("操作提示");
			builder.setMessage(title + "   " + msg).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
						// When the title string equals "-211006", the positive button opens the
						// login screen with CLEAR_TOP, which finishes activities above an existing
						// login instance in the task; finish and _DoThing are both skipped.
						if(title.equals("-211006")){
							Intent i = new Intent(AT_AppFrameAct.this, AppLoginAct.class);	
		    				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    				AT_AppFrameAct.this.startActivity(i);
						}else{
				            // The flag parameter shadows the Back-blocking field; true closes this
				            // activity, false runs the _DoThing hook and then dismisses the
				            // dialog.
				            if (flag){
				            	finish();
				          
				            } else {
				                _DoThing();
				                dialog.cancel();
				            }
		                }
			           
				}
			});
			AlertDialog alert = builder.create();

			alert.show();
		}

		protected void _DoThing() {

			

		}

		protected void setShowDialog(String title, String message, String sure, String cancle) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setMessage(message).setCancelable(false).setPositiveButton(sure, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
				}
			}).setNegativeButton(cancle, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();

			alert.show();
		}
		
		protected void setDialog(String title, String message, String sure, String cancle) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setMessage(message).setCancelable(false).setPositiveButton(sure, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Unlike setShowDialog, the positive button here calls the clickShow hook,
					// which subclasses override to act on confirmation.
					clickShow();
				}
			}).setNegativeButton(cancle, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();

			alert.show();
		}

		
		
		protected void clickShow() {

		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			
			if (KeyEvent.KEYCODE_BACK == keyCode) {// 按Back键
				
				// Returning true marks the Back press as handled, so the default behaviour of
				// finishing the activity does not happen.
				if(flag){
				
				return true;
				}else{
					return super.onKeyDown(keyCode, event);
				}
			}else {
				// All keys other than Back keep the platform's default handling.
				return super.onKeyDown(keyCode, event);
			}	
		}

		/**
		 * 头部按钮监听事件
		 */
		private final class ClickListener implements View.OnClickListener {
			

			public void onClick(View v) {

				switch (v.getId()) {
				case R.id.app_back_imagebtn:
					// Header back closes only this activity; unlike the hardware Back key, it is
					// not blocked by the flag field.
					finish();
					break;
				case R.id.app_back_home_imagebtn:
					// 进入主页
					ActUtil.showHome(AT_AppFrameAct.this);
					break;
				case R.id.app_back_login_imagebtn:

					if (StringUtils.isNotNull(Constantparams.SESSION_ID)) {
						// 已经登录进入个人中心
						ActUtil.forwardAct(AT_AppFrameAct.this, AT_CenterAct.class);
					} else {
						// 未登录进入登录
						Bundle bundle1 = new Bundle();
						// The login screen receives the name of the intended destination under the
						// key "activity".
						bundle1.putString("activity", "AT_CenterAct");
						ActUtil.forwardAct(AT_AppFrameAct.this, AppLoginAct.class, bundle1);
					}

					break;
				}

			}
		}

		@Override
		public void httpCallback(String reqUrl, String result) {
		}
		/**
		 * Slides the view in horizontally from a start point two of its own widths to the right,
		 * ending at its layout position after 300 ms.
		 */
		public void  BtnAnimationIn(View view){
		    
			   AnimationSet animationSetList = new AnimationSet(true);
			   TranslateAnimation translateAnimation_in=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f , Animation.RELATIVE_TO_SELF,0.0f);  
			      translateAnimation_in.setDuration(300);      
			      animationSetList.addAnimation(translateAnimation_in);
			      // fillAfter keeps the view at the animation's end position once it finishes.
			      animationSetList.setFillAfter(true);
				  view.startAnimation(animationSetList);  
				      
				      // The listener is attached after the animation has started, and all of its
				      // callbacks are empty, so nothing runs when the slide ends.
				      animationSetList.setAnimationListener(new Animation.AnimationListener(){  
				           @Override  
				           public void onAnimationStart(Animation animation) {  

				           }  

				           @Override  
				           public void onAnimationRepeat(Animation animation) {  
				  
				           }  

				           @Override  
				           public void onAnimationEnd(Animation animation) {  
				         
				          
				          };  
			  });  
		}
		
		/**
		 * Slides the view upward into place, starting half of its own height below its layout
		 * position, over 300 ms; the horizontal offset is zero throughout.
		 */
		public void ViewAnimationTop(View view){
			
			   AnimationSet animationSetList = new AnimationSet(true);
			   TranslateAnimation translateAnimation_in=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF,0.0f);  
			      translateAnimation_in.setDuration(300);     
			      animationSetList.addAnimation(translateAnimation_in);
			      // As in BtnAnimationIn, fillAfter holds the final position and the empty
			      // listener adds no behaviour at the end.
			      animationSetList.setFillAfter(true);
				  view.startAnimation(animationSetList);  
				      
				      animationSetList.setAnimationListener(new Animation.AnimationListener(){  
				           @Override  
				           public void onAnimationStart(Animation animation) {  

				           }  

				           @Override  
				           public void onAnimationRepeat(Animation animation) {  
				  
				           }  

				           @Override  
				           public void onAnimationEnd(Animation animation) {  
				         
				          
				          };  
			  });  
			
			
		}
		
}
