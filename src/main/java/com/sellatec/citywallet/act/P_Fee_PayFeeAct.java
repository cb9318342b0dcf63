/*
 * Builds the fee-payment home screen: three horizontally scrolling icon rows, the first from the
 * static P_Data.fee_icon_bottom icons and the other two from signed fee types cached in shared
 * preferences. parseJson fills the parallel index and kind lists, and clipNum splits their count
 * into centerNum and buttomNum. initData then queues a handler message whose handleMessage sizes
 * each GridView from those counts and attaches the click listeners. The center row shows entries 0
 * to centerNum-1 and the bottom row the rest, so both the adapters and the listeners offset bottom
 * positions by centerNum. Clicking a signed fee fills the shared payRequiredFeeBean and passes it
 * to P_Fee_CityAct_New, or sends a logged-out user to login.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.FeeKindBean;
import com.sellatec.citywallet.bean.P_Data;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.FeeUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.view.SyncHorizontalScrollView;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

import java.util.ArrayList;

/**
 * 生活缴费界面（常用缴费）
 */
public class P_Fee_PayFeeAct extends AppFrameAct implements SyncHorizontalScrollView.Callback {
	// 生活缴费全局参数bean
	private P_PayRequiredFeeBean payRequiredFeeBean = new P_PayRequiredFeeBean();
	/**
	 * Number of icons in the bottom row: the signed-fee count minus centerNum, and 0 when nothing
	 * was parsed.
	 */
	private int buttomNum;
	/**
	 * Number of icons in the center row, and also the offset where the bottom row starts in index
	 * and kind.
	 */
	private int centerNum;
	private SyncHorizontalScrollView framescroll;
	private GridView listview1, listview2, listview3;
	private PicTopAdapter picTopAdapter;
	private PicBottomAdapter picBottomAdapter;
	private PicCenterAdapter picCenterAdapter;
	/**
	 * Icon count of the top row, set from P_Data.fee_icon_bottom.length in handleMessage and
	 * returned by PicTopAdapter.getCount.
	 */
	private int list;
	private HorizontalScrollView scroll1, scroll2, scroll3;
	/**
	 * Pixel width of one icon slot; a row of n icons is sized n * paramWidth. By default the slot
	 * leaves 27 px beyond the 320 px column for the 25 px spacing. initData raises both values to
	 * 490 and 450 when SCREEN_WIDTH is at least 854.
	 */
	private int paramWidth = 347;
	private int columnWidth = 320;
	// 签约费用和未签约费用
	private ArrayList<FeeKindBean> feeFinds = new ArrayList<FeeKindBean>();
	// 获取费用Type
	private ArrayList<String> index = new ArrayList<String>();
	// 获取费用种类编码
	private ArrayList<String> kind = new ArrayList<String>();
	

	public P_Fee_PayFeeAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_fee);
		// Must run before initData, because the handler reads the centerNum and buttomNum values
		// that clipNum sets here.
		this.parseJson();// 解析数据
		picTopAdapter = new PicTopAdapter(this);
		picBottomAdapter = new PicBottomAdapter(this);
		picCenterAdapter = new PicCenterAdapter(this);
		// initData only queues a message on this thread's looper, so handleMessage runs after
		// onCreate returns, by which time initView has found the grids it configures.
		initData();
		initView();
	}

	/**
	 * 解析数据
	 */
	private void parseJson() {
		String json = SharedPreferencesUtil.getString(this, "feekeed");
		// The preference getter gives the "___no_data___" sentinel when nothing is cached. The
		// lists then stay empty and both lower rows get zero columns.
		if (!"___no_data___".equals(json)) {
			try {
				feeFinds = ZYJsonUtil.getFeeFind(json);
				int size = feeFinds.size();
				if (size > 0){
					for (int i = 0; i < size; i++) {
						String status = feeFinds.get(i).getStatus(); // 1:签约费用，0：未签约费用
						String fee_code = feeFinds.get(i).getFee_code();
						String kind_id = feeFinds.get(i).getKind_id();
						// Only signed entries (status "1") are kept. fee_code goes into index and
						// kind_id into kind at the same position, so the two lists stay aligned
						// with the icon order.
						if (status.equals("1")) {
							index.add(fee_code);
							kind.add(kind_id);
							LogUtil.i("DemoTest", "type---> parseJson"+fee_code);
						}

					}
					
					// Example with 5 signed fees: index / 2 is integer division, giving 2 before
					// Math.round sees it. So centerNum is 2 and buttomNum is 3; an odd count puts
					// the extra item in the bottom row.
					clipNum(index);// 分割集合
				}
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
		}
	}

	private void initView() {
		scroll1 = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
		listview1 = (GridView) findViewById(R.id.goodslist1);
		listview1
				.setSelector(new ColorDrawable(
						Color.TRANSPARENT));
		listview1.setAdapter(picTopAdapter);
		scroll2 = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		listview2 = (GridView) findViewById(R.id.goodslist2);
		listview2
				.setSelector(new ColorDrawable(
						Color.TRANSPARENT));
		listview2.setAdapter(picCenterAdapter);
		scroll3 = (HorizontalScrollView) findViewById(R.id.horizontalScrollView3);
		listview3 = (GridView) findViewById(R.id.goodslist3);
		listview3
				.setSelector(new ColorDrawable(
						Color.TRANSPARENT));
		listview3.setAdapter(picBottomAdapter);

		framescroll = (SyncHorizontalScrollView) findViewById(R.id.framescroll);
		// The sync view is given the top and center scroll views and this activity as its
		// callback; scroll3 is not passed to it.
		framescroll.setScrollView(scroll1);
		framescroll.setScrollView1(scroll2);
		framescroll.regAct(this);

	}

	private void initData() {
		LogUtil.i("DemoTest", ConstantUtil.SCREEN_WIDTH
				+ "ConstantUtil.SCREEN_WIDTH");
		if (ConstantUtil.SCREEN_WIDTH >= 854) {
			paramWidth = 490;
			columnWidth = 450;
		}
		handler.sendEmptyMessage(0);
	}

	private Handler handler = new Handler() {
		// 根据按钮个数动态设置listview的样式


		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			list = P_Data.fee_icon_bottom.length;

			// Example: 4 top icons at paramWidth 347 give a 1388 px wide grid. setNumColumns(list)
			// keeps all icons on one line, which the horizontal scroll view can then scroll.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(list * paramWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			listview1.setLayoutParams(param);
			listview1.setColumnWidth(columnWidth);

			listview1.setHorizontalSpacing(25);
			listview1.setStretchMode(GridView.NO_STRETCH);

			listview1.setNumColumns(list);

			LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(centerNum * paramWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			listview2.setColumnWidth(columnWidth);
			listview2.setHorizontalSpacing(25);
			listview2.setStretchMode(GridView.NO_STRETCH);
			listview2.setNumColumns(centerNum);
			listview2.setLayoutParams(param2);

			LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(buttomNum * paramWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			listview3.setColumnWidth(columnWidth);
			listview3.setHorizontalSpacing(25);
			listview3.setStretchMode(GridView.NO_STRETCH);
			listview3.setNumColumns(buttomNum);
			listview3.setLayoutParams(param3);

			// The sync view's width comes from the center row's count only.
			framescroll.setwidth(centerNum * paramWidth);

			listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					ActUtil
							.assignAct(P_Fee_PayFeeAct.this,
									P_Fee_PayTipAct.class);
				}
			});
			// Each listener holds one Intent that it reuses on every click. Its target class is
			// set again each time, and the bean extra is put again under the same key.
			listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				Intent intent = new Intent();

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (SharedPreferencesUtil.getSessionid(
							P_Fee_PayFeeAct.this.getApplicationContext())
							.equals("___no_data___")) {
						// 判断是否登录
						intent.setClass(
								P_Fee_PayFeeAct.this.getApplicationContext(),
								AppLoginAct.class);
						startActivity(intent);

					} else {
						intent.setClass(P_Fee_PayFeeAct.this,
								P_Fee_CityAct_New.class);
						// position indexes index and kind directly, because the center row starts
						// at entry 0.
						String type = index.get(position);
						String kind_id = kind.get(position);
						payRequiredFeeBean.setKind_id(kind_id);

						LogUtil.i("DemoTest", "type---> listview2" + type);
						// 把参数bean传到下个界面
						FeeUtil.setFeeDataBean(payRequiredFeeBean, type);
						intent.putExtra("社区参数bean", payRequiredFeeBean);
						startActivity(intent);
					}
				}
			});

			listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				Intent intent = new Intent();

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (SharedPreferencesUtil.getSessionid(
							P_Fee_PayFeeAct.this.getApplicationContext())
							.equals("___no_data___")) {
						// 判断是否登录
						intent.setClass(
								P_Fee_PayFeeAct.this.getApplicationContext(),
								AppLoginAct.class);
						startActivity(intent);

					} else {
						intent.setClass(P_Fee_PayFeeAct.this,
								P_Fee_CityAct_New.class);

						// Bottom position 0 maps to index[centerNum]; with centerNum 2 that is the
						// third signed fee.
						String type = index.get(centerNum + position);
						String kind_id = kind.get(centerNum + position);
						payRequiredFeeBean.setKind_id(kind_id);
						LogUtil.i("DemoTest", "type---> listview3" + type);

						// 把参数bean传到下个界面
						FeeUtil.setFeeDataBean(payRequiredFeeBean, type);
						intent.putExtra("社区参数bean", payRequiredFeeBean);
						startActivity(intent);
					}

				}
			});

		}
	};

	/**
	 * Required override with no behavior in this screen.
	 */
	@Override
	public void additems() {

	}

	/**
	 * Top-row adapter. Its count is list, and it shows P_Data.fee_icon_bottom[position] directly
	 * rather than any parsed fee type.
	 */
	public class PicTopAdapter extends BaseAdapter {
		final LayoutInflater inflater;

		public PicTopAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, boxed, because the adapter has no item objects.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// View recycling: a row is inflated only when no recycled view is given, and the
			// ViewHolder kept in its tag avoids repeated findViewById calls.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.p_fee_main_childitem,
						null);
				vh = new ViewHolder();
				vh.fee_icon_top = (ImageView) convertView
						.findViewById(R.id.fee_icon_image);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			vh.fee_icon_top.setImageResource(P_Data.fee_icon_bottom[position]);
			return convertView;
		}

		class ViewHolder {
			ImageView fee_icon_top;
		}
	}

	/**
	 * Bottom-row adapter. Its count is buttomNum, and each position looks up its fee code at
	 * centerNum + position.
	 */
	public class PicBottomAdapter extends BaseAdapter {
		final LayoutInflater inflater;

		public PicBottomAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return buttomNum;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.p_fee_main_childitem,
						null);
				vh = new ViewHolder();
				vh.fee_icon_bottom = (ImageView) convertView
						.findViewById(R.id.fee_icon_image);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// 下排从前半部分之后开始取
			String type = index.get(centerNum + position);
			LogUtil.i("DemoTest", "type---->" + "PicBottomAdapter" + type);

			// FeeUtil.setImage turns the fee code into the drawable resource id that is shown in
			// the icon.
			int image = FeeUtil.setImage(type);
			vh.fee_icon_bottom.setImageResource(image);
			return convertView;
		}

		class ViewHolder {
			ImageView fee_icon_bottom;
		}
	}

	/**
	 * Center-row adapter. Its count is centerNum, and positions map straight onto index.
	 */
	public class PicCenterAdapter extends BaseAdapter {

		final LayoutInflater inflater;

		public PicCenterAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return centerNum;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.p_fee_main_childitem,
						null);
				vh = new ViewHolder();
				vh.fee_icon_center = (ImageView) convertView
						.findViewById(R.id.fee_icon_image);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			String type = index.get(position);
			LogUtil.i("DemoTest", "type---> PicCenterAdapter" + type);

			int image = FeeUtil.setImage(type);
			vh.fee_icon_center.setImageResource(image);
			return convertView;
		}

		class ViewHolder {
			ImageView fee_icon_center;
		}
	}

	/**
	 * 二等分
	 */
	private void clipNum(ArrayList<String> cityIndex) {
		// 分割数
		int index = cityIndex.size();
		// 分割两部分
		this.centerNum = Math.round(index / 2);
		// 分割一部分
		this.buttomNum = index - centerNum;
		// After the split, centerNum + buttomNum equals the number of signed fees, so bottom-row
		// lookups at centerNum + position stay inside index.
		LogUtil.i("DemoTest", "centerNum----->" + centerNum + ":buttomNum ----->"+ buttomNum);
	}

}
