/*
 * Fragment for the bottom-bar scan page, offering two ways to reach a product: opening the capture
 * screen, or typing a goods code and opening its detail screen. Both screens are started through
 * the host activity, so their results go to SGoods_MainAct.onActivityResult. That method turns a
 * capture result (request 1) into a detail launch and a detail result (request 0) into a page
 * switch.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ih.mallstore.R;
import com.ih.mallstore.util.PromptUtil;

/**
 * 用户点击app下方拍购按钮进入
 * 
 */
public class SGoods_ScanAct extends FragmentMallBase {
	Button codebtn;
	EditText goodCode;
	Button toCaptrue;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle bundle) {
		View view = inflater.inflate(R.layout.mallstore_fragment_goods_scan,
				parent, false);
		toCaptrue = (Button) view.findViewById(R.id.codeimg);
		toCaptrue.setOnClickListener(listener);
		codebtn = (Button) view.findViewById(R.id.codebtn);
		goodCode = (EditText) view.findViewById(R.id.goodCode);
		codebtn.setOnClickListener(listener);
		setTouchView(view);
		return view;
	}

	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.codeimg) {
				Intent intent = new Intent(SGoods_ScanAct.this.getActivity(),
						Mallstore_CaptureActivity.class);
				// Started with the activity's startActivityForResult, so request 1 comes back to
				// the host activity, not to this fragment.
				SGoods_ScanAct.this.getActivity().startActivityForResult(intent, 1);
			} else if (id == R.id.codebtn) {
				// The code is trimmed first, so an empty or all-space entry shows the "enter a
				// goods code" toast instead of opening the detail screen.
				String code = goodCode.getText().toString().trim();
				if (code.length() > 0) {
					Intent intent = new Intent(SGoods_ScanAct.this.getActivity(),
							SGoods_DetailAct.class);
					intent.putExtra("code", code);
					SGoods_ScanAct.this.getActivity().startActivityForResult(intent, 0);
				} else {
					PromptUtil.showToast(SGoods_ScanAct.this.getActivity(), "请输入商品编码");
				}
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

}
