/*
 * A bound Android service that, when created, starts the Baidu map engine, a location client and a
 * search module, and turns each location fix into a city-name broadcast. Each fix reaching
 * MyLocationListenner updates the cached location and coordinates and then starts a reverse
 * geocode. The geocode result comes back through MySearchListener, which stores the city and
 * broadcasts it with the coordinates under action "hotel_map". Clients bind through LocalBinder
 * and read the latest values through the getters, which return null until a fix or an address has
 * arrived. onDestroy releases the client, the search module and the engine.
 */
package braviria.com.cn.util.map;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKGeocoderAddressComponent;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import com.sellatec.citywallet.util.LogUtil;

public class MapService extends Service {
	/**
	 * Created lazily in initEngineManager and shared with mSearch, which is initialised against
	 * it; onDestroy destroys it and resets it to null.
	 */
	BMapManager mBMapManager = null;
	String myCityName;
	// 百度地图授权Key
	public static final String strKey = "YOUR_BAIDU_MAP_KEY";
	BDLocation myLocation;
	/**
	 * Boxed so that null can mean no fix has arrived yet; the getters and the broadcast pass these
	 * values on as they are.
	 */
	Double myLongitude=null;
	Double myLatitude=null;
	/**
	 * The same binder is returned from every onBind, so every in-process client that binds reaches
	 * this one instance through getService.
	 */
	private final IBinder mBinder = new LocalBinder();

	/**
	 * The manager is built once, with the application context, but init runs on every call; a
	 * false result only shows a long toast and does not stop setup.
	 */
	public void initEngineManager(Context context) {
		if (mBMapManager == null) {
			mBMapManager = new BMapManager(getApplicationContext());
		}
		// Baidu MapAPI的初始化
		if (!mBMapManager.init(strKey, new MyGeneralListener())) {
			Toast.makeText(this, "BMapManager  初始化错误!", Toast.LENGTH_LONG)
					.show();
		}
	}

	private void showMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	LocationClient mLocClient;
	LocationData locData = null;
	public MyLocationListenner myListener = new MyLocationListenner();
	boolean isRequest = false;// 是否手动触发请求定位
	boolean isFirstLoc = true;// 是否首次定位
	MKSearch mSearch;

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.e("-----MapService--------", "onCreate");

		initEngineManager(this);
		// The listener is registered before start, so the fix asked for by requestLocation below
		// is delivered to myListener.
		mLocClient = new LocationClient(this);
		locData = new LocationData();
		mLocClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		// With "bd09ll" the client reports latitude and longitude in degrees, and those degree
		// values are what the getters and the broadcast carry.
		option.setCoorType("bd09ll"); // 设置坐标类型
		// The scan span is in milliseconds: 10 * 60 * 1000 = 600000, so periodic fixes come about
		// every ten minutes.
		option.setScanSpan(10 * 60 * 1000);
		mLocClient.setLocOption(option);
		mLocClient.start();
		mLocClient.requestLocation();

		// 初始化搜索模块，注册事件监听
		mSearch = new MKSearch();
		// 设置驾车路线搜索策略
		mSearch.setDrivingPolicy(1);
		// init needs a live mBMapManager, so initEngineManager must run earlier in onCreate, as it
		// does.
		mSearch.init(mBMapManager, new MySearchListener());
	}

	/**
	 * Asks for a fix outside the ten-minute cycle; the result comes back later through
	 * MyLocationListenner, not as a return value.
	 */
	public void requestLocClick() {
		isRequest = true;
		mLocClient.requestLocation();
	}

	public BDLocation getMyLocation() {
		return myLocation;
	}

	public Double getMyLongitude() {
		return myLongitude;
	}

	public Double getMyLatitude() {
		return myLatitude;
	}
	public String getMyCityName() {
		return myCityName;
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.e("-------------", "onBind");
		return mBinder;
	}

	public class LocalBinder extends Binder {
		public MapService getService() {
			return MapService.this;
		}

		public void test() {
		}
	}

	@Override
	public void onDestroy() {
		LogUtil.e("MapService", "onDestroy");
		// The listener is unregistered and the client stopped before mSearch is destroyed below,
		// so that no new fix can start a reverse geocode on a destroyed search module.
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(myListener);
			mLocClient.stop();
		}
		if (mSearch != null) {
			mSearch.destory();
		}
		if (mBMapManager != null) {
			mBMapManager.destroy();
			// Reset so that a later initEngineManager call builds a fresh manager.
			mBMapManager = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtil.e("MapService", "onUnbind");
		return super.onUnbind(intent);
	}

	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is ignored, so the previously stored location, coordinates and city stay
			// in place.
			if (location != null) {
				myLocation = location;
				myLongitude = location.getLongitude();
				myLatitude = location.getLatitude();
				LogUtil.e("-------------", "myLongitude"+myLongitude);
				LogUtil.e("-------------", "myLatitude"+myLatitude);
				locData.latitude = location.getLatitude();
				locData.longitude = location.getLongitude();
				locData.accuracy = location.getRadius();
				locData.direction = location.getDerect();
				isFirstLoc = false;

				// GeoPoint takes whole microdegrees: a latitude of 31.2304 times 1e6 is 31230400
				// after the int cast truncates it. The address for that point arrives in
				// MySearchListener.onGetAddrResult.
				mSearch.reverseGeocode(new GeoPoint((int) (location
						.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6)));

			}
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * Only onGetAddrResult acts on its result; every other search callback here has an empty body.
	 */
	public class MySearchListener implements MKSearchListener {

		@Override
		public void onGetAddrResult(MKAddrInfo result, int arg1) {
			// A missing result or missing address components ends the call with no broadcast, and
			// the previous city name stays.
			if (result == null || result.addressComponents == null) {
				return;
			}
			MKGeocoderAddressComponent address = result.addressComponents;
			myCityName=address.city;
			LogUtil.e("-------mapService-----", "myCityName:"+myCityName+"myLongitude:"+myLongitude+"myLatitude:"+myLatitude);
			Intent intent2 = new Intent();
			intent2.setAction("hotel_map");
			// Concatenating with "" turns a null city into the text "null" rather than a null
			// extra.
			intent2.putExtra("data", ""+myCityName);
			// Because these are boxed Double values, Java overload resolution picks the
			// Serializable form of putExtra.
			intent2.putExtra("myLongitude", myLongitude);
			intent2.putExtra("myLatitude", myLatitude);
			sendBroadcast(intent2);
		}

		@Override
		public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {

		}

		@Override
		public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {

		}

		@Override
		public void onGetPoiDetailSearchResult(int arg0, int arg1) {

		}

		@Override
		public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {

		}

		@Override
		public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1,
				int arg2) {

		}

		@Override
		public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {

		}

		@Override
		public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {

		}

		@Override
		public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {

		}
	}

	// 常用事件监听，用来处理通常的网络错误，授权验证错误等
	static class MyGeneralListener implements MKGeneralListener {

		@Override
		public void onGetNetworkState(int iError) {
			// Only codes 2 and 3 are logged; any other network code is ignored.
			if (iError == 2) {
				LogUtil.e("mapservice", "您的网络出错啦！");
			} else if (iError == 3) {
				LogUtil.e("mapservice", "输入正确的检索条件！！");
			}
		}

		@Override
		public void onGetPermissionState(int iError) {
			// Only code 300 is logged; any other permission code is ignored.
			if (iError == 300) {
				// 授权Key错误：
				LogUtil.e("mapservice",
						"请在 DemoApplication.java文件输入正确的授权Key！");
			}
		}
	}
}
