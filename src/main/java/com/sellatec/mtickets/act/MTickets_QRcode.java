/*
 * Displays the tickets passed in the ticketlist extra as swipeable pages, each showing a QR code,
 * ticket id, validity, name and status icon. A row of points tracks the current page. A full wake
 * lock is held and the window brightness raised while the screen is resumed, and the lock is
 * released on pause. One page view per ticket is inflated up front in getGalleryView, and the
 * pager adapter fills it only when the pager instantiates that position.
 */
package com.sellatec.mtickets.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MTicketItem;
import com.sellatec.mtickets.bean.MerchantBean;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.mtickets.util.MTSampleUtil;
import com.sellatec.citywallet.view.ScrollPoints;
import com.sellatec.mtickets.view.MTickets_CustomViewPager;

import java.util.ArrayList;

public class MTickets_QRcode extends MTickets_AppFrameAct{

	/**
	 * Replaced in onCreate by the ticketlist extra; the launching intent must carry it, because
	 * getGalleryView iterates over it.
	 */
	private ArrayList<MTicketItem> mTickeItems = new ArrayList<MTicketItem>();
	private MTickets_CustomViewPager mCustomViewPager;
	ArrayList<View> mNewsImages = new ArrayList<View>();
	private ScrollPoints mPoints;
	private ArrayList<MerchantBean> merchants = new ArrayList<MerchantBean>();
	private ArrayList<MerchantBean> tops = new ArrayList<MerchantBean>();
	private com.sellatec.mtickets.act.MTickets_MerchantListAct.Adapter adapter;
	private TextView topMerchantName;
	/**加载图片的设置**/
	private DisplayImageOptions option = ImageUtil.getImageOptions(); 
	private ImageLoader imageDownloader;
	
	private PowerManager powerManager = null;  
	private PowerManager.WakeLock wakeLock = null;  
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_qrcode);
		
		 powerManager=(PowerManager)getSystemService(POWER_SERVICE);  
		 // Created once here, but acquired in onResume and released in onPause, so each acquire is
		 // paired with one release.
		 wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");  
		 
		mTickeItems =(ArrayList<MTicketItem>) this.getIntent().getSerializableExtra("ticketlist");
		getGalleryView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		wakeLock.acquire();  
	    
		//获取当前的跟屏有关属性
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();  
		// 255 times 1/255 gives 1.0, the full brightness value for the window.
		lp.screenBrightness = Float.valueOf(255)*(1/255f);//这里255可以改为你应用中当前亮度值  
		this.getWindow().setAttributes(lp);//重新设置亮度  
	}  
	  
	@Override  
	protected void onPause() {  
	    super.onPause();  
	     wakeLock.release(); //release时屏幕会铨亮，你可以在这里面加一些处理，如设回原来亮度  
	}
	
	private void getGalleryView() {
		for (int i = 0; i < mTickeItems.size(); i++) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.mtickets_qrcode_item, null);	
			mNewsImages.add(view);
		}

		mCustomViewPager = (MTickets_CustomViewPager) findViewById(R.id.mViewPager);
		mPoints = (ScrollPoints) findViewById(R.id.scrollpoints);

		// The pos extra, defaulting to 0, selects both the highlighted point and the first page
		// shown.
		int pos = getIntent().getIntExtra("pos",0);
		mPoints.initPoints(this, mNewsImages.size(),pos);
		mCustomViewPager.setAdapter(new mPagerAdapter());
		mCustomViewPager.setCurrentItem(pos);
		mCustomViewPager.setOnPageChangeListener(pageChangeListener);
	}
	
	public class mPagerAdapter extends PagerAdapter{

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Returning POSITION_NONE makes the pager treat every page as changed when its data set
		 * changes, so pages are rebuilt instead of kept.
		 */
		@Override
		public int getItemPosition(Object object) {
			// 取消切换成功后view的缓存
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return mNewsImages.size();
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public void startUpdate(View arg0) {

		}

		@Override
		public void finishUpdate(View arg0) {

		}

		/**
		 * Views stay in mNewsImages for the life of the activity, so destroying a page only
		 * detaches it from the pager; instantiateItem later adds the same view back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mNewsImages.get(position));

		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Page position and ticket index match, because mNewsImages holds one view per ticket
			// in the same order.
			View v = mNewsImages.get(position);
			((ViewPager) container).addView(v);
		
			final ImageView img = (ImageView) v.findViewById(R.id.qrimg);
			ImageView statusIcon = (ImageView) v.findViewById(R.id.center_ticket_qrcode_iv_state);
			TextView tid = (TextView) v.findViewById(R.id.ticketId);
			TextView ticketTime = (TextView) v.findViewById(R.id.ticketTime);
			ticketTime.setText("有效期："+mTickeItems.get(position).getDeparture_time());
			
			tid.setText(mTickeItems.get(position).getTicket_id());
			TextView ticketAddress = (TextView) v.findViewById(R.id.ticketAddress);
			ticketAddress.setText("票种名："+mTickeItems.get(position).getName());
			Bitmap qrcode;
			try {
				// The QR code encodes the ticket's dummyid; if encoding throws, the stack trace is
				// printed and the image is left as it was.
				qrcode = ImageUtil.Create2DCode(MTickets_QRcode.this, mTickeItems.get(position).getDummyid());
				img.setImageBitmap(qrcode);
			} catch (WriterException e) {
				e.printStackTrace();
			}
			int res = MTSampleUtil.getTicketStatusResID(mTickeItems.get(position).getStatus());
			statusIcon.setImageResource(res);
			return v;
		}

	}
	
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int arg0) {
			// Keeps the points indicator in step with swipes.
			mPoints.changeSelectedPoint(arg0);  
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}};
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
}
