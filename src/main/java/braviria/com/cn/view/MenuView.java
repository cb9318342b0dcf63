/*
 * Lays out five icon buttons on an arc above a round menu button near the bottom of the screen,
 * all placed from static screen sizes on HotelFristAct. Tapping the menu button calls myanimation,
 * which flips sign and either flies the icons out from the menu button to their places or spins
 * them back into it and hides them. Tapping an icon plays a grow-and-fade effect. The fly-out and
 * fly-in offsets come from view sizes and positions, so they hold only once the views are laid
 * out.
 */
package braviria.com.cn.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.act.R;

import java.util.ArrayList;

public class MenuView extends RelativeLayout {
	ImageView btnMenu;
	ArrayList<ImageView> btnlist=new ArrayList<ImageView>();
	/**
	 * 五个按钮的图片资源ID
	 */
	int[]          pic={R.drawable.composer_camera, R.drawable.composer_music, R.drawable.composer_place, R.drawable.composer_sleep,R.drawable.composer_thought};
	/**
	 * Per-icon offsets in pixels, x from the screen's horizontal centre and y from its bottom
	 * edge, forming a symmetric arc; index i pairs with pic[i].
	 */
	int[]          x={-100,-65,1,65,100};
	int[]          y={-150,-210,-240,-210,-150};
	int 										disX;
	int 										disY;
	/**
	 * 播放动画所用时间
	 */
	static final int 				anicatinoTime = 100; 
	/**
	 * True while the icons are fanned out; myanimation flips it before choosing the animation.
	 */
	boolean                        sign=false;
    Context context;
	public MenuView(Context context){
		super(context);
		this.context=context;
		initView();
	}
	
	public MenuView(Context context, AttributeSet attrs){
		super(context,attrs);
		this.context=context;
		initView();
	}
	
	private void initView(){
		int screenWidth = HotelFristAct.screenWidth;
		int screenHeight = HotelFristAct.screenHeight;
		for(int i=0;i<5;i++){
			ImageView btn=new ImageView(context);
			btn.setBackgroundResource(pic[i]);
			RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Each icon sits at its expanded spot in the layout. Example on a 480 by 800 px
			// screen: icon 0 gets left 240 - 100 - 24 = 116 and top 800 - 150 = 650.
			lp.setMargins(screenWidth/2+x[i]-24, y[i]+screenHeight, 0, 0);
			this.addView(btn, lp);
			btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Grows the tapped icon and fades it out over 300 ms; with no fill-after it
					// snaps back to normal when done.
					AnimationSet set=new AnimationSet(true);
					ScaleAnimation scale=new ScaleAnimation(1, 1.8f, 1, 1.5f,ScaleAnimation.RELATIVE_TO_SELF,	0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
					scale.setDuration(300);
					set.addAnimation(scale);
					AlphaAnimation alpha=new AlphaAnimation(1.0f, 0.0f);
					alpha.setDuration(300);
					set.addAnimation(alpha);
					v.startAnimation(set);
				}
			});
			btnlist.add(btn);
		}
		/**
		 * menu按钮的UI布局
		 */
		btnMenu=new ImageView(context);
		Drawable	drawable1 = context.getResources().getDrawable(R.drawable.round_btn);
		btnMenu.setBackgroundDrawable(drawable1);
		int h = drawable1.getIntrinsicHeight ();
		int w = drawable1.getIntrinsicWidth ();
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Centres the menu button, shifted 8 px right, 30 px above the bottom. Example: a 60 px
		// drawable on a 480 by 800 screen gets left 240 - 30 + 8 = 218 and top 800 - 60 - 30 =
		// 710.
		lp.setMargins(screenWidth/2-w/2+8, screenHeight-h-30, 0, 0);
		this.addView(btnMenu, lp);
		btnMenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myanimation();
			}
		});
	}
	/**
	 * Hides every icon: a zero-alpha run keeps each invisible for 200 ms, then it is set GONE and
	 * unclickable; sign is left unchanged.
	 */
	public void setGone(){
		for(int i=0;i<5;i++){
			final int j=i;
			AlphaAnimation alpha=new AlphaAnimation( 0, 0);
			/**
			 * 动画播放时长
			 */
			alpha.setDuration(200); 
			btnlist.get(i).startAnimation(alpha);
			alpha.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					btnlist.get(j).setVisibility(View.GONE);
					btnlist.get(j).setClickable(false);
				}
			});
		}
	}
	

	/**
	 * 判断收缩和展开进行不同的子条目动画
	 */
	public void myanimation(){
		if(!sign){
			sign=true;
			outAnimation();
		}
		else{
			sign=false;
			inAnimation();
		}
	}
	/**
	 * 子按钮从menu按钮处弹出展开，FillAfter=true 保留结束位置
	 */
	public void outAnimation(){
		// disX and disY centre an icon on the menu button, using icon 0's size for all five.
		disX=(btnMenu.getWidth()-btnlist.get(0).getWidth())/2;
		Log.i("test",  btnlist.get(0).getWidth()/2+" h");
		disY=(btnMenu.getHeight()-btnlist.get(0).getHeight())/2;
		Log.i("test",  btnlist.get(0).getHeight()/2+" h");
		for(int i=0;i<5;i++){
			btnlist.get(i).clearAnimation();
			btnlist.get(i).setVisibility(View.VISIBLE);
			btnlist.get(i).setClickable(true);
			// Starts each icon over the menu button's centre and moves it to 0, its own layout
			// position, overshooting the end. Example: icon 4 runs 4 × 50 + 500 = 700 ms after a
			// 120 ms delay, so the fan opens in sequence.
			TranslateAnimation translateAnimation=new TranslateAnimation(btnMenu.getLeft()-btnlist.get(i).getLeft()+disX, 0,
					btnMenu.getTop()-btnlist.get(i).getTop()+disY, 0);
			translateAnimation.setInterpolator(AnimationUtils.loadInterpolator(context,
					android.R.anim.overshoot_interpolator));
			translateAnimation.setDuration(i*50+500);
			translateAnimation.setFillAfter(true);
			translateAnimation.setStartOffset(i*30);
			btnlist.get(i).startAnimation(translateAnimation);
		}
	}
	/**
	 * 子按钮旋转收回到menu按钮处，结束后隐藏
	 */
	public void inAnimation(){
		disX=(btnMenu.getWidth()-btnlist.get(0).getWidth())/2;
		disY=(btnMenu.getHeight()-btnlist.get(0).getHeight())/2;
		for(int i=0;i<5;i++){
			final int j=i;
			AnimationSet	set=new AnimationSet(true);
			// Spins each icon one full turn about its centre while it moves onto the menu button;
			// fill-after holds it there until the end callback sets it GONE.
			RotateAnimation rotate=new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotate.setDuration(500);
			set.addAnimation(rotate);
			TranslateAnimation translateAnimation=new TranslateAnimation(0, btnMenu.getLeft()-btnlist.get(i).getLeft()+disX,
					0, btnMenu.getTop()-btnlist.get(i).getTop()+disY);
			translateAnimation.setDuration(600);
			set.addAnimation(translateAnimation);
			set.setInterpolator(AnimationUtils.loadInterpolator(context,
					android.R.anim.anticipate_interpolator));
			set.setStartOffset(i*50);
			set.setFillAfter(true);
			btnlist.get(i).startAnimation(set);
			// Icons stop taking taps as soon as the fold-in starts, not when it ends.
			btnlist.get(j).setClickable(false);
			set.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					btnlist.get(j).setVisibility(View.GONE);
				}
			});
		}
	}
	/**
	 * 创建旋转动画，FillAfter=true；动画不会被启动
	 * showRotateAnimation
	 * @param sign
	 */
	public void showRotateAnimation(boolean sign){
             // Pivots are absolute pixels (2, 2), and 405 degrees is a full turn plus 45; the sign
             // parameter hides the field of the same name, which stays unchanged.
             RotateAnimation rotateAnimation=null ;
             if (!sign){
                     rotateAnimation=   new RotateAnimation(0, +405f,
                                   2f ,2f);
            } else {
                     rotateAnimation= new RotateAnimation(405, 0, 2f,
                                     2f );
            }
             rotateAnimation.setDuration(320);
             rotateAnimation.setFillAfter(true );
     }  
	 
}
