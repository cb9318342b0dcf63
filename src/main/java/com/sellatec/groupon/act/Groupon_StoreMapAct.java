/*
 * Shows the stores from the "bean" extra as markers on a Baidu map, with name, address and phone
 * shown for the selected store. The first store is selected at start, and tapping a marker selects
 * another. A LocationClient keeps mMyPoint and mCity updated. Each route button calls searchRoute,
 * which needs both the selected store's position and a location fix before it starts an MKSearch.
 * RouteSearchListener draws the first plan of each result. The map and manager follow the activity
 * lifecycle and are destroyed in onDestroy.
 */
package com.sellatec.groupon.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean;

import java.util.ArrayList;

/**
 * 商家地图：标出 "bean"（门店列表）里各门店的位置，显示第一家（或点中的那家）的名称、地址、电话，
 * 可查从当前位置到该门店的公交、驾车、步行路线。
 */
public class Groupon_StoreMapAct extends Groupon_AppFrameAct {

	private BMapManager mapManager;
	private MapView mapView;
	private MKSearch mMKSearch;
	private LocationClient mLocClient;
	private ArrayList<Groupon_GetGoodsDetailStoreInfoBean> mStoreInfoBeans;
	private Groupon_GetGoodsDetailStoreInfoBean mSelected;
	private GeoPoint mMyPoint;
	private String mCity = "";

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is created and started before setContentView, so it is running when the
		// layout with the MapView is inflated.
		mapManager = new BMapManager(getApplication());
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();
		setContentView(R.layout.groupon_store_map);
		_setHeaderTitle("商家地图");
		mStoreInfoBeans = (ArrayList<Groupon_GetGoodsDetailStoreInfoBean>) getIntent().getSerializableExtra("bean");
		// An absent extra becomes an empty list, so the marker loop and the isEmpty check need no
		// null handling.
		if (mStoreInfoBeans == null) {
			mStoreInfoBeans = new ArrayList<Groupon_GetGoodsDetailStoreInfoBean>();
		}
		initView();
	}

	private void initView() {
		mapView = (MapView) findViewById(R.id.groupon_store_map_mv);
		mapView.setBuiltInZoomControls(true);
		mapView.getController().setZoom(15);

		Drawable marker = getResources().getDrawable(R.drawable.mt_icon_flag);
		// Bounds are set from the drawable's own size, because a Drawable with unset bounds draws
		// nothing.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		StoreOverlay overlay = new StoreOverlay(marker, mapView);
		for (Groupon_GetGoodsDetailStoreInfoBean bean : mStoreInfoBeans) {
			GeoPoint point = getGeoPoint(bean.getLongitude(), bean.getLatitude());
			// A store whose coordinates do not parse gets no marker, but it can still be selected
			// as the first store.
			if (point != null) {
				overlay.addItem(new OverlayItem(point, bean.getStore_name(), bean.getAddress()));
			}
		}
		mapView.getOverlays().add(overlay);
		if (!mStoreInfoBeans.isEmpty()) {
			showStore(mStoreInfoBeans.get(0));
		}
		mapView.refresh();

		mMKSearch = new MKSearch();
		mMKSearch.init(mapManager, new RouteSearchListener());

		mLocClient = new LocationClient(getApplicationContext());
		mLocClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A latitude of exactly 0 is treated as no fix, and the previous point is kept.
				if (location == null || location.getLatitude() == 0) {
					return;
				}
				// Degrees are converted to microdegrees, latitude first: 30.5 becomes 30500000.
				mMyPoint = new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
				// mCity keeps its previous value, initially "", when a fix carries no city name.
				if (location.getCity() != null) {
					mCity = location.getCity();
				}
			}

			@Override
			public void onReceivePoi(BDLocation poiLocation) {
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Coordinates are requested as bd09ll, Baidu's latitude/longitude system.
		option.setCoorType("bd09ll");
		mLocClient.setLocOption(option);
		mLocClient.start();

		// One listener serves all three buttons, and the clicked view's id picks the search type.
		View.OnClickListener routeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchRoute(v.getId());
			}
		};
		findViewById(R.id.groupon_store_map_btn_bus).setOnClickListener(routeListener);
		findViewById(R.id.groupon_store_map_btn_car).setOnClickListener(routeListener);
		findViewById(R.id.groupon_store_map_btn_walk).setOnClickListener(routeListener);
	}

	/** 显示门店信息并把地图移到门店 */
	private void showStore(Groupon_GetGoodsDetailStoreInfoBean bean) {
		mSelected = bean;
		((TextView) findViewById(R.id.groupon_store_map_tv_name)).setText(bean.getStore_name());
		((TextView) findViewById(R.id.groupon_store_map_tv_addr)).setText("地址：" + bean.getAddress());
		String tel = bean.getTel();
		((TextView) findViewById(R.id.groupon_store_map_tv_tel)).setText("电话：" + (tel == null || tel.length() == 0 ? "无" : tel));
		GeoPoint point = getGeoPoint(bean.getLongitude(), bean.getLatitude());
		if (point != null) {
			mapView.getController().animateTo(point);
		}
	}

	private void searchRoute(int id) {
		// The destination is recomputed from the current selection on each click, so it follows
		// marker taps.
		GeoPoint end = mSelected == null ? null : getGeoPoint(mSelected.getLongitude(), mSelected.getLatitude());
		if (end == null || mMyPoint == null) {
			Toast.makeText(this, "暂时无法获取位置，请稍后再试", Toast.LENGTH_SHORT).show();
			return;
		}
		MKPlanNode start = new MKPlanNode();
		start.pt = mMyPoint;
		MKPlanNode stop = new MKPlanNode();
		stop.pt = end;
		if (id == R.id.groupon_store_map_btn_bus) {
			mMKSearch.transitSearch(mCity, start, stop);
		} else if (id == R.id.groupon_store_map_btn_car) {
			// Driving and walking searches take a city for each end, and both ends get the located
			// city. Transit takes a single city.
			mMKSearch.drivingSearch(mCity, start, mCity, stop);
		} else if (id == R.id.groupon_store_map_btn_walk) {
			mMKSearch.walkingSearch(mCity, start, mCity, stop);
		}
	}

	/** 经纬度文字（十进制度）转成 GeoPoint；读不出时为 null */
	private GeoPoint getGeoPoint(String longitude, String latitude) {
		// Argument order is longitude then latitude, but GeoPoint takes latitude first: ("114.25",
		// "30.5") gives GeoPoint(30500000, 114250000). A null or non-numeric string throws inside
		// this try and yields null.
		try {
			double lon = Double.parseDouble(longitude);
			double lat = Double.parseDouble(latitude);
			return new GeoPoint((int) (lat * 1e6), (int) (lon * 1e6));
		} catch (Exception e) {
			return null;
		}
	}

	private void routeNotFound() {
		Toast.makeText(this, "抱歉，未找到路线", Toast.LENGTH_SHORT).show();
	}

	/** 门店标记：点中一家时显示它的信息 */
	class StoreOverlay extends ItemizedOverlay<OverlayItem> {
		StoreOverlay(Drawable marker, MapView mapView) {
			super(marker, mapView);
		}

		@Override
		protected boolean onTap(int index) {
			// Markers are matched to stores by title equal to store name. With duplicate names the
			// first store in the list wins, and no match leaves the tap unhandled.
			OverlayItem item = getItem(index);
			for (Groupon_GetGoodsDetailStoreInfoBean bean : mStoreInfoBeans) {
				if (item.getTitle().equals(bean.getStore_name())) {
					showStore(bean);
					return true;
				}
			}
			return false;
		}
	}

	class RouteSearchListener implements MKSearchListener {
		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
			if (error != 0 || result == null) {
				routeNotFound();
				return;
			}
			TransitOverlay routeOverlay = new TransitOverlay(Groupon_StoreMapAct.this, mapView);
			// Only the first plan of the result is drawn.
			routeOverlay.setData(result.getPlan(0));
			mapView.getOverlays().add(routeOverlay);
			mapView.refresh();
		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
			if (error != 0 || result == null) {
				routeNotFound();
				return;
			}
			RouteOverlay routeOverlay = new RouteOverlay(Groupon_StoreMapAct.this, mapView);
			// For driving and walking, the first route of the first plan is drawn.
			routeOverlay.setData(result.getPlan(0).getRoute(0));
			mapView.getOverlays().add(routeOverlay);
			mapView.refresh();
		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
			if (error != 0 || result == null) {
				routeNotFound();
				return;
			}
			RouteOverlay routeOverlay = new RouteOverlay(Groupon_StoreMapAct.this, mapView);
			routeOverlay.setData(result.getPlan(0).getRoute(0));
			mapView.getOverlays().add(routeOverlay);
			mapView.refresh();
		}

		/**
		 * These callbacks are empty because searchRoute issues only transit, driving and walking
		 * searches.
		 */
		@Override
		public void onGetAddrResult(MKAddrInfo result, int error) {
		}

		@Override
		public void onGetBusDetailResult(MKBusLineResult result, int error) {
		}

		@Override
		public void onGetPoiDetailSearchResult(int type, int error) {
		}

		@Override
		public void onGetPoiResult(MKPoiResult result, int type, int error) {
		}

		@Override
		public void onGetShareUrlResult(MKShareUrlResult result, int type, int error) {
		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult result, int error) {
		}
	}

	@Override
	protected void onPause() {
		// The MapView is paused and resumed along with the activity.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (mLocClient != null) {
			mLocClient.stop();
		}
		// The map view is destroyed before the manager, and the manager reference is cleared so it
		// is destroyed only once.
		mapView.destroy();
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}
}
