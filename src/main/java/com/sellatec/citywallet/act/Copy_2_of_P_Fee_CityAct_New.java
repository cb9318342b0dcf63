/*
 * Lists the cities that offer one payment type and sends a tapped city on to the next payment
 * screen. onCreate reads a P_PayRequiredFeeBean from the launching intent, takes the type string
 * from its FeeDataBean, and asks mPayHandler for the fee types. httpCallback parses the reply into
 * cityFeeBeans and binds that list to the ListView through ListAdapter. ClickListener reads the
 * same list by position, writes the city code and then either the county list or the fee list into
 * the shared payRequiredFeeBean, and forwards that bean on the reused intent. initData must run
 * before initView and the query, because both read type and the bean.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.CityFeeBean;
import com.sellatec.citywallet.bean.CountyFeeBean;
import com.sellatec.citywallet.bean.FeeAllBean;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.FeeInfoBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.fee.P_Fee_QueryAct;
import com.sellatec.citywallet.fee.P_Fee_Traffic_First;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;

import java.util.ArrayList;

/**
 * 缴费二级界面（城市的列表）
 */
public class Copy_2_of_P_Fee_CityAct_New extends AT_AppFrameAct {

	/**
	 * Starts empty and is replaced by the parsed list in httpCallback. The adapter rows and the
	 * click positions both index into this one list.
	 */
	private ArrayList<CityFeeBean> cityFeeBeans = new ArrayList<CityFeeBean>();
	private ArrayList<CountyFeeBean> countyFeeBeans = new ArrayList<CountyFeeBean>();
	private ArrayList<FeeInfoBean> feeInfoBeans = new ArrayList<FeeInfoBean>();
	private LayoutInflater mInflater;
	private P_PayHandler mPayHandler;
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private FeeDataBean feeDataBean;
	private ListView listView;
	private String type;
	private FeeAllBean allBean =new FeeAllBean();

	public Copy_2_of_P_Fee_CityAct_New() {
		super(0);
		// The handler is built in the constructor so that it already exists when onCreate issues
		// the query.
		mPayHandler = new P_PayHandler(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInflater = LayoutInflater.from(this);
		this.setContentView(R.layout.app_listview);
		this._setContentTitle("");
		initData();
		// Runs after initData because initView tests type.
		initView();
		// Passes the kind id from the bean and the type string. Replies are handled in
		// httpCallback.
		this.mPayHandler.queryFeeType(payRequiredFeeBean.getKind_id(),"",type);
	}
	private void initData() {
		// The launching intent must carry a P_PayRequiredFeeBean under this key. Its nested
		// FeeDataBean supplies type.
		payRequiredFeeBean=(P_PayRequiredFeeBean)this.getIntent().getSerializableExtra("");
		feeDataBean=payRequiredFeeBean.getBean();
		type=feeDataBean.getTypeString();
	}
	private void initView() {
		ClickListener listener=new ClickListener();
		listView=(android.widget.ListView)this.findViewById(R.id.app_listview);
		// For type "100", a heading view is shown and the list is given full width with 15-pixel
		// side margins.
		if("100".equals(type)){
			this.findViewById(R.id.p_fee_heating_title_tv).setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(15, 0, 15, 0);
			listView.setLayoutParams(params);
		}
		listView.setOnItemClickListener(listener);
	}

	private final class ClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			  // A non-empty county list sends the user to P_Fee_CountyAct. Only when it is empty
			  // does the city's own fee list decide the next screen.
			  countyFeeBeans = cityFeeBeans.get( position).getCountylist();	
			  payRequiredFeeBean.setCityCode(cityFeeBeans.get(position).getArea_code());
			  // Reuses the incoming intent, so its other extras travel on. putExtra replaces the
			  // bean under the same key that initData read.
			  Intent intent=getIntent();
			  if(countyFeeBeans.size()>0){
			  payRequiredFeeBean.setCountyFeeBean(countyFeeBeans);
			  intent.setClass(getApplicationContext(), P_Fee_CountyAct.class);
			  intent.putExtra("", payRequiredFeeBean);
			  startActivity(intent);
			  }else {
				  feeInfoBeans=cityFeeBeans.get(position).getFeelist();
				  // An empty fee list only shows a toast and opens nothing.
				  if(feeInfoBeans.size()<=0){
					  GlbsToast.toastFromNonUiThread("");
				  }else {
					payRequiredFeeBean.setFeeInfoBeans(feeInfoBeans);
					// Type "013" goes to P_Fee_QueryAct for city code "0431" and to
					// P_Fee_InputQueryYBaoBaiShanAct for any other city code. Type "014" goes to
					// P_Fee_Traffic_First, and every other type goes to P_Fee_InputQueryAct. For
					// example, type "013" with city code "0312" opens
					// P_Fee_InputQueryYBaoBaiShanAct.
					if("013".equals(type)){
						if("0431".equals(payRequiredFeeBean.getCityCode())){
							intent.setClass(getApplicationContext(),P_Fee_QueryAct.class);
						}else {
							intent.setClass(getApplicationContext(), P_Fee_InputQueryYBaoBaiShanAct.class);
						}
						intent.putExtra("", payRequiredFeeBean);
						startActivity(intent);
					}else if ("014".equals(type)) {
						intent.setClass(getApplicationContext(), P_Fee_Traffic_First.class);
						intent.putExtra("", payRequiredFeeBean);
						startActivity(intent);
					}else {
						intent.setClass(getApplicationContext(), P_Fee_InputQueryAct.class);
						intent.putExtra("", payRequiredFeeBean);
						startActivity(intent);
					}
				}
			}
		}
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		// Other request URLs are ignored. An empty city list leaves the ListView without an
		// adapter and shows a toast instead.
		if (reqUrl.equals(Constantparams.method_queryFeeType)) {
			allBean = CityJsonUtil.getCityFeeInfoByJson(result);
			cityFeeBeans=allBean.getCitylist();
			if (cityFeeBeans.size() > 0) {
				ListAdapter mListAdapter = new ListAdapter(cityFeeBeans);
				listView.setAdapter(mListAdapter);
			} else {
				GlbsToast.toastFromNonUiThread("此缴费类型尚无城市开通。");
			}
		}
	}
	private final class ListAdapter extends BaseAdapter {
		private ArrayList<CityFeeBean> dataList = new ArrayList<CityFeeBean>();

		public ListAdapter(ArrayList<CityFeeBean> beans) {
			// Keeps the same list object that was passed in, so row positions match the positions
			// the click listener reads.
			dataList = beans;
		}
		@Override
		public int getCount() {
			// Both branches yield the list size.
			return dataList.size() > 0 ? dataList.size() : 0;
		}
		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 显示所有数据
			ViewHolder vh;
			// A new row is inflated only when there is no view to recycle. Its holder is kept in
			// the view tag so that reused rows skip findViewById, and the top TextView is made
			// visible once at inflation.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.b25_in_money_people_list_item, null);
				vh = new ViewHolder();
				vh.mTopTextView = (TextView) convertView
						.findViewById(R.id.app_listitem_top_tv);
				vh.mTopTextView.setVisibility(View.VISIBLE);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// Each row shows only the city name.
			String city=dataList.get(position).getCity_name();
			vh.mTopTextView.setText(city);
			return convertView;
		}
		private final class ViewHolder {
			TextView mTopTextView;
		}
	}
}
