/*
 * Hosts a ListView of card images with a full-size overlay view that animates a tapped card image
 * out of the list, moves it to the centre, and later plays the same path in reverse. A click on an
 * ImageView inside the list measures its position relative to the list and hands its bitmap to the
 * inner CardView. It then hides the original and shows the overlay. CardView draws each frame in
 * onDraw and requests the next one, and when the outward path ends it shows the info view given to
 * addShowInfoView. Touching the image given to addShowInfoView plays the return path, which
 * re-enables the list at its end.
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
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sellatec.citywallet.util.LogUtil;

public final class BankCardListView extends ViewGroup implements View.OnClickListener {

	private final CardView mCardView;
	private final ListView mListView;
	private View mLinearLayout;
	private ImageView mImg;

	/**
	 * True while CardView is drawing animation frames; onDraw sets and clears it, and both onClick
	 * and the overlay's onTouch ignore input while it is set.
	 */
	private boolean animating;

	public BankCardListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mListView = new ListView(context);
		mCardView = new CardView(context);
		// The overlay starts INVISIBLE, so it draws nothing and takes no touches until a card is
		// clicked.
		hideCardView();
	}

	public void setAdapter(ListAdapter adapter) {
		mListView.setAdapter(adapter);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Drops any children inflated from XML and installs only the list at index 0 and the
		// overlay at index 1, so the overlay draws above the list. The 0x0 layout params have no
		// effect, because onLayout measures both children itself.
		removeAllViewsInLayout();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
		addViewInLayout(mListView, 0, layoutParams);
		layoutParams = new ViewGroup.LayoutParams(0, 0);
		addViewInLayout(mCardView, 1, layoutParams);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both dimensions must be definite. An UNSPECIFIED mode, such as a scrolling parent
		// passes, makes this throw IllegalArgumentException.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				|| MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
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

		// Both children get the full size of this view, so overlay coordinates and list
		// coordinates line up.
		mListView.measure(widthMeasureSpec, heightMeasureSpec);
		mListView.layout(0, 0, width, height);
		mCardView.measure(widthMeasureSpec, heightMeasureSpec);
		mCardView.layout(0, 0, width, height);
	}

	@Override
	public void onClick(View v) {
		LogUtil.d("DEMO", "onClick");
		mListView.setEnabled(false);
		
		// mLinearLayout must already be set by addShowInfoView. Clicks are ignored while the info
		// view is on screen or a card is moving.
		if (mLinearLayout.isShown() || animating) {
			return;
		}
		// Only an ImageView holding a BitmapDrawable can be animated; any other view or drawable,
		// for example a selector, throws IllegalArgumentException.
		if (v instanceof ImageView) {
			final ImageView imageView = (ImageView) v;
			final Drawable imgDrawable = imageView.getDrawable();
			if (imgDrawable != null && imgDrawable instanceof BitmapDrawable) {
				final BitmapDrawable imgBitmap = (BitmapDrawable) imgDrawable;
				Rect startRect = getClickViewHitRect(v, null);
				animCardView(imgBitmap.getBitmap(), startRect, v, mLinearLayout, mImg);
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
		// The first call starts from the view's hit rect in its parent's coordinates. Each
		// recursive step adds that parent's left and top until the parent is the list itself. For
		// example, an image at (10, 20) inside a row whose top is 300 gives (10, 320). The clicked
		// view must sit somewhere below mListView.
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

	private void animCardView(Bitmap cardBitmap, Rect startRect, View clickedView, View linearLayout, ImageView img) {
		mCardView.startCardOutAnimation(cardBitmap, startRect, clickedView, linearLayout, img);
	}

	/**
	 * Overlay that plays the card animation. startTime holds INIT_TIME until the first frame of a
	 * path, so each path measures elapsed drawing time from its own first frame.
	 */
	private final class CardView extends View implements OnTouchListener {
		static final long INIT_TIME = -200;
		static final long ANIM_TIME = 1200;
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
		View clickedView;
		View mLinearLayout;
		ImageView mImg;

		public CardView(Context context) {
			super(context);
		}

		public void startCardOutAnimation(Bitmap cardBitmap, Rect startRect, View clickedView, View linearLayout, ImageView img) {

			final int imgW = cardBitmap.getWidth();
			final int imgH = cardBitmap.getHeight();
			this.cardBitmap = cardBitmap;
			initRect = startRect;
			tempRect = new Rect(startRect);
			// tempRect is the slot cut to the bitmap's height and kept on the slot's bottom edge;
			// phase one of the outward path ends on it.
			tempRect.top = tempRect.bottom - imgH;
			centerRect = new Rect();
			// centerRect is a bitmap-sized rect centred in this view, so the overlay must already
			// be laid out.
			centerRect.left = (this.getWidth() - imgW) / 2;
			centerRect.top = (this.getHeight() - imgH) / 2;
			centerRect.right = centerRect.left + imgW;
			centerRect.bottom = centerRect.top + imgH;

			// Time is scaled so that 800 px of total vertical travel take ANIM_TIME, and it is
			// split between the two phases by distance. Example: slot height 300, bitmap height
			// 200, slot top 500 and centre top 400 give toBagDy 100, toCenterDy -200 and totalDy
			// 300. That yields animateTime 450 ms, toBagTime 150 ms and toCenterTime 300 ms.
			float toBagDy = startRect.height() - imgH;
			float toCenterDy = centerRect.top - initRect.top - toBagDy;
			float totalDy = Math.abs(toBagDy) + Math.abs(toCenterDy);
			animateTime = (long) (ANIM_TIME * totalDy / 800);
			toBagTime = (long) Math.abs(animateTime * toBagDy / totalDy);
			toCenterTime = (long) Math.abs(animateTime * toCenterDy / totalDy);
			// Velocities are pixels per millisecond of drawing time, chosen so that each phase
			// lands exactly on tempRect and then on centerRect.
			toBagVy = toBagDy / toBagTime;
			toCenterVy = toCenterDy / toCenterTime;
			float toCenterDx = centerRect.left - initRect.left;
			toCenterVx = toCenterDx / toCenterTime;

			cardOut = true;
			this.clickedView = clickedView;
			mLinearLayout = linearLayout;
			mImg = img;
			// From here on, touching img runs the overlay's onTouch, which plays the return path.
			img.setOnTouchListener(this);
		}

		private void startCardInAnimation() {
			this.cardOut = false;
			// Makes the whole widget visible, hides the info view and requests the first return
			// frame.
			BankCardListView.this.setVisibility(View.VISIBLE);
			mLinearLayout.setVisibility(View.GONE);
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {

			Rect imgDstRegion = null;
			// Each frame computes a destination rect for the current path and calls invalidate to
			// ask for the next frame; a null rect means the path has ended.
			if (cardOut) {
				imgDstRegion = computeImageRegion2AnimateOut();
			} else {
				imgDstRegion = computeImageRegion2AnimateIn();
			}
			if (imgDstRegion != null) {
				// The source is the bitmap's top-left area of the same size as the destination, so
				// the card is cut off rather than scaled.
				Rect imgSrcRegion = new Rect();
				imgSrcRegion.right = imgDstRegion.width();
				imgSrcRegion.bottom = imgDstRegion.height();
				canvas.drawBitmap(cardBitmap, imgSrcRegion, imgDstRegion, null);
				mImg.setImageBitmap(cardBitmap);
				invalidate();
				animating = true;
			} else {

				// The end of the outward path shows the info view. The end of the return path
				// restores the clicked view, removes the overlay, drops its references and
				// re-enables the list.
				if (cardOut) {// 卡片从卡包内抽出动画结束
					mLinearLayout.setVisibility(View.VISIBLE);

				} else {// 卡片还原动画结束
					clickedView.setVisibility(View.VISIBLE);
					setVisibility(View.GONE);
					cardBitmap = null;
					centerRect = null;
					tempRect = null;
					initRect = null;
					clickedView = null;
					mListView.setEnabled(true);
				}
				animating = false;
			}
		}

		private Rect computeImageRegion2AnimateOut() {
			final long current = getDrawingTime();
			// The clock starts on the first frame of a path. Returning null resets startTime to
			// INIT_TIME, so the next path starts its own clock.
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
				// Phase one moves the top edge by toBagVy per ms while the bottom stays put. The
				// rect shrinks from the slot height to the bitmap height, 300 to 200 in the
				// example, and ends equal to tempRect.
				imgRegion.top += toBagVy * elapsedTime;
				return imgRegion;
			} else if (elapsedTime <= animateTime) {
				LogUtil.d("DEMO", "\u56de\u5f52\u5361\u7247");
				/*
				 * 卡片回归中央阶段
				 */
				final Rect imgRegion = new Rect(tempRect);
				elapsedTime -= toBagTime;
				// Phase two slides tempRect by the centre velocities, and after toCenterTime it
				// sits on centerRect.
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
				// Reverse of phase two: the rect starts on centerRect and moves back by the same
				// velocities until it reaches tempRect.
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
				// Reverse of phase one: the top moves back up by toBagVy per ms until the rect
				// regains the slot's height.
				imgRegion.top += -toBagVy * elapsedTime;
				return imgRegion;
			} else {
				startTime = INIT_TIME;
				return null;
			}
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// While the overlay is visible, every touch on img is consumed, and the return path
			// starts only if no animation is running.
			if (getVisibility() == View.VISIBLE) {
				if (!animating) {
					startCardInAnimation();
				}
				//消耗掉事件
				return true;
			} else {
				return super.onTouchEvent(event);
			}
		}

		
	}

	public interface onClickListener {
	}

	/**
	 * Must be called before the first click, because onClick reads mLinearLayout and the outward
	 * animation attaches its touch listener to mImg.
	 */
	public void addShowInfoView(View mLinearLayout, ImageView mImg) {
		this.mLinearLayout = mLinearLayout;
		this.mImg = mImg;
	}
}
