package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import braviria.com.cn.bean.ReqHotelListBean;

import java.util.ArrayList;

/**
 * 城市选择: the hotel cities by the first letter of their pinyin, hot cities first; typing filters
 * them by name. Opened for a result by the hotel search; a picked city goes back in the search bean
 * ("社区参数beano1", city name and id set, marked as a city choice) with result code 153.
 */
public class H_CityListAct extends HotelAppFrameAct {

	/**
	 * The hotel cities: one row per letter group (row 0 the hot cities, repeated in their letter
	 * group), each city {city id, city name}.
	 */
	public static final String[][][] citysNameId = {
			{ { "0101", "北京" }, { "0201", "上海" }, { "2001", "广州" }, { "2003", "深圳" }, { "2301", "成都" },
					{ "1201", "杭州" }, { "1101", "南京" }, { "2701", "西安" }, { "1801", "武汉" }, { "0401", "重庆" },
					{ "0301", "天津" }, { "2202", "三亚" } },
			{ { "0101", "北京" }, { "0803", "北海" } },
			{ { "0401", "重庆" }, { "2301", "成都" }, { "1501", "长沙" }, { "1601", "长春" }, { "1003", "承德" } },
			{ { "1902", "大连" }, { "2004", "东莞" }, { "2502", "大同" }, { "0702", "敦煌" }, { "2803", "大理" } },
			{ { "0601", "福州" }, { "2005", "佛山" } },
			{ { "2001", "广州" }, { "0901", "贵阳" }, { "0802", "桂林" } },
			{ { "1201", "杭州" }, { "0501", "合肥" }, { "1401", "哈尔滨" }, { "2201", "海口" }, { "0502", "黄山" },
					{ "2901", "呼和浩特" } },
			{ { "2401", "济南" }, { "1602", "吉林" }, { "1702", "九江" } },
			{ { "2801", "昆明" } },
			{ { "0701", "兰州" }, { "3101", "拉萨" }, { "2802", "丽江" }, { "1302", "洛阳" }, { "2302", "乐山" } },
			{ { "1101", "南京" }, { "1202", "宁波" }, { "0801", "南宁" }, { "1701", "南昌" } },
			{ { "2402", "青岛" }, { "0603", "泉州" }, { "1002", "秦皇岛" } },
			{ { "0201", "上海" }, { "2003", "深圳" }, { "1102", "苏州" }, { "1901", "沈阳" }, { "1001", "石家庄" },
					{ "2202", "三亚" } },
			{ { "0301", "天津" }, { "2501", "太原" } },
			{ { "1801", "武汉" }, { "1103", "无锡" }, { "1203", "温州" }, { "3001", "乌鲁木齐" }, { "0503", "芜湖" } },
			{ { "2701", "西安" }, { "0602", "厦门" }, { "3301", "西宁" } },
			{ { "1104", "扬州" }, { "2403", "烟台" }, { "1802", "宜昌" }, { "3201", "银川" } },
			{ { "1301", "郑州" }, { "2002", "珠海" }, { "1502", "张家界" } } };

	/** The heading of each row of citysNameId. */
	public static final String[] citysLetter = { "热门城市", "B", "C", "D", "F", "G", "H", "J", "K", "L", "N", "Q",
			"S", "T", "W", "X", "Y", "Z" };

	private ReqHotelListBean reqBean;
	private EditText et_search;
	private ListView lv_city;
	private CityAdapter adapter;
	/** The rows shown: {letter heading or null, city id, city name}. */
	private final ArrayList<String[]> rows = new ArrayList<String[]>();

	public H_CityListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h_city_list);
		_setTitle("选择城市");
		_setRightHomeGone();
		reqBean = (ReqHotelListBean) getIntent().getSerializableExtra("社区参数beano1");
		if (reqBean == null) {
			reqBean = new ReqHotelListBean();
		}
		et_search = (EditText) findViewById(R.id.h_city_search_et);
		lv_city = (ListView) findViewById(R.id.h_city_list_lv);
		adapter = new CityAdapter();
		lv_city.setAdapter(adapter);
		// The adapter has to exist before this first fill, because fillRows ends by notifying it.
		fillRows("");
		lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes the current rows, which every keystroke rebuilds and then
				// announces, so the tap and the shown list agree.
				String[] row = rows.get(position);
				back(row[1], row[2]);
			}
		});
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Trimmed, so a key of only spaces counts as empty and brings back the full list
				// with its headings.
				fillRows(s.toString().trim());
			}
		});
	}

	/**
	 * Shows every city when key is empty (each group under its heading); else the cities whose name
	 * holds key, or whose letter group is key ("h" or "H" gives the cities under H), each once.
	 */
	private void fillRows(String key) {
		rows.clear();
		// Empty key: every row is listed, hot cities included, so those cities show twice, once
		// under 热门城市 and again in their letter group.
		if (key.length() == 0) {
			for (int i = 0; i < citysNameId.length; i++) {
				for (int j = 0; j < citysNameId[i].length; j++) {
					// Only the first city of a group carries the heading; the rest get null, which
					// the item view hides.
					rows.add(new String[] { j == 0 ? citysLetter[i] : null, citysNameId[i][j][0], citysNameId[i][j][1] });
				}
			}
		} else {
			ArrayList<String> seen = new ArrayList<String>();
			// Starts at 1 and skips the hot row, whose cities all recur in their letter groups.
			for (int i = 1; i < citysNameId.length; i++) {
				// A one-letter key matches the whole group, ignoring case; 热门城市 is never compared
				// since row 0 is skipped.
				boolean letter = citysLetter[i].equalsIgnoreCase(key);
				for (int j = 0; j < citysNameId[i].length; j++) {
					String[] city = citysNameId[i][j];
					// Name matching is a plain substring test on the Chinese name; seen keeps each
					// city id to one row.
					if ((letter || city[1].contains(key)) && !seen.contains(city[0])) {
						seen.add(city[0]);
						rows.add(new String[] { null, city[0], city[1] });
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void back(String cityId, String cityName) {
		reqBean.setCityName(cityName);
		reqBean.setCityID(cityId);
		// Marks the choice as a city and clears the area and book-again flags, so the caller
		// searches by this city only.
		reqBean.setCity(true);
		reqBean.setArea(false);
		reqBean.setBookAgain(false);
		Intent data = new Intent();
		data.putExtra("社区参数beano1", reqBean);
		// 153 is the result code H_MainAct checks for before it takes the bean back.
		setResult(153, data);
		finish();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
	}

	private class CityAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			if (v == null) {
				v = LayoutInflater.from(H_CityListAct.this).inflate(R.layout.h_city_list_item, null);
			}
			String[] row = rows.get(position);
			TextView letter = (TextView) v.findViewById(R.id.h_city_item_letter_tv);
			TextView name = (TextView) v.findViewById(R.id.h_city_item_name_tv);
			// Recycled rows may have shown a heading, so visibility is set in both branches.
			if (row[0] == null) {
				letter.setVisibility(View.GONE);
			} else {
				letter.setVisibility(View.VISIBLE);
				letter.setText(row[0]);
			}
			name.setText(row[2]);
			return v;
		}
	}
}
