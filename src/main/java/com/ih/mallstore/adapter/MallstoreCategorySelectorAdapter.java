/*
 * Turns a list of subcategories into rows with the name and a right arrow, marking the row that
 * the given ListView reports as checked.
 */
package com.ih.mallstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.CategoryBean;

import java.util.ArrayList;

/**
 * 子分类列表的适配器：每行一个子分类名称；有下一级的行显示箭头。
 */
public class MallstoreCategorySelectorAdapter extends BaseAdapter {

	private ArrayList<CategoryBean> datalist;
	private LayoutInflater inflater;
	private ListView listView;

	public MallstoreCategorySelectorAdapter(Context con, ArrayList<CategoryBean> data, ListView list) {
		// A null list becomes empty. The ListView is kept only to read its checked position.
		datalist = data == null ? new ArrayList<CategoryBean>() : data;
		inflater = LayoutInflater.from(con);
		listView = list;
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mallstore_listchild_second_category, parent, false);
		}
		// The arrow below uses INVISIBLE rather than GONE, so leaf rows keep its space and names
		// stay aligned.
		CategoryBean bean = datalist.get(position);
		((TextView) convertView.findViewById(R.id.categoryName)).setText(bean.getName());
		// 叶子分类（depth 为 -1）直接进商品列表，不显示箭头
		convertView.findViewById(R.id.arrowRight).setVisibility(
				bean.getDepth().equals("-1") ? View.INVISIBLE : View.VISIBLE);
		// Selection is set on every call because views are recycled; a null ListView or a
		// different checked row clears it.
		convertView.setSelected(listView != null && listView.getCheckedItemPosition() == position);
		return convertView;
	}
}
