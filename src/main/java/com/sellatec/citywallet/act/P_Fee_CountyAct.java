/*
 * Lists the counties carried in the fee bean passed through the intent. On a tap, it copies the
 * chosen county's id, code and fee list back into that bean and forwards it to the next fee
 * screen, picked by the fee type. initData must run before initView, because the adapter and the
 * empty-list toast read countyFeeBeans. httpCallback is empty, so this screen reacts to no server
 * response.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.CountyFeeBean;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.FeeInfoBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.fee.P_Fee_QueryAct;
import com.sellatec.citywallet.fee.P_Fee_Traffic_First;
import com.sellatec.citywallet.http.P_PayHandler;

import java.util.ArrayList;

public class P_Fee_CountyAct extends AT_AppFrameAct {

	private ListView listView;
	private ArrayList<CountyFeeBean> countyFeeBeans = new ArrayList<CountyFeeBean>();
	private LayoutInflater mInflater;
	private P_PayHandler mPayHandler = new P_PayHandler(this, this);
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private FeeDataBean feeDataBean;
	private String type;
	
	private ArrayList<FeeInfoBean> feeInfoBeans = new ArrayList<FeeInfoBean>();

	public P_Fee_CountyAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		setContentView(R.layout.app_listview);
		_setContentTitle("请选择城市");
		initData();
		initView();
	}

	private void initData() {
		payRequiredFeeBean = (P_PayRequiredFeeBean) getIntent().getSerializableExtra("社区参数bean");
		feeDataBean = payRequiredFeeBean.getBean();
		countyFeeBeans = payRequiredFeeBean.getCountyFeeBean();
		type = feeDataBean.getTypeString();
	}

	private void initView() {
		ClickListener listener = new ClickListener();
		listView = (ListView) this.findViewById(R.id.app_listview);
		listView.setOnItemClickListener(listener);
		// With no counties, no adapter is set, so the list stays blank and only the toast explains
		// why.
		if(countyFeeBeans.size()>0){
			ListAdapter mListAdapter = new ListAdapter(countyFeeBeans);
			listView.setAdapter(mListAdapter);
		}else{
			GlbsToast.toastFromNonUiThread("此缴费类型尚无城市开通。");
		}
	}

	private final class ClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Reuses the intent this screen was started with, so its original extras travel on and
			// the bean extra is replaced by the updated bean.
			Intent intent = getIntent();
			// position indexes both the bean's county list and countyFeeBeans, which relies on
			// both holding the counties in the adapter's row order.
			feeInfoBeans = payRequiredFeeBean.getCountyFeeBean().get(position).getFeelist();
			if(feeInfoBeans.size()>0){
				payRequiredFeeBean.setFeeInfoBeans(feeInfoBeans);
				payRequiredFeeBean.setCounty_id(countyFeeBeans.get(position).getCounty_id());
				payRequiredFeeBean.setCityCode(countyFeeBeans.get(position).getCounty_code());
				// Routing: type "013" with city code "0431" opens P_Fee_QueryAct, and "013" with
				// any other code opens P_Fee_InputQueryYBaoBaiShanAct. "014" opens
				// P_Fee_Traffic_First, and every other type opens P_Fee_InputQueryAct.
				if("013".equals(type)){
					if("0431".equals(payRequiredFeeBean.getCityCode())){
						intent.setClass(getApplicationContext(), P_Fee_QueryAct.class);
					}else{
						intent.setClass(getApplicationContext(), P_Fee_InputQueryYBaoBaiShanAct.class);
					}
					intent.putExtra("社区参数bean", payRequiredFeeBean);
					startActivity(intent);
				}else if("014".equals(type)){
					intent.setClass(getApplicationContext(), P_Fee_Traffic_First.class);
					intent.putExtra("社区参数bean", payRequiredFeeBean);
					startActivity(intent);
				}else{
					intent.setClass(getApplicationContext(), P_Fee_InputQueryAct.class);
					intent.putExtra("社区参数bean", payRequiredFeeBean);
					startActivity(intent);
				}
			}else{
				// A county with an empty fee list stops here without navigating, and the bean has
				// not been modified.
				GlbsToast.toastFromNonUiThread("此城市缴费未开通。");
			}
			
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
	}

	private final class ListAdapter extends BaseAdapter {

		private ArrayList<CountyFeeBean> dataList = new ArrayList<CountyFeeBean>();

		public ListAdapter(ArrayList<CountyFeeBean> arrayList) {
			dataList = arrayList;
		}

		@Override
		public int getCount() {
			return (dataList.size() > 0) ? dataList.size() : 0;
		}

		public Object getItem(int position) {
			return dataList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses recycled rows through the ViewHolder tag, so inflation and the visibility change
		 * happen only for new rows, while the county name is set on every call.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
				vh = new ViewHolder();
				
				vh.mTopTextView = (TextView) convertView.findViewById(R.id.app_listitem_top_tv);
				vh.mTopTextView.setVisibility(View.VISIBLE);
				
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			
			String city = null;
			city = dataList.get(position).getCounty_name();
			vh.mTopTextView.setText(city);
			
			return convertView;
		}

		private final class ViewHolder {
			TextView mTopTextView;
		}
	}
}
