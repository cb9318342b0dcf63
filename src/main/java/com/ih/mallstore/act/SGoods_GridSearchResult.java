/*
 * Shows goods in a two-column pull-to-refresh grid for one of four sources chosen by the intent
 * extra "type": search results (0), a store's recommended goods (1), all goods of a store (2) or a
 * promotion activity (3). requestFirst sends the first request through StoreGoodsHandler, and the
 * MallCallBack then fills datalist, advances currentpage, switches pull-up loading on or off and
 * shows empty or retry prompts. For search, pulling up fetches the next page, and the sort buttons
 * open a popup whose ascending or descending choice clears the list and starts again from page 1.
 * Tapping an item opens the detail activity.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.GoodInfo;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.ih.mallstore.bean.StoreActivityBean;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.pullgrid.PullToRefreshBase;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DataCopy;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.LoadView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class SGoods_GridSearchResult extends SMallAppFrameAct{

	/**
	 * Source selector: 0 search, 1 recommended, 2 all goods, 3 promotion; read once from the
	 * intent in onCreate and consulted by requests, clicks and onDestroy.
	 */
	private int type=0;
	private String store_id="";
	private String search_word="";
	private String pageSize="10";
	/**
	 * orderby is the sort being requested, while setOrderby is the sort of the last successful
	 * response; pull-up paging restores orderby from setOrderby.
	 */
	private String orderby="1";
	private String setOrderby="1";
	/**
	 * Sort direction sent with every search request; only the popup changes it.
	 */
	private boolean isLower=true;
	/**
	 * Counts successful responses, so the next page requested is currentpage+1; the popup resets
	 * it to 0 before requesting page 1 again.
	 */
	private int currentpage=0;
	private int totalpage=1;
	/**
	 * Kept so requestFirst can re-read the extras when the retry overlay repeats the first
	 * request.
	 */
	private Intent lastIntent;
	
	private ArrayList<GoodInfo> datalist=new ArrayList<GoodInfo>();
	private StoreActivityBean ads = new StoreActivityBean();
	private PullToRefreshGridView gridlist;
	private GridView mGridView;
	private LoadView loadview;
	
	private TextView promptTxt,adsTxt;

	private GoodsListAdapter adapter;
	
	private PopupWindow pop;
	private int scrollstatus=0;
	private String id_2="";
	private int first=0;
	private TextView lowerLayout,higherLayout;
	/**
	 * The sort button currently drawn in blue; doSuccess grays it and then points it at the button
	 * matching orderby.
	 */
	Button topbtn;
	private Button topBtn1,topBtn2,topBtn3;
	
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_gridlist);
		
		// Views and the adapter must exist before requestFirst, because the loading overlay and
		// the response callbacks use them.
		initView();
		lastIntent=getIntent();
		type=lastIntent.getIntExtra("type", 0);
		RelativeLayout listLayout = (RelativeLayout)findViewById(R.id.listLayout);
		
		
		loadview=new LoadView(this,listLayout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry removes the overlay and repeats the same first request for the current
				// type.
				loadview.removeView();
				requestFirst(type);
			}
		});
		requestFirst(type);
	}
	
	private void requestFirst(int type){
		switch (type) {
		// Every case here asks for page "1"; type 3 takes no page and gets its title from the
		// response.
		case 0://搜索结果
			search_word=lastIntent.getStringExtra("search");
			handler.getSearchGoods(search_word,pageSize,"1",isLower,orderby);
			this._setHeaderTitle(search_word);
			this._setHeaderBackground(R.color.white);
			// The sort bar is shown only for search results.
			findViewById(R.id.topMenu).setVisibility(View.VISIBLE);
			break;
		case 1://推荐商品
			store_id=lastIntent.getStringExtra("store_id");
			handler.getRecommendGoodsList(store_id,"1",pageSize);
			this._setHeaderTitle("推荐商品");
			break;
		case 2://全部商品
			store_id=lastIntent.getStringExtra("store_id");
			handler.getAllGoodsList(store_id,pageSize,"1");
			this._setHeaderTitle("全部商品");
			break;
		case 3://促销活动
			String activity_id=lastIntent.getStringExtra("activity_id");
			handler.getAdsListData(activity_id);
			break;

		default:
			break;
		}
		// For search, no loading overlay is shown. The grid stays GONE (set in initView) until a response
		// arrives.
		if(type!=0)
			loadview.setLoading();
	}
	
	private StoreGoodsHandler handler=new StoreGoodsHandler(this,new MallCallBack(this){

		@Override
		public void doSuccess(String method, String jsonMessage) {
			// Records the sort that produced this response, so a later pull-up keeps paging in
			// that order. For example, tapping topBtn2 sets orderby to "2", but if the popup is
			// closed without a choice, the next pull-up sets orderby back to "1".
			setOrderby=orderby;
			topbtn.setTextColor(getResources().getColor(R.color.normal_gray));
			if(orderby.equals("1"))
			{
				topBtn1.setTextColor(getResources().getColor(R.color.normal_blue));
				topbtn=topBtn1;
			}
			else if(orderby.equals("2"))
			{
				topBtn2.setTextColor(getResources().getColor(R.color.normal_blue));
				topbtn=topBtn2;
			}
			else if(orderby.equals("3"))
			{
				topBtn3.setTextColor(getResources().getColor(R.color.normal_blue));
				topbtn=topBtn3;
			}
			

			
			gridlist.setVisibility(View.VISIBLE);
			loadview.removeView();
			currentpage++;

			// Promotion responses are recognised by comparing the full method URL; their item list
			// replaces datalist outright instead of being appended.
			if ((ActUtil.getAPICMALL(SGoods_GridSearchResult.this) + Constantparams.method_getAdsListData).equals(method)) {
				ads = MallStoreJsonUtil.getAdsGoods(jsonMessage);
				_setHeaderTitle(ads.getActivity_name());
				datalist=ads.getItems();
				adapter.notifyDataSetChanged();
			} else {
				// Pull-up stays enabled only while the server total exceeds the loaded count. With
				// pageSize 10 and a total of 23, it stays on after 10 and 20 items and turns off
				// after the third page brings 23.
				int totalnum = MallStoreJsonUtil.getTotalNum(jsonMessage);
				datalist.addAll(MallStoreJsonUtil.getSublistGoods(jsonMessage));
				if(totalnum<=datalist.size()){//已加载完毕
					gridlist.setPullToRefreshEnabled(false);
				}else{
					gridlist.setPullToRefreshEnabled(true);
				}

				// datalist is never null at this point, because the addAll above has already been called
				// on it.
				if (datalist != null && datalist.size() > 0) {
					adapter.notifyDataSetChanged();
				}
				gridlist.onRefreshComplete();
			}
			// The empty message differs by source: search uses adsTxt in gray 14sp text, the other
			// sources use promptTxt.
			if(datalist.size()==0){ //搜索不到则返回搜索不到提示
				if(type==0){
					adsTxt.setVisibility(View.VISIBLE);
					adsTxt.setTextSize(14);
					adsTxt.setTextColor(Color.GRAY);
					adsTxt.setText("对不起，未找到您搜索的商品");
				}
				else {
					promptTxt.setVisibility(View.VISIBLE);
					promptTxt.setText("暂无商品");
				}
			}
			
		}
		@Override
		public void doFailure(String method, String jsonMessage) {
			// The grid is shown and the refresh completed so a failed pull-up does not leave the
			// footer spinning.
			gridlist.setVisibility(View.VISIBLE);
			gridlist.onRefreshComplete();
			// With nothing loaded yet, the full-screen retry overlay shows the server message, or
			// a fixed maintenance text if it is empty; otherwise the base handler reports the
			// failure and the loaded items stay.
			if(datalist.size()==0){
				String return_message = MallStoreJsonUtil.getJSONMessage(jsonMessage);
				if(return_message.length()==0){
					return_message = "抱歉，服务器正在维护，请您稍后重试。";
				}
				loadview.setRetry(return_message);
			}else{
				super.doFailure(method, jsonMessage);
			}
		}
		@Override
		public void doHTTPException(String method, String jsonMessage) {
			gridlist.setVisibility(View.VISIBLE);
			gridlist.onRefreshComplete();
			if(datalist.size()==0){
				
				// Same as doFailure, but the raw message text is shown directly instead of being
				// parsed as JSON.
				if(jsonMessage.length()==0){
					jsonMessage = "抱歉，服务器正在维护，请您稍后重试。";
				}
				loadview.setRetry(jsonMessage);
			}else{
				super.doHTTPException(method, jsonMessage);
			}
		}
	});
	
	private void initView(){

		LayoutInflater inflater = getLayoutInflater();
		View popupwindow=LayoutInflater.from(this).inflate(R.layout.sortpopmenu, null);
		pop = new PopupWindow(popupwindow, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		// A background drawable together with outside-touchable lets touches outside the popup
		// dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		lowerLayout=(TextView)popupwindow.findViewById(R.id.lowerLayout);
		lowerLayout.setOnClickListener(menulistener);
		higherLayout=(TextView)popupwindow.findViewById(R.id.higherLayout);
		higherLayout.setOnClickListener(menulistener);
		int defaultres=ActUtil.getDefaultPic(SGoods_GridSearchResult.this);
		
		// The default picture serves as placeholder, empty-URL image and failure image; RGB_565
		// stores two bytes per pixel.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).showStubImage(defaultres)
				.cacheOnDisc(true).showImageForEmptyUri(defaultres)
				.showImageOnFail(defaultres).bitmapConfig(Bitmap.Config.RGB_565).build();

		
		topBtn1=(Button)findViewById(R.id.topbtn1);
		// Starts highlighted on topBtn1 to match the initial orderby "1".
		topbtn=topBtn1;
		topBtn1.setTextColor(getResources().getColor(R.color.normal_blue));
		topBtn1.setOnClickListener(listener);
		topBtn2=(Button)findViewById(R.id.topbtn2);
		topBtn2.setOnClickListener(listener);
		topBtn3=(Button)findViewById(R.id.topbtn3);
		topBtn3.setOnClickListener(listener);
		
		adapter=new GoodsListAdapter();
		
		promptTxt=(TextView)findViewById(R.id.promptTxt);

		adsTxt=(TextView)findViewById(R.id.adsTxt);
		gridlist=(PullToRefreshGridView)findViewById(R.id.goodGridlist);
		gridlist.setHeaderDisable();
		gridlist.setVisibility(View.GONE);
		
		mGridView = gridlist.getRefreshableView();
		// Two columns, matching the half-width image height computed in GoodsListAdapter.
		mGridView.setNumColumns(2);
		mGridView.setAdapter(adapter);
		mGridView.setSelector(new ColorDrawable(0));
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(SGoods_GridSearchResult.this, SGoods_DetailAct.class);
				// Position indexes datalist directly, because getItem returns nothing useful.
				intent.putExtra("id", datalist.get(position).getId());
				intent.putExtra("search", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				//促销、搜索时把商品放入到原商品对比池
				if(type==0||type==3)
					ActUtil.setOriginalProductCode(SGoods_GridSearchResult.this);
				startActivityForResult(intent,0);
			}
		});
		// Only pull-up is handled; type 3 has no case, so promotions never page.
		gridlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh(int Action) {
				switch (Action) {
				case PullToRefreshBase.ACTION_PULL_UP:// 加载更多
					switch (type) {
					case 0:
						orderby=setOrderby;
						handler.getSearchGoods(search_word,pageSize,String.valueOf(currentpage+1),isLower,orderby);
						break;
					case 1:
						handler.getRecommendGoodsList(store_id,String.valueOf(currentpage+1),pageSize);
						break;
					case 2:
						handler.getAllGoodsList(store_id,pageSize,String.valueOf(currentpage+1));
						break;
					default:
						break;
					}
					break;
				}
			}
		});	

		
	}
	
	View.OnClickListener listener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Sort buttons send no request themselves; they store the chosen sort in orderby and
			// open the direction popup under the button.
			Boolean sameType=false;
			int vid=v.getId();
			if(vid==R.id.topbtn1)
			{
				if(setOrderby.equals("1"))
					sameType=true;
				orderby="1";
			}	
			else if(vid==R.id.topbtn2)
			{
				if(setOrderby.equals("2"))
					sameType=true;
				orderby="2";
			}	
			else if(vid==R.id.topbtn3)
			{
				if(setOrderby.equals("3"))
					sameType=true;
				orderby="3";
			}
			
			pop.showAsDropDown(v,0,-8);
			// When the tapped button matches the confirmed sort, the current direction is shaded
			// whitesmoke; otherwise neither option is shaded.
			if(sameType)
			{
				if(isLower)
				{
					lowerLayout.setBackgroundColor(getResources().getColor(R.color.whitesmoke));
					higherLayout.setBackgroundResource(R.drawable.press_bg_whitetowhite);
				}
				else
				{
					lowerLayout.setBackgroundResource(R.drawable.press_bg_whitetowhite);
					higherLayout.setBackgroundColor(getResources().getColor(R.color.whitesmoke));
					
				}
			}
			else
			{
				lowerLayout.setBackgroundResource(R.drawable.press_bg_whitetowhite);
				higherLayout.setBackgroundResource(R.drawable.press_bg_whitetowhite);
			}
			
		}
	};
	
	View.OnClickListener menulistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
	        // Resets paging and empties the grid so the response is counted as page 1 and not
	        // appended to the old order.
	        currentpage = 0;
			datalist.clear();
			adapter.notifyDataSetChanged();
	        
			int vid=v.getId();
			if(vid==R.id.lowerLayout)
				isLower=true;
			else if(vid==R.id.higherLayout)
				isLower=false;
			// Requests page 1 with the new direction and the orderby set by the sort button that
			// opened the popup.
			handler.getSearchGoods(search_word,pageSize,String.valueOf(1),isLower,orderby);
			pop.dismiss();
		}
	};
	
	@Override
    protected void onDestroy() {
    	// Only the promotion view saves MallData's cart and recent lists on exit, under the name
    	// "StoreMallData".
    	if(type==3){
			saveCartData();
		}
    	super.onDestroy();
    }
    
    private void saveCartData(){
    	SaveData data =new SaveData();
		data.setCart(MallData.cart);
		data.setRecent(MallData.recent);
		DataCopy.writeData(data, "StoreMallData", SGoods_GridSearchResult.this);
    }
    
	/**
	 * Binds datalist to grid cells; getCount reads the activity's field each time, so a replaced
	 * list is picked up on the next notify.
	 */
	private class GoodsListAdapter extends BaseAdapter{

		private int Height=0;
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		/**
		 * Base image path read from shared preferences; each item's image name is appended after a
		 * "/".
		 */
		private String picImg=SharedPreferencesUtil.getString(SGoods_GridSearchResult.this,"CMALL_PIC_PATH");

		public GoodsListAdapter(){
			// One column's image height is half of the screen width minus 36dp. For example, if
			// the screen is 1080 wide and dip2px returns 108, then Height = (1080-108)/2 = 486.
			Height = (ConstantUtil.SCREEN_WIDTH-ImageUtil.dip2px(SGoods_GridSearchResult.this, 36))/2;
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
		ImageView img ;
		@Override
		public View getView(final int position,View v,ViewGroup parent) {
			ViewHolder vh;
			// A cell is inflated only when there is no view to recycle; its ViewHolder travels in
			// the view tag.
			if(v==null){
				v = inflater.inflate(R.layout.mallstore_gridlist_childitem, null);
				vh = new ViewHolder();
				vh.iv_pic = (ImageView)v.findViewById(R.id.gridimg); 
      		    vh.tv_name = (TextView)v.findViewById(R.id.gridTxtName);
      		    vh.tv_price = (TextView)v.findViewById(R.id.gridTxtPrice);
      		    vh.iv_pic.setMinimumHeight(Height);
				v.setTag(vh);
			}else{
				vh = (ViewHolder)v.getTag();
			}
			if(position==0){
				// Only the view bound last for position 0 is kept.
				img = vh.iv_pic;
			}
			// The price is shown with a yuan sign prefixed to the raw price value.
			vh.tv_price.setText("￥"+datalist.get(position).getPrice());
			String goodname=ActUtil.ToDBC(datalist.get(position).getName());
			goodname.replaceFirst("[(]","[ (]");
			goodname.replaceFirst("[)]","[) ]");
			vh.tv_name.setText(goodname);
			String urlimg = datalist.get(position).getImg();
			// Every item loads its own image into the view bound for its own position.
			FadeInBitmapDisplayer.animate(vh.iv_pic, 500);
			imageDownloader.displayImage(picImg + "/" + urlimg,vh.iv_pic,options);
			return v;
		}
		class ViewHolder{
			ImageView iv_pic;
      		TextView tv_name,tv_price,tv_storename;
      	}	
	}
}
