/*
 * Shows brands as a grid of images and names inside a PullToRefreshGridView with pulling turned
 * off, loaded through StoreGoodsHandler.getAllBrandList("1"). datalist lives on the fragment
 * instance, so when the view is recreated and brands are already held, the adapter is rebuilt
 * without a new request. Tapping a cell hands its CategoryBean to the hosting Brands_MainAct, and
 * the cast there requires that host. Failures show a retry prompt in the LoadView, which repeats
 * the same request.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.LoadView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/*
 * 品牌图片网格列表
 */
public class BrandsImg_Fragment extends Fragment{
	private PullToRefreshGridView gridlist;
	private GridView mGridView;
	private GoodsListAdapter adapter;
	private ArrayList<CategoryBean> datalist = new ArrayList<CategoryBean>();
	private String pageSize = "20"; // 每页20条
	private int currentpage = 0;
	private int totalpage = 1;
	private int orderby = 1;
	private int sorttype = 2;
	private int action = -1;
	private int scrollstatus = 0;
	private int first = 0;
	/**
	 * Shared image loader singleton, used by the adapter to load every brand picture.
	 */
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private StoreGoodsHandler goodshandler;
	private LoadView loadview;
	/**
	 * Must run before any request is made; onCreateView calls it first.
	 */
	private void initHandler() {
		goodshandler = new StoreGoodsHandler(getActivity(), new MallCallBack(
				getActivity()) {
			public void doSuccess(String method, String jsonMessage) {
				if (getActivity() != null) {
					loadview.removeView();
					if (method.equals(ActUtil.getAPICMALL(getActivity())
							+ Constantparams.method_getAllBrandList_Store)) {// 品牌列表
						// Each successful response increments the page counter and stores the
						// server's total page count.
						currentpage++;
						totalpage = MallStoreJsonUtil
								.getTotalPage(jsonMessage);
						// Brands are appended, not replaced, so every successful call adds to what
						// is already held.
						datalist.addAll(MallStoreJsonUtil.getAllBrand(jsonMessage));
						// A new adapter is created and set on every success, which re-reads the
						// image prefix from the first brand.
						adapter = new GoodsListAdapter();
						mGridView.setAdapter(adapter);
						gridlist.onRefreshComplete();
					}
				}
			}

			public void doFailure(String method, String jsonMessage) {
				super.doFailure(method, jsonMessage);
				// Shows the server's message with a retry option in place of the grid.
				loadview.setRetry(MallStoreJsonUtil.getJSONMessage(jsonMessage));
			}

			public void doHTTPException(String method, String jsonMessage) {
				String exceptionInfo = "";
				if (jsonMessage.equals("")) {
					exceptionInfo = "抱歉，服务器正在维护，请您稍后重试。";
				} else {
					exceptionInfo = jsonMessage;
				}
				// An empty exception message has already been replaced by a fixed notice asking
				// the user to try again later.
				loadview.setRetry(exceptionInfo);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.act_brandsimg_yoox, container, false);
		initHandler();
		gridlist = (PullToRefreshGridView) view.findViewById(R.id.goodGridlist);
		gridlist.setHeaderDisable();
		// Both pull directions are disabled, so the grid is only ever filled by the single
		// brand-list request.
		gridlist.setPullToRefreshEnabled(false);// 禁止上拉下拉刷新
		mGridView = gridlist.getRefreshableView();
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mGridView
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes datalist directly because the adapter's count is
						// datalist's size.
						CategoryBean cate = datalist.get(position);
						((Brands_MainAct)getActivity()).getCateList(cate);
					}
				});

		/** LoadView **/
		RelativeLayout totalFrame = (RelativeLayout) view
				.findViewById(R.id.totalFrame);
		loadview = new LoadView(getActivity(), totalFrame,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goodshandler.getAllBrandList("1");
						loadview.setLoading();
					}
				});
		
		// A fetch happens only when nothing is held yet; otherwise the kept brands are shown at
		// once.
		if (datalist.size() == 0) {
			goodshandler.getAllBrandList("1");
			loadview.setLoading();
		} else {
			adapter = new GoodsListAdapter();
			mGridView.setAdapter(adapter);
		}
		return view;
	}
	private class GoodsListAdapter extends BaseAdapter {
		String url = "";
		private int Height = 0;
		LayoutInflater inflater;
		String imgUrl = "";
		ImageView img;
		DisplayImageOptions option;
		public GoodsListAdapter() {
			url = SharedPreferencesUtil.getString(getActivity(),"CMALL_PIC_PATH");
			inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Example: on a 1080px-wide screen, (1080 - 6) / 2 = 537px, roughly half the screen
			// per column.
			Height = (ConstantUtil.SCREEN_WIDTH - 6) / 2;
			option = ImageUtil.getImageOptions(getActivity());
			// Image prefix is derived from the first brand's picture and prepended to every cell's
			// picture path.
			if (datalist.size() > 0)
				imgUrl = ActUtil.getImageUrl(
						getActivity(), datalist.get(0).getPic());
		}

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder vh;
			// Cells are inflated once and then recycled, with their image and name views cached in
			// a ViewHolder tag.
			if (v == null) {
				v = inflater.inflate(R.layout.listitem_category_img_yoox, null);

				vh = new ViewHolder();
				vh.iv_pic = (ImageView) v.findViewById(R.id.gridimg);
				vh.tv_name = (TextView) v.findViewById(R.id.gridTxtName);
				v.setTag(vh);
			} else
				vh = (ViewHolder) v.getTag();

			if (position == 0) {
				img = vh.iv_pic;
			}
			vh.tv_name.setText(datalist.get(position).getName());
			String urlimg = datalist.get(position).getPic();
			// CENTER_INSIDE scales the logo down to fit the cell without cropping it.
			vh.iv_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageDownloader.displayImage(imgUrl + urlimg,vh.iv_pic);

			// Cell height is 1.2 × Height; with the 537px example above, that gives 644px.
			AbsListView.LayoutParams alp = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.WRAP_CONTENT, (int) (Height * 1.2));
			v.setLayoutParams(alp);
			return v;
		}

		class ViewHolder {
			ImageView iv_pic;
			TextView tv_name;
		}
	}
}
