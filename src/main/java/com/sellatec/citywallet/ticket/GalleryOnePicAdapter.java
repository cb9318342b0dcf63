/*
 * Feeds a Gallery one network picture per page, each stretched to the full page. Each getView asks
 * DrawableCache for the picture and shows what it has at once. When the picture arrives later, the
 * whole gallery is rebound so that getView asks again.
 */
package com.sellatec.citywallet.ticket;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.sellatec.citywallet.util.DrawableCache;

import java.util.ArrayList;

/**
 * 画廊的适配器: 每页一张铺满的网络图片, 图片下载完后刷新画廊.
 */
@SuppressWarnings("deprecation")
public class GalleryOnePicAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> pics;
	private Gallery gallery;
	private DrawableCache imageLoader = DrawableCache.getInstance();

	public GalleryOnePicAdapter(Context context, ArrayList<String> pics, Gallery gallery) {
		this.context = context;
		this.pics = pics;
		this.gallery = gallery;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty gallery instead of failing.
		return pics == null ? 0 : pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view only when it is an ImageView; otherwise a fresh one is made.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
				Gallery.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The returned drawable is shown at once and may be empty while the download runs. A
		// non-null result in the callback triggers notifyDataSetChanged, which runs getView again
		// for the visible pages.
		Drawable cached = imageLoader.loadDrawable(context, pics.get(position), new DrawableCache.ImageCallback() {
			@Override
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				if (imageDrawable != null) {
					notifyDataSetChanged();
				}
			}
		});
		image.setImageDrawable(cached);
		return image;
	}
}
