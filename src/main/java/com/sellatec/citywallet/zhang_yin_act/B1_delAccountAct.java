/*
 * Activity that asks the user to confirm unlinking one account, passed in as an AccountBean extra.
 * It shows the masked card number and the card image, falling back to a bundled error image. The
 * confirm button starts RemoveAccountTask, which sends a signed remove request. After the server
 * reply parses as success, it deletes the card from local storage. It then opens the result screen
 * with type 1010, or an error screen built from the server JSON.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

public final class B1_delAccountAct extends AppFrameAct {
	private AccountBean mBean;
	private TextView mAccount;
	private ImageView mImg;

	public B1_delAccountAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palm_account_balance);
		// Must run before initView, which reads the account and image URL from mBean.
		initDate();
		initView();
	}

	private void initDate() {
		mBean = (AccountBean) getIntent().getSerializableExtra("AccountBean");
	}

	private void initView() {
		_setContentTitle("账户管理");
		ClickListener l = new ClickListener();
		// The left title-bar button is the confirm action. There is no separate confirm button in
		// the content.
		_setLeftBtnListener("确    定", l);

		mAccount = (TextView) findViewById(R.id.remove_account_tv);
		mImg = (ImageView) findViewById(R.id.remove_accout_img);
		findViewById(R.id.layout04).setVisibility(View.VISIBLE);
		mAccount.setText("确认解除关联账户"
				+ ZYActUtil.getSplitCard(mBean.getAccount()) + "吗？");
		// Each image path is scaled by 1.5. A null URL, or a cache lookup that returns null, shows
		// the error_message drawable instead.
		String url = mBean.getUrl();
		if (url != null) {
			BitmapDrawable bd = (BitmapDrawable) DrawableCache
					.loadImageFromUrl(this, url);
			if (bd != null) {
				Bitmap bitmap = bd.getBitmap();
				mImg.setImageBitmap(ImageUtil.resize(bitmap, 1.5f));
			} else {
				mImg.setImageBitmap(ImageUtil.resize(BitmapFactory
						.decodeResource(getResources(),
								R.drawable.error_message), 1.5f));
			}
		} else {
			mImg.setImageBitmap(ImageUtil.resize(BitmapFactory.decodeResource(
					getResources(), R.drawable.error_message), 1.5f));
		}
	}

	/**
	 * 监听
	 * 
	 */
	private final class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// The bean's account number is the only parameter. doBackground reads it as params[0].
			new RemoveAccountTask().doExecute(mBean.getAccount());
		}
	}

	private final class RemoveAccountTask extends
			GlbsTask<String, Void, Integer> {
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中.");
		/* Json文本 */
		private String json;

		public RemoveAccountTask() {
			super(B1_delAccountAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_removeRelatedt;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", params[0]);
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			// The result stays 400 unless parseSuccessOrNot returns without throwing.
			int ret = 400;
			try {
				CityJsonUtil.parseSuccessOrNot(json);
				// The local card is removed only after the server confirms, and on the background
				// thread. If parsing throws, the local list keeps the card.
				SharedPreferencesUtil.delCard(GLOBAL_CONTEXT, params[0]);
				ret = 200;
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			} catch (GlbsHttpRequestFailureException e) {
			}
			return ret;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// Reuses the launching intent, so its extras carry over to the result screen with
				// type 1010.
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B_showSuccessOrFailureAct.class);
				intent.putExtra("type", 1010);
				startActivity(intent);
				break;
			case 400:
				// On failure, the saved server text is parsed into a JsonMessage for the error
				// screen.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B1_delAccountAct.this, jsonMessage,
						false);
				break;
			}
		}
	}
}
