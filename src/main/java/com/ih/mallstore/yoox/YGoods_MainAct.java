/*
 * Hosts the mall's main screen. onCreate loads the layout, hides the header when the "noTitle"
 * extra is present, wires four bottom buttons, clears cached files on first launch and shows a
 * boutique fragment in the main container. A bottom-button tap moves the underline indicator at
 * once and opens the cart, brands or category screen after a short delay. The cart badge is
 * rebuilt from the shared MallData.cart list. On destroy, the cart and recent lists are saved
 * under a key chosen from the launching intent.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.act.SGoods_CartAAct;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.DataCopy;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class YGoods_MainAct extends SMallAppFrameAct {

	private FragmentManager fragmentMgr;
	private Fragment mainPage = null;

	private TextView cartNum;
	private TextView titletext;

	private ImageLoader imageDownloader;
	private MoveLineView moveline;
	private RelativeLayout bottomBtns;
	private ArrayList<Integer> posList = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main_yoox);

		ConstantUtil.logScreenSize(this);
		ActUtil.setOriginalProductCode(this);
		if (getIntent().hasExtra("noTitle")) {
			_setHeaderGone();
		}

		imageDownloader = ImageLoader.getInstance();

		initView();
		// Must be assigned before toActivityList runs, since that method begins a transaction on
		// this manager.
		fragmentMgr = getSupportFragmentManager();
		toActivityList("新品");
	}

	protected void onResume() {
		super.onResume();
		// Position 1 is the bottomBtnActivity slot, whose content is the fragment hosted here.
		moveline.setPos(1);
		// The badge shows total quantity, not entry count: entries with nums 2 and 3 give "5".
		// Unlike refreshPrice, a non-empty cart summing to 0 still shows "0".
		if (MallData.cart.size() > 0) {
			int num = 0;
			for (int i = 0; i < MallData.cart.size(); i++) {
				num += MallData.cart.get(i).getNum();
			}
			cartNum.setText(num + "");
			cartNum.setVisibility(View.VISIBLE);
		} else {
			cartNum.setVisibility(View.GONE);
		}
	}

	private void initView() {

		cartNum = (TextView) findViewById(R.id.cartNum);

		bottomBtns = (RelativeLayout) findViewById(R.id.bottomBtns);
		// Built from bottomBtns, so this has to run after setContentView has inflated the layout.
		moveline = new MoveLineView(this, bottomBtns, 4,
				ConstantUtil.SCREEN_WIDTH);

		findViewById(R.id.bottomBtnCart).setOnClickListener(lister);
		findViewById(R.id.bottomBtnGoods).setOnClickListener(lister);
		findViewById(R.id.bottomBtnActivity).setOnClickListener(lister);
		findViewById(R.id.bottomBtnCenter).setOnClickListener(lister);

		String code = SharedPreferencesUtil.getString(this, "Produce_code");
		String isFirstOpen = SharedPreferencesUtil.getString(this, code
				+ "isFirstOpen");
		// On first launch for this product code, clear cached files
		if (isFirstOpen.equals("___no_data___")) {
			ActUtil.del_sdCard(this);
			// Storing "1" makes later launches skip the clear. The key carries the product code,
			// so each code is tracked separately.
			SharedPreferencesUtil.setString(this, code + "isFirstOpen", "1");
		}
	}

	View.OnClickListener lister = new View.OnClickListener() {
		public void onClick(final View v) {
			final int clickedId = v.getId();
			// The id is copied into a final local because the Runnable reads it 100 ms later,
			// after the indicator below has already moved.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (clickedId == R.id.bottomBtnCart) {
						startActivity(new Intent(YGoods_MainAct.this,
								SGoods_CartAAct.class));
					} else if (clickedId == R.id.bottomBtnGoods) {
						startActivity(new Intent(YGoods_MainAct.this,
								Brands_MainAct.class));
					} else if (clickedId == R.id.bottomBtnCenter) {
						startActivity(new Intent(YGoods_MainAct.this,
								Category_MainAct.class));
					} else if (clickedId == R.id.bottomBtnActivity) {
					}
				}
			}, 100);

			if (clickedId == R.id.bottomBtnCart) {
				moveline.setPos(4);
			} else if (clickedId == R.id.bottomBtnGoods) {
				moveline.setPos(2);
			} else if (clickedId == R.id.bottomBtnCenter) {
				moveline.setPos(3);
			} else if (clickedId == R.id.bottomBtnActivity) {
				moveline.setPos(1);
			}
		}
	};

	/**
	 * Each call builds a new Boutque_Fragment and replaces whatever sits in fragment_main, so
	 * earlier fragment state is not kept.
	 */
	public void toActivityList(String title) {
		_setHeaderTitle(title);
		FragmentTransaction ft = fragmentMgr.beginTransaction();
		mainPage = new Boutque_Fragment();
		ft.replace(R.id.fragment_main, mainPage);
		ft.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Unlike onResume, this hides the badge whenever the summed quantity is zero.
	 */
	public void refreshPrice() {
		if (MallData.cart.size() > 0) {
			int num = 0;
			for (int i = 0; i < MallData.cart.size(); i++) {
				num += MallData.cart.get(i).getNum();
			}
			if (num > 0) {
				cartNum.setVisibility(View.VISIBLE);
				cartNum.setText("" + num);
			} else {
				cartNum.setVisibility(View.GONE);
			}
		} else {
			cartNum.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy so the shared cart and recent lists are written while this
		// activity is still alive.
		saveCartData();
		imageDownloader.clearMemoryCache();
		super.onDestroy();
	}

	private void saveCartData() {
		SaveData data = new SaveData();
		data.setCart(MallData.cart);
		data.setRecent(MallData.recent);
		// With no extra, data goes to "StoreMallData". Three known values each map to their own
		// key, and any other value writes nothing.
		if (getIntent().hasExtra("API_CMAIL")) {
			if (getIntent().getStringExtra("API_CMAIL")
					.equals("API_ASEANCMALL")) {
				DataCopy.writeData(data, "API_ASEANCMALL", this);
			} else if (getIntent().getStringExtra("API_CMAIL").equals(
					"API_campuscmall")) {
				DataCopy.writeData(data, "campuscmall", this);
			} else if (getIntent().getStringExtra("API_CMAIL").equals(
					"API_basketcmall")) {
				DataCopy.writeData(data, "basketcmall", this);
			}
		} else {
			DataCopy.writeData(data, "StoreMallData", this);
		}
	}

}
