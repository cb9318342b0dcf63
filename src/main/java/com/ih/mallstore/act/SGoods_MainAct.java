/*
 * Hosts the mall's goods section as one screen whose centre area, fragment_main, is swapped
 * between fragments: a goods category drill-down (top categories, sub-categories, goods grid) and
 * the scan, cart and "me" pages chosen from the bottom bar. Two counters track the view:
 * pageStatue picks the bottom-bar page and goodStatue the depth inside the goods page. posList
 * holds the clicked category positions and is handed to each category fragment, so the forward
 * methods push onto it and setBack pops from it. Results from the detail and capture screens,
 * together with onResume, pick the page to show on return. The cart and recent lists are saved
 * when leaving for home and on destroy.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.DataCopy;
import com.ih.mallstore.util.FragmentsCallBack;
import braviria.com.cn.view.SelectorDialog;

import java.util.ArrayList;

public class SGoods_MainAct extends SMallAppFrameAct {

	private ImageButton app_back;
	private ImageButton app_home;
	private FrameLayout frame;
	private ImageView cartbtn;
	private ImageView scanbtn;
	private ImageView goodbtn;
	private ImageView centerbtn;
	private TextView cartNum;
	/**
	 * posList records the path of category positions clicked so far; e.g. top position 3 then sub
	 * position 5 gives [3, 5], and the sub-category and goods-list fragments read it from their
	 * arguments.
	 */
	private int position;
	private FragmentManager fragmentMgr;

	private int goodStatue = 0;// 商品的状态（0：总类别，1：子类别，2：商品列表）
	private int pageStatue = 0;// 页面状态（0：商品，1：拍购，2：购物车，3.我）
	/**
	 * Set false by onActivityResult so that the next onResume skips the launch-intent extras once;
	 * onResume sets it back to true.
	 */
	private boolean isOnResume = true;

	private View view;
	/**
	 * The fragment most recently put into fragment_main; each navigation method replaces it with a
	 * new instance.
	 */
	private Fragment mainPage = null;
	private TextView titletext;
	StoreGoodsHandler basehandler;
	SelectorDialog dialog;
	private boolean isfirst = true;
	
	private ListView categorylist;
	private RelativeLayout selectorlayout;
	private String title="";

	private ArrayList<Integer> posList = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_act_goodsmain);

		initView();
		fragmentMgr = this.getSupportFragmentManager();

		// The toQrcode and toCart branches add no fragment here; onResume turns those extras into
		// pageStatue 1 or 2 and goSubPage shows that page.
		if (getIntent().hasExtra("toQrcode")) {
		} else if (getIntent().hasExtra("toCart")) {
		} else {
			toTotalCategory(true);
		}
	}

	private void initView() {
		view = findViewById(R.id.clicklayout);
		view.setOnClickListener(listener);
		cartNum = (TextView) findViewById(R.id.cartNum);
		selectorlayout = (RelativeLayout) findViewById(R.id.selectorlayout);
		titletext = (TextView) findViewById(R.id.mallstore_app_header_title_tv);
		titletext.setText("分类");
		frame = (FrameLayout) findViewById(R.id.fragment_main);
		cartbtn = (ImageView) findViewById(R.id.bottomBtnCart);
		scanbtn = (ImageView) findViewById(R.id.bottomBtnScan);
		goodbtn = (ImageView) findViewById(R.id.bottomBtnGoods);
		centerbtn = (ImageView) findViewById(R.id.bottomBtnCenter);

		cartbtn.setOnClickListener(lister);
		scanbtn.setOnClickListener(lister);
		goodbtn.setOnClickListener(lister);
		centerbtn.setOnClickListener(lister);

		// 头部的按钮
		app_home = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		app_home.setImageResource(R.drawable.search_selector);
		app_home.setOnClickListener(listener);
		app_back = (ImageButton) findViewById(R.id.mallstore_app_back_imagebtn);
		app_back.setOnClickListener(listener);
		goodbtn.setSelected(true);

	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// On the top-category and sub-category screens of the goods page, the right header
			// button opens search; on the goods list and every other page it saves the cart and
			// goes home, which matches the icon set by the navigation methods.
			if (id == R.id.mallstore_app_back_home_imagebtn) {
				if (pageStatue == 0 && goodStatue != 2) {
					startActivity(new Intent(SGoods_MainAct.this, SGoods_SearchAct.class));
				} else {
					saveCartData();
					ActUtil.showHome(SGoods_MainAct.this);
				}
			} else if (id == R.id.clicklayout) {
				selectorlayout.setVisibility(View.GONE);
				
			} else if(id == R.id.mallstore_app_back_imagebtn){
				setBack();
			}
		}
	};

	public void setTitle(String title) {
		titletext.setText(title);
	}

	/**
	 * @param isRefresh
	 *            void
	 * @category 切换到商品的主类别
	 */
	public void toTotalCategory(boolean isRefresh) {
		FragmentTransaction ft = fragmentMgr.beginTransaction();
		mainPage = new SMallTotalCategory();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isRefresh", isRefresh);
		mainPage.setArguments(bundle);

		app_home.setImageResource(R.drawable.icon_store_search);
		if (pageStatue != 0) {
			ft.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
		}
		ft.replace(R.id.fragment_main, mainPage);
		ft.commit();
		titletext.setText("分类");
		goodStatue = 0;
	}

	/**
	 * 
	 * toSubCategory:(跳转到子类别界面). <br/>
	 * 
	 * @param posTotal
	 *            主列表的点击位置
	 * @param isBack
	 */
	public void toSubCategory(int posTotal, boolean isBack) {
		// isBack true re-shows the sub level for the path already in posList without pushing a
		// position; setBack and the bottom bar use it with -1.
		if (!isBack) {
			posList.add(posTotal);
		}
		FragmentTransaction ft = fragmentMgr.beginTransaction();
		mainPage = new SMallSubCategory();
		Bundle bundle = new Bundle();
		bundle.putIntegerArrayList("posList", posList);
		mainPage.setArguments(bundle);

		app_home.setImageResource(R.drawable.icon_store_search);
		ft.replace(R.id.fragment_main, mainPage);
		ft.commit();
		goodStatue = 1;
	}

	/**
	 * 
	 * toGoodsList:(跳转到商品列表界面). <br/>
	 * 
	 * @param posTotal
	 *            主列表的点击位置
	 * @param posSub
	 *            子列表的点击位置
	 */
	public void toGoodsList(int posTotal, int posSub, boolean isBack) {
		// A value of -1 means "push nothing" for that level, so the list can be rebuilt from
		// posList alone when both are -1 and isBack is true.
		if (!isBack) {
			if (posTotal != -1)
				posList.add(posTotal);// 加入主列表的位置List中
			if (posSub != -1)
				posList.add(posSub);// 加入字列表的位置到List中
		}
		FragmentTransaction ft = fragmentMgr.beginTransaction();
		mainPage = new SGoods_GridlistAct();
		Bundle bundle = new Bundle();
		bundle.putIntegerArrayList("posList", posList);// list中包含了主列表和字列表的位置
		mainPage.setArguments(bundle);

		// On the goods list the right header button becomes "home", and the header listener sends
		// it home instead of to search.
		app_home.setImageResource(R.drawable.app_home_selector);
		ft.replace(R.id.fragment_main, mainPage);
		ft.commit();
		goodStatue = 2;
	}

	/**
	 * 
	 * setUnselected:(底部导航栏reset). <br/>
	 * 
	 */
	protected void setUnselected() {
		cartbtn.setSelected(false);
		scanbtn.setSelected(false);
		goodbtn.setSelected(false);
		centerbtn.setSelected(false);
	}

	/**
	 * Bottom bar handler. The slide direction comes from comparing page numbers: going from cart
	 * (2) to "me" (3) slides left, from "me" (3) to scan (1) slides right, and tapping the current
	 * page adds no animation.
	 */
	View.OnClickListener lister = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			FragmentTransaction ft = fragmentMgr.beginTransaction();
			// 清除底部按钮的选中状态
			setUnselected();
			// 将当前的pageStatue存入oldpos
			int oldpos = pageStatue;
			int id = v.getId();
			if (id == R.id.bottomBtnCart) {
				cartbtn.setSelected(true);
				pageStatue = 2;
				mainPage = new SGoods_CartAct();
				app_home.setImageResource(R.drawable.app_home_selector);
				titletext.setText("购物车");
			} else if (id == R.id.bottomBtnScan) {
				scanbtn.setSelected(true);
				pageStatue = 1;
				mainPage = new SGoods_ScanAct();
				app_home.setImageResource(R.drawable.app_home_selector);
				titletext.setText("拍购");
			} else if (id == R.id.bottomBtnGoods) {
				// The goods button resets the drill-down (posList cleared) and shows the top
				// categories; it returns early because toTotalCategory commits its own
				// transaction. pageStatue is set to 0 only after that call so toTotalCategory
				// still sees the old page when choosing its animation.
				goodbtn.setSelected(true);
				goodStatue = 0;
				posList.clear();
				switch (goodStatue) {
				case 0:
					toTotalCategory(true);
					break;
				case 1:
					toSubCategory(-1, true);
					break;
				case 2:
					toGoodsList(-1, -1, true);
					break;
				}
				pageStatue = 0;
				return;
			} else if (id == R.id.bottomBtnCenter) {
				centerbtn.setSelected(true);
				pageStatue = 3;
				mainPage = new SGoods_CenterAct();
				app_home.setImageResource(R.drawable.app_home_selector);
				titletext.setText("我");
			}

			if (oldpos > pageStatue) {
				// 设置动画切换;定义一个动画集合
				ft.setCustomAnimations(R.anim.push_right_in,
						R.anim.push_right_out);
			} else if (oldpos < pageStatue) {
				ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
			}
			// 将当前界面进行替换动画
			ft.replace(R.id.fragment_main, mainPage);
			ft.commit();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.i("test", "requestCode = " + requestCode + " resultCode = "
				+ resultCode);
		// Request 0 is the goods detail screen. Result 1 leads to the cart, result 2 to "me";
		// onResume, which runs after this, shows the page. isOnResume false stops the
		// launch-intent extras from overriding the chosen page once.
		if (requestCode == 0) {
			if (resultCode == 1) {
				pageStatue = 2;
				isOnResume = false;
			} else if (resultCode == 2) {
				pageStatue = 3;
				isOnResume = false;
			}

		}
		// Request 1 is the capture screen; result 1 opens the detail screen for the returned "id"
		// under request 0, so its result comes back through the branch above.
		if (requestCode == 1) {
			if (resultCode == 1) {
				Intent intent1 = new Intent(SGoods_MainAct.this,
						SGoods_DetailAct.class);
				intent1.putExtra("code", data.getStringExtra("id"));
				startActivityForResult(intent1, 0);
			}
		}

	}

	/**
	 * 
	 * refreshPrice:(以统计角标的形式显示购物车商品数量). <br/>
	 */
	public void refreshPrice() {
		if (MallData.cart.size() > 0) {
			int num = 0;
			for (int i = 0; i < MallData.cart.size(); i++) {
				num += MallData.cart.get(i).getNum();
			}
			if (num > 0) {
				cartNum.setVisibility(View.VISIBLE);
				cartNum.setText(num + "");
			} else {
				cartNum.setVisibility(View.GONE);
			}
		} else {
			cartNum.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshPrice();
		// Launch extras apply on every resume except the one straight after a detail result set
		// the cart or "me" page.
		if (isOnResume) {
			if (getIntent().hasExtra("toCart"))
				pageStatue = 2;
			if (getIntent().hasExtra("toQrcode"))
				pageStatue = 1;
		} else {
			isOnResume = true;
		}
		// pageStatue 0 leaves the goods fragment as it is; any other page is rebuilt by goSubPage.
		if (pageStatue != 0) {
			goSubPage();
		}
		LogUtil.i("test", "requestCode onResume");
	}

	/**
	 * 
	 * goSubPage:("从拍购或者购物车返回该界面后 跳转到拍购或者购物车界面"). <br/>
	 */
	private void goSubPage() {
		// Called from onResume, where a plain commit after the state has been saved would throw an
		// IllegalStateException; commitAllowingStateLoss avoids that.
		FragmentTransaction ft = fragmentMgr.beginTransaction();
		setUnselected();
		if (pageStatue == 1) {
			scanbtn.setSelected(true);
			app_home.setImageResource(R.drawable.app_home_selector);
			mainPage = new SGoods_ScanAct();
			titletext.setText("拍购");
		} else if (pageStatue == 2) {
			cartbtn.setSelected(true);
			mainPage = new SGoods_CartAct();
			app_home.setImageResource(R.drawable.app_home_selector);
			titletext.setText("购物车");
			refreshPrice();
		} else if (pageStatue == 3) {
			centerbtn.setSelected(true);
			mainPage = new SGoods_CenterAct();
			app_home.setImageResource(R.drawable.app_home_selector);
			titletext.setText("我");
		}
		app_home.setImageResource(R.drawable.app_home_selector);
		ft.replace(R.id.fragment_main, mainPage);
		ft.commitAllowingStateLoss();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key is consumed on both press and release, but setBack runs only on
		// ACTION_DOWN, so one press goes back exactly one level.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			if (event.getAction() == KeyEvent.ACTION_DOWN)
				setBack();
			return true;/* true不向上传递事件了 */
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * Back only walks the goods drill-down; on scan, cart or "me" it closes the screen. In the
	 * goods page, a single position left in posList returns to the top categories; otherwise the
	 * last position is popped and the sub-category screen is shown for the remaining path. E.g. a
	 * goods list at [3, 5] goes back to the sub-categories of 3, and back again goes to the top
	 * level.
	 */
	private void setBack() {
		if (pageStatue == 0) {//商品页面
			switch (goodStatue) {
			case 0:
				finish();
				break;
			case 1:
				if (posList.size() == 1) {
					posList.clear();
					toTotalCategory(false);
					return;
				}
				posList.remove(posList.size() - 1);
				toSubCategory(-1, true);
				break;
			case 2:
				if (posList.size() == 1) {
					posList.clear();
					toTotalCategory(false);
					return;
				}
				posList.remove(posList.size() - 1);
				toSubCategory(-1, true);
				break;
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		saveCartData();
		super.onDestroy();
	}

	/**
	 * Writes a snapshot of MallData.cart and MallData.recent under the name "StoreMallData"
	 * through DataCopy.
	 */
	private void saveCartData() {
		SaveData data = new SaveData();
		data.setCart(MallData.cart);
		data.setRecent(MallData.recent);
		DataCopy.writeData(data, "StoreMallData", this);
	}

	FragmentsCallBack cb = new FragmentsCallBack() {
		@Override
		public void qrcodeBtn() {

		}
	};

}
