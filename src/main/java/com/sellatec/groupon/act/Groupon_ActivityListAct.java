/*
 * Shows one promotional activity. initView requests the activity data for the activity_id from the
 * intent, along with the city and location saved in preferences, and the request callback later
 * parses the reply into mActInfoBean. Only after that reply does the list get its header and its
 * adapter over the recommended goods. The header is a one-page picture pager showing the
 * activity's image. Item clicks open the goods detail page for the tapped entry.
 */
package com.sellatec.groupon.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_ActInfoBean;
import com.sellatec.groupon.bean.Groupon_RecomInfoBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.groupon.utils.ActUtils;
import com.sellatec.groupon.utils.ImageLoaderUtils;
import com.sellatec.groupon.utils.SharedPreferencesUtils;
import com.sellatec.groupon.view.AdvViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表界面
 * 
 */
public class Groupon_ActivityListAct extends Groupon_AppFrameAct {
    private Groupon_HttpHandle mHandle;
    private Groupon_ActInfoBean mActInfoBean;
    private ListView mListView;
    /**
     * Holds the pages of the header pager. setupViewTop fills it and AdvAdapter reads it, so the
     * adapter cannot be used before setupViewTop runs.
     */
    private List<View> advs = null;
    private Listener mListener = new Listener();

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.groupon_activity_list);
	initView();
    }

    private void initView() {
	mHandle = new Groupon_HttpHandle(Groupon_ActivityListAct.this, new GrouponActivityListRequestCallBack());
	String activity_id = getIntent().getStringExtra("activity_id");
	// Missing preferences fall back to an empty city id and to fixed default longitude and
	// latitude strings.
	String city_id = (String) SharedPreferencesUtils.getParam(
		Groupon_ActivityListAct.this, "city_id", "");
	String lon = (String) SharedPreferencesUtils.getParam(
		getApplicationContext(), "lon", "116.368941");
	String lat = (String) SharedPreferencesUtils.getParam(
		getApplicationContext(), "lat", "39.918471");
	mHandle.getActivityList(city_id, lon, lat, activity_id, "", "");
	mListView = (ListView) findViewById(R.id.groupon_activity_list_listview);
	mListView.setOnItemClickListener(mListener);
    }

    /**
     * Builds the list header from groupon_activity_list_top and fills its pager with a single
     * ImageView that loads the activity picture with the shared display options. It reads
     * mActInfoBean, so it is only called from the request callback.
     */
    private View setupViewTop() {
	LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View view = mInflater.inflate(R.layout.groupon_activity_list_top,
		null);
	AdvViewPager mAdvViewPager = (AdvViewPager) view
		.findViewById(R.id.groupon_activity_list_viewpager);
	advs = new ArrayList<View>();
	ImageView iv = new ImageView(this);
	ImageLoaderUtils.displayImage(mActInfoBean.getmActInfoPicBean()
		.getPic_path(), iv, options);
	advs.add(iv);
	mAdvViewPager.setAdapter(new AdvAdapter());
	mAdvViewPager.setOnPageChangeListener(mListener);
	return view;
    }

    /**
     * 监听
     */
    class Listener implements OnItemClickListener, OnClickListener,
	    OnPageChangeListener {
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
		long arg3) {
	    // The header added in onResult takes list position 0, so every position shifts by one.
	    // Tapping position 3 opens recommendation index 2, and tapping the header (0 becomes -1)
	    // does nothing.
	    arg2 = arg2 - 1;
	    if (arg2 < 0) {
		return;
	    }
	    ActUtils.forwardGoodsDetail(Groupon_ActivityListAct.this,
		    mActInfoBean.getmRecomInfoBeans().get(arg2).getBrand_id(),
		    mActInfoBean.getmRecomInfoBeans().get(arg2).getGoods_code());
	}

	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
	    case R.id.menuButton:

		break;
	    }
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}

    }


    class GrouponActivityListRequestCallBack extends Groupon_RequestCallBack {

	public GrouponActivityListRequestCallBack() {
	    super(Groupon_ActivityListAct.this);
	}

	@Override
	public void onResult(String data) {
	    mActInfoBean = Groupon_HttpParse.parseActInfoBean(data);
	    // The header is added before setAdapter, which older ListView versions require.
	    mListView.addHeaderView(setupViewTop());
	    mListView.setAdapter(new GronponActivityListAdapter(mActInfoBean
		    .getmRecomInfoBeans()));
	}
    }

    /**
     * 点击类别
     * 
     * @param tag
     */
    private void startActivityToGoodsList(String tag) {
	// Expects an id and a name separated by a space. "12 Food" sends cate_id "12" and cate_name
	// "Food"; a tag without a space throws ArrayIndexOutOfBoundsException at cate[1].
	String[] cate = tag.split(" ");
	Intent intent = new Intent();
	intent.setClass(Groupon_ActivityListAct.this, Groupon_GoodsListAct.class);
	intent.putExtra("cate_id", cate[0]);
	intent.putExtra("cate_name", cate[1]);
	startActivity(intent);
    }

    /**
     * 顶部广告图适配器
     * 
     */
    class AdvAdapter extends PagerAdapter {

	private void AdvViewPager() {
	}

	@Override
	public int getCount() {
	    return advs.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
	    // Each page object is the view itself, so instantiateItem returns the view it added and an
	    // identity comparison matches it.
	    return arg0 == arg1;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

	    ((ViewPager) container).removeView(advs.get(position));

	}

	@Override
	public Object instantiateItem(View container, int position) {
	    ((ViewPager) container).addView(advs.get(position));
	    return advs.get(position);
	}
    }

    /**
     * 每日推荐列表适配器
     * 
     */
    public class GronponActivityListAdapter extends BaseAdapter {
	private ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans;
	private LayoutInflater mInflater;

	public GronponActivityListAdapter(
		ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans) {
	    this.mRecomInfoBeans = mRecomInfoBeans;
	    mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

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
	    // Each row inflates a fresh item layout. The market price is shown with a "元" suffix and a
	    // strike-through, while the real price and the sale count are shown as plain text.
	    View view = mInflater.inflate(R.layout.groupon_home_list_item, null);
	    TextView title = (TextView) view
		    .findViewById(R.id.home_list_item_tv_title);
	    title.setText(mRecomInfoBeans.get(position).getTitle());
	    TextView tvRePays = (TextView) view
		    .findViewById(R.id.home_list_item_tv_real_price);
	    tvRePays.setText(mRecomInfoBeans.get(position).getMarket_price()
		    + "元");
	    tvRePays.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	    TextView realPrice = (TextView) view
		    .findViewById(R.id.home_list_item_tv_market_price);
	    realPrice.setText(mRecomInfoBeans.get(position).getReal_price());
	    TextView sale = (TextView) view
		    .findViewById(R.id.home_list_item_tv_sale_count);
	    sale.setText(mRecomInfoBeans.get(position).getSale_count());
	    // With no pictures an empty URI is passed, and the display options from the base class map
	    // that to the default icon.
	    if (mRecomInfoBeans.get(position).getmPicInfoBeans().size() != 0) {
		ImageLoaderUtils.displayImage(mRecomInfoBeans.get(position)
			.getmPicInfoBeans().get(0).getPic_path(),
			(ImageView) view.findViewById(R.id.home_list_item_iv),
			options);
	    } else {
		ImageLoaderUtils.displayImage("",
			(ImageView) view.findViewById(R.id.home_list_item_iv),
			options);
	    }
	    return view;
	}

    }
}
