/*
 * Shows the shipping trace for the order code passed in the "orderCode" extra. onCreate asks
 * StoreGoodsHandler for the trace. When the callback succeeds, the HTML that MallStoreJsonUtil
 * pulls from the JSON is loaded into the WebView, and a client is installed so followed links stay
 * inside it.
 */
package com.ih.mallstore.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ih.mallstore.R;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.util.MallStoreJsonUtil;

public class SC_ShippingDetail extends SMallAppFrameAct{
	private WebView webshipping;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shippingweb);
		_setHeaderTitle("物流信息");
		webshipping=(WebView) findViewById(R.id.webshipping);
		
		goodshandler.getShippingTrace(this.getIntent().getStringExtra("orderCode"));
		_setHeaderVisible();
	}

	
	View selectedView = null;
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			

		}
	};


	/**
	 * Field initializers run before onCreate, so the handler exists by the time getShippingTrace
	 * is called. webshipping is assigned before the request is made.
	 */
	StoreGoodsHandler goodshandler = new StoreGoodsHandler(SC_ShippingDetail.this,
			new MallCallBack(SC_ShippingDetail.this) {

				@Override
				public void doSuccess(String method, String json) {

					String value = MallStoreJsonUtil.getJSONData(json);
					webshipping.loadDataWithBaseURL(null, value,"text/html", "utf-8", null);
					webshipping.setWebViewClient(new webViewClient());
				}

			});
	class webViewClient extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in the same view and returning true keeps link navigation inside
			// this WebView.
			view.loadUrl(url);
			return true;
		}   
		
	}
}
