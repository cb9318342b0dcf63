/*
 * Supplies fixed Chinese label tables for a hotel filter screen and turns some of them into lists
 * of LocationListBean rows. Each list method walks its array in order and wraps every string in a
 * new bean through one setter, so the list size equals the array length and each call returns a
 * fresh list.
 */
package braviria.com.cn.act;

import braviria.com.cn.bean.LocationListBean;

import java.util.ArrayList;

public class H_listData {
	
	/**
	 * Holds nine drawable ids, the same count as groupStr; icon04 sits at indexes 3 and 4 and
	 * icon07 at indexes 7 and 8.
	 */
	public final static int[] icon= new int[]{
        R.drawable.h_list_icon01,
        R.drawable.h_list_icon02,
        R.drawable.h_list_icon03,
        R.drawable.h_list_icon04,
        R.drawable.h_list_icon04,
        R.drawable.h_list_icon05,
        R.drawable.h_list_icon06,
        R.drawable.h_list_icon07,
        R.drawable.h_list_icon07,
    };
	
	public final static String groupStr[]=new String[]{
		
		"城市","行政区","商业区","地铁站","交通枢纽","价格","品牌","星级","排序"
		
	};
	
	public final static String price[]=new String[]{
		"价格不限","150元以下","150-300","300-600","600以上"
	};
	public final static String sorts[]=new String[]{
		"默认排序","价格从底到高","价格从高到底","星级从低到高","星级从高到低"
	};
	
	public final static String stars[]=new String[]{
		"星级不限","五星","四星","三星","三星以下"
	};
	
	public final static String[] citys=new String[]{
		
	};
	
	/**
	 * Returns an empty list while citys has no entries, since the loop body never runs.
	 */
	public static  final ArrayList<LocationListBean> cityList(){
		ArrayList<LocationListBean> mList=new ArrayList<LocationListBean>();
		for (int i = 0; i < citys.length; i++) {
			LocationListBean bean=new LocationListBean();
			bean.setPrice(citys[i]);
			mList.add(bean);
		}
		return mList;
	}
	
    public static final ArrayList<LocationListBean> priceList(){
    	ArrayList<LocationListBean> mList=new ArrayList<LocationListBean>();
		for (int i = 0; i < price.length; i++) {
			LocationListBean bean=new LocationListBean();
			bean.setPrice(price[i]);
			mList.add(bean);
		}
		return mList;
	}
    public static final ArrayList<LocationListBean> sortList(){
    	ArrayList<LocationListBean> mList=new ArrayList<LocationListBean>();
		for (int i = 0; i < sorts.length; i++) {
			LocationListBean bean=new LocationListBean();
			bean.setSort(sorts[i]);
			mList.add(bean);
		}
		return mList;
	}
    /**
     * Each bean gets only its star field set, so its other fields keep whatever LocationListBean
     * starts with.
     */
    public static final ArrayList<LocationListBean> starList(){
    	ArrayList<LocationListBean> mList=new ArrayList<LocationListBean>();
		for (int i = 0; i < stars.length; i++) {
			LocationListBean bean=new LocationListBean();
			bean.setStar(stars[i]);
			mList.add(bean);
		}
		return mList;
	}

}
