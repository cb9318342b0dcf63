/*
 * An Android screen that lets the user pick a product variant along up to two spec dimensions and
 * a quantity, then either opens order submission or hands the item to the cart and closes.
 * onCreate reads a GoodDetailBean and initView builds one button per distinct spec value, wrapping
 * buttons into rows by measured width. Each button click records the chosen index in row1 or row2
 * and calls pressOnRow1 to enable only the compatible values in the other row. It then calls
 * setItemData, which resolves itemPos to one entry of detail.getTypes() and refreshes price, stock
 * and image. The shared click listener reads the quantity field and relies on hasItem, and through
 * it on itemPos, before building a GoodBean from the selected type.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.act.SPay_SubmitOrderActWithOne;
import com.ih.mallstore.bean.GoodBean;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SpecType;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.PromptUtil;
import com.ih.mallstore.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;

public class Goods_AddAct extends SMallAppFrameAct {
	GoodDetailBean detail;
	ImageLoader imageDownloader = ImageLoader.getInstance();
	ImageView itemImage;	
	LinearLayout specScroll1, specScroll2;
	LinearLayout speclayout1, speclayout2;
	TextView spec_k1, spec_k2, stock, price;
	/**
	 * spec_v1 and spec_v2 hold the distinct values of each spec dimension, sorted; buttons1 and
	 * buttons2 are index-aligned with them, so a button's position doubles as the value's index.
	 */
	ArrayList<String> spec_v1 = new ArrayList<String>();
	ArrayList<String> spec_v2 = new ArrayList<String>();
	ArrayList<TextView> buttons1 = new ArrayList<TextView>();
	ArrayList<TextView> buttons2 = new ArrayList<TextView>();
	/**
	 * Each type yields one pair in item1 as (v1, v2) and one in item2 as (v2, v1), so pressOnRow1
	 * can treat either row as the pressed one.
	 */
	ArrayList<typeItem> item1 = new ArrayList<typeItem>();
	ArrayList<typeItem> item2 = new ArrayList<typeItem>();
	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc().
			bitmapConfig(Bitmap.Config.RGB_565).build();
	String typeid =null;
	/**
	 * row1 and row2 are indexes into spec_v1 and spec_v2 of the selected button, with -1 meaning
	 * none; itemPos indexes detail.getTypes() and stays -1 until a combination matches.
	 */
	int row1 = -1, row2 = -1, itemPos = -1;
	int spec_qty = 0;	
	TextView goodName, goodCode;
	EditText goodNum;
	ImageView add, dec;
	Button addAndGoOnBtn, addBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mallstore_a15_yoox);
		_setHeaderTitle("详情");
		
		// A missing "info" extra falls back to an empty bean, so later getters run on an object
		// rather than on null.
		detail = (GoodDetailBean) getIntent().getSerializableExtra("info");
		if (detail==null) {
			detail = new GoodDetailBean();
		}
		// getSpec_qty must be a decimal integer string, otherwise Integer.valueOf throws before
		// any view is set up.
		spec_qty = Integer.valueOf(detail.getSpec_qty());	
		initView();
		initData();
	}
	/**
	 * Replaces the header title that onCreate set just before.
	 */
	private void initData() {
		_setHeaderTitle("加入购物车");
	}
	private void initView() {					
		itemImage = (ImageView) findViewById(R.id.itemImage);
		if (detail.getL_pic()!=null && detail.getL_pic().size()>0) {
			// The full image URL is the prefix returned by ActUtil.getImageUrl followed by the
			// picture path itself.
			imageDownloader.displayImage(ActUtil.getImageUrl(Goods_AddAct.this,detail.getL_pic().get(0))+detail.getL_pic().get(0),
					itemImage, options);
		}
		specScroll1 = (LinearLayout) findViewById(R.id.specScroll1);
		specScroll2 = (LinearLayout) findViewById(R.id.specScroll2);
		speclayout1 = (LinearLayout) findViewById(R.id.speclayout1);
		speclayout2 = (LinearLayout) findViewById(R.id.speclayout2);
		stock = (TextView) findViewById(R.id.stock);
		price = (TextView) findViewById(R.id.price);
		price.setText("单价: "+detail.getPrice());
		int nums=0;
		// The initial stock shown is the sum of every type's stock, each parsed as an int.
		if (detail.getTypes()!=null && detail.getTypes().size()>0) {
			for (int i=0; i<detail.getTypes().size(); i++) {
				nums += Integer.valueOf(detail.getTypes().get(i).getStock());
			}
			stock.setText("库存："+nums);
		}	
		// The break at the end means this body runs at most once, so it acts as a check that
		// spec_qty is positive.
		while (spec_qty>0) {			
			findViewById(R.id.chima).setVisibility(View.VISIBLE);
			if (detail.getTypes()!=null && detail.getTypes().size()>0) {
				// The stock sum is recomputed while distinct values are collected, which gives the
				// same total as above.
				nums=0;
				for (int i=0; i<detail.getTypes().size(); i++) {
					nums += Integer.valueOf(detail.getTypes().get(i).getStock());
					String typeName1 = detail.getTypes().get(i).getSpec_v1();
					String typeName2 = detail.getTypes().get(i).getSpec_v2();
					typeItem i1 = new typeItem(typeName1, typeName2);
					item1.add(i1);
					typeItem i2 = new typeItem(typeName2, typeName1);
					item2.add(i2);
					if (!hasName(spec_v1,typeName1)) {
						spec_v1.add(typeName1);
					}
					if (!hasName(spec_v2,typeName2)) {
						spec_v2.add(typeName2);
					}
				}	
				// Sorting happens after collection, so the button order and the row1/row2 indexes
				// follow alphabetical order, not the order of the types.
				Collections.sort(spec_v1);
				Collections.sort(spec_v2);
				stock.setText("库存："+nums);
			}
			// If the colour selector fails to parse, the exception is ignored and csl stays null
			// for every button.
			ColorStateList csl = null;  
			XmlPullParser xrp = getResources().getXml(R.color.app_item_textcolor_type_selector);  
			try {  
			     csl = ColorStateList.createFromXml(getResources(), xrp);
			} catch (Exception e) {};
			spec_k1 = (TextView)findViewById(R.id.spec_k1);	
			// Usable row width is the screen width minus 40dp, and each button is widened by 36dp
			// beyond its text.
			int screeenWitdh = ConstantUtil.SCREEN_WIDTH-ImageUtil.dip2px(Goods_AddAct.this, 40);
			int addspace = ImageUtil.dip2px(Goods_AddAct.this, 36);
			LinearLayout itemlayout;
			int totallength;
			if (detail.getSpec_k1().length() > 0) {
				speclayout1.setVisibility(View.VISIBLE);
				spec_k1.setText(detail.getSpec_k1());
				itemlayout = new LinearLayout(Goods_AddAct.this);
				itemlayout.setOrientation(LinearLayout.HORIZONTAL);
				totallength = 0;
				for (int i=0; i<spec_v1.size(); i++) { 
					final int j = i;
					final TextView btn = new TextView(Goods_AddAct.this); 
					btn.setText(spec_v1.get(i));				
					btn.setBackgroundResource(R.drawable.item_selector);  				
					btn.setTextColor(csl);
					btn.setGravity(Gravity.CENTER);	
					int txtLength = StringUtils.getTextLength(btn);
					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(txtLength+addspace, LinearLayout.LayoutParams.WRAP_CONTENT);
					llp.setMargins(0, 15, 30, 15);
					// The width counted per button is text plus the 30px right margin plus 36dp.
					// With a 720px screen at density 2, the row width is 640 and addspace is 72. A
					// 60px label then counts 162, so three buttons reach 486 and a fourth reaches
					// 648 ≥ 640, which moves the fourth into a new row.
					txtLength = txtLength+30+addspace;
					totallength += txtLength;
					// row is full: start a new line of buttons
					if (screeenWitdh<=totallength) {
						specScroll1.addView(itemlayout);
						itemlayout = new LinearLayout(Goods_AddAct.this);
						itemlayout.setOrientation(LinearLayout.HORIZONTAL);
						// The running width restarts at this button's own width because it becomes
						// the first button of the new row.
						totallength = txtLength;
					}
					itemlayout.addView(btn, llp);
					buttons1.add(btn);
					btn.setOnClickListener(new View.OnClickListener() {						
						@Override
						public void onClick(View v) {							
							// Pressing a different value deselects the previous button and selects
							// this one; pressing the selected value again clears the selection and
							// re-enables the other row.
							if (j!=row1) {
								if (row1!=-1) {
									buttons1.get(row1).setSelected(false);
								} 
								btn.setSelected(true);
								pressOnRow1(j, spec_v1, spec_v2, buttons2, item1, true);
								row1 = j;
							} else {								
								pressOnRow1(j, spec_v1, spec_v2, buttons2, item1, false);
								btn.setSelected(false);
								row1 = -1;
							}
							setItemData();
						}
					});					
				} 		
				// The last, partly filled row is only added here, after the loop.
				specScroll1.addView(itemlayout);
			}	
			// The second row is built only when spec_qty is 2 and a second spec name exists;
			// otherwise buttons2 stays empty.
			if (spec_qty==2) {
				spec_k2 = (TextView)findViewById(R.id.spec_k2);				
				if (detail.getSpec_k2().length() > 0) {
					speclayout2.setVisibility(View.VISIBLE);
					spec_k2.setText(detail.getSpec_k2());
					itemlayout = new LinearLayout(Goods_AddAct.this);
					itemlayout.setOrientation(LinearLayout.HORIZONTAL);
					totallength = 0;
					for (int i=0; i<spec_v2.size(); i++) { 
						final int j = i;
						final TextView btn = new TextView(Goods_AddAct.this); 
						btn.setText(spec_v2.get(i));				
						btn.setBackgroundResource(R.drawable.item_selector);  				
						btn.setTextColor(csl);
						btn.setGravity(Gravity.CENTER);	
						int txtLength = StringUtils.getTextLength(btn);
						LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(txtLength+addspace,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						llp.setMargins(0, 15, 30, 15);
						txtLength = txtLength+30+addspace;
						totallength += txtLength;
						if (screeenWitdh<=totallength) {
							specScroll2.addView(itemlayout);
							itemlayout = new LinearLayout(Goods_AddAct.this);
							itemlayout.setOrientation(LinearLayout.HORIZONTAL);
							totallength = txtLength;
						}
						itemlayout.addView(btn, llp);
						buttons2.add(btn);
						btn.setOnClickListener(new View.OnClickListener() {						
							@Override
							public void onClick(View v) {
								if (j!=row2) {
									if (row2!=-1) {
										buttons2.get(row2).setSelected(false);
									} 
									btn.setSelected(true);
									// Row 2 reuses pressOnRow1 with the rows swapped and item2,
									// whose pairs are reversed, so it filters row 1 buttons.
									pressOnRow1(j, spec_v2, spec_v1, buttons1, item2, true);
									row2 = j;
								} else {								
									pressOnRow1(j, spec_v2, spec_v1, buttons1, item2, false);
									btn.setSelected(false);
									row2 = -1;
								}
								setItemData();
							}
						});					
					} 	
					specScroll2.addView(itemlayout);
				} 
			}
			break;
		}
		
		goodName = (TextView) findViewById(R.id.goodName);
		goodName.setText(detail.getName());
		goodCode = (TextView) findViewById(R.id.goodCode);
		goodCode.setText("商品编码："+detail.getCode());
		
		add = (ImageView) findViewById(R.id.Add);
		add.setOnClickListener(listener);
		dec = (ImageView) findViewById(R.id.Dec);
		dec.setOnClickListener(listener);
		addAndGoOnBtn = (Button) findViewById(R.id.addAndGoOnBtn);
		addAndGoOnBtn.setOnClickListener(listener);
		addBtn = (Button) findViewById(R.id.addBtn);
		addBtn.setOnClickListener(listener);		
		goodNum = (EditText) findViewById(R.id.goodNum);		
	}
	
	/**
	 * A single listener serves Add, Dec, addBtn and addAndGoOnBtn, and an empty quantity field
	 * blocks all four with a toast.
	 */
	View.OnClickListener listener = new View.OnClickListener() {			
		@Override
		public void onClick(View v) {
			if (goodNum.getText().toString().length()==0) {
				PromptUtil.showToast(Goods_AddAct.this,"请填写数量");
			} else {
				int num = Integer.valueOf(goodNum.getText().toString());
				int id = v.getId();
				if (id == R.id.addBtn) {
					// hasItem runs before the login check, so an invalid selection or exceeded
					// stock is reported even to a logged-out user.
					if (hasItem(num) && ActUtil.isLogin(Goods_AddAct.this)) {						
						GoodBean item = new GoodBean();
						item.setId(detail.getId());
						item.setSpec1(detail.getTypes().get(itemPos).getSpec_v1());
						item.setSpec2(detail.getTypes().get(itemPos).getSpec_v2());
						item.setName(detail.getName());	
						item.setPrice(detail.getTypes().get(itemPos).getPrice());
						if (detail.getS_pic().size()>0) {
							item.setS_pic(detail.getS_pic().get(0));
						}						
						item.setType(detail.getTypes().get(itemPos).getSpec_id());						
						item.setStoreid(detail.getStore_id());
						item.setStoreName(detail.getStore_name());
						item.setProduct_code(detail.getProduct_code());
						item.setNum(num);
						Intent intent = new Intent(Goods_AddAct.this, SPay_SubmitOrderActWithOne.class);
						intent.putExtra("item", item);		
						// The quantity travels inside the GoodBean via setNum, while the separate
						// "num" extra is always the string "1".
						intent.putExtra("num", "1");
						startActivity(intent);
					}
				} else if (id == R.id.Add) {
					num++;
					// The quantity is capped at 9999 on increment and floored at 1 on decrement,
					// so 1 followed by Dec gives 0 and is reset to 1.
					if (num>9999) {
						num=9999;
					}
					goodNum.setText(""+num);
				} else if (id == R.id.Dec) {
					num--;
					if (num<=0) {
						num = 1;
					}
					goodNum.setText(""+num);
				} else if (id == R.id.addAndGoOnBtn) {	
					// Unlike addBtn, this path does not check login; it passes the item to
					// MallData.findInCart and then closes the screen.
					if (hasItem(num)) {
						GoodBean item = new GoodBean();
						item.setId(detail.getId());
						item.setSpec1(detail.getTypes().get(itemPos).getSpec_v1());
						item.setSpec2(detail.getTypes().get(itemPos).getSpec_v2());
						item.setName(detail.getName());	
						item.setPrice(detail.getTypes().get(itemPos).getPrice());
						if (detail.getS_pic().size()>0) {
							item.setS_pic(detail.getS_pic().get(0));
						}						
						item.setType(detail.getTypes().get(itemPos).getSpec_id());
						item.setProduct_code(detail.getProduct_code());
						item.setStoreid(detail.getStore_id());
						item.setStoreName(detail.getStore_name());
						item.setNum(num);
						MallData.findInCart(item);
						finish();
					}
				}
			}
		}
	};	
	protected void setItemData() {
		// Nothing is resolved until row 1 is selected and, when a second spec name exists, row 2
		// as well.
		if (row1==-1 || (detail.getSpec_k2().length()>0 && row2==-1)) {
			return;
		}
		String type1 = spec_v1.get(row1), type2="";
		// itemPos is reset before the scan, so a combination with no matching type leaves it -1
		// and hasItem then refuses it.
		itemPos = -1;
		if (spec_qty == 2 && detail.getSpec_k2().length()>0) {
			type2 = spec_v2.get(row2);
		} 
		// Every type is scanned and the last match wins. For types (Red,S), (Red,M), (Blue,M),
		// sorted rows are [Blue, Red] and [M, S]. With row1=1 and row2=0, type1 is Red and type2
		// is M, which gives itemPos 1.
		for (int i=0; i<detail.getTypes().size(); i++) {
			if (type2.length()>0) {
				if (detail.getTypes().get(i).getSpec_v1().equals(type1) && 
						detail.getTypes().get(i).getSpec_v2().equals(type2)) {
					itemPos = i;
				}
			} else {
				if (detail.getTypes().get(i).getSpec_v1().equals(type1)) {
					itemPos = i;
				}
			}
		}
		// With no match, the price, stock and image from the previous selection stay on screen.
		if (itemPos != -1) {
			price.setText("单价: ￥"+detail.getTypes().get(itemPos).getPrice());
			stock.setText("库存："+detail.getTypes().get(itemPos).getStock());
			imageDownloader.displayImage(ActUtil.getImageUrl(Goods_AddAct.this,detail.getTypes().get(itemPos).getImg())+detail.getTypes().get(itemPos).getImg(),
					itemImage, options);
		}
	}
	/**
	 * Returns false while a required spec row is unselected. For spec_qty 0 the first type is
	 * used, so getTypes() must have at least one entry; otherwise itemPos comes from the last
	 * setItemData call, and false is returned while it is still -1.
	 */
	private boolean hasItem(int num) {	
		if (spec_qty == 2 && detail.getSpec_k2().length()>0) {
			if (row1 ==-1 || row2==-1) {
				return false;
			} 
		} else if (spec_qty == 1 && detail.getSpec_k1().length()>0 ) {
			if (row1==-1) {
				return false;
			} 
		} else if (spec_qty==0) {
			// With no spec rows, the first type stands for the whole product, so getTypes() must
			// not be empty here.
			itemPos = 0;
		}
		if (itemPos == -1) {
			return false;
		}
		// Stock is parsed from its string each time. For example, stock "3" with a quantity of 5
		// shows the dialog and returns false.
		if (Integer.valueOf(detail.getTypes().get(itemPos).getStock())<num) {
			PromptUtil.singleButtonDialog(Goods_AddAct.this,"提示","对不起，您选择的商品已超过库存");
			return false;
		}
		return true;
	}	
	/**
	 * A linear equals scan that keeps spec_v1 and spec_v2 free of duplicates as values are
	 * collected.
	 */
	private boolean hasName(ArrayList<String> list, String name) {	
		for (int i=0; i<list.size(); i++) {
			if (list.get(i).equals(name)) {
				return true;
			}
		}
		return false;
	}
	// Enables only the buttons of the other spec row that combine with the pressed value; re-enables all when released
	private void pressOnRow1(int num, ArrayList<String> pressRow, 
			ArrayList<String>otherRow, ArrayList<TextView> otherButton, ArrayList<typeItem>types, boolean isPress) {
		// With no second spec name there is no other row to filter, so the call does nothing.
		if (detail.getSpec_k2().length()>0) {
			if (isPress) {
				String type1 = pressRow.get(num);
				// temp gathers the other-row values paired with the pressed value. Pressing Red in
				// the example gives [S, M], which enables both; Blue gives [M], which disables S.
				// otherButton must be index-aligned with otherRow for this to hit the right
				// buttons.
				ArrayList<String> temp = new ArrayList<String>();
				for (int i=0; i<types.size(); i++) {
					if (types.get(i).Spec_k1.equals(type1)) {
						temp.add(types.get(i).Spec_k2);
					}
				}
				for (int i=0; i<otherRow.size(); i++) {
					if (temp.contains(otherRow.get(i))) {
						otherButton.get(i).setEnabled(true);
					} else {
						otherButton.get(i).setEnabled(false);
					}
				}
			} else {
				for (int i=0; i<otherButton.size(); i++) {
					otherButton.get(i).setEnabled(true);
				}
			}
		}
	}
	/**
	 * A pair of spec values in which the first field is the pressed row's value and the second is
	 * the value it combines with in the other row.
	 */
	private class typeItem {
		public String Spec_k1="";
		public String Spec_k2="";
		public typeItem(String k1, String k2) {
			Spec_k1 = k1;
			Spec_k2 = k2;
		}
	}
}
