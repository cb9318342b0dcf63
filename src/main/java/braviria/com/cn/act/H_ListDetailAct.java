/*
 * Shows one hotel's details and its bookable room types, starting from a hotel bean and an
 * optional favourites list passed in the starting intent. initData must run before initView, which
 * fills a list header with hotel fields, loads the header picture and binds ExAdapter to
 * roomsList. Picking a valid check-out date in the calendar dialog calls reLoad, whose response
 * reaches httpCallback; that replaces the bean and roomsList and refreshes the adapter. The
 * favourite icon goes through addFavoriteHotel and request, and httpCallback treats any request
 * key other than the hotel-detail one as a finished favourite. Clicks reuse the incoming intent to
 * open the map, intro, picture and order screens.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import braviria.com.cn.bean.GetFavoriteHotelListBean;
import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.RoomsBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.BaseHandler;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.AjaxParams;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.httpadd.http.HotelHttpAsyncTask;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.DrawableCache;
import braviria.com.cn.util.JsonHotelUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.view.HotelCalenderDialogAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides httpCallback from HotelAppFrameAct, which receives results from both the detail reload
 * and the favourite request.
 */
public class H_ListDetailAct extends HotelAppFrameAct
{
	/**
	 * The received intent is reused for every navigation below; setClass swaps its target, so the
	 * incoming extras travel along with whatever is put on top.
	 */
	private Intent intent;
	private LayoutInflater inflater = null;
	private GetHotelDetailBean getHotelDetailBean;
	/**
	 * ExAdapter reads this field on every call, so assigning a new list in httpCallback and then
	 * notifying the adapter is enough to redraw the rooms.
	 */
	private ArrayList<RoomsBean> roomsList = new ArrayList<RoomsBean>();
	private RelativeLayout layout_address;
	private RelativeLayout layout_in_date;
	private RelativeLayout layout_out_date;
	private RelativeLayout layout_comment2;
	private RelativeLayout layout_collect2;
	private RelativeLayout layout_phone;
	private TextView tv_hotelAddress;
	private TextView tv_arrivalTime;
	private TextView tv_departmentTime;
	private TextView tv_hotelComment2;
	private TextView tv_hotelPhone;
	private TextView tv_hotelName;
	private TextView tv_hotelId;
	private TextView tv_images_num;
	private ListView hotel_detail_list;
	private ImageView iv_hotelPic;
	private ImageView iv_collect;
	ExAdapter adapter;
	private Context context;
	private DrawableCache asyncImageLoader = DrawableCache.getInstance();// 异步加载房间图片
	/**
	 * Map keys for the placeholder group and child entries that initView builds, one group per
	 * room.
	 */
	private static final String G_TEXT = "g_text", C_TEXT1 = "c_text1",
			C_TEXT2 = "c_text1";
	List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();;// 组
	List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
	private int defualtRes;
	DisplayImageOptions options;
	private BaseHandler mBaseHandler = new BaseHandler(this, this);
	private Pay_DialogAct dialog;

	private CustomProgressDialog mPrgDlg;
	private ProgressBar myProBar;
	 ArrayList<GetFavoriteHotelListBean> myFavoriteList=new ArrayList<GetFavoriteHotelListBean>();;
	/**
	 * Computed once in initData; if true, the collect icon shows the collected image and gets no
	 * click listener.
	 */
	private boolean isInFavoriteList = false;
	private HotelCalenderDialogAct dateSelectord;
	/**
	 * Set by ClickListener just before the dialog opens and read in finishwork to decide which
	 * date the pick replaces.
	 */
	private int selDateType = 0;// 0：入住时间 1：离店时间
	ImageLoader imageDownloader = ImageLoader.getInstance();

	public H_ListDetailAct()
	{
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_list_main);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Must come before initView, which dereferences getHotelDetailBean and roomsList straight
		// away.
		initData();
		// The shared ImageLoader is configured here before initView calls displayImage on it.
		ActUtil.initImageLoader(this);
		context = this;
		// Clearing the memory cache makes the header picture load again, from the disk cache that
		// the options below turn on or from the network.
		imageDownloader.clearMemoryCache();
		defualtRes = 0;
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory
		// at the cost of alpha.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(defualtRes).showImageOnFail(defualtRes).cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
		initView();
	}

	// 获得从上个界面传过来的数据
	private void initData()
	{
		intent = getIntent();
		// This extra is required: the next lines call methods on the bean without a null check.
		getHotelDetailBean = (GetHotelDetailBean) intent.getSerializableExtra("社区参数bean");// 酒店数据
		// May be absent; isInFavoriteList returns false for a null list.
		myFavoriteList=(ArrayList<GetFavoriteHotelListBean>)intent.getSerializableExtra("favoriteList");
		isInFavoriteList = isInFavoriteList(getHotelDetailBean.getHotelId());
		Log.i("test","HotelId====>"+getHotelDetailBean.getHotelId());
		// roomsList now refers to the bean's own room list.
		roomsList = getHotelDetailBean.getRooms();
	}

	// 获取控件
	private void initView()
	{
		_setTitle("酒店详情");
		ClickListener l = new ClickListener();
		adapter = new ExAdapter(this);
		hotel_detail_list = (ListView) findViewById(R.id.hotel_detail_list);
		LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.h_list_detail_header, null);
		// The header is added before setAdapter, which older Android versions require; it sits
		// above the adapter rows, so room 0 is the first row under it.
		hotel_detail_list.addHeaderView(header, null, true);
		layout_address = (RelativeLayout) header.findViewById(R.id.h_list_detail_address_layout);
		layout_address.setOnClickListener(l);
		tv_hotelAddress = (TextView) header.findViewById(R.id.h_list_detail_address_tv);
		tv_hotelComment2 = (TextView) header.findViewById(R.id.h_list_detail_commont_rate);
		tv_hotelPhone = (TextView) header.findViewById(R.id.h_list_detail_phone_tv);
		tv_hotelName = (TextView) header.findViewById(R.id.h_list_detail_name_tv);
		tv_images_num = (TextView) header.findViewById(R.id.h_list_detail_pic_num);
		layout_in_date = (RelativeLayout) header.findViewById(R.id.h_list_detail_checkin_lay);
		layout_in_date.setOnClickListener(l);
		layout_out_date = (RelativeLayout) header.findViewById(R.id.h_list_detail_checkout_lay);
		layout_out_date.setOnClickListener(l);
		layout_phone = (RelativeLayout) header.findViewById(R.id.h_list_detail_phone_layout);
		layout_phone.setOnClickListener(l);
		tv_arrivalTime = (TextView) header.findViewById(R.id.h_list_rili_checkin);
		tv_departmentTime = (TextView) header.findViewById(R.id.h_list_rili_checkout);
		tv_arrivalTime.setText(getHotelDetailBean.getCheckInDate() + "");
		tv_departmentTime.setText(getHotelDetailBean.getCheckOutDate() + "");
		// Shows how many pictures the hotel has; getPicUrls must not return null.
		tv_images_num.setText(getHotelDetailBean.getPicUrls().size()+ "");
		// Alpha 100 of 255 leaves the badge background about 39% opaque.
		tv_images_num.getBackground().setAlpha(100);// 设置背景透明度
		iv_hotelPic = (ImageView) header.findViewById(R.id.h_list_detail_pic_tv);
		myProBar=(ProgressBar) header.findViewById(R.id.detail_header_progressbar);
		iv_collect = (ImageView) header.findViewById(R.id.h_list_detail_collect);
		// 给控件赋值数据
		tv_hotelAddress.setText(getHotelDetailBean.getAddress());
		tv_hotelPhone.setText(getHotelDetailBean.getPhone());
		tv_hotelComment2.setText(getHotelDetailBean.getRating() + "好评");
		tv_hotelName.setText(getHotelDetailBean.getHotelName());
		iv_hotelPic.setOnClickListener(l);
		tv_hotelName.setOnClickListener(l);
		// A hotel already in the favourites list gets the collected image and no listener, so
		// tapping the icon does nothing.
		if (!isInFavoriteList)
		{
			iv_collect.setOnClickListener(l);
		} else
		{
			iv_collect.setImageResource(R.drawable.collented);
		}
		// The listener ties the progress bar to the header load: shown when loading starts, hidden
		// on failure, on cancel, or when a non-null bitmap arrives.
		imageDownloader.displayImage(getHotelDetailBean.getDetailPicUrl(), iv_hotelPic, options, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view)
			{
				myProBar.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason)
			{
				myProBar.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage)
			{
				if(loadedImage!=null){
					iv_hotelPic.setImageBitmap(loadedImage);
					myProBar.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view)
			{
				myProBar.setVisibility(View.GONE);
			}
		});
		// Builds one group map with a single child map per room; with 3 rooms, groupData and
		// childData each end up with 3 entries.
		for (int i = 0; i < roomsList.size(); i++)
		{
			Map<String, String> curGroupMap = new HashMap<String, String>();
			groupData.add(curGroupMap);
			curGroupMap.put(G_TEXT, "Group " + i);

			List<Map<String, String>> children = new ArrayList<Map<String, String>>();
			Map<String, String> curChildMap = new HashMap<String, String>();
			children.add(curChildMap);
			curChildMap.put(C_TEXT1, "Child 1");
			childData.add(children);
		}
		hotel_detail_list.setAdapter(adapter);
		
		// 选择日期控件
		dateSelectord = new HotelCalenderDialogAct(this);
		// finishwork receives the picked date as separate year, month and day strings.
		dateSelectord.setListener(new HotelCalenderDialogAct.SortSelectorListener() {
			@Override
			public void finishwork(String year, String month, String day) {
				
				// The parts are joined as given, so the stored date has whatever padding the
				// dialog supplies.
				String date = year + "-" + month + "-" + day;
				// A new check-in date is only stored and shown; only a check-out pick compares the
				// two dates and reloads.
				if(selDateType == 0){
					tv_arrivalTime.setText(date + "");
					getHotelDetailBean.setCheckInDate(date);
				}else if(selDateType == 1){
					tv_departmentTime.setText(date + "");
					getHotelDetailBean.setCheckOutDate(date);
				
					// Year, month and day are compared together, which assumes the stored
					// check-in date has the form yyyy-MM-dd with a two-digit day. A shorter string
					// throws here.
					String indate = getHotelDetailBean.getCheckInDate();
					int inDay=Integer.valueOf(indate.substring(0, 4))*10000+Integer.valueOf(indate.substring(5, 7))*100+Integer.valueOf(indate.substring(8, 10));
					// Encodes a date as year*10000 + month*100 + day so one integer comparison
					// orders them; in the same year, month 5 day 12 gives ...512 and month 6 day 3
					// gives ...603, so the later month compares greater whatever the day.
					int outDay=Integer.valueOf(year)*10000+Integer.valueOf(month)*100+Integer.valueOf(day);
					// Equal dates pass the check and trigger a reload.
					if(inDay>outDay){
						Toast.makeText(H_ListDetailAct.this, "入住日期晚于离店日期", Toast.LENGTH_LONG).show();
					}else{
						resetView();
					}
				}
				
			}
		});
		
	}

	/**
	 * Only delegates to reLoad; the header keeps the texts already set by finishwork.
	 */
	private void resetView(){
		reLoad();
	}
	
	 /**
	  * Linear scan that returns true on the first favourite whose hotel id equals hotelId; a null
	  * or empty list gives false.
	  */
	 private boolean isInFavoriteList(String hotelId){
		
		 if(myFavoriteList!=null && myFavoriteList.size()>=1){
			 for(int i=0;i<myFavoriteList.size();i++){
				 if(hotelId.equals(myFavoriteList.get(i).getHotel_id())){
					 return true;
				 }
			 }
			 return false;
		 }else{
			 
			 return false;
		 }
	 }

	// 按新的入住离店日期重新获取酒店详情
	private void reLoad()
	{
		// Rebuilds the detail request URL from the bean's hotel id, name and its current check-in
		// and check-out dates.
		String url = ActUtil.getURL(Constantparams.GetHotelDetail, JsonReq.getHotelDetailJson(getHotelDetailBean.getHotelId(), getHotelDetailBean.getHotelName(), false,
				getHotelDetailBean.getCheckInDate(), getHotelDetailBean.getCheckOutDate(), 0));
		try
		{
			FinalHttp fh = new FinalHttp();
			new AjaxParams();
			LogUtil.e("url:", url);
			// Clears the cancel flag that httpCancalListener can set, so the shared callback
			// handles this new response.
			getAjaxCallBack.setCancalHttp(false);
			// The GetHotelDetail key passed here comes back in onSuccess as methord, which selects
			// the refresh branch of httpCallback.
			fh.get(this, Constantparams.GetHotelDetail, url, getAjaxCallBack);
		} catch (Exception e)
		{
			// Errors while setting up the request are only printed; the user sees no dialog.
			e.printStackTrace();
		}
	}
	 
	 
	 /**
	  * Cancelling sets the flag on getAjaxCallBack that reLoad clears before each request.
	  */
	 private HttpCancal httpCancalListener = new HttpCancal()
	 {
	
	         @Override
	         public void cancal()
	         {
	        	getAjaxCallBack.setCancalHttp(true);
	         }
	 };
		 
	/**
	 * One callback instance serves every reLoad call, so its cancel flag and the dialog field are
	 * shared between requests.
	 */
	private AjaxCallBack<Object> getAjaxCallBack=new AjaxCallBack<Object>() {
			@Override
             public void onSuccess(Object t,String methord)
             {
                     super.onSuccess(t,methord);
                     String json=(String)t;
                     // logJson parses the reply and reports whether the server signalled an error.
                     JsonHotelMessage jsonMessage=JsonHotelUtil.logJson(json, methord);
                     if(!jsonMessage.isError()){
                    	 // On success the raw JSON goes to httpCallback together with the method
                    	 // key.
                    	 httpCallback(methord, json);
                     }else{
             			// The error dialog is built anew on each server error, so it shows the
             			// message of the current error.
             			if (dialog != null){
             				dialog.dismiss();
             			}
            			dialog = new Pay_DialogAct(H_ListDetailAct.this, 0, 0,
            					null, jsonMessage.getMessage(),new View.OnClickListener() {
            						
            						@Override
            						public void onClick(View v) {
            							
            							dialog.dismiss();
            						}
            					});
            			
            			dialog.show();
                     }
                     // The progress dialog is dismissed, if present, after either branch.
                     if(mPrgDlg!=null){
             			mPrgDlg.dismiss();
             		}
                     System.out.println(t);
             }

             @Override
             public void onFailure(Throwable t, int errorNo, String strMsg)
             {
                     super.onFailure(t, errorNo, strMsg);


             		// The previous dialog is closed and cleared before a new one is built, so only
             		// one error dialog is open at a time.
             		if (dialog != null){
        				dialog.dismiss();
        				dialog = null;
        			}
        			// strMsg+"" turns a null message into the text "null".
        			dialog = new Pay_DialogAct(H_ListDetailAct.this, 0, 0,
        					null, strMsg+"",new View.OnClickListener() {
        						
        						@Override
        						public void onClick(View v) {
        							dialog.dismiss();
        						}
        					});
        			dialog.show();
             
             		if(mPrgDlg!=null){
             			mPrgDlg.dismiss();
             		}
             }
     };

	
	

	/**
	 * Sends the hotel fields shown on this screen as favourite parameters, with the session id
	 * read from shared preferences.
	 */
	public void addFavoriteHotel(String hotel_id, String hotel_name,
			String hotel_addr, String hotel_city, String star, String rating,
			String imgUrl) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(this));
		paramMap.put("hotel_id", hotel_id);
		paramMap.put("hotel_name", hotel_name);
		paramMap.put("hotel_addr", hotel_addr);
		paramMap.put("hotel_city", hotel_city);
		paramMap.put("star", star);
		paramMap.put("rating", rating);
		paramMap.put("hotel_pic", imgUrl);
		request(Constantparams.method_addFavoriteHotel,paramMap);
		
	}
	
	/**
	 * Does nothing but show a toast when there is no network; otherwise signs the parameters for
	 * the method and runs the request in a HotelHttpAsyncTask.
	 */
	protected void request(String method, HashMap<String, String> params)
	  {
	    if (ActUtil.isNetworkConnected(this)) {
	      // The API base URL comes from shared preferences under the key url_api.
	      String url = SharedPreferencesUtil.getString(this, "url_api");
	      

	     
	      SignatureUtil.sign(this, url, method, params);
	      String newUrl=ActUtil.getNewUrl(url, params, method);
	      LogUtil.e("--newUrl",""+newUrl);
	      HotelHttpAsyncTask async = new HotelHttpAsyncTask(this, this);
	      async.execute(url, method, params, "", false, Constantparams.method_register);
	    }
	    else {
	      Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
	    }
	  }
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		// Only the hotel-detail key refreshes the rooms; every other request key is handled as a
		// successful favourite.
		if(Constantparams.GetHotelDetail.equals(reqUrl)){
			if (result != null)
			{
				try
				{
					// The dates are saved first because the parsed bean replaces the field, then
					// copied onto it so the user's picks survive the reload.
					String checkin=getHotelDetailBean.getCheckInDate();
					String checkout=getHotelDetailBean.getCheckOutDate();
					// If parsing throws, the catches below leave the old bean and room list in
					// place.
					getHotelDetailBean = JsonHotelUtil.jsonGetHotelDetailBean(result);
					getHotelDetailBean.setCheckInDate(checkin);
					getHotelDetailBean.setCheckOutDate(checkout);
					roomsList = getHotelDetailBean.getRooms();
					// Only the room rows change; the header views keep the values set earlier.
					adapter.notifyDataSetChanged();
				} catch (GlbsServerReturnCodeFaitureError e1)
				{
					e1.printStackTrace();
				} catch (GlbsHttpRequestFailureException e1)
				{
					e1.printStackTrace();
				} catch (GlbsServerReturnJsonError e1)
				{
					e1.printStackTrace();
				}
			
				
			}
		}else{
			// Switches to the collected image and disables clicks so the same hotel cannot be
			// added twice from this screen.
			iv_collect.setImageResource(R.drawable.collented);
			iv_collect.setClickable(false);
			LogUtil.e("收藏至我的酒店","result "+result);
			Toast.makeText(this, "收藏至我的酒店", Toast.LENGTH_SHORT).show();
		}
		
	}
	

	private class ClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// One listener serves all clickable header views and dispatches on the view id.
			int id = v.getId();
			if (id == R.id.h_list_detail_address_layout)// 点击地址
			{
				// Reuses the incoming intent, replacing the hotel bean extra with the current one,
				// which may hold reloaded data and new dates.
				intent.setClass(H_ListDetailAct.this, HotelMapAddress.class);
				intent.putExtra("社区参数bean", getHotelDetailBean);
				startActivity(intent);
			} else if (id == R.id.h_list_detail_collect)// 点击添加到我的酒店
			{
				// The favourite request is sent only when ActUtil.isLogin returns true.
				if (ActUtil.isLogin(H_ListDetailAct.this)) {
					addFavoriteHotel(getHotelDetailBean.getHotelId(), getHotelDetailBean.getHotelName(), 
							getHotelDetailBean.getAddress(), getHotelDetailBean.getCityName(), 
							getHotelDetailBean.getStar(), getHotelDetailBean.getRating(), getHotelDetailBean.getPicUrl());
				}

			} else if (id == R.id.h_list_detail_name_tv)// 点击按钮跳入酒店详情介绍页面
			{
				intent.setClass(H_ListDetailAct.this, HotelDetailIntroAct.class);
				intent.putExtra("社区参数bean", getHotelDetailBean);
				startActivity(intent);
			} else if (id == R.id.h_list_detail_pic_tv)// 点击图片按键跳到预览图片页面
			{
				intent.setClass(H_ListDetailAct.this, HotelDetailPictureAct.class);
				intent.putExtra("社区参数bean", getHotelDetailBean);
				startActivity(intent);
			} else if (id == R.id.h_list_detail_checkin_lay)// 点击进行入住时间选择
			{
				
				// The type must be set before show so finishwork updates the check-in date.
				selDateType = 0;
				dateSelectord.show();
				dateSelectord.popup();
				
			} else if (id == R.id.h_list_detail_checkout_lay)// 点击进行离店日期选择
			{
				
				selDateType = 1;
				dateSelectord.show();
				dateSelectord.popup();
			} else if (id == R.id.h_list_detail_phone_layout)// 点击电话进行拨打
			{
				// The number is read from the displayed text, which initView filled from the bean.
				String phoneNum=tv_hotelPhone.getText().toString();
				// ACTION_VIEW with a tel: URI opens the dialer with the number filled in and does
				// not place the call itself.
				Intent phoneIntent=new Intent(Intent.ACTION_VIEW,
						  Uri.parse("tel:"+phoneNum));
						H_ListDetailAct.this.startActivity(phoneIntent);

			}
		}
	}

	/**
	 * Builds one row per entry of the outer roomsList; rows read the activity's fields directly
	 * rather than through exlistview.
	 */
	class ExAdapter extends BaseAdapter
	{
		H_ListDetailAct exlistview;

		public ExAdapter(H_ListDetailAct elv)
		{
			super();
			exlistview = elv;
		}

		@Override
		public int getCount()
		{
			// Follows the current roomsList, so the count changes after a reload once
			// notifyDataSetChanged runs.
			return roomsList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return roomsList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Uses the position as the row id; rooms carry no separate id here.
			return position;
		}

		@Override
		public View getView(final int groupPosition, View convertView, ViewGroup parents)
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflates a fresh row on each call, so every row is built from scratch and no view
			// state carries over between rooms.
			View view = inflater.inflate(R.layout.h_list_detail_grounp_item, null);// 房间类型信息

			final TextView h_typename = (TextView) view.findViewById(R.id.h_hotel_detail_roomtype_name_tv);
			final TextView h_price = (TextView) view.findViewById(R.id.hotel_detail_item_layout_price_tv);
			Button h_yuding = (Button) view.findViewById(R.id.h_hotel_detail_roomtype_yuding_btn);
			// 设置数据
			h_typename.setText(roomsList.get(groupPosition).getRoomTypeName());
			h_price.setText(roomsList.get(groupPosition).getAveragePrice());
			roomsList.get(groupPosition).getHotelCoupon();
			
			
			final TextView h_food = (TextView) view.findViewById(R.id.h_list_detail_food);
			String strFood = roomsList.get(groupPosition).getfood();
			// An empty string hides the field; the getters must return non-null values, because
			// equals is called on the result.
			if (strFood.equals(""))
			{
				h_food.setVisibility(View.GONE);
			} else
			{
				h_food.setText(strFood);
			}
			final ImageView h_pecialPrice = (ImageView) view.findViewById(R.id.h_list_detail_specialprice);
			String strpecialPrice = roomsList.get(groupPosition).getIsLastMinuteSale();
			// Only the exact string true shows the special-price badge; any other value hides it.
			if (strpecialPrice.equals("true"))
			{
				h_pecialPrice.setVisibility(View.VISIBLE);
			} else
			{
				h_pecialPrice.setVisibility(View.GONE);
			}
			final TextView h_bed = (TextView) view.findViewById(R.id.h_list_detail_bed);
			String strBed = roomsList.get(groupPosition).getbed();
			if (strBed.equals(""))
			{
				h_bed.setVisibility(View.GONE);
			} else
			{
				h_bed.setText(strBed);
			}
			final TextView h_wangluo = (TextView) view.findViewById(R.id.h_list_detail_wifi);
			String strWifi = roomsList.get(groupPosition).getwifi();
			if (strWifi.equals(""))
			{
				h_wangluo.setVisibility(View.GONE);
			} else
			{
				h_wangluo.setText(strWifi);
			}
			final TextView h_space = (TextView) view.findViewById(R.id.h_list_detail_area);
			String strSpace = roomsList.get(groupPosition).getarea();
			if (strSpace.equals(""))
			{
				h_space.setVisibility(View.GONE);
			} else
			{
				// The area text is followed by a square-metre suffix.
				h_space.setText(strSpace + "平米");
			}
			final TextView h_cengshu = (TextView) view.findViewById(R.id.h_list_detail_floor);
			String strCeng = roomsList.get(groupPosition).getfloor();
			if (strCeng.equals(""))
			{
				h_cengshu.setVisibility(View.GONE);
			} else
			{
				LogUtil.e("层数", "strCeng：" + strCeng);
				// The floor value is trimmed before being shown with its label.
				h_cengshu.setText("楼层:" + strCeng.trim());
			}

			final ImageView h_pic = (ImageView) view.findViewById(R.id.h_list_detail_pic_tv);// 图片显示
			// loadDrawable returns a cached bitmap or null and may later call imageLoaded, which
			// writes into this row's own h_pic captured below.
			Bitmap cachedImage = asyncImageLoader.loadDrawable(H_ListDetailAct.this, roomsList.get(groupPosition).getPicUrl(), new DrawableCache.ImageCallback() {
				/**
				 * 
				 * 加载图片内部类
				 */
				@Override
				public void imageLoaded(Bitmap imageDrawable, String imageUrl)
				{
					Log.i("test", "pic loaded");
					if (imageDrawable != null && !"".equals(roomsList.get(groupPosition).getPicUrl()))
					{
						h_pic.setImageBitmap(imageDrawable);
						h_pic.setVisibility(View.VISIBLE);
					}
				}
			});
			// A cached bitmap is used only when the room has a non-empty picture URL.
			if (cachedImage != null && !"".equals(roomsList.get(groupPosition).getPicUrl()))
			{
				h_pic.setImageBitmap(cachedImage);
			} else
			{
				// When there is no cached image the view is hidden until a later callback sets the
				// bitmap and makes it visible again.
				h_pic.setVisibility(View.GONE);
			}

			// A non-focusable button keeps the list row able to take focus and clicks while the
			// button still handles its own taps.
			h_yuding.setFocusable(false);
			h_yuding.setClickable(true);
			// The room is captured once so the click listener below fills and sends this exact
			// bean.
			final RoomsBean bean=roomsList.get(groupPosition);
			
			// The availability string chooses the button: true allows booking, false shows the
			// full state, and any other value leaves the default button with no listener.
			if (roomsList.get(groupPosition).getIsAvailable().equals("true"))
			{
				h_yuding.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (ActUtil.isLogin(H_ListDetailAct.this)) {
							// Before starting the order screen the room bean gets hotel id, name,
							// dates, address, coordinates and city copied from the current hotel
							// bean.
							intent.setClass(H_ListDetailAct.this, H_FillOrderAct.class);
							intent.putExtra("社区参数bean", bean);// 点预定时,将房间信息传递过去
							intent.putExtra("社区参数bean1", getHotelDetailBean);// 传递酒店信息
							
							// 将酒店名称、入住离店时间、地址、城市、经纬度信息一并传递过去
							bean.setHotelId(getHotelDetailBean.getHotelId()); 
							bean.setHotelName(getHotelDetailBean.getHotelName());
							bean.setArriveDate(getHotelDetailBean.getCheckInDate());  
							bean.setLeaveDate(getHotelDetailBean.getCheckOutDate());
							bean.setAddress(getHotelDetailBean.getAddress());
							bean.setHotel_latitude(getHotelDetailBean.getLatitude());
							bean.setHotel_longitude(getHotelDetailBean.getLongitude());
							bean.setHotel_city(getHotelDetailBean.getCityName());
							
							startActivity(intent);
						}
					}
				});
			}
			else if (roomsList.get(groupPosition).getIsAvailable().equals("false"))
			{
				// 客满,换图片
				h_yuding.setBackgroundResource(R.drawable.hotel_keman);
				// A full room keeps the button with the full-house background and text but
				// attaches no click listener.
				h_yuding.setText("客  满");
			}

			return view;
		}
	}
}
