/*
 * Shows a full-screen, swipeable gallery of product pictures. The picture names come from the
 * launching intent's "images" list, and the gallery opens at the intent's "position" index. A row
 * of dot indicators under the gallery follows the selected picture. onCreate reads the list,
 * builds the dots and one ImageInfo per name, and then attaches GalleryAdapter. The adapter loads
 * each picture through the shared ImageLoader, using a base path kept in shared preferences joined
 * to the item's name.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.view.MyGallery;
import com.sellatec.citywallet.view.MyImageView;
import com.sellatec.citywallet.view.ScrollPoints;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class SGoods_DetailImages extends SMallAppFrameAct{
	MyGallery gallery;
	private ImageButton imageDownload;
	private ImageButton imageEdit;
	private ImageButton imageComment;
	private ImageButton imageDelete;
	private TextView tv_count;
	private GalleryAdapter adapter;
	private ArrayList<String> images;
	private ArrayList<ImageInfo> imgInfos=new ArrayList<ImageInfo>();
	private int position;
	private int count=0;
	private RelativeLayout  pointLayout;//小圆点容器
	private ScrollPoints mScrollPoints;//小圆点
	private TextView tv_title;
    private TextView tv_content;
    private RelativeLayout  layout_header;
    private FrameLayout totalLayout;
	private TextView mallstore_app_header_title_tv;
	private RelativeLayout bottom_layout;
	
	/**
	 * One record per picture name. Size, bitmap and isLoad stay at their defaults until setInfo
	 * runs.
	 */
	class ImageInfo{
		private String imageUrl="";
		private int width=0;
		private int height=0;
		private boolean isLoad=false;
		private Bitmap bmp=null;
		public ImageInfo(String url){
			this.imageUrl=url;
		}
		/**
		 * The cast throws ClassCastException for any Drawable that is not a BitmapDrawable. Width
		 * and height are read after resizeToScreen, and the call on the outer adapter needs that
		 * field already assigned.
		 */
		public void setInfo(Drawable imageDrawable){
			this.bmp=((BitmapDrawable)imageDrawable).getBitmap();
			ImageUtil.resizeToScreen(this.bmp);
			this.width=this.bmp.getWidth();
			this.height=this.bmp.getHeight();
			this.isLoad=true;
			SGoods_DetailImages.this.adapter.notifyDataSetChanged();
		}
		public boolean isLoaded(){
			return this.isLoad;
		}
		public int getWidth(){
			return this.width;
		}
		public int getHeight(){
			return this.height;
		}
	}
	/**
	 * Builds one view per entry in images. getItem and getItemId return fixed values, so callers
	 * must work from the position.
	 */
	public class GalleryAdapter extends BaseAdapter {
		private int defualtRes;
		private Context context;
		DisplayImageOptions options;

		ImageLoader imageDownloader = ImageLoader.getInstance();

		public GalleryAdapter(Context context) {
			// Drops every bitmap held in the loader's memory cache before this screen starts
			// loading its own pictures.
			imageDownloader.clearMemoryCache();
			this.context = context;
			defualtRes=ActUtil.getDefaultPic(context);
       		// Empty URIs show the default picture. Bitmaps are cached on disk only and decoded as
       		// RGB_565, which takes two bytes per pixel instead of four.
       		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(defualtRes)
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		}

		 
		@Override
		public int getCount() {
			// images is read from the intent in onCreate before this adapter is built. A missing
			// extra leaves it null and makes this call throw.
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A new view is made on every call and convertView is ignored. The URL is the stored
			// base path, a "/", and the name, so base "pics" and name "a.jpg" give "pics/a.jpg".
			MyImageView v = new MyImageView(context);
			 Gallery.LayoutParams params = new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		      v.setLayoutParams(params);
		      imageDownloader.displayImage(SharedPreferencesUtil.getString(SGoods_DetailImages.this, "CMALL_PIC_PATH")+"/"+images.get(position), v, options,
					new ImageLoadingListener() {
						
						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}
						
						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
						}
						
						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							// On success the picture fades in over 500 ms. Failed or cancelled
							// loads leave the view unchanged.
							if (loadedImage != null) {
								MyImageView img = (MyImageView) view;
								FadeInBitmapDisplayer.animate(img, 500);
								img.setImageBitmap(loadedImage);
							}
						}
						
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
						}
					});
		        return v;
		}	
		}
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mallstore_act_goodimages);
			Intent intent=this.getIntent();
			// images must be set before initView, which sizes the dots from it, and before
			// setData.
			images=intent.getStringArrayListExtra("images");
			ConstantUtil.logScreenSize(this);
			initView();
			setData();
			position=intent.getIntExtra("position", 0);
			// The adapter is created after setData has filled imgInfos, so ImageInfo.setInfo can
			// reach it.
			adapter=new GalleryAdapter(this);
			gallery.setVerticalFadingEdgeEnabled(false);
			gallery.setHorizontalFadingEdgeEnabled(false);
			gallery.setAdapter(adapter);
			// Opens the gallery at the intent's "position", which defaults to 0 when the extra is
			// absent.
			gallery.setSelection(position);
			_setHeaderTitle("商品详情");
			// 切换图片时同步小圆点
			gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// The dot index and the gallery position use the same numbering, so the dot at
					// that index is highlighted.
					mScrollPoints.changeSelectedPoint(position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
		private void initView(){
			ClickLister l=new ClickLister();
			gallery=(MyGallery)findViewById(R.id.gallery);
			pointLayout=(RelativeLayout)findViewById(R.id.pointLayout);
			mScrollPoints=new ScrollPoints(this);
			// Makes one dot per picture and adds the row centred horizontally in pointLayout.
			mScrollPoints.initPoints(this, images.size(), position);			
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			pointLayout.addView(mScrollPoints, rlp);
			gallery.setOnItemClickListener(l);
			mallstore_app_header_title_tv=(TextView) findViewById(R.id.mallstore_app_header_title_tv);
		}
		private void setData(){
			// Fills imgInfos in list order, so each index matches the gallery position of the same
			// picture.
			for(int i=0;i<images.size();i++){
				imgInfos.add(new ImageInfo(images.get(i)));
				LogUtil.d("galler", "p"+i+": "+images.get(i));
			}
		}
		/**
		 * Taps on gallery items are received here, and the handler leaves the screen unchanged.
		 */
		private class ClickLister implements AdapterView.OnItemClickListener{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
			
		}
}
