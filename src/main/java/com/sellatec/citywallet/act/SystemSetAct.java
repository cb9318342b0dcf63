/*
 * Builds the system settings screen from two groups of rows inflated at runtime: feedback, help
 * and about in the first group, clear cache in the second. Each row's clickable layout gets a
 * sequential id from mIdTag (0 to 3), and the shared ClickListener switches on that id to open
 * feedback (or login when no session is stored), the FAQ, the about screen, or a confirmation
 * dialog. That dialog's cancel and OK buttons reach the same listener through their resource ids,
 * and OK calls ZYActUtil.del_sdCard before dismissing.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.Pay_PromptDialog;

/**
 * 系统设置
 *
 */
public class SystemSetAct extends AT_AppFrameAct {
	
	private LinearLayout moduleLl_c;
	private LinearLayout moduleLl_d;
	
	/**
	 * Icons match module_c by index, so both arrays must keep the same length and order.
	 */
	private int[] module_drawable_c={R.drawable.center_icon_comment, R.drawable.center_icon_help,R.drawable.applogo};
	private int[] module_drawable_d={R.drawable.center_icon_clear};
	
	private String[] module_c={"意见反馈", "使用帮助", "关于"};
	private String[] module_d={"清理缓存"};
	
	/**
	 * Keeps counting across both loops, so the clear-cache row in the second group gets id 3.
	 */
	private int mIdTag = 0;//依次分配给各条目的 id
	
	/** 对话框 */
	private Pay_PromptDialog pay_PromptDialog;

	public SystemSetAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_set);
		initView();
	}
	
	/**
	 * 初始化 
	 *
	 */
	private void initView(){
		ClickListener listener = new ClickListener();
		findViewById(R.id.app_heder_layout).setVisibility(View.GONE);
		moduleLl_c = (LinearLayout) findViewById(R.id.center_main_ll_module_c);
		moduleLl_d = (LinearLayout) findViewById(R.id.center_main_ll_module_d);
		
		LayoutInflater mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		for(int i = 0; i < module_c.length; i ++) {
			View view = mInflater.inflate(R.layout.center_main_item, null);
			RelativeLayout rl = ((RelativeLayout) view.findViewById(R.id.center_main_item_rl_layout));
			rl.setOnClickListener(listener);
			// Replaces the layout's XML id with the row index; the switch in ClickListener depends
			// on these values.
			rl.setId(mIdTag);
			TextView tv = (TextView)view.findViewById(R.id.center_main_item_tv_name);
			tv.setText(module_c[i]);
			
				Drawable img = getResources().getDrawable(module_drawable_c[i]);
			// Compound drawables are only drawn with explicit bounds, here 40 by 40 pixels.
			img.setBounds(0, 0, 40, 40);
			tv.setCompoundDrawables(img, null, null, null);
			// Hides the divider under the last row of the group.
			if(i + 1 == module_c.length){
				view.findViewById(R.id.center_main_item_iv_divider).setVisibility(View.GONE);
			}
			
			moduleLl_c.addView(view);
			mIdTag ++;
		}
		
		for(int i = 0; i < module_d.length; i ++) {
			View view = mInflater.inflate(R.layout.center_main_item, null);
			RelativeLayout rl = ((RelativeLayout) view.findViewById(R.id.center_main_item_rl_layout));
			rl.setOnClickListener(listener);
			rl.setId(mIdTag);
			TextView tv = (TextView)view.findViewById(R.id.center_main_item_tv_name);
			tv.setText(module_d[i]);
			
				Drawable img = getResources().getDrawable(module_drawable_d[i]);
			img.setBounds(0, 0, 40, 40);
			tv.setCompoundDrawables(img, null, null, null);
			if(i + 1 == module_d.length){
				view.findViewById(R.id.center_main_item_iv_divider).setVisibility(View.GONE);
			}
			
			moduleLl_d.addView(view);
			mIdTag ++;
		}
		
	}
	
	private class ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case 0://意见反馈
			
				// A stored session id equal to this marker means no user is logged in, so the
				// login screen opens instead of feedback.
				if(SharedPreferencesUtil.getSessionid(SystemSetAct.this).equals("___no_data___")){
					Intent intent = new Intent(SystemSetAct.this, AppLoginAct.class);
					startActivity(intent);
				}else {
					ActUtil.forwardAct(SystemSetAct.this, Center_CommentAct.class);
				}
				break;
				
			case 1://使用帮助
				ActUtil.forwardAct(SystemSetAct.this, AT_FAQAct.class);
				break;

			case 2:
				ActUtil.forwardAct(SystemSetAct.this, SystemSet_AboutAct.class);
				break;
				
			case 3:
				// A fresh listener is passed to the dialog; its cancel and OK cases act on the
				// pay_PromptDialog field set here.
				pay_PromptDialog = new Pay_PromptDialog(SystemSetAct.this, R.style.dialog, 
						0, "提示", "是否清理缓存?",
						new ClickListener());
				pay_PromptDialog.show();
				break;
				
			// These ids come from the dialog's buttons, not from the rows, and pay_PromptDialog is
			// assigned by case 3 before they can fire.
			case R.id.dialog_button_cancel://取消
				pay_PromptDialog.dismiss();
				break;
				
			case R.id.dialog_button_ok://确定
				ZYActUtil.del_sdCard(true);
				pay_PromptDialog.dismiss();
				break;
				
			default:
				break;
			}
			
		}
		
	}
	

}
