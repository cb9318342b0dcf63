/*
 * Shows the user's favourite store goods in a list and lets a row be deleted or opened. On resume,
 * when needRefresh is set, getCollect("1") is sent and its reply builds a new adapter over the
 * returned list. A horizontal swipe on a row toggles that row's delete button, and a tap opens a
 * goods detail screen. A delete click queues the row in pendingDel and sends the request through
 * addCollect. Its success reply removes the oldest queued row, and its failure drops that entry
 * from the queue. Result codes 1 or 2 from the detail screen are passed up and end this screen.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.CollectBean;
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SC_MyFavoriteAct extends SMallAppFrameAct{
	
	private LayoutInflater inflater; 
	
	private OrderAdapter adapter;
	
	private ListView lv_ordres;
	
	private CollectBean collectBean = new CollectBean();
	
	/**
	 * The adapter keeps this same list object, so removing from it and calling
	 * notifyDataSetChanged updates the rows on screen.
	 */
	private  ArrayList<CollectListInfoBean> dataList = new ArrayList<CollectListInfoBean>();

	private boolean isGet = false;
	
	/**
	 * A single counter shared by every row. It is bumped on each release; whether a swipe shows or
	 * hides the delete button is decided by that row's own button visibility.
	 */
	private  int count = 1;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for getView, which inflates every row with it.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.sc_app_lv_layout);
		initView();
		
	}
	
	private void initView() {
		ClickLister clickLister = new ClickLister();
		_setHeaderTitle("我的收藏");
		// The paging XListView is hidden because this screen shows the whole reply in the plain
		// ListView.
		findViewById(R.id.c_app_lv).setVisibility(View.GONE);
		lv_ordres = (ListView) findViewById(R.id.c_app_listview);
		// A transparent selector, so a pressed row gets no highlight.
		lv_ordres.setSelector(new ColorDrawable(0));
		lv_ordres.setVisibility(View.VISIBLE);
		lv_ordres.setOnItemClickListener(clickLister);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// The list reloads only when the inherited needRefresh flag is set, not on every resume.
		if(needRefresh){
			mGoodsHandler.getCollect("1");
		}
	}
	
	private StoreGoodsHandler mGoodsHandler = new StoreGoodsHandler(this, new MallCallBack(this){

		@SuppressWarnings("unchecked")
		@Override
		public void doSuccess(String method, String jsonMessage) {
			// Replies are told apart by comparing the method string with this context's API base
			// plus the method constant.
			if((ActUtil.getAPICMALL(SC_MyFavoriteAct.this)+Constantparams.method_getCollect_Store).equals(method)){
				collectBean = MallStoreJsonUtil.getStoreCollectJson(jsonMessage);
				dataList = collectBean.getCollectListInfoList();
				adapter = new OrderAdapter(dataList);
				lv_ordres.setAdapter(adapter);
			}else if((ActUtil.getAPICMALL(SC_MyFavoriteAct.this)+Constantparams.method_addCollect_Store).equals(method)){
				// remove(0) takes the oldest queued bean, and dataList.remove(Object) drops its
				// first equal row, so replies are matched to deletes in send order. For example,
				// delete A and then B: the first reply removes A.
				dataList.remove(pendingDel.remove(0));
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void doFailure(String method, String jsonMessage) {
			dropPendingDel(method);
			super.doFailure(method, jsonMessage);
		}

		@Override
		public void doHTTPException(String method, String jsonMessage) {
			dropPendingDel(method);
			super.doHTTPException(method, jsonMessage);
		}

		/** A delete that failed leaves its row in the list and its entry is taken off pendingDel. */
		private void dropPendingDel(String method) {
			// The isEmpty check keeps a failed delete from throwing when nothing is queued.
			if((ActUtil.getAPICMALL(SC_MyFavoriteAct.this)+Constantparams.method_addCollect_Store).equals(method) && !pendingDel.isEmpty()){
				pendingDel.remove(0);
			}
		}
	});
	
	/**
	 * One row's views, created fresh in each getView and captured by that row's listeners.
	 */
	class ViewHolder {
		RelativeLayout layout;
		ImageView iv_pic;
		TextView tv_price;
		TextView tv_name;
		Button btn_delete;
	}
	
	/**
	 * Set just before a delete request is sent. The reply removes the row queued in pendingDel,
	 * so a second delete sent before the first reply does not remove the wrong row.
	 */
	int indexDel = 0;
	private ArrayList<CollectListInfoBean> pendingDel = new ArrayList<CollectListInfoBean>();
	private class OrderAdapter extends BaseAdapter{
		
		/**
		 * Shared by all rows: ACTION_DOWN stores DownX, and the following ACTION_UP compares UpX
		 * with it.
		 */
		protected float DownX;
		protected float UpX;
		final ArrayList<CollectListInfoBean> dataList;
		private ImageLoader imageDownloader = ImageLoader.getInstance();
		private DisplayImageOptions options;
		
		public OrderAdapter(ArrayList<CollectListInfoBean> mList) {
			dataList = mList;
			options = new DisplayImageOptions.Builder()
			.cacheInMemory()
			.cacheOnDisc()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}
		@Override
		public int getCount() {
			// The list size, or 0 for an empty list.
			return dataList.size() > 0 ? dataList.size() : 0; 
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so each row's
			// listeners hold their own vh and position.
			View view = inflater.inflate(R.layout.sc_my_favorite_item_layout, null);
			 final ViewHolder vh = new ViewHolder();
				 vh.layout = (RelativeLayout) view.findViewById(R.id.c_my_favorite_item_right_layout);
				 vh.iv_pic = (ImageView) view.findViewById(R.id.c_my_favorite_item_pic_iv);
				 vh.tv_name = (TextView) view.findViewById(R.id.c_my_favorite_item_name_tv);
				 vh.tv_price = (TextView) view.findViewById(R.id.c_my_favorite_item_price_tv);
				 vh.btn_delete = (Button) view.findViewById(R.id.c_my_favorite_item_btn);
			 vh.tv_name.setText(dataList.get(position).getName());
			 vh.tv_price.setText("￥"+dataList.get(position).getPrice());
			 String urlimg = dataList.get(position).getS_pic();
			 final String pc = dataList.get(position).getProduct_code();
			 // The full URL is the base from ActUtil.getImageUrl followed by the relative path.
			 // Images are cached in memory and on disc, decoded as RGB_565.
			 imageDownloader.displayImage(ActUtil.getImageUrl(SC_MyFavoriteAct.this,urlimg)+urlimg, vh.iv_pic, options);
			 // A horizontal swipe toggles the delete button, a tap opens the goods detail
    	     vh.layout.setOnTouchListener(new Button.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:// 按下的时候，取得按下的X坐标

						DownX = event.getX();

						break;

					case MotionEvent.ACTION_UP:// 放开的时候，取得放开的X坐标

						UpX = event.getX();
						count++;

						// A movement over 10 px counts as a swipe. For example, down at 100 and up
						// at 115 gives 15, a swipe; up at 105 gives 5, a tap.
						if (Math.abs(UpX - DownX) > 10) {
							final ViewHolder tag = (ViewHolder) v.getTag();
							// A swipe shows the row's button when it is hidden and slides the
							// button out when it is visible.
							if (vh.btn_delete.getVisibility() == View.VISIBLE) {

								AnimationSet animationSet = new AnimationSet(true);

								// Moves the button from its place to three times its own width to
								// the right over 300 ms. fillAfter holds it there until the end
								// listener sets it GONE.
								TranslateAnimation translateAnimation = new TranslateAnimation(
										Animation.RELATIVE_TO_SELF, 0,
										Animation.RELATIVE_TO_SELF, 3,
										Animation.RELATIVE_TO_SELF, 0,
										Animation.RELATIVE_TO_SELF, 0);
								translateAnimation.setDuration(300);

								animationSet.addAnimation(translateAnimation);

								animationSet.setFillAfter(true);

								vh.btn_delete.startAnimation(animationSet);
								animationSet.setAnimationListener(new Animation.AnimationListener() {
									
									@Override
									public void onAnimationStart(Animation animation) {
										
									}
									
									@Override
									public void onAnimationRepeat(Animation animation) {
										
									}
									
									@Override
									public void onAnimationEnd(Animation animation) {
										vh.btn_delete.setVisibility(View.GONE);
										
									}
								});

	
							} else {

								vh.btn_delete.setVisibility(View.VISIBLE);
								// The button is made visible first, then animated in.
								BtnAnimationIn(vh.btn_delete);

							}
						} else {
							// A tap hides the row's delete button and stores the product code
							// under "Produce_code_Tmp" before the detail screen starts.
							vh.btn_delete.setVisibility(View.GONE);
							// isYoox picks the screen. The Yoox detail starts with CLEAR_TOP and
							// no result. The other detail starts for result with request code 0,
							// so onActivityResult can react.
							if(ActUtil.isYoox(pc)){
								Intent intent = new Intent(SC_MyFavoriteAct.this,Goods_DetailAct.class);
								intent.putExtra("id", dataList.get(position).getId());
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								SharedPreferencesUtil.setString(SC_MyFavoriteAct.this, "Produce_code_Tmp", pc);
								startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.setClass(SC_MyFavoriteAct.this, SGoods_DetailAct.class);
								intent.putExtra("id", dataList.get(position).getId());
								intent.putExtra("center", true);

								SharedPreferencesUtil.setString(SC_MyFavoriteAct.this, "Produce_code_Tmp", pc);
								
								startActivityForResult(intent, 0);
							}
							
						}
						break;
					}
					// Returning true consumes every event, so this view keeps receiving the
					// ACTION_UP that follows its ACTION_DOWN.
					return true;
				
				}
			});
			 vh.btn_delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					indexDel = position;
					// The bean itself is queued, not its index, so removal by object still finds
					// the right row after earlier rows shift.
					pendingDel.add(dataList.get(position));
					vh.btn_delete.setVisibility(View.GONE);
					// The success reply to this request runs the removal branch of doSuccess.
					mGoodsHandler.addCollect("1", dataList.get(position).getId(), "0", "");
				}
			});

			return view;
		}
	}
	
	
	private class ClickLister implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			intent.setClass(SC_MyFavoriteAct.this, SGoods_DetailAct.class);
			intent.putExtra("id", dataList.get(position).getId());
			intent.putExtra("center", true);

			SharedPreferencesUtil.setString(SC_MyFavoriteAct.this, "Produce_code_Tmp", dataList.get(position).getProduct_code());
			
			startActivityForResult(intent, 0);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 from the detail screen is handled. Result 1 is returned as
		// RESULT_FIRST_USER and result 2 as 2; either one finishes this screen.
		if (requestCode == 0) {
			if(resultCode==1){
				Intent intent = new Intent();
				setResult(RESULT_FIRST_USER, intent);
		        finish();
			}if(resultCode==2){
				Intent intent = new Intent();
				setResult(2, intent);
				finish();
			}
		}
	}
	
}
