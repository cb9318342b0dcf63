/*
 * Builds the personal-center menu: for each label in module_a, one row is inflated into the first
 * module layout, with its icon drawn from the matching drawable. Each row's layout gets a
 * sequential id from mIdTag (0, 1, 2, 3), and the shared Listener dispatches on those ids. Ids 0,
 * 1 and 3 open their screen only when ActUtil.isLogin passes, while id 2 opens the cart without
 * that check. httpCallback is required by the base class and does nothing here.
 */
package com.sellatec.mtickets.act;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.mtickets.R;
import com.sellatec.mtickets.util.ActUtil;

public class MTicket_CenterAct extends MTickets_AppFrameAct{
	
	public static final String TITLE_NAME = "个人中心";
    
    private LinearLayout moduleLl_a;//模块一
    private LinearLayout moduleLl_b;//模块二
    private LinearLayout moduleLl_c;//模块三
    private LinearLayout moduleLl_d;//模块四
    private LinearLayout moduleLl_e;//模块五
    private LinearLayout moduleLl_f;//模块六

    //模块一（我的票，我的订单，购物车，我要退票）
    private String[] module_a = {"我的票", "我的订单", "购物车", "我要退票"};
    /**
     * Matched to module_a by index, so both arrays must keep the same length and order.
     */
    private int[] module_drawable_a = {R.drawable.center_icon_my_ticket, R.drawable.mticket_order, 
    		R.drawable.center_icon_cart2, R.drawable.center_icon_tuipiao2};

    /**
     * Counter that becomes the row ids 0..3 in creation order; the case labels in Listener depend
     * on this numbering.
     */
    private int mIdTag = 0;
    
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.mcenter_main_act);
	        initView();
	  }
    
    private void initView() {
    	Listener listener = new Listener();
        moduleLl_a = (LinearLayout) findViewById(R.id.center_main_ll_module_a);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        for(int i = 0; i < module_a.length; i++) {
        	View view = mInflater.inflate(R.layout.mcenter_main_item, null);
        	RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.center_main_item_rl_layout);
        	rl.setOnClickListener(listener);
        	// Replaces the layout's XML id with the row's index, which is what onClick switches
        	// on.
        	rl.setId(mIdTag);
            TextView tv = (TextView) view.findViewById(R.id.center_main_item_tv_name);
            tv.setText(module_a[i]);
            Drawable img = getResources().getDrawable(module_drawable_a[i]);
            // setCompoundDrawables draws using the drawable's own bounds, so they are fixed here
            // at 40×40 pixels.
            img.setBounds(0, 0, 40, 40);
            tv.setCompoundDrawables(img, null, null, null);
            // Hides the divider only on the last row.
            if(i + 1 == module_a.length) {
                view.findViewById(R.id.center_main_item_iv_divider).setVisibility(View.GONE);
            }
            moduleLl_a.addView(view);
            mIdTag++;
        }
    }
    
    class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case 0:
				if(ActUtil.isLogin(MTicket_CenterAct.this)) {
					ActUtil.forwardAct(MTicket_CenterAct.this, MTicket_CenterTicketList.class);
				}
				break;
			case 1:
				if(ActUtil.isLogin(MTicket_CenterAct.this)) {
					ActUtil.forwardAct(MTicket_CenterAct.this, MTickets_OrderListAct.class);
				}
				break;
			case 2:
				ActUtil.forwardAct(MTicket_CenterAct.this, MTickets_CartAct.class);
				break;
			case 3:
				if(ActUtil.isLogin(MTicket_CenterAct.this)) {
					Intent intent = new Intent(MTicket_CenterAct.this, MTickets_OrderListAct.class);
					Bundle b = new Bundle();
					// Same target screen as case 1, but the extras carry refund=true.
					b.putBoolean("refund", true);
					intent.putExtras(b);
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		}
    	
    }

	@Override
	public void httpCallback(String reqUrl, String result) {
		
		
		
	}
}
