/*
 * Runs the phone top-up screen. It shows a phone number and asks mEbpServiceReqHandler for the
 * products on sale for that number. It then enables the amount buttons that match the returned
 * products and submits an order for the chosen product. The product list arrives in the callback's
 * doSuccess, which fills mProductListBeans and calls setPriceBtnShow; an amount click sets
 * mProductListBean, and the recharge button submits that bean. When the number changes through the
 * edit screen or the contacts picker, setPriceBtnGone runs before a fresh list is requested. A
 * successful submit opens PayPhone_ConfirmAct with the parsed order.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.handler.WalletCallBack;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;

import java.util.ArrayList;

/**
 * 手机充值
 */
public class PayPhone_MainAct extends WalletAppFrameAct {
	private TextView mPhoneNumTv;
	private TextView mOperatorTv;
	private ImageButton mContactsImageBtn;
	private Button mPrice20Btn;
	private Button mPrice30Btn;
	private Button mPrice50Btn;
	private Button mPrice100Btn;
	private Button mPrice200Btn;
	private Button mPrice300Btn;
	private TextView mPriceTv;
	private TextView mPriceHintTv;
	/**
	 * Issues both getProductList and submitOrder; both responses come back to the single callback
	 * built in initHandler.
	 */
	protected EbpServiceReqHandler mEbpServiceReqHandler;
	/**
	 * Products for the number currently shown. Each list response clears and refills it, and it is
	 * searched by content strings such as "50.00" to match the buttons.
	 */
	private ArrayList<PayPhone_ProductListBean> mProductListBeans = new ArrayList<PayPhone_ProductListBean>();
	/**
	 * Product picked by an amount button, or null when none is picked. The recharge check also
	 * needs non-empty content, so a bean without content cannot be submitted.
	 */
	private PayPhone_ProductListBean mProductListBean = new PayPhone_ProductListBean();
	/**
	 * The product that was selected when the last order was submitted.
	 */
	private PayPhone_ProductListBean mSubmittedProductListBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setupViews, because setupViews may already call getProductList on the
		// handler.
		initHandler();
		_setHeaderTitle("手机充值");
		setupViews();
	}

	private void initHandler() {
		mEbpServiceReqHandler = new EbpServiceReqHandler(this,
				 new WalletCallBack(this) {
						@Override
						public void doSuccess(String reqUrl, String result) {
							// Responses are told apart by comparing reqUrl with the two method
							// constants; any other URL is ignored.
							if (Constantparams.method_getProductList_phone
									.equals(reqUrl)) {
								// Clearing first keeps products of a previously shown number from
								// mixing into the new list.
								mProductListBeans.clear();
								CampusServiceParseJson.parseProductList(result, mProductListBeans);
								// An empty list leaves every button grey and the operator text
								// unchanged.
								if (mProductListBeans.size() > 0) {
									setPriceBtnShow();
									// The first product's province and carrier label the number.
									// The selection is then reset to null, so the user must tap an
									// amount before recharging.
									mProductListBean = mProductListBeans.get(0);
									mOperatorTv.setText(mProductListBean.getProdProvinceid() + mProductListBean.getProdIspType());//省份及运营商
									mProductListBean = null;
								}
							} else if (Constantparams.method_submitOrder_phone
									.equals(reqUrl)) {
								PayPhone_OrderDetail bean = new PayPhone_OrderDetail();
								// The instance built on the line above is replaced by the parse
								// result.
								bean = CampusServiceParseJson.parseOrderDetail(result);
								Intent intent = new Intent();
								intent.setClass(PayPhone_MainAct.this, PayPhone_ConfirmAct.class);
								intent.putExtra("bean", bean);
								// Reads the delay time from the product captured at submit rather
								// than from mProductListBean, which can change while the request
								// is pending.
								intent.putExtra("time", mSubmittedProductListBean.getProdDelayTimes());
								startActivity(intent);
							}
						}
						public void doFailure(String method, String result) {
							super.doFailure(method, result);
						}

					});
	}
	private void setupViews() {
		setContentView(R.layout.payphone_main_act);
		mPhoneNumTv = (TextView) findViewById(R.id.payphone_tv_phonenum);
		mOperatorTv = (TextView) findViewById(R.id.payphone_tv_operator);
		mContactsImageBtn = (ImageButton) findViewById(R.id.payphone_imagebutton_contacts);
		mPriceTv = (TextView) findViewById(R.id.payphone_tv_price);
		mPriceHintTv = (TextView) findViewById(R.id.payphone_tv_price_hint);
		mPrice20Btn = (Button) findViewById(R.id.payphone_btn_20);
		mPrice30Btn = (Button) findViewById(R.id.payphone_btn_30);
		mPrice50Btn = (Button) findViewById(R.id.payphone_btn_50);
		mPrice100Btn = (Button) findViewById(R.id.payphone_btn_100);
		mPrice200Btn = (Button) findViewById(R.id.payphone_btn_200);
		mPrice300Btn = (Button) findViewById(R.id.payphone_btn_300);
		// All six amounts start grey and unclickable, with no listener, until a list response
		// enables the matching ones.
		mPrice20Btn.setClickable(false);
		mPrice20Btn.setBackgroundResource(R.drawable.hui);
		mPrice20Btn.setOnClickListener(null);
		mPrice30Btn.setClickable(false);
		mPrice30Btn.setBackgroundResource(R.drawable.hui);
		mPrice30Btn.setOnClickListener(null);
		mPrice50Btn.setClickable(false);
		mPrice50Btn.setBackgroundResource(R.drawable.hui);
		mPrice50Btn.setOnClickListener(null);
		mPrice100Btn.setClickable(false);
		mPrice100Btn.setBackgroundResource(R.drawable.hui);
		mPrice100Btn.setOnClickListener(null);
		mPrice200Btn.setClickable(false);
		mPrice200Btn.setBackgroundResource(R.drawable.hui);
		mPrice200Btn.setOnClickListener(null);
		mPrice300Btn.setClickable(false);
		mPrice300Btn.setBackgroundResource(R.drawable.hui);
		mPrice300Btn.setOnClickListener(null);
		mPhoneNumTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Strips the spaces that showPhoneNum inserts, so the edit screen gets digits
				// only. Its answer returns under request code 1.
				String phoneNum = mPhoneNumTv.getText().toString().replace(" ", "");
				Intent intent = new Intent();
				intent.setClass(PayPhone_MainAct.this, PayPhone_EditAct.class);
				intent.putExtra("phoneNum", phoneNum);
				startActivityForResult(intent, 1);
			}
		});
		mContactsImageBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Request code 4 is the one handled by the contacts branch of onActivityResult.
				ActUtil.getSysPhone(PayPhone_MainAct.this,4);
			}
		});
		Button btn = (Button) findViewById(R.id.payphone_btn_recharge);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final String phoneNum = mPhoneNumTv.getText().toString().replace(" ", "");
				// Submits only when the number passes isCellphone and a selected product has
				// content; otherwise a toast explains the problem.
				if (ActUtil.isCellphone(phoneNum) 
						&& mProductListBean != null && StringUtils.isNotEmpty(mProductListBean.getProdContent())) {
					PromptUtil.singleButtonDialog(PayPhone_MainAct.this, "提示", "请在10分钟内支付，否则该订单将失效", new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// Checks the selection again when the dialog button is pressed. The
							// dialog is closed in either branch.
							if(mProductListBean != null){
								mSubmittedProductListBean = mProductListBean;
								mEbpServiceReqHandler.submitOrder(mProductListBean.getProdId(), mProductListBean.getProdContent(), 
											mProductListBean.getProdPrice(), phoneNum);
							}else{
								PromptUtil.showToast(PayPhone_MainAct.this, "请选择充值金额");
							}
							PromptUtil.dialogClose();
						}
					});
					
				} else {
					PromptUtil.showToast(PayPhone_MainAct.this, "手机号码或充值金额选择不正确");
				}
			}
		});

		//获取数据
		String login_account = SharedPreferencesUtil.getString(this, "phone");
		mPhoneNumTv.setText(showPhoneNum(login_account));
		// Only an 11-character stored number triggers the first list request; otherwise the user
		// must set a number first.
		if (StringUtils.isNotEmpty(login_account) && login_account.length() == 11) {
			mEbpServiceReqHandler.getProductList(login_account);
		}

	}
	/**
	 * Groups an 11-character number 3-4-4 for display; for example "13812345678" becomes "138 1234
	 * 5678". Other lengths are returned unchanged, and callers strip the spaces again before using
	 * the value.
	 */
	private String showPhoneNum(String phoneNum) {
		if (phoneNum.length() == 11) {
			return phoneNum.substring(0, 3) + " " + phoneNum.substring(3, 7)
			+ " " + phoneNum.substring(7, phoneNum.length());
		} else {
			return phoneNum;
		}
		
	}
	/**
	 * Enables each button whose amount string equals some product's content exactly; for example
	 * "50.00" enables the 50 button, but "50" matches nothing. It never disables a button, so
	 * callers reset with setPriceBtnGone before a new list arrives.
	 */
	private void setPriceBtnShow() {//显示价格button
		for (PayPhone_ProductListBean bean : mProductListBeans) {
			String content = bean.getProdContent();
			if ("20.00".equals(content)) {//解析成功之后对应价格的上架，下架
				mPrice20Btn.setClickable(true);
				mPrice20Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice20Btn.setOnClickListener(mPriceOnClickListener);
				// One product can match only one amount, so the remaining checks are skipped.
				continue;
			}
			if ("30.00".equals(content)) {//解析成功之后对应价格的上架，下架
				mPrice30Btn.setClickable(true);
				mPrice30Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice30Btn.setOnClickListener(mPriceOnClickListener);
				continue;
			}
			if ("50.00".equals(content)) {//解析成功之后对应价格的上架，下架
				mPrice50Btn.setClickable(true);
				mPrice50Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice50Btn.setOnClickListener(mPriceOnClickListener);
				continue;
			}
			if ("100.00".equals(content)) {//解析成功之后对应价格的上架，下架
				mPrice100Btn.setClickable(true);
				mPrice100Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice100Btn.setOnClickListener(mPriceOnClickListener);
				continue;
			}
			if ("200.00".equals(content)) {//解析成功之后对应价格的上架，下架
				mPrice200Btn.setClickable(true);
				mPrice200Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice200Btn.setOnClickListener(mPriceOnClickListener);
				continue;
			}
			if ("300.00".equals(content)) {//解析成功之后对应价格的上架，下架
				mPrice300Btn.setClickable(true);
				mPrice300Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice300Btn.setOnClickListener(mPriceOnClickListener);
				continue;
			}
		}
	}
	
	/**
	 * Reverts all six buttons to the disabled, unselected state and clears the selection so
	 * amounts from the previous number cannot be picked while the new list loads.
	 */
	private void setPriceBtnGone() {//隐藏价格button
		mProductListBean = null;
		mPrice20Btn.setSelected(false);
		mPrice30Btn.setSelected(false);
		mPrice50Btn.setSelected(false);
		mPrice100Btn.setSelected(false);
		mPrice200Btn.setSelected(false);
		mPrice300Btn.setSelected(false);
		
		mPrice20Btn.setClickable(false);
		mPrice20Btn.setBackgroundResource(R.drawable.hui);
		mPrice20Btn.setOnClickListener(null);
		mPrice30Btn.setClickable(false);
		mPrice30Btn.setBackgroundResource(R.drawable.hui);
		mPrice30Btn.setOnClickListener(null);
		mPrice50Btn.setClickable(false);
		mPrice50Btn.setBackgroundResource(R.drawable.hui);
		mPrice50Btn.setOnClickListener(null);
		mPrice100Btn.setClickable(false);
		mPrice100Btn.setBackgroundResource(R.drawable.hui);
		mPrice100Btn.setOnClickListener(null);
		mPrice200Btn.setClickable(false);
		mPrice200Btn.setBackgroundResource(R.drawable.hui);
		mPrice200Btn.setOnClickListener(null);
		mPrice300Btn.setClickable(false);
		mPrice300Btn.setBackgroundResource(R.drawable.hui);
		mPrice300Btn.setOnClickListener(null);
	}
	/**
	 * All six amount buttons share this listener, so it branches on the view id. Tapping the
	 * button that is already selected does nothing. Otherwise that button alone is selected, and
	 * the matching product's price is shown with "元" and stored. If several products share the
	 * content, the last one wins because the loop does not stop.
	 */
	private OnClickListener mPriceOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.payphone_btn_20) {
				if (!mPrice20Btn.isSelected()) {
					mPrice20Btn.setSelected(true);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean bean : mProductListBeans) {
							if ("20.00".equals(bean.getProdContent())) {
								mPriceTv.setText(bean.getProdPrice()+"元");
								mProductListBean = bean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_30) {
				if (!mPrice30Btn.isSelected()) {
					mPrice30Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean bean : mProductListBeans) {
							if ("30.00".equals(bean.getProdContent())) {
								mPriceTv.setText(bean.getProdPrice()+"元");
								mProductListBean = bean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_50) {
				if (!mPrice50Btn.isSelected()) {
					mPrice50Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean bean : mProductListBeans) {
							if ("50.00".equals(bean.getProdContent())) {
								mPriceTv.setText(bean.getProdPrice()+"元");
								mProductListBean = bean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_100) {
				if (!mPrice100Btn.isSelected()) {
					mPrice100Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean bean : mProductListBeans) {
							if ("100.00".equals(bean.getProdContent())) {
								mPriceTv.setText(bean.getProdPrice()+"元");
								mProductListBean = bean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_200) {
				if (!mPrice200Btn.isSelected()) {
					mPrice200Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) { 
						for (PayPhone_ProductListBean bean : mProductListBeans) {
							if ("200.00".equals(bean.getProdContent())) {
								mPriceTv.setText(bean.getProdPrice()+"元");
								mProductListBean = bean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_300) {
				if (!mPrice300Btn.isSelected()) {
					mPrice300Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean bean : mProductListBeans) {
							if ("300.00".equals(bean.getProdContent())) {
								mPriceTv.setText(bean.getProdPrice()+"元");
								mProductListBean = bean;
							}
						}
					}
				}
				
			}
		}

	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the edit screen; only result code 1 carries a new number in the "phoneNum"
		// extra, and any other result leaves the screen as it was.
		if (requestCode == 1) {
			switch (resultCode) {
			case 1:
				// Clears the old amounts and selection before the new number's list is requested.
				setPriceBtnGone();
				String phoneNum = data.getStringExtra("phoneNum");
				mPhoneNumTv.setText(showPhoneNum(phoneNum));
				mEbpServiceReqHandler.getProductList(phoneNum);
			}
		}else{
			// Request 4 is the contacts picker started from the contacts button.
			switch (requestCode) {
			case 4: {
				String phont = ActUtil.getSysPhonenum(data, this);
				System.out.println("1.phont = "+phont);
				// Removes dashes and spaces from the contact entry before validation; for example
				// "138-1234 5678" becomes "13812345678".
				phont = phont.replace("-", "").replace(" ", "");
				System.out.println("2.phont = "+phont);
				// An invalid contact number leaves the previous number, buttons and selection in
				// place.
				if (ActUtil.isCellphone(phont)) {
					mPhoneNumTv.setText(showPhoneNum(phont));
					setPriceBtnGone();
					mEbpServiceReqHandler.getProductList(phont);
				} else {
					PromptUtil.showToast(this, "手机号码格式不正确");
				}
				break;
			}
			}
		}
		
	}
}
