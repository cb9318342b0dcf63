/*
 * Wallet home screen that shows the user's phone, level and photo from shared preferences, a set
 * of account buttons, and a grid of function tiles built from two parallel resource arrays. A
 * click either starts an activity, calls back into the host through mCallBack, or sends a request
 * through mHandler, whose reply comes back to httpCallback keyed by request URL. onCreateView
 * builds the item data before the views. onResume refreshes the user header and the
 * offline-password flag each time the screen returns.
 */
package com.ih.paywallet.frg;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.B1_JYQuery;
import com.ih.paywallet.act.MyWallet_ChargeSelector;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.act.Pay_HelpForMoney;
import com.ih.paywallet.act.Pay_Transfer;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.AccountBean;
import com.ih.paywallet.bean.WalletItemInfo;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.phone.PayPhone_MainAct;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWallet_MainFrg extends FragmentBase implements HttpCallback
{
	/**
	 * Parallel to res_str by index. Both arrays must keep the same length and order, since
	 * initfunction reads res_img[i] for every index of res_str.
	 */
	private int[]					res_img			= {
			R.drawable.wallet_main_bottomitem1,
			R.drawable.wallet_main_bottomitem2, R.drawable.wallet_main_bottomitem3,
			R.drawable.wallet_main_bottomitem4, R.drawable.wallet_main_bottomitem5,
			R.drawable.wallet_main_bottomitem7, R.drawable.wallet_main_bottomitem6
											};
	private int[]					res_str			= {
			R.string.wallet_main_bottomString1,
			R.string.wallet_main_bottomString2, R.string.wallet_main_bottomString3,
			R.string.wallet_main_bottomString4, R.string.wallet_main_bottomString5,
			R.string.wallet_main_bottomString7, R.string.wallet_main_bottomString6
											};
	LinearLayout					functionLayout;
	private ArrayList<WalletItemInfo>	items			= new ArrayList<WalletItemInfo>();
	/**
	 * True when a stored offline password longer than five characters exists. It is recomputed in
	 * every onResume and chooses the offline-pay flow.
	 */
	private boolean					setOfflinePassword	= false;

	private TextView				user_my_phone;
	private TextView				user_level;
	private ImageView				photo_icon;
	private WalletHandler			mHandler;
	private com.nostra13.universalimageloader.core.ImageLoader	imageloader;
	/**
	 * Stays null when getActivity() returns null at initData time.
	 */
	private MyWallet_RegisterOnlineAct.UICallBack					mCallBack;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.wallet_main_frg, container, false);
		_setTitle("我的钱包");
		imageloader = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();

		// items must be filled before setfunction lays out the grid from it.
		initData();
		initfunction();
		setfunction(view);
		((WalletAppFrameAct) this.getActivity())._setRightHomeMenu();
		return view;
	}
	private void initData() {
		MyWallet_RegisterOnlineAct act = ((MyWallet_RegisterOnlineAct) getActivity());
		if(act!=null)
		{
			mCallBack = act.getCallBack();
		}
		// The handler reports its replies back through this fragment's httpCallback.
		mHandler = new WalletHandler(getActivity(), this);
	}

	private void initfunction()
	{
		// Cleared first so a recreated view does not append a second copy of the tiles.
		items.clear();
		// Each string resource gets one WalletItemInfo, which holds its image and string ids.
		for (int i = 0; i < res_str.length; i++)
		{
			WalletItemInfo item = new WalletItemInfo();
			item.setImgRes(res_img[i]);
			item.setName(res_str[i]);
			items.add(item);
		}
	}

	private void setfunction(View view)
	{
		photo_icon = (ImageView) view.findViewById(R.id.photo_icon);
		user_my_phone = (TextView) view.findViewById(R.id.user_my_phone);
		user_level = (TextView) view.findViewById(R.id.user_level);

		view.findViewById(R.id.balanceBtn).setOnClickListener(listener);
		view.findViewById(R.id.jymxBtn).setOnClickListener(listener);
		view.findViewById(R.id.offpayBtn).setOnClickListener(listener);
		view.findViewById(R.id.chargeBtn).setOnClickListener(listener);
		view.findViewById(R.id.transBtn).setOnClickListener(listener);
		view.findViewById(R.id.cashBtn).setOnClickListener(listener);

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		functionLayout = (LinearLayout) view.findViewById(R.id.functionLayout);

		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				ImageUtil.dip2px(getActivity(), 80));

		LinearLayout.LayoutParams llpItem = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// Equal weights split each row's width evenly among its four cells.
		llpItem.weight = 1.0f;

		// four items per row
		LinearLayout layout1 = null;
		for (int i = 0; i < items.size(); i++)
		{
			// With seven items, rows start at indexes 0 and 4, giving one row of four and one row
			// of three.
			if (i % 4 == 0)
			{
				layout1 = new LinearLayout(getActivity());
				layout1.setOrientation(LinearLayout.HORIZONTAL);
				layout1.setGravity(Gravity.CENTER);
				functionLayout.addView(layout1, llp);
			}
			View v = inflater.inflate(R.layout.wallet_function_icon, null);
			TextView txt = (TextView) v
					.findViewById(R.id.itemTxt);
			txt.setText(items.get(i).getName());
			ImageView img = (ImageView) v
					.findViewById(R.id.itemImg);
			img.setImageResource(items.get(i).getImgRes());
			v.setBackgroundResource(R.drawable.press_bg_transtowhite);
			// The tag carries the name value, which listener2 casts back to Integer and compares
			// with string resource ids.
			v.setTag(items.get(i).getName());
			v.setOnClickListener(listener2);
			layout1.addView(v, llpItem);
		}
		// pad the last row with empty views
		int blanknums = 4 - items.size() % 4;
		for (int i = 0; i < blanknums; i++)
		{
			View v = new View(getActivity());
			layout1.addView(v, llpItem);
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();

		// In this method a value equal to "___no_data___" counts as absent, both here and for the
		// phone, image URL and session id.
		String offline_password = SharedPreferencesUtil.getString(getActivity(), "offline_password");
		if (offline_password.length()>5 && !offline_password.equals("___no_data___"))
		{
			setOfflinePassword = true;
		} else 
		{
			setOfflinePassword = false;
		}
		
		
		String phoneTxt = SharedPreferencesUtil.getString(getActivity(), "phone");
		String imageUrl = SharedPreferencesUtil.getString(getActivity(), "userImageUrl");
		String userlevel = SharedPreferencesUtil.getString(getActivity(), "UserMessage");
		String sessionId = SharedPreferencesUtil.getSessionid(getActivity());
		// The logged-in header needs both a phone and a session id. The photo is loaded only when
		// an image URL is also stored.
		if(!phoneTxt.equals("___no_data___")&&!sessionId.equals("___no_data___"))
		{
			user_my_phone.setText(phoneTxt);
			user_my_phone.setTextSize(18);
			user_level.setText(userlevel);
			user_level.setVisibility(View.VISIBLE);
			if(!imageUrl.equals("___no_data___"))
			{
				imageloader.displayImage(imageUrl, photo_icon);
			}
		}else
		{
			user_my_phone.setText("点击登录");
			user_my_phone.setTextSize(18);
			// Only this branch makes the phone text clickable. Its click then reaches the
			// user_my_phone case of listener, which calls ActUtil.isLogin.
			user_my_phone.setOnClickListener(listener);
			user_level.setVisibility(View.GONE);
		}
	}

	View.OnClickListener	listener	= new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										int resid = v.getId();
										// Balance and charge send requests through mHandler and
										// finish in httpCallback. The detail and transfer buttons
										// start activities directly. Each of these four actions is
										// guarded by ActUtil.isLogin.
										if (resid == R.id.balanceBtn)
										{// 账户余额
											if (ActUtil.isLogin(getActivity()))
											{
												mHandler.getCardBalance();
											}
										} else if (resid == R.id.jymxBtn)
										{// 交易明细
											if (ActUtil.isLogin(getActivity()))
											{
												AccountBean bean = new AccountBean();
												Intent intent = new Intent(getActivity(), B1_JYQuery.class);
												intent.putExtra("跑完一个业务操作流程后，点击确认按钮应该回到的界面",MyWallet_RegisterOnlineAct.class);
												intent.putExtra("AccountBean", bean);
												intent.putExtra("isPayCard", "1");
												startActivity(intent);
											}
										} else if (resid == R.id.offpayBtn)
										{// 离线支付密码
											// Offline pay is not guarded by login. With a password
											// set, a passwordError flag or a change_device value
											// of "1" leads to onInputPassword(true), and otherwise
											// to onInputSignPassword. With no password set, the
											// click leads to onInputPassword(false).
											if(setOfflinePassword&&(SharedPreferencesUtil.getValue(getActivity(), "passwordError", false) || SharedPreferencesUtil.getString(getActivity(), "change_device").equals("1")))
											{
												mCallBack.onInputPassword(true);
											}else if(setOfflinePassword)
											{
												mCallBack.onInputSignPassword();
											}else
											{
												mCallBack.onInputPassword(false);
											}
										} else if (resid == R.id.chargeBtn)
										{// 充值
											if (ActUtil.isLogin(getActivity()))
											{
												mHandler.getDepositChannels();
											}
										} else if (resid == R.id.transBtn)
										{// 转账
											if (ActUtil.isLogin(getActivity()))
											{
												Intent intent = new Intent(getActivity(), Pay_Transfer.class);
												startActivity(intent);
											}
										} else if (resid == R.id.cashBtn)
										{// 提现
											// Withdrawal only shows a toast and needs no login.
											Toast.makeText(getActivity(), "敬请期待", 500).show();
										} else if (resid == R.id.user_my_phone)
										{// 登录
											// The return value is discarded; the call is made only
											// for its effect.
											ActUtil.isLogin(getActivity());
										}
									}
								};

	View.OnClickListener	listener2	= new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										// The tag is the string resource id set in setfunction, so
										// the tiles for bottomString1 through bottomString4 fall
										// through to the final toast.
										int resId = (Integer) v.getTag();
										if (resId == R.string.wallet_main_bottomString6)
										{
											if (ActUtil.isLogin(getActivity()))
											{
												Intent intent = new Intent(getActivity(), PayPhone_MainAct.class);
												startActivity(intent);
											}
										} else if (resId == R.string.wallet_main_bottomString5)
										{// 订单管理
											if (ActUtil.isLogin(getActivity()))
											{
												Intent intent = new Intent(getActivity(), MyWallet_OrderListAct.class);
												startActivity(intent);
											}
										} else if (resId == R.string.wallet_main_bottomString7)
										{
											if (ActUtil.isLogin(getActivity()))
											{
												Intent intent = new Intent(getActivity(), Pay_HelpForMoney.class);
												startActivity(intent);
											}
										} else
										{
											Toast.makeText(getActivity(), "敬请期待", 500).show();
										}
									}
								};

	@Override
	public void httpCallback(String reqUrl, String result)
	{
		 // Replies for any other request URL are ignored.
		 if(Constantparams.method_getCardBalance.equals(reqUrl))
		{
			 String txt = "";
			 try
				{
					JSONObject jobject = new JSONObject(result);
					JSONObject mJSONObject = jobject.getJSONObject("data");
					// If parsing fails, txt stays empty, and the dialog is still shown with
					// ActUtil.formatDivide applied to the empty string.
					txt = mJSONObject.getString("available_balance");
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				 mCallBack.showDialog("您的账户余额为: ￥" + ActUtil.formatDivide(txt));
		}else if(Constantparams.method_getDepositChannels.equals(reqUrl))
		{
			Intent i = new Intent(getActivity(), MyWallet_ChargeSelector.class);
			// The raw response is passed on unparsed, under the jsonData extra.
			i.putExtra("jsonData", result);
			startActivity(i);
		}
	}
}
