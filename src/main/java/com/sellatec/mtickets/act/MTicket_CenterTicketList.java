/*
 * Lists the user's tickets in two modes. If the intent carries "ticketlist", the order's
 * MTicketBean supplies the items, load-more is off, and the QR panel is filled. Unless in refund
 * mode, a "换票" button also slides that panel in and out. Otherwise tickets are fetched through
 * MTicketHandler.getUserTickets, with last_id used as the paging cursor, and httpCallback replaces
 * the shared mTickeItems list that the adapter reads. In refund mode, which is set when the extras
 * contain "refund", status-"2" rows offer a refund; after the refund response, a dialog finishes
 * the screen with result 3.
 */
package com.sellatec.mtickets.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.ih.impl.base.HttpCallback;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MTicketBean;
import com.sellatec.mtickets.bean.MTicketItem;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.mtickets.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.mtickets.util.MTSampleUtil;
import com.sellatec.mtickets.util.PromptUtil;
import com.sellatec.citywallet.view.MTXListView;

import java.util.ArrayList;

/*
 * 我的票Act
 */
public class MTicket_CenterTicketList extends MTickets_AppFrameAct implements HttpCallback {
	private static int i = 0;
	private RelativeLayout insertLayout;
	private MTXListView actualListView;
	private TicketListAdapter adapter;
	private MTicketHandler handler;
	private int tag;
	private boolean canRefresh = true;
	/**
	 * Slide distance of the QR panel: 400dp converted to pixels in onCreate.
	 */
	private int transLenght = 0;
	/**
	 * Window brightness saved before the panel is shown, so it can be restored when the panel is
	 * hidden.
	 */
	private float screenBrightness = -1f;
	private int ticketsnum = 0;
	private int positionnum = 0;
	private double total = 0;
	private LinearLayout qrcodeLayout;
	/**
	 * Blocks a second load-more request until httpCallback handles the pending one.
	 */
	private boolean isloading = false;
	private ListView mListView;
	private View ticketView;
	private RelativeLayout totallayout;
	private int AnimationProgress = 0;
	private int AnimationState = 1;
	/**
	 * Ticket id of the last loaded item, sent as the paging cursor; it is empty for the first
	 * request.
	 */
	private String last_id = "";
	private boolean fromOrder = false;
	private boolean isShown = false;
	private String suppliername = "";

	private View infobtn;
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;// create a wakelock
	private boolean toRefund = false;// 跳到退票
	private boolean isOrder = false;// 是订单详情进来
	private MTicketBean ticketbean = new MTicketBean();// 订单单的票
	/**
	 * Backing list for TicketListAdapter, which reads this field on every call, so reassigning it
	 * is picked up by the next notifyDataSetChanged.
	 */
	ArrayList<MTicketItem> mTickeItems = new ArrayList<MTicketItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_merchant_list);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Only the key's presence counts, so refund=false would also switch on refund mode.
			toRefund = b.containsKey("refund");
		}
		// 一个用来控制屏幕灯光的
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// create a bright wakelock, released in onPause
		wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"My Lock");
		// Cleared so that onResume does not repeat the fetch onCreate has just made.
		needRefresh = false;
		transLenght = ImageUtil.dip2px(this, 400);
		// Must run before the lines below, because it creates actualListView and adapter, which
		// they use.
		initView();
		handler = new MTicketHandler(this, this);
		if (getIntent().hasExtra("ticketlist")) {
			isOrder = true;
			actualListView.setPullLoadEnable(false);
			ticketbean = (MTicketBean) getIntent().getSerializableExtra(
					"ticketlist");

			suppliername = getIntent().getStringExtra("suppliername");
			// Order mode shows the bean's own items; the adapter sees them through the field after
			// notifyDataSetChanged.
			mTickeItems = ticketbean.getmTickeItems();
			adapter.notifyDataSetChanged();
			fromOrder = true;
			if (!toRefund) {
				_setRightButton(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Passes the current state and then flips it: the first tap shows the
						// panel, the second hides it.
						startAnimate(isShown);
						isShown = !isShown;

					}
				}, R.drawable.mticket_btn_white_selector, "换票");
			}

			setQrcode();
		} else {
			isOrder = false;
			actualListView.setPullLoadEnable(true);
			// The first request goes out with an empty last_id.
			handler.getUserTickets(last_id);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetches when the base class has set needRefresh; this is skipped in order mode, where
		// the list comes from the intent.
		if (needRefresh && !getIntent().hasExtra("ticketlist")) {
			handler.getUserTickets(last_id);
			needRefresh = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The lock is acquired only when the QR panel is shown, so it is released only if held.
		if (wakeLock.isHeld()) {
			wakeLock.release(); // 释放唤醒锁
		}
	}

	private void setQrcode() {
		TextView ticketAddress = (TextView) findViewById(R.id.ticketAddress);
		ticketAddress.setText("商户名："+suppliername);

		ImageView img = (ImageView) findViewById(R.id.qrimg);
		ImageView statusIcon = (ImageView) findViewById(R.id.center_ticket_qrcode_iv_state);
		TextView tid = (TextView) findViewById(R.id.ticketId);
		TextView ticketTime = (TextView) findViewById(R.id.ticketTime);
		TextView ticketName = (TextView) findViewById(R.id.center_ticket_qrcode_tv_name);
		// Only the first item's name is shown; it is skipped when the list is empty.
		if(mTickeItems.size() > 0) {
			ticketName.setText("票种名："+mTickeItems.get(0).getName());
		}
		ticketTime.setText("有效期：" + ticketbean.getDeparture_time());
		tid.setText("订单号：" + ticketbean.getOrder_id());
		try {
			// The QR code encodes the bean's dummy id; on WriterException the image is left unset.
			Bitmap qrcode = ImageUtil.Create2DCode(this, ticketbean.getDummyid());
			img.setImageBitmap(qrcode);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		int res = MTSampleUtil.getTicketStatusResID(ticketbean.getStatus());
		statusIcon.setImageResource(res);

	}

	private void initView() {
		qrcodeLayout = (LinearLayout) findViewById(R.id.center_ticket_qrcode_save_layout);
		actualListView = (MTXListView) findViewById(R.id.pull_refresh_list);
		actualListView.setDividerHeight(0);
		actualListView.setPullRefreshEnable(false);
		actualListView.setPullLoadEnable(false);
		actualListView.setXListViewListener(new MTXListView.IXListViewListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				if (!isloading) {
					handler.getUserTickets(last_id);
					isloading = true;
				}

				// Runs even when a request is already pending, so the footer always stops its
				// loading state.
				actualListView.stopLoadMore();
			}
		});

		adapter = new TicketListAdapter();
		actualListView.setAdapter(adapter);

	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// A refund reply is recognised by its URL and its body is not parsed; dismissing the
		// dialog sets result 3 and closes the screen.
		if (reqUrl.equals(Constantparams.method_refund)) {
			PromptUtil.singleButtonDialog(MTicket_CenterTicketList.this, "提示",
					"操作成功", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MTicket_CenterTicketList.this.setResult(3);
							MTicket_CenterTicketList.this.finish();
						}
					});

		} else {
			isloading = false;

			int itemsize = mTickeItems.size();

			// The list is replaced, not appended. If the new size equals the old one, for example
			// 10 before and 10 after, a toast says all tickets are loaded; 10 before and 15 after
			// shows no toast.
			mTickeItems.clear();
			mTickeItems.addAll(MTicketJsonUtil.getUserTickets(result));
			if (itemsize == mTickeItems.size()) {
				PromptUtil.showToast(MTicket_CenterTicketList.this, "票已获取完毕");
			}
			if (mTickeItems.size() > 0) {
				// last_id moves only when items came back, so an empty reply keeps the previous
				// cursor.
				last_id = mTickeItems.get(mTickeItems.size() - 1).getTicket_id();
			}
			adapter.notifyDataSetChanged();
		}
	}

	class TicketListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public TicketListAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mTickeItems.size();
		}

		@Override
		public Object getItem(int position) {
			return mTickeItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			Holder holder;
			// Standard holder reuse: views are looked up once per inflated row and reused on
			// recycling.
			if (convertView == null) {
				holder = new Holder();
				convertView = mInflater.inflate(
						R.layout.mticket_ticketlist_center, null);
				holder.infoLl = (LinearLayout) convertView
						.findViewById(R.id.buyticket_ticket_list_item_info);
				holder.detailTv = (TextView) convertView
						.findViewById(R.id.buyticket_ticket_list_tv_detail);
				holder.tagTv = (TextView) convertView
						.findViewById(R.id.buyticket_ticket_list_tv_tag);
				holder.nameTv = (TextView) convertView
						.findViewById(R.id.buyticket_ticket_list_tv_name);
				holder.expireTv = (TextView) convertView
						.findViewById(R.id.buyticket_ticket_list_tv_expire);
				holder.openTv = (TextView) convertView
						.findViewById(R.id.buyticket_ticket_list_tv_open);
				holder.priceTv = (TextView) convertView
						.findViewById(R.id.buyticket_ticket_list_tv_price);
				holder.buybtn = convertView
						.findViewById(R.id.buyticket_ticket_list_item_btn);
				holder.desc = (TextView) convertView
						.findViewById(R.id.center_my_ticket_tv_time);
				holder.mtName = (TextView) convertView
						.findViewById(R.id.buyticket_ticket_list_mt_name);
				holder.itemStatus = (ImageView) convertView
						.findViewById(R.id.itemStatus);
				holder.refundBtn = (Button) convertView
						.findViewById(R.id.refundBtn);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			final MTicketItem mTicketBean = mTickeItems.get(position);
			mTicketBean.getStyle_index();

			holder.expireTv.setText(mTicketBean.getExpire_time());
			holder.detailTv.setText(mTicketBean.getDescription());
			holder.itemStatus.setImageResource(MTSampleUtil
					.getTicketStatusResID(mTicketBean.getStatus()));
			holder.nameTv.setText(mTicketBean.getName());
			holder.desc.setText("预定时间：" + mTicketBean.getDeparture_time());

			holder.openTv.setText(mTicketBean.getOpen_time());
			holder.priceTv.setText("￥"+ActUtil.divideDecimal(mTicketBean.getPrice()));
			// The buy button is always hidden in this list.
			holder.buybtn.setVisibility(View.GONE);

			holder.mtName.setText(mTicketBean.getSuppliername());
			// The refund button appears only in refund mode for status "2"; the else branch hides
			// it, because a recycled row may still show it from an earlier item.
			if (toRefund && mTicketBean.getStatus().equals("2")) {
				holder.refundBtn.setVisibility(View.VISIBLE);
				holder.refundBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						PromptUtil.customDialog(MTicket_CenterTicketList.this,
								"提示", "确认退票?", new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								// Closes the confirm dialog, then requests the refund with "0" and
								// this ticket's id; the reply arrives in httpCallback's refund
								// branch.
								PromptUtil.dialogClose();
								MTicket_CenterTicketList.this.handler
										.refundTicket("0", mTicketBean
												.getTicket_id());

							}
						});

					}
				});
			} else {
				holder.refundBtn.setVisibility(View.GONE);
			}

			// Set on every bind, so a recycled row opens MTickets_QRcode with its current position
			// and the full list; the click is ignored in refund mode.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!toRefund) {
						Intent intent = new Intent();
						intent.setClass(MTicket_CenterTicketList.this,
								MTickets_QRcode.class);
						intent.putExtra("pos", position);
						intent.putExtra("ticketlist", mTickeItems);
						startActivity(intent);
					}
				}
			});
			return convertView;
		}

		private class Holder {
			LinearLayout infoLl;
			TextView detailTv;
			TextView tagTv;
			TextView nameTv;
			TextView expireTv;
			TextView openTv;
			TextView mtName;
			TextView priceTv;
			View buybtn;
			View infobtn;
			TextView desc;
			ImageView itemStatus;
			Button refundBtn;// 退票
		}
	}

	// 区分动画起始结束状态 表现为手机二维码的进出
	private void startAnimate(boolean isShown) {
		TranslateAnimation trans;
		if (!isShown) {
			// Showing the panel: it slides down by transLenght, the wake lock keeps the screen on,
			// and brightness is set to 255 × 0.003921569 ≈ 1.0, which is full on the 0–1 scale,
			// after saving the old value.
			trans = new TranslateAnimation(0, 0, 0, transLenght);
			wakeLock.acquire();
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			screenBrightness = lp.screenBrightness;
			lp.screenBrightness = 255 * 0.003921569f;
			getWindow().setAttributes(lp);
		} else {
			// Hiding reverses the slide, releases the lock if held, and restores the saved
			// brightness.
			trans = new TranslateAnimation(0, 0, transLenght, 0);
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.screenBrightness = screenBrightness;
			getWindow().setAttributes(lp);
		}
		trans.setDuration(300);
		trans.setFillEnabled(true);
		// Keeps the panel at the end position after the 300 ms animation; without it the panel
		// snaps back.
		trans.setFillAfter(true);
		qrcodeLayout.startAnimation(trans);
	}

}
