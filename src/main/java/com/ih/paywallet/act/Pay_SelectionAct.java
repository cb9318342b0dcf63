/*
 * Lets the user choose how to pay one order, then starts that payment. onCreate builds or receives
 * the order bean and asks the wallet handler for the pay channels. Every server reply comes back
 * through walletcallback, which picks a branch by request URL. The channels reply builds one
 * tappable view per known channel code, plus card rows for one app key. Each tap sends a further
 * request, and its reply opens the next screen or starts a payment SDK. Final results arrive in
 * onActivityResult for the bank plugin and in mHandler for the AliPay thread; infoBean, prePay and
 * bankCard are shared along the way.
 */
package com.ih.paywallet.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.MSPayBean;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.PaytypeBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.quickpay.QuickPaySubmit;
import com.ih.paywallet.quickpay.QuickPayUserSign;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

/**  
 * Function:  选择支付渠道 
 */
public class Pay_SelectionAct extends WalletAppFrameAct {
	// 支付宝支付结果消息
	private static final int RQF_PAY = 1;

	// 银联支付成功
	public static final String R_SUCCESS = "success";
	// 银联支付失败
	public static final String R_FAIL = "fail";
	// 银联取消支付
	public static final String R_CANCEL = "cancel";

	/**
	 * Pixel sizes converted once in onCreate from dp values. Every channel button and card row
	 * uses btnwidth by btnheight with marginsTop above it.
	 */
	int btnwidth,btnheight,marginsTop;

	/**
	 * Container for the channel buttons and card rows. It is looked up in initView, which runs
	 * only when the channels reply arrives, so setPayChannel and addMSCardView must not run before
	 * that.
	 */
	LinearLayout actionlayout;

	/**
	 * Assigned in the channels reply branch before addMSCardView runs, which loads card logos
	 * through it.
	 */
	ImageLoader loader;

	/**
	 * Sends all server requests for this screen; their replies are routed to walletcallback.
	 */
	WalletHandler goodshandler;
	/**
	 * The order being paid. It is set in onCreate and read by every click listener and reply
	 * branch.
	 */
	OrderInfoBean infoBean;

	private View payByOtherPhone;
	
	TextView totalPrice;
	ImageView payWallet, payBank;

	/**
	 * prePay stays null unless the launching intent carries it, and it is passed unchanged to
	 * submitBank, submitPayment and submitAlipay. appkey is read from preferences in onCreate and
	 * chooses how channels are parsed and whether the pay-by-other-phone entry is shown.
	 */
	String prePay=null,appkey="";

	/**
	 * Single dispatcher for server replies: reqUrl names the request that produced result, and
	 * each branch handles one kind of request.
	 */
	HttpCallback walletcallback = new HttpCallback() {

		@Override
		public void httpCallback(String reqUrl, String result) {

			if (reqUrl.equals(Constantparams.method_getPayChannels)) {
				// Views are bound here rather than in onCreate, so the view fields stay null until
				// the first channels reply.
				initView();

				initData();

				ArrayList<PaytypeBean> infoList = new ArrayList<PaytypeBean>();
				loader = ImageLoader.getInstance();

				// For this one app key, card rows are parsed and added first, and channels come
				// from the card-aware parser. Every other key uses the plain channel parser only.
				if (appkey.equals("630065")) {
					ArrayList<MSPayBean> payMS = WalletJsonUtil.getPayMS(result);
					addMSCardView(payMS);
					infoList = WalletJsonUtil.getPayChannelsMS(result);
				} else {
					infoList = WalletJsonUtil.getPayChannels(result);
				}

				// Adds one button per channel in the order the server listed them; a code that
				// setPayChannel does not recognise adds nothing.
				for (int i = 0; i < infoList.size(); i++) {
					PaytypeBean infoBean = infoList.get(i);
					setPayChannel(infoBean.getPaychannel_code());
				}
				// 没有可用支付渠道时显示提示
				if (infoList.size() == 0) {
					findViewById(R.id.txthint2).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.txthint2).setVisibility(View.GONE);
				}
				// 部分应用不显示代付入口
				if(!appkey.equals("610125") && !appkey.equals("610101")){
					// The entry keeps its layout visibility for the two excluded keys and is shown
					// for every other key.
					payByOtherPhone.setVisibility(View.VISIBLE);
				}
			}
			// 通知银联支付
			else if (reqUrl.equals(Constantparams.method_upmpSubmit)) {
				// A null or empty id stops here with no feedback. Otherwise InitTask starts the
				// bank plugin with the id, and its outcome comes back as pay_result in
				// onActivityResult.
				String id = WalletJsonUtil.getPayInfo(result);

				if (id == null || id.equals("")) {
					return;
				}
				// 进入银联通道
				new InitTask(Pay_SelectionAct.this).execute(id);
			}
			// 提交支付
			else if (reqUrl.equals(Constantparams.method_submitPayment)) {
				// The payment_sn from the reply's data goes to the password screen with the order
				// code and the amount prefixed by the money string.
				String jsonData = JsonUtil.getJSONData(result);
				String payment_sn = JsonUtil.getString(jsonData, "payment_sn");

				Intent intent = new Intent(Pay_SelectionAct.this,
						Payment_EnterPassword.class);
				intent.putExtra("payment_sn", payment_sn);
				intent.putExtra("orderid", infoBean.getCode());
				intent.putExtra("money", getResources().getString(R.string.money)+infoBean.getAmount());
				startActivity(intent);

			}
			// 根据订单ID获取影院支付结果
			else if (reqUrl.equals(Constantparams.method_getResultForFilm)) {
				// A code of "0" is replaced by a fixed title and success message. Any other code
				// is shown as the dialog title with the server message. Either way, the button
				// closes the dialog and returns home.
				String code =WalletJsonUtil.getJSONCode(result);
				String message =WalletJsonUtil.getJSONMessage(result);

				if(code.equals("0")) {
					code ="提示";
					message ="支付成功，影院正在出票，请在1分钟之后查看影院出票结果，谢谢！";
				}

				PromptUtil.singleButtonDialog(Pay_SelectionAct.this, code, message,
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								PromptUtil.dialogClose();							
								ActUtil.showHome(Pay_SelectionAct.this);
							}
						});
			}
			// 查询是否有保存的卡通道，存在有卡跳到快捷交易界面，否则跳到 添加卡界面
			else if (reqUrl.equals(Constantparams.method_QueryPaySgin)) {
				// Bundles the saved sign list with the order fields and a fixed PO_JLBANK channel.
				// A non-empty list goes to QuickPaySubmit; an empty list goes to QuickPayUserSign
				// to add a card.
				ArrayList<SignBean> signlist = WalletJsonUtil.getSginList(result);
				PayQuickBean bean = new PayQuickBean();
				bean.setSignlist(signlist);
				bean.setProduct_code(infoBean.getProduce_code());
				bean.setAmount(infoBean.getAmount());
				bean.setOrder_code(infoBean.getCode());
				bean.setPaychannel("PO_JLBANK");
				//判断页面跳转
				if (signlist.size() > 0) {
					Intent intent = new Intent(Pay_SelectionAct.this,
							QuickPaySubmit.class);
					intent.putExtra("data", bean);
					startActivity(intent);
				} else {
					Intent intent = new Intent(Pay_SelectionAct.this,
							QuickPayUserSign.class);
					intent.putExtra("data", bean);
					startActivity(intent);
				}
			}
			// 支付宝支付
			else if (reqUrl.equals(Constantparams.method_alipaySubmit)) {
				//提交成功
				if ("0".equals(WalletJsonUtil.getJSONCode(result))) {
					// Only reached when the reply code is "0"; any other code gives the user no
					// feedback.
					String data = WalletJsonUtil.getJSONData(result);
					String securitypay_string = WalletJsonUtil.getString(data,
							"securitypay_string");

					// 调用支付宝控件支付
					if (!"".equals(securitypay_string)) {
						// start the pay.
						new Thread() {
							public void run() {
								// pay runs on a worker thread and returns its result string. The
								// string is posted to mHandler with RQF_PAY, so it is parsed and
								// acted on in handleMessage.
								AliPay alipay = new AliPay(Pay_SelectionAct.this, mHandler);

								String result = alipay.pay(securitypay_string);

								Log.i("alipay", "result = " + result);
								Message msg = new Message();
								msg.what = RQF_PAY;
								msg.obj = result;
								mHandler.sendMessage(msg);
							}
						}.start();
					}
					//跳转到h5支付(支付宝)
					else {
						// An empty securitypay_string selects the web flow instead: submit_url is
						// opened in PayWeb together with the order bean.
						String submit_url = WalletJsonUtil.getString(data,
								"submit_url");
						Intent it = new Intent(Pay_SelectionAct.this,PayWeb.class);
						it.putExtra("orderInfo", infoBean);
						it.putExtra("url", submit_url);
						startActivity(it);
					}
				}
			}
			//ABC支付
			else if(reqUrl.equals(Constantparams.method_payABCBank)){
				// The abc_form value from the reply's data is handed to PayWeb as its url.
				String data = WalletJsonUtil.getJSONData(result);
				String submit_url = WalletJsonUtil.getString(data,
						"abc_form");
				Intent it = new Intent(Pay_SelectionAct.this,PayWeb.class);
				it.putExtra("orderInfo", infoBean);
				it.putExtra("url", submit_url);
				startActivity(it);
			}
			//魔石卡拿到验证码支付
			else if(reqUrl.equals(Constantparams.method_payMSBank) 
					||  reqUrl.equals(Constantparams.method_payMSabcBank) 
					|| reqUrl.equals(Constantparams.method_payMScebBank)
					|| reqUrl.equals(Constantparams.method_payMSccbBank)
					|| reqUrl.equals(Constantparams.method_payMSicbcBank)
					|| reqUrl.equals(Constantparams.method_payMSbocBank)){
				// Six card request URLs share this branch. reqUrl is forwarded as "method" so
				// BankPay can tell which request started it. bankCard was set by the card row
				// click before the request went out.
				String jsonData = JsonUtil.getJSONData(result);
				String payment_sn = JsonUtil.getString(jsonData, "payment_sn");
				String verify_flag = JsonUtil.getString(jsonData, "verify_flag");
				Intent intent = new Intent(Pay_SelectionAct.this,BankPay.class);
				intent.putExtra("payment_sn", payment_sn);
				intent.putExtra("verify_flag", verify_flag);
				intent.putExtra("cardid", bankCard);
				intent.putExtra("orderid", infoBean.getCode());
				intent.putExtra("method", reqUrl);
				intent.putExtra("money", getResources().getString(R.string.money)+infoBean.getAmount());
				startActivity(intent);
			}

		}
	};

	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payselection);

		// Created before any request so that every reply has walletcallback to land in.
		goodshandler = new WalletHandler(this, walletcallback);
		
		appkey = SharedPreferencesUtil.getString(this,"app_key");

		// Dp sizes for the channel buttons and their spacing, used by setPayChannel and
		// addMSCardView.
		btnwidth = ImageUtil.dip2px(this, 250);
		btnheight = ImageUtil.dip2px(this, 76);
		marginsTop = ImageUtil.dip2px(this, 25);

		Intent intent =	getIntent();
		if(intent.hasExtra("prePay")){
			prePay =intent.getStringExtra("prePay");
		}
		// The order comes either as a whole serialized bean or from three string extras, with the
		// amount normalised by ActUtil.twoDecimal.
		if(intent.hasExtra("社区参数bean")){
			infoBean = (OrderInfoBean) getIntent().getSerializableExtra("社区参数bean");
		}else{
			infoBean =new OrderInfoBean();
			infoBean.setAmount( ActUtil.twoDecimal(intent.getStringExtra("Amount")));
			infoBean.setCode(intent.getStringExtra("Order"));
			infoBean.setProduce_code(intent.getStringExtra("Produce_code"));
		}
		
		// This product code hides the back button. The same code triggers the delayed film result
		// query in onActivityResult.
		if(infoBean.getProduce_code().equals("1010")){
			_setLeftBackGone();
		}

		// Saves the product code in preferences under produce_code_in_wallet before the channel
		// request is sent.
		SharedPreferencesUtil.setString(this,"produce_code_in_wallet",infoBean.getProduce_code());

		// Only requests the channels; the views are bound and filled when walletcallback receives
		// the reply.
		goodshandler.getPayChannels(infoBean.getProduce_code());

	}

	private void initData() {
		// Shows the amount prefixed by the money string resource; it needs totalPrice, which
		// initView binds first.
		totalPrice.setText(getResources().getString(R.string.money)+infoBean.getAmount());

	}

	private void initView() {

		_setHeaderTitle("支付方式");


		totalPrice = (TextView) findViewById(R.id.totalPrice);

		actionlayout = (LinearLayout) findViewById(R.id.actionlayout);

		// Kept in a field so the channels branch can show it. A tap opens Pay_ByOtherPhone with
		// the whole order under the same extra key that onCreate reads.
		payByOtherPhone = findViewById(R.id.payByOtherPhone);
		findViewById(R.id.payByOtherPhone);
		findViewById(R.id.payByOtherPhone).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Pay_SelectionAct.this,Pay_ByOtherPhone.class);
				intent.putExtra("社区参数bean", infoBean);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Reads pay_result for any request code. It is matched case-insensitively against success,
		// fail and cancel, and any other value is ignored.
		Log.e("uppay", "onActivityResult() +++");

		String str = data.getExtras().getString("pay_result");
		if (str.equalsIgnoreCase(R_SUCCESS)) {
			//影院支付特殊处理
			if(infoBean.getProduce_code().equals("1010")) {
				// For this product code, the film result query runs on mHandler after 1500 ms. Its
				// reply is shown by the getResultForFilm branch of walletcallback.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						goodshandler.getResultForFilm(infoBean.getCode());
					}
				}, 1500);
				
			}else{
				// Every other product goes straight to the finish screen with payStatus 0 and the
				// amount prefixed by ￥.
				Intent it = new Intent(this, PayWallet_PayFinishAct.class);//支付成功.
				it.putExtra("orderAmount","￥"+infoBean.getAmount());//设置显示支付金额
				it.putExtra("orderId", infoBean.getCode());//订单号
				it.putExtra("payStatus", 0);//支付成功.
				startActivity(it);
			}
		} else if (str.equalsIgnoreCase("fail")) {
			PromptUtil.showToast(this, "支付失败!");
		} else if (str.equalsIgnoreCase("cancel")) {
			PromptUtil.showToast(this, "支付被取消!");
		}

	}

	/**
	 * Bank plugin channels are matched by code prefix; all others need an exact code. Each branch
	 * appends an ImageView of the same size and margin to actionlayout, so the buttons appear in
	 * call order. A code matching no branch adds nothing.
	 */
	@SuppressLint("ParserError")
	private void setPayChannel(final String payChannel) {
		ImageView img;
		LinearLayout.LayoutParams llp;
		
		if (payChannel.startsWith("PO_UPMP")||payChannel.startsWith("PO_MUPACP")||payChannel.startsWith("PO_MUPACP")) {

			img = new ImageView(this);
			llp= new LinearLayout.LayoutParams(btnwidth, btnheight);
			llp.setMargins(0, marginsTop, 0, 0);
			img.setBackgroundResource(R.drawable.paybank);
			actionlayout.addView(img,llp);

			img.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Passes the full channel code, not just its prefix, along with the order and
					// prePay.
					goodshandler.submitBank(
							infoBean.getProduce_code(),
							infoBean.getCode(),prePay, payChannel);
				}

		   });
		} else if (payChannel.startsWith("PO_UPACP")) {

			img = new ImageView(this);
			llp= new LinearLayout.LayoutParams(btnwidth, btnheight);
			llp.setMargins(0, marginsTop, 0, 0);
			img.setBackgroundResource(R.drawable.payupacp);
			actionlayout.addView(img,llp);

			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

				    // Builds the web payment URL from the PAYCENTER_WAP_SUBMIT preference plus
				    // query parameters for app key, product, order, channel, session id and return
				    // app. If the preference is empty, a toast is shown instead of opening PayWeb.
				    String init_url =SharedPreferencesUtil.getString(Pay_SelectionAct.this,"PAYCENTER_WAP_SUBMIT");	

				    if (StringUtils.isNotEmpty(init_url)) {
					    	String appkey =SharedPreferencesUtil.getString(Pay_SelectionAct.this,"app_key");
					    	String sessionid =SharedPreferencesUtil.getSessionid(Pay_SelectionAct.this);
					    	
					    	init_url += "?appkey=" + appkey
										+"&product_code=" + infoBean.getProduce_code()
									    +"&order_code=" + infoBean.getCode()
									    +"&pay_channel=" + payChannel
									    +"&sessionid=" + sessionid
									    +"&return_app=" + "com.sellatec.guang"
									    ;
					    	
						    Intent it = new Intent(Pay_SelectionAct.this,PayWeb.class);
						    it.putExtra("orderInfo", infoBean);
						    it.putExtra("url", init_url);
						    startActivity(it);
					    	
					    } else {
					    	_setShowToast("Wap地址获取失败");
					    }
				}
			});
		} else if (payChannel.equals("PB_SMT")) {
			//桌面钱包方式
			img = new ImageView(this);
			llp= new LinearLayout.LayoutParams(btnwidth, btnheight);
			llp.setMargins(0, marginsTop, 0, 0);
			img.setBackgroundResource(R.drawable.paycbs);
			actionlayout.addView(img,llp);

			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
						// Payment is blocked with a toast only when is_open_paycard is exactly
						// "0". Any other stored value submits the wallet payment.
						String isOpen = SharedPreferencesUtil.getString(Pay_SelectionAct.this,"is_open_paycard");
						if(!isOpen.equals("0")){

							goodshandler.submitPayment(infoBean.getCode(),infoBean.getProduce_code(),prePay);
						}else{
							PromptUtil.showToast(Pay_SelectionAct.this,"尚未开通钱包支付，请选择我的钱包开通钱包功能");
						}
				}
			});
		} else if (payChannel.equals("PO_JLBANK")) {
			//快捷支付
			img = new ImageView(this);
			llp= new LinearLayout.LayoutParams(btnwidth, btnheight);
			llp.setMargins(0, marginsTop, 0, 0);
			img.setBackgroundResource(R.drawable.icon_quickpay);
			actionlayout.addView(img,llp);

			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Asks for the user's saved cards; the reply is handled by the QueryPaySgin
					// branch, which picks the next screen.
					goodshandler.queryPaySgin();
				}
			});
		}else if (payChannel.equals("PO_ALIPAY")) {
			//支付宝支付
			img = new ImageView(this);
			llp= new LinearLayout.LayoutParams(btnwidth, btnheight);
			llp.setMargins(0, marginsTop, 0, 0);
			img.setBackgroundResource(R.drawable.icon_alipay_k);
			actionlayout.addView(img,llp);

			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The PO_ALIPAY channel adds two buttons: this one requests "secured" mode and
					// the next one "wap" mode.
					goodshandler.submitAlipay("secured", infoBean.getProduce_code(), infoBean.getCode(), "", "订单号："+ infoBean.getCode(), "test",prePay);
				}
			});
			//支付宝H5支付
			img = new ImageView(this);
			// Reuses llp, so the web-mode button has the same size and top margin as the one above
			// it.
			img.setBackgroundResource(R.drawable.icon_alipay_w);
			actionlayout.addView(img,llp);
			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					goodshandler.submitAlipay("wap", infoBean.getProduce_code(), infoBean.getCode(), "sellatec", "订单号："+ infoBean.getCode(), "test",prePay);
				}
			});
		}else if(payChannel.equals("PO_ABC")){
			//ABC支付
			img = new ImageView(this);
			llp= new LinearLayout.LayoutParams(btnwidth, btnheight);
			llp.setMargins(0, marginsTop, 0, 0);
			img.setBackgroundResource(R.drawable.abcbank);
			actionlayout.addView(img,llp);

			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the device address from GetHostIp, which can be null when no address
					// is found.
					goodshandler.payABCbank("wap", infoBean.getProduce_code(), infoBean.getCode(), payChannel, GetHostIp(),"sellatec");

				}
			});
		}
	}


	/**
	 * 添加魔石卡到列表中
	 * @param payMS
	 */
	protected void addMSCardView(ArrayList<MSPayBean> payMS) {
		// Adds one tappable row per card: a logo square three times the padding on each side,
		// followed by the card number. The logo URL is the DEBIT_CARD_PIC_PATH preference joined
		// to the card_logo value. loader must already be set.
		LinearLayout layout,layoutTop;
		TextView   title;
		ImageView img ;
		LinearLayout.LayoutParams llp,llp2,llp3;
		llp= new LinearLayout.LayoutParams(btnwidth, btnheight);
		llp.setMargins(0, marginsTop, 0, 0);
		String imgUrl = SharedPreferencesUtil.getString(getApplicationContext(),"DEBIT_CARD_PIC_PATH");
		int padding =ImageUtil.dip2px(this, 10);
		for (int i = 0; i < payMS.size(); i++) {
			// Final copy of the index so each row's listener reads its own card from payMS.
			final int j =i;
			layout= new LinearLayout(this);	
			layout.setBackgroundResource(R.drawable.edit_bg);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			layoutTop = new LinearLayout(this);
			layoutTop.setGravity(Gravity.CENTER);
			layoutTop.setOrientation(LinearLayout.HORIZONTAL);
			//银行卡图片显示

			img = new ImageView(this);

			LogUtil.i("totp", "imgUrl!------: "+imgUrl+payMS.get(i).getCard_logo());
			loader.displayImage(imgUrl+payMS.get(i).getCard_logo(), img);
			llp3= new LinearLayout.LayoutParams(padding*3, padding*3);
			layoutTop.addView(img,llp3);

			title = new TextView(this);
			title.setPadding(padding, 0, 0, 0);
			title.setTextColor(Color.BLACK);
			title.setTextSize(16);
			title.setText(payMS.get(i).getCard_no());//动态显示银行卡号尾数

			layoutTop.addView(title);

			llp2= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(layoutTop, llp2);

			//判断 是哪个银行给那个银行支付
			layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {



					// Stores the card number before the request so the reply branch in
					// walletcallback can pass it to BankPay.
					bankCard = payMS.get(j).getCard_no();
					// Maps the card's channel code to the request method constant that payMSBank
					// uses. A code outside these six sends nothing, though bankCard is already
					// updated.
					if(payMS.get(j).getPaychannel_code().equals("PO_MSWALLET")){
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard,payMS.get(j).getPaychannel_code(),Constantparams.method_payMSBank);
					}
					//农行支付
					else if(payMS.get(j).getPaychannel_code().equals("MS_ABC")){
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard,payMS.get(j).getPaychannel_code(),Constantparams.method_payMSabcBank);
					}
					//光大支付
					else if(payMS.get(j).getPaychannel_code().equals("MS_CEB")){
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard,payMS.get(j).getPaychannel_code(),Constantparams.method_payMScebBank);
					}
					//建行支付
					else if(payMS.get(j).getPaychannel_code().equals("MS_CCB")){
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard,payMS.get(j).getPaychannel_code(),Constantparams.method_payMSccbBank);
					}
					//工行支付
					else if(payMS.get(j).getPaychannel_code().equals("MS_ICBC")){
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard,payMS.get(j).getPaychannel_code(),Constantparams.method_payMSicbcBank);
					}
					//中行支付
					else if(payMS.get(j).getPaychannel_code().equals("MS_BOC")){
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard,payMS.get(j).getPaychannel_code(),Constantparams.method_payMSbocBank);
					}

				}
			});
			// Each row gets the same size and top margin as the channel buttons.
			actionlayout.addView(layout,llp);
		}
	}

	/**
	 * Card number of the last tapped card row; empty until a row is clicked.
	 */
	protected String bankCard="";


	/**
	 * 支付宝支付回调函数
	 */
	Handler mHandler = new Handler() {
		// Also runs the delayed film query posted from onActivityResult. For RQF_PAY it takes the
		// text between "resultStatus={" and "};memo=": for "resultStatus={9000};memo={}" the start
		// is 0+14 and the end is 18, giving "9000". Only that value opens the finish screen; any
		// other value is shown in a toast. If a marker is missing, substring throws and the
		// exception is only printed.
		public void handleMessage(Message msg) {

			String strRet = (String) msg.obj;

			switch (msg.what) {
			case RQF_PAY:
				try {

					String tradeStatus= "resultStatus={";
					int imemoStart = strRet.indexOf("resultStatus=");
					imemoStart += tradeStatus.length();
					int imemoEnd = strRet.indexOf("};memo=");
					tradeStatus = strRet.substring(imemoStart, imemoEnd);
					if (tradeStatus.equals("9000")){//判断支付返回结果成功

						Intent it = new Intent(Pay_SelectionAct.this,PayWallet_PayFinishAct.class);//支付成功.
						it.putExtra("orderAmount", "￥"+ infoBean.getAmount());//设置显示支付金额
						it.putExtra("orderId", infoBean.getCode());//订单号
						it.putExtra("payStatus", 0);//支付成功.
						startActivity(it);//进入支付完成界面.
					}else{
						PromptUtil.showToast(Pay_SelectionAct.this,"支付失败,交易状态码为:"+tradeStatus);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		};
	};
	/**
	 * 获取ip地址
	 * @return
	 */
	public static String GetHostIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
		} catch (Exception e) {

		}

		return null;
	}
}
