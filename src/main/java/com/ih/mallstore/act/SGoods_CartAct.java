/*
 * Shows the shared cart list MallData.cart in a fragment, with a footer holding the total price,
 * the item count and a pay button. onResume builds a new adapter each time, adds the footer when
 * needed and calls refreshPrice. refreshPrice sums price times quantity over every cart entry,
 * then asks an SGoods_MainAct host to refresh its own total. Each row's add, decrease and
 * quantity-field listeners write the new count straight into its cart entry and call refreshPrice.
 * Decreasing to zero opens a dialog that asks whether to remove the entry, and rows that begin a
 * store group show the store name.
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
import com.sellatec.citywallet.util.ActUtil;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.view.Pay_PromptDialog;
import com.ih.mallstore.yoox.Goods_DetailAct;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 显示购物车内容
 */
public class SGoods_CartAct extends FragmentMallBase {
	private Button pay;
	ListView cartlist;
	private CartAdapter adapter;
	private TextView totalmoney,goodNum,hint;
	/**
	 * Footer view, set only by addFooterView; stays null until the first footer is built, and is
	 * the view removed when the cart empties.
	 */
	View view;
	 /**
	  * One delete prompt shared by all rows; a new one is built only when none is showing.
	  */
	 private Pay_PromptDialog dialog;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.mallstore_fragment_goods_cart, container, false);
		hint=(TextView) view.findViewById(R.id.hint);
		cartlist = (ListView) view.findViewById(R.id.cartlist);		
		setTouchView(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// A non-empty cart must reach addFooterView before refreshPrice, because refreshPrice
		// writes into totalmoney and goodNum, which come from the footer.
		if (MallData.cart.size() > 0) {
			hint.setVisibility(View.GONE);
			adapter = new CartAdapter(); 
			// The footer is added whenever the list has none, such as after it was removed or the
			// list was recreated. The local view in onCreateView does not set this field.
			if (view == null || cartlist.getFooterViewsCount() == 0) {
				addFooterView();
			}
			cartlist.setAdapter(adapter);
			
			refreshPrice();
		} else {
			hint.setText("暂没有购买的商品，您可以继续购物");
			hint.setVisibility(View.VISIBLE);
			MallData.cart.clear();
			adapter = new CartAdapter();
			cartlist.setAdapter(adapter);
			if (view != null) {
				cartlist.removeFooterView(view);
			}
		}	
	}

	/**
	 * 刷新界面的的值
	 */
	private void refreshPrice() {
		
		// Each price string is parsed with Float.valueOf and multiplied by its quantity, so
		// entries of "12.5" x2 and "3" x1 give a total of 28.0 and a count of 3.
		if (MallData.cart.size() > 0) {
			float totalprice = 0;
			int num = 0;
			for (int i = 0; i < MallData.cart.size(); i++) {
				float price = Float.valueOf(MallData.cart.get(i).getPrice());
				totalprice += MallData.cart.get(i).getNum() * price;
				num += MallData.cart.get(i).getNum();
			}

			totalmoney.setText('￥'+ActUtil.twoDecimal(totalprice + ""));
			goodNum.setText(num + "");
		} else {
			// Reached after the last row is deleted through the dialog, so the empty hint returns
			// and the footer is dropped.
			hint.setText("暂没有购买的商品，您可以继续购物");
			hint.setVisibility(View.VISIBLE);
			cartlist.removeFooterView(view);
		}
		 // instanceof is false for a null activity too, so the host is told to refresh only when
		 // it really is an SGoods_MainAct.
		 if(getActivity() instanceof SGoods_MainAct){
				SGoods_MainAct main=(SGoods_MainAct) getActivity();
				if(main!=null){
					main.refreshPrice();
				}
			 }	
	}

	/**
	 * 添加底部布局
	 */
	private void addFooterView() {
		// Inflated without a parent and attached by addFooterView on cartlist; its views fill the
		// fields that refreshPrice and the pay button read.
		view = LayoutInflater.from(getActivity()).inflate(
				R.layout.mallstore_listchild_bottomview, null);
		totalmoney = (TextView) view.findViewById(R.id.totalmoney);
		goodNum = (TextView) view.findViewById(R.id.goodsNum);
		pay = (Button) view.findViewById(R.id.paybtn);
		
		pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
						// Order submission opens only when logged in, and it receives the footer's
						// item count as the "num" extra.
						if(ActUtil.isLogin(getActivity())){
							Intent intent2 = new Intent(getActivity(),
									SPay_SubmitOrderAct.class);
							intent2.putExtra("num", goodNum.getText().toString());
							startActivity(intent2);
						}
			}

		});
		cartlist.addFooterView(view);
	}

	/**
	 * 关于购物车的所有的适配器内容对象
	 * 
	 */
	private class CartAdapter extends BaseAdapter {
		ImageLoader imageDownloader = ImageLoader.getInstance();
		DisplayImageOptions options=new DisplayImageOptions.Builder()
		.cacheInMemory().cacheOnDisc().showStubImage(ActUtil.getDefaultPic(getActivity()))
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		/**
		 * Shared by the decrease handlers and the delete dialog of all rows, not kept per row.
		 */
		int num = 1;

		@Override
		public int getCount() {
			return MallData.cart.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			ImageView iv_pic;
			EditText et_num;
			TextView tv_price;
			TextView tv_name;
			TextView goodSpec;
			Button add;
			Button dec;
			TextView goodStoreName;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// A fresh row is inflated on every call and convertView is not reused, so the
			// listeners below are always new for this position.
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.mallstore_listchild_cart, null);
			final ViewHolder vh = new ViewHolder();
			vh.goodStoreName=(TextView) view.findViewById(R.id.goodStoreName);
			vh.iv_pic = (ImageView) view.findViewById(R.id.goodImg);
			// 商品名字
			vh.tv_name = (TextView) view.findViewById(R.id.goodName);

			// 商品价格
			vh.tv_price = (TextView) view.findViewById(R.id.goodprice);

			// 商品购买数
			vh.et_num = (EditText) view.findViewById(R.id.goodNum);
			vh.goodSpec=(TextView) view.findViewById(R.id.goodSpec);
			// Captured so the focus listener can check that the entry at this position is still
			// the same object; after a removal shifts rows, a stale row's edit is ignored.
			final Object rowItem = MallData.cart.get(position);
			vh.et_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						if (MallData.cart.size() > position
								&& MallData.cart.get(position) == rowItem) {
							// An empty field or "0" is turned into 1 before parsing, so typing
							// alone never sets a zero quantity.
							if (vh.et_num.getText().toString().length()==0 || vh.et_num.getText().toString().equals("0")) {
								vh.et_num.setText("1");
							} 
							int num = Integer.valueOf(vh.et_num.getText().toString());
							MallData.cart.get(position).setNum(num);
							refreshPrice();
						} 
					}
				}
			});
			// 添加
			vh.add = (Button) view.findViewById(R.id.Add);
			vh.add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (vh.et_num.getText().toString().length()==0) {
						PromptUtil.showToast(getActivity(), "请填写数量");
					}  
					else {
							int num = Integer.valueOf(vh.et_num.getText().toString());
							// The count is capped at 9999: tapping add at 9999 leaves it at 9999.
							if (++num > 9999) {
								num = 9999;
							}
							vh.et_num.setText(num + "");
							MallData.cart.get(position).setNum(num);
							refreshPrice();
						
					}
				}

			});
			
			// 减
			vh.dec =(Button) view.findViewById(R.id.Dec);
			vh.dec.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// an empty field falls through to the prompt below
					num = vh.et_num.getText().toString().length() == 0 ? 1 : Integer.valueOf(vh.et_num.getText().toString());
					if(num !=0){
						if (vh.et_num.getText().toString().length() == 0) {
							PromptUtil.showToast(getActivity(), "请填写数量");
						} else {
							num--;
							// With the field at "1", num drops to 0 and the delete prompt opens;
							// with "0", the earlier num != 0 check skips everything.
							if (num<=0) {
				
									// While the prompt is showing, further taps do nothing.
									if (dialog == null||!dialog.isShowing()) {
										dialog=new Pay_PromptDialog(getActivity(), R.style.dialog, 0, "提示",
												"是否删除该商品", new View.OnClickListener(){

													@Override
													public void onClick(View v) {
														int clickedId = v.getId();
														if (clickedId == R.id.dialog_button_cancel) {
															// Cancel restores the quantity to 1 rather than
															// leaving it at zero.
															num = 1;
															vh.et_num.setText("1");
															MallData.cart.get(position).setNum(num);
															refreshPrice();
														} else if (clickedId == R.id.dialog_button_ok) {
															// When the removed entry headed its store group and
															// the next entry does not, the next one becomes the
															// header, so the store name keeps showing.
															if (MallData.cart.get(position).isIsheader()&&MallData.cart.size()>position+1) {
																if (!MallData.cart.get(position+1).isIsheader()) {
																	MallData.cart.get(position+1).setIsheader(true);
																}
															}
															MallData.cart.remove(position);
															adapter.notifyDataSetChanged();
															refreshPrice();
														}
														// Any button dismisses the dialog; only the cancel
														// and ok ids change the cart.
														dialog.dismiss();
													}});
										dialog.show();	
									}
								
							} else {
								vh.et_num.setText(num + "");
								MallData.cart.get(position).setNum(num);
								refreshPrice();
							}
						}
					}
				}
			});
			// Only entries flagged as header show the store name, which groups following rows
			// under it.
			if (MallData.cart.get(position).isIsheader()) {
					vh.goodStoreName.setVisibility(View.VISIBLE);
					vh.goodStoreName.setText(MallData.cart.get(position).getStoreName());
			}else {
				vh.goodStoreName.setVisibility(View.GONE);
		    }
			vh.goodSpec.setText(MallData.cart.get(position).getSpec1()+"  "+MallData.cart.get(position).getSpec2());
			
			String goodname = ActUtil.ToDBC(MallData.cart.get(position).getName());
	        goodname.replaceFirst("[(]", "[ (]");
	        goodname.replaceFirst("[)]", "[) ]");
			vh.tv_name.setText(goodname);
			
			vh.tv_price.setText(getResources().getString(R.string.money)
					+ MallData.cart.get(position).getPrice());
			vh.et_num.setText(MallData.cart.get(position).getNum() + "");
			// 异步请求图片
			String urlimg = MallData.cart.get(position).getS_pic();
			LogUtil.i("test", "ImageUrl:" + urlimg);
			vh.iv_pic.setTag(urlimg);
			final String pc = MallData.cart.get(position).getProduct_code();
			// The full image URL is the prefix ActUtil.getImageUrl gives for the product code,
			// followed by the entry's s_pic.
			imageDownloader.displayImage(ActUtil.getImageUrl
					(getActivity(),pc) + urlimg
					, vh.iv_pic, options);
			vh.iv_pic.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Both detail screens get the entry id and have the product code stored under
					// "Produce_code_Tmp"; only the Goods_DetailAct branch also clears the
					// activities above it.
					if(ActUtil.isYoox(pc)){
						Intent intent=new Intent(getActivity(),Goods_DetailAct.class);
						intent.putExtra("id", MallData.cart.get(position).getId());
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						SharedPreferencesUtil.setString(getActivity(), "Produce_code_Tmp", pc);
						startActivity(intent);
					}
					else {
						Intent intent=new Intent(getActivity(),SGoods_DetailAct.class);
						intent.putExtra("id", MallData.cart.get(position).getId());
						SharedPreferencesUtil.setString(getActivity(), "Produce_code_Tmp", pc);
						startActivity(intent);
					}
				}
			});
			
			
			return view;
		}
	}
}
