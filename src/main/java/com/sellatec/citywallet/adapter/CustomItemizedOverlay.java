/*
 * Shows a bubble view over a Baidu map item when that item is tapped, and hides the bubble when
 * the map is tapped. The tapped item's point is stored in the static pt, which every instance
 * shares. The bubble's name label is filled from the item's snippet.
 */
package com.sellatec.citywallet.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.LogUtil;

/**
 * 自定义ItemizedOverlay类
 * 
 */
public class CustomItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	/**
	 * 最近一次点击的覆盖物坐标
	 */
	public static GeoPoint pt ;
 
	View mView;
	private MapView mapView;
	/**
	 * 构造函数
	 * 
	 * @param defaultMarker
	 *            覆盖物图片
	 * @param view
	 *            点击显示的气泡View
	 * @param mapView
	 *            地图View
	 */
	public CustomItemizedOverlay(Drawable defaultMarker,final View view,MapView mapView) {
		super(defaultMarker, mapView);
		mView = view;
		this.mapView = mapView;
	}

	
	@Override
	protected boolean onTap(int i) {
		//pt点击的点
		pt = getItem(i).getPoint();
		//将气泡View以底部居中方式显示在点击的点上
		mapView.updateViewLayout(mView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, pt,
				81));
		mView.setVisibility(View.VISIBLE);
		
		TextView mTextView = (TextView) mView.findViewById(R.id.f2_map_show_name);
		mTextView.setText(getItem(i).getSnippet());
        LogUtil.i("DemoTest", "getItem"+i);
		// Returning true marks the item tap as handled by this overlay.
		return true;
	}

	@Override
	public boolean onTap(GeoPoint arg0, MapView arg1) {
		// 点击地图时隐藏气泡
		mView.setVisibility(View.GONE);
		// The bubble is hidden on every map tap, and then the base class's result is returned
		// unchanged.
		return super.onTap(arg0, arg1);
	}
}
