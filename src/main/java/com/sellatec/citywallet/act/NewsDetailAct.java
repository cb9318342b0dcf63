/*
 * Shows one news item chosen in the list: its title, raw time string and HTML body in a WebView.
 * The NewsLastBean comes from the intent extra "bean" that NewsAct puts there. GalleryAdapter
 * renders ImageListBean pictures through DrawableCache, using a cached drawable at once or filling
 * the ImageView when the load callback fires.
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
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.ImageListBean;
import com.sellatec.citywallet.bean.NewsLastBean;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

import java.util.ArrayList;

public class NewsDetailAct extends AppFrameAct {
	private TextView tv_time, tv_title;
	private NewsLastBean mNewsLastBean;
	private LayoutInflater inflater;
	/**
	 * Shared DrawableCache singleton, the same cache the news list uses through getInstance().
	 */
	private DrawableCache asyncImageLoader = DrawableCache.getInstance();
	private GalleryAdapter adapter;
	private Intent intent;
	private boolean isOther = false;
	private WebView mWebView;

	public NewsDetailAct() {
		super(1);
	}

	/**
	 * Backing list handed to GalleryAdapter by reference.
	 */
	private ArrayList<ImageListBean> dataList = new ArrayList<ImageListBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setContentView(R.layout.news_detail);
		initView();
	}

	private void initData() {

	}

	private void initView() {

		// Requires the launching intent to carry a "bean" extra; without it getSerializableExtra
		// returns null and the reads below fail.
		mNewsLastBean = (NewsLastBean) getIntent().getSerializableExtra("bean");
		tv_title = (TextView) this.findViewById(R.id.news_detail_title_tv);
		tv_time = (TextView) this.findViewById(R.id.news_detail_time_tv);
		mWebView = (WebView) this.findViewById(R.id.news_detail_webview);
		
		// The body is loaded as HTML text in UTF-8 with empty base and history URLs rather than
		// fetched from a URL.
		mWebView.loadDataWithBaseURL("",
				mNewsLastBean.getContent(), "text/html", "utf-8", "");
		tv_title.setText(mNewsLastBean.getTitle());
		// Unlike the list row, the time is shown exactly as received, without reformatting.
		tv_time.setText(mNewsLastBean.getTime());
	}
	
	

	private class GalleryAdapter extends BaseAdapter {
		final ArrayList<ImageListBean> dataList;

		public GalleryAdapter(ArrayList<ImageListBean> mList) {
			this.dataList = mList;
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
		public View getView(final int i, View v, ViewGroup parent) {
			// A new row is inflated per call and the recycled view is ignored.
			View view = inflater.inflate(R.layout.news_detail_item_layout, null);
			final ViewHolder vh = new ViewHolder();
			vh.iv_pic = (ImageView) view.findViewById(R.id.hot_news_detail_pic_iv);
			
			final String urlimg = dataList.get(i).getPic_path();
			LogUtil.i("test", "ImageUrl:" + urlimg);
			// Returns a cached drawable when one exists, otherwise null, and later calls
			// imageLoaded with the downloaded image, which is set on this row's ImageView.
			Drawable cachedImage = asyncImageLoader.loadDrawable(NewsDetailAct.this, urlimg, new DrawableCache.ImageCallback() {

				@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					if (imageDrawable != null && urlimg != "") {
						// 如果图片不等for“” 或者图片存在 说明图片已经加载过了
						Bitmap bmp = ((BitmapDrawable) imageDrawable).getBitmap();

						vh.iv_pic.setImageBitmap(bmp);
					}

				}
			});
			if (cachedImage != null && urlimg != "") {
				// 如果图片不等for“” 或者图片存在 说明图片已经加载过了
				Bitmap bmp = ((BitmapDrawable) cachedImage).getBitmap();

				vh.iv_pic.setImageBitmap(bmp);
			}

			return view;
		}

		class ViewHolder {
			ImageView iv_pic;
		}

	}

}
