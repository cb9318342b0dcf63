/*
 * Fragment that shows one level of subcategories taken from the cached category tree in MallData.
 * The "posList" argument is a path of indices: getCategoryData walks the tree along it, titles the
 * activity with the name of the last node it matched, and lists that node's children. Tapping a
 * row calls the hosting SGoods_MainAct, which must be the host because of the casts, to open
 * either a goods list or a deeper subcategory.
 */
package com.ih.mallstore.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.LogUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.adapter.MallstoreCategoryAdapter;
import com.ih.mallstore.adapter.MallstoreCategorySelectorAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.util.ActUtil;

import java.util.ArrayList;

public class SMallSubCategory extends FragmentMallBase implements HttpCallback {

	private ListView list;
	private int Pos = -1;
	private TextView promptTxt;
	private MallstoreCategoryAdapter adapterCategory;
	private MallstoreCategoryAdapter adapterBrand;

	/**
	 * Replaced in onCreateView with the same list given to the adapter, so the click positions
	 * index into the rows that are shown.
	 */
	private ArrayList<CategoryBean> categorylist = new ArrayList<CategoryBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void httpCallback(String reqUrl, String result) {
	}

	@Override
	public void onResume() {
		super.onResume();
		ActUtil.initImageLoader(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mallstore_fragment_subcategory, container, false);
		list = (ListView) view.findViewById(R.id.subcategoryList);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
				// A row whose depth is "-1" opens goods with the row as the second argument, for
				// example row 2 gives toGoodsList(-1, 2, false); any other depth opens a
				// subcategory for that row.
				if (categorylist.get(pos).getDepth().equals("-1")) {
					((SGoods_MainAct) getActivity()).toGoodsList(-1, pos, false);
					LogUtil.d("aaa", "to-----toGoodsList");
				} else {
					((SGoods_MainAct) getActivity()).toSubCategory(pos, false);
					LogUtil.d("aaa", "to-----toSubCategory");
				}
			}

		});
		promptTxt = (TextView) view.findViewById(R.id.promptTxt);

		categorylist = getCategoryData();
		// With no children, the prompt text is shown, but the empty adapter is still set.
		if (categorylist.size() == 0)
			promptTxt.setVisibility(View.VISIBLE);
		list.setAdapter(new MallstoreCategorySelectorAdapter(getActivity(), categorylist, list));

		setTouchView(view);
		return view;
	}

	/* 获得二级分类详情 */
	private ArrayList<CategoryBean> getCategoryData() {
		String title = "";
		ArrayList<CategoryBean> findcategory = MallData.getDirData(getActivity());
		// For example, posList [1, 0] takes top node 1 and then child 0 of its sublist, with the
		// title taken from that child. An index beyond the current list is skipped, which keeps
		// the previous title and list; if the first index is skipped, the title stays "".
		ArrayList<Integer> intAarry = getArguments().getIntegerArrayList("posList");
		for (int i = 0; i < intAarry.size(); i++) {
			if (findcategory.size() > intAarry.get(i)) {
				title = findcategory.get(intAarry.get(i)).getName();
				findcategory = findcategory.get(intAarry.get(i)).getSublist();
			}
		}
		((SGoods_MainAct) getActivity()).setTitle(title);
		return findcategory;
	}

}
