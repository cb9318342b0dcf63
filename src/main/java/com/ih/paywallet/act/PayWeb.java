package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ih.paywallet.R;
import com.sellatec.citywallet.bean.OrderInfoBean;

/**
 * 网页支付：shows the pay channel's web cashier (Alipay wap, ABC bank, UnionPay wap). The extra
 * "url" is the page's address, or the HTML form the server returned (abc_form). When the cashier
 * sends the browser back to the app's return address ("sellatec"), the payment is done: an order
 * being paid ("orderInfo") goes on to the finish page, a charge returns result code 2.
 */
public class PayWeb extends WalletAppFrameAct {

	/** The return_url the app sends with web payments. */
	public static final String RETURN_URL = "sellatec";

	private OrderInfoBean infoBean;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setHeaderTitle("网页支付");
		infoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfo");

		webView = new WebView(this);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the return address itself.
				// startsWith also accepts anything appended after "sellatec".
				if (url != null && url.startsWith(RETURN_URL)) {
					payFinished();
					return true;
				}
				return false;
			}
		});
		((FrameLayout) findViewById(R.id.app_frame_content)).addView(webView,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		String url = getIntent().getStringExtra("url");
		// Without an address there is nothing to show, so the screen closes at once.
		if (url == null || url.length() == 0) {
			_setShowToast("支付地址获取失败");
			finish();
		} else if (url.trim().startsWith("<")) {
			webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
		} else {
			webView.loadUrl(url);
		}
	}

	/** The cashier came back to the app: the order is paid, or the charge is done. */
	void payFinished() {
		// Only an order opens the finish page; a charge has no orderInfo.
		if (infoBean != null) {
			Intent it = new Intent(this, PayWallet_PayFinishAct.class);
			it.putExtra("orderAmount", "￥" + infoBean.getAmount());
			it.putExtra("orderId", infoBean.getCode());
			it.putExtra("payStatus", 0);
			startActivity(it);
		}
		// Set in both cases, before finish(), so the caller always gets result code 2 after a
		// completed payment.
		setResult(2);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back first steps through the cashier's own pages and closes the screen only when there
		// is no history.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}
}
