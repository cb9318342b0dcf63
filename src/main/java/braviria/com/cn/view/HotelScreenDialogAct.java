/*
 * Runs a full-screen hotel filter dialog where the user picks at most one zone, one star level and
 * one brand, and reports them as a JSONObject. The init methods build source rows as JSONObject
 * lists, and getDatas turns them into UserInfoBean lists. Those beans are copied into the single
 * arrayList that MyAdapter shows; each tab tap or zone drill-down clears and refills that list,
 * then notifies the adapter. ClickLister handles every tap: list taps write sel_zone, sel_name,
 * sel_star or sel_brand into selectedJson and show a removable chip. The confirm button hands
 * selectedJson to the FilterSelectorListener, while cancel or the back key pass null. Views exist
 * only after onCreate, so public methods that touch views or the adapter need it to have run.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braviria.com.cn.act.R;
import braviria.com.cn.bean.LocationListBean;
import braviria.com.cn.bean.UserInfoBean;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class HotelScreenDialogAct extends Dialog {

	/**
	 * Row models for the three categories, built from zones, stars and brands by getDatas;
	 * arrayList holds these same bean objects, so a selected flag set through the shown list is
	 * also seen here.
	 */
	private ArrayList<UserInfoBean> zoneLists;
	private ArrayList<UserInfoBean> starLists;
	private ArrayList<UserInfoBean> brandLists;
	/**
	 * Values stored in sel_type to mark the open tab: ZONE 1, STAR 2, BRAND 3.
	 */
	private static int ZONE = 1;
	private static int STAR = 2;
	private static int BRAND = 3;
	
	private UserInfoBean bean = new UserInfoBean();
	private MyAdapter myAdapter;
	private String[] texts = { "星级不限", "区域不限", "品牌不限" };
	/**
	 * Raw rows as JSONObjects with keys name and id; the init methods clear and refill these lists
	 * in place.
	 */
	private ArrayList<JSONObject> stars = new ArrayList<JSONObject>();
	private ArrayList<JSONObject> brands = new ArrayList<JSONObject>();
	private ArrayList<JSONObject> zones = new ArrayList<JSONObject>();
	
	/**
	 * Second-level zone rows: buniess for business areas, xingzheng for districts. After a
	 * drill-down, zones points at one of these very list objects, so a later initZone clears and
	 * refills that object.
	 */
	private ArrayList<JSONObject> buniess = new ArrayList<JSONObject>();
	private ArrayList<JSONObject> xingzheng = new ArrayList<JSONObject>();
	/**
	 * Rows on screen; MyAdapter keeps this exact list, so it must be cleared and refilled in
	 * place, never replaced, before notifyDataSetChanged.
	 */
	private ArrayList<UserInfoBean> arrayList = new ArrayList<UserInfoBean>();
	private int filterType = 0;
	/**
	 * Both start at -1: sel_type until initView's first simulated tap on the zone tab,
	 * sel_zone_type whenever the first zone level, the choice between district and business area,
	 * is on screen.
	 */
	private int sel_type = -1; // 1 : zone
					// 2 ：star
					// 3：brand
	private int sel_zone_type = -1; // 0: 行政区
						// 1 ：商圈
	
	
	private int selNums = 0;		// 当前选中的数量
	/**
	 * selNums counts picks: each list pick adds one, capped here, so picking a star twice and a
	 * zone twice gives 1, 2, 3, then 4 clamped to 3; each chip delete subtracts one, floored at
	 * selMinNums.
	 */
	private int selMaxNums = 3;	// 选中的最大数量
	private int selMinNums = 0; 	// 选中的最小数量
	
	/**
	 * One listener instance serves every button, layout and the list; other methods also call its
	 * onClick directly to switch tabs in code.
	 */
	final ClickLister l = new ClickLister();
	/**
	 * Collected result; resetDatas swaps in a new object instead of clearing, so a JSONObject
	 * already handed to the listener keeps its contents.
	 */
	private JSONObject selectedJson = new JSONObject();
	
	/**
	 * May stay null, in which case confirm and cancel just close the dialog.
	 */
	FilterSelectorListener listener;
	public void setListener(FilterSelectorListener l){
		this.listener = l;
	}
	 /**
	  * finishwork gets selectedJson on confirm and null on cancel or the back key.
	  */
	 public interface FilterSelectorListener {
		void finishwork(JSONObject selJson);
	}
	/**
	 * Keeps the context so initView can build MyAdapter's inflater from it.
	 */
	public HotelScreenDialogAct(Context context) {
		super(context,R.style.hotel_dialog_selector);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hote_lfilter_fullscreen);
		
		// Order matters: the source lists are built first, arrayList is filled with zone rows, and
		// only then does initView create the adapter over arrayList and open the zone tab.
		initData();
		zoneLists = getDatas(zones);
		starLists = getDatas(stars);
		brandLists = getDatas(brands);
		
		getDatas(arrayList, zoneLists);
		initView();
	}

	/**
	 * 重置原来的选项
	 */
	public void resetDatas(){
		// Rebuilds every source list to its defaults and refills the shown list; it uses myAdapter
		// and the views, so onCreate must have run. The final tap on the zone tab leaves the zone
		// tab open with zoneLists shown, whichever branch ran before it.
		this.selectedJson = null;
		this.selectedJson = new JSONObject();
		initData();
		
		zoneLists = getDatas(zones);
		starLists = getDatas(stars);
		brandLists = getDatas(brands);
		
		arrayList.clear();
		if(sel_type == ZONE){
			try{
				// After a reset from the zone tab, the fresh result holds empty sel_zone and
				// sel_name rather than lacking these keys.
				selectedJson.put("sel_zone", "");
				selectedJson.put("sel_name", "");
			}catch(Exception e){}
			initZone();
			zoneLists = getDatas(zones);
			arrayList.clear();
			getDatas(arrayList, zoneLists);
			
		}else if(sel_type == STAR){
			getDatas(arrayList, starLists);
		}else if(sel_type == BRAND){
			getDatas(arrayList, brandLists);
			// Reloads brands from the default brand table before the zone tab is opened below.
			l.onClick(this.btn_brand_pin);
		}else{
			getDatas(arrayList, zoneLists);
		}
		l.onClick(lay_zone);
		myAdapter.notifyDataSetChanged();
	}
	
	private void initData() {
		// Resets the first-level sources; zone gets only its two drill-down rows, not the
		// districts or business areas.
		initZone();								// 区域
		initStar();							// 星级
		initBrand();							// 品牌
	}

	
	public void initZone(){
		try {
			// onItemClick matches these two rows by name to choose district or business area, so
			// the names must stay in step with its checks. If zones currently points at xingzheng
			// or buniess, that list object is what gets cleared and refilled.
			if (zones != null) {
				zones.clear();
			}
			
			JSONObject json = new JSONObject();
			json.put("name", "行政区域");
			json.put("id", "0");
			zones.add(json);
			
			JSONObject json1 = new JSONObject();
			json1.put("name", "商圈");
			json1.put("id", "0003");
			zones.add(json1);
			
		} catch (Exception e) {
		}
	}
	
	ArrayList<LocationListBean> zone_data_lists;
	ArrayList<LocationListBean> business_data_lists;
	
	/**
	 * 初始化行政区原数据
	 * @param zone_lists
	 * @param business_lists
	 */
	public void initZoneOriData(ArrayList<LocationListBean> zone_lists,ArrayList<LocationListBean> business_lists){
		// Null or empty lists are ignored so earlier data stays; each list is kept by reference.
		if(zone_lists != null && zone_lists.size() > 0){
			this.zone_data_lists = zone_lists;
		}
		if(business_lists != null && business_lists.size() > 0){
			this.business_data_lists = business_lists;
		}
		LogUtil.e("====","initZoneOriData");
	}
	
	/**
	 * 初始行政区
	 */
	public void initXingZheng(){
		// Builds a no-limit row with an empty id, then one row per district from its geo name and
		// id. If initZoneOriData never supplied districts, the loop throws, the catch swallows it
		// and only the no-limit row remains.
		try{
			if (xingzheng != null) {
				xingzheng.clear();
			}
			JSONObject json = new JSONObject();
			json.put("name", "区域不限");
			json.put("id", "");
			xingzheng.add(json);
			
			for(int i = 0;i < zone_data_lists.size();i++){
				JSONObject json1 = new JSONObject();
				json1.put("name", zone_data_lists.get(i).getgeoName());
				json1.put("id", zone_data_lists.get(i).getgeo_Id());
				xingzheng.add(json1);
			}
			
		}catch(Exception e){}
	}
	
	/**
	 * 初始化商圈
	 */
	public void initBussiness(){
		// Same shape as initXingZheng for business areas: a no-limit row, then one row per area;
		// with no area list supplied only the no-limit row remains.
		try {
			if (buniess != null) {
				buniess.clear();
			}
			
			JSONObject json = new JSONObject();
			json.put("name", "商圈不限");
			json.put("id", "");
			buniess.add(json);
			
			for(int i = 0;i < business_data_lists.size();i++){
				JSONObject json1 = new JSONObject();
				json1.put("name", business_data_lists.get(i).getgeoName());
				json1.put("id", business_data_lists.get(i).getgeo_Id());
				buniess.add(json1);
			}
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Fixed star rows: empty id for no limit, then ids 5 down to 0 for five-star through budget;
	 * the chosen id goes out as sel_star.
	 */
	public void initStar() {
		try {
			if (stars != null) {
				stars.clear();
			}
			
			JSONObject json = new JSONObject();
			json.put("name", "星级不限");
			json.put("id", "");
			stars.add(json);
			
			JSONObject json1 = new JSONObject();
			json1.put("name", "五星/豪华");
			json1.put("id", "5");
			stars.add(json1);
			
			JSONObject json2 = new JSONObject();
			json2.put("name", "四星/高档");
			json2.put("id", "4");
			stars.add(json2);
			
			JSONObject json3 = new JSONObject();
			json3.put("name", "三星");
			json3.put("id", "3");
			stars.add(json3);
			
			JSONObject json4 = new JSONObject();
			json4.put("name", "二星");
			json4.put("id", "2");
			stars.add(json4);
			
			JSONObject json5 = new JSONObject();
			json5.put("name", "一星");
			json5.put("id", "1");
			stars.add(json5);
			
			JSONObject json6 = new JSONObject();
			json6.put("name", "经济/客栈");
			json6.put("id", "0");
			stars.add(json6);
		} catch (Exception e) {
		}
	}

	/**
	 * Brand rows follow a no-limit row with an empty id; each ActUtil.hotelGroudIDs entry gives
	 * the name at index 0 and the id at index 1.
	 */
	public void initBrand() {
		try {
			if (brands != null) {
				brands.clear();
			}
			
			JSONObject json1 = new JSONObject();
			json1.put("name", "品牌不限");
			json1.put("id", "");
			brands.add(json1);
			
			for (int i = 0; i < ActUtil.hotelGroudIDs.length; i++) {
				JSONObject json = new JSONObject();
				json.put("name", ActUtil.hotelGroudIDs[i][0]);
				json.put("id", ActUtil.hotelGroudIDs[i][1]);
				brands.add(json);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Same layout as initBrand but read from ActUtil.hotelLianGroudIDs; the two buttons of the
	 * brand switcher pick between the two tables.
	 */
	public void initBrandLian(){
		try {
			if (brands != null) {
				brands.clear();
			}
			
			JSONObject json1 = new JSONObject();
			json1.put("name", "品牌不限");
			json1.put("id", "");
			brands.add(json1);
			
			for (int i = 0; i < ActUtil.hotelLianGroudIDs.length; i++) {
				JSONObject json = new JSONObject();
				json.put("name", ActUtil.hotelLianGroudIDs[i][0]);
				json.put("id", ActUtil.hotelLianGroudIDs[i][1]);
				brands.add(json);
			}
		} catch (Exception e) {
		}
	}
	RelativeLayout lay_seled_all;
	LinearLayout selectorlayout;

	RelativeLayout lay_zone;
	RelativeLayout lay_star;
	RelativeLayout lay_brand;

	RelativeLayout lay_zone1;
	RelativeLayout lay_zone2;
	RelativeLayout lay_zone3;
	
	Button btn_zone_1;
	Button btn_zone_2;
	Button btn_zone_3;
	

	Button btn1_del;
	Button btn2_del;
	Button btn3_del;

	LinearLayout filter_zone_lay;
	RelativeLayout filter_brand_zone_lay;
	Button btn_brand_pin;
	Button btn_brand_lian;
	
	LinearLayout layout_brand_main;
	
	TextView zone_tv;
	TextView zone_title_tv;
	TextView star_tv;
	TextView brand_tv;

	View zone_view;
	View star_view;
	View brand_view;

	ImageView imgBtn_zone;
	ImageView imgBtn_star;
	ImageView imgBtn_brand;

	ImageView img_tri_zone;
	ImageView img_tri_star;
	ImageView img_tri_brand;

	ImageView imgBtn_back;
	Button btn_reset;
	
	Button btn_confirm;
	TextView tv_title;
	ListView list;
	
	LayoutInflater factory;
	Context context;
	public void initView() {
		// Binds the views and wires all of them to the shared listener, then builds the adapter
		// over arrayList; the context field set by the constructor supplies the inflater.
		selectorlayout = (LinearLayout) findViewById(R.id.filter_title);
		
		lay_zone = (RelativeLayout) findViewById(R.id.filter_main_zone);
		lay_star = (RelativeLayout) findViewById(R.id.filter_main_star);
		lay_brand = (RelativeLayout) findViewById(R.id.filter_main_brand);
		
		lay_zone.setOnClickListener(l);
		lay_star.setOnClickListener(l);
		lay_brand.setOnClickListener(l);
		
		btn_zone_1 = (Button) findViewById(R.id.layout_zone1_Button01);
		btn_zone_2 = (Button) findViewById(R.id.layout_zone2_Button01);
		btn_zone_3 = (Button) findViewById(R.id.layout_zone3_Button01);
		
		btn1_del = (Button) findViewById(R.id.lay1_del);
		btn2_del = (Button) findViewById(R.id.lay2_del);
		btn3_del = (Button) findViewById(R.id.lay3_del);
		
		btn_brand_pin = (Button) findViewById(R.id.filter_brand_left);
		btn_brand_lian = (Button) findViewById(R.id.filter_brand_right);
		
		lay_seled_all = (RelativeLayout) findViewById(R.id.lay_seled_all);
		layout_brand_main = (LinearLayout) findViewById(R.id.filter_brand_main_lay);
		
		filter_zone_lay = (LinearLayout) findViewById(R.id.filter_zone_title);			// 区域第一级
		filter_brand_zone_lay = (RelativeLayout) findViewById(R.id.filter_brand_zone_lay);		// 品牌类型切换
		
		lay_zone1 = (RelativeLayout) findViewById(R.id.layout_zone1);
		lay_zone2 = (RelativeLayout) findViewById(R.id.layout_zone2);
		lay_zone3 = (RelativeLayout) findViewById(R.id.layout_zone3);
		
		filter_zone_lay.setOnClickListener(l);
		lay_zone1.setOnClickListener(l);
		lay_zone2.setOnClickListener(l);
		lay_zone3.setOnClickListener(l);
		
		btn1_del.setOnClickListener(l);
		btn2_del.setOnClickListener(l);
		btn3_del.setOnClickListener(l);
		
		btn_brand_pin.setOnClickListener(l);
		btn_brand_lian.setOnClickListener(l);
		
		zone_tv = (TextView) findViewById(R.id.filter_zone_tv);
		zone_title_tv = (TextView) findViewById(R.id.filter_zone_title_tv);
		star_tv = (TextView) findViewById(R.id.filter_star_tv);
		brand_tv = (TextView) findViewById(R.id.filter_brand_tv);

		zone_view = findViewById(R.id.filter_zone_greenline);
		star_view = findViewById(R.id.filter_star_greenline);
		brand_view = findViewById(R.id.filter_brand_greenline);

		imgBtn_zone = (ImageView) findViewById(R.id.filter_zone_img);
		imgBtn_star = (ImageView) findViewById(R.id.filter_star_img);
		imgBtn_brand = (ImageView) findViewById(R.id.filter_brand_img);

		img_tri_zone = (ImageView) findViewById(R.id.filter_zone_triangleImg);
		img_tri_star = (ImageView) findViewById(R.id.filter_star_triangleImg);
		img_tri_brand = (ImageView) findViewById(R.id.filter_brand_triangleImg);

		imgBtn_back = (ImageView) findViewById(R.id.sort_selector_cancel);
		imgBtn_back.setOnClickListener(l);
		
		btn_reset = (Button) findViewById(R.id.hotel_filter_btnreset);
		btn_reset.setOnClickListener(l);
		
		btn_confirm = (Button) findViewById(R.id.hotel_filter_btnOK);
		btn_confirm.setOnClickListener(l);
		
		tv_title = (TextView) findViewById(R.id.sort_selector_title);
		list = (ListView) findViewById(R.id.filter_selectorlist);

		myAdapter = new MyAdapter(context, arrayList);
		list.setAdapter(myAdapter);
		list.setOnItemClickListener(l);

		// Opening the zone tab sets sel_type to ZONE and refills arrayList from zoneLists.
		l.onClick(lay_zone);
	}
	 /**
	  * Reports a cancel for the back key before normal handling closes the dialog. The key action
	  * is not checked, so any event carrying the back key code, press or release, calls the
	  * listener.
	  */
	 @Override
	 public boolean dispatchKeyEvent(KeyEvent event) {
		 LogUtil.e("dispatchKeyEvent", "dispatchKeyEvent");
		 if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			 if(listener != null)
				 listener.finishwork(null);
		 }
		 return super.dispatchKeyEvent(event);
	 }
	
	/**
	 *  显示选中的项 
	 */
	private void setSeledNames(int seled,String title){
		// Slot 1 is the zone chip, 2 star, 3 brand; other values do nothing. Each call shows that
		// chip and replaces its text, so a second pick in one category updates the same chip.
		if(seled == 1){
			lay_zone1.setVisibility(View.VISIBLE);
			btn_zone_1.setText(title);
		}else if(seled == 2){
			lay_zone2.setVisibility(View.VISIBLE);
			btn_zone_2.setText(title);
		}else if(seled == 3){
			lay_zone3.setVisibility(View.VISIBLE);
			btn_zone_3.setText(title);
		}
	}

	/**
	 * 把datas中的项追加到lists
	 * @param lists
	 * @param datas
	 */
	private void getDatas(ArrayList<UserInfoBean> lists,ArrayList<UserInfoBean> datas){
		// Appends the same bean objects, not copies, so flags set on arrayList rows also change
		// the source list; the bean created on each pass is replaced before use.
		for (int i = 0; i < datas.size(); i++) {
			UserInfoBean bean = new UserInfoBean();
			bean = datas.get(i);
			lists.add(bean);
		}
	}
	
	private ArrayList<UserInfoBean> getDatas(ArrayList<JSONObject> datas) {
		ArrayList<UserInfoBean> lists = new ArrayList<UserInfoBean>();

		// Builds a fresh bean per JSON row, copying name and id when present; a row missing a key
		// gives a bean without that field set, and a failing read is skipped silently.
		for (int i = 0; i < datas.size(); i++) {
			UserInfoBean bean = new UserInfoBean();
			try {
				if (datas.get(i).has("name")) {
					bean.setName(datas.get(i).getString("name"));
				}
				if (datas.get(i).has("id")) {
					bean.setfilterID(datas.get(i).getString("id"));
				}

			} catch (Exception e) {
			}

			lists.add(bean);
		}
		return lists;

	}

	/**
	 * View last marked selected by onClick; each tap clears it and marks the tapped view instead.
	 */
	private View mCurrSelected;

	private class ClickLister implements View.OnClickListener,
			AdapterView.OnItemClickListener {
		/**
		 * Marks only the tapped row as selected, then acts by tab. In the zone tab the first-level
		 * rows swap the list to districts or business areas. Rows of the second level, and of the
		 * star and brand tabs, write their value into selectedJson and show the matching chip.
		 */
		@Override
		public void onItemClick(AdapterView<?> item, View cView, int position,
				long arg3) {
			filterType = position;
			for (int i = 0; i < arrayList.size(); i++) {
				if (position == i) {
					arrayList.get(position).setSelected(true);
					try {
						if (sel_type == ZONE) {
							String title = arrayList.get(position).getName();
							if(title.equals("行政区域")){
								sel_zone_type = 0;
								zone_title_tv.setText("行政区");
								initXingZheng();
								// From here zones is the xingzheng object itself, not a copy of
								// it.
								zones = xingzheng;
								zoneLists = getDatas(zones);
								arrayList.clear();
								getDatas(arrayList, zoneLists);
								myAdapter.notifyDataSetChanged();
							}else if(title.equals("商圈")){
								sel_zone_type = 1;
								zone_title_tv.setText("商圈");
								initBussiness();
								zones = buniess;
								zoneLists = getDatas(zones);
								arrayList.clear();
								getDatas(arrayList, zoneLists);
								myAdapter.notifyDataSetChanged();
							}else{
								/**
								 * 显示选中的区域
								 */
								lay_seled_all.setVisibility(View.VISIBLE);
								// Counted even when a zone chip is already shown; the clamp keeps
								// the count at 3 or less.
								selNums ++;
								if(selNums > selMaxNums)
									selNums = selMaxNums;
								
								// A district sends its geo id and name; for its no-limit row the
								// id is empty and the name is 区域不限.
								if(sel_zone_type == 0){
									selectedJson.put("sel_zone", arrayList.get(position).getfilterID());
									selectedJson.put("sel_name", arrayList.get(position).getName());
								}else if(sel_zone_type == 1){
									// For a business area the id sent is the fixed "0", and only
									// the name tells areas apart. The first "no limit" row sends
									// empty values. A district sends its own geo id in sel_zone.
									selectedJson.put("sel_zone", position == 0 ? "" : "0");
									selectedJson.put("sel_name", position == 0 ? "" : arrayList.get(position).getName());
								}
							
								String name = arrayList.get(position).getName();
								
								setSeledNames(1,name);
							}
						} else if (sel_type == STAR) {
							/**
							 * 显示选中的星级
							 */
							lay_seled_all.setVisibility(View.VISIBLE);
							selNums ++;
							if(selNums > selMaxNums)
								selNums = selMaxNums;
							// No limit sends an empty id; tapping 四星/高档, for example, stores 4.
							selectedJson.put("sel_star", arrayList.get(position).getfilterID());
							String title = arrayList.get(position).getName();
							
							setSeledNames(2,title);
						} else if (sel_type == BRAND) {
							lay_seled_all.setVisibility(View.VISIBLE);
							selNums ++;
							if(selNums > selMaxNums)
								selNums = selMaxNums;
							selectedJson.put("sel_brand", arrayList.get(position).getfilterID());
							String title = arrayList.get(position).getName();
							
							setSeledNames(3,title);
						}
					} catch (Exception e) {
					}
				} else
					arrayList.get(i).setSelected(false);
			}
			// Redraws so the check icons follow the new selected flags.
			myAdapter.notifyDataSetChanged();
			
		}

		@Override
		public void onClick(View arg0) {

			// Moves the selected state from the previously tapped view to this one before acting
			// on the view id.
			if (mCurrSelected != null) {
				mCurrSelected.setSelected(false);
			}
			arg0.setSelected(true);
			mCurrSelected = arg0;

			selectorlayout.getHeight();

			switch (arg0.getId()) {
			// Hides every chip before the data reset.
			case R.id.hotel_filter_btnreset:
				lay_zone1.setVisibility(View.GONE);
				lay_zone2.setVisibility(View.GONE);
				lay_zone3.setVisibility(View.GONE);
				lay_seled_all.setVisibility(View.GONE);
				resetDatas();
				break;
			// The listener gets the current object; resetDatas then swaps in a new one, so the
			// values handed over are not emptied by the reset.
			case R.id.hotel_filter_btnOK:
				lay_zone1.setVisibility(View.GONE);
				lay_zone2.setVisibility(View.GONE);
				lay_zone3.setVisibility(View.GONE);
				lay_seled_all.setVisibility(View.GONE);
				if(listener != null){
					listener.finishwork(selectedJson);
				}
				resetDatas(); 
				btn_confirm.setSelected(false);
				dismiss();
				break;
				
			// Reports null and closes without resetting, so selectedJson and the shown chips are
			// kept on this instance.
			case R.id.sort_selector_cancel:
				if(listener != null){
					listener.finishwork(null);
				}
				dismiss();
				break;
			// Tapping the zone title steps back from districts or business areas to the first zone
			// level; on the first level it does nothing.
			case R.id.filter_zone_title:
				if(sel_zone_type >= 0){
					initZone();
					sel_zone_type = -1;
					zoneLists = getDatas(zones);
					arrayList.clear();
					getDatas(arrayList, zoneLists);
					myAdapter.notifyDataSetChanged();
				}
				break;
			// Removing the zone chip drops the count by one, floored at 0, and empties sel_zone
			// and sel_name before reopening the zone tab at its first level. With zone and star
			// chips shown, selNums goes from 2 to 1 and the panel stays, since the star chip is
			// still visible.
			case R.id.lay1_del:
				selNums = selNums - 1;
				if(selNums <= 0)
					lay_seled_all.setVisibility(View.GONE);
				if(selNums < selMinNums)
					selNums = selMinNums;
				lay_zone1.setVisibility(View.GONE);
				int vis_2 = lay_zone2.getVisibility();
				int vis_3 = lay_zone3.getVisibility();
				if(vis_2 == View.GONE && vis_3 == View.GONE)
					lay_seled_all.setVisibility(View.GONE);
				try{
					selectedJson.put("sel_zone", "");
					selectedJson.put("sel_name", "");
				}catch(Exception e){}
				
				initZone();
				zoneLists = getDatas(zones);
				arrayList.clear();
				getDatas(arrayList, zoneLists);
				myAdapter.notifyDataSetChanged();
				l.onClick(lay_zone);
				break;
			// Same steps for the star chip: empties sel_star, rebuilds the star rows and reopens
			// the star tab.
			case R.id.lay2_del:
				selNums = selNums - 1;
				if(selNums <= 0)
					lay_seled_all.setVisibility(View.GONE);
				if(selNums < selMinNums)
					selNums = selMinNums;
				lay_zone2.setVisibility(View.GONE);
				int vis_1 = lay_zone1.getVisibility();
				vis_3 = lay_zone3.getVisibility();
				if(vis_1 == View.GONE && vis_3 == View.GONE)
					lay_seled_all.setVisibility(View.GONE);
				try{
					selectedJson.put("sel_star", "");
				}catch(Exception e){}
				initStar();
				starLists = getDatas(stars);
				arrayList.clear();
				getDatas(arrayList, starLists);
				myAdapter.notifyDataSetChanged();
				l.onClick(lay_star);
				break;
			// Same steps for the brand chip: empties sel_brand, reloads the default brand table
			// and reopens the brand tab.
			case R.id.lay3_del:
				selNums = selNums - 1;
				if(selNums <= 0)
					lay_seled_all.setVisibility(View.GONE);
				if(selNums < selMinNums)
					selNums = selMinNums;
				lay_zone3.setVisibility(View.GONE);
				vis_1 = lay_zone1.getVisibility();
				vis_2 = lay_zone2.getVisibility();
				if(vis_1 == View.GONE && vis_2 == View.GONE)
					lay_seled_all.setVisibility(View.GONE);
				try{
					selectedJson.put("sel_brand", "");
				}catch(Exception e){}
				initBrand();
				brandLists = getDatas(brands);
				arrayList.clear();
				getDatas(arrayList, brandLists);
				myAdapter.notifyDataSetChanged();
				l.onClick(lay_brand);
				break;
			// A tap on a chip body only moves the selected highlight.
			case R.id.layout_zone1:
				break;
			case R.id.layout_zone2:
				break;
			case R.id.layout_zone3:
				break;
			// The two brand buttons swap the brand rows between the two ActUtil tables without
			// changing sel_type or the result.
			case R.id.filter_brand_left:
				initBrand();
				brandLists = getDatas(brands);
				arrayList.clear();
				getDatas(arrayList, brandLists);
				myAdapter.notifyDataSetChanged();
				break;
			case R.id.filter_brand_right:
				initBrandLian();
				brandLists = getDatas(brands);
				arrayList.clear();
				getDatas(arrayList, brandLists);
				myAdapter.notifyDataSetChanged();
				break;
			// Zone tab: shows the zone header and the switcher layout, hides layout_brand_main,
			// highlights zone and shows the zone rows.
			case R.id.filter_main_zone:

				filter_brand_zone_lay.setVisibility(View.VISIBLE);
				filter_zone_lay.setVisibility(View.VISIBLE);
				layout_brand_main.setVisibility(View.GONE);
				
				sel_type = ZONE;
				zone_view.setVisibility(View.VISIBLE);
				img_tri_zone.setVisibility(View.VISIBLE);
				zone_tv.setTextColor(Color.parseColor("#1b93e5"));
				imgBtn_zone.setSelected(true);
				imgBtn_star.setSelected(false);
				imgBtn_brand.setSelected(false);

				star_view.setVisibility(View.GONE);
				img_tri_star.setVisibility(View.GONE);
				star_tv.setTextColor(Color.parseColor("#000000"));

				brand_view.setVisibility(View.GONE);
				img_tri_brand.setVisibility(View.GONE);
				brand_tv.setTextColor(Color.parseColor("#000000"));

				arrayList.clear();
				getDatas(arrayList, zoneLists);
				myAdapter.notifyDataSetChanged();
				
				break;
			case R.id.filter_main_star:
				// Star tab: hides the switcher layouts, highlights star and shows the star rows.
				filter_brand_zone_lay.setVisibility(View.GONE);
				layout_brand_main.setVisibility(View.GONE);
				
				sel_type = STAR;
				star_view.setVisibility(View.VISIBLE);
				img_tri_star.setVisibility(View.VISIBLE);
				star_tv.setTextColor(Color.parseColor("#1b93e5"));
				imgBtn_zone.setSelected(false);
				imgBtn_star.setSelected(true);
				imgBtn_brand.setSelected(false);

				zone_view.setVisibility(View.GONE);
				img_tri_zone.setVisibility(View.GONE);
				zone_tv.setTextColor(Color.parseColor("#000000"));

				brand_view.setVisibility(View.GONE);
				img_tri_brand.setVisibility(View.GONE);
				brand_tv.setTextColor(Color.parseColor("#000000"));
				
				arrayList.clear();
				getDatas(arrayList, starLists);
				myAdapter.notifyDataSetChanged();
				break;
			case R.id.filter_main_brand:
				// This nested tap reloads the default brand table, so opening the brand tab always
				// starts from it. It also moves the selected highlight from the brand tab to the
				// left brand button.
				l.onClick(btn_brand_pin);
				
				filter_brand_zone_lay.setVisibility(View.VISIBLE);
				filter_zone_lay.setVisibility(View.GONE);
				layout_brand_main.setVisibility(View.VISIBLE);
				
				sel_type = BRAND;
				brand_view.setVisibility(View.VISIBLE);
				img_tri_brand.setVisibility(View.VISIBLE);
				brand_tv.setTextColor(Color.parseColor("#1b93e5"));
				imgBtn_zone.setSelected(false);
				imgBtn_star.setSelected(false);
				imgBtn_brand.setSelected(true);

				zone_view.setVisibility(View.GONE);
				img_tri_zone.setVisibility(View.GONE);
				zone_tv.setTextColor(Color.parseColor("#000000"));

				star_view.setVisibility(View.GONE);
				img_tri_star.setVisibility(View.GONE);
				star_tv.setTextColor(Color.parseColor("#000000"));

				arrayList.clear();
				getDatas(arrayList, brandLists);
				myAdapter.notifyDataSetChanged();
				break;
			}
		}

	}

	public void setData(String title, BaseAdapter mAdapter) {
		// Sets the title and puts the given adapter on the list; tv_title and list exist only
		// after initView.
		tv_title.setText(title);
		list.setAdapter(mAdapter);
	}

	public void popup() {
		// Slides the selector layout up from 600 pixels below into its place.
		startAnimation(600.0f, 0.0f, true);
	}

	public void startAnimation(final float starth, final float endh,
			final boolean isOpen) {
		// Clears any running animation, then moves selectorlayout vertically from starth to endh
		// pixels over 300 ms. When isOpen is false the dialog is cancelled once the slide ends.
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0, // 起始x偏移量
				0, // 结束x偏移量，也就是不偏移
				starth, // 起始y偏移量
				endh); // 结束y偏移量

		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				if (!isOpen) {
					cancel();
				}
			}
		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	/**
	 * Shows the very list passed in, here arrayList, so changes made by the outer class appear
	 * after notifyDataSetChanged.
	 */
	private class MyAdapter extends BaseAdapter {
		private ListHolder mHolder;
		private LayoutInflater inflater;
		private ArrayList<UserInfoBean> mList;

		private MyAdapter(Context context, ArrayList<UserInfoBean> list) {
			mList = list;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when no recycled view is given and keeps its views in a
			// ListHolder tag to avoid repeated lookups.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.hotel_app_select_item_layout, null);
				mHolder = new ListHolder();
				mHolder.mNameTv = (TextView) convertView
						.findViewById(R.id.app_select_item_tv_name);
				mHolder.mIsSelectIm = (ImageView) convertView
						.findViewById(R.id.app_select_item_iv);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ListHolder) convertView.getTag();
			}

			UserInfoBean bean = mList.get(position);
			mHolder.mNameTv.setText(bean.getName());
			// Arrow icon for the selected row, frame icon for the others.
			if (bean.isSelected()) {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.h_selectperson_iv_arrow);
			} else {
				mHolder.mIsSelectIm
						.setImageResource(R.drawable.h_selectperson_iv_frame);
			}
			return convertView;
		}

		class ListHolder {
			TextView mNameTv;
			ImageView mIsSelectIm;
		}

	}

}
