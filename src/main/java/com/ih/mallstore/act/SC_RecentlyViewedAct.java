/*
 * Shows the shared recently viewed goods list held in MallData.recent. A row tap or a list item
 * click opens a goods detail screen, and a horizontal swipe on a row shows or hides that row's
 * delete button. The adapter holds the same LinkedList that the click handlers index, so positions
 * line up. Deleting removes the entry from that list and installs a fresh adapter. Detail screens
 * started for result with request code 0 can return result code 1 or 2, which this activity passes
 * on to its own caller before finishing.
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
import com.ih.mallstore.bean.CollectListInfoBean;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

public class SC_RecentlyViewedAct extends SMallAppFrameAct {
	private LayoutInflater inflater;
	private ListView lv_ordres;
	private OrderAdapter adapter;
	/**
	 * Swipe parity counter shared by all rows. Every touch release increments it, taps included; a
	 * swipe that leaves it odd hides the button and an even value shows it. For example, starting
	 * at 1, the first release makes 2 and a swipe shows the button, then the next release makes 3
	 * and a swipe hides it.
	 */
	private int count = 1;
	/**
	 * Position of the row most recently deleted, set just before the removal.
	 */
	int indexDel=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_app_lv_layout);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initView();
	}

	private void initView() {
		_setHeaderTitle("浏览记录");
		ClickLister clickListener = new ClickLister();
		findViewById(R.id.c_app_lv).setVisibility(View.GONE);
		lv_ordres = (ListView) findViewById(R.id.c_app_listview);
		// A ColorDrawable of 0 is fully transparent, so pressed rows get no visible selector
		// highlight.
		lv_ordres.setSelector(new ColorDrawable(0));
		lv_ordres.setVisibility(View.VISIBLE);
		lv_ordres.setOnItemClickListener(clickListener);
		// The adapter keeps the MallData.recent reference itself, so entries added elsewhere show
		// up once onResume calls notifyDataSetChanged.
		adapter = new OrderAdapter(MallData.recent);
		lv_ordres.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the rows in case MallData.recent changed while another screen was in front.
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 0 are handled here. Result codes 1 and 2 are relayed
		// unchanged and close this screen; any other code leaves it open.
		if (requestCode == 0) {
			if (resultCode == 1) {
				Intent intent = new Intent();
				setResult(1, intent);
				finish();
			}
			if (resultCode == 2) {	
				Intent intent = new Intent();
				setResult(2, intent);
				finish();
			}
		}
	}
	private class ClickLister implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			Intent intent = new Intent();
			intent.setClass(SC_RecentlyViewedAct.this,SGoods_DetailAct.class);
			intent.putExtra("id", MallData.recent.get(position).getId());
			intent.putExtra("center", true);
			SharedPreferencesUtil.setString(SC_RecentlyViewedAct.this, "Produce_code_Tmp", MallData.recent.get(position).getProduct_code());
			startActivityForResult(intent, 0);
		} 
	}

	private class OrderAdapter extends BaseAdapter {
		/**
		 * Press and release x coordinates, stored on the adapter and shared by every row's touch
		 * listener.
		 */
		float DownX;
		float UpX;
		final LinkedList<CollectListInfoBean> dataList;
		private DisplayImageOptions options;
		private ImageLoader imageDownloader = ImageLoader.getInstance();
		public OrderAdapter(LinkedList<CollectListInfoBean> ordersList) {
			dataList=ordersList;
			options = new DisplayImageOptions.Builder()
			.cacheInMemory(). cacheOnDisc()
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		}

		@Override
		public int getCount() {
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
			ViewHolder vh = null;
			// A recycled row reuses the ViewHolder stored in its tag instead of looking its views
			// up again.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.sc_my_favorite_item_layout,null);
				vh = new ViewHolder();
				vh.iv_pic = (ImageView) convertView.findViewById(R.id.c_my_favorite_item_pic_iv);
				vh.tv_name = (TextView) convertView.findViewById(R.id.c_my_favorite_item_name_tv);
				vh.tv_price=(TextView) convertView.findViewById(R.id.c_my_favorite_item_price_tv);
				vh.btn_delete=(Button) convertView.findViewById(R.id.c_my_favorite_item_btn);
				vh.layout=(RelativeLayout) convertView.findViewById(R.id.c_my_favorite_item_right_layout);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			vh.tv_price.setText("￥"+dataList.get(position).getPrice());
			vh.tv_name.setText(dataList.get(position).getName());
			final String urlimg = dataList.get(position).getS_pic();
			final String pc=dataList.get(position).getProduct_code();
			// The image URL is the prefix from ActUtil.getImageUrl followed by the picture path.
			// Images are cached in memory and on disc and decoded as RGB_565.
			imageDownloader.displayImage(ActUtil.getImageUrl(SC_RecentlyViewedAct.this, urlimg) + urlimg, vh.iv_pic,options);
			// Final copy so the anonymous listeners below act on this row's views.
			final ViewHolder holder = vh;
			vh.layout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						DownX = event.getX();
						break;
					case MotionEvent.ACTION_UP:
						UpX = event.getX();
						count++;
						// a horizontal swipe toggles the delete button, a tap opens the goods detail
						if (Math.abs(UpX - DownX) > 10) {
							ViewHolder viewholder = (ViewHolder) v.getTag();
							// Odd count after the increment means the button slides out. Even
							// count means it is made visible and animated in.
							if (count % 2 == 1) {
								// 创建一个AnimationSet对象，参数为Boolean型，
								// true表示使用Animation的interpolator，false则是使用自己的
								AnimationSet animationSet = new AnimationSet(true);
								// Moves the button from its place to three times its own width to
								// the right over 300 ms. Fill-after keeps it at the end point
								// until onAnimationEnd removes it with GONE.
								TranslateAnimation translateAnimation = new TranslateAnimation(
										Animation.RELATIVE_TO_SELF,  0, 
										Animation.RELATIVE_TO_SELF,  3 ,
										Animation.RELATIVE_TO_SELF,  0 , 
										Animation.RELATIVE_TO_SELF,  0 );
								translateAnimation.setDuration(300);
								animationSet.addAnimation(translateAnimation);
								animationSet.setFillAfter(true);
								holder.btn_delete.startAnimation(animationSet);
								animationSet.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(Animation animation) {
									}
									@Override
									public void onAnimationRepeat(Animation animation) {
									}
									@Override
									public void onAnimationEnd(Animation animation) {
										holder.btn_delete.setVisibility(View.GONE);
									}
								});
							} else {
								// Visibility is set before the in-animation so the button is drawn
								// while it slides in.
								holder.btn_delete.setVisibility(View.VISIBLE);
								BtnAnimationIn(holder.btn_delete);
							}
						}else{
							// A tap moves 10 px or less. Codes that ActUtil.isYoox accepts open
							// Goods_DetailAct with FLAG_ACTIVITY_CLEAR_TOP and no result. Other
							// codes open SGoods_DetailAct for result with request code 0, the same
							// as an item click.
							if (ActUtil.isYoox(pc)) {
								Intent intent = new Intent(SC_RecentlyViewedAct.this, Goods_DetailAct.class);
								intent.putExtra("id", dataList.get(position).getId());
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								SharedPreferencesUtil.setString(SC_RecentlyViewedAct.this, "Produce_code_Tmp",pc);
								startActivity(intent);
							}else{
								Intent intent = new Intent();
								intent.setClass(SC_RecentlyViewedAct.this, SGoods_DetailAct.class);
								intent.putExtra("id", dataList.get(position).getId());
								intent.putExtra("center", true);
								SharedPreferencesUtil.setString(SC_RecentlyViewedAct.this, "Produce_code_Tmp",pc);
								startActivityForResult(intent, 0);
							}
						}
						break;
					}
					// Returning true consumes ACTION_DOWN, which is what lets this listener
					// receive the later ACTION_UP of the same gesture.
					return true;
				}
			});
			vh.btn_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes the entry at this row's position from the shared list, then sets a
					// new adapter so every row rebinds with shifted positions. count lives on the
					// activity, so its parity carries over to the new adapter.
					indexDel=position;
					MallData.recent.remove(indexDel);
					adapter = new OrderAdapter(MallData.recent);
					lv_ordres.setAdapter(adapter);
				}
			});
			return convertView;
		}
		/**
		 * Caches one row's views, stored as the row's tag.
		 */
		class ViewHolder {
			RelativeLayout layout;
			ImageView iv_pic;
			TextView tv_name ;
			TextView tv_price;
			Button btn_delete;
		}
	}
}
