/*
 * Shows a Baidu map centred on the device and marks bank points found by a keyword search nearby.
 * initView starts the map manager, builds the map view, marker and hidden popup, then starts a
 * LocationClient that reports every 30 seconds. Each fix reaches MyLocationListenner, which
 * updates the location overlay, recentres only once and starts a 3000 m nearby search. Results
 * arrive on MyMKSearchListener, which filters them by aroundType and adds them as a
 * CustomItemizedOverlay. The caller's "type" extra picks the search keyword and "net_atm_around"
 * picks the name filter. The lifecycle overrides forward pause, resume, saved state and destroy to
 * the map view.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.adapter.CustomItemizedOverlay;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.LogUtil;

import java.util.ArrayList;

public class F2_LocationMapAct extends Activity {
	private boolean mFlag;
	private BMapManager mapManager;
	private MapView mapView;
	private MapController mapController;
	private int mType;
	private String city;
	private int aroundType;
	boolean isFirstLoc = true; // 是否首次定位
	private MyLocationOverlay myLocationOverlay;
	/**
	 * One LocationData instance is reused for every fix and handed to the overlay each time.
	 */
	LocationData locData = null;
	LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();
	private MKSearch mMKSearch=null;
	//地图资源图标属性
	private Drawable marker;
	//地图气泡显示内容属性
	private View mPopView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read first, because the location and search callbacks started in initView
		// use mType and aroundType.
		getDate();
		initView();
	}

	private void getDate() {
		Intent intent = getIntent();
		mType = intent.getIntExtra("type", 0);
		aroundType = intent.getIntExtra("net_atm_around", 0);
		LogUtil.i("DemoTest", "ShareKey.NET_ATM_AROUND----->" + aroundType);
		LogUtil.i("DemoTest", "mType----->" + mType);
	}

	private void initView() {
		// requestWindowFeature has to run before setContentView, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		// The map manager is created, initialised and started before setContentView inflates the
		// layout that holds the MapView.
		mapManager = new BMapManager(getApplication());
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();
		setContentView(R.layout.mt_baidu_map_act_act);
		mapView = (MapView) findViewById(R.id.mt_baidu_map_mv);
		mapView.setBuiltInZoomControls(true);
		
		marker = getResources().getDrawable(R.drawable.mt_icon_flag);
		// A Drawable has empty bounds by default, so this gives the marker its intrinsic size
		// before the overlay draws it.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight()); 
		mPopView = super.getLayoutInflater().inflate(R.layout.f2_map_popview, null);
		// The popup starts hidden inside the map view; the same view is later passed to
		// CustomItemizedOverlay along with the marker.
		mapView.addView(mPopView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 48));
		mPopView.setVisibility(View.GONE);
				
		mapController = mapView.getController();
		mapController.setZoom(15);
		// 开启定位图层
		mLocClient = new LocationClient(getApplicationContext());
		locData = new LocationData();
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		// Network-first priority, bd09ll coordinates for the map's GeoPoints, and a 30000 ms scan
		// span, so onReceiveLocation fires again about every 30 seconds.
		option.setPriority(LocationClientOption.NetWorkFirst);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(30000);
		mLocClient.setLocOption(option);
		mLocClient.start();
		// requestLocation asks for an immediate fix on top of the periodic ones.
		mLocClient.requestLocation();
		myLocationOverlay = new MyLocationOverlay(mapView);
		mapView.refresh();
		findViewById(R.id.app_back_imagebtn).setOnClickListener(new Listener());
		findViewById(R.id.app_back_home_imagebtn).setOnClickListener(
				new Listener());
	}

	// 定位SDK监听函数
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A zero latitude counts as no fix, so the overlay and search stay as they were.
			if (location == null || location.getLatitude() == 0) {
				return;
			}
			locData.latitude = location.getLatitude();
			locData.longitude = location.getLongitude();
			// GeoPoint takes microdegrees, truncated rather than rounded: a latitude of 43.8812345
			// becomes (int)(43881234.5) = 43881234.
			GeoPoint pt = new GeoPoint(
					(int) (locData.latitude * 1e6),
					(int) (locData.longitude * 1e6));

			// 如果不显示定位精度圈，将accuracy赋值为0即可
			locData.accuracy = location.getRadius();
			locData.direction = location.getDerect();
			// 更新定位数据
			myLocationOverlay.setData(locData);
			// 是否首次定位
			if (isFirstLoc) {
				// Only the first accepted fix moves the map; later fixes update the overlay but
				// leave the user's panning alone.
				mapController.animateTo(pt);
			}
			isFirstLoc = false;
			// A fresh MKSearch is created and initialised for every accepted fix, so a new nearby
			// search starts roughly every 30 seconds.
			mMKSearch = new MKSearch();
			mMKSearch.init(mapManager, new MyMKSearchListener());
			// 周边
			if (5121 == mType) {
				//附近是否含有ATM
				mMKSearch.poiSearchNearBy("吉林银行ATM", pt, 3000);
			} else{
				//附近是否含有银行网点
				mMKSearch.poiSearchNearBy("吉林银行网点", pt, 3000);
			}
			//清理地图Item原先的点
			mapView.getOverlays().clear();
			//在地图上面显示定位响应兴趣点
			mapView.getOverlays().add(myLocationOverlay);
			mapView.refresh();
		}
		
		@Override
		public void onReceivePoi(BDLocation poiLocation) {
			
		}

	}

	@Override
	protected void onPause() {
		// The map view is paused before the activity and resumed before it, so the map follows the
		// activity lifecycle.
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
		// Location updates stop before the map view and manager are destroyed, and mapManager is
		// nulled once destroyed.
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

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_imagebtn:
				F2_LocationMapAct.this.finish();
				break;
			case R.id.app_back_home_imagebtn:
				ActUtil.showHome(F2_LocationMapAct.this);
				break;
			default:
				break;
			}
		}
	}

	private class MyMKSearchListener implements MKSearchListener {

		@Override
		public void onGetAddrResult(MKAddrInfo result, int error) {
			// The province component, not the city, is stored in city, and it is only logged.
			city = result.addressComponents.province;
			LogUtil.i("DemoTest", "city----->" + city);
		}

		@Override
		public void onGetBusDetailResult(MKBusLineResult result, int error) {

		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult result,
				int error) {

		}

		@Override
		public void onGetPoiDetailSearchResult(int type, int error) {

		}

		@Override
		public void onGetPoiResult(MKPoiResult result, int type, int error) {
			// A null result shows a toast and adds no overlay.
			if (result == null) {
				Toast.makeText(getApplicationContext(),"抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				return;
			} else {
				//手机图标/位置，聚焦点
				CustomItemizedOverlay itemOverlay = new CustomItemizedOverlay(marker,mPopView,mapView);
				ArrayList<MKPoiInfo> lit = result.getAllPoi();
				// aroundType 10 keeps POIs whose name has both the bank name and ATM, and 11 keeps
				// any with the bank name. Any other value adds an empty overlay.
				if (aroundType == 10) {
					for (int i = 0; i < lit.size(); i++) {
						if (lit.get(i).name.contains("吉林银行") && lit.get(i).name.contains("ATM")) {
							GeoPoint point = lit.get(i).pt;
							OverlayItem item = new OverlayItem(point, "", lit.get(i).name);
							itemOverlay.addItem(item);
				            mapView.refresh();
						}
					}
				} else if (aroundType == 11) {
					for (int i = 0; i < lit.size(); i++) {
						if (lit.get(i).name.contains("吉林银行")) {
							GeoPoint point = lit.get(i).pt;
							OverlayItem item = new OverlayItem(point, "", lit.get(i).name);
							itemOverlay.addItem(item);
				            mapView.refresh();
						}
					}
				}
				//添加item到地图上
				mapView.getOverlays().add(itemOverlay);
				mapView.refresh();
			}
		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult result, int error) {

		}

		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
			// A route is drawn only while mFlag is true; error 0 with a non-null result replaces
			// every overlay and moves the map to the route start.
			if (mFlag) {
				if (error == 0 && res != null) {
					// 此处仅展示一个方案作为示例
					TransitOverlay routeOverlay = new TransitOverlay(
							F2_LocationMapAct.this, mapView);
					routeOverlay.setData(res.getPlan(0));
					// 清除其他图层
					mapView.getOverlays().clear();
					// 添加路线图层
					mapView.getOverlays().add(routeOverlay);
					// 执行刷新使生效
					mapView.refresh();
					// 将地图移动到路线起点
					mapView.getController().animateTo(
							res.getStart().pt);
				} else {
					Toast.makeText(getApplicationContext(), "抱歉，未找到结果",
							Toast.LENGTH_SHORT).show();
				}
			}

		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult result,
				int error) {

		}

		@Override
		public void onGetShareUrlResult(MKShareUrlResult shareUrlResult, int type, int error) {
			
		}

	}

}
