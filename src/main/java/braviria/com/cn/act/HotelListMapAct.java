/*
 * Plots the hotels loaded so far on a Baidu map and turns a tap into a hotel.detail request.
 * onCreate places one mark per hotel whose coordinates parse, records each placed hotel in the
 * overlay's hotelsShown in the same order, and centres on the first one placed. A tap on a mark
 * fills the panel under the map and selects that hotel. Tapping the panel sends the detail
 * request, and a good reply, stamped with the search dates, opens H_ListDetailAct. The map view is
 * resumed, paused and destroyed along with the activity.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.GetHotelListBean;
import braviria.com.cn.bean.HotelListBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.ReqHotelListBean;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.Pay_DialogAct;

import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

/**
 * The hotels of the list on the map (opened from HotelListAct with the search bean "社区参数beano1"
 * and the hotels loaded so far in "社区参数bean"). Tapping a hotel's mark shows its name, address and
 * lowest price below the map; tapping that opens the hotel's details (hotel.detail ->
 * H_ListDetailAct). 列表 goes back to the list.
 */
public class HotelListMapAct extends HotelAppFrameAct {

	private ReqHotelListBean reqBean;
	/**
	 * Stays empty unless the intent carried a list, in which case the map shows no marks.
	 */
	private ArrayList<GetHotelListBean> hotels = new ArrayList<GetHotelListBean>();
	private MapView mapView;
	private View popLayout;
	private TextView tv_popName, tv_popAddress, tv_popPrice;
	/**
	 * The hotel whose panel is showing; it is null, and the panel hidden, until a mark is tapped.
	 */
	private GetHotelListBean selected;
	private Pay_DialogAct dialog;

	public HotelListMapAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_list_map);
		_setRightHomeGone();
		Intent intent = getIntent();
		reqBean = (ReqHotelListBean) intent.getSerializableExtra("社区参数beano1");
		HotelListBean listBean = (HotelListBean) intent.getSerializableExtra("社区参数bean");
		if (listBean != null && listBean.getGetHotelListBean() != null) {
			hotels = listBean.getGetHotelListBean();
		}
		_setTitle(reqBean.getCityName() + "酒店地图");

		mapView = (MapView) findViewById(R.id.hotel_list_mapview);
		popLayout = findViewById(R.id.hotel_list_map_pop_layout);
		tv_popName = (TextView) findViewById(R.id.hotel_list_map_pop_name_tv);
		tv_popAddress = (TextView) findViewById(R.id.hotel_list_map_pop_address_tv);
		tv_popPrice = (TextView) findViewById(R.id.hotel_list_map_pop_price_tv);
		popLayout.setVisibility(View.GONE);
		popLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selected != null) {
					openDetail(selected);
				}
			}
		});
		findViewById(R.id.hotel_list_map_list_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Drawable marker = getResources().getDrawable(R.drawable.hotel_map_marker);
		HotelOverlay overlay = new HotelOverlay(marker, mapView);
		GeoPoint first = null;
		// Hotels without a readable point are skipped. Each mark and its hotelsShown entry are
		// added together, so tap index i finds the hotel of mark i.
		for (GetHotelListBean hotel : hotels) {
			GeoPoint point = pointOf(hotel);
			if (point == null) {
				continue;
			}
			if (first == null) {
				first = point;
			}
			overlay.addItem(new OverlayItem(point, hotel.getHotelName(), hotel.getAddress()));
			overlay.hotelsShown.add(hotel);
		}
		mapView.getOverlays().add(overlay);
		// The centre is only set when at least one hotel was placed.
		mapView.getController().setZoom(13);
		if (first != null) {
			mapView.getController().setCenter(first);
		}
		mapView.refresh();
	}

	/** The hotel's point: the Baidu coordinates when the list got them, else its own. */
	private static GeoPoint pointOf(GetHotelListBean hotel) {
		// Falls back to the plain latitude and longitude when either Baidu value is null or empty.
		String lat = hotel.getLatBaiDu();
		String lon = hotel.getLonBaiDu();
		if (lat == null || lat.equals("") || lon == null || lon.equals("")) {
			lat = hotel.getLatitude();
			lon = hotel.getLongitude();
		}
		try {
			// Degrees become integer microdegrees, so 39.915 gives 39915000. A null or unreadable
			// value throws, and the method returns null.
			return new GeoPoint((int) (Double.parseDouble(lat) * 1e6), (int) (Double.parseDouble(lon) * 1e6));
		} catch (Exception e) {
			return null;
		}
	}

	/** Shows the tapped hotel below the map. */
	void showHotel(GetHotelListBean hotel) {
		selected = hotel;
		tv_popName.setText(hotel.getHotelName());
		tv_popAddress.setText(hotel.getAddress());
		tv_popPrice.setText("￥" + hotel.getLowestPrice() + "起");
		popLayout.setVisibility(View.VISIBLE);
		// Only placed hotels can be tapped, so the point parses here as it did in onCreate.
		mapView.getController().animateTo(pointOf(hotel));
	}

	private void openDetail(GetHotelListBean hotel) {
		// The request names the hotel and carries the search's check-in and check-out dates.
		String url = ActUtil.getURL(Constantparams.GetHotelDetail, JsonReq.getHotelDetailJson(hotel.getHotelId(),
				hotel.getHotelName(), false, reqBean.getCheckInDate(), reqBean.getCheckOutDate(), 0));
		callBack.setCancalHttp(false);
		new FinalHttp().get(this, Constantparams.GetHotelDetail, url, callBack);
	}

	private final AjaxCallBack<Object> callBack = new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t, String method) {
			// Error replies show their message; others go to httpCallback with the method name.
			String json = (String) t;
			JsonHotelMessage message = JsonHotelUtil.logJson(json, method);
			if (message.isError()) {
				showDialog(message.getMessage());
			} else {
				httpCallback(method, json);
			}
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			showDialog(strMsg);
		}
	};

	private void showDialog(String message) {
		// Any earlier dialog is dismissed first, so only the newest message shows.
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new Pay_DialogAct(this, 0, 0, null, message, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		try {
			GetHotelDetailBean detail = JsonHotelUtil.jsonGetHotelDetailBean(result);
			// The detail bean is given the search dates, which reach H_ListDetailAct inside it.
			detail.setCheckInDate(reqBean.getCheckInDate());
			detail.setCheckOutDate(reqBean.getCheckOutDate());
			Intent intent = new Intent(this, H_ListDetailAct.class);
			intent.putExtra("社区参数bean", detail);
			startActivity(intent);
		} catch (Exception e) {
			LogUtil.e("HotelListMapAct", "hotel.detail not read", e);
			showDialog(JsonHotelUtil.FAILURE_STRING);
		}
	}

	@Override
	protected void onResume() {
		// The Baidu map view is told of resume, pause and destroy before the activity's own
		// handling.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.destroy();
		super.onDestroy();
	}

	/** The hotel marks; a tap on one shows that hotel. */
	private class HotelOverlay extends ItemizedOverlay<OverlayItem> {
		final ArrayList<GetHotelListBean> hotelsShown = new ArrayList<GetHotelListBean>();

		HotelOverlay(Drawable marker, MapView mapView) {
			super(marker, mapView);
		}

		@Override
		protected boolean onTap(int index) {
			// The index is the mark's position in the overlay, which matches hotelsShown;
			// returning true consumes the tap.
			showHotel(hotelsShown.get(index));
			return true;
		}
	}
}
