/*
 * Shows one goods item fetched from the server and builds the whole screen from the response.
 * onCreate sets the layout, and initView sends the detail request with the goods_code and brand_id
 * intent extras plus the stored lat and lon, then wires the order view's pinned-header behaviour.
 * When GrouponListRequestCallBack.onResult receives the response it parses it into
 * mGetGoodsDetailBean, which every setup method reads, so none of them may run before that
 * assignment. It then fills the picture pager, two copies of the price header, the info block with
 * store details and two HTML sections, and a list of related goods. The Listener and AdvAdapter
 * inner classes share the advs list and the bean with those methods.
 */
package com.sellatec.groupon.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_GoodsDetailBean;
import com.sellatec.groupon.bean.Groupon_PicInfoBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.groupon.js.MyWebViewClient;
import com.sellatec.groupon.utils.ActUtils;
import com.sellatec.groupon.utils.DateUtils;
import com.sellatec.groupon.utils.ImageLoaderUtils;
import com.sellatec.groupon.utils.SharedPreferencesUtils;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.groupon.view.AdvViewPager;
import com.sellatec.groupon.view.Groupon_OrderView;
import com.sellatec.groupon.view.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("JavascriptInterface")
public class Groupon_GoodsDetailAct extends Groupon_AppFrameAct {

	/**
	 * Page views for the picture pager; setupViewTop fills it and AdvAdapter reads it by position,
	 * so it stays null until the response is handled.
	 */
	private List<View> advs = null;

	private LinearLayout ll_top;
	private LinearLayout ll_header;
	/**
	 * Container for the second header copy, made visible only while the order view reports that
	 * the in-scroll header should stay pinned.
	 */
	private LinearLayout ll_header_gone;

	/**
	 * Parsed response; set once in onResult and read afterwards by every setup method and click
	 * handler.
	 */
	private Groupon_GoodsDetailBean mGetGoodsDetailBean;

	/**
	 * One shared handler serves the pager, the "more stores" row and the goods-detail row.
	 */
	private Listener mListener = new Listener();
	private LinearLayout mLinearLayout;
	private WebView wv_a;
	private WebView wv_b;
	private Groupon_GoodsDetailSectionedAdapter mDetailSectionedAdapter;
	private Groupon_OrderView mOrderView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_goods_detail);
		initView();
	}

	private void initView() {
		Groupon_HttpHandle mHandle = new Groupon_HttpHandle(this,
				new GrouponListRequestCallBack());
		// Location falls back to empty strings when never stored; note the request takes lat
		// before lon.
		String lon = (String) SharedPreferencesUtils.getParam(this, "lon", "");
		String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "");
		// The request goes out before the layout fields below are looked up; onResult reads those
		// fields when the response is handled.
		mHandle.getGoodsDetail(getIntent().getStringExtra("goods_code"),
				getIntent().getStringExtra("brand_id"), lat, lon);
		mLinearLayout = (LinearLayout) findViewById(R.id.groupon_goods_detail_ll);
		ll_top = (LinearLayout) findViewById(R.id.groupon_goods_detail_ll_top);
		ll_header = (LinearLayout) findViewById(R.id.groupon_goods_detail_ll_header);
		ll_header_gone = (LinearLayout) findViewById(R.id.theviewstay);
		mOrderView = (Groupon_OrderView) findViewById(R.id.groupon_goods_detail_orderview);
		// The order view gets the in-scroll header and the ScrollView, and calls back to show or
		// hide the theviewstay container that holds the duplicate header.
		mOrderView.setStayView(findViewById(R.id.groupon_goods_detail_ll_header), (ScrollView) findViewById(R.id.scrollview), new Groupon_OrderView.StayViewListener() {
			@Override
			public void onStayViewShow() {
				findViewById(R.id.theviewstay).setVisibility(View.VISIBLE);
			}

			@Override
			public void onStayViewGone() {
				findViewById(R.id.theviewstay).setVisibility(View.GONE);
			}
		});
	}

	class GrouponListRequestCallBack extends Groupon_RequestCallBack {

		public GrouponListRequestCallBack() {
			super(Groupon_GoodsDetailAct.this);
		}

		@Override
		public void onResult(String data) {
			// Parsing must come first, since every setup call below reads the bean.
			mGetGoodsDetailBean = Groupon_HttpParse.parseGetGoodsDetail(data);
			ll_top.addView(setupViewTop());
			// setupViewHeader is called twice because one View can have only one parent; each
			// container gets its own inflated copy with its own buy listener.
			ll_header.addView(setupViewHeader());
			ll_header_gone.addView(setupViewHeader());
			// The info block is added before setupViewBottomList appends the related goods, so it
			// sits above them in mLinearLayout.
			mLinearLayout.addView(setupViewBottom());
			setupViewBottomList();
		}

	}

	private View setupViewTop() {
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(R.layout.groupon_goods_detail_top, null);
		final ArrayList<Groupon_PicInfoBean> mPicInfoBeans = mGetGoodsDetailBean
				.getmPicInfoBeans();
		AdvViewPager mAdvViewPager = (AdvViewPager) view
				.findViewById(R.id.home_top_viewpager);
		advs = new ArrayList<View>();
		// With no pictures, one placeholder image with an empty path and no click listener is
		// added, so the pager still shows a single page.
		if (mPicInfoBeans.size() == 0) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			iv.setLayoutParams(lp);
			ImageLoaderUtils.displayImage("", iv, options);
			advs.add(iv);
		} else {
			// Example: three pictures give three pages, and tapping the second opens the picture
			// viewer on the full list at position 1.
			for (int i = 0; i < mPicInfoBeans.size(); i++) {
				ImageView iv = new ImageView(this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				iv.setLayoutParams(lp);
				ImageLoaderUtils.displayImage(
						mPicInfoBeans.get(i).getPic_path(), iv, options);
				// A final copy of the loop index is needed because the anonymous listener can only
				// capture final locals.
				final int position = i;
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ActUtils.forwardPicViewPager(
								Groupon_GoodsDetailAct.this, mPicInfoBeans,
								position);
					}
				});
				advs.add(iv);
			}
		}
		// The adapter is set only after advs is complete, since getCount reads its size.
		mAdvViewPager.setAdapter(new AdvAdapter());
		mAdvViewPager.setOnPageChangeListener(mListener);
		return view;
	}

	/**
	 * 商品信息
	 * 
	 * @return
	 */
	private View setupViewBottom() {
		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflator.inflate(
				R.layout.groupon_goods_detail_info, null);
		TextView tv_anytime_refund = (TextView) view
				.findViewById(R.id.groupon_goods_detail_tv_anytime_refund);
		TextView tv_expire_refund = (TextView) view
				.findViewById(R.id.groupon_goods_detail_tv_expire_refund);
		ImageView iv_anytime_refund = (ImageView) view
				.findViewById(R.id.groupon_goods_detail_iv_anytime_refund);
		ImageView iv_expire_refund = (ImageView) view
				.findViewById(R.id.groupon_goods_detail_iv_expire_refund);
		// Refund flags are strings; only "1" counts as supported, and any other value, null
		// included, gives the "not supported" text and the gray icon.
		if ("1".equals(mGetGoodsDetailBean.getAnytime_refund())) {
			tv_anytime_refund.setText("支持随时退款");
			iv_anytime_refund
					.setImageResource(R.drawable.groupon_icon_gou_blue);
		} else {
			tv_anytime_refund.setText("不支持随时退款");
			iv_anytime_refund
					.setImageResource(R.drawable.groupon_icon_gou_gray);
		}
		if ("1".equals(mGetGoodsDetailBean.getExpire_refund())) {
			tv_expire_refund.setText("支持过期退款");
			iv_expire_refund
					.setImageResource(R.drawable.groupon_icon_gou_blue);
		} else {
			tv_expire_refund.setText("不支持过期退款");
			iv_expire_refund
					.setImageResource(R.drawable.groupon_icon_gou_gray);
		}
		((TextView) view.findViewById(R.id.groupon_goods_detail_tv_goods_detail))
				.setText(mGetGoodsDetailBean.getTitle());
		((TextView) view.findViewById(R.id.groupon_goods_detail_tv_open_time))
				.setText(DateUtils.getTimeDifference(mGetGoodsDetailBean
						.getExpire_time(), DateUtils.currentDate2Second()));
		((TextView) view.findViewById(R.id.groupon_goods_detail_tv_sale_count))
				.setText("已售" + mGetGoodsDetailBean.getSale_count());
		((TextView) view.findViewById(R.id.groupon_goods_detail_tv_title))
				.setText(mGetGoodsDetailBean.getBrand_name());
		// Only the first store is shown, so the parsed store list must hold at least one entry.
		final Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean mStoreInfoBean = mGetGoodsDetailBean
				.getmStoreInfoBeans().get(0);
		((TextView) view.findViewById(R.id.groupon_goods_detail_tv_store_addr))
				.setText(mStoreInfoBean.getAddress());
		((TextView) view.findViewById(R.id.groupon_goods_detail_tv_store_name))
				.setText(mStoreInfoBean.getStore_name());
		((TextView) view.findViewById(R.id.groupon_goods_detail_tv_store_tel))
				.setText(StringUtils.isNotEmpty(mStoreInfoBean.getTel()) ? mStoreInfoBean.getTel() : "无");
		// The number is captured as a final local for the listener; an empty number shows "无" in
		// the view and a toast on tap instead of a dialog.
		final String tel = mStoreInfoBean.getTel();
		view.findViewById(R.id.groupon_goods_detail_tv_store_tel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isNotEmpty(tel)) {
					// Tapping a non-empty number opens a two-choice dialog; the call button starts
					// ACTION_CALL, which dials directly and on Android needs the CALL_PHONE
					// permission.
					AlertDialogUtils.displayAlert4Choice(Groupon_GoodsDetailAct.this, "商家电话", tel, "呼叫", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(Intent.ACTION_CALL,
									Uri.parse("tel:" + tel));
	                     	startActivity(intent);
						}
					}, "取消", null);
				} else {
					ToastUtils.displayTextLong(Groupon_GoodsDetailAct.this, "暂无商家电话");
				}
			}
		});
		view.findViewById(R.id.groupon_goods_detail_tv_store_addr)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The single store is wrapped in a one-element list and passed under the
						// "bean" extra to the map screen.
						ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean> mArrayList = new ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean>();
						mArrayList.add(mStoreInfoBean);
						Intent intent = new Intent();
						intent.putExtra("bean", mArrayList);
						intent.setClass(Groupon_GoodsDetailAct.this,
								Groupon_StoreMapAct.class);
						startActivity(intent);
					}
				});
		// Both rows route through mListener, which tells them apart by view id.
		RelativeLayout rl_store_more = (RelativeLayout) view
				.findViewById(R.id.groupon_goods_detail_ll_store_more);
		rl_store_more.setOnClickListener(mListener);
		RelativeLayout rl_goods_detail = (RelativeLayout) view
				.findViewById(R.id.groupon_goods_detail_rl_goods_detail);
		rl_goods_detail.setOnClickListener(mListener);
		wv_a = (WebView) view.findViewById(R.id.groupon_goods_detail_wv_a);
		// memo and tips are loaded as HTML strings with JavaScript enabled and a
		// JavascriptInterface exposed to page scripts under the name "imagelistner"; each WebView
		// gets its own interface instance and its own MyWebViewClient.
		wv_a.getSettings().setJavaScriptEnabled(true);
		wv_a.loadDataWithBaseURL("", mGetGoodsDetailBean.getMemo(), "text/html", "utf-8", "");
		wv_a.addJavascriptInterface(new com.sellatec.groupon.js.JavascriptInterface(this), "imagelistner");
		wv_a.setWebViewClient(new MyWebViewClient());
		wv_b = (WebView) view.findViewById(R.id.groupon_goods_detail_wv_b);
		wv_b.getSettings().setJavaScriptEnabled(true);
		wv_b.loadDataWithBaseURL("", mGetGoodsDetailBean.getTips(), "text/html", "utf-8", "");
		wv_b.addJavascriptInterface(new com.sellatec.groupon.js.JavascriptInterface(this), "imagelistner");
		wv_b.setWebViewClient(new MyWebViewClient());
		return view;
	}
	/**
	 * 订单信息
	 * 
	 * @return
	 */
	private View setupViewHeader() {
		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout header = (LinearLayout) inflator.inflate(
				R.layout.groupon_goods_detail_header, null);
		TextView tv_price = (TextView) header
				.findViewById(R.id.groupon_goods_detail_header_tv_price);
		TextView tv_realprice = (TextView) header
				.findViewById(R.id.groupon_goods_detail_header_tv_price_real);
		Button btn_buy = (Button) header
				.findViewById(R.id.groupon_goods_detail_header_btn_buy);
		// setFlags replaces all of the paint's flags with the strike-through flag alone, so the
		// market price is drawn crossed out.
		tv_realprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
		
		tv_price.setText(mGetGoodsDetailBean.getReal_price());
		tv_realprice.setText(mGetGoodsDetailBean.getMarket_price() + "元");
		// Status picks the button: "1" enables buying, while "2", "3" and "4" show expired, sold
		// out and closed with the selected state and no listener; any other value leaves the
		// button as inflated.
		if ("1".equals(mGetGoodsDetailBean.getStatus())) {
			btn_buy.setText("立即抢购");
			btn_buy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A session id equal to the "___no_data___" marker is treated as not logged in
					// and sends the user to login; otherwise the whole bean goes to the order
					// screen under "bean".
					if (SharedPreferencesUtil.getSessionid(Groupon_GoodsDetailAct.this).equals("___no_data___")) {
						ActUtils.forwardLogin(Groupon_GoodsDetailAct.this);
					} else {
						Intent intent = new Intent();
						intent.setClass(Groupon_GoodsDetailAct.this, Groupon_OrderSubmitAct.class);
						intent.putExtra("bean", mGetGoodsDetailBean);
						startActivity(intent);
					}
				}
			});
		} else if ("2".equals(mGetGoodsDetailBean.getStatus())) {
			btn_buy.setText("已过期");
			btn_buy.setSelected(true);
			btn_buy.setOnClickListener(null);
		} else if ("3".equals(mGetGoodsDetailBean.getStatus())) {
			btn_buy.setText("已售光");
			btn_buy.setSelected(true);
			btn_buy.setOnClickListener(null);
		} else if ("4".equals(mGetGoodsDetailBean.getStatus())) {
			btn_buy.setText("已关闭");
			btn_buy.setSelected(true);
			btn_buy.setOnClickListener(null);
		}
		return header;
	}

	/**
	 * 列表信息
	 */
	private void setupViewBottomList() {
		final LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each related item becomes a home-list row appended to mLinearLayout after the info
		// block, with its sale count views hidden.
		for (int i = 0; i < mGetGoodsDetailBean.getmRelaInfoBeans().size(); i++) {
			final Groupon_GoodsDetailBean.Groupon_GetGoodsDetailRelaInfoBean mRelaInfoBean = mGetGoodsDetailBean.getmRelaInfoBeans().get(i);
			View view = inflator.inflate(R.layout.groupon_home_list_item, null);
			((TextView) view.findViewById(R.id.home_list_item_tv_title)).setText(mRelaInfoBean.getTitle());
			TextView tv_real = (TextView) view
					.findViewById(R.id.home_list_item_tv_real_price);
			// The struck-through view shows the market price and the other price view shows the
			// real price, the same pairing as the header.
			tv_real.setText(mRelaInfoBean.getMarket_price() + "元");
			tv_real.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			((TextView) view.findViewById(R.id.home_list_item_tv_market_price))
					.setText(mRelaInfoBean.getReal_price());
			((TextView) view
					.findViewById(R.id.home_list_item_tv_sale_count))
					.setVisibility(View.GONE);
			((TextView) view
					.findViewById(R.id.home_list_item_tv_sale))
					.setVisibility(View.GONE);
			// Rows use the item's first picture, or an empty path when it has none.
			if (mRelaInfoBean.getmPicInfoBeans().size() != 0)
				ImageLoaderUtils.displayImage(mRelaInfoBean
						.getmPicInfoBeans().get(0).getPic_path(), (ImageView) view
						.findViewById(R.id.home_list_item_iv), options);
			else {
				ImageLoaderUtils.displayImage("", (ImageView) view
						.findViewById(R.id.home_list_item_iv), options);
			}
			final String brand_id = mRelaInfoBean.getBrand_id();
			final String goods_code = mRelaInfoBean.getGoods_code();
			// Tapping a row opens another detail screen for that item's brand_id and goods_code.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActUtils.forwardGoodsDetail(Groupon_GoodsDetailAct.this, brand_id, goods_code);
				}
			});
			mLinearLayout.addView(view);
		}
	}

	/**
	 * The pager and item-click callbacks are empty; only onClick acts.
	 */
	class Listener implements AdapterView.OnItemClickListener, View.OnClickListener,
			ViewPager.OnPageChangeListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onClick(View v) {
			// The "more stores" row hands the whole bean to the store list, while the goods-detail
			// row passes only the goods_detail string under "detail".
			if (v.getId() == R.id.groupon_goods_detail_ll_store_more) {
				Intent intent = new Intent();
				intent.setClass(Groupon_GoodsDetailAct.this,
						Groupon_StoreListAct.class);
				intent.putExtra("bean", mGetGoodsDetailBean);
				startActivity(intent);
			} else if (v.getId() == R.id.groupon_goods_detail_rl_goods_detail) {
				Intent intent = new Intent();
				intent.setClass(Groupon_GoodsDetailAct.this,
						Groupon_GoodsIntroduceAct.class);
				intent.putExtra("detail", mGetGoodsDetailBean.getGoods_detail());
				LogUtils.i(mGetGoodsDetailBean.getGoods_detail());
				startActivity(intent);
			}
		}

	}

	/**
	 * Pages are the prebuilt views in advs, so instantiateItem returns the view itself as the page
	 * key and isViewFromObject compares by identity.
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
			return arg0 == arg1;
		}

		/**
		 * Removes the same advs entry that instantiateItem added for this position.
		 */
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
	 * Reports one section with no items; its header binds the bean's prices and opens the order
	 * screen on buy, with neither the login check nor the status handling of setupViewHeader.
	 */
	public class Groupon_GoodsDetailSectionedAdapter extends SectionedBaseAdapter {
        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getSectionCount() {
            return 1;
        }

        @Override
        public int getCountForSection(int section) {
            return 0;
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        	System.out.println("position = " + position);
        	View itemView;
        	// Position 0 inflates the info layout without binding data; other positions get a text
        	// row, e.g. section 0 position 2 reads "Section 0 Item 2".
        	if (position != 0) {
        		LayoutInflater inflator = (LayoutInflater) parent.getContext()
        				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        		itemView = inflator.inflate(R.layout.list_item, null);
        		((TextView) itemView.findViewById(R.id.textItem)).setText("Section " + section + " Item " + position);
        	} else {
        		LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                itemView = inflator.inflate(R.layout.groupon_goods_detail_info, null);
        	}
            return itemView;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            LinearLayout header;
            // A given convertView is reused as the header, and its fields are rebound on every
            // call.
            if (convertView == null) {
            	LayoutInflater inflator = (LayoutInflater) parent.getContext()
        				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        		header = (LinearLayout) inflator.inflate(
        				R.layout.groupon_goods_detail_header, null);
            } else {
                header = (LinearLayout) convertView;
            }
            TextView tv_price = (TextView) header
    				.findViewById(R.id.groupon_goods_detail_header_tv_price);
    		TextView tv_realprice = (TextView) header
    				.findViewById(R.id.groupon_goods_detail_header_tv_price_real);
    		Button btn_buy = (Button) header
    				.findViewById(R.id.groupon_goods_detail_header_btn_buy);
    		tv_realprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    		
    		// Here the main price field shows the market price and the struck field shows the real
    		// price followed by "元".
    		tv_price.setText(mGetGoodsDetailBean.getMarket_price());
    		tv_realprice.setText(mGetGoodsDetailBean.getReal_price() + "元");
    		btn_buy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(Groupon_GoodsDetailAct.this, Groupon_OrderSubmitAct.class);
					intent.putExtra("bean", mGetGoodsDetailBean);
					startActivity(intent);
				}
			});
            return header;
        }
    }
}
