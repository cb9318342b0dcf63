/*
 * Shows the text details of one hotel. On creation it finds six text views and fills them from the
 * GetHotelDetailBean that arrives in the launching intent. It also wires the title bar's back and
 * home buttons to one shared listener. The bean is read under the key "社区参数bean", the same key
 * HotelDetailMainAct uses for every tab it opens.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.util.ActUtil;

public class HotelDetailIntroAct extends HotelAppFrameAct {

	private Intent intent;
	private GetHotelDetailBean getHotelDetailBean;

	public HotelDetailIntroAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_intro);
		// initView must run first, since initData writes into the text views it looks up;
		// reversing the calls leaves those fields null.
		initView();
		initData();
	}

	private void initData() {
		intent = getIntent();
		// Assumes the intent carries the bean; without it every setText call below dereferences
		// null.
		getHotelDetailBean = (GetHotelDetailBean) intent
				.getSerializableExtra("社区参数bean");

		tv_hotelName.setText(getHotelDetailBean.getHotelName());
		tv_phone.setText(getHotelDetailBean.getPhone());
		tv_address.setText(getHotelDetailBean.getAddress());
		tv_featureInfo.setText(getHotelDetailBean.getFeatureInfo());
		tv_generalAmenities.setText(getHotelDetailBean.getGeneralAmenities());
		tv_jiaoTong.setText(getHotelDetailBean
				.getTrafficAndAroundInformations());
	}

	private TextView tv_hotelName;
	private TextView tv_phone;
	private TextView tv_address;
	private TextView tv_featureInfo;
	private TextView tv_generalAmenities;
	private TextView tv_jiaoTong;

	private void initView() {
		_setTitle("酒店简介");
		ClickLister l = new ClickLister();
		findViewById(R.id.app_back_imagebtn).setOnClickListener(l);
		findViewById(R.id.app_back_home_imagebtn).setOnClickListener(l);

		tv_hotelName = (TextView) findViewById(R.id.hotel_detail_intro_hotel_name_tv);
		tv_phone = (TextView) findViewById(R.id.hotel_detail_intro_phone_tv);
		tv_address = (TextView) findViewById(R.id.hotel_detail_intro_address_tv);
		tv_featureInfo = (TextView) findViewById(R.id.hotel_detail_intro_featureInfo_tv);
		tv_generalAmenities = (TextView) findViewById(R.id.hotel_detail_intro_generalAmenities_tv);
		tv_jiaoTong = (TextView) findViewById(R.id.hotel_detail_intro_trafficAndAroundInformations_tv);
	}

	/**
	 * Left empty; all content on this screen comes from the intent rather than from a request.
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
	}

	private class ClickLister implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Back closes only this screen, while home hands this activity to ActUtil.showHome.
			switch (v.getId()) {
			case R.id.app_back_imagebtn: {
				finish();
			}
				break;
			case R.id.app_back_home_imagebtn: {
				ActUtil.showHome(HotelDetailIntroAct.this);
			}
				break;
			}
		}
	}

}
