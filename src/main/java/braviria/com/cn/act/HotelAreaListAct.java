/*
 * Lets the user pick an administrative or business district from a list passed in by the caller,
 * then hands the chosen area back. initData must run before initView, since initView reads the
 * request bean and location list taken from the launching intent. A tap writes the selection into
 * the same request bean, returns it under the same extra key with result code 153, and closes the
 * screen.
 */
package braviria.com.cn.act;

import android.content.Context;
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

import braviria.com.cn.bean.GetLocationListV2Bean;
import braviria.com.cn.bean.LocationListBean;
import braviria.com.cn.bean.ReqHotelListBean;

import java.util.ArrayList;

public class HotelAreaListAct extends HotelAppFrameAct {

	private GetLocationListV2Bean ListV2Bean = new GetLocationListV2Bean();
	private int type;
	private ReqHotelListBean reqBean;
	private Intent intent;
	
	private ArrayList<LocationListBean> locationList = new ArrayList<LocationListBean>();
	ArrayList<GetLocationListV2Bean> locationV2List;
	private ArrayList<LocationListBean> mList=new ArrayList<LocationListBean>();
	private ListView mListView;
	private LocationAdapter myAdapter;
	private LayoutInflater inflater;
	private TextView tv_title;

	public HotelAreaListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so the layout lands inside the frame that the base class set
		// up.
		setContentView(R.layout.hotel_area_list);
		initData();
		initView();
	}

	private void initData() {

		intent = getIntent();
		// Both extras are required: with no request bean, initView fails on its first flag check.
		reqBean = (ReqHotelListBean) intent.getSerializableExtra("社区参数beano1");
		locationList =(ArrayList<LocationListBean>) intent.getSerializableExtra("locationListsbeano");

	}

	private void initView() {
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_setRightHomeGone();
		
		mListView = (ListView) findViewById(R.id.hotel_area_list_listView);
		tv_title = (TextView) findViewById(R.id.h_area_list_title_tv);
		
		// Only one branch fills mList, checked in this order; if neither flag is set, the list
		// stays empty and no adapter is attached.
		if(reqBean.isXingZheng()){
			_setTitle("选择行政区");
			for (int i = 0; i < locationList.size(); i++) {
				mList.add(locationList.get(i));
			}
			mListView.setAdapter(new LocationAdapter(mList));
		}else if(reqBean.isShangQuang()){
			_setTitle("选择商业区");
			for (int i = 0; i < locationList.size(); i++) {
				mList.add(locationList.get(i));
			}
			mListView.setAdapter(new LocationAdapter(mList));
		}
		
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// Marks the request as area-based rather than city-based before the branch below
				// adds the matching id.
				reqBean.setAreaName(mList.get(position).getgeoName());
				reqBean.setArea(true);
				reqBean.setCity(false);

				if (reqBean.isXingZheng()) {
					// The district id is stored as text here, while the business branch keeps the
					// raw id and clears zoneID, so no district id from an earlier pick stays in
					// the request.
					reqBean.setZoneID(mList.get(position).getgeo_Id()+ "");
				} else if (reqBean.isShangQuang()) {
					reqBean.setBussinessID(mList.get(position).getgeo_Id());
					reqBean.setZoneID("");
				}
				intent.putExtra("社区参数beano1", reqBean);
				setResult(153, intent);
				finish();

			}
		});
	}

	class LocationAdapter extends BaseAdapter {
		
		final ArrayList<LocationListBean> mList;
		public LocationAdapter(ArrayList<LocationListBean> dataList){
			this.mList=dataList;
		}

		@Override
		public int getCount() {
			return mList.size() > 0 ? mList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int positon, View v, ViewGroup parent) {
			ViewHolder vh;
			// Recycles rows: a new row is inflated and its TextView cached in a ViewHolder tag
			// only when no old view is passed in.
			if (v == null) {
				v = inflater.inflate(R.layout.selector_item_layout, null);
				vh = new ViewHolder();
				vh.name = (TextView) v
						.findViewById(R.id.selector_item_layout_tv);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}
			
			vh.name.setText(mList.get(positon).getgeoName());
			return v;
		}

		class ViewHolder {
			TextView name;
		}
	}

	/**
	 * Does nothing; no request is sent from this screen.
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {

	}

}
