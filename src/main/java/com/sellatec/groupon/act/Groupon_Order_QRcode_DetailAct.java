/*
 * Shows one order's details from the Groupon_OrderListBean passed under "bean" and draws its
 * dummyid as a QR code. initView fills the text fields from the first sub-item and from the order
 * itself, picks the status icon through Groupon_StatusUtil, and then calls Create2DCode.
 * Create2DCode sizes the code by ConstantUtil.Density and dip2px and copies ZXing's bit matrix
 * into a bitmap.
 */
package com.sellatec.groupon.act;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.ih.impl.util.ConstantUtil;
import com.lidroid.xutils.util.LogUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_OrderListBean;
import com.sellatec.groupon.utils.Groupon_StatusUtil;

import java.util.ArrayList;

public class Groupon_Order_QRcode_DetailAct extends Groupon_AppFrameAct{
	
	private ListView mListView;
	private Groupon_OrderListBean mCouponListBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_order_rq_detail);
		mCouponListBean = (Groupon_OrderListBean) getIntent().getSerializableExtra("bean");
		initView();
	}

	private void initView()
	{
		// The goods name comes from the first sub-item, so the list must hold at least one entry.
		ArrayList<Groupon_OrderListBean.Groupon_OrderListSubBean> mOrderListSubBeans = mCouponListBean.getmOrderListSubBeans();
		
		((TextView)findViewById(R.id.groupon_coupon_detail_tv_goods_name)).setText(mOrderListSubBeans.get(0).getGoods_name());
		((TextView)findViewById(R.id.groupon_coupon_detail_tv_goods_expire_time)).setText("有效期至："+mCouponListBean.getExpire_time());
		((TextView)findViewById(R.id.groupon_coupon_detail_tv_sub_price)).setText(mCouponListBean.getTotal_amount()+"元");
		((TextView)findViewById(R.id.groupon_coupon_detail_tv_serial_num)).setText(mCouponListBean.getDummyid());
		((ImageView)findViewById(R.id.groupon_coupon_detail_iv_status)).setImageResource(Groupon_StatusUtil.getGrouponOrderStatusResId(mCouponListBean.getStatus()));
		try {
			((ImageView)findViewById(R.id.groupon_coupon_detail_iv_qrcode)).setImageBitmap(Create2DCode(this, mCouponListBean.getDummyid()));
		} catch (WriterException e) {
		
			LogUtils.e(e.getMessage(), e.getCause());
		}
	}
	
	public static Bitmap Create2DCode(Context context, String str)
			throws com.google.zxing.WriterException {

		Bitmap bitmap = null;
		try {
			// The UTF-8 bytes are re-read as ISO-8859-1 so each byte becomes one char, which
			// ZXing's default QR character set writes back out as the same bytes.
			byte[] bytesEncoding = str.getBytes("utf-8");
			String word = new String(bytesEncoding, "ISO-8859-1");

			// 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
			BitMatrix matrix = null;
			// The side length steps with density: 170 dp up to 1.0, 180 dp above 1.0 and below
			// 2.0, 190 dp from 2.0; e.g. density 1.5 gives dip2px(180) = 270 px square.
			if(ConstantUtil.Density<=1.0f)
			{
				matrix = new MultiFormatWriter().encode(word,
					BarcodeFormat.QR_CODE, dip2px(context,170), dip2px(context,170));
			}
			else if(ConstantUtil.Density<2.0f&&ConstantUtil.Density>1.0f)
			{
				matrix = new MultiFormatWriter().encode(word,
						BarcodeFormat.QR_CODE, dip2px(context,180), dip2px(context,180));
			}
			else if(ConstantUtil.Density>=2.0f)
			{
				matrix = new MultiFormatWriter().encode(word,
						BarcodeFormat.QR_CODE, dip2px(context,190), dip2px(context,190));
			}
			
			
			int width = matrix.getWidth();
			int height = matrix.getHeight();

			// 二维矩阵转为一维像素数组,也就是一直横着排了
			int[] pixels = new int[width * height];

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
						// Set modules become opaque black; the rest stay 0, which in ARGB_8888 is
						// fully transparent.
						pixels[y * width + x] = 0xff000000;
					}

				}
			}

			bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays null when encoding or bitmap creation fails, since the catch above takes every
		// Exception.
		return bitmap;
	}
	
	/** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
    public static int dip2px(Context context, float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 170 dp at density 2.0
        // gives 340.5, cast to 340.
        return (int) (dpValue * scale + 0.5f);  
    }  
}
