/*
 * A menu screen with four buttons that share one click listener, which branches on the view id.
 * The first button asks MTicketHandler for the city list. The reply arrives in httpCallback, which
 * opens the city list screen with the raw result and the current location as the selected city
 * name. The second button opens search. The third and fourth open the ticket list and the order
 * list, but only when ActUtil.isLogin returns true.
 */
package com.sellatec.mtickets.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.mtickets.R;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.mtickets.util.Constantparams;

public class MTicket_MenuAct extends MTickets_AppFrameAct{
	
	MTickets_CartAct.ConfirmListAdapter adatper;
	MTicketHandler handler;
	ListView mtticketsConfirmList;	
	TextView orderPrice;
	TextView orderId;
	Button payBtn;	
	String location;
	
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.menuBtn1) {
				handler.getCityList();
			} else if (id == R.id.menuBtn2) {
				Intent it = new Intent(MTicket_MenuAct.this, MTicket_SearchAct.class);
				startActivity(it);
			} else if (id == R.id.menuBtn3) {
				if (ActUtil.isLogin(MTicket_MenuAct.this)) 
				{
					startActivity(new Intent(MTicket_MenuAct.this, MTicket_CenterTicketList.class));
				}
			} else if (id == R.id.menuBtn4) {
				if (ActUtil.isLogin(MTicket_MenuAct.this)) 
				{
					startActivity(new Intent(MTicket_MenuAct.this, MTickets_OrderListAct.class));
				}
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_menu);
		this.handler = new MTicketHandler(this, this);
		initView();
	}

	private void initView() {
		
		TextView menuTxt1 = (TextView) findViewById(R.id.menuTxt1);
		// Kept in a field because httpCallback later forwards it as "city_name" to the city list
		// screen.
		location = getIntent().getStringExtra("location");
		
		menuTxt1.setText(location);
		
		View btn1 = findViewById(R.id.menuBtn1);
		btn1.setOnClickListener(listener);
		View btn2 = findViewById(R.id.menuBtn2);
		btn2.setOnClickListener(listener);
		View btn3 = findViewById(R.id.menuBtn3);
		btn3.setOnClickListener(listener);
		View btn4 = findViewById(R.id.menuBtn4);
		btn4.setOnClickListener(listener);
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		// Only the city list request is handled here, and replies for any other URL are ignored.
		// The result string is passed on unparsed, and MTicket_CityListAct parses it.
		if (reqUrl.equals(Constantparams.method_getCityList)) 
		{
			Intent intent = new Intent(this, MTicket_CityListAct.class);
			intent.putExtra("cityList", result);
			intent.putExtra("city_name", location);
			startActivity(intent);
		}
	}
}
