/*
 * Builds a two-button prompt that shows either a text message or a password field, chosen by type.
 * The full constructor stores title, message, type and the confirm listener, and onCreate inflates
 * the layout and applies them in initView. The left button just dismisses, while the right one
 * runs the caller's listener and does not close the dialog on its own; that listener can read the
 * entry through getPassword.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import braviria.com.cn.act.R;

/**
 * 密码输入框
 */
public class Hotel_PromptDialog extends Dialog {
	Context context;
	private TextView mTitleTv;
	private TextView mContentTv;
	private Button btn_left;
	private Button btn_right;
	private EditText et_pwd;// 密码编辑框
	private int type = 0;// 标志类型 0：文本显示 其他：密码输入
	private String mTitleMsg;
	private String mContentMsg;

	private android.view.View.OnClickListener mListener;

	/**
	 * Leaves type at 0 and title, message and listener null, so the dialog opens in text mode with
	 * no confirm action.
	 */
	public Hotel_PromptDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * theme 参数未使用，固定使用 R.style.dialog
	 * 
	 * @param context
	 * @param theme
	 */
	public Hotel_PromptDialog(Context context, int theme, int type,
			String titleMessage, String contentMessage,
			android.view.View.OnClickListener listener) {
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

		setContentView(R.layout.hotel_prompt_dialog);
		initView();
	}

	private void initView() {
		btn_left = (Button) findViewById(R.id.dialog_button_cancel);
		btn_right = (Button) findViewById(R.id.dialog_button_ok);
		et_pwd = (EditText) findViewById(R.id.dialog_et_pwd);
		mTitleTv = (TextView) findViewById(R.id.dialog_tv_title);
		mContentTv = (TextView) findViewById(R.id.dialog_tv_content);

		// Type 0 hides the password field; any other value shows it and hides the message instead.
		if (type == 0) {
			et_pwd.setVisibility(View.GONE);
		} else {
			et_pwd.setVisibility(View.VISIBLE);
			mContentTv.setVisibility(View.GONE);
		}

		mTitleTv.setText(mTitleMsg);
		mContentTv.setText(mContentMsg);
		btn_left.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();

			}
		});
		btn_right.setOnClickListener(mListener);

	}

	/**
	 * Reads the field's current text; et_pwd is assigned in initView, so this is valid only after
	 * onCreate.
	 */
	public String getPassword() {
		return et_pwd.getText().toString();
	}

	public int getType() {
		return type;
	}

	public String getTitleMsg() {
		return mTitleMsg;
	}

}
