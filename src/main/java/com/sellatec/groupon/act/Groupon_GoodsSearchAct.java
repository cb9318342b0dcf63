/*
 * Lets the user search goods by keyword and shows the matches in a list. A keyboard search, done
 * or Enter action sends the typed text through mHandle. The response comes back to
 * Groupon_SearchRequestCallBack.onResult, which refills the shared mRecomInfoBeans list, binds a
 * new Adapter and shows promptTxt when nothing matched. Each row shows title, prices, sale count
 * and first picture, and tapping it opens goods detail by brand id and goods code.
 */
package com.sellatec.groupon.act;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_RecomInfoBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.groupon.utils.ActUtils;
import com.sellatec.groupon.utils.ImageLoaderUtils;

import java.util.ArrayList;

public class Groupon_GoodsSearchAct extends Groupon_AppFrameAct {

	/**
	 * Built in onCreate with the search callback, so every query's response arrives in
	 * Groupon_SearchRequestCallBack.onResult.
	 */
	private Groupon_HttpHandle mHandle;
	
	// 品牌商品列表信息
	private ArrayList<Groupon_RecomInfoBean> mRecomInfoBeans = new ArrayList<Groupon_RecomInfoBean>(); 
	
	Button mt_close_btn;
	private TextView promptTxt;
	ListView searchResultList;
	
	EditText editSearch;
	/**
	 * Replaced by a new instance on every search response.
	 */
	private Adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_goods_search);
		_setHeaderGone();
		
		// Must come before initView, because the editor listener set up there calls mHandle.
		mHandle = new Groupon_HttpHandle(this, new Groupon_SearchRequestCallBack());
		
		initView();
	}

	private void initView() {
		mt_close_btn = (Button) findViewById(R.id.mt_close_btn);
		promptTxt = (TextView) findViewById(R.id.promptTxt);

		mt_close_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		searchResultList = (ListView) findViewById(R.id.searchResultList);
		searchResultList.setDividerHeight(1);
		
		editSearch = (EditText) findViewById(R.id.mt_search_text);
		editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		editSearch.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_NULL 
						|| actionId == EditorInfo.IME_ACTION_SEARCH) {
					// Whitespace-only input shows a toast and sends nothing; other input is sent
					// untrimmed, so "  tea " goes out with its spaces.
					if (!editSearch.getText().toString().trim().equals("")) {
						mHandle.getGoodsQuery(editSearch.getText().toString());
					} else {
						ToastUtils.displayTextLong(Groupon_GoodsSearchAct.this, "请填写搜索商品的关键字");
					}
				}
				return true;
			}
		});
	}

	class Groupon_SearchRequestCallBack extends Groupon_RequestCallBack{

		public Groupon_SearchRequestCallBack() {
			super(Groupon_GoodsSearchAct.this);
		}


		@Override
		public void onResult(String data) {
			// Refills the same list object instead of replacing it, since the adapter rows read
			// mRecomInfoBeans directly.
			mRecomInfoBeans.clear();
			mRecomInfoBeans.addAll(Groupon_HttpParse.parseRecomInfoBeans(data));
			adapter = new Adapter(mRecomInfoBeans);
			searchResultList.setAdapter(adapter);

			// An empty parse result makes the "no result" prompt visible; any hit hides it again.
			if (mRecomInfoBeans.size() == 0) {
				promptTxt.setVisibility(View.VISIBLE);
			} else {
				promptTxt.setVisibility(View.GONE);
			}
		}
		
	}
	
	
	/**
	 * Supplies list rows; the count and every row are read from the activity's mRecomInfoBeans.
	 */
	class Adapter extends BaseAdapter {

		private LayoutInflater inflater;
		private ArrayList<Groupon_RecomInfoBean> datalist;

		public Adapter(ArrayList<Groupon_RecomInfoBean> list) {
			datalist = list;
			inflater = LayoutInflater.from(Groupon_GoodsSearchAct.this);

		}

		@Override
		public int getCount() {
			return mRecomInfoBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a fresh row on every call; convertView is not used.
			View view = inflater.inflate(R.layout.groupon_home_list_item, null);
			((TextView) view.findViewById(R.id.home_list_item_tv_title)).setText(mRecomInfoBeans.get(position).getTitle());
			((TextView) view.findViewById(R.id.home_list_item_tv_market_price)).setText(mRecomInfoBeans.get(position).getReal_price());
			TextView tv = (TextView) view.findViewById(R.id.home_list_item_tv_real_price);
			ImageView iv = (ImageView) view.findViewById(R.id.home_list_item_iv);
			// Only the first picture is shown; a bean with no pictures still goes through the
			// image loader.
			if (mRecomInfoBeans.get(position).getmPicInfoBeans().size() != 0) {
				ImageLoaderUtils.displayImage(mRecomInfoBeans.get(position).getmPicInfoBeans().get(0).getPic_path(), iv, options);
			}else{
				ImageLoaderUtils.displayImage("", iv,options);
			}
			tv.setText(mRecomInfoBeans.get(position).getMarket_price()+ "元");
			tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			((TextView) view.findViewById(R.id.home_list_item_tv_sale_count)).setText(mRecomInfoBeans.get(position).getSale_count());
			// Held in a final so the click listener opens detail for this row's bean.
			final Groupon_RecomInfoBean mBean = mRecomInfoBeans.get(position);
			view.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {	
					ActUtils.forwardGoodsDetail(Groupon_GoodsSearchAct.this, mBean.getBrand_id(), mBean.getGoods_code());
				}
			});
			return view;
		}

	}
	
}
