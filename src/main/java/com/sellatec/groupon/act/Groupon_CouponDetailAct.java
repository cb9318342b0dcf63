/*
 * Shows one group-buy coupon. It reads a Groupon_CouponListBean from the "bean" extra, fills the
 * name, expiry, price, serial number and a status icon from Groupon_StatusUtil, and draws a QR
 * code. The code is produced by Groupon_Order_QRcode_DetailAct.Create2DCode from the same dummyid
 * string that is shown as the serial number.
 */
package com.sellatec.groupon.act;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.lidroid.xutils.util.LogUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_CouponListBean;
import com.sellatec.groupon.utils.Groupon_StatusUtil;

/**
 * 团购券详情：商品名、有效期、价格、序列号、状态和序列号的二维码（到店出示）。
 * 由券列表或订单（"bean" 为 Groupon_CouponListBean）打开。
 */
public class Groupon_CouponDetailAct extends Groupon_AppFrameAct {

	private Groupon_CouponListBean mCouponListBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_coupon_detail);
		_setHeaderTitle("团购券详情");
		// Callers must supply this extra, because initView reads the bean without a null check.
		mCouponListBean = (Groupon_CouponListBean) getIntent().getSerializableExtra("bean");
		initView();
	}

	private void initView() {
		((TextView) findViewById(R.id.groupon_coupon_detail_tv_goods_name)).setText(mCouponListBean.getGoods_name());
		((TextView) findViewById(R.id.groupon_coupon_detail_tv_goods_expire_time)).setText("有效期至：" + mCouponListBean.getExpire_time());
		((TextView) findViewById(R.id.groupon_coupon_detail_tv_sub_price)).setText(mCouponListBean.getGoods_price() + "元");
		((TextView) findViewById(R.id.groupon_coupon_detail_tv_serial_num)).setText(mCouponListBean.getDummyid());
		((ImageView) findViewById(R.id.groupon_coupon_detail_iv_status)).setImageResource(
				Groupon_StatusUtil.getGrouponOrderStatusResId(mCouponListBean.getOrder_status()));
		// The text fields are filled before the QR code is built, so an encoding failure leaves
		// them intact. It only skips the QR image.
		try {
			((ImageView) findViewById(R.id.groupon_coupon_detail_iv_qrcode)).setImageBitmap(
					Groupon_Order_QRcode_DetailAct.Create2DCode(this, mCouponListBean.getDummyid()));
		} catch (WriterException e) {
			// A WriterException is logged and nothing else happens; the QR ImageView keeps
			// whatever the layout gave it.
			LogUtils.e(e.getMessage(), e.getCause());
		}
	}
}
