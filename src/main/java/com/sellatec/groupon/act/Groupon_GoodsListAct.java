/*
 * Lists group-buying goods under three filter tabs (category, district, sort) above a
 * pull-to-refresh, load-more XListView. Every request goes through mHandle.getGoodsList with
 * province and city ids from shared preferences plus the current cate_id, district_id and sort_id.
 * Each response arrives in GrouponListRequestCallBack.onResult. When sort_id is "1", the response
 * is parsed as brand groups and shown by GronponGoodsListA, one row per brand. Otherwise it is
 * parsed as a flat goods list for GronponGoodsListB. isRefresh tells onResult whether to start
 * over with a new adapter or to append a page after trimming goods already shown.
 */
package com.sellatec.groupon.act;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_GoodsListBean;
import com.sellatec.groupon.bean.Groupon_HomePageBean;
import com.sellatec.groupon.bean.Groupon_RecomInfoBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.groupon.utils.ActUtils;
import com.sellatec.groupon.utils.DateUtils;
import com.sellatec.groupon.utils.ImageLoaderUtils;
import com.sellatec.groupon.utils.SharedPreferencesUtils;
import com.sellatec.groupon.view.ExpandTabView;
import com.sellatec.groupon.view.Groupon_CateViewLeft;
import com.sellatec.groupon.view.Groupon_DistrictViewMiddle;
import com.sellatec.groupon.view.ViewRight;
import com.sellatec.groupon.xlistview.IXListViewLoadMore;
import com.sellatec.groupon.xlistview.IXListViewRefreshListener;
import com.sellatec.citywallet.view.XListView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Groupon_GoodsListAct extends Groupon_AppFrameAct implements IXListViewRefreshListener, IXListViewLoadMore{
	
	private ExpandTabView expandTabView;
	private ViewRight viewRight;
	private Groupon_CateViewLeft mCateViewLeft;
	private Groupon_DistrictViewMiddle mDistrictViewMiddle;
	/**
	 * Tab pop-up views in tab order; getPositon uses each view's index here as its tab position.
	 */
	private ArrayList<View> mViewArray = new ArrayList<View>();
	
	private XListView mListView;
	private Groupon_HttpHandle mHandle;
	/**
	 * Brand groups backing adapter A; filled only while sort_id is "1".
	 */
	private ArrayList<Groupon_GoodsListBean> mGetGoodsListBeans = new ArrayList<Groupon_GoodsListBean>();
	/**
	 * Every goods item loaded so far in either mode; its size drives the page number in onLoadMore
	 * and its last entry drives duplicate trimming in onResult.
	 */
	private ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans = new ArrayList<Groupon_RecomInfoBean>();
	
	private GronponGoodsListA adapterGronponGoodsListA;
	
	private GronponGoodsListB adapterGronponGoodsListB;
	
	// 分类名 用于设置title
	private String cate_name = "";
	// 分类的ID
	private String cate_id = "";
	// 区域的ID
	private String district_id = "";
	// 排序的ID
	private String sort_id = "1";
	
	private String lon = "";
	private String lat = "";
	
	/**
	 * Set just before a full reload; onResult clears it once the new adapter is installed, so
	 * later responses are treated as appended pages.
	 */
	private boolean isRefresh = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_list);
		initView();
	}
	
	private void initView(){
		mListView = (XListView)findViewById(R.id.groupon_list_listview1);
		mListView.setPullRefreshEnable(this);
		mListView.setPullLoadEnable(this);
		mHandle = new Groupon_HttpHandle(this, new GrouponListRequestCallBack());
		lon = (String)SharedPreferencesUtils.getParam(this, "lon", "");
		lat = (String)SharedPreferencesUtils.getParam(this, "lat", "");
		cate_id = getIntent().getStringExtra("cate_id");
		cate_name = getIntent().getStringExtra("cate_name");
		// The first load counts as a refresh so that onResult creates the adapter; both adapter
		// fields stay null until a refresh response arrives.
		isRefresh = true;
		mHandle.getGoodsList((String)SharedPreferencesUtils.getParam(this, "province_id", ""),
				(String)SharedPreferencesUtils.getParam(this, "city_id", ""), lon, lat, "", cate_id, district_id, sort_id, "", "");
		
		// The home-page JSON cached in preferences supplies the category and district choices for
		// the tab pop-ups.
		String homePageData = (String)SharedPreferencesUtils.getParam(this, "homePage", "");
		Groupon_HomePageBean mHomePageBean = Groupon_HttpParse.parseHomePage(homePageData);
		
		expandTabView = (ExpandTabView)findViewById(R.id.expandtab_view);
		
		mCateViewLeft = new Groupon_CateViewLeft(this,mHomePageBean.getmCateInfoBeans());
		mDistrictViewMiddle = new Groupon_DistrictViewMiddle(this,mHomePageBean.getmCityInfoBeans().getmDistrictInfoBeans());
		viewRight = new ViewRight(this);
		
		initVaule();
		
		initListener();
		
	}
	
	/**
	 * mViewArray and mTextArray must be filled in the same order, because setValue pairs them by
	 * index; tab 0 then takes the category name from the intent.
	 */
	private void initVaule() {
		mViewArray.add(mCateViewLeft);
		mViewArray.add(mDistrictViewMiddle);
		mViewArray.add(viewRight);
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("分类");
		mTextArray.add("全城");
		mTextArray.add("距离");
		expandTabView.setValue(mTextArray, mViewArray);
		expandTabView.setTitle(cate_name, 0);
		expandTabView.setTitle(mDistrictViewMiddle.getShowText(), 1);
		expandTabView.setTitle(viewRight.getShowText(), 2);
	}

	/**
	 * Each selection stores one filter value and then reloads through onRefresh(View, String).
	 */
	private void initListener() {	
		mDistrictViewMiddle.setOnSelectListener(new Groupon_DistrictViewMiddle.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				district_id = distance;
				onRefresh(mDistrictViewMiddle, showText);
			}
		});
		
		mCateViewLeft.setOnSelectListener(new Groupon_CateViewLeft.OnSelectListener() {
			
			@Override
			public void getValue(String showText, String cate_id) {
				// The listener parameter shadows the field, so the field is qualified with the
				// activity.
				Groupon_GoodsListAct.this.cate_id = cate_id;
				onRefresh(mCateViewLeft, showText);
			}
		});
		
		viewRight.setOnSelectListener(new ViewRight.OnSelectListener() {
			
			@Override
			public void getValue(String distance, String showText) {
				sort_id = distance;
				onRefresh(viewRight, showText);
			}
		});
	}

	/**
	 * Closes the open pop-up, shows the chosen text on its tab, then reloads the first page with
	 * the updated filters.
	 */
	private void onRefresh(View view, String showText) {
		//先收起
		expandTabView.onPressBack();
		int position = getPositon(view);
		// getPositon gives -1 for a view that is not a tab; the title is rewritten only when it
		// differs.
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
		isRefresh = true;
		mHandle.getGoodsList((String)SharedPreferencesUtils.getParam(this, "province_id", ""),
				(String)SharedPreferencesUtils.getParam(this, "city_id", ""), lon, lat, "", cate_id, district_id, sort_id, "", "");
	}

	private int getPositon(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			// Matches by reference, not equals.
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}
	
	@Override
	public void onLoadMore() {
		int pagesize = 10;
		// Integer division turns the count of loaded goods into the next page. With 20 loaded,
		// 20/10+1 = 3; with 25 loaded it is also 3, so the page can repeat goods already shown,
		// and onResult trims those.
		int pagenum = mRecomInfoBeans.size()/pagesize + 1;
		mHandle.getGoodsList((String)SharedPreferencesUtils.getParam(this, "province_id", ""),
				(String)SharedPreferencesUtils.getParam(this, "city_id", ""), lon, lat, "", cate_id, district_id, sort_id, String.valueOf(pagenum), String.valueOf(pagesize));
		// Stops the footer as soon as the request is sent, not when the result arrives; isRefresh
		// stays false so the response is appended.
		mListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		// Empty page number and size, as on the first load.
		mHandle.getGoodsList((String)SharedPreferencesUtils.getParam(this, "province_id", ""),
				(String)SharedPreferencesUtils.getParam(this, "city_id", ""), lon, lat, "", cate_id, district_id, sort_id, "", "");
		mListView.stopRefresh(DateUtils.currentDate2Second());
	}
	
	class GrouponListRequestCallBack extends Groupon_RequestCallBack{

		public GrouponListRequestCallBack() {
			super(Groupon_GoodsListAct.this);
		}

		@Override
		public void onResult(String s) {
			// The mode follows sort_id at the time the response arrives, not when the request was
			// sent.
			if("1".equals(sort_id)) {
				ArrayList<Groupon_GoodsListBean> mresultGetGoodsListBeans;
				mresultGetGoodsListBeans = Groupon_HttpParse.parseGetGoodsList(s);
				ArrayList<Groupon_RecomInfoBean> tempRecomInfoBeans = new ArrayList<Groupon_RecomInfoBean>();
				// Counts the leading goods in this response that were dropped as already shown;
				// used below to drop whole brand groups.
				int skip = 0;
				if(isRefresh){
					isRefresh = false;
					// A refresh installs a new adapter and empties both lists, so the trimming
					// below finds nothing to remove.
					adapterGronponGoodsListA = new GronponGoodsListA();
					mListView.setAdapter(adapterGronponGoodsListA);
					mGetGoodsListBeans.clear();
					mRecomInfoBeans.clear();
				}
				if(!mresultGetGoodsListBeans.isEmpty()){
					for(int i=0; i<mresultGetGoodsListBeans.size(); i++){
						// Flattens every brand's goods into one list so paging can be matched by
						// goods code.
						tempRecomInfoBeans.addAll(mresultGetGoodsListBeans.get(i).getmRecomInfoBeans());
					}
					// After a refresh the list is empty, so nothing is skipped.
					if(mRecomInfoBeans.size()!=0){
						// 去掉已经加载过的条目（到上次最后一条为止）
						Groupon_RecomInfoBean last = mRecomInfoBeans.get(mRecomInfoBeans.size()-1);
						// Finds the last loaded goods code in the new batch and drops it and
						// everything before it. Codes [a,b,c,d] with last loaded b give skip 2 and
						// [c,d]. If the code is not found, nothing is dropped and skip stays 0.
						for(int i=0; i<tempRecomInfoBeans.size(); i++){
							if(tempRecomInfoBeans.get(i).getGoods_code().equals(last.getGoods_code())){
								skip = i + 1;
								tempRecomInfoBeans.subList(0, i + 1).clear();
								break;
							}
						}
					}
					// Nothing new: toast that all data is loaded and leave both lists unchanged.
					if(tempRecomInfoBeans.size()==0){
						ToastUtils.displayTextShort2Handler(Groupon_GoodsListAct.this, "已经加载了所有数据", new Handler());
						return;
					}
					mRecomInfoBeans.addAll(tempRecomInfoBeans);
					// Drops leading brand groups fully covered by skip. With group sizes [2,3] and
					// skip 2, the first group is dropped and start ends at 1. With skip 3, the
					// first is dropped and skip becomes 1, which is less than 3, so the second
					// group is kept whole.
					int start = 0;
					while(start < mresultGetGoodsListBeans.size() && skip > 0
							&& skip >= mresultGetGoodsListBeans.get(start).getmRecomInfoBeans().size()){
						skip -= mresultGetGoodsListBeans.get(start).getmRecomInfoBeans().size();
						start++;
					}
					mGetGoodsListBeans.addAll(mresultGetGoodsListBeans.subList(start, mresultGetGoodsListBeans.size()));
					// adapter A was created by an earlier refresh response; notifying it redraws
					// the appended groups.
					adapterGronponGoodsListA.notifyDataSetChanged();
				}else{
					// An empty parse means the server returned no groups for this request.
					ToastUtils.displayTextShort2Handler(Groupon_GoodsListAct.this, "已经加载了所有数据", new Handler());
				}
				return;
			} else {
				ArrayList<Groupon_RecomInfoBean> mresultRecomInfoBeans;
				mresultRecomInfoBeans = Groupon_HttpParse.parseRecomInfoBeans(s);
				// The flat list starts over with a new adapter B; mGetGoodsListBeans is not
				// touched in this mode.
				if(isRefresh){
					isRefresh = false;
					adapterGronponGoodsListB = new GronponGoodsListB();
					mListView.setAdapter(adapterGronponGoodsListB);
					mRecomInfoBeans.clear();
				}
				else{
					// Same last-code trimming as the grouped mode, applied directly to the flat
					// result.
					if(mRecomInfoBeans.size()!=0){
						// 去掉已经加载过的条目（到上次最后一条为止）
						Groupon_RecomInfoBean last = mRecomInfoBeans.get(mRecomInfoBeans.size()-1);
						for(int i=0; i<mresultRecomInfoBeans.size(); i++){
							if(mresultRecomInfoBeans.get(i).getGoods_code().equals(last.getGoods_code())){
								mresultRecomInfoBeans.subList(0, i + 1).clear();
								break;
							}
						}
					}
					// Only an appended page with nothing new shows the toast; a refresh with no
					// results just shows an empty list.
					if(mresultRecomInfoBeans.isEmpty()){
						ToastUtils.displayTextShort2Handler(Groupon_GoodsListAct.this, "已经加载了所有数据", new Handler());
						return;
					}
				}
				mRecomInfoBeans.addAll(mresultRecomInfoBeans);
				adapterGronponGoodsListB.notifyDataSetChanged();
			}	
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open tab pop-up; the activity handles back only when onPressBack
		// reports nothing was closed.
		if (!expandTabView.onPressBack()) {
			super.onBackPressed();
		}
	}
	
	/**
	 * One row per brand group, each holding a vertical stack of that brand's goods.
	 */
	class GronponGoodsListA extends BaseAdapter{

		private LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		@Override
		public int getCount() {
			return mGetGoodsListBeans.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mGetGoodsListBeans.get(arg0);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row on every call instead of reusing convertView; reusing it would
			// stack goods from an earlier row into the same container.
			convertView = mInflater.inflate(R.layout.groupon_list_item, null);
			((TextView)convertView.findViewById(R.id.groupon_goods_tv_brand_name)).setText(mGetGoodsListBeans.get(position).getBrand_name());
			// The distance is read as meters and shown in km with up to two decimals: "1234" gives
			// "1.23 km" and "1500" gives "1.5 km". parseDouble throws on a null or non-numeric
			// distance.
			double distance = Double.parseDouble(mGetGoodsListBeans.get(position).getDistance()) / 1000;
			DecimalFormat df = new DecimalFormat("#.##");
			((TextView)convertView.findViewById(R.id.groupon_goods_tv_distance)).setText(String.valueOf(df.format(distance))+" km");
			LinearLayout mLayout = (LinearLayout)convertView.findViewById(R.id.groupon_goods_layout);
			// This local shadows the activity field and holds only this brand's goods.
			ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans = mGetGoodsListBeans.get(position).getmRecomInfoBeans();
			final String brand_id = mGetGoodsListBeans.get(position).getBrand_id();
			for(int i=0; i<mRecomInfoBeans.size(); i++) {
				View view = mInflater.inflate(R.layout.groupon_home_list_item, null);
				((TextView)view.findViewById(R.id.home_list_item_tv_title)).setText(mRecomInfoBeans.get(i).getTitle());
				TextView tv = (TextView)view.findViewById(R.id.home_list_item_tv_real_price);
				ImageView iv = (ImageView)view.findViewById(R.id.home_list_item_iv);
				// Shows the first picture, or passes an empty path when the goods has none.
				if(mRecomInfoBeans.get(i).getmPicInfoBeans().size()!=0){
					ImageLoaderUtils.displayImage(mRecomInfoBeans.get(i).getmPicInfoBeans().get(0).getPic_path(), iv,
							Groupon_GoodsListAct.this.options);
				}
				else{
					ImageLoaderUtils.displayImage("", iv,
							Groupon_GoodsListAct.this.options);
				}
				// The view with id real_price shows the market price struck through, and the
				// market_price view below gets the real price.
				tv.setText(mRecomInfoBeans.get(i).getMarket_price()+"元");
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
				((TextView)view.findViewById(R.id.home_list_item_tv_market_price)).setText(mRecomInfoBeans.get(i).getReal_price());
				((TextView)view.findViewById(R.id.home_list_item_tv_sale_count)).setText(mRecomInfoBeans.get(i).getSale_count());
				// brand_id and goods_code are captured as finals so each click opens the detail
				// for its own goods.
				final String goods_code = mRecomInfoBeans.get(i).getGoods_code();
				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ActUtils.forwardGoodsDetail(Groupon_GoodsListAct.this, brand_id, goods_code);
					}
				});
				// Dividers separate the goods, so the last one gets none.
				if(i!=mRecomInfoBeans.size()-1) {
					view.findViewById(R.id.home_list_item_line).setVisibility(View.VISIBLE);
				}
				mLayout.addView(view);
			}
			return convertView;
		}
		
	}
	
	
	/**
	 * One row per goods item straight from mRecomInfoBeans; used when sort_id is not "1".
	 */
	class GronponGoodsListB extends BaseAdapter{

		private LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			return mRecomInfoBeans.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mRecomInfoBeans.get(arg0);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflated fresh on every call, as in adapter A.
			convertView = mInflater.inflate(R.layout.groupon_home_list_item, null);
			((TextView)convertView.findViewById(R.id.home_list_item_tv_title)).setText(mRecomInfoBeans.get(position).getTitle());
			((TextView)convertView.findViewById(R.id.home_list_item_tv_market_price)).setText(mRecomInfoBeans.get(position).getReal_price());
			TextView tv = (TextView)convertView.findViewById(R.id.home_list_item_tv_real_price);
			ImageView iv = (ImageView)convertView.findViewById(R.id.home_list_item_iv);
			if(mRecomInfoBeans.get(position).getmPicInfoBeans().size()!=0){
				ImageLoaderUtils.displayImage(mRecomInfoBeans.get(position).getmPicInfoBeans().get(0).getPic_path(), iv,
						Groupon_GoodsListAct.this.options);
			}
			else{
				ImageLoaderUtils.displayImage("", iv,
						Groupon_GoodsListAct.this.options);
			}
			// Same price layout as in adapter A: the market price struck through in the real_price
			// view.
			tv.setText(mRecomInfoBeans.get(position).getMarket_price()+"元");
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			((TextView)convertView.findViewById(R.id.home_list_item_tv_sale_count)).setText(mRecomInfoBeans.get(position).getSale_count());
			return convertView;
		}
		
	}

}
