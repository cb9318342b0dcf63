/*
 * Builds the "me" page, a set of rows that all share one ClickLister, which opens order lists,
 * favorites, addresses, invoices, hints or recently viewed screens. Which rows show depends on
 * app_key in shared preferences and on an "onlyOrders" argument. The points row works differently:
 * its click calls storeHandler.openUserPoint, and the handler's success callback pulls "point" out
 * of the JSON reply and opens SGoods_UserPoint with it. initHandler runs at the end of
 * onCreateView, so the handler exists before any row can be clicked.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;

public class SGoods_CenterAct extends FragmentMallBase {
	StoreGoodsHandler storeHandler;
	public void initHandler() {
		// Called on a successful reply; the "data" part of the JSON is extracted first, then its
		// "point" value is passed on as the "myPoint" extra.
		storeHandler = new StoreGoodsHandler(getActivity(),new MallCallBack(getActivity()){
			@Override
			public void doSuccess(String method, String jsonMessage) {
				final String data= MallStoreJsonUtil.getJSONData(jsonMessage);
				Intent intent=new Intent(getActivity(),SGoods_UserPoint.class);
				intent.putExtra("myPoint", MallStoreJsonUtil.getString(data, "point"));
				startActivity(intent);
			}
			
		});
	}
	/**
	 * 我的界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ClickLister clickListener = new ClickLister();
		View view = inflater.inflate(R.layout.mallstore_fragment_goods_center, container, false);
		// 收货订单布局，点击跳转到收货订单的列表
		view.findViewById(R.id.center_harvest_orders_layout).setOnClickListener(clickListener);

		// 待付款订单布局，点击跳转到代付款订单的列表
		view.findViewById(R.id.center_payment_orders_layout).setOnClickListener(clickListener);

		// 已完成订单布局，点击跳转到已完成订单的列表
		view.findViewById(R.id.center_finish_orders_layout).setOnClickListener(clickListener);

		// “我收藏的商品”布局，点击跳转到商品收藏列表
		View favoriteLayout = view.findViewById(R.id.center_my_favorite_layout);
		favoriteLayout.setOnClickListener(clickListener);
		//我的积分
		View mypoint=view.findViewById(R.id.center_mypoint);
		mypoint.setOnClickListener(clickListener);
		String appkey=SharedPreferencesUtil.getString(getActivity(), "app_key");
		// For these two app keys the points row and its divider line1 are hidden.
		if(appkey.equals("630062")||appkey.equals("630065")){
			mypoint.setVisibility(View.GONE);
			view.findViewById(R.id.line1).setVisibility(View.GONE);
		}else{
			mypoint.setVisibility(View.VISIBLE);
		}
		// “我浏览过的商品”布局，跳转到商品浏览列表
		View recentlyViewedLayout = view.findViewById(R.id.center_recently_viewed_layout);
		recentlyViewedLayout.setOnClickListener(clickListener);

		// “我的收货地址”布局，跳转到收货地址列表
		View mailingAddressLayout = view.findViewById(R.id.center_mailing_address_layout);
		mailingAddressLayout.setOnClickListener(clickListener);

		// 发票查询布局
		view.findViewById(R.id.center_invoice_layout).setOnClickListener(clickListener);
		View hintLayout = view.findViewById(R.id.center_hint_layout);
		hintLayout.setOnClickListener(clickListener);
		// Only this app key forces the hint row visible; for others its visibility comes from the
		// layout.
		if(SharedPreferencesUtil.getString(getActivity(), "app_key").equals("600043")){
			hintLayout.setVisibility(View.VISIBLE);
		}
		if(SharedPreferencesUtil.getString(getActivity(), "app_key").equals("600025")){
			mailingAddressLayout.setVisibility(View.GONE);
		}
		// The "onlyOrders" key only has to be present, whatever its value, to hide the favorites
		// and recently viewed rows.
		Bundle bundle=getArguments();
		if(bundle!=null){
			if(bundle.containsKey("onlyOrders")){
				favoriteLayout.setVisibility(View.GONE);
				recentlyViewedLayout.setVisibility(View.GONE);
			}
		}
		setTouchView(view);
		initHandler();
		return view;
	}

	private class ClickLister implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			// Hints and recently viewed open without login; every other row is handled only when
			// ActUtil.isLogin returns true.
			if(v.getId()==R.id.center_hint_layout){
				startActivity(new Intent(getActivity(), SC_HintAct.class));
			}else if(v.getId() == R.id.center_recently_viewed_layout){
				startActivity(new Intent(getActivity(), SC_RecentlyViewedAct.class));
			}else{
				if(ActUtil.isLogin(getActivity())){
					// 创建一个intent
					Intent intent = new Intent();
					// 添加对应的跳转
					if( v.getId() == R.id.center_harvest_orders_layout){
						intent.setClass(getActivity(), SC_HarvestOrdersAct.class);
					}else if(v.getId() == R.id.center_payment_orders_layout){
						intent.setClass(getActivity(), SC_PayMentOrdersAct.class);
						intent.putExtra("center", true);
					}else if(v.getId() == R.id.center_finish_orders_layout){
						intent.setClass(getActivity(), SC_FinishOrdersAct.class);
					}else if(v.getId() == R.id.center_my_favorite_layout){
						intent.setClass(getActivity(), SC_MyFavoriteAct.class);
					}else if(v.getId() == R.id.center_mailing_address_layout){
						intent.setClass(getActivity(), SC_MailingAddressAct.class);
					}else if(v.getId() == R.id.center_invoice_layout){
						intent.setClass(getActivity(), SC_InvoiceAct.class);
					}else if(v.getId() == R.id.center_mypoint){
						// Returns early because the points screen is opened later from the handler
						// callback, not from the intent built here.
						storeHandler.openUserPoint();
						return;
					}
					// 启动这个意图
					getActivity().startActivityForResult(intent, 0);
				}
			
			}
			
		}
	}

}
