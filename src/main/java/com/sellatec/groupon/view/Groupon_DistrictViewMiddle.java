/*
 * Builds the district picker for the filter bar: a list whose first row is "全城", followed by the
 * city's districts in the order given. Row names and district ids are kept in two parallel lists
 * that the constructor fills together, so a tapped position indexes both. A tap stores the row's
 * text for getShowText and, if a listener is set, passes it the id and the text.
 */
package com.sellatec.groupon.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_CityInfoBean;

import java.util.ArrayList;

/**
 * 筛选栏的“全城”：当前城市的城区，第一项“全城”不限城区（城区ID为空）。
 */
public class Groupon_DistrictViewMiddle extends LinearLayout {

	/** 选中城区时回调：城区ID（“全城”为空串）和显示文字 */
	public interface OnSelectListener {
		public void getValue(String distance, String showText);
	}

	/**
	 * Shares its indexes with mIds and also backs the adapter, so a ListView position is an index
	 * into both lists.
	 */
	private final ArrayList<String> mNames = new ArrayList<String>();
	private final ArrayList<String> mIds = new ArrayList<String>();
	private OnSelectListener mOnSelectListener;
	private String mShowText = "全城";

	public Groupon_DistrictViewMiddle(Context context,
			ArrayList<Groupon_CityInfoBean.Groupon_DistrictInfoBean> districtInfoBeans) {
		super(context);
		mNames.add("全城");
		mIds.add("");
		// A null list leaves only the "全城" row with its empty id.
		if (districtInfoBeans != null) {
			for (Groupon_CityInfoBean.Groupon_DistrictInfoBean bean : districtInfoBeans) {
				mNames.add(bean.getName());
				mIds.add(bean.getDistrict_id());
			}
		}
		LayoutInflater.from(context).inflate(R.layout.view_distance, this, true);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.choose_item, R.id.text, mNames));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The text is stored even when no listener is set, so getShowText always reflects
				// the last tap.
				mShowText = mNames.get(position);
				if (mOnSelectListener != null) {
					mOnSelectListener.getValue(mIds.get(position), mShowText);
				}
			}
		});
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public String getShowText() {
		return mShowText;
	}
}
