/*
 * Bottom-sheet dialog that holds an order's hotel and stay details as plain string properties and
 * offers an order-detail button and a cancel button. The caller fills the properties through the
 * setters. Nothing inside the class reads them, so they stay available to whoever keeps the
 * dialog, for instance inside the listener callback. popup slides the panel up 600 pixels into
 * place. Either button slides it down by its own height, cancels the dialog once the slide ends,
 * and reports the tapped view id to the listener. setListener must therefore be called before any
 * tap.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import braviria.com.cn.act.R;

public class HotelOrderListDialog extends Dialog {

	Context context = null;
	LayoutInflater factory;
	OrderSelectorListener l;
	String seekBarString;
	LinearLayout selectorlayout;

	private Button btn_orderDetail;
	private Button btn_cancel;

	/**
	 * Each field stays null until its setter runs; the getters hand back exactly what was stored,
	 * with no parsing or formatting.
	 */
	private String hotel_name;
	private String hotel_city;
	private String hotel_address;
	private String hotel_Id;
	private String hotel_longitude;
	private String hotel_latitude;
	private String ArrivalDate;
	private String DepartureDate;
	private String hotel_phone;
	private String orderNo;
	
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String gethotel_address() {
		return hotel_address;
	}

	public void sethotel_address(String hotel_address) {
		this.hotel_address = hotel_address;
	}

	public String gethotel_phone() {
		return hotel_phone;
	}

	public void sethotel_phone(String hotel_phone) {
		this.hotel_phone = hotel_phone;
	}

	public void setArrivalDate(String ArrivalDate) {
		this.ArrivalDate = ArrivalDate;
	}

	public String getArrivalDate() {
		return ArrivalDate;
	}

	public void setDepartureDate(String DepartureDate) {
		this.DepartureDate = DepartureDate;
	}

	public String getDepartureDate() {
		return DepartureDate;
	}

	public String getHotel_longitude() {
		return hotel_longitude;
	}

	public void setHotel_longitude(String hotel_longitude) {
		this.hotel_longitude = hotel_longitude;
	}

	public String getHotel_latitude() {
		return hotel_latitude;
	}

	public void setHotel_latitude(String hotel_latitude) {
		this.hotel_latitude = hotel_latitude;
	}

	public String getHotel_name() {
		return hotel_name;
	}

	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}

	public String getHotel_city() {
		return hotel_city;
	}

	public void setHotel_city(String hotel_city) {
		this.hotel_city = hotel_city;
	}

	public String getHotel_Id() {
		return hotel_Id;
	}

	public void setHotel_Id(String hotel_Id) {
		this.hotel_Id = hotel_Id;
	}

	/**
	 * Views are looked up only in onCreate, so popup and startAnimation need the dialog to have
	 * been shown first; otherwise selectorlayout is still null.
	 */
	public HotelOrderListDialog(Context context) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
	}

	public interface OrderSelectorListener {
		void finishwork(int selectindex);
	}

	public void setListener(OrderSelectorListener l) {
		this.l = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_order_list_dialog);
		initView();
	}

	private void initView() {

		ClickListener l = new ClickListener();
		selectorlayout = (LinearLayout) findViewById(R.id.hotel_order_list_selectorlayout);

		btn_orderDetail = (Button) findViewById(R.id.order_detail_btn);
		btn_cancel = (Button) findViewById(R.id.cancel_btn);

		
		btn_orderDetail.setOnClickListener(l);
		btn_cancel.setOnClickListener(l);

	}

	/**
	 * Starts 600 px below the resting position and ends at 0. isOpen is true, so the dialog stays
	 * open after the slide.
	 */
	public void popup() {
		startAnimation(600, 0, true);
	}

	/**
	 * isOpen decides what happens at the end of the 300 ms slide: false cancels the dialog, true
	 * leaves it up. clearAnimation stops an earlier slide so the new one starts cleanly.
	 */
	public void startAnimation(float starth, float endh,
			final boolean isOpen) {
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!isOpen) {
					cancel();
				}
			}

		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	private class ClickListener implements android.view.View.OnClickListener {

		public void onClick(View v) {
			// Sliding from 0 to the panel's current height moves it fully below its resting spot,
			// e.g. 0 to 350 for a 350 px panel.
			int viewheight = selectorlayout.getHeight(); // 得到框的高

			int viewId = v.getId();
			// Both buttons report their id, so the listener tells detail from cancel by comparing
			// against order_detail_btn and cancel_btn. The callback runs right away, while the
			// panel is still sliding out. The dialog cancels only when the slide ends.
			if (viewId == R.id.order_detail_btn) {
				startAnimation(0, viewheight, false);
				l.finishwork(v.getId());

			} else if (viewId == R.id.cancel_btn) {
				startAnimation(0, viewheight, false);
				l.finishwork(v.getId());
			}
		}
	}
	
}
