/*
 * Shows the single image URL passed in the Intent extra "image" in a gallery, loading it through
 * Universal Image Loader. onCreate builds a one-entry image list before initView, because the
 * position points are sized from that list, then attaches GalleryAdapter. The adapter's getView
 * creates a fresh view on each call and loads the image asynchronously.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.view.MyGallery;
import com.sellatec.citywallet.view.MyImageView;
import com.sellatec.citywallet.view.ScrollPoints;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

/**
 * 阵图片信息
 */
public class ShowWebImageActivity extends SMallAppFrameAct{

	private GalleryAdapter adapter;
	MyGallery gallery;
	private ScrollPoints mScrollPoints;
	private ImageButton imageDelete,imageEdit,imageComment,imageDownload;

	private RelativeLayout bottom_layout,pointLayout;
	private FrameLayout totalLayout;
	private TextView tv_title,tv_content,tv_count;
	private RelativeLayout layout_header;
	private TextView mallstore_app_header_title_tv;
	private int count = 0;
	private String imagePath;
	private ArrayList<String> images;
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_goodimages);
		ConstantUtil.logScreenSize(ShowWebImageActivity.this);
		imagePath =getIntent().getStringExtra("image");
		images=new ArrayList<String>();
		images.add(imagePath);
		initView();
		adapter = new GalleryAdapter(this);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setAdapter(adapter);
		// position still holds its default 0 here, so the first and only item is selected.
		gallery.setSelection(position);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Keeps the point indicator in step with the selected item, even though the points
				// are hidden.
				mScrollPoints.changeSelectedPoint(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	private void initView() {
		
		gallery = (MyGallery) findViewById(R.id.gallery);
		pointLayout = (RelativeLayout) findViewById(R.id.pointLayout);
		mScrollPoints = new ScrollPoints(ShowWebImageActivity.this);
		// The points are created and added to pointLayout but stay hidden.
		mScrollPoints.setVisibility(View.GONE);
		mScrollPoints.initPoints(ShowWebImageActivity.this,images.size(),position);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		pointLayout.addView(mScrollPoints, rlp);
		mallstore_app_header_title_tv=(TextView) findViewById(R.id.mallstore_app_header_title_tv);
	}

	public class GalleryAdapter extends BaseAdapter {
		private Context context;
		private int defualtRes;
		ImageLoader imageDownloader=ImageLoader.getInstance();
		DisplayImageOptions options;
		public GalleryAdapter(Context context) {
			// Clears the loader's memory cache before the first image is shown, so the bitmap is
			// decoded again from the disc cache or the network.
			imageDownloader.clearMemoryCache();
            this.context = context;
            // Stub resource from ActUtil.getDefaultPic, shown in the view while the image loads.
            defualtRes=ActUtil.getDefaultPic(context);
            options= new DisplayImageOptions.Builder()
              .showStubImage(defualtRes)
          	  .cacheOnDisc()
			  .bitmapConfig(Bitmap.Config.RGB_565)
			  .build();
		}
		public int getCount() {
			return images.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Ignores position and convertView: each call makes a new MyImageView and loads imagePath,
		 * which fits the one-item list.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			MyImageView view = new MyImageView(context);
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			Gallery.LayoutParams lp=new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT);
			view.setLayoutParams(lp);
			imageDownloader.displayImage(imagePath, view, options,new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap bitmap) {
					// On success the view switches from CENTER_INSIDE, used for the stub, to
					// MATRIX and fades the bitmap in over 500 ms; a null bitmap leaves the stub in
					// place.
					if(bitmap!=null){
						MyImageView myImageView=(MyImageView) view;
						myImageView.setScaleType(ImageView.ScaleType.MATRIX);
						FadeInBitmapDisplayer.animate(myImageView, 500);
						myImageView.setImageBitmap(bitmap);
					}
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
				}
			});
			return view;
		}
	}
	
}
