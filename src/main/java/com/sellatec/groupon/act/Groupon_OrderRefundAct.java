/*
 * Refund request page for one order, received as the serializable "bean" extra. initView fills in
 * the title and price, adds one checked row per sub-order, and wires up three reason checkboxes.
 * The checkbox listeners keep mChildOrderIDList and mReasonList as duplicate-free selections. The
 * submit button joins both lists with commas, checks that neither is empty, and sends them with
 * the parent order number. A reply opens the success page. Leaving through the title back button
 * or the back key sets result code 1.
 */
package com.sellatec.groupon.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_OrderListBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * <strong>订单退款申请页面</strong><br />
 * 
 */
public class Groupon_OrderRefundAct extends Groupon_AppFrameAct {

	/**
	 * Selected sub-orders, kept without duplicates. It holds each sub-order's order_sn, not the
	 * dummyid shown on its label.
	 */
	private ArrayList<String> mChildOrderIDList = new ArrayList<String>();
	/**
	 * Selected reason strings, kept without duplicates, in the order they were checked.
	 */
	private ArrayList<String> mReasonList = new ArrayList<String>();
	private Groupon_OrderListBean mOrderListBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_order_refund);
		_setLeftBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(1);
				finish();
			}
		});
		// initView reads this bean straight away, so it must be assigned first.
		mOrderListBean = (Groupon_OrderListBean) this.getIntent().getSerializableExtra("bean");
		initView();
	}
	private void initView(){
		LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TextView tv_title = (TextView) findViewById(R.id.groupon_order_refund_tv_title);
		TextView tv_price = (TextView) findViewById(R.id.groupon_order_refund_tv_price);
		CheckBox cb_error = (CheckBox) findViewById(R.id.groupon_order_refund_cb_error);
		CheckBox cb_expire = (CheckBox) findViewById(R.id.groupon_order_refund_cb_expire);
		CheckBox cb_reservation = (CheckBox) findViewById(R.id.groupon_order_refund_cb_reservation);
		LinearLayout ll_sub = (LinearLayout) findViewById(R.id.groupon_order_refund_ll_sub);
		Button btn_refund = (Button) findViewById(R.id.groupon_order_refund_btn);
		
		tv_title.setText(mOrderListBean.getBrand_name());
		tv_price.setText(mOrderListBean.getTotal_amount()+"元");
		cb_error.setOnCheckedChangeListener(onCheckedChangeListener);
		cb_expire.setOnCheckedChangeListener(onCheckedChangeListener);
		cb_reservation.setOnCheckedChangeListener(onCheckedChangeListener);
		btn_refund.setOnClickListener(listener);
		ArrayList<Groupon_OrderListBean.Groupon_OrderListSubBean> mOrderListSubBeans = mOrderListBean.getmOrderListSubBeans();
		for (int i = 0; i < mOrderListSubBeans.size(); i++) {
			View view_sub = mInflater.inflate(R.layout.groupon_order_refund_sub, null);
			// Captured by this row's listener. The value added or removed is the order_sn, while
			// the label shows the dummyid.
			final String dummyid = mOrderListSubBeans.get(i).getOrder_sn();
			TextView sub_tv = (TextView) view_sub.findViewById(R.id.groupon_order_refund_sub_tv);
			sub_tv.setText("序列号："+mOrderListSubBeans.get(i).getDummyid());
			CheckBox sub_cb = (CheckBox) view_sub.findViewById(R.id.groupon_order_refund_sub_cb);
			sub_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						// Adds the value only if it is not already present, so a repeated check
						// event cannot duplicate it.
						Iterator<String> dummyidIte = mChildOrderIDList.iterator();
						boolean isFound = false;
						while (dummyidIte.hasNext()) {
							String dummyidBean = dummyidIte.next();
							if (dummyid.equals(dummyidBean)) {
								isFound = true;
							}
						}
						if (!isFound) {
							mChildOrderIDList.add(dummyid);
						}
					} else {
						// 当包含该项时,移除
						Iterator<String> dummyidIte = mChildOrderIDList.iterator();
						while (dummyidIte.hasNext()) {
							String dummyidBean = dummyidIte.next();
							if (dummyid.equals(dummyidBean)) {
								dummyidIte.remove();
							}
						}
					}
				}
			});
			// Checking the box here fires the listener just attached, so every sub-order starts
			// selected and already in the list. The listener has to be set before this call.
			sub_cb.setChecked(true);
			ll_sub.addView(view_sub);
		}
		
	}
	CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// A checkbox with none of the three ids below would leave an empty reason string,
			// which would then be added to the list.
			String reason = "";
			if(buttonView.getId()==R.id.groupon_order_refund_cb_reservation){
				reason="预约不上";
			}else if(buttonView.getId()==R.id.groupon_order_refund_cb_expire){
				reason="过期了";
			}else if(buttonView.getId()==R.id.groupon_order_refund_cb_error){
				reason="买错了";
			}
			if(isChecked){
				Iterator<String> iterator = mReasonList.iterator();
				boolean isFound = false;
				while(iterator.hasNext()){
					String reasonStr = iterator.next();
					if(reason.equals(reasonStr)){
						isFound = true;
					}
				}
				if(!isFound){
					mReasonList.add(reason);
				}
				
			}else{
				//当包含该项时,移除
				Iterator<String> iterator = mReasonList.iterator();
				while(iterator.hasNext()){
					String reasonStr = iterator.next();
					if(reason.equals(reasonStr)){
						iterator.remove();
					}
				}
			}
		}
	};
	
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Example: with reasons A then B checked, this gives "A,B". A comma follows every item
			// except the last.
			StringBuffer reasonSB = new StringBuffer();
			int i = 0;
			for(i=0;i<mReasonList.size();i++){
				reasonSB.append(mReasonList.get(i));
				if(i!=mReasonList.size()-1){reasonSB.append(",");}
			}
			StringBuffer childOrderIdSB = new StringBuffer();
			for(i=0;i<mChildOrderIDList.size();i++){
				childOrderIdSB.append(mChildOrderIDList.get(i));
				if(i!=mChildOrderIDList.size()-1){childOrderIdSB.append(",");}
			}
			// A new handler is built on each click, but a request goes out only in the last branch
			// below.
			Groupon_HttpHandle mHandle = new Groupon_HttpHandle(Groupon_OrderRefundAct.this, new Groupon_RequestCallBack(Groupon_OrderRefundAct.this) {
				@Override
				public void onResult(String data) {
					// Opens the success page and closes this one, whatever the reply data
					// contains.
					startActivityForResult(new Intent(Groupon_OrderRefundAct.this,Groupon_OrderRefundSucceedAct.class),1);
					Groupon_OrderRefundAct.this.finish();
				}
			});
			// An empty joined string means nothing is selected. The sub-order check comes first,
			// so its message is the one shown when both lists are empty.
			if(StringUtils.isEmpty(childOrderIdSB.toString())){
				ToastUtils.displayTextLong(Groupon_OrderRefundAct.this, "请选择需要退款的序列号");
			}else if(StringUtils.isEmpty(reasonSB.toString())){
				ToastUtils.displayTextLong(Groupon_OrderRefundAct.this, "请至少选择一项退款原因");
			}else{
				mHandle.getOrderRefund(mOrderListBean.getParent_order_sn(),childOrderIdSB.toString(), "1", reasonSB.toString());
			}
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key: sets result code 1 and finishes, the same as the title back
		// button. Other keys go to the superclass.
		boolean handled = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			setResult(1);
			this.finish();
		} else {
			handled =  super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 from a launched page is passed up as result code 1 before this page
		// closes.
		switch(resultCode){
		case 1:
			setResult(1);
			this.finish();
			break;
		}
	}
}
