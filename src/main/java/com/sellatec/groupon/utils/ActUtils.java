/*
 * Opens the app's screens from a calling Activity. Login and home are loaded at run time from a
 * class name that XmlParse returns for the activity. Coupon detail, goods detail and picture pager
 * are opened directly, with their data attached as Intent extras.
 */
package com.sellatec.groupon.utils;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.groupon.act.Groupon_CouponDetailAct;
import com.sellatec.groupon.act.Groupon_GoodsDetailAct;
import com.sellatec.groupon.act.Groupon_PicAct;
import com.sellatec.groupon.bean.Groupon_CouponListBean;
import com.sellatec.groupon.bean.Groupon_PicInfoBean;
import com.ih.impl.xml.XmlParse;

import java.util.ArrayList;

public class ActUtils {
	//转移登陆界面
	public static void forwardLogin(Activity act){	
		try{		
			// The name is whatever XmlParse returns; if no class matches it, the exception is only
			// logged and no screen opens.
			Class mLoadClass=act.getClassLoader().loadClass(XmlParse.getIntentLoginAction(act));
			Intent intent=new Intent(act, mLoadClass);			
			act.startActivity(intent);			
		}catch(ClassNotFoundException e){
			LogUtils.e(e.getMessage(), e.getCause());
		}			
	}
	
	//转移主界面
	public static void forwardHome(Activity act){		
		try{		
			Class mLoadClass=act.getClassLoader().loadClass(XmlParse.getIntentHomeAction(act));
			Intent intent=new Intent(act, mLoadClass);	
			// CLEAR_TOP removes the activities above an existing home instance in the task, so
			// they do not stay on the back stack.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			act.startActivity(intent);			
		}catch(ClassNotFoundException e){
			LogUtils.e(e.getMessage(), e.getCause());
		}	
	}
	
	//转移优惠券详情界面
	public static void forwardCouponDetail(Activity act,Groupon_CouponListBean mBean){		
		Intent intent=new Intent(act, Groupon_CouponDetailAct.class);
		// The bean goes under the key "bean", so the coupon detail screen must read that same key.
		intent.putExtra("bean", mBean);
		act.startActivity(intent);
	}
	
	//转移商品详情界面
	public static void forwardGoodsDetail(Activity act, String brand_id, String goods_code){
		Intent intent = new Intent();
		intent.setClass(act, Groupon_GoodsDetailAct.class);
		intent.putExtra("brand_id", brand_id);
		intent.putExtra("goods_code", goods_code);
		act.startActivity(intent);
	}
	
	//转移图片轮播界面
	public static void forwardPicViewPager(Activity act,ArrayList<Groupon_PicInfoBean> mPicInfoBeans, int position ){
		Intent intent = new Intent();
		intent.setClass(act, Groupon_PicAct.class);
		intent.putExtra("beans", mPicInfoBeans);
		intent.putExtra("position", position);
		act.startActivity(intent);
	}
}
