/*
 * Shows, in an expandable list, the user's saved fee records and the cities where the current fee
 * type can be paid, then routes a tap to the next payment screen. onCreate reads the parameter
 * bean from the launching intent and starts a fee-type query. httpCallback parses the reply, puts
 * two header groups in front of the cities and installs a fresh adapter. Group 0 holds the saved
 * records as children, group 1 is a caption, and groups from index 2 are cities. A horizontal
 * swipe on a record shows or hides its delete button, and the delete reply removes that record and
 * rebuilds the adapter.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.CityFeeBean;
import com.sellatec.citywallet.bean.CountyFeeBean;
import com.sellatec.citywallet.bean.FeeAllBean;
import com.sellatec.citywallet.bean.FeeDataBean;
import com.sellatec.citywallet.bean.FeeInfoBean;
import com.sellatec.citywallet.bean.MydataFeeBean;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.fee.P_Fee_QueryAct;
import com.sellatec.citywallet.fee.P_Fee_Traffic_First;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.FeeUtil;

import java.util.ArrayList;

public class P_Fee_CityAct_New extends AT_AppFrameAct {
	private P_PayRequiredFeeBean payRequiredFeeBean;
	private FeeDataBean feeDataBean;
	private ExpandableListView listView;
	private ExAdapter mListAdapter;
	/**
	 * Replaced on every query reply; after getlist, indexes 0 and 1 are headers, so real cities
	 * start at index 2.
	 */
	private ArrayList<CityFeeBean> cityFeeBeans = new ArrayList<CityFeeBean>();
	/**
	 * Children of group 0 only; a child position indexes this list directly, and the delete reply
	 * removes the entry at pos.
	 */
	private ArrayList<MydataFeeBean> mydataFeeBeans = new ArrayList<MydataFeeBean>();
	private ArrayList<CountyFeeBean> countyFeeBeans = new ArrayList<CountyFeeBean>();
	private ArrayList<FeeInfoBean> feeInfoBeans = new ArrayList<FeeInfoBean>();
	private P_PayHandler mPayHandler = new P_PayHandler(this, this);
	/**
	 * The launching intent is kept and reused for every startActivity, so its existing extras
	 * travel on, with the parameter bean re-put under the same key each time.
	 */
	private Intent intent;
	private FeeAllBean allBean = new FeeAllBean();
	private String type;
	/**
	 * Child position of the record whose delete was last requested, read when the delete reply
	 * arrives.
	 */
	private int pos;
	/**
	 * Result of the last touch on a record row: true only when the horizontal distance between the
	 * down and the last up or cancel exceeds 40 pixels.
	 */
	private boolean flag = false;

	public P_Fee_CityAct_New() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_fee_expandablelistview);
		// initData must run first because the query below and both click listeners read
		// payRequiredFeeBean and type.
		initData();
		initView();
		mPayHandler.queryFeeType(payRequiredFeeBean.getKind_id(), "", type);
	}

	/**
	 * 数据初始化
	 */
	private void initData() {
		intent = getIntent();
		// The same extra key is used when forwarding to the next screens; if the extra is absent
		// this is null and the next line throws.
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent.getSerializableExtra("社区参数bean");
		feeDataBean = payRequiredFeeBean.getBean();
		type = feeDataBean.getTypeString();
	}

	/**
	 * 监听事件处理
	 */
	private void initView() {
		listView = (ExpandableListView) findViewById(R.id.app_listview);
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				boolean b = false;
				// Groups 0 and 1 are headers, so returning false lets the list handle them itself
				// (group 0 expands or collapses); returning true for city groups consumes the
				// click.
				if (groupPosition > 1) {
					countyFeeBeans = cityFeeBeans.get(groupPosition).getCountylist();
					payRequiredFeeBean.setCityCode(cityFeeBeans.get(groupPosition).getArea_code());
					payRequiredFeeBean.setCity_id(cityFeeBeans.get(groupPosition).getCity_id());
					// A city with counties opens the county picker with that county list;
					// otherwise its own fee list is used, and an empty one only shows a toast.
					if (countyFeeBeans.size() > 0) {
						payRequiredFeeBean.setCountyFeeBean(countyFeeBeans);
						intent.setClass(getApplicationContext(), P_Fee_CountyAct.class);
						intent.putExtra("社区参数bean", payRequiredFeeBean);
						startActivity(intent);
					} else {
						feeInfoBeans = cityFeeBeans.get(groupPosition).getFeelist();
						if (feeInfoBeans.size() <= 0) {
							GlbsToast.toastFromNonUiThread("此城市缴费未开通。");
						} else {
							toAct(feeInfoBeans);
						}
					}
					b = true;
				}
				return b;
			}
		});
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int id, long id2) {
				// Only group 0 has children, so the child index maps straight into mydataFeeBeans;
				// the saved record is turned into a one-item fee list tagged with the current
				// type, and its area, city, county and alias are copied into the parameter bean
				// before routing.
				MydataFeeBean fb = mydataFeeBeans.get(id);
				ArrayList<FeeInfoBean> list = new ArrayList<FeeInfoBean>();
				FeeInfoBean infoBean = new FeeInfoBean();
				infoBean.setBrc_no(fb.getBrc_no());
				infoBean.setFee_code(type);
				infoBean.setFee_name(fb.getFee_name());
				infoBean.setFee_type(fb.getFee_type());
				infoBean.setPay_channel(fb.getPay_channel());
				infoBean.setFee_number(fb.getFee_number());
				payRequiredFeeBean.setCityCode(fb.getArea_code());
				payRequiredFeeBean.setCity_id(fb.getCity_id());
				payRequiredFeeBean.setCounty_id(fb.getCounty_id());
				payRequiredFeeBean.setAlias_name(fb.getAlias_name());

				list.add(infoBean);
				toAct(list);
				return true;
			}
		});
	}

	/**
	 * Stores the fee list in the parameter bean and picks the next screen by type and city code:
	 * "013" with city code "0431" goes to P_Fee_QueryAct, any other "013" to the BaiShan input
	 * screen, "014" to the traffic screen, and every other type to P_Fee_InputQueryAct.
	 */
	private void toAct(ArrayList<FeeInfoBean> list) {
		payRequiredFeeBean.setFeeInfoBeans(list);
		if ("013".equals(type)) {
			if ("0431".equals(payRequiredFeeBean.getCityCode())) {
				intent.setClass(getApplicationContext(), P_Fee_QueryAct.class);
			} else {
				intent.setClass(getApplicationContext(), P_Fee_InputQueryYBaoBaiShanAct.class);
			}
			intent.putExtra("社区参数bean", payRequiredFeeBean);
			startActivity(intent);
		} else if ("014".equals(type)) {
			intent.setClass(getApplicationContext(), P_Fee_Traffic_First.class);
			intent.putExtra("社区参数bean", payRequiredFeeBean);
			startActivity(intent);
		} else {
			intent.setClass(getApplicationContext(), P_Fee_InputQueryAct.class);
			intent.putExtra("社区参数bean", payRequiredFeeBean);
			startActivity(intent);
		}
	}

	/**
	 * CallBack
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		// On an empty city list only a toast is shown and no adapter is set, so the list stays as
		// it was.
		if (reqUrl.equals(Constantparams.method_queryFeeType)) {
			allBean = CityJsonUtil.getCityFeeInfoByJson(result);
			cityFeeBeans = allBean.getCitylist();
			mydataFeeBeans = allBean.getMydataFeeBeans();
			if (cityFeeBeans.size() > 0 ) {
				// getlist inserts the two headers into the list in place; for three cities from
				// the server the list becomes five groups, with the cities at indexes 2 to 4.
				cityFeeBeans = getlist();
				mListAdapter = new ExAdapter(getApplicationContext());
				listView.setAdapter(mListAdapter);
			} else {
				GlbsToast.toastFromNonUiThread("此缴费类型尚无城市开通。");;
			}
		} else if (reqUrl.equals(Constantparams.method_delalias)) {
			GlbsToast.toastFromNonUiThread("此项缴费已删除成功。");
			mydataFeeBeans.remove(pos);
			// The adapter reads the lists directly, so a new adapter is installed to make group 0
			// reflect the removal.
			mListAdapter = new ExAdapter(getApplicationContext());
			listView.setAdapter(mListAdapter);
		}
	}

	/**
	 * Prepends the saved-records header, titled with the name FeeUtil gives for the current type,
	 * and the city caption, then returns the same list object.
	 */
	private ArrayList<CityFeeBean> getlist() {
		CityFeeBean bean = new CityFeeBean();
		String name = FeeUtil.getName(type);
		bean.setCity_name("我的" + name + "缴费记录单");
		cityFeeBeans.add(0, bean);
		CityFeeBean bean02 = new CityFeeBean();
		bean02.setCity_name("请选择需要缴费的城市");
		cityFeeBeans.add(1, bean02);
		return cityFeeBeans;
	}

	/**
	 * Reads cityFeeBeans and mydataFeeBeans at each call instead of holding copies, so the
	 * activity rebuilds it whenever those lists change.
	 */
	private class ExAdapter extends BaseExpandableListAdapter {
		private final LayoutInflater inflater;
		/**
		 * Swipe coordinates are fields of the adapter, so all record rows share them; only one
		 * touch sequence is tracked at a time.
		 */
		protected float DownX;
		protected float UpX;

		public ExAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions, reported as stable through hasStableIds.
			return childPosition;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			ViewHolder vh = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.p_fee_group_act, null);
				vh = new ViewHolder();
				vh.firstTv = (TextView) convertView.findViewById(R.id.fee_group_item_title);
				vh.img = (ImageView) convertView.findViewById(R.id.app_listitem_layout_arrow);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// Group 0 shows an up or down arrow by expansion state, and every other group a right
			// arrow, which is then hidden for group 1 below; both headers are drawn blue and the
			// cities black.
			if (groupPosition==0) {
				if (isExpanded)
					vh.img.setBackgroundDrawable(getResources().getDrawable(R.drawable.jf_jt_up));
				else
					vh.img.setBackgroundDrawable(getResources().getDrawable(R.drawable.jf_jt_down));
			}else {
				vh.img.setBackgroundDrawable(getResources().getDrawable(R.drawable.at_arrow_right));
			}
			if (groupPosition ==0 || groupPosition == 1) {
				
				vh.firstTv.setTextColor(Color.rgb(33, 117, 202));
			}else {
				vh.firstTv.setTextColor(Color.parseColor("#ff000000"));
			}
			if (groupPosition==0 || groupPosition>1) {
				vh.img.setVisibility(View.VISIBLE);
			}else {
				vh.img.setVisibility(View.GONE);
			}
			vh.firstTv.setText(cityFeeBeans.get(groupPosition).getCity_name());
			return convertView;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			ViewHolder vh = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.p_fee_child_item_act, null);
				vh = new ViewHolder();
				vh.firstTv = (TextView) convertView.findViewById(R.id.fee_group_item_bieming);
				vh.secondTv = (TextView) convertView.findViewById(R.id.fee_group_item_feetype);
				vh.threeTv = (TextView) convertView.findViewById(R.id.fee_group_item_number);
				vh.cityName = (TextView) convertView.findViewById(R.id.fee_group_item_cityCode);
				vh.rlayout = (LinearLayout) convertView.findViewById(R.id.fee_group_item_layout);
				vh.btn = (Button) convertView.findViewById(R.id.fee_group_item_btn);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// Rows are filled by childPosition alone, relying on group 0 being the only group with
			// children.
			vh.firstTv.setText(mydataFeeBeans.get(childPosition).getAlias_name());
			vh.secondTv.setText((mydataFeeBeans.get(childPosition)).getFee_name());
			vh.threeTv.setText(mydataFeeBeans.get(childPosition).getFee_number());
			// For type "100" the city name is hidden.
			if ("100".equals(type)) {
				vh.cityName.setVisibility(View.GONE);
			} else {
				vh.cityName.setVisibility(View.VISIBLE);
			}
			vh.cityName.setText(mydataFeeBeans.get(childPosition).getCity_name());

			final ViewHolder holder = vh;
			// On down, both coordinates are set equal, and move events do not update UpX, so only
			// an up or cancel can make the distance non-zero and the listener return true.
			vh.rlayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							LogUtil.i("Mall", "downx: " + DownX);
							DownX = event.getX();
							UpX = DownX;
							break;
						case MotionEvent.ACTION_CANCEL:
							LogUtil.i("Mall", "CANCEL");
							UpX = event.getX();
							handUp();
							break;
						case MotionEvent.ACTION_UP:
							UpX = event.getX();
							handUp();
							break;
					}
					if (Math.abs(UpX - DownX) > 40) {
						flag = true;
					} else {
						flag = false;
					}
					return flag;
				}

				// A move over 20 pixels toggles the delete button: a shown button slides right by
				// 100 of its own widths over 300 ms and is made invisible when the slide ends; a
				// hidden one is made visible and slid in. A 30-pixel swipe therefore toggles the
				// button while onTouch still returns false, being under 40.
				public void handUp() {
					if (Math.abs(UpX - DownX) > 20) {
						if (holder.btn.isShown()) {
							AnimationSet animationSet = new AnimationSet(true);
							TranslateAnimation translateAnimation_in = new TranslateAnimation(
									TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 100f,
									TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
							translateAnimation_in.setDuration(300);
							animationSet.addAnimation(translateAnimation_in);
							animationSet.setFillAfter(true);
							holder.btn.startAnimation(animationSet);
							animationSet.setAnimationListener(new Animation.AnimationListener() {
								public void onAnimationStart(Animation anim) {
								}

								public void onAnimationRepeat(Animation anim) {
								}

								public void onAnimationEnd(Animation anim) {	
									holder.btn.setVisibility(View.INVISIBLE);
								}
							});
						} else {
							holder.btn.setVisibility(View.VISIBLE);
							BtnAnimationIn(holder.btn);
						}
					}
				}
			});
			vh.btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// pos lets httpCallback know which record to drop once the server confirms
					// deletion of this record's id.
					pos = childPosition;
					mPayHandler.delalias(mydataFeeBeans.get(childPosition).getId());
				}
			});
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Only children of group 0, and only when saved records exist, can be selected.
			if( mydataFeeBeans.size() > 0 && groupPosition == 0){
				return true;
			}
			return false;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// groupPosition is ignored, since only group 0 has children.
			return mydataFeeBeans.size() > 0 ? mydataFeeBeans.get(childPosition) : null;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return cityFeeBeans.get(groupPosition);
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			if (mydataFeeBeans.size() > 0 && groupPosition==0) {
				return mydataFeeBeans.size();
			} else {
				return 0;
			}
		}

		@Override
		public int getGroupCount() {
			return cityFeeBeans.size() > 0 ? cityFeeBeans.size() : 0;
		}

		private final class ViewHolder {
			TextView firstTv, secondTv, threeTv,cityName;
			LinearLayout rlayout;
			ImageView img;
			Button btn;
		}
	}

	/**
	 * Slides the view in from two of its widths to the right to its resting place over 300 ms;
	 * fillAfter keeps the end position, and the listener does nothing.
	 */
	public void BtnAnimationIn(View view) {
		AnimationSet animationSetList = new AnimationSet(true);
		TranslateAnimation translateAnimation_in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
				2.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		translateAnimation_in.setDuration(300);
		animationSetList.addAnimation(translateAnimation_in);
		animationSetList.setFillAfter(true);
		view.startAnimation(animationSetList);
		animationSetList.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation anim) {
			}

			public void onAnimationRepeat(Animation anim) {
			}

			public void onAnimationEnd(Animation anim) {
			}
		});
	}
}
