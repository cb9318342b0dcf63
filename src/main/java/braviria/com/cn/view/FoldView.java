/*
 * Draws a bitmap as two halves that fold about the centre. setBitmap cuts a left half and a
 * vertically flipped right half. move turns the fold angle (degree, kept between 0 and 90) into
 * camera rotations, skews and a new view width. Touch drags, automove, open and closed all change
 * the angle through move; the last three re-post a Runnable on handler every time ms. automove and
 * open stop by hiding the view and calling the FoldCallback.
 */
package braviria.com.cn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class FoldView extends View{
	private Bitmap bmp1,bmp2;
	private Matrix matrix,lMatrix,rMatrix;
	private int bmpW,bmpH;
	/**
	 * Camera keeps its rotation between calls, so after a series of moves lcamera is rotated by
	 * degree and rcamera by -degree.
	 */
	private Camera lcamera = new Camera();
	private Camera rcamera = new Camera();
	public float lastX = 0;
	private int degree = 0;
	private float moveX = 0,lastmoveX = 0;
	private float[] values = new float[9];
	private RectF rect = new RectF();
	public boolean isOpen = false;
	Handler handler = new Handler();
	public FoldView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	private Context context;
	/**
	 * Only this constructor sets cb, and automove and open both call it.
	 */
	public FoldView(Context context,FoldCallback cb) {
		super(context);
		this.cb = cb;
		this.context=context;
		
	}
	FoldCallback cb;
	/**
	 * This must run before onDraw. The source is recycled at the end, so the caller must not use
	 * it afterwards; for example, a 400x300 source gives two 200x300 halves.
	 */
	public void setBitmap(Bitmap bmp){
		matrix = new Matrix();
		lMatrix = new Matrix();
		rMatrix = new Matrix();
		if(bmp1 != null) bmp1.recycle();
		if(bmp2 != null) bmp2.recycle();
		bmpW = bmp.getWidth()/2;
		bmpH = bmp.getHeight();
		matrix.postScale(1, -1);
		bmp1 = Bitmap.createBitmap(bmp, 0, 0, bmpW, bmpH);
		bmp2 = Bitmap.createBitmap(bmp, bmpW, 0, bmpW, bmpH,matrix,true);
		rMatrix.postScale(1, -1);
		// Because of the translate by (bmpW, bmpH), a point (x, y) of bmp2 lands at (x + bmpW,
		// bmpH - y). This undoes the flip and places the half to the right.
		rMatrix.postTranslate(bmpW, bmpH);
		bmp.recycle();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(bmp1, lMatrix, null);
		canvas.drawBitmap(bmp2, rMatrix, null);
		// Asking for another draw inside onDraw keeps the view redrawing every frame while it is
		// shown.
		invalidate();
	}
	public void automove(final int time){
		
		handler.postDelayed(new Runnable(){

			public void run() {
				// Snaps to the nearer end: from 45 to 89 it steps +5 towards 90, and from 1 to 44
				// it steps -5 towards 0. For example, 47 goes 52, 57 … 87, and then move clamps to
				// 90.
				if(degree < 90 && degree >= 45){
					move(5);
					automove(time);
				}else if(degree > 0 && degree < 45){
					move(-5);
					automove(time);
				}else{
					if(degree == 90){
						isOpen = false;
					}else if(degree == 0){
						isOpen = true;
					}
					cb.animafinish();
					
					setVisibility(View.INVISIBLE);
				}
			}
			
		}, time);
	}
	
	public void setFoldClosed(){
		move(90);
		setVisibility(View.INVISIBLE);
	}
	
	public void open(final int time){
		setVisibility(View.VISIBLE);
		handler.postDelayed(new Runnable(){
			
			public void run() {
				if(degree >0){
					move(-10);
					open(time);
				}else{
					setVisibility(View.INVISIBLE);
					cb.animafinish();
				}
				
			}
			
		}, time);
	}
	
	/**
	 * Unlike open, this stops at 90 while still visible and calls no callback.
	 */
	public void closed(final int time){
		setVisibility(View.VISIBLE);
		handler.postDelayed(new Runnable(){
			
			public void run() {
				if(degree <90){
					move(10);
					closed(time);
					
				}
				
			}
			
		}, time);
	}
	
	public void move(int dx){
		if(dx >0){
			// Example: at 85, move(10) becomes +5; at 3, move(-10) becomes -3.
			if(degree+dx >90){
				dx = 90 - degree;
			}
		}else{
			if(degree+dx <0){
				dx = -degree;
			}
		}
		lcamera.rotateY(dx);
		rcamera.rotateY(-dx);
		lcamera.getMatrix(lMatrix);
		rcamera.getMatrix(rMatrix);
		float[] ori = new float[2];
		ori[0] = bmpW;
		ori[1] = 0;
		// The skew grows in a straight line with the new angle; 45 degrees gives 0.5.
		float s = (float)(degree+dx)/90f;
		lMatrix.postSkew(0, s);
		rMatrix.postSkew(0, s);
		// ori starts at the left half's top-right corner. After mapping, ori[0] is where that edge
		// lands, and dis is twice how far it moved in.
		lMatrix.mapPoints(ori);
		float dis = 2*(bmpW - ori[0]);
		rMatrix.postTranslate(bmpW-dis, bmpH);
		rMatrix.postScale(1, -1);
		rMatrix.preTranslate(-bmpW, -bmpH);
		rMatrix.postTranslate(bmpW, bmpH);
		degree +=dx;
		
		// This needs the view to already be in a parent, because getLayoutParams supplies the
		// width to change.
		ViewGroup.LayoutParams lp = this.getLayoutParams();
		lp.width = 2*(int)ori[0];
		this.setLayoutParams(lp);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			automove(10);
			break;
		case MotionEvent.ACTION_MOVE:
			// Integer division drops the remainder, and lastX moves only by dx*4, so leftover
			// pixels carry over. For example, lastX 100 with the finger at 90 gives dx 2 and a new
			// lastX of 92. Dragging left folds.
			int dx = (int)(lastX - event.getX())/4;
			if(dx >0){
				if(degree < 90){
					move(dx);
				}
			}else{
				if(degree > 0){
					move(dx);
				}
			}
			lastX -= dx*4;
			break;
		}
		return true;
	}
	
	public interface FoldCallback{
		void animafinish();
	}
}
