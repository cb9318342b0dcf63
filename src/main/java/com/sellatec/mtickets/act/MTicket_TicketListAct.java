/*
 * Shows a supplier's ticket list and animates each ticket the user adds to the cart. onCreate
 * requests the list through MTicketHandler, and httpCallback parses the reply and posts message 0
 * to mHandler, which installs the adapter. A row's buy button either calls cartAdd at once
 * (date_type "0") or opens the calendar screen (date_type "1"), whose result code 2 leads to the
 * same cartAdd call. The cartAdd reply runs startTicketAnimation: collectAnime flies a snapshot of
 * the row toward insertLayout and spawns small ticket images, and message 1 updates the counter
 * badge and the running total. onPause clears the small tickets unless the pause came from opening
 * the calendar.
 */
package com.sellatec.mtickets.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MTicketBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.mtickets.util.ConstantUtil;
import com.sellatec.mtickets.util.Constantparams;
import com.sellatec.citywallet.util.FileUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.view.Rotate3dAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 门票列表
 * 
 */
public class MTicket_TicketListAct extends MTickets_AppFrameAct implements HttpCallback {
	private TextView totalTv;// 总额
	private ListView mListView;// 票列表
	private ImageLoader imageDownloader;// 图片加载器
	private MTicketHandler handler;// 获取WS数据接口
	private RelativeLayout totallayout;// 全局layout
	private static int i = 0;// 计数
	/**
	 * 背景生成区域
	 */
	private RelativeLayout insertLayout;
	private ArrayList<MTicketBean> mTicketBeans;// 票信息
	private String last_id;// 上次票id
	/**
	 * Set to false just before the calendar screen opens, so the onPause that follows keeps the
	 * small tickets and counter; onPause sets it back to true.
	 */
	private boolean canRefresh = true;
	/**
	 * Running number of tickets added, raised by message 1 and reset to 0 in onPause; also used to
	 * pick the rotation slot of each small ticket.
	 */
	private int ticketsnum = 0;//已有票的数量
	private int positionnum = 0;//轨迹的位置
	/**
	 * Sum of realprice times count over every cart add handled by message 1; it is not reset in
	 * onPause.
	 */
	private double total = 0;
	private DisplayImageOptions option = ImageUtil.getImageOptions();
	/**
	 * Written only by animationIn/animationOut listeners: progress is 1 while a slide runs and 0
	 * after; state records the last finished direction.
	 */
	private int AnimationProgress = 0,AnimationState = 1;//0无动画 1进
	private TextView nth;
	/**
	 * Bean waiting for the cartAdd response; httpCallback passes it to startTicketAnimation, so it
	 * must be set before every cartAdd call.
	 */
	MTicketBean mTicketBean;
	private boolean isCalculate = true;
	/**
	 * Small ticket images currently inside insertLayout, oldest first, trimmed in
	 * startTicketOutAnima and emptied in onPause.
	 */
	private LinkedList<ImageView> smallticketlist = new LinkedList<ImageView>();	
	/**
	 * Cart lines keyed by ticket id concatenated with departure time, so the same ticket on two
	 * dates gives two entries.
	 */
	private HashMap<String, MTicketBean> shoppingMap = new HashMap<String, MTicketBean>();
	private TextView ticketnum;
	private int tag;
	/**
	 * Both this and infobtn receive the tapped row's info view; collectAnime snapshots ticketView.
	 */
	private View ticketView;
	private View infobtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mticket_ticketlist_act);
		initView();
		imageDownloader = ImageLoader.getInstance();
		handler = new MTicketHandler(MTicket_TicketListAct.this, this);
		// last_id is not assigned anywhere in this class; the reply arrives through httpCallback.
		handler.getTicketList(last_id, getIntent().getStringExtra("supplier_id"));
		// The counter badge stays hidden until collectAnime shows it for the first added ticket.
		ticketnum.setVisibility(View.GONE);
	}
	
	/**
	 * 获取控件
	 */
	private void initView() {
		nth = (TextView) findViewById(R.id.no_ticket_hint);
		totallayout = (RelativeLayout) findViewById(R.id.totallayout);
		insertLayout = (RelativeLayout) findViewById(R.id.insertLayout);
		totalTv = (TextView) findViewById(R.id.buyticket_ticketlist_tv_total);
		mListView = (ListView) findViewById(R.id.buyticket_ticket_list_listview);
		ticketnum = (TextView) findViewById(R.id.ticketsnum_txt);
		RelativeLayout ll = (RelativeLayout) findViewById(R.id.buyticket_ticket_btn);
		ll.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActUtil.forwardAct(MTicket_TicketListAct.this, MTickets_CartAct.class);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	class TicketListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public TicketListAdapter() {
			mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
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
			// Each call inflates a new row, and the final locals below are captured by that row's
			// click listeners.
			View view = mInflater.inflate(R.layout.mticket_ticketlist_item_new, null);
			final TextView detailTv = (TextView) view.findViewById(R.id.buyticket_ticket_list_tv_detail);
			TextView nameTv = (TextView) view.findViewById(R.id.buyticket_ticket_list_tv_name);
			TextView expireTv = (TextView) view.findViewById(R.id.buyticket_ticket_list_tv_expire);
			TextView openTv = (TextView) view.findViewById(R.id.buyticket_ticket_list_tv_open);
			TextView priceTv = (TextView) view.findViewById(R.id.buyticket_ticket_list_tv_price);
			TextView priceRealTv = (TextView) view.findViewById(R.id.buyticket_ticket_list_tv_price_real);
			final ImageView ticketImg = (ImageView) view.findViewById(R.id.ticketImg);
			ticketImg.setBackgroundColor(Color.WHITE);
			final FrameLayout mContainer = (FrameLayout) view.findViewById(R.id.mContainer);
			ticketImg.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Tapping the image passes position 1, so SwapViews hides the image and shows
					// the memo text; tapping the text passes -1 and swaps back.
					applyRotation(mContainer, ticketImg, detailTv, 1, 0, -90);
				}
			});
			detailTv.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					applyRotation(mContainer, ticketImg, detailTv, -1, 0, -90);
				}
			});
			
			final MTicketBean mTicketBean = mTicketBeans.get(position);
			detailTv.setText(mTicketBean.getMemo());
			nameTv.setText(mTicketBean.getName());
			expireTv.setText(mTicketBean.getExpire_time());
			openTv.setText(mTicketBean.getOpen_time());
			// The large price shows realprice, and the struck-through one beside it shows price,
			// both formatted by divideDecimal.
			priceTv.setText("￥"+ActUtil.divideDecimal(mTicketBean.getRealprice()));
			priceRealTv.setText("￥"+ActUtil.divideDecimal(mTicketBean.getPrice()));
			priceRealTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			imageDownloader.displayImage(mTicketBean.getPic(), ticketImg, option, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String arg0, View arg1) {
				}
				
				@Override
				public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
				}
				
				@Override
				public void onLoadingComplete(String arg0, View arg1, Bitmap loadedImage) {
					// Only a non-null bitmap replaces the placeholder, stretched with FIT_XY to
					// fill the image view.
					if (loadedImage != null) {
						ImageView imageView = (ImageView) arg1;
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						imageView.setImageBitmap(loadedImage);
					}
				}
				
				@Override
				public void onLoadingCancelled(String arg0, View arg1) {
				}
			});
			final View infobtn = view.findViewById(R.id.buyticket_ticket_list_item_info_a);
			View button = view.findViewById(R.id.buyticket_ticket_list_item_btn);
			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Remembers this row's info view at the activity level, because the cartAdd
					// response arrives later and startTicketAnimation needs to know which row to
					// snapshot.
					MTicket_TicketListAct.this.infobtn = infobtn;
					
					ticketView = infobtn;
					// "0" adds one ticket straight away; "1" needs a date picked first; any other
					// value only shows a toast with the raw value.
					if ("0".equals(mTicketBean.getDate_type())) {
						mTicketBean.setCount("1");
						MTicket_TicketListAct.this.mTicketBean = mTicketBean;
						handler.cartAdd(mTicketBean.getDeparture_time(), 
								mTicketBean.getSupplyerid(), mTicketBean.getId(), mTicketBean.getCount());
					}else if("1".equals(mTicketBean.getDate_type()))
					{
						canRefresh = false;
						Intent it = new Intent(MTicket_TicketListAct.this,MTicket_CalendarAct.class);
						it.putExtra("ticket", mTicketBean);
						// Request code 0; onActivityResult only looks at the result code.
						startActivityForResult(it, 0);
					}else {
						_setShowToast("date_type = "+mTicketBean.getDate_type());
					}
				}
			});

			return view;
		}

		
		
		/**
		 * First half of a card flip: the container turns from start to end (0 to -90 degrees here)
		 * around its centre at depth 310 over 500 ms. DisplayNextView then swaps the two sides and
		 * SwapViews turns the container from 90 back to 0.
		 */
		private void applyRotation(ViewGroup mContainer, View sideA, View sideB, int position, float start, float end) {
			// Find the center of the container
			final float centerX = mContainer.getWidth() / 2.0f;
			final float centerY = mContainer.getHeight() / 2.0f;

			// Create a new 3D rotation with the supplied parameter The animation
			// listener is used to trigger the next animation
			final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new AccelerateInterpolator());
			rotation.setAnimationListener(new DisplayNextView(mContainer, sideA, sideB, position));
			mContainer.startAnimation(rotation);
		}

		private final class DisplayNextView implements Animation.AnimationListener {
			private final int mPosition;
			private ViewGroup mContainer;
			private View sideA;
			private View sideB;

			private DisplayNextView(ViewGroup mContainer, View sideA, View sideB, int position) {
				mPosition = position;
				this.mContainer = mContainer;
				this.sideA = sideA;
				this.sideB = sideB;
			}

			public void onAnimationStart(Animation animation) {
			}

			/**
			 * Posting defers the visibility swap to the container's message queue instead of
			 * running it inside the animation callback.
			 */
			public void onAnimationEnd(Animation animation) {
				// The animation ended, start the new one
				mContainer.post(new SwapViews(mPosition, mContainer, sideA, sideB));
			}

			public void onAnimationRepeat(Animation animation) {
			}
		}

		private final class SwapViews implements Runnable {
			private final int mPosition;
			private ViewGroup mContainer;
			private View sideA;
			private View sideB;

			public SwapViews(int position, ViewGroup mContainer, View sideA, View sideB) {
				mPosition = position;
				this.mContainer = mContainer;
				this.sideA = sideA;
				this.sideB = sideB;
			}

			public void run() {
				final float centerX = mContainer.getWidth() / 2.0f;
				final float centerY = mContainer.getHeight() / 2.0f;
				Rotate3dAnimation rotation;

				// Any position of 0 or more reveals sideB; -1 reveals sideA. Both branches finish
				// with the same 90-to-0 rotation.
				if (mPosition > -1) {
					sideA.setVisibility(View.GONE);
					sideB.setVisibility(View.VISIBLE);
					sideB.requestFocus();

					rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
				} else {

					sideB.setVisibility(View.GONE);
					sideA.setVisibility(View.VISIBLE);
					sideA.requestFocus();

					rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
				}

				rotation.setDuration(500);
				rotation.setFillAfter(true);
				rotation.setInterpolator(new DecelerateInterpolator());

				mContainer.startAnimation(rotation);
			}
		}
	}
	
	
	/** 
	 *  out动画
	 * @param v
	 * @param start
	 * @param end
	 */
	private void animationOut(View v , float start , float end)
	{
		// Slides the view horizontally from its own position to the absolute x offset end over 500
		// ms and keeps it there; on finish it marks the state as out (0).
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE,end,
				      TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0.0f); 
		
		translateAnimation.setDuration(500);
		animationSet.addAnimation(translateAnimation);
		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(new AnimationListener() {
			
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
	    v.startAnimation(animationSet);
	}
	
	/**
	 * in动画
	 * @param v
	 * @param start
	 * @param end
	 */
	private void animationIn(View v , float start , float end)
	{
		// Slides the view from the absolute x offset start back to its own position over 500 ms;
		// on finish it marks the state as in (1).
		AnimationSet animationSetList= new AnimationSet(true);
		
		TranslateAnimation translateAnimation_in= new TranslateAnimation(TranslateAnimation.ABSOLUTE, start, 
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);  
		translateAnimation_in.setDuration(500);
		animationSetList.addAnimation(translateAnimation_in);
		animationSetList.setFillAfter(true);
		animationSetList.setAnimationListener(new AnimationListener() {
			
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
		v.startAnimation(animationSetList);
	}
	
	/**
	 * 动画
	 * @param view
	 * @param code
	 * @param count
	 */
	private void collectAnime(final View view,final String code, final int count)
	{
		// Window position of insertLayout, used below as the target the snapshot flies toward.
		int[] location = new int[2];
		insertLayout.getLocationInWindow(location);
		
		LogUtil.d("test", "x:"+location[0]+"  y:"+location[1]);
		// The drawing cache is on only long enough to copy it; createBitmap makes a separate
		// bitmap, so the cache can be turned off right away.
		view.setDrawingCacheEnabled(true);
		final Bitmap bmp= Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		
		// Writes the snapshot to a file named by the ticket id on a background thread;
		// startTicketOutAnima later reads that file back by the same id.
		final Thread saver = new Thread(){
			@Override
			public void run() {
				super.run();
				FileUtil.saveBitmap(bmp, code, MTicket_TicketListAct.this);
			}
		};
		saver.start();
		
		final ImageView copy = new ImageView(this);
		copy.setImageBitmap(bmp);
		
		totallayout.addView(copy);
		view.clearAnimation();
		AnimationSet animeSet = new AnimationSet(true);
		Rotate3dAnimation rotation = new Rotate3dAnimation(0, -70, bmp.getWidth()/2f, bmp.getHeight()/2f, 0, false);
		animeSet.addAnimation(rotation);
		
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.7f);
		animeSet.addAnimation(alpha);
		
		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.25f, 1.0f, 0.25f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5f);
		animeSet.addAnimation(scale);
		
		// Moves from the view's left/top to 60% and 80% of insertLayout's window x and y; e.g.
		// location (100, 900) gives a target of (60, 720).
		TranslateAnimation trans = new TranslateAnimation(view.getLeft(), 0.6f*location[0], view.getTop(), 0.8f*location[1]);
		animeSet.addAnimation(trans);
		
		animeSet.setInterpolator(this,android.R.anim.accelerate_interpolator);//插值器
		animeSet.setDuration(800);
		animeSet.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				copy.clearAnimation();
				try {
					// Waits for the file write before the bitmap is recycled and before
					// startTicketOutAnima loads the file; an interrupt is re-flagged on the
					// thread.
					saver.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				bmp.recycle();
				copy.setImageBitmap(null);
				int countnum = 0;
				// At most five small tickets are launched per add: a count of 7 launches 5, and a
				// count of 3 launches 3.
				if (count < 5) {
					countnum = count;
				}else {
					countnum = 5;
				}
				// Slots run up to ticketsnum minus one; e.g. ticketsnum 7 and countnum 3 give
				// slots 4, 5 and 6.
				int degreenum = ticketsnum-countnum;
				for (int i = 0; i < countnum; i++) {
					startTicketOutAnima(code, degreenum);
					degreenum++;
				}
				copy.setVisibility(View.GONE);
			}
		});
		
		copy.startAnimation(animeSet);
		// The badge text is the count at this moment; message 1 rewrites it with the raised total.
		ticketnum.setVisibility(View.VISIBLE);
		ticketnum.setText(ticketsnum+"");
	}
	
	/**
	 * 开启小票出仓动画
	 */
	protected void startTicketOutAnima(String id,int degreenum) {
		// Loads the snapshot saved under this ticket id by collectAnime's saver thread.
		Bitmap bmp = ImageUtil.getSavedDrawable(id, this);
		ImageView smallTicket = new ImageView(this);
		smallTicket.setImageBitmap(bmp);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		insertLayout.addView(smallTicket, rlp);
		
		//玄学计算位移
		
		AnimationSet animeSet = new AnimationSet(true);
		// degreenum % 5 picks one of five angles so that consecutive tickets fan out: slots 0 to 4
		// end at -60, -78, -96, -114 and -132 degrees. No pivot is given, so the turn is about the
		// image's top-left corner.
		RotateAnimation rotate = new RotateAnimation(-90, -(60+(degreenum%5)*18));
		animeSet.addAnimation(rotate);
		
		
		
		// For example, SCALE 2 gives desY 295, or 320 when SCREEN_HEIGHT is not 1280; the ticket
		// drops from y 500 to that value at a fixed x of 200.
		float desY = 150*ConstantUtil.SCALE-5;
		if (ConstantUtil.SCREEN_HEIGHT != 1280) {
			desY=desY+25;
			
		}
		LogUtil.i("DEMO", "SCREEN_HEIGHT: "+ConstantUtil.SCREEN_HEIGHT+"  SCREEN_WIDTH: "+ConstantUtil.SCREEN_WIDTH+"  SCALE: "+ConstantUtil.SCALE);
		TranslateAnimation trans = new TranslateAnimation(100*ConstantUtil.SCALE, 100*ConstantUtil.SCALE,250*ConstantUtil.SCALE,
				desY);
		animeSet.addAnimation(trans);
		
		animeSet.setInterpolator(this,android.R.anim.accelerate_interpolator);//插值器
		animeSet.setDuration(500);
		animeSet.setFillAfter(true);
		smallTicket.startAnimation(animeSet);
		// Once more than 15 are held, the oldest is removed from the layout and released before
		// the new one is appended, so at most 16 stay on screen.
		if (smallticketlist.size()>15) {
			ImageView imgview=smallticketlist.getFirst();
			insertLayout.removeView(imgview);
			smallticketlist.removeFirst();
			ImageUtil.releaseImage(imgview);
		}
		smallticketlist.add(smallTicket); 
		LogUtil.i("test", "positionnum:"+positionnum+" smallticketlist:"+smallticketlist.size());
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Replies are told apart by request method. A cart add always animates the bean stored
		// when cartAdd was called; a list reply is parsed and handed to mHandler to install the
		// adapter.
		if (reqUrl.equals(Constantparams.method_cartAdd)) {
			startTicketAnimation(mTicketBean);
		}else if (reqUrl.equals(Constantparams.method_getTicketList)) {
			mTicketBeans = MTicketJsonUtil.getTicketInfoByJson(result);
			mHandler.sendEmptyMessage(0);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Skipped only when the pause was caused by opening the calendar screen, so the collected
		// tickets survive the date pick.
		if (canRefresh)
		{
		    for(int i=0;i<smallticketlist.size();i++)
		    {
			    insertLayout.removeView(smallticketlist.get(i));
			    ImageUtil.releaseImage(smallticketlist.get(i));
		    }
			smallticketlist.clear();
			ticketsnum = 0;
			ticketnum.setVisibility(View.GONE);
		}
		canRefresh = true;
	}

	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only a parsed but empty list shows the no-tickets hint; a null list leaves it
			// hidden.
			if (mTicketBeans!=null&&mTicketBeans.size()==0) {
				nth.setVisibility(View.VISIBLE);
			}
			switch (msg.what) {
			case 0:
				mListView.setAdapter(new TicketListAdapter());
				break;
			case 1:
				// Example: a price of "1500" with count 2 adds 3000 to total, and the count adds 2
				// to ticketsnum; a price that is not numeric makes parseDouble throw.
				int count = msg.getData().getInt("count");
				ticketsnum += count;
				ticketnum.setText(ticketsnum+"");
				total+=Double.parseDouble(msg.getData().getString("price"))*count;
				
				totalTv.setText(ActUtil.divideDecimal(String.valueOf(total)));
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 有票的动画获取购物车数据
	 * @param mTicketBean
	 */
	private void startTicketAnimation(MTicketBean mTicketBean) {
		// The count string must parse as an integer, otherwise parseInt throws before any
		// animation starts.
		int cnum = Integer.parseInt(mTicketBean.getCount());
		// The info view is hidden only for the duration of the collectAnime call and is shown
		// again right after it.
		infobtn.setVisibility(View.GONE);
		collectAnime(ticketView, mTicketBean.getId(), cnum);
		infobtn.setVisibility(View.VISIBLE);
		// Repeated adds of the same id and date merge into one entry; e.g. a stored count of 2
		// plus 1 becomes 3. A first add stores this bean object itself.
		if (shoppingMap.containsKey(mTicketBean.getId()+mTicketBean.getDeparture_time())) 
		{
			MTicketBean mBean = shoppingMap.get(mTicketBean.getId()+mTicketBean.getDeparture_time());
			int onum = Integer.parseInt(mBean.getCount());
			mBean.setCount(String.valueOf((onum+cnum)));
		}else 
		{
			shoppingMap.put(mTicketBean.getId()+mTicketBean.getDeparture_time(), mTicketBean);
		}
		// Message 1 carries realprice and the count, so the total and badge are updated on
		// mHandler.
		Bundle bundle = new Bundle();
		bundle.putString("price", mTicketBean.getRealprice());
		bundle.putInt("count", cnum);
		Message message = new Message();
		message.setData(bundle);
		message.what = 1;
		mHandler.sendMessage(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 2 is acted on; the calendar screen returns the ticket with its chosen
		// departure time and count, which become the pending bean for the cartAdd reply.
		switch (resultCode) {
		case 2:
			mTicketBean = (MTicketBean) data.getSerializableExtra("ticket");
			handler.cartAdd(mTicketBean.getDeparture_time(), 
					mTicketBean.getSupplyerid(), mTicketBean.getId(), mTicketBean.getCount());
			break;

		default:
			break;
		}
	}
}
