/*
 * Fetches the ATMs for a city and optional keyword from the server and shows them as a list of
 * brief and address rows. onCreate binds the views, reads the city id and keyword extras, then
 * runs JsonTask, which signs the request, keeps the raw JSON response in json and parses it into
 * mLists off the main thread. onPostExecute either installs the adapter or shows the empty-result
 * text. Tapping a row opens the map for that single Atm, while the map button hands the whole raw
 * JSON to the map screen to be parsed again.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.Atm;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;

// ATM 分布
public final class F2_bankListAct extends AppFrameAct {
	/**
	 * Both come from the launching intent; city_name holds the search keyword, which may be empty.
	 */
	private String city_id, city_name;
	private ArrayList<Atm> mLists;
	private ListView mListView;
	private ImageButton btn_map;
	/**
	 * Raw server response written by the background task; it stays null until the request returns,
	 * so a map tap before then sends a null atms extra and the map draws no ATM list.
	 */
	private String json;

	public F2_bankListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f2_bank_list);
		initView();
		// Must run before the task starts because doBackground reads city_id and city_name.
		getUpdate();
		new JsonTask().doExecute();
	}

	// 接收数据
	private void getUpdate() {
		Intent intent = getIntent();
		city_id = intent.getStringExtra("city_id");
		city_name = intent.getStringExtra("city_name");
	}

	private void initView() {
		ClickListener l = new ClickListener();
		_setContentTitle("网点商户");
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		btn_map = (ImageButton) findViewById(R.id.app_map_imagebtn);
		btn_map.setVisibility(View.VISIBLE);
		TextView textView = (TextView) findViewById(R.id.f2_bank_list_tv);
		// The text is set here but stays hidden until a load returns no rows or fails.
		textView.setText("没有满足查询条件的ATM网点");
		btn_map.setOnClickListener(l);
		mListView = (ListView) findViewById(R.id.f2_bank_list_lv);
		mListView.setOnItemClickListener(l);
	}

	private final class ClickListener implements View.OnClickListener,
			AdapterView.OnItemClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 地图标志
			case R.id.app_map_imagebtn:
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), F2_mapAct.class);
				intent.putExtra("atms", json);
				startActivity(intent);
				break;
			default:
				break;
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes mLists directly, which matches because the adapter renders mLists
			// in order.
			Atm atm = mLists.get(position);
			Intent intent = new Intent();
			intent.putExtra("atm", atm);
			intent.setClass(getApplicationContext(), F2_mapAct.class);
			startActivity(intent);
		}

	}

	private final class JsonTask extends
			GlbsTask<String, Void, Integer> {
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");

		public JsonTask() {
			super(F2_bankListAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getAtm;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("city_id", city_id);
			// The keyword is sent under atm_name even though it is held in city_name.
			paramMap.put("atm_name", city_name);
			ZYSignatureUtil.sign(method, paramMap);
			json = this.getJsonFromServer(url, paramMap);
			// Each of the three parse failures collapses to result code 400 and success is 200;
			// onPostExecute is the only reader of these codes.
			try {
				mLists = CityJsonUtil.parseGetAtmJson(json);
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
			return 200;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				if (mLists.size() > 0) {
					ListAdapter adapter = new ListAdapter(F2_bankListAct.this);
					mListView.setAdapter(adapter);
				} else {
					findViewById(R.id.f2_bank_list_tv).setVisibility(
							View.VISIBLE);
				}
				break;
			case 400:
				// On failure the saved raw response is turned into a message for the shared error
				// handling, and the empty-result text is shown as well.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(F2_bankListAct.this, jsonMessage, true);
				findViewById(R.id.f2_bank_list_tv).setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}

	private final class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The adapter is only created when mLists is non-empty, so this returns its size.
			return mLists.size() > 0 ? mLists.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mLists != null ? mLists.get(position) : null;
		} 

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; the click handler uses position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh = null;
			// Rows are inflated once and their two TextViews cached in a ViewHolder tag, so
			// recycled rows skip findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.f2_banklist_item_layout,
						null);
				vh = new ViewHolder();
				vh.mTop = (TextView) convertView
						.findViewById(R.id.app_list_item_imgae_top_tv);
				vh.mButton = (TextView) convertView
						.findViewById(R.id.app_list_item_imgae_bottom_tv);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			 vh.mTop.setText(mLists.get(position).getBrief());
			 vh.mButton.setText(mLists.get(position).getAddress());
			return convertView;
		}

		private final class ViewHolder {
			TextView mTop, mButton;
		}
	}
}
