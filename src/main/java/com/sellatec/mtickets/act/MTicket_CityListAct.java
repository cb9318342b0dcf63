/*
 * Shows a list of cities passed in by the launching screen and saves the city the user taps as the
 * current one. onCreate builds an MTicketHandler and then calls initView, which parses the
 * "cityList" extra into citylist and reads "city_name". The inner adapter draws each row from
 * citylist. A tap writes the row's city_id and city_name to shared preferences and then goes home
 * through ActUtil.showHome.
 */
package com.sellatec.mtickets.act;

import android.content.Context;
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

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MCityBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;

import java.util.ArrayList;

public class MTicket_CityListAct extends MTickets_AppFrameAct{
	
	ListView cityList;
	
	MTickets_CartAct.ConfirmListAdapter adatper;
	MTicketHandler handler;
	/**
	 * initView replaces this list with the parsed extra. The adapter reads this field directly, so
	 * it has to be assigned before the ListView asks for rows.
	 */
	ArrayList<MCityBean> citylist = new ArrayList<MCityBean>();
	TextView orderPrice;
	TextView orderId;
	Button payBtn;
	String city_name = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_citylist);
		this.handler = new MTicketHandler(this, this);
		initView();
	}
	
	private void initView() {
		
		// The current city's name, compared with each row's name to choose the row that shows the
		// selection icon. If the extra is missing this is null, and no row matches.
		city_name = getIntent().getStringExtra("city_name");		
		citylist = MTicketJsonUtil.getCityList(getIntent().getStringExtra("cityList"));
		ListView list = (ListView) findViewById(R.id.cityList);
		list.setAdapter(new CityListAdapter());
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Both values come from the same row, so the saved id and name always describe one
				// city. They are written before the screen leaves for home.
				SharedPreferencesUtil.setString(MTicket_CityListAct.this, "city_id", citylist.get(position).getCityId());
				SharedPreferencesUtil.setString(MTicket_CityListAct.this, "city_name", citylist.get(position).getCityName());
				
				ActUtil.showHome(MTicket_CityListAct.this);
				
			}
		});
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {

	}
	
	class CityListAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;
		public CityListAdapter() {
			mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return citylist.size();
		}

		@Override
		public Object getItem(int position)  {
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
			ImageView selectIcon =(ImageView) view.findViewById(R.id.selectIcon);
			cityname.setText(citylist.get(position).getCityName());	
			
			//选中当前城市标记
			if (citylist.get(position).getCityName().equals(city_name)) {
				selectIcon.setVisibility(View.VISIBLE);
			}
			
			return view;
		}
	}
}
