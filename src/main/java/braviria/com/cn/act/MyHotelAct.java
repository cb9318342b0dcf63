/*
 * Shows the user's favourite hotels, taken from the bean in the launching intent, and opens a
 * hotel's detail screen when a row is tapped. initData sets a one-night stay from today to
 * tomorrow on that bean. Tapping a row sends a detail request through the shared getAjaxCallBack.
 * On success, onSuccess passes the JSON to httpCallback, which parses it, adds the stay dates and
 * starts H_ListDetailAct. On error or network failure, a dismissible dialog shows the message
 * instead. MyAdapter fills each row and loads its picture asynchronously.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import braviria.com.cn.bean.GetFavoriteHotelListBean;
import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.ReqHotelListBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.AjaxParams;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.DrawableCache;
import braviria.com.cn.util.JsonHotelUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MyHotelAct extends HotelAppFrameAct {
	private int type;
	private String area;
	/**
	 * Holds the activity's own launch intent, which httpCallback later reuses to start the detail
	 * screen.
	 */
	private Intent intent;
	private LayoutInflater inflater;
	private Pay_DialogAct dialog;
	private ArrayList<GetFavoriteHotelListBean> hotelList;
	private ReqHotelListBean reqBean;
	private CustomProgressDialog mPrgDlg;
	private GetHotelDetailBean getHotelDetailBean = new GetHotelDetailBean();
	/**
	 * Sets the cancel flag on the shared callback; onItemClick clears it before each new request.
	 */
	private HttpCancal httpCancalListener=new HttpCancal(){

		@Override
		public void cancal() {
			getAjaxCallBack.setCancalHttp(true);
			
		}
		
	};
	private ListView mListView;

	public MyHotelAct() {
		super(1);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_area_list);

		// initData must run before initView, because the adapter is built from hotelList, which
		// initData fills from the bean.
		initData();
		initView();
	}

	private void initData() {
		intent = getIntent();
		 // Precondition: the launching intent must carry this bean under exactly this key, since
		 // both the hotel list and the stay dates come from it.
		 reqBean = (ReqHotelListBean) intent.getSerializableExtra("社区参数beano1");
		hotelList = reqBean.getGetFavoriteBeans();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		String checkInDate = sdf.format(calendar.getTime());
		// Adding one day to DAY_OF_YEAR also rolls over month and year ends, so the check-out date
		// is always the day after check-in.
		calendar.add(Calendar.DAY_OF_YEAR, +1);
		String checkOutDate = sdf.format(calendar.getTime());
		// These dates are sent with every detail request and copied onto the parsed detail bean.
		reqBean.setCheckInDate(checkInDate);
		reqBean.setCheckOutDate(checkOutDate);
		

	}

	private void initView() {
		this._setTitle("收藏酒店");
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ClickLister l = new ClickLister();

		mListView = (ListView) findViewById(R.id.hotel_area_list_listView);
		mListView.setAdapter(new MyAdapter(hotelList));
		mListView.setOnItemClickListener(l);

		

	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// 返回参数处理
		if (Constantparams.GetHotelDetail.equals(reqUrl)) {// 接口名称
			try {

				if (result != null) { // 成功
				
				
					// 把json字符串转换为对象

				
				
					getHotelDetailBean = JsonHotelUtil
							.jsonGetHotelDetailBean(result);
				
					// Puts the same stay dates used in the request onto the parsed bean, so the
					// detail screen receives them.
					getHotelDetailBean.setCheckInDate(reqBean.getCheckInDate());
					getHotelDetailBean.setCheckOutDate(reqBean.getCheckOutDate());
					// Because this is the launch intent, the next screen also receives the
					// original list bean extra.
					intent.putExtra("社区参数bean", getHotelDetailBean);
					intent.setClass(MyHotelAct.this, H_ListDetailAct.class);
					startActivity(intent);

				}
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only the item click does anything; onClick is empty.
	 */
	private class ClickLister implements View.OnClickListener,
			AdapterView.OnItemClickListener {

		@Override
		public void onClick(View arg0) {

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		

			

			// position indexes hotelList, the same list object the adapter shows, so it matches
			// the tapped row.
			String HotelId = hotelList.get(position).getHotel_id();
			String HotelName = hotelList.get(position).getHotel_addr();
			String url = ActUtil.getURL(Constantparams.GetHotelDetail,
					JsonReq.getHotelDetailJson(HotelId, HotelName, false,
							reqBean.getCheckInDate(), reqBean.getCheckOutDate(), 0));

			try {
				FinalHttp fh = new FinalHttp();
				AjaxParams aparams = new AjaxParams();
				LogUtil.e("url:", url);
				// Clears any cancel flag left from an earlier request before this one is sent.
				getAjaxCallBack.setCancalHttp(false);
				// The GetHotelDetail tag comes back as methord in onSuccess, which is how
				// httpCallback picks its branch.
				fh.get(MyHotelAct.this,Constantparams.GetHotelDetail, url,
						getAjaxCallBack);

			} catch (Exception e) {
				// Errors while building or sending the request are only printed, and no dialog
				// appears.
				e.printStackTrace();
			}

		}
	}

	// http回调结果处理函数
	private AjaxCallBack<Object> getAjaxCallBack = new AjaxCallBack<Object>() {
		// The JSON is checked for a server-side error first; only a non-error reply reaches
		// httpCallback. The progress dialog is dismissed in both cases.
		public void onSuccess(Object t, String methord) {
			super.onSuccess(t, methord);
			String json = (String) t;
			JsonHotelMessage jsonHotelMeBean = JsonHotelUtil.logJson(json,
					methord);
			if (jsonHotelMeBean.isError()) {
				// The error dialog is built anew for each error, so later errors show their own
				// message.
				if (dialog != null) {
					dialog.dismiss();
				}
				dialog = new Pay_DialogAct(MyHotelAct.this, 0, 0, null,
						jsonHotelMeBean.getMessage(),
						new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								dialog.dismiss();
							}
						});
				dialog.show();

			} else { // 成功
				httpCallback(methord, json);
			}
			if (mPrgDlg!=null) {
				mPrgDlg.dismiss();
			}

			LogUtil.e("HotelListAct", "onSuccess:" + json);
		}

		/**
		 * 无网络或者网络异常等导致的访问失败回调此方法
		 */
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new Pay_DialogAct(MyHotelAct.this, 0, 0, null, strMsg,
					new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							dialog.dismiss();
						}
					});
			dialog.show();
			if (mPrgDlg!=null) {
				mPrgDlg.dismiss();
			}

		}
	};

	/**
	 * Keeps a reference to the activity's list rather than a copy, so getView and onItemClick read
	 * the same entries.
	 */
	class MyAdapter extends BaseAdapter {
		private final DrawableCache asyncImageLoader;
		final ArrayList<GetFavoriteHotelListBean> dataList;

		public MyAdapter(ArrayList<GetFavoriteHotelListBean> hotelList) {
			asyncImageLoader = DrawableCache.getInstance();
			dataList = hotelList;
		}

		public int getCount() {
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		public Object getItem(int position) {
			return dataList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are reused: a new view is inflated and its holder stored as a tag only when v is
		 * null, and later calls fetch that holder back.
		 */
		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder holder = null;
			if (v == null) {
				v = inflater.inflate(R.layout.my_hotel_item_layout, null);
				holder = new ViewHolder();
				holder.hotelImg = (ImageView) v
						.findViewById(R.id.hotel_list_item_layout_picture_imageView);
				holder.hotelName = (TextView) v
						.findViewById(R.id.hotel_list_item_layout_name_tv);
				holder.address = (TextView) v
						.findViewById(R.id.hotel_list_item_address);
				holder.good = (TextView) v.findViewById(R.id.conmment_rate);
				holder.star = (TextView) v.findViewById(R.id.conmment_star);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			holder.hotelName.setText(dataList.get(position).getHotel_name());
			holder.address.setText(dataList.get(position).getHotel_addr());
			holder.good.setText(dataList.get(position).getRating() + "好评");
			String star = dataList.get(position).getStar();
			// An empty or zero star value shows the economy label; a star value of 4 shows "4星".
			if (star.equals("") || star.equals("0")) { // 不评星
				holder.star.setText("经济");
			} else {
				holder.star.setText(star + "星");
			}
			String urlimg = dataList.get(position).getHotelPicUrl();
			final ViewHolder itemHolder = holder;
			// Tags the image view with its position so the async callback can tell whether the row
			// still shows this hotel.
			itemHolder.hotelImg.setTag(Integer.valueOf(position));

			Bitmap images = asyncImageLoader.loadDrawable(MyHotelAct.this,
					urlimg, new DrawableCache.ImageCallback() {
						// This may fire after the row has been recycled for another position; the
						// tag check keeps the bitmap off a row that now shows another hotel.
						public void imageLoaded(Bitmap imageDrawable,
								String imageUrl) {
							Log.i("test", "pic loaded");
							if (imageDrawable != null
									&& !"".equals(dataList.get(position).getHotelPicUrl())
									&& Integer.valueOf(position).equals(itemHolder.hotelImg.getTag())) {
								itemHolder.hotelImg.setImageBitmap(imageDrawable);
							}

						}
					});
			// A bitmap returned at once is set directly. Otherwise the default background shows
			// until the callback supplies one.
			if (images != null
					&& !"".equals(hotelList.get(position).getHotelPicUrl())) {
				holder.hotelImg.setImageBitmap(images);
			} else {
				// The image set earlier on a recycled row is cleared, so the default background
				// shows.
				holder.hotelImg.setImageBitmap(null);
				holder.hotelImg.setBackgroundResource(R.drawable.list_defaultimg);
			}
			

			return v;

		}

		/**
		 * Caches the row's child views so findViewById runs only when a row is inflated.
		 */
		class ViewHolder {

			ImageView hotelImg;
			TextView hotelName;
			TextView address;
			TextView good;
			TextView star;

		}

	}
}
