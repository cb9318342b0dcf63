/*
 * Lets the user pick a departure city and a destination city from a sectioned list, then returns
 * both to the caller. initView flattens the grouped ary table into one list of rows. It records
 * two index lists: which rows start a section, and where each section starts. The list, the side
 * letter bar and the floating section header all read those two lists. The isFromEdit flag,
 * switched by focus changes on the two text fields, decides which field a tapped row fills. The
 * confirm button checks both fields and finishes with result code 1.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.PinYin4j.CityListAdapter;
import com.sellatec.citywallet.plane.PinYin4j.SearchAdapter;
import com.sellatec.citywallet.plane.view.MySideBar;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AT_CityListAct extends AT_AppFrameAct implements
		MySideBar.OnTouchingLetterChangedListener {

	private ListView mainList;
	private TextView tv01;
	private MySideBar myView;
	private List<String> data;
	/**
	 * One entry per list row: the title index of the section that row opens, or -1 for an ordinary
	 * row.
	 */
	private List<Integer> letterCharList;
	/**
	 * Row position where each section starts, indexed like title, so entry 0 is the hot-city block
	 * at row 0.
	 */
	private List<Integer> letterPositionList;
	public SearchAdapter adapter = null;
	private EditText etStation;
	private EditText mToCityEt;
	private Button btn_ok;
	private Intent intent;
	private int pageIndex = 0;
	private int pageSize = 20;
	/**
	 * 正在输入车站名还是到站
	 */
	private boolean isFromEdit = true;
	/**
	 * Row of the last header seen at the top of the list; it is used when scrolling back up into
	 * the previous section.
	 */
	private int lastFirstVisibleItem;

	public AT_CityListAct() {
		super(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		_setRightRight(new ClickListener());
		setContentView(R.layout.at_city_list);
		initData();
		initView();
	}

	private void initData() {

	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		ClickListener l = new ClickListener();
		mainList = (ListView) findViewById(R.id.mainlist);
		mToCityEt = (EditText) findViewById(R.id.at_city_select_edit_to);
		mToCityEt.setText(getIntent().getStringExtra("destination"));
		// Focusing the destination field sends later row taps to it, shows it in blue and dims the
		// departure field; the departure listener below does the reverse.
		mToCityEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isFromEdit = false;
					mToCityEt.setTextColor(Color.rgb(0, 94, 167));
					etStation.setTextColor(Color.rgb(123, 123, 123));
				}
			}
		});
		etStation = (EditText) findViewById(R.id.at_city_select_edit_from);
		etStation.setText(getIntent().getStringExtra("departure"));
		etStation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isFromEdit = true;
					etStation.setTextColor(Color.rgb(0, 94, 167));
					mToCityEt.setTextColor(Color.rgb(123, 123, 123));
				}
			}
		});
		myView = (MySideBar) findViewById(R.id.myview);
		tv01 = (TextView) findViewById(R.id.main_tv01);
		// This SearchAdapter is built over the flat strings array and stored in the adapter field;
		// the visible list uses the CityListAdapter created below instead.
		adapter = new SearchAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, strings,
				-1);
		myView.setOnTouchingLetterChangedListener(this);
		data = new ArrayList<String>();
		int sectionIndex = 0;
		int ii = 0;
		letterCharList = new ArrayList<Integer>();
		letterPositionList = new ArrayList<Integer>();
		letterCharList.add(sectionIndex);// 需要先添加一个索引值
		// Worked trace: the hot group has 18 cities, so rows 0 to 17 get 0, -1, …, -1. A's first
		// city then lands at row 18, with letterCharList[18] = 1 and letterPositionList[1] = 18. B
		// starts at row 25 because A holds 7 cities.
		for (int i = 0; i < ary.length; i++) {
			for (int j = 0; j < ary[i].length; j++) {
				if (i == 0 && j == 0) {// i=0，j=0的特殊性，索引值已预先添加
					sectionIndex++;
					letterPositionList.add(ii);
				} else
				// 标题
				if (j == 0) {
					letterCharList.add(sectionIndex);
					letterPositionList.add(ii);
					sectionIndex++;
				} else {
					letterCharList.add(-1);// 定义非标题的时候，索引值为-1
				}
				ii++;
				data.add(ary[i][j]);
			}
		}
		CityListAdapter adapter = new CityListAdapter(this, data,
				letterCharList, title);
		mainList.setAdapter(adapter);
		mainList.setOnItemClickListener(l);
		mainList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// A header row at the top sets the floating title to its own section and is
				// remembered as lastFirstVisibleItem.
				if (letterCharList.get(firstVisibleItem) >= 0) {
					tv01.setText(title[letterCharList.get(firstVisibleItem)]);
					lastFirstVisibleItem = firstVisibleItem;
				} else {
					// The title switches to the section before the remembered header only when the
					// top row sits above that header, that is, after scrolling up past it. For
					// example, with B's header at row 25 remembered and row 24 now on top, it
					// shows title[1], "A". Scrolling down inside a section leaves the text as it
					// is.
					if (lastFirstVisibleItem > firstVisibleItem) {
						tv01.setText(title[letterCharList
								.get(lastFirstVisibleItem) - 1]);
					}
				}
			}
		});
	}

	@Override
	public void httpCallback(String reqUrl, String result) {

	}

	private class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_right_imagebtn:
				String fromCity = etStation.getText().toString();
				String toCity = mToCityEt.getText().toString();
				// The empty checks run before the equality test, and the comparison is exact, so
				// two names that differ only by a space count as different cities.
				if (StringUtils.isEmptyEditText(etStation)) {
					_setShowToast("请选择出发城市！");
				} else if (StringUtils.isEmptyEditText(mToCityEt)) {
					_setShowToast("请选择到达城市！");
				} else if (fromCity.equals(toCity)) {
					_setShowToast("出发城市与到达城市相同");
				} else {
					Intent intent = new Intent();
					intent.putExtra("fromCity", etStation.getText().toString());
					intent.putExtra("toCity", mToCityEt.getText().toString());
					// The extras fromCity and toCity carry the raw field text back under result
					// code 1.
					setResult(1, intent);
					finish();
					// Hides the soft keyboard for both fields, since either one may hold focus at
					// this point.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(etStation.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(mToCityEt.getWindowToken(), 0);
				}
				break;
			}
		}

		/**
		 * 列表项点击监听
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// 点击列表项
			String station = data.get(position);
			// Picking a departure city moves focus to the destination field, and its focus
			// listener then clears isFromEdit, so the next tap fills the destination. A
			// destination pick leaves focus where it is, so later taps keep replacing the
			// destination.
			if (isFromEdit) {
				// 正在编辑出发城市
				etStation.setText(station);
				mToCityEt.requestFocus();
				mToCityEt.setTextColor(Color.rgb(0, 94, 167));
				etStation.setTextColor(Color.rgb(123, 123, 123));
			} else {
				mToCityEt.setText(station);
			}

		}
	}

	/**
	 * Section headings; their order must match the groups of ary, because the values in
	 * letterCharList and the section index from the side bar both index this array.
	 */
	private String[] title = new String[] { "热门城市", "A", "B", "C", "D", "E", "F",
			"G", "H", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };

	/**
	 * s must be a valid index into letterPositionList (0 to 25 here); the list jumps to the first
	 * row of that section.
	 */
	@Override
	public void onTouchingLetterChanged(int s) {
		// 该字母首次出现的位置
		mainList.setSelection(letterPositionList.get(s));
	}

	/**
	 * Flat list of city names given to the SearchAdapter; the sectioned list does not read this
	 * array.
	 */
	final String[] strings = { "北京", "上海", "广州", "深圳", "重庆", "香港", "杭州", "苏州",
			"宁波", "南京", "三亚", "厦门", "珠海", "武汉", "成都", "西安", "昆明", "青岛", "大连",
			"沈阳", "天津", "长沙", "阿勒泰", "安康", "阿克苏", "阿拉木图", "鞍山", "安庆", "安阳 ",
			"北京 ", "包头 ", "蚌埠 ", "北海", "保山", "潮州", "常德", "长春", "朝阳", "赤峰", "长治",
			"重庆 ", "长沙 ", "成都", "常州 ", "大同 ", "达县", "丹东", "迪庆", "大连", "大理", "敦煌",
			"鄂尔多斯", "恩施", "福州", "阜阳", "佛山", "广州", "广汉", "格尔木", "桂林", "赣州", "贵阳 ",
			"海口", "呼和浩特", "黑河", "合肥", "杭州", "海拉尔", "哈密", "衡阳", "哈尔滨", "和田", "徽州",
			"黄岩", "汉中", "黄山", "景德镇 ", "嘉峪关 ", "吉林 ", "九江 ", "晋江 ", "佳木斯 ", "济宁 ",
			"锦州 ", "吉安 ", "济南", "库车 ", "喀什 ", "昆明 ", "库尔勒 ", "克拉玛依 ", "兰州", "梁平",
			"丽江", "庐山", "拉萨", "林西", "洛阳", "连云港", "临沂", "柳州", "泸州", "牡丹江", "绵阳",
			"梅县", "芒市", "南充 ", "宁波 ", "南京 ", "南宁 ", "南阳 ", "南通 ", "南昌", "秦皇岛", "青岛",
			"齐齐哈尔", " 衢州", "庆阳", "上海", "沈阳", "沙市", "汕头", "思茅", "三亚", "深圳", "昭通",
			"湛江", "铜仁", "通辽", "天津", "太原", "乌鲁木齐", "潍坊", "威海", "温州", "武汉", "武夷山",
			"万州", "乌兰浩特", "西安", "兴城", "西双版纳", "西昌", "锡林浩特", "兴宁", "西安", "厦门",
			"西宁", "徐州", "襄樊", "银川", "宜宾", "运城", "宜昌", "伊宁", "义乌", "延吉", "延安 ",
			"烟台", "榆林", "郑州", "珠海 ", "遵义", "舟山", "张家界" };
	/**
	 * City names grouped one group per title entry, 26 in all. A letter with no cities holds a
	 * single "暂无" row, so every group keeps its place next to its heading.
	 */
	private String[][] ary = { { "北京", "上海", "广州", "深圳", "重庆", "杭州", "苏州", "宁波",
			"南京", "珠海", "武汉", "成都", "西安", "青岛", "大连", "沈阳", "天津", "长沙" }, { "阿勒泰",
			"安康", "阿克苏", "阿拉木图", "鞍山", "安庆", "安阳 " }, { "北京 ", "包头 ", "蚌埠 ", "北海",
			"保山" }, { "潮州", "常德", "长春", "朝阳", "赤峰", "长治", "重庆 ", "长沙 ", "成都",
			"常州 " }, { "大同 ", "达县", "丹东", "迪庆", "大连", "大理", "敦煌" },
			{ "鄂尔多斯", "恩施" }, { "福州", "阜阳", "佛山" }, { "广州", "广汉", "格尔木", "桂林",
					"赣州", "贵阳 " }, { "海口", "呼和浩特", "黑河", "合肥", "杭州", "海拉尔", "哈密",
					"衡阳", "哈尔滨", "和田", "徽州", "黄岩", "汉中", "黄山" }, { "景德镇 ", "嘉峪关 ",
					"吉林 ", "九江 ", "晋江 ", "佳木斯 ", "济宁 ", "锦州 ", "吉安 ", "济南" },
			{ "库车 ", "喀什 ", "昆明 ", "库尔勒 ", "克拉玛依 " }, { "兰州", "梁平", "丽江", "庐山", "拉萨",
					"林西", "洛阳", "连云港", "临沂", "柳州", "泸州" }, { "牡丹江", "绵阳", "梅县", "芒市" },
			{ "南充 ", "宁波 ", "南京 ", "南宁 ", "南阳 ", "南通 ", "南昌" }, { "暂无" }, { "暂无" },
			{ "秦皇岛", "青岛", "齐齐哈尔", " 衢州", "庆阳" }, { "暂无" },
			{ "上海", "沈阳", "沙市", "汕头", "思茅", "三亚", "深圳", "昭通", "湛江" },
			{ "铜仁", "通辽", "天津", "太原" }, { "暂无" }, { "暂无" }, { "乌鲁木齐", "潍坊", "威海",
					"温州", "武汉", "武夷山", "万州", "乌兰浩特" },
			{ "西安", "兴城", "西双版纳", "西昌", "锡林浩特", "兴宁", "西安", "厦门", "西宁", "徐州", "襄樊" },
			{ "银川", "宜宾", "运城", "宜昌", "伊宁", "义乌", "延吉", "延安 ", "烟台", "榆林" },
			{ "郑州", "珠海 ", "遵义", "舟山", "张家界" } };
}
