/*
 * Shows the gift items held in the shared MallData.gift list as an editable cart and submits them.
 * Each row lets the user type a quantity or step it with the plus and minus buttons. Every change
 * is written back into MallData.gift and followed by refreshPrice, which recomputes the total and
 * the item count shown in a footer. The footer's pay button submits the gifts with the intent's
 * "orderCode" when the user is logged in. A successful reply for the submit-gifts method opens the
 * order detail screen.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.view.Pay_PromptDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 购物车界面
 */
public class SGoods_GiftCart extends SMallAppFrameAct {
	ListView cartlist;
	private CartAdapter adapter;
	private TextView totalmoney;
	private TextView hint;
	private TextView goodNum;
	private Button pay;
	private StoreGoodsHandler mGoodsHandler;

	private Pay_PromptDialog dialog;
	View view;

	// 提交礼品信息
	private void initHandler() {
		// The callback acts only on non-null replies whose method equals the API base joined to
		// the submit-gifts path. Any other method is ignored.
		mGoodsHandler = new StoreGoodsHandler(this, new MallCallBack(this) {
			@Override
			public void doSuccess(String method, String jsonMessage) {
				if (jsonMessage != null) {
					if ((ActUtil.getAPICMALL(SGoods_GiftCart.this)
							+ Constantparams.method_submitGifts_Store).equals(method)) {
						// Reuses this screen's intent so its extras, including orderCode, reach
						// the detail screen. CLEAR_TOP removes activities above an existing
						// instance of that screen.
						Intent intent = getIntent();
						intent.setClass(SGoods_GiftCart.this,
								SC_HarvestOrdersDetailAct.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_fragment_goods_cart);
		hint = (TextView) findViewById(R.id.hint);
		cartlist = (ListView) findViewById(R.id.cartlist);
		initHandler();
		// The footer holding totalmoney and goodNum is built only in this branch. refreshPrice
		// reads those fields, so it runs after addFooterView.
		if (MallData.gift.size() > 0) {
			hint.setVisibility(View.GONE);
			adapter = new CartAdapter();
			if (view == null) {
				addFooterView();
			}
			cartlist.setAdapter(adapter);
			refreshPrice();

		} else {
			hint.setText("暂没有购买的商品，您可以继续购物");
			hint.setVisibility(View.VISIBLE);
			MallData.gift.clear();
			adapter = new CartAdapter();
			cartlist.setAdapter(adapter);
			if (view != null) {
				cartlist.removeFooterView(view);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Adds up price times quantity and the quantities themselves. For example, "12.5"×2 plus "3"×1
	 * gives 28.0, shown through twoDecimal, and a count of 3. A price that is not a number makes
	 * Float.valueOf throw NumberFormatException.
	 */
	private void refreshPrice() {
		if (MallData.gift.size() > 0) {

			float total = 0;
			int shipmentnum = 0;
			for (int i = 0; i < MallData.gift.size(); i++) {
				float p = Float.valueOf(MallData.gift.get(i).getPrice());

				total += p * MallData.gift.get(i).getNum();
				shipmentnum += MallData.gift.get(i).getNum();
			}

			totalmoney.setText("￥" + ActUtil.twoDecimal(total + ""));
			goodNum.setText(shipmentnum + "");

		} else {
			// Reached after the last row is removed. The footer is taken off and the empty-cart
			// hint is shown.
			hint.setText("暂没有购买的商品，您可以继续购物");
			hint.setVisibility(View.VISIBLE);
			cartlist.removeFooterView(view);
		}
	}

	private void addFooterView() {

		// Inflated without a parent, then attached with addFooterView, so the footer sits below
		// the last row.
		view = LayoutInflater.from(this).inflate(
				R.layout.mallstore_listchild_bottomview, null);
		totalmoney = (TextView) view.findViewById(R.id.totalmoney);
		goodNum = (TextView) view.findViewById(R.id.goodsNum);
		pay = (Button) view.findViewById(R.id.paybtn);
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing is submitted when the user is not logged in.
				if (ActUtil.isLogin(SGoods_GiftCart.this)) {
					mGoodsHandler.submitGifts(getIntent().getStringExtra(
							"orderCode"));
				}
			}
		});
		cartlist.addFooterView(view);
	}

	private class CartAdapter extends BaseAdapter {

		/**
		 * This one field is shared by every row's minus button and its delete dialog. It is
		 * reloaded from the row's text before each use.
		 */
		int num = 1;// 进货量数字

		@Override
		public int getCount() {
			return MallData.gift.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		ImageLoader imageDownloader = ImageLoader.getInstance();
		/**
		 * A stub picture shows while loading. Bitmaps are cached in memory and on disk and decoded
		 * as RGB_565.
		 */
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory().cacheOnDisc()
				// 设置图片在下载期间显示的图片
				.showStubImage(ActUtil.getDefaultPic(SGoods_GiftCart.this))
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型

				.build();

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			// A fresh row is inflated on every call, so each row's listeners capture their own
			// holder and position.
			v = LayoutInflater.from(SGoods_GiftCart.this).inflate(
					R.layout.mallstore_listchild_cart, null);
			final ViewHolder vh = new ViewHolder();
			vh.goodStoreName = (TextView) v.findViewById(R.id.goodStoreName);
			vh.iv_pic = (ImageView) v.findViewById(R.id.goodImg);
			vh.tv_name = (TextView) v.findViewById(R.id.goodName);
			vh.tv_price = (TextView) v.findViewById(R.id.goodprice);
			vh.et_num = (EditText) v.findViewById(R.id.goodNum);
			vh.goodSpec = (TextView) v.findViewById(R.id.goodSpec);
			final Object rowItem = MallData.gift.get(position);
			// When the field loses focus, the edit is kept only if the index still points to the
			// same object. A removal shifts later rows, so a stale index can point elsewhere.
			// Empty text or "0" becomes 1, and other text that is not a number makes
			// Integer.valueOf throw.
			vh.et_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						if (MallData.gift.size() > position
								&& MallData.gift.get(position) == rowItem) {
							if (vh.et_num.getText().toString().length() == 0
									|| vh.et_num.getText().toString()
											.equals("0")) {
								vh.et_num.setText("1");
							}
							int et_num = Integer.valueOf(vh.et_num.getText()
									.toString());
							MallData.gift.get(position).setNum(et_num);
							refreshPrice();
						}
					}
				}

			});
			vh.add = (Button) v.findViewById(R.id.Add);
			vh.add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (vh.et_num.getText().toString().length() == 0) {
						PromptUtil.showToast(SGoods_GiftCart.this, "请填写数量");
					} else {
						int et_num = Integer.valueOf(vh.et_num.getText()
								.toString());
						// Caps the quantity at 9999: typing 9999 and pressing plus gives 10000,
						// which is clamped back to 9999.
						if (++et_num > 9999) {
							et_num = 9999;
						}
						vh.et_num.setText(et_num + "");
						MallData.gift.get(position).setNum(et_num);
						refreshPrice();

					}

				}
			});
			vh.dec = (Button) v.findViewById(R.id.Dec);
			vh.dec.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (vh.et_num.getText().toString().length() == 0) {
						PromptUtil.showToast(SGoods_GiftCart.this, "请填写数量");
					} else {
						// A quantity of 0 leaves the row unchanged. Going from 3 to 2 updates the
						// row at once, while going from 1 to 0 asks before deleting.
						num = Integer.valueOf(vh.et_num.getText().toString());
						if (num != 0) {
							num--;

							if (num <= 0) {
								// Creates a new dialog only when none is showing, so repeated taps
								// cannot stack confirmations.
								if (dialog == null || !dialog.isShowing()) {
									dialog = new Pay_PromptDialog(
											SGoods_GiftCart.this,
											R.style.dialog, 0, "提示",
											"是否删除该商品",
											new View.OnClickListener() {

												@Override
												public void onClick(View v) {
													int id = v.getId();
													if (id == R.id.dialog_button_cancel) {
														// Cancelling restores the quantity to 1 in the
														// field, the list and the totals.
														num = 1;
														vh.et_num.setText("1");
														MallData.gift
																.get(position)
																.setNum(num);
														refreshPrice();
													} else if (id == R.id.dialog_button_ok) {
														// If the removed item is flagged as a header and the
														// next item is not, the next item takes the flag, so
														// that group still starts with a header.
														if (MallData.gift
																.get(position)
																.isIsheader()
																&& MallData.gift
																		.size() > position + 1
																&& MallData.gift
																		.get(position + 1)
																		.isIsheader() == false) {
															MallData.gift
																	.get(position + 1)
																	.setIsheader(
																			true);

														}

														MallData.gift
																.remove(position);
														adapter.notifyDataSetChanged();
														refreshPrice();

													}
													// The dialog closes after either button.
													dialog.dismiss();
												}
											});

									dialog.show();

								}
							} else {
								vh.et_num.setText(num + "");
								MallData.gift.get(position).setNum(num);
								refreshPrice();
							}
						}

					}

				}
			});
				// The store-name line is hidden. The spec line joins spec1 and spec2 with two
				// spaces.
				vh.goodStoreName.setVisibility(View.GONE);
				vh.goodSpec.setText(MallData.gift.get(position).getSpec1() + "  " + MallData.gift.get(position).getSpec2());
				vh.tv_name.setText(MallData.gift.get(position).getName());
				vh.tv_price.setText(getResources().getString(R.string.money)
						+ MallData.gift.get(position).getPrice());
				vh.et_num.setText(MallData.gift.get(position).getNum() + "");
				String urlimg = MallData.gift.get(position).getS_pic();
				LogUtil.i("test", "ImageUrl:" + urlimg);
				vh.iv_pic.setTag(urlimg);
				// The picture URL is the stored base path, a "/" and the item's picture name.
				imageDownloader.displayImage(SharedPreferencesUtil.getString(SGoods_GiftCart.this, "CMALL_PIC_PATH")+"/"+urlimg, vh.iv_pic, options);
			vh.iv_pic.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
				}
			});
			return v;
		}

		class ViewHolder {
			TextView goodStoreName;
			TextView goodSpec;
			ImageView iv_pic;
			TextView tv_name;
			TextView tv_price;
			EditText et_num;
			Button add;
			Button dec;
		}

	}
}
