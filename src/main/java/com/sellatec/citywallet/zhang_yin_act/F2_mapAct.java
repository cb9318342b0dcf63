/*
 * Shows outlet or ATM locations as flag markers on a map view. getDate reads the intent extras,
 * which may carry a single OutLet or Atm object, or a raw JSON string of many that is parsed here.
 * initView then creates and starts the map manager, builds the layout, and adds one overlay
 * holding a marker per location, centred on the last one placed. The lifecycle overrides forward
 * pause, resume, state saving and teardown to the map view.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.adapter.CustomItemizedOverlay;
import com.sellatec.citywallet.bean.Atm;
import com.sellatec.citywallet.bean.OutLet;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class F2_mapAct extends Activity {

	private BMapManager mapManager;
	private MapView mapView;
	private MapController mapController;
	/**
	 * Start as empty lists so initView can test size() even when no JSON extra arrives or parsing
	 * fails.
	 */
	private ArrayList<OutLet> mLists = new ArrayList<OutLet>();
	private ArrayList<Atm> mAtms = new ArrayList<Atm>();
	private OutLet let;
	private String lets;
	private String atms;
	private Atm atm;
	private int mType, aroundType;
	private View mPopView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getDate();
		initView();
	}

	private void getDate() {
		Intent intent = getIntent();
		// mType and aroundType are only logged in this class.
		mType = intent.getIntExtra("type", 0);
		aroundType = intent.getIntExtra("net_atm_around", 0);
		LogUtil.i("DemoTest", "ShareKey.NET_ATM_AROUND----->" + aroundType);
		LogUtil.i("DemoTest", "mType----->" + mType);
		let = (OutLet) intent.getSerializableExtra("let");
		lets = intent.getStringExtra("lets");

		atm = (Atm) intent.getSerializableExtra("atm");
		atms = intent.getStringExtra("atms");

		// Parse failures are swallowed; the affected list keeps its empty initial value and that
		// kind of marker is simply not drawn.
		try {
			if (lets != null) {
				mLists = CityJsonUtil.parseGetOutLet(lets);
			}
			if (atms != null) {
				mAtms = CityJsonUtil.parseGetAtmJson(atms);
			}
		} catch (GlbsHttpRequestFailureException e) {
		} catch (GlbsServerReturnCodeFaitureError e) {
		} catch (GlbsServerReturnJsonError e) {
		}

	}

	private void initView() {
		// Must come before setContentView below, since Android rejects window features requested
		// after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 初始化百度地图管理类
		mapManager = new BMapManager(getApplication());
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();

		setContentView(R.layout.mt_baidu_map_act_act);
		// 获取百度地图控件引用
		mapView = (MapView) findViewById(R.id.mt_baidu_map_mv);

		// 支持百度内置的缩放组件
		mapView.setBuiltInZoomControls(true);

		Drawable icon = this.getResources().getDrawable(R.drawable.mt_icon_flag);
		// Bounds match the drawable's own dimensions so the marker draws at its natural size.
		icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

		// 获取mapView下的泡泡图层
		mPopView = super.getLayoutInflater().inflate(
				R.layout.f2_map_popview, null);

		// The popup view is attached to the map and hidden, then handed to CustomItemizedOverlay
		// below.
		mapView.addView(mPopView, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				null, 48));
		// 泡泡隐藏
		mPopView.setVisibility(View.GONE);

		// 载入图层
		CustomItemizedOverlay itemOverlay = new CustomItemizedOverlay(icon,
				mPopView, mapView);

		List<Overlay> mapOverlays = mapView.getOverlays();
		mapController = mapView.getController();

		mapController.setZoom(13);

		// Only the first available source is drawn, in the order outlet list, single outlet,
		// single ATM, ATM list; an intent carrying both a let and an atm shows only the outlet.
		if (mLists.size() > 0) {
			GeoPoint center = null;
			for (OutLet lets : mLists) {
				center = this.getGeoPoint(lets.getLongitude(),
						lets.getLatitude());
				OverlayItem overlayItem = new OverlayItem(center, "",
						lets.getBrief());
				itemOverlay.addItem(overlayItem);
				mapView.refresh();
			}
			mapOverlays.add(itemOverlay);
			// center holds the point of the last outlet in the loop, so the map centres there.
			mapController.setCenter(center);
		} else if (let != null) {
			GeoPoint center = this.getGeoPoint(let.getLongitude(),
					let.getLatitude());

			OverlayItem overlayItem = new OverlayItem(center, "",
					let.getBrief());
			itemOverlay.addItem(overlayItem);
			mapOverlays.add(itemOverlay);
			mapView.refresh();
			mapController.setCenter(center);

		} else if (atm != null) {

			GeoPoint center = this.getGeoPoint(atm.getLongitude(),
					atm.getLatitude());

			OverlayItem overlayItem = new OverlayItem(center, "",
					atm.getBrief());
			itemOverlay.addItem(overlayItem);
			mapOverlays.add(itemOverlay);
			mapView.refresh();
			mapController.setCenter(center);

		} else if (mAtms.size() > 0) {
			GeoPoint center = null;
			for (Atm atms : mAtms) {
				center = this.getGeoPoint(atms.getLongitude(), atms.getLatitude());
				OverlayItem overlayItem = new OverlayItem(center, "",
						atms.getBrief());
				itemOverlay.addItem(overlayItem);
				mapView.refresh();
			}
			mapOverlays.add(itemOverlay);
			mapController.setCenter(center);
		}

		findViewById(R.id.app_back_imagebtn).setOnClickListener(
				new Listener());
		findViewById(R.id.app_back_home_imagebtn).setOnClickListener(
				new Listener());
	}

	private GeoPoint getGeoPoint(String longitudeStr, String latitudeStr) {
		// Coordinates are stored as degrees times one million, truncated to int: "30.5" becomes
		// 30500000. If either string fails StringUtils.isNotNull the point is (0, 0); a
		// non-numeric string makes parseDouble throw NumberFormatException.
		int longitude = 0;
		int latitude = 0;
		if (StringUtils.isNotNull(latitudeStr)
				&& StringUtils.isNotNull(longitudeStr)) {
			longitude = (int) (Double.parseDouble(longitudeStr) * 1E6);
			latitude = (int) (Double.parseDouble(latitudeStr) * 1E6);
		}
		// GeoPoint takes latitude first, the reverse of this method's parameter order.
		return new GeoPoint(latitude, longitude);
	}

	@Override
	protected void onPause() {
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
		// 退出时,释放地图的资源
		mapView.destroy();
		// Runs after the map view is destroyed; clearing the reference afterwards means the
		// manager is destroyed at most once.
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
			// Back closes only this screen; home goes through ActUtil.showHome.
			switch (v.getId()) {
			case R.id.app_back_imagebtn:
				F2_mapAct.this.finish();
				break;
			case R.id.app_back_home_imagebtn:
				ActUtil.showHome(F2_mapAct.this);
				break;
			default:
				break;
			}
		}
	}

}
