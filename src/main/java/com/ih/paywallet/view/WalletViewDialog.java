/*
 * Builds a message dialog whose title, body and up to two button labels are stored by the
 * constructors through init. They are only applied to the views later in onCreate, so calling init
 * after the dialog is shown changes nothing on screen. The right button runs the caller's
 * listener. The left button either dismisses the dialog or, when the seven-argument constructor
 * passes true, runs that same listener. With no left label, only the right button shows, restyled
 * with a white-text background.
 */
package com.ih.paywallet.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ih.paywallet.R;

/***
 * 自定义提示弹出框
 */

public class WalletViewDialog extends Dialog {
	private TextView mTitleTv;
	private TextView mContentTv;
	private Button btn_left,btn_right;
	private View.OnClickListener mListener;
	/**
	 * Only the last constructor sets this, after init. initView reads it once, in onCreate.
	 */
	private boolean setOtherBtnListener=false;
	private String mTitleMsg;
	private String mContentMsg;
	private String leftBtn,rightBtn;
	private Context context;
	
	public  WalletViewDialog(Context context, String title ,String content) {
		super(context,R.style.view_dialog);
		// In this single-button form the label is stored as leftBtn, so the left button shows "确定"
		// and only dismisses. The right button keeps its layout defaults because rightBtn is null.
		init(context,title,content,"确定",null,null);
	}
	
	public  WalletViewDialog(Context context,String title,String content, String btn_rightBut) {
		super(context,R.style.view_dialog);
		// As above, the given label ends up on the left, dismiss-only button, not on the right
		// one.
		init(context,title,content,btn_rightBut,null,null);
	}
	
	public  WalletViewDialog(Context context,String title,String content, String btn_rightBut,
			android.view.View.OnClickListener listener) {
		super(context,R.style.view_dialog);
		// Here the label and listener go to the right button and leftBtn is null, so initView
		// takes the else branch and restyles the right button white on the cancel-shape
		// background.
		init(context,title,content,null,btn_rightBut,listener);
	}
	
	public  WalletViewDialog(Context context,String title,String content,String btn_leftBut,
			String btn_rightBut,android.view.View.OnClickListener listener) {
		super(context,R.style.view_dialog);
		init(context,title,content,btn_leftBut,btn_rightBut,listener);
	}
	
	public  WalletViewDialog(Context context,String title,String content,String btn_leftBut,
			String btn_rightBut,android.view.View.OnClickListener listener,boolean otherBtnListener) {
		super(context,R.style.view_dialog);
		init(context,title,content,btn_leftBut,btn_rightBut,listener);
		this.setOtherBtnListener=otherBtnListener;
	}

	public void init(Context context,String title ,	String content,
			String btn_leftBut,String btn_rightBut,
			android.view.View.OnClickListener listener2) {
		this.context=context;
		this.mTitleMsg = title;
		this.mContentMsg = content;
		this.mListener = listener2;
		this.leftBtn=btn_leftBut;
		this.rightBtn=btn_rightBut;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_view_dialog);
		initView();
	}

	private void initView() {
		btn_left = (Button)findViewById(R.id.view_dialog_button_cancel);
		btn_right = (Button)findViewById(R.id.view_dialog_button_ok);
		mTitleTv = (TextView)findViewById(R.id.view_dialog_tv_title);
		mContentTv = (TextView)findViewById(R.id.view_dialog_tv_content);
		// A view is made visible only when its text is non-null; otherwise it keeps the visibility
		// its layout declares. setText runs either way.
		if (mTitleMsg != null) {
			mTitleTv.setVisibility(View.VISIBLE);
		}
		if (mContentMsg != null) {
			mContentTv.setVisibility(View.VISIBLE);
		}
		mTitleTv.setText(mTitleMsg);
		mContentTv.setText(mContentMsg);
		if(rightBtn!=null){
			btn_right.setText(rightBtn);
			btn_right.setVisibility(View.VISIBLE);
			// Nothing here dismisses the dialog after a right-button click, so the caller's
			// listener has to close it if needed.
			btn_right.setOnClickListener(mListener);
		}
		if(leftBtn!=null){
			btn_left.setVisibility(View.VISIBLE);
			btn_left.setText(leftBtn);
			// When true, both buttons share one listener, which can tell them apart by their view
			// ids: view_dialog_button_cancel and view_dialog_button_ok.
			if(setOtherBtnListener){
				btn_left.setOnClickListener(mListener);
			}else{
				btn_left.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
			}
		}else{
			if(btn_right!=null){
				// This runs whenever leftBtn is null, whether or not the right button was made
				// visible above.
				btn_right.setBackgroundResource(R.drawable.view_dialog_cancal_shape);
				btn_right.setTextColor(Color.WHITE);
			}
		}
	}
}
