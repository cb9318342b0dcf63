/*
 * Shows a paged list of bills that the user filters with a row of buttons and a drop-down grid of
 * categories, and opens a bill's detail when a row is tapped. Every filter change and page load
 * goes through WalletHandler.getBillList with the current type, isPayed and page. The reply comes
 * back in httpCallback, which either replaces the list or appends to it depending on refresh.
 * setButton tracks the highlighted button in oldSelectPos, while openMenu and closeMenu slide the
 * category grid and keep menuOpen in step with it.
 */
package com.ih.paywallet.frg;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ih.impl.base.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.adapter.BillAdapter;
import com.ih.paywallet.adapter.MenuTxtAdapter;
import com.ih.paywallet.bean.BillDetailBean;
import com.ih.paywallet.bean.WalletItemInfo;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.paywallet.util.WalletJsonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyWallet_OrderListFrg extends FragmentBase implements
		HttpCallback {
	private GridView menuLayout;
	private WalletHandler mHandler;
	private ImageLoader imageloader;
	private Button btnLeft, btnMid, btnRight, btnLeft2;
	private PullToRefreshListView mListView;
	private View arrowView;
	/**
	 * Parallel to types: a tap on grid cell pos sends types[pos], so both arrays must keep the
	 * same order and length.
	 */
	String[] names = new String[] { "购物", "缴费", "转账", "充值",
			"提现", "退款", "信用卡还款", "理财", "积分"};
	String[] types = new String[] { "0100", "0200", "0300",
			"0400", "0500", "0600", "0700", "0800", "0900"};
	private ArrayList<WalletItemInfo> items = new ArrayList<WalletItemInfo>();
	private Button lastPressBtn = null;
	private boolean menuOpen = false;
	/**
	 * Index of the highlighted button (0 left, 1 mid, 2 right, 3 left2); -1 means none yet, so the
	 * first setButton call has nothing to reset.
	 */
	private int oldSelectPos = -1;
	private int menuHeight = 0;
	private String type = "";
	private String isPayed = "0";
	private BillAdapter billadapter;
	/**
	 * True makes the next bill-list reply replace the list, false makes it append; only a pull-up
	 * sets it false.
	 */
	private boolean refresh=true;
	/**
	 * Last page merged into dataList; a pull-up asks for page+1, and the counter only advances
	 * when that reply arrives.
	 */
	private int page=1;
	private ArrayList<BillDetailBean> dataList=new ArrayList<BillDetailBean>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_wallet_orderlist, container,
				false);
		_setTitle("账单列表");
		mHandler = new WalletHandler(getActivity(), this);
		imageloader = ImageLoader.getInstance();

		setfunction(view);
		setButton(0);

		// setButton(0) only highlights, so the first page is requested here with type "" and
		// isPayed "0"; refresh starts true, so the reply builds a new adapter.
		mHandler.getBillList(type, isPayed,page);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	private void setfunction(View view) {
		arrowView = view.findViewById(R.id.arrowView);
		menuLayout = (GridView) view.findViewById(R.id.menuLayout);
		btnLeft = (Button) view.findViewById(R.id.btnLeft);
		btnLeft.setOnClickListener(listener);
		btnMid = (Button) view.findViewById(R.id.btnMid);
		btnMid.setOnClickListener(listener);
		btnRight = (Button) view.findViewById(R.id.btnRight);
		btnRight.setOnClickListener(listener);
		btnLeft2 = (Button)view.findViewById(R.id.btnLeft2);
		btnLeft2.setOnClickListener(listener);
		
		menuLayout.setAdapter(new MenuTxtAdapter(getActivity(), names));

		// Slide distance for the grid: names.length divided by three, rounded up, times one row
		// height plus one pixel. With nine names that is 3 rows; if dip2px gives 90 for 45dp, the
		// offset is 3 × 91 = 273 px.
		menuHeight = names.length / 3;
		if (names.length % 3 != 0) {
			menuHeight++;
		}
		menuHeight *= (ImageUtil.dip2px(getActivity(), 45) + 1);

		menuLayout.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// A category pick always restarts at page 1 with isPayed "0"; the button highlight
				// is left unchanged.
				type = types[pos];
				refresh=true;
				isPayed="0";
				mHandler.getBillList(type,isPayed,1);
				closeMenu();
			}
		});
		
	

		mListView = (PullToRefreshListView) view.findViewById(R.id.orderList);
		mListView.setMode(Mode.PULL_UP_TO_REFRESH);
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The position is one past the data index because the pull-to-refresh list counts
				// its header row, so position 1 opens dataList.get(0).
				mHandler.getBillDetail(dataList.get(position-1).getBill_type(), dataList.get(position-1).getOrder_code());
			
			}
		});
		mListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
			
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				refresh=false;
				mHandler.getBillList(type,isPayed,page+1);
				// The spinner is stopped after one second whether or not the reply has arrived.
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						mListView.onRefreshComplete();
					}
				}, 1000);
			}
		});
	}
	
	
	private void closeMenu() {
		TranslateAnimation anima = new TranslateAnimation(0, 0, 0, -menuHeight);
		anima.setDuration(300);
		menuLayout.startAnimation(anima);
		anima.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// menuOpen only changes when the slide ends, so during the 300 ms animation it still
			// reports the old state; openMenu behaves the same way.
			@Override
			public void onAnimationEnd(Animation animation) {
				menuLayout.setVisibility(View.GONE);
				menuOpen = false;
			}
		});
	}

	private void openMenu() {

		TranslateAnimation anima = new TranslateAnimation(0, 0, -menuHeight, 0);
		anima.setDuration(300);

		menuLayout.startAnimation(anima);
		anima.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				menuLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				menuOpen = true;
			}
		});

	}

	/**
	 * Moves the highlight from oldSelectPos to pressPos and returns true when it did so. Pressing
	 * the already selected button returns false, so callers skip a reload. The menu button (2)
	 * always counts as a change, so every tap on it can toggle the grid.
	 */
	private boolean setButton(int pressPos) {
		boolean changed = false;
		if (pressPos != oldSelectPos || pressPos == 2) {
			changed = true;
			switch (oldSelectPos) {
			case 0:
				btnLeft.setBackgroundResource(R.drawable.btn_left_bg);
				btnLeft.setTextColor(getResources().getColor(R.color.hard_gray));
				break;
			case 1:
				btnMid.setBackgroundResource(R.drawable.btn_mid_bg);
				btnMid.setTextColor(getResources().getColor(R.color.hard_gray));
				break;
			case 2:
				btnRight.setBackgroundResource(R.drawable.btn_right_bg);
				btnRight.setTextColor(getResources().getColor(R.color.hard_gray));
				if (menuOpen) {
					closeMenu();
				}
				arrowView.setBackgroundResource(R.drawable.arrow_brown_down);
				break;
				
			case 3:
				btnLeft2.setBackgroundResource(R.drawable.btn_mid_bg);
				btnLeft2.setTextColor(getResources().getColor(R.color.hard_gray));
				break;
			}
			switch (pressPos) {
			case 0:
				btnLeft.setBackgroundResource(R.drawable.btn_left_bg_press);
				btnLeft.setTextColor(0xffffffff);
				break;
			case 1:
				btnMid.setBackgroundResource(R.drawable.btn_mid_bg_press);
				btnMid.setTextColor(0xffffffff);
				break;
			case 2:
				btnRight.setBackgroundResource(R.drawable.btn_right_bg_press);
				btnRight.setTextColor(0xffffffff);
				// menuOpen is still true here even if the reset above has just started closing the
				// grid, because it clears only at animation end. A white down arrow therefore
				// shows while the grid is open, and a white up arrow while it is closed.
				if (menuOpen) {
					arrowView.setBackgroundResource(R.drawable.arrow_white_down);
				} else {
					arrowView.setBackgroundResource(R.drawable.arrow_white_up);
				}
				break;
				
			case 3:
				btnLeft2.setBackgroundResource(R.drawable.btn_mid_bg_press);
				btnLeft2.setTextColor(0xffffffff);
				break;
			}
			oldSelectPos = pressPos;
		}
		return changed;
	}

	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int resid = v.getId();
			if (resid == R.id.btnLeft) {
				if (setButton(0)) {
					refresh=true;
					type = "";
					isPayed="0";
					mHandler.getBillList(type,isPayed,1);
				}
			} else if (resid == R.id.btnMid) {
				if (setButton(1)) {
					refresh=true;
					isPayed="1";
					mHandler.getBillList(type,isPayed,1);
				}
			} else if (resid == R.id.btnRight) {
				// The highlight is updated first; then the grid is toggled from menuOpen, which
				// still holds the state from before this tap.
				setButton(2);
				if (menuOpen) {
					closeMenu();
				} else {
					openMenu();
				}
			} else if (resid == R.id.btnLeft2){
				setButton(3);
			}
		}

	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		if (Constantparams.method_getBillList.equals(reqUrl)) {
			// refresh picks between replacing the list with a fresh first page and appending the
			// next page; a reply that comes while no list is shown yet always replaces.
			if(refresh || billadapter == null){
				// a refresh always loads the first page
				page = 1;
				dataList = WalletJsonUtil.getBillList(result);
				billadapter=new BillAdapter(getActivity(), dataList);
				mListView.setAdapter(billadapter);
			}else{
				// The appended reply was for page+1, so the increment keeps page equal to the last
				// page loaded.
				page++;
			dataList.addAll( WalletJsonUtil.getBillList(result));
			billadapter.notifyDataSetChanged();
			}
		}
		else if(Constantparams.method_getBillDetail.equals(reqUrl)){
			// The raw detail reply is passed on unparsed under "jsonData" to the detail fragment.
			Bundle bundle=new Bundle();
			bundle.putString("jsonData", result);
			addNextPage(new MyWallet_OrderDetailFrg(), bundle);
		}
	}
	   Handler handler=new Handler();
}
