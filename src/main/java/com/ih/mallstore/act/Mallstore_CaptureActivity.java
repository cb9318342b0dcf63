/*
 * Scans a product QR code with the camera and returns the code to the caller. The camera opens in
 * onResume and closes in onPause. Decoded text goes through handleDecode. Non-blank text ends the
 * screen with result code 1 and the trimmed text in extra "id".
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.scan.ScanCamera;
import com.ih.mallstore.util.PromptUtil;

/**
 * 拍购扫描页：打开摄像头扫描商品二维码，读到后以结果码 1 返回，extra "id" 为读到的商品编码。
 */
public class Mallstore_CaptureActivity extends SMallAppFrameAct {

	private TextView txtResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storemall_capture);
		_setHeaderTitle("扫一扫");
		_setRightHomeGone();
		txtResult = (TextView) findViewById(R.id.txtResult);
		txtResult.setText("将商品二维码放入框内，即可自动扫描");
	}

	@Override
	protected void onResume() {
		super.onResume();
		ScanCamera.open(this, new ScanCamera.DecodeCallback() {
			@Override
			public void onDecoded(String text) {
				handleDecode(text);
			}
		});
	}

	@Override
	protected void onPause() {
		// Paired with ScanCamera.open in onResume, so each resume opens the scanner and each pause
		// closes it.
		ScanCamera.close();
		super.onPause();
	}

	/** 读到内容：交给调用方按商品编码查商品 */
	private void handleDecode(String text) {
		// Null or blank text only shows a toast and returns, so the screen stays open without
		// setting a result.
		if (text == null || text.trim().length() == 0) {
			PromptUtil.showToast(this, "未能识别该二维码，请重新扫描");
			return;
		}
		txtResult.setText(text);
		Intent intent = new Intent();
		intent.putExtra("id", text.trim());
		setResult(1, intent);
		finish();
	}
}
