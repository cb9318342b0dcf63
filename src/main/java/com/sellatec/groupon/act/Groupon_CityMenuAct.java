/*
 * Shows a menu headed by the currently saved city name and opens another screen from each of three
 * buttons: the city list, goods search or the order menu.
 */
package com.sellatec.groupon.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.groupon.R;
import com.sellatec.groupon.utils.SharedPreferencesUtils;

public class Groupon_CityMenuAct extends Groupon_AppFrameAct {

	ListView mtticketsConfirmList;

	TextView orderId, orderPrice;
	Button payBtn;
	String location;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_menu);
		
		initView();
	}
	
	
	
	
	private void initView() {
		TextView menuTxt1 = (TextView) findViewById(R.id.menuTxt1);
		// Read from the same city_name preference that the city list writes, with an empty string
		// when none has been saved.
		location = (String) SharedPreferencesUtils.getParam(this, "city_name", "");
		menuTxt1.setText(location);
		
		findViewById(R.id.menuBtn1).setOnClickListener(listener);
		findViewById(R.id.menuBtn2).setOnClickListener(listener);
		findViewById(R.id.menuBtn4).setOnClickListener(listener);
	}

	/**
	 * One listener serves all three buttons and picks the target by view id; it is built when the
	 * activity object is constructed, so it exists before initView attaches it.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int i = v.getId();
			if (i == R.id.menuBtn1) {
				Intent intent = new Intent();
				intent.setClass(Groupon_CityMenuAct.this, Groupon_CityListAct.class);
				startActivity(intent);
			} else if (i == R.id.menuBtn2) {
				Intent intent = new Intent(Groupon_CityMenuAct.this, Groupon_GoodsSearchAct.class);
				startActivity(intent);
			} else if (i == R.id.menuBtn4) {
				Intent intent = new Intent();
				intent.setClass(Groupon_CityMenuAct.this, Groupon_OrderMenuAct.class);
				startActivity(intent);
			}
		}
	};
}
