/*
 * Shows the outcome of a payment and routes the user onward. onCreate reads payStatus from the
 * intent. initView must run before initData, because initView binds the views that initData fills
 * with a status message and the amount and order id extras. ClickListener opens a mall
 * order-detail activity or, from the finish button, a lock-pattern or home activity, all loaded by
 * class name. The back key is swallowed, so only these buttons leave the screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.sellatec.citywallet.util.ActUtil;

public class PayWallet_PayFinishAct extends WalletAppFrameAct {
	/**
	 * Copied from the payStatus extra: 3 and 2 get their own messages, and any other value,
	 * including the default 0, gets the plain success text.
	 */
	private int status = 0;
	private TextView hintTxt;
	private TextView orderId;
	private TextView orderAmount;
	private Button finishBtn;
	private Button mallBtn;
	/**
	 * Set in initView from shared preferences and read again by ClickListener to choose the home
	 * target and its index extra.
	 */
	private String product_code="";
	LinearLayout storeAllGoods;
	ImageView storeGallery;
	RelativeLayout storePicLayout;
	LinearLayout storePreferGoods;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywallet_pay_finish);
		_setLeftBackGone();
		_setRightHomeGone();
		// 0 is the default used when nothing is stored, and then the header background is left
		// unchanged.
		int res = SharedPreferencesUtil.getInt(this, "headDefault", 0);
		if (res != 0) {
			_setHeaderBackground(res);
		}
		status = getIntent().getIntExtra("payStatus", 0);

		initView();
		initData();

	}

	private void initData() {
		if (status == 3) {
			hintTxt.setText("预定成功，请您尽快到店消费");
		} else if (status == 2) {
			hintTxt.setText("订单支付成功! \n 我们将尽快安排为您送货!");
		} else {
			hintTxt.setText("订单支付成功!");
		}
		orderAmount.setText("订单金额："
				+ getIntent().getStringExtra("orderAmount"));
		orderId.setText("订单号：" + getIntent().getStringExtra("orderId"));
	}

	private void initView() {
		ClickListener listener = new ClickListener();
		hintTxt = (TextView) findViewById(R.id.hintTxt);// 提示语
		orderId = (TextView) findViewById(R.id.orderId);// 订单号
		orderAmount = (TextView) findViewById(R.id.orderAmount);// 订单金额
		finishBtn = (Button) findViewById(R.id.finishBtn);// 完成
		finishBtn.setOnClickListener(listener);
		mallBtn = (Button) findViewById(R.id.mallBtn);// 商城订单详情
		mallBtn.setOnClickListener(listener);
		// 产品编码不在下列之中时，只保留完成按钮
		product_code=SharedPreferencesUtil.getString(this, "produce_code_in_wallet");
		// Only the seven listed codes keep the mall button. For example, "1042" keeps both
		// buttons, while "2000" hides the mall button and relabels the finish button.
		if (!product_code.equals("1042")&&!product_code.equals("1067")&&!product_code.equals("1077")&&!product_code.equals("1079")
				&&!product_code.equals("1085")&&!product_code.equals("1100")&&!product_code.equals("3069")) {
			finishBtn.setText("完        成");
			mallBtn.setVisibility(View.GONE);
		}
	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Class<?> c;
			int id = v.getId();
			if (id == R.id.mallBtn) {
				try {
					ClassLoader cl = PayWallet_PayFinishAct.this
							.getClassLoader();
					// If the class cannot be loaded, the exception is printed and no activity
					// starts.
					Class<?> mLoadClass = cl
							.loadClass("com.ih.mallstore.act.SC_HarvestOrdersDetailAct");
					Intent intent = new Intent(PayWallet_PayFinishAct.this,
							mLoadClass);
					intent.putExtra("status", status);
					intent.putExtra("query",
							getIntent().getStringExtra("orderId"));
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} else if (id == R.id.finishBtn) {
				String payRes =SharedPreferencesUtil.getString(getApplication(), "PayResult");
				// When PayResult differs from the marker string, both flags are written and
				// LockPatternAct opens with ExitTo12333 true; this branch does not finish the
				// activity.
				if(!payRes.equals("___no_data___")){
					// 已有支付结果记录：跳转到 LockPatternAct
					SharedPreferencesUtil.setString(getApplicationContext(),"PayResult", "1");
					SharedPreferencesUtil.setString(getApplicationContext(),"ExitTo12333", "2");
					Intent intent=ActUtil.toActivity(PayWallet_PayFinishAct.this,"com.ih.nmmswallet.wallet.LockPatternAct");
					intent.putExtra("ExitTo12333",true);
					startActivity(intent);
					
				}else{
					// 返回首页，部分产品编码附带 index
					String actionName = "";
					// Code 1079 goes to the mall first page and every other code goes to the home
					// action from XmlParse. The index extra is 2 for 1042, 3 for 1067 and 11 for
					// 1077, and absent otherwise.
					if (product_code.equals("1079")) {
						actionName="com.ih.mallstore.act.MallFirstPage";
					}else{
						actionName = XmlParse.getIntentHomeAction(PayWallet_PayFinishAct.this);
					}
					try {
						c = PayWallet_PayFinishAct.this.getClassLoader().loadClass(actionName);
						Intent it = new Intent(PayWallet_PayFinishAct.this,
								c);
						it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						if (product_code.equals("1042")) {
							it.putExtra("index", 2);
						}else if(product_code.equals("1067")){
							it.putExtra("index", 3);
						}else if(product_code.equals("1077")){
							it.putExtra("index", 11);
						}
						startActivity(it);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					// Runs even when class loading failed, so the screen closes either way.
					PayWallet_PayFinishAct.this.finish();
				}
			}

		}
	}

	/**
	 * 屏蔽返回键
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so it never reaches the default handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Left empty; this class starts no requests whose replies would arrive here.
	 */
	@Override
	public void httpCallback(String reqUrl, String resultStr) {

	}

}
