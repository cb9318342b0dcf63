/*
 * Shows one hotel's name, address and phone, and marks its latitude and longitude on a map at zoom
 * 16, centred on the hotel. The map view follows the activity's resume, pause and destroy.
 */
package braviria.com.cn.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import braviria.com.cn.bean.GetHotelDetailBean;

/**
 * 酒店地址: the hotel ("社区参数bean", from the hotel details or the booked order) marked on the map,
 * with its name, address and phone.
 */
public class HotelMapAddress extends HotelAppFrameAct {

	private MapView mapView;

	public HotelMapAddress() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_address);
		_setTitle("酒店地址");
		_setRightHomeGone();
		GetHotelDetailBean hotel = (GetHotelDetailBean) getIntent().getSerializableExtra("社区参数bean");
		((TextView) findViewById(R.id.hotel_map_address_popview_name_tv)).setText(hotel.getHotelName());
		((TextView) findViewById(R.id.map_addr_tv)).setText(hotel.getAddress());
		((TextView) findViewById(R.id.map_phone_tv)).setText(hotel.getPhone());

		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.getController().setZoom(16);
		// The hotel's own coordinates become microdegrees, so 31.23 gives 31230000. A missing or
		// unreadable value goes to the toast instead, leaving the map unmarked and not centred on
		// the hotel.
		try {
			GeoPoint point = new GeoPoint((int) (Double.parseDouble(hotel.getLatitude()) * 1e6),
					(int) (Double.parseDouble(hotel.getLongitude()) * 1e6));
			Drawable marker = getResources().getDrawable(R.drawable.hotel_map_marker);
			ItemizedOverlay<OverlayItem> overlay = new ItemizedOverlay<OverlayItem>(marker, mapView);
			overlay.addItem(new OverlayItem(point, hotel.getHotelName(), hotel.getAddress()));
			mapView.getOverlays().add(overlay);
			mapView.getController().setCenter(point);
		} catch (Exception e) {
			_setShowToast("暂无该酒店的位置信息");
		}
		// Redraws whether or not a mark was added.
		mapView.refresh();
	}

	@Override
	protected void onResume() {
		// The Baidu map view must follow the activity's lifecycle; each call goes before the
		// activity's own handling.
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

	@Override
	public void httpCallback(String reqUrl, String result) {
	}
}
