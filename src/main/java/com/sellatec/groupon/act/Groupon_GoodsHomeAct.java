/*
 * Builds the group-buy home page from two chained requests that share state through
 * SharedPreferencesUtils. getCity runs first; its callback stores the raw reply under city_list,
 * and chooseCity writes city_id, city_name and province_id. requestHomePage then reads those keys
 * plus lon and lat and calls getHomePage. That callback stores the raw reply under homePage and
 * fills three parts of the screen: the category slots, the activity pager (advs, through
 * AdvAdapter) and the recommendation list (mRecomInfoBeans, through GrouponHomeListAdapter). The
 * home page is requested only from the city callback, so the city step always comes first.
 */
package com.sellatec.groupon.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_ActInfoBean;
import com.sellatec.groupon.bean.Groupon_CateInfoBean;
import com.sellatec.groupon.bean.Groupon_CityInfoBean;
import com.sellatec.groupon.bean.Groupon_HomePageBean;
import com.sellatec.groupon.bean.Groupon_RecomInfoBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.groupon.utils.ActUtils;
import com.sellatec.groupon.utils.ImageLoaderUtils;
import com.sellatec.groupon.utils.SharedPreferencesUtils;
import com.sellatec.groupon.view.AdvViewPager;

import java.util.ArrayList;

/**
 * 团购首页：先取城市表（ih.groupon.store.getCity，存为 city_list），定下当前城市
 * （未手动选过城市时按定位城市，找不到时用已选的或第一个城市），再取该城市的首页
 * （ih.groupon.goods.getHomePage，存为 homePage）：顶部活动图、分类入口、今日推荐。
 * 右上角城市按钮打开菜单（切换城市、搜索、我的订单）。
 */
public class Groupon_GoodsHomeAct extends Groupon_AppFrameAct {

	/** 分类入口的个数 */
	private static final int CATE_COUNT = 6;

	private Groupon_HttpHandle mCityHandle;
	private Groupon_HttpHandle mHomeHandle;
	private ListView mListView;
	private View mTopView;
	private TextView mCityTv;
	/**
	 * This list backs both the adapter and the item click handler. It is cleared and refilled in
	 * place, so both always see the same data.
	 */
	private final ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans = new ArrayList<Groupon_RecomInfoBean>();
	private final ArrayList<Groupon_ActInfoBean> mActInfoBeans = new ArrayList<Groupon_ActInfoBean>();
	/**
	 * Holds one ImageView per activity, rebuilt by setupAdvs and shown as pages by AdvAdapter.
	 */
	private final ArrayList<View> advs = new ArrayList<View>();
	private GrouponHomeListAdapter mAdapter;
	private AdvAdapter mAdvAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_home);
		// Callers that embed this screen can pass isHeaderGone to hide the header; otherwise it
		// gets a title.
		if (getIntent().getBooleanExtra("isHeaderGone", false)) {
			_setHeaderGone();
		} else {
			_setHeaderTitle("吃喝玩乐");
		}
		initView();
		// initView runs first because both callbacks use mCityTv, mTopView and the adapters it
		// creates.
		mCityHandle = new Groupon_HttpHandle(this, new GrouponCityRequestCallBack());
		mHomeHandle = new Groupon_HttpHandle(this, new GrouponHomeRequestCallBack());
		mCityHandle.getCity();
	}

	private void initView() {
		mCityTv = (TextView) findViewById(R.id.menuTxt);
		// The last saved city name shows at once, before any network reply; requestHomePage sets
		// it again later.
		mCityTv.setText((String) SharedPreferencesUtils.getParam(this, "city_name", ""));
		findViewById(R.id.menuButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Groupon_GoodsHomeAct.this, Groupon_CityMenuAct.class));
			}
		});

		mListView = (ListView) findViewById(R.id.groupon_home_listview);
		mTopView = LayoutInflater.from(this).inflate(R.layout.groupon_home_top, null);
		AdvViewPager mAdvViewPager = (AdvViewPager) mTopView.findViewById(R.id.home_top_viewpager);
		mAdvAdapter = new AdvAdapter();
		mAdvViewPager.setAdapter(mAdvAdapter);
		// The header is added before setAdapter, which older ListView versions require.
		mListView.addHeaderView(mTopView);
		mAdapter = new GrouponHomeListAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 第 0 行是顶部的活动图和分类
				int index = position - mListView.getHeaderViewsCount();
				// With one header view, tapping position 1 gives index 0, the first
				// recommendation. Tapping the header itself gives -1, which is ignored.
				if (index >= 0 && index < mRecomInfoBeans.size()) {
					ActUtils.forwardGoodsDetail(Groupon_GoodsHomeAct.this, mRecomInfoBeans.get(index).getBrand_id(),
							mRecomInfoBeans.get(index).getGoods_code());
				}
			}
		});
	}

	/**
	 * 定下当前城市：未手动选过城市（GetCity 为 true）时取与定位城市同名的城市；
	 * 仍没有城市时用第一个
	 */
	private void chooseCity(ArrayList<Groupon_CityInfoBean> cities) {
		// The saved id is read before any saveCity call here can overwrite it.
		String city_id = (String) SharedPreferencesUtils.getParam(this, "city_id", "");
		// GetCity defaults to true when it was never stored, so a first launch follows the located
		// city.
		if ((Boolean) SharedPreferencesUtils.getParam(this, "GetCity", true)) {
			String location_city = (String) SharedPreferencesUtils.getParam(this, "location_city", "");
			for (Groupon_CityInfoBean city : cities) {
				// An empty location_city never matches, which leaves the choice to the saved id or
				// the first city.
				if (location_city.length() > 0 && sameCity(city.getName(), location_city)) {
					saveCity(city);
					return;
				}
			}
		}
		// This loop also runs when GetCity is false, or when no city matches the location. It
		// keeps the saved city if the new list still contains its id.
		for (Groupon_CityInfoBean city : cities) {
			if (city.getCity_id().equals(city_id)) {
				saveCity(city);
				return;
			}
		}
		// An empty list saves nothing, so the earlier city_id, possibly "", is what
		// requestHomePage sends.
		if (!cities.isEmpty()) {
			saveCity(cities.get(0));
		}
	}

	private boolean sameCity(String a, String b) {
		// Every occurrence of 市 is removed, not only a trailing one. For example, "北京市" and "北京"
		// both become "北京" and match.
		return a.replace("市", "").equals(b.replace("市", ""));
	}

	/**
	 * The three keys are always written together, so id, name and province refer to the same city.
	 */
	private void saveCity(Groupon_CityInfoBean city) {
		SharedPreferencesUtils.setParam(this, "city_id", city.getCity_id());
		SharedPreferencesUtils.setParam(this, "city_name", city.getName());
		SharedPreferencesUtils.setParam(this, "province_id", city.getProvince_id());
	}

	private void requestHomePage() {
		String lon = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "lon", "");
		String lat = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "lat", "");
		String city_id = (String) SharedPreferencesUtils.getParam(this, "city_id", "");
		// The title is refreshed here because chooseCity may just have switched the city.
		mCityTv.setText((String) SharedPreferencesUtils.getParam(this, "city_name", ""));
		mHomeHandle.getHomePage(lon, lat, city_id);
	}

	class GrouponCityRequestCallBack extends Groupon_RequestCallBack {

		public GrouponCityRequestCallBack() {
			super(Groupon_GoodsHomeAct.this);
		}

		@Override
		public void onResult(String data) {
			// The unparsed reply is stored before parsing, under city_list.
			SharedPreferencesUtils.setParam(Groupon_GoodsHomeAct.this, "city_list", data);
			chooseCity(Groupon_HttpParse.parseCityInfoBeans(data));
			requestHomePage();
		}
	}

	class GrouponHomeRequestCallBack extends Groupon_RequestCallBack {

		public GrouponHomeRequestCallBack() {
			super(Groupon_GoodsHomeAct.this);
		}

		@Override
		public void onResult(String data) {
			SharedPreferencesUtils.setParam(Groupon_GoodsHomeAct.this, "homePage", data);
			Groupon_HomePageBean mHomePageBean = Groupon_HttpParse.parseHomePage(data);
			// The home page's province_id replaces the one saveCity wrote, but only when it is
			// non-empty.
			String province_id = mHomePageBean.getmCityInfoBeans().getProvince_id();
			if (province_id.length() > 0) {
				SharedPreferencesUtils.setParam(Groupon_GoodsHomeAct.this, "province_id", province_id);
			}
			setupCates(mHomePageBean.getmCateInfoBeans());
			setupAdvs(mHomePageBean.getmActInfoBeans());
			// The list is cleared before refilling, so a repeated reply replaces the rows instead
			// of appending to them.
			mRecomInfoBeans.clear();
			mRecomInfoBeans.addAll(mHomePageBean.getmRecomInfoBeans());
			mAdapter.notifyDataSetChanged();
		}
	}

	/** 分类入口：导航里显示的分类（show_in_nav 为 1），最多六个 */
	private void setupCates(ArrayList<Groupon_CateInfoBean> cates) {
		// The three id arrays hold six entries each and are indexed in parallel, so CATE_COUNT
		// cannot grow past six unless the arrays and layout grow too.
		int[] rlIds = { R.id.groupon_goods_home_rl_a, R.id.groupon_goods_home_rl_b, R.id.groupon_goods_home_rl_c,
				R.id.groupon_goods_home_rl_d, R.id.groupon_goods_home_rl_e, R.id.groupon_goods_home_rl_f };
		int[] ivIds = { R.id.groupon_goods_home_iv_a, R.id.groupon_goods_home_iv_b, R.id.groupon_goods_home_iv_c,
				R.id.groupon_goods_home_iv_d, R.id.groupon_goods_home_iv_e, R.id.groupon_goods_home_iv_f };
		int[] tvIds = { R.id.groupon_goods_home_tv_a, R.id.groupon_goods_home_tv_b, R.id.groupon_goods_home_tv_c,
				R.id.groupon_goods_home_tv_d, R.id.groupon_goods_home_tv_e, R.id.groupon_goods_home_tv_f };
		ArrayList<Groupon_CateInfoBean> navCates = new ArrayList<Groupon_CateInfoBean>();
		for (Groupon_CateInfoBean cate : cates) {
			// Reply order is kept. For example, with eight categories marked "1", the first six
			// are shown and the rest are dropped.
			if ("1".equals(cate.getShow_in_nav()) && navCates.size() < CATE_COUNT) {
				navCates.add(cate);
			}
		}
		for (int i = 0; i < CATE_COUNT; i++) {
			View rl = mTopView.findViewById(rlIds[i]);
			// Unused slots become INVISIBLE rather than GONE, so they keep their space and the
			// filled slots stay in position.
			if (i >= navCates.size()) {
				rl.setVisibility(View.INVISIBLE);
				continue;
			}
			// The category is declared final so the click listener can capture it.
			final Groupon_CateInfoBean cate = navCates.get(i);
			rl.setVisibility(View.VISIBLE);
			((TextView) mTopView.findViewById(tvIds[i])).setText(cate.getCate_name());
			ImageLoaderUtils.displayImage(cate.getmPicInfoBean().getPic_path(),
					(ImageView) mTopView.findViewById(ivIds[i]), options);
			rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Groupon_GoodsHomeAct.this, Groupon_GoodsListAct.class);
					intent.putExtra("cate_id", cate.getCate_id());
					intent.putExtra("cate_name", cate.getCate_name());
					startActivity(intent);
				}
			});
		}
	}

	/** 顶部活动图，点一张打开该活动的商品 */
	private void setupAdvs(ArrayList<Groupon_ActInfoBean> acts) {
		// The activity list and views are rebuilt from scratch on every home page reply.
		mActInfoBeans.clear();
		mActInfoBeans.addAll(acts);
		advs.clear();
		for (final Groupon_ActInfoBean act : mActInfoBeans) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoaderUtils.displayImage(act.getmActInfoPicBean().getPic_path(), iv, options);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Groupon_GoodsHomeAct.this, Groupon_ActivityListAct.class);
					intent.putExtra("activity_id", act.getActivity_id());
					startActivity(intent);
				}
			});
			advs.add(iv);
		}
		// The pager is hidden when the reply has no activities.
		mTopView.findViewById(R.id.home_top_viewpager).setVisibility(advs.isEmpty() ? View.GONE : View.VISIBLE);
		mAdvAdapter.notifyDataSetChanged();
	}

	/**
	 * 顶部活动图适配器
	 */
	class AdvAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return advs.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page object is its own view, as instantiateItem returns it.
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so the new
			// ImageViews in advs replace the old ones.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(advs.get(position));
			return advs.get(position);
		}
	}

	/**
	 * 今日推荐列表适配器
	 */
	class GrouponHomeListAdapter extends BaseAdapter {
		private LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			return mRecomInfoBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mRecomInfoBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused.
			View view = mInflater.inflate(R.layout.groupon_home_list_item, null);
			Groupon_RecomInfoBean bean = mRecomInfoBeans.get(position);
			((TextView) view.findViewById(R.id.home_list_item_tv_title)).setText(bean.getTitle());
			TextView tvMarket = (TextView) view.findViewById(R.id.home_list_item_tv_real_price);
			// The view with id tv_real_price shows the market price, struck through, and the view
			// with id tv_market_price shows the real price.
			tvMarket.setText(bean.getMarket_price() + "元");
			tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			((TextView) view.findViewById(R.id.home_list_item_tv_market_price)).setText(bean.getReal_price());
			((TextView) view.findViewById(R.id.home_list_item_tv_sale_count)).setText(bean.getSale_count());
			ImageView iv = (ImageView) view.findViewById(R.id.home_list_item_iv);
			// Only the first picture is used. Rows without pictures still call displayImage, with
			// an empty path.
			if (bean.getmPicInfoBeans().size() != 0) {
				ImageLoaderUtils.displayImage(bean.getmPicInfoBeans().get(0).getPic_path(), iv, options);
			} else {
				ImageLoaderUtils.displayImage("", iv, options);
			}
			return view;
		}
	}
}
