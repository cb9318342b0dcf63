/*
 * Lets the user choose a quantity and phone number for the goods item passed in the intent under
 * "bean", shows the running total, and submits the order. onCreate reads the bean and then calls
 * initView, which runs initialise first so num, personal_count_limit and the quantity views exist
 * before any listener can fire. The +/- buttons and the text watcher share the num field and call
 * onNumChange to redraw the total. The submit button checks the input, asks for confirmation, and
 * sends goods code and quantity through Groupon_HttpHandle, whose callback opens the order detail
 * screen with the parsed response.
 */
package com.sellatec.groupon.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_GoodsDetailBean;
import com.sellatec.groupon.bean.Groupon_OrderListBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.citywallet.util.StringUtils;

public class Groupon_OrderSubmitAct extends Groupon_AppFrameAct {

	private Groupon_GoodsDetailBean mGoodsDetailBean;
	private TextView tv_title;
	private TextView tv_price;
	private TextView tv_total;
	private TextView tv_anytime_refund;
	private TextView tv_expire_refund;
	private ImageView iv_anytime_refund;
	private ImageView iv_expire_refund;
	private EditText et_phone;
	private Button btn_submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_order_submit);
		// Must be non-null, since initialise and initView read from it without a check.
		mGoodsDetailBean = (Groupon_GoodsDetailBean) getIntent()
				.getSerializableExtra("bean");
		initView();

	}

	/**
	 * 初始化
	 */
	private void initialise() {
		num = 1;
		// When the limit string is empty the limit stays 0, which both the text watcher and the
		// + button treat as "no limit".
		if (StringUtils.isNotEmpty(mGoodsDetailBean.getPersonal_count_limit())) {
			personal_count_limit = Integer.parseInt(mGoodsDetailBean.getPersonal_count_limit());
		}
		subButton = (ImageButton) findViewById(R.id.groupon_order_submit_ib_sub);
		addButton = (ImageButton) findViewById(R.id.groupon_order_submit_ib_add);
		editText = (EditText) findViewById(R.id.groupon_order_submit_et_text);
		// Both buttons use the same listener class, which tells them apart only by comparing these
		// tags.
		addButton.setTag("+");
		subButton.setTag("-");

		// 设置editText文本框的背景框
		editText.setBackgroundResource(R.drawable.groupon_edit_bg);
		// 限制输入的内容是否是数字
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// 设置文本框的输入的内容显示的位置，包括上下左右，现在表示的是居中
		editText.setGravity(Gravity.CENTER);
		// 首次进入应用，在文本框中显示1
		editText.setText(String.valueOf(num));

		addButton.setOnClickListener(new OnButtonClickListener());
		subButton.setOnClickListener(new OnButtonClickListener());
		// The watcher is attached after the initial setText, so the starting "1" does not reach
		// onNumChange; initView sets the first total directly instead.
		editText.addTextChangedListener(new OnTextChangeListener());

	}
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		// Must come first: it sets num and the limit and binds editText, which the later setup and
		// the listeners rely on.
		initialise();
		
		tv_title = (TextView) findViewById(R.id.groupon_order_submit_tv_title);
		tv_price = (TextView) findViewById(R.id.groupon_order_submit_tv_price);
		tv_total = (TextView) findViewById(R.id.groupon_order_submit_tv_total);
		tv_anytime_refund = (TextView) findViewById(R.id.groupon_order_submit_tv_anytime_refund);
		tv_expire_refund = (TextView) findViewById(R.id.groupon_order_submit_tv_expire_refund);
		iv_anytime_refund = (ImageView) findViewById(R.id.groupon_order_submit_iv_anytime_refund);
		iv_expire_refund = (ImageView) findViewById(R.id.groupon_order_submit_iv_expire_refund);
		et_phone = (EditText) findViewById(R.id.groupon_order_submit_et_phone);
		btn_submit = (Button) findViewById(R.id.groupon_order_submit_btn_submit);
		
		String login_account = SharedPreferencesUtil.getString(this,
				"login_account");
		if (StringUtils.isNotEmpty(login_account)
				&& !login_account.equals("___no_data___")) {
			et_phone.setText(login_account);
		}
		// The "userphone" entry is applied second, so when both entries hold a value it replaces
		// the login account in the phone box.
		login_account = SharedPreferencesUtil.getString(this, "userphone");
		if (StringUtils.isNotEmpty(login_account)
				&& !login_account.equals("___no_data___")) {
			et_phone.setText(login_account);
		}
		
		// The starting total is one unit's price, matching num = 1.
		tv_total.setText(mGoodsDetailBean.getReal_price() + "元");
		tv_title.setText(mGoodsDetailBean.getTitle());
		tv_price.setText(mGoodsDetailBean.getReal_price() + "元");
		// Only the exact string "1" counts as supported; any other value, including null, shows
		// the gray icon.
		if ("1".equals(mGoodsDetailBean.getAnytime_refund())) {
			tv_anytime_refund.setText("支持随时退款");
			iv_anytime_refund
					.setImageResource(R.drawable.groupon_icon_gou_blue);
		} else {
			tv_anytime_refund.setText("不支持随时退款");
			iv_anytime_refund.setImageResource(R.drawable.groupon_icon_gou_gray);
		}
		if ("1".equals(mGoodsDetailBean.getExpire_refund())) {
			tv_expire_refund.setText("支持过期退款");
			iv_expire_refund
					.setImageResource(R.drawable.groupon_icon_gou_blue);
		} else {
			tv_expire_refund.setText("不支持过期退款");
			iv_expire_refund.setImageResource(R.drawable.groupon_icon_gou_gray);
		}
		
		btn_submit.setOnClickListener(listener);

	}

	/**
	 * 当num发生变化是，调用该函数
	 */
	public void onNumChange(int num) {
		// The unit price is multiplied by the quantity, e.g. price "12.5" and num 3 give 37.5,
		// which is passed through StringUtils.toFloat before "元" is appended.
		tv_total.setText(StringUtils.toFloat(Float.parseFloat(mGoodsDetailBean
				.getReal_price()) * num + "")
				+ "元");
	}

	/**
	 * 获取购买了多少个商品
	 * 
	 * @return
	 */
	public int getNum() {
		// Reads the box rather than num; an empty box yields 0, which the submit handler treats as
		// no quantity entered.
		if (StringUtils.isNotEmpty(editText.getText().toString())) {
			return Integer.parseInt(editText.getText().toString());
		}
		return 0;
	}

	// /////////////// 控件 ///////////////////
	EditText editText;
	ImageButton subButton;
	ImageButton addButton;

	// /////////////// 类 ///////////////////

	class OnButtonClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			String numString = editText.getText().toString();
			// An empty box resets to 0 whichever button was pressed; the setText fires the
			// watcher, which sets num and the total from "0".
			if (numString == null || numString.equals("")) {
				num = 0;
				editText.setText("0");
			} else {
				if (v.getTag().equals("+")) {// 增加按钮点击事件
					// num is changed first and rolled back if out of range, e.g. with limit 5 and
					// num 5 it becomes 6, exceeds the limit, drops back to 5 and a toast shows;
					// the num < 0 check catches an increment that wraps past the int maximum.
					num++;
					if (num < 0) {
						num--;
						ToastUtils.displayTextLong(
								Groupon_OrderSubmitAct.this, "请输入一个大于0的数字");
					} else if (personal_count_limit != 0 && num > personal_count_limit) {
						num--;
						ToastUtils.displayTextLong(
								Groupon_OrderSubmitAct.this, "每单不能超过"
										+ personal_count_limit + "份");
					} else {
						// setText also fires the watcher, which sets num again and calls
						// onNumChange, so the total is redrawn twice per click.
						editText.setText(String.valueOf(num));
						onNumChange(num);
					}
				} else if (v.getTag().equals("-")) {// 减少按钮点击事件
					// Decrementing stops at 0: the quantity can reach 0 from this button but never
					// goes negative.
					num--;
					if (num < 0) {
						num++;
						ToastUtils.displayTextLong(
								Groupon_OrderSubmitAct.this, "请输入一个大于0的数字");
					} else {
						editText.setText(String.valueOf(num));
						onNumChange(num);
					}
				}
			}
		}

	}

	class OnTextChangeListener implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			String numString = s.toString();
			// Clearing the box sets num and the total to 0 but leaves the box itself empty.
			if (numString == null || numString.equals("")) {
				num = 0;
				onNumChange(num);
			} else {
				int numInt = Integer.parseInt(numString);
				// With no limit, typed values are not checked but are copied into num, so the
				// total follows typing.
				if (personal_count_limit != 0) {
					if (numInt < 0) {
						ToastUtils.displayTextLong(
								Groupon_OrderSubmitAct.this, "请输入一个大于0的数字");
					} else if (numInt > personal_count_limit) {
						ToastUtils.displayTextLong(
								Groupon_OrderSubmitAct.this, "每单不能超过"
										+ personal_count_limit + "份");
						editText.setText(num + "");
					} else {
						num = numInt;
						onNumChange(num);
					}
				} else {
					num = numInt;
					onNumChange(num);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Keeps the cursor at the end after every change, including the setText calls made by
			// the buttons and the watcher.
			editText.setSelection(editText.getText().toString().length());
		}

	}

	// 购买数量
	private int num;
	// 每单限购数量
	private int personal_count_limit;
	
	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Only the submit button's id is handled; any other view given this listener does
			// nothing.
			if (id == R.id.groupon_order_submit_btn_submit) {
				final String phone = et_phone.getText().toString();
				if (StringUtils.isEmpty(phone)) {
					ToastUtils
							.displayTextLong(Groupon_OrderSubmitAct.this, "请填写手机号");
				} else if (phone.trim().length() != 11) {
					ToastUtils.displayTextLong(
							Groupon_OrderSubmitAct.this, "请填写正确的手机号");
				} else if (getNum() == 0) {
					ToastUtils.displayTextLong(
							Groupon_OrderSubmitAct.this, "请填写购买数量");
				} else {
					AlertDialogUtils.displayAlert4Choice(
							Groupon_OrderSubmitAct.this, "提示",
							"确定要提交订单吗？", "确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Runs only after the user confirms; getNum is read again at
									// this point, and the order key is goods code, underscore,
									// quantity, e.g. code A100 with 2 items gives "A100_2".
									Groupon_HttpHandle mHandle = new Groupon_HttpHandle(
											Groupon_OrderSubmitAct.this,
											new Groupon_OrderSubmitRequestCallBack());
									mHandle.submitOrder(
											mGoodsDetailBean.getGoods_code()
													+ "_" + getNum(), phone);
								}
							}, "取消", null);
				}
			}
		}

	};
	
	class Groupon_OrderSubmitRequestCallBack extends Groupon_RequestCallBack
	{

		public Groupon_OrderSubmitRequestCallBack() {
			super(Groupon_OrderSubmitAct.this);
		}

		@Override
		public void onResult(String data) {
			// The response becomes an order bean passed to Groupon_OrderDetailAct under "bean";
			// finish removes this form from the back stack.
			Groupon_OrderListBean mBean = Groupon_HttpParse
					.parseOrderListBean(data);
			Intent intent = new Intent(Groupon_OrderSubmitAct.this,
					Groupon_OrderDetailAct.class);
			intent.putExtra("bean", mBean);
			startActivity(intent);
			finish();
		}
		
	}

}
