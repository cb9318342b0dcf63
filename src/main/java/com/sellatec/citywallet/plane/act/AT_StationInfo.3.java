package com.sellatec.citywallet.plane.act;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.util.ActUtil;
import com.sellatec.citywallet.plane.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class AT_StationInfo extends  AT_AppFrameAct implements GestureDetector.OnGestureListener {

	/**
	 * list view content
	 */
	private TextView[] tvLeft = new TextView[10];
	private TextView[] tvRight = new TextView[10];

	private GestureDetector detector;
	private EditText etStation;

    private EditText mToCityEt;

    /**
     * Handles the title-bar buttons: back, home, and the right button that confirms the city pair.
     */
    private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				// app back
				case R.id.app_back_imagebtn:
					finish();
					break;
				// app to main home
				case R.id.app_back_home_imagebtn:
					ActUtil.showHome(AT_StationInfo.this);
					break;

				case R.id.app_right_imagebtn:

                    String str1 = etStation.getText().toString();
                    String str2 = mToCityEt.getText().toString();

                    // A departure city is required before an arrival city, so the toast reports
                    // only the first empty field.
                    if(StringUtils.isEmptyEditText(etStation)){

                        _setShowToast("请选择出发城市！");

                    }else
                    if(StringUtils.isEmptyEditText(mToCityEt)){

                        _setShowToast("请选择到达城市！");

                    }else if(str1 .equals(str2)){
						_setShowToast("出发城市与到达城市相同");
						return;
					}

					else{

                        Intent intent = new Intent();
                        intent.putExtra("fromCity", etStation.getText().toString());
                        intent.putExtra("toCity", mToCityEt.getText().toString());
                        // Result code 1 together with the fromCity and toCity extras is what the
                        // caller receives; any reader of this result depends on those keys.
                        setResult(1, intent);
                        finish();
					    break;
                    }

					break;
				default:
					break;
			}
		}
	}

	/**
	 * color resources of the matched stations' levels
	 */
	public static List<Integer> colorsInfo = new ArrayList<Integer>();

	/**
	 * Returns the names of stations whose value starts with matchStr. Side effect: colorsInfo is
	 * refilled with red for level "1" and black for level "2".
	 */
	public List<String> getMatchStationList(String matchStr) {

		List<String> letterStationInfo = new ArrayList<String>();
		List<String> numberStationInfo = new ArrayList<String>();
		List<String> marksStationInfo = new ArrayList<String>();

		List<String> matchStationInfo = new ArrayList<String>();

        // colorsInfo is static and shared by every instance, so each call clears it and rebuilds
        // it for this search only.
        colorsInfo.clear() ;

		// Map keys are station names and values are the strings matched against matchStr, so the
		// list returns keys. Their order follows the map's iteration order, not the order of the
		// match.
		Map<String, String> stationMap = getAllStationMap();
		Set<Entry<String, String>> stationEntrys = stationMap.entrySet();
		for (Entry<String, String> entry : stationEntrys) {
			String strKey = entry.getValue();

			// keep the stations whose value starts with matchStr
			if(strKey.length() >= matchStr.length() && null != strKey && strKey.subSequence(0, strKey.length()
                    >= matchStr.length() ? matchStr.length() : strKey.length()) .equals(matchStr)) {

                String strStationName = entry.getKey() ;

                // A fresh map of about 220 entries is built for every matched station, so the cost
                // of a search grows with the number of matches.
                HashMap<String,String> importMap = getImportStationMap() ;

                String strLevel = importMap.get(strStationName) ;

                // Stations with no level, or with a level other than "1" or "2", add no color, yet
                // their names are still added below. colorsInfo can then be shorter than the
                // returned list, so its indexes need not line up with the station names.
                if(null != strLevel) {

                    if("1".equals(strLevel)) {

                        colorsInfo.add(R.color.red);
                    } else if("2".equals(strLevel)) {

                        colorsInfo.add(R.color.black);
                    }
                }

                matchStationInfo.add(strStationName) ;
			}
		}

		return matchStationInfo;
	}

	/**
	 * Fills all ten rows of both columns. The tvLeft and tvRight views must already be assigned
	 * before this runs.
	 */
	public void initListPanelContent() {
		// recommend station name (list view content)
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
	 * clear list panel content
	 */
	public void clearListPanelContent() {

		// Twenty steps cover both arrays of ten: even i clears tvLeft[i/2] and odd i clears
		// tvRight[i/2].
		for(int i = 0; i < 20; i++) {
			if(0 == i%2) {
				tvLeft[i/2].setText("");
			} else {
				tvRight[i/2].setText("");
			}
		}
	}

	/**
	 * 始发站列表内容(推荐车次)
	 */
	public void initTrainidListPanelContent() {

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

	/**
	 * 设置（车次）列表
	 */
	public int setTrainidListPanelContent(String strKey) {

		clearListPanelContent();

		// The key is upper-cased so that lower-case input still matches train ids written in
		// capitals.
		List<String> strList = getMatchTrainidList(strKey.toUpperCase());

		int count = strList.size();
		// Eighteen results fill the first nine rows of both columns, so row 9 of each array is
		// only ever cleared here. Example: 25 matches show 18 and return 18.
		if(count > 18) {
			count = 18;
		}

		for(int i = 0; i < count; i++) {

			// Results alternate between the columns: even index i goes left and odd goes right,
			// both in row i/2. Example: i = 5 goes to tvRight[2].
			if(0 == i%2) {
				tvLeft[i/2].setText(strList.get(i));
			} else {
				tvRight[i/2].setText(strList.get(i));
			}
		}

		return count;
	}

    /**
     * 得到重点站列表
     */
    public HashMap<String,String> getImportStationMap() {

        HashMap<String,String> importMap = new HashMap<String, String>() ;

        importMap.put("北京", "1");
        importMap.put("北京西", "1");
        importMap.put("北京南", "1");
        importMap.put("北京北", "2");
        importMap.put("上海", "1");
        importMap.put("上海虹桥", "1");
        importMap.put("上海南", "1");
        importMap.put("上海西", "1");
        importMap.put("白沙", "2");
        importMap.put("重庆", "1");
        importMap.put("重庆北", "1");
        importMap.put("天津", "1");
        importMap.put("天津北", "1");
        importMap.put("天津南", "1");
        importMap.put("天津西", "1");
        importMap.put("九龙", "1");
        importMap.put("银川", "1");
        importMap.put("银川南", "1");
        importMap.put("柳州", "1");
        importMap.put("桂林", "1");
        importMap.put("北海", "2");
        importMap.put("拉萨", "1");
        importMap.put("呼和浩特", "1");
        importMap.put("呼和浩特东", "1");
        importMap.put("包头", "1");
        importMap.put("包头北", "1");
        importMap.put("包头东", "1");
        importMap.put("乌鲁木齐", "1");
        importMap.put("沈阳", "1");
        importMap.put("沈阳北", "1");
        importMap.put("沈阳东", "1");
        importMap.put("沈阳西", "1");
        importMap.put("大连", "1");
        importMap.put("旅顺", "1");
        importMap.put("抚顺", "2");
        importMap.put("本溪", "2");
        importMap.put("丹东", "1");
        importMap.put("锦州", "1");
        importMap.put("锦州南", "1");
        importMap.put("营口", "2");
        importMap.put("阜新", "2");
        importMap.put("辽阳", "2");
        importMap.put("盘锦", "2");
        importMap.put("铁岭", "2");
        importMap.put("朝阳", "2");
        importMap.put("葫芦岛", "2");
        importMap.put("葫芦岛北", "2");
        importMap.put("长春", "1");
        importMap.put("长春南", "1");
        importMap.put("吉林", "1");
        importMap.put("四平", "2");
        importMap.put("辽源", "2");
        importMap.put("白山", "2");
        importMap.put("松原", "2");
        importMap.put("白城", "2");
        importMap.put("延吉", "2");
        importMap.put("哈尔滨", "1");
        importMap.put("哈尔滨东", "1");
        importMap.put("齐齐哈尔", "1");
        importMap.put("牡丹江", "1");
        importMap.put("佳木斯", "1");
        importMap.put("大庆", "2");
        importMap.put("鸡西", "2");
        importMap.put("双鸭山", "2");
        importMap.put("海口", "1");
        importMap.put("石家庄", "1");
        importMap.put("承德", "2");
        importMap.put("张家口", "2");
        importMap.put("北戴河", "1");
        importMap.put("秦皇岛", "1");
        importMap.put("山海关", "1");
        importMap.put("保定", "1");
        importMap.put("郑州", "1");
        importMap.put("洛阳", "1");
        importMap.put("济南", "1");
        importMap.put("青岛", "1");
        importMap.put("太原", "1");
        importMap.put("大同", "1");
        importMap.put("汉口", "1");
        importMap.put("武昌", "1");
        importMap.put("武汉", "1");
        importMap.put("长沙", "1");
        importMap.put("长沙南", "1");
        importMap.put("南京", "1");
        importMap.put("南京南", "1");
        importMap.put("南京西", "1");
        importMap.put("杭州", "1");
        importMap.put("杭州南", "1");
        importMap.put("广州", "1");
        importMap.put("广州北", "1");
        importMap.put("广州东", "1");
        importMap.put("广州南", "1");
        importMap.put("深圳", "1");
        importMap.put("汕头", "2");
        importMap.put("成都", "1");
        importMap.put("成都东", "1");
        importMap.put("昆明", "1");
        importMap.put("丽江", "1");
        importMap.put("福州", "1");
        importMap.put("厦门", "1");
        importMap.put("合肥", "1");
        importMap.put("贵阳", "1");
        importMap.put("西安", "1");
        importMap.put("兰州", "1");
        importMap.put("伊春", "2");
        importMap.put("七台河", "2");
        importMap.put("鹤岗", "2");
        importMap.put("黑河", "2");
        importMap.put("绥化", "2");
        importMap.put("唐山", "2");
        importMap.put("唐山北", "2");
        importMap.put("沧州", "2");
        importMap.put("衡水", "2");
        importMap.put("邢台", "2");
        importMap.put("邯郸", "2");
        importMap.put("开封", "2");
        importMap.put("平顶山", "2");
        importMap.put("焦作", "2");
        importMap.put("新乡", "2");
        importMap.put("安阳", "2");
        importMap.put("许昌", "2");
        importMap.put("漯河", "2");
        importMap.put("三门峡", "2");
        importMap.put("南阳", "2");
        importMap.put("商丘", "2");
        importMap.put("信阳", "2");
        importMap.put("驻马店", "2");
        importMap.put("济源", "2");
        importMap.put("淄博", "2");
        importMap.put("枣庄", "2");
        importMap.put("东营", "2");
        importMap.put("烟台", "2");
        importMap.put("潍坊", "2");
        importMap.put("济宁", "2");
        importMap.put("泰安", "2");
        importMap.put("威海", "2");
        importMap.put("日照", "2");
        importMap.put("临沂", "2");
        importMap.put("德州", "2");
        importMap.put("阳泉", "2");
        importMap.put("晋城", "2");
        importMap.put("朔州", "2");
        importMap.put("寿阳", "2");
        importMap.put("运城", "2");
        importMap.put("忻州", "2");
        importMap.put("临汾", "2");
        importMap.put("襄阳", "2");
        importMap.put("宜昌", "2");
        importMap.put("荆门", "2");
        importMap.put("咸宁", "2");
        importMap.put("株洲", "2");
        importMap.put("岳阳", "2");
        importMap.put("常德", "2");
        importMap.put("张家界", "2");
        importMap.put("郴州", "2");
        importMap.put("郴州西", "2");
        importMap.put("无锡", "2");
        importMap.put("常州", "2");
        importMap.put("苏州", "2");
        importMap.put("南通", "2");
        importMap.put("连云港", "2");
        importMap.put("扬州", "2");
        importMap.put("镇江", "2");
        importMap.put("嘉兴", "2");
        importMap.put("绍兴", "2");
        importMap.put("宁波东", "2");
        importMap.put("台州", "2");
        importMap.put("金华", "2");
        importMap.put("衢州", "2");
        importMap.put("温州", "2");
        importMap.put("梅州", "2");
        importMap.put("东莞", "2");
        importMap.put("中山", "2");
        importMap.put("江门", "2");
        importMap.put("湛江", "2");
        importMap.put("潮州", "2");
        importMap.put("南昌", "1");
        importMap.put("景德镇", "2");
        importMap.put("九江", "1");
        importMap.put("新余", "2");
        importMap.put("鹰潭", "2");
        importMap.put("赣州", "2");
        importMap.put("宜春", "2");
        importMap.put("乐山", "2");
        importMap.put("宜宾", "2");
        importMap.put("昭通", "2");
        importMap.put("泉州", "2");
        importMap.put("南平", "2");
        importMap.put("龙岩", "2");
        importMap.put("宁德", "2");
        importMap.put("亳州", "2");
        importMap.put("淮北", "2");
        importMap.put("宿州", "2");
        importMap.put("阜阳", "2");
        importMap.put("滁州", "2");
        importMap.put("安庆", "2");
        importMap.put("六盘水", "2");
        importMap.put("遵义", "2");
        importMap.put("安顺", "2");
        importMap.put("铜仁", "2");
        importMap.put("西安北", "2");
        importMap.put("西安南", "2");
        importMap.put("渭南", "2");
        importMap.put("延安", "2");
        importMap.put("汉中", "2");
        importMap.put("榆林", "2");
        importMap.put("安康", "2");
        importMap.put("商洛", "2");
        importMap.put("兰州东", "2");
        importMap.put("兰州西", "2");
        importMap.put("金昌", "2");
        importMap.put("白银", "2");
        importMap.put("天水", "2");
        importMap.put("武威", "2");
        importMap.put("张掖", "2");
        importMap.put("平凉", "2");
        importMap.put("酒泉", "2");
        importMap.put("嘉峪关", "2");

        return importMap ;
    }



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is passed to the detector, so detector must be assigned before the first
		// touch event arrives.
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false from onDown is documented by GestureDetector to make it drop the rest of
		// the gesture. Depending on how the detector is set up, onFling may then never fire.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		// A horizontal move of more than 100 pixels in either direction counts as a swipe.
		// Velocity is ignored, and vertical flings are never consumed.
		if ((e1.getX() - e2.getX())  > 100) {

			switchAnimation();

			result = true;
			
		}else if (
				
				(e1.getX() - e2.getX()) < -100
				
			) {
			
			switchAnimation();
			
			result = true;
		}
		return result;
	}
	
	private void switchAnimation() {

		// Math.random() is in [0,1), so the cast gives 0 to 3 and each of the four animations is
		// picked with equal chance. The default branch is not reached.
		double rs = Math.random()*4;
		
		switch ((int)rs) {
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
		default:
			break;
		}
	}
	

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * 按键监听（Android监听物理按键:）
	 * 
	 * onKeyDown是在按键按下时响应.
	 * onKeyUp是在按键释放时响应.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 返回键(4)
		if(4 == keyCode) {
			finish();
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
