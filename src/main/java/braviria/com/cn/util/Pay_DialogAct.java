/*
 * Shows a payment dialog in one of two modes: type 0 shows a text message, and any other type
 * shows a password field in its place. The caller supplies the mode, texts and button listener
 * through the long constructor. The views are looked up in onCreate, and getPassword reads the
 * field afterwards.
 */
package braviria.com.cn.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import braviria.com.cn.act.R;

/**
 * <p>
 * 类 名： Pay_DialogAct.java
 * </p>
 * <p>
 * 功 能：支付对话框，显示内容或密码输入框；
 * </p>
 */
public class Pay_DialogAct extends Dialog {

	/** 上下文对象 */
	Context context;
	/** 按钮 */
	private Button btn_right;
	private EditText et_pwd;
	private TextView mContentTv;
	private String mTitleMsg, mContentMsg;
	private View.OnClickListener mListener;
	private int type = 0;// 0代表确定,1代表输入框

	/**
	 * Leaves type at 0 and the listener null, so the button just dismisses and the content text
	 * stays empty.
	 */
	public Pay_DialogAct(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 重写带参数的构造方法
	 * 
	 * @param context
	 *            上下文对象
	 * @param theme
	 *            样式
	 */
	public Pay_DialogAct(Context context, int theme, int type, String titleMessage,
			String contentMessage, View.OnClickListener listener) {
		// The theme argument is not passed on; R.style.dialog is used for every instance built by
		// this constructor.
		super(context, R.style.dialog);
		this.context = context;
		this.type = type;
		this.mTitleMsg = titleMessage;
		this.mContentMsg = contentMessage;
		this.mListener = listener;
	}

	/**
	 * @param savedInstanceState
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_p_pay_dialog);
		initView();
	}

	/** 初始化界面和确定按钮的监听器 */
	private void initView() {
		btn_right = (Button) findViewById(R.id.pay_dialog_button_ok);
		et_pwd = (EditText) findViewById(R.id.pay_dialog_et_pwd);
		mContentTv = (TextView) findViewById(R.id.pay_dialog_tv_content);
		if (type == 0) {
			et_pwd.setVisibility(View.GONE);
		} else {
			et_pwd.setVisibility(View.VISIBLE);
			mContentTv.setVisibility(View.GONE);
		}
		// The content text is set in both modes, even when its view is hidden.
		mContentTv.setText(mContentMsg);
		// 设置确定按钮的单击事件
		if (mListener != null) {
			btn_right.setOnClickListener(mListener);
		} else {
			// 没有传入监听器时点击关闭对话框
			btn_right.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	/**
	 * @return 密码
	 */
	public String getPassword() {
		// et_pwd is assigned in initView, so this needs onCreate to have run, which happens when
		// the dialog is first shown.
		return et_pwd.getText().toString();
	}

	public int getType() {
		return type;
	}
	
	public String getTitleMsg() {
		return mTitleMsg;
	}

}
