/*
 * Fragment that lists the top-level mall categories. It shows the cached MallData tree unless the
 * "isRefresh" argument is true or the cache is empty, and in those cases it fetches all categories
 * through StoreGoodsHandler behind a LoadView. On a successful fetch the JSON is stored in
 * MallData, and then the fragment either jumps once to the subcategory given by the activity's
 * "ListPos" intent extra or rebuilds the list. Failures switch the LoadView to a retry state whose
 * click repeats the request, and a row tap routes to a goods list or a subcategory.
 */
package com.ih.mallstore.act;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.adapter.MallstoreCategoryAdapter;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.LoadView;

import java.util.ArrayList;

/**
 * 分类 页面
 */
public class SMallTotalCategory extends FragmentMallBase {

	private ListView categoryList;
	/**
	 * Read at click time, so it must match the list the adapter shows; it is reloaded from
	 * MallData after a successful fetch.
	 */
	private ArrayList<CategoryBean> dirData;
	private StoreGoodsHandler goodsHandler;
	private MallstoreCategoryAdapter adapterCategory;
	private MallstoreCategoryAdapter adapterBrand;
	private LoadView loadview;
	private boolean isBrand = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mallstore_act_malltotalcategory, container, false);
		// initView runs first so that loadview exists before any request or callback uses it.
		initView(view);
		dirData = MallData.getDirData(getActivity());
		goodsHandler = new StoreGoodsHandler(getActivity(), new MallCallBack(getActivity()) {
			@Override
			public void doSuccess(String method, String jsonMessage) {
				// The loading view is removed before the null check, so it goes away even if the
				// response arrives after the fragment is detached.
				loadview.removeView();
				if (getActivity() == null) {
					return;
				}
				// Only the top-list response is handled; other methods just remove the loading
				// view.
				if (method.equals(ActUtil.getAPICMALL(getActivity()) + Constantparams.method_getAllTopList_Store)) {
					/* 获得分类名称 */
					MallData.setDirData(getActivity(), jsonMessage);

					// -1 means no preset position; after a jump the extra is reset to -1 so a
					// later successful fetch does not jump again. The jump branch does not set an
					// adapter.
					int listPos = getActivity().getIntent().getIntExtra("ListPos", -1);
					if (listPos != -1) {
						((SGoods_MainAct) getActivity()).toSubCategory(listPos, false);
						getActivity().getIntent().putExtra("ListPos", -1);
					} else {
						dirData = MallData.getDirData(getActivity());
						adapterCategory = new MallstoreCategoryAdapter(getActivity(), dirData);
						categoryList.setAdapter(adapterCategory);
					}
				}
			}

			@Override
			public void doFailure(String method, String jsonMessage) {
				super.doFailure(method, jsonMessage);
				// The failure message is taken out of the JSON and shown with a retry option.
				loadview.setRetry(MallStoreJsonUtil.getJSONMessage(jsonMessage));
			}

			@Override
			public void doHTTPException(String method, String jsonMessage) {
				// An empty exception message is replaced with a fixed server-maintenance notice so
				// the retry view always has text to show.
				if (jsonMessage.equals("")) {
					jsonMessage = "抱歉，服务器正在维护，请您稍后重试。";
				}
				loadview.setRetry(jsonMessage);
			}

		});

		/** 获取分类数据 */
		if (getArguments().getBoolean("isRefresh")) {
			// "isRefresh" forces a fetch even when cached data exists.
			goodsHandler.getAllCategory();
			loadview.setLoading();
		} else {
			if (dirData.size() > 0) {
				adapterCategory = new MallstoreCategoryAdapter(getActivity(), dirData);
				categoryList.setAdapter(adapterCategory);
			} else {
				goodsHandler.getAllCategory();
				loadview.setLoading();
			}
		}

		setTouchView(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		ActUtil.initImageLoader(getActivity());
	}

	private void initView(View v) {
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.listLayout);
		loadview = new LoadView(getActivity(), layout, new View.OnClickListener() {

			// The retry button repeats the same fetch and shows the loading state again.
			@Override
			public void onClick(View v) {
				goodsHandler.getAllCategory();
				loadview.setLoading();
			}
		});
		categoryList = (ListView) v.findViewById(R.id.categoryList);
		categoryList.setBackgroundColor(Color.WHITE);
		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
				// Here the row is the first argument, for example row 3 with depth "-1" gives
				// toGoodsList(3, -1, false), the reverse of the subcategory fragment's order.
				if (dirData.get(pos).getDepth().equals("-1")) {
					((SGoods_MainAct) getActivity()).toGoodsList(pos, -1, false);
					LogUtil.d("aaa", "to-----toGoodsList");
				} else {
					((SGoods_MainAct) getActivity()).toSubCategory(pos, false);
					LogUtil.d("aaa", "to-----toSubCategory");
				}
			}
		});
	}
}
