package com.ih.mallstore.util;

/**
 * 商城标签页 Fragment 回调宿主 Activity 的接口。
 */
public interface FragmentsCallBack {

	/** 点击了扫码（拍购）按钮 */
	public void qrcodeBtn();
}
