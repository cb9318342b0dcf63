/*
 * Shows a full-screen, swipeable gallery of the image URLs passed in the launching Intent,
 * starting at the page given by the "position" extra. onCreate reads the URL list and then runs
 * initView, which builds one indicator dot per URL. setData then wraps each URL in an ImageInfo,
 * and GalleryAdapter loads each page through the shared ImageLoader. Selecting a page moves the
 * highlighted dot to the same index, and tapping any page closes the activity. The images list is
 * read by initView, setData and the adapter, so it must be assigned before any of them runs.
 */
package com.sellatec.mtickets.act;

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
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.sellatec.citywallet.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.mtickets.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.view.ScrollPoints;
import com.sellatec.citywallet.view.MyGallery;
import com.sellatec.citywallet.view.MyImageView;

import java.util.ArrayList;

public class MTickets_DetailImages extends MTickets_AppFrameAct {

	MyGallery gallery;
	private ScrollPoints mScrollPoints;
	private RelativeLayout pointLayout;
	private int position;
	private ArrayList<String> images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_imgs);
		Intent i = getIntent();
		// The caller must supply this extra, because initView and setData call size() on the list
		// straight away.
		images = i.getStringArrayListExtra("images");
		_setHeaderGone();
		ConstantUtil.logScreenSize(this);
		initView();
		setData();

		// A caller that omits "position" gets page 0, as happens when the merchant detail screen
		// opens this gallery.
		position = i.getIntExtra("position", 0);
		adapter = new GalleryAdapter(this);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);
		gallery.setAdapter(adapter);

		gallery.setSelection(position);
		// Setting this replaces the ClickLister set in initView, so a tap on any page finishes the
		// activity.
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				MTickets_DetailImages.this.finish();
			}
		});
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Gallery positions and dot indices share the order of images, so page n lights
				// dot n.
				mScrollPoints.changeSelectedPoint(position);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	private void initView() {
		ClickLister l = new ClickLister();
		gallery = (MyGallery) findViewById(R.id.gallery);
		pointLayout = (RelativeLayout) findViewById(R.id.pointLayout);
		mScrollPoints = new ScrollPoints(this);
		// One dot per URL, for example three URLs give three dots.
		mScrollPoints.initPoints(this, images.size(), position);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		pointLayout.addView(mScrollPoints, rlp);
		gallery.setOnItemClickListener(l);
	}

	private class ClickLister implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		}
	}

	/**
	 * Filled by setData with one entry per URL, in the same order as images.
	 */
	private ArrayList<ImageInfo> imgInfos = new ArrayList<MTickets_DetailImages.ImageInfo>();

	private void setData() {

		for (int i = 0; i < images.size(); i++) {
			imgInfos.add(new ImageInfo(images.get(i)));
			LogUtil.d("galler", "p" + i + ": " + images.get(i));
		}
	}

	public class GalleryAdapter extends BaseAdapter {
		ImageLoader imageDownloader = ImageLoader.getInstance();
		private Context context;
		private int defualtRes;
		DisplayImageOptions options;

		public GalleryAdapter(Context context) {
			// The ImageLoader is a process-wide singleton, so clearing its memory cache drops
			// bitmaps from other screens too, and pages here reload from disk cache or network.
			imageDownloader.clearMemoryCache();
			this.context = context;
			defualtRes = ActUtil.getDefaultPic(context);
			// The default picture stands in for an empty URI or a failed load, and RGB_565 stores
			// 2 bytes per pixel instead of 4, which halves bitmap memory.
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(defualtRes)
					.showImageOnFail(defualtRes).cacheOnDisc(true)
					.cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			// The listeners here only use position, so item and id carry no data.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is built on every call and convertView is not reused, so each scroll back
			// to a page starts a fresh display request.
			MyImageView view = new MyImageView(context);
			view.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));

			imageDownloader.displayImage(images.get(position), view, options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String arg0, View arg1) {

						}

						@Override
						public void onLoadingFailed(String uri, View view,
								FailReason err) {

						}

						@Override
						public void onLoadingComplete(String uri, View view,
								Bitmap bmp) {
							// Sets the bitmap explicitly once it arrives, and skips a null result
							// so the fallback image stays.
							if (bmp != null) {
								MyImageView view2 = (MyImageView) view;
								view2.setImageBitmap(bmp);
							}

						}

						@Override
						public void onLoadingCancelled(String uri, View arg1) {

						}
					});
			return view;
		}

	}

	/**
	 * Holds a URL and, once setInfo runs, the bitmap and its size; isLoaded tells whether setInfo
	 * has run.
	 */
	class ImageInfo {
		private String imageUrl = "";
		private int width = 0;
		private int height = 0;
		private boolean isLoad = false;
		private Bitmap bmp = null;

		public ImageInfo(String url) {
			this.imageUrl = url;
		}

		/**
		 * The drawable must be a BitmapDrawable or the cast throws, and adapter must already exist
		 * because setInfo calls notifyDataSetChanged on it.
		 */
		public void setInfo(Drawable imageDrawable) {
			bmp = ((BitmapDrawable) imageDrawable).getBitmap();
			ImageUtil.resizeToScreen(bmp);
			width = bmp.getWidth();
			height = bmp.getHeight();
			isLoad = true;
			adapter.notifyDataSetChanged();
		}

		public boolean isLoaded() {
			return isLoad;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}

	/**
	 * Assigned in onCreate after setData.
	 */
	private GalleryAdapter adapter;

	/**
	 * No HTTP requests are made here, so replies are ignored.
	 */
	@Override
	public void httpCallback(String type, String info) {

	}

}
