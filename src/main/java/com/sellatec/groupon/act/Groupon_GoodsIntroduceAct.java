/*
 * Shows a goods description as HTML in a WebView: the markup comes from the launching intent's
 * "detail" extra, JavaScript is enabled, and a JavascriptInterface bound to this activity is
 * exposed to page scripts under the name "imagelistner".
 */
package com.sellatec.groupon.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sellatec.groupon.R;
import com.sellatec.groupon.js.JavascriptInterface;
import com.sellatec.groupon.js.MyWebViewClient;

/**
 * Keeps lint from flagging the addJavascriptInterface call in onCreate.
 */
@SuppressLint("JavascriptInterface")
public class Groupon_GoodsIntroduceAct extends Groupon_AppFrameAct{

	public String html = "<p><strong>凭大众点评网团购券可享受以下内容：<><br /><br /><strong>- 标准层标准房/大床房 住宿2晚<><br />标准层标准房/大床（1间，2晚，价值2560元）<br />-自助午餐/晚餐（2份，最高价值594元）<br />以下门票3选1（2张，价值100元）<br />-圆明园<br />水立方<br />北海公园</p><p><img alt=\"\" src=\"http://pics.example/20140429044123610.png\" style=\"max-width:100%\" /></p>";

	public String html1 = "<p><strong>凭大众点评网团购券可享受以下内容：<双击查看原图><br /><br /><strong>- 标准层标准房/大床房 住宿2晚<双击查看原图><br />标准层标准房/大床（1间，2晚，价值2560元）<br />-自助午餐/晚餐（2份，最高价值594元）<br />以下门票3选1（2张，价值100元）<br />-圆明园<br />水立方<br />北海公园</p><p><img alt=\"\" src=\"http://pics.example/20140422111257577.jpg\" style=\"width:100%\" /></p>";

	public String html2 = "<p><strong>凭大众点评网团购券可享受以下内容：< ><br /><br /><strong>- 标准层标准房/大床房 住宿2晚< ><br />标准层标准房/大床（1间，2晚，价值2560元）<br />-自助午餐/晚餐（2份，最高价值594元）<br />以下门票3选1（2张，价值100元）<br />-圆明园<br />水立方<br />北海公园</p><p><img alt=\"\" src=\"http://pics.example/20140422111257577.jpg\" style=\"width:400px\" /></p>";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_goods_introduce);

		WebView wv = (WebView)findViewById(R.id.groupon_goods_introduce_wv);

		WebSettings setting = wv.getSettings();
		// Page scripts can only reach the injected "imagelistner" object when JavaScript is on.
		setting.setJavaScriptEnabled(true);

		// Renders the caller-supplied markup directly as UTF-8 text instead of fetching a page by
		// URL.
		wv.loadDataWithBaseURL("", getIntent().getStringExtra("detail"), "text/html", "utf-8", "");
		// The interface object holds this activity, so scripts in the page call back into code
		// tied to this screen.
		wv.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
		wv.setWebViewClient(new MyWebViewClient());
	}
}
