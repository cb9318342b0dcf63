/*
 * Shows a pull-to-refresh news list that is filled from a server request and opens a detail screen
 * for a tapped item. onCreate sends the first request, and initView wires the XListView to
 * NewsAdapter and to refresh and load-more listeners that send the same request. Each response
 * arrives in httpCallback, which parses into the shared dataList and notifies the adapter. The
 * isRefresh and isLoadMore flags carry the gesture from the listener to the callback, deciding
 * whether the list is cleared first and which spinner is stopped.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.NewsLastBean;
import com.sellatec.citywallet.http.BaseHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.view.XListView;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;
import com.sellatec.mtickets.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsAct extends AppFrameAct  implements HttpCallback{
	/**
	 * The same list object is handed to NewsAdapter, so the items httpCallback adds or clears show
	 * up after notifyDataSetChanged without giving the adapter a new list.
	 */
	private ArrayList<NewsLastBean> dataList = new ArrayList<NewsLastBean>();
	private NewsAdapter adapter;
	private LayoutInflater inflater;
	private XListView lv_news;
	/**
	 * Set by the list listener before a request and reset in httpCallback when the answer comes;
	 * while both are false, a response only appends.
	 */
	private boolean isRefresh = false;
	private boolean isLoadMore = false;
	private int page = 1;
	
	private BaseHandler handler = new BaseHandler(this, this);
	
	public NewsAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		setContentView(R.layout.news_list);
		// Sends an empty id and a count of 20, the same arguments as a pull-to-refresh, and the
		// answer is handled in httpCallback.
		handler.messagegetLast("", "20");
		initView();
	}
	
	private void initView() {
		ClickLister l = new ClickLister();
		lv_news =(XListView) this.findViewById(R.id.app_news_lv);
		adapter = new NewsAdapter(dataList);
		lv_news.setAdapter(adapter);
		lv_news.setOnItemClickListener(l);
		lv_news.setPullLoadEnable(true);
		lv_news.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				isRefresh = true;
				handler.messagegetLast("", "20");
			}
			
			@Override
			public void onLoadMore() {
				isLoadMore = true;
				// The news_id of the last loaded item is sent as the starting point for the next
				// 20; with an empty list it falls back to the first-page request.
				if(dataList.size()!=0)
					handler.messagegetLast(dataList.get(dataList.size()-1).getNews_id(), "20");
				else
					handler.messagegetLast("", "20");
			}
		});
				
	}
	private class ClickLister implements android.widget.AdapterView.OnItemClickListener{
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			intent.setClass(NewsAct.this, NewsDetailAct.class);
			// The clicked position is shifted down by one before indexing dataList, so position 1
			// opens the first bean; the bean is passed as a Serializable extra that NewsDetailAct
			// reads under the key "bean".
			intent.putExtra("bean", (Serializable) dataList.get(position - 1));
			startActivity(intent);
		}
		
	}
	private class NewsAdapter extends BaseAdapter{
		final ArrayList<NewsLastBean> dataList;

		public NewsAdapter(ArrayList<NewsLastBean> ordersList){
			this.dataList = ordersList;
		}
		
		@Override
		public int getCount() {

			// Equivalent to dataList.size(); an empty list gives zero rows.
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
		public View getView(final int i, View v, ViewGroup parent) {
			// A fresh row is inflated on every call and the recycled view v is not reused.
			View view = inflater.inflate(R.layout.news_item_layout_new, null);
			final ViewHolder vh = new ViewHolder();
			vh.tv_title = (TextView) view.findViewById(R.id.app_news_item_titel_tv);
			vh.tv_time = (TextView) view.findViewById(R.id.app_news_item_time_tv);
			vh.iv  =(ImageView) view.findViewById(R.id.app_news_item_iv);
		
			vh.tv_title.setText(dataList.get(i).getTitle());
			if(StringUtils.isNotEmpty(dataList.get(i).getTime())){
				// A non-empty time string is parsed and reformatted as yyyy-MM-dd; with an empty
				// one the time view keeps its layout text.
				vh.tv_time.setText(TimeUtil.dateToString(TimeUtil.stringToDate(dataList.get(i).getTime(), ""), "yyyy-MM-dd"));
			}
			
			final String urlimg = dataList.get(i).getC_pic_path();
			LogUtil.i("test", "ImageUrl:"+urlimg);
			// loadDrawable returns an already cached drawable or null; the callback fills the same
			// ImageView later when the download finishes, so both paths set the bitmap.
			Drawable cachedImage = DrawableCache.getInstance().loadDrawable(NewsAct.this, urlimg, new DrawableCache.ImageCallback() {
				
				@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					if(imageDrawable != null && urlimg != ""){
						//如果图片不等for“” 或者图片存在 说明图片已经加载过了
						Bitmap bmp = ((BitmapDrawable)imageDrawable).getBitmap();
						
						vh.iv.setImageBitmap(bmp);
					}
					
				}
			});
			if (cachedImage != null && urlimg != "") { 
				//如果图片不等for“” 或者图片存在 说明图片已经加载过了
				Bitmap bmp = ((BitmapDrawable) cachedImage).getBitmap();
				
				vh.iv.setImageBitmap(bmp);
			}
			
			return view;
		}
		
		class ViewHolder{
			TextView tv_title,tv_content,tv_time;
			ImageView iv;
		}
		
		}
	@Override
	public void httpCallback(String reqUrl, String result) {
		if(Constantparams.method_getNewsLast.equals(reqUrl)){
			// A refresh stops its spinner and empties the list, so the parsed page replaces the
			// old items instead of being appended.
			if(isRefresh){
				isRefresh = false;
				lv_news.stopRefresh();
				dataList.clear();
			}
			
			
				if(isLoadMore){
					isLoadMore = false;
					lv_news.stopLoadMore();
				}
			// Parse errors are only printed; the adapter is still notified, so after a failed
			// refresh the list shows empty, and after a failed load-more it keeps its old items.
			try {
				CityJsonUtil.parseNewsLiatLists(result, dataList);
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
			adapter.notifyDataSetChanged();
		}
	}

}
