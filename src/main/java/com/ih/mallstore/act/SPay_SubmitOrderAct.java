/*
 * Builds the order-confirmation screen from the shared cart in MallData: each cart item gets its
 * own row, the prices are summed as decimals, and store header rows are counted as separate
 * orders. A delivery address, and optionally an invoice title and category, come either from
 * defaults loaded through BaseHandler or from picker screens started with request codes 1 and 2.
 * All network replies reach one callback that branches on the method name. Any method it does not
 * match is treated as a successful order submission, which opens the payment screen, clears the
 * cart and closes this screen. AddressId, InvoiceId and InvoiceContent carry the chosen values
 * from the pickers to the submit button.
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
 * 提交订单页面
 */
public class SPay_SubmitOrderAct extends SMallAppFrameAct {
	/**
	 * Currently selected invoice, set only through setInvoiceDefaut; onResume applies the default
	 * invoice while this is null.
	 */
	private InvoiceBean infoBeanI;
	private RelativeLayout toAddress;
	private RelativeLayout toInvoice;
	private TextView time, goodNum, totalPrice, totalOrders, text;
	private EditText buyerRemark;
	private Button payBtn;
	/**
	 * Currently selected address, set through setAddressDefaut and passed whole to submitOrder.
	 */
	private MailingAddressInfoBean infoBean;
	private CheckBox checkBox_view;
	private TextView tv_area, tv_address, tv_name, invoice_click,invoiceTitle;
	private LinearLayout itemLayout, commentLayout;
	/**
	 * Stays true until the first mailing-address reply arrives, so every resume before then
	 * requests addresses again.
	 */
	private boolean isFirst=true;
	private RelativeLayout invoiceCategoryLayout;
	private String buyer_remark = "";// 留言
	/**
	 * Names shown in the category dialog; the dialog's click handler indexes this array, so it
	 * must still hold the list that was shown.
	 */
	private String[] mCategoryList;
	/**
	 * Float copy of the decimal total, written once in initData.
	 */
	float totalprice = 0;

	// 接口请求成功后回调
	private MallCallBack mCallBack = new MallCallBack(SPay_SubmitOrderAct.this) {
		// Three query methods fill data or the UI; every other method name falls through to the
		// order-success branch.
		public void doSuccess(String method, String jsonMessage) {
			if(Constantparams.method_get.equals(method)){
				MallData.addressInvoice = MallStoreJsonUtil.getInvoiceJson(jsonMessage);
				setDefautI();	
				
			}else if (Constantparams.method_getMailingAddress.equals(method)) {
				// From now on onResume reuses MallData.addressList and requests addresses only if
				// that list is empty.
				isFirst=false;
				MallData.addressList = MallStoreJsonUtil.getMailingAddressJson(jsonMessage);
				setDefautA();
			} else if (Constantparams.method_getCategory.equals(method)) {
				setInvoiceCategory(jsonMessage);
			} else {
				PromptUtil.showToast(SPay_SubmitOrderAct.this, "下单成功");
				Intent intent = new Intent(SPay_SubmitOrderAct.this, SC_PayMentOrdersAct.class);
				intent.putExtra("noback", true);
				startActivity(intent);
				// The cart is cleared after the payment screen is started, and this screen
				// finishes so the user cannot submit it again.
				MallData.cart.clear();
				finish();
			}
		}
	};
	
	/**
	 * A null here means nothing has been chosen yet; the pay button checks these values before
	 * submitting.
	 */
	String InvoiceId=null;
	String AddressId=null;
	String InvoiceContent=null;
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.toAddress) {
				Intent intent = new Intent(SPay_SubmitOrderAct.this,
						SC_MailingAddressAct.class);
				intent.putExtra("getAddress", true);
				// Request code 1 is handled in onActivityResult only when the picker returns
				// result code 1.
				startActivityForResult(intent, 1);
			} else if (id == R.id.toInvoice) {
				Intent intent2 = new Intent(SPay_SubmitOrderAct.this,SC_InvoiceAct.class);
				intent2.putExtra("getAddress", true);
				startActivityForResult(intent2, 2);
			} else if (id == R.id.checkBox_view) {
				if (checkBox_view.isChecked()) {
					invoiceTitle
					.setVisibility(View.VISIBLE);
					invoiceCategoryLayout.setVisibility(View.VISIBLE);
					// Checking the box opens the invoice picker at once when no invoices are
					// loaded or no title is shown yet.
					if(MallData.addressInvoice.isEmpty()||invoiceTitle.getText().length()==0){
						Intent intent2 = new Intent(SPay_SubmitOrderAct.this,SC_InvoiceAct.class);
						intent2.putExtra("getAddress", true);
						startActivityForResult(intent2, 2);
					}
				} else {
					invoiceTitle.setVisibility(View.GONE);
					invoiceCategoryLayout.setVisibility(View.GONE);
				}
			} else if (id == R.id.paybtn) {
				// Validation order is invoice title, then invoice category, then address; each
				// failure shows a toast and stops.
				if(checkBox_view.isChecked()){
					if(InvoiceId==null){
						PromptUtil.showToast(SPay_SubmitOrderAct.this, "请选择发票抬头");
						return;
					}else if(InvoiceContent==null){
						PromptUtil.showToast(SPay_SubmitOrderAct.this, "请选择发票类别");
						return;
					}
				}else{
					// Clearing these means an unchecked box submits no invoice id or category,
					// even if they were picked earlier.
					InvoiceId=null;
					InvoiceContent=null;
				}
				if(AddressId==null){
					PromptUtil.showToast(SPay_SubmitOrderAct.this, "请选择收货地址");
				}else
				goodshandler.submitOrder(AddressId, InvoiceId,
						InvoiceContent, infoBean, infoBeanI, buyerRemark
								.getText().toString());// 提交订单
			} else if (id == R.id.invoice_click) {
				// A category can be chosen only after an invoice title is shown.
				if (invoiceTitle.getText().length()>0) {
					String result = SharedPreferencesUtil.getString(SPay_SubmitOrderAct.this, "InvoiceCategory");					
					// If the stored value equals this marker, categories are fetched from the
					// server and the reply comes back through doSuccess into setInvoiceCategory;
					// otherwise the stored JSON is parsed directly.
					if(result.equals("___no_data___")){
						mBaseHandler.getCategory();
					}else{
						setInvoiceCategory(result);
					}
				} else {
					PromptUtil.showToast(getApplicationContext(), "请填写发票抬头");
				}
			}
		}
	};
	
	/**
	 * Both handlers report to mCallBack, which is declared earlier and is therefore already set
	 * when these initializers run.
	 */
	private StoreGoodsHandler goodshandler = new StoreGoodsHandler(this,
			mCallBack);
	private BaseHandler mBaseHandler = new BaseHandler(this,mCallBack);

	/**
	 * Parses category JSON into names and shows them as a dialog; nothing happens if parsing
	 * returns null. The JSON is cached only when at least one name exists. Example: with two
	 * categories, tapping which=1 sets InvoiceContent and the label to the second name.
	 */
	private void setInvoiceCategory(String result) {
		ArrayList<InvoiceCategoryBean> mCategoryBeans = new ArrayList<InvoiceCategoryBean>();
		if(MallStoreJsonUtil.getInvoiceCategoryJson(result,mCategoryBeans)!=null){
		mCategoryList = new String[mCategoryBeans.size()];
		for(int i=0;i<mCategoryBeans.size();i++){
			mCategoryList[i]=mCategoryBeans.get(i).getName();
		}
		if(mCategoryList.length>0){
			SharedPreferencesUtil.setString(SPay_SubmitOrderAct.this, "InvoiceCategory", result);
		}
		new AlertDialog.Builder(SPay_SubmitOrderAct.this)
		.setItems(mCategoryList, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				InvoiceContent = mCategoryList[which];
				invoice_click.setText(mCategoryList[which]);
			}
		}).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_submitorder);
		initView();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading happens only while the inherited needRefresh flag is set.
		if (needRefresh) {
			if(isFirst){
				mBaseHandler.getMailingAddress();
			
			}else{
				if (MallData.addressList.isEmpty()) {
					mBaseHandler.getMailingAddress();					
						
				} else if (infoBean==null) {					
					setDefautA();
				}
			}
			// Invoices follow the same rule: fetch when the list is empty, otherwise apply the
			// default when nothing is selected.
			if(MallData.addressInvoice.isEmpty()){
				mBaseHandler.get();
			}else if(infoBeanI==null){
				setDefautI();
			}
			
		
		}
	}

	/**
	 * Every entry marked "1" is applied in turn, so if several are marked the last one wins; with
	 * none, AddressId stays unchanged.
	 */
	private void setDefautA(){
		for (int i = 0; i < MallData.addressList.size(); i++) {
			if (MallData.addressList.get(i).getIs_default().equals("1")) {
				setAddressDefaut(MallData.addressList.get(i));
			} 
		}		
	}
	/**
	 * Same rule as setDefautA: the last invoice marked "1" wins, and with none the selection is
	 * unchanged.
	 */
	private void setDefautI(){
		for (int i = 0; i < MallData.addressInvoice.size(); i++) {
			if (MallData.addressInvoice.get(i).getIsDefault().equals("1")) {
				setInvoiceDefaut(MallData.addressInvoice.get(i));
			} 
		}		
	}
	
	
	/**
	 * Needs the views from initView, so onCreate calls it second; it runs once, and later cart
	 * changes are not shown.
	 */
	private void initData() {
		// 设置时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		time.setText(sdf.format(calendar.getTime()));

		ImageLoader imageDownloader = ImageLoader.getInstance();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
		// 添加详情
		LayoutInflater inflater = LayoutInflater.from(this);
		// Counts header rows only. Example: three items with headers on items 0 and 2 give
		// "共2笔订单".
		int ordernum = 0;
		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; i < MallData.cart.size(); i++) {
			View item = inflater.inflate(R.layout.mallstore_listchild_orderitem,
					null);
			// 店铺名称
			TextView goodStoreName = (TextView) item
					.findViewById(R.id.goodStoreName);
			if (MallData.cart.get(i).isIsheader()) {
				goodStoreName.setVisibility(View.VISIBLE);
				goodStoreName.setText(MallData.cart.get(i).getStoreName());
				ordernum++;
			} else {
				goodStoreName.setVisibility(View.GONE);
			}

			TextView goodName = (TextView) item.findViewById(R.id.goodName);
			goodName.setText(MallData.cart.get(i).getName());
			// 商品价格
			TextView goodPrice = (TextView) item.findViewById(R.id.goodPrice);
			// 规格
			TextView goodSpec = (TextView) item.findViewById(R.id.goodSpec);
			goodSpec.setText(MallData.cart.get(i).getSpec1() + "  "
					+ MallData.cart.get(i).getSpec2());
			goodPrice.setText(getResources().getString(R.string.money)
					+ MallData.cart.get(i).getPrice() + "x"
					+ MallData.cart.get(i).getNum());
			// The price string is parsed as a decimal. For example, "12.5" with num 2 adds 25.0. A
			// non-numeric price throws NumberFormatException.
			total = total.add(new BigDecimal(MallData.cart.get(i).getPrice().trim())
					.multiply(BigDecimal.valueOf(MallData.cart.get(i).getNum())));

			// 加载网络图片
			ImageView goodImg = (ImageView) item.findViewById(R.id.goodImg);
			String urlimg = MallData.cart.get(i).getS_pic();
			LogUtil.i("test", "ImageUrl:" + urlimg);
			// A background drawable is set before the image loads, so the view is not empty while
			// loading.
			goodImg.setBackgroundResource(R.drawable.edit_bg);
			// The full URL is the prefix from ActUtil.getImageUrl followed by the item's stored
			// picture path.
			imageDownloader.displayImage(
					ActUtil.getImageUrl(this, urlimg) + urlimg, goodImg,
					options);

			itemLayout.addView(item);
		}

		// toPlainString keeps the scale. Example: "12.5" x 2 plus "3.00" x 1 gives 25.0 + 3.00,
		// displayed as 28.00.
		totalprice = total.floatValue();
		totalPrice.setText(getResources().getString(R.string.money)
				+ total.toPlainString());
		totalOrders.setText("共" + ordernum + "笔订单");
	}

	/**
	 * Binds views and click listeners; it must run before initData and before any callback writes
	 * to these views.
	 */
	private void initView() {
		_setHeaderTitle("订单信息");

		totalOrders = (TextView) findViewById(R.id.totalOrders);

		invoiceTitle = (TextView) findViewById(R.id.invoiceTitle);
		toAddress = (RelativeLayout) findViewById(R.id.toAddress);
		toAddress.setOnClickListener(listener);
		toInvoice = (RelativeLayout) findViewById(R.id.toInvoice);
		invoiceCategoryLayout = (RelativeLayout) findViewById(R.id.invoiceCategoryLayout);
		toInvoice.setOnClickListener(listener);
		time = (TextView) findViewById(R.id.time);
		text = (TextView) findViewById(R.id.checkBox_i);
		commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
		buyerRemark = (EditText) findViewById(R.id.buyer_remark);
		// The hint is replaced for every app key except this one.
		if (!SharedPreferencesUtil.getString(this, "app_key").equals(
				"600020")) {
			buyerRemark.setHint("请填写您的留言内容");
		}
		text.setOnClickListener(listener);
		checkBox_view = (CheckBox) findViewById(R.id.checkBox_view);
		checkBox_view.setOnClickListener(listener);
		itemLayout = (LinearLayout) findViewById(R.id.goodList);
		totalPrice = (TextView) findViewById(R.id.totalPrice);
		goodNum = (TextView) findViewById(R.id.goodNum);
		// The item count comes from the launching intent's "num" extra as given, not from the
		// cart.
		goodNum.setText(getIntent().getStringExtra("num"));
		payBtn = (Button) findViewById(R.id.paybtn);
		payBtn.setOnClickListener(listener);
		tv_area = (TextView) findViewById(R.id.c_harvest_orders_area_tv);
		tv_address = (TextView) findViewById(R.id.c_harvest_orders_address_tv);
		tv_name = (TextView) findViewById(R.id.c_harvest_orders_name_tv);
		invoice_click = (TextView) findViewById(R.id.invoice_click);
		invoice_click.setOnClickListener(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result is used only when its result code equals the request code, and its "infoBean"
		// extra holds the choice.
		if (requestCode == 1) {

			if (resultCode == 1) {
				infoBean = (MailingAddressInfoBean) data
						.getSerializableExtra("infoBean");
				setAddressDefaut(infoBean);
			}
		} else if (requestCode == 2) {
			if (resultCode == 2) {

				infoBeanI = (InvoiceBean) data
						.getSerializableExtra("infoBean");
				// Choosing an invoice also checks the box and shows the title and category rows,
				// matching what a manual check does.
				setInvoiceDefaut(infoBeanI);				
				invoiceTitle.setVisibility(View.VISIBLE);
				invoiceCategoryLayout.setVisibility(View.VISIBLE);
				checkBox_view.setChecked(true);
			}
		}

	}

	/**
	 * Updates both the selected bean and AddressId; the province, city and district names are
	 * joined with no separator.
	 */
	private void setAddressDefaut(MailingAddressInfoBean infoBean) {
		this.infoBean = infoBean;
		String name = infoBean.getUsername() + "  " + infoBean.getPhone();
		tv_area.setText(infoBean.getProvince().getProvince_name()
				+ infoBean.getCity().getCity_name()
				+ infoBean.getDistrict().getDistrict_name());
		tv_address.setText(infoBean.getAddress());
		tv_name.setText(name);
		AddressId=infoBean.getId();
	}
	/**
	 * Shows the invoice content as the title and stores its id for submission.
	 */
	private void  setInvoiceDefaut(InvoiceBean infoBean){
		this.infoBeanI = infoBean;
		invoiceTitle.setText(infoBean.getContent());
		InvoiceId=infoBean.getId();
	}
}
