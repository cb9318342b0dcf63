/*
 * Builds the sort-order picker for the filter bar: five fixed labels in a list, each paired by
 * index with the sort id "1" to "5". A tap stores the label for getShowText and, if a listener is
 * set, hands the listener the id at the same index and the label.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 筛选栏的排序：距离最近（"1"，按商家分组）、销量最高、价格最低、价格最高、最新发布。
 */
public class ViewRight extends LinearLayout {

	/** 选中排序时回调：排序ID和显示文字 */
	public interface OnSelectListener {
		public void getValue(String distance, String showText);
	}

	private final ArrayList<String> mItems = new ArrayList<String>(
			Arrays.asList("距离最近", "销量最高", "价格最低", "价格最高", "最新发布"));
	/**
	 * Must keep the same order and length as mItems; for example, position 2 ("价格最低") sends "3".
	 */
	private final ArrayList<String> mItemsVaule = new ArrayList<String>(Arrays.asList("1", "2", "3", "4", "5"));
	private OnSelectListener mOnSelectListener;
	/**
	 * Before any tap, the shown text is the first label.
	 */
	private String mShowText = mItems.get(0);

	public ViewRight(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_distance, this, true);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.choose_item, R.id.text, mItems));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mShowText = mItems.get(position);
				if (mOnSelectListener != null) {
					mOnSelectListener.getValue(mItemsVaule.get(position), mShowText);
				}
			}
		});
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public String getShowText() {
		return mShowText;
	}
}
