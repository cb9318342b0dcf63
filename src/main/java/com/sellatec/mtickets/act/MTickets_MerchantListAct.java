/*
 * Shows a scrolling list of merchants, fetched page by page through MTicketHandler, with a banner
 * of top merchants as its first row when there are any. onCreate builds the list and asks for the
 * first page while last_id is still null. httpCallback appends the "common_supplier" entries to
 * merchants and keeps the last merchant's id as the cursor for the next page; only on the first
 * response does it fill tops from "top_supplier". A Timer posts to mHandler every four seconds,
 * and mHandler moves the gallery one step forward, wrapping to the start; onPause cancels the
 * timer and onResume recreates it.
 */
package com.sellatec.mtickets.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MerchantBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.mtickets.util.ConstantUtil;
import com.sellatec.mtickets.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.view.ScrollPoints;
import com.sellatec.mtickets.view.GuideGallery;
import com.sellatec.citywallet.view.MTXListView;
import com.sellatec.mtickets.view.MTickets_CustomViewPager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MTickets_MerchantListAct extends MTickets_AppFrameAct {
	private MTXListView actualListView;
	private ImageLoader imageDownloader;
	private Adapter adapter;
	private ArrayList<ImageView> mNewsImages = new ArrayList<ImageView>();
	private ArrayList<MerchantBean> merchants = new ArrayList<MerchantBean>();
	private ArrayList<MerchantBean> tops = new ArrayList<MerchantBean>();
	private MTicketHandler handler;
	/**
	 * One options object is shared by the list rows and the banner images.
	 */
	private DisplayImageOptions option = ImageUtil.getImageOptions();// 图片的属性
	/**
	 * Guards onLoadMore so only one page request is outstanding; httpCallback clears it.
	 */
	private boolean isloading = false;// 是否在加载中
	private int topHeight = 0;

	/**
	 * Null until the first response, then the id of the last merchant in merchants; it is sent as
	 * the paging cursor.
	 */
	private String last_id;
	private Timer timer;
	private GuideGallery gallery;
	private TextView topMerchantName;
	private ScrollPoints mPoints;
	/**
	 * Index of the gallery's selected item, written by onItemSelected and read by mHandler.
	 */
	private int animapos = 0;// 动画的位置
	private MTickets_CustomViewPager mCustomViewPager;
	private TextView menuBtn;
	/**
	 * Created with the activity on the main thread, so messages sent from the Timer thread are
	 * handled here, where touching the gallery is allowed. With 3 tops and animapos 2, next
	 * becomes 3, which equals the size, so it wraps to 0.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int next = animapos + 1;
			if (next == tops.size()) {
				next = 0;
			}
			gallery.setSelection(next);
		}
	};

	/**
	 * Only the first response fills tops and saves the raw result under "tops".
	 */
	private boolean isfirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_mlist);
		Intent intent = getIntent();
		if (intent.hasExtra("noTitle")) {// 去除标题
			_setHeaderGone();
		}
		// MTickets_OrderDetailAct reads this key back and passes it to the pay screen.
		SharedPreferencesUtil.setString(this, "Produce_code_MTicket", "1024");// 设置SP的Procode

		logScreenSize(this);
		topHeight = ImageUtil.dip2px(this, 130);
		// The loader is initialised before its instance is taken, because both adapters use that
		// instance to display images.
		ActUtil.initImageLoader(MTickets_MerchantListAct.this);
		imageDownloader = ImageLoader.getInstance();
		initList();
		// Responses to requests made through this handler arrive in httpCallback.
		handler = new MTicketHandler(MTickets_MerchantListAct.this, this);
		handler.getMerchantList(last_id);
	}

	/**
	 * Writes the display size into static ConstantUtil fields. SCALE is height over 1280 as a
	 * float, so a 1920-pixel-high screen gives 1.5 rather than an integer quotient.
	 */
	public static void logScreenSize(Activity con) {
		Display display = con.getWindowManager().getDefaultDisplay();
		ConstantUtil.SCREEN_WIDTH = display.getWidth();
		ConstantUtil.SCREEN_HEIGHT = display.getHeight();
		ConstantUtil.SCALE = ConstantUtil.SCREEN_HEIGHT / 1280.0f;
	}

	/**
	 * 接口参数配置
	 */
	private void initconfig() {
		SharedPreferencesUtil.setString(this, "MTICKET_PIC_PATH", "");
		SharedPreferencesUtil.setString(this, "url_api", "http://192.168.0.36:10000/platform/api"); // 设置SP的url_api
		SharedPreferencesUtil.setString(this, "picSavePath", Constantparams.SAVEPIC_PATH + "uat/"); // 设置SP的picSavePath
		SharedPreferencesUtil.setString(this, "app_secret", "YOUR_APP_SECRET"); // 设置SP的app_secret
		SharedPreferencesUtil.setString(this, "app_key", "YOUR_APP_KEY"); // 设置SP的app_key
		SharedPreferencesUtil.setString(this, "app_channel", "10002"); // 设置SP的channel
		SharedPreferencesUtil.setString(this, "deviceid", "11111"); // 设置SP的device_id
	}

	private void initList() {
		menuBtn = (TextView) findViewById(R.id.menuTxt);
		final String cityname = SharedPreferencesUtil.getString(MTickets_MerchantListAct.this, "city_name");
		// The sentinel value is treated as no stored city, and a fixed default city name is used
		// instead.
		if (!cityname.equals("___no_data___")) {
			// Every "市" is stripped for the label only; the menu screen still gets the full stored
			// name.
			String city = cityname.replace("市", "");
			menuBtn.setText(city);
		} else {
			menuBtn.setText("北京");
		}
		findViewById(R.id.menuButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MTickets_MerchantListAct.this, MTicket_MenuAct.class);
				if (!cityname.equals("___no_data___")) {
					intent.putExtra("location", cityname);
				} else {
					intent.putExtra("location", "北京");
				}
				startActivity(intent);
			}
		});

		actualListView = (MTXListView) findViewById(R.id.pull_refresh_list);
		actualListView.setXListViewListener(new MTXListView.IXListViewListener() {

			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// A second scroll to the bottom while a page is pending sends nothing.
				// stopLoadMore runs either way, and the new rows appear later when httpCallback
				// notifies the adapter.
				if (!isloading) {
					handler.getMerchantList(last_id);
					isloading = true;
				}
				actualListView.stopLoadMore();
			}
		});
		actualListView.setDividerHeight(1);
		adapter = new Adapter(merchants);
		// Pull-to-refresh stays off. Load-more stays off until the first response turns it on in
		// httpCallback, so no page request can start before the first one.
		actualListView.setPullRefreshEnable(false);
		actualListView.setAdapter(adapter);
		actualListView.setPullLoadEnable(false);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		actualListView.setPullLoadEnable(true);
		if (isfirst) {
			SharedPreferencesUtil.setString(getApplicationContext(), "tops", result);
			tops = MTicketJsonUtil.getMerchants(result, "top_supplier");
			isfirst = false;
		}
		// merchants is the same list the adapter holds, so notifyDataSetChanged is enough to show
		// the appended rows.
		merchants.addAll(MTicketJsonUtil.getMerchants(result, "common_supplier"));
		// After a first page of 10 merchants, last_id is the 10th merchant's id. An empty page
		// leaves the previous cursor unchanged.
		if (merchants.size() > 0)
			last_id = merchants.get(merchants.size() - 1).getId();

		adapter.notifyDataSetChanged();
		isloading = false;
	}

	/**
	 * Binds the banner view inflated for row 0. It runs each time that row is rebuilt, so gallery,
	 * topMerchantName and mPoints always point at the newest banner.
	 */
	private void getTopView(View v) {
		gallery = (GuideGallery) v.findViewById(R.id.adGallery);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent();
				intent.setClass(MTickets_MerchantListAct.this, MTickets_MerchantDetailAct.class);
				// Gallery positions map directly onto tops indices.
				intent.putExtra("info", tops.get(arg2));
				startActivity(intent);
			}
		});
		topMerchantName = (TextView) v.findViewById(R.id.merchantName);
		gallery.setAdapter(new MGalleryAdapter());
		mPoints = (ScrollPoints) v.findViewById(R.id.scrollpoints);
		// One indicator point per top merchant, with point 0 selected.
		mPoints.initPoints(MTickets_MerchantListAct.this, tops.size(), 0);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Keeps animapos, the points and the name label in step with manual swipes as well
				// as timer steps.
				animapos = arg2;
				mPoints.changeSelectedPoint(arg2);
				topMerchantName.setText(tops.get(arg2).getSuppliername());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	class Adapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<MerchantBean> datalist;
		private boolean showDistance = false;// 是否显示距离

		public Adapter(ArrayList<MerchantBean> datalist) {
			this.datalist = datalist;
			inflater = LayoutInflater.from(MTickets_MerchantListAct.this);
			// Distances are shown only when the "Lo" key holds a stored value.
			String LonLat = SharedPreferencesUtil.getString(MTickets_MerchantListAct.this, "Lo");
			if (!LonLat.equals("___no_data___")) {
				showDistance = true;
			}
		}

		@Override
		public int getCount() {
			// With 3 tops and 20 merchants there are 21 rows; with no tops there are 20.
			return tops != null && tops.size() > 0 ? datalist.size() + 1 : datalist.size();
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			View view;
			// Row 0 is the banner. Rows are inflated fresh on every call, and convertView is not
			// used.
			if (tops != null && tops.size() > 0 && position == 0) {
				view = inflater.inflate(R.layout.index_photos, null);
				getTopView(view);
				// Rebuilding the banner restarts the timer, and only when there is more than one
				// top. The old timer is cancelled first so only one task keeps posting.
				if (tops.size() > 1) {
					if (timer != null) {
						timer.cancel();
					}
					timer = new Timer();
					// First tick after 4000 ms, then one every 4000 ms.
					timer.scheduleAtFixedRate(new TimerTasks(), 4000, 4000);
				}
			} else {

				view = inflater.inflate(R.layout.mtickets_merchant_item, null);
				ViewHolder vh = new ViewHolder();
				vh.name = (TextView) view.findViewById(R.id.merchantName);
				vh.location = (TextView) view.findViewById(R.id.merchantLocation);
				vh.provice = (TextView) view.findViewById(R.id.merchantProvice);
				vh.time = (TextView) view.findViewById(R.id.availableTime);
				vh.price = (TextView) view.findViewById(R.id.ticketPrice);
				vh.statue = (Button) view.findViewById(R.id.ticketStatus);
				vh.photo = (ImageView) view.findViewById(R.id.merchantPhoto);
				vh.merchantFavor = (ImageView) view.findViewById(R.id.merchantFavor);
				view.setTag(vh);

				final int index;
				if (tops != null && tops.size() > 0)// 第一行是顶部图片，需减1
				{
					index = position - 1;
				} else {
					index = position;
				}
				// When tops is non-empty, list position 1 maps to merchants index 0.
				final MerchantBean item = datalist.get(index);

				// A freshly inflated row keeps the layout's default visibility for the discount
				// icon when the discount text is empty.
				if (item.getDiscountinfo().length() > 0) {
					vh.merchantFavor.setVisibility(View.VISIBLE);
				}

				vh.name.setText(item.getSuppliername());// 供应商姓名
				vh.location.setText(item.getAddress());// 供应商地址
				String pro = item.getCity() + "  ";// 所在城市
				if (showDistance) {
					// The city is followed by two spaces, then the formatted distance and "km".
					pro += ActUtil.formatDistance(item.getDistance()) + "km";
				}
				vh.provice.setText(pro);
				vh.time.setText(item.getSupplierdate());// 时间
				if (item.getSupplierprice() != null) {
					vh.price.setText(item.getSupplierprice());// 价格
				}
				String picpath = "";// 供应商图片
				// Only the first picture is used. With no pictures an empty path, still with the
				// suffix, is passed to the loader.
				if (item.getPicpath().size() > 0) {
					picpath = item.getPicpath().get(0);
				}
				imageDownloader.displayImage(picpath + "!infopic158", vh.photo, option);
				// Only "1" shows the selling label; any other value shows the other label.
				if (item.getIs_enable().equals("1")) {
					vh.statue.setText("售票中");
				} else {
					vh.statue.setText("已失效");
				}
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(MTickets_MerchantListAct.this, MTickets_MerchantDetailAct.class);
						intent.putExtra("info", item);
						startActivity(intent);
					}
				});
			}
			return view;
		}

		class ViewHolder {
			TextView name;
			TextView location;
			TextView provice;
			TextView time;
			TextView price;
			Button statue;
			ImageView photo;
			ImageView merchantFavor;// 商品优惠
		}
	}

	@SuppressLint("ParserError")
	@Override
	protected void onDestroy() {
		// The memory cache is cleared only when the loader was initialised.
		if (imageDownloader != null && imageDownloader.isInited()) {
			imageDownloader.clearMemoryCache();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the banner stepping while the screen is not visible.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The timer is recreated only when there is more than one top to cycle through.
		if (tops != null && tops.size() > 1) {
			timer = new Timer();
			timer.scheduleAtFixedRate(new TimerTasks(), 4000, 4000);
		}
	}

	private class TimerTasks extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer thread and only sends a message, leaving all view work to
			// mHandler.
			mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Serves one ImageView per top merchant, creating a new one on every call; the item id is the
	 * position.
	 */
	public class MGalleryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return tops.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView img = new ImageView(MTickets_MerchantListAct.this);
			imageDownloader.displayImage(tops.get(position).getTopPic() + "!info640", img, option);
			img.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
					Gallery.LayoutParams.MATCH_PARENT));
			return img;
		}
	}
}
