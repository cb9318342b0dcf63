/*
 * Shows the entry code of one ticket. The code extra is printed as the ticket number and also
 * encoded into the QR image, so the two always agree. The name, time and status extras fill the
 * rest of the screen, and the status picks a stamp image. Each time the screen comes back to the
 * front, the window brightness is set to the highest level.
 */
package com.sellatec.citywallet.ticket;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.util.ActUtil;

/**
 * 进场码: 一张门票 (未使用或已使用) 的二维码, 码内是票号; 显示票名、票号、使用时间和票的状态.
 * 扫码时屏幕调到最亮.
 */
public class Center_TicketQRcodeAct extends AT_AppFrameAct {

	public Center_TicketQRcodeAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_ticket_qrcode_act);
		_setHeaderTitle("进场码");

		Bundle bundle = getIntent().getExtras();
		// The same code string feeds both the "票号:" text and the QR image below.
		String code = bundle.getString("code");
		((TextView) findViewById(R.id.center_ticket_qrcode_tv_name)).setText(bundle.getString("name"));
		((TextView) findViewById(R.id.center_ticket_qrcode_tv_code)).setText("票号:" + code);
		((TextView) findViewById(R.id.center_ticket_qrcode_tv_time)).setText(bundle.getString("expire_time"));
		((ImageView) findViewById(R.id.center_ticket_qrcode_iv_state)).setImageResource(SampleUtil
				.getTicketStatusResID(bundle.getString("status")));
		// If encoding fails, the QR image view stays empty but the name, number and status already
		// set still show.
		try {
			Bitmap qrcode = ActUtil.Create2DCode(code);
			((ImageView) findViewById(R.id.center_ticket_qrcode_iv_code)).setImageBitmap(qrcode);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A window's screenBrightness applies only while this window is shown, so the system
		// brightness returns when the user leaves. Doing this in onResume, not onCreate, sets it
		// again after the screen comes back to the front.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = 1f;
		getWindow().setAttributes(lp);
	}
}
