/*
 * Supplies one ImageView per picture path to a SimpleGallery, fitting each picture inside its
 * page. Recycled ImageViews are reused. New ones take the gallery's measured height so each image
 * fills one page.
 */
package com.ih.mallstore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ih.mallstore.view.SimpleGallery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ImageUtil;

import java.util.ArrayList;

/**
 * 商品详情顶部画廊的适配器：每页一张商品大图，铺满画廊。
 */
@SuppressWarnings("deprecation")
public class MallstoreGoodDetailGalleryAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<String> pics;
	private SimpleGallery gallery;
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public MallstoreGoodDetailGalleryAdapter(Context con, ArrayList<String> pics, SimpleGallery gallery) {
		this.mContext = con;
		// A null list becomes empty, so the gallery shows no pages.
		this.pics = pics == null ? new ArrayList<String>() : pics;
		this.gallery = gallery;
		this.options = ImageUtil.getImageOptions(con);
	}

	@Override
	public int getCount() {
		return pics.size();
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
		ImageView img;
		// Any recycled ImageView is reused with the size it was created with; other views are
		// replaced.
		if (convertView instanceof ImageView) {
			img = (ImageView) convertView;
		} else {
			img = new ImageView(mContext);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Height is fixed when the view is created: the gallery's height once measured,
			// otherwise MATCH_PARENT. For example, a gallery not yet laid out reports 0.
			img.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
					gallery.getHeight() > 0 ? gallery.getHeight() : Gallery.LayoutParams.MATCH_PARENT));
		}
		String url = pics.get(position);
		// The URL is the prefix from ActUtil.getImageUrl followed by the path, as in the category
		// adapter.
		imageDownloader.displayImage(ActUtil.getImageUrl(mContext, url) + url, img, options);
		return img;
	}
}
