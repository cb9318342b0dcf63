/*
 * Turns a list of top-level categories into rows showing each category's picture, its name, and a
 * line naming up to three of its subcategories. Rows reuse views through a ViewHolder kept in the
 * view tag. Pictures load through the shared ImageLoader with options from ImageUtil.
 */
package com.ih.mallstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.CategoryBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ImageUtil;

import java.util.ArrayList;

/**
 * 一级分类列表的适配器：分类图片、名称，下面一行列出它的前几个子分类。
 */
public class MallstoreCategoryAdapter extends BaseAdapter {

	private ArrayList<CategoryBean> datalist;
	private LayoutInflater inflater;
	private Context mContext;
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public MallstoreCategoryAdapter(Context con, ArrayList<CategoryBean> data) {
		mContext = con;
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		datalist = data == null ? new ArrayList<CategoryBean>() : data;
		inflater = LayoutInflater.from(con);
		options = ImageUtil.getImageOptions(con);
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		return datalist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is stored as the view tag on first inflate, so recycled rows skip the
		// findViewById lookups.
		ViewHolder vh;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mallstore_listchild_category, parent, false);
			vh = new ViewHolder();
			vh.img = (ImageView) convertView.findViewById(R.id.categoryImg);
			vh.name = (TextView) convertView.findViewById(R.id.categoryName);
			vh.sub = (TextView) convertView.findViewById(R.id.categoryTitle);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		CategoryBean bean = datalist.get(position);
		vh.name.setText(bean.getName());
		StringBuilder sb = new StringBuilder();
		ArrayList<CategoryBean> sub = bean.getSublist();
		// Joins at most three subcategory names; for example, A, B, C, D gives "A / B / C". A null
		// sublist leaves the text empty.
		for (int i = 0; sub != null && i < sub.size() && i < 3; i++) {
			if (i > 0) {
				sb.append(" / ");
			}
			sb.append(sub.get(i).getName());
		}
		vh.sub.setText(sb.toString());
		// An empty summary is set to GONE, so the row keeps no blank line.
		vh.sub.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
		String pic = bean.getPic();
		// The full URL is the prefix returned by ActUtil.getImageUrl followed by the picture path
		// itself.
		imageDownloader.displayImage(ActUtil.getImageUrl(mContext, pic) + pic, vh.img, options);
		return convertView;
	}

	class ViewHolder {
		ImageView img;
		TextView name;
		TextView sub;
	}
}
