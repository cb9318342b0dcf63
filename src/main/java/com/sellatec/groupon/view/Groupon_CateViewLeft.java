/*
 * A two-list category picker. The left list shows top-level categories. Tapping one either selects
 * it at once, when it has no sub-categories, or fills the right list with an 全部 entry followed by
 * its sub-categories. Tapping a right-list entry selects it. Every selection passes through
 * select, which records the display text and notifies the listener.
 */
package com.sellatec.groupon.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_CateInfoBean;

import java.util.ArrayList;

/**
 * 筛选栏的“分类”：左边一级分类，右边所选分类的子分类（第一项“全部”为该一级分类本身）。
 * 没有子分类的一级分类点一下即选中。
 */
public class Groupon_CateViewLeft extends LinearLayout {

	/** 选中一个分类时回调：显示文字和分类ID */
	public interface OnSelectListener {
		/**
		 * Receives the text to show on the tab and the chosen category ID.
		 */
		public void getValue(String showText, String cate_id);
	}

	private final ArrayList<Groupon_CateInfoBean> mCateInfoBeans = new ArrayList<Groupon_CateInfoBean>();
	/**
	 * mSubNames and mSubIds are parallel: index i in one matches index i in the other. Both are
	 * refilled together on each left-list tap.
	 */
	private final ArrayList<String> mSubNames = new ArrayList<String>();
	private final ArrayList<String> mSubIds = new ArrayList<String>();
	private ArrayAdapter<String> mSubAdapter;
	private OnSelectListener mOnSelectListener;
	/**
	 * Text reported by getShowText until the first selection.
	 */
	private String mShowText = "分类";
	/**
	 * Name of the last left-list category that had sub-categories. It is shown when the 全部 row is
	 * picked.
	 */
	private String mParentName = "";

	public Groupon_CateViewLeft(Context context, ArrayList<Groupon_CateInfoBean> cateInfoBeans) {
		super(context);
		// Copies the entries into this view's own list, so a null argument gives an empty left
		// list.
		if (cateInfoBeans != null) {
			mCateInfoBeans.addAll(cateInfoBeans);
		}
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_region, this, true);
		ListView cateList = (ListView) findViewById(R.id.listView);
		ListView subList = (ListView) findViewById(R.id.listView2);
		ArrayList<String> names = new ArrayList<String>();
		for (Groupon_CateInfoBean bean : mCateInfoBeans) {
			names.add(bean.getCate_name());
		}
		cateList.setAdapter(new ArrayAdapter<String>(context, R.layout.choose_item, R.id.text, names));
		// The adapter wraps mSubNames itself. Changing that list and calling notifyDataSetChanged
		// updates the right list.
		mSubAdapter = new ArrayAdapter<String>(context, R.layout.choose_item, R.id.text, mSubNames);
		subList.setAdapter(mSubAdapter);

		cateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Groupon_CateInfoBean bean = mCateInfoBeans.get(position);
				mSubNames.clear();
				mSubIds.clear();
				ArrayList<Groupon_CateInfoBean.Groupon_CateInfoSubBean> subs = bean.getmCateInfoSubBeans();
				// With no sub-categories, the right list is emptied and the category is selected
				// immediately. mParentName is left unchanged.
				if (subs == null || subs.isEmpty()) {
					mSubAdapter.notifyDataSetChanged();
					select(bean.getCate_name(), bean.getCate_id());
					return;
				}
				// Index 0 stands for the whole parent category. It carries the parent's own ID, so
				// choosing it selects the parent.
				mSubNames.add("全部");
				mSubIds.add(bean.getCate_id());
				for (Groupon_CateInfoBean.Groupon_CateInfoSubBean sub : subs) {
					mSubNames.add(sub.getCate_name());
					mSubIds.add(sub.getCate_id());
				}
				mSubAdapter.notifyDataSetChanged();
				mParentName = bean.getCate_name();
			}
		});
		subList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 reports the parent's name rather than the literal 全部, so the tab shows a
				// category name.
				String text = position == 0 ? mParentName : mSubNames.get(position);
				select(text, mSubIds.get(position));
			}
		});
	}


	/**
	 * Updates mShowText before the callback, so a listener calling getShowText sees the new text.
	 */
	private void select(String showText, String cate_id) {
		mShowText = showText;
		if (mOnSelectListener != null) {
			mOnSelectListener.getValue(showText, cate_id);
		}
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	/**
	 * Returns the last selected text, or 分类 if nothing has been selected.
	 */
	public String getShowText() {
		return mShowText;
	}
}
