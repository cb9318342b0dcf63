/*
 * Collects a room booking's details and hands them to the next step. The room count starts at the
 * room's minimum, capped at MAX_ROOMS, and the minus and plus buttons move it. Each count shows
 * that many guest name fields and a price of the room's total times the count. Guest names can be
 * typed or filled from the common-guest picker, and the arrival time comes from a dialog. On 下一步
 * the names, contact and phone are checked and written into roomsBean with the count and time. The
 * latest hour of the chosen arrival label then decides, through ActUtil.checkIsNeedVouch, whether
 * the guarantee screen or the order check opens next.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.RoomsBean;
import braviria.com.cn.bean.UserInfoBean;
import braviria.com.cn.bean.VouchSetBean;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.view.HotelSelectorNumDialogAct;

import java.util.ArrayList;

/**
 * 填写订单: the room picked in the hotel detail ("社区参数bean", with the hotel's fields copied in;
 * the hotel itself comes as "社区参数bean1"). The guest chooses the number of rooms, names one guest
 * per room (typed, or picked from the common guests in Hotel_UserAddAct), the contact and the
 * arrival time. 下一步 goes to the credit-card guarantee (HotelVouchSetAct) when the room's guarantee
 * rule asks for one at that room count and arrival time, else straight to the order check
 * (HotelUserInfoAct).
 */
public class H_FillOrderAct extends HotelAppFrameAct {

	/** The most rooms one order takes (one guest name field each). */
	private static final int MAX_ROOMS = 5;
	/**
	 * Request code for the common-guest picker; onActivityResult only reads replies that carry it.
	 */
	private static final int REQUEST_GUESTS = 1;

	/** The arrival times offered (HotelSelectorNumDialogAct) and the latest hour each one means. */
	private static final String[][] ARRIVE_TIMES = { { "18：00之前", "18:00" }, { "18：00-20：00", "20:00" },
			{ "20：00-23：59", "23:59" }, { "次日6：00前", "次日06:00前" } };

	private RoomsBean roomsBean;
	private GetHotelDetailBean getHotelDetailBean;
	/**
	 * Rooms being booked: the minus button only lowers it while it is above minRooms, and the plus
	 * button only raises it while it is below MAX_ROOMS.
	 */
	private int roomCount = 1;
	/**
	 * The room's minimum rooms per order, never below 1.
	 */
	private int minRooms = 1;
	/**
	 * Label of the chosen arrival time, shown and sent on as is; it starts at the first option.
	 */
	private String getTime = ARRIVE_TIMES[0][0];

	private TextView tv_num, tv_price, tv_time;
	private EditText et_conName, et_conPhone;
	/**
	 * Guest field i and its row lay_guests[i] belong to room i+1.
	 */
	private final EditText[] et_guests = new EditText[MAX_ROOMS];
	private final View[] lay_guests = new View[MAX_ROOMS];
	private HotelSelectorNumDialogAct timeDialog;

	public H_FillOrderAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h_stayin_info);
		_setTitle("填写订单");
		_setRightHomeGone();
		Intent intent = getIntent();
		roomsBean = (RoomsBean) intent.getSerializableExtra("社区参数bean");
		getHotelDetailBean = (GetHotelDetailBean) intent.getSerializableExtra("社区参数bean1");
		try {
			// A missing or non-numeric minimum falls back to 1 (Integer.parseInt throws
			// NumberFormatException on null too), and values below 1 are raised to 1, so "0" gives
			// 1 and "2" gives 2.
			minRooms = Math.max(1, Integer.parseInt(roomsBean.getMinCheckinRooms()));
		} catch (NumberFormatException e) {
			minRooms = 1;
		}
		// The form opens at the minimum, but never with more than MAX_ROOMS guest fields.
		roomCount = Math.min(minRooms, MAX_ROOMS);

		((TextView) findViewById(R.id.h_stayin_info_name_tv)).setText(roomsBean.getHotelName());
		((TextView) findViewById(R.id.h_stayin_info_roomstypename_tv)).setText(roomsBean.getRoomTypeName());
		((TextView) findViewById(R.id.h_stayin_info_checkin_month_tv)).setText("入住 " + roomsBean.getArriveDate());
		((TextView) findViewById(R.id.h_stayin_info_leave_month_tv)).setText("离店 " + roomsBean.getLeaveDate());
		tv_num = (TextView) findViewById(R.id.h_stayin_info_num_tv);
		tv_price = (TextView) findViewById(R.id.h_stayin_info_price_tv);
		tv_time = (TextView) findViewById(R.id.h_stayin_info_time_tv);
		et_conName = (EditText) findViewById(R.id.h_stayin_info_selector_name_et);
		et_conPhone = (EditText) findViewById(R.id.h_stayin_info_selector_phone_et);
		int[] etIds = { R.id.h_stayin_room_et1, R.id.h_stayin_room_et2, R.id.h_stayin_room_et3, R.id.h_stayin_room_et4,
				R.id.h_stayin_room_et5 };
		int[] layIds = { R.id.h_stayin_room_layout1, R.id.h_stayin_room_layout2, R.id.h_stayin_room_layout3,
				R.id.h_stayin_room_layout4, R.id.h_stayin_room_layout5 };
		// etIds and layIds list rooms 1 to 5 in the same order, so index i pairs a field with its
		// row.
		for (int i = 0; i < MAX_ROOMS; i++) {
			et_guests[i] = (EditText) findViewById(etIds[i]);
			lay_guests[i] = findViewById(layIds[i]);
		}

		ClickListener l = new ClickListener();
		findViewById(R.id.h_stayin_info_reduceone).setOnClickListener(l);
		findViewById(R.id.h_stayin_info_addone).setOnClickListener(l);
		findViewById(R.id.h_stayin_con_name_lay).setOnClickListener(l);
		findViewById(R.id.h_stayin_info_selector_time_layout).setOnClickListener(l);
		findViewById(R.id.h_stayin_info_selector_num_next_btn).setOnClickListener(l);

		timeDialog = new HotelSelectorNumDialogAct(this);
		// The dialog reports the picked label, which is kept as is and only matched against
		// ARRIVE_TIMES in next().
		timeDialog.setListener(new HotelSelectorNumDialogAct.SortSelectorListener() {
			@Override
			public void finishwork(String labelnum) {
				getTime = labelnum;
				tv_time.setText(getTime);
			}
		});
		tv_time.setText(getTime);
		showRooms();
	}

	/** Shows the room count, one guest field per room and the price of the stay for all rooms. */
	private void showRooms() {
		tv_num.setText(String.valueOf(roomCount));
		for (int i = 0; i < MAX_ROOMS; i++) {
			// Rows beyond the count are hidden but keep their text, so names typed earlier
			// reappear when the count rises again.
			lay_guests[i].setVisibility(i < roomCount ? View.VISIBLE : View.GONE);
		}
		try {
			// The room's total price times the room count: "458" with 2 rooms shows ￥916.0. An
			// unreadable price leaves the field empty.
			float price = Float.parseFloat(roomsBean.getTotalPrice()) * roomCount;
			tv_price.setText("￥" + price);
		} catch (NumberFormatException e) {
			tv_price.setText("");
		}
	}

	private class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.h_stayin_info_reduceone) {
				if (roomCount > minRooms) {
					roomCount--;
					showRooms();
				} else {
					_setShowToast("至少预订" + minRooms + "间");
				}
			} else if (id == R.id.h_stayin_info_addone) {
				if (roomCount < MAX_ROOMS) {
					roomCount++;
					showRooms();
				} else {
					_setShowToast("每单最多预订" + MAX_ROOMS + "间");
				}
			} else if (id == R.id.h_stayin_con_name_lay) {
				Intent intent = new Intent(H_FillOrderAct.this, Hotel_UserAddAct.class);
				Bundle bundle = new Bundle();
				// The picker gets an empty preselection and, as the number of guests wanted, the
				// current room count.
				bundle.putParcelableArrayList("passenger", new ArrayList<UserInfoBean>());
				bundle.putInt("userNeedNum", roomCount);
				intent.putExtras(bundle);
				startActivityForResult(intent, REQUEST_GUESTS);
			} else if (id == R.id.h_stayin_info_selector_time_layout) {
				timeDialog.show();
				timeDialog.popup();
			} else if (id == R.id.h_stayin_info_selector_num_next_btn) {
				next();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result code of 1 that comes with data is read.
		if (requestCode == REQUEST_GUESTS && resultCode == 1 && data != null) {
			ArrayList<UserInfoBean> guests = data.getExtras().getParcelableArrayList("passenger");
			// Names fill the fields from room 1 on. Picked guests beyond the room count are
			// ignored, and if fewer are picked the later fields are left as they were.
			for (int i = 0; i < roomCount && i < guests.size(); i++) {
				et_guests[i].setText(guests.get(i).getName());
			}
		}
	}

	private void next() {
		ArrayList<UserInfoBean> guests = new ArrayList<UserInfoBean>();
		// Every visible guest field must hold a name; the first empty one stops with a toast
		// naming its room.
		for (int i = 0; i < roomCount; i++) {
			String name = et_guests[i].getText().toString().trim();
			if (name.equals("")) {
				_setShowToast("请填写第" + (i + 1) + "间房的入住人姓名");
				return;
			}
			UserInfoBean bean = new UserInfoBean();
			bean.setName(name);
			guests.add(bean);
		}
		String conName = et_conName.getText().toString().trim();
		String conPhone = et_conPhone.getText().toString().trim();
		if (conName.equals("")) {
			_setShowToast("请填写联系人姓名");
			return;
		}
		// The contact phone must be exactly 11 digits, the first one 1.
		if (!conPhone.matches("1\\d{10}")) {
			_setShowToast("请填写正确的联系人手机号");
			return;
		}
		roomsBean.setRoomCount(String.valueOf(roomCount));
		roomsBean.setConnectorName(conName);
		roomsBean.setConnectorMobile(conPhone);
		roomsBean.setSaveTime(getTime);

		// If the label matches no option, the latest hour stays 18:00; otherwise it is the
		// matching option's second entry, e.g. 18：00-20：00 gives 20:00.
		String lastTime = ARRIVE_TIMES[0][1];
		for (String[] time : ARRIVE_TIMES) {
			if (time[0].equals(getTime)) {
				lastTime = time[1];
			}
		}
		Intent intent = new Intent();
		// The room's guarantee rule is checked against the room count and that latest hour.
		if (ActUtil.checkIsNeedVouch(roomsBean.getVouchSetBean(), String.valueOf(roomCount), lastTime)) {
			// the guarantee: the first night of every room, or the whole stay when the rule says so
			VouchSetBean vouch = roomsBean.getVouchSetBean();
			String price = "FullNightCost".equals(vouch.getGuaranteeType()) ? roomsBean.getTotalPrice()
					: roomsBean.getFirstDayPrice();
			try {
				// With a first-night price of 300 and 2 rooms the amount is "600.0". A missing or
				// unreadable price throws, and the total price is used without multiplying.
				vouch.setVouchMoney(String.valueOf(Float.parseFloat(price) * roomCount));
			} catch (RuntimeException e) {
				vouch.setVouchMoney(roomsBean.getTotalPrice());
			}
			intent.setClass(this, HotelVouchSetAct.class);
		} else {
			intent.setClass(this, HotelUserInfoAct.class);
		}
		// Both targets get the same extras: the filled room, the hotel, the arrival label and the
		// guest list under "guestName".
		intent.putExtra("社区参数bean", roomsBean);
		intent.putExtra("社区参数bean1", getHotelDetailBean);
		intent.putExtra("getTime", getTime);
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("guestName", guests);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
	}
}
