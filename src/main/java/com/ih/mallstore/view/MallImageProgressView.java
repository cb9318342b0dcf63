/*
 * Overlays a centered 70×70 spinner on a full-size ImageView until an image arrives.
 * setImageBitmap and setImageDrawable(Drawable) put the image in and remove the spinner through
 * removeProgress. They also clear the placeholder background set by setDefaultBackground. isloaded
 * records that the spinner is gone, so later images don't remove it again.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ih.impl.util.ConstantUtil;

public class MallImageProgressView extends RelativeLayout {
	private  Context context;
	private  ProgressBar progress;
	private  ImageView img;
	private  String id="";
	private boolean isloaded=false;
	
	public MallImageProgressView(Context context) {
		super(context);
		this.context = context;
		setView();
	}
	
	public MallImageProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setView();
	}
	
	public MallImageProgressView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setView();
	}
	
	public ImageView getImageView(){
		return img;
	}
	
	private  void setView(){
		img = new ImageView(context);
		RelativeLayout.LayoutParams rlimg = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		addView(img,rlimg);
		setProgressCenter();
	}
	
	/**
	 * Edits the spinner's existing params, which setView created during construction. It adds
	 * vertical centering and a left margin of a quarter of ConstantUtil.SCREEN_WIDTH;
	 * CENTER_IN_PARENT from setProgressCenter stays set.
	 */
	public void setProgressLeft(){
		RelativeLayout.LayoutParams rlpro = (LayoutParams) progress.getLayoutParams();
		rlpro.addRule(RelativeLayout.CENTER_VERTICAL);
		rlpro.leftMargin= ConstantUtil.SCREEN_WIDTH/4;
		progress.setLayoutParams(rlpro );
	}
	
	/**
	 * Builds and adds a new spinner each time it runs. setView calls it once, and progress points
	 * at the newest one.
	 */
	public void setProgressCenter(){
		progress = new ProgressBar(context);
		RelativeLayout.LayoutParams rlpro = new RelativeLayout.LayoutParams(
				70,70);
		rlpro.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(progress,rlpro);
	}
	
	public void setDefaultBackground(Drawable db){
		img.setBackgroundDrawable(db);
	}
	
	public void setDefaultBackground(int id){
		img.setBackgroundResource(id);
	}

	public void setImageBitmap(Bitmap bmp){
		img.setImageBitmap(bmp);
		removeProgress();
		img.setBackgroundColor(Color.TRANSPARENT);
	}
	
	public void removeProgress() {
		if(!isloaded){
			removeView(progress);	
			isloaded=true;
		}
	}

	public void setImageDrawable(Drawable bmp){
		img.setImageDrawable(bmp);
		removeProgress();
		img.setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * Chosen when the static type is ColorDrawable. It sets the drawable but leaves the spinner
	 * and background in place, unlike setImageDrawable(Drawable).
	 */
	public void setImageDrawable(ColorDrawable drawable){
		img.setImageDrawable(drawable);
	}
	
	public void setScaleType(ScaleType type){
		img.setScaleType(type);
	}
	
	public Drawable getDrawable(){
		return img!=null?img.getDrawable():null;
	}

}
