/*
 * Builds the mall landing screen. onCreate restores the cart and browsing history from local
 * storage into MallData's static fields, shows the cached ads and categories at once, and then
 * asks StoreGoodsHandler for fresh ones. Replies reach the MallCallBack under the full method
 * name, which is the API prefix plus the method; each success is cached in MallData and its part
 * of the screen is redrawn. Ads, category cells and buttons lead into SGoods_MainAct or other
 * screens through intent extras, and onDestroy writes the cart and history back.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.adapter.MallstoreCategoryAdapter;
import com.ih.mallstore.bean.AdsBean;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.SimpleGallery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DataCopy;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.view.ScrollPoints;

import java.util.ArrayList;

/**
 * 商城首页（由首页的商城入口、车行通和模块列表打开，打开前写好偏好 Produce_code）：
 * 顶部搜索框和扫码按钮，广告轮播（activity.getList，按产品缓存），一级分类（gcategory.getAllNames，按产品缓存），
 * 点分类进入分类标签页 SGoods_MainAct 并直接打开该分类；底部进入商城和购物车。
 * 购物车和浏览记录在打开时从本地读出，离开时写回。
 */
@SuppressWarnings("deprecation")
public class MallFirstPage extends SMallAppFrameAct {

	/** 广告指向的对象类型（obj_type）：商品、促销活动、店铺 */
	private static final String ADS_GOODS = "1";
	private static final String ADS_ACTIVITY = "2";
	private static final String ADS_STORE = "3";

	private SimpleGallery adsGallery;
	private ImageView adsDefaut;
	private ScrollPoints mScrollPoints;
	private GridView categoryGrid;
	private TextView promptTxt;
	/**
	 * Replaced as a whole by each showAds call; both the gallery adapter and the click listener
	 * read this field, so positions always refer to the list shown last.
	 */
	private ArrayList<AdsBean> ads = new ArrayList<AdsBean>();
	private ArrayList<CategoryBean> dirData = new ArrayList<CategoryBean>();
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	/**
	 * Built in a field initializer, before onCreate; its views are touched only when replies
	 * arrive, and the requests go out only after initView.
	 */
	private StoreGoodsHandler goodsHandler = new StoreGoodsHandler(this, new MallCallBack(this) {
		@Override
		public void doSuccess(String method, String jsonMessage) {
			// Any method name other than the two compared here falls through and is ignored.
			if (method.equals(ActUtil.getAPICMALL(MallFirstPage.this) + Constantparams.method_getAdsList)) {
				MallData.setAdsData(MallFirstPage.this, jsonMessage);
				showAds(jsonMessage);
			} else if (method.equals(ActUtil.getAPICMALL(MallFirstPage.this) + Constantparams.method_getAllTopList_Store)) {
				// Cached first because showCategory reads the categories back from MallData, not
				// from jsonMessage.
				MallData.setDirData(MallFirstPage.this, jsonMessage);
				showCategory();
			}
		}

		@Override
		public void doFailure(String method, String jsonMessage) {
			// 广告取不到时只显示默认图，不打扰用户
			if (method.equals(ActUtil.getAPICMALL(MallFirstPage.this) + Constantparams.method_getAdsList)) {
				// Returning here also skips super.doFailure, so the base failure handling never
				// runs for ads.
				return;
			}
			promptTxt.setVisibility(View.VISIBLE);
			promptTxt.setText(MallStoreJsonUtil.getJSONMessage(jsonMessage));
			// The prompt shows the server's own message, and then the base failure handling still
			// runs.
			super.doFailure(method, jsonMessage);
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_firstpage);
		_setHeaderTitle("商城");
		// Must come before anything reads MallData.cart or recent, since it replaces both with the
		// stored copies.
		readMallData();
		options = ImageUtil.getImageOptions(this);
		initView();

		// 先显示本地缓存，再向服务器取最新的
		String cachedAds = MallData.getAdsData(this);
		// Any cached text other than this marker is parsed and shown; with the marker, the ads
		// area keeps its layout state until the reply arrives.
		if (!cachedAds.equals("___no_data___")) {
			showAds(cachedAds);
		}
		// Called even with no cache: the grid then gets an empty adapter and the prompt keeps its
		// layout visibility.
		showCategory();
		// Both requests are started only after the cached content is on screen; each reply redraws
		// only its own part.
		goodsHandler.getAdsList();
		goodsHandler.getAllCategory();
	}

	private void initView() {
		adsGallery = (SimpleGallery) findViewById(R.id.adsGallery);
		adsDefaut = (ImageView) findViewById(R.id.adsDefaut);
		mScrollPoints = (ScrollPoints) findViewById(R.id.mScrollPoints);
		categoryGrid = (GridView) findViewById(R.id.app_gridview);
		promptTxt = (TextView) findViewById(R.id.promptTxt);

		findViewById(R.id.search_layout).setOnClickListener(listener);
		findViewById(R.id.qrcodeBtn).setOnClickListener(listener);
		findViewById(R.id.startBtn).setOnClickListener(listener);
		findViewById(R.id.startBtn1).setOnClickListener(listener);

		adsGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the page dots in step with the ad the gallery has selected.
				mScrollPoints.changeSelectedPoint(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		adsGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same ads list the adapter draws from, so the picture tapped
				// and the ad opened always match.
				openAds(ads.get(position));
			}
		});
		categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 分类标签页收到 ListPos 后直接打开该一级分类
				Intent intent = new Intent(MallFirstPage.this, SGoods_MainAct.class);
				// The index into dirData as laid out in the grid is sent; no category id is
				// passed.
				intent.putExtra("ListPos", position);
				startActivity(intent);
			}
		});
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.search_layout) {
				startActivity(new Intent(MallFirstPage.this, SGoods_SearchAct.class));
			} else if (id == R.id.qrcodeBtn) {
				Intent intent = new Intent(MallFirstPage.this, SGoods_MainAct.class);
				// The QR button and the cart buttons all open the same SGoods_MainAct and differ
				// only in the boolean extra they set.
				intent.putExtra("toQrcode", true);
				startActivity(intent);
			} else if (id == R.id.startBtn) {
				startActivity(new Intent(MallFirstPage.this, SGoods_MainAct.class));
			} else if (id == R.id.startBtn1) {
				Intent intent = new Intent(MallFirstPage.this, SGoods_MainAct.class);
				intent.putExtra("toCart", true);
				startActivity(intent);
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// 商品详情页的购物车按钮回到首页时（偏好 backToCart）接着打开购物车
		if (SharedPreferencesUtil.getValue(this, "backToCart", false)) {
			// Cleared before the cart is opened, so a later resume of this screen does not open
			// the cart again.
			SharedPreferencesUtil.setValue(this, "backToCart", false);
			Intent intent = new Intent(this, SGoods_MainAct.class);
			intent.putExtra("toCart", true);
			startActivity(intent);
		}
	}

	/** 广告：商品打开详情，促销活动打开活动商品列表，店铺打开店铺页 */
	private void openAds(AdsBean bean) {
		Intent intent = null;
		if (ADS_GOODS.equals(bean.getType())) {
			// Every known ad type calls setOriginalProductCode before leaving; an unknown type
			// leaves intent null, and a tap does nothing.
			ActUtil.setOriginalProductCode(this);
			intent = new Intent(this, SGoods_DetailAct.class);
			intent.putExtra("id", bean.getTypeid());
		} else if (ADS_ACTIVITY.equals(bean.getType())) {
			ActUtil.setOriginalProductCode(this);
			intent = new Intent(this, SGoods_GridSearchResult.class);
			intent.putExtra("type", 3);
			intent.putExtra("activity_id", bean.getTypeid());
		} else if (ADS_STORE.equals(bean.getType())) {
			ActUtil.setOriginalProductCode(this);
			intent = new Intent(this, Store_MainAct.class);
			intent.putExtra("store_id", bean.getTypeid());
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	private void showAds(String json) {
		ads = MallStoreJsonUtil.getAdsData(json);
		// With no ads, the default picture replaces both the gallery and the dots.
		if (ads.size() == 0) {
			adsDefaut.setVisibility(View.VISIBLE);
			adsGallery.setVisibility(View.GONE);
			mScrollPoints.setVisibility(View.GONE);
			return;
		}
		adsDefaut.setVisibility(View.GONE);
		adsGallery.setVisibility(View.VISIBLE);
		mScrollPoints.setVisibility(View.VISIBLE);
		// A new adapter each time makes the gallery reread the replaced list, and the dots are
		// sized to ads.size().
		adsGallery.setAdapter(new AdsAdapter());
		mScrollPoints.initPoints(this, ads.size(), 0);
	}

	private void showCategory() {
		// Cached and fresh data take the same path, because both are read from MallData here.
		dirData = MallData.getDirData(this);
		categoryGrid.setAdapter(new MallstoreCategoryAdapter(this, dirData));
		// The prompt is hidden only once categories exist; an empty list leaves it as it was, for
		// example still showing a failure message.
		if (dirData.size() > 0) {
			promptTxt.setVisibility(View.GONE);
		}
	}

	/** 从本地读出购物车和浏览记录 */
	private void readMallData() {
		// Read under the same StoreMallData name that onDestroy writes to.
		SaveData data = DataCopy.readUserdData("StoreMallData", this);
		MallData.cart = data.getCart();
		MallData.recent = data.getRecent();
	}

	@Override
	protected void onDestroy() {
		// Because cart and recent are static, any changes other screens made since onCreate are
		// saved here too, before super.onDestroy.
		SaveData data = new SaveData();
		data.setCart(MallData.cart);
		data.setRecent(MallData.recent);
		DataCopy.writeData(data, "StoreMallData", this);
		super.onDestroy();
	}

	private class AdsAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return ads.size();
		}

		@Override
		public Object getItem(int position) {
			return ads.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView img;
			// A recycled view is reused only if it is an ImageView; otherwise a new one is made
			// that fills the gallery cell and crops its picture.
			if (convertView instanceof ImageView) {
				img = (ImageView) convertView;
			} else {
				img = new ImageView(MallFirstPage.this);
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				img.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
						Gallery.LayoutParams.MATCH_PARENT));
			}
			AdsBean bean = ads.get(position);
			img.setContentDescription(bean.getName());
			// The full URL is the prefix from ActUtil.getImageUrl followed by the picture path,
			// and universal-image-loader does its own caching.
			imageDownloader.displayImage(ActUtil.getImageUrl(MallFirstPage.this, bean.getPic()) + bean.getPic(), img, options);
			return img;
		}
	}
}
