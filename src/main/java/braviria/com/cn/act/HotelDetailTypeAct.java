/*
 * Shows the rooms of one hotel as a swipeable Gallery, with a row of page points that follows the
 * selection. The data comes from a GetHotelDetailBean passed in the starting intent. onCreate
 * looks up the views, then reads the bean to fill in the hotel name and address and to take its
 * room list, and only then builds the adapter over that list. A shared click listener dials the
 * hotel's phone or, for a logged-in user, passes the hotel to BaseHandler as a favorite. Each
 * available room's book button sends that room, filled in with hotel-level data, on to
 * HotelSelectorNumAct.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.RoomAdditionInfoBean;
import braviria.com.cn.bean.RoomsBean;
import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.DrawableCache;
import com.sellatec.citywallet.view.ScrollPoints;

import java.util.ArrayList;

/**
 *  通过酒店详细页面传递回来的详细值,来初始化此页面
 */
public class HotelDetailTypeAct extends HotelAppFrameAct {
	private Gallery mGallery02;
	private GalleryAdapter02 mGalleryAdapter02;
	private TextView tv_hotelId,tv_hotelName,tv_hotelAddress;
	private ImageView iv_call,iv_collect;
	private ScrollPoints mScrollPoints01,mScrollPoints02;
	private Intent intent;
	private GetHotelDetailBean getHotelDetailBean ;
	private ArrayList<RoomsBean> roomsList = new ArrayList<RoomsBean>();
	private String hotelName ;
	private String hotelPrice ;
	private ArrayList<Drawable> imgs = new ArrayList<Drawable>();
	private LayoutInflater inflater;
	private ClickLister l = new ClickLister();
	private BaseHandler mBaseHandler = new BaseHandler(this, this);

	public HotelDetailTypeAct() {
		super(1);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_type);
		//获取获得layoutinflater
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// initView must run before initData, because initData writes the hotel name and address
		// into the TextViews that initView looks up.
		initView();
		initData();
		
		//房屋类型页数点初始化
		mGalleryAdapter02 = new GalleryAdapter02(roomsList);
		mGallery02.setAdapter(mGalleryAdapter02);
		mGallery02.setSelection(0);
		// getItemId returns the position, so the selected item id is the selected index; with
		// three rooms this creates three points and marks point 0.
		mScrollPoints02.initPoints(this, mGallery02.getCount(), (int) mGallery02.getSelectedItemId());

	}

	/**
	 * intent传来的酒店详情
	 */
	private void initData() {
		intent = getIntent();
		// The starting intent must carry this extra; without it getHotelDetailBean is null and the
		// getRooms call below throws.
		getHotelDetailBean = (GetHotelDetailBean) intent.getSerializableExtra("社区参数bean");
		roomsList= getHotelDetailBean.getRooms();
		tv_hotelName.setText(getHotelDetailBean.getHotelName());
		tv_hotelAddress.setText(getHotelDetailBean.getAddress());
	}
	private void initView() {
		ClickLister l = new ClickLister();
		mGallery02= (Gallery) findViewById(R.id.hotel_type_gallery02);
		mScrollPoints02=(ScrollPoints) findViewById(R.id.buy_ticket_pay_act_scrollPoints02);
		mGallery02.setOnItemSelectedListener(l);

		//切换收藏  打电话
		iv_collect=(ImageView) findViewById(R.id.hotelt_detail_type_collect);
		iv_call=(ImageView) findViewById(R.id.hotel_detail_phone_iv);
		iv_call.setOnClickListener(l);
		iv_collect.setOnClickListener(l);
		//酒店名与酒店地址
		tv_hotelName=(TextView) findViewById(R.id.hotel_detail_name_tv);
		tv_hotelAddress = (TextView) findViewById(R.id.hotel_detail_address_tv);
	}

	/**
	 * click listener
	 */
	private class ClickLister implements android.view.View.OnClickListener,
	android.widget.AdapterView.OnItemSelectedListener {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.hotel_detail_phone_iv:
				String phone = getHotelDetailBean.getPhone();
				 // Hands a tel: URI built from the bean's phone number to whatever activity
				 // handles ACTION_VIEW for it.
				 Intent phoneIntent =new Intent(Intent.ACTION_VIEW,Uri.parse("tel:"+phone));
				 startActivity(phoneIntent);//启动   
				break;
			case R.id.hotelt_detail_type_collect:
				//用户登录后才能收藏酒店
				if(ActUtil.isLogin(HotelDetailTypeAct.this)){
					// When the user is not logged in nothing happens; otherwise the hotel's id,
					// name, address, city, star and rating are passed to BaseHandler.
					mBaseHandler.addFavoriteHotel(getHotelDetailBean.getHotelId(), getHotelDetailBean.getHotelName(), getHotelDetailBean.getAddress(), getHotelDetailBean.getCityName(), getHotelDetailBean.getStar(), getHotelDetailBean.getRating());
				}
				break;
			}

		}

		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Reads the Gallery's selected item id rather than the position argument; because
			// getItemId returns the position the two match, so picking the third room moves the
			// highlight to point 2.
			mScrollPoints02.changeSelectedPoint((int) mGallery02.getSelectedItemId());
		}

		public void onNothingSelected(AdapterView<?> parent) {}
	}

	/**
	 * base adapter
	 */
	class GalleryAdapter02 extends BaseAdapter {
		private ArrayList<RoomsBean> mRoomsBeans;
		final DrawableCache asyncImageLoader = DrawableCache.getInstance();
		public GalleryAdapter02(ArrayList<RoomsBean> dataList){
			mRoomsBeans = dataList;
		}
		public int getCount() {return mRoomsBeans!=null?mRoomsBeans.size():0;}	
		public Object getItem(int position) {return mRoomsBeans.get(position);}	
		public long getItemId(int position) {return position;}	
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// A row is inflated only when no recycled view is given; its child views are kept in a
			// ViewHolder stored as the row's tag so later calls skip findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.hotel_type_gallery_item_layout, null);
				
				vh = new ViewHolder();
				//房间图片
				vh.hotel_pic=(ImageView) convertView.findViewById(R.id.hotel_type_gallery_item_layout_iv);
				//标题
				vh.hotel_type=(TextView) convertView.findViewById(R.id.hotel_type_price);
				vh.hotel_price=(TextView) convertView.findViewById(R.id.hotel_price_tv);
				vh.hotel_food=(TextView) convertView.findViewById(R.id.hotel_list_food_tv);
				vh.hotel_wangluo=(TextView) convertView.findViewById(R.id.hotel_list_wangluo_tv);
				vh.hotel_bed=(TextView) convertView.findViewById(R.id.hotel_list_bed_tv);
				vh.hotel_space=(TextView) convertView.findViewById(R.id.hotel_list_space_tv);
				vh.hotel_cengshu=(TextView) convertView.findViewById(R.id.hotel_list_cengshu_tv);
				
				//预订按钮
				vh.yuding_btn=(Button) convertView.findViewById(R.id.hotel_yuding_btn);
				// Not focusable, so the button does not take focus from the Gallery item, yet it
				// still receives its own clicks.
				vh.yuding_btn.setFocusable(false);
				vh.yuding_btn.setClickable(true);
				final RoomsBean bean=mRoomsBeans.get(position);
				// Availability is compared as a string: "true" makes the button bookable, "false"
				// shows it as full with 客满, and any other value leaves the button as inflated.
				if (roomsList.get(position).getIsAvailable().equals("true")) {
					vh.yuding_btn.setBackgroundResource(R.drawable.hotel_yuding);
					//bean是当前房型
					vh.yuding_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
							//如果点击后,判断用户是否登录 
							if (ActUtil.isLogin(HotelDetailTypeAct.this)) {
								// Reuses the intent this screen was started with, only retargeted,
								// so its other extras go along; the room bean is given the hotel
								// id, name, check-in and check-out dates, address, coordinates and
								// city.
								intent.setClass(HotelDetailTypeAct.this,HotelSelectorNumAct.class);
								intent.putExtra("社区参数bean",bean);
								bean.setHotelId(getHotelDetailBean.getHotelId());//酒店id
								bean.setHotelName(getHotelDetailBean.getHotelName()); //酒店名
								bean.setArriveDate(getHotelDetailBean.getCheckInDate()); //入住时间+
								bean.setLeaveDate(getHotelDetailBean.getCheckOutDate()); //离开时间+
								bean.setAddress(getHotelDetailBean.getAddress());        //酒店详细地址信息+
								bean.setHotel_latitude(getHotelDetailBean.getLatitude());
								bean.setHotel_longitude(getHotelDetailBean.getLongitude());
								bean.setHotel_city(getHotelDetailBean.getCityName());        //酒店城市
								startActivity(intent);
							}
						}
					});
				} 
				//有无预订状态处理
				else if (roomsList.get(position).getIsAvailable().equals("false")) {
					
					vh.yuding_btn.setBackgroundResource(R.drawable.hotel_keman);
					vh.yuding_btn.setText("客满");
				}
				
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// The addition info list is read by fixed index and needs at least five entries: 0
			// food, 1 bed, 2 wangluo, 3 space, 4 cengshu.
			vh.hotel_food.setText(roomsList.get(position).getAdditionInfoList().get(0).getContent());
			vh.hotel_bed.setText(roomsList.get(position).getAdditionInfoList().get(1).getContent());
			vh.hotel_wangluo.setText(roomsList.get(position).getAdditionInfoList().get(2).getContent());
			vh.hotel_space.setText(roomsList.get(position).getAdditionInfoList().get(3).getContent());
			vh.hotel_cengshu.setText(roomsList.get(position).getAdditionInfoList().get(4).getContent());
			vh.hotel_type.setText(roomsList.get(position).getRoomTypeName());
			vh.hotel_price.setText("￥"+roomsList.get(position).getAveragePrice());
			final  ViewHolder holder = vh;
			// The position tag lets the image callback check the view still shows this room: if
			// the view is reused for position 4, a bitmap arriving for position 0 sees tag 4 and
			// is dropped.
			holder.hotel_pic.setTag(Integer.valueOf(position));
			
			//异步加载房间图片,无图时显示默认图片
			Bitmap cachedImage = asyncImageLoader.loadDrawable(HotelDetailTypeAct.this, roomsList.get(position).getPicUrl(), new DrawableCache.ImageCallback() {
				public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
					Log.i("test", "pic loaded");
					if (imageDrawable != null&&!"".equals(roomsList.get(position).getPicUrl())
							&&Integer.valueOf(position).equals(holder.hotel_pic.getTag())) {
						holder.hotel_pic.setImageBitmap(imageDrawable);
					}
				}
			});
			// A non-null bitmap returned directly, with a non-empty URL, is shown at once;
			// otherwise the default picture is shown and the callback above may draw the loaded
			// bitmap over it.
			if (cachedImage != null&&!"".equals(roomsList.get(position).getPicUrl())) {
				vh.hotel_pic.setImageBitmap(cachedImage);
			} else {
				// The default is set as the background, so a bitmap set later is drawn on top of
				// it; a bitmap left from a recycled row is cleared first.
				vh.hotel_pic.setImageBitmap(null);
				vh.hotel_pic.setBackgroundResource(R.drawable.list_defaultimg);
			}
			return convertView;
		}
		class ViewHolder{
			ImageView hotel_pic;
			TextView hotel_type,hotel_price,hotel_description;
			TextView hotel_food,hotel_bed,hotel_wangluo,hotel_space,hotel_cengshu;
			Button yuding_btn;
		}
	}
	/**
	 * Shows the favorite confirmation for every callback, without looking at reqUrl or result.
	 */
	public void httpCallback(String reqUrl, String result) {
		//收藏之后的提示
		Toast.makeText(this,"收藏至我的酒店", Toast.LENGTH_SHORT).show();
	}
}
