/*
 * Shows a bottom-anchored dialog with three buttons. One starts the system camera and tells it to
 * save the picture to a fixed file path. One opens a picker for JPEG images, and the third only
 * closes the dialog. Both launches go through the owning Activity with request code 17, so that
 * Activity's onActivityResult gets either result under the same code.
 */
package com.ih.paywallet.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.ih.paywallet.R;
import com.ih.paywallet.util.ConstantUtil;

import java.io.File;

/***
 * 自定使用照片弹出框
 */

public class PhotoDialog extends Dialog {
	/**
	 * Held as an Activity because startActivityForResult is called on it, and the results of both
	 * launches are delivered back to this Activity.
	 */
	Activity context;
	public PhotoDialog(Activity context) {
		super(context,R.style.view_dialog);
		this.context=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_profile);
		
		initView();
	}

	private void initView(){
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialog_popfrombottom);	
		// The width comes from ConstantUtil and the height wraps the layout, so the sheet sits at
		// the bottom edge at that width.
		window.setLayout(ConstantUtil.getWidth(context), LayoutParams.WRAP_CONTENT);
		findViewById(R.id.useBtn1).setOnClickListener(listener);
		findViewById(R.id.useBtn2).setOnClickListener(listener);
		findViewById(R.id.exitBtn).setOnClickListener(listener);
	}
	
	View.OnClickListener listener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.useBtn1) {
				// 调用系统相机拍照
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File("/mnt/sdcard/test.jpg")));
				// Request code 17 is also used by the gallery branch below, so the caller can't
				// tell the two sources apart by code alone.
				context.startActivityForResult(intent, 17);
			} else if (id == R.id.useBtn2) {
				// 激活系统图库，选择一张图片
				Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
				// 开启Pictures画面Type设定为image
				intent2.addCategory(Intent.CATEGORY_OPENABLE);
				intent2.setType("image/jpeg");
				context.startActivityForResult(intent2, 17);
			}
			// This runs after every click, so exitBtn only closes the dialog, and the other two
			// buttons close it right after starting their Intent.
			dismiss();
		}
	};

}
