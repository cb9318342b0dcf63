/*
 * Shows the goods of one category in a pull-to-refresh grid, loading them page by page through
 * StoreGoodsHandler and appending each page to datalist, which GoodsListAdapter renders. onCreate
 * builds the handler callbacks, which update gridlist, loadview and promptTxt, all created later
 * in onCreateView. The category id comes from the arguments, either directly or by walking the
 * stored category tree, and onCreateView requests the first page. Pulling up fetches the next
 * page, while sorthandler messages change the sort field and direction and restart from page one.
 * Tapping a cell opens the detail screen for that good.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.GoodInfo;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.pullgrid.PullToRefreshBase;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.LoadView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

/**
 * @ClassName: SGoods_GridlistAct
 * @Description:按类查看商品列表页
 *
 */
public class SGoods_GridlistAct extends FragmentMallBase {
	private StoreGoodsHandler goodshandler;
	private GridView mGridView;
	private ArrayList<GoodInfo> datalist = new ArrayList<GoodInfo>();
	private GoodsListAdapter adapter;
	/**
	 * Sent as a string with every list request.
	 */
	private String pageSize = "20";
	/**
	 * Pages received so far; a pull-up asks for currentpage + 1.
	 */
	private int currentpage = 0;
	private int totalpage = 1;
	/**
	 * Sort field last sent, taken from the what of each sorthandler message.
	 */
	private int orderby = 1;
	/**
	 * Its parity picks the direction, sent as (sorttype % 2) + 1; the starting value 2 gives "1",
	 * matching the direction of the first request.
	 */
	private int sorttype = 2;
	private int action = -1;
	private int scrollstatus = 0;
	/**
	 * Category id used by every list request, set in onCreateView.
	 */
	private String id_2 = "";

	private int first = 0;
	private PullToRefreshGridView gridlist;
	private LoadView loadview;
	private ListView categoryList;
	private TextView promptTxt;

	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		goodshandler = new StoreGoodsHandler(getActivity(),
				new MallCallBack(getActivity()) {
					// 调用成功后

					@Override
					public void doSuccess(String method, String jsonMessage) {
						gridlist.setVisibility(View.VISIBLE);
						// The fragment may already be detached when a response arrives, so this
						// returns before loadview or the adapter are touched.
						if(getActivity()==null)
						{
							return;
						}
						loadview.removeView();
						// 获取商品列表接口返回
						if (method
								.equals(ActUtil
										.getAPICMALL(getActivity())
										+ Constantparams.method_getGoodsList_Store)) {
							// Counted only on success, so a failed page is requested again on the
							// next pull-up.
							currentpage++;

							int totalnum = MallStoreJsonUtil
									.getTotalNum(jsonMessage);
							datalist.addAll(MallStoreJsonUtil
									.getSublistGoods(jsonMessage));
							// Example: totalnum 45 with 20 per page leaves pull-up on after two
							// pages (40 < 45), and the third page reaches 45 and turns it off.
							if (totalnum <= datalist.size()) {
								gridlist.setPullToRefreshEnabled(false);
							} else {
								gridlist.setPullToRefreshEnabled(true);
							}

							if (datalist != null && datalist.size() > 0) {
								adapter.notifyDataSetChanged();
							} else {
								// An empty first result shows the prompt instead of an empty grid.
								promptTxt.setVisibility(View.VISIBLE);
							}
							gridlist.onRefreshComplete();
						}

					}

					// 调用失败后
					@Override
					public void doFailure(String method, String jsonMessage) {
						gridlist.setVisibility(View.VISIBLE);
						gridlist.onRefreshComplete();
						// With nothing on screen the error goes to loadview's retry view;
						// otherwise the base handling runs and the loaded items stay visible.
						if (datalist.size() == 0) {
							loadview.setRetry(MallStoreJsonUtil
									.getJSONMessage(jsonMessage));
						} else {
							super.doFailure(method, jsonMessage);
						}

					}

					@Override
					public void doHTTPException(String method, String jsonMessage) {
						gridlist.setVisibility(View.VISIBLE);
						gridlist.onRefreshComplete();
						if (datalist.size() == 0) {
							// An empty error text is replaced with a fixed maintenance notice
							// before it is shown.
							if (jsonMessage.length() == 0) {
								jsonMessage = "抱歉，服务器正在维护，请您稍后重试。";
							}
							loadview.setRetry(jsonMessage);
						} else {
							super.doHTTPException(method, jsonMessage);
						}
					}

				});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume so the loader is configured before the adapter asks it for images.
		ActUtil.initImageLoader(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.mallstore_gridlist, container,
				false);

		int res = ActUtil.getDefaultPic(getActivity());
		// One default picture serves as stub, empty-URI and failure image; RGB_565 uses two bytes
		// per pixel instead of four.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showStubImage(res).showImageForEmptyUri(res)
				.showImageOnFail(res).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		imageDownloader.clearMemoryCache();
		// 界面操作
		gridlist = (PullToRefreshGridView) root.findViewById(R.id.goodGridlist);
		promptTxt = (TextView) root.findViewById(R.id.promptTxt);
		// Sort selections made in the grid arrive as messages to sorthandler.
		gridlist.setHandler(sorthandler);
		gridlist.setHeaderDisable();
		mGridView = gridlist.getRefreshableView();
		adapter = new GoodsListAdapter();
		mGridView.setAdapter(adapter);
		// Stays hidden until the first callback makes it visible.
		gridlist.setVisibility(View.GONE);
		// A transparent selector removes the pressed highlight on cells.
		mGridView.setSelector(new ColorDrawable(0));
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				Intent i = new Intent(getActivity(), SGoods_DetailAct.class);
				// pos indexes datalist directly because the adapter shows datalist in order.
				i.putExtra("id", datalist.get(pos).getId());
				// Only callers that pass fromAct also supply cate_id; for them the detail screen
				// is flagged as a search.
				if (getArguments().containsKey("fromAct")) {
					i.putExtra("search", true);
				}
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ActUtil.setOriginalProductCode(getActivity());
				getActivity().startActivityForResult(i, 0);
			}

		});

		gridlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh(int Action) {
				action = Action;
				switch (action) {
				case PullToRefreshBase.ACTION_PULL_UP:
					goodshandler.getGoodsListByCategorySort(id_2, pageSize,
							String.valueOf(orderby),
							String.valueOf((sorttype % 2) + 1),
							String.valueOf(currentpage + 1), "1");
					break;
				case PullToRefreshBase.ACTION_PULL_DOWN:
					// Pull-down loads nothing and only closes the refresh indicator.
					gridlist.onRefreshComplete();
					break;
				default:
					break;
				}
			}
		});

		// With fromAct the id is passed in; otherwise it is found from posList in the category
		// tree.
		if (getArguments().containsKey("fromAct")) {
			id_2 = getArguments().getString("cate_id");
		} else {
			id_2 = getCategoryData();
		}

		LogUtil.d("gridlist", "gridlist_id: " + id_2);
		// First page, direction "1", page "1", before any sort message has arrived.
		goodshandler.getGoodsListByCategorySort(id_2, pageSize,
				String.valueOf(orderby), "1", "1", "1");

		RelativeLayout l = (RelativeLayout) root.findViewById(R.id.listLayout);
		loadview = new LoadView(getActivity(), l, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Retry reloads the category list as well as the first page.
				goodshandler.getAllCategory();

				goodshandler.getGoodsListByCategorySort(id_2, pageSize,
						String.valueOf(orderby), "1", "1", "1");

				loadview.setLoading();
			}
		});

		loadview.setLoading();
		setTouchView(root);
		return root;
	}

	// 按 posList 逐级查找分类，返回最后一级的 id 并设置标题
	private String getCategoryData() {
		String id = "";
		String name = "";
		ArrayList<CategoryBean> data = MallData.getDirData(getActivity());
		ArrayList<Integer> list = getArguments().getIntegerArrayList("posList");
		// Each index picks a child of the current level: posList [2, 0] takes data[2], then its
		// sublist[0], returning that node's id and name; an empty list returns "" and sets an
		// empty title.
		for (int i = 0; i < list.size(); i++) {
			id = data.get(list.get(i)).getId();
			name = data.get(list.get(i)).getName();
			data = data.get(list.get(i)).getSublist();
		}
		((SGoods_MainAct) getActivity()).setTitle(name);
		return id;
	}

	private class GoodsListAdapter extends BaseAdapter {
		private int Height = 0;
		/**
		 * Base path for image URLs, read once when the adapter is built.
		 */
		String picImg = SharedPreferencesUtil.getString(getActivity(),
				"CMALL_PIC_PATH");
		LayoutInflater inflater;
		int defaultres;
		ImageView img;

		public GoodsListAdapter() {
			inflater = (LayoutInflater) getActivity().getSystemService(
					getActivity().LAYOUT_INFLATER_SERVICE);
			Height = ConstantUtil.SCREEN_WIDTH
					- (ImageUtil.dip2px(getActivity(), 36) / 2);
			defaultres = ActUtil.getDefaultPic(getActivity());
		}

		@Override
		public int getCount() {
			return datalist.size();
		}

		@Override
		public Object getItem(int pos) {
			return null;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {

			LogUtil.i("Mall", "loadpos: " + pos);
			View view = null;
			ViewHolder holder;
			// New cells get a ViewHolder in their tag; recycled cells reuse it to skip
			// findViewById.
			if (convertView == null) {
				view = inflater.inflate(R.layout.mallstore_gridlist_childitem,
						null);
				holder = new ViewHolder();
				holder.iv_pic = (ImageView) view.findViewById(R.id.gridimg);
				holder.tv_name = (TextView) view.findViewById(R.id.gridTxtName);
				holder.tv_price = (TextView) view
						.findViewById(R.id.gridTxtPrice);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			// Resetting to the default picture first keeps a recycled cell from showing the
			// previous good's image while the new one loads.
			holder.iv_pic.setImageResource(defaultres);
			// Keeps the ImageView bound last for item 0.
			if (pos == 0) {
				img = holder.iv_pic;
			}
			holder.tv_price
					.setText("￥" + datalist.get(pos).getPrice());
			// The name passes through ActUtil.ToDBC before display.
			String goodname = ActUtil.ToDBC(datalist.get(pos).getName());
			goodname.replaceFirst("[(]", "[ (]");
			goodname.replaceFirst("[)]", "[) ]");
			holder.tv_name.setText(goodname);
			String urlimg = datalist.get(pos).getImg();
			// Every item loads its own image into the view bound for its own position.
			FadeInBitmapDisplayer.animate(holder.iv_pic, 400);
			// Image URL is the stored base path, a slash, and the good's img value.
			imageDownloader.displayImage(picImg + "/" + urlimg,
					holder.iv_pic, options);

			return view;

		}

		class ViewHolder {
			ImageView iv_pic;
			TextView tv_name;
			TextView tv_price;
			TextView tv_storename;
		}

	}

	/**
	 * Example with orderby 1 and sorttype 2: what = 1 again makes sorttype 3 and sends direction
	 * 2, a second tap sends 1, so repeats toggle; a new field resets sorttype to 1, then 2,
	 * sending 1.
	 */
	Handler sorthandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (orderby != msg.what) {
				sorttype = 1;
			}
			sorttype++;
			orderby = msg.what;
			// A new sort restarts paging, and the cleared list is redrawn empty before the first
			// page returns.
			currentpage = 0;
			totalpage = 1;
			datalist.clear();
			adapter.notifyDataSetChanged();
			goodshandler.getGoodsListByCategorySort(id_2, pageSize,
					String.valueOf(orderby),
					String.valueOf((sorttype % 2) + 1), "1", "1");
		}
	};

	@Override
	public void onDestroy() {
		// Frees cached bitmaps when the fragment is destroyed, as onCreateView does on each
		// creation.
		ImageLoader.getInstance().clearMemoryCache();
		super.onDestroy();
	}

}
