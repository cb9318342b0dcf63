package braviria.com.cn.act;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Activity screen showing station or train-number suggestions in two columns of text views, left
 * and right; horizontal flings are handled here through the gesture listener.
 */
public class HotelQueryCityAct extends HotelAppFrameAct implements GestureDetector.OnGestureListener {
	
    private GestureDetector detector;
    private TextView[] tvLeft = new TextView[10];
    private TextView[] tvRight = new TextView[10];
    /**
     * This list is static, so every instance of this screen shares it, and each new search
     * overwrites it.
     */
    public static List<Integer> colorsInfo = new ArrayList<Integer>();

	 
	@Override
	public void httpCallback(String req_url, String httpPostResult) {
		
	}  
	
	private class ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.station_search_btn) {

			}
		}
	}
	
    /**
     * Returns the station names (the map keys) whose map value starts with matchStr. The order
     * follows HashMap iteration, so it is not sorted and can differ between runs.
     */
    public List<String> getMatchStationList(String matchStr){
    	
    	List<String> matchStationList = new ArrayList<String>();
    	List<String> matchStationInfo = new ArrayList<String>();
    	List<String> matchFullStation = new ArrayList<String>();
    	List<List<String>> matchList = new ArrayList<List<String>>();
    	// colorsInfo is rebuilt on every call and is filled in step with the returned list, so
    	// colorsInfo.get(n) is the color for match n. setListPanelContent relies on this shared
    	// index.
    	colorsInfo.clear();
    	
    	HashMap<String, String> all_station_map = getAllStationMap();
    	Set<Entry<String, String>> set = all_station_map.entrySet();
    	Iterator<Entry<String, String>> it = set.iterator();
        while(it.hasNext()){
	       	Map.Entry<String, String> entry = it.next();
	       	String strTemp = entry.getValue();
	       	// The length check comes before subSequence so that a value shorter than the key
	       	// cannot throw; for example, "abc" against "ab" compares the first 2 chars. An empty
	       	// matchStr matches every entry.
	       	if(strTemp.length() >= matchStr.length()){
	       		if(strTemp != null && strTemp.subSequence(0, matchStr.length()).equals(matchStr)){
	       			String strStationName = entry.getKey();
	       			// The import map is rebuilt for every matching entry, not once per search.
	       			HashMap<String, String> import_station_map = getImportStationMap();
	       			String strLevel = import_station_map.get(strStationName);
	       			// A station missing from the import map is shown gray; level "1" is red and
	       			// level "2" is black.
	       			if(strLevel == null){
	       				colorsInfo.add(R.color.normal_gray);
	       			}else{
	       			   if("1".equals(strLevel)){
	       				  colorsInfo.add(R.color.red);
	       			   }else if("2".equals(strLevel)){
	       				  colorsInfo.add(R.color.black);
	       			   }
	       			}
	       			matchStationInfo.add(strStationName);
	       		}
	       	}
       }
    	
    	return matchStationInfo;
    }
      	
    /**
     * Default city list shown before any search: ten fixed names on each side.
     */
    public void initListPanelContent() {    	
    	//左侧首个城市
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
    	
    	//右侧首个城市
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
    
    
    public void clearListPanelContent() {
    	// n runs 0,2,…,18, so n/2 covers left slots 0–9. Likewise m runs 1,3,…,19, so (m-1)/2
    	// covers right slots 0–9.
    	for(int n =0;n<20;n=n+2){
    		int left = n/2;
    		tvLeft[left].setText("");
    	}
    	for(int m =1;m<20;m=m+2){
    		int right = (m-1)/2;
    		tvRight[right].setText("");
    	}
    }
    
    /**
     * 
     * @param strKey
     * @return 匹配到的总数
     */
    public int setListPanelContent(String strKey) {
    	// Old entries are cleared first because a search with fewer matches would otherwise leave
    	// earlier names in the unused slots.
    	clearListPanelContent();
    	List<String> strList = getMatchStationList(strKey);
    	int count = strList.size();
    	// The cap is 20 because there are 10 left and 10 right slots.
    	if(count > 20) {
    		count = 20;
    	}
    	//最大支持20条匹配
    	for(int n =0;n<count;n++){
    		// Matches are dealt out in turn, so the list reads row by row: n=0 goes to left[0],
    		// n=1 to right[0], n=4 to left[2], and n=5 to right[2].
    		if(n%2==0) {
    			int numLeft = n/2;
    			tvLeft[numLeft].setText(strList.get(n));
    			tvLeft[numLeft].setTextColor(getResources().getColor(colorsInfo.get(n)));
    		}else {
    			int numRight = (n-1)/2;
    			tvRight[numRight].setText(strList.get(n));
    			tvRight[numRight].setTextColor(getResources().getColor(colorsInfo.get(n)));
    		}
    	}
    	// This is the number shown after the cap, not the total number of matches.
    	return count;
    }
    
    
    /**
     * Default train numbers: only slots 0–8 of each side are set, so slot 9 keeps whatever text it
     * already had.
     */
    public void initTrainidListPanelContent() {
    	//左侧首个车次
    	tvLeft[0].setText("T10");
    	tvLeft[1].setText("G7");
    	tvLeft[2].setText("Z107");
    	tvLeft[3].setText("K335");
    	tvLeft[4].setText("K2467");
    	tvLeft[5].setText("D25");
    	tvLeft[6].setText("T92");
    	tvLeft[7].setText("K729");
    	tvLeft[8].setText("T125");
 
    	
    	//右侧首个车次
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
    
  
    public int setTrainidListPanelContent(String strKey) {
    	clearListPanelContent();
    	
    	// The key is upper-cased so that lowercase typing still matches train numbers.
    	List<String> strList = getMatchTrainidList(strKey.toUpperCase());
    	int count = strList.size();
    	// The cap is 18, nine rows, which matches the nine slots per side filled by
    	// initTrainidListPanelContent; slot 9 on each side stays blank.
    	if(count > 18) {
    		count = 18;
    	}
    	for(int n =0;n<count;n++){
    		if(n%2==0) {
    			int numLeft = n/2;
    			tvLeft[numLeft].setText(strList.get(n));
    		}else {
    			int numRight = (n-1)/2;
    			tvRight[numRight].setText(strList.get(n));
    		}
    	}
        
    	return count;
    }
    
    /**
     * Station level table used to color matches: "1" gives red and "2" gives black. A new map is
     * built on every call.
     */
    public HashMap<String,String> getImportStationMap(){
    	HashMap<String,String> map = new HashMap<String,String>();
        map.put("北京", "1");
        map.put("北京西", "1");
        map.put("北京南", "1");
        map.put("北京北", "2");
        map.put("上海", "1");
        map.put("上海虹桥", "1");
        map.put("上海南", "1");
        map.put("上海西", "1");
        map.put("白沙", "2");
        map.put("重庆", "1");
        map.put("重庆北", "1");
        map.put("天津", "1");
        map.put("天津北", "1");
        map.put("天津南", "1");
        map.put("天津西", "1");
        map.put("九龙", "1");
        map.put("银川", "1");
        map.put("银川南", "1");
        map.put("柳州", "1");
        map.put("桂林", "1");
        map.put("北海", "2");
        map.put("拉萨", "1");
        map.put("呼和浩特", "1");
        map.put("呼和浩特东", "1");
        map.put("包头", "1");
        map.put("包头北", "1");
        map.put("包头东", "1");
        map.put("乌鲁木齐", "1");
        map.put("沈阳", "1");
        map.put("沈阳北", "1");
        map.put("沈阳东", "1");
        map.put("沈阳西", "1");
        map.put("大连", "1");
        map.put("旅顺", "1");
        map.put("抚顺", "2");
        map.put("本溪", "2");
        map.put("丹东", "1");
        map.put("锦州", "1");
        map.put("锦州南", "1");
        map.put("营口", "2");
        map.put("阜新", "2");
        map.put("辽阳", "2");
        map.put("盘锦", "2");
        map.put("铁岭", "2");
        map.put("朝阳", "2");
        map.put("葫芦岛", "2");
        map.put("葫芦岛北", "2");
        map.put("长春", "1");
        map.put("长春南", "1");
        map.put("吉林", "1");
        map.put("四平", "2");
        map.put("辽源", "2");
        map.put("白山", "2");
        map.put("松原", "2");
        map.put("白城", "2");
        map.put("延吉", "2");
        map.put("哈尔滨", "1");
        map.put("哈尔滨东", "1");
        map.put("齐齐哈尔", "1");
        map.put("牡丹江", "1");
        map.put("佳木斯", "1");
        map.put("大庆", "2");
        map.put("鸡西", "2");
        map.put("双鸭山", "2");
        map.put("海口", "1");
        map.put("石家庄", "1");
        map.put("承德", "2");
        map.put("张家口", "2");
        map.put("北戴河", "1");
        map.put("秦皇岛", "1");
        map.put("山海关", "1");
        map.put("保定", "1");
        map.put("郑州", "1");
        map.put("洛阳", "1");
        map.put("济南", "1");
        map.put("青岛", "1");
        map.put("太原", "1");
        map.put("大同", "1");
        map.put("汉口", "1");
        map.put("武昌", "1");
        map.put("武汉", "1");
        map.put("长沙", "1");
        map.put("长沙南", "1");
        map.put("南京", "1");
        map.put("南京南", "1");
        map.put("南京西", "1");
        map.put("杭州", "1");
        map.put("杭州南", "1");
        map.put("广州", "1");
        map.put("广州北", "1");
        map.put("广州东", "1");
        map.put("广州南", "1");
        map.put("深圳", "1");
        map.put("汕头", "2");
        map.put("成都", "1");
        map.put("成都东", "1");
        map.put("昆明", "1");
        map.put("丽江", "1");
        map.put("福州", "1");
        map.put("厦门", "1");
        map.put("合肥", "1");
        map.put("贵阳", "1");
        map.put("西安", "1");
        map.put("兰州", "1");
        map.put("伊春", "2");
        map.put("七台河", "2");
        map.put("鹤岗", "2");
        map.put("黑河", "2");
        map.put("绥化", "2");
        map.put("唐山", "2");
        map.put("唐山北", "2");
        map.put("沧州", "2");
        map.put("衡水", "2");
        map.put("邢台", "2");
        map.put("邯郸", "2");
        map.put("开封", "2");
        map.put("平顶山", "2");
        map.put("焦作", "2");
        map.put("新乡", "2");
        map.put("安阳", "2");
        map.put("许昌", "2");
        map.put("漯河", "2");
        map.put("三门峡", "2");
        map.put("南阳", "2");
        map.put("商丘", "2");
        map.put("信阳", "2");
        map.put("驻马店", "2");
        map.put("济源", "2");
        map.put("淄博", "2");
        map.put("枣庄", "2");
        map.put("东营", "2");
        map.put("烟台", "2");
        map.put("潍坊", "2");
        map.put("济宁", "2");
        map.put("泰安", "2");
        map.put("威海", "2");
        map.put("日照", "2");
        map.put("临沂", "2");
        map.put("德州", "2");
        map.put("阳泉", "2");
        map.put("晋城", "2");
        map.put("朔州", "2");
        map.put("寿阳", "2");
        map.put("运城", "2");
        map.put("忻州", "2");
        map.put("临汾", "2");
        map.put("襄阳", "2");
        map.put("宜昌", "2");
        map.put("荆门", "2");
        map.put("咸宁", "2");
        map.put("株洲", "2");
        map.put("岳阳", "2");
        map.put("常德", "2");
        map.put("张家界", "2");
        map.put("郴州", "2");
        map.put("郴州西", "2");
        map.put("无锡", "2");
        map.put("常州", "2");
        map.put("苏州", "2");
        map.put("南通", "2");
        map.put("连云港", "2");
        map.put("扬州", "2");
        map.put("镇江", "2");
        map.put("嘉兴", "2");
        map.put("绍兴", "2");
        map.put("宁波东", "2");
        map.put("台州", "2");
        map.put("金华", "2");
        map.put("衢州", "2");
        map.put("温州", "2");
        map.put("梅州", "2");
        map.put("东莞", "2");
        map.put("中山", "2");
        map.put("江门", "2");
        map.put("湛江", "2");
        map.put("潮州", "2");
        map.put("南昌", "1");
        map.put("景德镇", "2");
        map.put("九江", "1");
        map.put("新余", "2");
        map.put("鹰潭", "2");
        map.put("赣州", "2");
        map.put("宜春", "2");
        map.put("乐山", "2");
        map.put("宜宾", "2");
        map.put("昭通", "2");
        map.put("泉州", "2");
        map.put("南平", "2");
        map.put("龙岩", "2");
        map.put("宁德", "2");
        map.put("亳州", "2");
        map.put("淮北", "2");
        map.put("宿州", "2");
        map.put("阜阳", "2");
        map.put("滁州", "2");
        map.put("安庆", "2");
        map.put("六盘水", "2");
        map.put("遵义", "2");
        map.put("安顺", "2");
        map.put("铜仁", "2");
        map.put("西安北", "2");
        map.put("西安南", "2");
        map.put("渭南", "2");
        map.put("延安", "2");
        map.put("汉中", "2");
        map.put("榆林", "2");
        map.put("安康", "2");
        map.put("商洛", "2");
        map.put("兰州东", "2");
        map.put("兰州西", "2");
        map.put("金昌", "2");
        map.put("白银", "2");
        map.put("天水", "2");
        map.put("武威", "2");
        map.put("张掖", "2");
        map.put("平凉", "2");
        map.put("酒泉", "2");
        map.put("嘉峪关", "2");
        return map;
    	
    }



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Every touch on the activity is passed to the gesture detector, so detector must be
		// created before the first touch arrives.
		return detector.onTouchEvent(event);
		
	}



	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}



	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float arg2,
		float arg3) {
	   // A horizontal travel of more than 100 pixels in either direction switches the animation.
	   // Fling velocity and vertical movement are ignored.
	   if ((e1.getX() - e2.getX()) > 100) {
		  switchAnimation();
		  return true;
		} else if ((e1.getX() - e2.getX()) < -100) {
	      switchAnimation();
		  return true;
		}
		return false;
	} 



	@Override
	public void onLongPress(MotionEvent e) {
		
	}



	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float arg2,
			float arg3) {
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
	 * 切换动画
	 */
	private void switchAnimation() {
		// Math.random() is below 1, so n is always 0–3 and the default branch is never reached.
		int n = (int) (Math.random()*4);
		
		switch (n) {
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

}
