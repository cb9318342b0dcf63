package com.ih.paywallet.frg;

import android.os.Bundle;

import com.ih.paywallet.act.WalletAppFrameAct;

/**
 * 账单：hosts the bill list (MyWallet_OrderListFrg) as the root page; a bill's detail opens above
 * it and Back returns to the list.
 */
public class MyWallet_OrderListAct extends WalletAppFrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setHeaderTitle("账单列表");
		// The bill list is the first fragment of the frame, so detail pages pushed later return to
		// it.
		toNextFragement(new MyWallet_OrderListFrg(), null);
	}
}
