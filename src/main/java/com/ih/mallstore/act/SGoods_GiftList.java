/*
 * Lists the gifts that can be chosen for one gift offer in a grid. onCreate parses the intent's
 * "jsonData" into a GiftBean, sets the title from its name and shows its select_gift_goods list.
 * It also empties MallData.gift so the cart starts empty. Tapping a cell opens the add-to-cart
 * screen with that item and "fromGift" set to "1". The submit button opens the gift cart with this
 * same intent, so jsonData and the other extras go along.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.GiftBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.LoadView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 礼品选择列表
 */
public class SGoods_GiftList extends SMallAppFrameAct{
	private GridView mGridView;
	private GoodsListAdapter adapter;
	private LoadView loadview;
	
	private ArrayList<GoodDetailBean> datalist = new ArrayList<GoodDetailBean>();
	
	 private String pageSize = "20";
	 private int currentpage = 0;//当前
     private int totalpage = 1;//总页数
     private int orderby = 1;//排序方式
     private int sorttype = 2;
     private int action = -1;
     private int scrollstatus = 0;
	private TextView promptTxt;
	private GiftBean giftBean;
	private StoreGoodsHandler goodshandler;

	private String id_2 = "";
	private int first=0;
	private DisplayImageOptions options;
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private ListView categoryList;
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_gift);
		
		        // A stub picture shows while loading. Bitmaps are cached in memory and on disk and
		        // decoded as RGB_565.
		        options = new DisplayImageOptions.Builder()
			    .cacheInMemory(true)
			    .cacheOnDisc(true)
		        .showStubImage(ActUtil.getDefaultPic(this))
		       .bitmapConfig(Bitmap.Config.RGB_565)
		        .build();
		        
		        // The gift cart is shared through MallData, so it is emptied each time this list
		        // opens.
		        if(MallData.gift.size()>0){
		        	MallData.gift.clear();
		        }
		        
		 giftBean = MallStoreJsonUtil.getGiftData(getIntent().getStringExtra("jsonData"));
		 // Replaces the initial empty list with the parsed one. The adapter reads datalist
		 // directly, so it shows these items.
		 datalist=giftBean.getSelect_gift_goods();
		 		 
		_setHeaderTitle(giftBean.getName());
		
		 findViewById(R.id.sumbitBtn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = getIntent();
				intent.setClass(SGoods_GiftList.this, SGoods_GiftCart.class);
				startActivity(intent);
			}
		});
	

		
		promptTxt = (TextView) findViewById(R.id.promptTxt);
		mGridView = (GridView) findViewById(R.id.giftList);
			adapter = new GoodsListAdapter();
			mGridView.setAdapter(adapter);
			// A fully transparent selector, so pressed cells show no highlight.
			mGridView.setSelector(new ColorDrawable(0));
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent i = new Intent(SGoods_GiftList.this, SGoods_AddToCart.class);
					// The bean is passed as a Serializable extra, and the cast throws
					// ClassCastException if the bean does not implement that interface.
					i.putExtra("info", (Serializable)datalist.get(position));
					i.putExtra("fromGift", "1");
					startActivity(i);
				}
			});
		
	}
	
	private class GoodsListAdapter extends BaseAdapter {

		ImageView img;
		/**
		 * The picture base path is read once, when the adapter is created.
		 */
		String picImg = SharedPreferencesUtil.getString(SGoods_GiftList.this, "CMALL_PIC_PATH");

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int defaultres  =ActUtil.getDefaultPic(SGoods_GiftList.this);
		
		public GoodsListAdapter() {
		}

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			LogUtil.i("Mall", "loadpos: "+position);
			ViewHolder vh;
			// Recycled cells keep their ViewHolder in the view tag, so the lookups run only when a
			// cell is first inflated.
			if (v == null) {
				v = inflater.inflate(R.layout.mallstore_gridlist_childitem,
						null);

				vh = new ViewHolder();
				vh.iv_pic = (ImageView) v.findViewById(R.id.gridimg);
				vh.tv_name = (TextView) v.findViewById(R.id.gridTxtName);
				vh.tv_price = (TextView) v.findViewById(R.id.gridTxtPrice);
				
				v.setTag(vh);

			} else {
				vh = (ViewHolder) v.getTag();
			}

			// Resets the cell to the default picture first, so a recycled cell never shows the
			// previous item's image.
			vh.iv_pic.setImageResource(defaultres);

			if(position==0){
				// Keeps the ImageView of whichever cell was last bound at position 0.
				img=vh.iv_pic;
			}
		
			vh.tv_price.setText("￥"+datalist.get(position).getPrice());
			// The name passes through ActUtil.ToDBC before it is shown.
			String goodname = ActUtil.ToDBC(datalist.get(position).getName());
			goodname.replaceFirst("[(]", "[ (]");
			goodname.replaceFirst("[)]", "[) ]");
			vh.tv_name.setText(goodname);
			
			// The picture is loaded only for items with at least one type. Other items keep the
			// default picture set above.
			if(datalist.get(position).getTypes().size() > 0) {
				String urlimg = datalist.get(position).getImg();
				FadeInBitmapDisplayer.animate(vh.iv_pic, 400);
				imageDownloader.displayImage(picImg+"/"+urlimg, vh.iv_pic, options);
			} 
			return v;
		}

		class ViewHolder {
			ImageView iv_pic;
			TextView tv_name;
			TextView tv_price;
			TextView tv_storename;
		}
	}

}
