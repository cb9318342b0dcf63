/*
 * Swaps one status view at a time into the center of a caller-supplied RelativeLayout: a spinner,
 * a gray text message, or a hint above a retry button wired to the constructor's listener.
 * initViews builds all three views once, and they are reused. The view field tracks which one is
 * attached, so each set call removes it before adding the next.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.R;

/**
 * 传入一个需要显示的Contanier
 * 
 */
public class LoadView {

	public LoadView(Context context,RelativeLayout layout,OnClickListener onClickListener) {
		this.layout=layout;
		mContext=context;
		// One WRAP_CONTENT, centered params object is shared by all three status views.
		rlp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		initViews(onClickListener);
	}

	private Context mContext;
	private RelativeLayout layout=null;
	private RelativeLayout.LayoutParams rlp;
	/**
	 * The status view now in layout, or null; it lets each set call remove exactly that view.
	 */
	private View view=null;
	
	private ProgressBar progress;
	private TextView txt;
	private Button btn;
	private LinearLayout retryLayout;
	private TextView hint;
	
	private void initViews(OnClickListener onClickListener){
		progress =  new ProgressBar(mContext);
		txt = new TextView(mContext);
		txt.setTextColor(Color.GRAY);
		txt.setTextSize(16);
		
		retryLayout = new LinearLayout(mContext);
		retryLayout.setOrientation(LinearLayout.VERTICAL);
		retryLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		hint = new TextView(mContext);
		hint.setTextColor(Color.GRAY);
		hint.setTextSize(12);
		hint.setPadding(0, 0, 0, 30);
		
		btn = new Button(mContext);
		btn.setOnClickListener(onClickListener);
		btn.setBackgroundResource(R.drawable.at_center_frame);
		btn.setTextColor(Color.GRAY);
		btn.setTextSize(14);
		btn.setText("点击重试");
		
		retryLayout.addView(hint);
		retryLayout.addView(btn);
	}

	public void setLoading(){
		removeView();
		layout.addView(progress, rlp);
		view=progress;
	} 
	
	public void setRetry(String hintstr){
		removeView();
		hint.setText(hintstr);
		layout.addView(retryLayout, rlp);
		view=retryLayout;
	}
	
	public void setText(String str){
		removeView();
		txt.setText(str);
		layout.addView(txt, rlp);
		view=txt;
	}
	
	/**
	 * Removes only the view this class added, so other children of layout stay. It does nothing
	 * when no status is shown.
	 */
	public void removeView(){
		if(view!=null){
			layout.removeView(view);
			view=null;
		}
	}
}
