/*
 * Lets the user pick tickets from a list fetched from the server and add them to a cart saved on
 * the device, with animations that fly a snapshot of the chosen row into a stack of small ticket
 * images. onCreate sends the request, and httpCallback parses the reply and posts message 0 so
 * mHandler installs TicketListAdapter. Each added ticket goes through startTicketAnimation, either
 * at once or after BuyTicket_CalendarAct returns result code 2; it updates shoppingMap and posts
 * message 1 to raise the count and total. onPause merges shoppingMap into the cart from
 * getCardData and stores it under "shopping". onResume rebuilds the count, total and image stack
 * from that cart unless canRefresh was cleared.
 */
package com.sellatec.citywallet.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.bean.SpotsBean;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.view.Rotate3dAnimation;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.FileUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 挑选购买门票
 */
public class BuyTicket_TicketListAct extends AT_AppFrameAct implements HttpCallback {

	private TicketHandler mTicketHandler = new TicketHandler(this, this);
	private ArrayList<TicketBean> mTicketBeans;

	/**
	 * Cleared when the calendar screen opens, so the onResume after its return skips the rebuild
	 * and the returned ticket is counted through message 1 instead. onResume sets it back to true
	 * on every call.
	 */
	private boolean canRefresh = true;
	private View ticketView;
	private View infobtn;
	private ListView mListView;
	private TextView ticketnum;
	private TextView nth;
	private RelativeLayout totallayout;

	private TextView totalTv;
	private List<SpotsBean> listdata = new ArrayList<SpotsBean>();
	private static int i = 0;
	/**
	 * Tickets in the cart shown on the ticketnum badge: rebuilt in onResume, raised by message 1,
	 * and read by collectAnime to number the rotation of new small images.
	 */
	private int ticketsnum = 0;
	private int tag = 0;
	private int positionnum = 0;
	/**
	 * Sum of price times count over the cart, shown in totalTv without decimals.
	 */
	private double total = 0;
	/**
	 * 1 while a detail panel slide runs, 0 otherwise. One field serves all rows, so a slide in any
	 * row blocks detail taps in every row.
	 */
	private int AnimationProgress = 0;
	private int AnimationState = 1;
	private boolean isCalculate = true;
	private RelativeLayout insertLayout;
	/**
	 * Small ticket images now in insertLayout, oldest first. startTicketOutAnima keeps at most 16
	 * by dropping the oldest.
	 */
	private LinkedList<ImageView> smallticketlist = new LinkedList<ImageView>();

	/**
	 * Tickets added since the last onPause, keyed by code followed by departure time. Values are
	 * serialized copies, so raising a count here leaves the list rows unchanged.
	 */
	private HashMap<String, TicketBean> shoppingMap = new HashMap<String, TicketBean>();

	public BuyTicket_TicketListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 1. Any other value makes result code 1 from the cart screen go to the home
		// screen.
		tag = getIntent().getIntExtra("tag", 1);
		String key = "";
		// The reply arrives in httpCallback, which sets the adapter through mHandler, so the views
		// found by initView exist by the time the list is shown.
		this.mTicketHandler.getTicketInfo(key);
		setContentView(R.layout.buyticket_ticketlist_act);
		initView();
	}

	private void initView() {
		nth = (TextView) this.findViewById(R.id.no_ticket_hint);
		this.totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		insertLayout = (RelativeLayout) this.findViewById(R.id.insertLayout);
		totalTv = (TextView) this
				.findViewById(R.id.buyticket_ticketlist_tv_total);
		mListView = (ListView) this
				.findViewById(R.id.buyticket_ticket_list_listview);
		ticketnum = (TextView) findViewById(R.id.ticketsnum_txt);
		RelativeLayout ll = (RelativeLayout) findViewById(R.id.buyticket_ticket_btn);
		ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// canRefresh stays true on this path, so the onResume after the cart screen closes
				// rebuilds everything from the saved cart.
				Intent intent = new Intent(BuyTicket_TicketListAct.this,
						Center_ShoppingAct.class);
				intent.putExtra("tag", 1);
				startActivityForResult(intent, 0);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (canRefresh) {
			int i = 0;
			// Removes and releases the images from the previous pass before the stack is rebuilt.
			for (i = 0; i < smallticketlist.size();) {
				insertLayout.removeView(smallticketlist.get(i));
				ImageUtil.releaseImage(smallticketlist.get(i));
				i++;
			}
			smallticketlist.clear();

			int animanum = 0;
			ticketsnum = 0;
			total = 0;
			// A missing or empty cart leaves count and total at 0, and the badge is then hidden.
			ArrayList<TicketBean> savedTicket = getCardData();
			if (savedTicket != null && savedTicket.size() > 0) {
				for (i = 0; i < savedTicket.size(); i++) {

					ticketsnum += Integer
							.valueOf(savedTicket.get(i).getCount());

					// Checked once per bean, so a bean that starts lays out its whole count.
					// Counts 3 and 4 give 7 images, and a third bean adds none.
					if (animanum < 5) {
						for (int j = 0; j < Integer.valueOf(savedTicket.get(i)
								.getCount()); j++) {
							startTicketOutAnima(savedTicket.get(i).getCode(),
									animanum);
							animanum++;
						}
					}

					// Price "25" with count "2" adds 50 to the total.
					total = total
							+ Double.parseDouble(savedTicket.get(i).getPrice())
							* Integer.parseInt(savedTicket.get(i).getCount());

				}
			}
			totalTv.setText(ActUtil.noDecimal(total));
			if (ticketsnum == 0) {
				ticketnum.setVisibility(View.GONE);
			} else {
				ticketnum.setVisibility(View.VISIBLE);
				ticketnum.setText(ticketsnum + "");
			}
		}
		canRefresh = true;
	}

	/**
	 * Builds rows from mTicketBeans, which must be set before the adapter is created, as message 0
	 * does.
	 */
	class TicketListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public TicketListAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mTicketBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mTicketBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int resid = R.layout.buyticket_ticketlist_item_b;
			// Inflates a new row on every call, each with its own listeners bound to that row's
			// bean.
			final View view = mInflater.inflate(resid, null);
			final LinearLayout infoLlA = (LinearLayout) view
					.findViewById(R.id.buyticket_ticket_list_item_info_a);
			final LinearLayout infoLl = (LinearLayout) view
					.findViewById(R.id.buyticket_ticket_list_item_info);
			TextView detailTv = (TextView) view
					.findViewById(R.id.buyticket_ticket_list_tv_detail);
			final TextView tagTv = (TextView) view
					.findViewById(R.id.buyticket_ticket_list_tv_tag);
			TextView nameTv = (TextView) view
					.findViewById(R.id.buyticket_ticket_list_tv_name);
			TextView expireTv = (TextView) view
					.findViewById(R.id.buyticket_ticket_list_tv_expire);
			TextView openTv = (TextView) view
					.findViewById(R.id.buyticket_ticket_list_tv_open);
			TextView priceTv = (TextView) view
					.findViewById(R.id.buyticket_ticket_list_tv_price);

			final TicketBean mTicketBean = mTicketBeans.get(position);
			String index = mTicketBean.getStyle_index();
			// The bean's style index selects the background resources of the row and its buy
			// button.
			infoLl.setBackgroundResource(SampleUtil
					.getTicketsSampleAResId(index));
			view.findViewById(R.id.buyticket_ticket_list_item_btn)
					.setBackgroundResource(
							SampleUtil.getTicketsSampleBtnResId(index));
			detailTv.setText(mTicketBean.getDescription());
			nameTv.setText(mTicketBean.getName());
			expireTv.setText(mTicketBean.getExpire_time());
			openTv.setText(mTicketBean.getOpen_time());
			priceTv.setText("￥" + ActUtil.noDecimal(mTicketBean.getPrice(), false));

			final View infobtn = view
					.findViewById(R.id.buyticket_ticket_list_item_detail);
			infobtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Taps are ignored while AnimationProgress is 1, meaning a slide is still
					// running. This keeps the tag state and the panel position in step.
					if (AnimationProgress == 0 && tagTv.getVisibility() == View.GONE) {
						// A visible tag means the panel has slid 300 px out; the next tap slides
						// it back and hides the tag.
						tagTv.setVisibility(View.VISIBLE);
						animationOut(infoLlA, 0, 300);
					} else if (AnimationProgress == 0
							&& tagTv.getVisibility() == View.VISIBLE) {
						tagTv.setVisibility(View.GONE);
						animationIn(infoLlA, 300, 0);
					}

				}
			});

			view.findViewById(R.id.buyticket_ticket_list_item_btn)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Records the row's views so startTicketAnimation can snapshot this
							// row and hide its detail button. A date_type of "0" adds the ticket
							// at once, "1" first asks for a date, and any other value only shows a
							// toast.
							canRefresh = false;
							BuyTicket_TicketListAct.this.infobtn = infobtn;
							ticketView = view;

							if ("0".equals(mTicketBean.getDate_type())) {
								canRefresh = true;
								startTicketAnimation(mTicketBean);
							} else if ("1".equals(mTicketBean.getDate_type())) {
								Intent intent = new Intent(
										BuyTicket_TicketListAct.this,
										BuyTicket_CalendarAct.class);
								intent.putExtra("ticket", mTicketBean);
								// The calendar screen answers with result code 2 and the chosen
								// ticket in the "ticket" extra.
								startActivityForResult(intent, 0);
							} else {
								_setShowToast("date_type = "+mTicketBean.getDate_type());
							}
						}
					});
			return view;
		}
	}

	/**
	 * Moves the view along x from its place to to_y pixels over 500 ms, and fill-after keeps it
	 * there; from_y is not read. The listener holds AnimationProgress at 1 for the duration, which
	 * blocks detail taps.
	 */
	private void animationOut(View view, float from_y, float to_y) {
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, to_y,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		translateAnimation.setDuration(500);
		animationSet.addAnimation(translateAnimation);
		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				AnimationProgress = 1;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				AnimationProgress = 0;
				AnimationState = 0;
			}
		});
		view.startAnimation(animationSet);
	}

	/**
	 * Reverse of animationOut: moves the view along x from from_y pixels back to its own place
	 * over 500 ms; to_y is not read.
	 */
	private void animationIn(View view, float from_y, float to_y) {
		AnimationSet animationSetList = new AnimationSet(true);
		TranslateAnimation translateAnimation_in = new TranslateAnimation(
				Animation.ABSOLUTE, from_y, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		translateAnimation_in.setDuration(500);
		animationSetList.addAnimation(translateAnimation_in);
		animationSetList.setFillAfter(true);

		animationSetList.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				AnimationProgress = 1;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				AnimationProgress = 0;
				AnimationState = 1;
			}
		});
		view.startAnimation(animationSetList);
	}

	/**
	 * Snapshots the row, saves the snapshot under the ticket code, and animates a copy of it
	 * toward insertLayout. When the flight ends, it adds up to five small images through
	 * startTicketOutAnima.
	 */
	private void collectAnime(final View view, final String code,
			final int count) {
		int[] location = new int[2];
		insertLayout.getLocationInWindow(location);
		LogUtil.d("test", "x:" + location[0] + "  y:" + location[1]);
		// The caller has hidden the detail button at this point, so it is left out of the captured
		// bitmap.
		view.setDrawingCacheEnabled(true);

		final Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		// Writes the snapshot on a separate thread; startTicketOutAnima later loads an image by
		// the same code.
		Thread t = new Thread() {
			public void run() {
				super.run();
				FileUtil.saveBitmap(bmp, code, BuyTicket_TicketListAct.this);
			}

		};
		t.start();
		final ImageView copy = new ImageView(this);

		copy.setImageBitmap(bmp);
		totallayout.addView(copy);
		view.clearAnimation();
		AnimationSet animeSet = new AnimationSet(true);

		// Over 800 ms the copy tilts to -70 degrees, fades to 0.7 and shrinks to a quarter around
		// its centre.
		Rotate3dAnimation rotation = new Rotate3dAnimation(0, -70,
				bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f, 0, false);
		animeSet.addAnimation(rotation);
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.7f);
		animeSet.addAnimation(alpha);
		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.25f, 1.0f, 0.25f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animeSet.addAnimation(scale);
		// Travels from the row's left and top to 60% of insertLayout's x and 80% of its y in the
		// window.
		TranslateAnimation trans = new TranslateAnimation(view.getLeft(),
				location[0] * 0.6f, view.getTop(), location[1] * 0.8f);
		animeSet.addAnimation(trans);
		animeSet.setInterpolator(this, android.R.anim.accelerate_interpolator);
		animeSet.setDuration(800);
		animeSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				copy.clearAnimation();
				bmp.recycle();
				copy.setImageBitmap(null);
				int countnum = 0;
				// At most five images per add. Count 7 with ticketsnum already at 12 gives five
				// images with rotation indices 7 to 11, following those already stacked.
				if (count < 5) {
					countnum = count;
				} else {
					countnum = 5;
				}
				int degreenum = ticketsnum - countnum;

				for (int i = 0; i < countnum; i++) {

					startTicketOutAnima(code, degreenum++);

				}
				copy.setVisibility(View.GONE);
			}
		});
		copy.startAnimation(animeSet);
		// Shows ticketsnum before message 1 adds this ticket's count; the handler refreshes the
		// badge afterwards.
		ticketnum.setVisibility(View.VISIBLE);
		ticketnum.setText(ticketsnum + "");
	}

	/**
	 * Adds one small image of the saved ticket, centred in insertLayout, and swings it into a fan
	 * whose angle comes from degreenum.
	 */
	protected void startTicketOutAnima(String id, int degreenum) {
		Bitmap bmp = ImageUtil.getSavedDrawable(id, this);
		ImageView smallTicket = new ImageView(this);
		smallTicket.setImageBitmap(bmp);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		insertLayout.addView(smallTicket, rlp);
		AnimationSet animeSet = new AnimationSet(true);
		// Ends at -60, -78, -96, -114 or -132 degrees for degreenum 0 to 4, then the cycle
		// repeats.
		RotateAnimation rotate = new RotateAnimation(-90, -(60 + (degreenum % 5)
				* 18));
		animeSet.addAnimation(rotate);
		// With SCALE 2 the image drops from y 500 to 295, or to 320 when the screen height is not
		// 1280.
		float desY = 150 * ConstantUtil.SCALE - 5;
		if (ConstantUtil.SCREEN_HEIGHT != 1280) {
			desY += 25;
		}
		LogUtil.i("DEMO", "SCREEN_HEIGHT: " + ConstantUtil.SCREEN_HEIGHT
				+ "  SCREEN_WIDTH: " + ConstantUtil.SCREEN_WIDTH + "  SCALE: "
				+ ConstantUtil.SCALE);
		TranslateAnimation trans = new TranslateAnimation(
				ConstantUtil.SCALE * 100, ConstantUtil.SCALE * 100,
				250 * ConstantUtil.SCALE, desY);
		animeSet.addAnimation(trans);
		animeSet.setInterpolator(this, android.R.anim.accelerate_interpolator);
		animeSet.setDuration(500);
		animeSet.setFillAfter(true);
		smallTicket.startAnimation(animeSet);
		// Removal happens only once 16 images are present, so the list tops out at 16.
		if (smallticketlist.size() > 15) {
			ImageView imgview = smallticketlist.getFirst();
			insertLayout.removeView(imgview);
			smallticketlist.removeFirst();
			ImageUtil.releaseImage(imgview);
		}
		smallticketlist.add(smallTicket);

		LogUtil.i("test", "positionnum:" + positionnum + " smallticketlist:"
				+ smallticketlist.size());
	}

	@Override
	public void httpCallback(String reqUrl, String result) {

		try {
			mTicketBeans = TicketJsonUtil.getTicketInfoByJson(result);
			mHandler.sendEmptyMessage(0);
			if (dialog != null) {
				dialog.show();
			}
		} catch (final GlbsHttpRequestFailureException e) {
			e.printStackTrace();
		} catch (GlbsServerReturnCodeFaitureError e) {
			e.printStackTrace();
		} catch (GlbsServerReturnJsonError e) {
			e.printStackTrace();
		}
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			// Checked on every message, so the empty-list hint appears whenever a loaded list has
			// no entries.
			if (mTicketBeans != null && mTicketBeans.size() == 0) {
				nth.setVisibility(View.VISIBLE);
			}

			switch (msg.what) {
			case 0:
				mListView.setAdapter(new TicketListAdapter());
				break;
			case 1:
				// Adds the ticket's count and price times count sent by startTicketAnimation to
				// the badge and total.
				ticketsnum += Integer.parseInt(msg.getData().getString("count"));
				ticketnum.setText(ticketsnum + "");
				total += Double.parseDouble(msg.getData().getString("price"))
						* Integer.parseInt(msg.getData().getString("count"));
				totalTv.setText(ActUtil.noDecimal(total));

			default:
				break;
			}
		}
	};

	private TicketHintDialog dialog;

	@Override
	protected void onPause() {
		super.onPause();
		ArrayList<TicketBean> shoppingList = new ArrayList<TicketBean>();
		// This local list is the stored cart; it hides the field of the same name, so the
		// displayed list is not touched.
		ArrayList<TicketBean> mTicketBeans = getCardData();
		Iterator<Map.Entry<String, TicketBean>> iter = shoppingMap.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, TicketBean> entry = iter.next();

			shoppingList.add(entry.getValue());

		}
		// Nothing was added, so the stored cart is left unchanged.
		if (shoppingList.size() == 0) {
			return;
		}

		try {
			for (int i = 0; i < shoppingList.size(); i++) {
				TicketBean mBeanA = shoppingList.get(i);
				boolean isFound = false;
				// Each stored entry with the same code and departure time gains the count. With 2
				// stored and 3 added, the entry becomes 5; with no match, the ticket is appended.
				for (int j = 0; j < mTicketBeans.size(); j++) {
					TicketBean mBeanB = mTicketBeans.get(j);
					if (mBeanA.getCode().equals(mBeanB.getCode())
							&& mBeanA.getDeparture_time().equals(
									mBeanB.getDeparture_time())) {// departure_time相同的前提下code相同。
						mBeanB.setCount((Integer.parseInt(mBeanB.getCount()) + Integer
								.parseInt(mBeanA.getCount())) + "");
						isFound = true;
					}
				}
				if (!isFound) {
					mTicketBeans.add(mBeanA);
				}
			}

			// The map is emptied before serializing, so if ticketBeansToString throws, the added
			// tickets are not saved and are no longer held here.
			shoppingMap = new HashMap<String, TicketBean>();
			SharedPreferencesUtil.setString(this, "shopping",
					TicketJsonUtil.ticketBeansToString(mTicketBeans));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds one ticket to the cart: it animates the stored row, merges into shoppingMap, and posts
	 * message 1 to update the count and total.
	 */
	private void startTicketAnimation(TicketBean mTicketBean) {
		infobtn.setVisibility(View.GONE);
		collectAnime(ticketView, mTicketBean.getCode(),
				Integer.valueOf(mTicketBean.getCount()));
		infobtn.setVisibility(View.VISIBLE);

		// Equal code and departure time mean the same cart entry, so the counts are added; a new
		// key stores a copy of the bean.
		if (shoppingMap. containsKey(mTicketBean
				.getCode()+mTicketBean.getDeparture_time())) {// departure_time相同的前提下code相同。
			TicketBean mBean = shoppingMap.get(mTicketBean
					.getCode()+mTicketBean.getDeparture_time());
			mBean.setCount((Integer.parseInt(mBean.getCount()) + Integer
					.parseInt(mTicketBean.getCount())) + "");
		} else {
			shoppingMap.put(mTicketBean.getCode()+mTicketBean.getDeparture_time(), copyTicket(mTicketBean));
		}
		Bundle bundle = new Bundle();
		bundle.putString("price", mTicketBean.getPrice());
		bundle.putString("count", mTicketBean.getCount());
		Message message = new Message();
		message.setData(bundle);
		message.what = 1;
		mHandler.sendMessage(message);
	}

	/**
	 * Deep-copies the bean by serializing and reading it back. On any exception it returns the
	 * same bean, which is then shared with the caller.
	 */
	private TicketBean copyTicket(TicketBean bean) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(bean);
			oos.close();
			ObjectInputStream ois = new ObjectInputStream(
					new ByteArrayInputStream(bos.toByteArray()));
			return (TicketBean) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return bean;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both screens use request code 0, so the screen is told apart by its result code: 2 from
		// the calendar and 1 from the cart.
		switch (resultCode) {
		case 2:
			TicketBean mTicketBean = (TicketBean) data
					.getSerializableExtra("ticket");
			startTicketAnimation(mTicketBean);
			break;
		case 1:
			if (tag != 1) {
				ActUtil.showHome(this);
			}
			break;

		default:
			break;
		}
	}

}
