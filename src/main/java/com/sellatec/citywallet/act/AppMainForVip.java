/*
 * Shows a home screen of up to six service modules in a drag-sortable list under a header, and
 * opens the matching screen for a tapped row, chosen by the module's string resource id. The six
 * modules come from parallel resource arrays. A saved "1"/"0" flag per slot, read in onCreate
 * before the views are built, decides which modules are visible, and each change from the remove
 * handler or the add screen writes the flags back. mAllBeans holds the displayed modules, and
 * mVisibleBeans, the list the adapter renders, is rebuilt from it by clearing it and calling
 * checkVisible. Back and the exit row both confirm through a prompt dialog that ends in callBack,
 * either directly or after a logout request completes, while a separate set of helpers copies a
 * bundled APK from assets and hands it to the system installer.
 */
package com.sellatec.citywallet.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.mallstore.act.MallFirstPage;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsInit;
import com.sellatec.citywallet.bean.CityWallet_ModuleItemBean;
import com.sellatec.citywallet.bean.ModuleDisplayBean;
import com.sellatec.citywallet.bean.VipModuleBean;
import com.sellatec.citywallet.car.CarMainAct;
import com.sellatec.citywallet.government.Hallmain;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.plane.act.AT_ReservationAct;
import com.sellatec.citywallet.plane.util.PromptUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.view.AT_PromptDialog;
import com.sellatec.citywallet.water.PayMainAct;
import com.sellatec.citywallet.zhang_yin_act.B_firstAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppMainForVip extends Activity {

	/**
	 * Public and static so other code can read it; it starts as the wallet tab's string id and is
	 * overwritten with a string id on every row tap.
	 */
	public static int DEFAULT_TAB_INDEX = R.string.tab_string_wallet;
	private AT_PromptDialog mPromptDialog;

	/**
	 * Filled in setupViews with only the modules whose display flag is "1", then changed in place;
	 * onActivityResult replaces its contents with the beans the add screen returns.
	 */
	private ArrayList<VipModuleBean> mAllBeans = new ArrayList<VipModuleBean>();//自定程度的所有模块
	/**
	 * This same list object is handed to DragSortAdapter, and ArrayAdapter keeps that reference,
	 * so the code clears and refills it instead of assigning a new list.
	 */
	private ArrayList<VipModuleBean> mVisibleBeans = new ArrayList<VipModuleBean>();//当前用户显示的模块

	private ImageButton editImgBtn;
	private DragSortListView mListView;
	private DragSortAdapter mAdapter;
	private BaseHandler mBaseHandler;

	/**
	 * Slot i of this array and of vip_item_icon, vip_item_bg, vip_item_color,
	 * vip_item_product_code and vip_item_str_save all describe the same module, so the six arrays
	 * must keep the same length and order.
	 */
	private int[] vip_item_str = {  
			R.string.tab_string_money,  
			R.string.tab_string_payment, 
			R.string.tab_string_mall,
			R.string.tab_string_tour,
			R.string.tab_string_car,
			R.string.tab_string_hospital
	};// 图片上的文字
	/**
	 * Per-slot visibility flag, where "1" means shown and any other value hides the module; the
	 * all-"1" default is replaced in onCreate by the saved flags.
	 */
	private String vip_item_str_save[] = {"1","1","1","1","1","1"};
	/**
	 * getAddItem maps a bean back to its slot by icon id, so these icon ids must stay distinct.
	 */
	private int[] vip_item_icon = {
			R.drawable.vip_list_item_icon_zwdt,//政务大厅
			R.drawable.vip_list_item_icon_payment,//生活缴费
			R.drawable.vip_list_item_icon_mall,//长春商城
			R.drawable.vip_list_item_icon_lyt,//旅游通
			R.drawable.vip_list_item_icon_cxt,//车行通
			R.drawable.vip_list_item_icon_yft//医付通
	};// 图片
	private int[] vip_item_bg = { 
			R.drawable.vip_list_item_bg_zwdt,
			R.drawable.vip_list_item_bg_payment,
			R.drawable.vip_list_item_bg_mall,
			R.drawable.vip_list_item_bg_lvt,
			R.drawable.vip_list_item_bg_cxt,
			R.drawable.vip_list_item_bg_yft
	};//背景
	private int[] vip_item_color = { 
			R.color.vip_blue, 
			R.color.vip_purple, 
			R.color.vip_green, 
			R.color.vip_blue2, 
			R.color.vip_cxt, 
			R.color.vip_blue3, 
			};
	/**
	 * A non-empty code lets setModuleDisplay take the display flag from the server's module list;
	 * with every entry empty, each module keeps display "1".
	 */
	private String vip_item_product_code[] = { 
			"",
			"",
			"",
			"",
			"",
			"" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_list);
		// Must run before setupViews, because setModuleDisplay reads these flags by slot index.
		vip_item_str_save = SharedPreferencesUtil.getLastVipItems(AppMainForVip.this);
		setupViews();
		
		// Whichever request completes, the callback ends the app; in this class the handler is
		// only used for logout.
		mBaseHandler = new BaseHandler(this, new HttpCallback() {
			@Override
			public void httpCallback(String reqUrl, String result) {
				callBack();
			}
		});
	}

	private void setupViews() {
		View headerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vip_header, null);

		mListView = (DragSortListView) findViewById(R.id.vip_list);
		// The header takes list position 0, so the item click listener subtracts one to reach the
		// adapter.
		mListView.addHeaderView(headerView);
		mListView.setDropListener(onDrop);
		mListView.setRemoveListener(onRemove);
		mListView.setDragScrollProfile(ssProfile);
		// Each setter gets its own controller built from the current flags, and both flags start
		// with drag and remove off.
		mListView.setFloatViewManager(buildController(mListView));
		mListView.setOnTouchListener(buildController(mListView));
		mListView.setDragEnabled(mDragEnabled);
		mAllBeans = setModuleDisplay();
		// Passes the field, which is still empty here, so it ends up holding just the visible
		// modules in table order.
		checkVisible(mVisibleBeans);
		mAdapter = new DragSortAdapter(AppMainForVip.this, R.layout.vip_list_item, mVisibleBeans);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(onItemClickListener);

		findViewById(R.id.vip_center).setOnClickListener(onClickListener);
		findViewById(R.id.vip_tel).setOnClickListener(onClickListener);
		findViewById(R.id.vip_add).setOnClickListener(onClickListener);
		editImgBtn = (ImageButton) findViewById(R.id.vip_edit);
		editImgBtn.setOnClickListener(onClickListener);
		headerView.findViewById(R.id.about_me).setOnClickListener(onClickListener);
	}

	/**
	 * Appends every visible bean of mAllBeans, in mAllBeans order, to the given list without
	 * clearing it, so callers clear first or rows would repeat.
	 */
	private void checkVisible(ArrayList<VipModuleBean> mVisibleBeans) {
		for (Iterator<VipModuleBean> mIterator = mAllBeans.iterator(); mIterator.hasNext();) {
			VipModuleBean mBean = mIterator.next();
			if (mBean.isVisible()) {
				mVisibleBeans.add(mBean);
			}
		}
	}

	/**
	 * 根据运营后台的模块返回显示的模块
	 * 
	 * @return 需要显示的模块
	 */
	private ArrayList<VipModuleBean> setModuleDisplay() {
		ArrayList<ModuleDisplayBean> mDisplayBeans = ActUtil.getModuleDisplayList(AppMainForVip.this.getApplicationContext());
		ArrayList<VipModuleBean> mVipModuleBeans = new ArrayList<VipModuleBean>();
		for (int i = 0; i < vip_item_str.length; i++) {
			VipModuleBean mBean = new VipModuleBean();
			mBean.setStr_res(vip_item_str[i]);
			mBean.setBg_res(vip_item_bg[i]);
			mBean.setColor_res(vip_item_color[i]);
			mBean.setIcon_res(vip_item_icon[i]);
			mBean.setProduct_code(vip_item_product_code[i]);
			mBean.setDisplay("1");
			// Relies on the saved array having an entry for each of the six slots.
			if(vip_item_str_save[i].equals("1")){
				mBean.setVisible(true);
			}else{
				mBean.setVisible(false);
			}
			
			String product_code = mBean.getProduct_code();
			if (StringUtils.isNotEmpty(product_code)) {
				// If several server entries share the code, the last match sets the flag.
				for (ModuleDisplayBean bean : mDisplayBeans) {
					if (bean.getProduct_code().equals(product_code)) {
						mBean.setDisplay(bean.getDisplay());
					}
				}
			}
			mVipModuleBeans.add(mBean);
		}
		// Modules whose display flag is not "1" are dropped here and never reach mAllBeans, which
		// is also the list the add screen is given.
		ArrayList<VipModuleBean> returnList = new ArrayList<VipModuleBean>();
		for (VipModuleBean bean : mVipModuleBeans) {
			if ("1".equals(bean.getDisplay())) {
				returnList.add(bean);
			}
		}
		return returnList;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 matches the add screen started from the vip_add button; that screen must
		// return result code 2 with a "bean" list extra.
		if (requestCode == 2 && resultCode == 2) {
			ArrayList<VipModuleBean> adds = (ArrayList<VipModuleBean>) data.getSerializableExtra("bean");
			mAllBeans.clear();
			mAllBeans.addAll(adds);
			mVisibleBeans.clear();
			// Each returned bean is mapped to its slot by icon so its visibility can be written to
			// the saved flags; for example, a hidden bean with the payment icon sets slot 1 to
			// "0".
			for (int i = 0; i < adds.size(); i++) {
				int index = getAddItem(adds.get(i));
				if(adds.get(i).isVisible()){
					vip_item_str_save[index] = "1";
				}else{
					vip_item_str_save[index] = "0";
				}
					
			}
			// Persists all six flags at once, then rebuilds the visible list from the new
			// mAllBeans.
			SharedPreferencesUtil.saveLastVipItems(AppMainForVip.this, vip_item_str_save);
			checkVisible(mVisibleBeans);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Renders VipModuleBean rows with the view-holder pattern over the list passed in, which here
	 * is mVisibleBeans.
	 */
	class DragSortAdapter extends ArrayAdapter<VipModuleBean> {

		private int resource;
		private List<VipModuleBean> mBeans;
		private LayoutInflater mInflater;

		public DragSortAdapter(Context context, int resource, List<VipModuleBean> beans) {
			super(context, resource, beans);
			this.resource = resource;
			mBeans = beans;
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// Only a new row inflates and looks up its children; a recycled row reuses the holder
			// stored in its tag.
			if (view == null) {
				view = mInflater.inflate(resource, null);
				holder = new ViewHolder();
				holder.tv = (TextView) view.findViewById(R.id.vip_list_item_tv);
				holder.iv = (ImageView) view.findViewById(R.id.vip_list_item_iv);
				holder.tiv = (ImageView) view.findViewById(R.id.vip_list_item_tv_iv);
				holder.layout = (RelativeLayout) view.findViewById(R.id.vip_list_item_rl);
				holder.ib_delete = (ImageView) view.findViewById(R.id.click_remove);
				holder.ib_menu = (ImageView) view.findViewById(R.id.drag_handle);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			VipModuleBean mBean = mBeans.get(position);
			if (mBean != null) {
				// The bean holds resource ids, so these calls resolve the text, images and
				// background color from resources.
				holder.tv.setText(mBean.getStr_res());
				holder.tiv.setImageResource(mBean.getIcon_res());
				holder.iv.setImageResource(mBean.getBg_res());
				holder.layout.setBackgroundResource(mBean.getColor_res());
				// The handle and delete icons follow the activity's flags at draw time, which is
				// why the edit button calls notifyDataSetChanged after flipping them.
				if (mDragEnabled) {
					holder.ib_menu.setVisibility(View.VISIBLE);
				} else {
					holder.ib_menu.setVisibility(View.GONE);
				}
				if (mRemoveEnabled) {
					holder.ib_delete.setVisibility(View.VISIBLE);
				} else {
					holder.ib_delete.setVisibility(View.GONE);
				}
			}
			return view;
		}

		class ViewHolder {
			TextView tv;
			ImageView iv;
			ImageView tiv;
			RelativeLayout layout;
			ImageView ib_menu;
			ImageView ib_delete;
		}

	}

	/**
	 * Shared by the screen's buttons and by the prompt dialogs, which receive this listener, so
	 * the dialog button ids are handled here too.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.dialog_button_cancel:
				// Cancel clears isLogout, so a later exit-row confirmation takes the logout
				// branch.
				isLogout = false;
				mPromptDialog.dismiss();
				break;
			case R.id.dialog_button_ok:
				mPromptDialog.dismiss();
				// If the back key set isLogout, the app quits at once; otherwise the dialog came
				// from the exit row, so a logged-in user is logged out first and the handler's
				// callback then calls callBack.
				if(isLogout){
					callBack();
				}else{
					if (ActUtil.isLogin(AppMainForVip.this)) {
						mBaseHandler.logout();
					} else {
						callBack();
					}
				}
				break;
			case R.id.about_me:
				Intent me = new Intent(AppMainForVip.this, AboutMe.class);
				startActivity(me);
				break;
			case R.id.vip_center:
				ActUtil.forwardAct(AppMainForVip.this, Center_MainAct.class);
				break;
			case R.id.vip_tel:
				// Opens the number with a view intent on a tel: URI, which shows the dialer rather
				// than placing the call.
				Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse("tel:" + Constantparams.PHONE));
				startActivity(phoneIntent);
				break;
			case R.id.vip_edit:
				// Both flags are always flipped together, so checking both tells whether edit mode
				// is on.
				if (mDragEnabled && mRemoveEnabled) {
					mDragEnabled = false;
					mRemoveEnabled = false;
					editImgBtn.setImageDrawable(getResources().getDrawable(R.drawable.app_edit));
				} else{
					editImgBtn.setImageDrawable(getResources().getDrawable(R.drawable.app_edit_sel));
					mDragEnabled = true;
					mRemoveEnabled = true;
				}
				// Controllers copy the flags when built, so new ones are needed for the change to
				// reach the list.
				mListView.setFloatViewManager(buildController(mListView));
				mListView.setOnTouchListener(buildController(mListView));
				mListView.setDragEnabled(mDragEnabled);
				mAdapter.notifyDataSetChanged();
				break;
			case R.id.vip_add:
				Intent it_test = new Intent(AppMainForVip.this, CityWallet_ModuleAddAct.class);
				// Passes all displayed modules, hidden ones included, so the add screen can turn
				// them back on.
				it_test.putExtra("modulebean", mAllBeans);
				startActivityForResult(it_test, 2);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Maps a tapped row to a screen by the clicked bean's string id; ids not in the switch do
	 * nothing.
	 */
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position 0 是列表头
			if (position < 1) {
				return;
			}
			// The stored value comes from the fixed table at the row index, not from the clicked
			// bean.
			DEFAULT_TAB_INDEX = vip_item_str[position - 1];
			// Position 0 is the header, so position - 1 indexes the module lists.
			// Dispatch uses the string resource id of the clicked visible module, so the handling
			// follows the module rather than its row.
			switch (mVisibleBeans.get(position - 1).getStr_res()) {
			case R.string.tab_string_vidio:
				// 视频
				ArrayList<CityWallet_ModuleItemBean> moduleItemBeans3 = new ArrayList<CityWallet_ModuleItemBean>();
				moduleItemBeans3.add(new CityWallet_ModuleItemBean("长春视界", R.drawable.citywallet_homepage_icon_news_vidio));
				startActivityModuleSecondList(moduleItemBeans3);
				break;
			case R.string.tab_string_my_wallet:
				// 我的钱包
				if(ActUtil.isLogin(AppMainForVip.this)){
					boolean is_show_notice = SharedPreferencesUtil.getValue(getApplicationContext(), "is_show_notice", false);
					if(is_show_notice){
						ActUtil.forwardAct(AppMainForVip.this, MyWallet_RegisterOnlineAct.class);
					}else{
						ActUtil.forwardAct(AppMainForVip.this, NoticeAct.class);
					}
				}else{
					startActivity(new Intent(AppMainForVip.this, AppLoginAct.class));
				}
				break;
			case R.string.tab_string_mall_b:
				// B端商城
				SharedPreferencesUtil.setString(AppMainForVip.this, "Produce_code", "1081");
				SharedPreferencesUtil.setString(AppMainForVip.this, "picSavePath", Constantparams.BANK_PIC_PATH + "/ALLCMALL/");
				Intent intent2 = new Intent(AppMainForVip.this, MallFirstPage.class);
				startActivity(intent2);
				break;
			case R.string.tab_string_ticket:
				// 新版票务
				ArrayList<CityWallet_ModuleItemBean> moduleItemBeans = new ArrayList<CityWallet_ModuleItemBean>();
				moduleItemBeans.add(new CityWallet_ModuleItemBean("飞机票", R.drawable.citywallet_homepage_icon_plane));
				moduleItemBeans.add(new CityWallet_ModuleItemBean("火车票", R.drawable.citywallet_homepage_icon_train));
				moduleItemBeans.add(new CityWallet_ModuleItemBean("电子票", R.drawable.citywallet_homepage_icon_mticket));
				startActivityModuleSecondList(moduleItemBeans);
				break;
			case R.string.tab_string_point:
				// 集分宝
				ActUtil.forwardAct(AppMainForVip.this, AppLoadingAct.class);
				break;
			case R.string.tab_string_news:
				// 长春新闻
				ArrayList<CityWallet_ModuleItemBean> moduleItemBeans2 = new ArrayList<CityWallet_ModuleItemBean>();
				moduleItemBeans2.add(new CityWallet_ModuleItemBean("看长春", R.drawable.citywallet_homepage_icon_news_see));
				moduleItemBeans2.add(new CityWallet_ModuleItemBean("无线长春", R.drawable.citywallet_homepage_icon_news_wireless));
				startActivityModuleSecondList(moduleItemBeans2);
				break;
			case R.string.tab_string_mall:
				// 长春商城
				Intent intent = new Intent(AppMainForVip.this, MallFirstPage.class);
				SharedPreferencesUtil.setString(AppMainForVip.this, "Produce_code", "1079");
				SharedPreferencesUtil.setString(AppMainForVip.this, "picSavePath", Constantparams.BANK_PIC_PATH + "/ALLCMALL/");
				startActivity(intent);
				break;
			case R.string.tab_string_edu_mall:
				Intent intent1 = new Intent(AppMainForVip.this, MallFirstPage.class);
				SharedPreferencesUtil.setString(AppMainForVip.this, "Produce_code", "1080");
				SharedPreferencesUtil.setString(AppMainForVip.this, "picSavePath", Constantparams.BANK_PIC_PATH + "/ALLCMALL/");
				startActivity(intent1);
				break;
			case R.string.tab_string_car:
				// 车行通
				Intent intent_c = new Intent(AppMainForVip.this, CarMainAct.class);
				startActivity(intent_c);
				break;
			case R.string.tab_string_tour:
				// 旅游通
				ArrayList<CityWallet_ModuleItemBean> moduleItemBeans1 = new ArrayList<CityWallet_ModuleItemBean>();
				moduleItemBeans1.add(new CityWallet_ModuleItemBean("酒店", R.drawable.citywallet_homepage_icon_hotel));
				moduleItemBeans1.add(new CityWallet_ModuleItemBean("信息发布", R.drawable.citywallet_homepage_icon_news));
				moduleItemBeans1.add(new CityWallet_ModuleItemBean("吃喝玩乐", R.drawable.citywallet_homepage_icon_groupon));
				startActivityModuleSecondList(moduleItemBeans1);
				break;
			case R.string.tab_string_hospital:
				// 名医导航
				ArrayList<CityWallet_ModuleItemBean> moduleItemBeans4 = new ArrayList<CityWallet_ModuleItemBean>();
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("吉林省人民医院", R.drawable.hospital1));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("吉林大学白求恩第一医院", R.drawable.hospital2));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("中日联谊医院", R.drawable.hospital3));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("长春中医药大学附属医院", R.drawable.hospital4));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("吉林大学第二医院", R.drawable.hospital5));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("吉林大学口腔医院", R.drawable.hospital6));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("吉林省肿瘤医院", R.drawable.hospital7));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("中国人民解放军第二零八医院", R.drawable.hospital8));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("长春市第二医院", R.drawable.hospital9));
				moduleItemBeans4.add(new CityWallet_ModuleItemBean("儿童医院", R.drawable.hospital10));
				startActivityModuleSecondList(moduleItemBeans4);
				break;
			case R.string.tab_string_train:
				ActUtil.forwardAct(AppMainForVip.this, Train_MainAct.class);
				break;
			case R.string.tab_string_plane:
				ActUtil.forwardAct(AppMainForVip.this, AT_ReservationAct.class);
				break;
			case R.string.tab_string_tourism:
				ActUtil.forwardAct(AppMainForVip.this, Tourism_MainAct.class);
				break;
			case R.string.tab_string_reserve:
				ActUtil.forwardAct(AppMainForVip.this, Reserve_MainAct.class);
				break;
			case R.string.tab_string_money:
				// 政务大厅
				ActUtil.forwardAct(AppMainForVip.this, Hallmain.class);
				break;
			case R.string.tab_string_payment:
				// 生活缴费
				ActUtil.forwardAct(AppMainForVip.this, PayMainAct.class);
				break;
			case R.string.tab_string_bank:
				// 银行转账
				ActUtil.forwardAct(AppMainForVip.this, B_firstAct.class);
				break;
			case R.string.tab_string_conduct:
				ActUtil.forwardAct(AppMainForVip.this, AppLoadingAct.class);
				break;
			case R.string.tab_string_setting:
				// 系统设置
				ActUtil.forwardAct(AppMainForVip.this, SystemSetAct.class);
				break;
			case R.string.tab_string_exit:
				// 退出
				if(ActUtil.isLogin(AppMainForVip.this)){
					// isLogout is not set here, so confirming takes the logout path.
					mPromptDialog = new AT_PromptDialog(AppMainForVip.this, R.style.dialog, 0, "提示", "您确定要退出登录吗？", onClickListener);
					mPromptDialog.show();
				}else{
					PromptUtil.showToast(AppMainForVip.this, "您尚未登录！",90);
				}
				break;
			default:
				break;
			}

		}
	};

	// called when the drop and remove event happens

	/**
	 * dslv上的交换和删除都是先交换再删除，有可能此处比较的两个数据由不是用户拖动的交换过来的数据
	 * 最好在删除时让用户同意
	 */
	private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			// from and to are adapter positions supplied by the list; the bean is looked up before
			// anything moves.
			VipModuleBean item = mAdapter.getItem(from);
			// The notify call comes before the remove and insert; moving it after them makes the
			// position swap have no effect.
			mAdapter.notifyDataSetChanged();// 必须加上否则对下标的调换无效
			mAdapter.remove(item);
			// The move changes only mVisibleBeans; mAllBeans keeps its order and the order is not
			// saved, so any rebuild through checkVisible shows table order again.
			mAdapter.insert(item, to);
		}
	};
	/**
	 * Hides a module rather than deleting it: the bean stays in mAllBeans with visible set to
	 * false, and its slot flag is saved as "0".
	 */
	private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
		@Override
		public void remove(int which) {
			VipModuleBean mBean = mAdapter.getItem(which);
			for (Iterator<VipModuleBean> mIterator = mAllBeans.iterator(); mIterator.hasNext();) {
				VipModuleBean bean = mIterator.next();
				// Beans are matched by string resource id, while the slot to save is found
				// separately by icon.
				if (mBean.getStr_res() == bean.getStr_res()) {
					bean.setVisible(false);
					int index = getAddItem(mBean);
					vip_item_str_save[index] = "0";// 0表示不加载
					SharedPreferencesUtil.saveLastVipItems(AppMainForVip.this, vip_item_str_save);
				}
			}
			// Rebuilding from mAllBeans, instead of removing the row from the adapter, keeps both
			// lists in step.
			mVisibleBeans.clear();
			checkVisible(mVisibleBeans);
			mAdapter.notifyDataSetChanged();
		}
	};
	/**
	 * w is the drag-scroll weight from the list. Above 0.8 the speed jumps to count / 0.001, for
	 * example 6000 for six rows; below that it grows linearly, for example 5.0 at w = 0.5.
	 */
	private DragSortListView.DragScrollProfile ssProfile = new DragSortListView.DragScrollProfile() {
		@Override
		public float getSpeed(float w, long t) {
			if (w > 0.8f) {
				// Traverse all views in a millisecond
				return ((float) mAdapter.getCount()) / 0.001f;
			} else {
				return 10.0f * w;
			}
		}
	};

	// 按图标查找模块在数组中的下标，找不到时返回0
	private int getAddItem(VipModuleBean add) {
		// Callers write the result straight into vip_item_str_save, so an unmatched icon changes
		// slot 0's flag.
		int index;
		index = add.getIcon_res();
		for (int i = 0; i < vip_item_icon.length; i++) {
			if (index == vip_item_icon[i]) {
				return i;
			}
		}
		return 0;

	}

	/**
	 * Starts an activity by explicit package and class name; if it fails to start, a toast is
	 * shown and, for two known package names, the user is offered the APK bundled in assets.
	 */
	private void openAPK(String fileName, String className){
		ComponentName componetName = new ComponentName(fileName, className);
		try{
			Intent intent = new Intent();
			intent.setComponent(componetName);
			startActivity(intent); 
		}catch (Exception e) {
			Toast.makeText(getApplicationContext(), "正在打开程序，请等待！", Toast.LENGTH_LONG).show();
			if(fileName.equals("com.braviria.cxt")){
				checkApk("Cxt.apk", "车行通");
			}else if(fileName.equals("com.braviria.yft")){
				checkApk("BRAVIRIA-YFT.apk", "医付通");
			}
		}
	}

	/**
	 * Set by checkApk and read later by the install button and by installApk, so the last prompt
	 * shown decides which file is copied and installed.
	 */
	private String ApkName;
	public void checkApk(String ApkName, String tips) {
		this.ApkName = ApkName;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("温馨提示：");
		// setCancelable(false) stops back from dismissing the dialog, so only its two buttons
		// close it.
		builder.setMessage(tips + "尚未安装" + "是否安装？").setCancelable(false).setPositiveButton("安装", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The APK is copied from assets to the app's private files directory under the
				// same file name that installApk later opens.
				copyApkFromAssets(AppMainForVip.this, AppMainForVip.this.ApkName, new File(AppMainForVip.this.getFilesDir(), AppMainForVip.this.ApkName).getAbsolutePath());
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.create().show();
	}
	/**
	 * 复制assets文件到sdcard下
	 * 
	 * @param context
	 *            上下文范围
	 * @param fileName
	 *            要复制的版的APK名字
	 * @param path
	 *            复制到的SD卡下的目录
	 * @return
	 */
	public boolean copyApkFromAssets(Context context, String fileName, String path) {
		// Copies in 1024-byte chunks until read returns -1 at the end of the stream; it returns
		// true only when the copy finished without an IOException, after the installer has been
		// started.
		boolean copyIsFinish = false;
		try {
			InputStream is = context.getAssets().open(fileName);
			File file = new File(path);
			// createNewFile does nothing if the file already exists; the stream below then
			// overwrites it from the start.
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			byte[] temp = new byte[1024];
			int i = 0;
			while ((i = is.read(temp)) > 0) {
				fos.write(temp, 0, i);
			}
			fos.close();
			is.close();
			// Makes the file readable by every user, since the installer runs in another process
			// and the file sits in this app's private directory.
			file.setReadable(true, false);
			copyIsFinish = true;
			installApk();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return copyIsFinish;
	}

	/**
	 * 调用系统的方法来安装
	 */
	public void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Required because the activity is started through the application context, not an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Builds the path from getFilesDir and ApkName, the same place checkApk copies to.
		intent.setDataAndType(Uri.fromFile(new File(getFilesDir(), ApkName)), "application/vnd.android.package-archive");
		getApplicationContext().startActivity(intent);
	}

	/**
	 * 启动模块二级列表
	 * 
	 * @param mItemBeans
	 */
	private void startActivityModuleSecondList(ArrayList<CityWallet_ModuleItemBean> mItemBeans) {
		Intent intent = new Intent();
		intent.setClass(AppMainForVip.this, CityWallet_ModuleSecondListAct.class);
		// The list is sent as a Serializable extra under "bean", so each item must be
		// serializable.
		intent.putExtra("bean", mItemBeans);
		AppMainForVip.this.startActivity(intent);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Back is consumed on both down and up so the activity never closes by default; only the
		// down event opens the dialog, giving one prompt per press.
		if (KeyEvent.KEYCODE_BACK == e.getKeyCode()) {
			if (e.getAction() == KeyEvent.ACTION_DOWN) {
				isLogout = true;
				mPromptDialog = new AT_PromptDialog(this, R.style.dialog, 0, "提示", "您确定要退出么？", onClickListener);
				mPromptDialog.show();
			}
			return true;
		} else {
			return super.dispatchKeyEvent(e);
		}

	}

	public boolean isLogout = false;
	/**
	 * Runs from the quit confirmation or from the logout response; result code 3 is set before
	 * finish so it reaches the caller.
	 */
	private void callBack() {
		GlbsInit.exitApplication(AppMainForVip.this);
		setResult(3, new Intent());
		AppMainForVip.this.finish();
	}

	// ----------------------------之后代码为dslv的调用函数和调试----------------------------------------------

	// drag start mode
	private int mDragStartMode = DragSortController.ON_DOWN;
	// allow delete in the List
	private boolean mRemoveEnabled = false;
	/**
	 * Rows are removed by tapping the click_remove view.
	 */
	private int mRemoveMode = DragSortController.CLICK_REMOVE;
	// allow the sort during the List
	private boolean mSortEnabled = true;
	// allow dragging
	private boolean mDragEnabled = false;

	/**
	 * Builds a new controller from the current flag fields on each call; the handle and remove ids
	 * match the views the adapter shows or hides.
	 */
	public DragSortController buildController(DragSortListView dslv) {
		DragSortController controller = new DragSortController(dslv);
		controller.setDragHandleId(R.id.drag_handle);
		controller.setClickRemoveId(R.id.click_remove);
		controller.setRemoveEnabled(mRemoveEnabled);
		controller.setSortEnabled(mSortEnabled);
		controller.setDragInitMode(mDragStartMode);
		controller.setRemoveMode(mRemoveMode);
		return controller;
	}

}
