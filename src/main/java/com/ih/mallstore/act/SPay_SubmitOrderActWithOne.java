/*
 * Shows a confirmation page for ordering the one item passed in the launching Intent, then submits
 * that order. initData draws the item row and total. onResume requests addresses and invoice
 * titles through mBaseHandler when the shared MallData lists are empty, and mCallBack routes each
 * reply by method name to pick defaults or show the category dialog. Choices made in the address
 * and invoice screens come back through onActivityResult and fill AddressId, InvoiceId and
 * InvoiceContent. The pay button checks these before calling goodshandler.submitOrder, and any
 * other successful reply is treated as order success and opens the payment list.
 */
package com.ih.mallstore.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.InvoiceBean;
import com.ih.mallstore.bean.InvoiceCategoryBean;
import com.ih.mallstore.bean.MailingAddressInfoBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.BaseHandler;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 单品订单确认页
 */
public class SPay_SubmitOrderActWithOne extends SMallAppFrameAct {
	private Button payBtn;
	private TextView tv_address,tv_area,tv_name,totalPrice,invoice_click;
	private LinearLayout itemLayout;
	private RelativeLayout toAddress,invoiceCategoryLayout,toInvoice;
	private MailingAddressInfoBean infoBean;
	private EditText buyerRemark;
	/**
	 * Stays true until the first mailing-address reply arrives, so the first onResume with
	 * needRefresh set requests addresses even if MallData already holds some.
	 */
	private boolean isFirst=true;
	private LinearLayout commentLayout;
	private TextView goodNum,invoiceTitle,time,text;

	private CheckBox checkBox_view;
	private String buyer_remark="";
	/**
	 * Handles every reply from both handlers; a method that is not one of the three lookups is
	 * taken as the order submission, which toasts success, opens SC_PayMentOrdersAct with noback
	 * set and closes this page.
	 */
	private MallCallBack mCallBack=new MallCallBack(SPay_SubmitOrderActWithOne.this) {
		@Override
		public void doSuccess(String method, String jsonMessage) {
			if(Constantparams.method_get.equals(method)){
				MallData.addressInvoice=MallStoreJsonUtil.getInvoiceJson(jsonMessage);
				setDefautI();
				
			}else if(Constantparams.method_getMailingAddress.equals(method)){
				isFirst=false;
				MallData.addressList=MallStoreJsonUtil.getMailingAddressJson(jsonMessage);
				setDefautA();
			}else if(Constantparams.method_getCategory.equals(method)){
				setInvoiceCategory(jsonMessage);
			}
			else{
				PromptUtil.showToast(SPay_SubmitOrderActWithOne.this, "下单成功");
				Intent mIntent=new Intent(SPay_SubmitOrderActWithOne.this,SC_PayMentOrdersAct.class);
				mIntent.putExtra("noback", true);
				startActivity(mIntent);
				finish();
			}
		}
	};
	
	
	private GoodBean item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_submitorder);
		initView();
		initData();
	}
	/**
	 * Current selections; null means nothing chosen, and the pay button refuses to submit while
	 * AddressId is null.
	 */
	String InvoiceId=null;
	String AddressId=null;
	String InvoiceContent=null;
	private InvoiceBean  infoBeanI;
	View.OnClickListener listener =new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.toAddress) {
				Intent intent = new Intent(SPay_SubmitOrderActWithOne.this,SC_MailingAddressAct.class);
				intent.putExtra("getAddress", true);
				startActivityForResult(intent, 1);
				
			} else if (id == R.id.toInvoice) {
				Intent invoiceIntent = new Intent(SPay_SubmitOrderActWithOne.this,SC_InvoiceAct.class);
				invoiceIntent.putExtra("getAddress", true);
				startActivityForResult(invoiceIntent, 2);

			} else if (id == R.id.checkBox_view) {
				if (checkBox_view.isChecked()) {
					
					invoiceTitle.setVisibility(View.VISIBLE);
					invoiceCategoryLayout.setVisibility(View.VISIBLE);
					// Opens the invoice picker at once when no invoice titles are held or none is
					// shown yet, so ticking the box leads straight to a choice.
					if(MallData.addressInvoice.isEmpty()||invoiceTitle.getText().length()==0){
						Intent invoice = new Intent(SPay_SubmitOrderActWithOne.this,SC_InvoiceAct.class);
						invoice.putExtra("getAddress", true);
						startActivityForResult(invoice, 2);
					}

				} else {
					invoiceCategoryLayout.setVisibility(View.GONE);
					invoiceTitle.setVisibility(View.GONE);
				}		
			} else if (id == R.id.paybtn) {
				// With an invoice requested, both title and category must be chosen; otherwise
				// both are reset to null so an earlier choice is not sent with the order.
				if (checkBox_view.isChecked()) {
					if (InvoiceId==null) {
						PromptUtil.showToast(SPay_SubmitOrderActWithOne.this, "请选择发票抬头");
						return;
					}
					if (InvoiceContent==null) {
						PromptUtil.showToast(SPay_SubmitOrderActWithOne.this, "请选择发票类别");
						return;
					}
				}else{
					InvoiceId=null;
					InvoiceContent=null;
				}
				
				if (AddressId==null) {
					PromptUtil.showToast(SPay_SubmitOrderActWithOne.this, "请选择收货地址");
				}else{
					goodshandler.submitOrder(AddressId, InvoiceId, InvoiceContent, infoBean,infoBeanI,buyerRemark.getText().toString(),item);
				}
				
			} else if (id == R.id.invoice_click) {
				// Uses the category JSON saved by setInvoiceCategory when present; the marker
				// value means nothing is stored, so the list is fetched and the dialog appears
				// when the getCategory reply reaches mCallBack.
				String result=SharedPreferencesUtil.getString(SPay_SubmitOrderActWithOne.this,"InvoiceCategory");
				if (result.equals("___no_data___")) {
					mBaseHandler.getCategory();
				}else{
					setInvoiceCategory(result);
				}
			}
		}
	};
	private String[] mCategoryList;
	/**
	 * Parses the category JSON into names and shows them as a pick list whose chosen name becomes
	 * InvoiceContent. The JSON is cached only when it yields at least one name, so an empty list
	 * is fetched again on the next tap; if parsing returns null, no dialog appears.
	 */
	private void setInvoiceCategory(String jsonStr){
		ArrayList<InvoiceCategoryBean> mCategoryBeans=new ArrayList<InvoiceCategoryBean>();
		if (MallStoreJsonUtil.getInvoiceCategoryJson(jsonStr, mCategoryBeans)!=null) {
			mCategoryList=new String[mCategoryBeans.size()];
			for (int i = 0; i < mCategoryBeans.size(); i++) {
				 mCategoryList[i]=mCategoryBeans.get(i).getName();
			}
			if (mCategoryList.length>0) {
				SharedPreferencesUtil.setString(SPay_SubmitOrderActWithOne.this,"InvoiceCategory",jsonStr);
			}
			new AlertDialog.Builder(SPay_SubmitOrderActWithOne.this).setItems(mCategoryList, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					InvoiceContent=mCategoryList[which];
					invoice_click.setText(mCategoryList[which]);
				}
			}).show();
			
		}
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		// needRefresh comes from the parent class; data is re-requested only when the shared lists
		// are empty, otherwise the default entry is applied if nothing is selected yet.
		if (needRefresh) {
			if (isFirst) {
				mBaseHandler.getMailingAddress();
			}else{
				if (MallData.addressList.isEmpty()) {
					mBaseHandler.getMailingAddress();
				}else{
					if (infoBean==null) {
						setDefautA();
					}
				}
			}
			
			if (MallData.addressInvoice.isEmpty()) {
				mBaseHandler.get();
			}else{
				if (infoBeanI==null) {
					setDefautI();
				}
			}
		}
		
	}
	
	/**
	 * Applies each entry whose is_default is "1"; if several are flagged the last one wins, and if
	 * none is, the current selection stays.
	 */
	private void setDefautA(){
		for (int i = 0; i < MallData.addressList.size(); i++) {
			if (MallData.addressList.get(i).getIs_default().equals("1")) {
				setAddressDefaut(MallData.addressList.get(i));
			}
		}
	}
	private void setDefautI(){
		for (int i = 0; i < MallData.addressInvoice.size(); i++) {
			if (MallData.addressInvoice.get(i).getIsDefault().equals("1")) {
				setInvoiceDefaut(MallData.addressInvoice.get(i));
			}
		}
	}
	
	private void initData() {		
		Intent intent=getIntent();
		item=(GoodBean) intent.getSerializableExtra("item");
		BigDecimal totalprice=BigDecimal.ZERO;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar=Calendar.getInstance();
		time.setText(sdf.format(calendar.getTime()));
			ImageLoader imageDownloader=ImageLoader.getInstance();
		    DisplayImageOptions options= new DisplayImageOptions.Builder()
			.cacheOnDisc()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
			LayoutInflater inflater = LayoutInflater.from(SPay_SubmitOrderActWithOne.this);
			View view = inflater.inflate(R.layout.mallstore_listchild_orderitem, null);
			TextView goodSpec=(TextView) view.findViewById(R.id.goodSpec);
			goodSpec.setText(item.getSpec1()+"  "+item.getSpec2());
			TextView goodStoreName=(TextView) view.findViewById(R.id.goodStoreName);
			goodStoreName.setVisibility(View.VISIBLE);
			goodStoreName.setText(item.getStoreName());
			TextView goodName=(TextView) view.findViewById(R.id.goodName);
			goodName.setText(item.getName());
			TextView goodPrice=(TextView) view.findViewById(R.id.goodPrice);
			goodPrice.setText(getResources().getString(R.string.money)+item.getPrice()+"x"+item.getNum());
			// Unit price string times quantity, e.g. "12.50" with num 3 gives 37.50, which
			// toPlainString prints as 37.50 without exponent notation.
			totalprice=totalprice.add(new BigDecimal(item.getPrice().trim()).multiply(BigDecimal.valueOf(item.getNum())));
			ImageView goodImg=(ImageView) view.findViewById(R.id.goodImg);
			String urlimg=item.getS_pic();
			LogUtil.i("test","ImageUrl:"+urlimg);
			goodImg.setBackgroundResource(R.drawable.edit_bg);
			// The loaded URL is the prefix from ActUtil.getImageUrl followed by the item's s_pic
			// path.
			imageDownloader.displayImage(ActUtil.getImageUrl(SPay_SubmitOrderActWithOne.this, urlimg)+urlimg, goodImg, options);
			itemLayout.addView(view);	
			totalPrice.setText(getResources().getString(R.string.money)+totalprice.toPlainString());
			TextView totalOrders=(TextView) findViewById(R.id.totalOrders);
			totalOrders.setText("共1笔订单");
	}

	private void initView() {
		_setHeaderTitle("订单信息");

		invoiceTitle=(TextView) findViewById(R.id.invoiceTitle);
		invoiceCategoryLayout=(RelativeLayout) findViewById(R.id.invoiceCategoryLayout);
		toAddress=(RelativeLayout) findViewById(R.id.toAddress);
		toAddress.setOnClickListener(listener);
		toInvoice=(RelativeLayout) findViewById(R.id.toInvoice);
		toInvoice.setOnClickListener(listener);
		time=(TextView) findViewById(R.id.time);
		text=(TextView) findViewById(R.id.checkBox_i);
		text.setOnClickListener(listener);
		commentLayout=(LinearLayout) findViewById(R.id.commentLayout);
		buyerRemark=(EditText) findViewById(R.id.buyer_remark);
		if (!SharedPreferencesUtil.getString(this,"app_key").equals("600020")) {
			buyerRemark.setHint("请填写您的留言内容");
		}
		checkBox_view=(CheckBox) findViewById(R.id.checkBox_view);
		checkBox_view.setOnClickListener(listener);
		itemLayout=(LinearLayout) findViewById(R.id.goodList);
		totalPrice=(TextView) findViewById(R.id.totalPrice);
		goodNum=(TextView) findViewById(R.id.goodNum);
		goodNum.setText(getIntent().getStringExtra("num"));
		payBtn=(Button) findViewById(R.id.paybtn);
		payBtn.setOnClickListener(listener);
		tv_area = (TextView) findViewById(R.id.c_harvest_orders_area_tv);
		tv_address = (TextView) findViewById(R.id.c_harvest_orders_address_tv);
		tv_name = (TextView) findViewById(R.id.c_harvest_orders_name_tv);
		invoice_click=(TextView) findViewById(R.id.invoice_click);
		invoice_click.setOnClickListener(listener);
	}

	
	/**
	 * These field initializers run after mCallBack is assigned above, so both handlers receive the
	 * same non-null callback.
	 */
	private StoreGoodsHandler goodshandler=new StoreGoodsHandler(this, mCallBack);
	private BaseHandler mBaseHandler=new BaseHandler(this, mCallBack);
	/**
	 * Request 1 is the address picker and 2 the invoice picker; a result is used only when its
	 * code matches the request, so leaving a picker another way keeps the current selection. A
	 * chosen invoice also ticks the checkbox and shows the invoice rows.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == 1) {
				infoBean = (MailingAddressInfoBean) data.getSerializableExtra("infoBean");
				setAddressDefaut(infoBean);
			}
		}else if (requestCode == 2) {
			if (resultCode == 2) {
				infoBeanI = (InvoiceBean) data.getSerializableExtra("infoBean");
				setInvoiceDefaut(infoBeanI);
				invoiceTitle.setVisibility(View.VISIBLE);
				invoiceCategoryLayout.setVisibility(View.VISIBLE);
				checkBox_view.setChecked(true);
			}
		}
	}
	
	/**
	 * Shows the area as province, city and district joined with no separator; the stored id is
	 * what submitOrder later receives.
	 */
	private void setAddressDefaut(MailingAddressInfoBean infoBean){
		this.infoBean=infoBean;
		String name = infoBean.getUsername() + "  " + infoBean.getPhone();
		tv_area.setText(infoBean.getProvince().getProvince_name() + infoBean.getCity().getCity_name() + infoBean.getDistrict().getDistrict_name());
		tv_address.setText(infoBean.getAddress());
		tv_name.setText(name);
		AddressId=infoBean.getId();
	}
	private void setInvoiceDefaut(InvoiceBean infoBean){
		infoBeanI=infoBean;
		invoiceTitle.setText(infoBean.getContent());
		InvoiceId=infoBean.getId();
	}
	
	
}
