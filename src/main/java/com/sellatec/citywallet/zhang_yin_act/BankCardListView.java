/*
 * Stacks a ListView of bank cards under a full-size CardView layer and animates a tapped card
 * image out of the list toward the middle of the screen. onFinishInflate swaps in the two views,
 * and onLayout gives both of them this view's whole bounds. onClickView finds the tapped image's
 * rectangle in this view's coordinates, passes the bitmap to the card layer and to the registered
 * layoutRefresh callback, and hides the image. CardView then redraws itself frame by frame from
 * its drawing time, and at the end it hides itself and calls the callback's refresh.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.LogUtil;

public final class BankCardListView extends ViewGroup implements 
	View.OnClickListener {
	private final ListView mListView;
	public final CardView mCardView;
	
	private Context context;
	
	//刷新指针
	private layoutRefresh refreshCallback;
	
	/**
	 * Set through registerCallback: setCardImg receives the tapped card's drawable when a click
	 * starts the animation, and refresh is called after the out animation has finished.
	 */
	public interface layoutRefresh {
		public void refresh();
		public void setCardImg(BitmapDrawable d);
	}
	
	public BankCardListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mListView = new ListView(context);
		mCardView = new CardView(context);
		this.context = context;
		// The card layer starts invisible so the list under it is shown and receives touches.
		hideCardView();
	}
	
	/**
	 * 这个方法用来设置适配器
	 * @param adapter
	 */
	public void setAdapter(ListAdapter adapter) {
		mListView.setDivider(context.getResources().getDrawable(R.drawable.cardline));
		mListView.setAdapter(adapter);
	}
	
	/*
	 * 这个方法用来设置列表项的点击事件
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children declared in XML are dropped; the list sits at index 0 and the card layer at
		// index 1, so the card is drawn above the list. The zero sizes have no effect because
		// onLayout measures both children exactly.
		removeAllViewsInLayout();
		ViewGroup.LayoutParams listViewParam = new ViewGroup.LayoutParams(0, 0);
		addViewInLayout(mListView, 0, listViewParam);
		ViewGroup.LayoutParams cardViewParam = new ViewGroup.LayoutParams(0, 0);
		addViewInLayout(mCardView, 1, cardViewParam);
	}
	
	/* （非 Javadoc）
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The specs' sizes become this view's size directly, so both must be bounded, e.g. a
		// vertical ScrollView measuring height as UNSPECIFIED makes this throw.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ||
				MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
			throw new IllegalArgumentException("请在xml中正确设置"+getClass().getName()+"的宽高");
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(widthSize, heightSize);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Both children fill this view from its origin, so the list and the card layer share one
		// coordinate space.
		int width = r - l, height = b - t;
		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		mListView.measure(widthMeasureSpec, heightMeasureSpec);
		mListView.layout(0, 0, width, height);
		mCardView.measure(widthMeasureSpec, heightMeasureSpec);
		mCardView.layout(0, 0, width, height);
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * 当某张银行卡被点击时，该方法被调用，弹出卡牌，并播放动画
	 */
	public void onClickView(View v) {
		LogUtil.d("DEMO", "onClick");
		// The tapped view must be an ImageView holding a BitmapDrawable, because that bitmap is
		// what CardView draws; anything else throws.
		if (!(v instanceof ImageView))
			throw new IllegalArgumentException("该点击的不是一个图片ImageView");	
		ImageView imageView = (ImageView)v;
		Drawable imgDrawable = imageView.getDrawable();
		//要求ImageView必须设置图片，而不是selector
		//才能截取图片，进行动画
		if (imgDrawable == null || !(imgDrawable instanceof BitmapDrawable))
			throw new IllegalArgumentException("该点击的ImageView只能给它设置图片，而不是selector");
		BitmapDrawable imgBitmap = (BitmapDrawable)imgDrawable;
		
		// registerCallback must have been called before a click reaches here, as refreshCallback
		// is used without a null check.
		refreshCallback.setCardImg(imgBitmap);
		
		Rect startRect = getClickViewHitRect(v, null);
		
		animCardView(imgBitmap.getBitmap(), startRect, v);
		// Hiding the tapped image while the card layer appears makes the drawn copy look lifted
		// out of the list.
		hideClickView(v);
		showCardView();
	}
	
	private void showCardView() {
		mCardView.setVisibility(View.VISIBLE);
	}
	
	private void hideCardView() {
		mCardView.setVisibility(View.INVISIBLE);
	}
	
	private void hideClickView(View v) {
		v.setVisibility(View.INVISIBLE);
	}
	
	private Rect getClickViewHitRect(View v, Rect rect) {
		// The first call takes v's hit rect in its parent's coordinates, and each recursive step
		// adds the next parent's left and top until the parent is mListView. For example, an image
		// at (10, 20) in a row at (0, 300) gives a top-left of (10, 320). v must lie inside
		// mListView for the walk to stop.
		if (rect == null) {
			rect = new Rect();
			v.getHitRect(rect);
		}
		View parent = (View)v.getParent();
		if (!mListView.equals(parent)) {
			rect.offset(parent.getLeft(), parent.getTop());
			rect = getClickViewHitRect(parent, rect);
		}
		return rect;
	}
	
	private void animCardView(Bitmap cardBitmap, Rect startRect, View clickedView) {
		mCardView.startCardOutAnimation(cardBitmap, startRect, clickedView);
	}
	
	public void registerCallback(layoutRefresh callback){
		this.refreshCallback = callback;
	}
	
	//带动画的CardView
	public final class CardView extends View {
		/**
		 * -(1600 >> 3) is -200, equal to INIT_TIME, so the first frame takes its start from
		 * getDrawingTime.
		 */
		long startTime = -(ANIM_TIME >> 3);
		long animateTime;
		long toBagTime;
		long toCenterTime;
		
		Bitmap cardBitmap;
		boolean cardOut;
		boolean animating;
		Rect initRect, tempRect, centerRect;
		float toBagVy, toCenterVx, toCenterVy;
		View clickedView;
		
		/**
		 * Each compute method resets startTime to this value when its animation ends, so the next
		 * animation starts at zero.
		 */
		final static long INIT_TIME = -200L;		
		final static long ANIM_TIME = 1600;
		static final int ANIM_SPEED = 800; //卡片移动速度参数
		
		public CardView(Context context) {
			super(context);
		}
		
		/**
		 * 这个函数用于开始抽出卡片的动画
		 * @param cardBitmap 图片画面
		 * @param startRect 动画开始的第一帧位置
		 */
		public void startCardOutAnimation(Bitmap cardBitmap, Rect startRect, View clickedView) {
			int cardWidth = cardBitmap.getWidth();
			int cardHeight = cardBitmap.getHeight();
			//保存原位图引用
			this.cardBitmap = cardBitmap;
			//保存起始位置
			initRect = startRect;
			//保存中间位置
			tempRect = new Rect(startRect);
			// tempRect keeps the start rect's left, right and bottom and is exactly the bitmap's
			// height: the card's place after phase one.
			tempRect.top = tempRect.bottom - cardHeight;
			//保存终点位置
			{
				centerRect = new Rect();
				// The card is centered horizontally, with its top half a card height above centre,
				// e.g. a 1080x1920 view and a 600x300 bitmap give left 240, top 660, right 840,
				// bottom 960.
				centerRect.left = (getWidth() - cardWidth)/2;
				centerRect.top = (getHeight() - cardHeight * 2)/2;
				centerRect.right = centerRect.left + cardWidth;
				centerRect.bottom = centerRect.top + cardHeight;
			}
			//初始化一些变量而已
			{
				//计算drawCardIntoBag和centerCard的移动距离，以及距离比例
				float toBagDy = startRect.height() - cardHeight;
				float toCenterDy = centerRect.top - startRect.top - toBagDy;
				float toBagHitting = Math.abs(toBagDy), toCenterHitting = Math.abs(toCenterDy);
				float sumHitting = toBagHitting + toCenterHitting;
				//根据卡片移动的总距离和移动速度，计算总移动时间
				//这里虽然移动距离会会随着屏幕的变化而变化，但动画移动的速度一定
				animateTime = (long)(ANIM_TIME * sumHitting / ANIM_SPEED);
				//计算cardOutBag的移动时间，和centerCard的移动时间
				toBagTime = (long)Math.abs(animateTime * toBagDy / sumHitting);
				toCenterTime = (long)Math.abs(animateTime * toCenterDy / sumHitting);
				//计算cardOutBag的移动速度,采用px/ms
				toBagVy = toBagDy / toBagTime; 
				//计算cardToCenter的纵向移动速度，采用px/ms
				toCenterVy = toCenterDy / toCenterTime;
				//计算cardToCenter的横向移动速度，采用px/ms
				float toCenterDx = centerRect.left - startRect.left;
				toCenterVx = toCenterDx / toCenterTime;
			}
			//设置为抽出动画
			cardOut = true;
			//保存要隐藏的ClickedView
			this.clickedView = clickedView;
		}
		
		/**
		 * 卡片缩小回口袋
		 */
		public void startCardInAnimation() {
			// The in animation reuses the stored rects and speeds, so startCardOutAnimation must
			// have run before it, and it clears that state when it ends.
			cardOut = false;
			invalidate();
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			LogUtil.d("DEMO", "CardView onTouch");
			// While visible, the layer consumes every touch, so the list below cannot be tapped.
			if (getVisibility() == View.VISIBLE)
				return true;
			return super.onTouchEvent(event);
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			Rect regionRect = null;
			if (cardOut) //如果是抽出卡片
				regionRect = computeImageRegion2AnimateOut();
			else //如果是收回卡片
				regionRect = computeImageRegion2AnimateIn();
			
			if (regionRect != null){
				// The source is the bitmap's top-left area with regionRect's size, so pixels map
				// one to one and a shorter rect shows only the bitmap's upper part.
				Rect drawRect = new Rect();
				drawRect.right = regionRect.width();
				drawRect.bottom = regionRect.height();
				canvas.drawBitmap(cardBitmap, drawRect, regionRect, null);
				// Invalidating from onDraw requests the next frame, so frames continue until a
				// compute method returns null.
				invalidate(); //刷新视图，重新画出复制的内容
				animating = true; //正在播放动画
			}else{
				if (cardOut){//抽出动画完成
					canvas.drawBitmap(cardBitmap, null, centerRect, null);
					cardOut = true;
					CardView.this.setVisibility(View.INVISIBLE);
					//通知刷新
					refreshCallback.refresh();
				}else{ //收回动画循环完成
					clickedView.setVisibility(View.VISIBLE);
					CardView.this.setVisibility(View.INVISIBLE);
					
					cardBitmap = null;
					centerRect = null;
					tempRect = null;
					initRect = null;
					clickedView = null;
				}
				
				animating = false;
			}
		}
		
		private Rect computeImageRegion2AnimateOut() {
			/*
			 * 分两阶段：阶段1将卡片从起始位置纵向移动到中间位置；
			 * 阶段2将卡片从中间位置匀速移动到屏幕中央
			 */
			long currentTime = getDrawingTime();//获取当前时间
			if (startTime == INIT_TIME)
				startTime = currentTime;
			long animTime = currentTime - startTime;
			Rect rect = null;
			// Phase one moves only the top of the start rect, reaching tempRect.top at toBagTime;
			// phase two then moves tempRect by both speeds until animateTime.
			if (animTime <= toBagTime){ //抽出卡片
				LogUtil.d("DEMO", "抽出卡片");
				rect = new Rect(initRect);
				rect.top = (int)(rect.top + toBagVy * animTime);
			} else if (animTime <= animateTime){ //回归卡片
				LogUtil.d("DEMO", "回归卡片");
				rect = new Rect(tempRect);
				long midTime = animTime - toBagTime;
				rect.offset((int)(toCenterVx * midTime), (int)(toCenterVy * midTime));
			} else {
				startTime = INIT_TIME; //重置初始时间
			}
			return rect;
		}
		
		private Rect computeImageRegion2AnimateIn() {
			long currentTime = getDrawingTime();//获取当前时间
			if (startTime == INIT_TIME)
				startTime = currentTime;
			long animTime = currentTime - startTime;
			Rect rect = null;
			// The out path runs backwards: centerRect moves by the negated speeds and reaches
			// tempRect at toCenterTime, then tempRect's top moves back toward the start top.
			if (animTime <= toCenterTime){ //卡片插入口袋
				LogUtil.d("DEMO", "卡片插入口袋");
				rect = new Rect(centerRect);
				rect.offset((int)(-toCenterVx * animTime), (int)(-toCenterVy * animTime));
			} else if (animTime <= animateTime){ //卡片从中央回到预插入卡片的位置
				LogUtil.d("DEMO", "卡片从中央回到预插入卡片的位置");
				rect = new Rect(tempRect);
				long midTime = animTime - toCenterTime;
				rect.top += -toBagVy * midTime;
			} else {
				startTime = INIT_TIME; //重置初始时间
			}
			return rect;
		}
	}
}
