/*
 * Loads a city list for a fixed province from the server in a background GlbsTask and lists the
 * city names. Tapping a city opens F2_bankEditAct with its id, name and the incoming "type" value.
 * Tapping the header layout opens F2_LocationMapAct, first checking GPS and offering a dialog when
 * it is off. mType is read in onCreate before the task starts. mLists is filled by the task and
 * then read by the adapter and click listener.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.City;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.view.Pay_PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网点商户：展示城市列表，并可进入周边吉林银行ATM/网点地图
 */
public final class F2_bankAtmAct extends AppFrameAct{
	private RelativeLayout layout;
	private ListView mListView;
	private Pay_PromptDialog prompt;
	private ArrayList<City> mLists;
	private int mType;

	public F2_bankAtmAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f2_bank_atm);
		getUpdata();
		initView();
		new JsonTask().doExecute();
	}
	private void getUpdata() {
		// With no extra this is -1, which is forwarded unchanged; only 5121 gets special handling
		// further on.
		mType = getIntent().getIntExtra("type", -1);
	}
	private void initView() {
		_setContentTitle("网点商户");
		ClickListener listener = new ClickListener();
		mListView = (ListView) findViewById(R.id.f2_bank_query_listView);
		layout = (RelativeLayout) findViewById(R.id.f2_bank_query_layout);
		layout.setOnClickListener(listener);
		mListView.setOnItemClickListener(listener);
	}

	//获得城市列表
	private final class JsonTask extends GlbsTask<String,Void,Integer>{
		private String json;
		/**
		 * The dialog is built with the task and cannot be cancelled by the user; onPostExecute
		 * dismisses it for every result.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

		public JsonTask() {
			super(F2_bankAtmAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			// These are outcome markers, not real HTTP responses; onPostExecute switches on the
			// literals 200 and 400, so both places must change together.
			final int http_ok = 200;
			final int http_fail = 400;
			int ret = http_fail;

			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getCityList;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			//省份编号
			paramMap.put("province_id", "15");
			//接口签名
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			try {
				// Any of the three exceptions yields 400 and leaves mLists at its previous value,
				// null on the first run.
				mLists = CityJsonUtil.parsegetCityList(json);
				ret=http_ok;
			} catch (GlbsHttpRequestFailureException e) {
				ret = http_fail;
			} catch (GlbsServerReturnCodeFaitureError e) {
				ret = http_fail;
			} catch (GlbsServerReturnJsonError e) {
				ret = http_fail;
			} 
			return ret;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// An empty list leaves the ListView with no adapter.
				if (mLists.size() > 0) {
					ListAdapter adapter = new ListAdapter(F2_bankAtmAct.this);
					mListView.setAdapter(adapter);
				}
				break;
			case 400:
				// On failure the raw response is parsed into a JsonMessage and handed to
				// ZYActUtil.setErrorAct.
				JsonMessage logJson = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(F2_bankAtmAct.this, logJson, true);
				break;
			default:
				break;
			}
		}
	}
	
	private final class ListAdapter extends BaseAdapter{
		private LayoutInflater inflater;

		public ListAdapter(Context context) {
			super();
			inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			// The null check lets the adapter report 0 rows before the list is loaded.
			return mLists!=null ? mLists.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mLists!=null ? mLists.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			// Every id is 0; the click listener relies on position, not id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A recycled row reuses the ViewHolder from its tag, so only a new row is inflated and
			// looked up.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.b25_in_money_people_list_item, null);
				viewHolder = new ViewHolder();
				viewHolder.mTopTextView = (TextView) convertView.findViewById(R.id.app_listitem_top_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.mTopTextView.setText(mLists.get(position).getCity_name());
			return convertView;
		}
		
		private final class ViewHolder{
			TextView mTopTextView;
		}
	}

	private final class ClickListener implements AdapterView.OnItemClickListener,View.OnClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(F2_bankAtmAct.this, F2_bankEditAct.class);
			// Whatever type getCity_id returns, it is sent as a String.
			intent.putExtra("city_id", String.valueOf(mLists.get(position).getCity_id()));
			intent.putExtra("city_name", mLists.get(position).getCity_name());
			intent.putExtra("type", mType);
			startActivity(intent);
		}

		@Override
		public void onClick(View v) {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// 判断GPS是否正常启动
			if(!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)){
				//弹出对话框
				prompt = new Pay_PromptDialog(F2_bankAtmAct.this,R.style.dialog,0,"提示","请打开“位置服务”来允许“吉林银行”确定您的位置", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						// Cancel still opens the map with the same extras as the GPS-on path,
						// while OK only opens the system location settings.
						case R.id.dialog_button_cancel:
							prompt.dismiss();
							// getIntent returns this activity's own intent, retargeted to the map,
							// so any extras it already carried go along with it.
							Intent intent1 = getIntent();
							intent1.setClass(F2_bankAtmAct.this,
									F2_LocationMapAct.class);
							intent1.putExtra("type", mType);

							// 5121 maps to 10 and every other type to 11, the values
							// F2_LocationMapAct uses to choose its name filter.
							if (5121 == mType) {
								intent1.putExtra("net_atm_around", 10);
							} else {
								intent1.putExtra("net_atm_around", 11);
							}

							startActivity(intent1);
							break;

						case R.id.dialog_button_ok:
							// 转到手机设置界面，用户设置GPS
							Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
							startActivity(intent);
							prompt.dismiss();
							break;

						default:
							break;
						}
					}
				});
				prompt.show();
			}else {
				// This path sends the same retargeted intent and extras as the dialog's cancel
				// branch, without asking first.
				Intent intent = getIntent();
				intent.setClass(F2_bankAtmAct.this, F2_LocationMapAct.class);
				intent.putExtra("type", mType);
				if (5121 == mType) {
					intent.putExtra("net_atm_around", 10);
				} else {
					intent.putExtra("net_atm_around", 11);
				}
				startActivity(intent);
			}
		}
	}
}
