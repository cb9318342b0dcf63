/*
 * Shows the user's tickets in a pull-to-refresh list with two tabs, fetching pages through
 * TicketHandler and receiving each response in httpCallback. The list field mList is shared by the
 * fetch triggers, the callback, the UI handler and the adapter: the triggers (resume, tab switch,
 * refresh) empty it before asking for offset "0", and the callback appends a page when mList
 * already holds items and replaces it otherwise. After every response, success or caught failure,
 * a message to mHandler updates the load-more switch and the adapter. Each row can slide sideways
 * to reveal a detail text, and rows of status "2" or "3" open a QR-code screen.
 */
package com.sellatec.citywallet.ticket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.StringUtils;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;

/**
 * The selected tab decides the type string sent to TicketHandler.getTickets: "0" for the "not"
 * button (selected at start) and "2" for the "already" button.
 */
public class Center_MyTicketAct extends AT_AppFrameAct {
	
	/** 类型 */
	private Button mNotBtn, mAlreadyBtn;
	
	/** 显示对象 */
	private XListView mListView;
	private LayoutInflater mInflater;
	/** 数据长度 */
	private double total = 0;
	/** listView 脚 */
	private View footView;
	
	private String type = "0"; //优惠券类型
	
	/**
	 * Set when a load-more starts and cleared once a response or a caught failure arrives.
	 */
	private boolean isClickMore = false;//是否点击加载更多按钮
	/**
	 * When true, httpCallback swaps in an empty list before merging, so the new first page
	 * replaces the old rows instead of being appended.
	 */
	private boolean isRefresh = false;//是否下拉刷新
	
	public Center_MyTicketAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mt_my_coupon_act);

		mAlreadyBtn = (Button) findViewById(R.id.mt_my_coupon_btn_already);
		mAlreadyBtn.setOnClickListener(new Listener());
		mNotBtn = (Button) findViewById(R.id.mt_my_coupon_btn_not);
		mNotBtn.setOnClickListener(new Listener());
		mNotBtn.setSelected(true);

		mListView = (XListView) findViewById(R.id.mt_my_coupon_listview);
		mListView.setSelector(new ColorDrawable(0));
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				isRefresh = true;
				// Offset "0" asks for the first page; the flag set above makes the callback drop
				// the current rows.
				mTicketHandler.getTickets(type, "0");
			}
			
			@Override
			public void onLoadMore() {
				isClickMore = true;
				// The number of rows already held is passed as the offset, so with 10 rows loaded
				// the next request starts at "10".
				mTicketHandler.getTickets(type, mList.size()+"");
			}
		});
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private ArrayList<TicketBean> mList;
	private TicketHandler mTicketHandler = new TicketHandler(this,this);
	private QueryTicketBean mQueryTicketBean;
	
	@Override
	protected void onResume() {
		super.onResume();
		// The list is emptied before the fetch so the callback takes the initial-load branch and
		// replaces rather than appends.
		mList = new ArrayList<TicketBean>();
		if (mAdapter != null) mAdapter.notifyDataSetChanged();
		mTicketHandler.getTickets(type, "0");
	}
	
	/**
	 * 1 while a slide animation is running and 0 otherwise; the detail button ignores clicks while
	 * it is 1, so a second slide cannot start mid-way.
	 */
	private int AnimationProgress = 0;
	private int AnimationState = 1;//「0」已移出 「1」已复位
	/** 将控件从当前位置横向平移 b 像素，并保持移动后状态 */
	private void animationOut(final View view,float a,float b)
	{
		//动画组
		AnimationSet animationSet = new AnimationSet(true);
		
		//位移动画
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, 
				  Animation.ABSOLUTE, b, 
				  Animation.RELATIVE_TO_SELF, 0f, 
				  Animation.RELATIVE_TO_SELF, 0f);
		translateAnimation.setDuration(500);//动画时间
		animationSet.addAnimation(translateAnimation);
		// Fill-after keeps the row at its shifted position; animationIn then starts from that same
		// absolute offset so the row does not jump back first.
		animationSet.setFillAfter(true);//默认false 动画结束后控件复原，设置true后控件保持移动后状态
		//动画监听
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				AnimationProgress = 1;
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				AnimationProgress = 0;
				AnimationState = 0;
				
			}
		});
		view.startAnimation(animationSet);
	}
	/** 将控件从横向偏移 a 像素的位置移回原位 */
	private void animationIn(final View view,float a,float b)
	{
		AnimationSet animationSetList = new AnimationSet(true);
		//位移动画
		TranslateAnimation translateAnimation_in = new TranslateAnimation(
				Animation.ABSOLUTE, a, 
				Animation.RELATIVE_TO_SELF, 0f, 
				Animation.RELATIVE_TO_SELF, 0f, 
				Animation.RELATIVE_TO_SELF, 0f);
		translateAnimation_in.setDuration(500);//动画时间
		animationSetList.addAnimation(translateAnimation_in);
		animationSetList.setFillAfter(true);//默认false 动画结束后控件复原，设置true后控件保持移动后状态
		//动画监听
		animationSetList.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				AnimationProgress = 1;
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				AnimationProgress = 0;
				AnimationState = 1;
			}
		});
		view.startAnimation(animationSetList);
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		// The footer is removed before the response is handled; any exception other than the three
		// caught below leaves the load-more state unchanged.
		super.httpCallback(reqUrl, result);
		//清除脚
		mListView.removeFooterView(footView);
		try {
			//刷新
			if(isRefresh)
			{
				// Emptying mList here sends the response into the initial-load branch below.
				mList = new ArrayList<TicketBean>();
				mListView.stopRefresh();
				isRefresh = false;
			}
			mQueryTicketBean = TicketJsonUtil.getTicketsByJson(result);
			ArrayList<TicketBean> list = new ArrayList<TicketBean>();//中间变量
			//已有数据时视为加载更多
			if(mList != null && mList.size() > 0 )
			{
				//将下一页数据存储，增加到当前list末尾
				list = mQueryTicketBean.getmTicketBeans();
				// Items of the new page are copied onto the end of mList, keeping earlier pages in
				// their order.
				for (int i = 0; i <list.size(); i++) {
					
					mList.add(list.get(i));
				}
				mListView.stopLoadMore();
				isClickMore = false;
			}
			else
			{
				//初始加载
				mList.clear();
				
				// The returned page list becomes mList itself.
				mList = mQueryTicketBean.getmTicketBeans();
			}
			//数据不超过10条时记录总数
			if (mList.size() <= 10) {
				// total is refreshed only while the list holds at most 10 items; once more pages
				// are appended the last stored value stays in use.
				total = Double.parseDouble(mQueryTicketBean.getTotal());
			}
			// The adapter is refreshed only through this message. On any of the caught failures
			// below load-more is stopped and the same message is sent.
			mHandler.sendEmptyMessage(0);
			
		} catch (GlbsHttpRequestFailureException e) {
			e.printStackTrace();
			onTicketsFailed();
		} catch (GlbsServerReturnCodeFaitureError e) {
			e.printStackTrace();
			onTicketsFailed();
		} catch (GlbsServerReturnJsonError e) {
			e.printStackTrace();
			onTicketsFailed();
		}
	}

	/**
	 * Shared by all three caught failures: ends the load-more spinner, clears its flag and still
	 * refreshes the list so the UI leaves its loading state.
	 */
	private void onTicketsFailed() {
		mListView.stopLoadMore();
		isClickMore = false;
		mHandler.sendEmptyMessage(0);
	}
	
	//显示
	private MyCoupon mAdapter;
	private Handler mHandler = new Handler() {

		// Example: with total 25, 10 loaded rows keep load-more enabled, while 25 rows disable it.
		// The adapter is created and attached on the first message and only notified afterwards.
		public void handleMessage(Message msg) {
			//判断是否已加载全部数据
			if (mList.size() < total)
				//未加载完时允许上拉加载更多
				mListView.setPullLoadEnable(true);
			else
				mListView.setPullLoadEnable(false);
			
			//显示数据
			if (mAdapter == null) {
				mAdapter = new MyCoupon();
				mListView.setAdapter(mAdapter);
			} else {
				mAdapter.notifyDataSetChanged();
			}
		};
	};

	class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.mt_my_coupon_btn_not:
			
				// Tapping the tab that is already selected does nothing; otherwise the type
				// changes and the list restarts from offset "0".
				if(!mNotBtn.isSelected())
				{
					mNotBtn.setSelected(true);
					mAlreadyBtn.setSelected(false);
					type = "0";
					// The visible list is cleared at once so old tab rows vanish before the new
					// response arrives, and the empty list makes the callback replace instead of
					// append.
					mList = new ArrayList<TicketBean>();
					if (mAdapter != null) mAdapter.notifyDataSetChanged();
					mTicketHandler.getTickets(type, "0");
				}
				break;
			case R.id.mt_my_coupon_btn_already:
			
				if(!mAlreadyBtn.isSelected())
				{
					mAlreadyBtn.setSelected(true);
					mNotBtn.setSelected(false);
					type = "2";
					mList = new ArrayList<TicketBean>();
					if (mAdapter != null) mAdapter.notifyDataSetChanged();
					mTicketHandler.getTickets(type, "0");
				}
				break;
			default:
				break;
			}
		}
	}

	
	class MyCoupon extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated for every position, so the listeners and the slide state below
			// belong only to this row instance.
			View view = mInflater.inflate(R.layout.mt_my_coupon_item, null);
			MT_MyCouponItemHolder mItemHolder = new MT_MyCouponItemHolder();

			// 初始化信息
			mItemHolder.mNameTv = (TextView) view	.findViewById(R.id.mt_my_coupon_item_tv_name);
			mItemHolder.mPriceTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_price);
			mItemHolder.mUseStateTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_use_state);
			//添加动画
			final TextView tagTv = (TextView) view.findViewById(R.id.buyticket_ticket_list_tv_tag);
			mItemHolder.mDateTv = (TextView) view.findViewById(R.id.mt_my_coupon_item_tv_date);
			mItemHolder.mUseStateIv = (ImageView) view.findViewById(R.id.mt_my_coupon_item_iv_use_state);
			final LinearLayout infoLlA = (LinearLayout)view.findViewById(R.id.mt_my_coupon_item_ll_bg);
			TextView detailTv = (TextView) view.findViewById(R.id.buyticket_ticket_list_tv_detail);
			view.setTag(mItemHolder);
			//信息展开
			detailTv.setText(mList.get(position).getDescription());
			mItemHolder.mNameTv.setText(mList.get(position).getName());
			mItemHolder.mPriceTv.setText(ActUtil.noDecimal(mList.get(position).getPrice(),false));
			mItemHolder.mUseStateTv.setText(mList.get(position).getExpire_time());
			mItemHolder.mDateTv.setText(mList.get(position).getOpen_time());
			System.out.println(mList.get(position).getDeparture_time());
			String ticket_date = mList.get(position).getDeparture_time();
			// Characters 0-3, 5-6 and 8-9 of the departure time are joined with slashes, so a
			// value shaped yyyy-MM-dd becomes yyyy/MM/dd; the value must be at least 10 characters
			// long.
			if(StringUtils.isNotNull(ticket_date)){
				((TextView)view.findViewById(R.id.center_my_ticket_tv_time)).setText("使用时间:"
						+mList.get(position).getDeparture_time().substring(0,4)+"/"
						+mList.get(position).getDeparture_time().substring(5,7)+"/"
						+mList.get(position).getDeparture_time().substring(8,10));
			}else{
				((TextView)view.findViewById(R.id.center_my_ticket_tv_time)).setText("使用时间无限制");
			}
			//进场码
			final String status = mList.get(position).getTicket_status();
			final TicketBean mBean = mList.get(position);
			// Only status "2" or "3" makes the coloured info area clickable; other statuses get no
			// click handler there.
			if(status.equals("2") || status.equals("3"))
			{
				infoLlA.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("code", mBean.getCode());
						bundle.putString("name", mBean.getName());
						bundle.putString("status", status);
						String ticket_date = mBean.getDeparture_time();
						if(StringUtils.isNotNull(ticket_date)){
							bundle.putString("expire_time", "使用时间:"
									+mBean.getDeparture_time().substring(0,4)+"/"
									+mBean.getDeparture_time().substring(5,7)+"/"
									+mBean.getDeparture_time().substring(8,10));
						}else{
							bundle.putString("expire_time", "使用时间无限制");
						}
						// The QR screen reads the code, name, status and the same formatted time
						// text from the bundle.
						ActUtil.forwardAct(Center_MyTicketAct.this, Center_TicketQRcodeAct.class, bundle);
					}
				});
			}
			/*------------------------------------------------*/
			// 已使用和未使用
			if (!type.equals("0")) {
				// 已经使用的
				if (status.equals("2"))
					view.findViewById(R.id.mt_my_coupon_item_iv_use).setVisibility(View.VISIBLE);
				// 其他状态
				else mItemHolder.mUseStateIv.setBackgroundResource(SampleUtil.getTicketStatusResID(status));
			}
			/*------------------------------------------------*/
			// 设置详情按钮点击事件
			View infobtn = view.findViewById(R.id.buyticket_ticket_list_item_detail);
			// The tag's visibility records whether this row is slid out: GONE means it is at rest
			// and slides out, VISIBLE means it slides back.
			infobtn.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v) {
					//点击展开和隐藏		
					if(AnimationProgress == 0 && tagTv.getVisibility() == View.GONE)
					{
						tagTv.setVisibility(View.VISIBLE);	
						// Shift distance is the screen width minus
						// ImageUtil.dip2px(GLOBAL_CONTEXT, 70f); for example, a width of 1080 and
						// a result of 210 move the row 870 pixels.
						animationOut(infoLlA,0f, ConstantUtil.SCREEN_WIDTH-ImageUtil.dip2px(GLOBAL_CONTEXT, 70f));
					}
					else if(AnimationProgress == 0 && tagTv.getVisibility() == View.VISIBLE)
					{
						tagTv.setVisibility(View.GONE);
						// The same distance is used as the start point, matching where
						// animationOut left the row.
						animationIn(infoLlA,ConstantUtil.SCREEN_WIDTH-ImageUtil.dip2px(GLOBAL_CONTEXT, 70f), 0f);
					}
				}
			});
			// The background of the info area is chosen from the bean's style index by
			// SampleUtil.getTicketsSampleCResId.
			view.findViewById(R.id.mt_my_coupon_item_ll_bg).setBackgroundResource(SampleUtil.getTicketsSampleCResId(mBean.getStyle_index()));

			return view;
		}
	}

	class MT_MyCouponItemHolder {
		TextView mNameTv;
		TextView mPriceTv;
		TextView mUseStateTv;
		
		TextView mDateTv;
		ImageView mUseStateIv;
	}
}
