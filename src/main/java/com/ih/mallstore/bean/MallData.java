/*
 * Holds the mall module's process-wide state in static collections (cart, gift list, recently
 * viewed items, mailing addresses, invoices) and wraps SharedPreferencesUtil for cached home-page
 * ad and category JSON. The cart and gift helpers either merge a repeated good into its existing
 * entry or insert it at the front of its shop's group, where it becomes that group's header. Cache
 * keys are the stored Produce_code value followed by "AdsData" or "DirData", so each product code
 * has its own entries. clearTempData resets the entries for every code in codes to the
 * "___no_data___" marker.
 */
package com.ih.mallstore.bean;

import android.content.Context;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

public class MallData implements Serializable 
{
	private static final long serialVersionUID = 1L;
	/**
	 * Product codes whose ad and category cache entries clearTempData resets. Each one is used as
	 * a key prefix, the same way getAdsData and getDirData use the stored Produce_code value.
	 */
	public static final String[] codes = new String[]{"1013",
															"1007",
															"1023",
															"1016"};
	public static ArrayList<GoodBean> cart = new ArrayList<GoodBean>();
	public static final ArrayList<GoodBean> gift = new ArrayList<GoodBean>();
	public static LinkedList<CollectListInfoBean> recent = new LinkedList<CollectListInfoBean>();
	public static ArrayList<MailingAddressInfoBean> addressList = new ArrayList<MailingAddressInfoBean>();
	public static LinkedList<InvoiceBean> addressInvoice = new LinkedList<InvoiceBean>();
	/**
	 * 已添加的商品列表排序
	 */
	public static void findInCart(GoodBean good){
		// A good that matches an existing entry on both id and type only adds its num to that
		// entry and is not inserted.
		boolean isInData = false;
		for(int i=0;i<cart.size();i++){
			if(cart.get(i).getId().equals(good.getId()) && cart.get(i).getType().equals(good.getType())){
				cart.get(i).setNum(cart.get(i).getNum()+good.getNum());
				isInData = true;
				break;
			}
		}
		boolean findSameShop = false;
		if(!isInData){
			// A new good goes in front of the first entry with the same storeid and takes over
			// that entry's header flag, which keeps the shop's items together. For example,
			// [A(shop 1, header), B(shop 1)] plus C(shop 1) becomes [C(header), A, B]. A shop not
			// yet in the cart goes to index 0 as its own header.
			int range = cart.size();
			for(int i=0;i<range;i++){
				if(cart.get(i).getStoreid().equals(good.getStoreid())){
					cart.get(i).setIsheader(false);
					cart.add(i, good);
					good.setIsheader(true);
					findSameShop = true;
					break;
				}
			}
			if(!findSameShop){
				cart.add(0, good);
				good.setIsheader(true);
			}
			
		}
	}
	
	
	public static void findInGift(GoodBean good){
		boolean isInData = false;
		for(int i=0;i<gift.size();i++){
			if(gift.get(i).getId().equals(good.getId()) && gift.get(i).getType().equals(good.getType())){
				gift.get(i).setNum(gift.get(i).getNum()+good.getNum());
				isInData = true;
				break;
			}
		}
		// Uses the same merge-or-insert rules as findInCart, applied to gift.
		if(!isInData){
			int range = gift.size();
			boolean findSameShop = false;
			for(int i=0;i<range;i++){
				if(gift.get(i).getStoreid().equals(good.getStoreid())){
					gift.get(i).setIsheader(false);
					gift.add(i, good);
					good.setIsheader(true);
					findSameShop = true;
					break;
				}
			}
			if(!findSameShop){
				gift.add(0, good);
				good.setIsheader(true);
			}
			
		}
	}
	
	public static void addRecent(CollectListInfoBean bean){
		// Drops entries whose id matches the bean's before the bean is re-added at the front.
		for(int i=0;i<recent.size();i++){
			if(recent.get(i).getId().equals(bean.getId())){
				recent.remove(i);
			}
		}
		//最多保留20条
		if(recent.size()>19)
		{
			// At 20 entries, the oldest (last) entry is removed before addFirst, so the list stays
			// at 20.
			recent.removeLast();
		}
		recent.addFirst(bean);
	}
	/*
	 * 首页顶部广告、导航数据本地缓存，分产品
	 */
	
	public static String getAdsData(Context context)
	{
		StringBuilder sb = new StringBuilder();
		// For example, a stored Produce_code of "1013" gives the key "1013AdsData".
		sb.append(SharedPreferencesUtil.getString(context, "Produce_code"));
		sb.append("AdsData");
		return SharedPreferencesUtil.getString(context, sb.toString());
	}
	
	public static void setAdsData(Context context,String value)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(SharedPreferencesUtil.getString(context, "Produce_code"));
		sb.append("AdsData");
		SharedPreferencesUtil.setString(context, sb.toString(), value);
	}
	
	public static ArrayList<CategoryBean> getDirData(Context context)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(SharedPreferencesUtil.getString(context, "Produce_code"));
		sb.append("DirData");
		String json = SharedPreferencesUtil.getString(context, sb.toString());
		// "___no_data___" is the marker that clearTempData writes. When it is found, an empty list
		// is returned instead of parsing the value as JSON.
		if(json.equals("___no_data___")){
			return new ArrayList<CategoryBean>();
		}else{
			return MallStoreJsonUtil.getMainCategory(json, context);
		}
	}
	
	public static void setDirData(Context context,String json)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(SharedPreferencesUtil.getString(context, "Produce_code"));
		sb.append("DirData");
		SharedPreferencesUtil.setString(context, sb.toString(), json);
	}
	
	public static void clearTempData(Context context)
	{
		for(int i=0;i<codes.length;i++){
			StringBuilder sb = new StringBuilder();
			sb.append(codes[i]);
			sb.append("AdsData");
			SharedPreferencesUtil.setString(context, sb.toString(), "___no_data___");
			// Empties the builder so the second key is built from the code alone.
			sb.delete(0, sb.length());
			sb.append(codes[i]);
			sb.append("DirData");
			SharedPreferencesUtil.setString(context, sb.toString(), "___no_data___");
		}
	}
	
}
