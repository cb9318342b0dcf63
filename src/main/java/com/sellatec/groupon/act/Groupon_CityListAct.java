/*
 * Lets the user pick a city from a list cached in shared preferences and records the choice there.
 * On start it reads the saved city name and the serialized city list, parses the list into beans
 * and binds it to the ListView through an inner adapter that reads the same list field. Tapping a
 * row writes that city's id and name back to preferences and returns to the goods home screen.
 */
package com.sellatec.groupon.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_CityInfoBean;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class Groupon_CityListAct extends Groupon_AppFrameAct {

	ListView cityList;
	
	ArrayList<Groupon_CityInfoBean> citylist = new ArrayList<Groupon_CityInfoBean>();
	
	String city_name = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_citylist);
		
		initView();
	}
	
	TextView orderId, orderPrice;
	Button payBtn;

	private void initView() {
		// Read before the adapter is set, so getView can mark the row whose name equals this saved
		// name.
		city_name = (String) SharedPreferencesUtils.getParam(this, "city_name", "");
		citylist = Groupon_HttpParse.parseCityInfoBeans((String) SharedPreferencesUtils.getParam(this, "city_list", ""));
		
		ListView list = (ListView) findViewById(R.id.cityList);
		list.setAdapter(new CityListAdapter());
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For example, tapping position 2 stores citylist.get(2)'s id and name, so the
				// next time this list opens that row carries the selection icon; GetCity is set to
				// false alongside them.
				SharedPreferencesUtils.setParam(Groupon_CityListAct.this, "GetCity", false);
				SharedPreferencesUtils.setParam(Groupon_CityListAct.this, "city_id", citylist.get(position).getCity_id());
				SharedPreferencesUtils.setParam(Groupon_CityListAct.this, "city_name", citylist.get(position).getName());
				
				try {
					Intent intent = new Intent(Groupon_CityListAct.this, Groupon_GoodsHomeAct.class);
					intent.putExtra("isHeaderGone", false);
					// CLEAR_TOP brings back an existing home screen in this task by removing the
					// activities above it, and finish() closes this list so Back does not return
					// to it.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				} catch (Exception e) {
					LogUtils.e(e.getMessage(), e.getCause());
				}
			}
			
		});
		
	}

	
	class CityListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public CityListAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return citylist.size();
		}

		@Override
		public Object getItem(int position) {
			return citylist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = mInflater.inflate(R.layout.mtickets_citylist_item, null);
			TextView cityname = (TextView) view.findViewById(R.id.cityName);
			ImageView selectIcon = (ImageView) view.findViewById(R.id.selectIcon);
			cityname.setText(citylist.get(position).getName());
			if (citylist.get(position).getName().equals(city_name)) {
				selectIcon.setVisibility(View.VISIBLE);
			}
			return view;
		}
	}
	
	
}
