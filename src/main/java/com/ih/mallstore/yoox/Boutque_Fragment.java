/*
 * Shows a paged list of goods in an XListView, fetched through StoreGoodsHandler, with pull-up
 * loading for later pages and a LoadView overlay for the first load and for retries. onCreateView
 * builds the handler callback, the list and the LoadView, then requests page 1. The callback uses
 * the shared isClickMore flag to decide between replacing the list (first load) and appending a
 * page while advancing page (pull-up). After each success, the server's total is compared with the
 * loaded count to switch pull-up loading on or off. Tapping a row opens Goods_DetailAct with that
 * good's id.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.bean.GoodInfo;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.LoadView;
import com.sellatec.citywallet.view.XListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Boutque_Fragment extends Fragment{
	private XListView activityList;
	private ArrayList<GoodInfo> datalist = new ArrayList<GoodInfo>();
	private ActivityAdapter mAdapter;
	private int padding;
	private LoadView loadview;
	private StoreGoodsHandler storeHandler;
	/**
	 * Set while a pull-up request is in flight. It blocks duplicate load-more requests and tells
	 * the callbacks to append rather than replace; every callback clears it.
	 */
	private boolean isClickMore = false;// 是否进行上拉
	/**
	 * Last page shown. It advances only when an appended page succeeds, so a failed pull-up asks
	 * for the same page+1 again.
	 */
	private int page = 1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_newlist_yoox, null, false);
		ConstantUtil.logScreenSize(getActivity());
		storeHandler = new StoreGoodsHandler(getActivity(),new MallCallBack(getActivity()) {
			public void doSuccess(String method, String jsonMessage) {
				if (getActivity() != null) {
					// Only responses from the recommended-goods and new-goods methods are handled;
					// other methods are ignored.
					if ((ActUtil.getAPICMALL(getActivity())+ Constantparams.method_getRecommendGoodsList_Store).equals(method) ||
							method.equals(ActUtil.getAPICMALL(getActivity())+Constantparams.method_getNewGoodList_Store)) {
						activityList.stopLoadMore();
						loadview.removeView();
						// On first load or retry, initList swaps in a new list and adapter. On
						// pull-up, items are added to the same list object the adapter holds, so
						// notifyDataSetChanged shows them.
						if (!isClickMore) {
							initList(jsonMessage);
						} else {
							page++;
							datalist.addAll(MallStoreJsonUtil.getSublistGoods(jsonMessage));
							mAdapter.notifyDataSetChanged();
						}
						// Example: total 25 with 10 loaded keeps pull-up enabled; once three pages
						// bring the count to 25 or more, it is disabled.
						int totalnum = MallStoreJsonUtil.getTotalNum(jsonMessage);
						if (totalnum <= datalist.size()) {
							activityList.setPullLoadEnable(false);// 返回总数不大于显示数，禁止上拉加载
						} else {
							activityList.setPullLoadEnable(true);
						}
						isClickMore = false;
					}// 判断从哪个接口获取数据
				}
			}

			@Override
			public void doFailure(String method, String jsonMessage) {
				super.doFailure(method, jsonMessage);
				activityList.stopLoadMore();
				// The retry overlay appears only for the initial load; a failed pull-up keeps the
				// rows already shown.
				if(!isClickMore){
					loadview.setRetry(MallStoreJsonUtil.getJSONMessage(jsonMessage));
				}
				isClickMore = false;
			}

			@Override
			public void doHTTPException(String method, String jsonMessage) {
				String exceptionInfo = "";
				// An empty message is replaced by a fixed notice asking the user to try again
				// later.
				if(jsonMessage.equals("")){
					exceptionInfo = "抱歉，服务器正在维护，请您稍后重试。";
				}else{
					exceptionInfo = jsonMessage;
				}
				activityList.stopLoadMore();
				if(!isClickMore){
					loadview.setRetry(exceptionInfo);
				} else {
					// During pull-up, the base callback handles the error with the resolved text
					// instead of the overlay.
					super.doHTTPException(method, exceptionInfo);
				}
				isClickMore = false;
			}
		});
		// 10dp converted to pixels, used below as the divider height.
		padding = ImageUtil.dip2px(getActivity(), 10);
		activityList = (XListView) view.findViewById(R.id.newList);
		activityList.setPullRefreshEnable(false);// 禁止下拉刷新
		activityList.setPullLoadEnable(true);// 允许上拉加载
		activityList.setFadingEdgeLength(0);
		activityList.setPadding(20, 0, 20, 0);
		activityList.setDivider(getResources().getDrawable(R.drawable.fenlei));
		activityList.setDividerHeight(padding);
		activityList.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				//下拉刷新
			}
			
			@Override
			public void onLoadMore() {
				if (!isClickMore) {
					isClickMore = true;
					// Asks for page+1; page itself moves only in doSuccess.
					storeHandler.getGoodsListNew("0","0","10",4,2,page+1,"1000000","0");
				}
			}
		});
		RelativeLayout totalFrame = (RelativeLayout) view.findViewById(R.id.totalFrame);
		loadview = new LoadView(getActivity(), totalFrame,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry always requests page 1, the same request as the initial load.
				storeHandler.getGoodsListNew("0","0","10",4,2,1,"1000000","0");
				loadview.setLoading();
			}
		});
		storeHandler.getGoodsListNew("0","0","10",4,2,1,"1000000","0");
		loadview.setLoading();
		return view;
	}

	/**
	 * Replaces the fragment's list with the parsed goods and binds a fresh adapter that shares
	 * that list.
	 */
	private void initList(String data) {
		datalist = MallStoreJsonUtil.getSublistGoods(data);
		mAdapter = new ActivityAdapter(getActivity(), datalist);
		activityList.setAdapter(mAdapter);
	}

	public class ActivityAdapter extends BaseAdapter {

		private ImageLoader imageDownloader = ImageLoader.getInstance();
		// 下载的显示配置参数
		private DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(R.drawable.blankframe)
				.showImageOnFail(R.drawable.blankframe)
				.showStubImage(R.drawable.blankframe)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		class Holder {
			ImageView img;
			TextView title;
			TextView content;
		}

		/**
		 * Image URL prefix built once from the first item's image, then prepended to every row's
		 * image path; stays empty if the list starts empty.
		 */
		private String uri = "";
		private ArrayList<GoodInfo> datalist = new ArrayList<GoodInfo>();
		private Context mContext;
		public ActivityAdapter(Context con, ArrayList<GoodInfo> data) {
			mContext = con;
			datalist = data;
			if (datalist.size() > 0) {
				uri = ActUtil.getImageUrl(getActivity(), data.get(0).getImg());
			}
		}

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			Holder holder = null;
			// Rows are inflated once and then recycled, with their child views cached in a Holder
			// tag.
			if (view == null) {
				holder = new Holder();
				view = LayoutInflater.from(mContext).inflate(R.layout.actlist_item_yoox, null);
				holder.img = (ImageView) view.findViewById(R.id.actImg);
				holder.title = (TextView) view.findViewById(R.id.actTitle);
				holder.content = (TextView) view.findViewById(R.id.actContent);
				view.setTag(holder);
			} else {
				holder = (Holder) view.getTag();
			}
			holder.title.setText(datalist.get(position).getBrand());
			holder.content.setText(datalist.get(position).getName());
			String imgurl = datalist.get(position).getImg();
			imageDownloader.displayImage(uri+imgurl, holder.img, options);
			// The listener is reattached on every bind because a recycled row now shows a
			// different position.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getActivity(),Goods_DetailAct.class);
					intent.putExtra("id", datalist.get(position).getId());
					// CLEAR_TOP removes activities above an existing Goods_DetailAct instead of
					// stacking another copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ActUtil.setOriginalProductCode(getActivity());
					startActivity(intent);
				}
			});
			return view;
		}
	}
}
