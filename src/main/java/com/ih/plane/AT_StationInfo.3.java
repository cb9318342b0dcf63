package com.ih.plane;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.plane.util.ActUtil;
import com.ih.plane.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AT_StationInfo extends AT_AppFrameAct implements
		GestureDetector.OnGestureListener {
	/**
	 * 匹配车站对应的颜色
	 */
	public static List<Integer> colorsInfo = new ArrayList<Integer>();
	
	private GestureDetector detector; // 手势监听器
	private EditText etStation;// 车站输入框
	private EditText mToCityEt;// 到达城市

	/**
	 * Both columns have fixed length 10, and the fill and clear loops above index within that
	 * size.
	 */
	private TextView tvLeft[] = new TextView[10];
	private TextView tvRight[] = new TextView[10];

	
	// 获取匹配车站列表
		public List<String> getMatchStationList(String matchStr) {
			List<String> keyList = new ArrayList<String>();
			List<String> levelList = new ArrayList<String>();
			List<String> nameList = new ArrayList<String>();
			List<String> matchStationInfo = new ArrayList<String>();
			// colorsInfo is static and shared, so every search replaces the colors from the
			// previous one.
			colorsInfo.clear();

			Iterator<Map.Entry<String, String>> entries = getAllStationMap().entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<String, String> entry = entries.next();
				String strValue = entry.getValue();
				// Prefix match on the station value. The length check runs before subSequence, so
				// a value shorter than the input is skipped instead of throwing. An empty matchStr
				// matches every entry.
				if (strValue.length() >= matchStr.length() && strValue != null
						&& strValue.subSequence(0, matchStr.length())
								.equals(matchStr)) {

					String strKey = entry.getKey();
					// Looks up the matched key in a freshly built table on every hit. A key
					// missing from that table gives null and adds no color.
					String strLevel = (String) getImportStationMap()
							.get(strKey);
					// 如果是重点站 加颜色
					if (strLevel != null) {
						if ("1".equals(strLevel)) {
							colorsInfo.add(R.color.red);
						} else if ("2".equals(strLevel)) {
							colorsInfo.add(R.color.black);
						}
					}
					// Every prefix match is returned, whether or not it has a level. The order
					// follows iteration over getAllStationMap(), so no sort order is promised.
					matchStationInfo.add(strKey);
				}
			}
			return matchStationInfo;
		}
		
		
		/**
		 * 初始化展开式列表内容
		 */
		public void initListPanelContent() {
			// Fills all ten rows of each column with preset city names.
			tvLeft[0].setText("北京");
			tvLeft[1].setText("上海");
			tvLeft[2].setText("南京");
			tvLeft[3].setText("成都");
			tvLeft[4].setText("武汉");
			tvLeft[5].setText("杭州");
			tvLeft[6].setText("秦皇岛");
			tvLeft[7].setText("三亚");
			tvLeft[8].setText("长春");
			tvLeft[9].setText("合肥");

			tvRight[0].setText("加格达奇");
			tvRight[1].setText("哈尔滨");
			tvRight[2].setText("齐齐哈尔");
			tvRight[3].setText("天津");
			tvRight[4].setText("拉萨");
			tvRight[5].setText("南宁");
			tvRight[6].setText("昆明");
			tvRight[7].setText("呼和浩特");
			tvRight[8].setText("南昌");
			tvRight[9].setText("郑州");
		}

		/**
		 * 置空展开式列表内容
		 */
		public void clearListPanelContent() {

			// Walks 20 slots over two 10-cell columns: even j goes to the left column and odd j to
			// the right, both at index j / 2. For example, j = 7 clears tvRight[3]. Raising the
			// bound past 20 would index past the arrays.
			for (int j = 0; j < 20; j++) {
				if (j % 2 == 0) {
					tvLeft[j / 2].setText("");
				} else {
					tvRight[j / 2].setText("");
				}
			}
		}

		/**
		 * 初始化展开式drawer列表内容
		 */
		public void initTrainidListPanelContent() {
			// Fills only indices 0 to 8 of each column, which matches the 18-entry cap used for
			// keyword results.
			tvLeft[0].setText("T10");
			tvLeft[1].setText("G7");
			tvLeft[2].setText("Z107");
			tvLeft[3].setText("K335");
			tvLeft[4].setText("K2467");
			tvLeft[5].setText("D25");
			tvLeft[6].setText("T92");
			tvLeft[7].setText("K729");
			tvLeft[8].setText("T125");

			tvRight[0].setText("G89");
			tvRight[1].setText("Z223");
			tvRight[2].setText("T1025");
			tvRight[3].setText("G5623");
			tvRight[4].setText("G9821");
			tvRight[5].setText("T8712");
			tvRight[6].setText("Z23");
			tvRight[7].setText("T1241");
			tvRight[8].setText("G9873");
		}

		// 按车次关键字填充列表，最多18条，返回填充条数
		public int setTrainidListPanelContent(final String strKey) {
			// Clears first so that a shorter match list leaves no stale entries from the previous
			// keyword.
			clearListPanelContent();

			int count = 0;
			// The keyword is upper-cased before matching, so "g7" finds the same trains as "G7". A
			// null key throws here.
			List<String> strList = getMatchTrainidList(strKey.toUpperCase());
			count = strList.size();
			// The cap of 18 fills only slots 0 to 8 of each column, so index 9 in both columns
			// stays empty after the clear above.
			if (strList.size() > 18) {
				count = 18;
			}
			// Fills the two columns alternately, the same way the clear loop does: match 0 goes to
			// tvLeft[0], match 1 to tvRight[0], match 2 to tvLeft[1], and so on.
			for (int j = 0; j < count; j++) {
				if (j % 2 == 0) {
					tvLeft[j / 2].setText(strList.get(j));
				} else {
					tvRight[j / 2].setText(strList.get(j));
				}
			}
			return count;
		}
		
		/**
		 * 重点站及其等级
		 */
		public HashMap<String, String> getImportStationMap() {
			HashMap<String, String> importStationMap = new HashMap<String, String>();
			importStationMap.put("北京", "1");
			importStationMap.put("北京西", "1");
			importStationMap.put("北京南", "1");
			importStationMap.put("北京北", "2");
			importStationMap.put("上海", "1");
			importStationMap.put("上海虹桥", "1");
			importStationMap.put("上海南", "1");
			importStationMap.put("上海西", "1");
			importStationMap.put("白沙", "2");
			importStationMap.put("重庆", "1");
			importStationMap.put("重庆北", "1");
			importStationMap.put("天津", "1");
			importStationMap.put("天津北", "1");
			importStationMap.put("天津南", "1");
			importStationMap.put("天津西", "1");
			importStationMap.put("九龙", "1");
			importStationMap.put("银川", "1");
			importStationMap.put("银川南", "1");
			importStationMap.put("柳州", "1");
			importStationMap.put("桂林", "1");
			importStationMap.put("北海", "2");
			importStationMap.put("拉萨", "1");
			importStationMap.put("呼和浩特", "1");
			importStationMap.put("呼和浩特东", "1");
			importStationMap.put("包头", "1");
			importStationMap.put("包头北", "1");
			importStationMap.put("包头东", "1");
			importStationMap.put("乌鲁木齐", "1");
			importStationMap.put("沈阳", "1");
			importStationMap.put("沈阳北", "1");
			importStationMap.put("沈阳东", "1");
			importStationMap.put("沈阳西", "1");
			importStationMap.put("大连", "1");
			importStationMap.put("旅顺", "1");
			importStationMap.put("抚顺", "2");
			importStationMap.put("本溪", "2");
			importStationMap.put("丹东", "1");
			importStationMap.put("锦州", "1");
			importStationMap.put("锦州南", "1");
			importStationMap.put("营口", "2");
			importStationMap.put("阜新", "2");
			importStationMap.put("辽阳", "2");
			importStationMap.put("盘锦", "2");
			importStationMap.put("铁岭", "2");
			importStationMap.put("朝阳", "2");
			importStationMap.put("葫芦岛", "2");
			importStationMap.put("葫芦岛北", "2");
			importStationMap.put("长春", "1");
			importStationMap.put("长春南", "1");
			importStationMap.put("吉林", "1");
			importStationMap.put("四平", "2");
			importStationMap.put("辽源", "2");
			importStationMap.put("白山", "2");
			importStationMap.put("松原", "2");
			importStationMap.put("白城", "2");
			importStationMap.put("延吉", "2");
			importStationMap.put("哈尔滨", "1");
			importStationMap.put("哈尔滨东", "1");
			importStationMap.put("齐齐哈尔", "1");
			importStationMap.put("牡丹江", "1");
			importStationMap.put("佳木斯", "1");
			importStationMap.put("大庆", "2");
			importStationMap.put("鸡西", "2");
			importStationMap.put("双鸭山", "2");
			importStationMap.put("海口", "1");
			importStationMap.put("石家庄", "1");
			importStationMap.put("承德", "2");
			importStationMap.put("张家口", "2");
			importStationMap.put("北戴河", "1");
			importStationMap.put("秦皇岛", "1");
			importStationMap.put("山海关", "1");
			importStationMap.put("保定", "1");
			importStationMap.put("郑州", "1");
			importStationMap.put("洛阳", "1");
			importStationMap.put("济南", "1");
			importStationMap.put("青岛", "1");
			importStationMap.put("太原", "1");
			importStationMap.put("大同", "1");
			importStationMap.put("汉口", "1");
			importStationMap.put("武昌", "1");
			importStationMap.put("武汉", "1");
			importStationMap.put("长沙", "1");
			importStationMap.put("长沙南", "1");
			importStationMap.put("南京", "1");
			importStationMap.put("南京南", "1");
			importStationMap.put("南京西", "1");
			importStationMap.put("杭州", "1");
			importStationMap.put("杭州南", "1");
			importStationMap.put("广州", "1");
			importStationMap.put("广州北", "1");
			importStationMap.put("广州东", "1");
			importStationMap.put("广州南", "1");
			importStationMap.put("深圳", "1");
			importStationMap.put("汕头", "2");
			importStationMap.put("成都", "1");
			importStationMap.put("成都东", "1");
			importStationMap.put("昆明", "1");
			importStationMap.put("丽江", "1");
			importStationMap.put("福州", "1");
			importStationMap.put("厦门", "1");
			importStationMap.put("合肥", "1");
			importStationMap.put("贵阳", "1");
			importStationMap.put("西安", "1");
			importStationMap.put("兰州", "1");
			importStationMap.put("伊春", "2");
			importStationMap.put("七台河", "2");
			importStationMap.put("鹤岗", "2");
			importStationMap.put("黑河", "2");
			importStationMap.put("绥化", "2");
			importStationMap.put("唐山", "2");
			importStationMap.put("唐山北", "2");
			importStationMap.put("沧州", "2");
			importStationMap.put("衡水", "2");
			importStationMap.put("邢台", "2");
			importStationMap.put("邯郸", "2");
			importStationMap.put("开封", "2");
			importStationMap.put("平顶山", "2");
			importStationMap.put("焦作", "2");
			importStationMap.put("新乡", "2");
			importStationMap.put("安阳", "2");
			importStationMap.put("许昌", "2");
			importStationMap.put("漯河", "2");
			importStationMap.put("三门峡", "2");
			importStationMap.put("南阳", "2");
			importStationMap.put("商丘", "2");
			importStationMap.put("信阳", "2");
			importStationMap.put("驻马店", "2");
			importStationMap.put("济源", "2");
			importStationMap.put("淄博", "2");
			importStationMap.put("枣庄", "2");
			importStationMap.put("东营", "2");
			importStationMap.put("烟台", "2");
			importStationMap.put("潍坊", "2");
			importStationMap.put("济宁", "2");
			importStationMap.put("泰安", "2");
			importStationMap.put("威海", "2");
			importStationMap.put("日照", "2");
			importStationMap.put("临沂", "2");
			importStationMap.put("德州", "2");
			importStationMap.put("阳泉", "2");
			importStationMap.put("晋城", "2");
			importStationMap.put("朔州", "2");
			importStationMap.put("寿阳", "2");
			importStationMap.put("运城", "2");
			importStationMap.put("忻州", "2");
			importStationMap.put("临汾", "2");
			importStationMap.put("襄阳", "2");
			importStationMap.put("宜昌", "2");
			importStationMap.put("荆门", "2");
			importStationMap.put("咸宁", "2");
			importStationMap.put("株洲", "2");
			importStationMap.put("岳阳", "2");
			importStationMap.put("常德", "2");
			importStationMap.put("张家界", "2");
			importStationMap.put("郴州", "2");
			importStationMap.put("郴州西", "2");
			importStationMap.put("无锡", "2");
			importStationMap.put("常州", "2");
			importStationMap.put("苏州", "2");
			importStationMap.put("南通", "2");
			importStationMap.put("连云港", "2");
			importStationMap.put("扬州", "2");
			importStationMap.put("镇江", "2");
			importStationMap.put("嘉兴", "2");
			importStationMap.put("绍兴", "2");
			importStationMap.put("宁波东", "2");
			importStationMap.put("台州", "2");
			importStationMap.put("金华", "2");
			importStationMap.put("衢州", "2");
			importStationMap.put("温州", "2");
			importStationMap.put("梅州", "2");
			importStationMap.put("东莞", "2");
			importStationMap.put("中山", "2");
			importStationMap.put("江门", "2");
			importStationMap.put("湛江", "2");
			importStationMap.put("潮州", "2");
			importStationMap.put("南昌", "1");
			importStationMap.put("景德镇", "2");
			importStationMap.put("九江", "1");
			importStationMap.put("新余", "2");
			importStationMap.put("鹰潭", "2");
			importStationMap.put("赣州", "2");
			importStationMap.put("宜春", "2");
			importStationMap.put("乐山", "2");
			importStationMap.put("宜宾", "2");
			importStationMap.put("昭通", "2");
			importStationMap.put("泉州", "2");
			importStationMap.put("南平", "2");
			importStationMap.put("龙岩", "2");
			importStationMap.put("宁德", "2");
			importStationMap.put("亳州", "2");
			importStationMap.put("淮北", "2");
			importStationMap.put("宿州", "2");
			importStationMap.put("阜阳", "2");
			importStationMap.put("滁州", "2");
			importStationMap.put("安庆", "2");
			importStationMap.put("六盘水", "2");
			importStationMap.put("遵义", "2");
			importStationMap.put("安顺", "2");
			importStationMap.put("铜仁", "2");
			importStationMap.put("西安北", "2");
			importStationMap.put("西安南", "2");
			importStationMap.put("渭南", "2");
			importStationMap.put("延安", "2");
			importStationMap.put("汉中", "2");
			importStationMap.put("榆林", "2");
			importStationMap.put("安康", "2");
			importStationMap.put("商洛", "2");
			importStationMap.put("兰州东", "2");
			importStationMap.put("兰州西", "2");
			importStationMap.put("金昌", "2");
			importStationMap.put("白银", "2");
			importStationMap.put("天水", "2");
			importStationMap.put("武威", "2");
			importStationMap.put("张掖", "2");
			importStationMap.put("平凉", "2");
			importStationMap.put("酒泉", "2");
			importStationMap.put("嘉峪关", "2");
			return importStationMap;
		}
		
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hands every touch on the activity to the gesture detector, so onFling above is reached
		// only through this call.
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		// Returning false from onDown is passed back by detector.onTouchEvent for the down event.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A horizontal fling of more than 100 px in either direction switches the animation.
		// Vertical movement and shorter swipes are not consumed.
		if (e1.getX() - e2.getX() > 100) {
			switchAnimation();
			return true;
		} else if (e1.getX() - e2.getX() < -100) {
			switchAnimation();
			return true;
		} else
			return false;
	}

	/**
	 * 切换动画
	 */
	private void switchAnimation() {
		// Math.random() is in [0, 1), so random is always 0 to 3 and exactly one case runs.
		int random = (int) (Math.random() * 4);
		switch (random) {
		case 0:
			startAnimation2();
			break;
		case 1:
			startAnimation3();
			break;
		case 2:
			startAnimation4();
			break;
		case 3:
			startAnimation5();
			break;
		}
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	
	// 响应用户手机返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回键
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 监听类
	 * 
	 */
	private class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int vId = v.getId();
			if (vId == R.id.app_right_imagebtn) {// 查询
				String fromCity = etStation.getText().toString();
				String toCity = mToCityEt.getText().toString();
				// Both fields must be non-empty and must differ before a result is returned. The
				// check order decides which message is shown when several checks fail.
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
					// Result code 1 carries fromCity and toCity back to the caller. The activity
					// closes only on this path.
					setResult(1,intent);
					AT_StationInfo.this.finish();
				}
			} else if (vId == R.id.app_back_imagebtn) {// 返回
				finish();
			} else if (vId == R.id.app_back_home_imagebtn) {// 返回首页
				ActUtil.showHome(AT_StationInfo.this);
			}

		}
	}
}
