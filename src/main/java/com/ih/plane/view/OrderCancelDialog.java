/*
 * Shows a single-button notice with a title and an optional message, tied to an Activity. The
 * constructor stores the texts and listener, then onCreate inflates the layout and initView binds
 * them. A nonzero type hides the message, and without a listener the button simply dismisses.
 */
package com.ih.plane.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ih.plane.R;

public class OrderCancelDialog extends Dialog{
	    private TextView mTitleTv, mContentTv;

	    private Button  btn_right;
		
		private String mTitleMsg; // 提示信息
		private String mContentMsg;
		
		private View.OnClickListener mListener;

		private int type = 0; // 值为0时，显示内容；值不为0时隐藏内容
		
		//构造方法
		public OrderCancelDialog(Activity context) {
			super(context);
			this.context = context;
		}

		Activity context;
		public OrderCancelDialog(Activity context, int theme, int type, String titleMessage, String contentMessage,
				android.view.View.OnClickListener listener) {
			// The style is fixed to R.style.dialog, so the theme argument has no effect here.
			super(context, R.style.dialog);
			this.context = context;
			this.type = type;
			this.mTitleMsg = titleMessage; 
			this.mContentMsg = contentMessage;
			this.mListener = listener;
			
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.order_cancel_dialog);

			initView();
		}
		
		private void initView() {

			btn_right = (Button) findViewById(R.id.pay_dialog_button_ok);

			mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
			mContentTv = (TextView) findViewById(R.id.pay_dialog_tv_content);
			if(type!=0){
				mContentTv.setVisibility(View.GONE);
				}

			mTitleTv.setText(mTitleMsg);
			mContentTv.setText(mContentMsg);
			
			if(mListener!=null)
			{
			btn_right.setOnClickListener(mListener);
			}else
			{
			btn_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			}
		}
		public void show() {
			// Showing a dialog over a finishing Activity can fail with a bad window token, so the
			// call is skipped then.
			if(!context.isFinishing()) {
				super.show();
			}
		}
		
		public String getPassword(){
			// No input field exists here, so this always returns an empty string.
			return "";
		}
		public int getType()
		{
			return type;
		}
		public String getTitleMsg(){
			return mTitleMsg;
		}

}
