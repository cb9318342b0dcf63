/*
 * Lists either subway stations or transport hubs, chosen by the isDiTie and isJiaoTong flags of
 * the ReqHotelListBean passed in the starting intent. initData reads that bean and takes both
 * lists from the GetLocationListV2Bean returned by JsonHotelUtil. initView then picks the title,
 * adapter and click handler, which is why it runs second. Choosing a row stores its tag name on
 * the request bean and opens HotelAreaListAct with it. The two adapters differ only in the bean
 * type they show.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import braviria.com.cn.bean.AirportRailwayTagInfosBean;
import braviria.com.cn.bean.GetLocationListV2Bean;
import braviria.com.cn.bean.ReqHotelListBean;
import braviria.com.cn.bean.SubwayStationTagInfosBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.util.JsonHotelUtil;

import java.util.ArrayList;

public class HotelDiTieListAct extends HotelAppFrameAct {

	private LayoutInflater inflater;
	private ReqHotelListBean reqBean;
	private ListView mListView;
	private Intent intent;
	private GetLocationListV2Bean ListV2Bean =new GetLocationListV2Bean();
	private ArrayList<SubwayStationTagInfosBean> subwayStationList = new ArrayList<SubwayStationTagInfosBean>();
	private ArrayList<AirportRailwayTagInfosBean> airportRailList = new ArrayList<AirportRailwayTagInfosBean>();

	public HotelDiTieListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_area_list);
		initData();
		initView();
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		intent=getIntent();
		// The bean is forwarded later under this same key, so the next screen can read it the same
		// way.
		reqBean = (ReqHotelListBean) intent.getSerializableExtra("社区参数beano1");
		//地铁站dataList
		String result = "";
		// Each parsing failure is only logged; ListV2Bean then keeps the instance created with the
		// field, and the lists below come from that instance.
		try {
			ListV2Bean = JsonHotelUtil.getLocationListV2Json(result);
		} catch (GlbsHttpRequestFailureException e) {
			e.printStackTrace();
		} catch (GlbsServerReturnCodeFaitureError e) {
			e.printStackTrace();
		} catch (GlbsServerReturnJsonError e) {
			e.printStackTrace();
		}
		// These replace the lists made in the field declarations; the adapters wrap whatever the
		// bean returns here.
		subwayStationList = ListV2Bean.getSubwayStationTagInfos();
		airportRailList = ListV2Bean.getAirportRailwayTagInfos();
	}
	/**
	 * 初始化view
	 */
	private void initView() {
		//初始化标题栏
		_setRightHomeGone();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mListView=(ListView) findViewById(R.id.hotel_area_list_listView);
		// The two checks are independent: when both flags are set the hub branch runs last, and
		// its title, adapter and listener replace the subway ones; when neither is set the list
		// gets no adapter.
		if (reqBean.isDiTie()) {//地铁站
			_setTitle("选择地铁线");
			mListView.setAdapter(new SubwayStationAdapter(subwayStationList));
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					//点击后把tagName传递下去，同时确认reqBean的id传递给列表页
					String tagName = subwayStationList.get(position).getTagName();
					// The incoming intent is only retargeted, so every extra it arrived with is
					// passed on too, along with the request bean, which now carries the chosen tag
					// name.
					intent.setClass(HotelDiTieListAct.this, HotelAreaListAct.class);
					intent.putExtra("社区参数beano1", reqBean);
					reqBean.setTagName(tagName);
					startActivity(intent);
				}
			});
		}
		if (reqBean.isJiaoTong()) {//交通主干
			_setTitle("选择交通枢纽");
			mListView.setAdapter(new AirportRailwayAdapter(airportRailList));
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					//点击后把tagName传递下去，同时确认reqBean的id传递给列表页
					String tagName = airportRailList.get(position).getTagName();
					intent.setClass(HotelDiTieListAct.this, HotelAreaListAct.class);
					intent.putExtra("社区参数beano1", reqBean);
					reqBean.setTagName(tagName);
					startActivity(intent);
					
				}
			});
		}
	}
	/**
	 * This screen makes no request of its own, so the callback is left empty.
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
	}
	/**
	 * 地铁adapter
	 */
	class SubwayStationAdapter extends BaseAdapter{
		final ArrayList<SubwayStationTagInfosBean> subwayStationList;
		public SubwayStationAdapter(ArrayList<SubwayStationTagInfosBean> locationV2List) {
			this.subwayStationList=locationV2List;
		}
		@Override
		public int getCount() {
			return subwayStationList.size()>0?subwayStationList.size():0;
		}
		@Override
		public Object getItem(int position) {
			return subwayStationList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			if (v==null) {
				v = inflater.inflate(R.layout.selector_item_layout, null);
				vh = new ViewHolder();
				vh.name = (TextView) v.findViewById(R.id.selector_item_layout_tv);
				vh.arrow = (ImageView) v.findViewById(R.id.h_area_list_item_arrow_iv);
				// Set only when a row is first inflated; recycled rows already show the arrow.
				vh.arrow.setVisibility(View.VISIBLE);
				v.setTag(vh);
			}else {
				vh=(ViewHolder) v.getTag();
			}
			vh.name.setText(subwayStationList.get(position).getTagName());
			return v;
		}
		class ViewHolder{
			TextView name;
			ImageView arrow;
		}
		
	}
	/**
	 * 枢纽adapter
	 */
	class AirportRailwayAdapter extends BaseAdapter{
		final ArrayList<AirportRailwayTagInfosBean> airportRailList;
		public AirportRailwayAdapter(ArrayList<AirportRailwayTagInfosBean> locationV2List) {
			this.airportRailList=locationV2List;
		}
		@Override
		public int getCount() {
			return airportRailList.size()>0?airportRailList.size():0;
		}
		@Override
		public Object getItem(int position) {
			return airportRailList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			if (v==null) {
				v = inflater.inflate(R.layout.selector_item_layout, null);
				vh = new ViewHolder();
				vh.name = (TextView) v.findViewById(R.id.selector_item_layout_tv);
				vh.arrow = (ImageView) v.findViewById(R.id.h_area_list_item_arrow_iv);
				vh.arrow.setVisibility(View.VISIBLE);
				v.setTag(vh);
			}else {
				vh=(ViewHolder) v.getTag();
			}
			vh.name.setText(airportRailList.get(position).getTagName());
			return v;
		}
		class ViewHolder{
			TextView name;
			ImageView arrow;
		}
		
	}
}
