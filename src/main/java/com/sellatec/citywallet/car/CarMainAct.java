/*
 * Entry menu with three tappable rows. The first two rows open the vehicle query and driver query
 * screens through ActUtil.forwardAct, but only when ActUtil.isLoginAutoLogin returns true for this
 * activity. The third row writes a product code and a picture save path into shared preferences,
 * then starts MallFirstPage.
 */
package com.sellatec.citywallet.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.act.MallFirstPage;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;

public class CarMainAct extends SMallAppFrameAct
{

	private RelativeLayout car_lay, person_layout, message_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		_setHeaderTitle("爱长春");
		setContentView(R.layout.carmain_act);
		// Must follow setContentView, because initView finds the three rows by id in that layout.
		initView();
	}

	private void initView()
	{
		car_lay = (RelativeLayout) findViewById(R.id.car_layout);
		person_layout = (RelativeLayout) findViewById(R.id.person_layout);
		message_layout = (RelativeLayout) findViewById(R.id.message_layout);

		car_lay.setOnClickListener(myOnClickListener);
		person_layout.setOnClickListener(myOnClickListener);
		message_layout.setOnClickListener(myOnClickListener);

	}

	/**
	 * A single listener serves all three rows and chooses the action by the clicked view's id. Ids
	 * with no matching case do nothing.
	 */
	private View.OnClickListener myOnClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.car_layout:
				//车

				if (ActUtil.isLoginAutoLogin(CarMainAct.this))
				{
					ActUtil.forwardAct(CarMainAct.this, Carquery.class);
				}
				break;

			case R.id.person_layout:

				if (ActUtil.isLoginAutoLogin(CarMainAct.this))
				{
					ActUtil.forwardAct(CarMainAct.this, Driverquery.class);
				}
				break;

			// This branch has no login check. The two preference values are written before
			// startActivity is called.
			case R.id.message_layout:
				Intent intent = new Intent(CarMainAct.this, MallFirstPage.class);
				SharedPreferencesUtil.setString(CarMainAct.this, "Produce_code", "3061");
				SharedPreferencesUtil.setString(CarMainAct.this, "picSavePath", Constantparams.BANK_PIC_PATH + "/ALLCMALL/");
				startActivity(intent);
				
				break;

			}
		}
	};

}
