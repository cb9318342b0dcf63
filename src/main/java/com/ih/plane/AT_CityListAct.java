/*
 * Builds a city picker for flight search. When the city response arrives, httpCallback parses it
 * and logicCity sorts the cities into a hot group plus A–Z buckets keyed by first pinyin letter.
 * initView then flattens those buckets into one list whose group-head markers drive the floating
 * header and the side letter bar. A list tap fills whichever field, departure or destination, last
 * took focus, and records that city's name and airport code. The confirm button checks both
 * fields, looks up codes for typed names by exact match, and returns names and codes as the result
 * with code 1.
 */
package com.ih.plane;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.plane.PinYin4j.CityListAdapter;
import com.sellatec.citywallet.plane.PinYin4j.SearchAdapter;
import com.ih.plane.bean.CityBean;
import com.ih.plane.http.FlightHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.util.StringUtils;
import com.sellatec.citywallet.plane.view.MySideBar;

import java.util.ArrayList;
import java.util.List;

public class AT_CityListAct extends AT_AppFrameAct implements MySideBar.OnTouchingLetterChangedListener {
	private ListView mainList;
	public SearchAdapter adapter = null;
	
	private FlightHandler mFlightHandler;
	String[] stringNames;
	private Button btn_ok;
	private MySideBar myView;
	private TextView tv01;
	/**
	 * Flat rows in display order; a ListView position indexes this list directly, so it must stay
	 * in step with the adapter built from it.
	 */
	private List<CityBean> data;
	private List<Integer> letterCharList;
	/**
	 * Row position of the first city of each non-empty group, in group order; the side bar's index
	 * is used as a position in this list.
	 */
	private List<Integer> letterPositionList;
	private Intent intent;
	private int pageIndex = 0;
	private int pageSize = 20;
	private String fromCityCode = "";
	private String toCityCode = "";
	private String fromCityName = "";
	private String toCityName = "";
	private EditText mToCityEt, etStation;
	/**
	 * Chooses which field a list tap fills: true for departure, false for destination. The two
	 * focus listeners switch it.
	 */
	private boolean isFromEdit = true;
	private String mCity = "";
	/**
	 * Holds only the parsed server list. The four fixed hot cities added in logicCity are not in
	 * it, so typed names are resolved only against server entries.
	 */
	private ArrayList<CityBean> allCity = new ArrayList<CityBean>();
	/**
	 * Group titles in the same order as allCityLists: index 0 is the hot group, then A to Z, 27 in
	 * all.
	 */
	private String[] title = { "热门城市", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Row of the last group head seen at the top while scrolling, used to find the previous title
	 * when scrolling back up.
	 */
	private int lastFirstVisibleItem;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setRightHomeGone();
		_setRightRight(new ClickListener());
		setContentView(R.layout.at_city_list); //加载布局
		inidHandler();
		// The list is built only in httpCallback once a method_getCITYS response comes in. Until
		// then the edit fields and list are unset.
		mFlightHandler.getCitys();
	}
	private void inidHandler() {
		mFlightHandler = new FlightHandler(this, this);
	}
	private void initData() {
		mCity = getIntent().getStringExtra("city");
	}
	/**
	 * The 27 buckets in title order, filled at the end of logicCity.
	 */
	ArrayList<ArrayList<CityBean>> allCityLists = new ArrayList<ArrayList<CityBean>>();
	ArrayList<CityBean> re_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> a_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> b_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> c_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> d_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> e_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> f_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> g_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> h_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> i_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> j_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> k_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> l_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> m_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> n_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> o_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> p_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> q_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> r_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> s_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> t_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> u_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> v_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> w_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> x_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> y_lists = new ArrayList<CityBean>();
	ArrayList<CityBean> z_lists = new ArrayList<CityBean>();

	private void initView() {
		ClickListener mClickListener = new ClickListener();
		mainList = (ListView) this.findViewById(R.id.mainlist);
		mToCityEt = (EditText) this.findViewById(R.id.at_city_select_edit_to);
		mToCityEt.setText(getIntent().getStringExtra("destination"));
		mToCityEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The focused field is drawn blue and the other grey, and isFromEdit records which
				// one list taps now fill.
				if (hasFocus) {
					isFromEdit = false;
					mToCityEt.setTextColor(Color.rgb(0, 94, 167));
					etStation.setTextColor(Color.rgb(123, 123, 123));
				}
			}
		});
		etStation = (EditText) this.findViewById(R.id.at_city_select_edit_from);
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
		// The "city" extra set to "to" opens the screen with the destination field active;
		// anything else leaves departure active.
		if ("to".equals(mCity)) {
			mToCityEt.requestFocus();
		}
		myView = (MySideBar) this.findViewById(R.id.myview);
		tv01 = (TextView) this.findViewById(R.id.main_tv01);
		// stringNames must already be filled by logicCity, which is why httpCallback runs
		// logicCity before initView.
		adapter = new SearchAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, stringNames, -1);
		myView.setOnTouchingLetterChangedListener(this);

		data = new ArrayList<CityBean>();
		// 每个列表项对应的 title 下标，非分组首项为 -1
		letterCharList = new ArrayList<Integer>();
		letterPositionList = new ArrayList<Integer>();
		// chatIndex counts non-empty groups, not bucket index i, because empty buckets add no
		// rows. It matches the title index only while no earlier bucket is empty, and the
		// placeholder rows in logicCity keep I, O, R, U and V from being empty.
		int chatIndex = 0;
		int listIndex = 0;
		// The entry for row 0 is added up front. re_lists always holds the four fixed cities, so
		// group 0 always has a first row.
		letterCharList.add(chatIndex);
		for (int i = 0; i < allCityLists.size(); i++) {
			for (int j = 0; j < allCityLists.get(i).size(); j++) {
				// Example: hot group of 3 rows, then A with 2 rows. letterCharList becomes
				// [0,-1,-1,1,-1] and letterPositionList becomes [0,3].
				if (i == 0 && j == 0) {
					chatIndex++;
					letterPositionList.add(listIndex);
				} else if (j == 0) {
					letterCharList.add(chatIndex);
					letterPositionList.add(listIndex);
					chatIndex++;
				} else {
					letterCharList.add(-1);
				}
				listIndex++;
				data.add(allCityLists.get(i).get(j));
			}
		}
		CityListAdapter adapter = new CityListAdapter(this, data, letterCharList, title);
		mainList.setAdapter(adapter);
		// 点击事件
		mainList.setOnItemClickListener(mClickListener);
		//滚动事件
		mainList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// At a group head the header shows that group's title. Scrolling down into plain
				// rows leaves it unchanged.
				if (letterCharList.get(firstVisibleItem) >= 0) {
					tv01.setText(title[letterCharList.get(firstVisibleItem)] + "");
					lastFirstVisibleItem = firstVisibleItem;
				} else if (lastFirstVisibleItem > firstVisibleItem) {
					tv01.setText(title[letterCharList.get(lastFirstVisibleItem) - 1] + "");
				}
			}
		});
	}
	@Override
	public void onTouchingLetterChanged(int s) {
		// Jumps so that the s-th non-empty group's first city is the top row.
		mainList.setSelection(letterPositionList.get(s));

	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Only the city response is handled here. initData must run before initView, which reads
		// mCity.
		if (Constantparams.method_getCITYS.equals(reqUrl)) {
			ArrayList<CityBean> allCitys = JsonUtil.getCityLists(result);
			allCity = allCitys;
			logicCity(allCitys);
			initData();
			initView();
		}
	}
	/**
	 * Adds the city to the hot group if its name is one of thirteen fixed names. The four cities
	 * always placed first are not in this set, so they are not added twice.
	 */
	private void getHotCity(CityBean cityBean) {
		if ("重庆".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("杭州".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("苏州".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("宁波".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("南京".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("武汉".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("成都".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("西安".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("青岛".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("大连".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("沈阳".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("天津".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		} else if ("长沙".equals(cityBean.getcity_name())) {
			re_lists.add(cityBean);
		}
	}

	/**
	 * Scans allCity in order and returns abbreviations for exact name matches as {departure,
	 * destination}. It stops once both are non-empty; a name with no match yields "" in its slot.
	 */
	private String[] getCityCode(String starCityName, String endCityName) {
		String[] str = new String[] { "", "" };
		for (int i = 0; i < allCity.size(); i++) {
			CityBean city = allCity.get(i);
			if (starCityName.equals(city.getcity_name())) {
				str[0] = city.getabbreviation();
			}
			if (endCityName.equals(city.getcity_name())) {
				str[1] = city.getabbreviation();
			}
			if (str[0].length() > 0 && str[1].length() > 0) {
				break;
			}

		}
		return str;
	}

	private void logicCity(ArrayList<CityBean>  cityList) {
		// One name per parsed city, in server order, for the search adapter.
		stringNames = new String[cityList.size()];
		// These four hot cities are created locally with fixed codes and are always first in the
		// hot group, whatever the server returns.
		CityBean cityBj = new CityBean("北京", "PEK");
		CityBean cityShai = new CityBean("上海", "SHA");
		CityBean cityGd = new CityBean("广州", "CAN");
		CityBean citySz = new CityBean("深圳", "SZX");
		re_lists.add(cityBj);
		re_lists.add(cityShai);
		re_lists.add(cityGd);
		re_lists.add(citySz);
		for (int i = 0; i < cityList.size(); i++) {
			CityBean cityBean = cityList.get(i);
			stringNames[i] = cityBean.getcity_name();
			getHotCity(cityBean);
			// Only an exact single letter, in either case, is matched. A city whose first_pinyin
			// is anything else joins no letter bucket but stays in stringNames and allCity.
			if ("a".equals(cityBean.getfirst_pinyin())
					||"A".equals(cityBean.getfirst_pinyin())) {
				a_lists.add(cityBean);
			} else if ("b".equals(cityBean.getfirst_pinyin())
					||"B".equals(cityBean.getfirst_pinyin())) {
				b_lists.add(cityBean);
			} else if ("c".equals(cityBean.getfirst_pinyin())
					||"C".equals(cityBean.getfirst_pinyin())) {
				c_lists.add(cityBean);
			} else if ("d".equals(cityBean.getfirst_pinyin())
					||"D".equals(cityBean.getfirst_pinyin())) {
				d_lists.add(cityBean);
			} else if ("e".equals(cityBean.getfirst_pinyin())
					||"E".equals(cityBean.getfirst_pinyin())) {
				e_lists.add(cityBean);
			} else if ("f".equals(cityBean.getfirst_pinyin())
					||"F".equals(cityBean.getfirst_pinyin())) {
				f_lists.add(cityBean);
			} else if ("g".equals(cityBean.getfirst_pinyin())
					||"G".equals(cityBean.getfirst_pinyin())) {
				g_lists.add(cityBean);
			} else if ("h".equals(cityBean.getfirst_pinyin())
					||"H".equals(cityBean.getfirst_pinyin())) {
				h_lists.add(cityBean);
			} else if ("i".equals(cityBean.getfirst_pinyin())
					||"I".equals(cityBean.getfirst_pinyin())) {
				i_lists.add(cityBean);
			} else if ("j".equals(cityBean.getfirst_pinyin())
					||"J".equals(cityBean.getfirst_pinyin())) {
				j_lists.add(cityBean);
			} else if ("k".equals(cityBean.getfirst_pinyin())
					||"K".equals(cityBean.getfirst_pinyin())) {
				k_lists.add(cityBean);
			} else if ("l".equals(cityBean.getfirst_pinyin())
					||"L".equals(cityBean.getfirst_pinyin())) {
				l_lists.add(cityBean);
			} else if ("m".equals(cityBean.getfirst_pinyin())
					||"M".equals(cityBean.getfirst_pinyin())) {
				m_lists.add(cityBean);
			} else if ("n".equals(cityBean.getfirst_pinyin())
					||"N".equals(cityBean.getfirst_pinyin())) {
				n_lists.add(cityBean);
			} else if ("o".equals(cityBean.getfirst_pinyin())
					||"O".equals(cityBean.getfirst_pinyin())) {
				o_lists.add(cityBean);
			} else if ("p".equals(cityBean.getfirst_pinyin())
					||"P".equals(cityBean.getfirst_pinyin())) {
				p_lists.add(cityBean);
			} else if ("q".equals(cityBean.getfirst_pinyin())
					||"Q".equals(cityBean.getfirst_pinyin())) {
				q_lists.add(cityBean);
			} else if ("r".equals(cityBean.getfirst_pinyin())
					||"R".equals(cityBean.getfirst_pinyin())) {
				r_lists.add(cityBean);
			} else if ("s".equals(cityBean.getfirst_pinyin())
					||"S".equals(cityBean.getfirst_pinyin())) {
				s_lists.add(cityBean);
			} else if ("t".equals(cityBean.getfirst_pinyin())
					||"T".equals(cityBean.getfirst_pinyin())) {
				t_lists.add(cityBean);
			} else if ("u".equals(cityBean.getfirst_pinyin())
					||"U".equals(cityBean.getfirst_pinyin())) {
				u_lists.add(cityBean);
			} else if ("v".equals(cityBean.getfirst_pinyin())
					||"V".equals(cityBean.getfirst_pinyin())) {
				v_lists.add(cityBean);
			} else if ("w".equals(cityBean.getfirst_pinyin())
					||"W".equals(cityBean.getfirst_pinyin())) {
				w_lists.add(cityBean);
			} else if ("x".equals(cityBean.getfirst_pinyin())
					||"X".equals(cityBean.getfirst_pinyin())) {
				x_lists.add(cityBean);
			} else if ("y".equals(cityBean.getfirst_pinyin())
					||"Y".equals(cityBean.getfirst_pinyin())) {
				y_lists.add(cityBean);
			} else if ("z".equals(cityBean.getfirst_pinyin())
					||"Z".equals(cityBean.getfirst_pinyin())) {
				z_lists.add(cityBean);
			}
		}
		// One shared placeholder row fills each of these five buckets when it is empty, so every
		// title keeps a head row. onItemClick ignores taps on it.
		CityBean de_Cb = new CityBean();
		de_Cb.setcity_name("暂无");
		if(i_lists.size()<1){
			i_lists.add(de_Cb);
		}
		if(o_lists.size()<1){
			o_lists.add(de_Cb);
		}
		if(r_lists.size()<1){
			r_lists.add(de_Cb);
		}
		if(u_lists.size()<1){
			u_lists.add(de_Cb);
		}
		if(v_lists.size()<1){
			v_lists.add(de_Cb);
		}
		// Bucket order must match title order, since group heads index title by group count.
		allCityLists.add(re_lists);
		allCityLists.add(a_lists);
		allCityLists.add(b_lists);
		allCityLists.add(c_lists);
		allCityLists.add(d_lists);
		allCityLists.add(e_lists);
		allCityLists.add(f_lists);
		allCityLists.add(g_lists);
		allCityLists.add(h_lists);
		allCityLists.add(i_lists);
		allCityLists.add(j_lists);
		allCityLists.add(k_lists);
		allCityLists.add(l_lists);
		allCityLists.add(m_lists);
		allCityLists.add(n_lists);
		allCityLists.add(o_lists);
		allCityLists.add(p_lists);
		allCityLists.add(q_lists);
		allCityLists.add(r_lists);
		allCityLists.add(s_lists);
		allCityLists.add(t_lists);
		allCityLists.add(u_lists);
		allCityLists.add(v_lists);
		allCityLists.add(w_lists);
		allCityLists.add(x_lists);
		allCityLists.add(y_lists);
		allCityLists.add(z_lists);
	}
	//按钮事件与ListView的点击事件集合类
	private class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_right_imagebtn:
				// The fields exist only after the city response has built the view, so a tap
				// before then does nothing.
				if (etStation == null || mToCityEt == null) {
					return;
				}
				String from_city = etStation.getText().toString();
				String to_city = mToCityEt.getText().toString();
				if (StringUtils.isEmptyEditText(etStation)) {
					_setShowToast("请选择出发城市！");
					return;
				}
				if (StringUtils.isEmptyEditText(mToCityEt)) {
					_setShowToast("请选择到达城市！");
					return;
				}
				// Names are compared as typed text, so the same city entered in two spellings
				// passes this check.
				if (from_city.equals(to_city)) {
					_setShowToast("出发城市与到达城市相同");
					return;
				}
				Intent intent = new Intent();
				String from = etStation.getText().toString();
				String to = mToCityEt.getText().toString();
				intent.putExtra("fromCity", from);
				intent.putExtra("toCity", to);
				// Codes set by a list tap are used while the field still shows the picked name.
				// Codes for typed names are looked up by exact name only when either code is empty.
				if (!from.equals(fromCityName)) {
					fromCityCode = "";
				}
				if (!to.equals(toCityName)) {
					toCityCode = "";
				}
				// When a lookup runs, both codes are replaced by the lookup result, including a
				// code set by a list tap.
				if ("".equals(fromCityCode) || "".equals(toCityCode)) {
					String[] code = getCityCode(from, to);
					fromCityCode = code[0];
					toCityCode = code[1];
				}
				// A failed lookup stores the typed text as the code; a name not picked from the
				// list is looked up again on the next tap.
				if ("".equals(fromCityCode)) {
					fromCityCode = etStation.getText().toString();
					_setShowToast("出发城市没有机场，请重新选择！");
					return;
				}
				if ("".equals(toCityCode)) {
					toCityCode = mToCityEt.getText().toString();
					_setShowToast("目的城市没有机场，请重新选择！");
					return;
				}
				intent.putExtra("fromCityCode", fromCityCode);
				intent.putExtra("toCityCode", toCityCode);
				// The caller receives fromCity, toCity, fromCityCode and toCityCode with result
				// code 1.
				setResult(1, intent);
				finish();
				break;
			default:
				break;
			}

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Placeholder rows are real entries in data, so every position maps to a bean.
			CityBean bj = data.get(position);
			if (!"暂无".equals(bj.getcity_name())) {
				if (isFromEdit) {
					etStation.setText(bj.getcity_name());
					fromCityCode = bj.getabbreviation();
					fromCityName = bj.getcity_name();
					// Moving focus to the destination runs its focus listener, which sets
					// isFromEdit to false, so the next tap fills the destination.
					mToCityEt.requestFocus();
					mToCityEt.setTextColor(Color.rgb(0, 94, 167));
					etStation.setTextColor(Color.rgb(123, 123, 123));
				} else {
					toCityCode = bj.getabbreviation();
					toCityName = bj.getcity_name();
					mToCityEt.setText(bj.getcity_name());
				}
			}
		}
	}
}
