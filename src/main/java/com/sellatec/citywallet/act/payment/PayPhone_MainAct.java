/*
 * Lets the user choose a phone number and a top-up amount, load the products on offer for that
 * number, and submit an order. The number comes from the stored login phone, a picked contact
 * (request 0) or the edit screen (request 1). Each new number leads to a
 * mEbpServiceReqHandler.getProductList call, and a picked or edited number also greys the amount
 * buttons first. httpCallback then enables only the buttons that a returned product matches, and
 * mPriceOnClickListener stores the chosen product. The recharge button checks the number and the
 * selection, shows a prompt and submits the order; the order reply opens the confirm screen with
 * the submitted product's delay time.
 */
package com.sellatec.citywallet.act.payment;

import com.ih.paywallet.phone.PayPhone_ProductListBean;
import com.ih.paywallet.phone.PayPhone_OrderDetail;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.zhang_yin_act.AppFrameActNew;

import java.util.ArrayList;

public class PayPhone_MainAct extends AppFrameActNew{

	private TextView mPhoneNumTv;
	private ImageButton mContactsImageBtn;
	private TextView mOperatorTv;
	private TextView mPriceTv;
	private TextView mPriceHintTv;
	private Button mPrice20Btn, mPrice30Btn, mPrice50Btn, mPrice100Btn, mPrice200Btn, mPrice300Btn;
	/**
	 * Products from the latest getProductList reply. httpCallback clears and refills this list,
	 * and the amount listener searches it by content string.
	 */
	private ArrayList<PayPhone_ProductListBean> mProductListBeans = new ArrayList<PayPhone_ProductListBean>();
	/**
	 * The chosen amount; null means none is chosen. The amount listener sets it, while
	 * setPriceBtnGone and every product-list reply set it to null. The recharge button goes on
	 * only when it is non-null and its content is not empty.
	 */
	private PayPhone_ProductListBean mProductListBean = new PayPhone_ProductListBean();
	/**
	 * Set when an order is submitted, and read by httpCallback for the delay time it passes to the
	 * confirm screen.
	 */
	private PayPhone_ProductListBean mSubmittedProductBean;

	public PayPhone_MainAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setContentTitle("手机充值");
		setupViews();
		
	}
	
	private void setupViews(){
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
		// All six amount buttons start grey, unclickable and without a listener. Only a
		// product-list reply that offers their amount turns them on.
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
		
		mPhoneNumTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Spaces are removed because showPhoneNum shows the number in groups, e.g. "123
				// 4567 8901" is sent as "12345678901".
				String phoneNum = mPhoneNumTv.getText().toString().replace(" ", "");
				Intent intent = new Intent();
				intent.setClass(PayPhone_MainAct.this, PayPhone_EditAct.class);
				intent.putExtra("phoneNum", phoneNum);
				// Request code 1. onActivityResult reads the edited number only when the result
				// code is also 1.
				startActivityForResult(intent, 1);
			}
		});
		
		mContactsImageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK);
				intent.setData(ContactsContract.Contacts.CONTENT_URI);
				// Request code 0. onActivityResult takes the contact id from the URI of the picked
				// contact.
				startActivityForResult(intent, 0);
			}
		});
		
		Button btn = (Button) findViewById(R.id.payphone_btn_recharge);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String phoneNum = mPhoneNumTv.getText().toString().replace(" ", "");
				// Needs a number that passes the cellphone check and a chosen amount with content;
				// otherwise only a toast is shown.
				if(ActUtil.isCellphone(phoneNum) && mProductListBean != null 
						&& StringUtils.isNotEmpty(mProductListBean.getProdContent())){
					PromptUtil.singleButtonDialog(GLOBAL_CONTEXT, "提示", "请在10分钟内支付，否则该订单将失效", new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// Checked again because a product-list reply that arrives while the
							// dialog is open sets mProductListBean to null.
							if(mProductListBean != null){
								mSubmittedProductBean = mProductListBean;
								mEbpServiceReqHandler.submitOrder(mProductListBean.getProdId(), mProductListBean.getProdContent(), mProductListBean.getProdPrice(), phoneNum);
							}
							else _setShowToast("请选择充值金额");
							// The dialog closes whether or not an order was sent.
							PromptUtil.dialogClose();
						}
					});
				}
				else _setShowToast("手机号码或充值金额选择不正确");
			}
		});
		// The stored login phone fills the number field, but products are requested only when it
		// has exactly 11 characters.
		String login_account=SharedPreferencesUtil.getString(this, "phone");
		mPhoneNumTv.setText(showPhoneNum(login_account));
		if(StringUtils.isNotEmpty(login_account) && login_account.length() == 11)
			mEbpServiceReqHandler.getProductList(login_account);
		
	}
	
	// Formats an 11-digit number as "xxx xxxx xxxx"
	private String showPhoneNum(String phoneNum){
		// Other lengths come back unchanged. For example "12345678901" gives substring(0,3)="123",
		// (3,7)="4567" and (7,11)="8901", which makes "123 4567 8901".
		return phoneNum.length() == 11 ? phoneNum.substring(0, 3) + " " + 
				phoneNum.substring(3, 7) + " " + phoneNum.substring(7, phoneNum.length()): phoneNum;
	}
	
	@Override
	public void httpCallback(String reqUrl, String result){
		// The request name tells apart the two replies this screen handles.
		if("ih.ebp.query.getProductList".equals(reqUrl)){
			try {
				// The list and the selection are reset before parsing, so a parse failure leaves
				// an empty list and no selection.
				mProductListBeans.clear();
				mProductListBean = null;
				CampusServiceParseJson.parseProductList(result, mProductListBeans);
				if(mProductListBeans.size() > 0){
					// This only enables buttons and never disables them. Buttons left on from an
					// earlier number were already turned off by setPriceBtnGone before the
					// request.
					setPriceBtnShow();
					mProductListBean = mProductListBeans.get(0);
					// The first product's province id and ISP type make up the operator label for
					// the number.
					mOperatorTv.setText(mProductListBean.getProdProvinceid()+mProductListBean.getProdIspType());
					// no amount is selected until the user picks one
					mProductListBean = null;
				}
			} catch (GlbsHttpRequestFailureException e1) {
				// Failures are only logged, and the list stays empty.
				e1.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e1) {
				e1.printStackTrace();
			} catch (GlbsServerReturnJsonError e1) {
				e1.printStackTrace();
			}
			
		} else if("ih.ebp.pay.submitOrder".equals(reqUrl)){
			// Starts as an empty detail; when parsing throws, the confirm screen is not opened.
			PayPhone_OrderDetail bean = new PayPhone_OrderDetail(); 
			try {
				// On success the empty detail is replaced by the parsed order detail.
				bean = CampusServiceParseJson.parseOrderDetail(result);
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
				return;
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
				return;
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
				return;
			}
			// The confirm screen gets the parsed detail as "bean" and the submitted product's
			// delay time as "time".
			Intent intent = new Intent();
			intent.setClass(PayPhone_MainAct.this, PayPhone_ConfirmAct.class);
			intent.putExtra("bean", bean);
			// Reads the delay time from the product that was submitted, kept apart from the
			// current selection, which any product-list reply clears.
			intent.putExtra("time", mSubmittedProductBean.getProdDelayTimes());
			startActivity(intent);
		}
	}

	private void setPriceBtnShow(){
		// Each product's content is matched exactly against six fixed strings. "50.00" turns on
		// the 50 button, while "50" or "25.00" turns on none. A repeated content just turns the
		// same button on again.
		for(PayPhone_ProductListBean bean : mProductListBeans){
			String content = bean.getProdContent();
			if("20.00".equals(content)){
				mPrice20Btn.setClickable(true);
				mPrice20Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice20Btn.setOnClickListener(mPriceOnClickListener);
			}
			else if("30.00".equals(content)){
				mPrice30Btn.setClickable(true);
				mPrice30Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice30Btn.setOnClickListener(mPriceOnClickListener);
			}
			else if("50.00".equals(content)){
				mPrice50Btn.setClickable(true);
				mPrice50Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice50Btn.setOnClickListener(mPriceOnClickListener);
			}
			else if("100.00".equals(content)){
				mPrice100Btn.setClickable(true);
				mPrice100Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice100Btn.setOnClickListener(mPriceOnClickListener);
			}
			else if("200.00".equals(content)){
				mPrice200Btn.setClickable(true);
				mPrice200Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice200Btn.setOnClickListener(mPriceOnClickListener);
			}
			else if("300.00".equals(content)){
				mPrice300Btn.setClickable(true);
				mPrice300Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice300Btn.setOnClickListener(mPriceOnClickListener);
			}
		}
	}
	
	/**
	 * Greys, disables and unmarks every amount button and clears the selection; called before
	 * requesting products for a newly chosen number so stale amounts cannot be clicked or ordered,
	 * even when that request fails, and a tap on the same amount selects it again.
	 */
	private void setPriceBtnGone(){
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
	 * One listener serves all six amount buttons and picks the case by view id. A tap on a button
	 * that is already selected does nothing, so the selection stays. Otherwise it marks only that
	 * button, shows the matching product's price followed by the yuan sign, and stores that
	 * product. If several products share the content, the last one in list order is kept.
	 */
	private View.OnClickListener mPriceOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.payphone_btn_20:
				if(!mPrice20Btn.isSelected()){
					mPrice20Btn.setSelected(true);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if(mProductListBeans.size() != 0){
						for(PayPhone_ProductListBean bean : mProductListBeans){
							if("20.00".equals(bean.getProdContent())){
								// The shown price is prodPrice, which is kept apart from the face
								// amount held in prodContent.
								mPriceTv.setText(bean.getProdPrice() + "元");
								mProductListBean = bean;
								
							}
						}
					}
				}
				break;

			// This case and the ones after it repeat the 20 case, each with its own button and
			// content string.
			case R.id.payphone_btn_30:
				if(!mPrice30Btn.isSelected()){
					mPrice30Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if(mProductListBeans.size() != 0){
						for(PayPhone_ProductListBean bean : mProductListBeans){
							if("30.00".equals(bean.getProdContent())){
								mPriceTv.setText(bean.getProdPrice() + "元");
								mProductListBean = bean;
							}
						}
					}
				}
				break;

			case R.id.payphone_btn_50:
				if(!mPrice50Btn.isSelected()){
					mPrice50Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if(mProductListBeans.size() != 0){
						for(PayPhone_ProductListBean bean : mProductListBeans){
							if("50.00".equals(bean.getProdContent())){
								mPriceTv.setText(bean.getProdPrice() + "元");
								mProductListBean = bean;
							}
						}
					}
				}
				break;

			case R.id.payphone_btn_100:
				if(!mPrice100Btn.isSelected()){
					mPrice100Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if(mProductListBeans.size() != 0){
						for(PayPhone_ProductListBean bean : mProductListBeans){
							if("100.00".equals(bean.getProdContent())){
								mPriceTv.setText(bean.getProdPrice() + "元");
								mProductListBean = bean;
							}
						}
					}
				}
				break;

			case R.id.payphone_btn_200:
				if(!mPrice200Btn.isSelected()){
					mPrice200Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if(mProductListBeans.size() != 0){
						for(PayPhone_ProductListBean bean : mProductListBeans){
							if("200.00".equals(bean.getProdContent())){
								mPriceTv.setText(bean.getProdPrice() + "元");
								mProductListBean = bean;
							}
						}
					}
				}
				break;

			case R.id.payphone_btn_300:
				if(!mPrice300Btn.isSelected()){
					mPrice300Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					if(mProductListBeans.size() != 0){
						for(PayPhone_ProductListBean bean : mProductListBeans){
							if("300.00".equals(bean.getProdContent())){
								mPriceTv.setText(bean.getProdPrice() + "元");
								mProductListBean = bean;
							}
						}
					}
				}
				break;

			// Clicks from any other view are ignored.
			default:
				break;
			}
		}
	};
	
	// requestCode 0: contact picked, requestCode 1: number edited
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// data is null when the pick is cancelled, and then nothing changes.
			if(data != null){
				Uri result = data.getData();
				// The last path segment of the contact URI is the contact id used to filter the
				// Data rows.
				String contactId = result.getLastPathSegment();
				String phont = "";
				Cursor cursor1 = getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id", "display_name"}, 
						"contact_id=?", new String[]{contactId}, null);
				if (cursor1.moveToFirst()) {
					cursor1.getString(cursor1.getColumnIndex("display_name"));
				}
				
				// Only the first phone row's data1 column is used; it holds the phone number.
				Cursor cursor2 = getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id", "data1"}, 
						"contact_id=? AND " + ContactsContract.Data.MIMETYPE + "=?",
						new String[]{contactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
				// phont stays "" when the contact has no phone row.
				if(cursor2.moveToFirst()){
					phont = cursor2.getString(cursor2.getColumnIndex("data1"));
				}
				System.out.println("1.phont = "+phont);
				// Dashes and spaces are removed before the cellphone check, so "123-4567-8901"
				// becomes "12345678901".
				phont = phont.replace("-", "");
				phont = phont.replace(" ", "");
				System.out.println("2.phont = "+phont);
				
				if(ActUtil.isCellphone(phont)){
					mPhoneNumTv.setText(showPhoneNum(phont));
					// Selection and buttons are reset before the new number's products are
					// requested.
					setPriceBtnGone();
					mEbpServiceReqHandler.getProductList(phont);
				}
				else _setShowToast("手机号码格式不正确");
			}
			break;
			
		default:
			break;
		}
		// A second switch handles request 1 apart from the first switch; request 0 falls to its
		// default case here.
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case 1:
				setPriceBtnGone();
				// Only result code 1 reads data. Any other result, such as RESULT_CANCELED (0)
				// after a back press, leaves the number as it was.
				String phoneNum = data.getStringExtra("phoneNum");
				mPhoneNumTv.setText(showPhoneNum(phoneNum));
				// Unlike the contact path, the edited number is not checked again here before the
				// request.
				mEbpServiceReqHandler.getProductList(phoneNum);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}
}
