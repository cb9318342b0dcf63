/*
 * Base activity that places each subclass layout inside a shared frame with a header bar holding
 * back, home, edit and text buttons, and restarts a MyTime timer whenever the stored "is_start"
 * preference equals "1". onCreate installs the frame first, so subclasses must call super.onCreate
 * before their own setContentView, which inflates into the frame's content area. The header
 * helpers swap which right-hand button is visible. onActivityResult sets needRefresh for
 * subclasses, and getCardData parses the "shopping" preference into a list of MTicketBean.
 */
package com.sellatec.mtickets.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.LogUtil;
import com.ih.impl.util.MyTime;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MTicketBean;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.mtickets.util.PromptUtil;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 公共的头部显示界面类
 * 
 */

public abstract class MTickets_AppFrameAct extends Activity implements HttpCallback {

    private boolean flag = false;

    // 定义右侧购物车布局
    private RelativeLayout cartlayout;
    /**
     * One instance serves both the home and back buttons; ClickListener tells them apart by view
     * id.
     */
    private ClickListener listener;
    public ImageButton btnBack; // 返回按钮
    public ImageButton btnHome; // 首页按钮
    public ImageButton btnEdit; // 编辑按钮
    public Button btnRight; // 右侧Button
    protected Handler mHandler;
    private boolean showCart = false; // 默认不显示购物车按钮
    private boolean cartEmpty = true; // 默认为空
    /**
     * Starts true so the first display counts as needing a refresh; onActivityResult overwrites it
     * after each returned result.
     */
    protected boolean needRefresh = true;//是否需要刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, since the overridden setContentView looks up
        // app_frame_content and needs this frame to exist already.
        super.setContentView(R.layout.mtickets_frame);
        ActUtil.initImageLoader(this);
        listener = new ClickListener();
        btnEdit = (ImageButton) findViewById(R.id.mticket_right_imagebtn);
        btnHome = (ImageButton) findViewById(R.id.mticket_back_home_imagebtn);
        btnHome.setOnClickListener(listener);
        btnBack = (ImageButton) findViewById(R.id.mticket_back_imagebtn);
        btnBack.setOnClickListener(listener);
        btnRight = (Button) findViewById(R.id.mticket_right_btn);
        mHandler = new Handler();
        // Applied after the frame is inflated, because _setHeaderBg looks up app_titleLayout
        // inside it.
        _setHeaderBg(ActUtil.getDefaultHeader(this));
    }

    /**
     * 显示购物车按钮
     */
    public void ShowCartBtn() {
        showCart = true;
    }

    /**
     * 继承类的setContentView
     * 
     * @param res
     */
    @Override
    public void setContentView(int res) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root layout params in res are dropped and replaced
        // by the fill-parent params below.
        View v = inflater.inflate(res, null);
        FrameLayout fl = (FrameLayout) findViewById(R.id.app_frame_content);
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.FILL_PARENT,
                android.widget.FrameLayout.LayoutParams.FILL_PARENT);
        // The index argument is FILL_PARENT, which is -1, and an index of -1 appends the view
        // after any existing children of the content frame.
        fl.addView(v, android.widget.FrameLayout.LayoutParams.FILL_PARENT, params);
    }

    /**
     * 设置头部显示标题内容
     * 
     * @param title
     */
    protected void _setHeaderTitle(String title) {
        TextView ttv = (TextView) findViewById(R.id.mticket_header_title_tv);
        ttv.setVisibility(View.VISIBLE);
        ttv.setText(title);
    }
    
    /**
     * 取消头部显示
     */
    protected View _setHeaderGone() {
        // Hides the whole header row rather than single buttons; the row is returned so callers
        // can adjust it further.
        LinearLayout rl = (LinearLayout) findViewById(R.id.mticket_heder_layout);
        rl.setVisibility(View.GONE);
        return rl;
    }
    /**
     * 头部显示
     */
    protected View _setHeaderShown() {
        LinearLayout rl = (LinearLayout) findViewById(R.id.mticket_heder_layout);
        rl.setVisibility(View.VISIBLE);
        return rl;
    }
    /**
     * 设置头部背景图片
     * @param Res
     */
    protected void _setHeaderBg(int Res) {
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.app_titleLayout);
                headerLayout.setBackgroundResource(Res);
    }

    protected void _setContentTitle(String title) {
        TextView fttv = (TextView) findViewById(R.id.app_frame_content_title);
        fttv.setVisibility(View.VISIBLE);
        fttv.setText(title);
    }

    protected void _setLeftBackGone() {
        ((ImageButton) findViewById(R.id.mticket_back_imagebtn)).setVisibility(View.GONE);
        flag = true;
    }
    protected void _setLeftBackListener(View.OnClickListener listener) {
    	ImageButton btn = (ImageButton) findViewById(R.id.mticket_back_imagebtn);
    	// Replaces the ClickListener set in onCreate, so the default finish() on back no longer
    	// runs.
    	btn.setOnClickListener(listener);
    }

    /**
     * 设置首页按钮不显示
     */
    protected void _setRightHomeGone() {
        btnHome.setVisibility(View.GONE);
        flag = true;
    }

    protected void _setRightEdit(View.OnClickListener listener, int Res) {
        // Home and edit share the right-hand slot, so home is hidden before edit is shown.
        btnHome.setVisibility(View.GONE);
        btnEdit.setImageResource(Res);
        btnEdit.setVisibility(View.VISIBLE);
        btnEdit.setOnClickListener(listener);
        flag = true;
    }

    /**
     * Same slot as _setRightEdit but with a text Button; txt is shown over background Res.
     */
    protected void _setRightButton(View.OnClickListener listener, int Res,String txt) {
        btnHome.setVisibility(View.GONE);
        btnRight.setBackgroundResource(Res);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(listener);
        btnRight.setText(txt);
        // setTextSize(float) takes scaled pixels, so this is 13sp.
        btnRight.setTextSize(13);
        flag = true;
    }

    /**
     * 设置回到首页按钮显示
     */
    protected void _setRightHomeBack() {
        // Reverses _setRightEdit by hiding edit and showing home again; btnRight is left as it is.
        btnEdit.setVisibility(View.GONE);
        btnHome.setVisibility(View.VISIBLE);
        flag = true;
    }

    private final class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.mticket_back_home_imagebtn) {// 回到首页
                ActUtil.showHome(MTickets_AppFrameAct.this);
            } else if (id == R.id.mticket_back_imagebtn) {
                MTickets_AppFrameAct.this.finish();
            }
        }
    }

    // 读取当前缓存中的所有商品数据
    public ArrayList<MTicketBean> getCardData() {

        ArrayList<MTicketBean> cart = new ArrayList<MTicketBean>();
        // 获取购物车中所有商品
        String cartString = SharedPreferencesUtil.getString(MTickets_AppFrameAct.this,
                "shopping");
        // Parses the stored JSON only when it differs from the "___no_data___" marker; otherwise
        // the empty list created above is returned.
        if (!cartString.equals("___no_data___")) {
            cart = MTicketJsonUtil.getTicketInfoByJson(cartString);
        }
        return cart;
    }	

    // 弹出Toast
    protected void _setShowToast(String str) {
    	PromptUtil.showToast(MTickets_AppFrameAct.this, str);
    }
    
    protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;
    

    /**
     * Empty hook that subclasses may override.
     */
    protected void clickShow() {

    }
    
      @Override
        protected void onResume() {
            super.onResume();
            // Resuming counts as user activity, so the timer restarts here as it does on focus
            // change and key presses.
            if (SharedPreferencesUtil.getString(MTickets_AppFrameAct.this,"is_start").equals("1")) {
                clazzTime();
            }
            // The image loader is set up again on each resume, not only in onCreate.
            ActUtil.initImageLoader(this);
   
        }

    
        @Override
        protected void onStop() {
        	super.onStop();
        }
        
       // 图片已加载且地址不为空时显示该图片
        public void checkImage(ImageView mImageView, Drawable mDrawable, String imgUrl, int resid) {
    		// Only replaces the picture when a drawable was loaded and the URL is non-empty;
    		// otherwise the ImageView keeps what it showed before.
    		if (mDrawable != null && StringUtils.isNotEmpty(imgUrl)) {// imgUrl不为空，而且加载到了图片
    			mImageView.setImageDrawable(mDrawable);
    		}
        }

        @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
                LogUtil.i("DemoTest", "onAttachedToWindow  is start....");
            }

            @Override
            protected void onDestroy() {
                super.onDestroy();
            }


            @Override
            protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            	super.onActivityResult(requestCode, resultCode, data);
            	 // needRefresh becomes true only when a returned intent carries the "needRefresh"
            	 // extra, whatever its value. A child finishing without data, or with an intent
            	 // lacking that extra, sets it false so subclasses can skip reloading.
            	 if(data!=null){
            		 if(data.hasExtra("needRefresh")){
            			 needRefresh = true;
            		 }else{
            			 needRefresh = false;
            		 }
            	 }else{
            		 needRefresh = false;
            	 }
            	
            }


            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);

                // Runs on both gaining and losing focus, so either change restarts the timer.
                if (SharedPreferencesUtil.getString(MTickets_AppFrameAct.this,
                        "is_start").equals("1")) {
                    clazzTime();
                }
                LogUtil.i("DemoTest", "onWindowFocusChanged--");
            }
            private static Timer timer;
            private void clazzTime() {
                // Every activity path (resume, focus change, key press) funnels into this single
                // MyTime call.
                MyTime.getInstance(this, 5).setTime();
            }
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Only ACTION_DOWN and ACTION_MULTIPLE restart the timer; ACTION_UP does not, so a
                // single press and release restarts it once.
                switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (SharedPreferencesUtil.getString(MTickets_AppFrameAct.this,
                            "is_start").equals("1")) {
                        clazzTime();
                    }
                    LogUtil.i("DemoTest", "onTouchEvent--");
                    break;
                case KeyEvent.ACTION_MULTIPLE:
                    if (SharedPreferencesUtil.getString(MTickets_AppFrameAct.this,
                            "is_start").equals("1")) {
                        clazzTime();
                    }
                    LogUtil.i("DemoTest", "onTouchEvent--");
                    break;
                }
                // The event is always passed on, so normal key handling, including back, still
                // happens after the timer restart.
                return super.dispatchKeyEvent(event);
            }

}
