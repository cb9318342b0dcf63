/*
 * Builds the personal center menu by inflating one row per entry of module_a and routing taps to
 * the matching screen. Each row's id is its index, so the click switch maps 0 to my tickets, 1 to
 * the cart, 2 to orders and 3 to refunds. All of these except the cart send the user to login when
 * no session id is stored. httpCallback treats any completed request as a logout: it clears the
 * session id and shows a confirmation dialog.
 */
package com.sellatec.citywallet.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.view.Pay_DialogAct;

/**
 * 个人中心
 *
 */
public class Center_TicketAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "个人中心";
	private LinearLayout moduleLl_a;
	private LinearLayout moduleLl_b;
	private LinearLayout moduleLl_c;
	private LinearLayout moduleLl_d;
	private LinearLayout moduleLl_e;
	private LinearLayout moduleLl_f;
	private LinearLayout moduleLl_g;
	/**
	 * Labels and icons are matched by index, so both arrays must keep the same length and order.
	 */
	private String[] module_a = {"我的票","购物车","我的订单","我要退票"};
	private int[] module_drawable_a = new int[]{R.drawable.center_icon_my_ticket,R.drawable.center_icon_shopping,R.drawable.center_icon_order,R.drawable.center_icon_return_ticket};
	private BaseHandler mBaseHandler = new BaseHandler(this, this);
	private Pay_DialogAct dialog ;
	/**
	 * Counter used as the view id of each menu row, starting at 0 in step with the array index.
	 */
	private int mIdTag = 0;
	public Center_TicketAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_main_act);
		initView();
	}

	private void initView(){
		Listener listener = new Listener();
		moduleLl_a = (LinearLayout) findViewById(R.id.center_main_ll_module_a);
		moduleLl_b = (LinearLayout) findViewById(R.id.center_main_ll_module_b);
		moduleLl_b.setVisibility(View.GONE);
		moduleLl_d = (LinearLayout) findViewById(R.id.center_main_ll_module_d);
		moduleLl_d.setVisibility(View.GONE);
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for(int i=0;i<module_a.length;i++){
			View view = mInflater.inflate(R.layout.center_main_item, null);
			RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.center_main_item_rl_layout);
			rl.setOnClickListener(listener);
			// Giving the rows ids 0 to 3 is what lets Listener switch on the index; this overrides
			// the id the row had from the layout.
			rl.setId(mIdTag);
			TextView tv = (TextView) view.findViewById(R.id.center_main_item_tv_name);
			tv.setText(module_a[i]);
			Drawable img = getResources().getDrawable(module_drawable_a[i]);
			// The icon is drawn in a fixed 40 by 40 box to the left of the label.
			img.setBounds(0, 0, 40, 40);
			tv.setCompoundDrawables(img, null, null, null);
			// The last row hides its divider.
			if(i+1 == module_a.length){
				view.findViewById(R.id.center_main_item_iv_divider).setVisibility(View.GONE);
			}
			moduleLl_a.addView(view);
			mIdTag++;
		}
	}
	class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v )  {
			// "___no_data___" is the stored marker for no session, checked before each guarded
			// screen opens.
			String sessionid = SharedPreferencesUtil.getSessionid(Center_TicketAct.this);
			switch ( v.getId ( ) ) {
			
			case 0:
				if(sessionid.equals("___no_data___")){
					ActUtil.forwardAct(Center_TicketAct.this, AppLoginAct.class);
				}else {
					ActUtil.forwardAct(Center_TicketAct.this, Center_MyTicketAct.class);
				}
				break;
				
			case 1:
				// The cart opens without a session check; login is checked later, when the cart is
				// submitted.
				ActUtil.forwardAct(Center_TicketAct.this, Center_ShoppingAct.class);
				break;
				
			case 2:	
				if(sessionid.equals("___no_data___")){
					ActUtil.forwardAct(Center_TicketAct.this, AppLoginAct.class);
				}else {
					ActUtil.forwardAct(Center_TicketAct.this, Center_OrderListAct.class);
				}
				break;
				
			case 3:
				if(sessionid.equals("___no_data___")){
					ActUtil.forwardAct(Center_TicketAct.this, AppLoginAct.class);
				}else {
					ActUtil.forwardAct(Center_TicketAct.this, Center_RefundAct.class);
				}
			break;
			
			
			}
		}

	}

	private boolean isLogin(){
		return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 1 is handled, showing a password-change success toast.
		switch (resultCode) {
		case 1:
			PromptUtil.showToast(this, "修改密码成功", 90);
			break;
		}
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Whatever reqUrl is, the session is reset to the no-data marker before the dialog
		// appears.
		SharedPreferencesUtil.setSessionid(Center_TicketAct.this, "___no_data___");
		dialog = new Pay_DialogAct(this, 0, 0, "提示", "退出登录成功!", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}	
}
