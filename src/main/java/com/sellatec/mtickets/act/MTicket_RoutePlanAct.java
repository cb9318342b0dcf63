/*
 * Shows one merchant on a map and plots a driving, transit or walking route from the device's
 * location to it. The merchant comes from the "bean" extra, and its latitude and longitude strings
 * become the destination point. A location client fills in the start point and the current city as
 * fixes arrive. Each button calls searchRoute, which needs both points; results arrive later at
 * RouteSearchListener, which draws the first plan as an overlay or shows a toast. onDestroy tears
 * down the location client, the map view and the map manager created in onCreate.
 */
package com.sellatec.mtickets.act;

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
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MerchantBean;

/**
 * 路线规划：地图上标出商户（"bean" 为 MerchantBean，需有经纬度），可查从当前位置到商户的
 * 驾车、公交、步行路线。
 */
public class MTicket_RoutePlanAct extends MTickets_AppFrameAct {

	private BMapManager mapManager;
	private MapView mapView;
	private MKSearch mMKSearch;
	private LocationClient mLocClient;
	private MerchantBean merchant;
	/**
	 * Null when the merchant's coordinates do not parse; searchRoute then shows a toast instead of
	 * searching.
	 */
	private GeoPoint mMerchantPoint;
	/**
	 * Null until the first usable location fix.
	 */
	private GeoPoint mMyPoint;
	/**
	 * Starts as the merchant's city and is replaced by the located city once a fix reports one; it
	 * is the start city for every search.
	 */
	private String mCity = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is set up and started before setContentView inflates the layout that holds
		// the MapView.
		mapManager = new BMapManager(getApplication());
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();
		setContentView(R.layout.mticket_routeplan_act);
		_setHeaderTitle("路线规划");
		// The extra must be a MerchantBean, because initView reads it straight away.
		merchant = (MerchantBean) getIntent().getSerializableExtra("bean");
		initView();
	}

	private void initView() {
		((TextView) findViewById(R.id.merchantName)).setText(merchant.getSuppliername());
		((TextView) findViewById(R.id.merchantLocation)).setText(merchant.getAddress());
		mCity = merchant.getCity();

		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.setBuiltInZoomControls(true);
		mapView.getController().setZoom(15);
		try {
			// Points are in millionths of a degree, truncated, so a latitude string "39.915"
			// becomes 39915000. An empty or non-numeric string throws NumberFormatException and
			// leaves no point: no marker is drawn and the map is not centred.
			mMerchantPoint = new GeoPoint((int) (Double.parseDouble(merchant.getLatitude()) * 1e6),
					(int) (Double.parseDouble(merchant.getLongitude()) * 1e6));
		} catch (NumberFormatException e) {
			mMerchantPoint = null;
		}
		if (mMerchantPoint != null) {
			Drawable marker = getResources().getDrawable(R.drawable.mt_icon_flag);
			marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
			ItemizedOverlay<OverlayItem> overlay = new ItemizedOverlay<OverlayItem>(marker, mapView);
			overlay.addItem(new OverlayItem(mMerchantPoint, merchant.getSuppliername(), merchant.getAddress()));
			mapView.getOverlays().add(overlay);
			mapView.getController().setCenter(mMerchantPoint);
		}
		mapView.refresh();

		mMKSearch = new MKSearch();
		// Search results come back through RouteSearchListener, not as return values.
		mMKSearch.init(mapManager, new RouteSearchListener());

		mLocClient = new LocationClient(getApplicationContext());
		mLocClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A zero latitude counts as no fix and is ignored, so any earlier point is kept.
				if (location == null || location.getLatitude() == 0) {
					return;
				}
				// Converted to the same millionths-of-a-degree form as the merchant point.
				mMyPoint = new GeoPoint((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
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
		option.setCoorType("bd09ll");
		mLocClient.setLocOption(option);
		// Fixes only arrive after start; until one arrives, the route buttons only show the toast.
		mLocClient.start();

		// One listener serves all three buttons, and searchRoute branches on the id of the clicked
		// view.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchRoute(v.getId());
			}
		};
		findViewById(R.id.drive).setOnClickListener(listener);
		findViewById(R.id.transit).setOnClickListener(listener);
		findViewById(R.id.walk).setOnClickListener(listener);
	}

	private void searchRoute(int id) {
		// Both points are required: a merchant location that did not parse, or no fix yet, shows
		// the toast instead of a search.
		if (mMerchantPoint == null || mMyPoint == null) {
			_setShowToast("暂时无法获取位置，请稍后再试");
			return;
		}
		MKPlanNode start = new MKPlanNode();
		start.pt = mMyPoint;
		MKPlanNode end = new MKPlanNode();
		end.pt = mMerchantPoint;
		if (id == R.id.drive) {
			// Driving and walking searches take the start city (the located city or the
			// merchant's) and the merchant's own city for the end; transit takes only the start
			// city.
			mMKSearch.drivingSearch(mCity, start, merchant.getCity(), end);
		} else if (id == R.id.transit) {
			mMKSearch.transitSearch(mCity, start, end);
		} else if (id == R.id.walk) {
			mMKSearch.walkingSearch(mCity, start, merchant.getCity(), end);
		}
	}

	private void routeNotFound() {
		Toast.makeText(this, "抱歉，未找到路线", Toast.LENGTH_SHORT).show();
	}

	class RouteSearchListener implements MKSearchListener {
		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
			// A non-zero error code or a null result is treated as no route found.
			if (error != 0 || result == null) {
				routeNotFound();
				return;
			}
			TransitOverlay routeOverlay = new TransitOverlay(MTicket_RoutePlanAct.this, mapView);
			// Only the first plan is drawn; any other plans in the result are not shown.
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
			RouteOverlay routeOverlay = new RouteOverlay(MTicket_RoutePlanAct.this, mapView);
			// Draws the first route of the first plan.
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
			RouteOverlay routeOverlay = new RouteOverlay(MTicket_RoutePlanAct.this, mapView);
			routeOverlay.setData(result.getPlan(0).getRoute(0));
			mapView.getOverlays().add(routeOverlay);
			mapView.refresh();
		}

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
	public void httpCallback(String reqUrl, String result) {
	}

	@Override
	protected void onPause() {
		// The map view follows the activity's pause and resume.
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
		// Shutdown runs in reverse order of setup: first the location client, then the map view,
		// then the manager, which is also nulled.
		if (mLocClient != null) {
			mLocClient.stop();
		}
		mapView.destroy();
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}
}
