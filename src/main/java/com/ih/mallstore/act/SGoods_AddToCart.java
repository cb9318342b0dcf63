/*
 * Lets the user pick up to two specification values and a quantity for one product, then adds it
 * to the cart or gift list or starts an immediate order. initView collects the distinct spec
 * values from detail.getTypes(), sorts them and builds one row of toggle buttons per spec key.
 * Each tap updates row1 or row2, enables only compatible buttons in the other row and shows the
 * matching type's price, stock and image. The action buttons call hasItem, which fixes itemPos,
 * before makeItem copies that type into a GoodBean, so makeItem relies on a successful hasItem.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.ConstantUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SpecType;
import com.ih.mallstore.util.PromptUtil;
import com.ih.mallstore.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 选择规格和数量，把商品加入购物车或立即购买；从赠品列表进入（extra "fromGift"）时把所选赠品加入赠品单。
 * extra "info" 为商品详情（GoodDetailBean）。
 */
public class SGoods_AddToCart extends SMallAppFrameAct {
	private GoodDetailBean detail;
	private boolean fromGift;
	private ImageLoader imageDownloader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private ImageView itemImage;
	private TextView stock, price;
	private EditText goodNum;
	private ArrayList<String> spec_v1 = new ArrayList<String>();
	private ArrayList<String> spec_v2 = new ArrayList<String>();
	private ArrayList<TextView> buttons1 = new ArrayList<TextView>();
	private ArrayList<TextView> buttons2 = new ArrayList<TextView>();
	/** 两行规格中选中的位置，-1 为未选 */
	private int row1 = -1, row2 = -1;
	/** 选中的规格在 detail.getTypes() 中的位置 */
	private int itemPos = -1;
	/**
	 * Number of spec keys (0, 1 or 2). A non-numeric value means none, so no spec rows appear and
	 * the first type is used.
	 */
	private int spec_qty = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_a15);
		detail = (GoodDetailBean) getIntent().getSerializableExtra("info");
		if (detail == null) {
			detail = new GoodDetailBean();
		}
		// Only the presence of the extra matters, not its value.
		fromGift = getIntent().hasExtra("fromGift");
		_setHeaderTitle(fromGift ? "选择赠品" : "加入购物车");
		try {
			spec_qty = Integer.valueOf(detail.getSpec_qty());
		} catch (NumberFormatException e) {
			spec_qty = 0;
		}
		options = ImageUtil.getImageOptions(this);
		initView();
	}

	private void initView() {
		itemImage = (ImageView) findViewById(R.id.itemImage);
		// The first large picture is preferred; the plain image is the fallback when the list is
		// empty.
		String pic = detail.getL_pic().size() > 0 ? detail.getL_pic().get(0) : detail.getImg();
		if (pic != null && pic.length() > 0) {
			imageDownloader.displayImage(ActUtil.getImageUrl(this, pic) + pic, itemImage, options);
		}
		((TextView) findViewById(R.id.goodName)).setText(detail.getName());
		((TextView) findViewById(R.id.goodCode)).setText("商品编码：" + detail.getCode());
		stock = (TextView) findViewById(R.id.stock);
		price = (TextView) findViewById(R.id.price);
		price.setText("单价: ￥" + detail.getPrice());
		// Before any spec is chosen, stock shows the sum over all types, with unparsable stock
		// counted as 0; for example, 3 + 5 gives 8.
		int nums = 0;
		for (SpecType type : detail.getTypes()) {
			nums += toInt(type.getStock());
			// contains keeps each value once, so two types sharing a first value produce one
			// button.
			if (!spec_v1.contains(type.getSpec_v1())) {
				spec_v1.add(type.getSpec_v1());
			}
			if (!spec_v2.contains(type.getSpec_v2())) {
				spec_v2.add(type.getSpec_v2());
			}
		}
		stock.setText("库存：" + nums);
		// 规格按名称排序，按钮的位置与排序后的列表一致
		Collections.sort(spec_v1);
		Collections.sort(spec_v2);
		// Row one appears only with at least one spec key and a non-empty first key name;
		// specChosen and currentType test the same conditions.
		if (spec_qty > 0 && detail.getSpec_k1().length() > 0) {
			findViewById(R.id.chima).setVisibility(View.VISIBLE);
			findViewById(R.id.speclayout1).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.spec_k1)).setText(detail.getSpec_k1());
			buildRow((LinearLayout) findViewById(R.id.specScroll1), spec_v1, buttons1, 1);
		}
		if (spec_qty == 2 && detail.getSpec_k2().length() > 0) {
			findViewById(R.id.speclayout2).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.spec_k2)).setText(detail.getSpec_k2());
			buildRow((LinearLayout) findViewById(R.id.specScroll2), spec_v2, buttons2, 2);
		}

		goodNum = (EditText) findViewById(R.id.goodNum);
		findViewById(R.id.Add).setOnClickListener(listener);
		findViewById(R.id.Dec).setOnClickListener(listener);
		Button addAndGoOnBtn = (Button) findViewById(R.id.addAndGoOnBtn);
		addAndGoOnBtn.setOnClickListener(listener);
		Button addBtn = (Button) findViewById(R.id.addBtn);
		addBtn.setOnClickListener(listener);
		if (fromGift) {
			// 赠品只能加入赠品单，不能单独购买
			addAndGoOnBtn.setText("加入赠品");
			addBtn.setVisibility(View.GONE);
		}
	}

	/** 生成一行规格按钮，放不下时换行 */
	private void buildRow(LinearLayout scroll, ArrayList<String> values, final ArrayList<TextView> buttons, final int row) {
		// Usable width is the screen width minus 40dp. Each button costs its text width plus 36dp
		// of extra width and a 30px right margin.
		int screenWidth = ConstantUtil.SCREEN_WIDTH - ImageUtil.dip2px(this, 40);
		int addspace = ImageUtil.dip2px(this, 36);
		LinearLayout itemlayout = new LinearLayout(this);
		itemlayout.setOrientation(LinearLayout.HORIZONTAL);
		int totallength = 0;
		for (int i = 0; i < values.size(); i++) {
			final int j = i;
			final TextView btn = new TextView(this);
			btn.setText(values.get(i));
			btn.setBackgroundResource(R.drawable.item_selector);
			btn.setGravity(Gravity.CENTER);
			btn.setPadding(10, 10, 10, 10);
			int txtLength = StringUtils.getTextLength(btn);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(txtLength + addspace,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			llp.setMargins(0, 15, 30, 15);
			txtLength = txtLength + 30 + addspace;
			totallength += txtLength;
			// When the running width reaches the usable width, the filled row is added and this
			// button starts a new row. For example, a usable width of 1000 with costs of 400, 400
			// and 400 gives rows of two and one. The child-count test keeps a single too-wide
			// button from leaving an empty row behind.
			if (screenWidth <= totallength && itemlayout.getChildCount() > 0) {
				scroll.addView(itemlayout);
				itemlayout = new LinearLayout(this);
				itemlayout.setOrientation(LinearLayout.HORIZONTAL);
				totallength = txtLength;
			}
			itemlayout.addView(btn, llp);
			buttons.add(btn);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the current selection of this button's own row, so each row clears
					// only its own previous button.
					int selected = row == 1 ? row1 : row2;
					if (selected != -1) {
						buttons.get(selected).setSelected(false);
					}
					// 再点一次已选的规格即取消选择
					int now = selected == j ? -1 : j;
					if (now != -1) {
						btn.setSelected(true);
					}
					if (row == 1) {
						row1 = now;
					} else {
						row2 = now;
					}
					// The other row's enabled states are recomputed before the type lookup, so
					// they reflect the new choice even while the pair is still incomplete.
					refreshOtherRow();
					setItemData();
				}
			});
		}
		// The last, partly filled row is added after the loop.
		scroll.addView(itemlayout);
	}

	/** 只让另一行中能与已选规格组合（且有库存记录）的按钮可点 */
	private void refreshOtherRow() {
		// With a single spec row there is no other row to restrict.
		if (spec_qty != 2 || detail.getSpec_k2().length() == 0) {
			return;
		}
		for (int i = 0; i < buttons2.size(); i++) {
			// Button i stays enabled when nothing is chosen in row one, or when some type pairs
			// the chosen first value with this second value. The sorted list indices match the
			// button indices, so spec_v1.get(row1) is the chosen value.
			buttons2.get(i).setEnabled(row1 == -1 || findType(spec_v1.get(row1), spec_v2.get(i)) != -1);
		}
		for (int i = 0; i < buttons1.size(); i++) {
			buttons1.get(i).setEnabled(row2 == -1 || findType(spec_v1.get(i), spec_v2.get(row2)) != -1);
		}
	}

	private int findType(String v1, String v2) {
		for (int i = 0; i < detail.getTypes().size(); i++) {
			SpecType type = detail.getTypes().get(i);
			// A null v2 matches any second value, as used with one spec row; the first matching
			// type in list order wins.
			if (type.getSpec_v1().equals(v1) && (v2 == null || type.getSpec_v2().equals(v2))) {
				return i;
			}
		}
		return -1;
	}

	/** 规格选全后显示该规格的价格、库存和图片 */
	private void setItemData() {
		// An incomplete choice clears itemPos and leaves the previous price and stock text on
		// screen.
		if (!specChosen()) {
			itemPos = -1;
			return;
		}
		itemPos = currentType();
		// A pair with no matching type leaves itemPos at -1 and the display unchanged; hasItem
		// later reports it as out of stock.
		if (itemPos != -1) {
			SpecType type = detail.getTypes().get(itemPos);
			price.setText("单价: ￥" + type.getPrice());
			stock.setText("库存：" + type.getStock());
			if (type.getImg().length() > 0) {
				imageDownloader.displayImage(ActUtil.getImageUrl(this, type.getImg()) + type.getImg(), itemImage, options);
			}
		}
	}

	private boolean specChosen() {
		if (spec_qty == 2 && detail.getSpec_k2().length() > 0) {
			return row1 != -1 && row2 != -1;
		} else if (spec_qty > 0 && detail.getSpec_k1().length() > 0) {
			return row1 != -1;
		}
		// A product without spec rows counts as fully chosen.
		return true;
	}

	private int currentType() {
		if (spec_qty == 2 && detail.getSpec_k2().length() > 0) {
			return findType(spec_v1.get(row1), spec_v2.get(row2));
		} else if (spec_qty > 0 && detail.getSpec_k1().length() > 0) {
			return findType(spec_v1.get(row1), null);
		}
		// Without spec rows, the first type stands for the product; a product with no types yields
		// -1.
		return detail.getTypes().size() > 0 ? 0 : -1;
	}

	/** 规格是否选全、库存是否足够；不满足时提示并返回 false */
	private boolean hasItem(int num) {
		if (!specChosen()) {
			PromptUtil.showToast(this, "请选择商品规格");
			return false;
		}
		// itemPos is recomputed here rather than taken from setItemData, and makeItem reads it
		// afterwards.
		itemPos = currentType();
		if (itemPos == -1) {
			PromptUtil.singleButtonDialog(this, "提示", "对不起，该商品库存不足");
			return false;
		}
		// Compares the requested quantity with that type's stock; for example, stock 3 with
		// quantity 4 is refused.
		if (toInt(detail.getTypes().get(itemPos).getStock()) < num) {
			PromptUtil.singleButtonDialog(this, "提示", "对不起，您选择的商品已超过库存");
			return false;
		}
		return true;
	}

	private GoodBean makeItem(int num) {
		// Relies on hasItem having just returned true, so itemPos points at a valid type.
		SpecType type = detail.getTypes().get(itemPos);
		GoodBean item = new GoodBean();
		item.setId(detail.getId());
		item.setSpec1(type.getSpec_v1());
		item.setSpec2(type.getSpec_v2());
		item.setName(detail.getName());
		item.setPrice(type.getPrice());
		// The small picture falls back to the plain image, like the large one in initView.
		if (detail.getS_pic().size() > 0) {
			item.setS_pic(detail.getS_pic().get(0));
		} else {
			item.setS_pic(detail.getImg());
		}
		item.setType(type.getSpec_id());
		item.setStoreid(detail.getStore_id());
		item.setStoreName(detail.getStore_name());
		item.setProduct_code(detail.getProduct_code());
		item.setNum(num);
		return item;
	}

	private int toInt(String s) {
		try {
			// Null, empty or non-numeric text throws NumberFormatException and becomes 0.
			return Integer.valueOf(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// An empty field stops every button, including plus and minus.
			if (goodNum.getText().toString().length() == 0) {
				PromptUtil.showToast(SGoods_AddToCart.this, "请填写数量");
				return;
			}
			int num = toInt(goodNum.getText().toString());
			int id = v.getId();
			if (id == R.id.Add) {
				// Plus caps at 9999 and minus floors at 1. Unparsable text counts as 0, so either
				// button then writes 1.
				if (++num > 9999) {
					num = 9999;
				}
				goodNum.setText("" + num);
			} else if (id == R.id.Dec) {
				if (--num <= 0) {
					num = 1;
				}
				goodNum.setText("" + num);
			} else if (num <= 0) {
				PromptUtil.showToast(SGoods_AddToCart.this, "请填写数量");
			} else if (id == R.id.addAndGoOnBtn) {
				if (hasItem(num)) {
					if (fromGift) {
						MallData.findInGift(makeItem(num));
						PromptUtil.showToast(SGoods_AddToCart.this, "已加入赠品单");
					} else {
						MallData.findInCart(makeItem(num));
						PromptUtil.showToast(SGoods_AddToCart.this, "已加入购物车");
					}
					// The screen closes only after a successful add to the cart or gift list.
					finish();
				}
			} else if (id == R.id.addBtn) {
				// 立即购买：需要登录，只买这一件商品
				if (hasItem(num) && ActUtil.isLoginAutoLogin(SGoods_AddToCart.this)) {
					// Because && short-circuits, the login check runs only after hasItem passes.
					// The order screen receives the item and its quantity as a string, and this
					// screen stays open behind it.
					Intent intent = new Intent(SGoods_AddToCart.this, SPay_SubmitOrderActWithOne.class);
					intent.putExtra("item", makeItem(num));
					intent.putExtra("num", String.valueOf(num));
					startActivity(intent);
				}
			}
		}
	};
}
