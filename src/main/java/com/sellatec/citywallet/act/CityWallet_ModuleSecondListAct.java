/*
 * Shows a second-level module list from the bean list passed in the "bean" extra and maps each
 * tapped display name to an action. The action may open an in-app screen, write shared
 * preferences, launch another installed app by explicit component or, for the hospital entry,
 * fetch the user profile first. The hospital path is asynchronous: the click calls
 * mHandler.getProfile, and the WalletHandler callback created in onCreate checks the profile, then
 * launches the external app with the user details as extras. openAPK and tipsDownLoadApk work as a
 * pair: a failed launch falls back to a dialog. That dialog either opens a download link or
 * searches the app market, depending on whether the name given starts with http.
 */
package com.sellatec.citywallet.act;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.Constantparams;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.CityWallet_ModuleItemBean;
import com.sellatec.citywallet.plane.act.AT_ReservationAct;
import com.sellatec.citywallet.ticket.BuyTicket_TicketListAct;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;
import com.sellatec.groupon.act.Groupon_GoodsHomeAct;
import com.sellatec.mtickets.act.MTickets_MerchantListAct;

import braviria.com.cn.act.HotelFristAct;

import java.util.ArrayList;

/**
 * 首页跳转模块二级页面
 */
public class CityWallet_ModuleSecondListAct extends AppFrameAct {

	private ListView mListView;
	private Adapter mAdapter;

	private WalletHandler mHandler;

	public CityWallet_ModuleSecondListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citywallet_modulelist_act);
		_setHeaderTitle("爱长春");
		// Requires the "bean" extra written by CityWallet_ModuleListAct, and the raw cast is
		// unchecked. With the extra absent, the adapter's getCount would hit a null list.
		ArrayList<CityWallet_ModuleItemBean> moduleItemBeans = (ArrayList) getIntent()
				.getSerializableExtra("bean");
		mAdapter = new Adapter(moduleItemBeans);
		mListView = (ListView) findViewById(R.id.citywallet_modulelst_listview);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listener);
		// The handler must exist before any tap, because the hospital branch calls
		// mHandler.getProfile; creating it in onCreate keeps that order.
		mHandler = new WalletHandler(this, new HttpCallback() {

			@Override
			public void httpCallback(String reqUrl, String result) {
				// Only responses to the profile request are handled; a callback for any other
				// request URL does nothing here.
				if (Constantparams.method_getProfile.equals(reqUrl)) {
					String jsonData = CityJsonUtil.getJSONData(result);
					// 获取个人信息
					String phone = CityJsonUtil.getString(jsonData, "phone");
					String name = CityJsonUtil.getString(jsonData, "username");
					String userId = CityJsonUtil.getString(jsonData, "address");
					String userId2 = SharedPreferencesUtil
							.getUsercode(CityWallet_ModuleSecondListAct.this);
					// All three fields must be non-empty. For example, a profile with phone and
					// username but an empty address goes to the else branch and asks the user to
					// fill in their details instead of launching.
					if (phone.length() > 0 && name.length() > 0
							&& userId.length() > 0) {
						Intent intent = new Intent();
						intent.putExtra("user_phone", phone);
						intent.putExtra("user_name", name);
						intent.putExtra("user_id", userId);
						intent.putExtra("user_code", userId2);
						// The fourth argument is a download link. If the external app is missing,
						// tipsDownLoadApk takes its http branch and offers to open that link.
						openAPK("com.braviria.ifhd",
								"com.braviria.ifhd.AppMainAct",
								"http://203.0.113.10:9080/iebpjft/resources/YFT_SYY.apk",
								intent);
					} else {
						// The single-button dialog's click closes the prompt and opens
						// Center_Profile so the missing fields can be entered.
						PromptUtil.dialogClose();
						PromptUtil.singleButtonDialog(
								CityWallet_ModuleSecondListAct.this, "提示",
								"请先填写用户信息", new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										PromptUtil.dialogClose();
										startActivity(new Intent(
												CityWallet_ModuleSecondListAct.this,
												Center_Profile.class));
									}
								});
					}
				}
			}
		});
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			CityWallet_ModuleItemBean mBean = (CityWallet_ModuleItemBean) parent
					.getAdapter().getItem(position);
			// Branches that assign intent have it started once at the end of the method. Branches
			// that launch something themselves leave it null, so nothing extra starts.
			Intent intent = null;
			if ("吃喝玩乐".equals(mBean.getTv_name())) {
				intent = new Intent(CityWallet_ModuleSecondListAct.this,
						Groupon_GoodsHomeAct.class);
				intent.putExtra("isHeaderGone", false);
				
			} else if ("信息发布".equals(mBean.getTv_name())) {
				intent = new Intent(CityWallet_ModuleSecondListAct.this,
						NewsAct.class);
				
			} else if ("飞机票".equals(mBean.getTv_name())) {
				intent = new Intent(CityWallet_ModuleSecondListAct.this,
						AT_ReservationAct.class);
				
			} else if ("火车票".equals(mBean.getTv_name())) {

				 try {
				            // Stores this app's own package name under "packageName" before the
				            // train screen opens. If the lookup throws, the error is only printed
				            // and the train screen still opens.
				            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
				            SharedPreferencesUtil.setString(
									CityWallet_ModuleSecondListAct.this,
									"packageName", info.packageName);
				        } catch (PackageManager.NameNotFoundException e) {
				            e.printStackTrace();
				        }
				
				intent = new Intent(CityWallet_ModuleSecondListAct.this,
						Train_MainAct.class);
			} else if ("电影票".equals(mBean.getTv_name())) {
				SharedPreferencesUtil.setString(
						CityWallet_ModuleSecondListAct.this
								.getApplicationContext(), "URL_Movie",
						"http://203.0.113.20/movietest/yppt/");
			} else if ("电子票".equals(mBean.getTv_name())) {
				intent = new Intent(CityWallet_ModuleSecondListAct.this,
						MTickets_MerchantListAct.class);
				// The channel id preference is written before the startActivity at the end of the
				// method, so it is already set when the merchant list screen starts.
				SharedPreferencesUtil.setString(
						CityWallet_ModuleSecondListAct.this, "channelid", "1004");
			} else if ("酒店".equals(mBean.getTv_name())) {
				intent = new Intent(CityWallet_ModuleSecondListAct.this,
						HotelFristAct.class);
			} else if ("景区门票".equals(mBean.getTv_name())) {
				intent = new Intent(CityWallet_ModuleSecondListAct.this,
						BuyTicket_TicketListAct.class);
			} else if ("看长春".equals(mBean.getTv_name())) {
				// Here the display name is passed as the fallback, so a missing app leads to an
				// app-market search for that name.
				openAPK("com.braviria.yft", "com.braviria.yft.app.AppHomeAct",
						mBean.getTv_name());
			} else if ("无线长春".equals(mBean.getTv_name())) {
				openAPK("com.braviria.yft", "com.braviria.yft.app.AppHomeAct",
						mBean.getTv_name());
			} else if ("长春视界".equals(mBean.getTv_name())) {
				openAPK("com.hoge.android.changchun",
						"com.hoge.android.main.welcome.WelcomeActivity",
						mBean.getTv_name());
			} else if ("长春视界".equals(mBean.getTv_name())) {
				openAPK("com.hoge.android.changchun",
						"com.hoge.android.main.welcome.WelcomeActivity",
						mBean.getTv_name());
			} else if ("吉林省人民医院".equals(mBean.getTv_name())) {
				// The profile request is sent only when logged in; otherwise this branch starts
				// nothing further.
				if (ActUtil.isLogin(CityWallet_ModuleSecondListAct.this)) {
					mHandler.getProfile();
				}
			} else {
				// Any name not matched above opens AppLoadingAct directly instead of going through
				// intent.
				Intent intent_h = new Intent(CityWallet_ModuleSecondListAct.this,
						AppLoadingAct.class);
				startActivity(intent_h);
			}
			if (null != intent) {
				startActivity(intent);
			}
		}
	};

	/**
	 * Builds an explicit component for another app's activity. startActivity throws
	 * ActivityNotFoundException when that app or activity is not installed, and the catch turns
	 * that into the download prompt for appName.
	 */
	public void openAPK(String pkg, String entry, String appName) {

		ComponentName componetName = new ComponentName(
		// 这个是另外一个应用程序的包名
				pkg,
				// 这个参数是要启动的Activity
				entry);

		try {
			Intent intent = new Intent();
			intent.setComponent(componetName);
			startActivity(intent);
		} catch (Exception e) {
			tipsDownLoadApk(appName, "");
		}
	}

	/**
	 * Works like the three-argument form but reuses the caller's intent, so its extras reach the
	 * other app. setComponent modifies that intent in place.
	 */
	public void openAPK(String pkg, String entry, String appName, Intent intent) {

		ComponentName componetName = new ComponentName(
		// 这个是另外一个应用程序的包名
				pkg,
				// 这个参数是要启动的Activity
				entry);

		try {
			intent.setComponent(componetName);
			startActivity(intent);
		} catch (Exception e) {
			tipsDownLoadApk(appName, "");
		}
	}

	/**
	 * Kept on the activity so the market button's listener can read the name after tipsDownLoadApk
	 * returns; each call overwrites it.
	 */
	private String ApkName;

	/**
	 * Chooses the dialog by the first argument: a value starting with http is opened as a link
	 * with ACTION_VIEW, and any other value is searched for in the app market. Both dialogs are
	 * non-cancelable, so the user must press 确定 or 取消. The tips text is placed in front of the
	 * message.
	 */
	public void tipsDownLoadApk(String ApkName, String tips) {
		if (ApkName.startsWith("http")) {
			this.ApkName = ApkName;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("温馨提示：");
			builder.setMessage(
					tips + "尚未安装此应用，" + "是否下载？"
							)
					.setCancelable(false)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent it = new Intent(Intent.ACTION_VIEW,
											Uri.parse(ApkName));
									startActivity(it);
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			this.ApkName = ApkName;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("温馨提示：");
			builder.setMessage(
					tips + "尚未安装此应用，" + "是否从应用商城下载此应用？"
							)
					.setCancelable(false)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// 是否从应用商城下载此应用
									marketSearchApp(CityWallet_ModuleSecondListAct.this.ApkName);
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * 跳转到应用商城搜索应用
	 * 
	 * @param appName
	 */
	public void marketSearchApp(String appName) {
		// The name is appended to the market query as given. Opening it needs an installed app
		// that handles the market scheme; otherwise startActivity throws.
		Uri u = Uri.parse("market://search?q=" + appName);
		Intent i = new Intent(Intent.ACTION_VIEW, u);
		startActivity(i);

	}

	/**
	 * The same read-only adapter as the first-level screen, over the list from the intent extra. A
	 * fresh row is inflated on each getView call.
	 */
	class Adapter extends BaseAdapter {

		private LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		private ArrayList<CityWallet_ModuleItemBean> mItemBeans;

		public Adapter(ArrayList<CityWallet_ModuleItemBean> mItemBeans) {
			this.mItemBeans = mItemBeans;
		}

		@Override
		public int getCount() {
			return mItemBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mItemBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = mInflater.inflate(R.layout.citywallet_modulelist_item,
					null);
			ImageView iv = (ImageView) view
					.findViewById(R.id.citywallet_modulelist_item_iv_icon);
			TextView tv = (TextView) view
					.findViewById(R.id.citywallet_modulelist_item_tv);
			iv.setImageResource(mItemBeans.get(position).getIv_resid());
			tv.setText(mItemBeans.get(position).getTv_name());
			return view;
		}

	}

}
