/*
 * Shows a train order's code, total amount and status image, plus one row per passenger. onCreate
 * binds the views first. initData then reads the request bean from the Intent and asks
 * TrainHandler for the order detail by id. httpCallback parses the reply into an order bean and a
 * passenger list, picks the status image, and builds a row for each passenger. Each row repeats
 * the order's train, date, seat, times and stations, and adds that passenger's own name and fare.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.Train_OrderListBean;
import com.sellatec.citywallet.bean.Train_PassengerBean;
import com.sellatec.citywallet.bean.Trian_ReqOrderBean;
import com.sellatec.citywallet.plane.bean.AT_AirlineBean;
import com.sellatec.citywallet.plane.bean.AT_OrderBean;
import com.sellatec.citywallet.plane.bean.AT_TicketInfoBean;
import com.sellatec.citywallet.plane.http.TrainHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 
 * @ClassName: Train_OrderDetailBAct
 * @Description: 订单详情（订单状态与乘车人）
 * 
 */
public class Train_OrderDetailBAct extends com.sellatec.citywallet.plane.act.AT_AppFrameAct {

	public static final String TITLE_NAME = "订单B";

	private ArrayList<AT_TicketInfoBean> mTicketList;
	private AT_AirlineBean mAirlineBean;
	private AT_TicketInfoBean mTicketInfoBean;
	private AT_OrderBean mOrderBean;
	
	private Trian_ReqOrderBean mQeqOrderBean;
	/**
	 * Both arguments are this activity, so detail replies are delivered to httpCallback below.
	 */
	private TrainHandler mTrainHandler = new TrainHandler(this, this);
	private ArrayList<Train_PassengerBean> mPassengerList;
	private Train_OrderListBean bean;
	private LayoutInflater mLayoutInflater;
	private int state;

	private TextView mOrderCodeTv;
	private TextView mPriceTv;
	private ImageView mStateIv;
	private LinearLayout mLinearLayout;

	public Train_OrderDetailBAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_order_detail_b);
		// initView runs before initData so the views exist before the request that fills them is
		// sent.
		initView();
		initData();
	}

	private void initData() {
		// The Intent must carry this extra, because its id is read on the next line without a null
		// check.
		mQeqOrderBean = (Trian_ReqOrderBean) getIntent().getSerializableExtra(
				"社区参数bean");
		mTrainHandler.orderDetail(mQeqOrderBean.getId());
	}

	private void initView() {
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLinearLayout = (LinearLayout) findViewById(R.id.train_order_detail_b_layout_passenger);
		mStateIv = (ImageView) findViewById(R.id.train_order_detail_b_iv_state);
		mOrderCodeTv = (TextView) findViewById(R.id.train_order_detail_b_tv_code_value);
		mPriceTv = (TextView) findViewById(R.id.train_order_detail_b_tv_price_value);
	}

	@Override
	public void httpCallback(String url, String json) {
		super.httpCallback(url, json);
		// Only the order detail reply is handled here; any other url gets only the base class
		// handling.
		if (Constantparams.method_train_orderDetail.equals(url)) {
			String data = JsonUtil.getJSONData(json);
			bean = new Train_OrderListBean();
			bean.setTo_station(JsonUtil.getString(data, "to_station")); // 终点站
			bean.setStatus(JsonUtil.getString(data, "status")); // 订单状态
			bean.setSeat(JsonUtil.getString(data, "seat")); // 座位类型
			bean.setCreate_time(JsonUtil.getString(data, "create_time")); // 下单时间
			bean.setOrder_code(JsonUtil.getString(data, "order_code")); // 订单编号
			bean.setTrain_code(JsonUtil.getString(data, "train_code")); // 车辆编号（列车编号）
			bean.setContact_name(JsonUtil.getString(data, "contact_name")); // 联系人姓名
			bean.setId(JsonUtil.getString(data, "id")); // 订单ID字符串
			bean.setDuring_time(JsonUtil.getString(data, "during_time")); // 运行耗时
			bean.setTrain_time(JsonUtil.getString(data, "train_time")); // 发车时间
			bean.setArrive_date(JsonUtil.getString(data, "arrive_date")); // 到达日期
			bean.setArrive_time(JsonUtil.getString(data, "arrive_time")); // 到达时间
			bean.setAmount(JsonUtil.getString(data, "amount")); // 金额
			bean.setFrom_station(JsonUtil.getString(data, "from_station")); // 始发站
			bean.setTrain_date(JsonUtil.getString(data, "train_date")); // 发车日期
			bean.setContact_phone(JsonUtil.getString(data, "contact_phone")); // 联系人电话

			String passengersInfo = JsonUtil.getString(data, "passengers");
			mPassengerList = new ArrayList<Train_PassengerBean>();
			// On a JSONException the trace is printed and the passengers read so far are still
			// shown, along with the order fields.
			try {
				JSONArray jsonArray = new JSONArray(passengersInfo);
				for (int i = 0; i < jsonArray.length(); i++) {
					String passengerJson = jsonArray.getString(i);
					Train_PassengerBean mPassengerBean = new Train_PassengerBean();
					mPassengerBean.setOrderid(JsonUtil.getString(passengerJson,
							"orderid")); // 身份证号
					mPassengerBean.setUsername(JsonUtil.getString(
							passengerJson, "name")); // 乘车人姓名
					mPassengerBean.setOrderidtype(JsonUtil.getString(
							passengerJson, "orderid_type")); // 证件类型
					mPassengerBean.setPsg_type(JsonUtil.getString(passengerJson,
							"psg_type")); // 成人/儿童票类型
					mPassengerBean.setMoney(JsonUtil.getString(passengerJson,
							"money")); // 票价
					mPassengerList.add(mPassengerBean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			mOrderCodeTv.setText(bean.getOrder_code());
			mPriceTv.setText("￥" + bean.getAmount());

			// 状态
			int state = Integer.valueOf(bean.getStatus());
			switch (state) {
			case 0:
				mStateIv.setImageResource(R.drawable.icon_order_status_0);
				break;
			case 1:
				mStateIv.setImageResource(R.drawable.icon_order_status_1);
				break;
			case 2:
				mStateIv.setImageResource(R.drawable.icon_order_status_2);
				break;
			case 3:
				mStateIv.setImageResource(R.drawable.icon_order_status_3);
				break;
			case 4:
				mStateIv.setImageResource(R.drawable.icon_order_status_4);
				break;
			case 5:
				mStateIv.setImageResource(R.drawable.icon_order_status_5);
				break;
			case 6:
				mStateIv.setImageResource(R.drawable.icon_order_status_6);
				break;
			case 7:
				mStateIv.setImageResource(R.drawable.icon_order_status_7);
				break;
			case 8:
				mStateIv.setImageResource(R.drawable.icon_order_status_8);
				break;
			case 9:
				mStateIv.setImageResource(R.drawable.icon_order_status_9);
				break;
			case 10:
				mStateIv.setImageResource(R.drawable.icon_order_status_10);
				break;
			case 11:
				mStateIv.setImageResource(R.drawable.icon_order_status_11);
				break;
			case 12:
				mStateIv.setImageResource(R.drawable.icon_order_status_12);
				break;
			case 13:
				mStateIv.setImageResource(R.drawable.icon_order_status_13);
				break;
			case 14:
				mStateIv.setImageResource(R.drawable.icon_order_status_14);
				break;
			case 15:
				mStateIv.setImageResource(R.drawable.icon_order_status_15);
				break;
			}

			// One row is inflated per parsed passenger and appended; rows already in the layout
			// are kept.
			for (Train_PassengerBean mBean : mPassengerList) {
				View passengerView = mLayoutInflater.inflate(
						R.layout.train_order_detail_b_passenger, null);
				PassengerHolder mHolder = new PassengerHolder();

				// 界面
				mHolder.nameTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_name);
				mHolder.trainCodeTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_train_code);
				mHolder.dateTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_date);
				mHolder.seatTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_seat);
				mHolder.ticketPriceTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_ticket_price);
				mHolder.trainTimeTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_train_time);
				mHolder.arriveTimeTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_arrive_time);
				mHolder.fromStationTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_from_station);
				mHolder.toStationTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_to_station);
				mHolder.courseTimeTv = (TextView) passengerView
						.findViewById(R.id.train_order_detail_b_passenger_course_time);
				// 数据
				mHolder.trainCodeTv.setText(bean.getTrain_code());
				// These values come from the order-level bean, so every row shows the same train
				// data. Only the fare and the name below come from the passenger.
				mHolder.dateTv.setText(bean.getTrain_date());
				mHolder.seatTv.setText(bean.getSeat());
				mHolder.trainTimeTv.setText(bean.getTrain_time());
				mHolder.arriveTimeTv.setText(bean.getArrive_time());
				mHolder.fromStationTv.setText(bean.getFrom_station());
				mHolder.toStationTv.setText(bean.getTo_station());
				mHolder.courseTimeTv.setText(bean.getDuring_time());
				mHolder.ticketPriceTv.setText("￥" + mBean.getMoney());
				mHolder.nameTv.setText(mBean.getUsername());

				// The row is added and its holder kept as the tag, so its text views can be
				// reached later without another lookup.
				mLinearLayout.addView(passengerView);
				passengerView.setTag(mHolder);
			}
		}
	}

	/**
	 * The switch has only a default case, so any view given this listener does nothing on click.
	 */
	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			default:
				break;
			}
		}
	}

	/**
	 * 
	 * @ClassName: OrderHolder
	 * @Description: 底部内容
	 * 
	 */
	class OrderHolder {
		TextView orderIDTv;// 订单号
		TextView orderTimeTv;// 下单日期
		TextView amountTv;// 交易金额
	}

	/**
	 * 
	 * @ClassName: PassengerHolder
	 * @Description: 中间内容
	 */
	class PassengerHolder {
		/**
		 * Holds the ten text views of one passenger row. It is filled once per passenger and
		 * stored as that row's tag.
		 */
		TextView nameTv;
		TextView trainCodeTv;
		TextView dateTv;
		TextView seatTv;
		TextView ticketPriceTv;
		TextView trainTimeTv;
		TextView arriveTimeTv;
		TextView fromStationTv;
		TextView toStationTv;
		TextView courseTimeTv;
	}
}
