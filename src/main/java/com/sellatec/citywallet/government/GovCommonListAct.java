/*
 * Shows a list of government-service topics for one category and opens a text page for the tapped
 * topic. onCreate reads an int category code and a title from the launching intent. initData loads
 * that category's string array into the shared datas field and attaches MyAdapter, which reads
 * datas on every call. A row tap passes its position to skip, which maps the category and position
 * to a string resource id and a page title, then starts GovCommonTextAct with them under the same
 * two extra keys.
 */
package com.sellatec.citywallet.government;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;

public class GovCommonListAct extends SMallAppFrameAct {
	private ListView mListView;
	private LayoutInflater inflater;
	private String[] datas;

	private int myType = 0;
	private String myTitle = "";
	/**
	 * Extra keys used both for what this screen receives and for what skip sends onward;
	 * GovCommonTextAct reads the same keys as the literals "type" and "title".
	 */
	public static final String TYPENAME = "type";
	public static final String TYPETITLE = "title";
	/**
	 * Category codes; initData and skip switch on the same values, so a new category needs a case
	 * in both.
	 */
	public static final int TYPE_ENTER_LEAVE = 0;
	public static final int TYPE_JOB = 1;
	public static final int TYPE_TRAFFIC = 2;
	public static final int TYPE_SOCIAL = 3;
	public static final int TYPE_HOUSE = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gov_common_list);
		Intent intent = getIntent();
		// A missing extra falls back to TYPE_ENTER_LEAVE.
		myType = intent.getIntExtra(TYPENAME, TYPE_ENTER_LEAVE);
		myTitle = intent.getStringExtra(TYPETITLE);
		// initView must run before initData, since initData sets the adapter on mListView, which
		// initView looks up.
		initView();
		_setHeaderTitle(myTitle);
		initData(myType);
	}

	public void initData(int type) {
		switch (type) {
		case TYPE_ENTER_LEAVE:
			datas = getResources().getStringArray(R.array.gov_enter_leave);
			break;
		case TYPE_JOB:
			datas = getResources().getStringArray(R.array.gov_job);
			break;
		case TYPE_TRAFFIC:
			datas = getResources().getStringArray(R.array.gov_traffic);
			break;
		case TYPE_SOCIAL:
			datas = getResources().getStringArray(R.array.gov_social);
			break;
		case TYPE_HOUSE:
			datas = getResources().getStringArray(R.array.gov_house);
			break;
		default:
			break;
		}
		mListView.setAdapter(new MyAdapter());
	}

	private void initView() {
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mListView = (ListView) findViewById(R.id.gov_list_mlistView);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItemId returns the position, so id is the row index; tapping the third row
				// calls skip(2).
				skip((int) id);
			}
		});
	}

	/**
	 * Falls back to gov_house_tips and an empty title when the category or index has no case, e.g.
	 * TYPE_ENTER_LEAVE with index 3. Each index case must stay in step with the row order of the
	 * category's string array, because only the row position arrives here; TYPE_TRAFFIC with index
	 * 1, the second row, opens gov_traffic_car.
	 */
	private void skip(int index) {
		int resId = R.string.gov_house_tips;
		String title = "";
		switch (myType) {
		case TYPE_ENTER_LEAVE:
			switch (index) {
			case 0:
				resId = R.string.gov_enter_hongkong_steps;
				title = "申办港澳“个人游”的步骤";
				break;
			case 1:
				resId = R.string.gov_enter_foreign_steps;
				title = "邀请外国人来华程序";
				break;
			case 2:
				resId = R.string.gov_enter_foreign_delay;
				title = "办理境外人员申请签证延期";
				break;
			default:
				break;
			}
			break;
		case TYPE_JOB:
			switch (index) {
			case 0:
				resId = R.string.gov_job_cadre;
				title = "干部异地调动手续办理";
				break;
			case 1:
				resId = R.string.gov_job_skill;
				title = "申请职业技能鉴定";
				break;
			case 2:
				resId = R.string.gov_job_professional;
				title = "职称评审";
				break;
			case 3:
				resId = R.string.gov_job_files;
				title = "流动人员人事档案管理";
				break;
			default:
				break;
			}
			break;
		case TYPE_TRAFFIC:
			switch (index) {
			case 0:
				resId = R.string.gov_traffic_nocar;
				title = "非机动车注册登记";
				break;
			case 1:
				resId = R.string.gov_traffic_car;
				title = "机动车变更登记须知";
				break;
			case 2:
				resId = R.string.gov_traffic_license_tips;
				title = "机动车换登记证书须知";
				break;
			case 3:
				resId = R.string.gov_traffic_lincense;
				title = "驾驶员从业资格许可";
				break;
			default:
				break;
			}
			break;
		case TYPE_SOCIAL:
			switch (index) {
			case 0:
				resId = R.string.gov_social_citien;
				title = "城镇居民最低生活保障";
				break;
			case 1:
				resId = R.string.gov_social_farmer;
				title = "农村特困户保障申请";
				break;
			case 2:
				resId = R.string.gov_social_five;
				title = "农村五保供养申请";
				break;
			case 3:
				resId = R.string.gov_social_pay;
				title = "社会保险补贴发放";
				break;
			default:
				break;
			}
			break;
		case TYPE_HOUSE:
			switch (index) {
			case 0:
				resId = R.string.gov_house_poor;
				title = "廉租住房申请核准";
				break;
			case 1:
				resId = R.string.gov_house_money;
				title = "住房公积金缴存业务指南";
				break;
			case 2:
				resId = R.string.gov_house_other;
				title = "他项权利注销登记";
				break;
			case 3:
				resId = R.string.gov_house_property;
				title = "物业管理企业资质核准程序";
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		// GovCommonTextAct reads the text resource id from the "type" extra
		Intent intent = new Intent();
		// The TYPENAME key carries a resource id here, not a category code.
		intent.putExtra(TYPENAME, resId);
		intent.putExtra(TYPETITLE, title);
		intent.setClass(this, GovCommonTextAct.class);
		startActivity(intent);
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return datas.length > 0 ? datas.length : 0;
		}

		@Override
		public Object getItem(int position) {
			return datas[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			// Rows are recycled: a row is inflated and its TextView cached in a ViewHolder tag
			// only when no old row is passed in, so reused rows skip findViewById.
			if (v == null) {
				v = inflater.inflate(R.layout.gov_common_list_item, null);
				vh = new ViewHolder();
				vh.name = (TextView) v.findViewById(R.id.gov_com_list_tv);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}
			// String concatenation turns a null element into the text "null" instead of throwing.
			vh.name.setText("" + datas[position]);
			return v;
		}

		class ViewHolder {
			TextView name;
		}

	}

}
