/*
 * Lists the violation records found by a plate or licence query and fetches details for a tapped
 * one. The records come from the Traffic_InfoBean inside the shared bean. A tap sends that row's
 * punish sheet number through queryjc. The reply is parsed into one record, stored on the bean,
 * and P_Fee_Traffic_Detail is started with it.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.CityJsonUtil;

import java.util.ArrayList;

//违章记录列表

public class P_Fee_Traffic_History extends AT_AppFrameAct {
	ListView historylist;
	/**
	 * Created at field initialization with this activity as the callback target for queryjc
	 * replies.
	 */
	P_PayHandler mPayHandler = new P_PayHandler(this,this); 
    /**
     * The same list object held by the bean's Traffic_InfoBean; the adapter reads rows from it by
     * position.
     */
    ArrayList<Traffic_ItemBean> datalist ;
    private P_PayRequiredFeeBean payRequiredFeeBean;
	public P_Fee_Traffic_History() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_traffic_list);
		 payRequiredFeeBean= (P_PayRequiredFeeBean) getIntent()
				.getSerializableExtra("社区参数bean");
		 // The bean must already hold a Traffic_InfoBean, which P_Fee_Traffic_First sets before
		 // starting this screen.
		 datalist =payRequiredFeeBean.getTraffic_InfoBean().getInfoList();
		 initView();
	}

	private void initView() {
		 
		historylist = (ListView)findViewById(R.id.traffic_historylist);
		historylist.setAdapter(new Adapter());
		historylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				 // The punish sheet number is the key used by the detail query.
				 String id_no =datalist.get(position).getPunishSheetNo();
				 mPayHandler.queryjc(id_no);
			}
		});
	}
	@Override
	public void httpCallback(final String reqUrl, final String data) {
		super.httpCallback(reqUrl, data);
		// Every reply is parsed as a single record, because queryjc is the only request this
		// screen sends.
		Traffic_ItemBean detail = CityJsonUtil.getTrafficDetail(data);
		Intent intent = getIntent();
		intent.setClass(P_Fee_Traffic_History.this, P_Fee_Traffic_Detail.class);
		payRequiredFeeBean.setTrafficFee(detail);
		intent.putExtra("社区参数bean", payRequiredFeeBean);
		startActivity(intent);
	}
	class Adapter extends BaseAdapter{
		private LayoutInflater inflater = LayoutInflater.from(P_Fee_Traffic_History.this);
		public Adapter() {
		}
		@Override
		public int getCount() {
			return datalist.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position itself, boxed, rather than the record, and getItemId gives 0
			// for every row.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			// A new row is inflated and its views are cached in a ViewHolder tag only when no
			// recycled view is passed in.
			if(v==null){
				v = inflater.inflate(R.layout.p_pay_traffic_listitem, null);
				vh = new ViewHolder();
				// The holder names stand as they are: name holds the date view, location the money
				// view and provice the description view.
				vh.name=(TextView)v.findViewById(R.id.trafficItemDate);
				vh.location=(TextView)v.findViewById(R.id.trafficItemMoney);
				vh.provice=(TextView)v.findViewById(R.id.trafficItemDesc);
				v.setTag(vh);
			}else{
				vh = (ViewHolder) v.getTag();
			}
			vh.name.setText(datalist.get(position).getIllegalDate());
			// A punished money of "200" displays as "￥ 200".
			vh.location.setText("￥ "+datalist.get(position).getPunishedMoney());
			vh.provice.setText("违法行为代码："+datalist.get(position).getPunishCode());
			return v;
		}
		
		class ViewHolder{
			TextView name,location,provice;
		}
	}

}
