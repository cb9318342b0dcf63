/*
 * Shows a hotel search screen with a left panel of nine collapsible filter groups and a right list
 * of hotels, and folds the panel between the two. onCreate reads the request bean from the intent
 * in initData, then builds the group and child lists and wires the expandable list in initView.
 * The fold view and the hotel list are built later, on the first window focus, from a bitmap of
 * the selection panel. Whenever the panel folds, by the list button or by a horizontal drag on the
 * filter list, it is hidden and drawn as a bitmap inside FoldView. groupData and childData are
 * parallel lists that ExAdapter reads and child clicks update.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import braviria.com.cn.bean.AirportRailwayTagInfosBean;
import braviria.com.cn.bean.GetHotelListBean;
import braviria.com.cn.bean.GetLocationListV2Bean;
import braviria.com.cn.bean.LocationListBean;
import braviria.com.cn.bean.ReqHotelListBean;
import braviria.com.cn.bean.SubwayStationTagInfosBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.view.XListView;
import braviria.com.cn.util.DrawableCache;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.view.FoldView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 星级检索列表
 * 
 */
public class H_ListAct extends HotelAppFrameAct {
	/**
	 * Request bean taken from the intent; it supplies the hotel list and the raw location JSON.
	 */
	private ReqHotelListBean reqBean;
	/**
	 * Hotels shown in the right list; initData replaces this with the list held in reqBean.
	 */
	private ArrayList<GetHotelListBean> hotelList = new ArrayList<GetHotelListBean>();
	private GetLocationListV2Bean ListV2Bean = new GetLocationListV2Bean();
	/**
	 * These three lists start empty and stay empty if the location JSON is absent or fails to
	 * parse, which leaves those filter groups with no options.
	 */
	private ArrayList<LocationListBean> locationList = new ArrayList<LocationListBean>();
	private ArrayList<SubwayStationTagInfosBean> subwayStationList = new ArrayList<SubwayStationTagInfosBean>();
	private ArrayList<AirportRailwayTagInfosBean> airportRailList = new ArrayList<AirportRailwayTagInfosBean>();
	private Intent intent;
	private LayoutInflater inflater;
	public int screenWidth;
	public int screenHight;
	public FoldView fold;
	public LinearLayout container;
	private LinearLayout selectionlayout;
	/**
	 * Shared handler for the list button and for group and child clicks; initView creates it
	 * before initFold hands it to the button.
	 */
	public ClickLister l;
	private TextView tv_xingzhengqu;
	private ExpandableListView exlv;
	private InfoLvAdapter infoLvAdapter;

	private ExAdapter adapter;
	/**
	 * groupData holds one map per filter group, with the label under group and the current choice
	 * under data. childData holds, at the same index, that group's options under key child.
	 * ExAdapter reads both by position, so their order must match.
	 */
	private List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();
	private List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
	/**
	 * Size of the selection panel snapshot; it sets the fold view's size and the right panel's
	 * height.
	 */
	public int bmpW;
	public int bmpH;
	/**
	 * Gesture state for the touch listener: the start point of the current drag, whether the drag
	 * drives the fold, and whether it was taken as a vertical list scroll.
	 */
	float startX = 0, startY = 0;
	boolean isTouch = false;
	boolean isFlinglist = false;

	public H_ListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h_list);
		inflater = LayoutInflater.from(this);
		// Screen size is read here; screenWidth later sets the right panel's width.
		Display display = this.getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHight = display.getHeight();
		// initData must run first, because exlvData, called from initView, reads the lists it
		// fills.
		initData();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {

	}

	/**
	 * 初始化控件
	 */
	private void initFold() {
		// The drawing cache is copied into a new bitmap before caching is switched off, so the
		// fold keeps its own image of the panel as currently drawn.
		selectionlayout.setDrawingCacheEnabled(true);
		Bitmap bmp = Bitmap.createBitmap(selectionlayout.getDrawingCache());
		selectionlayout.setDrawingCacheEnabled(false);
		
		bmpW = bmp.getWidth();
		bmpH = bmp.getHeight();
	
	
		
		// The animafinish callback makes the real panel visible again in place of its bitmap.
		fold = new FoldView(this, new FoldView.FoldCallback() {

			public void animafinish() {
				selectionlayout.setVisibility(View.VISIBLE);
			}

		});
		fold.setBitmap(bmp);

		// The fold view takes exactly the snapshot's size; the right panel added after it gets the
		// full screen width and the same height.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(bmpW,	bmpH);
		
		container = (LinearLayout) this.findViewById(R.id.test);
		container.addView(fold, llp);
		
		// ---------------右侧数据---------------------------------------
		
		View view = inflater.inflate(R.layout.h_list_right_layout, null);
		// The right panel is inflated without a parent and then added to container with its own
		// layout params further down.
		XListView mInfoLv = (XListView) view.findViewById(R.id.h_list_right_layout_xlv);
	
		infoLvAdapter = new InfoLvAdapter(hotelList);
		mInfoLv.setAdapter(infoLvAdapter);

		// -----------------------右侧列表按钮----------------------------
		ImageButton btn_right = (ImageButton) view.findViewById(R.id.h_list_right_layout_list_btn);
		// The list button toggles the fold through ClickLister.onClick.
		btn_right.setOnClickListener(l);
		view.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(screenWidth, bmpH);
		container.addView(view, llp2);
		
		// The fold is put in its closed state once both views are in the container.
		fold.setFoldClosed();
	
	}

	private void initData() {
		intent = getIntent();
		// The starting screen must supply the bean under this key, since the next line reads from
		// it directly.
		reqBean = (ReqHotelListBean) intent
				.getSerializableExtra("社区参数beano1");
		hotelList = reqBean.getHotelListBean().getGetHotelListBean();

		// Location data arrives as a JSON string and is parsed here; when the string is null, the
		// lists keep their empty defaults.
		String result = reqBean.getLocationListV2Str();
		if (result != null) {
			try {
				ListV2Bean = JsonHotelUtil.getLocationListV2Json(result);
				locationList = ListV2Bean.getLocationLists();
				subwayStationList = ListV2Bean.getSubwayStationTagInfos();
				airportRailList = ListV2Bean.getAirportRailwayTagInfos();
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
		}
	}

	private void initView() {
		_setHeaderGone();
		// The listener is created before any view is given it.
		l = new ClickLister();
		// Groups and children are built before the adapter is attached, so the list shows all nine
		// groups from the start.
		exlvData();
		selectionlayout = (LinearLayout) this.findViewById(R.id.layout2);
		exlv = (ExpandableListView) this.findViewById(R.id.h_list_xingzhengqu_lv);
		// Drags on the filter list may be turned into fold gestures; see touch.
		exlv.setOnTouchListener(touch);
		
	
		
		exlv.setGroupIndicator(null); // 去掉默认带的箭头
		// ExpandableListView主要经过ExpandableListAdapter来管理操做
		// 如今暂且使用BaseExpandableListAdapter
		exlv.setOnChildClickListener(l);
		exlv.setOnGroupClickListener(l);
		adapter = new ExAdapter(this);
		exlv.setAdapter(adapter);
		// Collapses every other group when one expands, so at most one group is open. For example,
		// expanding group 3 collapses groups 0 to 2 and 4 to 8.
		exlv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			public void onGroupExpand(int groupPosition) {

				for (int i = 0; i < groupData.size(); i++) { // groupPosition点开组的位置
					if (groupPosition != i) {
						exlv.collapseGroup(i);
					}

				}

			}

		});
	}

	/**
	 * The layout has no size during onCreate, so the selection panel is captured here, once the
	 * window has focus. initFold runs only on the first focus change.
	 */
	@Override 
	public void onWindowFocusChanged(boolean hasFocus){ 
		super.onWindowFocusChanged(hasFocus); 
		if (fold == null) {
			initFold();
		}
		} 

	private class ClickLister implements View.OnClickListener, ExpandableListView.OnChildClickListener,
			ExpandableListView.OnGroupClickListener {

		/**
		 * Toggles the fold. When it is open, the panel is snapshotted again so the closing
		 * animation shows the current choices, then the panel is hidden and 10 is passed to
		 * closed. When it is closed, the panel is hidden and the fold opens. Either way the
		 * callback set in initFold shows the panel again through animafinish.
		 */
		public void onClick(View v) {
			if (fold.isOpen) {
		
				selectionlayout.setDrawingCacheEnabled(true);
				Bitmap bmp = Bitmap.createBitmap(selectionlayout.getDrawingCache());
				selectionlayout.setDrawingCacheEnabled(false);
				fold.setBitmap(bmp);
				selectionlayout.setVisibility(View.GONE);
				fold.isOpen = false;
				fold.closed(10);
			} else {

				selectionlayout.setVisibility(View.GONE);
				fold.isOpen = true;
				fold.open(10);
			}
		}

		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			// Stores the chosen option as the group's current value, which the group row shows
			// after the refresh below. Returning false leaves default handling to the list.
			groupData.get(groupPosition).put("data",
					childData.get(groupPosition).get(childPosition).get("child")
							.toString());

			adapter.notifyDataSetChanged();
			return false;
		}

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {
			// Only the city group at position 0 opens H_CityListAct. Returning false for every
			// group lets the list still expand or collapse the clicked group.
			switch (groupPosition) {
			case 0:
				Intent intent = new Intent();
				intent.setClass(H_ListAct.this, H_CityListAct.class);
				startActivity(intent);
				break;
			}
			return false;
		}

	}

	class ExAdapter extends BaseExpandableListAdapter {
		H_ListAct exlistview;

		public ExAdapter(H_ListAct elv) {
			exlistview = elv;
		}

		/**
		 * Inflates a fresh row on each call. The icon comes from H_listData.icon by position, so
		 * that array needs an entry for each of the nine groups, and the arrow image follows
		 * isExpanded.
		 */
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) H_ListAct.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.h_list_grounp_item_layout,
					null);
			ImageView h_icon = (ImageView) view
					.findViewById(R.id.h_list_grounp_left_iv);
			ImageView h_arrow = (ImageView) view
					.findViewById(R.id.h_list_grounp_right_iv);
			h_icon.setBackgroundResource(H_listData.icon[groupPosition]);
			TextView h_grunpName = (TextView) view
					.findViewById(R.id.h_list_grounp_tv);
			TextView h_seclect = (TextView) view
					.findViewById(R.id.h_list_grounp_connent_tv);
			h_seclect.setText(groupData.get(groupPosition).get("data")
					.toString());
			h_grunpName.setText(groupData.get(groupPosition).get("group")
					.toString());
			if (!isExpanded) {
				h_arrow.setBackgroundResource(R.drawable.h_list_jiantou_down);
			} else {

				h_arrow.setBackgroundResource(R.drawable.h_list_jiantou_up);
			}

			return view;
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are positions. The group set is fixed at nine in a fixed order, which keeps the
			// ids stable, as hasStableIds reports.
			return groupPosition;
		}

		@Override
		public Object getGroup(int groupPosition) {

			return groupData.get(groupPosition).get("group");

		}

		@Override
		public int getGroupCount() {
			return groupData.size();
		}

		/**
		 * Shows the option text stored under child for this group and position.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) H_ListAct.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.selector_item_layout, null);
			TextView h_food = (TextView) view
					.findViewById(R.id.selector_item_layout_tv);
			h_food.setText(childData.get(groupPosition).get(childPosition)
					.get("child").toString());

			return view;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {

			return childData.get(groupPosition).get(childPosition).get("child");

		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Counts come from childData, so a group whose source list is empty, such as one left
			// empty by a failed parse, has zero children.
			return childData.get(groupPosition).size();
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

	/**
	 * 初始化头 竖状listview数据
	 */
	private void exlvData() {

		// Each group starts with the same default choice under data, and onChildClick overwrites
		// it.
		Map<String, String> group0 = new HashMap<String, String>();
		group0.put("group", "城市");
		group0.put("data", "不限");

		Map<String, String> group1 = new HashMap<String, String>();
		group1.put("group", "行政区");
		group1.put("data", "不限");

		Map<String, String> group2 = new HashMap<String, String>();
		group2.put("group", "商业区");
		group2.put("data", "不限");

		Map<String, String> group3 = new HashMap<String, String>();
		group3.put("group", "地铁站");
		group3.put("data", "不限");

		Map<String, String> group4 = new HashMap<String, String>();
		group4.put("group", "交通枢纽");
		group4.put("data", "不限");

		Map<String, String> group5 = new HashMap<String, String>();
		group5.put("group", "价格");
		group5.put("data", "不限");

		Map<String, String> group6 = new HashMap<String, String>();
		group6.put("group", "品牌");
		group6.put("data", "不限");

		Map<String, String> group7 = new HashMap<String, String>();
		group7.put("group", "星级");
		group7.put("data", "不限");

		Map<String, String> group8 = new HashMap<String, String>();
		group8.put("group", "排序");
		group8.put("data", "不限");

		groupData.add(group0);
		groupData.add(group1);
		groupData.add(group2);
		groupData.add(group3);
		groupData.add(group4);
		groupData.add(group5);
		groupData.add(group6);
		groupData.add(group7);
		groupData.add(group8);

		// 行政区，商业区，地铁站，交通枢纽，品牌从intent获取，其他的姑且hardcode之

		// --------------地址控件-------------------------------------------
		List<Map<String, String>> child0 = new ArrayList<Map<String, String>>();
		List<Map<String, String>> child1 = new ArrayList<Map<String, String>>();

		ArrayList<LocationListBean> mList0 = new ArrayList<LocationListBean>();
		// City, price, star and sort options come from H_listData. District, business area and
		// brand options are filtered by typeName out of locationList, and subway and transit hub
		// options come from their own tag lists.
		mList0 = H_listData.cityList();
		

		for (int i = 0; i < mList0.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			
			curChildMap.put("child", mList0.get(i).getCity());
			child0.add(curChildMap);

		}

		List<Map<String, String>> child2 = new ArrayList<Map<String, String>>();
		ArrayList<LocationListBean> mList01 = new ArrayList<LocationListBean>();

		// Keeps only entries whose typeName equals group 1's label; the same filter repeats below
		// for business area and brand. equals is called on getTypeName, so each entry needs a
		// non-null type name.
		for (int i = 0; i < locationList.size(); i++) {

			if (locationList.get(i).getTypeName().equals("行政区")) {
				mList01.add(locationList.get(i));
			}
		}
		for (int i = 0; i < mList01.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			curChildMap.put("child", mList01.get(i).getDataName());
			child1.add(curChildMap);

		}

		// --------------商业区控件-------------------------------------------
		List<Map<String, String>> child3 = new ArrayList<Map<String, String>>();

		ArrayList<LocationListBean> mList02 = new ArrayList<LocationListBean>();

		for (int i = 0; i < locationList.size(); i++) {

			if (locationList.get(i).getTypeName().equals("商业区")) {
				mList02.add(locationList.get(i));
			}
		}
		// Business-area names fill child2, which was declared in the section above. Which list a
		// section fills, not where that list is declared, decides its group through the adds at
		// the end.
		for (int i = 0; i < mList02.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			curChildMap.put("child", mList02.get(i).getDataName());
			child2.add(curChildMap);

		}

		// --------------地铁站控件-------------------------------------------
		List<Map<String, String>> child4 = new ArrayList<Map<String, String>>();
		for (int i = 0; i < subwayStationList.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			curChildMap.put("child", subwayStationList.get(i).getTagName());
			child3.add(curChildMap);
		}

		// --------------交通枢纽控件-------------------------------------------
		List<Map<String, String>> child5 = new ArrayList<Map<String, String>>();
		for (int i = 0; i < airportRailList.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			curChildMap.put("child", airportRailList.get(i).getTagName());
			child4.add(curChildMap);
		}

		// --------------价格控件-------------------------------------------
		List<Map<String, String>> child6 = new ArrayList<Map<String, String>>();

		ArrayList<LocationListBean> mList3 = new ArrayList<LocationListBean>();
		mList3 = H_listData.priceList();
		for (int i = 0; i < mList3.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			curChildMap.put("child", mList3.get(i).getPrice());
			child5.add(curChildMap);
		}

		// --------------品牌控件-------------------------------------------
		List<Map<String, String>> child7 = new ArrayList<Map<String, String>>();

		ArrayList<LocationListBean> mList05 = new ArrayList<LocationListBean>();

		for (int i = 0; i < locationList.size(); i++) {

			if (locationList.get(i).getTypeName().equals("品牌")) {
				mList05.add(locationList.get(i));
			}
		}
		for (int i = 0; i < mList05.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			curChildMap.put("child", mList05.get(i).getDataName());
			child6.add(curChildMap);

		}

		// --------------星级控件-------------------------------------------
		List<Map<String, String>> child8 = new ArrayList<Map<String, String>>();

		ArrayList<LocationListBean> mList6 = new ArrayList<LocationListBean>();
		mList6 = H_listData.starList();
		for (int i = 0; i < mList6.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			curChildMap.put("child", mList6.get(i).getStar());
			child7.add(curChildMap);
		}

		// --------------排序控件-------------------------------------------
		ArrayList<LocationListBean> mList07 = new ArrayList<LocationListBean>();
		mList07 = H_listData.sortList();
		for (int i = 0; i < mList07.size(); i++) {
			Map<String, String> curChildMap = new HashMap<String, String>();
			curChildMap.put("child", mList07.get(i).getSort());
			child8.add(curChildMap);
		}
		// Adds the lists in group order, so childData index i holds the options for groupData
		// index i. For example, index 3 is the subway list, matching group3.
		childData.add(child0);
		childData.add(child1);
		childData.add(child2);
		childData.add(child3);
		childData.add(child4);
		childData.add(child5);
		childData.add(child6);
		childData.add(child7);
		childData.add(child8);

	}
	private class InfoLvAdapter extends BaseAdapter {

		
		/**
		 * Shared image cache from DrawableCache.getInstance, used for the hotel pictures.
		 */
		final DrawableCache asyncImageLoader = DrawableCache.getInstance();
		public InfoLvAdapter(ArrayList<GetHotelListBean> cardList) {
			// Points the activity's hotelList field at the given list, so the adapter and the
			// activity read the same list.
			hotelList = cardList;
		}

		public int getCount() {
			// Gives the same result as hotelList.size(); an empty list gives 0 rows.
			return hotelList.size() > 0 ? hotelList.size() : 0;
		}

		public Object getItem(int position) {
			return hotelList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder vh;
			// On first use a row is inflated and its child views are cached in a ViewHolder tag;
			// recycled rows reuse that holder.
			if (v == null) {
				v = inflater.inflate(R.layout.hotel_list_item_layout, null);
				vh = new ViewHolder();
				vh.hotel_name = (TextView) v.findViewById(R.id.hotel_list_item_layout_name_tv);
				vh.hotel_starCode = (TextView) v.findViewById(R.id.conmment_star);
				vh.hotel_price = (TextView) v.findViewById(R.id.hotel_list_item_layout_price_tv);
				vh.hotel_grade = (TextView) v.findViewById(R.id.conmment_rate);
				vh.hotel_area = (TextView) v.findViewById(R.id.hotel_list_item_address);
				vh.hotel_picture = (ImageView) v.findViewById(R.id.hotel_list_item_layout_picture_imageView);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}
			vh.hotel_name.setText(hotelList.get(position).getHotelName());
			vh.hotel_price.setText(String.valueOf(hotelList.get(position).getLowestPrice()));
			vh.hotel_area.setText(hotelList.get(position).getAddress());

			vh.hotel_grade.setText("好评率" + hotelList.get(position).getGoodCommentRate());
			
			
			final String urlimg = hotelList.get(position).getPicUrl();
			
			final ViewHolder holder = vh;
			// Tags the image view with the row's position. A recycled row gets a new tag, so a
			// late callback can tell that the row has moved on.
			holder.hotel_picture.setTag(Integer.valueOf(position));
			Bitmap cachedImage = asyncImageLoader.loadDrawable(
					H_ListAct.this,urlimg,
					              new DrawableCache.ImageCallback() {
						public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
							Log.i("test", "pic loaded");
							// Sets the image only if it loaded and the view still carries this
							// position. For example, a load started for row 5 is dropped if the
							// view now shows row 12.
							if(imageDrawable!=null&&hotelList.get(position).getPicUrl()!=""
									&&Integer.valueOf(position).equals(holder.hotel_picture.getTag())){
								holder.hotel_picture.setImageBitmap(imageDrawable);
							}
						}
					});
			// A bitmap returned at once is shown directly. Otherwise any image left from a
			// recycled row is cleared and the default picture is shown until the callback fills in
			// the real one.
			if (cachedImage != null&&hotelList.get(position).getPicUrl()!="") {
				vh.hotel_picture.setImageBitmap(cachedImage);
			} else {
				vh.hotel_picture.setImageBitmap(null);
				vh.hotel_picture.setBackgroundResource(R.drawable.list_defaultimg);
			}

			return v;
		}

		/**
		 * Holds a row's child views in the row's tag, so recycled rows skip findViewById.
		 */
		class ViewHolder {
			TextView hotel_name;  //名称
			TextView hotel_area;  //地址
			TextView hotel_price; //价格
			ImageView hotel_picture; //图片
			TextView hotel_grade; //好评率
			TextView hotel_starCode; 

		}

	}
	/**
	 * Splits drags on the filter list into vertical scrolls and horizontal fold gestures, using a
	 * 40-pixel threshold measured from the ACTION_DOWN point.
	 */
	View.OnTouchListener touch = new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = event.getX();
				startY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				// A fold drag ends here. The flag resets, and UP is passed to the fold so it can
				// finish the gesture, then consumed so the list does not handle it.
				if (isTouch) {
					isTouch = false;
					fold.onTouchEvent(event);
					return true;
				} else {
					// After a list scroll only the flag is reset, and the list handles UP itself.
					if (isFlinglist) {
						isFlinglist = false;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Offsets from the down point; their sign is ignored below. For example, down at
				// (100, 200) and a move to (30, 210) give moveX 70 and moveY -10, so the
				// horizontal branch runs.
				int moveX = (int) (startX - event.getX());
				int moveY = (int) (startY - event.getY());

				// A vertical move over 40 before any fold drag marks the gesture as a list scroll,
				// which blocks the fold branch until UP. Each flag is set only while the other is
				// false, so the two are never both set.
				if (!isTouch && Math.abs(moveY) > 40) {// 判断是否 item滑动
					
					isFlinglist = true;
				}
				if (!isFlinglist && Math.abs(moveX) > 40) {// 判断是否 左右滑动

					// On the first horizontal move the fold records the start x and takes a fresh
					// snapshot of the panel, then replaces the visible panel. Later moves only
					// forward the event.
					if (!isTouch) {
						fold.lastX = event.getX();
						selectionlayout.setDrawingCacheEnabled(true);
						Bitmap bmp = Bitmap.createBitmap(selectionlayout.getDrawingCache());
						selectionlayout.setDrawingCacheEnabled(false);
						fold.setBitmap(bmp);
						selectionlayout.setVisibility(View.GONE);
						fold.setVisibility(View.VISIBLE);
						isTouch = true;
					}
					fold.onTouchEvent(event);
					// Consuming the move keeps the list from scrolling while the fold is being
					// dragged.
					return true;
				}
				break;
			}
			return false;
		}
		
	};
}
