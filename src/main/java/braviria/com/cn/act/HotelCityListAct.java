/*
 * Shows the list of limited-time cities. onCreate reads a ReqHotelListBean from the intent and
 * starts HttpPushAsyncTask with a fixed city-name argument. It then binds cityList to a
 * CityAdapter. When the reply arrives, httpCallback parses it, swaps the parsed cities into that
 * same list object and notifies the adapter.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import braviria.com.cn.bean.GetLimitTimeCityListBean;
import braviria.com.cn.bean.LimitTimeCityInfoBean;
import braviria.com.cn.bean.ReqHotelListBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.HttpPushAsyncTask;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.util.JsonHotelUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCityListAct extends HotelAppFrameAct{
	private Intent intent;
	private ListView mListView;
	private LayoutInflater inflater;
	private List<LimitTimeCityInfoBean> cityList=new ArrayList<LimitTimeCityInfoBean>();
private ReqHotelListBean reqBean;
	public HotelCityListAct() {
		super(1);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_city_list);
		// initData starts the request before initView builds the adapter; the reply refills the
		// list the adapter holds.
		initData();
		initView();
	}
private void initData() {
	intent = getIntent();
	// reqBean is read under the key HotelCenterAct also writes; it is null if the launching intent
	// did not carry it.
	reqBean=(ReqHotelListBean)intent.getSerializableExtra("社区参数beano1");
	
	new HttpPushAsyncTask(HotelCityListAct.this, HotelCityListAct.this)
			.execute(Constantparams.method_GetLimitTimeCityList,
					JsonReq.getLimitTimeCityList("北京"));
}
private void initView() {
	inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	ClickLister l=new ClickLister();
	
	mListView= (ListView)findViewById(R.id.hotel_city_list_lv);
	// The adapter keeps the list it is given here; httpCallback later refills that same list and
	// notifies the adapter.
	mListView.setAdapter(new CityAdapter(cityList));
	mListView.setOnItemClickListener(l);
	
}
@Override
public void httpCallback(String reqUrl, String result) {
	// This empty bean is only a placeholder; the parser's result replaces it on the next line.
	GetLimitTimeCityListBean limitTimeCityListBean = new GetLimitTimeCityListBean();
	try {
		limitTimeCityListBean = JsonHotelUtil
				.getLimitTimeCityListJson(result);
		List<LimitTimeCityInfoBean> list=limitTimeCityListBean.getLimitTimeCityInfoList();
		// A null city list from the parser leaves cityList empty, so the list view shows no rows.
		// If parsing throws, the catches only log, and the old contents and adapter stay
		// untouched.
		cityList.clear();
		if(list!=null){
			cityList.addAll(list);
		}
		((BaseAdapter)mListView.getAdapter()).notifyDataSetChanged();

	} catch (GlbsHttpRequestFailureException e) {
		e.printStackTrace();
	} catch (GlbsServerReturnCodeFaitureError e) {
		e.printStackTrace();
	} catch (GlbsServerReturnJsonError e) {
		e.printStackTrace();
	}
}
class CityAdapter extends BaseAdapter{
	final List<LimitTimeCityInfoBean> cityList;
	public CityAdapter(List<LimitTimeCityInfoBean> mList){
		this.cityList=mList;
	}
	@Override
	public int getCount() {
		// Both branches give the list size, so an empty list yields 0 and getView is not called.
		return cityList.size()>0?cityList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder vh;
		// A new row is inflated and its TextView cached in a ViewHolder; recycled rows take the
		// holder from the tag.
		if(v==null){
			v=inflater.inflate(R.layout.selector_item_layout, null);			
			vh=new ViewHolder();
			vh.name=(TextView)v.findViewById(R.id.selector_item_layout_tv);
			v.setTag(vh);
		}
		else{
			vh=(ViewHolder)v.getTag();
		}
		vh.name.setText(cityList.get(position).getCityName());
		return v;
	}
 class ViewHolder{
	TextView name;
}
}
private class ClickLister implements View.OnClickListener,AdapterView.OnItemClickListener{

	@Override
	public void onClick(View v) {
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	}

}
