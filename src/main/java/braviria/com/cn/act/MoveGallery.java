/*
 * Shows a swipeable gallery of images whose URLs arrive in the "images" extra, under a title taken
 * from the "name" extra. onCreate prepares the image loader and binds GalleryAdapter to the
 * MyGallery view. Selection changes update an "n/total" counter. For each page, GalleryAdapter
 * builds a MyImageView and asks the shared ImageLoader to fill it. The one progress bar is shown
 * while loads run, and a loaded bitmap is zoomed about the screen centre.
 */
package braviria.com.cn.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.ConstantUtil;
import com.sellatec.citywallet.view.MyGallery;
import com.sellatec.citywallet.view.MyImageView;

import java.util.ArrayList;

public class MoveGallery extends HotelAppFrameAct {
	MyGallery gallery;
	TextView picNums;
	private ProgressBar myProBar;
	private Bitmap defaultImg;
	private int position;
	private ArrayList<String> images ;
	private ArrayList<Bitmap> imgs = new ArrayList<Bitmap>();
	private LayoutInflater inflater;
	private String title;
	
	
	public MoveGallery() {
		super(1);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loader has to be set up before GalleryAdapter calls ImageLoader.getInstance() and
		// uses it.
		ActUtil.initImageLoader(this);
		setContentView(R.layout.hotel_dailog_gallery);
		inflater = LayoutInflater.from(this);
		Intent i = this.getIntent();
		images =i.getStringArrayListExtra("images");
		position =i.getIntExtra("position", 1);
		title = i.getStringExtra("name");
		ConstantUtil.logScreenSize(MoveGallery.this);
		Display display = getWindowManager().getDefaultDisplay();
		_setTitle(title);
		_setRightHomeGone();
		GalleryAdapter adapter = new GalleryAdapter(this);//创建适配器
		Drawable d=MoveGallery.this.getResources().getDrawable(R.drawable.m);
		BitmapDrawable bd=(BitmapDrawable) d;
		defaultImg=bd.getBitmap();
		picNums = (TextView) findViewById(R.id.pic_Nums);
		myProBar = (ProgressBar) findViewById(R.id.gallery_progressbar);
		gallery = (MyGallery) findViewById(R.id.hotelgallery);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);//设置没有褪色边缘 
		gallery.setAdapter(adapter);//添加数据
		gallery.setSelection(0);//设置起始位置
		gallery.setOnItemSelectedListener(new ClickLister());
	}
	/**图片轮换**/
	private class ClickLister implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// Positions are 0-based, so the first of five images reads "1/5".
			picNums.setText((position +1) + "/" + images.size());
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		
			
		}
		
	}
	 
	@Override
	public void httpCallback(String reqUrl, String result) {

	}

	class ViewHolder{
		ImageView image;
		Bitmap img;
		
	}
	/**图片加载**/
	public class GalleryAdapter extends BaseAdapter {//继承BaseAdapter抽象类
		ImageLoader imageDownloader = ImageLoader.getInstance();
		private Context context;
		private int defualtRes;
		DisplayImageOptions options;
		public GalleryAdapter(Context c) {
			context = c;
			// Each new adapter empties the loader's memory cache before its own images are loaded.
			imageDownloader.clearMemoryCache();//清理imageloader缓存
			defualtRes = 0;//默认图片
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(defualtRes)
					.showImageOnFail(defualtRes)
					.cacheInMemory(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		}

		@Override
		public int getCount() {
			// images comes from the intent extra and must be non-null for the gallery to size
			// itself.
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

		
		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// convertView is ignored, so every page gets a fresh view and a fresh load; the
			// in-memory cache lets repeated images come back without downloading again.
			MyImageView view = new MyImageView(context);
			view.setLayoutParams(new Gallery.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
			imageDownloader.displayImage(images.get(position), view,options,new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					// One bar serves every page, so it shows the state of whichever load event
					// fired last.
					myProBar.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					myProBar.setVisibility(View.GONE);
					
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					if(loadedImage!=null){
						MyImageView imageView=(MyImageView)view;  
                        imageView.setImageBitmap(loadedImage);  
                        // Zooms to the view's own scale rate around the screen centre, half of the
                        // stored width and height.
                        imageView.zoomTo(imageView.getScaleRate(), ConstantUtil.SCREEN_WIDTH/2,  
                                ConstantUtil.SCREEN_HEIGHT/2, 200F);  
					}
					myProBar.setVisibility(View.GONE);
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					myProBar.setVisibility(View.GONE);
				}
			});
			return view;
		}

	}


	
	
}
