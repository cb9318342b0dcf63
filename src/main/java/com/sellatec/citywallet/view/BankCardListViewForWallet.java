/*
 * Implements the same list-plus-overlay card widget, but it reports through a registered
 * layoutRefresh callback instead of showing an info view. Callers pass an ImageView inside the
 * list to onClickView, which hands its drawable to the callback, measures its position relative to
 * the list and animates the bitmap out of its slot towards a point above the centre. When that
 * path ends, the overlay hides itself and calls refresh. startCardInAnimation is public and plays
 * the reverse path back into the slot. registerCallback must run before any card is clicked.
 */
package com.sellatec.citywallet.view;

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

public final class BankCardListViewForWallet extends ViewGroup implements View.OnClickListener {

	/**
	 * Public, so code outside can reach the overlay's startCardInAnimation and the list directly.
	 */
	public final CardView mCardView;
	public final ListView mListView;

	private Context context;

	public BankCardListViewForWallet(Context context, AttributeSet attrs) {
		super(context, attrs);
		mListView = new ListView(context);
		mCardView = new CardView(context);
		this.context = context;
		hideCardView();
	}

	public void setAdapter(ListAdapter adapter) {
		// The divider is set from the cardline drawable again each time an adapter is given.
		mListView.setDivider(context.getResources().getDrawable(R.drawable.cardline));
		mListView.setAdapter(adapter);
	}

	public void setOnItemClickListener (AdapterView.OnItemClickListener l){
		mListView.setOnItemClickListener(l);
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Keeps only the list at index 0 and the overlay at index 1, so the overlay draws on top;
		// the 0x0 params are overridden in onLayout.
		removeAllViewsInLayout();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
		addViewInLayout(mListView, 0, layoutParams);
		layoutParams = new ViewGroup.LayoutParams(0, 0);
		addViewInLayout(mCardView, 1, layoutParams);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Throws IllegalArgumentException unless both dimensions come with a definite size.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			throw new IllegalArgumentException("\u8bf7\u5728xml\u4e2d\u6b63\u786e\u8bbe\u7f6e" + getClass().getName() + "\u7684\u5bbd\u9ad8");
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;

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
	 * Entry point for starting a card animation, which callers invoke directly. v must be an
	 * ImageView holding a BitmapDrawable somewhere below mListView, or an IllegalArgumentException
	 * is thrown.
	 */
	public void onClickView(View v) {
		LogUtil.d("DEMO", "onClick");
		if (v instanceof ImageView) {
			final ImageView imageView = (ImageView) v;
			final Drawable imgDrawable = imageView.getDrawable();
			if (imgDrawable != null && imgDrawable instanceof BitmapDrawable) {
				final BitmapDrawable imgBitmap = (BitmapDrawable) imgDrawable;
				// lr must already be registered; it receives the drawable before the animation
				// starts.
				lr.setCardImg(imgBitmap);
				Rect startRect = getClickViewHitRect(v, null);
				animCardView(imgBitmap.getBitmap(), startRect, v);
				hideClickView(v);
				showCardView();
			} else {
				throw new IllegalArgumentException("\u8be5\u70b9\u51fb\u7684ImageView\u53ea\u80fd\u7ed9\u5b83\u8bbe\u7f6e\u56fe\u7247\uff0c\u800c\u4e0d\u662fselector");
			}
		} else {
			throw new IllegalArgumentException("\u8be5\u70b9\u51fb\u7684\u4e0d\u662f\u4e00\u4e2a\u56fe\u7247ImageView");
		}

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

	/**
	 * 获得view相对于ListView的hitRect，逐级累加父view的偏移量
	 * 
	 * @param clickView
	 * @param cardRect
	 * @return
	 */
	private Rect getClickViewHitRect(final View clickView, Rect cardRect) {
		// Climbs from the clicked view to the list, adding each ancestor's left and top. For
		// example, (10, 20) inside a row at top 300 becomes (10, 320).
		if (null == cardRect) {
			cardRect = new Rect();
			clickView.getHitRect(cardRect);
		}
		final View parent = (View) clickView.getParent();
		if (mListView.equals(parent)) {
			return cardRect;
		} else {
			cardRect.offset(parent.getLeft(), parent.getTop());
			return getClickViewHitRect(parent, cardRect);
		}
	}

	private void animCardView(Bitmap cardBitmap, Rect startRect, View clickedView) {
		
		mCardView.startCardOutAnimation(cardBitmap, startRect, clickedView);
	}

	public final class CardView extends View {
		static final long INIT_TIME = -200;
		static final long ANIM_TIME = 1600;
		long startTime = INIT_TIME;
		long animateTime;
		long toBagTime;
		long toCenterTime;
		float toBagVy;
		float toCenterVx;
		float toCenterVy;
		Bitmap cardBitmap;
		Rect initRect;
		Rect tempRect;
		Rect centerRect;
		boolean cardOut;
		/**
		 * Set on every drawn frame and cleared when a path ends.
		 */
		boolean animating;
		View clickedView;

		public CardView(Context context) {
			super(context);
		}

		public void startCardOutAnimation(Bitmap cardBitmap, Rect startRect, View clickedView) {
			
			
			final int imgW = cardBitmap.getWidth();
			final int imgH = cardBitmap.getHeight();
			this.cardBitmap = cardBitmap;
			initRect = startRect;
			tempRect = new Rect(startRect);
			tempRect.top = tempRect.bottom - imgH;
			centerRect = new Rect();
			centerRect.left = (getWidth() - imgW) / 2;
			// The target is one bitmap height above the true centre: with a view height of 1000
			// and a bitmap height of 200, the top is 300 rather than 400.
			centerRect.top = (getHeight() - imgH * 2) / 2;		
			centerRect.right = centerRect.left + imgW;
			centerRect.bottom = centerRect.top + imgH;

			float toBagDy = startRect.height() - imgH;
			float toCenterDy = centerRect.top - initRect.top - toBagDy;
			float totalDy = Math.abs(toBagDy) + Math.abs(toCenterDy);
			// Here 800 px of vertical travel take 1600 ms. With totalDy 300, animateTime is 600
			// ms, split into 200 ms to the slot edge and 400 ms to the centre when toBagDy is 100
			// and toCenterDy is -200.
			animateTime = (long) (ANIM_TIME * totalDy / 800);
			toBagTime = (long) Math.abs(animateTime * toBagDy / totalDy);
			toCenterTime = (long) Math.abs(animateTime * toCenterDy / totalDy);
			toBagVy = toBagDy / toBagTime;
			toCenterVy = toCenterDy / toCenterTime;
			float toCenterDx = centerRect.left - initRect.left;
			toCenterVx = toCenterDx / toCenterTime;

			cardOut = true;
			this.clickedView = clickedView;
		}

		/**
		 * Relies on the rects and velocities left by startCardOutAnimation, which the end of this
		 * path clears, so each call needs a fresh outward animation first.
		 */
		public void startCardInAnimation() {
			this.cardOut = false;
			this.setVisibility(View.VISIBLE);
			invalidate();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			LogUtil.d("DEMO", "CardView onTouch");
			// While visible, the overlay consumes every touch, so the list underneath receives
			// none.
			if (getVisibility() == View.VISIBLE) {
				return true;
			} else {
				return super.onTouchEvent(event);
			}
		}
		
		@Override
		protected void onDraw(Canvas canvas) {

			Rect imgDstRegion = null;
			if (cardOut) {
				imgDstRegion = computeImageRegion2AnimateOut();
			} else {
				imgDstRegion = computeImageRegion2AnimateIn();
			}
			// Draws the frame for the current path and requests the next one; a null rect ends the
			// path.
			if (imgDstRegion != null) {
				Rect imgSrcRegion = new Rect();
				imgSrcRegion.right = imgDstRegion.width();
				imgSrcRegion.bottom = imgDstRegion.height();
				canvas.drawBitmap(cardBitmap, imgSrcRegion, imgDstRegion, null);
				invalidate();
				animating = true;
			} else {

				if (cardOut) {// 卡片从卡包内抽出动画结束
						// The final outward frame draws the whole bitmap scaled into centerRect,
						// then hides the overlay and calls refresh; cardOut stays true, so a later
						// draw stays on the outward path.
						canvas.drawBitmap(cardBitmap, null, centerRect, null);
					
					cardOut = true;
					this.setVisibility(View.INVISIBLE);
					
					lr.refresh();

				} else {// 卡片还原动画结束
					// End of the return path: the clicked view reappears, the overlay hides, and
					// the stored rects and view are released.
					clickedView.setVisibility(View.VISIBLE);
					this.setVisibility(View.INVISIBLE);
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
			final long current = getDrawingTime();
			// The clock starts on the first frame; returning null resets startTime, so the next
			// path starts afresh.
			if (startTime == INIT_TIME) {
				startTime = current;
			}
			long elapsedTime = current - startTime;
			if (elapsedTime <= toBagTime) {
				LogUtil.d("DEMO", "\u62bd\u51fa\u5361\u7247");
				/*
				 * 卡片从卡包内抽出阶段
				 */
				final Rect imgRegion = new Rect(initRect);
				// Phase one moves the top edge down by toBagVy per ms until the rect matches
				// tempRect.
				imgRegion.top += toBagVy * elapsedTime;
				return imgRegion;
			} else if (elapsedTime <= animateTime) {
				LogUtil.d("DEMO", "\u56de\u5f52\u5361\u7247");
				/*
				 * 卡片回归中央阶段
				 */
				final Rect imgRegion = new Rect(tempRect);
				elapsedTime -= toBagTime;
				// Phase two slides tempRect until it lands on centerRect after toCenterTime.
				final int dx = (int) (toCenterVx * elapsedTime);
				final int dy = (int) (toCenterVy * elapsedTime);
				imgRegion.offset(dx, dy);
				return imgRegion;
			} else {
				startTime = INIT_TIME;
				return null;
			}
		}

		private Rect computeImageRegion2AnimateIn() {
			final long current = getDrawingTime();
			if (startTime == INIT_TIME) {
				startTime = current;
			}
			long elapsedTime = current - startTime;
			if (elapsedTime <= toCenterTime) {
				LogUtil.d("DEMO", "\u5361\u7247\u63d2\u5165\u53e3\u888b");
				/*
				 * 卡片插入口袋阶段，从中央回到卡包口
				 */
				final Rect imgRegion = new Rect(centerRect);
				// Runs phase two backwards from centerRect to tempRect.
				final int dx = -(int) (toCenterVx * elapsedTime);
				final int dy = -(int) (toCenterVy * elapsedTime);
				imgRegion.offset(dx, dy);
				return imgRegion;
			} else if (elapsedTime <= animateTime) {
				LogUtil.d("DEMO", "\u5361\u7247\u4ece\u4e2d\u592e\u56de\u5230\u9884\u63d2\u5165\u5361\u7247\u7684\u4f4d\u7f6e");
				/*
				 * 卡片从中央回到预插入卡片的位置
				 */
				final Rect imgRegion = new Rect(tempRect);
				elapsedTime -= toCenterTime;
				// Runs phase one backwards, raising the top until the rect regains the slot
				// height.
				imgRegion.top += -toBagVy * elapsedTime;
				return imgRegion;
			} else {
				startTime = INIT_TIME;
				return null;
			}
		}

		

		
	}

	public void registerCallback(layoutRefresh l) {
		lr = l;
	}
	
	private layoutRefresh lr;
	
	/**
	 * Used by onClickView through setCardImg before the animation starts, and by the end of the
	 * outward path through refresh.
	 */
	public interface layoutRefresh {
		public void refresh();
		public void setCardImg(BitmapDrawable draw);
	}

}
